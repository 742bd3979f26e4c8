/*
 * Binds one margin-enquiry entry to item_margin_enquiry: the project name, the remaining balance
 * and the total paid. Both amounts get the "元" unit when present and are drawn in the DIN font
 * from the base adapter's mContext.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.MarginEnquiryModel;
import com.valdedor.yunzhu.utils.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarginEnquiryAdapter extends BaseQuickAdapter<MarginEnquiryModel.DataBean, BaseViewHolder> {

    public MarginEnquiryAdapter(List<MarginEnquiryModel.DataBean> data) {
        super(R.layout.item_margin_enquiry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarginEnquiryModel.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvRemainingAmount = helper.getView(R.id.tv_remaining_amount);
        TextView tvPayTotal = helper.getView(R.id.tv_pay_total);
        String project_name = item.getProject_name();
        // An empty name clears the title.
        if (!ObjectUtils.isEmpty(project_name)) {
            tvTitle.setText(project_name);
        } else {
            tvTitle.setText("");
        }

        //余额
        String surplus = item.getSurplus();
        if (!ObjectUtils.isEmpty(surplus)) {
            // Only a present value gets the "元" suffix. An empty one falls back to a bare "0.00".
            tvRemainingAmount.setText(AmountFormatter.formatMoney(surplus)+"元");
        }else {
            tvRemainingAmount.setText("0.00");
        }
        // Set outside the branch, so the fallback "0.00" also uses the DIN font.
        tvRemainingAmount.setTypeface(FontLoader.loadDinFont(mContext));

        //已缴保证金总额
        String paid = item.getPaid();
        // The paid total follows the same rule as the balance: formatted with "元" when present, a
        // bare "0.00" when empty.
        if (!ObjectUtils.isEmpty(paid)) {
            tvPayTotal.setText(AmountFormatter.formatMoney(paid)+"元");
        }else {
            tvPayTotal.setText("0.00");
        }
        tvPayTotal.setTypeface(FontLoader.loadDinFont(mContext));
    }
}
