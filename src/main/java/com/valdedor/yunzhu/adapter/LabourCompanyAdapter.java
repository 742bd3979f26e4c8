/*
 * Each company in a tree-structured list is shown as a parent row. onBindViewHolder fills in the
 * company name, the manager, the head count and a masked, dialable manager phone. initChildList
 * turns the company's teams into child rows. The bound model comes from the inherited data field,
 * and the phone view's icon and click listener are reset on every bind because holders are reused.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.TextView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.LabourCompanyModel;
import com.valdedor.yunzhu.utils.PhoneIconHelper;

import java.util.List;

/**
 * Parent row of a tree list showing one company. Its child rows come from initChildList, one per team.
 */
public class LabourCompanyAdapter extends TreeItemGroup<LabourCompanyModel.DataBean> {

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // hide the top spacer on the first item
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_top, false);
        } else {
            // The spacer must be restored explicitly, since a holder that once showed row 0 may be
            // reused lower in the list.
            holder.setVisible(R.id.view_top, true);
        }

        //设置公司名称
        if (!ObjectUtils.isEmpty(data.getSubContractorName())) {
            holder.setText(R.id.tv_flcp_company_name, data.getSubContractorName());
        } else {
            holder.setText(R.id.tv_flcp_company_name, "");
        }

        //设置公司负责人电话
        TextView tvPhone = holder.getView(R.id.tv_flcp_phone);
        if (!ObjectUtils.isEmpty(data.getPMName())) {
            holder.setText(R.id.tv_flcp_name, "负责人：" + data.getPMName());
        } else {
            // The "负责人：" label stays even with no name, so the line keeps its caption.
            holder.setText(R.id.tv_flcp_name, "负责人：");
        }

        //设置公司在职人数
        if (!ObjectUtils.isEmpty(data.getIncumbents())) {
            holder.setText(R.id.tv_job_num, data.getIncumbents() + "人");
        } else {
            // A missing head count shows "0人" rather than a blank.
            holder.setText(R.id.tv_job_num, "0人");
        }
        if (!ObjectUtils.isEmpty(data.getPMPhone())) {
            // Only the displayed number is masked. The click handler dials the raw PMPhone value.
            tvPhone.setText(AmountFormatter.maskPhone(data.getPMPhone()));
            PhoneIconHelper.setTelIcon(ProjectApplication.getInstance().getApplicationContext(),tvPhone);
            //拨打电话
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拨打电话
                    SystemUtils.dial(ProjectApplication.getInstance().getApplicationContext(),data.getPMPhone());
                }
            });
        } else {
            // With no phone, the number, the call icon and the click action are cleared.
            tvPhone.setText("");
            tvPhone.setCompoundDrawables(null, null, null, null);
            tvPhone.setOnClickListener(null);
        }


    }

    @Override
    protected List<TreeItem> initChildList(LabourCompanyModel.DataBean data) {
        // Each entry of getTeams becomes one LabourCompanyChildAdapter item, with this group
        // passed as its parent.
        return com.baozi.treerecyclerview.factory.ItemHelperFactory.createTreeItemList(data.getTeams(), LabourCompanyChildAdapter.class, this);
    }

    @Override
    public void onClick(ViewHolder holder) {
        // Only delegates, so tapping a company row does whatever the TreeItemGroup base does.
        super.onClick(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_labour_company_parent;
    }
}
