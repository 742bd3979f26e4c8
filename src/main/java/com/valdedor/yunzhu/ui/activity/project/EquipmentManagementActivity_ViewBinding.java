/*
 * Connects EquipmentManagementActivity's annotated fields to views found by id under a source
 * view, and routes clicks on the back image, add image and search row to onViewClicked. The
 * constructor does every lookup and listener setup at once. unbind must follow it and runs only
 * once: it clears the target's fields and the three saved listener views, and a second call
 * throws.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class EquipmentManagementActivity_ViewBinding implements Unbinder {
  private EquipmentManagementActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View baseBackImgView;

  private View imgBaseRightAddView;

  private View llSearchView;

  public EquipmentManagementActivity_ViewBinding(final EquipmentManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method so the lookup's error message can say
    // what needed the missing id.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // Each click goes through doClick to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightAdd' and method 'onViewClicked'");
    target.imgBaseRightAdd = Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
    imgBaseRightAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call, and none of them is kept
    // for unbind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EquipmentManagementActivity target = this.target;
    // The target is cleared first, so a repeat call fails here before touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgBaseRightAdd = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgBaseRightAddView.setOnClickListener(null);
    imgBaseRightAddView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
