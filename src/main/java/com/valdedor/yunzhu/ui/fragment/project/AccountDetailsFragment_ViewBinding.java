/*
 * Connects AccountDetailsFragment's five view fields to the views with matching ids in source, and
 * clears them again in unbind().
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and null afterwards to mark the bindings as
   * cleared.
   */
  private AccountDetailsFragment target;

  public AccountDetailsFragment_ViewBinding(AccountDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another class, so a layout change fails here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account_details, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_deposit_bank = Utils.findRequiredViewAsType(source, R.id.tv_deposit_bank, "field 'tv_deposit_bank'", TextView.class);
    target.tv_ad_account = Utils.findRequiredViewAsType(source, R.id.tv_ad_account, "field 'tv_ad_account'", TextView.class);
    target.tv_ad_balance = Utils.findRequiredViewAsType(source, R.id.tv_ad_balance, "field 'tv_ad_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // A second unbind() throws rather than doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_project_name = null;
    target.tv_deposit_bank = null;
    target.tv_ad_account = null;
    target.tv_ad_balance = null;
  }
}
