/*
 * Binds daily groups of attendance-warning entry and exit records as a timeline. Each row shows
 * the date, toggles the connector lines above and below it, and holds a nested RecyclerView. That
 * nested list is filled by an AttendanceWarningRecordAdapter over the day's records. The Context
 * from the constructor backs the nested list's LinearLayoutManager.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.AttendanceWarningDetailsModel;

import java.util.List;

public class AttendanceWarningAccessRecordAdapter extends BaseQuickAdapter<AttendanceWarningDetailsModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public AttendanceWarningAccessRecordAdapter(List<AttendanceWarningDetailsModel.DataBean> data,Context mContext) {
        super(R.layout.item_attendance_warning_access_record, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceWarningDetailsModel.DataBean item) {
        int position = holder.getLayoutPosition();
        TextView tvTime = holder.getView(R.id.tv_time);//日期
        View viewLineUp = holder.getView(R.id.view_line_up);
        View viewLineDown = holder.getView(R.id.view_line_down);

        RecyclerView rvRecord=holder.getView(R.id.rv_record);//出入记录
        // A new LinearLayoutManager is attached on every bind, replacing the one from the row's
        // earlier use.
        rvRecord.setLayoutManager(new LinearLayoutManager(mContext));

        String date=item.getDate();
        if(!ObjectUtils.isEmpty(date)){
            tvTime.setText(date);
        }else{
            tvTime.setText("");
        }

        // A single-item list, or the first row of a longer one, hides the upper line so the
        // timeline starts at that row; every other row shows both lines. For example, with 3
        // items, row 0 shows only the lower line while rows 1 and 2 show both.
        if(getData()!=null){
            if(getData().size()==1){
                viewLineUp.setVisibility(View.GONE);
                viewLineDown.setVisibility(View.VISIBLE);
            }else{
                if(holder.getLayoutPosition()==0){
                    viewLineUp.setVisibility(View.GONE);
                    viewLineDown.setVisibility(View.VISIBLE);
                }else if(holder.getLayoutPosition()==(getData().size()-1)){
                    viewLineUp.setVisibility(View.VISIBLE);
                    viewLineDown.setVisibility(View.VISIBLE);
                }else{
                    viewLineUp.setVisibility(View.VISIBLE);
                    viewLineDown.setVisibility(View.VISIBLE);
                }
            }
        }

        List<AttendanceWarningDetailsModel.DataBeanRecord> recordList=item.getList();
        if(!ObjectUtils.isEmpty(recordList)){
            // Each bind builds a new AttendanceWarningRecordAdapter over that day's records. An
            // empty list clears the adapter.
            rvRecord.setAdapter(new AttendanceWarningRecordAdapter(recordList));

        }else{
            rvRecord.setAdapter(null);
        }

    }
}
