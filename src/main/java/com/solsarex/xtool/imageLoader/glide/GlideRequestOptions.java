/*
 * Narrows Glide's request options so that chained option calls keep the GlideRequestOptions type.
 * Each typed method calls the base implementation and casts the result back. Each base override
 * forwards to its typed method, so code that holds the base type still gets this subclass back.
 * GlideRequestBuilder and GlideRequestManager rely on this: they turn any plain RequestOptions
 * into this type through apply, then chain placeholder, error and scale calls on it.
 */
package com.solsarex.xtool.imageLoader.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * 各配置方法均返回 GlideRequestOptions 自身类型
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Each typed method calls super and casts. The cast holds only while super returns a
     * GlideRequestOptions, usually this instance; otherwise ClassCastException.
     */
    public final GlideRequestOptions withSizeMultiplier(float f) {
        // Glide rejects a multiplier outside 0 to 1 with IllegalArgumentException. For example,
        // 0.5f asks for half the target's width and height.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    public final GlideRequestOptions withSkipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    public final GlideRequestOptions withDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy i) {
        return (GlideRequestOptions) super.diskCacheStrategy(i);
    }

    public final GlideRequestOptions withPriority(Priority i) {
        // Priority orders this request against other requests waiting in the same Glide instance.
        return (GlideRequestOptions) super.priority(i);
    }

    public final GlideRequestOptions withPlaceholder(int i) {
        // GlideLoader.load reaches this and withError with the same id through
        // GlideRequestBuilder. A placeHolder of {5} yields withPlaceholder(5) and then
        // withError(5) on the same options.
        return (GlideRequestOptions) super.placeholder(i);
    }

    public final GlideRequestOptions withError(int i) {
        return (GlideRequestOptions) super.error(i);
    }

    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    public final GlideRequestOptions withOverrideSize(int i, int j) {
        // i is the width and j the height, passed to override in that order.
        return (GlideRequestOptions) super.override(i, j);
    }

    public final GlideRequestOptions withSignature(Key g) {
        return (GlideRequestOptions) super.signature(g);
    }

    /**
     * A copy is always produced through super.clone.
     */
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.clone();
    }

    public final <T> GlideRequestOptions withOption(Option<T> h, T t) {
        // Stores value t under option h. The generic T ties the value to the option's declared
        // type at compile time.
        return (GlideRequestOptions) super.set(h, t);
    }

    public final GlideRequestOptions withResourceClass(Class<?> oclass) {
        return (GlideRequestOptions) super.decode(oclass);
    }

    public final GlideRequestOptions withDownsample(DownsampleStrategy k) {
        return (GlideRequestOptions) super.downsample(k);
    }

    /**
     * Removes the transition, so the loaded image appears without the default animation.
     */
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    /**
     * GlideLoader.load ends here through GlideRequestBuilder.centerCrop for
     * ImageScaleType.CenterCrop, and also for any non-null scale type it does not list.
     */
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    /**
     * ImageScaleType.CircleCrop in GlideLoader.load reaches this through
     * GlideRequestBuilder.circleCrop.
     */
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    public final GlideRequestOptions withTransformation(Transformation<Bitmap> l) {
        return (GlideRequestOptions) super.transform(l);
    }

    /**
     * Used by GlideRequestBuilder and GlideRequestManager to copy plain base options into a
     * GlideRequestOptions.
     */
    public final GlideRequestOptions apply(com.bumptech.glide.request.RequestOptions e) {
        return (GlideRequestOptions) super.apply(e);
    }

    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Each override delegates to its typed method, which calls super directly. If a typed method
     * called this.X instead of super.X, the pair would recurse until stack overflow.
     */
    @Override
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(float f) {
        return this.withSizeMultiplier(f);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions signature(Key g) {
        return this.withSignature(g);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions placeholder(int i) {
        return this.withPlaceholder(i);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions error(int i) {
        return this.withError(i);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions override(int i, int j) {
        return this.withOverrideSize(i, j);
    }

    @Override
    public <T> com.bumptech.glide.request.RequestOptions set(Option<T> h, T t) {
        return this.withOption(h, t);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions decode(Class oclass) {
        return this.withResourceClass(oclass);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions downsample(DownsampleStrategy k) {
        return this.withDownsample(k);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions transform(Transformation l) {
        // The raw Transformation parameter reaches the Bitmap-typed withTransformation by
        // unchecked conversion, so its resource type is not checked by the compiler here.
        return this.withTransformation(l);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions clone() {
        // Overriding clone means a caller that clones through the base type also ends up in copy
        // and its cast.
        return this.copy();
    }

    @Override
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean flag) {
        return this.withOnlyRetrieveFromCache(flag);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean flag) {
        return this.withSkipMemoryCache(flag);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy i) {
        return this.withDiskCacheStrategy(i);
    }

    @Override
    public com.bumptech.glide.request.RequestOptions priority(Priority i) {
        return this.withPriority(i);
    }
}
