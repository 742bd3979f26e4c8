/*
 * Connects ProjectDetailsActivity's view fields and click handler to a layout root. The
 * constructor looks up each view id under source, casts it to the field's type and assigns it,
 * then sets debounced listeners on the back icon and the attendance row, both of which call
 * OnClick. unbind() undoes this by clearing the fields and detaching both listeners, and it may
 * run only once. Construction must happen before the activity reads any of its bound fields.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.CircleProgressView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  /**
   * Views that carry click listeners, kept so that unbind can detach them.
   */
  private View titlebarLeftView;
  private View rlAttendanceView;

  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, naming the field
    // in the message.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.cpvAttendanceRate = Utils.findRequiredViewAsType(source, R.id.cpv_attendance_rate, "field 'cpvAttendanceRate'", CircleProgressView.class);
    target.tvAttendanceRate = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rate, "field 'tvAttendanceRate'", TextView.class);
    target.ll_attendance_rate = Utils.findRequiredViewAsType(source, R.id.ll_attendance_rate, "field 'll_attendance_rate'", LinearLayout.class);
    target.ll_project_status = Utils.findRequiredViewAsType(source, R.id.ll_project_status, "field 'll_project_status'", LinearLayout.class);
    target.tv_project_status = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'tv_project_status'", TextView.class);
    target.tvDayAttendance = Utils.findRequiredViewAsType(source, R.id.tv_day_attendance, "field 'tvDayAttendance'", TextView.class);
    target.tvDayOnline = Utils.findRequiredViewAsType(source, R.id.tv_day_online, "field 'tvDayOnline'", TextView.class);
    target.rvAttendance = Utils.findRequiredViewAsType(source, R.id.rv_attendance, "field 'rvAttendance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "method 'OnClick'");
    titlebarLeftView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_attendance, "method 'OnClick'");
    rlAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.cpvAttendanceRate = null;
    target.tvAttendanceRate = null;
    target.ll_attendance_rate = null;
    target.ll_project_status = null;
    target.tv_project_status = null;
    target.tvDayAttendance = null;
    target.tvDayOnline = null;
    target.rvAttendance = null;

    // Removing the listeners drops the anonymous instances that hold the activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    rlAttendanceView.setOnClickListener(null);
    rlAttendanceView = null;
  }
}
