/*
 * Binds the four @BindView fields of ComplaintWarningActivity to views found by id in the given
 * root, and clears them again in unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ComplaintWarningActivity_ViewBinding implements Unbinder {
    private ComplaintWarningActivity target;

    /**
     * Each lookup is required: a missing id, or a view of another class, raises an exception
     * naming the field.
     */
    public ComplaintWarningActivity_ViewBinding(ComplaintWarningActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLinSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplaintWarningActivity target = this.target;
        // Because target is cleared here, a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinSearch = null;
        target.mTvSearch = null;
    }
}
