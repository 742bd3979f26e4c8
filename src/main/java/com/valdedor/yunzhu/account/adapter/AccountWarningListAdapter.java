/*
 * Binds each account warning-list entry into an item_account_warning_list row, putting the entry's
 * name and creation date into two text views. BaseQuickAdapter inflates the layout and calls
 * convert once for each bound row, passing the entry at that position.
 */
package com.valdedor.yunzhu.account.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.account.AccountWarningListModel;

import java.util.List;

public class AccountWarningListAdapter extends BaseQuickAdapter<AccountWarningListModel.DataBean, BaseViewHolder> {

    public AccountWarningListAdapter(List<AccountWarningListModel.DataBean> data) {
        super(R.layout.item_account_warning_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountWarningListModel.DataBean item) {
        TextView tvProjectName = holder.getView(R.id.tv_project_name);
        TextView tvTime = holder.getView(R.id.tv_time);

        // An empty name writes an empty string, so a reused row does not keep the previous entry's
        // name.
        String name=item.getName();
        if(!ObjectUtils.isEmpty(name)){
            tvProjectName.setText(name);
        }else{
            tvProjectName.setText("");
        }

        String create_date=item.getCreate_date();
        if(!ObjectUtils.isEmpty(create_date)){
            tvTime.setText(create_date);
        }

    }
}
