/*
 * Binds the back image, title, detail list, order title and order time into
 * CollectRecordDetailsActivity's fields. A click on the back image calls the activity's
 * no-argument onViewClicked. unbind nulls those fields and the listener, and it can run only once,
 * since it clears target before anything else.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class CollectRecordDetailsActivity_ViewBinding implements Unbinder {
  private CollectRecordDetailsActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View viewBaseBackImg;

  public CollectRecordDetailsActivity_ViewBinding(final CollectRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and ButterKnife puts it in the
    // error if the id is missing.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument call matches the activity's @OnClick method, which takes no View.
        target.onViewClicked();
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.rvRecordDetails = Utils.findRequiredViewAsType(source, R.id.rv_record_details, "field 'rvRecordDetails'", RecyclerView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectRecordDetailsActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.rvRecordDetails = null;
    target.tvOrderTitle = null;
    target.tvOrderTime = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
  }
}
