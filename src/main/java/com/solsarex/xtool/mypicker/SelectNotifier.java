/*
 * Runnable that passes the picker's currently selected index to its onItemSelectedListener, which
 * must be set when it runs.
 */
package com.solsarex.xtool.mypicker;

final class SelectNotifier
        implements Runnable {

	SelectNotifier(LoopViewTime loopViewTime) {
		loopView = loopViewTime;
	}

	public final void run() {
        loopView.onItemSelectedListener.onItemSelected(LoopViewTime.getSelectedItem(loopView));
	}

	final LoopViewTime loopView;
}
