/*
 * Looks up SelectActivity's views by id, stores them in its annotated fields, and routes clicks on
 * the back icon, tv_right, the search bar and the add button to onViewClicked through debouncing
 * listeners. unbind() nulls those fields and detaches the four listeners. A second call to
 * unbind() throws, because target is already null.
 */
package com.valdedor.yunzhu.ui.activity;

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

public class SelectActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value here means the bindings are
   * already cleared.
   */
  private SelectActivity target;

  /**
   * The four clickable views are kept so unbind() can remove their listeners after the activity's
   * fields are nulled.
   */
  private View titlebarIvLeftView;

  private View tvRightView;

  private View llSearchView;

  private View tvAddView;

  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks this id. The error message names both
    // the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    titlebarIvLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. Each of the four views forwards to the same onViewClicked, which then switches on
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebar_tv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebar_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // Clearing target before nulling fields makes any later unbind() call fail with "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebar_tv = null;
    target.tv_right = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_bottom = null;
    target.tv_add = null;

    // Removing the listeners drops their references to the activity, then the view references
    // themselves are released.
    titlebarIvLeftView.setOnClickListener(null);
    titlebarIvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
