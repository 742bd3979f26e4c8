/*
 * Connects the views of an AddMigrantWorkersDataActivity layout to that activity's fields with
 * ButterKnife. It also routes clicks from seven of those views to the activity's single
 * onViewClicked method. The constructor looks up each view by id under the given root, casts it to
 * the field's widget type and stores it on the target. Each clickable view is also kept in a field
 * of this object. unbind reverses all of this: it nulls the fifteen target fields and detaches
 * every listener, and it may run only once per binding.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AddMigrantWorkersDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind call fail fast.
   */
  private AddMigrantWorkersDataActivity target;

  /**
   * Each view* field holds the same View that was given a click listener, so unbind can remove
   * that listener after the matching target field has already been cleared.
   */
  private View viewImgIdentityCardFront;

  private View viewImgCardFrontClose;

  private View viewImgIdentityCardContrary;

  private View viewImgCardContraryClose;

  private View viewRbMan;

  private View viewRbWoman;

  private View viewBtnSubmit;

  public AddMigrantWorkersDataActivity_ViewBinding(final AddMigrantWorkersDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. castView on the next line fails the same way if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_identity_card_front, "field 'imgIdentityCardFront' and method 'onViewClicked'");
    target.imgIdentityCardFront = Utils.castView(view, R.id.img_identity_card_front, "field 'imgIdentityCardFront'", ImageView.class);

    viewImgIdentityCardFront = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every handler in this constructor
    // forwards to the same onViewClicked, so the activity has to tell the seven sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_card_front_close, "field 'imgCardFrontClose' and method 'onViewClicked'");
    target.imgCardFrontClose = Utils.castView(view, R.id.img_card_front_close, "field 'imgCardFrontClose'", ImageView.class);

    viewImgCardFrontClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.img_identity_card_contrary, "field 'imgIdentityCardContrary' and method 'onViewClicked'");
    target.imgIdentityCardContrary = Utils.castView(view, R.id.img_identity_card_contrary, "field 'imgIdentityCardContrary'", ImageView.class);

    viewImgIdentityCardContrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.img_card_contrary_close, "field 'imgCardContraryClose' and method 'onViewClicked'");
    target.imgCardContraryClose = Utils.castView(view, R.id.img_card_contrary_close, "field 'imgCardContraryClose'", ImageView.class);

    viewImgCardContraryClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    // Views with no click handler are looked up and cast in a single call.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The two radio buttons get click handlers of their own, separate from the RadioGroup bound
    // further down, which gets none.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);

    viewRbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);

    viewRbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });


    target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    // The submit button goes to the same onViewClicked as the image and radio clicks.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);

    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are, which marks the binding as cleared.
    AddMigrantWorkersDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIdentityCardFront = null;
    target.imgCardFrontClose = null;
    target.imgIdentityCardContrary = null;
    target.imgCardContraryClose = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.sexRg = null;
    target.etNation = null;
    target.etCardNum = null;
    target.etSite = null;
    target.etPhoneNum = null;
    target.etBankCard = null;
    target.etOpeningBank = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views because the target fields are already null
    // here. Removing them also drops each anonymous listener's reference to the activity.
    viewImgIdentityCardFront.setOnClickListener(null);
    viewImgIdentityCardFront = null;
    viewImgCardFrontClose.setOnClickListener(null);
    viewImgCardFrontClose = null;
    viewImgIdentityCardContrary.setOnClickListener(null);
    viewImgIdentityCardContrary = null;
    viewImgCardContraryClose.setOnClickListener(null);
    viewImgCardContraryClose = null;
    viewRbMan.setOnClickListener(null);
    viewRbMan = null;
    viewRbWoman.setOnClickListener(null);
    viewRbWoman = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
