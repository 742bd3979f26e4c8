package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.RealNameAnalysisModel;

import java.util.List;

/**
 * Lists per-project counts as numbered rows. The number is the layout position plus one followed
 * by "、", so row 0 reads "1、". The empty-string prefix turns each model value into text before
 * setText.
 */
public class RealNameAnalysisAdapter extends BaseQuickAdapter<RealNameAnalysisModel.DataBean, BaseViewHolder> {

    public RealNameAnalysisAdapter(List<RealNameAnalysisModel.DataBean> data) {
        super(R.layout.item_real_name_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealNameAnalysisModel.DataBean item) {
        int position = helper.getLayoutPosition();
        TextView tv_position = helper.getView(R.id.tv_position);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_real_num = helper.getView(R.id.tv_real_num);
        TextView tv_entry_num = helper.getView(R.id.tv_entry_num);

        tv_position.setText((position + 1) + "、");
        tv_project_name.setText("" + item.getXmmc());
        tv_real_num.setText("" + item.getYsm());
        tv_entry_num.setText("" + item.getYrz());
    }
}
