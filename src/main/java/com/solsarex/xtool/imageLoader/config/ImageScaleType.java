package com.solsarex.xtool.imageLoader.config;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 图片缩放方式；getScaleType 给出 Fresco 对应的缩放方式，None 没有对应（为 null）
 */
public enum ImageScaleType {
    CenterCrop(ScalingUtils.ScaleType.CENTER_CROP),
    CenterInside(ScalingUtils.ScaleType.CENTER_INSIDE),
    CircleCrop(ScalingUtils.ScaleType.CENTER_CROP),
    FitCenter(ScalingUtils.ScaleType.FIT_CENTER),
    None(null);

    private final ScalingUtils.ScaleType scaleType;

    ImageScaleType(ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ScalingUtils.ScaleType getScaleType() {
        return scaleType;
    }
}
