/*
 * Fills each wage-declaration row from a WageDeclareModel.DataBean, showing title, xmmc project
 * name, the yfgz and sfgz amounts, the ffrs head count and a state label. Both amounts go through
 * AmountFormatter.parseDecimal and format2 and get a "元" suffix, falling back to "0元" when empty;
 * the count gets "人". The state label's text always comes from getState_, while its color is
 * picked from the separate getState code. All colors are resolved through the context passed to
 * the constructor.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageDeclareModel;

import java.util.List;

public class SalaryReviewAdapter extends BaseQuickAdapter<WageDeclareModel.DataBean, BaseViewHolder> {
    /**
     * Set from the constructor argument; it hides the mContext field inherited from
     * BaseQuickAdapter, so convert resolves colors through this context.
     */
    private Context mContext;

    public SalaryReviewAdapter(Context context, List<WageDeclareModel.DataBean> data) {
        super(R.layout.activity_salary_review_item, data);
        mContext = context;
    }

    @Override

    protected void convert(BaseViewHolder helper, WageDeclareModel.DataBean item) {
        TextView tvTitle = helper.getView(R.id.tv_salarev_item_title);//标题
        TextView tvProjectNames = helper.getView(R.id.tv_salarev_item_project_name);//项目名称
        TextView tvNetProceeds = helper.getView(R.id.tv_salarev_item_net_pay);//金额
        TextView tvFeedingNumber = helper.getView(R.id.tv_salarev_item_number);//人数
        TextView tvNetPayroll = helper.getView(R.id.tv_salarev_item_net_payroll);//金额
        TextView tvState = helper.getView(R.id.tv_salarev_item_state);//状态

        //0.标题
        String title = item.getTitle();
        if (!ObjectUtils.isEmpty(title)) {
            tvTitle.setText("" + title);
        } else {
            tvTitle.setText("");
        }
        //1.项目名称
        String projectName = item.getXmmc();
        if (!ObjectUtils.isEmpty(projectName)) {
            tvProjectNames.setText("" + projectName);
        } else {
            tvProjectNames.setText("");
        }
        //2.金额
        String yfgz = item.getYfgz();
        if (!ObjectUtils.isEmpty(yfgz)) {
            // parseDecimal turns the string into a number and format2 renders it back as text, so
            // the shown amount follows format2's formatting rather than the raw yfgz string.
            String s = AmountFormatter.format2(AmountFormatter.parseDecimal(yfgz));
            tvNetProceeds.setText(s + "元");
        } else {
            tvNetProceeds.setText("0元");
        }
        //3.人数
        String ffrs = item.getFfrs();
        if (!ObjectUtils.isEmpty(ffrs)) {
            // The count is shown as given with "人" appended; it is not parsed as a number.
            tvFeedingNumber.setText(ffrs + "人");
        } else {
            tvFeedingNumber.setText("0人");
        }
        //4.金额
        String sfgz = item.getSfgz();
        if (!ObjectUtils.isEmpty(sfgz)) {
            String s = AmountFormatter.format2(AmountFormatter.parseDecimal(sfgz));
            tvNetPayroll.setText(s + "元");
        } else {
            tvNetPayroll.setText("0元");
        }
        //5.状态
        String stateName = item.getState();
        if (!ObjectUtils.isEmpty(stateName)) {
            // "confirming" and "2confirm" share color_4173d0, the four codes ending in "_refused"
            // share color_fc, and "done" uses color_51c09f; an empty code or one not listed here
            // leaves the text color as the view already had it.
            switch (stateName) {
                case "confirming": //待确认
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                    break;
                case "jc_refused": //驳回
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                    break;
                case "2confirm": //待确认
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                    break;
                case "zg_refused": //驳回
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                    break;
                case "js_refused": //驳回
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                    break;
                case "sg_refused": //驳回
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                    break;
                case "done": //已确认
                    tvState.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                    break;
            }
        }
        // Written for every row whatever the code is, so the label's text and its color come from
        // different fields.
        tvState.setText("" + item.getState_());
    }
}
