/*
 * Binds the views of WageDeclareMemberAddActivity's layout into the activity's fields and sends
 * clicks on the back image, the affirm text and the submit button to its onViewClicked(View). The
 * constructor looks up each required id in the source view and casts it to the field's type. It
 * also keeps the three clickable views here so that unbind() can detach their listeners. unbind()
 * clears everything and may run only once per binding, since a second call finds target already
 * null and throws.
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

public class WageDeclareMemberAddActivity_ViewBinding implements Unbinder {
  private WageDeclareMemberAddActivity target;

  /**
   * This is kept only so unbind() can remove the listener set on the back image, and the same
   * holds for the two View fields below.
   */
  private View baseBackView;

  private View tvAffirmView;

  private View btnSubmitView;

  public WageDeclareMemberAddActivity_ViewBinding(WageDeclareMemberAddActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the layout lacks the
    // id, so a renamed id fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // All three clickable views forward the clicked View itself, so onViewClicked must switch on
    // v.getId() to tell the back image, affirm text and submit button apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvGroupMembers'", RecyclerView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(view, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WageDeclareMemberAddActivity target = this.target;
    // target doubles as the bound flag: nulling it before clearing fields makes a repeated unbind
    // fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etInputNum = null;
    target.tvAffirm = null;
    target.rvGroupMembers = null;
    target.tvSendNum = null;
    target.tvShouldSendNum = null;
    target.tvRealHair = null;
    target.btnSubmitDeclare = null;

    // The anonymous listeners capture the activity, so they are detached here to stop clicks from
    // reaching it after unbinding.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
