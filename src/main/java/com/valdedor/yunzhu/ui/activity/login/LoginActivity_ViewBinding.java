/*
 * Wires LoginActivity's views and click handling to a layout that has already been inflated into
 * source. The constructor looks up each view by id and stores it in a field of the activity. Every
 * clickable view gets a debouncing listener that forwards to the activity's single OnClick method,
 * passing the tapped view. References to those clickable views are kept in this object so that
 * unbind, which must run at most once, can detach the listeners and null the activity's fields.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.ContentWithSpaceEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It stays non-null from construction until unbind, which uses null here to
   * detect a second call.
   */
  private LoginActivity target;

  /**
   * The ten View fields hold only the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View getCodeView;

  private View agreementView;

  private View signView;

  private View chooseCityView;

  private View codeLoginView;

  private View passwordLoginView;

  private View forgetPasswordView;

  private View selectAgreementView;

  private View privacyAgreementView;

  private View hintPasswordView;

  /**
   * Requires source to contain every id used below. A missing view, or one of the wrong class,
   * makes the lookup throw an exception naming the field in its message, so the binding fails
   * during construction instead of leaving a null field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup both finds and casts. The phone field must be a ContentWithSpaceEditText,
    // not a plain EditText.
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'mEditPhone'", ContentWithSpaceEditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    // Views that need both a field and a listener are looked up untyped first, so the same View
    // reference can be cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvGetCode' and method 'OnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view;
    // A debouncing listener drops rapid repeat taps. All listeners call the same target.OnClick
    // with the tapped view, so one handler serves every button here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining clickable views follow the same find, cast, remember, listen pattern.
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'mTvAgreement' and method 'OnClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'mTvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Non-clickable views are bound directly as typed fields and need no tracking for unbind.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_sign, "field 'mBtnSign' and method 'OnClick'");
    target.mBtnSign = Utils.castView(view, R.id.btn_login_sign, "field 'mBtnSign'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'mTvCity' and method 'OnClick'");
    target.mTvCity = Utils.castView(view, R.id.tv_choose_city, "field 'mTvCity'", TextView.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tv_code_login' and method 'OnClick'");
    target.tv_code_login = Utils.castView(view, R.id.tv_code_login, "field 'tv_code_login'", TextView.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login' and method 'OnClick'");
    target.tv_password_login = Utils.castView(view, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'OnClick'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.ll_select_agreement = Utils.findRequiredViewAsType(source, R.id.ll_select_agreement, "field 'll_select_agreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select_agreement, "field 'img_select_agreement' and method 'OnClick'");
    target.img_select_agreement = Utils.castView(view, R.id.img_select_agreement, "field 'img_select_agreement'", ImageView.class);
    selectAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view and the hint-password row get only a click listener and no field on the activity,
    // so they appear in unbind's listener cleanup but not in its field cleanup.
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'OnClick'");
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint_password, "method 'OnClick'");
    hintPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Copies the target into a local before clearing it, so a second call sees null and throws,
   * while this call can still null the activity's fields.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditPhone = null;
    target.mEditCode = null;
    target.mTvGetCode = null;
    target.mTvAgreement = null;
    target.tvAppName = null;
    target.mBtnSign = null;
    target.mTvCity = null;
    target.llCity = null;
    target.llCode = null;
    target.llPassword = null;
    target.etPassword = null;
    target.tv_code_login = null;
    target.tv_password_login = null;
    target.tv_forget_password = null;
    target.imgHint = null;
    target.ll_select_agreement = null;
    target.img_select_agreement = null;

    // Removing each listener releases the anonymous listener, which captures target, so the views
    // no longer reference the activity after unbinding.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    signView.setOnClickListener(null);
    signView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    selectAgreementView.setOnClickListener(null);
    selectAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    hintPasswordView.setOnClickListener(null);
    hintPasswordView = null;
  }
}
