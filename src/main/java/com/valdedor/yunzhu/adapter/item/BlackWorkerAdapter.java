/*
 * Binds each blacklisted-worker record to one row of the item_black_worker layout, showing the
 * name, the ID number after a fixed label prefix, and the blacklist reason. BaseQuickAdapter calls
 * convert once per bound row, passing that row's holder and data item.
 */
package com.valdedor.yunzhu.adapter.item;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.BlackWorkerModel;

import java.util.List;

public class BlackWorkerAdapter extends BaseQuickAdapter<BlackWorkerModel.DataBean, BaseViewHolder> {
    public BlackWorkerAdapter(List<BlackWorkerModel.DataBean> data) {
        super(R.layout.item_black_worker, data);
    }

    /**
     * The name and ID number are written only when non-empty, so otherwise their views keep the
     * text they already had. The reason view is always set, and falls back to the bare label when
     * there is no reason.
     */
    @Override
    protected void convert(BaseViewHolder helper, BlackWorkerModel.DataBean item) {
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_credentials_num=helper.getView(R.id.tv_credentials_num);
        TextView tv_black_cause=helper.getView(R.id.tv_black_cause);

        String name=item.getName();
        if (!ObjectUtils.isEmpty(name)){
            tv_name.setText(name);
        }
        String IDCardNumber=item.getIDCardNumber();
        if (!ObjectUtils.isEmpty(IDCardNumber)){
            tv_credentials_num.setText("证件编号: "+IDCardNumber);
        }
        String BlackReason=item.getBlackReason();
        if (!ObjectUtils.isEmpty(BlackReason)){
            tv_black_cause.setText("黑名单原因："+BlackReason);
        }else {
            tv_black_cause.setText("黑名单原因：");
        }
    }
}
