/*
 * Connects WageDeclareLaborAddActivity to its layout views through the ButterKnife library. The
 * constructor looks up each id under the source view, stores the typed views on the activity, and
 * routes clicks on the back image and the submit button to onViewClicked. Those two views are also
 * kept in private fields so that unbind can detach their listeners. unbind may run only once, and
 * it leaves the activity's view fields null.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageDeclareLaborAddActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value means the binding has already been released.
   */
  private WageDeclareLaborAddActivity target;

  /**
   * Kept, like viewBtnSubmitDeclare, only so that unbind can remove the click listener.
   */
  private View viewBaseBackImg;

  private View viewBtnSubmitDeclare;

  public WageDeclareLaborAddActivity_ViewBinding(final WageDeclareLaborAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if the layout lacks this id.
    // castView throws the same exception if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debounced listener drops repeat taps that arrive before it re-enables on the main
    // thread, and passes the tapped view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etLimitNumber = Utils.findRequiredViewAsType(source, R.id.et_limit_number, "field 'etLimitNumber'", EditText.class);
    target.rvLaborMembers = Utils.findRequiredViewAsType(source, R.id.rv_labor_members, "field 'rvLaborMembers'", RecyclerView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.etInputRemark = Utils.findRequiredViewAsType(source, R.id.et_input_remark, "field 'etInputRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(view, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", Button.class);
    viewBtnSubmitDeclare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WageDeclareLaborAddActivity target = this.target;
    // Fails on a second unbind call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etProjectName = null;
    target.etLimitNumber = null;
    target.rvLaborMembers = null;
    target.tvSendNum = null;
    target.tvShouldSendNum = null;
    target.tvRealHair = null;
    target.etInputRemark = null;
    target.btnSubmitDeclare = null;

    // The anonymous listeners capture the activity, so they are detached here after the fields are
    // nulled.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBtnSubmitDeclare.setOnClickListener(null);
    viewBtnSubmitDeclare = null;
  }
}
