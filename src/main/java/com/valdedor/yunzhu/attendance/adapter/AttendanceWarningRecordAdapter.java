/*
 * Binds single punch records inside one day's nested list, which
 * AttendanceWarningAccessRecordAdapter builds for each of its date rows. Each row shows the punch
 * time and the name from getP_name.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.AttendanceWarningDetailsModel;

import java.util.List;

public class AttendanceWarningRecordAdapter extends BaseQuickAdapter<AttendanceWarningDetailsModel.DataBeanRecord, BaseViewHolder> {


    /**
     * The list is the parent row's getList; the parent creates a new instance of this adapter each
     * time it binds that row.
     */
    public AttendanceWarningRecordAdapter(List<AttendanceWarningDetailsModel.DataBeanRecord> data) {
        super(R.layout.item_attendance_warning_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceWarningDetailsModel.DataBeanRecord item) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvAccessName = holder.getView(R.id.tv_access_name);

        // tv_time takes getPunch_times and tv_access_name takes getP_name. Either view is cleared
        // when its value is empty.
        String time=item.getPunch_times();
        if(!ObjectUtils.isEmpty(time)){
            tvTime.setText(time);
        }else{
            tvTime.setText("");
        }

        String accessName=item.getP_name();
        if(!ObjectUtils.isEmpty(accessName)){
            tvAccessName.setText(accessName);
        }else{
            tvAccessName.setText("");
        }


    }
}
