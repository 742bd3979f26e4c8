/*
 * Links StaffFragment's view fields to the views with the matching ids inside source, sends clicks
 * on the search bar to the fragment's OnClick, and undoes both on unbind.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class StaffFragment_ViewBinding implements Unbinder {
  private StaffFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own llSearch
   * field is nulled.
   */
  private View llSearchClickView;

  public StaffFragment_ViewBinding(final StaffFragment target, View source) {
    this.target = target;

    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view;
    // One lookup serves both the llSearch field and the click target, and the description names
    // both so that a missing view reports them together.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'OnClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread resets it; each
    // accepted click goes to StaffFragment.OnClick with the clicked view.
    llSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StaffFragment target = this.target;
    // A second unbind throws here; target is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTv = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listener is removed and not just the reference dropped, so the view stops calling back
    // into the fragment.
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
  }
}
