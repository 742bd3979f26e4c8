/*
 * Binds project-experience records into item_work_project_experience rows. Each row gets an
 * entry–exit time span, company, project name, work type and team, and a details arrow whose
 * visibility depends on the mode passed at construction. Apart from the layout, the binding rules
 * match WorkExperienceAdapter.
 */
package com.valdedor.yunzhu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.MemberInfoModel;

import java.util.List;

public class WorkProjectExperienceAdapter extends BaseQuickAdapter<MemberInfoModel, BaseViewHolder> {
    /**
     * Set only by the constructor. A value of 1 hides the details arrow, and every other value
     * shows it.
     */
    private int mode=0;
    public WorkProjectExperienceAdapter(List<MemberInfoModel> data, int mode) {
        super(R.layout.item_work_project_experience, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoModel item) {
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_company=helper.getView(R.id.tv_company);
        TextView tv_project_name=helper.getView(R.id.tv_project_name);
        TextView tv_work_type=helper.getView(R.id.tv_work_type);
        TextView tv_work_team=helper.getView(R.id.tv_work_team);
        ImageView img_details=helper.getView(R.id.img_details);
        View line_experience=helper.getView(R.id.line_experience);

        // The exit time is used only when an entry time exists. For example, entry A and exit B
        // gives "A-B", and a missing exit gives "A-至今".
        String entry_time=item.getEntry_time();
        String exit_time=item.getExit_time();
        if (!ObjectUtils.isEmpty(entry_time)){
            if (!ObjectUtils.isEmpty(exit_time)){
                tv_time.setText(entry_time+"-"+exit_time);
            }else {
                tv_time.setText(entry_time+"-至今");
            }
        }
        String sub_name=  item.getSub_name();
        if (!ObjectUtils.isEmpty(sub_name)){
            tv_company.setText(sub_name);
        }

        // The project text comes from p_name, the company text above from sub_name, and the team
        // text below from team_name. Each is skipped when empty, leaving that view's text as it
        // was.
        String p_name =item.getP_name();
        if (!ObjectUtils.isEmpty(p_name)){
            tv_project_name.setText(p_name);
        }
        String work_type=item.getWork_type();
        if (!ObjectUtils.isEmpty(work_type)){
            tv_work_type.setText(work_type);
        }

        String team_name  =item.getTeam_name();
        if (!ObjectUtils.isEmpty(team_name)){
            tv_work_team.setText(team_name);
        }

        // Visibility is assigned on both branches of every bind, so the arrow never carries over
        // from a previous row.
        if (mode==1){
            img_details.setVisibility(View.GONE);//隐藏 施工详情 箭头
        }else {
            img_details.setVisibility(View.VISIBLE);//显示 施工详情 箭头
        }
    }
}
