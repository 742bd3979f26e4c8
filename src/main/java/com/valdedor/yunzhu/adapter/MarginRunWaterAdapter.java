/*
 * Binds one margin-account movement to the item_margin_run_water layout, which
 * MarginCompanyAdapter also uses. It shows the movement label, the signed amount, the date and the
 * running balance. The detail_type code decides the sign and color of the amount, and mContext,
 * inherited from BaseQuickAdapter, supplies the DIN font and the colors.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.MarginRunWaterModel;
import com.valdedor.yunzhu.utils.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarginRunWaterAdapter extends BaseQuickAdapter<MarginRunWaterModel.DataBean, BaseViewHolder> {

    public MarginRunWaterAdapter(List<MarginRunWaterModel.DataBean> data) {
        super(R.layout.item_margin_run_water, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarginRunWaterModel.DataBean item) {
        TextView tvState = helper.getView(R.id.tv_adi_state);
        TextView tvMoney = helper.getView(R.id.tv_adi_money);
        TextView tvDate = helper.getView(R.id.tv_adi_date);
        TextView tvBalance = helper.getView(R.id.tv_adi_balance);

        // detail_type_ is the label text shown as is. detail_type, read below, is the code that
        // drives the sign.
        String detail_type_ = item.getDetail_type_();
        if (!ObjectUtils.isEmpty(detail_type_)) {
            tvState.setText(detail_type_);
        } else {
            tvState.setText("");
        }
        String money = item.getMoney();
        if (!ObjectUtils.isEmpty(money)) {
            tvMoney.setTypeface(FontLoader.loadDinFont(mContext));
            String detail_type = item.getDetail_type();
            if (!ObjectUtils.isEmpty(detail_type)) {
                // "refund" shows a "-" amount in color_3 and "paid" a "+" amount in color_FFB302.
                // Any other code, or an empty one, sets no text or color, so the view keeps
                // whatever the layout or a previously bound row left.
                switch (detail_type){
                    case "refund":
                        tvMoney.setText("-"+AmountFormatter.formatMoney(money));
                        tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_3));
                        break;
                    case "paid":
                        tvMoney.setText("+"+AmountFormatter.formatMoney(money));
                        tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_FFB302));
                        break;
                }
            }
        } else {
            // An empty amount shows "0.00" without touching the typeface or the color.
            tvMoney.setText("0.00");
        }
        String create_date = item.getCreate_date();
        if (!ObjectUtils.isEmpty(create_date)) {
            tvDate.setText(create_date);
        }else {
            tvDate.setText("");
        }

        String surplus = item.getSurplus();
        if (!ObjectUtils.isEmpty(surplus)) {
            tvBalance.setText("余额："+AmountFormatter.formatMoney(surplus));
        }else {
            // The empty fallback is the literal "余额：0.0" with one decimal place, not formatMoney
            // output.
            tvBalance.setText("余额：0.0");
        }
    }
}
