/*
 * Connects MarginRunWaterDetailsActivity2 to its views. The constructor looks up each view by id
 * inside source and stores it in the matching activity field, failing at once if a view is missing
 * or of the wrong type. It also wires the back arrow to onViewClicked. unbind() undoes this once,
 * clearing every field and the click listener so the views stop pointing back at the activity.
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

public class MarginRunWaterDetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind is detected.
   */
  private MarginRunWaterDetailsActivity2 target;

  /**
   * Kept only so unbind() can remove the listener set on the back arrow.
   */
  private View clickView;

  public MarginRunWaterDetailsActivity2_ViewBinding(MarginRunWaterDetailsActivity2 target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so a failure message says what needed
    // this view.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    clickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must keep all these ids.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.tvOtherBank = Utils.findRequiredViewAsType(source, R.id.tv_other_bank, "field 'tvOtherBank'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvDigest = Utils.findRequiredViewAsType(source, R.id.tv_digest, "field 'tvDigest'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable.
    MarginRunWaterDetailsActivity2 target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvTime = null;
    target.tvUsername = null;
    target.tvBankAccount = null;
    target.tvOtherBank = null;
    target.tvTradeType = null;
    target.tvMoneyNum = null;
    target.tvDigest = null;
    target.tvProjectName = null;
    target.rvImg = null;

    // Removing the listener stops the view from holding a reference to the activity through it.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
