/*
 * Wires the labor details screen's views into TeamWageLaborDetailsActivity fields and sends clicks
 * on four of them to its onViewClicked. The constructor looks up each view in the given root and
 * casts it to the field's declared type. It keeps the clickable views in private fields so unbind
 * can later detach their listeners. After unbind has run, the activity fields are null and this
 * binder cannot be used again.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamWageLaborDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private TeamWageLaborDetailsActivity target;

  /**
   * These four fields hold the same objects as the activity's clickable fields. They are kept here
   * so unbind can still clear the listeners after it has nulled the activity's references.
   */
  private View viewBaseBackImg;

  private View viewTvRealAffirm;

  private View viewTvAffirm;

  private View viewBtnSaveWage;

  public TeamWageLaborDetailsActivity_ViewBinding(final TeamWageLaborDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent from the layout. A missing view therefore fails at bind time instead of surfacing
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled. It then passes the view to the activity, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. A view of the wrong class
    // also throws an IllegalStateException here.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvShouldSend = Utils.findRequiredViewAsType(source, R.id.tv_should_send, "field 'tvShouldSend'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
    target.llRealHair = Utils.findRequiredViewAsType(source, R.id.ll_real_hair, "field 'llRealHair'", LinearLayout.class);
    target.etInputRealNum = Utils.findRequiredViewAsType(source, R.id.et_input_real_num, "field 'etInputRealNum'", EditText.class);
    // The other three clickable views follow the same pattern, and all of them share the
    // activity's single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_real_affirm, "field 'tvRealAffirm' and method 'onViewClicked'");
    target.tvRealAffirm = Utils.castView(view, R.id.tv_real_affirm, "field 'tvRealAffirm'", TextView.class);
    viewTvRealAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputNum = Utils.findRequiredViewAsType(source, R.id.et_input_num, "field 'etInputNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    viewTvAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_wage, "field 'btnSaveWage' and method 'onViewClicked'");
    target.btnSaveWage = Utils.castView(view, R.id.btn_save_wage, "field 'btnSaveWage'", Button.class);
    viewBtnSaveWage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeclareState = Utils.findRequiredViewAsType(source, R.id.tv_declare_state, "field 'tvDeclareState'", TextView.class);
    target.llInputLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'llInputLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamWageLaborDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if a step below throws.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.cl = null;
    target.tvTeamName = null;
    target.tvPeopleNum = null;
    target.tvShouldSend = null;
    target.tvRealHair = null;
    target.llDetails = null;
    target.appBarLayout = null;
    target.rvTeamWage = null;
    target.llRealHair = null;
    target.etInputRealNum = null;
    target.tvRealAffirm = null;
    target.etInputNum = null;
    target.tvAffirm = null;
    target.btnSaveWage = null;
    target.tvDeclareState = null;
    target.llInputLayout = null;

    // Listeners are removed through the stored views because the activity fields were just nulled.
    // This releases the anonymous listeners, each of which captures the activity.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvRealAffirm.setOnClickListener(null);
    viewTvRealAffirm = null;
    viewTvAffirm.setOnClickListener(null);
    viewTvAffirm = null;
    viewBtnSaveWage.setOnClickListener(null);
    viewBtnSaveWage = null;
  }
}
