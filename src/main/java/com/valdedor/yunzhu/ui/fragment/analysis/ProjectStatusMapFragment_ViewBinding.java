/*
 * Binds the four view fields of ProjectStatusMapFragment to the layout by id and nulls them on
 * unbind. No listeners are set, so unbind only has to release the fields.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;

public class ProjectStatusMapFragment_ViewBinding implements Unbinder {
  private ProjectStatusMapFragment target;

  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * field null.
   */
  public ProjectStatusMapFragment_ViewBinding(ProjectStatusMapFragment target, View source) {
    this.target = target;

    target.csvView = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csvView'", CircleStatisticalView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.my_chart, "field 'pieChart'", PieChart.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.tv_all_project, "field 'tvAllProject'", AutoScaleTextView.class);
    target.rv_status_color = Utils.findRequiredViewAsType(source, R.id.rv_status_color, "field 'rv_status_color'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectStatusMapFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvView = null;
    target.pieChart = null;
    target.tvAllProject = null;
    target.rv_status_color = null;
  }
}
