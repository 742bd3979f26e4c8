/*
 * Binds LabourCompanyParentFragment's rv_content field to the RecyclerView in its layout and
 * clears that field on unbind.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class LabourCompanyParentFragment_ViewBinding implements Unbinder {
  private LabourCompanyParentFragment target;

  public LabourCompanyParentFragment_ViewBinding(LabourCompanyParentFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout has no recy_not_refresh view of type
    // RecyclerView.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.recy_not_refresh, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LabourCompanyParentFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
