/*
 * Draws the same source drawable in every state and tints it with tintColor only while selected.
 * onStateChange scans the state set, sets or clears the SRC_ATOP filter and then lets
 * StateListDrawable pick its entry.
 */
package com.yalantis.ucrop.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedStateListDrawable extends StateListDrawable {

    // color filter applied while selected
    private int tintColor;

    public SelectedStateListDrawable(Drawable source, int tintColor) {
        this.tintColor = tintColor;
        addState(new int[] {android.R.attr.state_selected}, source);
        // The empty state set matches anything, so it has to come after the selected entry, since
        // StateListDrawable takes the first match.
        addState(new int[] {}, source);
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean isSelectedState = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) {
                isSelectedState = true;
            }
        }

        if (isSelectedState) {
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

}
