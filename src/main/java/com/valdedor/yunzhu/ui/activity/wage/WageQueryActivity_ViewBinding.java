/*
 * Connects WageQueryActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields and sends taps on the search row to OnClick with the tapped view;
 * unbind clears them.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageQueryActivity_ViewBinding implements Unbinder {
  private WageQueryActivity target;

  private View searchLayoutView;

  public WageQueryActivity_ViewBinding(final WageQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Found once and reused for the mLinSearch field and for the click binding.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tapped view is passed through, and OnClick checks its id against ll_search before
        // acting.
        target.OnClick(view);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    WageQueryActivity target = this.target;
    // Guards against a second unbind, which finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinSearch = null;
    target.mTvSearch = null;

    // searchLayoutView is kept only so that this listener, which holds the activity, can be
    // detached.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
