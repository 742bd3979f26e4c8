/*
 * Links MarginEnquiryActivity's annotated fields to views found by id in the given root view, and
 * sends clicks on the back icon and the search bar to onViewClicked. Each view is looked up and
 * cast to the field's type, so a missing or wrongly typed view fails here at construction.
 * unbind() clears the fields and both click listeners, and it can be called only once.
 */
package com.valdedor.yunzhu.ui.activity.wage.margin;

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

public class MarginEnquiryActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind(), which uses this to reject a second call.
   */
  private MarginEnquiryActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View titlebarIvLeftView;

  private View llSearchView;

  public MarginEnquiryActivity_ViewBinding(final MarginEnquiryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = (ImageView)Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.titlebarTv = (TextView)Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.tvSearch = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = (LinearLayout)Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = (SwipeRefreshLayout)Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarginEnquiryActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;
    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
