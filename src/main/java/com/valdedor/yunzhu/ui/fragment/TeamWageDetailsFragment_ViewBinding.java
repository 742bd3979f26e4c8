/*
 * Copies nine views from a layout root into the matching fields of a TeamWageDetailsFragment, and
 * later clears them. The constructor looks up each id under source and casts it to the field's
 * type. unbind releases every field and the stored target. It is meant to run once per binding:
 * the stored target acts as the "still bound" flag.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamWageDetailsFragment_ViewBinding implements Unbinder {
    private TeamWageDetailsFragment target;

    /**
     * Every one of the nine ids must exist under source with the stated type, or the lookup throws
     * with the quoted field description in its message. The order of the lookups has no effect on
     * the result.
     */
    public TeamWageDetailsFragment_ViewBinding(TeamWageDetailsFragment target, View source) {
        this.target = target;

        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
        target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
        target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeamWageDetailsFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        // Nulling this.target before clearing the fields is what makes any later call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds views from a layout that has been
        // torn down.
        target.tvProjectName = null;
        target.tvTeamName = null;
        target.tvPeopleNum = null;
        target.tvShouldSendNum = null;
        target.tvRealHair = null;
        target.tvUnpaidAmount = null;
        target.appBarLayout = null;
        target.rvTeamWage = null;
        target.mSwipeRefreshLayout = null;
    }
}
