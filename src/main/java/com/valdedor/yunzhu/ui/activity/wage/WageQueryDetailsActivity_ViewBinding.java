/*
 * Finds each view behind WageQueryDetailsActivity's @BindView fields, by id and expected type,
 * inside the given root view and stores it in that field. unbind() later sets those fields back to
 * null so the activity stops holding the views. A required view that is missing, or has another
 * type, makes findRequiredViewAsType throw with the field named in the message.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageQueryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind(); null marks the bindings as cleared.
     */
    private WageQueryDetailsActivity activity;

    public WageQueryDetailsActivity_ViewBinding(WageQueryDetailsActivity activity, View view) {
        this.activity = activity;
        activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        activity.tvWedhName = Utils.findRequiredViewAsType(view, R.id.tv_wedh_name, "field 'tvWedhName'", TextView.class);
        activity.tvWedhId = Utils.findRequiredViewAsType(view, R.id.tv_wedh_id, "field 'tvWedhId'", TextView.class);
        activity.tvWedhBankCardNumber = Utils.findRequiredViewAsType(view, R.id.tv_wedh_bank_card_number, "field 'tvWedhBankCardNumber'", TextView.class);
        activity.tvWedhProjectDuration = Utils.findRequiredViewAsType(view, R.id.tv_wedh_project_duration, "field 'tvWedhProjectDuration'", TextView.class);
        activity.tvWedhAccumulatedAmount = Utils.findRequiredViewAsType(view, R.id.tv_wedh_accumulated_amount, "field 'tvWedhAccumulatedAmount'", TextView.class);
        activity.tvWedhAccumulatedUnpaidAmount = Utils.findRequiredViewAsType(view, R.id.tv_wedh_accumulated_unpaid_amount, "field 'tvWedhAccumulatedUnpaidAmount'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_wendh, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WageQueryDetailsActivity activity = this.activity;
        // A second unbind() throws instead of doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mSwipeRefreshLayout = null;
        activity.tvWedhName = null;
        activity.tvWedhId = null;
        activity.tvWedhBankCardNumber = null;
        activity.tvWedhProjectDuration = null;
        activity.tvWedhAccumulatedAmount = null;
        activity.tvWedhAccumulatedUnpaidAmount = null;
        activity.mRecyclerView = null;
    }
}
