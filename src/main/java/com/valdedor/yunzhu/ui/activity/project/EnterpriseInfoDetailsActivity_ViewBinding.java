/*
 * Binds EnterpriseInfoDetailsActivity's tab layout and view pager fields to views found by id in
 * the inflated layout. unbind() clears both fields and throws if the bindings were already
 * cleared.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class EnterpriseInfoDetailsActivity_ViewBinding implements Unbinder {
    private EnterpriseInfoDetailsActivity target;

    public EnterpriseInfoDetailsActivity_ViewBinding(EnterpriseInfoDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so both views must exist in the layout.
        target.mXLayout = Utils.findRequiredViewAsType(source, R.id.tl_project_details, "field 'mXLayout'", XTabLayout.class);
        target.mVpProject = Utils.findRequiredViewAsType(source, R.id.vp_project_details, "field 'mVpProject'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EnterpriseInfoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXLayout = null;
        target.mVpProject = null;
    }
}
