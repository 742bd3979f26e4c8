/*
 * Runs picker work on the handler's thread for messages posted by the timer tasks: 1000 redraws,
 * 2000 starts smooth scrolling, and 3000 reports the selected item.
 */
package com.solsarex.xtool.mypicker;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
	ScrollHandler(LoopViewTime loopViewTime) {
		loopView = loopViewTime;
	}

	public final void handleMessage(Message message) {
		if (message.what == 1000) {
			loopView.invalidate();
		}
		if (message.what == 2000)
			LoopViewTime.smoothScroll(loopView);
		else if (message.what == 3000)
			loopView.itemSelected();
		super.handleMessage(message);
	}

	final LoopViewTime loopView;
}
