/*
 * Connects WageQueryWorkerFragment's two annotated view fields to the inflated layout. The
 * constructor finds each view by id and casts it, failing if a required view is missing. unbind
 * nulls both fields so the fragment stops holding the views.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageQueryWorkerFragment_ViewBinding implements Unbinder {
  private WageQueryWorkerFragment target;

  public WageQueryWorkerFragment_ViewBinding(WageQueryWorkerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WageQueryWorkerFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
