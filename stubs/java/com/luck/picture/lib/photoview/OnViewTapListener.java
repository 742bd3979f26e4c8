// Stand-in for PictureSelector's OnViewTapListener: told where a PhotoView was tapped.
package com.luck.picture.lib.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
