/*
 * Connects a ProjectAnalysisFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's fields, and unbind later releases them. Four FrameLayout
 * containers (check, wage, special, complaint) also get a debounced click listener that forwards
 * to the fragment's single onViewClicked handler, so that handler must tell the containers apart
 * by the clicked view. The binding keeps its own reference to each clickable container because
 * unbind must detach those listeners after the fragment's fields have been nulled. The constructor
 * runs once per inflated view, and unbind may run at most once after it.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.WrapContentHeightViewPager;

public class ProjectAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ProjectAnalysisFragment target;

  /**
   * Kept apart from target.flCheck so that unbind can still clear this view's listener after the
   * fragment field is nulled. The three fields below work the same way.
   */
  private View flCheckView;

  private View flWageView;

  private View flSpecialView;

  private View flComplaintView;

  /**
   * source is the root of the fragment's inflated layout. Every lookup is a required one, so a
   * layout that lacks any of these ids fails here, naming the quoted field, instead of leaving a
   * null field behind.
   */
  public ProjectAnalysisFragment_ViewBinding(final ProjectAnalysisFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.vpAnalysis = Utils.findRequiredViewAsType(source, R.id.vp_analysis, "field 'vpAnalysis'", WrapContentHeightViewPager.class);
    target.tab_project = Utils.findRequiredViewAsType(source, R.id.tab_project, "field 'tab_project'", TabLayout.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_an_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvConstructionNum = Utils.findRequiredViewAsType(source, R.id.tv_construction_num, "field 'tvConstructionNum'", TextView.class);
    target.tvParticipationNum = Utils.findRequiredViewAsType(source, R.id.tv_participation_num, "field 'tvParticipationNum'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_team_num, "field 'tvTeamNum'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves as both the field value and the click
    // source; castView then checks that it is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_check, "field 'flCheck' and method 'onViewClicked'");
    target.flCheck = Utils.castView(view, R.id.fl_check, "field 'flCheck'", FrameLayout.class);
    flCheckView = view;
    // Because the listener is debouncing, a quick burst of taps on the container yields one
    // onViewClicked call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvWageNum = Utils.findRequiredViewAsType(source, R.id.tv_wage_num, "field 'tvWageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_wage, "field 'flWage' and method 'onViewClicked'");
    target.flWage = Utils.castView(view, R.id.fl_wage, "field 'flWage'", FrameLayout.class);
    flWageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.tvSpecialNum = Utils.findRequiredViewAsType(source, R.id.tv_special_num, "field 'tvSpecialNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_special, "field 'flSpecial' and method 'onViewClicked'");
    target.flSpecial = Utils.castView(view, R.id.fl_special, "field 'flSpecial'", FrameLayout.class);
    flSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tvComplaintNum = Utils.findRequiredViewAsType(source, R.id.tv_complaint_num, "field 'tvComplaintNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_complaint, "field 'flComplaint' and method 'onViewClicked'");
    target.flComplaint = Utils.castView(view, R.id.fl_complaint, "field 'flComplaint'", FrameLayout.class);
    flComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectAnalysisFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.vpAnalysis = null;
    target.tab_project = null;
    target.tvProjectNum = null;
    target.tvConstructionNum = null;
    target.tvParticipationNum = null;
    target.tvTeamNum = null;
    target.tvCheck = null;
    target.tvCheckNum = null;
    target.flCheck = null;
    target.tvWage = null;
    target.tvWageNum = null;
    target.flWage = null;
    target.tvSpecial = null;
    target.tvSpecialNum = null;
    target.flSpecial = null;
    target.tvComplaint = null;
    target.tvComplaintNum = null;
    target.flComplaint = null;

    // Listeners are removed from the views themselves because the anonymous listeners capture
    // target, and a view that outlives the fragment would otherwise keep the fragment reachable.
    flCheckView.setOnClickListener(null);
    flCheckView = null;
    flWageView.setOnClickListener(null);
    flWageView = null;
    flSpecialView.setOnClickListener(null);
    flSpecialView = null;
    flComplaintView.setOnClickListener(null);
    flComplaintView = null;
  }
}
