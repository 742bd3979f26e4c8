/*
 * Binds the activity's title-bar icon, title, search text, search row, list and refresh layout by
 * resource id when it is constructed. It also routes clicks on the back icon and the search row to
 * UploadVaccineActivity.onClick through debouncing listeners. The two clickable views are kept in
 * fields so that unbind can remove their listeners. unbind clears the target's view fields and
 * those listeners, and a second call throws because the target has already been set to null.
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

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

public class UploadVaccineActivity_ViewBinding implements Unbinder {
  private UploadVaccineActivity target;

  private View titlebarIvLeftView;
  private View llSearchView;

  public UploadVaccineActivity_ViewBinding(UploadVaccineActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view makes Utils throw, and the message names the field and the method it
    // is bound to.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onClick'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UploadVaccineActivity target = this.target;
    // The target is cleared first, so a repeated unbind hits the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Clearing the listeners stops them from holding the activity through the debouncing
    // listeners.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
