/*
 * Shows WorkProjectModel.DataBean names as item_system_set rows; convert looks up the row's text
 * and check views and writes the item's name into the text view when the name is non-empty.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;

import java.util.List;

public class SystemSetAdapter extends BaseQuickAdapter<WorkProjectModel.DataBean, BaseViewHolder> {

    private int selectedId = 0;

    public SystemSetAdapter(List<WorkProjectModel.DataBean> data) {
        // The item_system_set layout supplies the tv_content and img_choice views that convert
        // looks up.
        super(R.layout.item_system_set, data);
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
    }
}
