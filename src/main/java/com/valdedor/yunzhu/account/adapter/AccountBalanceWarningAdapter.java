/*
 * Binds each balance-warning entry to one row of item_account_balance_warning_list: convert fills
 * in the project name, the zhzh value, the open time and the formatted zhye balance, then
 * registers two clickable child views. RecyclerView reuses row views, so every text view is
 * written on each bind, including the empty case, so no text is left over from an earlier item.
 */
package com.valdedor.yunzhu.account.adapter;

import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.account.AccountWarningListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountBalanceWarningAdapter extends BaseQuickAdapter<AccountWarningListModel.DataBean, BaseViewHolder> {

    /**
     * The list becomes the base adapter's backing data, and each element is bound to one row by
     * convert.
     */
    public AccountBalanceWarningAdapter(List<AccountWarningListModel.DataBean> data) {
        super(R.layout.item_account_balance_warning_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountWarningListModel.DataBean item) {
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        TextView tvSpecialAccount = helper.getView(R.id.tv_special_account);
        TextView tvOpenTime = helper.getView(R.id.tv_open_time);
        TextView tvAccountBalance = helper.getView(R.id.tv_account_balance);
        TextView tvSpecialRecord = helper.getView(R.id.tv_special_record);

        String name = item.getName();
        // Each field is set only when non-empty; otherwise the view is cleared.
        if (!ObjectUtils.isEmpty(name)) {
            tvProjectName.setText(name);
        } else {
            tvProjectName.setText("");
        }
        String zhzh = item.getZhzh();
        if (!ObjectUtils.isEmpty(zhzh)) {
            tvSpecialAccount.setText(zhzh);
        } else {
            tvSpecialAccount.setText("");
        }
        String openTime = item.getOpen_time();
        if (!ObjectUtils.isEmpty(openTime)) {
            tvOpenTime.setText(openTime);
        } else {
            tvOpenTime.setText("");
        }
        String accountBalance = item.getZhye();
        if (!ObjectUtils.isEmpty(accountBalance)) {
            // The raw balance string goes through AmountFormatter.formatMoney and gets the "元"
            // suffix. An empty balance shows nothing rather than "0元".
            tvAccountBalance.setText(AmountFormatter.formatMoney(accountBalance) + "元");
        } else {
            tvAccountBalance.setText("");
        }

        // Taps on these two views go to the item-child click listener that the host screen sets on
        // the adapter, which can tell them apart by view id.
        helper.addOnClickListener(R.id.tv_special_record)
                .addOnClickListener(R.id.ll_wage_warning);

    }
}
