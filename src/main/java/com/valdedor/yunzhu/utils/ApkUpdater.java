/*
 * Downloads an APK over HTTPS on a worker thread while a modal dialog shows a progress bar, then
 * hands the saved file to the system installer. show builds and displays the dialog, then starts
 * the thread; the thread writes the file and posts what codes 1, 2 and 3 to mHandler, which
 * updates the bar, or dismisses the dialog and either installs or shows a failure toast. The
 * progress and cancelled fields are shared between the worker and the UI thread. The dialog and
 * bar must exist before the download starts, because the handler touches them.
 */
package com.valdedor.yunzhu.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.StorageUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.ssl.SslConfig;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ApkUpdater {

    @SuppressLint("SdCardPath")
    private static final String apkCacheDir = StorageUtils.getAppDir(); //apk缓存目录
    public static String apkFileName = "yunzhu.apk";
    /**
     * Both downloadTask, which writes the file, and installApk, which reads it, use this path, so
     * changing it moves both.
     */
    private static String apkFilePath = StorageUtils.getApkDir() + apkFileName;

    private String downloadUrl = "";
    /**
     * The cancel button sets this on the UI thread. The worker reads it only after writing each
     * chunk, so a cancel stops the loop at the next chunk and no completion message is sent.
     */
    private boolean cancelled = false;
    private Context mContext;

    private ProgressBar progressBar;
    /**
     * Percentage from 0 to 100, written by the worker and read by the handler when it gets what 1.
     */
    private int progress;
    private Thread downloadThread;
    AlertDialog progressDialog;

    public ApkUpdater(Context context, String downloadUrl) {
        mContext = context;
        this.downloadUrl = downloadUrl;
    }

    /**
     * When isExit is true, the cancel button also exits the whole app through ProjectApplication.
     */
    public void show(Activity act, boolean isExit) {
        showProgressDialog(act, isExit);
    }

    private void showProgressDialog(Activity act, boolean isExit) {

        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        View v = act.getLayoutInflater().inflate(R.layout.upgrades_progress, null);
        builder.setView(v);
        // progressDialog is reassigned below by builder.show(). The click listener reads the field
        // at click time, so it dismisses the dialog that is actually on screen.
        progressDialog = builder.create();
        progressBar = v.findViewById(R.id.progress);
        Button btn = v.findViewById(R.id.cu_quxiao);

        // Set on the builder before show, so back presses and outside touches cannot close the
        // dialog; the cancel button is the only way out.
        builder.setCancelable(false);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                cancelled = true;
                if (isExit) {
                    ProjectApplication.getInstance().exit();
                }
            }
        });
        progressDialog = builder.show();// 显示进度对话框
        // The width is applied after show, so the new attributes take effect on the window just
        // created. For example, a screen 1080 px wide gives a dialog 864 px wide.
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        progressDialog.getWindow().setAttributes(params);
        // Started last, so progressBar and progressDialog are assigned before any handler message
        // can arrive.
        startDownload();
    }

    private void startDownload() {
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    /**
     * Does nothing if the file is missing. NEW_TASK is set because mContext need not be an
     * Activity.
     */
    private void installApk() {
        File file = new File(apkFilePath);
        if (!file.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // On API 24 and above a file URI cannot be passed to another app, so a content URI is
            // built. The authority string must match the provider declared in the manifest.
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.valdedor.yunzhu.fileprovider", file);//在AndroidManifest中的android:authorities值
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that runs field initialisers.
     * ApkUpdater must therefore be constructed on the UI thread so that the handler can touch the
     * views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    progressDialog.dismiss();
                    installApk();//安装
                    break;
                case 3:
                    progressDialog.dismiss();
                    ToastUtils.showToast("下载失败，请稍后重试！");
                    break;
                default:
                    break;
            }
        }
    };

    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            HttpsURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
                // These calls replace the process-wide defaults, so they also affect every
                // HttpsURLConnection opened afterwards, anywhere in the app.
                HttpsURLConnection.setDefaultSSLSocketFactory(SslConfig.getSSLSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(SslConfig.getHostnameVerifier());

                // An empty URL stops the task before any connection is opened.
                if (ObjectUtils.isEmpty(downloadUrl)) {
                    ToastUtils.showToast("下载Url不能为空！");
                    return;
                }

                URL url = new URL(downloadUrl);
                // The cast requires an https URL; any other scheme gives a connection of another
                // class.
                conn = (HttpsURLConnection)url.openConnection();

                conn.connect();
                // This is -1 when the server sends no length.
                int length = conn.getContentLength();

                ins = conn.getInputStream();
                Environment.getExternalStorageDirectory();

                File cacheDir = new File(apkCacheDir);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                File file2 = new File(apkFilePath);
                fos = new FileOutputStream(file2);
                int count = 0;
                byte[] buffer = new byte[1024];
                int len = 0;
                // Reads up to 1024 bytes at a time. After 512000 of 1024000 bytes, progress is
                // (512000 / 1024000) * 100 = 50. A non-positive read marks the end of the stream
                // and posts what 2.
                while (true) {
                    len = ins.read(buffer);
                    count += len;
                    progress = (int) (((float) count / length) * 100);
                    mHandler.sendEmptyMessage(1);// 更新进度
                    if (len <= 0) {
                        mHandler.sendEmptyMessage(2);// 下载完成
                        break;
                    }
                    fos.write(buffer, 0, len);
                    if (cancelled) {
                        break;
                    }
                }
                fos.close();
                ins.close();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(3);// 下载失败
            } finally {
                // Each resource is closed in its own try, so a failure to close one does not skip
                // closing the other.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };
}
