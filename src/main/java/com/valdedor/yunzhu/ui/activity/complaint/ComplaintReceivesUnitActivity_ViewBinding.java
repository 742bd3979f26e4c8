/*
 * Binds the list view of ComplaintReceivesUnitActivity to its mRecyclerView field and clears it
 * again in unbind, which throws if called a second time. The lookup throws if the layout has no
 * RecyclerView under that id.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ComplaintReceivesUnitActivity_ViewBinding implements Unbinder {
  private ComplaintReceivesUnitActivity target;

  public ComplaintReceivesUnitActivity_ViewBinding(ComplaintReceivesUnitActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintReceivesUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
