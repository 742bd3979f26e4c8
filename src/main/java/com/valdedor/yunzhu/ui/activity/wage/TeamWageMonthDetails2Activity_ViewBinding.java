/*
 * Connects the monthly details screen's thirteen views to TeamWageMonthDetails2Activity fields and
 * forwards back-button clicks to its onViewClicked. A lookup throws IllegalStateException when an
 * id is missing or has the wrong class, so a layout mismatch fails during binding. unbind nulls
 * the fields and detaches the single listener, and it may run only once.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamWageMonthDetails2Activity_ViewBinding implements Unbinder {
  private TeamWageMonthDetails2Activity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's field has been
   * nulled.
   */
  private View viewBaseBackImg;

  public TeamWageMonthDetails2Activity_ViewBinding(final TeamWageMonthDetails2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // Debounced, so a rapid second tap that arrives before the first is handled gets dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.imgUpDown = Utils.findRequiredViewAsType(source, R.id.img_up_down, "field 'imgUpDown'", ImageView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", LinearLayout.class);
    // The divider field is a plain View, so it is only looked up and never cast.
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamWageMonthDetails2Activity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgUpDown = null;
    target.baseTitlebar = null;
    target.baseDivider = null;
    target.tvProjectName = null;
    target.tvTeamName = null;
    target.tvPeopleNum = null;
    target.tvShouldSendNum = null;
    target.tvRealHair = null;
    target.tvUnpaidAmount = null;
    target.rvTeamWage = null;
    target.tvEndTime = null;

    // Removing the listener releases the anonymous class that captures the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
