/*
 * Binds ComplaintAnalyzeActivity's status bar, title, ring chart, total label and list to its
 * fields, and sends clicks on the back image to the activity's no-argument onViewClicked. The back
 * image is held here so unbind can remove its listener, and unbind may run only once.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;

public class ComplaintAnalyzeActivity_ViewBinding implements Unbinder {
  private ComplaintAnalyzeActivity target;

  private View baseBackImgView;

  public ComplaintAnalyzeActivity_ViewBinding(final ComplaintAnalyzeActivity target,
      View source) {
    this.target = target;

    View view;
    // statusBar is bound as a plain View, so any view type under that id is accepted; the other
    // lookups throw if the view is missing or of another class.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.csvView = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csvView'", CircleStatisticalView.class);
    target.rvComplaint = Utils.findRequiredViewAsType(source, R.id.rv_complaint, "field 'rvComplaint'", RecyclerView.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.tv_all_project, "field 'tvAllProject'", AutoScaleTextView.class);
  }

  @Override
  public void unbind() {
    ComplaintAnalyzeActivity target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.csvView = null;
    target.rvComplaint = null;
    target.tvAllProject = null;

    // Removing the listener drops its reference to the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
  }
}
