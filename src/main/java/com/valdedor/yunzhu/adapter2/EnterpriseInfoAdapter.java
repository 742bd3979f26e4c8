/*
 * Binds enterprise detail rows: convert copies the company name, legal representative,
 * registration city and social credit number from each bean into four text views of the row
 * layout.
 */
package com.valdedor.yunzhu.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.EnteroriseInfoModel;

import java.util.List;

/**
 * 企业详细
 */
public class EnterpriseInfoAdapter extends BaseQuickAdapter<EnteroriseInfoModel.DataBean, BaseViewHolder> {


    /**
     * The list is passed to BaseQuickAdapter, which calls convert once per bound row.
     */
    public EnterpriseInfoAdapter(List<EnteroriseInfoModel.DataBean> data) {
        super(R.layout.item_enterprise_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnteroriseInfoModel.DataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvLegalRepresentative = helper.getView(R.id.tv_legal_representative);
        TextView tvRegistrationArea = helper.getView(R.id.tv_registration_area);
        TextView tvCreditCode = helper.getView(R.id.tv_credit_code);

        // Each field is written only when ObjectUtils reports it non-empty. Otherwise the view
        // keeps its current text.
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(name);
        }

        String legalRepresentative = item.getRepresentativeName();
        if (!ObjectUtils.isEmpty(legalRepresentative)) {
            tvLegalRepresentative.setText(legalRepresentative);
        }

        // The registration area shows the bean's area_city value.
        String registrationArea = item.getArea_city();
        if (!ObjectUtils.isEmpty(registrationArea)) {
            tvRegistrationArea.setText(registrationArea);
        }

        // The credit code shown is the bean's socialCreditNumber field.
        String creditCode = item.getSocialCreditNumber();
        if (!ObjectUtils.isEmpty(creditCode)) {
            tvCreditCode.setText(creditCode);
        }

    }


}
