/*
 * Binds AttendanceQueryActivity's five view fields by id. A debounced listener routes clicks on
 * the search row to target.OnClick with the clicked view. unbind() undoes this once, nulling the
 * fields and detaching that listener, and a second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AttendanceQueryActivity_ViewBinding implements Unbinder {
  private AttendanceQueryActivity target;

  /**
   * Kept so unbind() can remove the listener from the search row.
   */
  private View llSearchView;

  public AttendanceQueryActivity_ViewBinding(final AttendanceQueryActivity target, View source) {
    this.target = target;

    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'",TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'",
        SwipeRefreshLayout.class);
    View view;
    // The search row is looked up once and serves both as the mLinSearch field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed along so OnClick can switch on its id.
        target.OnClick(clickedView);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() hit the guard above.
    this.target = null;

    target.tv_right = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinSearch = null;
    target.mTvSearch = null;

    // Removing the listener drops the row's reference to the activity held through the anonymous
    // class.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
