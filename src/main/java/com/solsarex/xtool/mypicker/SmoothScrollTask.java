/*
 * Snaps a LoopViewTime to the nearest item after scrolling stops. A repeating timer task eases the
 * leftover offset to zero, posting redraws, then cancels its timer and posts 3000 to report the
 * selection.
 */
package com.solsarex.xtool.mypicker;

import java.util.Timer;
import java.util.TimerTask;

final class SmoothScrollTask extends TimerTask {
	SmoothScrollTask(LoopViewTime loopViewTime, int scrollOffset, Timer scrollTimer) {
		loopView = loopViewTime;
		offset = scrollOffset;
		timer = scrollTimer;
		realTotalOffset = Integer.MAX_VALUE;
		realOffset = 0;
	}

	public final void run() {
		// On the first run, with item height 40, offset 30 exceeds half and travels +10 to the
		// next line, offset 10 travels -10 back, and offset -30 travels -10.
		if (realTotalOffset == Integer.MAX_VALUE) {
			if (offset < 0) {
				if (-offset > (float)(loopView.lineSpacingMultiplier * loopView.maxTextHeight) / 2.0F)
					realTotalOffset = (int)((float)(-loopView.lineSpacingMultiplier * loopView.maxTextHeight) - (float)offset);
				else
					realTotalOffset = -offset;
			} else if ((float)offset > (float)(loopView.lineSpacingMultiplier * loopView.maxTextHeight) / 2.0F)
				realTotalOffset = (int)((float)(loopView.lineSpacingMultiplier * loopView.maxTextHeight) - (float)offset);
			else
				realTotalOffset = -offset;
		}
		// Each step is a tenth of what remains and at least 1 px, so 100 px moves 10, then 9, and
		// so on, ending exactly at zero.
		realOffset = (int)((float)realTotalOffset * 0.1F);
		if (realOffset == 0)
			if (realTotalOffset < 0)
				realOffset = -1;
			else
				realOffset = 1;
		if (Math.abs(realTotalOffset) <= 0) {
			timer.cancel();
			loopView.handler.sendEmptyMessage(3000);
			return;
		} else {
			loopView.totalScrollY = loopView.totalScrollY + realOffset;
			loopView.handler.sendEmptyMessage(1000);
			realTotalOffset = realTotalOffset - realOffset;
			return;
		}
	}

	int realTotalOffset;
	int realOffset;
	final int offset;
	final Timer timer;
	final LoopViewTime loopView;
}
