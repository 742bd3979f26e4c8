/*
 * Fills each team-member row from a MembersBean, showing an avatar, name, work type, entry time
 * and an attendance hint. The avatar path is appended to a fixed image host and loaded as a
 * rounded image via GlideLoader, using ProjectApplication's application context rather than the
 * adapter's own context. The attendance status code decides the hint: "1" hides it, while "2" and
 * "3" show getWotu_desc. The text fields fall back to "" when empty.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.TeamMemberModel;

import java.util.List;

public class TeamDetailsAdapter extends BaseQuickAdapter<TeamMemberModel.DataBean.MembersBean, BaseViewHolder> {
    public TeamDetailsAdapter(List<TeamMemberModel.DataBean.MembersBean> data) {
        super(R.layout.activity_team_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberModel.DataBean.MembersBean item) {
        ImageView imgTdiIcon = helper.getView(R.id.img_atdi_icon);//头像
        TextView tvTdiName = helper.getView(R.id.tv_atdi_name);//名字
        TextView tvWorkType = helper.getView(R.id.tv_work_type);//工种
        TextView tvEnterTime = helper.getView(R.id.tv_enter_time);//进场时间
        TextView tvStateHint = helper.getView(R.id.tv_status_hint);//状态
        //0.头像
        String workType = item.getImage_url();
        if (!ObjectUtils.isEmpty(workType)) {
            ProjectApplication.getInstance();
            // With the application context, the image request is tied to the app rather than to
            // the screen that hosts the list.
            GlideLoader.loadRoundedImage(ProjectApplication.getAppContext(), "https://images.example" + workType, imgTdiIcon, 4);
        } else {
            // Clearing the drawable stops a recycled row from showing another member's avatar.
            imgTdiIcon.setImageDrawable(null);
        }
        //1.名字
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvTdiName.setText("" + name);
        } else {
            tvTdiName.setText("");
        }
        //2.工种
        String type = item.getWork_type_name();
        if (!ObjectUtils.isEmpty(type)) {
            tvWorkType.setText(type);
        } else {
            tvWorkType.setText("");
        }
        //3.时间
        String enterTime = item.getEntryTime();
        if (!ObjectUtils.isEmpty(enterTime))
            tvEnterTime.setText(enterTime);
        else
            tvEnterTime.setText("");
        //4.状态
        String state = item.getAttendance_status();
        if (!ObjectUtils.isEmpty(state)) {
            // Codes "2" and "3" are handled the same way; an empty status or any other code leaves
            // the hint's text and visibility as they were.
            switch (state) {
                case "1": //出勤
                    tvStateHint.setVisibility(View.GONE);
                    break;
                case "2":
                    // Concatenating "" turns the description into a String, so a null description
                    // is shown as "null".
                    tvStateHint.setText(item.getWotu_desc() + "");
                    tvStateHint.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvStateHint.setText(item.getWotu_desc() + "");
                    tvStateHint.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }
}
