/*
 * Finds each required view by id in the inflated layout and assigns it to the matching field of
 * ProjectInformationActivity. For the back icon, the filter icon and the search bar, it also sets
 * click listeners that forward to onViewClicked. unbind reverses this: it clears the target and
 * its fields, then detaches the three click listeners.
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

public class ProjectInformationActivity_ViewBinding implements Unbinder {
  private ProjectInformationActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * field has been set to null.
   */
  private View titlebarIvLeftView;

  private View imgTitlebarAddView;

  private View mLinSearchView;

  public ProjectInformationActivity_ViewBinding(ProjectInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // this layout must contain all seven ids.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_add, "field 'imgTitlebarAdd' and method 'onViewClicked'");
    target.imgTitlebarAdd = Utils.castView(view, R.id.img_titlebar_add, "field 'imgTitlebarAdd'", ImageView.class);
    imgTitlebarAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'onViewClicked'");
    target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    mLinSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectInformationActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.imgTitlebarAdd = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.tv_search = null;
    target.mLinSearch = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    imgTitlebarAddView.setOnClickListener(null);
    imgTitlebarAddView = null;
    mLinSearchView.setOnClickListener(null);
    mLinSearchView = null;
  }
}
