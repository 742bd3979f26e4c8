/*
 * Binds the attendance fragment's views by id into its fields and routes taps on the three tabs
 * and the month row to onViewClicked; unbind reverses all of this. The constructor must run before
 * the fragment touches any bound field. After unbind those fields are null, which load and
 * lazyLoad check for before writing to views.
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
 * 考勤分析
 */
public class CheckingInAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null and uses that to detect a second call.
     */
    private CheckingInAnalysisFragment target;

    /**
     * Clickable views are kept so unbind can remove the listeners set on them.
     */
    private View todayView;
    private View monthView;
    private View totalView;
    private View llMonthView;

    /**
     * Looks up each view in source and stores it in the matching fragment field. A lookup fails
     * with an exception naming the field if the id is missing or the view has the wrong type, so
     * the layout and the fields must agree.
     */
    public CheckingInAnalysisFragment_ViewBinding(final CheckingInAnalysisFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart1'", LineChart.class);
        View tvToday = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(tvToday, R.id.tv_today, "field 'tvToday'", TextView.class);
        this.todayView = tvToday;
        // The debounced listener forwards to onViewClicked, which then applies its own
        // isClickAllowed check as well.
        tvToday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvMonth = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(tvMonth, R.id.tv_month, "field 'tvMonth'", TextView.class);
        this.monthView = tvMonth;
        tvMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvTotal = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onViewClicked'");
        target.tvTotal = Utils.castView(tvTotal, R.id.tv_total, "field 'tvTotal'", TextView.class);
        this.totalView = tvTotal;
        tvTotal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Value and hint views are bound in pairs; updateTabState and load write to them according
        // to the mode.
        target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
        target.tv_check_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_check_num_hint, "field 'tv_check_num_hint'", TextView.class);
        target.ll_scene_num = Utils.findRequiredViewAsType(source, R.id.ll_scene_num, "field 'll_scene_num'", LinearLayout.class);
        target.tvSceneNum = Utils.findRequiredViewAsType(source, R.id.tv_scene_num, "field 'tvSceneNum'", TextView.class);
        target.tv_scene_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_scene_num_hint, "field 'tv_scene_num_hint'", TextView.class);
        target.ll_arena_num = Utils.findRequiredViewAsType(source, R.id.ll_arena_num, "field 'll_arena_num'", LinearLayout.class);
        target.tvArenaNum = Utils.findRequiredViewAsType(source, R.id.tv_arena_num, "field 'tvArenaNum'", TextView.class);
        target.tv_arena_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_arena_num_hint, "field 'tv_arena_num_hint'", TextView.class);
        target.tvExitNum = Utils.findRequiredViewAsType(source, R.id.tv_exit_num, "field 'tvExitNum'", TextView.class);
        target.tv_exit_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_exit_num_hint, "field 'tv_exit_num_hint'", TextView.class);
        target.ll_check_bottom = Utils.findRequiredViewAsType(source, R.id.ll_check_bottom, "field 'll_check_bottom'", LinearLayout.class);
        target.tvRegisteredNum = Utils.findRequiredViewAsType(source, R.id.tv_registered_num, "field 'tvRegisteredNum'", TextView.class);
        target.tv_registered_num_hint = Utils.findRequiredViewAsType(source, R.id.tv_registered_num_hint, "field 'tv_registered_num_hint'", TextView.class);
        // Bound as a plain View because only its visibility is changed.
        target.line_check = Utils.findRequiredView(source, R.id.line_check, "field 'line_check'");
        target.ll_construction_num = Utils.findRequiredViewAsType(source, R.id.ll_construction_num, "field 'll_construction_num'", LinearLayout.class);
        target.tvConstructionNum = Utils.findRequiredViewAsType(source, R.id.tv_construction_num, "field 'tvConstructionNum'", TextView.class);
        target.tvSelectMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'tvSelectMonth'", TextView.class);
        View llMonth = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
        target.llMonth = Utils.castView(llMonth, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        this.llMonthView = llMonth;
        llMonth.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every bound field on the fragment and detaches the four click listeners. A second
     * call throws because target is already null.
     */
    @Override
    public void unbind() {
        CheckingInAnalysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, load sees lineChart1 and mSwipeRefreshLayout as null and skips its view
        // updates.
        target.mSwipeRefreshLayout = null;
        target.lineChart1 = null;
        target.tvToday = null;
        target.tvMonth = null;
        target.tvTotal = null;
        target.tvCheckNum = null;
        target.tv_check_num_hint = null;
        target.ll_scene_num = null;
        target.tvSceneNum = null;
        target.tv_scene_num_hint = null;
        target.ll_arena_num = null;
        target.tvArenaNum = null;
        target.tv_arena_num_hint = null;
        target.tvExitNum = null;
        target.tv_exit_num_hint = null;
        target.ll_check_bottom = null;
        target.tvRegisteredNum = null;
        target.tv_registered_num_hint = null;
        target.line_check = null;
        target.ll_construction_num = null;
        target.tvConstructionNum = null;
        target.tvSelectMonth = null;
        target.llMonth = null;

        // Listeners are removed so the views no longer forward taps to the fragment.
        this.todayView.setOnClickListener(null);
        this.todayView = null;
        this.monthView.setOnClickListener(null);
        this.monthView = null;
        this.totalView.setOnClickListener(null);
        this.totalView = null;
        this.llMonthView.setOnClickListener(null);
        this.llMonthView = null;
    }
}
