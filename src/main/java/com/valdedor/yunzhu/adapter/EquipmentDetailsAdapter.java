/*
 * Shows each EquipmentModel as a read-only detail card with name, device key, check type, state,
 * online status and whether it is a temperature device. Each can_* flag on the model shows or
 * hides one operation button, and upgrade also needs the stored userType preference to equal 10.
 * All status and operation views are registered as child clicks, so taps reach the host through
 * the adapter's child-click listener.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.equipment.EquipmentModel;

import java.util.List;

public class EquipmentDetailsAdapter extends BaseQuickAdapter<EquipmentModel, BaseViewHolder> {

    /**
     * The Context passed to the constructor is used here for text colours and for reading the
     * userType preference.
     */
    private Context mContext;

    public EquipmentDetailsAdapter(Context mContext, List<EquipmentModel> data) {
        super(R.layout.item_equipment_details, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EquipmentModel item) {
        TextView tvEquipmentName = helper.getView(R.id.tv_equipment_name);
        TextView tvEquipmentNum = helper.getView(R.id.tv_equipment_num);
        TextView tvCheckType = helper.getView(R.id.tv_check_type);
        TextView tvEquipmentStatus = helper.getView(R.id.tv_equipment_status);
        TextView tvNetworkStatus = helper.getView(R.id.tv_network_status);
        LinearLayout llNetworkStatus = helper.getView(R.id.ll_network_status);
        ImageView imgStatus = helper.getView(R.id.img_status);
        TextView tvInferWarm = helper.getView(R.id.tv_infer_warm);

        TextView tvRefresh = helper.getView(R.id.tv_refresh);
        TextView tvUpgrade = helper.getView(R.id.tv_upgrade);

        LinearLayout llOperate = helper.getView(R.id.ll_operate);
        TextView tvReset =  helper.getView(R.id.tv_reset);
        TextView tvRestart =  helper.getView(R.id.tv_restart);
        TextView tvOpenDoor =  helper.getView(R.id.tv_open_door);
        TextView tvUpdateDeploy = helper.getView(R.id.tv_update_deploy);

        if (!ObjectUtils.isEmpty(item.getName())) {
            tvEquipmentName.setText(item.getName());
        } else {
            tvEquipmentName.setText("");
        }

        // The "" prefix turns any value type into text, and a null value is shown as the text
        // "null".
        tvEquipmentNum.setText(""+item.getDevice_key());
        tvCheckType.setText(""+item.getChuru_type());
        tvEquipmentStatus.setText(item.getState());

        String onLineState = item.getOnline_state();
        //设备状态/在线状态 0-离线 1-在线
        if (!ObjectUtils.isEmpty(onLineState)) {
            // Only "1" counts as online. Any other non-empty value, such as "0", shows offline
            // with the status image visible and the fc colour. An empty value leaves the recycled
            // view's previous text and image as they were.
            if ("1".equals(onLineState)){
                tvNetworkStatus.setText("在线");
                imgStatus.setVisibility(View.GONE);
                tvNetworkStatus.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }else {
                tvNetworkStatus.setText("离线");
                imgStatus.setVisibility(View.VISIBLE);
                tvNetworkStatus.setTextColor(mContext.getResources().getColor(R.color.color_fc));
            }
        }

        String tfcff = item.getIs_temperature_equipment();
        if (!ObjectUtils.isEmpty(tfcff)) {
            // Only "0" and "1" set the text, so other values leave whatever the recycled view
            // showed.
            switch (tfcff){
                case "0":
                    tvInferWarm.setText("没有");
                    break;
                case "1":
                    tvInferWarm.setText("有");
                    break;
            }
        }

        //刷新按钮会永远出现

        String canUpgrade = item.getCan_upgrade();
        //是否可以升级，1是，0否
        if (!ObjectUtils.isEmpty(canUpgrade)){
            // i acts as a flag: "1" sets 0 (show), "0" sets 2, and anything else keeps -1, so
            // every value except "1" hides the button. For example, "1" with userType 10 shows
            // upgrade, while "1" with userType 5 hides it.
            int i = -1;
            switch (canUpgrade){
                case "0":
                    i = 2;
                    break;
                case "1":
                    i = 0;
                    break;
            }
            if (i == 0) {
                // The preference is read with default 0, so a missing userType hides the upgrade
                // button.
                if (PrefsHelper.getIntWithDefault(mContext, "userType", 0) == 10) {
                    tvUpgrade.setVisibility(View.VISIBLE);
                } else {
                    tvUpgrade.setVisibility(View.GONE);
                }
            }else {
                tvUpgrade.setVisibility(View.GONE);
            }
        }

        //是否可以重启，1是，0否
        String canReboot = item.getCan_reboot();
        // Same flag pattern as upgrade but without the user-type check: only "1" shows restart.
        if (!ObjectUtils.isEmpty(canReboot)){
            int i = -1;
            switch (canReboot){
                case "0":
                    i = 2;
                    break;
                case "1":
                    i = 0;
                    break;
            }
            if (i == 0) {
                tvRestart.setVisibility(View.VISIBLE);
            }else {
                tvRestart.setVisibility(View.GONE);
            }
        }

        String canReset = item.getCan_reset();
        // Only "1" shows reset, and an empty flag leaves the visibility unchanged.
        if (!ObjectUtils.isEmpty(canReset)){
            int i = -1;
            switch (canReset){
                case "0":
                    i = 2;
                    break;
                case "1":
                    i = 0;
                    break;
            }
            if (i == 0) {
                tvReset.setVisibility(View.VISIBLE);
            }else {
                tvReset.setVisibility(View.GONE);
            }
        }

        String canOpenDoor = item.getCan_open_door();
        // Only "1" shows the open-door button.
        if (!ObjectUtils.isEmpty(canOpenDoor)){
            int i = -1;
            switch (canOpenDoor){
                case "0":
                    i = 2;
                    break;
                case "1":
                    i = 0;
                    break;
            }
            if (i == 0) {
                tvOpenDoor.setVisibility(View.VISIBLE);
            }else {
                tvOpenDoor.setVisibility(View.GONE);
            }
        }

        String canSetting = item.getCan_setting();
        // Only "1" shows the update-deploy button.
        if (!ObjectUtils.isEmpty(canSetting)){
            int i = -1;
            switch (canSetting){
                case "0":
                    i = 2;
                    break;
                case "1":
                    i = 0;
                    break;
            }
            if (i == 0) {
                tvUpdateDeploy.setVisibility(View.VISIBLE);
            }else {
                tvUpdateDeploy.setVisibility(View.GONE);
            }
        }


        // tv_refresh is registered with the others but has no visibility rule above.
        helper.addOnClickListener(R.id.ll_network_status).addOnClickListener(R.id.tv_refresh).addOnClickListener(R.id.tv_upgrade)
                .addOnClickListener(R.id.tv_reset).addOnClickListener(R.id.tv_restart).addOnClickListener(R.id.tv_open_door)
                .addOnClickListener(R.id.tv_update_deploy);
    }


}
