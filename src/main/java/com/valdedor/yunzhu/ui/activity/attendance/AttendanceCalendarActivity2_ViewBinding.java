/*
 * Binds an AttendanceCalendarActivity2 to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. It then puts a
 * debounced click listener on the check-record row, and that listener calls
 * target.onViewClicked(). unbind() undoes the constructor once: it drops the target, nulls each
 * field the constructor set and detaches the listener.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AttendanceCalendarActivity2_ViewBinding implements Unbinder {
  private AttendanceCalendarActivity2 target;

  /**
   * Held only so unbind() can remove the click listener, because the activity keeps no field for
   * this view.
   */
  private View checkRecordView;

  public AttendanceCalendarActivity2_ViewBinding(final AttendanceCalendarActivity2 target, View source) {
    this.target = target;

    // The quoted description only feeds the error raised when the id is missing from the layout or
    // the view is not the expected type, so a layout change fails here at bind time.
    target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
    target.llTopMsg = Utils.findRequiredViewAsType(source, R.id.ll_top_msg, "field 'llTopMsg'", LinearLayout.class);
    target.tvNoTopHint = Utils.findRequiredViewAsType(source, R.id.tv_no_top_hint, "field 'tvNoTopHint'", TextView.class);
    target.llBottomMsg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_msg, "field 'llBottomMsg'", LinearLayout.class);
    target.tvNoBottomHint = Utils.findRequiredViewAsType(source, R.id.tv_no_bottom_hint, "field 'tvNoBottomHint'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_calendar_year, "field 'mTvYear'", TextView.class);
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv_month, "field 'mRlv'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_name, "field 'mTvName'", TextView.class);
    target.mTvCaedId = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_card_id, "field 'mTvCaedId'", TextView.class);
    target.mTvCom = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_com, "field 'mTvCom'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_team, "field 'mTvTeam'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_out_time, "field 'mTvOutTime'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_attcaldetails_days, "field 'mTvDays'", TextView.class);
    target.tv_daily_wage = Utils.findRequiredViewAsType(source, R.id.tv_daily_wage, "field 'tv_daily_wage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_check_record, "method 'onViewClicked'");
    checkRecordView = view;
    // Butter Knife's debouncing listener drops a second click that arrives while the first is
    // still being handled, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceCalendarActivity2 target = this.target;
    // A second unbind() finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field resets is what makes the guard above effective on a
    // repeated call.
    this.target = null;

    target.titlebarTv = null;
    target.llTopMsg = null;
    target.tvNoTopHint = null;
    target.llBottomMsg = null;
    target.tvNoBottomHint = null;
    target.viewPager = null;
    target.mTvYear = null;
    target.mRlv = null;
    target.mTvName = null;
    target.mTvCaedId = null;
    target.mTvCom = null;
    target.mTvTeam = null;
    target.mTvInTime = null;
    target.mTvOutTime = null;
    target.mTvDays = null;
    target.tv_daily_wage = null;

    // Detaching the listener breaks the view's path back to the activity through the anonymous
    // listener.
    checkRecordView.setOnClickListener(null);
    checkRecordView = null;
  }
}
