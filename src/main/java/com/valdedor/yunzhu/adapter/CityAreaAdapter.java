/*
 * Lists the areas of a city and paints the row whose area code matches a selection in main_blue,
 * with every other row in color_1A. The selection is set from outside through setSelectedAreaCode,
 * which also rebinds every row.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.CityChildModel;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<CityChildModel, BaseViewHolder> {
    private String selectedAreaCode;

    public CityAreaAdapter(List<CityChildModel> data) {
        super(R.layout.item_city_area, data);
    }


    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CityChildModel item) {
        TextView tvCityName = helper.getView(R.id.tv_city_name);

        if (!ObjectUtils.isEmpty(item.getAreaName())) {
            tvCityName.setText("" + item.getAreaName());
        } else {
            tvCityName.setText("");
        }

        if (!ObjectUtils.isEmpty(selectedAreaCode)) {
            // The area code is joined to an empty string so that a non-String code is compared by
            // its text. Clearing the field on a match makes the highlight one-shot: only the first
            // bound row that matches is colored, and any later rebind paints it color_1A unless
            // setSelectedAreaCode is called again.
            if (selectedAreaCode.equals("" + item.getAreaCode())) {
                tvCityName.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                selectedAreaCode="";
            }else {
                tvCityName.setTextColor(mContext.getResources().getColor(R.color.color_1A));
            }
        } else {
            tvCityName.setTextColor(mContext.getResources().getColor(R.color.color_1A));
        }
    }
}
