/*
 * Links the activity's view fields to views in its inflated layout and releases them again. The
 * constructor looks up each id under source with Utils.findRequiredViewAsType, which requires the
 * view to exist and have the given class, and assigns it to the matching field. unbind() sets the
 * same fields to null. The binding keeps a reference to the activity until unbind() is called, and
 * a second call throws because that reference is already cleared.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MigrantWorkersDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null in unbind(), which is how a repeated
   * unbind is detected.
   */
  private MigrantWorkersDetailsActivity target;

  /**
   * source is the root view searched for every id. The quoted string passed with each lookup names
   * the field for the error raised when a view is missing or has the wrong type.
   */
  public MigrantWorkersDetailsActivity_ViewBinding(MigrantWorkersDetailsActivity target,
      View source) {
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
    // Health-section views are bound whatever the health flag is; the activity only changes their
    // visibility.
    target.llHealthCode = Utils.findRequiredViewAsType(source, R.id.ll_health_code, "field 'llHealthCode'", LinearLayout.class);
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
    target.tvWorkExperienceNo = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_no, "field 'tvWorkExperienceNo'", TextView.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_work_experience, "field 'rvWorkExperience'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the fields below can still be cleared after
    // this.target is reset.
    MigrantWorkersDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity stops referencing these
    // views after unbinding.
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
    target.llHealthCode = null;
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
    target.tvWorkExperienceNo = null;
    target.rvWorkExperience = null;
  }
}
