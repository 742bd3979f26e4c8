/*
 * Binds four view fields of AttendanceWarningActivity by id, failing at bind time if any is
 * missing or of the wrong type. unbind() nulls the fields once and throws IllegalStateException on
 * a second call. No click listeners are installed, so there is nothing to detach.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AttendanceWarningActivity_ViewBinding implements Unbinder {
  private AttendanceWarningActivity target;

  /**
   * target need not be final because no anonymous listener captures it.
   */
  public AttendanceWarningActivity_ViewBinding(AttendanceWarningActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'",
        SwipeRefreshLayout.class);
    target.mLinSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind() reaches the guard above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinSearch = null;
    target.mTvSearch = null;
  }
}
