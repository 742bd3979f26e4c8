/*
 * Copies six TextViews and the team RecyclerView from a layout root into
 * WageMonthlyDetailsFragment, and unbind clears them all. Construction binds, and a single later
 * unbind releases the views.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageMonthlyDetailsFragment_ViewBinding implements Unbinder {
    private WageMonthlyDetailsFragment target;

    /**
     * Each of the seven ids must exist under source with its declared type, or the lookup throws
     * with the quoted field description.
     */
    public WageMonthlyDetailsFragment_ViewBinding(WageMonthlyDetailsFragment target, View source) {
        this.target = target;

        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
        target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
        target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WageMonthlyDetailsFragment target = this.target;
        // The stored target shows whether the binding is still live. Nulling it before the fields
        // are cleared makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the fields keeps the fragment from referencing views of a destroyed layout.
        target.tvProjectName = null;
        target.tvOrderNum = null;
        target.tvPeopleNum = null;
        target.tvShouldSendNum = null;
        target.tvRealHair = null;
        target.tvUnpaidAmount = null;
        target.rvTeam = null;
    }
}
