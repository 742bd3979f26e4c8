/*
 * Looks up HintActivity's back image, title and hint text views by id under a source view and
 * assigns them to the target. Only the back image gets a debounced click listener that calls
 * onViewClicked. unbind clears the fields and that listener, and a second call throws because the
 * target is already null.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class HintActivity_ViewBinding implements Unbinder {
  private HintActivity target;

  private View baseBackImgView;

  public HintActivity_ViewBinding(final HintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    baseBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    HintActivity target = this.target;
    // The check runs before anything is cleared, so a repeat call fails without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvHint = null;

    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
  }
}
