/*
 * Binds each JurisdictionModel to a row showing its name and description. Both values are read
 * from the model on every bind, so a recycled row shows only the current item's text.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.JurisdictionModel;

import java.util.List;

public class JurisdictionAdapter extends BaseQuickAdapter<JurisdictionModel, BaseViewHolder> {

    public JurisdictionAdapter(List<JurisdictionModel> data) {
        super(R.layout.item_jurisdiction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JurisdictionModel item) {
        int pos = helper.getLayoutPosition();
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvContent = helper.getView(R.id.tv_content);

        // Name and description are set only when non-empty. Otherwise they are cleared.
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)){
            tvName.setText(name);
        } else {
            tvName.setText("");
        }

        // Handled the same way as the name.
        String describe = item.getDescribe();
        if (!ObjectUtils.isEmpty(describe)){
            tvContent.setText(describe);
        } else {
            tvContent.setText("");
        }
    }
}
