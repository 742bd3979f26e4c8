/*
 * Downloads a URL into a local directory using one shared OkHttp client, and reports progress,
 * completion or failure through a listener. download enqueues the request, so every listener call
 * comes from OkHttp's background thread, not the caller's thread. The response is streamed in 2 KB
 * chunks into a file named after the last URL segment. Both streams are closed whatever the
 * outcome.
 */
package com.valdedor.yunzhu.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private static final String TAG = "FileDownloader";

    public static interface DownloadListener2 {
        void onProgress(int progress);//进度
        void onFinished(File desc);//返回的目标文件
        void onError();
    }

    private static FileDownloader instance;

    static String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    /**
     * Created lazily on the first call; after that, all callers share one instance and its client.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {

    }

    // create ok httpclient
    private final OkHttpClient httpClient = new OkHttpClient();


    /**
     * listener must be non-null, because every outcome calls it without a check.
     */
    public void download(String url, String localPath, final DownloadListener2 listener) {

        final String directory = localPath;

        Request request = new Request.Builder().url(url).build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                listener.onError();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // The body stream is opened before this check; a non-success status becomes an
                    // IOException, which the catch turns into onError.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());

                    // create directory
                    String dirDesc = ensureDirectory(directory);

                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = response.body().contentLength();//获取文件大小
                    // The file name is everything after the last slash of url, query string
                    // included; an existing file with that name is overwritten.
                    File desc = new File(dirDesc, getFileName(url));//生成目标文件
                    fos = new FileOutputStream(desc);
                    long sum = 0;

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        // Example: after 1024 of 4096 bytes the progress is 1024 / 4096 × 100 =
                        // 25; the int cast truncates, so 2047 of 4096 gives 49.
                        sum += len;
                        // 回调
                        if (total > 0)
                            listener.onProgress((int) (sum * 1.0f / total * 100));
                    }
                    fos.flush();
                    // 回调，返回文件目标位置
                    listener.onFinished(desc);


                } catch (Exception e) {

                    // Also reached when onProgress or onFinished throws, so a listener can receive
                    // onError after onFinished.
                    listener.onError();

                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    private static String ensureDirectory(String path) throws IOException {
        File directory = new File(path);
        // mkdirs returns false when the directory already exists, and createNewFile changes
        // nothing for an existing path, so a ready directory passes through unchanged.
        if (!directory.mkdirs()) {
            directory.createNewFile();
        }
        return directory.getAbsolutePath();
    }

    public static String getFileName(String path) {
        // With no slash, lastIndexOf gives -1, so the whole string is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

}
