/*
 * Connects the certificate list screen's fields and click handlers to its layout, and disconnects
 * them again. The constructor looks up each required view by id and assigns it to the activity's
 * field. For the back icon, the filter text and the search bar it also keeps the view and attaches
 * a debounced listener that forwards to onViewClicked(View). unbind() nulls the activity's fields,
 * removes those three listeners, and throws if it is called a second time.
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

public class CertificateManageActivity_ViewBinding implements Unbinder {
  private CertificateManageActivity target;

  /**
   * These three views are kept only so unbind() can remove their click listeners.
   */
  private View titlebarLeftView;
  private View tvRightView;
  private View llSearchView;

  public CertificateManageActivity_ViewBinding(CertificateManageActivity activity, View source) {
    this.target = activity;

    View view;
    // If the id is missing from the layout, the lookup throws with this description instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    activity.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarLeftView = view;
    // The debouncing listener turns quick repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // The title text is only looked up; it gets no listener.
    activity.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    activity.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    activity.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CertificateManageActivity target = this.target;
    // target is set to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.tv_right = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
