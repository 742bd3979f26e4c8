/*
 * Shows either a web page or a raw HTML fragment in a WebView, with a back button in the title
 * bar; the value arrives under the "web_url" key of the "web_bundle" extra. load reads the value
 * into webUrl, and initView builds the title bar, configures the WebView and then loads the
 * content. loadUrlContent loads http and https values as pages and renders anything else as HTML.
 * Later link clicks read webUrl again to decide whether a link stays inside the WebView or goes to
 * another app.
 */
package com.valdedor.yunzhu.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.solsarex.xtool.common.ToastUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.bridge.JsBridge;
import com.valdedor.yunzhu.views.TitleBarHelper;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_activity)
    WebView vWebView;

    private TitleBarHelper titleBar;
    /**
     * Holds either an http(s) address or HTML text, and is null when no bundle was passed, in
     * which case nothing is loaded.
     */
    private String webUrl;

    private void initView() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("公告通知详情")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Configuration runs before the first load so the settings, the script interface and the
        // link handler already apply to the first page.
        configureWebView();

        if (this.webUrl != null) {
            loadUrlContent();
        }
    }

    /**
     * 加载url对应的内容
     */
    private void loadUrlContent() {
        Uri uri = Uri.parse(this.webUrl);
        String scheme = uri.getScheme();
        // Any other value, such as an empty string or "<p>hi</p>", has no http scheme and is
        // rendered as HTML in the branch below.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            vWebView.loadUrl(this.webUrl);
        } else {
            // 否则作为HTML内容加载
            vWebView.loadDataWithBaseURL(null, wrapHtml(this.webUrl), "text/html", "utf-8", null);
        }
    }

    /**
     * 加载内容的时候, 让WebView加载的图片适应屏幕宽度
     */
    private String wrapHtml(String str) {
        // 由于每个文本都要加上这个样式, 写成常量一下
        final String IMG_STYLE = "<style> img{width:100%;}</style>";
        return IMG_STYLE + str;
    }

    /**
     * 配置浏览器
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView() {
        vWebView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        vWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        vWebView.getSettings().setLoadsImagesAutomatically(true);
        vWebView.getSettings().setJavaScriptEnabled(true);//允许使用js

        // Every load goes to the network instead of reusing the cache.
        vWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        vWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置网页的编码格式

        vWebView.getSettings().setDomStorageEnabled(true);

        // Page scripts reach the bridge object under the global name "yunzhu".
        vWebView.addJavascriptInterface(new JsBridge(this), "yunzhu");

        vWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 只有与首次地址同主机的网页留在这里（网页桥只给它们），其他链接交给系统打开
                String startHost = Uri.parse(webUrl).getHost();
                if ((url.startsWith("http://") || url.startsWith("https://"))
                        && startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("没有可以打开此链接的应用");
                }
                // Returning true stops the WebView from loading the link itself, whether or not an
                // app was found for it.
                return true;
            }
        });
    }

    @Override
    public void load() {
        if (getIntent().getBundleExtra("web_bundle") != null) {

            // A bundle without the key yields an empty string, which renders as an HTML page
            // holding only the image style.
            webUrl = getIntent().getBundleExtra("web_bundle").getString("web_url", "");
        }
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
}
