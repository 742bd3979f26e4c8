/*
 * Tree group item for one ProjectDataListModel.DataBean. The tree library calls initChildList to
 * create children, and buildChildren turns the project's community list into ProjectChildAdapter
 * items parented to this group. onBindViewHolder fills the project name, building count and
 * household count, and sets the arrow icon from the current expand state.
 */
package com.valdedor.yunzhu.adapter2;

import android.widget.TextView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectDataListModel;

import java.util.List;

public class ProjectTreeAdapter extends TreeItemGroup {

	@Override
	protected List initChildList(Object object) {
		// The tree library hands the raw data object here, so it must be a
		// ProjectDataListModel.DataBean or the cast throws.
		return buildChildren((ProjectDataListModel.DataBean) object);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder) {
		TextView tvProjectName = holder.getView(R.id.tv_projectName);
		TextView tvBlock = holder.getView(R.id.tv_block);
		TextView tvFamily = holder.getView(R.id.tv_family);

		// Every label is written in both branches so recycled rows show no stale values. Empty
		// counts fall back to the text for zero.
		if (!ObjectUtils.isEmpty(((ProjectDataListModel.DataBean)data).getProject_name())){
			tvProjectName.setText(""+((ProjectDataListModel.DataBean)data).getProject_name());
		}else {
			tvProjectName.setText("");
		}

		// project_building is a primitive int, so it reaches ObjectUtils.isEmpty boxed.
		int project_building = ((ProjectDataListModel.DataBean) data).getProject_building();
		if (!ObjectUtils.isEmpty(project_building)){
			tvBlock.setText("栋数："+project_building);
		}else {
			tvBlock.setText("栋数：0");
		}
		if (!ObjectUtils.isEmpty(((ProjectDataListModel.DataBean)data).getProject_house())){
			tvFamily.setText("户数："+((ProjectDataListModel.DataBean)data).getProject_house());
		}else {
			tvFamily.setText("户数：0");
		}

		// Rebinding after a toggle swaps between the down arrow (expanded) and the plain arrow
		// (collapsed).
		holder.setImageResource(R.id.img_down, isExpand() ? R.mipmap.icon_arr_down : R.mipmap.icon_arr);
	}

	protected List<TreeItem> buildChildren(ProjectDataListModel.DataBean data) {
		List<ProjectDataListModel.DataBean.CommunityBean> childList = data.getCommunity();
		// Passing this as the parent links each child item to the group, so the children appear
		// beneath it when it is expanded.
		return com.baozi.treerecyclerview.factory.ItemHelperFactory.createTreeItemList(childList,ProjectChildAdapter.class,this);
	}

	@Override
	public void onClick(ViewHolder holder) {
		super.onClick(holder);
	}

	@Override
	public int getLayoutId() {
		// Group rows inflate item_project_group, which must contain every view id looked up in
		// onBindViewHolder.
		return R.layout.item_project_group;
	}

}
