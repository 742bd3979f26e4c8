/*
 * Lists projects to choose from: convert writes each project's name and turns its status string
 * into a bracketed, coloured label. Colours are resolved through the context kept by the
 * constructor. The name and the label are cleared when empty, so recycled rows start blank.
 */
package com.valdedor.yunzhu.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;

import java.util.List;

/**
 * 选择项目 列表
 */
public class ProjectListAdapter extends BaseQuickAdapter<ProjectModel.DataBean, BaseViewHolder> {
    private int chosenIndex = 0;
    private Context mContext;

    /**
     * The caller's list is handed to BaseQuickAdapter together with the project list row layout.
     * The context is used later for colour lookups.
     */
    public ProjectListAdapter(Context context, List<ProjectModel.DataBean> DataList) {
        super(R.layout.item_plot_info_project_list, DataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectModel.DataBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tv_status_hint = helper.getView(R.id.tv_status_hint);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView img_choice = helper.getView(R.id.img_choice);

        String project_name = item.getName();
        if (!ObjectUtils.isEmpty(project_name)) {
            tv_content.setText(project_name);
        } else {
            tv_content.setText("");
        }

        // Three known statuses get fixed labels and colours. Any other status is still shown
        // bracketed in color_3, e.g. 筹建 becomes 【筹建】. An empty status clears the label.
        String type = item.getProjectStatus();
        // Each switch branch sets both text and colour, so a reused row never keeps a colour from
        // an earlier status.
        if (!ObjectUtils.isEmpty(type)) {
            switch (type) {
                case "在建":
                    tv_status_hint.setText("【在建】");
                    // 在建 uses color_017AFF, 停工 uses color_FC4348 and 完工 uses color_51c09f. The
                    // match is on exact strings, so a value with surrounding spaces falls to the
                    // default branch.
                    tv_status_hint.setTextColor(mContext.getResources().getColor(R.color.color_017AFF));
                    break;
                case "停工":
                    tv_status_hint.setText("【停工】");
                    tv_status_hint.setTextColor(mContext.getResources().getColor(R.color.color_FC4348));
                    break;
                case "完工":
                    tv_status_hint.setText("【完工】");
                    tv_status_hint.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                    break;
                default:
                    tv_status_hint.setText("【" + type + "】");
                    tv_status_hint.setTextColor(mContext.getResources().getColor(R.color.color_3));
                    break;

            }
        } else {
            tv_status_hint.setText("");
        }

    }

}
