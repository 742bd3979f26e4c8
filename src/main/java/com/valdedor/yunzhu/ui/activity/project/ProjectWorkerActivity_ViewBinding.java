/*
 * Fills ProjectWorkerActivity's bound fields with views found by id under the given root, and
 * routes clicks on the search row to its OnClick method through a debouncing listener. unbind()
 * reverses this: it nulls the fields and removes the stored view's listener.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProjectWorkerActivity_ViewBinding implements Unbinder {
  private ProjectWorkerActivity target;

  /**
   * Kept so unbind() can detach the click listener.
   */
  private View searchClickView;

  public ProjectWorkerActivity_ViewBinding(final ProjectWorkerActivity target, View source) {
    this.target = target;

    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the mLinSearch field and the click listener, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectWorkerActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinSearch = null;
    target.mTvSearch = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
