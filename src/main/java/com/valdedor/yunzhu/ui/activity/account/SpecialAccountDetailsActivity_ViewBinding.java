/*
 * Binds the five text views of SpecialAccountDetailsActivity by ID into its fields, which
 * showDetails later fills. unbind sets them back to null and throws if called a second time,
 * because the first call clears the stored target.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SpecialAccountDetailsActivity_ViewBinding implements Unbinder {
  private SpecialAccountDetailsActivity target;

  public SpecialAccountDetailsActivity_ViewBinding(SpecialAccountDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view or a wrong view type stops binding with an exception
    // that names the field. The layout must therefore contain all five IDs.
    target.tv_aad_transaction_amount = Utils.findRequiredViewAsType(source, R.id.tv_aad_transaction_amount, "field 'tv_aad_transaction_amount'", TextView.class);
    target.tv_aad_transaction_time = Utils.findRequiredViewAsType(source, R.id.tv_aad_transaction_time, "field 'tv_aad_transaction_time'", TextView.class);
    target.tv_aad_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_aad_serial_number, "field 'tv_aad_serial_number'", TextView.class);
    target.tv_aad_this_balance = Utils.findRequiredViewAsType(source, R.id.tv_aad_this_balance, "field 'tv_aad_this_balance'", TextView.class);
    target.tv_aad_remarks = Utils.findRequiredViewAsType(source, R.id.tv_aad_remarks, "field 'tv_aad_remarks'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialAccountDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aad_transaction_amount = null;
    target.tv_aad_transaction_time = null;
    target.tv_aad_serial_number = null;
    target.tv_aad_this_balance = null;
    target.tv_aad_remarks = null;
  }
}
