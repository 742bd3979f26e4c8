/*
 * Binds TeamsWageDeclareModel entries to item_wage_declare_labor_add rows, showing the team name,
 * the yfgz and sfgz amounts and ffrs. A coloured declare-state label appears only when the adapter
 * is built with mode 1. Each amount passes through AmountFormatter.formatUpToEightDecimals, then
 * into a BigDecimal, then through format2 for display.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.TeamsWageDeclareModel;

import java.math.BigDecimal;
import java.util.List;

public class TeamsWageDeclareAdapter extends BaseQuickAdapter<TeamsWageDeclareModel, BaseViewHolder> {
    private Context mContext;
    private int declareMode = 0;// 1 shows the declare state

    public TeamsWageDeclareAdapter(Context context, List<TeamsWageDeclareModel> data, int mode) {
        super(R.layout.item_wage_declare_labor_add, data);
        mContext = context;
        declareMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamsWageDeclareModel item) {
        TextView tv_team_name = helper.getView(R.id.tv_team_name);
        TextView tv_should_send_num = helper.getView(R.id.tv_should_send_num);
        TextView tv_people_num = helper.getView(R.id.tv_people_num);
        TextView tv_real_hair_num = helper.getView(R.id.tv_real_hair_num);
        TextView tv_declare_state = helper.getView(R.id.tv_declare_state);


        tv_team_name.setText(""+item.getTeam_name());

        if (!ObjectUtils.isEmpty(item.getYfgz())) {
            // The string from formatUpToEightDecimals is parsed by new BigDecimal, which throws
            // NumberFormatException if it is not a plain decimal number.
            tv_should_send_num.setText("" + AmountFormatter.format2(new BigDecimal( AmountFormatter.formatUpToEightDecimals(item.getYfgz()))));
        } else {
            tv_should_send_num.setText("");
        }

        tv_people_num.setText("" + item.getFfrs());

        if (!ObjectUtils.isEmpty(item.getSfgz())) {
            tv_real_hair_num.setText("" + AmountFormatter.format2(new BigDecimal(AmountFormatter.formatUpToEightDecimals(item.getSfgz()))));
        } else {
            tv_real_hair_num.setText("");
        }

        if (declareMode == 1) {
            tv_declare_state.setVisibility(View.VISIBLE);

            // The colour follows getState while the text comes from getState_; a state outside
            // draft, confirmed and cancel, or an empty one, leaves whatever colour the reused view
            // already had.
            if (!ObjectUtils.isEmpty(item.getState())) {
                switch (item.getState()) {
                    case "draft":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        break;
                    case "confirmed":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    case "cancel":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_ff9000));
                        break;
                }
            }
            tv_declare_state.setText(""+item.getState_());
        } else {
            // Any mode other than 1 hides the label and frees its space.
            tv_declare_state.setVisibility(View.GONE);
        }

    }
}
