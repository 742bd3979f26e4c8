/*
 * Connects the project picker's fields and click handlers to its layout, and disconnects them
 * again. The constructor looks up each required view by id and assigns it to the activity's field.
 * For the back icon and the search bar it also keeps the view and attaches a debounced listener
 * that calls onViewClicked(View). unbind() nulls the activity's fields, removes both listeners,
 * and throws on a second call.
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

public class CertificateProjectActivity_ViewBinding implements Unbinder {
  private CertificateProjectActivity target;

  /**
   * Kept only so unbind() can remove their listeners.
   */
  private View titlebarLeftView;
  private View llSearchView;

  public CertificateProjectActivity_ViewBinding(CertificateProjectActivity activity, View source) {
    this.target = activity;

    View view;
    // A missing id throws with this description instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    activity.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarLeftView = view;
    // Quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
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
    CertificateProjectActivity target = this.target;
    // target is set to null just below, so calling unbind() twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners drops their references to the activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
