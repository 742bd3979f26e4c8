/*
 * Looks up the tab strip and ViewPager of ApplicationRecordFaceActivity by id and stores them on
 * its fields, failing at construction if either is missing or of the wrong type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class ApplicationRecordFaceActivity_ViewBinding implements Unbinder {
  private ApplicationRecordFaceActivity target;

  public ApplicationRecordFaceActivity_ViewBinding(ApplicationRecordFaceActivity target, View source) {
    this.target = target;

    target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ApplicationRecordFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXLayout = null;
    target.mVpProject = null;
  }
}
