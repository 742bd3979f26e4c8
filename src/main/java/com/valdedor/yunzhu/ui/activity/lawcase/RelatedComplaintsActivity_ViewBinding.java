/*
 * Finds the three views that RelatedComplaintsActivity declares with @BindView inside the given
 * source view and assigns them to its fields; unbind later nulls those fields. If a view is
 * missing or has the wrong type, the Butter Knife required-view helpers fail in the constructor.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class RelatedComplaintsActivity_ViewBinding implements Unbinder {
  private RelatedComplaintsActivity target;

  public RelatedComplaintsActivity_ViewBinding(RelatedComplaintsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrflayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSrflayout'", SwipeRefreshLayout.class);
    target.mLinSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RelatedComplaintsActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrflayout = null;
    target.mLinSearch = null;
  }
}
