/*
 * Binds one day's punch times into item_check_day_record rows. Each time is prefixed with the date
 * string passed to the constructor, and the punch direction appears as a tag that is removed when
 * absent. Since punchDate is set only at construction, every row of one adapter shows the same
 * date.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.AttendanceDetailsModel;

import java.util.List;

public class CheckDayRecordAdapter extends BaseQuickAdapter<AttendanceDetailsModel.DataBean.PunchTimesList, BaseViewHolder> {

    private Context mContext;
    private String punchDate;

    public CheckDayRecordAdapter(Context mContext, List<AttendanceDetailsModel.DataBean.PunchTimesList> data,
                                 String punchDate) {
        super(R.layout.item_check_day_record, data);
        this.mContext = mContext;
        this.punchDate = punchDate;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceDetailsModel.DataBean.PunchTimesList item) {
        int position = holder.getLayoutPosition();
        TextView tvTradeData = holder.getView(R.id.tv_trade_date);//日期
        TextView tvType = holder.getView(R.id.tv_type);

        String time = item.getTime();
        if (!ObjectUtils.isEmpty(time)) {
            // The row text is the date, two spaces, then the time. The view is cleared when
            // the time is empty.
            tvTradeData.setText(punchDate + "  " + time);
        } else {
            tvTradeData.setText("");
        }

        String direction = item.getDirection();
        // With no direction, the type view is set to GONE rather than left blank, so the row
        // shrinks to the date and time text. Visibility is set back to VISIBLE when a value exists
        // because holders are reused.
        if (!ObjectUtils.isEmpty(direction)) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(direction);
        } else {
            tvType.setVisibility(View.GONE);
        }


    }
}
