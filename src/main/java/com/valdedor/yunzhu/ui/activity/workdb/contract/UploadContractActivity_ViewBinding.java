/*
 * Connects the activity's annotated fields and click handler to views in the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id, fails if a required one is
 * missing, and assigns it to the activity's field. Clicks on the back icon and the search bar are
 * routed to target.onClick through debouncing listeners. Those two clickable views are kept so
 * unbind can remove their listeners; unbind clears every field and may run only once.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class UploadContractActivity_ViewBinding implements Unbinder {
    private UploadContractActivity target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View titlebarIvLeftView;
    private View llSearchView;

    public UploadContractActivity_ViewBinding(final UploadContractActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing view produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onClick'");
        target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        titlebarIvLeftView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, on top of the
        // activity's own isClickAllowed check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UploadContractActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are cleared
        // exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.tvSearch = null;
        target.llSearch = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners stops these views from referencing the activity after unbinding.
        titlebarIvLeftView.setOnClickListener(null);
        titlebarIvLeftView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
