/*
 * Connects MineFragment's layout to its fields and routes every menu tap to its single OnClick
 * method. The constructor finds each required view by id and casts the ones the fragment keeps as
 * fields. It gives nine views a debounced listener that passes the tapped view on, so OnClick can
 * switch on its id. Each view with a listener is also kept here so unbind can detach that
 * listener, including views the fragment has no field for. unbind must run once; after that the
 * fragment's bound fields are null.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * One field per clickable view, held only so unbind can remove its listener.
   */
  private View viewLlMessage;

  private View viewTvPerInforRole;

  private View viewRelPersonInfor;

  private View viewLinMineShareFriend;

  private View viewLlAmendPassword;

  private View viewLinMineContactUs;

  private View viewLinMineFeedback;

  private View viewLinMineAboutUs;

  private View viewTvLogOut;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the field and method, so layout edits break
    // at bind time.
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.ll_message, "field 'llMessage' and method 'OnClick'");
    target.llMessage = Utils.castView(view, com.valdedor.yunzhu.R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; passing it on lets OnClick tell the rows apart by id.
        target.OnClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_mine_name, "field 'mTvName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_mine_affiliated_unit, "field 'mTvUnit'", TextView.class);
    target.mImgHeaderPor = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.img_header_portrait, "field 'mImgHeaderPor'", ImageView.class);
    // The share row is bound and given a listener even though initView hides it.
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.lin_mine_share_friend, "field 'lin_mine_share_friend' and method 'OnClick'");
    target.lin_mine_share_friend = Utils.castView(view, com.valdedor.yunzhu.R.id.lin_mine_share_friend, "field 'lin_mine_share_friend'", LinearLayout.class);
    viewLinMineShareFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Rows with no fragment field are found but not cast, since only their clicks matter.
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.rel_person_infor, "method 'OnClick'");
    viewRelPersonInfor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.tv_per_infor_role, "method 'OnClick'");
    viewTvPerInforRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.ll_amend_password, "method 'OnClick'");
    viewLlAmendPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.lin_mine_feedback, "method 'OnClick'");
    viewLinMineFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.lin_mine_contact_us, "method 'OnClick'");
    viewLinMineContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.lin_mine_about_us, "method 'OnClick'");
    viewLinMineAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.tv_log_out, "method 'OnClick'");
    viewTvLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessage = null;
    target.mTvName = null;
    target.mTvUnit = null;
    target.mImgHeaderPor = null;
    target.lin_mine_share_friend = null;

    // Listeners are removed because each anonymous handler holds the fragment; clearing the field
    // afterwards releases the view as well.
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLinMineShareFriend.setOnClickListener(null);
    viewLinMineShareFriend = null;
    viewRelPersonInfor.setOnClickListener(null);
    viewRelPersonInfor = null;
    viewTvPerInforRole.setOnClickListener(null);
    viewTvPerInforRole = null;
    viewLlAmendPassword.setOnClickListener(null);
    viewLlAmendPassword = null;
    viewLinMineFeedback.setOnClickListener(null);
    viewLinMineFeedback = null;
    viewLinMineContactUs.setOnClickListener(null);
    viewLinMineContactUs = null;
    viewLinMineAboutUs.setOnClickListener(null);
    viewLinMineAboutUs = null;
    viewTvLogOut.setOnClickListener(null);
    viewTvLogOut = null;
  }
}
