/*
 * Butter Knife binding for AccountMemberWageMsgActivity. The constructor looks up each bound view
 * in the given source, failing when one is missing or of the wrong type, and wires the back image
 * to onViewClicked. unbind clears those fields and the click listener and may run only once.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AccountMemberWageMsgActivity_ViewBinding implements Unbinder {
  private AccountMemberWageMsgActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View clickView;

  public AccountMemberWageMsgActivity_ViewBinding(AccountMemberWageMsgActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    clickView = view;
    // The debouncing listener drops a click that follows another too closely and passes the rest
    // to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
            }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.llManHour = Utils.findRequiredViewAsType(source, R.id.ll_man_hour, "field 'llManHour'", LinearLayout.class);
    target.llDayWage = Utils.findRequiredViewAsType(source, R.id.ll_day_wage, "field 'llDayWage'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.rvMemberWage = Utils.findRequiredViewAsType(source, R.id.rv_member_wage, "field 'rvMemberWage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountMemberWageMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.llManHour = null;
    target.llDayWage = null;
    target.llPhone = null;
    target.rvMemberWage = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
