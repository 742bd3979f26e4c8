/*
 * Binds CompanyBusinessInfoFragment's fifteen view fields (thirteen TextViews, one RecyclerView
 * and one LinearLayout) to the views with matching ids in source. unbind() releases all fifteen
 * again. The quoted field names are what appear in the exception when a lookup fails. Construction
 * has to come after the layout is inflated, because every lookup needs its view to exist in
 * source.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class CompanyBusinessInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards to mark the bindings as
   * cleared.
   */
  private CompanyBusinessInfoFragment target;

  public CompanyBusinessInfoFragment_ViewBinding(CompanyBusinessInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class. A view removed from the layout therefore fails at bind time rather than later in
    // bindCompanyInfo().
    target.tvFpiTitle = Utils.findRequiredViewAsType(source, R.id.tv_fpi_title, "field 'tvFpiTitle'", TextView.class);
    target.tvLegalReferee = Utils.findRequiredViewAsType(source, R.id.tv_legal_referee, "field 'tvLegalReferee'", TextView.class);
    target.tvTate = Utils.findRequiredViewAsType(source, R.id.tv_tate, "field 'tvTate'", TextView.class);
    target.tvManagementForms = Utils.findRequiredViewAsType(source, R.id.tv_management_forms, "field 'tvManagementForms'", TextView.class);
    target.tvRegisteredCapital = Utils.findRequiredViewAsType(source, R.id.tv_registered_capital, "field 'tvRegisteredCapital'", TextView.class);
    target.tvRegistrationArea = Utils.findRequiredViewAsType(source, R.id.tv_registration_area, "field 'tvRegistrationArea'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tv_enterprise_url = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_url, "field 'tv_enterprise_url'", TextView.class);
    target.tvRegisterAddres = Utils.findRequiredViewAsType(source, R.id.tv_register_addres, "field 'tvRegisterAddres'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    // The RecyclerView and LinearLayout are looked up with their own classes, so changing their
    // type in the layout breaks binding here.
    target.rvCompanyChange = Utils.findRequiredViewAsType(source, R.id.rv_company_change, "field 'rvCompanyChange'", RecyclerView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyBusinessInfoFragment target = this.target;
    // Calling unbind() twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field goes back to null so the fragment keeps no views after unbind(), and any later
    // use of them finds null.
    target.tvFpiTitle = null;
    target.tvLegalReferee = null;
    target.tvTate = null;
    target.tvManagementForms = null;
    target.tvRegisteredCapital = null;
    target.tvRegistrationArea = null;
    target.tvCreditCode = null;
    target.tvCompanyType = null;
    target.tvPhoneNum = null;
    target.tv_enterprise_url = null;
    target.tvRegisterAddres = null;
    target.tvScope = null;
    target.tvClassName = null;
    target.rvCompanyChange = null;
    target.llChange = null;
  }
}
