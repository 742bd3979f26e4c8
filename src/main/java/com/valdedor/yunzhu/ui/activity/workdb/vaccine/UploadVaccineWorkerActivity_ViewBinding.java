/*
 * Binds the upload activity's view fields to their layout views and wires the back and submit
 * views to its onClick through debouncing listeners; unbind undoes each binding and detaches those
 * two listeners.
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class UploadVaccineWorkerActivity_ViewBinding implements Unbinder {
  private UploadVaccineWorkerActivity target;

  private View baseBackView;

  private View submitView;

  public UploadVaccineWorkerActivity_ViewBinding(final UploadVaccineWorkerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not in the layout; the view
    // is also kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    baseBackView = view;
    // DebouncingOnClickListener forwards a click to onClick and drops clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.imgMwIcon = Utils.findRequiredViewAsType(source, R.id.img_mw_icon, "field 'imgMwIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMwName = Utils.findRequiredViewAsType(source, R.id.tv_mw_name, "field 'tvMwName'", TextView.class);
    target.tvMwIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_mw_id_number, "field 'tvMwIdNumber'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.rb_unvaccinated = Utils.findRequiredViewAsType(source, R.id.rb_unvaccinated, "field 'rb_unvaccinated'", RadioButton.class);
    target.rb_vaccinated = Utils.findRequiredViewAsType(source, R.id.rb_vaccinated, "field 'rb_vaccinated'", RadioButton.class);
    target.rb_finished = Utils.findRequiredViewAsType(source, R.id.rb_finished, "field 'rb_finished'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVaccineWorkerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.imgMwIcon = null;
    target.tvStatus = null;
    target.tvMwName = null;
    target.tvMwIdNumber = null;
    target.tvTeamName = null;
    target.tvWorkType = null;
    target.rb_unvaccinated = null;
    target.rb_vaccinated = null;
    target.rb_finished = null;
    target.recyclerView = null;
    target.btnSubmit = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
