package com.yalantis.ucrop.c;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class i extends StateListDrawable {

    // color filter applied while selected
    private int bJP;

    public i(Drawable source, int tintColor) {
        this.bJP = tintColor;
        addState(new int[] {android.R.attr.state_selected}, source);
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
            super.setColorFilter(bJP, PorterDuff.Mode.SRC_ATOP);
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
