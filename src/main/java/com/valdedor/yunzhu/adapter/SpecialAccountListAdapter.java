/*
 * Fills each special-account row from a SpecialAccountListModel.DataBean, showing the account
 * name, the khx_name bank, the zhzh account number and the zhye balance. AmountFormatter splits
 * the balance into two parts: formatWithUnit gives the number text, and unitSuffixWithYuan gives
 * the suffix. Only the number part is wrapped in a span that draws it in the DIN typeface and
 * color_78. The suffix is appended after the span and keeps the TextView's own style.
 */
package com.valdedor.yunzhu.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.SpecialAccountListModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.LinkSpan;

import java.util.List;

/**
 * <p>描述：专户列表<p>
 */
public class SpecialAccountListAdapter extends BaseQuickAdapter<SpecialAccountListModel.DataBean, BaseViewHolder> {

    public SpecialAccountListAdapter(List<SpecialAccountListModel.DataBean> data) {
        super(R.layout.activity_account_list, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialAccountListModel.DataBean item) {
        TextView tvAccountName = helper.getView(R.id.tv_al_name);
        TextView tvDepositBank = helper.getView(R.id.tv_open_bank);
        TextView tvAccountNumber = helper.getView(R.id.tv_al_account);
        TextView tvBalance = helper.getView(R.id.tv_al_balabce);

        //0.账户名称
        if (!ObjectUtils.isEmpty(item.getName())) {
            tvAccountName.setText(item.getName());
        } else {
            tvAccountName.setText("");
        }
        //1.开户行

        String name = item.getKhx_name();
        if (!ObjectUtils.isEmpty(item.getKhx_name())) {
            tvDepositBank.setText(name);
        } else {
            tvDepositBank.setText("");
        }
        //2.余额
        String zhye = item.getZhye();
        if (!ObjectUtils.isEmpty(zhye)) {
            String s1 = AmountFormatter.formatWithUnit("" + item.getZhye());
            String unitSuffixWithYuan = AmountFormatter.unitSuffixWithYuan("" + item.getZhye());
            SpannableString sp = new SpannableString(s1); //余额
            // The anonymous LinkSpan first lets its parent set up the paint, then replaces the
            // typeface and color; the span covers the whole number, from 0 to its length.
            sp.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));
                    ds.setColor(mContext.getResources().getColor(R.color.color_78));
                }
            }, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBalance.setText(sp);
            // append places the suffix after the spanned text, outside the span, so it is not
            // restyled.
            tvBalance.append(unitSuffixWithYuan);

        } else {
            tvBalance.setText("");
        }
        //3.账户
        tvAccountNumber.setText(item.getZhzh());
        if (ObjectUtils.isEmpty(item.getZhzh())) {
            tvAccountNumber.setText("");
        }
    }
}
