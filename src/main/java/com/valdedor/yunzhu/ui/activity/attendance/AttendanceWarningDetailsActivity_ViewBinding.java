/*
 * Connects the activity's bound view fields and its click handler to the inflated layout, and
 * later undoes that. The constructor looks up each required view by id and casts it to the field's
 * type. It also attaches debouncing click listeners to the month row and the back button, both
 * routing to onViewClicked. unbind() clears the fields and detaches the listeners, and may run
 * only once.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AttendanceWarningDetailsActivity_ViewBinding implements Unbinder {
    private AttendanceWarningDetailsActivity target;

    /**
     * The clicked views are kept so unbind() can remove their listeners.
     */
    private View viewLlMonth;
    private View viewBaseBackImg;

    public AttendanceWarningDetailsActivity_ViewBinding(final AttendanceWarningDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails the lookup with an error naming the field.
        target.base_title_tv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'base_title_tv'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The month row is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.ll_month, "field 'll_month' and method 'onViewClicked'");
        target.ll_month = Utils.castView(view, R.id.ll_month, "field 'll_month'", LinearLayout.class);
        viewLlMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select_month = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tv_select_month'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'mRecyclerView'", RecyclerView.class);
        // The back image has only a click binding and no field, so it is never cast.
        view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
        viewBaseBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second unbind() call throw instead of touching nulled views.
     */
    @Override
    public void unbind() {
        AttendanceWarningDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.base_title_tv = null;
        target.mSwipeRefreshLayout = null;
        target.ll_month = null;
        target.tv_select_month = null;
        target.mRecyclerView = null;

        viewLlMonth.setOnClickListener(null);
        viewLlMonth = null;
        viewBaseBackImg.setOnClickListener(null);
        viewBaseBackImg = null;
    }
}
