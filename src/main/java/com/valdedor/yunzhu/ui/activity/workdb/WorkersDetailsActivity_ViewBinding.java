/*
 * Binds WorkersDetailsActivity's title bar, tab layout and pager fields to views under the given
 * root. The left title-bar icon is the only click target. Its debouncing listener calls
 * onViewClicked() with no argument. unbind clears the fields, detaches that listener, and throws
 * if called a second time.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class WorkersDetailsActivity_ViewBinding implements Unbinder {
  private WorkersDetailsActivity target;

  private View viewTitlebarIvLeft;

  public WorkersDetailsActivity_ViewBinding(final WorkersDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout. The left icon is both a field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    viewTitlebarIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkersDetailsActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.mXLayout = null;
    target.mVpProject = null;

    viewTitlebarIvLeft.setOnClickListener(null);
    viewTitlebarIvLeft = null;
  }
}
