/*
 * Binds monitoring device rows. convert fills in the device name, optional project and location
 * lines, a status text and an online or offline icon from each bean. The project and location
 * lines collapse with View.GONE when empty, so the item shrinks instead of leaving blank lines.
 * status_code picks the icon image.
 */
package com.valdedor.yunzhu.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.MonitorListModel;

import java.util.List;

/**
 * 监控设备列表
 */
public class MonitorCheckAdapter extends BaseQuickAdapter<MonitorListModel.DataBean, BaseViewHolder> {


    public MonitorCheckAdapter(List<MonitorListModel.DataBean> data) {
        super(R.layout.item_monitor_check, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorListModel.DataBean item) {

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvProjectName = helper.getView(R.id.tv_project_name);
        TextView tvLocation = helper.getView(R.id.tv_location);
        ImageView imgLine = helper.getView(R.id.img_line);
        TextView tvMsgStatus = helper.getView(R.id.tv_msg_num);

        // The name is reset in both branches, either to the value or to an empty string, so a
        // recycled row never shows another device's name.
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(item.getName());
        } else {
            tvName.setText("");
        }

        String project_name = item.getProject_name();
        if (!ObjectUtils.isEmpty(project_name)) {
            tvProjectName.setVisibility(View.VISIBLE);
            tvProjectName.setText("项目：" + project_name);
        } else {
            tvProjectName.setVisibility(View.GONE);
        }

        String location = item.getLocation();
        if (!ObjectUtils.isEmpty(location)) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText("位置：" + location);
        } else {
            tvLocation.setVisibility(View.GONE);
        }


        // The status text goes into the view with id tv_msg_num.
        String status_str = item.getStatus_str();
        if (!ObjectUtils.isEmpty(status_str)) {
            tvMsgStatus.setText(status_str);
        }


        // Only codes 0 and 1 set an icon. Any other code leaves the image the view already has.
        switch (item.getStatus_code()) {
            //设备状态(0--离线，1---在线)
            case 0:
                imgLine.setImageResource(R.mipmap.off_line);
                break;
            case 1:
                imgLine.setImageResource(R.mipmap.on_line);
                break;
        }

    }

}
