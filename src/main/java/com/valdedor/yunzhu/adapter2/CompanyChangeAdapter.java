/*
 * Fills company change rows using the shared business info row layout. BaseQuickAdapter calls
 * convert for each item, and convert copies the title, the date, the value before the change and
 * the value after it into four text views.
 */
package com.valdedor.yunzhu.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.CompanyChangeModel;

import java.util.List;

/**
 * 企业变更
 */
public class CompanyChangeAdapter extends BaseQuickAdapter<CompanyChangeModel.DataBean, BaseViewHolder> {


    public CompanyChangeAdapter(List<CompanyChangeModel.DataBean> data) {
        super(R.layout.item_company_business_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyChangeModel.DataBean item) {
        TextView tvChangeHint = helper.getView(R.id.tv_change_hint);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvBeforeChange = helper.getView(R.id.tv_before_change);
        TextView tvChanged = helper.getView(R.id.tv_changed);

        // Each field is written only when ObjectUtils reports it non-empty. Otherwise the view
        // keeps whatever text it already holds.
        String changeHint = item.getTitle();
        if (!ObjectUtils.isEmpty(changeHint)) {
            tvChangeHint.setText(changeHint);
        }

        String date = item.getDate();
        if (!ObjectUtils.isEmpty(date)) {
            // The date is wrapped in full-width brackets, so a date string d shows as （d）.
            tvDate.setText("（" + date + "）");
        }
        String beforeChange = item.getBefore();
        if (!ObjectUtils.isEmpty(beforeChange)) {
            tvBeforeChange.setText(beforeChange);
        }

        String changed = item.getAfter();
        if (!ObjectUtils.isEmpty(changed)) {
            tvChanged.setText(changed);
        }

    }


}
