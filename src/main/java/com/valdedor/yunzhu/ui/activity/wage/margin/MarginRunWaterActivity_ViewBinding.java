/*
 * Links MarginRunWaterActivity's annotated fields to views found by id in the given root view, and
 * sends clicks on the back image and the right-hand icon to onViewClicked. Each lookup fails at
 * construction if the view is missing or has another type. unbind() clears every field and both
 * click listeners, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.wage.margin;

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

public class MarginRunWaterActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind() so that a repeat call can be detected.
   */
  private MarginRunWaterActivity target;

  /**
   * Held only so unbind() can detach the click listener from this view.
   */
  private View baseBackImgView;

  private View imgBaseRightSearchView;

  public MarginRunWaterActivity_ViewBinding(final MarginRunWaterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = (ImageView)Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a click arriving too soon after
    // another, before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = (TextView)Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Bound by id img_base_right_add, the same id that onViewClicked matches to open search.
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightSearch' and method 'onViewClicked'");
    target.imgBaseRightSearch = (ImageView)Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightSearch'", ImageView.class);
    imgBaseRightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields have no click handler, so each one is looked up and cast in a single
    // step.
    target.ll_project_name = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_project_name, "field 'll_project_name'", LinearLayout.class);
    target.tvProjectName = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvRemainingAmount = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'tvRemainingAmount'", TextView.class);
    target.tvPayTotal = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvReturnNum = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.mSwipeRefreshLayout = (SwipeRefreshLayout)Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = (RecyclerView)Utils.findRequiredViewAsType(source, R.id.rv_margin, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarginRunWaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call throws at the null check above.
    this.target = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgBaseRightSearch = null;
    target.ll_project_name = null;
    target.tvProjectName = null;
    target.tvRemainingAmount = null;
    target.tvPayTotal = null;
    target.tvReturnNum = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the references these views hold to the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgBaseRightSearchView.setOnClickListener(null);
    imgBaseRightSearchView = null;
  }
}
