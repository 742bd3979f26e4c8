package com.solsarex.xtool.imageLoader.gild;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;
import com.bumptech.glide.m;

/**
 * Base overrides forward to the typed methods below, which call super. Keep that direction, or the
 * pairs recurse forever.
 */
public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    @Override
    public k N(String s) {
        return load(s);
    }

    @Override
    public k a(com.bumptech.glide.d.d d1) {
        return addListener(d1);
    }

    @Override
    public k a(com.bumptech.glide.d.e e1) {
        return apply(e1);
    }

    @Override
    public k a(m m) {
        return transition(m);
    }

    @Override
    public k aJ(Object o) {
        return load(o);
    }

    @Override
    public k b(com.bumptech.glide.d.d d1) {
        return listener(d1);
    }

    /**
     * Routes through copy, so the clone comes from super.tZ cast to GlideRequestBuilder.
     */
    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public k f(Uri uri) {
        return load(uri);
    }

    @Override
    public k tZ() {
        return copy();
    }

    /**
     * Package-private; GlideRequestManager.asType creates builders of this type.
     */
    GlideRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * If the current options are already GlideRequestOptions, they are updated in place. Otherwise
     * they are copied into a new GlideRequestOptions via apply before adding the placeholder, so
     * earlier settings survive. Either way aCF is reassigned so later calls see the result.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resource) {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).withPlaceholder(resource);
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).withPlaceholder(resource);
        }
        return this;
    }

    /**
     * Same rule as placeholder: existing options are kept and the error id is added on top.
     */
    public GlideRequestBuilder<TranscodeType> error(int resource) {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).withError(resource);
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).withError(resource);
        }
        return this;
    }

    /**
     * centerCrop, fitCenter, centerInside and circleCrop follow the same keep-then-add rule as
     * placeholder.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).centerCrop();
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).centerCrop();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).fitCenter();
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).fitCenter();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).centerInside();
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).centerInside();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (tY() instanceof GlideRequestOptions) {
            aCF = ((GlideRequestOptions) tY()).circleCrop();
        } else {
            aCF = new GlideRequestOptions()
                    .apply(aCF).circleCrop();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.d.e requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> transition(m<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.d.d<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.d.d<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.b(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.aJ(model);
    }

    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.N(string);
    }

    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.f(uri);
    }

    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.tZ();
    }
}
