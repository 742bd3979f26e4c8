/*
 * Adds a file row to the picture-source sheet. It passes its own four-row layout to the base
 * class's protected constructor, which wires the camera, album and cancel rows, and then binds the
 * file row itself. A file-row click goes through handOn, so with no file listener set the tap only
 * dismisses; every other id falls to the base onClick.
 */
package com.valdedor.yunzhu.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 底部弹出的来源选择框，比 SelectPicturesDialog 多一项“文件”：拍照、相册、文件、取消。
 */
public class SelectFourPicturesDialog extends SelectPicturesDialog {
    private View.OnClickListener fileListener;

    public SelectFourPicturesDialog(Context context, String cameraText, String albumText, String fileText) {
        super(context, R.layout.dialog_select_four_pictures, cameraText, albumText);
        TextView fileView = findViewById(R.id.tv_select_file);
        fileView.setText(fileText);
        fileView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_file) {
            handOn(fileListener, v);
        } else {
            super.onClick(v);
        }
    }

    public void setFileListener(View.OnClickListener listener) {
        fileListener = listener;
    }
}
