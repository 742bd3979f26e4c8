/*
 * Butter Knife binding for AccountWageMsgDetailsActivity. The constructor finds each bound view in
 * the source, failing when one is missing or of the wrong type, and routes back image clicks to
 * the no-argument onViewClicked. unbind nulls the fields and removes that listener, and a second
 * unbind throws.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AccountWageMsgDetailsActivity_ViewBinding implements Unbinder {
  private AccountWageMsgDetailsActivity target;

  /**
   * Held only so unbind can remove the listener from the back image.
   */
  private View clickView;

  public AccountWageMsgDetailsActivity_ViewBinding(AccountWageMsgDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    clickView = view;
    // The listener is debounced, so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
            }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvHintStr = Utils.findRequiredViewAsType(source, R.id.tv_hint_str, "field 'tvHintStr'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountWageMsgDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is detected.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvHintStr = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rvList = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
