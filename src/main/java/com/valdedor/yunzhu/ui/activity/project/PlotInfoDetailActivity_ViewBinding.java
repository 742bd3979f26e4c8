/*
 * Connects PlotInfoDetailActivity's bound fields to views found under the given root view and
 * routes clicks on the back and edit views to onViewClicked; unbind() reverses this. References to
 * the two clickable views are kept so that unbind() can detach their listeners.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.BannerView;

public class PlotInfoDetailActivity_ViewBinding implements Unbinder {
  private PlotInfoDetailActivity target;

  private View baseBackView;

  private View baseRightView;

  /**
   * Each id is looked up once. Utils fails the binding if a required view is missing or has the
   * wrong type, so the layout must contain all six ids.
   */
  public PlotInfoDetailActivity_ViewBinding(PlotInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
    target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
    baseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mVBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'mVBanner'", BannerView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
  }

  @Override
  public void unbind() {
    PlotInfoDetailActivity target = this.target;
    // unbind() may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views after unbinding.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseRightBtn = null;
    target.mVBanner = null;
    target.tvProject = null;
    target.tvSite = null;

    // Removing the listeners drops the views' references to this binding and, through it, to the
    // activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    baseRightView.setOnClickListener(null);
    baseRightView = null;
  }
}
