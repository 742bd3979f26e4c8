/*
 * Binds each contract-project summary record to an item_contract_project row by copying five
 * string fields into matching text views: name, worker count, entry count, contract count and
 * contract rate. BaseQuickAdapter calls convert for every row it binds. The adapter keeps no state
 * of its own beyond the list passed to its constructor.
 */
package com.valdedor.yunzhu.adapter.item;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.ContractProjectListModel;

import java.util.List;

public class ContractProjectAdapter extends BaseQuickAdapter<ContractProjectListModel.DataBean, BaseViewHolder> {
    public ContractProjectAdapter(List<ContractProjectListModel.DataBean> data) {
        super(R.layout.item_contract_project, data);
    }

    /**
     * Each value is shown exactly as delivered, with no number parsing or formatting. A null or
     * empty field skips its setText, so that view keeps the text it had before, either from the
     * layout or from an earlier bind of the same row view.
     */
    @Override
    protected void convert(BaseViewHolder helper, ContractProjectListModel.DataBean item) {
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
        String contract_num=item.getContract_num();
        if (!ObjectUtils.isEmpty(contract_num)){
            tv_contract_num.setText(contract_num);
        }
        String contract_rate=item.getContract_rate();
        if (!ObjectUtils.isEmpty(contract_rate)){
            tv_contract_rate.setText(contract_rate);
        }
    }
}
