/*
 * Binds WorkerWageListModel rows into item_wage_warning_details, showing the worker name, yfgz,
 * sfgz and worked days. The amounts are written as formatWithUnit plus unitSuffixWithYuan in the
 * DIN font. Other wage adapters here leave empty values blank; this one shows "0元" for an empty
 * amount and "0" for empty days. The Context passed in is used only for the font.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class WageWarningDetailsAdapter extends BaseQuickAdapter<WorkerWageListModel, BaseViewHolder> {

    private Context mContext;

    public WageWarningDetailsAdapter(Context context, List<WorkerWageListModel> modelList) {
        super(R.layout.item_wage_warning_details, modelList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerWageListModel item) {
        helper.getLayoutPosition();
        // The worker's name is written into the view with id tv_group_leader.
        final TextView tvGroupLeader = helper.getView(R.id.tv_group_leader);
        final TextView tvShouldSend = helper.getView(R.id.tv_should_send);
        final TextView tvRealHair = helper.getView(R.id.tv_real_hair);
        final TextView tvDayNum = helper.getView(R.id.tv_day_num);

        String workerName = item.getWorker_name();
        if (!ObjectUtils.isEmpty(workerName)) {
            tvGroupLeader.setText("" + workerName);
        } else {
            tvGroupLeader.setText("");
        }
        // Both formatter calls read the same yfgz, so the number and the unit suffix describe one
        // value.
        if (!ObjectUtils.isEmpty(item.getYfgz())) {
            tvShouldSend.setText(AmountFormatter.formatWithUnit(item.getYfgz())
                    + AmountFormatter.unitSuffixWithYuan(item.getYfgz()));
            tvShouldSend.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            // The zero fallback only sets text. The typeface stays whatever the view already had,
            // because only the branch with a value sets the DIN font.
            tvShouldSend.setText("0元");
        }
        if (!ObjectUtils.isEmpty(item.getSfgz())) {
            tvRealHair.setText(AmountFormatter.formatWithUnit(item.getSfgz())
                    +  AmountFormatter.unitSuffixWithYuan(item.getSfgz()));
            tvRealHair.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            tvRealHair.setText("0元");
        }
        String workedDays = item.getWorked_days();
        if (!ObjectUtils.isEmpty(workedDays)) {
            // Worked days are shown as received, with no formatting. Joining with "" has no effect
            // here, because the value is already a non-empty String.
            tvDayNum.setText("" + workedDays);
        } else {
            tvDayNum.setText("0");
        }

    }
}
