/*
 * Connects PlotInfoListActivity's bound fields to views found under the given root view and routes
 * clicks on the back, building, unit, clear and search views to onViewClicked; unbind() reverses
 * this. The five clickable views are kept in fields so their listeners can be removed later, while
 * the other bound views need no listener.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class PlotInfoListActivity_ViewBinding implements Unbinder {
  private PlotInfoListActivity target;

  private View baseBackView;

  private View projectNameView;

  private View unitNumView;

  private View imgCloseView;

  private View searchView;

  /**
   * Each id is looked up once. Utils fails the binding if a required view is missing or has the
   * wrong type, so the layout must contain all eleven ids. Each clickable view is found, cast into
   * its target field, stored for unbind(), and given a listener, in that order.
   */
  public PlotInfoListActivity_ViewBinding(PlotInfoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap on a row
    // or button reaches onViewClicked only once and, for example, does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_name, "field 'llProjectName' and method 'onViewClicked'");
    target.llProjectName = Utils.castView(view, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
    projectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unit_num, "field 'llUnitNum' and method 'onViewClicked'");
    target.llUnitNum = Utils.castView(view, R.id.ll_unit_num, "field 'llUnitNum'", LinearLayout.class);
    unitNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llSearch and rvList are bound without click handling; the list's item taps are set up by the
    // activity's adapter instead.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlotInfoListActivity target = this.target;
    // unbind() may run only once; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared, so the activity holds no views after unbinding.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.tvUnitNum = null;
    target.llUnitNum = null;
    target.etSearch = null;
    target.imgClose = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.rvList = null;

    // Each of the five stored views has its listener removed and its reference dropped, so neither
    // the views nor this binding keep the activity reachable.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    unitNumView.setOnClickListener(null);
    unitNumView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
