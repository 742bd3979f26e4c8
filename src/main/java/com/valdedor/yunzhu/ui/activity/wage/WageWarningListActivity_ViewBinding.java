/*
 * Binds the WageWarningListActivity views to its fields and routes clicks on the search image, the
 * month row and the back image to its single onViewClicked(View). Each required lookup fails with
 * an exception naming the field if the id is missing or has another type. unbind nulls every
 * field, removes the three click listeners and throws if called twice.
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

public class WageWarningListActivity_ViewBinding implements Unbinder {
  private WageWarningListActivity activity;

  /**
   * The three clicked views are held here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View imgRightAddView;

  private View llMonthView;

  private View baseBackView;

  public WageWarningListActivity_ViewBinding(WageWarningListActivity activity, View view) {
    this.activity = activity;

    activity.base_title_tv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'base_title_tv'", TextView.class);
    // One lookup feeds both the img_base_right_add field and its click listener.
    View view2 = Utils.findRequiredView(view, R.id.img_base_right_add, "field 'img_base_right_add' and method 'onViewClicked'");
    activity.img_base_right_add = Utils.castView(view2, R.id.img_base_right_add, "field 'img_base_right_add'", ImageView.class);
    imgRightAddView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can tell the buttons apart by id.
        activity.onViewClicked(clickedView);
      }
    });
    activity.tv_hint_name = Utils.findRequiredViewAsType(view, R.id.tv_hint_name, "field 'tv_hint_name'", TextView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // view2 is reused for each clickable view; its previous value is already stored in
    // imgRightAddView.
    view2 = Utils.findRequiredView(view, R.id.ll_month, "field 'll_month' and method 'onViewClicked'");
    activity.ll_month = Utils.castView(view2, R.id.ll_month, "field 'll_month'", LinearLayout.class);
    llMonthView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tv_select_month = Utils.findRequiredViewAsType(view, R.id.tv_select_month, "field 'tv_select_month'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_member, "field 'mRecyclerView'", RecyclerView.class);
    // The back image has no field on the activity, only the click binding, so it is looked up
    // without a cast.
    view2 = Utils.findRequiredView(view, R.id.base_back_img, "method 'onViewClicked'");
    baseBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WageWarningListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a second unbind throw.
    this.activity = null;

    activity.base_title_tv = null;
    activity.img_base_right_add = null;
    activity.tv_hint_name = null;
    activity.mSwipeRefreshLayout = null;
    activity.ll_month = null;
    activity.tv_select_month = null;
    activity.mRecyclerView = null;

    imgRightAddView.setOnClickListener(null);
    imgRightAddView = null;
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
