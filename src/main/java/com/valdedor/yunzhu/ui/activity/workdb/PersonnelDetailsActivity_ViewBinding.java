/*
 * Connects PersonnelDetailsActivity's annotated fields to views found under the given root, and
 * routes taps on the phone number, hint button and back image to onViewClicked. The constructor
 * looks up each view by id and fails at once if a view is missing or has the wrong type. unbind
 * clears those fields and the three listeners, and it may run only once.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class PersonnelDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private PersonnelDetailsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backImgView;

  private View hintBtnView;

  private View phoneNumView;

  public PersonnelDetailsActivity_ViewBinding(final PersonnelDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    // The phone view is both a bound field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum' and method 'onViewClicked'");
    target.tvPhoneNum = Utils.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    phoneNumView = view;
    // DebouncingOnClickListener drops rapid repeat clicks as a first filter; the activity's
    // isClickAllowed check then runs as a second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    target.tvQuitTime = Utils.findRequiredViewAsType(source, R.id.tv_quit_time, "field 'tvQuitTime'", TextView.class);
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.rvEquipmentStatus = Utils.findRequiredViewAsType(source, R.id.rv_equipment_status, "field 'rvEquipmentStatus'", RecyclerView.class);
    target.ll_status_hint = Utils.findRequiredViewAsType(source, R.id.ll_status_hint, "field 'll_status_hint'", LinearLayout.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_btn, "field 'tvHintBtn' and method 'onViewClicked'");
    target.tvHintBtn = Utils.castView(view, R.id.tv_hint_btn, "field 'tvHintBtn'", TextView.class);
    hintBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomEquipment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_equipment, "field 'llBottomEquipment'", LinearLayout.class);
    // The back image is not a field on the activity, so only its listener is attached and kept
    // here.
    view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonnelDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleTv = null;
    target.tvName = null;
    target.tvWorkType = null;
    target.tvPhoneNum = null;
    target.tvEnterTime = null;
    target.tvQuitTime = null;
    target.imgHeadPortrait = null;
    target.rvEquipmentStatus = null;
    target.ll_status_hint = null;
    target.tvStatusHint = null;
    target.tvHintBtn = null;
    target.llBottomEquipment = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    hintBtnView.setOnClickListener(null);
    hintBtnView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
