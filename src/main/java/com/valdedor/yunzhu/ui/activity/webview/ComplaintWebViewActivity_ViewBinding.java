/*
 * Binds ComplaintWebViewActivity's views. The constructor finds each required view by id, casts it
 * and assigns it to the activity's fields. The back image's click is wired to onViewClicked
 * through a debouncing listener. unbind() reverses this once, nulling the fields and removing the
 * listener.
 */
package com.valdedor.yunzhu.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ComplaintWebViewActivity_ViewBinding implements Unbinder {
  private ComplaintWebViewActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity field is nulled.
   */
  private View backImgView;

  public ComplaintWebViewActivity_ViewBinding(final ComplaintWebViewActivity target,
      View source) {
    this.target = target;

    // The description string names the field and method in the error thrown when the id is missing
    // from the layout.
    View view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.progressBar_web = Utils.findRequiredViewAsType(source, R.id.progressBar_web, "field 'progressBar_web'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ComplaintWebViewActivity target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.progressBar_web = null;
    target.webView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
