/*
 * Connects ProcessHistoryActivity to its layout: the constructor looks up recy_activity in the
 * given view and stores it in mRecyclerView, and unbind clears that field. A second unbind throws
 * IllegalStateException because target is already null by then.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProcessHistoryActivity_ViewBinding implements Unbinder {
  private ProcessHistoryActivity target;

  public ProcessHistoryActivity_ViewBinding(ProcessHistoryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProcessHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
