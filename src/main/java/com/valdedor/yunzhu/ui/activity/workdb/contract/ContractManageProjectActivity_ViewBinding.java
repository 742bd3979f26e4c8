/*
 * Binds the views of ContractManageProjectActivity by resource id into its fields. It routes
 * clicks on the back image, the search image and the upload-contract view to onClick through
 * debounced listeners. unbind() clears every field and listener, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class ContractManageProjectActivity_ViewBinding implements Unbinder {
  private ContractManageProjectActivity target;

  /**
   * Only the three clickable views are kept, so unbind() can detach their listeners.
   */
  private View viewBaseBackImg;

  private View viewImgBaseRightAdd;

  private View viewTvUploadContract;

  /**
   * Each required lookup fails at once when the id is missing from the layout or the view has the
   * wrong type. The text argument names the field or method for the error message.
   */
  public ContractManageProjectActivity_ViewBinding(final ContractManageProjectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // The right-hand image is both stored in a field and given a click listener, so load() can
    // show it and swap its icon.
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'img_base_right_add' and method 'onClick'");
    target.img_base_right_add = Utils.castView(view, R.id.img_base_right_add, "field 'img_base_right_add'", ImageView.class);
    viewImgBaseRightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkerNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_num, "field 'tvWorkerNum'", TextView.class);
    target.tvWorkerEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_worker_entry_num, "field 'tvWorkerEntryNum'", TextView.class);
    target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
    target.tvContractRate = Utils.findRequiredViewAsType(source, R.id.tv_contract_rate, "field 'tvContractRate'", TextView.class);
    target.tlWorkerDetails = Utils.findRequiredViewAsType(source, R.id.tl_worker_details, "field 'tlWorkerDetails'", XTabLayout.class);
    target.vpWorkerDetails = Utils.findRequiredViewAsType(source, R.id.vp_worker_details, "field 'vpWorkerDetails'", ViewPager.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // tv_upload_contract has no field; it is looked up only to attach the click listener that
    // reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_upload_contract, "method 'onClick'");
    viewTvUploadContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling this.target before clearing the fields makes any later call fail at the check above.
   */
  @Override
  public void unbind() {
    ContractManageProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity keeps no reference to its views.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.img_base_right_add = null;
    target.tvName = null;
    target.tvWorkerNum = null;
    target.tvWorkerEntryNum = null;
    target.tvContractNum = null;
    target.tvContractRate = null;
    target.tlWorkerDetails = null;
    target.vpWorkerDetails = null;
    target.ll_bottom = null;

    // Listeners are removed from the stored views so they stop calling into the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewImgBaseRightAdd.setOnClickListener(null);
    viewImgBaseRightAdd = null;
    viewTvUploadContract.setOnClickListener(null);
    viewTvUploadContract = null;
  }
}
