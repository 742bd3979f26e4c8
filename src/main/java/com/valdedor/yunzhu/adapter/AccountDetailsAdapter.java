/*
 * Fills each account-detail row from a DetailsBean, showing the mxlx_ text, the fse amount, the
 * jysj time and the bcye balance. The amount is styled by comparing mxlx_ with "入账": a match gets
 * a "+" prefix and the color_FFB302 color, and any other value is shown unsigned in color_3. Every
 * field is written on both branches, as an empty string or a "0" placeholder when empty, so a
 * recycled row does not keep another item's text.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.account.AccountDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class AccountDetailsAdapter extends BaseQuickAdapter<AccountDetailsModel.DataBean.DetailsBean, BaseViewHolder> {

    public AccountDetailsAdapter(List<AccountDetailsModel.DataBean.DetailsBean> data) {
        // Binds the list to the fragment_account_details_item layout; BaseQuickAdapter calls
        // convert once for each row it shows.
        super(R.layout.fragment_account_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsModel.DataBean.DetailsBean item) {
        TextView tvState = helper.getView(R.id.tv_adi_state);
        TextView tvMoney = helper.getView(R.id.tv_adi_money);
        TextView tvDate = helper.getView(R.id.tv_adi_date);
        TextView tvBalance = helper.getView(R.id.tv_adi_balance);
        //0.状态
        String mxlx_ = item.getMxlx_();
        if (!ObjectUtils.isEmpty(mxlx_)) {
            tvState.setText("" + item.getMxlx_());
        } else {
            tvState.setText("");
        }
        //1.金额
        String fse = item.getFse();
        if (!ObjectUtils.isEmpty(fse)) {
            tvMoney.setText("" + item.getFse());
            // The DIN typeface from FontLoader is applied only when there is an amount to show.
            tvMoney.setTypeface(FontLoader.loadDinFont(mContext));
            //0.区分入账和非入账
            if ("入账".equals(item.getMxlx_())) {
                // Both branches replace the text set just above, passing the raw fse string
                // through AmountFormatter.formatMoney.
                tvMoney.setText("+" + AmountFormatter.formatMoney(item.getFse()));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_FFB302));
            } else {
                tvMoney.setText("" + AmountFormatter.formatMoney(item.getFse()));
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }

        } else {
            tvMoney.setText("0");
        }
        //2.时间
        String time = item.getJysj();
        if (!ObjectUtils.isEmpty(time)) {
            tvDate.setText("" + item.getJysj());
        } else {
            tvDate.setText("");
        }
        //3.余额
        tvBalance.setVisibility(View.GONE);
        String bcye = item.getBcye();
        if (!ObjectUtils.isEmpty(bcye)) {
            tvBalance.setText("余额：" + AmountFormatter.formatMoney(item.getBcye()));
        } else {
            tvBalance.setText("余额：0");
        }
    }
}
