/*
 * Shows a bottom-anchored, dimmed dialog where the user types a reason and submits it to a
 * RefuseAcceptDialog.RefuseListener, which also supplies the host activity. Views are looked up in
 * onCreate, so the title and hint setters take effect only once the dialog has been shown; earlier
 * calls are dropped by their null checks.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

public class HandlingCasesDialog extends Dialog implements View.OnClickListener{
    private TextView mTvTitle;
    private EditText contentEditText;
    private Button mBtnSubmit;
    private RefuseAcceptDialog.RefuseListener callback;

    public HandlingCasesDialog(RefuseAcceptDialog.RefuseListener callback) {
        // The listener must be non-null here, because its host activity becomes the dialog's
        // context.
        super(callback.getHostActivity(), R.style.Dialog_transction);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_handling_cases);

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Assigning flags replaces any flags the window already had, leaving only the dim-behind
        // flag, which the dimAmount of 0.5 then controls.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        mTvTitle = findViewById(R.id.tv_handing_dialog_title);
        contentEditText = findViewById(R.id.et_handing_cases_content);
        mBtnSubmit = findViewById(R.id.btn_handing_case_submit);
        mBtnSubmit.setOnClickListener(this);

        findViewById(R.id.tv_hc_dialog_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_hc_dialog_cancel:
                dismiss();
                break;

            case R.id.btn_handing_case_submit:
                // The text is passed untrimmed and may be empty; the dialog closes as soon as the
                // listener returns.
                String content = contentEditText.getText().toString();
                callback.submitReason(content);
                dismiss();

                break;
        }
    }

    public void setDialogTitle(String title){
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setContentHint(String hint){
        if (contentEditText != null) {
            contentEditText.setHint(hint);
        }
    }
}
