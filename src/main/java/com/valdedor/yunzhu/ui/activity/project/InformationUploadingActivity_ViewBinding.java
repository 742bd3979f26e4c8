/*
 * Wires the activity's views and click handlers for Butter Knife. The constructor looks up each
 * required view by id and assigns it to the activity's fields. Clicks on the project name, cancel,
 * submit and back views all go to onViewClicked through debouncing listeners. unbind() clears the
 * fields and listeners and throws if called a second time.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class InformationUploadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private InformationUploadingActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View deriveView;

  private View projectNameView;

  private View cancelView;

  private View backView;

  public InformationUploadingActivity_ViewBinding(final InformationUploadingActivity target,
                                                  View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    // Views that need both a field and a click handler are found once and then cast, so a missing
    // view's error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'tvProjectName' and method 'onViewClicked'");
    target.tvProjectName = Utils.castView(view, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPlotName = Utils.findRequiredViewAsType(source, R.id.et_plot_name, "field 'etPlotName'", EditText.class);
    target.etFloorNum = Utils.findRequiredViewAsType(source, R.id.et_floor_num, "field 'etFloorNum'", EditText.class);
    target.etUnitNum = Utils.findRequiredViewAsType(source, R.id.et_unit_num, "field 'etUnitNum'", EditText.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_derive, "field 'tvDerive' and method 'onViewClicked'");
    target.tvDerive = Utils.castView(view, R.id.tv_derive, "field 'tvDerive'", TextView.class);
    deriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image gets only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformationUploadingActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.tvProjectName = null;
    target.etPlotName = null;
    target.etFloorNum = null;
    target.etUnitNum = null;
    target.etHouseNumber = null;
    target.recyclerView = null;
    target.tvCancel = null;
    target.tvDerive = null;

    // Removing the listeners drops their references to the activity.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deriveView.setOnClickListener(null);
    deriveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
