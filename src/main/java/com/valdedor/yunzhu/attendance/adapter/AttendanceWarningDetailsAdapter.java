/*
 * Binds per-worker warning rows, each showing the worker name and a count badge capped at "99+". A
 * divider under each row is hidden for the last one, so the list ends without a trailing line.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.AttendanceWarningListModel;

import java.util.List;

public class AttendanceWarningDetailsAdapter extends BaseQuickAdapter<AttendanceWarningListModel.DataBean, BaseViewHolder> {


    public AttendanceWarningDetailsAdapter(List<AttendanceWarningListModel.DataBean> data) {
        super(R.layout.item_attendance_warning_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceWarningListModel.DataBean item) {
        TextView tvName = holder.getView(R.id.tv_name);//姓名
        TextView tvMessageNum = holder.getView(R.id.tv_message_num);//消息数量
        View line1 = holder.getView(R.id.line1);

        int position = holder.getLayoutPosition();
        // Only the last position equals size minus one; for example, with 4 items row 3 hides
        // line1 and rows 0 to 2 show it.
        if(position==getData().size()-1){
            line1.setVisibility(View.GONE);
        }else{
            line1.setVisibility(View.VISIBLE);
        }

        String name =item.getWorker_name();
        if(!ObjectUtils.isEmpty(name)){
            tvName.setText(name);
        }else{
            tvName.setText("");
        }

        String message_num =item.getCount();
        // An empty count hides the badge outright, before any comparison is made.
        if(!ObjectUtils.isEmpty(message_num)){

            // The badge appears only when compare returns 1 against "0". If compare also returns 1
            // against "99", the text is replaced by "99+"; otherwise the count is shown as given.
            if(AmountFormatter.compare(message_num,"0")==1){
                tvMessageNum.setVisibility(View.VISIBLE);

                if(AmountFormatter.compare(message_num,"99")==1){
                    tvMessageNum.setText("99+");
                }else{
                    tvMessageNum.setText(message_num);
                }

            }else{
                tvMessageNum.setVisibility(View.GONE);
            }

        }else{
            tvMessageNum.setVisibility(View.GONE);

        }

    }
}
