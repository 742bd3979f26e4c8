/*
 * Binds complaint records to rows of the fragment_complaints_report_item layout, showing four text
 * fields per record. Each field is copied as-is when ObjectUtils reports it non-empty and is set
 * to an empty string otherwise, so a recycled row never shows a previous record's values.
 */
package com.valdedor.yunzhu.adapter.complaint;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;

import java.util.List;

public class ComplaintHandlingAdapter extends BaseQuickAdapter<ComplaintHandlingModel.DataBean, BaseViewHolder> {


    public ComplaintHandlingAdapter(List<ComplaintHandlingModel.DataBean> data) {
        super(R.layout.fragment_complaints_report_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintHandlingModel.DataBean dataBean) {
        // Field-to-view mapping: gsmc goes to the company view, cjr to the complainant view, tssj
        // to the time view and state_ to the state view. The local variable names do not all match
        // these views.
        TextView company_name = helper.getView(R.id.tv_fcri_complaint_company);
        TextView project_name = helper.getView(R.id.tv_fcri_complainant);
        TextView time = helper.getView(R.id.tv_fcri_complaint_time);
        TextView status = helper.getView(R.id.tv_fcri_state);
        if (!ObjectUtils.isEmpty(dataBean.getGsmc())) {
            company_name.setText(dataBean.getGsmc());
        } else {
            company_name.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getCjr())) {
            project_name.setText(dataBean.getCjr());
        } else {
            project_name.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getTssj())) {
            time.setText(dataBean.getTssj());
        } else {
            time.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getState_())) {
            status.setText(dataBean.getState_());
        } else {
            status.setText("");
        }
    }
}
