/*
 * Shows a pickable list of names with a check mark beside the entry equal to the stored selection.
 * The constructor fixes which field is matched: selectType 0 compares each entry's id, and 1
 * compares its city_code. setSelectedValue replaces the selection and rebinds all rows so the mark
 * moves.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.CityListModel;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<CityListModel.DataBean, BaseViewHolder> {
    /**
     * Starts empty, so no row is marked until setSelectedValue is called.
     */
    private String selectedValue = "";
    private int selectType = 1;

    public CityListAdapter(List<CityListModel.DataBean> data, int selectType) {
        super(R.layout.item_city_list, data);
        this.selectType = selectType;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListModel.DataBean item) {
        int position = helper.getLayoutPosition();

        TextView tvContent = helper.getView(R.id.tv_content);
        ImageView imgChoice = helper.getView(R.id.img_choice);


        String cityName = item.getName();
        if (!ObjectUtils.isEmpty(cityName)) {
            tvContent.setText(cityName);
        } else {
            tvContent.setText("");
        }

        // The same selectedValue field is compared against a different key in each mode, so the
        // value passed in must be an id in mode 0 and a city code in mode 1.
        switch (selectType) {
            case 0:
                String projectAreaCode = item.getId();
                // An entry with an empty key is never marked, even when the selection itself is
                // empty.
                if (!ObjectUtils.isEmpty(projectAreaCode)) {
                    if (projectAreaCode.equals(selectedValue)) {
                        imgChoice.setVisibility(View.VISIBLE);
                    } else {
                        imgChoice.setVisibility(View.GONE);
                    }
                } else {
                    imgChoice.setVisibility(View.GONE);
                }
                break;
            case 1:
                String citySelectCode = item.getCity_code();
                if (!ObjectUtils.isEmpty(citySelectCode)) {
                    if (citySelectCode.equals(selectedValue)) {
                        imgChoice.setVisibility(View.VISIBLE);
                    } else {
                        imgChoice.setVisibility(View.GONE);
                    }
                } else {
                    imgChoice.setVisibility(View.GONE);
                }
                break;
        }


    }
}
