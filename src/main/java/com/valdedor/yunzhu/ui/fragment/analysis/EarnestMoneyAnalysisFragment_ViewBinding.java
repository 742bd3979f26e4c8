/*
 * Connects EarnestMoneyAnalysisFragment's view fields to the views of its inflated layout and
 * sends taps on the ll_month view to onViewClicked. The constructor looks up each required view by
 * id and writes it straight into the fragment's package-visible fields. unbind reverses this: it
 * nulls each field and removes the click listener. It can run only once per binding.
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

public class EarnestMoneyAnalysisFragment_ViewBinding implements Unbinder {
    private EarnestMoneyAnalysisFragment target;
    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewLlMonth;

    public EarnestMoneyAnalysisFragment_ViewBinding(final EarnestMoneyAnalysisFragment earnestMoneyAnalysisFragment, View view) {
        this.target = earnestMoneyAnalysisFragment;
        earnestMoneyAnalysisFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        earnestMoneyAnalysisFragment.tv_surplus_bail_num = Utils.findRequiredViewAsType(view, R.id.tv_surplus_bail_num, "field 'tv_surplus_bail_num'", TextView.class);
        earnestMoneyAnalysisFragment.tv_payment_num = Utils.findRequiredViewAsType(view, R.id.tv_payment_num, "field 'tv_payment_num'", TextView.class);
        earnestMoneyAnalysisFragment.tv_return_num = Utils.findRequiredViewAsType(view, R.id.tv_return_num, "field 'tv_return_num'", TextView.class);
        // Fetched as a plain View and then cast, because this one view needs both the field and a
        // click listener.
        View monthView = Utils.findRequiredView(view, R.id.ll_month, "field 'll_month' and method 'onViewClicked'");
        earnestMoneyAnalysisFragment.ll_month = Utils.castView(monthView, R.id.ll_month, "field 'll_month'", LinearLayout.class);
        this.viewLlMonth = monthView;
        // Taps pass through DebouncingOnClickListener before reaching onViewClicked.
        monthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                earnestMoneyAnalysisFragment.onViewClicked(view2);
            }
        });
        earnestMoneyAnalysisFragment.tvSelectMonth = Utils.findRequiredViewAsType(view, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
        earnestMoneyAnalysisFragment.lineChart1 = Utils.findRequiredViewAsType(view, R.id.line_chart, "field 'lineChart1'", LineChart.class);
    }

    @Override
    public void unbind() {
        EarnestMoneyAnalysisFragment earnestMoneyAnalysisFragment = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (earnestMoneyAnalysisFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the fragment's view fields are null, which is why load checks lineChart1 for
        // null before touching it.
        earnestMoneyAnalysisFragment.mSwipeRefreshLayout = null;
        earnestMoneyAnalysisFragment.tv_surplus_bail_num = null;
        earnestMoneyAnalysisFragment.tv_payment_num = null;
        earnestMoneyAnalysisFragment.tv_return_num = null;
        earnestMoneyAnalysisFragment.ll_month = null;
        earnestMoneyAnalysisFragment.tvSelectMonth = null;
        earnestMoneyAnalysisFragment.lineChart1 = null;
        this.viewLlMonth.setOnClickListener(null);
        this.viewLlMonth = null;
    }
}
