/*
 * Binds ProjectFragmentActivity's back icon, title text and fragment frame from a layout root. The
 * back icon is both a field and the view whose debounced click calls onViewClicked. unbind() may
 * run once: it clears the three fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ProjectFragmentActivity_ViewBinding implements Unbinder {
  private ProjectFragmentActivity target;

  private View baseBackView;

  public ProjectFragmentActivity_ViewBinding(final ProjectFragmentActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once so the same instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    // The cast fails with the quoted field name if the view is not an ImageView.
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    // These lookups throw if the id is missing from the layout or has the wrong type.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProjectFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so a repeat call fails at the check above.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.flActivity = null;

    // Detaching the listener drops the anonymous instance that holds the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
