package com.solsarex.xtool.zxing;

import android.os.Handler;

import com.google.zxing.Result;

/**
 * 扫码结果回调。getHandler 返回接收解码消息的 Handler，返回 null 时丢弃结果。
 */
public interface ScanResultCallback {

    void onResult(Result result);

    Handler getHandler();
}
