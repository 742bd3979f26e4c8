/*
 * Tree node for one community under a project, shown by the treerecyclerview library. getLayoutId
 * supplies the row layout. onBindViewHolder reads the inherited data bean and fills in the
 * community name, building count and household count. getItemOffsets adds a gap below each node.
 */
package com.valdedor.yunzhu.adapter2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectDataListModel;

/*
 *项目楼栋
 *
 */

public class ProjectChildAdapter extends TreeItem<ProjectDataListModel.DataBean.CommunityBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_project_child;
    }

    @Override
    public void onBindViewHolder(ViewHolder treeViewHolder) {
        TextView tv_projectName = treeViewHolder.getView(R.id.tv_projectName);
        TextView tv_block = treeViewHolder.getView(R.id.tv_block);
        TextView tv_family = treeViewHolder.getView(R.id.tv_family);

        // The building and household labels are kept when their values are empty, so the row reads
        // 栋数： or 户数： with nothing after it. The name, by contrast, is cleared.
        String projectName = data.getCommunity_name();
        //小区名
        if (!ObjectUtils.isEmpty(projectName)) {
            tv_projectName.setText("" + data.getCommunity_name());
        } else {
            tv_projectName.setText("");
        }
        //楼栋
        if (!ObjectUtils.isEmpty(data.getCommunity_building())) {
            tv_block.setText("栋数：" + data.getCommunity_building());
        } else {
            tv_block.setText("栋数：");
        }
        //户数
        if (!ObjectUtils.isEmpty(data.getCommunity_house())) {
            tv_family.setText("户数：" + data.getCommunity_house());
        } else {
            tv_family.setText("户数：");
        }
    }

    @Override
    public void getItemOffsets(Rect rect, RecyclerView.LayoutParams state, int position) {
        super.getItemOffsets(rect, state, position);
        // Setting the bottom offset to 1 after the parent call leaves a one-pixel gap under every
        // node, replacing any bottom offset the parent set.
        rect.bottom = 1;
    }
}
