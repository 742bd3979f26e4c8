/*
 * Connects the activity's fields to its layout: each required view is looked up in the source view
 * by id, cast and assigned, and the four clickable views get listeners that all forward to
 * onViewClicked. unbind reverses this once, clearing the fields and listeners; a second call
 * throws.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null marks the bindings as already cleared.
   */
  private AddCertificateActivity target;

  private View baseBackImgView;

  private View addButtonView;

  private View certificateTypeView;

  private View validTimeView;

  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certificate_type, "field 'tvCertificateType' and method 'onViewClicked'");
    target.tvCertificateType = Utils.castView(view, R.id.tv_certificate_type, "field 'tvCertificateType'", TextView.class);
    certificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_valid_time, "field 'tvValidTime' and method 'onViewClicked'");
    target.tvValidTime = Utils.castView(view, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    validTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvCertificateType = null;
    target.etCertificateNumber = null;
    target.tvValidTime = null;
    target.recyclerView = null;
    target.btnAdd = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    baseBackImgView.setOnClickListener(null);
    baseBackImgView = null;
    certificateTypeView.setOnClickListener(null);
    certificateTypeView = null;
    validTimeView.setOnClickListener(null);
    validTimeView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
