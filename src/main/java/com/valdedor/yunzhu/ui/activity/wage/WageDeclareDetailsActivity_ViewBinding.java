/*
 * Connects WageDeclareDetailsActivity to its layout views through the ButterKnife library. The
 * constructor looks up every bound id under the source view, stores the typed views on the
 * activity, and attaches listeners that call onViewClicked. Listeners go on the back image, the
 * right-hand title button and the amend button. The three clickable views are kept in private
 * fields so that unbind can detach their listeners. unbind may run only once: it nulls the
 * activity's view fields and removes the listeners.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageDeclareDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value means the binding has already been released.
   */
  private WageDeclareDetailsActivity target;

  private View viewBaseBackImg;

  private View viewBaseRightBtn;

  private View viewBtnAmendDeclare;

  public WageDeclareDetailsActivity_ViewBinding(final WageDeclareDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The listener is debounced, so repeat taps before it re-enables on the main thread produce
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    viewBaseRightBtn = view;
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
    target.tvDeclareState = Utils.findRequiredViewAsType(source, R.id.tv_declare_state, "field 'tvDeclareState'", TextView.class);
    target.rvWageDeclareDetails = Utils.findRequiredViewAsType(source, R.id.rv_wage_declare_details, "field 'rvWageDeclareDetails'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.llDeclareBottom = Utils.findRequiredViewAsType(source, R.id.ll_declare_bottom, "field 'llDeclareBottom'", LinearLayout.class);
    // This button has only a click binding and no field on the activity. viewBtnAmendDeclare is
    // therefore the only reference that lets unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_amend_declare, "method 'onViewClicked'");
    viewBtnAmendDeclare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WageDeclareDetailsActivity target = this.target;
    // Makes a second unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first. Then the listeners, each of which captures the
    // activity, are removed from the saved views.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.tvDeclareMonth = null;
    target.tvProjectName = null;
    target.tvPeopleNum = null;
    target.tvShouldSend = null;
    target.tvDeclareState = null;
    target.rvWageDeclareDetails = null;
    target.swipeLayout = null;
    target.llDeclareBottom = null;

    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBaseRightBtn.setOnClickListener(null);
    viewBaseRightBtn = null;
    viewBtnAmendDeclare.setOnClickListener(null);
    viewBtnAmendDeclare = null;
  }
}
