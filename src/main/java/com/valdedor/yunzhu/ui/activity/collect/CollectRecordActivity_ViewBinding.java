/*
 * Binds CollectRecordActivity's views from the source view into the activity's fields. Clicks on
 * the back image and the add button both go to the activity's onViewClicked(View), which gets the
 * clicked view so one handler can tell them apart. The constructor does all lookups and listener
 * wiring, and unbind undoes it. unbind works once: it clears target first, so a second call
 * throws.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class CollectRecordActivity_ViewBinding implements Unbinder {
  private CollectRecordActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View viewBaseBackImg;

  private View viewBtnAddCollect;

  public CollectRecordActivity_ViewBinding(final CollectRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception ButterKnife throws when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.rvCollectRecord = Utils.findRequiredViewAsType(source, R.id.rv_collect_record, "field 'rvCollectRecord'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_collect, "field 'btnAddCollect' and method 'onViewClicked'");
    target.btnAddCollect = Utils.castView(view, R.id.btn_add_collect, "field 'btnAddCollect'", Button.class);
    viewBtnAddCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectRecordActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.rvCollectRecord = null;
    target.mSwipeRefreshLayout = null;
    target.btnAddCollect = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBtnAddCollect.setOnClickListener(null);
    viewBtnAddCollect = null;
  }
}
