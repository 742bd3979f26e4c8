/*
 * Shows a web page in a WebView, with a title bar and a progress bar. load reads the title and
 * address extras, lets subclasses rewrite the address through getWebUrl, remembers that address's
 * host and starts loading. Links to that host stay in the WebView; other hosts, non-http schemes
 * and downloads go to the system through openOutside. Back walks the page history before closing
 * the screen, and onDestroy detaches the clients and destroys the WebView.
 */
package com.valdedor.yunzhu.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.bridge.JsBridge;

/**
 * 通用网页界面。extras：webViewUrl 要打开的地址，webTitle 标题（为空时用网页自己的标题）。
 * 网页里的下载（如人员导出、安装包）和非 http 链接（电话等）交给系统处理。
 */
public class CommonWebViewActivity extends BaseActivity {

    private TextView baseTitleTv;
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * 调用方传了有效标题时，网页标题不再覆盖它
     */
    private boolean fixedTitle;
    /**
     * 首次加载地址的主机，其他主机的链接交给系统打开
     */
    private String startHost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void load() {
        ImageView backImg = findViewById(R.id.base_back_img);
        baseTitleTv = findViewById(R.id.base_title_tv);
        progressBar = findViewById(R.id.progressBar_web);
        webView = findViewById(R.id.webView);
        backImg.setImageResource(R.mipmap.nav_return);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // ActivityLauncher 把空标题传成 "null"
        String title = getIntent().getStringExtra("webTitle");
        // When this is false, onReceivedTitle fills the title bar from the page's own title.
        fixedTitle = !ObjectUtils.isEmpty(title) && !"null".equals(title);
        if (fixedTitle) {
            baseTitleTv.setText(title);
        }
        configureWebView();
        String url = getIntent().getStringExtra("webViewUrl");
        // With no address nothing is loaded and the screen stays open and blank; startHost stays
        // null.
        if (ObjectUtils.isEmpty(url)) {
            ToastUtils.showToast("地址为空，无法打开");
            return;
        }
        String webUrl = getWebUrl(url);
        // Only the host is compared later, so the query parameters added by getWebUrl do not
        // affect which links stay inside.
        startHost = Uri.parse(webUrl).getHost();
        webView.loadUrl(webUrl);
    }

    /**
     * 实际加载的地址
     */
    protected String getWebUrl(String url) {
        // The base screen loads the given address unchanged; subclasses override this to add
        // parameters.
        return url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Pages are always fetched fresh instead of from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Mixed content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure resources, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Page scripts reach JsBridge under the global name yunzhu.
        webView.addJavascriptInterface(new JsBridge(this), "yunzhu");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link stays in the WebView only when it is http or https and its host equals
                // the first page's host, ignoring case. Everything else, including tel: links and
                // other sites, goes to the system, and returning true stops the WebView from
                // navigating.
                if ((url.startsWith("http://") || url.startsWith("https://"))
                        && startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                openOutside(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!fixedTitle && !ObjectUtils.isEmpty(title)) {
                    baseTitleTv.setText(title);
                }
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Nothing is saved here; the download address is handed to the system to open.
                openOutside(url);
            }
        });
    }

    private void openOutside(String url) {
        // If no app can open the link, a toast is shown instead of letting
        // ActivityNotFoundException escape.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以打开此链接的应用");
        }
    }

    @Override
    public void onBackPressed() {
        // Page history is used up before the screen is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The clients are cleared before destroy so that no later callback reaches this
            // activity's views.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
        }
        super.onDestroy();
    }
}
