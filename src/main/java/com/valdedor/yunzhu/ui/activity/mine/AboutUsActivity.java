/*
 * Shows the app's version name and opens the service agreement or the privacy page in the common
 * web screen.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

/**
 * 关于我们：应用名、版本号，以及用户服务协议与隐私协议（与登录页打开的地址相同）
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("关于我们")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // Built from the version name, e.g. a version name of 1.2.0 shows as 版本号 V1.2.0.
        tvVersion.setText("版本号 V" + ObjectUtils.getVersionName(activity));
        findViewById(R.id.tv_about_agreement).setOnClickListener(this);
        findViewById(R.id.tv_about_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        // Both rows share this listener and are told apart by view id; each opens a fixed address
        // with its own title, and any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_about_agreement:
                ActivityLauncher.startWebView(activity, "https://www.service.example/svrcon/serviceAgreement.html", "用户服务协议");
                break;
            case R.id.tv_about_privacy:
                ActivityLauncher.startWebView(activity, "https://www.service.example/svrcon/serviceContract.html", "隐私协议");
                break;
        }
    }
}
