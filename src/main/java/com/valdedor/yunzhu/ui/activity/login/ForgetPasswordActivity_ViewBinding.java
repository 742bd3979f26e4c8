/*
 * Looks up ForgetPasswordActivity's views by id, stores them in the activity's fields and sends
 * clicks on six of them to its onViewClicked. The constructor also keeps its own reference to each
 * clickable view so unbind can remove their listeners later. unbind works once: it clears the
 * activity's twelve view fields and the kept views, and a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.ContentWithSpaceEditText;

/**
 * Binds ForgetPasswordActivity's views and click handler, in the form of the other screens'
 * bindings.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards means the binding has been released.
   */
  private ForgetPasswordActivity target;

  /**
   * This field and the five below are kept only so unbind can remove each view's click listener.
   */
  private View baseBackImgView;

  private View imgCloseView;

  private View tvLoginGetCodeView;

  private View btnSaveView;

  private View llHintPasswordView;

  private View llAffirmHintPasswordView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the given field and method when the id is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after another; every bound click
    // passes the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.baseDivider = Utils.findRequiredView(source, R.id.base_divider, "field 'baseDivider'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_affirm_password = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'et_affirm_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.mEditCode, "field 'mEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    tvLoginGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_affirm_hint = Utils.findRequiredViewAsType(source, R.id.img_affirm_hint, "field 'img_affirm_hint'", ImageView.class);
    // The cast fails unless the view really is a ContentWithSpaceEditText, so the layout must use
    // that class for this id.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    // This row and the next get only a click handler; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_hint_password, "method 'onViewClicked'");
    llHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_affirm_hint_password, "method 'onViewClicked'");
    llAffirmHintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.baseDivider = null;
    target.etPassword = null;
    target.imgClose = null;
    target.et_affirm_password = null;
    target.btnSave = null;
    target.imgHint = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.img_affirm_hint = null;
    target.mEditPhone = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvLoginGetCodeView.setOnClickListener(null);
    tvLoginGetCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llHintPasswordView.setOnClickListener(null);
    llHintPasswordView = null;
    llAffirmHintPasswordView.setOnClickListener(null);
    llAffirmHintPasswordView = null;
  }
}
