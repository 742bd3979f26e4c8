/*
 * Wires the activity's views from the given root view and sends clicks on the search bar, through
 * a debouncing listener, to the activity's OnClick. Each lookup is required by id, so a missing or
 * wrongly typed view fails during binding. unbind() nulls the bound fields and removes the click
 * listener, and a second call throws IllegalStateException.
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

public class MigrantWorkerDatabaseActivity_ViewBinding implements Unbinder {
  private MigrantWorkerDatabaseActivity target;

  private View searchClickView;

  public MigrantWorkerDatabaseActivity_ViewBinding(final MigrantWorkerDatabaseActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    // Kept so unbind() can detach the click listener.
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
    MigrantWorkerDatabaseActivity target = this.target;
    // target doubles as the bound flag; nulling it right after this check makes any repeat call
    // fail here.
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
