/*
 * Lists EquipmentManagementAdapter rows from EquipmentManagementModel.DataBean, each showing a
 * project name, a device count and a date. An empty name is cleared so a recycled row does not
 * keep the previous project's name.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.equipment.EquipmentManagementModel;

import java.util.List;

public class EquipmentManagementAdapter extends BaseQuickAdapter<EquipmentManagementModel.DataBean, BaseViewHolder> {
    public EquipmentManagementAdapter(List<EquipmentManagementModel.DataBean> data) {
        super(R.layout.item_equipment_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentManagementModel.DataBean item) {
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        TextView tvEquipmentNum = helper.getView(R.id.tv_equipment_num);
        TextView tvUpTime = helper.getView(R.id.tv_up_time);

        if (!ObjectUtils.isEmpty(item.getName())) {
            tvProjectName.setText(item.getName());
        } else {
            tvProjectName.setText("");
        }

        tvEquipmentNum.setText(item.getDevice_count());
        // The "" prefix lets a null or non-String date be shown as text.
        tvUpTime.setText(""+item.getDate());
    }
}
