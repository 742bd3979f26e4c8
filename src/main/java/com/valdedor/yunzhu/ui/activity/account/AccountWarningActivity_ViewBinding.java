/*
 * Binds an AccountWarningActivity to its layout. The constructor looks up the list, the refresh
 * layout, the search bar and the search text by ID and writes them into the activity's fields.
 * unbind later sets those fields back to null, so the activity no longer holds its views.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AccountWarningActivity_ViewBinding implements Unbinder {
  private AccountWarningActivity target;

  public AccountWarningActivity_ViewBinding(AccountWarningActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every one of these four IDs with a
    // matching view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLinSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind call fails with IllegalStateException instead of running twice.
    AccountWarningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinSearch = null;
    target.mTvSearch = null;
  }
}
