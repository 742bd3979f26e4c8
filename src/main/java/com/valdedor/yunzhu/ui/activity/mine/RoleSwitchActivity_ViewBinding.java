/*
 * Connects RoleSwitchActivity's title bar, search row and list views under the given root. The
 * back icon's clicks go through a debouncing listener to onViewClicked. unbind clears the fields
 * and that listener, and a second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class RoleSwitchActivity_ViewBinding implements Unbinder {
  private RoleSwitchActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener.
   */
  private View view2131297706;

  public RoleSwitchActivity_ViewBinding(final RoleSwitchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
    target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
    view2131297706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoleSwitchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarIvLeft = null;
    target.titlebarTv = null;
    target.llSearch = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the icon from holding a reference to the activity.
    view2131297706.setOnClickListener(null);
    view2131297706 = null;
  }
}
