/*
 * Generated ButterKnife binder for ProjectInformationFragment. The constructor looks up each view
 * by id inside source and assigns it to the fragment's matching field; Utils reports a missing or
 * wrongly typed view using the description string. The two phone views also get debounced click
 * listeners that forward to target.OnClick. unbind clears all of this once, and a second call
 * throws.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProjectInformationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private ProjectInformationFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewDepartmentPhone;

  private View viewLaborAdministrationBureau;

  public ProjectInformationFragment_ViewBinding(final ProjectInformationFragment target,
      View source) {
    this.target = target;

    // One local reused for both clickable views: it is found, cast into the field, stored and
    // given a listener.
    View view;
    target.tv_fpi_title = Utils.findRequiredViewAsType(source, R.id.tv_fpi_title, "field 'tv_fpi_title'", TextView.class);
    target.tv_fpi_project_amount = Utils.findRequiredViewAsType(source, R.id.tv_fpi_project_amount, "field 'tv_fpi_project_amount'", TextView.class);
    target.tv_fpi_amount_payable = Utils.findRequiredViewAsType(source, R.id.tv_fpi_amount_payable, "field 'tv_fpi_amount_payable'", TextView.class);
    target.tv_fpi_unpaid_amount = Utils.findRequiredViewAsType(source, R.id.tv_fpi_unpaid_amount, "field 'tv_fpi_unpaid_amount'", TextView.class);
    target.tv_fpi_cash_deposit = Utils.findRequiredViewAsType(source, R.id.tv_fpi_cash_deposit, "field 'tv_fpi_cash_deposit'", TextView.class);
    target.tv_fpi_incumbency = Utils.findRequiredViewAsType(source, R.id.tv_fpi_incumbency, "field 'tv_fpi_incumbency'", TextView.class);
    target.tv_fpi_start_time = Utils.findRequiredViewAsType(source, R.id.tv_fpi_start_time, "field 'tv_fpi_start_time'", TextView.class);
    target.tv_fpi_end_time = Utils.findRequiredViewAsType(source, R.id.tv_fpi_end_time, "field 'tv_fpi_end_time'", TextView.class);
    target.tv_fpi_project_address = Utils.findRequiredViewAsType(source, R.id.tv_fpi_project_address, "field 'tv_fpi_project_address'", TextView.class);
    target.tv_fpi_construction_unit = Utils.findRequiredViewAsType(source, R.id.tv_fpi_construction_unit, "field 'tv_fpi_construction_unit'", TextView.class);
    target.tv_fpi_head = Utils.findRequiredViewAsType(source, R.id.tv_fpi_head, "field 'tv_fpi_head'", TextView.class);
    target.tv_fpi_competent_department = Utils.findRequiredViewAsType(source, R.id.tv_fpi_competent_department, "field 'tv_fpi_competent_department'", TextView.class);
    target.tv_fpi_director_regional = Utils.findRequiredViewAsType(source, R.id.tv_fpi_director_regional, "field 'tv_fpi_director_regional'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the raw View is also
    // needed for the listener. The description names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.tv_fpi_department_phone, "field 'tv_fpi_department_phone' and method 'OnClick'");
    target.tv_fpi_department_phone = Utils.castView(view, R.id.tv_fpi_department_phone, "field 'tv_fpi_department_phone'", TextView.class);
    viewDepartmentPhone = view;
    // DebouncingOnClickListener suppresses a rapid second click, so one tap does not start two
    // dial actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fpi_labor_administration_bureau, "field 'tv_fpi_labor_administration_bureau' and method 'OnClick'");
    target.tv_fpi_labor_administration_bureau = Utils.castView(view, R.id.tv_fpi_labor_administration_bureau, "field 'tv_fpi_labor_administration_bureau'", TextView.class);
    viewLaborAdministrationBureau = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_fpi_note = Utils.findRequiredViewAsType(source, R.id.tv_fpi_note, "field 'tv_fpi_note'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectInformationFragment target = this.target;
    // Unbinding is one-shot: the first call clears target and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment notice that its views are gone, and it drops the
    // references to the view hierarchy.
    target.tv_fpi_title = null;
    target.tv_fpi_project_amount = null;
    target.tv_fpi_amount_payable = null;
    target.tv_fpi_unpaid_amount = null;
    target.tv_fpi_cash_deposit = null;
    target.tv_fpi_incumbency = null;
    target.tv_fpi_start_time = null;
    target.tv_fpi_end_time = null;
    target.tv_fpi_project_address = null;
    target.tv_fpi_construction_unit = null;
    target.tv_fpi_head = null;
    target.tv_fpi_competent_department = null;
    target.tv_fpi_director_regional = null;
    target.tv_fpi_department_phone = null;
    target.tv_fpi_labor_administration_bureau = null;
    target.tv_fpi_note = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to target.
    viewDepartmentPhone.setOnClickListener(null);
    viewDepartmentPhone = null;
    viewLaborAdministrationBureau.setOnClickListener(null);
    viewLaborAdministrationBureau = null;
  }
}
