/*
 * Holds app-wide settings: a mutable debug switch that the logging helpers read, and fixed
 * directory paths built once, when the class loads, under a solsarex folder of the root path.
 */
package com.solsarex.xtool;

import com.solsarex.xtool.common.ObjectUtils;

import java.io.File;

public class AppConfig {
    /**
     * 是否开启调式模式
     */
    public static boolean debugEnabled = true;

    public static String rootDirOverride;

    /**
     * Every path here ends with File.separator, so callers can append a file name directly.
     */
    public static final String rootDir = ObjectUtils.getRootPath() + File.separator + "solsarex" + File.separator;
    public static final String downloadDir = rootDir + "download" + File.separator;

    //短视频相关
    public static final String shortVideoDir = rootDir + "shortvideo" + File.separator;
    public static final String cameraDir = rootDir + "camera" + File.separator;
    public static final String audioDir = rootDir + "audio" + File.separator;
    public static final String videoCacheDir = rootDir + "vcache" + File.separator;
    public static final String videoCropDir = rootDir + "VideoCrop" + File.separator;
}
