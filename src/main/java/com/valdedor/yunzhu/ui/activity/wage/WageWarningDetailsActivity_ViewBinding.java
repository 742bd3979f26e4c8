/*
 * Binds the WageWarningDetailsActivity views to its fields, wires the back image to onViewClicked,
 * and undoes both in unbind. Each lookup under the root view fails with an exception naming the
 * field if the id is missing or has another type. unbind throws if it is called a second time.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageWarningDetailsActivity_ViewBinding implements Unbinder {
  private WageWarningDetailsActivity activity;

  private View baseBackView;

  public WageWarningDetailsActivity_ViewBinding(WageWarningDetailsActivity activity, View view) {
    this.activity = activity;

    // One lookup serves both the baseBackImg field and the click handler, so the view is fetched
    // once and cast afterwards.
    View view2 = Utils.findRequiredView(view, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    activity.baseBackImg = Utils.castView(view2, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    // Kept in its own field so unbind can remove the listener after the activity's fields are
    // nulled.
    baseBackView = view2;
    // The click goes through a debouncing listener and then to onViewClicked, which finishes the
    // activity.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked();
      }
    });
    activity.baseTitleTv = Utils.findRequiredViewAsType(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    activity.tv_project_name = Utils.findRequiredViewAsType(view, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    activity.tv_member_num = Utils.findRequiredViewAsType(view, R.id.tv_member_num, "field 'tv_member_num'", TextView.class);
    activity.tvShouldSendNum = Utils.findRequiredViewAsType(view, R.id.tv_should_send_num, "field 'tvShouldSendNum'", TextView.class);
    activity.tvRealHair = Utils.findRequiredViewAsType(view, R.id.tv_real_hair, "field 'tvRealHair'", TextView.class);
    activity.rvWageWarning = Utils.findRequiredViewAsType(view, R.id.rv_wage_warning, "field 'rvWageWarning'", RecyclerView.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    WageWarningDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind reach the exception above.
    this.activity = null;

    activity.baseBackImg = null;
    activity.baseTitleTv = null;
    activity.tv_project_name = null;
    activity.tv_member_num = null;
    activity.tvShouldSendNum = null;
    activity.tvRealHair = null;
    activity.rvWageWarning = null;
    activity.appBarLayout = null;

    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
