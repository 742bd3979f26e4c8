/*
 * Binds one margin-account transaction to the item_margin_run_water layout: the counterparty, the
 * balance text, the signed and colored amount, and the timestamp. The sign and color come from the
 * drcrf direction code. mContext is the field inherited from BaseQuickAdapter and supplies the
 * font and the colors.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.MarginCompanyModel;
import com.valdedor.yunzhu.utils.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarginCompanyAdapter extends BaseQuickAdapter<MarginCompanyModel.DataBean, BaseViewHolder> {

    public MarginCompanyAdapter(List<MarginCompanyModel.DataBean> data) {
        super(R.layout.item_margin_run_water, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarginCompanyModel.DataBean item) {
        TextView tvState = helper.getView(R.id.tv_adi_state);
        TextView tvMoney = helper.getView(R.id.tv_adi_money);
        TextView tvDate = helper.getView(R.id.tv_adi_date);
        TextView tvBalance = helper.getView(R.id.tv_adi_balance);

        String recipnam = item.getRecipnam();
        if (!ObjectUtils.isEmpty(recipnam)) {
            tvState.setText(recipnam);
        }else {
            tvState.setText("");
        }

        //余额
        String drcrf_ = item.getDrcrf_();
        if (!ObjectUtils.isEmpty(drcrf_)) {
            tvBalance.setText(drcrf_);
        }else {
            tvBalance.setText("");
        }

        //金额
        String amount = item.getAmount();
        if (!ObjectUtils.isEmpty(amount)) {
            tvMoney.setTypeface(FontLoader.loadDinFont(mContext));
            // The unsigned amount in color_3 is a default that the switch then overwrites. For
            // example, amount "100" with code "2" ends up as "+" followed by formatMoney("100") in
            // color_FFB302.
            tvMoney.setText(AmountFormatter.formatMoney(amount));
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_3));

            String drcrf = item.getDrcrf();
            if (!ObjectUtils.isEmpty(drcrf)) {
                // "1" is shown as an outflow ("-", color_3) and "2" as an inflow ("+",
                // color_FFB302). Any other code shows the unsigned amount in color_3.
                switch (drcrf) {
                    case "1":
                        tvMoney.setText("-"+AmountFormatter.formatMoney(amount));
                        tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        break;
                    case "2":
                        tvMoney.setText("+"+AmountFormatter.formatMoney(amount));
                        tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_FFB302));
                        break;
                }
            }
        } else {
            // An empty amount shows an unsigned "0.00" in color_3. The typeface is not set in this
            // branch.
            tvMoney.setText("0.00");
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }
        //日期
        String timestamp = item.getTimestamp();
        if (!ObjectUtils.isEmpty(timestamp)) {
            // The timestamp is shown exactly as received, without parsing or formatting.
            tvDate.setText(timestamp);
        }else {
            tvDate.setText("");
        }
    }
}
