/*
 * Scans a QR code and routes its text by the scanType extra. The view's scan listener passes each
 * result to handleResult, which returns the text to the caller for types 1 and 2. For any other
 * type it pulls out the login code type and opens ScanResultActivity. Camera permission is
 * requested in load, and granting it recreates the screen.
 */
package com.valdedor.yunzhu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.zxing.Result;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.zxing.view.QrScanView;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.List;

/**
 * 扫一扫。extra scanType：0（默认）扫网页登录二维码，结果交给 ScanResultActivity；
 * 1 扫设备序列号，以 "serialNum" 返回；2 扫健康码，以 "scanStr" 返回（均为 RESULT_OK）。
 * 没有相机或未授权时扫描框照常显示，只是不出结果。
 */
public class ScanActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;
    /**
     * The query key looked for in login codes; its value becomes codeType.
     */
    private static final String TYPE_KEY = "yooticloudType=";

    private int scanType;
    private QrScanView qrScanView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void load() {
        scanType = getIntent().getIntExtra("scanType", 0);
        new TitleBarHelper(this)
                .setTitleText(scanType == 1 ? "扫描设备序列号" : "扫一扫")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        qrScanView = findViewById(R.id.qr_scan_view);
        qrScanView.setOnScanListener(new QrScanView.ScanListener() {
            @Override
            public void onScanResult(Result result) {
                handleResult(result.getText());
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 相机在预览界面创建时打开，授权前那次已失败，重建界面再打开一次
        if (requestCode == REQUEST_CAMERA) {
            recreate();
        }
    }

    private void handleResult(String text) {
        if (scanType == 1 || scanType == 2) {
            Intent data = new Intent();
            data.putExtra(scanType == 1 ? "serialNum" : "scanStr", text);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // 网页登录码形如 .../auth/login?code=xxx&yooticloudType=2，类型取 yooticloudType 的值
        String codeType = null;
        if (text != null && text.contains(TYPE_KEY)) {
            // The value runs from just after the key to the next & or to the end; e.g.
            // yooticloudType=2&x=1 gives 2, while a key at the very end gives an empty value.
            codeType = text.substring(text.indexOf(TYPE_KEY) + TYPE_KEY.length());
            if (codeType.contains("&")) {
                codeType = codeType.substring(0, codeType.indexOf("&"));
            }
        }
        Intent intent = new Intent(activity, ScanResultActivity.class);
        // isSucceed is 2 when a type was found and 0 when the key is missing or its value is
        // empty; the raw text is passed either way.
        intent.putExtra("isSucceed", ObjectUtils.isEmpty(codeType) ? 0 : 2);
        intent.putExtra("codeType", codeType);
        intent.putExtra("resultStr", text);
        startActivity(intent);
        // The scanner is finished, so it is not left behind the result screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (qrScanView != null) {
            // The camera is released on every destroy, including the one caused by recreate after
            // a permission grant.
            qrScanView.closeCamera();
        }
        super.onDestroy();
    }
}
