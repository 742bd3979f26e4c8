/*
 * Connects EquipmentDetailsActivity's fields to the views of its layout. Clicks on the back, add
 * and write views go to the activity's onViewClicked, which switches on the view id. unbind nulls
 * every field, detaches the listeners and throws if it is called a second time.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private EquipmentDetailsActivity target;
    private View baseBackView;
    private View imgBaseRightAddView;
    private View tvWritEquipmentView;

    public EquipmentDetailsActivity_ViewBinding(final EquipmentDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws an exception naming the field and the method if the layout lacks this
        // id.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        this.target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackView = view;
        baseBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handling are looked up and cast in a single step.
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_base_right_add, "field 'imgBaseRightAdd' and method 'onViewClicked'");
        this.target.imgBaseRightAdd = Utils.castView(view, R.id.img_base_right_add, "field 'imgBaseRightAdd'", ImageView.class);
        imgBaseRightAddView = view;
        // All three clickable views share the activity's single handler, which picks the action
        // from the view id.
        imgBaseRightAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'mRecyclerView'", RecyclerView.class);
        // The activity's reply handler also checks ll_bottom and the swipe layout for null,
        // because unbind below sets them to null.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_writ_equipment, "field 'tv_writ_equipment' and method 'onViewClicked'");
        this.target.tv_writ_equipment = Utils.castView(view, R.id.tv_writ_equipment, "field 'tv_writ_equipment'", TextView.class);
        tvWritEquipmentView = view;
        tvWritEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

   @Override
   public void unbind() {
        EquipmentDetailsActivity target = this.target;
        // Stops a second unbind before it reaches the listener views, which the first call already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.imgBaseRightAdd = null;
        target.tvProjectName = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.ll_bottom = null;
        target.tv_writ_equipment = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        imgBaseRightAddView.setOnClickListener(null);
        imgBaseRightAddView = null;
        tvWritEquipmentView.setOnClickListener(null);
        tvWritEquipmentView = null;
    }
}
