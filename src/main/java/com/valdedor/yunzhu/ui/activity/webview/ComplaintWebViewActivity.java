/*
 * Shows a web page in a WebView. The URL, the title and the JavaScript bridge name come from the
 * launching Intent extras "webViewUrl", "webTitle" and "JSName". load() applies the WebView
 * settings, registers the bridge, installs a WebViewClient and a CustomWebChromeClient, then loads
 * the URL. The chrome client updates the progress bar and title bar, and stores file-chooser
 * callbacks in fields that onActivityResult answers later. Page scripts can close the screen, set
 * the title or jump to the main activity through JsInterface, while the static activityInstance
 * tracks the live instance.
 */
package com.valdedor.yunzhu.ui.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;

public class ComplaintWebViewActivity extends BaseActivity {
    /**
     * Bridge object exposed to page scripts. It is created in initJsInterface and registered under
     * jsName.
     */
    protected ComplaintWebViewActivity.JsInterface jsInterface;
    /**
     * Single-Uri chooser callback, answered by onActivityResult on the pre-Lollipop branch.
     * Nothing in this class assigns it.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending multi-Uri chooser callback set by onShowFileChooser. It is answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> fileCallbacks;
    /**
     * Static pointer to the most recently loaded instance. onDestroy clears it only if it still
     * points at the activity being destroyed.
     */
    public static ComplaintWebViewActivity activityInstance;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.progressBar_web)
    ProgressBar progressBar_web;
    @BindView(R.id.webView)
    WebView webView;

    private String webUrl;
    private String jsName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void load() {
        // Overwritten on every load, so a newer instance replaces an older one.
        activityInstance =this;
        webUrl=getIntent().getStringExtra("webViewUrl");
        String stringExtra = getIntent().getStringExtra("webTitle");
        jsName = getIntent().getStringExtra("JSName");
        // The Intent title is applied only when non-empty. A non-empty page title from
        // onReceivedTitle replaces it later.
        if (!ObjectUtils.isEmpty(stringExtra)){
            baseTitleTv.setText(stringExtra+"");
        }
        progressBar_web =findViewById(R.id.progressBar_web);
        webView =findViewById(R.id.webView);

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setSupportMultipleWindows(true);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Must run after jsName is read from the Intent and before loadUrl, so the page finds the
        // bridge under the requested name.
        this.initJsInterface();//设置一个js接口

        // No cache is used, so every page load is fetched again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        // File URLs may not read other file URLs or content from other origins, even though file
        // access itself is allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许在https页面中加载http图片等资源，不加载http脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //设置WebViewClient
        this.webView.setWebViewClient(new WebViewClient() {
            // Delegating to super keeps the WebView's default navigation handling.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Any SSL certificate error cancels the load, so such pages are never shown.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // The chrome client gets the BaseActivity context for toasts and the progress bar it
        // drives.
        this.webView.setWebChromeClient(new ComplaintWebViewActivity.CustomWebChromeClient(this.activity, this.progressBar_web));
        this.webView.loadUrl(webUrl);
    }

    /**
     * Falls back to the name "android" when no "JSName" extra was supplied. Scripts must call the
     * bridge under whichever name results.
     */
    protected void initJsInterface() {
        this.jsInterface = new ComplaintWebViewActivity.JsInterface();
        if (ObjectUtils.isEmpty(jsName)){
            jsName="android";
        }
        this.webView.addJavascriptInterface(this.jsInterface, jsName);
    }


    /**
     * Walks back through the WebView's history first and finishes only when there is none left. If
     * ObjectUtils reports the WebView empty, nothing happens.
     */
    public void onBackPressed() {
        if (!ObjectUtils.isEmpty(this.webView)) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                this.finish();
            }
        }

    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked() {
        this.onBackPressed();
    }

    /**
     * On cancel, both pending callbacks receive null and are cleared, so the page's chooser can
     * open again. On success with request code 0, the code onShowFileChooser uses, the single
     * picked Uri is delivered. On API 21+ it is wrapped in a one-element array.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (this.fileCallbacks != null) {
                this.fileCallbacks.onReceiveValue(null);
                this.fileCallbacks = null;
            }

            if (this.fileCallback != null) {
                this.fileCallback.onReceiveValue(null);
                this.fileCallback = null;
            }

        } else {
            if (requestCode == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri[] result = new Uri[]{data.getData()};
                    this.fileCallbacks.onReceiveValue(result);
                } else {
                    this.fileCallback.onReceiveValue(data.getData());
                }
            }

        }
    }

    /**
     * Clients are detached and JavaScript is switched off before destroy(), so no callbacks reach
     * this finished activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (this.webView != null) {
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearCache(true);
            this.webView.destroy();
        }
        if (activityInstance == this) {
            activityInstance = null;
        }

    }

    /**
     * Routes page title, alert, progress, file-chooser and console events to this activity's views
     * and fields.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        private Context mContext;
        private ProgressBar progressBar;

        private CustomWebChromeClient(Context context, ProgressBar progressBar) {
            this.mContext = context;
            this.progressBar = progressBar;
        }

        /**
         * Posted to the UI thread. Empty titles are ignored, so the current title text stays.
         */
        public void onReceivedTitle(WebView view, final String title) {
            super.onReceivedTitle(view, title);
            ComplaintWebViewActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (!ObjectUtils.isEmpty(title)) {
                        ComplaintWebViewActivity.this.baseTitleTv.setText(title);
                    }

                }
            });
        }

        /**
         * Shows the alert text as a toast and confirms at once, so the script continues. Returning
         * true suppresses the default dialog.
         */
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Toast.makeText(this.mContext, message, Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }

        /**
         * The bar is hidden at 100 and shown otherwise. For example, 40 makes it visible with
         * progress 40, and a later 100 hides it.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                this.progressBar.setVisibility(View.GONE);
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(newProgress);
            }

        }

        /**
         * Stores the callback, then opens a chooser for any openable content with request code 0.
         * Returning true tells the WebView the callback will be answered.
         */
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            ComplaintWebViewActivity.this.fileCallbacks = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            ComplaintWebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), 0);
            return true;
        }

        /**
         * Returning true marks every console message as handled, so nothing is logged by default.
         */
        public boolean onConsoleMessage(ConsoleMessage cm) {
            return true;
        }
    }

    protected class JsInterface {
        JsInterface() {
        }

        @JavascriptInterface
        public void closePageFmt() {
            ComplaintWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public void setWebTitle(final String title) {
            ComplaintWebViewActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    ComplaintWebViewActivity.this.baseTitleTv.setText(title);
                }
            });
        }

        /**
         * Returns early when isClickAllowed() is false. Otherwise it starts the main activity and
         * finishes this one.
         */
        @JavascriptInterface
        public void skipPage() {
            ComplaintWebViewActivity.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isClickAllowed())
                        return;
                    ActivityLauncher.startMainActivity(activity);
                    finish();
                }
            });
        }
    }
}
