/*
 * Binds the salary review details screen's views into its activity fields from a given root view,
 * and sends clicks on the audit button to the activity's OnClick through a debouncing listener.
 * The constructor looks up each view once and keeps the button view in its own field. unbind uses
 * that field to remove the listener after it has nulled every activity field, and it may run only
 * once.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SalaryReviewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind call is detected and rejected.
   */
  private SalaryReviewDetailsActivity target;

  /**
   * Needed because target.btnSalaryAudit is nulled in unbind before the listener is removed.
   */
  private View viewBtnSalaryAudit;

  public SalaryReviewDetailsActivity_ViewBinding(final SalaryReviewDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_srd, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_team_hint = Utils.findRequiredViewAsType(source, R.id.tv_team_hint, "field 'tv_team_hint'", TextView.class);
    target.mLinAudit = Utils.findRequiredViewAsType(source, R.id.lin_salary_audit, "field 'mLinAudit'", LinearLayout.class);
    target.tvSrdTitle = Utils.findRequiredViewAsType(source, R.id.tv_srd_title, "field 'tvSrdTitle'", TextView.class);
    target.tvSrdProjectName = Utils.findRequiredViewAsType(source, R.id.tv_srd_project_name, "field 'tvSrdProjectName'", TextView.class);
    target.tvSrdCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_srd_company_name, "field 'tvSrdCompanyName'", TextView.class);
    target.tvSrdNumber = Utils.findRequiredViewAsType(source, R.id.tv_srd_number, "field 'tvSrdNumber'", TextView.class);
    target.tvSrdNetPay = Utils.findRequiredViewAsType(source, R.id.tv_srd_net_pay, "field 'tvSrdNetPay'", TextView.class);
    target.tvSrdNetAmount = Utils.findRequiredViewAsType(source, R.id.tv_srd_net_amount, "field 'tvSrdNetAmount'", TextView.class);
    target.tvAuditPass = Utils.findRequiredViewAsType(source, R.id.tv_audit_pass, "field 'tvAuditPass'", TextView.class);
    // The button is fetched as a plain View first, so the same object can be cast into the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_salary_audit, "field 'btnSalaryAudit' and method 'OnClick'");
    target.btnSalaryAudit = Utils.castView(view, R.id.btn_salary_audit, "field 'btnSalaryAudit'", Button.class);
    viewBtnSalaryAudit = view;
    // The debouncing listener suppresses repeat clicks in quick succession, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SalaryReviewDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_team_hint = null;
    target.mLinAudit = null;
    target.tvSrdTitle = null;
    target.tvSrdProjectName = null;
    target.tvSrdCompanyName = null;
    target.tvSrdNumber = null;
    target.tvSrdNetPay = null;
    target.tvSrdNetAmount = null;
    target.tvAuditPass = null;
    target.btnSalaryAudit = null;
    target.tvAccountTime = null;

    // Removing the listener drops the anonymous class's hold on the old activity.
    viewBtnSalaryAudit.setOnClickListener(null);
    viewBtnSalaryAudit = null;
  }
}
