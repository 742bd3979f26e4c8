/*
 * Binds AddPurchaseListActivity's recycler and submit button from its view tree, failing if either
 * id is missing or has the wrong type. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AddPurchaseListActivity_ViewBinding implements Unbinder {
  private AddPurchaseListActivity target;

  public AddPurchaseListActivity_ViewBinding(AddPurchaseListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recv_addpur, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_pur, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AddPurchaseListActivity target = this.target;
    // The null target marks bindings already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnSubmit = null;
  }
}
