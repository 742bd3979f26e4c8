/*
 * Turns touch gestures on a LoopViewTime into scroll control: a press stops any running timer, and
 * a fling starts a new fling from its vertical velocity.
 */
package com.solsarex.xtool.mypicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
	FlingGestureListener(LoopViewTime loopViewTime) {
		loopView = loopViewTime;
	}

	public final boolean onDown(MotionEvent e) {
		if (loopView.mTimer != null) loopView.mTimer.cancel();
		return true;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		loopView.startFling(velocityY);
		return true;
	}

	final LoopViewTime loopView;
}
