/*
 * Binds WageDeclareDetailsModel entries to item_wage_declare_details rows, showing each entry's
 * name and showing img_team on the first row only.
 */
package com.valdedor.yunzhu.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageDeclareDetailsModel;

import java.util.List;

public class WageDeclareDetailsAdapter extends BaseQuickAdapter<WageDeclareDetailsModel, BaseViewHolder> {

    public WageDeclareDetailsAdapter(List<WageDeclareDetailsModel> data) {
        super(R.layout.item_wage_declare_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WageDeclareDetailsModel item) {
        // The layout position picks the row that shows the image; since every row sets the
        // visibility explicitly, a reused view never keeps the image at another position.
        int position = helper.getLayoutPosition();
        ImageView img_team = helper.getView(R.id.img_team);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_should_send = helper.getView(R.id.tv_should_send);
        if (position == 0) {
            img_team.setVisibility(View.VISIBLE);
        } else {
            img_team.setVisibility(View.GONE);
        }

        tv_name.setText(""+item.getName());

    }
}
