/*
 * Base activity that turns touches into gesture callbacks: onCreate builds a GestureDetector with
 * this activity as its listener, and onTouch, when set as a view's touch listener, passes each
 * event to it. Each callback here does nothing, and those that return a value return false, so
 * subclasses override the ones they need, such as onFling.
 */
package com.bratevel.ichami;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureBaseActivity extends Activity implements
		GestureDetector.OnGestureListener, View.OnTouchListener {
	GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gestureDetector = new GestureDetector(this);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// The detector's result is returned, so the view still handles a touch itself whenever no
		// callback consumes it.
		return gestureDetector.onTouchEvent(e);
	}
}
