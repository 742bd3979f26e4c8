/*
 * Wires the fragment's @BindView fields and @OnClick handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the fragment. For the four clickable ids
 * it also attaches a DebouncingOnClickListener that forwards to onViewClicked. Those clickable
 * views are kept in fields here so unbind can detach their listeners. unbind nulls every bound
 * field on the fragment and then clears the listeners, and a second call throws.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.valdedor.yunzhu.R;

/**
 * Made once per bind; target is the fragment being filled and becomes null after unbind, which is
 * how a repeated unbind is detected.
 */
public class AccountAnalysisFragment_ViewBinding implements Unbinder {
  private AccountAnalysisFragment target;

  /**
   * References to the four click-wired views, held only so unbind can remove their listeners;
   * ll_month has no fragment field.
   */
  private View viewLlMonth;

  private View viewTvMonth;

  private View viewTvYear;

  private View viewTvTotal;

  public AccountAnalysisFragment_ViewBinding(final AccountAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // source or the view has another type, so a layout without any of these ids cannot be bound.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_balance_num = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tv_balance_num'", TextView.class);
    target.tv_open_num = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tv_open_num'", TextView.class);
    target.tv_not_open_num = Utils.findRequiredViewAsType(source, R.id.tv_not_open_num, "field 'tv_not_open_num'", TextView.class);
    target.tv_arena_num = Utils.findRequiredViewAsType(source, R.id.tv_arena_num, "field 'tv_arena_num'", TextView.class);
    target.tv_exit_num = Utils.findRequiredViewAsType(source, R.id.tv_exit_num, "field 'tv_exit_num'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the same View object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onViewClicked'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    viewTvMonth = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before it is
    // re-enabled, on top of the fragment's own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onViewClicked'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    viewTvYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'onViewClicked'");
    target.tv_total = Utils.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    viewTvTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_come_num = Utils.findRequiredViewAsType(source, R.id.tv_come_num, "field 'tv_come_num'", TextView.class);
    target.tv_out_num = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tv_out_num'", TextView.class);
    target.ll_account_num = Utils.findRequiredViewAsType(source, R.id.ll_account_num, "field 'll_account_num'", LinearLayout.class);
    target.tv_not_come_num = Utils.findRequiredViewAsType(source, R.id.tv_not_come_num, "field 'tv_not_come_num'", TextView.class);
    target.tv_new_add_num = Utils.findRequiredViewAsType(source, R.id.tv_new_add_num, "field 'tv_new_add_num'", TextView.class);
    target.tv_issuing_num = Utils.findRequiredViewAsType(source, R.id.tv_issuing_num, "field 'tv_issuing_num'", TextView.class);
    target.tv_issuing_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_issuing_num_hint, "field 'tv_issuing_num_hint'", TextView.class);
    target.tvSelectMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    target.tv_num_unit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tv_num_unit'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart1'", LineChart.class);
    // ll_month is only a click target; its description names the method alone because no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onViewClicked'");
    viewLlMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAnalysisFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.tv_balance_num = null;
    target.tv_open_num = null;
    target.tv_not_open_num = null;
    target.tv_arena_num = null;
    target.tv_exit_num = null;
    target.tv_month = null;
    target.tv_year = null;
    target.tv_total = null;
    target.tv_come_num = null;
    target.tv_out_num = null;
    target.ll_account_num = null;
    target.tv_not_come_num = null;
    target.tv_new_add_num = null;
    target.tv_issuing_num = null;
    target.tv_issuing_num_hint = null;
    target.tvSelectMonth = null;
    target.tv_num_unit = null;
    target.lineChart1 = null;

    // Listeners are removed so the views no longer hold the fragment through the forwarding
    // listeners, which capture target.
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvTotal.setOnClickListener(null);
    viewTvTotal = null;
    viewLlMonth.setOnClickListener(null);
    viewLlMonth = null;
  }
}
