/*
 * Subclass of Glide's RequestBuilder whose fluent methods return GlideRequestBuilder, so chains
 * started from GlideRequestManager need no casts. The option shortcuts (placeholder, error and the
 * four scale transforms) write requestOptions through GlideRequestOptions, either by updating the
 * current instance or by wrapping the current options into a new one. The remaining methods
 * delegate to the base class and narrow its return type. Because the constructor is
 * package-private, instances come from this package, such as GlideRequestManager.asType.
 */
package com.solsarex.xtool.imageLoader.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * clone forwards to copy, and copy calls super.clone; copy must keep calling super, or the two
     * methods would call each other without end.
     */
    @Override
    public RequestBuilder clone() {
        return copy();
    }

    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * If the current options are already GlideRequestOptions, they are updated in place. Otherwise
     * they are copied into a new GlideRequestOptions via apply before adding the placeholder, so
     * earlier settings survive. Either way requestOptions is reassigned so later calls see the result.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(int resource) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withPlaceholder(resource);
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).withPlaceholder(resource);
        }
        return this;
    }

    /**
     * Uses the same two-branch scheme as placeholder, with the error drawable set on a
     * GlideRequestOptions that becomes requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> error(int resource) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withError(resource);
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).withError(resource);
        }
        return this;
    }

    /**
     * Each scale shortcut follows the same scheme, so options set earlier in the chain, such as a
     * placeholder, are kept when a transform is added.
     */
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).centerCrop();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).fitCenter();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).centerInside();
        }
        return this;
    }

    public GlideRequestBuilder<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions).circleCrop();
        }
        return this;
    }

    /**
     * The base apply merges the given options into this builder; the cast holds because the base
     * method returns this same builder.
     */
    public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * addListener appends to the listeners already set, whereas listener replaces them with the
     * single given one.
     */
    public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * load only records the model; nothing is fetched until into is called.
     */
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    /**
     * super.clone yields a new builder with its own copy of the options, so changing the copy
     * leaves this builder untouched.
     */
    public GlideRequestBuilder<TranscodeType> copy() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
