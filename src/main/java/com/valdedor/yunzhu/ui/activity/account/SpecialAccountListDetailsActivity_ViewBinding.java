/*
 * Assigns the details activity's six annotated view fields from the given layout root. Each lookup
 * fails if the id is missing from source or the view has another type. No click listeners are set,
 * so unbind() only drops the target and clears those fields. A second call to unbind() throws
 * IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SpecialAccountListDetailsActivity_ViewBinding implements Unbinder {
    private SpecialAccountListDetailsActivity target;

    public SpecialAccountListDetailsActivity_ViewBinding(SpecialAccountListDetailsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_account_details, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_al_name, "field 'mTvName'", TextView.class);
        target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_al_account, "field 'mTvAccount'", TextView.class);
        target.mTvBalabce = Utils.findRequiredViewAsType(source, R.id.tv_al_balabce, "field 'mTvBalabce'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SpecialAccountListDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so any later unbind() call fails the
        // null check above instead of clearing the fields again.
        this.target = null;

        target.mRecyclerView = null;
        target.mTvName = null;
        target.tv_open_bank = null;
        target.mTvAccount = null;
        target.mTvBalabce = null;
        target.mSwipeRefreshLayout = null;
    }
}
