/*
 * Binds WageMonthlyDetails2Activity's header, amount and team-list views from its layout. Clicks
 * on the back image go to the activity's parameterless onViewClicked(), which finishes it. The
 * back image is the only clickable view, so it is the one view stored here for unbind() to detach.
 * unbind() clears all bound fields and throws IllegalStateException if the binding was already
 * cleared.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageMonthlyDetails2Activity_ViewBinding implements Unbinder {
  private WageMonthlyDetails2Activity target;

  private View baseBackView;

  public WageMonthlyDetails2Activity_ViewBinding(WageMonthlyDetails2Activity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup throws when the id is missing from the layout, naming the field in the message,
    // so the layout must contain all eleven ids.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This call passes no view because the activity's onViewClicked() takes no parameter;
        // adding one there means changing this call too.
        target.onViewClicked();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStockDater = Utils.findRequiredViewAsType(source, R.id.tv_stockDater, "field 'tvStockDater'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvWageStatus = Utils.findRequiredViewAsType(source, R.id.tv_wage_status, "field 'tvWageStatus'", TextView.class);
    target.tvShouldSendNum = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.tvUnpaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WageMonthlyDetails2Activity target = this.target;
    // target serves as the bound flag, so a second unbind() fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvProjectName = null;
    target.tvOrderNum = null;
    target.tvStockDater = null;
    target.tvPeopleNum = null;
    target.tvWageStatus = null;
    target.tvShouldSendNum = null;
    target.tvRealHair = null;
    target.tvUnpaidAmount = null;
    target.rvTeam = null;

    // Removing the listener drops the anonymous class that would otherwise still call
    // onViewClicked() on the unbound activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
