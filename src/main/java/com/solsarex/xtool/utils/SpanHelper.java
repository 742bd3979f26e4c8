/*
 * Builds a styled SpannableStringBuilder segment by segment and puts it into a TextView.
 * SpanHelper.of starts a SpanBuilder with the first text, and the pending style fields describe
 * that segment. append commits the segment and starts the next one, and applyTo commits the last
 * segment and sets the text. Image spans built from a bitmap, URI or resource read the static
 * context, so a SpanHelper must have been constructed before they are applied.
 */
package com.solsarex.xtool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Creates styled texts by spans.
 */
public class SpanHelper {

    /**
     * Shared by every builder and replaced by each new SpanHelper; only the bitmap, URI and
     * resource image spans use it.
     */
    protected static Context mContext;

    public SpanHelper(Context ctx){
        mContext = ctx;
    }


    public static SpanBuilder of(CharSequence sequence) {
        return new SpanBuilder(sequence);
    }

    public static class SpanBuilder {
        /**
         * Marks the three color fields as unset, so a color equal to this value is never applied.
         */
        private int defaultValue = 0x12000000;
        private SpannableStringBuilder spannable;
        /**
         * Flags passed to most spans of the current segment.
         */
        private int spanFlags;
        private CharSequence text;

        private int foregroundColor;
        private int backgroundColor;
        private int first;
        private int leadingMarginRest;
        private int quoteColor;
        private int gapWidth;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private BlurMaskFilter.Blur blurStyle;
        private float blurRadius;
        private String fontFamily;
        private Layout.Alignment alignment;
        private Drawable drawable;
        private Uri uri;
        private Bitmap bitmap;
        private ClickableSpan clickableSpan;
        private String url;

        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private boolean hasBullet;
        private boolean hasDrawable;
        private boolean hasBitmap;
        private boolean hasUri;
        private boolean hasResourceId;
        private int resourceId;
        private boolean hasLeadingMargin;
        private boolean hasBlur;

        private SpanBuilder(CharSequence text) {
            this.text = text;
            // Text inserted at either edge of a span does not take that span.
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultValue;
            backgroundColor = defaultValue;
            quoteColor = defaultValue;
            // -1 marks the relative size and horizontal scale as unset, so those spans are skipped
            // unless a value is set.
            relativeSize = -1.0F;
            scaleX = -1.0F;
            spannable = new SpannableStringBuilder();
        }

        /**
         * Queues an image from a drawable resource for the current segment; a bitmap, drawable or
         * URI set on the same segment wins over it.
         */
        public SpanBuilder setImageResource(int resourceId){
            this.resourceId = resourceId;
            hasResourceId = true;
            return this;
        }

        /**
         * The given span object itself is attached over the current segment's range.
         */
        public SpanBuilder clickableSpan(ClickableSpan clickableSpan) {
            this.clickableSpan = clickableSpan;
            return this;
        }

        /**
         * Commits the pending text with its queued styles, then makes this text the next pending
         * segment; the style fields are reset by then, so styles must be set again after this
         * call.
         */
        public SpanBuilder append(CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Commits the last pending segment, then shows the whole builder; a null view only skips
         * the setText.
         */
        public void applyTo(TextView textView) {
            applySpans();
            if (textView != null) {
                textView.setText(spannable);
            }
        }

        private void applySpans() {
            // The segment's range is the builder's length before and after appending: with "Hi"
            // already built and text "you", start is 2 and end is 5.
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            // Each block attaches one span over start to end and then resets its field, so a style
            // applies to exactly one segment.
            if (foregroundColor != defaultValue) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultValue;
            }

            if (backgroundColor != defaultValue) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultValue;
            }

            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(first, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }

            if (quoteColor != defaultValue) {
                // Quote and bullet spans are set with flags 0 rather than spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultValue;
            }

            if (hasBullet) {
                spannable.setSpan(new BulletSpan(gapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }

            if (relativeSize != -1.0F) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1.0F;
            }

            if (scaleX != -1.0F) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1.0F;
            }

            if (strikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }

            if (underline) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }

            if (superscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }

            if (subscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }

            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }

            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }

            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }

            if (fontFamily != null) {
                spannable.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }

            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }

            // At most one image span per segment, chosen in the order bitmap, drawable, URI,
            // resource; only the chosen source's flag is cleared, so any other source that was set
            // carries over to the next segment.
            if (hasBitmap || hasDrawable || hasUri || hasResourceId) {
                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(mContext, bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(mContext, uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                }else {
                    // Reached only when the bitmap, drawable and URI flags are all false and
                    // hasResourceId is true.
                    spannable.setSpan(new ImageSpan(mContext, resourceId), start, end, spanFlags);
                    resourceId = 0;
                    hasResourceId = false;
                }
            }

            if (clickableSpan != null) {
                spannable.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }

            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }

            if (hasBlur) {
                // Uses blurRadius and blurStyle as they stand; only hasBlur is cleared, so those
                // values stay but are ignored until hasBlur is set again.
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
                        start, end, spanFlags);
                hasBlur = false;
            }

            // Later segments start from exclusive-exclusive again, whatever flags the previous
            // segment used.
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
