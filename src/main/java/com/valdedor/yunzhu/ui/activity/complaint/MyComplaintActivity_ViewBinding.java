/*
 * Binds MyComplaintActivity's annotated fields to views found by id in the given source view and
 * sends clicks on the title-bar back image to onViewClicked. unbind reverses this by clearing
 * every bound field and the click listener, and it throws on a second call because target is
 * nulled the first time.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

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

public class MyComplaintActivity_ViewBinding implements Unbinder {
  private MyComplaintActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewTitlebarIvLeft;

  public MyComplaintActivity_ViewBinding(final MyComplaintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'img_left' and method 'onViewClicked'");
    target.img_left = Utils.castView(view, R.id.titlebar_iv_left, "field 'img_left'", ImageView.class);
    viewTitlebarIvLeft = view;
    // Calls go through doClick of DebouncingOnClickListener, which reaches the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.titlebarTv = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    viewTitlebarIvLeft.setOnClickListener(null);
    viewTitlebarIvLeft = null;
  }
}
