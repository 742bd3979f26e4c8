/*
 * Binds WageMonthlyModel.DataBean rows into item_wage_monthly. Each of yfgz, ljwf and sfgz is
 * split across two views. The formatWithUnit result goes into a number view set to the DIN font,
 * and the unitSuffixWithYuan result goes into a separate unit view. The fields ffrs, seq_no, jsqj
 * and state_ are copied as plain text. Every view is set in both branches, and an empty value
 * clears it, so a recycled row never keeps another row's text. The Context from the constructor is
 * used only to load the font.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageMonthlyModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class WageMonthlyAdapter extends BaseQuickAdapter<WageMonthlyModel.DataBean, BaseViewHolder> {
    private Context mContext;

    public WageMonthlyAdapter(Context context, List<WageMonthlyModel.DataBean> data) {
        super(R.layout.item_wage_monthly, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WageMonthlyModel.DataBean item) {
        final TextView tvProjectName = helper.getView(R.id.tv_project_name);
        final TextView tvShouldSendNum = helper.getView(R.id.tv_should_send_num);
        final TextView tvShouldSendUnit = helper.getView(R.id.tv_should_send_unit);
        final TextView tvUnpaidAmount = helper.getView(R.id.tv_unpaid_amount);
        final TextView tvUnpaidAmountUnit = helper.getView(R.id.tv_unpaid_amount_unit);
        final TextView tvRealHairNum = helper.getView(R.id.tv_real_hair_num);
        final TextView tvRealHairUnit = helper.getView(R.id.tv_real_hair_unit);
        final TextView tvGrantNum = helper.getView(R.id.tv_grant_num);
        final TextView tvOdd = helper.getView(R.id.tv_odd);
        final TextView tvSettleAccounts = helper.getView(R.id.tv_settle_accounts);
        final TextView tvStatus = helper.getView(R.id.tv_status);
        // Joining with "" shows "null" for a null name instead of throwing. This is the only field
        // here with no emptiness check.
        tvProjectName.setText("" + item.getName());
        String yfgz = item.getYfgz();
        if (!ObjectUtils.isEmpty(yfgz)) {
            // Number and unit come from two separate calls on the same yfgz. The two views read
            // correctly only as long as both calls see that same input.
            String money = AmountFormatter.formatWithUnit(item.getYfgz());
            String unit = AmountFormatter.unitSuffixWithYuan(item.getYfgz());
            tvShouldSendNum.setText("" + money);
            tvShouldSendUnit.setText("" + unit);
            // Only the number views get the DIN font. The unit views keep the layout's typeface.
            tvShouldSendNum.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            tvShouldSendNum.setText("");
            tvShouldSendUnit.setText("");
        }
        String ljwf = item.getLjwf();
        if (!ObjectUtils.isEmpty(ljwf)) {
            // Same split as yfgz: the formatted ljwf goes into tvUnpaidAmount and its unit into
            // tvUnpaidAmountUnit.
            String s = AmountFormatter.formatWithUnit(item.getLjwf());
            String s2 = AmountFormatter.unitSuffixWithYuan(item.getLjwf());
            tvUnpaidAmount.setText(s);
            tvUnpaidAmountUnit.setText("" + s2);
            tvUnpaidAmount.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            tvUnpaidAmount.setText("");
            tvUnpaidAmountUnit.setText("");
        }
        String sfgz = item.getSfgz();
        if (!ObjectUtils.isEmpty(sfgz)) {
            // For sfgz the typeface is set before the unit text. The order does not matter,
            // because the typeface applies only to tvRealHairNum.
            String s3 = AmountFormatter.formatWithUnit(item.getSfgz());
            String s4 = AmountFormatter.unitSuffixWithYuan(item.getSfgz());
            tvRealHairNum.setText("" + s3);
            tvRealHairNum.setTypeface(FontLoader.loadDinFont(mContext));
            tvRealHairUnit.setText(s4);
        } else {
            tvRealHairNum.setText("");
            tvRealHairUnit.setText("");
        }

        String ffrs = item.getFfrs();
        if (!ObjectUtils.isEmpty(ffrs)) {
            // ffrs is shown as received. An empty value gives a blank view, not "0".
            tvGrantNum.setText(item.getFfrs());
        } else {
            tvGrantNum.setText("");
        }

        String seq_no = item.getSeq_no();
        if (!ObjectUtils.isEmpty(seq_no)) {
            tvOdd.setText(seq_no);
        } else {
            tvOdd.setText("");
        }
        String jsqj = item.getJsqj();
        if (!ObjectUtils.isEmpty(jsqj)) {
            tvSettleAccounts.setText(jsqj);
        } else {
            tvSettleAccounts.setText("");
        }
        // state_ is displayed exactly as received, with no mapping to another label or colour.
        String state_ = item.getState_();
        if (!ObjectUtils.isEmpty(state_)) {
            tvStatus.setText(state_);
        } else {
            tvStatus.setText("");
        }
    }
}
