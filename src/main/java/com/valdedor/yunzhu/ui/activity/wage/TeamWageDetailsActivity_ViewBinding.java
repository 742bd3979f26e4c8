/*
 * Connects the team wage detail screen's fields to views found in its layout and wires the back
 * image's click. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the activity. The back image also gets a debounced click listener that calls
 * onViewClicked(). unbind() clears every field and the listener and may run only once.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamWageDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value marks the bindings as already
     * cleared.
     */
    private TeamWageDetailsActivity target;

    /**
     * Kept only so unbind() can remove the click listener from the back image.
     */
    private View viewBaseBackImg;

    public TeamWageDetailsActivity_ViewBinding(final TeamWageDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is the text used in the error when the view is missing or has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        viewBaseBackImg = view;
        // The debouncing listener drops rapid repeated taps, so one quick double tap does not call
        // finish() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each remaining field is required: if any id is missing from the layout, binding fails at
        // this point instead of leaving a null field.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
        target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
        target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
        target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        TeamWageDetailsActivity target = this.target;
        // A second unbind() call throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.tvTeamName = null;
        target.tvEndTime = null;
        target.tvPeopleNum = null;
        target.tvStatus = null;
        target.tvShouldSendNum = null;
        target.tvRealHair = null;
        target.tvUnpaidAmount = null;
        target.rvTeamWage = null;
        target.appBarLayout = null;

        // The listener captures the activity, so removing it stops the view from keeping the
        // activity alive.
        viewBaseBackImg.setOnClickListener(null);
        viewBaseBackImg = null;
    }
}
