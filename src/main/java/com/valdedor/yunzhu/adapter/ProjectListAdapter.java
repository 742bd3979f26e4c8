/*
 * Lists project names with a check icon beside the entries that match selectedValue. The type
 * given to the constructor decides which field is compared: 0 compares against getSeq_no, and any
 * other value compares against getId turned into a string. setSelectedValue stores the new value
 * and rebinds every row, so the matching rows show the icon and all others hide it.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectModel.DataBean, BaseViewHolder> {

    /**
     * Starts as "0", so until setSelectedValue is called a row is checked only if its seq_no or id
     * is 0.
     */
    private String selectedValue = "0";
    private int type;//1为ID，0为编号

    public ProjectListAdapter(List<ProjectModel.DataBean> data, int type) {
        super(R.layout.item_string_list, data);
        this.type = type;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectModel.DataBean item) {
        int position = helper.getLayoutPosition();

        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgChoice = helper.getView(R.id.img_choice);

        tvContent.setText("" + item.getName());

        if (type == 0) {//取编号
            if (selectedValue.equals(item.getSeq_no())) {
                imgChoice.setVisibility(View.VISIBLE);
            } else {
                imgChoice.setVisibility(View.GONE);
            }
        } else {//取ID;
            // For example, with type 1 and selectedValue "12", an item with id 12 yields "12", and
            // its icon becomes visible.
            if (selectedValue.equals("" + item.getId())) {
                imgChoice.setVisibility(View.VISIBLE);
            } else {
                imgChoice.setVisibility(View.GONE);
            }
        }


    }
}
