/*
 * Shows each RolesDataBean's role name as one text row of item_role_city_switch; an empty name is
 * written as "" so that a recycled row does not keep an old name.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.mine.RoleSwitchModel;

import java.util.List;

public class RoleCitySwitchAdapter extends BaseQuickAdapter<RoleSwitchModel.RolesDataBean, BaseViewHolder> {

    public RoleCitySwitchAdapter(List<RoleSwitchModel.RolesDataBean> data) {
        // The list passed here is the one BaseQuickAdapter renders, with one row per element.
        super(R.layout.item_role_city_switch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleSwitchModel.RolesDataBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        String rolesName = item.getRolesName();
        if (!ObjectUtils.isEmpty(rolesName)) { //名字
            tvContent.setText(rolesName);
        } else {
            tvContent.setText("");
        }

    }
}
