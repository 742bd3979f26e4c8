/*
 * Binds SelectExitPersonActivity's list, search label and refresh layout fields to views found in
 * the given source view. Taps on the ll_search view go to the activity's OnClick through a
 * DebouncingOnClickListener, which drops taps repeated in quick succession. unbind() clears the
 * three fields and removes that listener, and a second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SelectExitPersonActivity_ViewBinding implements Unbinder {
  private SelectExitPersonActivity target;

  /**
   * Kept so unbind() can remove the click listener installed on it.
   */
  private View viewSearch;

  public SelectExitPersonActivity_ViewBinding(final SelectExitPersonActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'OnClick'");
    viewSearch = view;
    // The clicked view is passed on, so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectExitPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind() hit the IllegalStateException above.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSearch = null;
    target.mSwipeRefreshLayout = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
