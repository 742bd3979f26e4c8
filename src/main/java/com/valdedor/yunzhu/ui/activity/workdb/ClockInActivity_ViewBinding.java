/*
 * Connects ClockInActivity's fields to the views in its layout and routes taps on the back image,
 * the all-select row and the clock-in row to onViewClicked. The constructor looks up each view by
 * id and throws if one is missing or has the wrong type. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind clears the target's fields and those listeners,
 * and may run only once; a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ClockInActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private ClockInActivity target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View viewBackImg;
    private View viewAllSelect;
    private View viewClockIn;

    public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: throws with the quoted description if the id is absent, and castView
        // checks the view's type.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        viewBackImg = view;
        // The debouncing listener ignores repeat clicks until the previous one has been handled,
        // then forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.rvLabourer = Utils.findRequiredViewAsType(source, R.id.rv_labourer, "field 'rvLabourer'", RecyclerView.class);
        target.imgAllSelect = Utils.findRequiredViewAsType(source, R.id.img_all_select, "field 'imgAllSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
        target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
        viewAllSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
        target.tvClockTime = Utils.findRequiredViewAsType(source, R.id.tv_clock_time, "field 'tvClockTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clock_in, "field 'llClockIn' and method 'onViewClicked'");
        target.llClockIn = Utils.castView(view, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
        viewClockIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'tvAllHint'", TextView.class);
        target.llClockBottom = Utils.findRequiredViewAsType(source, R.id.ll_clock_bottom, "field 'llClockBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClockInActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.rvLabourer = null;
        target.imgAllSelect = null;
        target.llAllSelect = null;
        target.tvClock = null;
        target.tvClockTime = null;
        target.llClockIn = null;
        target.tvAllHint = null;
        target.llClockBottom = null;

        // Listeners are removed so the views stop calling back into the released activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewAllSelect.setOnClickListener(null);
        viewAllSelect = null;
        viewClockIn.setOnClickListener(null);
        viewClockIn = null;
    }
}
