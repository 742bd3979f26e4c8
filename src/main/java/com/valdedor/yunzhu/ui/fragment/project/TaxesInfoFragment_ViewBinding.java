/*
 * Generated ButterKnife binder for TaxesInfoFragment. The constructor looks up the swipe layout
 * and the RecyclerView inside source and assigns them to the fragment's fields. unbind nulls both
 * fields; TaxesInfoFragment.load checks the swipe layout for null for this reason. A second unbind
 * throws.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TaxesInfoFragment_ViewBinding implements Unbinder {
  private TaxesInfoFragment target;

  public TaxesInfoFragment_ViewBinding(TaxesInfoFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaxesInfoFragment target = this.target;
    // Unbinding is one-shot: the first call clears target and any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, a late network callback sees mSwipeRefreshLayout as null, which load guards
    // against.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
