/*
 * Looks up ProjectComplaintActivity's five bound views in a root view, assigns them to its fields,
 * and sends clicks on the back image to onViewClicked(); unbind() undoes all of it.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProjectComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second call then throws.
   */
  private ProjectComplaintActivity target;

  private View backView;

  public ProjectComplaintActivity_ViewBinding(ProjectComplaintActivity activity, View source) {
    target = activity;

    View view;
    // The back image is the only view given a click listener, so it is the only one kept, in
    // backView, for unbind().
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    activity.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    backView = view;
    // Clicks go through a debouncing listener before reaching onViewClicked(), which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    activity.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    activity.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProjectComplaintActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activity.baseBackImg = null;
    activity.baseTitleTv = null;
    activity.tvProjectName = null;
    activity.mSwipeRefreshLayout = null;
    activity.mRecyclerView = null;

    // Detaching the listener stops a later click from calling into the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
