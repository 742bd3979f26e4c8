/*
 * Connects SalaryReviewActivity to its layout: the constructor finds tl_project_details and
 * vp_project_details in the given view and stores them in mXLayout and mVpProject. unbind nulls
 * both fields and target, so calling it twice throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class SalaryReviewActivity_ViewBinding implements Unbinder {
  private SalaryReviewActivity target;

  public SalaryReviewActivity_ViewBinding(SalaryReviewActivity target, View source) {
    this.target = target;

    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SalaryReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are cleared so the activity holds no views after unbinding.
    target.mXLayout = null;
    target.mVpProject = null;
  }
}
