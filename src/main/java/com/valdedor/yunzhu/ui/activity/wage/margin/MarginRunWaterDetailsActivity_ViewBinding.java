/*
 * Binds the views of MarginRunWaterDetailsActivity. The constructor finds every view by id in
 * source, casts it, and stores it in the activity's field, throwing if an id is missing or
 * mistyped. It also routes back-arrow clicks to onViewClicked. unbind() may run once; it clears
 * the fields and detaches the listener.
 */
package com.valdedor.yunzhu.ui.activity.wage.margin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MarginRunWaterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings are already gone.
   */
  private MarginRunWaterDetailsActivity target;

  /**
   * Held so unbind() can detach the back arrow's listener.
   */
  private View clickView;

  public MarginRunWaterDetailsActivity_ViewBinding(MarginRunWaterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    clickView = view;
    // Repeated taps in quick succession are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The layout must contain each of these ids with a matching view type, or construction fails.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled up front while the activity's views are cleared
    // through it.
    MarginRunWaterDetailsActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tv_pay_type = null;
    target.tvProjectName = null;
    target.tvOperator = null;
    target.tvPhoneNum = null;
    target.tvType = null;
    target.tvMoneyNum = null;
    target.rvImg = null;

    // Dropping the listener breaks the view's reference back to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
