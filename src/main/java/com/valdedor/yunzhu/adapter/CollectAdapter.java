/*
 * Lists materials with their name, a quantity string, and a right arrow image that depends on
 * whether the material has attributes.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.CollectModel;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public CollectAdapter(Context mContext, List<CollectModel.DataBean> data) {
        super(R.layout.item_collect, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectModel.DataBean item) {
        int position = helper.getLayoutPosition();

        TextView tvModelName = helper.getView(R.id.tv_model_name);
        TextView tvNumUnit = helper.getView(R.id.tv_num_unit);
        ImageView imgRight = helper.getView(R.id.img_right);
        tvModelName.setText(""+item.getMaterial_name());
        // Count and unit are concatenated with no separator, so a count of 3 and a unit of kg
        // display as 3kg.
        tvNumUnit.setText(item.getMaterial_count()+item.getUnit());


        String is_attr = item.getIs_attr();
        if (!ObjectUtils.isEmpty(is_attr)){
            // Only the text "1" shows the arrow. Any other non-empty value uses INVISIBLE rather
            // than GONE, so the row keeps its width either way.
            if ("1".equals(is_attr)){
                imgRight.setVisibility(View.VISIBLE);
            }else {
                imgRight.setVisibility(View.INVISIBLE);
            }
        }
    }
}
