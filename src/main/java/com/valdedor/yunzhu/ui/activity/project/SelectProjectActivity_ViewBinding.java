/*
 * Connects SelectProjectActivity's view fields to its layout and routes clicks on the back icon,
 * the right text and the search bar to onViewClicked. Every lookup is a required one, so the
 * constructor needs the layout already in place. unbind undoes the work once and throws if called
 * again.
 */
package com.valdedor.yunzhu.ui.activity.project;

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

public class SelectProjectActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null and uses that null to detect a second call.
     */
    private SelectProjectActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View titlebarIvLeftView;
    private View tvRightView;
    private View llSearchView;

    public SelectProjectActivity_ViewBinding(SelectProjectActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The description string names the field and the method, so a missing view fails with a
        // readable message.
        view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
        target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        titlebarIvLeftView = view;
        // A debouncing listener suppresses rapid repeat clicks before calling onViewClicked, which
        // applies its own isClickAllowed check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelectProjectActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.tvRight = null;
        target.llSearch = null;
        target.mSwipeRefreshLayout = null;

        // Listeners are removed so the views no longer reach back to the activity.
        titlebarIvLeftView.setOnClickListener(null);
        titlebarIvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
