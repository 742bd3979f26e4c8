/*
 * Binds SetTeamActivity's title bar, search, list and refresh layout fields to views found in the
 * given source view. Taps on the left title-bar icon go to onViewClicked() through a
 * DebouncingOnClickListener. That icon is looked up once and used both as the titlebarIvLeft field
 * and as the click target. unbind() clears every field and removes the listener, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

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

public class SetTeamActivity_ViewBinding implements Unbinder {
  private SetTeamActivity target;

  /**
   * Held so unbind() can detach the click listener from the left icon.
   */
  private View viewTitlebarIvLeft;

  public SetTeamActivity_ViewBinding(final SetTeamActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView before it is stored in the field.
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    viewTitlebarIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    SetTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() throw instead of running twice.
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    viewTitlebarIvLeft.setOnClickListener(null);
    viewTitlebarIvLeft = null;
  }
}
