/*
 * Lists each labourer's attendance for a day as name, check-in and check-out text, and shows a
 * dash for a missing time so the row still reads as three columns.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.ClockInRecordModel;

import java.util.List;

public class ClockInRecordAdapter extends BaseQuickAdapter<ClockInRecordModel.DataBean, BaseViewHolder> {
    public ClockInRecordAdapter(List<ClockInRecordModel.DataBean> data) {
        super(R.layout.item_clock_in_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInRecordModel.DataBean item) {
        TextView tvLabourerName = helper.getView(R.id.tv_labourer_name);
        TextView tvOnDuty = helper.getView(R.id.tv_on_duty);
        TextView tvOffDuty = helper.getView(R.id.tv_off_duty);

        tvLabourerName.setText(""+item.getName());
        
        // Each time field is tested separately, so a worker who checked in but not out shows the
        // check-in time with a dash beside it.
        if (!ObjectUtils.isEmpty(item.getCheck_in())){
            tvOnDuty.setText(""+item.getCheck_in());
        }else {
            tvOnDuty.setText("-");
        }

        if (!ObjectUtils.isEmpty(item.getCheck_out())){
            tvOffDuty.setText(""+item.getCheck_out());
        }else {
            tvOffDuty.setText("-");
        }
    }
}
