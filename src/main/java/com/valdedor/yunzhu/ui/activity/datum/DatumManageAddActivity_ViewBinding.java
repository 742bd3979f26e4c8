/*
 * Connects DatumManageAddActivity's annotated fields to the views under a given root and routes
 * clicks on five of them to its onViewClicked. The constructor looks up each view, casts it where
 * the field has a narrower type, and keeps the five clickable views in fields of its own. unbind
 * later uses those fields to detach the listeners and nulls every field the constructor set; it
 * may run only once.
 */
package com.valdedor.yunzhu.ui.activity.datum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.EaseSwitchButton;

public class DatumManageAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means unbind has already run.
     */
    private DatumManageAddActivity target;

    /**
     * Held separately from the target's fields so unbind can still reach these views after it has
     * nulled the target's references.
     */
    private View viewBaseBackImg;
    private View viewLlAddFile;
    private View viewSwitchBtnClose;
    private View viewTvSubmit;
    private View viewTvCancel;

    /**
     * findRequiredView fails at bind time if an id is missing from source, and castView checks the
     * view's type, so a mismatch between layout and fields shows up here rather than as a null
     * field later.
     */
    public DatumManageAddActivity_ViewBinding(final DatumManageAddActivity target, View source) {
        this.target = target;

        View view;
        // statusBar is declared as a plain View, so no cast is needed.
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'",
                ImageView.class);
        viewBaseBackImg = view;
        // DebouncingOnClickListener ignores clicks that come too soon after a previous one, on top
        // of the activity's own isClickAllowed check. Each listener forwards to the same
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'",
                TextView.class);
        target.tvInputName = Utils.findRequiredViewAsType(source, R.id.tv_input_name, "field 'tvInputName'",
                EditText.class);
        target.tvInputType = Utils.findRequiredViewAsType(source, R.id.tv_input_type, "field 'tvInputType'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.switch_btn_close, "field 'switchBtnClose' and method " +
                "'onViewClicked'");
        target.switchBtnClose = Utils.castView(view, R.id.switch_btn_close, "field 'switchBtnClose'",
                EaseSwitchButton.class);
        viewSwitchBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_file, "field 'llAddFile' and method 'onViewClicked'");
        target.llAddFile = Utils.castView(view, R.id.ll_add_file, "field 'llAddFile'",
                LinearLayout.class);
        viewLlAddFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only display or hold content get no listener.
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'",
                TextView.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llClockBottom = Utils.findRequiredViewAsType(source, R.id.ll_clock_bottom, "field 'llClockBottom'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the field before clearing it so the rest of the method still has the target.
        DatumManageAddActivity target = this.target;
        // A second call throws IllegalStateException instead of running against fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity no longer refers to these views
        // after unbinding.
        target.statusBar = null;
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.tvInputName = null;
        target.tvInputType = null;
        target.switchBtnClose = null;
        target.llAddFile = null;
        target.tv_file_name = null;
        target.rvFileList = null;
        target.tvSubmit = null;
        target.tvCancel = null;
        target.llClockBottom = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to target.
        viewBaseBackImg.setOnClickListener(null);
        viewBaseBackImg = null;
        viewSwitchBtnClose.setOnClickListener(null);
        viewSwitchBtnClose = null;
        viewLlAddFile.setOnClickListener(null);
        viewLlAddFile = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
