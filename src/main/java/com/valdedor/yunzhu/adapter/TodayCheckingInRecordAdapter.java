/*
 * Lists today's attendance entries, each with an avatar, name, group, body temperature badge,
 * project and clock time. The avatar goes through ImageLoaderFacade with color_e as its colour
 * resource. The temperature badge is coloured by comparing the reading against the item's
 * normal_temperature through AmountFormatter.compare.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.imageLoader.ImageLoaderFacade;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.TodayCheckingInRecordModel;

import java.util.List;

public class TodayCheckingInRecordAdapter extends BaseQuickAdapter<TodayCheckingInRecordModel.DataBean, BaseViewHolder> {
    private Context mContext;

    public TodayCheckingInRecordAdapter(Context context, List<TodayCheckingInRecordModel.DataBean> data) {
        super(R.layout.item_today_checking_record, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayCheckingInRecordModel.DataBean item) {
        ImageView imgHeadPortrait=helper.getView(R.id.img_head_portrait);
        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvGroupName=helper.getView(R.id.tv_group_name);
        TextView tvTemperature=helper.getView(R.id.tv_temperature);
        TextView tvProjectName=helper.getView(R.id.tv_project_name);
        TextView tvCheckingTime=helper.getView(R.id.tv_checking_time);

        String img_url=item.getImg_url();
        // With an empty url no load is started and the avatar view shows the placeholder color.
        if (!ObjectUtils.isEmpty(img_url)){
            ImageLoaderFacade.display(mContext,img_url,imgHeadPortrait,R.color.color_e);
        }else {
            imgHeadPortrait.setImageResource(R.color.color_e);
        }

        String name = item.getName();
        // Each text field is written on every bind, with an empty string for a missing value, so a
        // recycled row never shows another worker's data.
        if (!ObjectUtils.isEmpty(name)){
            tvName.setText(name);
        }else {
            tvName.setText("");
        }
        // The group label is read from gz, and the project label further down is read from gs.
        String groupName=item.getGz();
        if (!ObjectUtils.isEmpty(groupName)){
            tvGroupName.setText(groupName);
        }else {
            tvGroupName.setText("");
        }

        String temperature=item.getTemperature();
        // An empty temperature hides the badge entirely. A present temperature is shown with the ℃
        // sign appended, so 36.5 reads 36.5℃.
        if (!ObjectUtils.isEmpty(temperature)){
            // Setting VISIBLE here is needed because a recycled row may have hidden the badge for
            // an earlier entry that had no temperature.
            tvTemperature.setVisibility(View.VISIBLE);
            tvTemperature.setText(temperature+"℃");
            String normal_temperature=item.getNormal_temperature();
            if (!ObjectUtils.isEmpty(normal_temperature)){
                // A compare result of 1 or 0 selects the fc6c3a shape; any other result selects
                // the 51c09f shape. With no normal_temperature the background is cleared.
                int compare_temperature = AmountFormatter.compare(temperature, normal_temperature);
                if (compare_temperature==1||compare_temperature==0){
                    tvTemperature.setBackgroundResource(R.drawable.shape_round8_fc6c3a);
                }else {
                    tvTemperature.setBackgroundResource(R.drawable.shape_round8_51c09f);
                }
            }else {
                tvTemperature.setBackgroundResource(0);
            }

        }else {
            tvTemperature.setVisibility(View.GONE);
        }

        String projectName=item.getGs();
        if (!ObjectUtils.isEmpty(projectName)){
            tvProjectName.setText(projectName);
        }else {
            tvProjectName.setText("");
        }
        String checkingTime=item.getTime();
        if (!ObjectUtils.isEmpty(checkingTime)){
            tvCheckingTime.setText(checkingTime);
        }else {
            tvCheckingTime.setText("");
        }
    }
}
