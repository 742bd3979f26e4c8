/*
 * Connects the activity's annotated fields to views in the given layout and routes clicks on the
 * back image and the submit button to its onClick. Each lookup is required, so a missing id or a
 * wrong view type throws during binding with the quoted field name. Both click listeners extend
 * DebouncingOnClickListener, which ignores further clicks until the current one has been handled.
 * unbind reverses the binding once: it nulls every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class UploadContractWorkerActivity_ViewBinding implements Unbinder {
  private UploadContractWorkerActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View baseBackImgView;

  private View btnSubmitView;

  public UploadContractWorkerActivity_ViewBinding(final UploadContractWorkerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.imgMwIcon = Utils.findRequiredViewAsType(source, R.id.img_mw_icon, "field 'imgMwIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMwName = Utils.findRequiredViewAsType(source, R.id.tv_mw_name, "field 'tvMwName'", TextView.class);
    target.tvMwIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_mw_id_number, "field 'tvMwIdNumber'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadContractWorkerActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgMwIcon = null;
    target.tvStatus = null;
    target.tvMwName = null;
    target.tvMwIdNumber = null;
    target.tvTeamName = null;
    target.tvWorkType = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
