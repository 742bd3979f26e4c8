/*
 * Connects AddComplaintOneActivity's fields to views in its layout through ButterKnife and routes
 * clicks on the six clickable views into onViewClicked. The constructor looks up each view by id,
 * failing if it is missing or of the wrong type. It keeps the clickable views so unbind can detach
 * their listeners later. unbind clears the activity's view fields and those listeners, and may run
 * only once.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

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

public class AddComplaintOneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddComplaintOneActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the five
   * view fields below.
   */
  private View baseBackImgView;

  private View baseRightBtnView;

  private View tvEnterTimeView;

  private View tvQuitTimeView;

  private View btnAddNextView;

  private View tvTelephoneComplaintsView;

  public AddComplaintOneActivity_ViewBinding(final AddComplaintOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that also take clicks are found with findRequiredView and then cast, so the same View
    // object can be stored for unbind; views without clicks use findRequiredViewAsType in one
    // step.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'base_back_img' and method 'onViewClicked'");
    target.base_back_img = Utils.castView(view, R.id.base_back_img, "field 'base_back_img'", ImageView.class);
    baseBackImgView = view;
    // Each DebouncingOnClickListener forwards to the single onViewClicked, which tells the six
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, the five text inputs and the bottom bar take no clicks, so they get no listener
    // and no stored View field.
    target.base_title_tv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'base_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'base_right_btn' and method 'onViewClicked'");
    target.base_right_btn = Utils.castView(view, R.id.base_right_btn, "field 'base_right_btn'", TextView.class);
    baseRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdentityCardNum = Utils.findRequiredViewAsType(source, R.id.et_identityCardNum, "field 'etIdentityCardNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
    target.etCraft = Utils.findRequiredViewAsType(source, R.id.et_craft, "field 'etCraft'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime' and method 'onViewClicked'");
    target.tvEnterTime = Utils.castView(view, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    tvEnterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_time, "field 'tvQuitTime' and method 'onViewClicked'");
    target.tvQuitTime = Utils.castView(view, R.id.tv_quit_time, "field 'tvQuitTime'", TextView.class);
    tvQuitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_next, "field 'btnAddNext' and method 'onViewClicked'");
    target.btnAddNext = Utils.castView(view, R.id.btn_add_next, "field 'btnAddNext'", Button.class);
    btnAddNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone_complaints, "field 'tvTelephoneComplaints' and method 'onViewClicked'");
    target.tvTelephoneComplaints = Utils.castView(view, R.id.tv_telephone_complaints, "field 'tvTelephoneComplaints'", TextView.class);
    tvTelephoneComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddComplaintOneActivity target = this.target;
    // A second call finds target already null and throws; nulling target right after the check is
    // what arms this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, covering both clickable and plain views.
    target.base_back_img = null;
    target.base_title_tv = null;
    target.base_right_btn = null;
    target.etIdentityCardNum = null;
    target.etName = null;
    target.etContactWay = null;
    target.etSite = null;
    target.etCraft = null;
    target.tvEnterTime = null;
    target.tvQuitTime = null;
    target.btnAddNext = null;
    target.tvTelephoneComplaints = null;
    target.llBottom = null;

    // Listeners are removed from the stored views so those views no longer call into the activity
    // after unbind.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    baseRightBtnView.setOnClickListener(null);
    baseRightBtnView = null;
    tvEnterTimeView.setOnClickListener(null);
    tvEnterTimeView = null;
    tvQuitTimeView.setOnClickListener(null);
    tvQuitTimeView = null;
    btnAddNextView.setOnClickListener(null);
    btnAddNextView = null;
    tvTelephoneComplaintsView.setOnClickListener(null);
    tvTelephoneComplaintsView = null;
  }
}
