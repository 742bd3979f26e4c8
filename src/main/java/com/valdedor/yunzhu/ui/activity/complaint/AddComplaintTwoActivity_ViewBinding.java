/*
 * Binds the views of the AddComplaintTwoActivity layout to that activity's fields. Clicks on the
 * submit button and on the project-name and company-name rows all go to its single
 * onViewClicked(View) handler. The constructor does every lookup at once, and unbind undoes them.
 * The three clickable views are also kept here, so unbind can still detach their listeners after
 * the activity's fields are nulled.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AddComplaintTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here means the bindings are already cleared,
   * which unbind treats as an error.
   */
  private AddComplaintTwoActivity target;

  /**
   * Kept apart from target.btnSubmit so unbind can still remove the listener after the activity's
   * field is cleared.
   */
  private View btnSubmitView;

  private View llProjectNameView;

  private View llCompanyNameView;

  public AddComplaintTwoActivity_ViewBinding(final AddComplaintTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view is not of the
    // named class; the quoted text names the field in that error.
    target.titlebarIvLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", TextView.class);
    target.etManagerName = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'etManagerName'", TextView.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", TextView.class);
    target.etComplaintNum = Utils.findRequiredViewAsType(source, R.id.et_complaint_num, "field 'etComplaintNum'", EditText.class);
    target.etWageNum = Utils.findRequiredViewAsType(source, R.id.et_wage_num, "field 'etWageNum'", EditText.class);
    target.etComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'etComplaintContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once as a plain View and then cast for the field, so the same instance
    // gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // All three listeners call the same handler with the clicked view, so the activity must tell
    // the submit button and the two rows apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_name, "field 'llProjectName' and method 'onViewClicked'");
    target.llProjectName = Utils.castView(view, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
    llProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onViewClicked'");
    target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    llCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddComplaintTwoActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.etCompanyName = null;
    target.etProjectName = null;
    target.etManagerName = null;
    target.etContactWay = null;
    target.etComplaintNum = null;
    target.etWageNum = null;
    target.etComplaintContent = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.llProjectName = null;
    target.llCompanyName = null;

    // Detaching the listener drops the view's reference to the activity held by the anonymous
    // listener.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llProjectNameView.setOnClickListener(null);
    llProjectNameView = null;
    llCompanyNameView.setOnClickListener(null);
    llCompanyNameView = null;
  }
}
