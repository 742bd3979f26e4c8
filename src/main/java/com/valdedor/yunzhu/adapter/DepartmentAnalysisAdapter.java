/*
 * Fills one statistics card per department row from the LsdtBean fields: four counts, three money
 * amounts and a headcount, with the numbers drawn in the typeface from FontLoader.loadDinFont.
 * Counts are strings that are parsed into BigDecimal and passed to AmountFormatter.format2.
 * Amounts are split by AmountFormatter into a number, shown in one view, and a unit suffix, shown
 * in the view beside it. Each convert call reads only the item, and no state is kept between rows
 * apart from the Context used for font loading.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.DepartmentAnalysisModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.math.BigDecimal;
import java.util.List;

public class DepartmentAnalysisAdapter extends BaseQuickAdapter<DepartmentAnalysisModel.DataBean.LsdtBean, BaseViewHolder> {
    /**
     * Passed to FontLoader on every bind to get the number typeface.
     */
    private Context mContext;

    public DepartmentAnalysisAdapter(Context mContext,List<DepartmentAnalysisModel.DataBean.LsdtBean> data) {
        super(R.layout.item_department_analysis, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentAnalysisModel.DataBean.LsdtBean item) {
        TextView tvClassName=helper.getView(R.id.tv_class_name);
        TextView tvProjectNum=helper.getView(R.id.tv_project_num);
        TextView tvSpecialNum=helper.getView(R.id.tv_special_num);
        TextView tvRealName=helper.getView(R.id.tv_real_name);
        TextView tvTeamNum=helper.getView(R.id.tv_team_num);
        TextView tvShouldSendNum=helper.getView(R.id.tv_should_send_num);
        TextView tvShouldSendUnit=helper.getView(R.id.tv_should_send_unit);
        TextView tvRealHair=helper.getView(R.id.tv_real_hair);
        TextView tvRealHairUnit=helper.getView(R.id.tv_real_hair_unit);
        TextView tvUnpaidAmount=helper.getView(R.id.tv_unpaid_amount);
        TextView tvUnpaidAmountUnit=helper.getView(R.id.tv_unpaid_amount_unit);
        TextView tvPeopleNum=helper.getView(R.id.tv_people_num);

        tvClassName.setText(""+item.getZgbm());

        // Each count follows the same rule. A non-empty string must parse as a decimal, because
        // new BigDecimal throws NumberFormatException otherwise. An empty or null value shows the
        // literal 0 and leaves the typeface unchanged.
        if (!ObjectUtils.isEmpty(item.getXmzs())){
            tvProjectNum.setText(""+AmountFormatter.format2(new BigDecimal(item.getXmzs())));
            Typeface typeface = FontLoader.loadDinFont(mContext);
            tvProjectNum.setTypeface(typeface);
        }else {
            tvProjectNum.setText("0");
        }

        if (!ObjectUtils.isEmpty(item.getYkzh())){
            tvSpecialNum.setText(""+AmountFormatter.format2(new BigDecimal(item.getYkzh())));
            Typeface typeface = FontLoader.loadDinFont(mContext);
            tvSpecialNum.setTypeface(typeface);
        }else {
            tvSpecialNum.setText("0");
        }

        if (!ObjectUtils.isEmpty(item.getSmzs())){
            tvRealName.setText(""+AmountFormatter.format2(new BigDecimal(item.getSmzs())));
            Typeface typeface = FontLoader.loadDinFont(mContext);
            tvRealName.setTypeface(typeface);
        }else {
            tvRealName.setText("0");
        }

        if (!ObjectUtils.isEmpty(item.getBzzs())){
            tvTeamNum.setText(""+AmountFormatter.format2(new BigDecimal(item.getBzzs())));
            Typeface typeface = FontLoader.loadDinFont(mContext);
            tvTeamNum.setTypeface(typeface);
        }else {
            tvTeamNum.setText("0");
        }

        // The three amounts skip the empty check and always pass the raw string to
        // AmountFormatter, so how an empty amount is shown depends on formatWithUnit and
        // unitSuffix. The number and its suffix come from two separate calls on the same string
        // and must stay paired: changing one view's source without the other would show a number
        // with the wrong unit.
        String needPayForAmount=item.getYfje();
        String shouldSendNum = AmountFormatter.formatWithUnit(needPayForAmount);
        String shouldSendUnit = AmountFormatter.unitSuffix(needPayForAmount);
        tvShouldSendNum.setText(""+shouldSendNum);
        Typeface typeface1 = FontLoader.loadDinFont(mContext);
        tvShouldSendNum.setTypeface(typeface1);
        tvShouldSendUnit.setText(""+shouldSendUnit);

        String paidAmount=item.getSfje();
        String realHair=AmountFormatter.formatWithUnit(paidAmount);
        String realHairUnit=AmountFormatter.unitSuffix(paidAmount);
        tvRealHair.setText(""+realHair);
        Typeface typeface2 = FontLoader.loadDinFont(mContext);
        tvRealHair.setTypeface(typeface2);
        tvRealHairUnit.setText(""+realHairUnit);

        String unpaidAmount=item.getWfje();
        String unpaidAmountNum=AmountFormatter.formatWithUnit(unpaidAmount);
        String unpaidAmountNumUnit=AmountFormatter.unitSuffix(unpaidAmount);
        tvUnpaidAmount.setText(""+unpaidAmountNum);
        Typeface typeface3 = FontLoader.loadDinFont(mContext);
        tvUnpaidAmount.setTypeface(typeface3);
        tvUnpaidAmountUnit.setText(""+unpaidAmountNumUnit);



        // The headcount follows the same parse-or-zero rule as the four counts above.
        if (!ObjectUtils.isEmpty(item.getZzmg())){
            tvPeopleNum.setText(""+AmountFormatter.format2(new BigDecimal(item.getZzmg())));
            Typeface typeface = FontLoader.loadDinFont(mContext);
            tvPeopleNum.setTypeface(typeface);
        }else {
            tvPeopleNum.setText("0");
        }
    }
}
