/*
 * Summarises each purchase record as a card: a title built from the order date, a preview of its
 * first order lines, and the date_china value at the bottom. The two preview slots, llOrder1 and
 * llOrder2, are shown or hidden based on the size of order_line.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.CollectRecordModel;
import com.valdedor.yunzhu.model.CollectRecordProductModel;

import java.util.List;

public class CollectRecordAdapter extends BaseQuickAdapter<CollectRecordModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public CollectRecordAdapter(Context mContext, List<CollectRecordModel.DataBean> data) {
        super(R.layout.item_collect_record, data);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectRecordModel.DataBean item) {
        TextView tvCollectTime = helper.getView(R.id.tv_collect_time);
        LinearLayout llOrder1 = helper.getView(R.id.ll_order1);
        TextView tvCollectName = helper.getView(R.id.tv_collect_name);
        TextView tvNumUnit = helper.getView(R.id.tv_num_unit);
        LinearLayout llOrder2 = helper.getView(R.id.ll_order2);
        TextView tvCollectName2 = helper.getView(R.id.tv_collect_name2);
        TextView tvNumUnit2 = helper.getView(R.id.tv_num_unit2);
        TextView tvFoundDate = helper.getView(R.id.tv_found_date);

        // The order date is followed directly by a fixed label, with no separator.
        tvCollectTime.setText(item.getOrder_date() + "采购清单");

        List<CollectRecordProductModel> order_line = item.getOrder_line();
        // A null or empty order_line hides both slots, leaving only the title and the date.
        if (ObjectUtils.isEmpty(order_line)) {
            llOrder1.setVisibility(View.GONE);
            llOrder2.setVisibility(View.GONE);
        } else {
            if (order_line.size() == 1) {
                llOrder1.setVisibility(View.VISIBLE);
                llOrder2.setVisibility(View.GONE);

                tvCollectName.setText("" + order_line.get(0).getName());
                // Quantity and unit are joined with no separator, as in the other material lists.
                tvNumUnit.setText(order_line.get(0).getNum() + order_line.get(0).getUnit());
            } else if (order_line.size() >= 2) {
                llOrder1.setVisibility(View.VISIBLE);
                llOrder2.setVisibility(View.VISIBLE);

                tvCollectName.setText("" + order_line.get(0).getName());
                tvNumUnit.setText(order_line.get(0).getNum() + order_line.get(0).getUnit());

                tvCollectName2.setText("" + order_line.get(1).getName());
                tvNumUnit2.setText(order_line.get(1).getNum() + order_line.get(1).getUnit());
            } else {
                llOrder1.setVisibility(View.GONE);
                llOrder2.setVisibility(View.GONE);
            }
        }
        tvFoundDate.setText("" + item.getDate_china());
    }
}
