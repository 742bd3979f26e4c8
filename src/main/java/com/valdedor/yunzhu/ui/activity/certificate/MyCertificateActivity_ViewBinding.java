/*
 * Connects MyCertificateActivity's bound fields and its onViewClicked handler to the views under
 * source, and undoes that on unbind. The constructor looks up each id, casts the view and stores
 * it in the target; the two clickable views also get a listener that forwards to onViewClicked.
 * unbind may be called only once, after which the target holds no view references.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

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

/**
 * 我的证书列表
 */
public class MyCertificateActivity_ViewBinding implements Unbinder {
    private MyCertificateActivity target;

    /**
     * Kept so unbind can remove the listeners attached here.
     */
    private View titlebarIvLeftView;
    private View tvRightView;

    public MyCertificateActivity_ViewBinding(final MyCertificateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if source lacks the id, so a renamed
        // or removed id breaks at bind time.
        view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
        target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        titlebarIvLeftView = view;
        // The click passes through a debouncing listener and then to the same onViewClicked, which
        // branches on the view id.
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
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCertificateActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.tvRight = null;
        target.llSearch = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        // Listeners are removed through the stored views, because the target's own fields were set
        // to null just above.
        titlebarIvLeftView.setOnClickListener(null);
        titlebarIvLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
