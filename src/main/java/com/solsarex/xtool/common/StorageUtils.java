/*
 * Builds and creates app storage paths under a solsarex folder of ObjectUtils.getRootPath(),
 * checks whether external storage is mounted, and names an internal file for a picked image.
 */
package com.solsarex.xtool.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件存储工具类
 *
 */

public class StorageUtils {
    /**
     * 获取应用根目录
     */
    public static String getAppDir() {
        return ObjectUtils.getRootPath() + File.separator + "solsarex";
    }

    /**
     * 获取apk文件路径
     */
    public static String getApkDir() {
        // When storage is not mounted, the path stays empty, nothing is created, and the result is
        // just the separator.
        String dirDown = "";
        if (StorageUtils.isExternalStorageMounted()) {
            dirDown = StorageUtils.getAppDir() + "/apk/";
        }

        File fileDown = new File(dirDown);
        if (!fileDown.exists()) {
            fileDown.mkdirs();
        }
        return dirDown + File.separator;
    }

    /**
     * SD卡是否可以操作，即是否正确安装与挂载
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * 获取用来保存选择的图片的文件
     *
     * @param context 上下文
     */
    public static File getPicFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 获得文件下载目录
     */
    public static String getFileDownDir() {
        // mkdir makes only one level, so the app folder is created before its FileDown child; the
        // returned path has no trailing separator.
        String dirDown = getAppDir();
        File fileDown = new File(dirDown);
        if (!fileDown.exists()) {
            fileDown.mkdir();
        }
        dirDown += "/FileDown";
        fileDown = new File(dirDown);
        if (!fileDown.exists()) {
            fileDown.mkdir();
        }
        return dirDown;
    }
}
