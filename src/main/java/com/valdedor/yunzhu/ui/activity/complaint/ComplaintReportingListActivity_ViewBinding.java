/*
 * Binds the tab bar and ViewPager of ComplaintReportingListActivity to its mXLayout and mVpProject
 * fields. Each lookup throws if the view is missing or of another class. unbind nulls both fields,
 * and a second unbind call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class ComplaintReportingListActivity_ViewBinding implements Unbinder {
  private ComplaintReportingListActivity target;

  public ComplaintReportingListActivity_ViewBinding(ComplaintReportingListActivity target,
      View source) {
    this.target = target;

    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComplaintReportingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXLayout = null;
    target.mVpProject = null;
  }
}
