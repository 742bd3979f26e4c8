/*
 * Binds HomePageFragment's view fields to views found by id in the given root view, and routes
 * clicks on six of them to the fragment's OnClick method. For each clickable view, the constructor
 * looks it up, casts it into the fragment's field, keeps it in a field of its own and gives it a
 * debouncing listener. unbind must run at most once: it sets every fragment field to null and then
 * removes the six listeners through the views it kept.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.BannerView;
import com.valdedor.yunzhu.views.XGridView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * These six views are held here and not read back from the fragment, because unbind sets the
   * fragment's fields to null before it removes the listeners.
   */
  private View linNoticeView;
  private View linWageEnquiryView;
  private View llScanLoginView;
  private View linDeriveView;
  private View llUploadingView;
  private View llHintMsgView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.xgrid_home, "field 'mGrid'", XGridView.class);
    target.mVBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'mVBanner'", BannerView.class);
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    // One local is reused for each clickable view: found first, then cast into the fragment's
    // field, then stored and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_notice, "field 'lin_notice' and method 'OnClick'");
    target.lin_notice = Utils.castView(view, R.id.lin_notice, "field 'lin_notice'", LinearLayout.class);
    linNoticeView = view;
    // Each listener is debounced, and all six call the same target.OnClick, so that method has to
    // tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wage_enquiry, "field 'lin_wage_enquiry' and method 'OnClick'");
    target.lin_wage_enquiry = Utils.castView(view, R.id.lin_wage_enquiry, "field 'lin_wage_enquiry'", LinearLayout.class);
    linWageEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_login, "field 'llScanLogin' and method 'OnClick'");
    target.llScanLogin = Utils.castView(view, R.id.ll_scan_login, "field 'llScanLogin'", LinearLayout.class);
    llScanLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // lineScan is kept as a plain View, so no cast check is made for it.
    target.lineScan = Utils.findRequiredView(source, R.id.line_scan, "field 'lineScan'");
    target.ll_datum = Utils.findRequiredViewAsType(source, R.id.ll_datum, "field 'll_datum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_derive, "field 'lin_derive' and method 'OnClick'");
    target.lin_derive = Utils.castView(view, R.id.lin_derive, "field 'lin_derive'", LinearLayout.class);
    linDeriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_uploading, "field 'll_uploading' and method 'OnClick'");
    target.ll_uploading = Utils.castView(view, R.id.ll_uploading, "field 'll_uploading'", LinearLayout.class);
    llUploadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hintMsg, "field 'llHintMsg' and method 'OnClick'");
    target.llHintMsg = Utils.castView(view, R.id.ll_hintMsg, "field 'llHintMsg'", LinearLayout.class);
    llHintMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", TextView.class);
    target.tv_msgHint = Utils.findRequiredViewAsType(source, R.id.tv_msgHint, "field 'tv_msgHint'", TextView.class);
    target.ll_project = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'll_project'", LinearLayout.class);
    target.rv_project = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rv_project'", RecyclerView.class);
    target.mLinEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'mLinEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_banner = null;
    target.ll_other = null;
    target.mGrid = null;
    target.mVBanner = null;
    target.ll_common = null;
    target.lin_notice = null;
    target.lin_wage_enquiry = null;
    target.llScanLogin = null;
    target.lineScan = null;
    target.ll_datum = null;
    target.lin_derive = null;
    target.ll_uploading = null;
    target.llHintMsg = null;
    target.tv_msgNum = null;
    target.tv_msgHint = null;
    target.ll_project = null;
    target.rv_project = null;
    target.mLinEmpty = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener
    // holds, and then the held view is released.
    linNoticeView.setOnClickListener(null);
    linNoticeView = null;
    linWageEnquiryView.setOnClickListener(null);
    linWageEnquiryView = null;
    llScanLoginView.setOnClickListener(null);
    llScanLoginView = null;
    linDeriveView.setOnClickListener(null);
    linDeriveView = null;
    llUploadingView.setOnClickListener(null);
    llUploadingView = null;
    llHintMsgView.setOnClickListener(null);
    llHintMsgView = null;
  }
}
