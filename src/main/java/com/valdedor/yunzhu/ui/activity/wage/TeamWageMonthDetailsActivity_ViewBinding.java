/*
 * Binds the month-details screen's views into the activity's fields and sends clicks on the back
 * image and on the title text to the activity's onViewClicked(View). The constructor looks up
 * every view in the given root and casts the typed ones. It keeps the two clickable views in
 * fields so that unbind can detach their listeners later. unbind undoes all of this once: it nulls
 * each target field, clears both listeners and drops its own references, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valdedor.yunzhu.R;

public class TeamWageMonthDetailsActivity_ViewBinding implements Unbinder {
  private TeamWageMonthDetailsActivity target;

  /**
   * Kept so that unbind can remove this view's click listener; the target's own field is nulled
   * separately.
   */
  private View viewBaseBackImg;

  private View viewBaseTitleTv;

  public TeamWageMonthDetailsActivity_ViewBinding(final TeamWageMonthDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the click method, so a layout change that removes this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_tv, "field 'baseTitleTv' and method 'onViewClicked'");
    target.baseTitleTv = Utils.castView(view, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    viewBaseTitleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpWageMonthly = Utils.findRequiredViewAsType(source, R.id.vp_wage_monthly, "field 'vpWageMonthly'", ViewPager.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SlidingTabLayout.class);
    target.imgUpDown = Utils.findRequiredViewAsType(source, R.id.img_up_down, "field 'imgUpDown'", ImageView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
  }

  @Override
  public void unbind() {
    TeamWageMonthDetailsActivity target = this.target;
    // A null target means unbind has already run, so a repeated unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.vpWageMonthly = null;
    target.stLayout = null;
    target.imgUpDown = null;
    target.baseTitlebar = null;
    target.tvYear = null;
    target.baseDivider = null;

    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBaseTitleTv.setOnClickListener(null);
    viewBaseTitleTv = null;
  }
}
