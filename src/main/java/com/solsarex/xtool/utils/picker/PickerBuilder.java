/*
 * A fluent builder that configures the instance returned by ImagePicker.getInstance() and opens
 * ImageGridActivity for a result. The constructor installs GlideImageLoader on that instance. Each
 * setter changes the picker's settings, not the builder's own state. Call the setters before
 * startPreview or startCamera. The calling activity receives the result with request code 900 or
 * 901.
 */
package com.solsarex.xtool.utils.picker;

import android.app.Activity;
import android.content.Intent;

import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.ImagePicker;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.solsarex.xtool.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 功能备注： 选择器，使用 GlideImageLoader 作为图片加载器
 **/
public class PickerBuilder {

    private ImagePicker imagePicker;
    private Activity activity;

    public PickerBuilder(Activity activity) {
        this.activity = activity;
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
    }

    /**
     * 单选还是多选
     */
    public PickerBuilder setMultiSelect(boolean isMulti) {
        imagePicker.setMultiMode(isMulti);
        return this;
    }

    /**
     * 选择图片数量
     */
    public PickerBuilder setSelectLimit(int selectLimit) {
        // Limits above 16 are capped with a toast, so 20 becomes 16.
        if (selectLimit > 16) {
            ToastUtils.showToast("多选不能超过16张");
            selectLimit = 16;
        }

        // Because this sets the mode directly, it overrides an earlier setMultiSelect call. A
        // limit of 1 or less forces single mode. Whichever of the two methods is called last
        // decides the mode.
        if (selectLimit < 2) {
            imagePicker.setMultiMode(false);
        } else {
            imagePicker.setMultiMode(true);
        }
        imagePicker.setSelectLimit(selectLimit);
        return this;
    }

    /**
     * 是否显示拍照
     */
    public PickerBuilder setShowCamera(boolean show) {
        imagePicker.setShowCamera(show);  //是否显示相机
        return this;
    }

    /**
     * 是否支持裁剪
     */
    public PickerBuilder setCropEnabled(boolean cropEnabled) {
        imagePicker.setCropEnabled(cropEnabled);   //选中图片后是否支持裁剪
        return this;
    }

    /**
     * 设置裁剪焦点
     */
    public PickerBuilder setCropFocus(int cropFocusWidth, int cropFocusHeight) {
        // Both values are checked against the screen size before anything changes. If either is
        // out of range, the call does nothing and the previous crop focus stays.
        if (cropFocusWidth < 0 || cropFocusWidth > activity.getResources().getDisplayMetrics().widthPixels)
            return this;
        if (cropFocusHeight < 0 || cropFocusHeight > activity.getResources().getDisplayMetrics().heightPixels)
            return this;
        imagePicker.setFocusShape(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(cropFocusWidth);    //裁剪框的宽度
        imagePicker.setFocusHeight(cropFocusHeight);   //裁剪框的高度
        return this;
    }

    /**
     * 输出图片的尺寸
     */
    public PickerBuilder setOutputSize(int width, int height) {
        // Negative sizes are ignored, leaving the previous output size. Zero is accepted.
        if (width < 0 || height < 0)
            return this;
        imagePicker.setOutputWidth(width);    //输出图片的尺寸
        imagePicker.setOutputHeight(height);
        return this;
    }

    /**
     * 打开图片列表，传入已有图片
     */
    public PickerBuilder startPreview(ArrayList<ImageItem> inItems) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The existing items travel under the "IMAGES" extra, and the result comes back with
        // request code 900.
        intent.putExtra("IMAGES", inItems);
        activity.startActivityForResult(intent, 900);
        return this;
    }

    /**
     * 打开相机
     */
    public PickerBuilder startCamera() {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // The "TAKE" flag asks the grid screen to go to the camera, and the result uses request
        // code 901.
        intent.putExtra("TAKE", true);
        activity.startActivityForResult(intent, 901);
        return this;
    }
}
