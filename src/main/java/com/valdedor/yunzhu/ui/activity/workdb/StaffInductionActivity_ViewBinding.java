/*
 * Connects the views of an inflated layout to fields of a StaffInductionActivity and sends clicks
 * on twenty of those views to its single onViewClicked method, following the ButterKnife Unbinder
 * contract. The constructor looks up each view by resource id in source, casts it to the widget
 * type the activity field expects and assigns it. For clickable views it also keeps the View in a
 * private field and attaches a DebouncingOnClickListener. unbind() undoes all of this: it nulls
 * the activity's fields, detaches every listener and drops the kept views. The binding must be
 * built after the layout holding these ids is in place, and unbind may run only once.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

/**
 * Holds the bound activity and one View reference per click target, so that unbind can later reach
 * both the activity's fields and the listeners it installed.
 */
public class StaffInductionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StaffInductionActivity target;

  /**
   * Each of the twenty View fields that follow is kept only so unbind can call
   * setOnClickListener(null) on it. Some of them, such as the back image and the two selection
   * containers, have no matching activity field at all.
   */
  private View projectNameView;

  private View unitNameView;

  private View teamNameView;

  private View workTypeView;

  private View managerialPositionView;

  private View addMemberView;

  private View submitDeclareView;

  private View submitHealthView;

  private View addBackInfoView;

  private View selectBankView;

  private View bankScanView;

  private View cultureLevelTypeView;

  private View maritalTypeView;

  private View headPortraitView;

  private View backImgView;

  private View workerSelectView;

  private View manageSelectView;

  private View photoExampleView;

  private View wageTypeView;

  private View anewLoadView;

  /**
   * Runs once per binding. Any id missing from source makes the lookup throw at once, so a layout
   * change that removes one of these views fails here rather than later in the activity.
   */
  public StaffInductionActivity_ViewBinding(final StaffInductionActivity target, View source) {
    this.target = target;

    // A single local is reused for every clickable view. Each block reassigns it before use, so
    // the listener and the stored field always refer to the view just looked up.
    View view;
    // The description string names the activity field and method. It only feeds the exception
    // message when the id cannot be found in source.
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    // Checks that the found view is a TextView before assigning it. A layout that declares a
    // different widget type for this id fails here with the same field description.
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    // The debouncing listener collapses rapid repeated taps before calling doClick. Every
    // clickable view forwards to the same onViewClicked(v), so the activity must tell sources
    // apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_name, "field 'tv_unit_name' and method 'onViewClicked'");
    target.tv_unit_name = Utils.castView(view, R.id.tv_unit_name, "field 'tv_unit_name'", TextView.class);
    unitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both selection images are bound as plain ImageViews with no listener. Taps for the worker
    // and manager choice arrive through the ll_worker_select and ll_manage_select containers bound
    // near the end of this constructor.
    target.rb_worker = Utils.findRequiredViewAsType(source, R.id.img_worker_select, "field 'rb_worker'", ImageView.class);
    target.rb_manage = Utils.findRequiredViewAsType(source, R.id.img_manage_select, "field 'rb_manage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_name, "field 'tvTeamName' and method 'onViewClicked'");
    target.tvTeamName = Utils.castView(view, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    teamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onViewClicked'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    workTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field reference use findRequiredViewAsType, which combines the lookup
    // and the type check in one call and keeps no View for unbind.
    target.ll_managerial = Utils.findRequiredViewAsType(source, R.id.ll_managerial, "field 'll_managerial'", LinearLayout.class);
    target.ll_health = Utils.findRequiredViewAsType(source, R.id.ll_health, "field 'll_health'", LinearLayout.class);
    // The two RadioGroups are bound as whole groups. The contract and team choices further down
    // are bound instead as separate true and false RadioButtons inside their own layouts.
    target.rg_new_person = Utils.findRequiredViewAsType(source, R.id.rg_new_person, "field 'rg_new_person'", RadioGroup.class);
    target.rg_reside = Utils.findRequiredViewAsType(source, R.id.rg_reside, "field 'rg_reside'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_managerial_position, "field 'tv_managerial_position' and method 'onViewClicked'");
    target.tv_managerial_position = Utils.castView(view, R.id.tv_managerial_position, "field 'tv_managerial_position'", TextView.class);
    managerialPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hint text sits beside the clickable add-member layout bound next. Only the layout
    // receives clicks; this TextView is kept as a field only.
    target.tvAddHint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'tvAddHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_member, "field 'llAddMember' and method 'onViewClicked'");
    target.llAddMember = Utils.castView(view, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both submit actions are declared as TextView rather than Button. Their click handling still
    // goes through the common onViewClicked like every other target.
    view = Utils.findRequiredView(source, R.id.btn_submit_declare, "field 'btnSubmitDeclare' and method 'onViewClicked'");
    target.btnSubmitDeclare = Utils.castView(view, R.id.btn_submit_declare, "field 'btnSubmitDeclare'", TextView.class);
    submitDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_health, "field 'btnSubmitHealth' and method 'onViewClicked'");
    target.btnSubmitHealth = Utils.castView(view, R.id.btn_submit_health, "field 'btnSubmitHealth'", TextView.class);
    submitHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of field-only bindings covers the phone and bank-card inputs, the result and error
    // layouts, and the issuing authority and date texts. None of these views is clickable through
    // this binding.
    target.llStaffBottom = Utils.findRequiredViewAsType(source, R.id.ll_staff_bottom, "field 'llStaffBottom'", LinearLayout.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.llAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_add_bottom, "field 'llAddBottom'", LinearLayout.class);
    target.llSucceedInfo = Utils.findRequiredViewAsType(source, R.id.ll_succeed_info, "field 'llSucceedInfo'", LinearLayout.class);
    target.llErrorCardNum = Utils.findRequiredViewAsType(source, R.id.ll_error_card_num, "field 'llErrorCardNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_back_info, "field 'llAddBackInfo' and method 'onViewClicked'");
    target.llAddBackInfo = Utils.castView(view, R.id.ll_add_back_info, "field 'llAddBackInfo'", LinearLayout.class);
    addBackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.tv_issuing_authority, "field 'tvIssuingAuthority'", TextView.class);
    target.tvSignDate = Utils.findRequiredViewAsType(source, R.id.tv_sign_date, "field 'tvSignDate'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.llInfoBack = Utils.findRequiredViewAsType(source, R.id.ll_info_back, "field 'llInfoBack'", LinearLayout.class);
    // The bank selector TextView is clickable. The EditText for the opening bank bound just after
    // it has no listener of its own.
    view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tv_select_bank' and method 'onViewClicked'");
    target.tv_select_bank = Utils.castView(view, R.id.tv_select_bank, "field 'tv_select_bank'", TextView.class);
    selectBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    target.etNowAddress = Utils.findRequiredViewAsType(source, R.id.et_now_address, "field 'etNowAddress'", EditText.class);
    // The bank-scan layout is both stored in an activity field and given a listener, so unbind
    // clears it in both places.
    view = Utils.findRequiredView(source, R.id.ll_bank_scan, "field 'llBankScan' and method 'onViewClicked'");
    target.llBankScan = Utils.castView(view, R.id.ll_bank_scan, "field 'llBankScan'", LinearLayout.class);
    bankScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_contract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'll_contract'", LinearLayout.class);
    target.rb_contract_true = Utils.findRequiredViewAsType(source, R.id.rb_contract_true, "field 'rb_contract_true'", RadioButton.class);
    target.rb_contract_false = Utils.findRequiredViewAsType(source, R.id.rb_contract_false, "field 'rb_contract_false'", RadioButton.class);
    target.ll_is_team = Utils.findRequiredViewAsType(source, R.id.ll_is_team, "field 'll_is_team'", LinearLayout.class);
    target.rbTrue = Utils.findRequiredViewAsType(source, R.id.rb_true, "field 'rbTrue'", RadioButton.class);
    target.rbFalse = Utils.findRequiredViewAsType(source, R.id.rb_false, "field 'rbFalse'", RadioButton.class);
    // The day-wage input and the wage-type label are field-only. Clicks for the wage type come
    // from the separate img_wage_type view bound near the end, which has no activity field.
    target.etDayWage = Utils.findRequiredViewAsType(source, R.id.et_day_wage, "field 'etDayWage'", EditText.class);
    target.tv_wage_type = Utils.findRequiredViewAsType(source, R.id.tv_wage_type, "field 'tv_wage_type'", TextView.class);
    // The staff name, gender, nation, age, identity number and site texts are bound without
    // listeners, so tapping them never reaches onViewClicked.
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tvIdentityCardNum = Utils.findRequiredViewAsType(source, R.id.tv_identityCardNum, "field 'tvIdentityCardNum'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    // The culture-level and marital-type views follow the same pattern as the other clickable text
    // fields: cast, store in the activity field, keep the View for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_cultureLevelType, "field 'tv_cultureLevelType' and method 'onViewClicked'");
    target.tv_cultureLevelType = Utils.castView(view, R.id.tv_cultureLevelType, "field 'tv_cultureLevelType'", TextView.class);
    cultureLevelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marital_type, "field 'tv_marital_type' and method 'onViewClicked'");
    target.tv_marital_type = Utils.castView(view, R.id.tv_marital_type, "field 'tv_marital_type'", TextView.class);
    maritalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head portrait is bound as an ImageView field and is also a click target, unlike the two
    // selection images above, which carry no listener.
    view = Utils.findRequiredView(source, R.id.img_head_portrait, "field 'imgHeadPortrait' and method 'onViewClicked'");
    target.imgHeadPortrait = Utils.castView(view, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    headPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMemberInfo = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'llMemberInfo'", LinearLayout.class);
    // From here on, each description names only the method, because these views have no activity
    // field. The stored View is the sole reference the binding keeps to each one.
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_worker_select, "method 'onViewClicked'");
    workerSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manage_select, "method 'onViewClicked'");
    manageSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_example, "method 'onViewClicked'");
    photoExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wage_type, "method 'onViewClicked'");
    wageTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click target bound. After this point all twenty stored View fields are non-null,
    // which unbind relies on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.tv_anew_load, "method 'onViewClicked'");
    anewLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down what the constructor set up. It must be called at most once, and afterwards the
   * activity's bound fields read as null.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the clears below still reach the activity after this.target
    // has been nulled.
    StaffInductionActivity target = this.target;
    // A second call finds target already null and throws instead of failing partway through the
    // listener removals.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views. Any activity code
    // that touches these fields after unbind will get a NullPointerException.
    target.tvProjectName = null;
    target.tv_unit_name = null;
    target.rb_worker = null;
    target.rb_manage = null;
    target.tvTeamName = null;
    target.tvWorkType = null;
    target.ll_managerial = null;
    target.ll_health = null;
    target.rg_new_person = null;
    target.rg_reside = null;
    target.tv_managerial_position = null;
    target.tvAddHint = null;
    target.llAddMember = null;
    target.btnSubmitDeclare = null;
    target.btnSubmitHealth = null;
    target.llStaffBottom = null;
    target.baseTitleTv = null;
    target.etPhoneNum = null;
    target.etBankCard = null;
    target.llAddBottom = null;
    target.llSucceedInfo = null;
    target.llErrorCardNum = null;
    target.llAddBackInfo = null;
    target.tvIssuingAuthority = null;
    target.tvSignDate = null;
    target.tvExpiryDate = null;
    target.llInfoBack = null;
    target.tv_select_bank = null;
    target.etOpeningBank = null;
    target.etNowAddress = null;
    target.llBankScan = null;
    target.ll_contract = null;
    target.rb_contract_true = null;
    target.rb_contract_false = null;
    target.ll_is_team = null;
    target.rbTrue = null;
    target.rbFalse = null;
    target.etDayWage = null;
    target.tv_wage_type = null;
    target.tvStaffName = null;
    target.tvGender = null;
    target.tvNation = null;
    target.tv_age = null;
    target.tvIdentityCardNum = null;
    target.tvSite = null;
    target.tv_cultureLevelType = null;
    target.tv_marital_type = null;
    target.imgHeadPortrait = null;
    target.llMemberInfo = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view. Clearing the listener, then the stored field, removes both
    // links.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    unitNameView.setOnClickListener(null);
    unitNameView = null;
    teamNameView.setOnClickListener(null);
    teamNameView = null;
    workTypeView.setOnClickListener(null);
    workTypeView = null;
    managerialPositionView.setOnClickListener(null);
    managerialPositionView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    submitDeclareView.setOnClickListener(null);
    submitDeclareView = null;
    submitHealthView.setOnClickListener(null);
    submitHealthView = null;
    addBackInfoView.setOnClickListener(null);
    addBackInfoView = null;
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    bankScanView.setOnClickListener(null);
    bankScanView = null;
    cultureLevelTypeView.setOnClickListener(null);
    cultureLevelTypeView = null;
    maritalTypeView.setOnClickListener(null);
    maritalTypeView = null;
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
    // The back image, the two selection containers, the photo example, the wage-type image and the
    // reload text were never assigned to activity fields, so removing their listeners here is the
    // only cleanup they need.
    backImgView.setOnClickListener(null);
    backImgView = null;
    workerSelectView.setOnClickListener(null);
    workerSelectView = null;
    manageSelectView.setOnClickListener(null);
    manageSelectView = null;
    photoExampleView.setOnClickListener(null);
    photoExampleView = null;
    wageTypeView.setOnClickListener(null);
    wageTypeView = null;
    // The last removal mirrors the last binding in the constructor. Any click target added there
    // needs a matching pair of lines here, or its listener will stay attached after unbind.
    anewLoadView.setOnClickListener(null);
    anewLoadView = null;
  }
}
