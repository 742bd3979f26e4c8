/*
 * Binds the pie view, the legend RecyclerView, and the date and name text views into
 * CollectionDetailsActivity's fields. No click handlers are wired, so unbind only nulls these
 * fields. It can run once, because target is cleared first.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.PieView;

public class CollectionDetailsActivity_ViewBinding implements Unbinder {
  private CollectionDetailsActivity target;

  public CollectionDetailsActivity_ViewBinding(CollectionDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description if the id is absent or the view has another type.
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieview, "field 'pieView'", PieView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coll_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionDetailsActivity target = this.target;
    // Throws if unbind was already called, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieView = null;
    target.mRecyclerView = null;
    target.mTvDate = null;
    target.mTvName = null;
  }
}
