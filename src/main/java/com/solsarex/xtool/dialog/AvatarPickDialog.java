/*
 * Shows a bottom-anchored choice dialog with rows for taking a photo, saving an image, picking
 * from the local album and cancelling, each shown or hidden by the text given for it. The
 * constructor only stores texts and the context. onCreate inflates the layout, sizes the window
 * across the full width at the bottom with a half dim behind it, sets row and divider visibility,
 * and points every row at onClick. onClick looks at the view id and calls the matching listener
 * field; it dismisses after save and cancel but not after the photo or album rows.
 */
package com.solsarex.xtool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.R;

/**
 * 设置头像弹框上传头像
 */
public class AvatarPickDialog extends Dialog implements View.OnClickListener {
    private TextView photographView;//拍照
    private TextView savePhotoView;//保存图片
    private TextView localImageView;//本地相簿
    private TextView cancelView;//取消
    private View dividerOne;//分割线一
    private View dividerTwo;//分割线二
    private View dividerThree;//分割线三
    private String confirmText; //确认 --文本
    private String localText;//本地照片 --文本
    private String cancelText;//取消 --文本
    private String saveText;//保存图片 --文本
    private Context mContext;

    private View.OnClickListener photographListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener localListener;
    private View.OnClickListener saveListener;

    /**
     * confirmText labels the photo row and localText the album row; a null or empty value hides
     * that row when onCreate runs.
     */
    public AvatarPickDialog(Context context, String confirmText, String localText) {
        super(context, R.style.MyDialogStyleBottom);
        this.confirmText = confirmText;
        this.localText = localText;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_user_pic);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // This is an assignment rather than an OR, so FLAG_DIM_BEHIND becomes the only flag on the
        // window.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = .5f;//背景遮罩
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        photographView = findViewById(R.id.Photograph);
        localImageView = findViewById(R.id.selectImage_from_local);
        cancelView = findViewById(R.id.dimiss_dialoag);
        savePhotoView = findViewById(R.id.PhotoSave);
        dividerOne = findViewById(R.id.view_one);
        dividerTwo = findViewById(R.id.view_two);
        dividerThree = findViewById(R.id.view_three);
        // The photo row and the first divider are shown or hidden together, so an empty
        // confirmText leaves no divider without a row.
        if (!TextUtils.isEmpty(confirmText)) {
            photographView.setVisibility(View.VISIBLE);
            photographView.setText(confirmText);
            dividerOne.setVisibility(View.VISIBLE);
        } else {
            photographView.setVisibility(View.GONE);
            dividerOne.setVisibility(View.GONE);
        }
        // There are three cases. With saveText set, both the save and album rows show, and the
        // album row uses localText even if that is empty. With only localText set, the album row
        // shows and the save row hides. With neither set, the album row hides and the save row
        // keeps its visibility from the layout.
        if(!TextUtils.isEmpty(saveText)){
            savePhotoView.setVisibility(View.VISIBLE);
            savePhotoView.setText(saveText);
            dividerThree.setVisibility(View.VISIBLE);
            localImageView.setVisibility(View.VISIBLE);
            localImageView.setText(localText);
            dividerTwo.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(localText))  {
            localImageView.setVisibility(View.VISIBLE);
            localImageView.setText(localText);
            dividerTwo.setVisibility(View.VISIBLE);
            savePhotoView.setVisibility(View.GONE);
            dividerThree.setVisibility(View.GONE);
        } else {
            localImageView.setVisibility(View.GONE);
            dividerTwo.setVisibility(View.GONE);

        }
        // The cancel row keeps the layout's own text unless cancelText is non-empty.
        if (!TextUtils.isEmpty(cancelText)) cancelView.setText(cancelText);
        // Listeners are attached to hidden rows as well; a GONE view receives no clicks.
        savePhotoView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        photographView.setOnClickListener(this);
        localImageView.setOnClickListener(this);

    }

    /**
     * Any touch event that reaches the dialog itself, not one of its rows, dismisses it and is
     * reported as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The photo and album branches leave the dialog open, so the caller must dismiss it. The
        // save and cancel branches always dismiss after calling their listener, even when that
        // listener is null.
        if (id == R.id.Photograph) {
            if (photographListener != null)
                photographListener.onClick(v);

        } else if (id == R.id.PhotoSave){
            if(saveListener != null){
                saveListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.selectImage_from_local) {
            if (localListener != null)
                localListener.onClick(v);

        } else if (id == R.id.dimiss_dialoag) {
            if (cancelListener != null)
                cancelListener.onClick(v);
            dismiss();

        }
    }

    /**
     * onClick reads the listener field on every click, so a listener set after show takes effect
     * on the next click.
     */
    public void setPhotographListener(View.OnClickListener photographListener) {
        this.photographListener = photographListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setLocalListener(View.OnClickListener localListener) {
        this.localListener = localListener;
    }
}
