/*
 * Connects EnterpriseInfoActivity's @BindView fields and its ll_search click to the inflated
 * views. The constructor looks up each required view by id and stores it in the target, and
 * unbind() clears those references again. The ll_search view is also kept in viewSearch so that
 * unbind() can detach its click listener.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
    private EnterpriseInfoActivity target;

    private View viewSearch;

    public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
        target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
        viewSearch = view;
        // Clicks go through DebouncingOnClickListener and then reach the activity's OnClick with
        // the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseInfoActivity target = this.target;
        // A second unbind is rejected, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.tv_search = null;
        target.mLinSearch = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
