/*
 * Binds AccountWarningListActivity's title bar, search bar, refresh layout and list into its
 * fields, and routes taps on the back and search icons to onViewClicked. The two clickable views
 * are also kept in this object, so that unbind can remove their listeners after it clears the
 * activity's fields. Calling unbind a second time throws.
 */
package com.valdedor.yunzhu.ui.activity.account;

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

public class AccountWarningListActivity_ViewBinding implements Unbinder {
  private AccountWarningListActivity target;

  /**
   * Kept only so that unbind can detach the back icon's click listener; the search icon is kept
   * the same way below.
   */
  private View titlebarLeftView;

  private View imgSearchView;

  public AccountWarningListActivity_ViewBinding(AccountWarningListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebar_iv_left' and method 'onViewClicked'");
    target.titlebar_iv_left = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebar_iv_left'", ImageView.class);
    titlebarLeftView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs its own
    // isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.base_title_tv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'base_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_titlebar_search, "field 'img_titlebar_search' and method 'onViewClicked'");
    target.img_titlebar_search = Utils.castView(view, R.id.img_titlebar_search, "field 'img_titlebar_search'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountWarningListActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_iv_left = null;
    target.base_title_tv = null;
    target.img_titlebar_search = null;
    target.ll_search = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // The listeners are removed after the activity's fields are nulled. This still works because
    // this object keeps its own references to the two views.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
