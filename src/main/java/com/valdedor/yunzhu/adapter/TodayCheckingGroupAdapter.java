/*
 * Draws one bar per group in the check-in chart, each with a name, a ProgressBar and a head count.
 * The first row's value is stored in maxValue and treated as 100%, and every later row's bar is
 * its value divided by maxValue, times 100. This relies on row 0 being bound before the other
 * rows, since maxValue changes only there.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.TodayCheckingInGroupModel;

import java.util.List;

public class TodayCheckingGroupAdapter extends BaseQuickAdapter<TodayCheckingInGroupModel.DataBean.ChartBean, BaseViewHolder> {
    /**
     * Starts at 1 and is overwritten by the first row's value in convert.
     */
    private int maxValue = 1;
    private Context mContext;//上下文

    public TodayCheckingGroupAdapter(Context context, List<TodayCheckingInGroupModel.DataBean.ChartBean> data) {
        super(R.layout.item_today_checking_group, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayCheckingInGroupModel.DataBean.ChartBean item) {
        int position = helper.getLayoutPosition();
        TextView tvGroupName = helper.getView(R.id.tv_group_name);//名称
        ProgressBar progressBar = helper.getView(R.id.progress_num);
        TextView tvGroupNum = helper.getView(R.id.tv_group_num);//人数
        //0.名称
        tvGroupName.setText("" + item.getName() + ":  ");
        //1.进度条
        if (position == 0) {
            //取第一个的值，为100%
            maxValue = item.getValue();
            // The check against "0" keeps a zero first value from being used as the divisor for
            // later rows.
            if (AmountFormatter.compare(maxValue + "", "0") == 1) {
                progressBar.setProgress(100);
            }
        } else {
            //当前值/最大值*100，setProgress
            if (AmountFormatter.compare(maxValue + "", "0") == 1) {
                // Example: with maxValue 40 and a value of 10, the two-place division gives 0.25,
                // and multiplying by "100" gives a progress of 25; a value larger than maxValue
                // gives more than 100, which ProgressBar clamps to its maximum.
                String s = AmountFormatter.divide2(item.getValue() + "", maxValue + "", 2).setScale(2).floatValue() + "";
                progressBar.setProgress(Integer.valueOf(AmountFormatter.multiply2((s), "100")));
            }
        }

        //2.人数
        tvGroupNum.setText(item.getValue() + "人");
    }
}
