/*
 * Lists work projects by name in item_string_list rows, with a check icon beside the item whose id
 * equals selectedId. setSelectedId stores the id and rebinds all rows, and convert shows the icon
 * on the matching row and hides it on the others.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;

import java.util.List;

public class WorkProjectAdapter extends BaseQuickAdapter<WorkProjectModel.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so before setSelectedId is called only an item with id 0 is checked.
     */
    private int selectedId = 0;

    public WorkProjectAdapter(List<WorkProjectModel.DataBean> data) {
        super(R.layout.item_string_list, data);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, WorkProjectModel.DataBean item) {
        int position = helper.getLayoutPosition();

        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgChoice = helper.getView(R.id.img_choice);
        //0.名字
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvContent.setText(name);
        }
        //1.id
        int id = item.getId();
        // Compared as ints, with no string conversion; for example, selectedId 5 checks the item
        // whose getId is 5.
        if (selectedId==id){
            imgChoice.setVisibility(View.VISIBLE);
        }else {
            imgChoice.setVisibility(View.GONE);
        }
    }
}
