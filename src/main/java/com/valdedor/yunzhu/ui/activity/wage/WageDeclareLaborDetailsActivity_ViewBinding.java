/*
 * ButterKnife's binder for WageDeclareLaborDetailsActivity. Its constructor finds each bound view
 * in the source view and writes it into the target's fields, and it routes the back, history and
 * amend clicks to onViewClicked through debounced listeners. unbind() reverses this: it nulls the
 * fields and detaches those three listeners. The constructor must run before the activity touches
 * its views, and unbind() may run only once.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageDeclareLaborDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the bindings as already cleared.
   */
  private WageDeclareLaborDetailsActivity target;

  /**
   * The clickable views are kept separately so unbind() can remove their listeners after the
   * target's fields are nulled.
   */
  private View baseBackView;

  private View baseRightView;

  private View btnAmendView;

  public WageDeclareLaborDetailsActivity_ViewBinding(final WageDeclareLaborDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the quoted field and method text in the error message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // cannot, for example, send two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding need only a lookup and a type check, so they go straight into
    // the target field.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeclareMonth = Utils.findRequiredViewAsType(source, R.id.tv_declare_month, "field 'tvDeclareMonth'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvShouldSend = Utils.findRequiredViewAsType(source, R.id.tv_should_send, "field 'tvShouldSend'", TextView.class);
    target.tvRealHair = Utils.findRequiredViewAsType(source, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    target.tvDeclareState = Utils.findRequiredViewAsType(source, R.id.tv_declare_state, "field 'tvDeclareState'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.rvWageDeclareDetails = Utils.findRequiredViewAsType(source, R.id.rv_wage_declare_details, "field 'rvWageDeclareDetails'", RecyclerView.class);
    // The amend button is cast to Button to match the declared field type, and a different widget
    // under this id fails the cast check.
    view = Utils.findRequiredView(source, R.id.btn_amend_declare, "field 'btnAmendDeclare' and method 'onViewClicked'");
    target.btnAmendDeclare = Utils.castView(view, R.id.btn_amend_declare, "field 'btnAmendDeclare'", Button.class);
    btnAmendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
    target.llRealHair = Utils.findRequiredViewAsType(source, R.id.ll_real_hair, "field 'llRealHair'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call has already set target to
   * null.
   */
  @Override
  public void unbind() {
    WageDeclareLaborDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is caught at the
    // check above.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvDeclareMonth = null;
    target.tvProjectName = null;
    target.tvPeopleNum = null;
    target.tvShouldSend = null;
    target.tvRealHair = null;
    target.tvDeclareState = null;
    target.llDetails = null;
    target.rvWageDeclareDetails = null;
    target.btnAmendDeclare = null;
    target.tvAccountTime = null;
    target.llRealHair = null;

    // Detaching the listeners stops the views from calling onViewClicked on an activity whose
    // fields are now null.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
    btnAmendView.setOnClickListener(null);
    btnAmendView = null;
  }
}
