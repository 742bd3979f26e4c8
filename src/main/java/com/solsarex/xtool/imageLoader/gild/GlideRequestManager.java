package com.solsarex.xtool.imageLoader.gild;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.manager.h;

/**
 * Base load and as* calls forward to the typed methods, which call super and cast. The casts hold
 * only while the base methods return a GlideRequestBuilder; asType is where one is created.
 */
public class GlideRequestManager extends l {

    @Override
    public k N(String s) {
        return load(s);
    }

    @Override
    public k aJ(Object o) {
        return load(o);
    }

    @Override
    public k f(Uri uri) {
        return load(uri);
    }

    @Override
    public k t(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public k uc() {
        return asBitmap();
    }

    @Override
    public k ud() {
        return asGif();
    }

    @Override
    public k ue() {
        return asDrawable();
    }

    public GlideRequestManager(e_2 glide, h lifecycle, com.bumptech.glide.manager.l treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Passes the base fields aBT and context, with this manager as the builder's owner.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(aBT, this, resourceClass, context);
    }

    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.uc();
    }

    public GlideRequestBuilder<com.bumptech.glide.load.d.e.c> asGif() {
        return (GlideRequestBuilder<com.bumptech.glide.load.d.e.c>) super.ud();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.ue();
    }

    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.N(string);
    }

    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.f(uri);
    }

    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.aJ(model);
    }

    /**
     * Every options object reaching super.b is a GlideRequestOptions. Plain ones are copied into a
     * new one with apply, leaving the caller's object unchanged.
     */
    @Override
    protected void b(com.bumptech.glide.d.e requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.b(requestOptions);
        } else {
            super.b(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
