/*
 * Connects StaffDimissionActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and attaches click listeners that forward to onViewClicked; unbind
 * undoes all of this. The five clickable views are also kept in this object so their listeners can
 * be detached later. Every lookup is required, so the layout must already hold all these ids, and
 * unbind may be called only once.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class StaffDimissionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private StaffDimissionActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners.
   */
  private View llAddMemberView;

  private View btnSubmitView;

  private View tvAnewLoadView;

  private View mImgDelView;

  private View baseBackView;

  public StaffDimissionActivity_ViewBinding(final StaffDimissionActivity target, View source) {
    this.target = target;

    target.tvAddHint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'tvAddHint'", TextView.class);
    // The message names both the field and the method, so a view missing from the layout fails
    // with an error that says what needed it.
    View llAddMemberView = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onViewClicked'");
    target.llAddMember = Utils.castView(llAddMemberView, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    this.llAddMemberView = llAddMemberView;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, which
    // switches on the view id to pick the action.
    llAddMemberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(btnSubmitView, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", Button.class);
    this.btnSubmitView = btnSubmitView;
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStaffBottom = Utils.findRequiredViewAsType(source, R.id.ll_staff_bottom, "field 'llStaffBottom'", LinearLayout.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    View tvAnewLoadView = Utils.findRequiredView(source, R.id.tv_anew_load, "field 'tvAnewLoad' and method 'onViewClicked'");
    target.tvAnewLoad = Utils.castView(tvAnewLoadView, R.id.tv_anew_load, "field 'tvAnewLoad'", TextView.class);
    this.tvAnewLoadView = tvAnewLoadView;
    tvAnewLoadView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrorCardNum = Utils.findRequiredViewAsType(source, R.id.ll_error_card_num, "field 'llErrorCardNum'", LinearLayout.class);
    target.llScanSucceed = Utils.findRequiredViewAsType(source, R.id.ll_scan_succeed, "field 'llScanSucceed'", LinearLayout.class);
    target.fralayout_select = Utils.findRequiredViewAsType(source, R.id.fralayout_select, "field 'fralayout_select'", FrameLayout.class);
    View mImgDelView = Utils.findRequiredView(source, R.id.img_delete_exit_per, "field 'mImgDel' and method 'onViewClicked'");
    target.mImgDel = Utils.castView(mImgDelView, R.id.img_delete_exit_per, "field 'mImgDel'", ImageView.class);
    this.mImgDelView = mImgDelView;
    mImgDelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_exit_name, "field 'mTvName'", TextView.class);
    target.mTvExitCom = Utils.findRequiredViewAsType(source, R.id.tv_exit_company, "field 'mTvExitCom'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_exit_team, "field 'mTvTeam'", TextView.class);
    target.mTvExitType = Utils.findRequiredViewAsType(source, R.id.tv_exit_type_work, "field 'mTvExitType'", TextView.class);
    target.mImageHeader = Utils.findRequiredViewAsType(source, R.id.img_exit_per, "field 'mImageHeader'", ImageView.class);
    // The back button has no field in the activity, only a click handler, so it is looked up
    // without a cast and stored only here.
    View baseBackView = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    this.baseBackView = baseBackView;
    baseBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StaffDimissionActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching its views after teardown.
    target.tvAddHint = null;
    target.llAddMember = null;
    target.btnSubmitDeclare = null;
    target.llStaffBottom = null;
    target.baseTitleTv = null;
    target.imgEmpty = null;
    target.tvEmptyHint = null;
    target.tvAnewLoad = null;
    target.llErrorCardNum = null;
    target.llScanSucceed = null;
    target.fralayout_select = null;
    target.mImgDel = null;
    target.mTvName = null;
    target.mTvExitCom = null;
    target.mTvTeam = null;
    target.mTvExitType = null;
    target.mImageHeader = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    llAddMemberView.setOnClickListener(null);
    llAddMemberView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvAnewLoadView.setOnClickListener(null);
    tvAnewLoadView = null;
    mImgDelView.setOnClickListener(null);
    mImgDelView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
