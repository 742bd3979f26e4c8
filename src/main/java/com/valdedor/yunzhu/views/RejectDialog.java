/*
 * Bottom-anchored dialog with a dimmed backdrop that lists three fixed rejection reasons through a
 * ChoiceListAdapter. A row tap passes its position to the adapter. The submit button reads the
 * selected position back from the adapter, looks up the reason at that index and hands both to the
 * SubmitListener. Cancel dismisses the dialog.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ChoiceListAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 驳回弹框：从驳回原因中单选一项，提交时交出原因文字和它的位置。
 */
public class RejectDialog extends Dialog implements View.OnClickListener {
    /**
     * The list order defines the position passed to onSubmit, and reasons.get needs the adapter's
     * selected position to be 0 to 2.
     */
    private final List<String> reasons = Arrays.asList("证书照片不清晰", "证书信息与照片不符", "证书已过期");
    private TextView mTvTitle;
    private ChoiceListAdapter adapter;
    private SubmitListener submitListener;

    public RejectDialog(Context context) {
        // Shares the layout of RefuseAcceptDialog: a title bar with cancel and submit over a list.
        super(context, R.style.Dialog_transction);
        setContentView(R.layout.dialog_refuse_accept);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Plain assignment, not an OR, so FLAG_DIM_BEHIND is the only flag left in these params;
        // dimAmount 0.5 darkens what lies behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        // Runs after setAttributes, so the window keeps this full-width, content-height size.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mTvTitle = findViewById(R.id.tv_refuse_title);
        findViewById(R.id.tv_refuse_cancel).setOnClickListener(this);
        findViewById(R.id.tv_refuse_submit).setOnClickListener(this);

        ListView listView = findViewById(R.id.lv_refuse_reason);
        adapter = new ChoiceListAdapter(context, reasons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap gives the tapped position to the adapter, and onClick later reads the
                // choice back through getSelectedItem.
                adapter.clearSelection(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse_cancel:
                dismiss();
                break;
            case R.id.tv_refuse_submit:
                // The dialog stays open; the listener decides when to dismiss it.
                if (submitListener != null) {
                    int position = adapter.getSelectedItem();
                    // The text and the index both come from the same list position.
                    submitListener.onSubmit(reasons.get(position), position);
                }
                break;
        }
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onSubmit(String reason, int position);
    }
}
