/*
 * Finds the tab layout and the view pager by id and assigns them to ProjectSummarizeActivity;
 * unbind clears both fields and throws if it is called a second time.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class ProjectSummarizeActivity_ViewBinding implements Unbinder {
  private ProjectSummarizeActivity target;

  public ProjectSummarizeActivity_ViewBinding(ProjectSummarizeActivity target, View source) {
    this.target = target;

    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProjectSummarizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXLayout = null;
    target.mVpProject = null;
  }
}
