/*
 * Binds WageDeclareAddActivity's layout views to the activity's fields with the ButterKnife
 * library, and sends clicks on four of them to its onViewClicked method. The constructor looks up
 * each id under the source view, checks its type and stores it on the target. For each clickable
 * view it also keeps the view in a private field so that unbind can detach the listener later.
 * unbind may run only once; afterwards the target's view fields are null and no click reaches the
 * activity.
 */
package com.valdedor.yunzhu.ui.activity.wage;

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

public class WageDeclareAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a null value marks the
   * binding as released.
   */
  private WageDeclareAddActivity target;

  /**
   * Kept only so that unbind can remove the back image's click listener. The three view fields
   * below serve the same purpose for their views.
   */
  private View viewBaseBackImg;

  private View viewTvAffirm;

  private View viewLlAddMember;

  private View viewBtnSubmitDeclare;

  public WageDeclareAddActivity_ViewBinding(final WageDeclareAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id. A renamed or removed id therefore fails at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked once. The tapped view is passed on so
    // that the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check. A view of the wrong class
    // also throws IllegalStateException.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etLimitNumber = Utils.findRequiredViewAsType(source, R.id.et_limit_number, "field 'etLimitNumber'", EditText.class);
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGroupMembers = Utils.findRequiredViewAsType(source, R.id.rv_group_members, "field 'rvGroupMembers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onViewClicked'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    viewLlAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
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
    WageDeclareAddActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.etProjectName = null;
    target.etLimitNumber = null;
    target.etInputNum = null;
    target.tvAffirm = null;
    target.rvGroupMembers = null;
    target.llAddMember = null;
    target.tvSendNum = null;
    target.tvShouldSendNum = null;
    target.etInputRemark = null;
    target.btnSubmitDeclare = null;

    // Each anonymous listener holds the final target parameter, so removing the listeners stops
    // the views from keeping the activity reachable.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
    viewLlAddMember.setOnClickListener(null);
    viewLlAddMember = null;
    viewBtnSubmitDeclare.setOnClickListener(null);
    viewBtnSubmitDeclare = null;
  }
}
