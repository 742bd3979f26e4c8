/*
 * Binds per-project vaccination summaries into item_vaccine_project rows by copying five strings
 * into text views: name, worker count, entry count, and the vero count and rate. BaseQuickAdapter
 * calls convert for each bound row, and the adapter keeps no other state.
 */
package com.valdedor.yunzhu.adapter.item;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.VaccineManageListModel;

import java.util.List;

public class VaccineProjectAdapter extends BaseQuickAdapter<VaccineManageListModel.DataBean, BaseViewHolder> {
    public VaccineProjectAdapter(List<VaccineManageListModel.DataBean> data) {
        super(R.layout.item_vaccine_project, data);
    }

    /**
     * Every field is copied as-is, and only when non-empty; an empty value leaves its view's
     * current text unchanged.
     */
    @Override
    protected void convert(BaseViewHolder helper, VaccineManageListModel.DataBean item) {
        TextView tv_name=helper.getView(R.id.tv_name);
        TextView tv_worker_num=helper.getView(R.id.tv_worker_num);
        TextView tv_worker_entry_num=helper.getView(R.id.tv_worker_entry_num);
        TextView tv_contract_num=helper.getView(R.id.tv_contract_num);
        TextView tv_contract_rate=helper.getView(R.id.tv_contract_rate);

        String name=item.getName();
        if (!ObjectUtils.isEmpty(name)){
            tv_name.setText(name);
        }
        String worker_num=item.getWorker_num();
        if (!ObjectUtils.isEmpty(worker_num)){
            tv_worker_num.setText(worker_num);
        }
        String worker_entry_num=item.getWorker_entry_num();
        if (!ObjectUtils.isEmpty(worker_entry_num)){
            tv_worker_entry_num.setText(worker_entry_num);
        }
        // The vero count and rate go into the views with ids tv_contract_num and tv_contract_rate,
        // so item_vaccine_project must define views under those ids or getView finds nothing to
        // set.
        String vero_num=item.getVero_num();
        if (!ObjectUtils.isEmpty(vero_num)){
            tv_contract_num.setText(vero_num);
        }
        String vero_rate=item.getVero_rate();
        if (!ObjectUtils.isEmpty(vero_rate)){
            tv_contract_rate.setText(vero_rate);
        }
    }
}
