/*
 * Shows a list of work statuses with a single selected row, which is tracked by position and
 * marked through the status image's selected state.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkStatusModel;

import java.util.List;

public class WorkStatusAdapter extends BaseQuickAdapter<WorkStatusModel.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is shown selected before any call to setSelectedPosition.
     */
    private int selectedPosition=0;

    public WorkStatusAdapter(List<WorkStatusModel.DataBean> data) {
        super(R.layout.item_worker_status, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinding every row is required because it clears the mark from the previously selected
        // row as well as setting it on the new one.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkStatusModel.DataBean item) {
        int position=helper.getLayoutPosition();

        ImageView imgStatus=helper.getView(R.id.img_status);
        TextView tvStatus=helper.getView(R.id.rb_status);

        String statusName=item.getValue();
        if (!ObjectUtils.isEmpty(statusName)){
            tvStatus.setText(statusName);
        }

        if (selectedPosition==position){
            imgStatus.setSelected(true);
        }else {
            imgStatus.setSelected(false);
        }
    }
}
