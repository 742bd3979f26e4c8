/*
 * Binds location rows for a housing list. convert sets the community name and loads an image
 * through GlideLoader.loadRoundedImage, using the context kept from the constructor. It also fills
 * in the building, unit, house and project name. Each of the six views gets a value on every bind,
 * falling back to an empty string or a null drawable, so recycled rows do not carry stale content.
 */
package com.valdedor.yunzhu.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.PlotInfoListModel;

import java.util.List;

/**
 * 地点信息列表
 */
public class PlotInfoListAdapter extends BaseQuickAdapter<PlotInfoListModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public PlotInfoListAdapter(Context mContext, List<PlotInfoListModel.DataBean> data) {
        super(R.layout.item_plot_info_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlotInfoListModel.DataBean item) {
        ImageView img_mw_icon = helper.getView(R.id.img_mw_icon);
        TextView tv_mw_name = helper.getView(R.id.tv_mw_name);
        TextView tv_building = helper.getView(R.id.tv_building);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_house = helper.getView(R.id.tv_house);
        TextView tv_mw_id_number = helper.getView(R.id.tv_mw_id_number);

        // Java string concatenation with "" turns a null community into the text null rather than
        // throwing.
        tv_mw_name.setText("" + item.getCommunity());
        String msg_image_url = item.getImg_url();
        if (!ObjectUtils.isEmpty(msg_image_url)) {
            GlideLoader.loadRoundedImage(mContext, msg_image_url, img_mw_icon);
        } else {
            // Clearing the drawable stops a reused row from showing the previous item's picture
            // when this item has no image URL.
            img_mw_icon.setImageDrawable(null);
        }

        //楼栋
        String building = item.getBuilding();
        if (!ObjectUtils.isEmpty(building)) {
            tv_building.setText("" + building);
        } else {
            tv_building.setText("");
        }
        //单元
        String unit = item.getUnit();
        if (!ObjectUtils.isEmpty(unit)) {
            tv_unit.setText("" + unit);
        } else {
            tv_unit.setText("");
        }
        //房屋
        String house = item.getHouse();
        // The house number gets a 室 suffix, so 301 shows as 301室. An empty value still shows the
        // suffix after a space.
        if (!ObjectUtils.isEmpty(house)) {
            tv_house.setText(house + "室");
        } else {
            tv_house.setText(" 室");
        }

        String project_name = item.getProject_name();
        if (!ObjectUtils.isEmpty(project_name)) {
            // The project name is shown in tv_mw_id_number; it is blank when empty.
            tv_mw_id_number.setText(project_name);
        } else {
            tv_mw_id_number.setText("");
        }

    }

}
