/*
 * Shows the magazine grid. onCreate creates the DataManager and MagazineHandler and queues
 * MagazineLoadTask, which stores the parsed list in magazines and signals the handler; the handler
 * gives that list to the adapter built in onCreateView. Taps go to MagazineItemClickListener,
 * which reads the same list. onAttach requires the host activity to implement
 * OnMagazineSelectedListener.
 */
package com.bratevel.ichami.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bratevel.ichami.R;
import com.bratevel.ichami.data.DataManager;
import com.bratevel.ichami.net.TaskExecutor;

import java.util.ArrayList;

/**
 * 期刊列表
 *
 */
public final class MagazineFragment
		extends Fragment
{

	

	private static final String TAG = "MagazineFragment";
	MagazineAdapter adapter;
	/**
	 * Written by MagazineLoadTask on its worker thread, then read by the handler and the click
	 * listener.
	 */
	ArrayList magazines;
	MagazineHandler handler;
	DataManager dataManager;

	OnMagazineSelectedListener listener;

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_magazine, container,
				false);
		adapter = new MagazineAdapter(this, this.getActivity());
		final GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(new MagazineItemClickListener(this));
		return rootView;
	}

	@Override
	public final void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		// Make sure that container activity implement the callback interface
		try
		{
			// An activity that does not implement the interface stops the attach with the rethrown
			// exception below.
			listener = (OnMagazineSelectedListener) activity;
		}
		catch (final ClassCastException e)
		{
			throw new ClassCastException(activity.toString()
					+ " must implement OnMagazineSelectedListener");
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		dataManager = new DataManager();
		// Created before the task is queued, because the task posts its result through it.
		handler = new MagazineHandler(this);
		TaskExecutor.execute(new MagazineLoadTask(this));
	}


	@Override
	public final void onDetach()
	{
		super.onDetach();
		Log.i(TAG, "MagazineFragment is onDetach");
	}

}
