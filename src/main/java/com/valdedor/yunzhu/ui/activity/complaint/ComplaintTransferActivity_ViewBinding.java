/*
 * Connects the activity's two view fields to views found by id under the given root view, failing
 * if either view is missing or of the wrong type, and clears them again on unbind.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class ComplaintTransferActivity_ViewBinding implements Unbinder {
  private ComplaintTransferActivity target;

  public ComplaintTransferActivity_ViewBinding(ComplaintTransferActivity target, View view) {
    this.target = target;

    target.mXLayout = Utils.findRequiredViewAsType(view, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
    target.mVpProject = Utils.findRequiredViewAsType(view, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ComplaintTransferActivity target = this.target;
    // Unbinding may happen only once, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXLayout = null;
    target.mVpProject = null;
  }
}
