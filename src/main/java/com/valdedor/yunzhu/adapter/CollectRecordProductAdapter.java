/*
 * Lists every product line of one purchase record, showing its name and its quantity joined
 * directly to its unit, so a quantity of 2 with unit m reads 2m.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.CollectRecordProductModel;

import java.util.List;

public class CollectRecordProductAdapter extends BaseQuickAdapter<CollectRecordProductModel, BaseViewHolder> {
    public CollectRecordProductAdapter(List<CollectRecordProductModel> data) {
        super(R.layout.item_collect_record_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectRecordProductModel item) {
        TextView tvModelName = helper.getView(R.id.tv_model_name);
        TextView tvNumUnit = helper.getView(R.id.tv_num_unit);

        // The empty-string prefix turns the name into text even when it is not a String.
        tvModelName.setText(""+item.getName());
        tvNumUnit.setText(item.getNum()+item.getUnit());
    }
}
