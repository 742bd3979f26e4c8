/*
 * Binds complaint handling rows: convert copies the company name, complaint time, status text and
 * complaint content from each bean into four text views. Each field is either set or cleared to an
 * empty string, so a row view reused by the RecyclerView never keeps a previous complaint's text.
 */
package com.valdedor.yunzhu.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;

import java.util.List;

/**
 * 投诉处理列表
 */
public class ComplaintHandlingAdapter extends BaseQuickAdapter<ComplaintHandlingModel.DataBean, BaseViewHolder> {


    public ComplaintHandlingAdapter(List<ComplaintHandlingModel.DataBean> data) {
        super(R.layout.item_project_complaints, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintHandlingModel.DataBean item) {
        TextView tv_fcri_complaint_company = helper.getView(R.id.tv_fcri_complaint_company);
        TextView tv_fcri_complaint_time = helper.getView(R.id.tv_fcri_complaint_time);
        TextView tv_fcri_state = helper.getView(R.id.tv_fcri_state);
        TextView tv_complainant_str = helper.getView(R.id.tv_complainant_str);

        // The gsmc value is read once for the emptiness test and read again through the getter for
        // display. The same pattern repeats for tssj and state_.
        String gsmc = item.getGsmc();
        if (!ObjectUtils.isEmpty(gsmc)) {
            tv_fcri_complaint_company.setText(item.getGsmc());
        } else {
            tv_fcri_complaint_company.setText("");
        }

        String tssj = item.getTssj();
        if (!ObjectUtils.isEmpty(tssj)) {
            tv_fcri_complaint_time.setText(item.getTssj());
        } else {
            tv_fcri_complaint_time.setText("");
        }

        String statusStr = item.getState_();
        if (!ObjectUtils.isEmpty(statusStr)) {
            tv_fcri_state.setText(item.getState_());
        } else {
            tv_fcri_state.setText("");
        }

        // The tsnr content goes into the view with id tv_complainant_str.
        String complainantStr = item.getTsnr();
        if (!ObjectUtils.isEmpty(complainantStr)) {
            tv_complainant_str.setText(complainantStr);
        } else {
            tv_complainant_str.setText("");
        }
    }


}
