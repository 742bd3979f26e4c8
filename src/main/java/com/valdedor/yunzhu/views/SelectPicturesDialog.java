/*
 * Bottom sheet that offers picture sources. The constructor inflates a layout, sets the camera and
 * album texts and registers the dialog itself as the click handler for three rows; onClick then
 * dispatches on the clicked view's id. Camera and album clicks go to their listener through
 * handOn, which dismisses only when no listener is set. Cancel dismisses first and then notifies
 * its listener.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 底部弹出的图片来源选择框：拍照、从相册选择、取消。
 * 拍照和相册的监听由调用者自行关闭弹框；取消总是先关闭弹框。
 */
public class SelectPicturesDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener cameraListener;
    private View.OnClickListener albumListener;
    private View.OnClickListener cancelListener;

    /**
     * @param cameraText 拍照项的文字
     * @param albumText  相册项的文字
     */
    public SelectPicturesDialog(Context context, String cameraText, String albumText) {
        this(context, R.layout.dialog_select_pictures, cameraText, albumText);
    }

    /**
     * Any layout passed here must contain tv_select_camera, tv_select_album and tv_select_cancel:
     * findViewById returns null for a missing one, and the next call on it throws.
     */
    protected SelectPicturesDialog(Context context, int layoutId, String cameraText, String albumText) {
        super(context, R.style.MyDialogStyleBottom);
        setContentView(layoutId);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside cancels the dialog without going through onClick, so cancelListener is
        // not told.
        setCanceledOnTouchOutside(true);

        TextView cameraView = findViewById(R.id.tv_select_camera);
        TextView albumView = findViewById(R.id.tv_select_album);
        cameraView.setText(cameraText);
        albumView.setText(albumText);
        cameraView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        findViewById(R.id.tv_select_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_camera:
                handOn(cameraListener, v);
                break;
            case R.id.tv_select_album:
                handOn(albumListener, v);
                break;
            case R.id.tv_select_cancel:
                // The dialog is already dismissed by the time cancelListener runs.
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Passes the click on, or only closes the dialog when no listener was set.
     */
    protected void handOn(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        } else {
            dismiss();
        }
    }

    public void setPhotoListener(View.OnClickListener listener) {
        cameraListener = listener;
    }

    public void setLocalListener(View.OnClickListener listener) {
        albumListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    /**
     * These three are second names for the setters above and write the same fields, so the later
     * call of either name wins.
     */
    public void setCameraClickListener(View.OnClickListener listener) {
        setPhotoListener(listener);
    }

    public void setAlbumClickListener(View.OnClickListener listener) {
        setLocalListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }
}
