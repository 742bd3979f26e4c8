/*
 * Connects a DimissionMemberActivity to its layout. The constructor looks up the title text, the
 * list view and the left title icon in the source view, and fails if any of them is missing.
 * Clicks on the icon go to the activity's onViewClicked through a debouncing listener. unbind
 * undoes all of this once.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class DimissionMemberActivity_ViewBinding implements Unbinder {
  private DimissionMemberActivity target;

  /**
   * The icon view is kept here so that unbind can remove the listener from the same view it was
   * set on.
   */
  private View titleLeftClickTarget;

  public DimissionMemberActivity_ViewBinding(DimissionMemberActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titleLeftClickTarget = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DimissionMemberActivity target = this.target;
    // The first unbind nulls target, so a second call always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTv = null;
    target.recyclerView = null;
    target.titlebarIvLeft = null;

    titleLeftClickTarget.setOnClickListener(null);
    titleLeftClickTarget = null;
  }
}
