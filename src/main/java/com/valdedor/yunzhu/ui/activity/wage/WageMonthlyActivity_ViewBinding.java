/*
 * Binds WageMonthlyActivity's views from its layout and sends clicks on the back image and the
 * search bar to onViewClicked(View), which switches on the view id. The two clickable views are
 * kept in fields only so unbind() can remove their listeners. The refresh layout and list are
 * looked up as required views, so a layout missing either id fails at binding rather than later in
 * load().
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

public class WageMonthlyActivity_ViewBinding implements Unbinder {
  private WageMonthlyActivity target;

  private View baseBackView;

  private View llSearchView;

  public WageMonthlyActivity_ViewBinding(WageMonthlyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and the exception message
    // for a missing id shows it.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvWageMonthly = Utils.findRequiredViewAsType(source, R.id.rv_wage_monthly, "field 'rvWageMonthly'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WageMonthlyActivity target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.llSearch = null;
    target.rvWageMonthly = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous classes that would otherwise keep calling into
    // the unbound activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
