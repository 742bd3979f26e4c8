/*
 * Builds a centered, full-width review dialog that touches outside it do not close. Cancel
 * dismisses it. Submit only passes the trimmed comment and the chosen result to the listener given
 * to setListener, so the caller must dismiss the dialog itself.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

/**
 * 审核弹框：选通过或驳回，填写审核意见后提交。
 */
public class AuditDialog extends Dialog implements View.OnClickListener {
    /**
     * Values passed to OnAuditSubmitListener.onSubmit as type.
     */
    private static final int TYPE_PASS = 0;
    private static final int TYPE_REFUSE = 1;

    private TextView mTvTitle;
    private RadioGroup resultGroup;
    private EditText commentEditText;
    private OnAuditSubmitListener listener;

    public AuditDialog(Context context) {
        // The content and window are set up in the constructor, so setDialogTitle works before
        // show().
        super(context, R.style.custom_Dialog);
        setContentView(R.layout.dialog_audit);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        mTvTitle = findViewById(R.id.tv_audit_title);
        resultGroup = findViewById(R.id.rg_audit_result);
        commentEditText = findViewById(R.id.et_audit_comment);
        findViewById(R.id.tv_audit_cancel).setOnClickListener(this);
        findViewById(R.id.tv_audit_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_audit_cancel:
                dismiss();
                break;
            case R.id.tv_audit_submit:
                // The dialog stays open; the listener decides when to dismiss it.
                if (listener != null) {
                    // Anything other than the refuse button being checked, including nothing
                    // checked, counts as pass (0). With no listener set, submit does nothing.
                    int type = resultGroup.getCheckedRadioButtonId() == R.id.rb_audit_refuse ? TYPE_REFUSE : TYPE_PASS;
                    listener.onSubmit(commentEditText.getText().toString().trim(), type);
                }
                break;
        }
    }

    public void setDialogTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setListener(OnAuditSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnAuditSubmitListener {
        /**
         * @param text 审核意见
         * @param type 0 通过，1 驳回
         */
        void onSubmit(String text, int type);
    }
}
