/*
 * Binds the team wage audit details screen's header texts, amount rows and worker list into its
 * activity fields, and sends back-image clicks to onViewClicked through a debouncing listener.
 * Only the back image gets a listener, so it alone is kept in a separate field for unbind. unbind
 * nulls every bound field, then detaches that listener; a second unbind throws.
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

public class TeamWageAuditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null marks the binding as released.
   */
  private TeamWageAuditDetailsActivity target;

  /**
   * Kept apart from target.baseBackImg because that field is nulled before the listener is
   * removed.
   */
  private View viewBaseBackImg;

  public TeamWageAuditDetailsActivity_ViewBinding(final TeamWageAuditDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so that the same object can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Each lookup throws if the id is missing from source or the view has another type. The
    // activity's remark footer views are not bound here, because they come from a layout it
    // inflates itself.
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvShouldSend = Utils.findRequiredViewAsType(source, R.id.tv_should_send, "field 'tvShouldSend'", TextView.class);
    target.tvDeclareState = Utils.findRequiredViewAsType(source, R.id.tv_declare_state, "field 'tvDeclareState'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.llRealHair = Utils.findRequiredViewAsType(source, R.id.ll_real_hair, "field 'llRealHair'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamWageAuditDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvTeamName = null;
    target.tvPeopleNum = null;
    target.tvShouldSend = null;
    target.tvDeclareState = null;
    target.tvRealHair = null;
    target.llRealHair = null;
    target.llDetails = null;
    target.rvTeamWage = null;

    // Detaching the listener drops its hold on the old activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
