package com.solsarex.xtool.imagepicker.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把本地文件编码为 Base64 文本（不换行）。各调用方用的方法名不同，作用相同：读不到文件时返回 null。
 */
public class Base64Utils {

    public static String fileToBase64(String path) {
        if (path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // 已读完，关闭失败不影响结果
                }
            }
        }
    }

    public static String encodeFile(String path) {
        return fileToBase64(path);
    }

    public static String encode(String path) {
        return fileToBase64(path);
    }

    public static String imageToBase64(String path) {
        return fileToBase64(path);
    }

    /**
     * 文件不存在或不可读时抛出 FileNotFoundException
     */
    public static void checkFile(String path) throws FileNotFoundException {
        if (path == null || !new File(path).isFile() || !new File(path).canRead()) {
            throw new FileNotFoundException("文件不存在或不可读：" + path);
        }
    }
}
