/*
 * Handles MagazineLoadTask's results on the thread that created it: 99 shows a network-failure
 * toast, 100 gives the fragment's list to the adapter, and other codes are ignored.
 */
package com.bratevel.ichami.settings;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

@SuppressLint("HandlerLeak")
final class MagazineHandler extends Handler {

	   final MagazineFragment fragment;

	   MagazineHandler(final MagazineFragment fragment) {
	      this.fragment = fragment;
	   }

	   @Override
	   public final void handleMessage(final Message msg) {
	      super.handleMessage(msg);
	      switch(msg.what){
	      case 99://网络请求失败
		  	Toast.makeText(fragment.getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
		  	break;
	      case 100:
	  		// The list comes from the fragment field, not msg.obj, because the task stores it
	  		// there.
	  		fragment.adapter.setMagazines(fragment.magazines);
	  		break;
	      }
	   }
	}
