/*
 * Connects the fragment's annotated view fields to views found in the inflated layout and routes
 * clicks on the date label to the fragment's OnClick method; unbind reverses all of it and may run
 * only once.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.MyScrollview;
import com.valdedor.yunzhu.views.VerticalSwipeRefreshLayout;

public class TodayCheckingInFragment_ViewBinding implements Unbinder {
    private TodayCheckingInFragment target;

    /**
     * Kept so unbind can detach the click listener, which holds the fragment through its captured
     * target.
     */
    private View clickView;

    public TodayCheckingInFragment_ViewBinding(final TodayCheckingInFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has a different type, so a
        // layout missing any bound view fails at bind time.
        target.tvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tvTodayNum'", TextView.class);
        target.rvGroupName = Utils.findRequiredViewAsType(source, R.id.rv_group_name, "field 'rvGroupName'", RecyclerView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
        target.myScroll = Utils.findRequiredViewAsType(source, R.id.my_scroll, "field 'myScroll'", MyScrollview.class);
        View view;
        // One view serves as both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_datepicker, "field 'mTvDate' and method 'OnClick'");
        target.mTvDate = Utils.castView(view, R.id.tv_datepicker, "field 'mTvDate'", TextView.class);
        clickView = view;
        // The debouncing listener suppresses repeat clicks arriving in quick succession before
        // forwarding to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick(view);
            }
        });

        target.tvCheckRecord = Utils.findRequiredViewAsType(source, R.id.tv_check_record, "field 'tvCheckRecord'", TextView.class);
        target.llClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
        target.rvRecordDetails = Utils.findRequiredViewAsType(source, R.id.rv_record_details, "field 'rvRecordDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TodayCheckingInFragment target = this.target;
        // A second call throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; callbacks that arrive later must check for null,
        // as load does with mSwipeRefreshLayout.
        target.tvTodayNum = null;
        target.rvGroupName = null;
        target.rvRecord = null;
        target.mSwipeRefreshLayout = null;
        target.myScroll = null;
        target.mTvDate = null;
        target.tvCheckRecord = null;
        target.llClockIn = null;
        target.rvRecordDetails = null;

        // Removing the listener breaks the path from the view back to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
