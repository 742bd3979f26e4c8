/*
 * Renders a grid of workers for clock-in, each with a name and an avatar loaded by GlideLoader
 * from a fixed host prefix plus the item's image_url. Workers who have not punched show a
 * selectable corner mark and a highlight layer. Workers who have already punched show only the
 * has-clocked marker instead.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.ClockInLabourerModel;

import java.util.List;

public class ClockInLabourerAdapter extends BaseQuickAdapter<ClockInLabourerModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public ClockInLabourerAdapter(Context mContext, List<ClockInLabourerModel.DataBean> data) {
        super(R.layout.item_clock_in, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockInLabourerModel.DataBean item) {
        int position = helper.getLayoutPosition();

        ImageView imgHeadPortrait = helper.getView(R.id.img_head_portrait);
        LinearLayout llRightImg = helper.getView(R.id.ll_right_img);
        ImageView rbTopRight = helper.getView(R.id.rb_top_right);
        LinearLayout llHasClock = helper.getView(R.id.ll_has_clock);
        TextView tvName = helper.getView(R.id.tv_name);
        LinearLayout llBackground = helper.getView(R.id.ll_background_color);
        // Only unpunched workers can appear selected. An is_select value of 2 sets the corner mark
        // selected and shows the background layer, and any other value clears both.
        if (!item.isIs_punch()) {
            llRightImg.setVisibility(View.VISIBLE);
            llHasClock.setVisibility(View.GONE);

            if (item.getIs_select() == 2) {
                rbTopRight.setSelected(true);
                llBackground.setVisibility(View.VISIBLE);
            } else {
                rbTopRight.setSelected(false);
                llBackground.setVisibility(View.GONE);
            }


        } else {
            // Both containers' visibility is set in each branch so that a recycled row does not
            // keep the other state's views.
            llRightImg.setVisibility(View.GONE);
            llHasClock.setVisibility(View.VISIBLE);
        }

        tvName.setText(""+item.getName());
        GlideLoader.loadPlainImage(mContext, "https://api.example" + item.getImage_url(), imgHeadPortrait);


    }
}
