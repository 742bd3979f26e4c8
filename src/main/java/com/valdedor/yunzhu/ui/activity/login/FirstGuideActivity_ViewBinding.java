/*
 * Connects FirstGuideActivity's annotated fields to the views in its layout and routes taps on the
 * start button to its OnClick method. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type; unbind() later clears those fields and detaches the click
 * listener.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class FirstGuideActivity_ViewBinding implements Unbinder {
  private FirstGuideActivity target;

  /**
   * Kept so unbind() can remove the listener from the exact view it was set on.
   */
  private View buttonView;

  public FirstGuideActivity_ViewBinding(final FirstGuideActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.pager, "field 'vp'", ViewPager.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.slide_point_layout, "field 'vg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.slide_btn, "field 'ib_start' and method 'OnClick'");
    target.ib_start = Utils.castView(view, R.id.slide_btn, "field 'ib_start'", TextView.class);
    buttonView = view;
    // The debouncing listener forwards the tap to target.OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstGuideActivity target = this.target;
    // Clearing target first means any later unbind() call reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.vg = null;
    target.ib_start = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
