/*
 * Binds one TeamsWageMonthlyModel to each row of item_wage_monthly_details. The team name is
 * written as plain text. The sfgz and yfgz amounts are each shown as the formatWithUnit result
 * joined to the unitSuffixWithYuan result, in the DIN font. The Context passed in is kept only for
 * loading that font.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.TeamsWageMonthlyModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class TeamsWageMonthlyDetailsAdapter extends BaseQuickAdapter<TeamsWageMonthlyModel, BaseViewHolder> {
    private Context mContext;

    /**
     * The list is handed to BaseQuickAdapter as the row data, and the Context is stored for
     * FontLoader.loadDinFont in convert.
     */
    public TeamsWageMonthlyDetailsAdapter(Context context, List<TeamsWageMonthlyModel> data) {
        super(R.layout.item_wage_monthly_details, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamsWageMonthlyModel item) {
        final TextView tvGroupLeader = helper.getView(R.id.tv_group_leader);
        final TextView tvTeamName = helper.getView(R.id.tv_team_name);
        final TextView tvRealHair = helper.getView(R.id.tv_real_hair);
        final TextView tvShouldSend = helper.getView(R.id.tv_should_send);
        // Joining with "" turns a null team name into the text "null" instead of throwing, so this
        // view has no emptiness check.
        tvTeamName.setText("" + item.getTeam_name());
        String sfgz = item.getSfgz();
        if (!ObjectUtils.isEmpty(sfgz)) {
            // Both formatter calls take the same sfgz string, so the number and its unit come from
            // one input and stay in step.
            tvRealHair.setText(AmountFormatter.formatWithUnit(item.getSfgz()) + AmountFormatter.unitSuffixWithYuan(item.getSfgz()));
            tvRealHair.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            // Clearing on an empty value keeps a recycled row from showing the amount of the row
            // it last displayed.
            tvRealHair.setText("");
        }
        String yfgz = item.getYfgz();
        if (!ObjectUtils.isEmpty(yfgz)) {
            tvShouldSend.setText(AmountFormatter.formatWithUnit(item.getYfgz()) + AmountFormatter.unitSuffixWithYuan(item.getYfgz()));
            tvShouldSend.setTypeface(FontLoader.loadDinFont(mContext));
        } else {
            tvShouldSend.setText("");
        }
    }
}
