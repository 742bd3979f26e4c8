/*
 * Binds the team wage list screen's views into its activity fields and sends clicks on the back
 * image and the search row to the activity's onViewClicked, which tells them apart by view id.
 * Both clickable views are kept in their own fields so unbind can remove their listeners after
 * nulling the activity fields. unbind may run only once.
 */
package com.valdedor.yunzhu.ui.activity.wage;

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

public class TeamWageActivity_ViewBinding implements Unbinder {
  private TeamWageActivity target;

  private View viewBaseBackImg;

  private View viewLlSearch;

  public TeamWageActivity_ViewBinding(final TeamWageActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because this single View fills the field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // Both listeners call the same method, so the view passed in is what distinguishes back from
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTeamWage = Utils.findRequiredViewAsType(source, R.id.rv_team_wage, "field 'rvTeamWage'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamWageActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.llSearch = null;
    target.rvTeamWage = null;
    target.mSwipeRefreshLayout = null;

    // The listeners are detached through the saved views because the matching activity fields were
    // already nulled above.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
