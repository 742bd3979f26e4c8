/*
 * Shows a dimmed dialog anchored to the bottom, holding a single-choice list of strings through
 * ChoiceListAdapter, a cancel button that dismisses it and a submit button that dismisses it and
 * hands the chosen string to the RefuseListener. The list starts with four built-in reasons. The
 * setters change the title, the submit text and the choices. setReasonList swaps reasons and the
 * adapter's data together, so the index the adapter reports on submit maps back into reasons.
 */
package com.valdedor.yunzhu.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ChoiceListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 不予受理（驳回）弹框：从单选列表中选一项，提交后交给 RefuseListener。
 * 默认列出驳回投诉的原因；setReasonList 可换成别的列表（如城市）。
 */
public class RefuseAcceptDialog extends Dialog implements View.OnClickListener {
    private RefuseListener listener;
    private TextView mTvTitle;
    private TextView mTvSubmit;
    private ChoiceListAdapter adapter;
    private List<String> reasons = new ArrayList<>(Arrays.asList(
            "不属于欠薪投诉范围", "投诉信息不完整", "重复投诉", "其他原因"));

    public RefuseAcceptDialog(RefuseListener listener) {
        // The views are built here, so the setters work before and after show().
        super(listener.getHostActivity(), R.style.Dialog_transction);
        this.listener = listener;
        setContentView(R.layout.dialog_refuse_accept);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Assigning flags replaces any existing window flags with FLAG_DIM_BEHIND alone, which is
        // what makes dimAmount take effect.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        // The sheet spans the full width and is only as tall as its content.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        mTvTitle = findViewById(R.id.tv_refuse_title);
        mTvSubmit = findViewById(R.id.tv_refuse_submit);
        mTvSubmit.setOnClickListener(this);
        findViewById(R.id.tv_refuse_cancel).setOnClickListener(this);

        ListView listView = findViewById(R.id.lv_refuse_reason);
        adapter = new ChoiceListAdapter(getContext(), reasons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap passes its position to the adapter's clearSelection, the same call
                // setReasonList uses to set the starting choice.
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
                // The chosen row's text goes out; an empty list gives "".
                int selected = adapter.getSelectedItem();
                // The index is checked against reasons, so -1 or a position past the end sends the
                // empty string.
                String reason = selected >= 0 && selected < reasons.size() ? reasons.get(selected) : "";
                // The dialog is already dismissed when the listener runs.
                dismiss();
                listener.submitReason(reason);
                break;
        }
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    public void setSubmitText(String text) {
        mTvSubmit.setText(text);
    }

    /**
     * Replaces the choices and selects the row at selectedPosition. A null or empty list keeps
     * the current choices.
     */
    public void setReasonList(int selectedPosition, List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // A copy is kept, so later changes to the caller's list cannot shift the indices read on
        // submit.
        reasons = new ArrayList<>(list);
        adapter.setData(reasons);
        // The data is swapped before the selection is set, so selectedPosition refers to rows of
        // the new list.
        adapter.clearSelection(selectedPosition);
    }

    /**
     * Marks the row whose text equals message, e.g. the city chosen before.
     */
    public void setMessage(String message) {
        adapter.setMessage(message);
    }

    public interface RefuseListener {
        Activity getHostActivity();

        void submitReason(String reason);
    }
}
