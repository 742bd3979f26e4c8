/*
 * Binds account warning records into item_account_warning_record rows showing the trade date,
 * type, amount and balance. The amount and balance strings go through AmountFormatter, which gives
 * a figure plus a unit suffix. Those two views also get the DIN typeface from FontLoader, using
 * the Context stored at construction. Any empty field clears its view.
 */
package com.valdedor.yunzhu.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.account.AccountWarningRecordModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class AccountWarningRecordAdapter extends BaseQuickAdapter<AccountWarningRecordModel.DataBean, BaseViewHolder> {

    /**
     * Read in convert only to load the DIN typeface.
     */
    private Context mContext;

    public AccountWarningRecordAdapter(Context mContext,List<AccountWarningRecordModel.DataBean> data) {
        super(R.layout.item_account_warning_record, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountWarningRecordModel.DataBean item) {
        int position = holder.getLayoutPosition();
        TextView tvTradeData = holder.getView(R.id.tv_trade_date);//日期
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvBalance = holder.getView(R.id.tv_balance);

        String jysj=item.getJysj();
        if(!ObjectUtils.isEmpty(jysj)){
            tvTradeData.setText(jysj);
        }else{
            tvTradeData.setText("");
        }

        // The type label is shown exactly as getMxlx_ returns it, with no mapping.
        String type=item.getMxlx_();
        if(!ObjectUtils.isEmpty(type)){
            tvType.setText(type);
        }else{
            tvType.setText("");
        }

        String fse=item.getFse();
        if(!ObjectUtils.isEmpty(fse)){
            // The same raw string feeds formatWithUnit and unitSuffixWithYuan, so the number and
            // its suffix both come from one value.
            tvMoney.setText(AmountFormatter.formatWithUnit(fse)+AmountFormatter.unitSuffixWithYuan(fse));

            // The typeface is set only when a value is present; the empty branch changes the text
            // alone.
            tvMoney.setTypeface(FontLoader.loadDinFont(mContext));

        }else{
            tvMoney.setText("");
        }

        String bcye=item.getBcye();
        if(!ObjectUtils.isEmpty(bcye)){
            tvBalance.setText(AmountFormatter.formatWithUnit(bcye)+AmountFormatter.unitSuffixWithYuan(bcye));

            tvBalance.setTypeface(FontLoader.loadDinFont(mContext));
        }else{
            tvBalance.setText("");
        }


    }
}
