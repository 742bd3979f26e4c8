/*
 * Shows one row for each EquipmentStatusModel.DataBean with the device name, the entry or exit
 * type and the authorisation result.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.equipment.EquipmentStatusModel;

import java.util.List;

public class EquipmentStatusAdapter extends BaseQuickAdapter<EquipmentStatusModel.DataBean, BaseViewHolder> {

    public EquipmentStatusAdapter(List<EquipmentStatusModel.DataBean> data) {
        super(R.layout.item_equipment_status, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentStatusModel.DataBean item) {
        final int pos = helper.getLayoutPosition();
        TextView tvEquipmentName = helper.getView(R.id.tv_equipment_name);
        TextView tvInOut = helper.getView(R.id.tv_in_out);
        TextView tvEquipmentStatus = helper.getView(R.id.tv_equipment_status);

        if (!ObjectUtils.isEmpty(item.getDevice_name())) {
            // The "" prefix turns the name into text whatever its type.
            tvEquipmentName.setText(""+item.getDevice_name());
        } else {
            tvEquipmentName.setText("");
        }
        tvInOut.setText(""+item.getChuru_type());

        // Only exactly 0 counts as failure. For example, a status of 1 or 2 both show 授权成功.
        if (item.getStatus() == 0){
            //失败
            tvEquipmentStatus.setText("授权失败");
        }else {
            tvEquipmentStatus.setText("授权成功");
        }
    }

}
