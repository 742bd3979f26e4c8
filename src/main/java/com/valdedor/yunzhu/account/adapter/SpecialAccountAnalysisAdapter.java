/*
 * Binds one summary card of special-account statistics to item_special_account_analysis. The
 * card's accountName selects one of three layouts: project counts, a total, or amounts. Each
 * layout sets a circular progress bar to processed ÷ (processed + untreated) × 100. The two sides
 * are written into the not-open/untreated and open/processed text pairs, and amounts use the DIN
 * font loaded through the stored context.
 */
package com.valdedor.yunzhu.account.adapter;

import android.content.Context;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.SpecialAccountAnalysisModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.CustomCircleProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class SpecialAccountAnalysisAdapter extends BaseQuickAdapter<SpecialAccountAnalysisModel.AnalysisData, BaseViewHolder> {

    /**
     * Used only to load the DIN font for amount texts.
     */
    private Context mContext;


    public SpecialAccountAnalysisAdapter(Context context, List<SpecialAccountAnalysisModel.AnalysisData> data) {
        super(R.layout.item_special_account_analysis, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, SpecialAccountAnalysisModel.AnalysisData item) {

        CustomCircleProgressBar mCustomCircleProgressBar = helper.getView(R.id.progressbar_special);
        TextView tv_title1 = helper.getView(R.id.tv_title1);
        TextView tv_not_open_num = helper.getView(R.id.tv_not_open_num);
        TextView tv_unit1 = helper.getView(R.id.tv_unit1);
        TextView tv_title2 = helper.getView(R.id.tv_title2);
        TextView tv_open_num = helper.getView(R.id.tv_open_num);
        TextView tv_unit2 = helper.getView(R.id.tv_unit2);

        //已处理
        String processed = item.getProcessed();
        //未处理
        String untreated = item.getUntreated();
        String accountName = item.getAccountName();
        // Any other name, or an empty one, matches no case and leaves the progress bar and all six
        // text views as the last bind left them.
        if (!ObjectUtils.isEmpty(accountName)) {
            switch (accountName) {
                case "专户项目":
                    //专户项目数
                    BigDecimal projectTotal = AmountFormatter.add2(processed, untreated);
                    // Example: processed "3" and untreated "1" give a total of 4, and the progress
                    // is 3/4 = 0.75, multiplied by 100 to 75.0. The divide2 result is brought to
                    // scale 4 before being taken as a float.
                    BigDecimal dividev1 = AmountFormatter.divide2(processed, projectTotal.toPlainString(), 4);
                    float percentv1 = AmountFormatter.multiplyFloat(dividev1.setScale(4).floatValue(), 100);
                    mCustomCircleProgressBar.setProgress(percentv1);
                    tv_title1.setText("未开专户项目数");
                    // Project counts are shown as the raw strings with a "个" unit, with no number
                    // formatting and no font change.
                    tv_not_open_num.setText("" + untreated);
                    tv_unit1.setText("个");
                    tv_title2.setText("已开专户项目数");
                    tv_open_num.setText("" + processed);
                    tv_unit2.setText("个");
                    break;
                case "合计":
                    //合计
                    BigDecimal amountTotal = AmountFormatter.add2(processed, untreated);
                    BigDecimal dividevs = AmountFormatter.divide2(processed, amountTotal.toPlainString(), 4);
                    float mutiplys = AmountFormatter.multiplyFloat(dividevs.setScale(4).floatValue(), 100);
                    mCustomCircleProgressBar.setProgress(mutiplys);
                    tv_title1.setText("未发合计");
                    // Amount cards split each side into a formatWithUnit number and a unitSuffix
                    // label computed from the same raw string, with the number in the DIN font.
                    String unFalst1 = AmountFormatter.formatWithUnit(untreated);
                    String unFalst1Unit = AmountFormatter.unitSuffix(untreated);
                    tv_not_open_num.setText("" + unFalst1);
                    tv_not_open_num.setTypeface(FontLoader.loadDinFont(mContext));
                    tv_unit1.setText("" + unFalst1Unit);
                    tv_title2.setText("已发合计");
                    String Falst1 = AmountFormatter.formatWithUnit(processed);
                    String Falst1Unit = AmountFormatter.unitSuffix(processed);
                    tv_open_num.setText("" + Falst1);
                    tv_open_num.setTypeface(FontLoader.loadDinFont(mContext));
                    tv_unit2.setText("" + Falst1Unit);
                    break;
                case "金额":
                    //金额
                    BigDecimal bigDecimal = AmountFormatter.add2(processed, untreated);
                    BigDecimal divide = AmountFormatter.divide2(processed, bigDecimal.toPlainString(), 4);
                    // This case does the ×100 step on strings with multiply2 and parses the result
                    // with Float.valueOf, which throws NumberFormatException if the string is not
                    // a valid float. The other two cases multiply a float instead.
                    String multiply = AmountFormatter.multiply2(divide.toPlainString(), "100");
                    mCustomCircleProgressBar.setProgress(Float.valueOf(multiply));
                    tv_title1.setText("专户未交金额");
                    String unFalst = AmountFormatter.formatWithUnit(untreated);
                    String unFalstUnit = AmountFormatter.unitSuffix(untreated);
                    tv_not_open_num.setText("" + unFalst);
                    tv_not_open_num.setTypeface(FontLoader.loadDinFont(mContext));
                    tv_unit1.setText("" + unFalstUnit);
                    tv_title2.setText("专户实交金额");
                    String Falst = AmountFormatter.formatWithUnit(processed);
                    String FalstUnit = AmountFormatter.unitSuffix(processed);
                    tv_open_num.setText("" + Falst);
                    tv_open_num.setTypeface(FontLoader.loadDinFont(mContext));
                    tv_unit2.setText("" + FalstUnit);
                    break;
            }
        }

    }
}
