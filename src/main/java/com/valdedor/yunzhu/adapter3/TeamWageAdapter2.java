/*
 * Binds TeamWageListModel.DataBean entries to item_team_wage rows through BaseQuickAdapter, which
 * calls convert for each row it shows. Team name, xmmc and jsyf are shown as text. The three
 * amounts ljwf, yfgz and sfgz are each split by AmountFormatter into a formatted number and a
 * separate unit suffix, shown in paired views.
 */
package com.valdedor.yunzhu.adapter3;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.TeamWageListModel;

import java.util.List;

public class TeamWageAdapter2 extends BaseQuickAdapter<TeamWageListModel.DataBean, BaseViewHolder> {

    public TeamWageAdapter2(List<TeamWageListModel.DataBean> data) {
        super(R.layout.item_team_wage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWageListModel.DataBean item) {
        TextView tv_team_name = helper.getView(R.id.tv_team_name);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_month = helper.getView(R.id.tv_month);

        TextView tv_unpaid_amount = helper.getView(R.id.tv_unpaid_amount);
        TextView tv_unpaid_amount_unit = helper.getView(R.id.tv_unpaid_amount_unit);
        TextView tv_should_send_num = helper.getView(R.id.tv_should_send_num);
        TextView tv_should_send_unit = helper.getView(R.id.tv_should_send_unit);
        TextView tv_real_hair_num = helper.getView(R.id.tv_real_hair_num);
        TextView tv_real_hair_unit = helper.getView(R.id.tv_real_hair_unit);

        // Prefixing "" turns each value into text, so a null value shows as the text null.
        tv_team_name.setText(""+item.getTeam_name());
        tv_project_name.setText(""+item.getXmmc());
        tv_month.setText(""+item.getJsyf());

        // Each amount pair is set on both branches; clearing the pair for an empty value stops a
        // reused row from keeping the previous entry's number and unit.
        if(!ObjectUtils.isEmpty(item.getLjwf())){
            // formatWithUnit and unitSuffix both take the raw value, so the number and its unit
            // are worked out separately from the same input.
            String unpaid_amount = AmountFormatter.formatWithUnit(item.getLjwf());
            String unpaid_amount_unit = AmountFormatter.unitSuffix(item.getLjwf());
            tv_unpaid_amount.setText(""+unpaid_amount);
            tv_unpaid_amount_unit.setText(""+unpaid_amount_unit);
        }else {
            tv_unpaid_amount.setText("");
            tv_unpaid_amount_unit.setText("");
        }

        if(!ObjectUtils.isEmpty(item.getYfgz())){
            String should_send_num = AmountFormatter.formatWithUnit(item.getYfgz());
            String should_send_unit = AmountFormatter.unitSuffix(item.getYfgz());
            tv_should_send_num.setText(""+should_send_num);
            tv_should_send_unit.setText(""+should_send_unit);
        }else {
            tv_should_send_num.setText("");
            tv_should_send_unit.setText("");
        }

        if(!ObjectUtils.isEmpty(item.getSfgz())){
            String real_hair_num = AmountFormatter.formatWithUnit(item.getSfgz());
            String real_hair_unit = AmountFormatter.unitSuffix(item.getSfgz());
            tv_real_hair_num.setText(""+real_hair_num);
            tv_real_hair_unit.setText(""+real_hair_unit);
        }else {
            tv_real_hair_num.setText("");
            tv_real_hair_unit.setText("");
        }


    }

}
