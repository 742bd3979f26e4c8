/*
 * Links SpecialAccountAnalysisFragment's five view fields to the views with the matching ids
 * inside source, and nulls them again on unbind; it registers no click listeners.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;

public class SpecialAccountAnalysisFragment_ViewBinding implements Unbinder {
  private SpecialAccountAnalysisFragment target;

  public SpecialAccountAnalysisFragment_ViewBinding(SpecialAccountAnalysisFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException if the id is missing from
    // source or the view is not of the given class, and names the field in the message.
    target.csvView = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csvView'", CircleStatisticalView.class);
    target.rvSpecialAccount = Utils.findRequiredViewAsType(source, R.id.rv_special_account, "field 'rvSpecialAccount'", RecyclerView.class);
    target.rvWageCase = Utils.findRequiredViewAsType(source, R.id.rv_wage_case, "field 'rvWageCase'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.tv_all_project, "field 'tvAllProject'", AutoScaleTextView.class);
  }

  @Override
  public void unbind() {
    SpecialAccountAnalysisFragment target = this.target;
    // A second unbind throws here. The first unbind drops target before nulling the fields, so the
    // fragment must not use these views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvView = null;
    target.rvSpecialAccount = null;
    target.rvWageCase = null;
    target.mSwipeRefreshLayout = null;
    target.tvAllProject = null;
  }
}
