// Stand-in for ViewPagerIndicator's LinePageIndicator: the page-line strip; the app only places it, binding no pager, so it draws nothing.
package com.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinePageIndicator extends View {

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
