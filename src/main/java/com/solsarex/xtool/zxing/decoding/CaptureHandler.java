/*
 * Runs a decode loop across the main looper, a background HandlerThread and CameraManager. The
 * constructor starts the preview and requests a frame, which arrives on the decode thread. decode
 * posts success or failure to the handler from callback.getHandler(). When that handler is this
 * one, a failure requests the next frame, and a success clears running, stops the preview and
 * calls onResult on the main thread.
 */
package com.solsarex.xtool.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.solsarex.xtool.zxing.ScanResultCallback;
import com.solsarex.xtool.zxing.camera.CameraManager;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码流程：开始预览，逐帧在后台线程解二维码，解不出取下一帧，解出后停止并在主线程回调结果。
 */
public final class CaptureHandler extends Handler {

    /**
     * MSG_DECODE goes to decodeHandler with frame data; the other two go to the callback's
     * handler.
     */
    private static final int MSG_DECODE = 1;
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;

    private final ScanResultCallback callback;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Once false, no frame is requested and further results are ignored.
     */
    private boolean running = true;

    public CaptureHandler(ScanResultCallback callback) {
        // Bound to the main looper so onResult runs on the main thread whatever thread constructs
        // this.
        super(Looper.getMainLooper());
        this.callback = callback;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are tried on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // CameraManager.init must have run, or getInstance returns null here.
        CameraManager.getInstance().startPreview();
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            CameraManager.getInstance().requestPreviewFrame(decodeHandler, MSG_DECODE);
        }
    }

    /**
     * 在解码线程中运行；结果发给 callback.getHandler()
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, sized by the width and height the camera reported.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        } finally {
            // Runs after every attempt so state from decodeWithState doesn't carry into the next
            // frame.
            reader.reset();
        }
        Handler target = callback.getHandler();
        // A null target drops the result, and because nothing asks for another frame, the loop
        // ends.
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, MSG_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(target, MSG_FAILED).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (!running) {
            return;
        }
        if (msg.what == MSG_SUCCEEDED) {
            running = false;
            CameraManager.getInstance().stopPreview();
            callback.onResult((Result) msg.obj);
        } else if (msg.what == MSG_FAILED) {
            requestFrame();
        }
    }

    /**
     * 停止预览与解码线程，丢弃未处理的消息
     */
    public void quit() {
        // Cleared first so a result message that slips past removeMessages is ignored.
        running = false;
        CameraManager.getInstance().stopPreview();
        decodeThread.quit();
        removeMessages(MSG_SUCCEEDED);
        removeMessages(MSG_FAILED);
    }
}
