/*
 * Binds HomeColorModel items to rows with a name and a coloured dot. An empty name is cleared so
 * recycled rows do not keep old text.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.home.HomeColorModel;
import com.valdedor.yunzhu.views.CirclePointView;

import java.util.List;

public class HomeColorAdapter extends BaseQuickAdapter<HomeColorModel,BaseViewHolder> {

    public HomeColorAdapter(List<HomeColorModel> data) {
        super(R.layout.item_home_color_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeColorModel item) {
        CirclePointView rrView = helper.getView(R.id.rr_view);
        TextView tvName = helper.getView(R.id.tv_name);

        String name= item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            tvName.setText("");
        }

        // The colour string from the model is passed to the dot view as is.
        rrView.setCircleColor(item.getColorStr());
    }
}
