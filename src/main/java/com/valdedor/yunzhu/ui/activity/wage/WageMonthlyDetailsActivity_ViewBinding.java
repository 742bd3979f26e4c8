/*
 * Connects WageMonthlyDetailsActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and routes taps on the back image to onViewClicked,
 * and unbind undoes all of it.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valdedor.yunzhu.R;

public class WageMonthlyDetailsActivity_ViewBinding implements Unbinder {
  private WageMonthlyDetailsActivity target;

  private View backImgView;

  public WageMonthlyDetailsActivity_ViewBinding(final WageMonthlyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view produces a readable error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a click that follows right after another, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.vpWageMonthly = Utils.findRequiredViewAsType(source, R.id.vp_wage_monthly, "field 'vpWageMonthly'", ViewPager.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    WageMonthlyDetailsActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.vpWageMonthly = null;
    target.stLayout = null;
    target.tvYear = null;

    // backImgView is kept so that its listener, which holds the activity, can be removed here.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
