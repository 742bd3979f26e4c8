/*
 * Binds a list of strings to rows of the activity_related_complainants layout through
 * BaseQuickAdapter, one row per string. convert looks up the row's text views by their ids through
 * the helper.
 */
package com.valdedor.yunzhu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdedor.yunzhu.R;

import java.util.List;

/**
 * <p>描述：相关信息<p>
 */
public class RelatedComplainantAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RelatedComplainantAdapter(List<String> data) {
        // The layout resource passed here supplies every view id that convert looks up.
        super(R.layout.activity_related_complainants, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvRelaComplainant = helper.getView(R.id.tv_rela_complainant);//投诉人
        TextView tvRelaComplaintsName = helper.getView(R.id.tv_rela_complaints_of_time);
        TextView tvRelaApproachTime = helper.getView(R.id.tv_rela_approach_time);//时间
        TextView tvRelaOutofTime = helper.getView(R.id.tv_rela_out_of_time);
        TextView tvRelaNumber = helper.getView(R.id.tv_rela_number);
        TextView tvRelaContactWay = helper.getView(R.id.tv_rela_contact_way);
        TextView tvRelaContactAddress = helper.getView(R.id.tv_rela_contact_address);


    }
}
