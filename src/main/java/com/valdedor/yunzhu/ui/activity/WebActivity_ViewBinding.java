/*
 * Butter Knife binding that looks up the WebView for WebActivity and clears the field again on
 * unbind; unbind may run only once, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.vWebView = Utils.findRequiredViewAsType(source, R.id.web_activity, "field 'vWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWebView = null;
  }
}
