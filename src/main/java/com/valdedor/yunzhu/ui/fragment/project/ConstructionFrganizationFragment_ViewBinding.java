/*
 * Binds ConstructionFrganizationFragment's eight TextView fields to the views with matching ids in
 * source, and nulls them again in unbind(). A lookup fails at construction, with the quoted field
 * name in the message, when an id is missing or its view is not a TextView.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ConstructionFrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(), and null afterwards to signal that the bindings
   * were cleared.
   */
  private ConstructionFrganizationFragment target;

  public ConstructionFrganizationFragment_ViewBinding(ConstructionFrganizationFragment target,
      View source) {
    this.target = target;

    target.tv_fcu_title = Utils.findRequiredViewAsType(source, R.id.tv_fcu_title, "field 'tv_fcu_title'", TextView.class);
    target.tv_fcu_contract_amount = Utils.findRequiredViewAsType(source, R.id.tv_fcu_contract_amount, "field 'tv_fcu_contract_amount'", TextView.class);
    target.tv_fcu_contract_deadline = Utils.findRequiredViewAsType(source, R.id.tv_fcu_contract_deadline, "field 'tv_fcu_contract_deadline'", TextView.class);
    target.tv_fcu_condominium_account = Utils.findRequiredViewAsType(source, R.id.tv_fcu_condominium_account, "field 'tv_fcu_condominium_account'", TextView.class);
    target.tv_fcu_opening_bank = Utils.findRequiredViewAsType(source, R.id.tv_fcu_opening_bank, "field 'tv_fcu_opening_bank'", TextView.class);
    target.tv_fcu_project_manager = Utils.findRequiredViewAsType(source, R.id.tv_fcu_project_manager, "field 'tv_fcu_project_manager'", TextView.class);
    target.tv_fcu_labor_commissioner = Utils.findRequiredViewAsType(source, R.id.tv_fcu_labor_commissioner, "field 'tv_fcu_labor_commissioner'", TextView.class);
    target.tv_principal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tv_principal'", TextView.class);
  }

  @Override
  public void unbind() {
    ConstructionFrganizationFragment target = this.target;
    // A repeated unbind() throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view references, so bindProjectInfo must not run once
    // unbind() has been called.
    target.tv_fcu_title = null;
    target.tv_fcu_contract_amount = null;
    target.tv_fcu_contract_deadline = null;
    target.tv_fcu_condominium_account = null;
    target.tv_fcu_opening_bank = null;
    target.tv_fcu_project_manager = null;
    target.tv_fcu_labor_commissioner = null;
    target.tv_principal = null;
  }
}
