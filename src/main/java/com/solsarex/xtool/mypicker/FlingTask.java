/*
 * Runs a fling on a LoopViewTime as a repeating timer task. Each run moves totalScrollY by the
 * current velocity, decays the velocity by 20 and posts redraw message 1000 to the view's handler.
 * Once the velocity is slow enough, it cancels its timer and posts 2000.
 */
package com.solsarex.xtool.mypicker;

import java.util.Timer;
import java.util.TimerTask;

final class FlingTask extends TimerTask {

	FlingTask(LoopViewTime loopViewTime, float velocity, Timer flingTimer) {
		loopView = loopViewTime;
		velocityY = velocity;
		timer = flingTimer;
		// sentinel: the current velocity has not been taken from velocityY yet
		currentVelocity = 2.147484E09F;
	}

	public final void run() {
		if (currentVelocity == 2.147484E09F) {
			// On the first run the velocity is capped at ±2000, so a 5000 fling starts at 2000.
			if (Math.abs(velocityY) > 2000F) {
				if (velocityY > 0.0F) {
					currentVelocity = 2000F;
				} else {
					currentVelocity = -2000F;
				}
			} else {
				currentVelocity = velocityY;
			}
		}
		if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20.0F) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(2000);
			return;
		}
		// Each run moves velocity/100 px, so 2000 gives 20 px.
		int i = (int)((currentVelocity * 10F) / 1000F);
		loopView.totalScrollY = loopView.totalScrollY - i;
		if (!loopView.isLoop) {
			// When not looping, reaching either end pins totalScrollY there and sets the velocity
			// to ±40. The decay below turns that into 20, so the next run stops.
			if (loopView.totalScrollY <= (int)((float)(-loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
				currentVelocity = 40F;
				loopView.totalScrollY = (int)((float)(-loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
			} else if (loopView.totalScrollY >= (int)((float)(loopView.items.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight))) {
				loopView.totalScrollY = (int)((float)(loopView.items.size() - 1 - loopView.initPosition) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
				currentVelocity = -40F;
			}
		}
		if (currentVelocity < 0.0F) {
			currentVelocity = currentVelocity + 20F;
		} else {
			currentVelocity = currentVelocity - 20F;
		}
		loopView.handler.sendEmptyMessage(1000);
	}

	final LoopViewTime loopView;
	float currentVelocity;
	final float velocityY;
	final Timer timer;
}
