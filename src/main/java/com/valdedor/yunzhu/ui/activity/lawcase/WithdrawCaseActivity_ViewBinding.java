/*
 * Binds the submit button, reason field and picture grid of WithdrawCaseActivity from the source
 * view, and routes button clicks to OnClickView through a DebouncingOnClickListener. unbind clears
 * those fields and removes the click listener through submitView, the one view kept for that step.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WithdrawCaseActivity_ViewBinding implements Unbinder {
    private WithdrawCaseActivity target;

    private View submitView;

    public WithdrawCaseActivity_ViewBinding(final WithdrawCaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_case, "field 'mBtnSubmit' and method 'OnClickView'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit_case, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, which limits double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_cancel_the_reason, "field 'mEtReason'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cancel_the_reason, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WithdrawCaseActivity target = this.target;
        // A second unbind call throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSubmit = null;
        target.mEtReason = null;
        target.recyclerView = null;

        // Removing the listener means the button no longer holds the anonymous class that captured
        // the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
