/*
 * Connects ClockInRecordActivity's four view fields to its layout and sends taps on the back image
 * and the date label to onViewClicked. A missing or wrongly typed view makes the constructor
 * throw. unbind clears the fields and detaches both click listeners; a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ClockInRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind checks it first.
     */
    private ClockInRecordActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View viewBackImg;
    private View viewDateSelect;

    public ClockInRecordActivity_ViewBinding(final ClockInRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        // The date label is both a field and a click target, so it uses findRequiredView followed
        // by castView.
        view = Utils.findRequiredView(source, R.id.tv_date_select, "field 'tvDateSelect' and method 'onViewClicked'");
        target.tvDateSelect = Utils.castView(view, R.id.tv_date_select, "field 'tvDateSelect'", TextView.class);
        viewDateSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvRecordDetails = Utils.findRequiredViewAsType(source, R.id.rv_record_details, "field 'rvRecordDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClockInRecordActivity target = this.target;
        // Prevents a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.tvDateSelect = null;
        target.rvRecordDetails = null;

        // Removing the listeners stops the views from calling into the released activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewDateSelect.setOnClickListener(null);
        viewDateSelect = null;
    }
}
