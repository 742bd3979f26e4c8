/*
 * Binds the fragment's view fields to the inflated layout and releases them. The constructor looks
 * up each view by id, requiring it to exist and have the stated type, and assigns it to the
 * target's field. unbind() nulls the same seven fields, and it works only once per binding.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.HistogramCharView;

public class RealNameAnalysisFragment_ViewBinding implements Unbinder {
    private RealNameAnalysisFragment target;

    public RealNameAnalysisFragment_ViewBinding(RealNameAnalysisFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // the view has another type.
        target.tvRealNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_real_name_title, "field 'tvRealNameTitle'", TextView.class);
        target.tvProjectAllNum = Utils.findRequiredViewAsType(source, R.id.tv_project_all_num, "field 'tvProjectAllNum'", TextView.class);
        target.histogramCharView = Utils.findRequiredViewAsType(source, R.id.histogramCharView, "field 'histogramCharView'", HistogramCharView.class);
        target.rvRealName = Utils.findRequiredViewAsType(source, R.id.rv_real_name, "field 'rvRealName'", RecyclerView.class);
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvRealNum = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tvRealNum'", TextView.class);
    }

    @Override 
    public void unbind() {
        RealNameAnalysisFragment target = this.target;
        // A second unbind() throws because the target reference was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRealNameTitle = null;
        target.tvProjectAllNum = null;
        target.histogramCharView = null;
        target.rvRealName = null;
        target.llRealName = null;
        target.mSwipeRefreshLayout = null;
        target.tvRealNum = null;
    }
}
