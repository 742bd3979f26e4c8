/*
 * Connects WageMonthlySearchActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields and routes taps on the cancel text to onViewClicked;
 * unbind clears those fields and the listener.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageMonthlySearchActivity_ViewBinding implements Unbinder {
  private WageMonthlySearchActivity target;

  private View cancelView;

  public WageMonthlySearchActivity_ViewBinding(final WageMonthlySearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.etHeaderSearch = Utils.findRequiredViewAsType(source, R.id.et_header_search, "field 'etHeaderSearch'", EditText.class);
    // Looked up once and used both for the tvCancel field and for the click binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // Clicks are debounced, so a quick double tap on cancel reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.rvWageMonthlySearch = Utils.findRequiredViewAsType(source, R.id.rv_wage_monthly_search, "field 'rvWageMonthlySearch'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WageMonthlySearchActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHeaderSearch = null;
    target.tvCancel = null;
    target.rvWageMonthlySearch = null;
    target.mSwipeRefreshLayout = null;

    // cancelView is kept so that its listener, which holds the activity, can be removed.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
