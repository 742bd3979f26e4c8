/*
 * Connects MyCertificateDetailsActivity's fields and its single onViewClicked handler to the views
 * under source. The constructor looks up each id, casts it and stores the twelve bound fields, and
 * hooks five clickable views to onViewClicked through debouncing listeners. It keeps those five
 * views so that unbind can detach them. unbind nulls the fields and listeners and may run only
 * once.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MyCertificateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already cleared.
     */
    private MyCertificateDetailsActivity target;

    private View baseBackImgView;
    private View baseRightBtnView;
    private View tvPassView;
    private View tvRejectView;
    /**
     * tv_anew_load has no field in the activity, so this reference is the only handle unbind has
     * for removing its listener.
     */
    private View tvAnewLoadView;

    public MyCertificateDetailsActivity_ViewBinding(final MyCertificateDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing from source,
        // naming the field and method that depend on it.
        view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
        target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
        baseBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
        target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
        baseRightBtnView = view;
        // Every click listener here calls the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
        target.tvCertificateNum = Utils.findRequiredViewAsType(source, R.id.tv_certificate_num, "field 'tvCertificateNum'", TextView.class);
        target.tvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'tvCertificateTime'", TextView.class);
        // The grid's RecyclerView is found under the id tv_certificate_img; the cast fails if the
        // layout puts a different view type there.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tv_certificate_img, "field 'recyclerView'", RecyclerView.class);
        target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
        target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
        tvPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_no_certificate is bound for access only and gets no listener.
        target.ll_no_certificate = Utils.findRequiredViewAsType(source, R.id.ll_no_certificate, "field 'll_no_certificate'", LinearLayout.class);
        // Looked up for its click alone; no field in the activity receives this view.
        view = Utils.findRequiredView(source, R.id.tv_anew_load, "method 'onViewClicked'");
        tvAnewLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyCertificateDetailsActivity target = this.target;
        // Throws on a second call, so unbind must run only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field so the activity keeps no views once unbound.
        target.baseBackImg = null;
        target.baseTitleTv = null;
        target.baseRightBtn = null;
        target.tvCertificateName = null;
        target.tvCertificateNum = null;
        target.tvCertificateTime = null;
        target.recyclerView = null;
        target.tvStatusHint = null;
        target.tvCause = null;
        target.tvPass = null;
        target.tvReject = null;
        target.ll_no_certificate = null;

        // Each listener is removed through its stored view, including tv_anew_load's, which the
        // activity has no field for.
        baseBackImgView.setOnClickListener(null);
        baseBackImgView = null;
        baseRightBtnView.setOnClickListener(null);
        baseRightBtnView = null;
        tvPassView.setOnClickListener(null);
        tvPassView = null;
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
        tvAnewLoadView.setOnClickListener(null);
        tvAnewLoadView = null;
    }
}
