/*
 * Binds DepartmentAnalysisFragment's views to its fields and wires the two filter tabs to
 * onViewClicked. The constructor looks each view up by id in the inflated layout. The two tab
 * views are also kept in fields so that unbind can detach their click listeners. unbind then nulls
 * every bound field and the stored tab views.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class DepartmentAnalysisFragment_ViewBinding implements Unbinder {
  private DepartmentAnalysisFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View allClickView;

  private View constructionClickView;

  public DepartmentAnalysisFragment_ViewBinding(final DepartmentAnalysisFragment target,
      View source) {
    this.target = target;

    View all;
    // findRequiredView followed by castView is used because this view serves both as the tvAll
    // field and as a click source. Either step fails with the quoted description if the id is
    // missing or the view has another type.
    all = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(all, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = all;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap calls onViewClicked, and so
    // loadDepartmentData, only once.
    all.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    View construction;
    construction = Utils.findRequiredView(source, R.id.tv_construction, "field 'tvConstruction' and method 'onViewClicked'");
    target.tvConstruction = Utils.castView(construction, R.id.tv_construction, "field 'tvConstruction'", TextView.class);
    constructionClickView = construction;
    // Same wiring as the tvAll tab; onViewClicked tells the two tabs apart by view id.
    construction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The remaining views need no listener, so each is looked up and cast in one call that fails
    // on a missing id or a wrong type.
    target.tvSpecialBalance = Utils.findRequiredViewAsType(source, R.id.tv_special_balance, "field 'tvSpecialBalance'", TextView.class);
    target.tvProjectAllNum = Utils.findRequiredViewAsType(source, R.id.tv_project_all_num, "field 'tvProjectAllNum'", TextView.class);
    target.tvTeamAllNum = Utils.findRequiredViewAsType(source, R.id.tv_team_all_num, "field 'tvTeamAllNum'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    target.tv_ykzh_num = Utils.findRequiredViewAsType(source, R.id.tv_ykzh_num, "field 'tv_ykzh_num'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.tv_ffrs_num = Utils.findRequiredViewAsType(source, R.id.tv_ffrs_num, "field 'tv_ffrs_num'", TextView.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    target.tvShouldSendUnit = Utils.findRequiredViewAsType(source, R.id.tv_should_send_unit, "field 'tvShouldSendUnit'", TextView.class);
    target.tvRealHairUnit = Utils.findRequiredViewAsType(source, R.id.tv_real_hair_unit, "field 'tvRealHairUnit'", TextView.class);
    target.tvUnpaidAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount_unit, "field 'tvUnpaidAmountUnit'", TextView.class);
    target.tvSpecialBalanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_special_balance_unit, "field 'tvSpecialBalanceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentAnalysisFragment target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the destroyed view hierarchy.
    target.tvAll = null;
    target.tvConstruction = null;
    target.tvSpecialBalance = null;
    target.tvProjectAllNum = null;
    target.tvTeamAllNum = null;
    target.tvPeopleNum = null;
    target.tvShouldSendNum = null;
    target.tv_ykzh_num = null;
    target.tvRealHair = null;
    target.tv_ffrs_num = null;
    target.tvUnpaidAmount = null;
    target.rvDepartment = null;
    target.tvShouldSendUnit = null;
    target.tvRealHairUnit = null;
    target.tvUnpaidAmountUnit = null;
    target.tvSpecialBalanceUnit = null;

    // Both listeners capture target, so they are removed from their views before the view
    // references are dropped.
    allClickView.setOnClickListener(null);
    allClickView = null;
    constructionClickView.setOnClickListener(null);
    constructionClickView = null;
  }
}
