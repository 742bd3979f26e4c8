/*
 * Binds CaseHandingDetailsActivity's button row and its withdraw and press buttons from the
 * inflated layout. Taps on the two buttons are routed to the activity's OnClick, and unbind undoes
 * all of this.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class CaseHandingDetailsActivity_ViewBinding implements Unbinder {
  private CaseHandingDetailsActivity target;

  /**
   * Held so unbind can detach the withdraw button's listener after the activity field is nulled.
   */
  private View withdrawView;

  private View pressView;

  public CaseHandingDetailsActivity_ViewBinding(final CaseHandingDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLinBtn = Utils.findRequiredViewAsType(source, R.id.lin_achd_btn, "field 'mLinBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_case, "field 'mBtnWithDrawCase' and method 'OnClick'");
    target.mBtnWithDrawCase = Utils.castView(view, R.id.btn_withdraw_case, "field 'mBtnWithDrawCase'", Button.class);
    withdrawView = view;
    // The listener is debounced, so a rapid second tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_press, "field 'mBtnPress' and method 'OnClick'");
    target.mBtnPress = Utils.castView(view, R.id.btn_press, "field 'mBtnPress'", Button.class);
    pressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CaseHandingDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinBtn = null;
    target.mBtnWithDrawCase = null;
    target.mBtnPress = null;

    // Removing the listeners drops the reference to the activity that each one captured.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    pressView.setOnClickListener(null);
    pressView = null;
  }
}
