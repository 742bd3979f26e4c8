/*
 * Fills one row of a complaint analysis table for each ZgbmDetailsBean record. The zgbm value goes
 * in the name column, followed by the ajzs, ybaj, wbaj and csaj values in that column order. All
 * five views are rewritten on every bind, so recycled rows show only the current record.
 */
package com.valdedor.yunzhu.adapter.complaint;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.complaint.ComplaintAnalysisModel;

import java.util.List;

public class ComplaintAnalysisAdapter extends BaseQuickAdapter<ComplaintAnalysisModel.DataBean.ZgbmDetailsBean, BaseViewHolder> {

    public ComplaintAnalysisAdapter(List<ComplaintAnalysisModel.DataBean.ZgbmDetailsBean> data) {
        super(R.layout.item_complaint_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintAnalysisModel.DataBean.ZgbmDetailsBean item) {
        TextView tv_class_name=helper.getView(R.id.tv_class_name);
        TextView tv_all_case=helper.getView(R.id.tv_all_case);
        TextView tv_finish_case=helper.getView(R.id.tv_finish_case);
        TextView tv_not_case=helper.getView(R.id.tv_not_case);
        TextView tv_overtime=helper.getView(R.id.tv_overtime);

        // Each value becomes text by concatenation with an empty string and has no empty check. A
        // null reference field would therefore show as the text null, while a primitive number
        // shows its digits.
        tv_class_name.setText(""+item.getZgbm());
        tv_all_case.setText(""+item.getAjzs());
        tv_finish_case.setText(""+item.getYbaj());
        tv_not_case.setText(""+item.getWbaj());
        tv_overtime.setText(""+item.getCsaj());
    }
}
