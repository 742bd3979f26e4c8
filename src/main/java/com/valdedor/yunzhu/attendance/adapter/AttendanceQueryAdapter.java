/*
 * Binds monthly attendance summaries into activity_attendance_query_item rows: the worker name
 * with card id, month, worked days, subcontractor, project and team. The displayMode passed to the
 * constructor stays fixed for the adapter's life and decides whether the name line appears. Every
 * other field is written on each bind, with empty values written as empty strings, so a reused row
 * shows no leftover text in those fields.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.AttendanceQueryModel;

import java.util.List;

public class AttendanceQueryAdapter extends BaseQuickAdapter<AttendanceQueryModel.DataBean, BaseViewHolder> {

    /**
     * 0 shows the name line; any other value, not only 1, hides it with GONE so the row collapses.
     */
    private int displayMode = 0;//0显示姓名，其他隐藏姓名

    public AttendanceQueryAdapter(List<AttendanceQueryModel.DataBean> data, int displayMode) {
        super(R.layout.activity_attendance_query_item, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceQueryModel.DataBean item) {
        TextView tvName = holder.getView(R.id.tv_att_item_name);
        TextView tvMonth = holder.getView(R.id.tv_in_attendance);
        TextView tvDay = holder.getView(R.id.tv_attendance_day);
        TextView tvCompany = holder.getView(R.id.tv_subordinate_companies);
        TextView tvProjectName = holder.getView(R.id.tv_att_project_name);
        TextView tvTeamName = holder.getView(R.id.tv_team_name);

        // Visibility is set in both branches because a holder can be reused for a different row.
        if (displayMode == 0) {
            tvName.setVisibility(View.VISIBLE);
            String name = item.getName();
            if (!ObjectUtils.isEmpty(name)) {
                tvName.setText(name);
                // The card id is appended after a single space, and only when a name exists; for
                // example, name N and card id C display as "N C".
                String cardId = item.getCard_id_();
                if (!ObjectUtils.isEmpty(cardId)) {
                    tvName.append(" " + cardId);
                }
            } else {
                tvName.setText("");
            }
        } else {
            tvName.setVisibility(View.GONE);
        }

        String month = item.getMonth();
        if (!ObjectUtils.isEmpty(month)) {
            tvMonth.setText(month);
        } else {
            tvMonth.setText("");
        }

        // getWorked_days is turned into a string, so 22 displays as "出勤：22天".
        String day = String.valueOf(item.getWorked_days());
        if (!ObjectUtils.isEmpty(day)) {
            tvDay.setText("出勤：" + day + "天");
        } else {
            tvDay.setText("出勤：" + 0 + "天");
        }

        String company = item.getSubcontractor_name();
        if (!ObjectUtils.isEmpty(company)) {
            tvCompany.setText(company);
        } else {
            tvCompany.setText("");
        }

        String projectName = item.getProject_name();
        if (!ObjectUtils.isEmpty(projectName)) {
            tvProjectName.setText(projectName);
        } else {
            tvProjectName.setText("");
        }

        String teamName = item.getTeam_name();
        if (!ObjectUtils.isEmpty(teamName)) {
            tvTeamName.setText(teamName);
        } else {
            tvTeamName.setText("");
        }


    }
}
