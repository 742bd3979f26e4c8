/*
 * Binds the views of a VaccineManageActivity layout to the activity's fields and wires two of them
 * to its onClick handler, then undoes all of it in unbind. The constructor looks up each view in
 * the given source by id. The back image and the search row are also kept in fields here so that
 * unbind can later detach their listeners. unbind can run only once per binding, because it clears
 * the target and throws if called again.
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

public class VaccineManageActivity_ViewBinding implements Unbinder {
  private VaccineManageActivity target;

  private View baseBackView;

  private View llSearchView;

  /**
   * Each lookup throws an exception carrying the quoted description if the id is missing from
   * source or the view has another type, so a layout that drops one of these ids breaks the screen
   * as soon as it opens.
   */
  public VaccineManageActivity_ViewBinding(VaccineManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // The debouncing listener filters rapid repeat taps and passes the tapped view itself, so the
    // same target.onClick serves both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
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
    VaccineManageActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listeners capture the activity, so removing them lets these views stop
    // reaching it after unbind.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
