/*
 * Binds each HomeXgrildModel to one activity_home_grid_item cell, showing its title as text and
 * its res value as the image. Every cell is filled fully on each bind, so a recycled cell never
 * keeps the previous item's content.
 */
package com.valdedor.yunzhu.adapter2;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.HomeXgrildModel;

import java.util.List;

public class HomeGridAdapter extends BaseQuickAdapter<HomeXgrildModel, BaseViewHolder> {
    private int gridSpan = 1;
    private String defaultText = "";

    public HomeGridAdapter(List<HomeXgrildModel> data) {
        super(R.layout.activity_home_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeXgrildModel item) {
        helper.getLayoutPosition();
        ImageView imgGridItem = helper.getView(R.id.img_grid_item);
        TextView tvGridItem = helper.getView(R.id.tv_grid_item);

        // A null or empty title clears the recycled text.
        String title = item.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvGridItem.setText(title);
        } else {
            tvGridItem.setText("");
        }

        // getRes() is used directly as a drawable resource id, so it must hold a valid resource
        // id.
        imgGridItem.setImageResource(item.getRes());
    }

}
