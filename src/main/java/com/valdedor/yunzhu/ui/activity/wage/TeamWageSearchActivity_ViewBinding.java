/*
 * Binds the search screen's text box, cancel text and results list into the activity, and sends
 * cancel clicks to onViewClicked() with no view argument. Only the cancel view's reference is
 * kept, so that unbind can detach its listener after nulling the three fields. Calling unbind
 * twice throws.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamWageSearchActivity_ViewBinding implements Unbinder {
  private TeamWageSearchActivity target;

  private View viewTvCancel;

  public TeamWageSearchActivity_ViewBinding(final TeamWageSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etTeamSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'etTeamSearch'", EditText.class);
    // A missing id fails here with a message naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvTeamWageSearch = Utils.findRequiredViewAsType(source, R.id.rv_team_wage_search, "field 'rvTeamWageSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamWageSearchActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamSearch = null;
    target.tvCancel = null;
    target.rvTeamWageSearch = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
