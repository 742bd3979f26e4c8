/*
 * Hosts a camera preview, the ScanView overlay and a torch toggle, all inflated from one layout,
 * and turns each decoded barcode into a beep, a vibration and a ScanListener call. The constructor
 * inflates the views and copies styled attributes onto the overlay, registers this view as the
 * SurfaceHolder callback, then prepares the beep player. The camera opens only when the preview
 * surface is created and closes when it is destroyed, and surfaceReady stops a second create from
 * reopening it. A CaptureHandler is made for each opened camera and discarded in closeCamera; the
 * beep player is released on detach and rebuilt on attach.
 */
package com.solsarex.xtool.zxing.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;
import com.solsarex.xtool.R;
import com.solsarex.xtool.zxing.ScanResultCallback;
import com.solsarex.xtool.zxing.camera.CameraManager;
import com.solsarex.xtool.zxing.decoding.CaptureHandler;

import java.io.IOException;

public class QrScanView extends RelativeLayout implements SurfaceHolder.Callback {

    private ImageView turnLightIcon;
    private TextView turnLightText;
    private RelativeLayout turnLightLayout;
    private SurfaceView cameraView;
    private ScanView scanView;
    /**
     * Package-visible; null until the camera opens successfully, and reset to null by closeCamera
     * so the next openCamera builds a fresh one.
     */
    CaptureHandler captureHandler;
    /**
     * Guards surfaceCreated so the camera is opened once per surface lifetime; surfaceDestroyed
     * clears it.
     */
    private boolean surfaceReady = false;

    /**
     * playBeep is false when the ringer mode is not normal at the moment initBeep runs, which
     * suppresses the sound but not the vibration.
     */
    private boolean playBeep;
    private boolean vibrate;
    private MediaPlayer beepPlayer;
    private ScanListener scanListener = null;

    public interface ScanListener {
        void onScanResult(Result result);
    }

    public QrScanView(Context context) {
        this(context, null);
    }

    public QrScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: initCamera and initBeep use cameraView and turnLightLayout, which only
        // initViews finds.
        initViews(attrs);
        initCamera();
        initBeep();
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater lay = LayoutInflater.from(getContext());
        View parent = lay.inflate(R.layout.com_layout_qr_scan, this, true);
        turnLightLayout = parent.findViewById(R.id.rv_turn_light);
        turnLightText = parent.findViewById(R.id.tv_turn_light);
        turnLightIcon = parent.findViewById(R.id.iv_turn_light);
        cameraView = parent.findViewById(R.id.camera_view);
        scanView = parent.findViewById(R.id.scan_view);

        // These setters run after inflation, so values set on QrScanView override whatever the
        // inflated ScanView read from its own attributes; e.g. with no scanFrame_size attribute
        // the overlay frame becomes 500 px, which ScanView then clamps to the screen's shorter
        // side.
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.QrScanView);
        scanView.setScanFrameSize(attr.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_size, 500));//扫描框的大小
        scanView.setScanFrameTop(attr.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_margin_top, 100));//扫描框距离屏幕顶部
        scanView.setScanLineResource(attr.getResourceId(R.styleable.QrScanView_scanFrame_line, R.mipmap.com_scan_light));//扫描线
        scanView.setBackgroundShadow(attr.getColor(R.styleable.QrScanView_scanFrame_background, Color.parseColor("#60000000")));//扫描框背景色
        scanView.setCornerColor(attr.getColor(R.styleable.QrScanView_scanFrame_corner_color, Color.parseColor("#FF541B")));//扫描框的边角颜色
        scanView.setCornerLength(attr.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_length, 50));//扫描边角长度
        scanView.setCornerWidth(attr.getDimensionPixelSize(R.styleable.QrScanView_scanFrame_corner_width, 2));//扫描边角宽度
        turnLightLayout.setPadding(0, attr.getDimensionPixelSize(R.styleable.QrScanView_light_margin_top, 350), 0, 0);//手电筒按钮距离顶部的距离
        attr.recycle();
    }

    private void initCamera() {
        // Initialized before the surface callback is registered, because surfaceCreated calls
        // CameraManager.getInstance().
        CameraManager.init(getContext());
        SurfaceHolder surfaceHolder = cameraView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //手电筒
        turnLightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The torch state is read from the label text itself; the label and icon switch
                // only when setTorch returns true, so a failed toggle leaves the UI as it was.
                if ("轻触照亮".equals(turnLightText.getText().toString())) {
                    boolean isopen = CameraManager.getInstance().setTorch(true);
                    if (isopen) {
                        turnLightText.setText("轻触关闭");
                        turnLightIcon.setImageResource(R.mipmap.com_turn_light_on);
                    }
                } else {
                    boolean isopen = CameraManager.getInstance().setTorch(false);
                    if (isopen) {
                        turnLightText.setText("轻触照亮");
                        turnLightIcon.setImageResource(R.mipmap.com_turn_light_off);
                    }
                }
            }
        });
    }

    public void setOnScanListener(ScanListener listener) {
        scanListener = listener;
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            // If opening throws an IOException or RuntimeException, the method returns without a
            // CaptureHandler, so no results are decoded until the surface is created again.
            CameraManager.getInstance().open(holder);
        } catch (IOException | RuntimeException e) {
            return;
        }
        // getHandler reads the field rather than a captured value, so it always returns the
        // current captureHandler.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(new ScanResultCallback() {
                @Override
                public void onResult(Result result) {
                    playBeepAndVibrate();
                    if (scanListener != null) {
                        scanListener.onScanResult(result);
                    }
                }

                @Override
                public Handler getHandler() {
                    return captureHandler;
                }
            });
        }
    }

    /**
     * Quits and drops the handler before closing the camera; it also works when no handler exists.
     */
    public void closeCamera() {
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.getInstance().close();
    }

    private void initBeep() {
        playBeep = true;
        AudioManager audioService = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        vibrate = true;
        // The beepPlayer null check stops the constructor and onAttachedToWindow from each
        // building a player; the cast requires the view's context to be an Activity.
        if (playBeep && beepPlayer == null) {
            ((Activity) getContext()).setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Rewinding on completion lets the next start() replay the beep from its
                    // beginning.
                    mediaPlayer.seekTo(0);
                }
            });
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // On an IOException the player is released and nulled, which turns the beep off
                // while vibration still works.
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer.release();
                beepPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        // beepPlayer can be null after a failed load or after detach, so both the flag and the
        // player are checked.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms on every decoded result.
            vibrator.vibrate(200L);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag first lets the next surfaceCreated reopen the camera.
        surfaceReady = false;
        closeCamera();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the beep player that onDetachedFromWindow released, and reads the ringer mode
        // again.
        initBeep();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases only the media player; closing the camera is left to surfaceDestroyed.
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
    }
}
