/*
 * Connects the fragment's fields and click handler to views in its inflated layout, and undoes
 * that connection. The constructor looks up each required view by id, casts it, and stores it on
 * the target. It also gives four views a debouncing listener that forwards to onViewClicked.
 * unbind nulls every field, detaches the listeners, and may run only once per binding.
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

public class WageAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null means the bindings are already cleared.
   */
  private WageAnalysisFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View monthView;

  private View totalView;

  private View yearView;

  private View monthPickerView;

  public WageAnalysisFragment_ViewBinding(final WageAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the quoted description
    // names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onViewClicked'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    monthView = view;
    // The debouncing listener suppresses a rapid second click, so a double tap does not fire two
    // totals requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onViewClicked'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tv_total' and method 'onViewClicked'");
    target.tv_total = Utils.castView(view, R.id.tv_total, "field 'tv_total'", TextView.class);
    totalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_should_send_num = Utils.findRequiredViewAsType(source, R.id.tv_should_send_num, "field 'tv_should_send_num'", TextView.class);
    target.tv_real_num = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tv_real_num'", TextView.class);
    target.tv_issuing_num = Utils.findRequiredViewAsType(source, R.id.tv_issuing_num, "field 'tv_issuing_num'", TextView.class);
    target.tv_issuing_hint = Utils.findRequiredViewAsType(source, R.id.tv_issuing_hint, "field 'tv_issuing_hint'", TextView.class);
    target.ll_wage_bpttom = Utils.findRequiredViewAsType(source, R.id.ll_wage_bpttom, "field 'll_wage_bpttom'", LinearLayout.class);
    target.tv_issuing_num2 = Utils.findRequiredViewAsType(source, R.id.tv_issuing_num2, "field 'tv_issuing_num2'", TextView.class);
    target.tvSelectMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart1'", LineChart.class);
    // ll_month has a click handler but no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onViewClicked'");
    monthPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WageAnalysisFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.tv_month = null;
    target.tv_year = null;
    target.tv_total = null;
    target.tv_should_send_num = null;
    target.tv_real_num = null;
    target.tv_issuing_num = null;
    target.tv_issuing_hint = null;
    target.ll_wage_bpttom = null;
    target.tv_issuing_num2 = null;
    target.tvSelectMonth = null;
    target.lineChart1 = null;

    // Removing the listeners drops the views' references to the fragment via target.
    monthView.setOnClickListener(null);
    monthView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    totalView.setOnClickListener(null);
    totalView = null;
    monthPickerView.setOnClickListener(null);
    monthPickerView = null;
  }
}
