/*
 * Connects a HealthRecordDetailsActivity to the views of its inflated layout. The constructor
 * looks up each required id under the source view, checks its type and stores it in the matching
 * activity field. Six of those views also get a click listener that forwards to the activity's
 * onViewClicked, and those views are kept in this object's own fields so that unbind can later
 * detach their listeners. Construction must come after the layout exists under source. Unbind may
 * run only once, and afterwards every activity view field it touches is null.
 */
package com.valdedor.yunzhu.ui.activity.health;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.LineFeedRadioGroup;

public class HealthRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, so a non-null value also marks the bindings as still
   * live.
   */
  private HealthRecordDetailsActivity target;

  /**
   * Kept only so unbind can remove the back image's click listener; the other five View fields
   * below serve the same purpose for their views.
   */
  private View baseBackView;

  private View baseRightView;

  private View completeView;

  private View returnTimeView;

  private View areaView;

  private View submitView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the Utils calls
   * throw, with the quoted text naming the field in the error. A layout change therefore fails
   * here at construction instead of leaving a null field to be found later.
   */
  public HealthRecordDetailsActivity_ViewBinding(final HealthRecordDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the activity field and
    // remembered for listener removal.
    View view;
    // Clickable views use findRequiredView followed by a separate castView, because the uncast
    // View is what gets stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled after the
    // previous one, so a rapid double tap reaches onViewClicked once. The activity tells the six
    // views apart by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // The right-hand title bar control is checked as a TextView, not a Button, and shares the same
    // onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    // lineOne is stored as a plain View, so no type check is made on it.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvEpidemicName = Utils.findRequiredViewAsType(source, R.id.tv_epidemic_name, "field 'tvEpidemicName'", TextView.class);
    target.tvEpidemicPhone = Utils.findRequiredViewAsType(source, R.id.tv_epidemic_phone, "field 'tvEpidemicPhone'", TextView.class);
    target.tvNucleateNo = Utils.findRequiredViewAsType(source, R.id.tv_nucleate_no, "field 'tvNucleateNo'", TextView.class);
    target.tvNucleateTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_nucleate_time_hint, "field 'tvNucleateTimeHint'", TextView.class);
    target.tvNucleateTime = Utils.findRequiredViewAsType(source, R.id.tv_nucleate_time, "field 'tvNucleateTime'", TextView.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    target.tvNucleateStatus = Utils.findRequiredViewAsType(source, R.id.tv_nucleate_status, "field 'tvNucleateStatus'", TextView.class);
    target.tvComeNucleateTime = Utils.findRequiredViewAsType(source, R.id.tv_come_nucleate_time, "field 'tvComeNucleateTime'", TextView.class);
    target.llNucleateInfo = Utils.findRequiredViewAsType(source, R.id.ll_nucleate_info, "field 'llNucleateInfo'", LinearLayout.class);
    target.tvHealthNo = Utils.findRequiredViewAsType(source, R.id.tv_health_no, "field 'tvHealthNo'", TextView.class);
    target.imgCodeType = Utils.findRequiredViewAsType(source, R.id.img_code_type, "field 'imgCodeType'", ImageView.class);
    target.tvVaccine = Utils.findRequiredViewAsType(source, R.id.tv_vaccine, "field 'tvVaccine'", TextView.class);
    target.llHealth = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'llHealth'", LinearLayout.class);
    // tvComplete, tvReturnTime and tvArea are text views that act as tappable fields, each
    // forwarding to onViewClicked like the title bar controls.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime' and method 'onViewClicked'");
    target.tvReturnTime = Utils.castView(view, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    returnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rgCallerType is checked as a standard RadioGroup, while the five group fields that follow
    // must be LineFeedRadioGroup instances. A layout using the plain class for those ids would
    // fail the cast here.
    target.rgCallerType = Utils.findRequiredViewAsType(source, R.id.rg_caller_type, "field 'rgCallerType'", RadioGroup.class);
    target.et_transfer_shift = Utils.findRequiredViewAsType(source, R.id.et_transfer_shift, "field 'et_transfer_shift'", EditText.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.rgHealthType = Utils.findRequiredViewAsType(source, R.id.rg_health_type, "field 'rgHealthType'", LineFeedRadioGroup.class);
    target.rg_living_type = Utils.findRequiredViewAsType(source, R.id.rg_living_type, "field 'rg_living_type'", LineFeedRadioGroup.class);
    target.rg_new_worker = Utils.findRequiredViewAsType(source, R.id.rg_new_worker, "field 'rg_new_worker'", LineFeedRadioGroup.class);
    target.rgEmphasisType = Utils.findRequiredViewAsType(source, R.id.rg_emphasis_type, "field 'rgEmphasisType'", LineFeedRadioGroup.class);
    target.rgRiskAreaType = Utils.findRequiredViewAsType(source, R.id.rg_risk_area_type, "field 'rgRiskAreaType'", LineFeedRadioGroup.class);
    target.etOtherCondition = Utils.findRequiredViewAsType(source, R.id.et_other_condition, "field 'etOtherCondition'", EditText.class);
    target.llHealthInfo = Utils.findRequiredViewAsType(source, R.id.ll_health_info, "field 'llHealthInfo'", LinearLayout.class);
    // The submit button is the last clickable view; all other views in this constructor only get
    // field assignments.
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(view, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", Button.class);
    submitView = view;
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
    // Copying target to a local before clearing the field lets the method keep nulling the
    // activity's views after this binding is already marked cleared.
    HealthRecordDetailsActivity target = this.target;
    // A second call finds target null and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views, so they are not
    // held through the activity.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvName = null;
    target.tvGender = null;
    target.tvCardNum = null;
    target.tvPhoneNum = null;
    target.tvWorkType = null;
    target.tvCreateDate = null;
    target.tvOutTime = null;
    target.llPersonInfo = null;
    target.imgHeadPortrait = null;
    target.lineOne = null;
    target.tvProjectName = null;
    target.tvEpidemicName = null;
    target.tvEpidemicPhone = null;
    target.tvNucleateNo = null;
    target.tvNucleateTimeHint = null;
    target.tvNucleateTime = null;
    target.tvTimeUnit = null;
    target.tvNucleateStatus = null;
    target.tvComeNucleateTime = null;
    target.llNucleateInfo = null;
    target.tvHealthNo = null;
    target.imgCodeType = null;
    target.tvVaccine = null;
    target.llHealth = null;
    target.tvComplete = null;
    target.tvReturnTime = null;
    target.tvArea = null;
    target.rgCallerType = null;
    target.et_transfer_shift = null;
    target.etDetailedAddress = null;
    target.rgHealthType = null;
    target.rg_living_type = null;
    target.rg_new_worker = null;
    target.rgEmphasisType = null;
    target.rgRiskAreaType = null;
    target.etOtherCondition = null;
    target.llHealthInfo = null;
    target.btnSubmitDeclare = null;
    target.llStaffBottom = null;

    // Listeners are removed through the remembered views because the activity fields were just
    // nulled. Each anonymous listener captured the activity, so one left attached would keep the
    // activity reachable from its view.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    returnTimeView.setOnClickListener(null);
    returnTimeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
