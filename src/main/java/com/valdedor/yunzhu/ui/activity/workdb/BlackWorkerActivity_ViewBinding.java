/*
 * Binds the title text, swipe layout, RecyclerView, search bar and search hint of
 * BlackWorkerActivity to its fields by id, failing at construction if any is missing or of the
 * wrong type. Only the search bar gets a click handler, which forwards to the activity's OnClick.
 * unbind nulls the five fields, detaches that handler through viewLlSearch, and throws if it is
 * called twice.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class BlackWorkerActivity_ViewBinding implements Unbinder {
  private BlackWorkerActivity target;

  /**
   * Kept separately so unbind can detach the listener after target.mLinSearch has been cleared.
   */
  private View viewLlSearch;

  public BlackWorkerActivity_ViewBinding(final BlackWorkerActivity target, View source) {
    this.target = target;

    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);

    viewLlSearch = view;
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
    BlackWorkerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.titlebarTv = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinSearch = null;
    target.mTvSearch = null;

    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
