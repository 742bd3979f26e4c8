package com.solsarex.xtool.imageLoader.gild;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.d.a.k;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * 各配置方法均返回 GlideRequestOptions 自身类型
 */
public final class GlideRequestOptions extends com.bumptech.glide.d.e implements Cloneable {

    /**
     * Each typed method calls super and casts. The cast holds only while super returns a
     * GlideRequestOptions, usually this instance; otherwise ClassCastException.
     */
    public final GlideRequestOptions withSizeMultiplier(float f) {
        return (GlideRequestOptions) super.X(f);
    }

    public final GlideRequestOptions withSkipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.bw(flag);
    }

    public final GlideRequestOptions withDiskCacheStrategy(com.bumptech.glide.load.b.i i) {
        return (GlideRequestOptions) super.b(i);
    }

    public final GlideRequestOptions withPriority(i i) {
        return (GlideRequestOptions) super.b(i);
    }

    public final GlideRequestOptions withPlaceholder(int i) {
        return (GlideRequestOptions) super.fI(i);
    }

    public final GlideRequestOptions withError(int i) {
        return (GlideRequestOptions) super.fJ(i);
    }

    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.bx(flag);
    }

    public final GlideRequestOptions withOverrideSize(int i, int j) {
        return (GlideRequestOptions) super.bm(i, j);
    }

    public final GlideRequestOptions withSignature(g g) {
        return (GlideRequestOptions) super.j(g);
    }

    /**
     * Both clone and xA route here, so a copy is always produced through super.xA.
     */
    public final GlideRequestOptions copy() {
        return (GlideRequestOptions) super.xA();
    }

    public final <T> GlideRequestOptions withOption(h<T> h, T t) {
        return (GlideRequestOptions) super.b(h, t);
    }

    public final GlideRequestOptions withResourceClass(Class<?> oclass) {
        return (GlideRequestOptions) super.H(oclass);
    }

    public final GlideRequestOptions withDownsample(k k) {
        return (GlideRequestOptions) super.a(k);
    }

    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.xD();
    }

    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.xE();
    }

    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.xF();
    }

    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.xG();
    }

    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.xH();
    }

    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.xI();
    }

    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.xJ();
    }

    public final GlideRequestOptions withTransformation(l<Bitmap> l) {
        return (GlideRequestOptions) super.b(l);
    }

    /**
     * Used by GlideRequestBuilder and GlideRequestManager to copy plain base options into a
     * GlideRequestOptions.
     */
    public final GlideRequestOptions apply(com.bumptech.glide.d.e e) {
        return (GlideRequestOptions) super.c(e);
    }

    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.xK();
    }

    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.xL();
    }

    /**
     * Each override delegates to its typed method, which calls super directly. If a typed method
     * called this.X instead of super.X, the pair would recurse until stack overflow.
     */
    @Override
    public com.bumptech.glide.d.e X(float f) {
        return this.withSizeMultiplier(f);
    }

    @Override
    public com.bumptech.glide.d.e j(g g) {
        return this.withSignature(g);
    }

    @Override
    public com.bumptech.glide.d.e fI(int i) {
        return this.withPlaceholder(i);
    }

    @Override
    public com.bumptech.glide.d.e fJ(int i) {
        return this.withError(i);
    }

    @Override
    public com.bumptech.glide.d.e bm(int i, int j) {
        return this.withOverrideSize(i, j);
    }

    @Override
    public <T> com.bumptech.glide.d.e b(h<T> h, T t) {
        return this.withOption(h, t);
    }

    @Override
    public com.bumptech.glide.d.e H(Class oclass) {
        return this.withResourceClass(oclass);
    }

    @Override
    public com.bumptech.glide.d.e a(k k) {
        return this.withDownsample(k);
    }

    @Override
    public com.bumptech.glide.d.e b(l l) {
        return this.withTransformation(l);
    }

    @Override
    public com.bumptech.glide.d.e c(com.bumptech.glide.d.e e) {
        return this.apply(e);
    }

    /**
     * Does not call Object.clone; the copy comes from super.xA through copy.
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public com.bumptech.glide.d.e xA() {
        return this.copy();
    }

    @Override
    public com.bumptech.glide.d.e bx(boolean flag) {
        return this.withOnlyRetrieveFromCache(flag);
    }

    @Override
    public com.bumptech.glide.d.e bw(boolean flag) {
        return this.withSkipMemoryCache(flag);
    }

    @Override
    public com.bumptech.glide.d.e b(com.bumptech.glide.load.b.i i) {
        return this.withDiskCacheStrategy(i);
    }

    @Override
    public com.bumptech.glide.d.e b(i i) {
        return this.withPriority(i);
    }

    @Override
    public com.bumptech.glide.d.e xD() {
        return this.dontAnimate();
    }

    @Override
    public com.bumptech.glide.d.e xE() {
        return this.centerCrop();
    }

    @Override
    public com.bumptech.glide.d.e xG() {
        return this.fitCenter();
    }

    @Override
    public com.bumptech.glide.d.e xH() {
        return this.optionalCenterInside();
    }

    @Override
    public com.bumptech.glide.d.e xI() {
        return this.centerInside();
    }

    @Override
    public com.bumptech.glide.d.e xJ() {
        return this.circleCrop();
    }

    @Override
    public com.bumptech.glide.d.e xF() {
        return this.optionalFitCenter();
    }

    @Override
    public com.bumptech.glide.d.e xK() {
        return this.optionalCircleCrop();
    }

    @Override
    public com.bumptech.glide.d.e xL() {
        return this.dontTransform();
    }
}
