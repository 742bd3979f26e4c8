/*
 * Binds complaint transfer records to rows, choosing which timestamp to show from the record's
 * pstate. On every bind, convert sets the title, sequence number and overtime badge, and resets
 * the time and state views before the pstate switch fills them. It also hides the source block
 * each time, so nothing from an earlier record survives row recycling.
 */
package com.valdedor.yunzhu.adapter.complaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.complaint.ComplaintTransferModel;

import java.util.List;

public class ComplaintTransferAdapter extends BaseQuickAdapter<ComplaintTransferModel.DataBean, BaseViewHolder> {

    public ComplaintTransferAdapter(List<ComplaintTransferModel.DataBean> data) {
        super(R.layout.activity_complaint_transfer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintTransferModel.DataBean item) {
        TextView tv_comtra_title = helper.getView(R.id.tv_comtra_title);
        LinearLayout ll_source = helper.getView(R.id.ll_source);
        TextView tv_comtra_source = helper.getView(R.id.tv_comtra_source);
        TextView tv_complaints_odd_numbers = helper.getView(R.id.tv_complaints_odd_numbers);
        TextView tv_comtra_time_text = helper.getView(R.id.tv_comtra_time_text);
        TextView tv_comtra_administrative_time = helper.getView(R.id.tv_comtra_administrative_time);
        TextView tv_comtra_overtime = helper.getView(R.id.tv_comtra_overtime);
        TextView tv_comtra_case_state = helper.getView(R.id.tv_comtra_case_state);

        if (!ObjectUtils.isEmpty(item.getAssign_title())) {
            tv_comtra_title.setText(item.getAssign_title());
        } else {
            tv_comtra_title.setText("");
        }
        // The source block is hidden for every record regardless of its data.
        ll_source.setVisibility(View.GONE);
        // seq_no is converted by concatenation without an empty check, so a null reference would
        // appear as the text null.
        tv_complaints_odd_numbers.setText("" + item.getSeq_no());
        String pstate = item.getPstate();
        // The time label, time value and state text are cleared first, so an empty pstate leaves them blank.
        tv_comtra_time_text.setText("");
        tv_comtra_administrative_time.setText("");
        tv_comtra_case_state.setText("");
        if (!ObjectUtils.isEmpty(pstate)) {
            // "pending" shows the transfer time (zbsj). "processing" and "reject" both show the
            // update time (gxsj). Any other value leaves both time fields blank.
            switch (pstate) {
                // 案件状态: pending, processing, reject
                case "pending":
                    tv_comtra_time_text.setText("转办时间：");
                    tv_comtra_administrative_time.setText("" + item.getZbsj());
                    break;
                case "processing":
                    tv_comtra_time_text.setText("操作时间：");
                    tv_comtra_administrative_time.setText("" + item.getGxsj());
                    break;
                case "reject":
                    tv_comtra_time_text.setText("操作时间：");
                    tv_comtra_administrative_time.setText("" + item.getGxsj());
                    break;
            }
            // The shown state comes from pstate_, not pstate. It is written for any non-empty
            // pstate, including values the switch does not match: a pstate of closed, for example,
            // leaves both time views blank but still shows pstate_.
            tv_comtra_case_state.setText("" + item.getPstate_());
        }
        // The overtime badge follows is_expired on every bind. True shows it, and false sets it to
        // GONE so it takes no space in the row.
        if (item.isIs_expired()) {
            //是否超时
            tv_comtra_overtime.setVisibility(View.VISIBLE);
        } else {
            tv_comtra_overtime.setVisibility(View.GONE);
        }
    }
}
