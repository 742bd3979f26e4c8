/*
 * Connects HealthFilePerfectActivity's annotated fields to views in its layout and routes five
 * clickable views to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the target; a missing view or a view of the wrong type raises an
 * error that names the field. Each click listener is a debouncing wrapper that calls the same
 * onViewClicked, which switches on the view id. unbind undoes this by clearing the target fields
 * and removing the listeners, and it may run only once.
 */
package com.valdedor.yunzhu.ui.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.LineFeedRadioGroup;

public class HealthFilePerfectActivity_ViewBinding implements Unbinder {
  private HealthFilePerfectActivity target;

  /**
   * Kept so unbind can remove the click listeners it installed; views without listeners need no
   * such reference.
   */
  private View baseBackImgView;
  private View baseRightBtnView;
  private View tvAreaView;
  private View tvReturnTimeView;
  private View btnSubmitView;

  public HealthFilePerfectActivity_ViewBinding(HealthFilePerfectActivity target, View source) {
    this.target = target;

    View view;
    // The view found here is both cast into the field and given the listener, so the field and the
    // click target are the same object.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // The debouncing listener passes the clicked view to onViewClicked, whose switch on the id
    // decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // base_right_btn is wired to onViewClicked, but its id has no case there, so its clicks reach
    // the default branch and do nothing.
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    baseRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime' and method 'onViewClicked'");
    target.tvReturnTime = Utils.castView(view, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    tvReturnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.rgCallerType = Utils.findRequiredViewAsType(source, R.id.rg_caller_type, "field 'rgCallerType'", RadioGroup.class);
    target.et_transfer_shift = Utils.findRequiredViewAsType(source, R.id.et_transfer_shift, "field 'et_transfer_shift'", EditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.rgHealthType = Utils.findRequiredViewAsType(source, R.id.rg_health_type, "field 'rgHealthType'", LineFeedRadioGroup.class);
    target.rgEmphasisType = Utils.findRequiredViewAsType(source, R.id.rg_emphasis_type, "field 'rgEmphasisType'", LineFeedRadioGroup.class);
    target.rgRiskAreaType = Utils.findRequiredViewAsType(source, R.id.rg_risk_area_type, "field 'rgRiskAreaType'", LineFeedRadioGroup.class);
    target.etOtherCondition = Utils.findRequiredViewAsType(source, R.id.et_other_condition, "field 'etOtherCondition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFilePerfectActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvArea = null;
    target.tvReturnTime = null;
    target.rgCallerType = null;
    target.et_transfer_shift = null;
    target.etDetailedAddress = null;
    target.rgHealthType = null;
    target.rgEmphasisType = null;
    target.rgRiskAreaType = null;
    target.etOtherCondition = null;
    target.btnSubmit = null;

    // Listeners are removed after the activity fields are cleared; the stored view references make
    // that possible even though those fields are already null.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    baseRightBtnView.setOnClickListener(null);
    baseRightBtnView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvReturnTimeView.setOnClickListener(null);
    tvReturnTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
