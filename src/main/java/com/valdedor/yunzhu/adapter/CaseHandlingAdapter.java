/*
 * Binds each case entry to a row of the activity_case_handling layout through BaseQuickAdapter,
 * which calls convert once per visible row with that row's DataBean. Of the row's text views, only
 * the state label receives data, and it is filled from the entry's project name.
 */
package com.valdedor.yunzhu.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.DisposeCaseListModel;

import java.util.List;

public class CaseHandlingAdapter extends BaseQuickAdapter<DisposeCaseListModel.DataBean, BaseViewHolder> {
    public CaseHandlingAdapter(List<DisposeCaseListModel.DataBean> data) {
        super(R.layout.activity_case_handling, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisposeCaseListModel.DataBean item) {
        TextView tvAchTitle=helper.getView(R.id.tv_ach_title);
        TextView tvAchCaseNumber=helper.getView(R.id.tv_ach_case_number);
        TextView tvAchTimeText=helper.getView(R.id.tv_ach_time_text);
        TextView tvAchOvertime=helper.getView(R.id.tv_ach_overtime);
        TextView tvAchCaseState=helper.getView(R.id.tv_ach_case_state);
        // An empty or null project name sets an empty string instead of skipping the call, so a
        // recycled row never keeps the previous case's text.
        if (!TextUtils.isEmpty(item.getProjectName())){
            tvAchCaseState.setText(item.getProjectName());
        }else {
            tvAchCaseState.setText("");
        }
    }
}
