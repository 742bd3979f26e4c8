/*
 * Binds each labour blacklist row. The constructor fixes the row layout and hands the list to
 * BaseQuickAdapter, which calls convert once per bound row with that row's bean. The name, the
 * registration date and the blacklisting date are copied into three text views, and both dates get
 * fixed label prefixes.
 */
package com.valdedor.yunzhu.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.BlackCompanyModel;

import java.util.List;

/**
 * 劳务黑名单
 */
public class BlackWorkerAdapter extends BaseQuickAdapter<BlackCompanyModel.DataBean, BaseViewHolder> {


    public BlackWorkerAdapter(List<BlackCompanyModel.DataBean> data) {
        super(R.layout.item_black_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackCompanyModel.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCredentialsNum = helper.getView(R.id.tv_credentials_num);
        TextView tvBlackCause = helper.getView(R.id.tv_black_cause);

        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(name);
        }

        // The registration date comes from getCreate_date. The label is kept even when the date is
        // empty, so the row then reads 登记日期: with nothing after it.
        String creditCode = item.getCreate_date();
        if (!ObjectUtils.isEmpty(creditCode)) {
            tvCredentialsNum.setText("登记日期: " + creditCode);
        } else {
            tvCredentialsNum.setText("登记日期: ");
        }

        String blackDate = item.getBlacklist_bdate();
        if (!ObjectUtils.isEmpty(blackDate)) {
            tvBlackCause.setText("列入黑名单日期：" + blackDate);
        } else {
            tvBlackCause.setText("列入黑名单日期：");
        }

    }


}
