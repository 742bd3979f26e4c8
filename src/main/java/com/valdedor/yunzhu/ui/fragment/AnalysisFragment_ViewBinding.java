/*
 * Fills AnalysisFragment's four annotated view fields from an inflated layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind drops the target reference and nulls those fields, and it can succeed only once.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  private AnalysisFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is absent from source or the view
   * has the wrong type. The quoted field name appears in that message.
   */
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    target.baseBackImg = Utils.findRequiredViewAsType(source, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.vpAnalysis = Utils.findRequiredViewAsType(source, R.id.vp_analysis, "field 'vpAnalysis'", ViewPager.class);
    target.tlAnalysis = Utils.findRequiredViewAsType(source, R.id.tlAnalysis, "field 'tlAnalysis'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references, so the fragment no longer holds views from
    // a destroyed layout.
    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.vpAnalysis = null;
    target.tlAnalysis = null;
  }
}
