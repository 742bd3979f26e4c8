/*
 * Binds each SelectExitPersonModel.DataBean to an item_exit_personnel row showing name, project
 * name, team, work type and an avatar. Team and work type follow fixed "班组：" and "工种：" labels, and
 * each label stays even when its value is empty. The avatar path from getImage_url is appended to
 * a fixed image host and loaded as a rounded image through GlideLoader. Every view is written on
 * both branches, so a recycled row does not keep an earlier person's data.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.SelectExitPersonModel;

import java.util.List;

/**
 * <p>描述：离场人员<p>
 */
public class ExitPersonnelAdapter extends BaseQuickAdapter<SelectExitPersonModel.DataBean, BaseViewHolder> {


    public ExitPersonnelAdapter(List<SelectExitPersonModel.DataBean> data) {
        super(R.layout.item_exit_personnel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExitPersonModel.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_exit_name);//名字
        TextView tvCompany = helper.getView(R.id.tv_exit_company);//项目名称
        TextView tvTeamType = helper.getView(R.id.tv_exit_team);//班组
        TextView tvWorkType = helper.getView(R.id.tv_exit_type_work);//工种
        ImageView ivHead = helper.getView(R.id.img_exit_per);//人员头像

        //0.名字
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(item.getName());
        } else {
            tvName.setText("");
        }
        //1.项目名称
        String companyName = item.getProject_name();
        if (!ObjectUtils.isEmpty(companyName)) {
            tvCompany.setText("" + item.getProject_name());
        } else {
            tvCompany.setText("");
        }
        //2.班组
        String teamType = item.getTeam_name();
        if (!ObjectUtils.isEmpty(teamType)) {
            tvTeamType.setText("班组：" + item.getTeam_name());
        } else {
            tvTeamType.setText("班组：");
        }
        //3.工种
        String workType = item.getWork_type_name();
        if (!ObjectUtils.isEmpty(workType)) {
            tvWorkType.setText("工种：" + item.getWork_type_name());
        } else {
            tvWorkType.setText("工种：");
        }
        //4.头像
        String headUrl = item.getImage_url();
        if (!ObjectUtils.isEmpty(headUrl)) {
            String s = "https://images.example" + headUrl;
            // loadRoundedImage receives the adapter's inherited context, the joined address, the
            // target view and a corner value of 4.
            GlideLoader.loadRoundedImage(mContext, s, ivHead, 4);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous person's avatar
            // when no path is set.
            ivHead.setImageDrawable(null);
        }

    }
}
