/*
 * Connects ReplaceFaceDetailsActivity's view fields to the views under a layout root and sends
 * clicks on five of them to the activity's onViewClicked. The constructor finds each view by id,
 * casts it to the field's type and assigns it. Clickable views are also kept so that unbind can
 * detach their listeners. unbind clears all fields and listeners and may run only once; a second
 * call throws.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ReplaceFaceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind nulls it, so a repeated unbind can be detected.
   */
  private ReplaceFaceDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field for each of the
   * five clickable views.
   */
  private View viewBaseBackImg;

  private View viewImgOldFace;

  private View viewImgNewFace;

  private View viewBtnReject;

  private View viewBtnPass;

  /**
   * Any id that is missing from source, or whose view has an unexpected class, makes this
   * constructor throw with a message naming the field.
   */
  public ReplaceFaceDetailsActivity_ViewBinding(final ReplaceFaceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped view is kept so the same reference can take both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops clicks that arrive in quick succession; all five listeners
    // share the single onViewClicked, which must switch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvExitTeam = Utils.findRequiredViewAsType(source, R.id.tv_exit_team, "field 'tvExitTeam'", TextView.class);
    target.tvExitTypeWork = Utils.findRequiredViewAsType(source, R.id.tv_exit_type_work, "field 'tvExitTypeWork'", TextView.class);
    target.llMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
    // Only a lookup; the status image gets no click listener, and load sets its picture from
    // recordType.
    target.img_audit_status = Utils.findRequiredViewAsType(source, R.id.img_audit_status, "field 'img_audit_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_old_face, "field 'imgOldFace' and method 'onViewClicked'");
    target.imgOldFace = Utils.castView(view, R.id.img_old_face, "field 'imgOldFace'", ImageView.class);
    viewImgOldFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOldFace = Utils.findRequiredViewAsType(source, R.id.ll_old_face, "field 'llOldFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_new_face, "field 'imgNewFace' and method 'onViewClicked'");
    target.imgNewFace = Utils.castView(view, R.id.img_new_face, "field 'imgNewFace'", ImageView.class);
    viewImgNewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSelectFace is bound but gets no listener here, matching onViewClicked, which has no case
    // for it.
    target.tvSelectFace = Utils.findRequiredViewAsType(source, R.id.tv_select_face, "field 'tvSelectFace'", TextView.class);
    target.tvReasonApplying = Utils.findRequiredViewAsType(source, R.id.tv_reason_applying, "field 'tvReasonApplying'", TextView.class);
    // The reject and pass buttons get listeners even when the review bar holding them is hidden.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btn_reject' and method 'onViewClicked'");
    target.btn_reject = Utils.castView(view, R.id.btn_reject, "field 'btn_reject'", Button.class);
    viewBtnReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btn_pass' and method 'onViewClicked'");
    target.btn_pass = Utils.castView(view, R.id.btn_pass, "field 'btn_pass'", Button.class);
    viewBtnPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStaffBottom = Utils.findRequiredViewAsType(source, R.id.ll_staff_bottom, "field 'llStaffBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceFaceDetailsActivity target = this.target;
    // The target is copied to a local and the field is nulled first, so a second call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity gives a NullPointerException.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvWorkerName = null;
    target.tvCardNum = null;
    target.tvProjectName = null;
    target.tvExitTeam = null;
    target.tvExitTypeWork = null;
    target.llMemberInfo = null;
    target.img_audit_status = null;
    target.imgOldFace = null;
    target.llOldFace = null;
    target.imgNewFace = null;
    target.tvSelectFace = null;
    target.tvReasonApplying = null;
    target.btn_reject = null;
    target.btn_pass = null;
    target.llStaffBottom = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgOldFace.setOnClickListener(null);
    viewImgOldFace = null;
    viewImgNewFace.setOnClickListener(null);
    viewImgNewFace = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
    viewBtnPass.setOnClickListener(null);
    viewBtnPass = null;
  }
}
