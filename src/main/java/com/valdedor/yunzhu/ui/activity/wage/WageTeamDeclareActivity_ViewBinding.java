/*
 * Binds the back icon, title text, tab layout and pager into WageTeamDeclareActivity's fields.
 * Clicks on the back icon are routed to onViewClicked() through a debouncing listener. The icon
 * view is also kept so unbind() can remove that listener as it clears the fields.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class WageTeamDeclareActivity_ViewBinding implements Unbinder {
    private WageTeamDeclareActivity activity;
    /**
     * Kept only so unbind() can detach the click listener.
     */
    private View titlebarClickView;

    public WageTeamDeclareActivity_ViewBinding(final WageTeamDeclareActivity activity, View view) {
        this.activity = activity;
        // Looked up first as a plain View so that the same view serves both the field cast and the
        // click listener.
        View titlebarIvLeftView = Utils.findRequiredView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
        activity.titlebarIvLeft = Utils.castView(titlebarIvLeftView, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        this.titlebarClickView = titlebarIvLeftView;
        titlebarIvLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked();
            }
        });
        activity.titlebarTv = Utils.findRequiredViewAsType(view, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        activity.tlWageDeclare = Utils.findRequiredViewAsType(view, R.id.tl_wage_declare, "field 'tlWageDeclare'", XTabLayout.class);
        activity.vpWageDeclare = Utils.findRequiredViewAsType(view, R.id.vp_wage_declare, "field 'vpWageDeclare'", ViewPager.class);
    }

    @Override
    public void unbind() {
        WageTeamDeclareActivity activity = this.activity;
        // Calling unbind() a second time throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.titlebarIvLeft = null;
        activity.titlebarTv = null;
        activity.tlWageDeclare = null;
        activity.vpWageDeclare = null;
        this.titlebarClickView.setOnClickListener(null);
        this.titlebarClickView = null;
    }
}
