/*
 * Connects WorkersDetailsFragment's annotated view fields to the inflated layout and wires its
 * three clickable views to onViewClicked. The constructor finds each view by id and casts it,
 * failing if a required view is missing or has another type. unbind reverses this by nulling every
 * field and detaching the click listeners it attached.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WorkersDetailsFragment_ViewBinding implements Unbinder {
  private WorkersDetailsFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these same views after the fragment's
   * fields are nulled.
   */
  private View frontImageView;
  private View reverseImageView;
  private View submitView;

  public WorkersDetailsFragment_ViewBinding(final WorkersDetailsFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    target.tvPayRoll = Utils.findRequiredViewAsType(source, R.id.tv_pay_roll, "field 'tvPayRoll'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    View view;
    // Each clickable view is found once, cast into the fragment's field, remembered here and given
    // a listener. The error text names both the field and the method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.img_front, "field 'imgFront' and method 'onViewClicked'");
    target.imgFront = Utils.castView(view, R.id.img_front, "field 'imgFront'", ImageView.class);
    frontImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the last accepted one.
    // It forwards the rest to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reverse, "field 'imgReverse' and method 'onViewClicked'");
    target.imgReverse = Utils.castView(view, R.id.img_reverse, "field 'imgReverse'", ImageView.class);
    reverseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // Views with no click handler are only found and cast.
    target.tvWorkExperienceNo = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_no, "field 'tvWorkExperienceNo'", TextView.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_work_experience, "field 'rvWorkExperience'", RecyclerView.class);
    target.ll_staff_bottom = Utils.findRequiredViewAsType(source, R.id.ll_staff_bottom, "field 'll_staff_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btn_submit_declare' and method 'onViewClicked'");
    target.btn_submit_declare = Utils.castView(view, R.id.btn_submit_declare, "field 'btn_submit_declare'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
  }

  @Override
  public void unbind() {
    WorkersDetailsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvGender = null;
    target.tvNation = null;
    target.tv_age = null;
    target.tvCardNum = null;
    target.tvSite = null;
    target.tvPhoneNum = null;
    target.tvBankCardNumber = null;
    target.tvPayRoll = null;
    target.tvCreateDate = null;
    target.imgHeadPortrait = null;
    target.imgFront = null;
    target.imgReverse = null;
    target.tvWorkExperienceNo = null;
    target.rvWorkExperience = null;
    target.ll_staff_bottom = null;
    target.btn_submit_declare = null;

    // Listeners are removed from the remembered views so they no longer call into the fragment,
    // and then the references are dropped.
    frontImageView.setOnClickListener(null);
    frontImageView = null;
    reverseImageView.setOnClickListener(null);
    reverseImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
