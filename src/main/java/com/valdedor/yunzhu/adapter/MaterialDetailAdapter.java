/*
 * Builds the legend for a material breakdown, where each row pairs a colour swatch with the
 * material's name and, when present, its count and unit. Swatch colours come from the list given
 * to the constructor and are matched to rows by layout position.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.StatMaterialDetailModel;

import java.util.List;

public class MaterialDetailAdapter extends BaseQuickAdapter<StatMaterialDetailModel.DataBean, BaseViewHolder> {
    private List<Integer> colors;

    public MaterialDetailAdapter(List<StatMaterialDetailModel.DataBean> data, List<Integer> colors) {
        super(R.layout.activity_collection_material_item, data);
        this.colors = colors;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatMaterialDetailModel.DataBean item) {
        ImageView vMaterialColor = helper.getView(R.id.v_material_color);
        TextView tvMaterialName = helper.getView(R.id.tv_material_name);

        String nameUnit=item.getAtt_name();
        if (!ObjectUtils.isEmpty(nameUnit)){
            tvMaterialName.setText(item.getAtt_name());
            // The suffix is appended only when count and unit are both non-empty, so name A with
            // count 5 and unit t reads A ─── 5t.
            if (!ObjectUtils.isEmpty(item.getMaterial_count())&&!ObjectUtils.isEmpty(item.getUnit())){
                tvMaterialName.append(" ─── "+item.getMaterial_count()+item.getUnit());
            }
        }else {
            tvMaterialName.setText("");
        }

        // Positions past the end of colors fall back to main_blue. With three colours, positions 0
        // to 2 use them and position 3 onward is main_blue.
        if (helper.getLayoutPosition()>=colors.size()){
            vMaterialColor.setBackgroundColor(mContext.getResources().getColor(R.color.main_blue));
        }else {
            vMaterialColor.setBackgroundColor(colors.get(helper.getLayoutPosition()));
        }
    }
}
