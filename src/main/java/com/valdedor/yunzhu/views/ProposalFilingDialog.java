/*
 * Shows a bottom-anchored, dimmed dialog for filing a complaint: the user picks a receiving unit
 * in ComplaintReceivesUnitActivity, types remarks and submits both to a ProposalFilingCallback,
 * which also supplies the host activity. The unit is chosen outside the dialog, so the host
 * activity must take the result of request code 1 and pass it back through setUnit.
 */
package com.valdedor.yunzhu.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintReceivesUnitActivity;

public class ProposalFilingDialog extends Dialog implements View.OnClickListener{
    private ProposalFilingCallback callback;
    private TextView mTvUnit;
    /**
     * Defaults to 0 until setUnit is called, and is both sent to the picker and submitted.
     */
    private int unitPosition;
    private String complaintId;
    private EditText remarksEditText;


    public ProposalFilingDialog(ProposalFilingCallback callback) {
        super(callback.getActivity(), R.style.Dialog_transction);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_proposal_filing);

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Assigning flags replaces the window's existing flags with only the dim-behind flag.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_pf_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.lin_receiving_unit).setOnClickListener(this);
        mTvUnit = findViewById(R.id.tv_receiving_unit);
        remarksEditText = findViewById(R.id.et_remarks);
        findViewById(R.id.btn_pf_dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_pf_dialog_cancel:
                dismiss();
                break;

            case R.id.lin_receiving_unit:
                Intent intent = new Intent();
                intent.setClass(callback.getActivity(), ComplaintReceivesUnitActivity.class);
                intent.putExtra("mPosition",unitPosition);
                intent.putExtra("tousu_id",complaintId);
                // Started from the host activity, so the result arrives there rather than in this
                // dialog.
                callback.getActivity().startActivityForResult(intent,1);
                break;

            case R.id.btn_pf_dialog_submit:
                // Remarks are trimmed and may be empty; the unit is sent as its position in
                // decimal, so 3 becomes "3".
                callback.onSubmit(remarksEditText.getText().toString().trim(), unitPosition + "");
                dismiss();
                break;
        }
    }

    /**
     * Must be called after the dialog has been shown, because mTvUnit is only assigned in
     * onCreate.
     */
    public void setUnit(String unit, int position){
        mTvUnit.setText(unit);
        unitPosition = position;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public interface ProposalFilingCallback{
        void onSubmit(String content, String unit);
        Activity getActivity();
    }
}
