// Stand-in for MPAndroidChart's MPPointF: a mutable float point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    /** Returns a copy, so the caller may change it freely. */
    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    /** Points are not pooled here; a returned point is simply left to the garbage collector. */
    public static void recycleInstance(MPPointF instance) {
    }
}
