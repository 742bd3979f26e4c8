/*
 * Connects a HighSpeedClockActivity to its layout. The constructor takes the date clock, the
 * address and lunar-date texts and the two punch buttons from the source view, and fails if any is
 * missing. Both buttons send their clicks to the same OnClick method, which tells them apart by
 * view id. unbind clears the fields and both listeners, and throws if it is called twice.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class HighSpeedClockActivity_ViewBinding implements Unbinder {
  private HighSpeedClockActivity target;

  /**
   * Both buttons are kept so that unbind can detach the listener from each one.
   */
  private View punInClickTarget;

  private View punOutClickTarget;

  public HighSpeedClockActivity_ViewBinding(HighSpeedClockActivity target, View source) {
    this.target = target;

    View view;
    target.mTcDate = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_date, "field 'mTcDate'", TextClock.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_address, "field 'mTvAddress'", TextView.class);
    target.mTvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar_ca, "field 'mTvLunar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_punch_in, "field 'mBtnPunIn' and method 'OnClick'");
    target.mBtnPunIn = Utils.castView(view, R.id.tv_punch_in, "field 'mBtnPunIn'", Button.class);
    punInClickTarget = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap cannot start two punches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch_out, "field 'mBtnPunOut' and method 'OnClick'");
    target.mBtnPunOut = Utils.castView(view, R.id.tv_punch_out, "field 'mBtnPunOut'", Button.class);
    punOutClickTarget = view;
    // Same handler as the check-in button; OnClick reads the view id to pick the check-out type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HighSpeedClockActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTcDate = null;
    target.mTvAddress = null;
    target.mTvLunar = null;
    target.mBtnPunIn = null;
    target.mBtnPunOut = null;

    punInClickTarget.setOnClickListener(null);
    punInClickTarget = null;
    punOutClickTarget.setOnClickListener(null);
    punOutClickTarget = null;
  }
}
