/*
 * Keeps one shared Camera behind a singleton created by init, and every instance method is
 * synchronized on it. open must come before startPreview, requestPreviewFrame and setTorch, which
 * do nothing or return false while no camera is open. close releases the device, so a later open
 * creates a new one.
 */
package com.solsarex.xtool.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的后置相机：打开、预览、取预览帧、手电筒、关闭。没有相机时 open 抛出 IOException。
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    /**
     * Null until init runs, so getInstance returns null before then.
     */
    private static CameraManager instance;

    private Camera camera;
    /**
     * Makes repeated start or stop calls no-ops, and requestPreviewFrame only arms a callback
     * while it is true.
     */
    private boolean previewing;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager();
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    /**
     * 打开相机并把预览显示到 holder（竖屏，自动对焦）
     */
    public synchronized void open(SurfaceHolder holder) throws IOException {
        // Parameters are set only when the camera is first opened; later calls just attach the new
        // surface.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null on devices without a back-facing camera.
            if (camera == null) {
                throw new IOException("没有可用的后置相机");
            }
            try {
                Camera.Parameters params = camera.getParameters();
                List<String> focusModes = params.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(params);
                }
            } catch (RuntimeException e) {
                // 不支持的参数保持相机默认值
            }
            // Rotates only the on-screen preview for portrait; frame bytes keep the sensor's
            // orientation.
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears a pending one-shot callback so no frame arrives after stopping.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览画面，作为 what 消息发给 handler：arg1 宽、arg2 高、obj 为 YUV 数据
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        // The callback fires for one frame only, so each further frame needs another call.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                if (data != null && size != null) {
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            }
        });
    }

    /**
     * 打开或关闭手电筒，成功返回 true
     */
    public synchronized boolean setTorch(boolean on) {
        if (camera == null) {
            return false;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            List<String> flashModes = params.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            // Also covers devices without a flash, where the supported list is null.
            if (flashModes == null || !flashModes.contains(mode)) {
                return false;
            }
            params.setFlashMode(mode);
            camera.setParameters(params);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public synchronized void close() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }
}
