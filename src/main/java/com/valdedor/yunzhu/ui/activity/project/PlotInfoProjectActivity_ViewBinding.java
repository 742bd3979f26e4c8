/*
 * Connects PlotInfoProjectActivity's bound fields and click handler to views found in a given root
 * view, and undoes that in unbind(). The constructor looks up each of the six views by id, casts
 * it to the field's type and assigns it. The three clickable views also get a listener that calls
 * onViewClicked(View), which switches on the view id. Those three views are kept here so unbind()
 * can detach their listeners.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class PlotInfoProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null afterwards marks the bindings as released.
   */
  private PlotInfoProjectActivity target;

  private View titlebarLeftView;
  private View addView;
  private View searchView;

  public PlotInfoProjectActivity_ViewBinding(PlotInfoProjectActivity activity, View source) {
    target = activity;

    View view;
    // A missing id fails right away with the quoted field and method description, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    activity.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarLeftView = view;
    // Clicks pass through a debouncing listener before reaching onViewClicked(View), so one tap on
    // back, search or filter is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_add, "field 'imgTitlebarAdd' and method 'onViewClicked'");
    activity.imgTitlebarAdd = Utils.castView(view, R.id.img_titlebar_add, "field 'imgTitlebarAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'onViewClicked'");
    activity.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlotInfoProjectActivity activity = target;
    // A second call to unbind() throws, because the first call set target to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The fields are nulled so the activity no longer holds the views.
    activity.titlebarIvLeft = null;
    activity.titlebarTv = null;
    activity.imgTitlebarAdd = null;
    activity.mRecyclerView = null;
    activity.mSwipeRefreshLayout = null;
    activity.mLinSearch = null;

    // Listeners are removed from the views themselves so those views stop calling back into the
    // activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    addView.setOnClickListener(null);
    addView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
