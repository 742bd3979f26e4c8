/*
 * Binds one month of wage-payout statistics to item_account_wage_analysis: convert writes the
 * month, a fixed title, the payout amount, the number of payouts, the number of people paid and
 * the number of unpaid projects. The amount is split across two views, a formatted number in the
 * DIN font loaded through the stored context and a separate unit label.
 */
package com.valdedor.yunzhu.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.account.AccountWageAnalysisModel;
import com.valdedor.yunzhu.utils.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountWageAnalysisAdapter extends BaseQuickAdapter<AccountWageAnalysisModel.DataBean, BaseViewHolder> {

    /**
     * Used only to load the DIN font for the amount.
     */
    private Context mContext;


    public AccountWageAnalysisAdapter(Context context, List<AccountWageAnalysisModel.DataBean> data) {
        super(R.layout.item_account_wage_analysis, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AccountWageAnalysisModel.DataBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAccountName = helper.getView(R.id.tv_account_name);
        TextView tvGrantNum = helper.getView(R.id.tv_grant_num);
        TextView tvRealHair = helper.getView(R.id.tv_real_hair);
        TextView tvRealUnit = helper.getView(R.id.tv_real_unit);
        TextView tvPeopleNum = helper.getView(R.id.tv_people_num);
        TextView tvPeopleUnit = helper.getView(R.id.tv_people_unit);
        TextView tvProjectNum = helper.getView(R.id.tv_project_num);
        TextView tvProjectUnit = helper.getView(R.id.tv_project_unit);

        //日期
        if (!ObjectUtils.isEmpty(item.getTjyf())) {
            tvTime.setText("" + item.getTjyf());
        } else {
            tvTime.setText("");
        }
        //工资类型
        tvAccountName.setText("专户工资发放情况");

        //实发金额
        String ffjes = item.getFfje();
        // The number (formatWithUnit) and its unit (unitSuffix) are both derived from the same raw
        // ffje string and go into tvRealHair and tvRealUnit. Unlike the other fields, ffje is not
        // checked for emptiness here.
        String numStrs = AmountFormatter.formatWithUnit(ffjes);
        String unitStrs = AmountFormatter.unitSuffix(ffjes);
        tvRealHair.setText("" + numStrs);
        tvRealHair.setTypeface(FontLoader.loadDinFont(mContext));
        tvRealUnit.setText("" + unitStrs);

        //发放次数
        tvGrantNum.setText("" + item.getFfcs());
        //发放人数
        if (!ObjectUtils.isEmpty(item.getFfrs())) {
            tvPeopleNum.setText("" + item.getFfrs());
        } else {
            tvPeopleNum.setText("");
        }
        //未发项目
        if (!ObjectUtils.isEmpty(item.getWfxm())) {
            tvProjectNum.setText("" + item.getWfxm());
        } else {
            tvProjectNum.setText("");
        }
    }


}
