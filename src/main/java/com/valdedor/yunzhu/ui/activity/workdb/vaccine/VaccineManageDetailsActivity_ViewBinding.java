/*
 * Binds the views of a VaccineManageDetailsActivity layout to that activity's annotated fields and
 * sends taps on the back image, the search image and the upload text to its onClick, whose switch
 * tells them apart by id. The constructor fills every field from the given source view. The three
 * clickable views are also held here so that unbind can remove their listeners. unbind clears the
 * activity's fields and this object's reference to it, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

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

public class VaccineManageDetailsActivity_ViewBinding implements Unbinder {
  private VaccineManageDetailsActivity target;

  private View baseBackView;

  private View imgBaseRightAddView;

  private View uploadContractView;

  public VaccineManageDetailsActivity_ViewBinding(VaccineManageDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // Each listener forwards the tapped view to target.onClick through the debouncing base, which
    // filters rapid repeat taps; the activity's own isClickAllowed check then adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Bound for the search action; onClick's case for this id opens the search screen with this
    // project's id.
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'img_base_right_add' and method 'onClick'");
    target.img_base_right_add = Utils.castView(view, R.id.img_base_right_add, "field 'img_base_right_add'", ImageView.class);
    imgBaseRightAddView = view;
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
    // Bound regardless of user type; the activity changes only ll_bottom's visibility, not this
    // view's.
    view = Utils.findRequiredView(source, R.id.tv_upload_contract, "field 'tv_upload_contract' and method 'onClick'");
    target.tv_upload_contract = Utils.castView(view, R.id.tv_upload_contract, "field 'tv_upload_contract'", TextView.class);
    uploadContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VaccineManageDetailsActivity target = this.target;
    // A null target means the bindings were already cleared; throwing here keeps a repeated unbind
    // from calling setOnClickListener on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_upload_contract = null;

    // The target's fields are already null at this point, so these stored view references are what
    // make removing the listeners possible.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    imgBaseRightAddView.setOnClickListener(null);
    imgBaseRightAddView = null;
    uploadContractView.setOnClickListener(null);
    uploadContractView = null;
  }
}
