/*
 * Connects TeamDetailsActivity's nine view fields to its layout and sends clicks on the back icon,
 * the right title button and the batch button to onViewClicked. Every lookup is required, so the
 * constructor needs the inflated view tree. unbind clears the fields and listeners exactly once
 * and throws on a repeat call.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and any later call then throws.
     */
    private TeamDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listeners of these three views.
     */
    private View baseBackImgView;
    private View baseRightBtnView;
    private View tvBatchWriteView;

    public TeamDetailsActivity_ViewBinding(TeamDetailsActivity target, View source) {
        this.target = target;

        // Looks up the id and checks the view's class, failing with the quoted field name if the
        // view is missing or of another type.
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        // Each clickable view gets a debouncing listener that drops rapid repeats and forwards to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
        target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
        baseRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_team_details_name = Utils.findRequiredViewAsType(source, R.id.tv_team_details_name, "field 'tv_team_details_name'", TextView.class);
        target.tv_team_details_person_in_charge = Utils.findRequiredViewAsType(source, R.id.tv_team_details_person_in_charge, "field 'tv_team_details_person_in_charge'", TextView.class);
        target.tvJobNum = Utils.findRequiredViewAsType(source, R.id.tv_job_num, "field 'tvJobNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_batch_write, "field 'tvBatchWrite' and method 'onViewClicked'");
        target.tvBatchWrite = Utils.castView(view, R.id.tv_batch_write, "field 'tvBatchWrite'", TextView.class);
        tvBatchWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rclv_team_details, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already cleared
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding on to its views after unbinding.
        target.tvPhoneNum = null;
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.baseRightBtn = null;
        target.tv_team_details_name = null;
        target.tv_team_details_person_in_charge = null;
        target.tvJobNum = null;
        target.tvBatchWrite = null;
        target.mRecyclerView = null;

        // Detaching the listeners drops their reference back to the activity.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        baseRightBtnView.setOnClickListener(null);
        baseRightBtnView = null;
        tvBatchWriteView.setOnClickListener(null);
        tvBatchWriteView = null;
    }
}
