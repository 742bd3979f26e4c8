/*
 * Connects EquipmentAddActivity's fields to the views of its layout and routes clicks to the
 * activity. The constructor looks up each view by id in the source view and stores typed
 * references into the activity. It hooks four views so that every click goes to the single
 * onViewClicked method, which tells the views apart by id. unbind reverses all of this and may run
 * only once per binding, since a second call throws.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class EquipmentAddActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the activity's fields. It is set to null on unbind, which is
     * how a repeated unbind is detected.
     */
    private EquipmentAddActivity target;
    /**
     * The clickable views are kept apart from the activity's fields, so their listeners can still
     * be detached after those fields are nulled.
     */
    private View baseBackView;
    private View tvSelectProjectView;
    private View llAddEquipmentView;
    private View submitView;

    public EquipmentAddActivity_ViewBinding(final EquipmentAddActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception raised when the layout lacks this
        // id, so a missing view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        this.target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then
        // forwards the click to onViewClicked.
        baseBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_project, "field 'tvSelectProject' and method 'onViewClicked'");
        this.target.tvSelectProject = Utils.castView(view, R.id.tv_select_project, "field 'tvSelectProject'", TextView.class);
        tvSelectProjectView = view;
        tvSelectProjectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_equipment, "field 'llAddEquipment' and method 'onViewClicked'");
        this.target.llAddEquipment = Utils.castView(view, R.id.ll_add_equipment, "field 'llAddEquipment'", LinearLayout.class);
        llAddEquipmentView = view;
        llAddEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The submit view gets no field in the activity; it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

   @Override
   public void unbind() {
        EquipmentAddActivity target = this.target;
        // Copying the field into a local first lets the method null the field and still clear the
        // activity below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.tvSelectProject = null;
        target.mRecyclerView = null;
        target.llAddEquipment = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        baseBackView.setOnClickListener(null);
        baseBackView = null;
        tvSelectProjectView.setOnClickListener(null);
        tvSelectProjectView = null;
        llAddEquipmentView.setOnClickListener(null);
        llAddEquipmentView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
