/*
 * Connects ReplaceFaceActivity's view fields to the views under a layout root and sends clicks on
 * eight of them to the activity's onViewClicked. The constructor looks up each view by resource
 * id, casts it to the field's declared type and assigns it to the target. Clickable views are also
 * kept in the view* fields so that unbind can later detach their listeners. unbind may run only
 * once: it clears every target field and every listener, then drops its own references.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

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

public class ReplaceFaceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ReplaceFaceActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field for each clickable
   * view.
   */
  private View viewBaseBackImg;

  private View viewBaseRightBtn;

  private View viewAddMember;

  private View viewScanSearch;

  private View viewImgNewFace;

  private View viewSelectFace;

  private View viewBtnCancel;

  private View viewSubmitDeclare;

  /**
   * source is the root view to search. findRequiredView throws if an id is absent, and castView or
   * findRequiredViewAsType throw if the view has another class, so a layout change that drops or
   * retypes any of these ids fails here, with a message naming the field.
   */
  public ReplaceFaceActivity_ViewBinding(final ReplaceFaceActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because the same reference serves both as the typed field
    // and as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops clicks that arrive in quick succession before it passes the
    // view on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked, so that method must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    viewBaseRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddHint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'tvAddHint'", TextView.class);
    // Field names with underscores are matched exactly as the activity declares them; renaming a
    // field there needs the same change here.
    target.ll_select_worker = Utils.findRequiredViewAsType(source, R.id.ll_select_worker, "field 'll_select_worker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'll_add_member' and method 'onViewClicked'");
    target.ll_add_member = Utils.castView(view, R.id.ll_add_member, "field 'll_add_member'", LinearLayout.class);
    viewAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_search, "field 'll_scan_search' and method 'onViewClicked'");
    target.ll_scan_search = Utils.castView(view, R.id.ll_scan_search, "field 'll_scan_search'", LinearLayout.class);
    viewScanSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.tv_worker_name, "field 'tvWorkerName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvExitTeam = Utils.findRequiredViewAsType(source, R.id.tv_exit_team, "field 'tvExitTeam'", TextView.class);
    target.tvExitTypeWork = Utils.findRequiredViewAsType(source, R.id.tv_exit_type_work, "field 'tvExitTypeWork'", TextView.class);
    target.llMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
    target.imgOldFace = Utils.findRequiredViewAsType(source, R.id.img_old_face, "field 'imgOldFace'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_select_face, "field 'tvSelectFace' and method 'onViewClicked'");
    target.tvSelectFace = Utils.castView(view, R.id.tv_select_face, "field 'tvSelectFace'", TextView.class);
    viewSelectFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    // Bound as EditText, so the view with this id must be an EditText or a subclass.
    target.etReasonApplying = Utils.findRequiredViewAsType(source, R.id.et_reason_applying, "field 'etReasonApplying'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(view, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", Button.class);
    viewSubmitDeclare = view;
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
    // The target is copied to a local and the field is nulled first, so a second call throws
    // IllegalStateException instead of touching cleared views.
    ReplaceFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity gives a NullPointerException.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvAddHint = null;
    target.ll_select_worker = null;
    target.ll_add_member = null;
    target.ll_scan_search = null;
    target.tvWorkerName = null;
    target.tvCardNum = null;
    target.tvProjectName = null;
    target.tvExitTeam = null;
    target.tvExitTypeWork = null;
    target.llMemberInfo = null;
    target.imgOldFace = null;
    target.llOldFace = null;
    target.imgNewFace = null;
    target.tvSelectFace = null;
    target.tvInputNum = null;
    target.etReasonApplying = null;
    target.btnCancel = null;
    target.btnSubmitDeclare = null;
    target.llStaffBottom = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBaseRightBtn.setOnClickListener(null);
    viewBaseRightBtn = null;
    viewAddMember.setOnClickListener(null);
    viewAddMember = null;
    viewScanSearch.setOnClickListener(null);
    viewScanSearch = null;
    viewImgNewFace.setOnClickListener(null);
    viewImgNewFace = null;
    viewSelectFace.setOnClickListener(null);
    viewSelectFace = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewSubmitDeclare.setOnClickListener(null);
    viewSubmitDeclare = null;
  }
}
