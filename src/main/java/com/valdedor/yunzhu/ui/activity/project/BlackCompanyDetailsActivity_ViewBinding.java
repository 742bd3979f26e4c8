/*
 * Binds a BlackCompanyDetailsActivity to its layout. The title and eight detail text views are
 * looked up into the activity's fields. The base_back_img view gets a debounced listener that
 * forwards to target.OnClick. Only the back view is kept in a field here, because it is the one
 * view whose listener unbind must detach.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class BlackCompanyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the binding as released.
     */
    private BlackCompanyDetailsActivity target;
    
    private View backView;
    
    public BlackCompanyDetailsActivity_ViewBinding(final BlackCompanyDetailsActivity target, View source) {
        this.target = target;
        
        // Each lookup throws IllegalStateException naming the field if the layout lacks the id or
        // holds something other than a TextView there, so a renamed id fails at bind time rather
        // than at the first setText.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
        target.tvMarketCategory = Utils.findRequiredViewAsType(source, R.id.tv_market_category, "field 'tvMarketCategory'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_record_date, "field 'tvRecordDate'", TextView.class);
        target.tvBlacklistDate = Utils.findRequiredViewAsType(source, R.id.tv_blacklist_date, "field 'tvBlacklistDate'", TextView.class);
        target.tvRemoveBlacklistDate = Utils.findRequiredViewAsType(source, R.id.tv_remove_blacklist_date, "field 'tvRemoveBlacklistDate'", TextView.class);
        target.tvBehaviorDescribe = Utils.findRequiredViewAsType(source, R.id.tv_behavior_describe, "field 'tvBehaviorDescribe'", TextView.class);
        
        View view;
        // Looked up as a plain View because no activity field holds it; it is needed only for the
        // click.
        view = Utils.findRequiredView(source, R.id.base_back_img, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
    }

    @Override
    public void unbind() {
        BlackCompanyDetailsActivity target = this.target;
        // A second unbind fails here instead of touching the back view after it was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // After these fields are cleared, a setText on any of them from a late callback would
        // throw NullPointerException.
        target.baseTitleTv = null;
        target.tvCompanyName = null;
        target.tvCreditCode = null;
        target.tvMarketCategory = null;
        target.tvDepartment = null;
        target.tvRecordDate = null;
        target.tvBlacklistDate = null;
        target.tvRemoveBlacklistDate = null;
        target.tvBehaviorDescribe = null;
        
        // Detaching the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        
    }
}
