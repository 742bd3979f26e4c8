/*
 * Wires TeamCompileActivity's annotated fields and its onViewClicked(View) handler to views found
 * under the given root, and undoes this in unbind. The constructor looks up each id in turn. The
 * four clickable views each get a debouncing listener that forwards to onViewClicked, and those
 * views are kept here so their listeners can be removed later. unbind clears every field on the
 * activity and may only be called once.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class TeamCompileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That is also how a second unbind call is detected.
   */
  private TeamCompileActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The same holds for the other three
   * view fields.
   */
  private View viewBaseBackImg;

  private View viewTvCompany;

  private View viewTvWorkType;

  private View viewTvSubmit;

  public TeamCompileActivity_ViewBinding(final TeamCompileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onViewClicked'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    viewTvWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWorkType = Utils.findRequiredViewAsType(source, R.id.ll_work_type, "field 'llWorkType'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editInputName = Utils.findRequiredViewAsType(source, R.id.edit_input_name, "field 'editInputName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeamCompileActivity target = this.target;
    // A second call throws instead of failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvWorkType = null;
    target.llWorkType = null;
    target.tvName = null;
    target.editInputName = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer point back at the activity through the handler.
    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewTvWorkType.setOnClickListener(null);
    viewTvWorkType = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
