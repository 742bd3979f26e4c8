/*
 * Wires ScanResultActivity to its layout: the constructor looks up nine views in the source view
 * and stores them in the activity's fields. Four of them (back, rescan, login, cancel) get a
 * debouncing click listener that calls onViewClicked. unbind undoes this by nulling the activity's
 * fields and removing the listeners, and it may be called only once.
 */
package com.valdedor.yunzhu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ScanResultActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View baseBackView;

  private View tvAnewScanView;

  private View tvLoginView;

  private View tvCancelLoginView;

  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field and method
    // in its message, so a layout mismatch fails when binding rather than later.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, on top of the
    // isClickAllowed check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_anew_scan, "field 'tvAnewScan' and method 'onViewClicked'");
    target.tvAnewScan = Utils.castView(view, R.id.tv_anew_scan, "field 'tvAnewScan'", TextView.class);
    tvAnewScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_tv, "field 'tvLoginTv' and method 'onViewClicked'");
    target.tvLoginTv = Utils.castView(view, R.id.tv_login_tv, "field 'tvLoginTv'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "field 'tvCancelLogin' and method 'onViewClicked'");
    target.tvCancelLogin = Utils.castView(view, R.id.tv_cancel_login, "field 'tvCancelLogin'", TextView.class);
    tvCancelLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScanSucceed = Utils.findRequiredViewAsType(source, R.id.ll_scan_succeed, "field 'llScanSucceed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanResultActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgEmpty = null;
    target.tvEmptyHint = null;
    target.tvAnewScan = null;
    target.llFailed = null;
    target.tvLoginTv = null;
    target.tvCancelLogin = null;
    target.llScanSucceed = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    tvAnewScanView.setOnClickListener(null);
    tvAnewScanView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCancelLoginView.setOnClickListener(null);
    tvCancelLoginView = null;
  }
}
