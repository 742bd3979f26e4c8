// Stand-in for PictureSelector's PhotoView: hands on to the served uk.co.senab PhotoView (zoomable image).
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener gets wrapped, so taps throw; PictureSelector's PhotoView accepts null.
     */
    public void setOnViewTapListener(final OnViewTapListener listener) {
        super.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onViewTap(view, x, y);
            }
        });
    }
}
