/*
 * Binds WageWarningListModel.DataBean rows into item_wage_warning_list. It puts the name into
 * tv_project_name and wage_num into tv_member_num. An empty name leaves the project view blank,
 * while an empty wage_num shows "0", so every row still shows a count. Neither value is formatted.
 */
package com.valdedor.yunzhu.adapter3;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageWarningListModel;

import java.util.List;

public class WageWarningListAdapter extends BaseQuickAdapter<WageWarningListModel.DataBean, BaseViewHolder> {

    public WageWarningListAdapter(List<WageWarningListModel.DataBean> list) {
        super(R.layout.item_wage_warning_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WageWarningListModel.DataBean item) {
        final TextView tvProjectName = helper.getView(R.id.tv_project_name);
        final TextView tvMemberNum = helper.getView(R.id.tv_member_num);
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvProjectName.setText(name);
        } else {
            tvProjectName.setText("");
        }
        // wage_num is a String and is shown as received. A value of "12" shows as "12", and "" or
        // null falls to the "0" branch.
        String wage_num = item.getWage_num();
        if (!ObjectUtils.isEmpty(wage_num)) {
            tvMemberNum.setText(wage_num);
        } else {
            tvMemberNum.setText("0");
        }
    }
}
