/*
 * Binds four views of the WageWarningActivity layout to its fields and later clears them. The
 * constructor looks up each id under the given root view and casts it to the field's type. If the
 * view is missing or of another type, the lookup fails with an exception that names the field.
 * unbind nulls the same fields and may be called only once per binding.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageWarningActivity_ViewBinding implements Unbinder {
  private WageWarningActivity activity;

  public WageWarningActivity_ViewBinding(WageWarningActivity activity, View view) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    activity.mLinSearch = Utils.findRequiredViewAsType(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    activity.mTvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    WageWarningActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before nulling the fields makes any later unbind call throw above.
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mSwipeRefreshLayout = null;
    activity.mLinSearch = null;
    activity.mTvSearch = null;
  }
}
