/*
 * Binds the wage-declaration list screen's views into the activity and routes clicks on the back
 * image and on the add-declaration button to one onViewClicked(View), which switches on the view
 * id. The constructor resolves every view from the root. It keeps the two clickable views so that
 * unbind can remove their listeners after nulling the five target fields. unbind may run only
 * once; a second call throws because the target reference is already cleared.
 */
package com.valdedor.yunzhu.ui.activity.wage;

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

public class WageDeclareActivity_ViewBinding implements Unbinder {
  private WageDeclareActivity target;

  private View viewBaseBackImg;

  private View viewBtnAddDeclare;

  public WageDeclareActivity_ViewBinding(final WageDeclareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at bind time with a message that names the field and the method.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.rvWageDeclare = Utils.findRequiredViewAsType(source, R.id.rv_wage_declare, "field 'rvWageDeclare'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_declare, "field 'btnAddDeclare' and method 'onViewClicked'");
    target.btnAddDeclare = Utils.castView(view, R.id.btn_add_declare, "field 'btnAddDeclare'", Button.class);
    viewBtnAddDeclare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WageDeclareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any second call.
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.rvWageDeclare = null;
    target.mSwipeRefreshLayout = null;
    target.btnAddDeclare = null;

    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewBtnAddDeclare.setOnClickListener(null);
    viewBtnAddDeclare = null;
  }
}
