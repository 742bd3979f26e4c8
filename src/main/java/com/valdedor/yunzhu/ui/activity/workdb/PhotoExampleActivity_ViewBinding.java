/*
 * Binds PhotoExampleActivity's back image and title fields from the given root view and sends
 * back-image clicks to onViewClicked. unbind nulls both fields and removes the click listener, and
 * it throws if called a second time.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class PhotoExampleActivity_ViewBinding implements Unbinder {
  private PhotoExampleActivity target;

  private View backImgView;

  public PhotoExampleActivity_ViewBinding(final PhotoExampleActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoExampleActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
