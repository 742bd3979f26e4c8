/*
 * Binds WageQueryDetailsModel.DataBean rows into the wage-enquiry detail header layout. The year
 * and month get the characters 年 and 月 appended. A badge image is shown only when isDefault equals
 * 1. The realHair and shouldSend values are shown unformatted inside a DIN-font span, followed by
 * the suffix " 元". When a value is empty, the fixed text around it (the label and the suffix)
 * stays in place and only the number is left out.
 */
package com.valdedor.yunzhu.adapter3;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageQueryDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.LinkSpan;

import java.util.List;

/**
 * 工资查询明细头部
 */
public class WageEnquiryDetailsHeaderAdapter extends BaseQuickAdapter<WageQueryDetailsModel.DataBean, BaseViewHolder> {

    public WageEnquiryDetailsHeaderAdapter(List<WageQueryDetailsModel.DataBean> data) {
        super(R.layout.activity_wage_enquiry_details_header_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WageQueryDetailsModel.DataBean item) {
        final TextView tvWedhiMonth = helper.getView(R.id.tv_wedhi_month);//月份
        final TextView tvWedhiYear = helper.getView(R.id.tv_wedhi_year);//年份
        final TextView tvWedhiActualAmount = helper.getView(R.id.tv_wedhi_actual_amount);//实发金额
        final TextView tvWedhiAmountPayable = helper.getView(R.id.tv_wedhi_amount_payable);//应发金额
        final ImageView imgWedhiState = helper.getView(R.id.img_wedhi_state);

        if (!ObjectUtils.isEmpty(item.getYear())){
            // Year and month are each written only when non-empty. An empty one becomes "" with no
            // unit character, unlike the amounts below.
            tvWedhiYear.setText(item.getYear() + "年");
        }else {
            tvWedhiYear.setText("");
        }

        if (!ObjectUtils.isEmpty(item.getMonth())){
            tvWedhiMonth.setText(item.getMonth() + "月");
        }else {
            tvWedhiMonth.setText("");
        }

        // Only 1 shows the badge; any other value, or none, hides it.
        if (!ObjectUtils.isEmpty(item.getIsDefault())) {
            if (item.getIsDefault() == 1) {
                imgWedhiState.setVisibility(View.VISIBLE);
            } else {
                imgWedhiState.setVisibility(View.GONE);
            }
        } else {
            imgWedhiState.setVisibility(View.GONE);
        }

        if (!ObjectUtils.isEmpty(item.getRealHair())) {
            // realHair is put in raw through + "", with no AmountFormatter call, so it appears
            // exactly as the model gives it.
            SpannableString txtZFSS = new SpannableString(item.getRealHair() + "");
            txtZFSS.setSpan(new LinkSpan() {
                // This span sets only the typeface, so the actual amount keeps the view's text
                // colour. The payable span below also applies color_3.
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));

                }
            }, 0, txtZFSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWedhiActualAmount.setText(txtZFSS);
            tvWedhiActualAmount.append(" 元");
        } else {
            // With no value the view shows only the suffix " 元", so the unit stays visible.
            tvWedhiActualAmount.setText(" 元");
        }

        if (!ObjectUtils.isEmpty(item.getShouldSend())) {
            SpannableString txtZFSS = new SpannableString(item.getShouldSend() + "");
            txtZFSS.setSpan(new LinkSpan() {
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));
                    ds.setColor(mContext.getResources().getColor(R.color.color_3));
                }
            }, 0, txtZFSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label is set first and the span is appended after it. Only the amount, and not
            // the label or the suffix, is drawn in the DIN font and color_3.
            tvWedhiAmountPayable.setText("应发金额：");
            tvWedhiAmountPayable.append(txtZFSS);
            tvWedhiAmountPayable.append(" 元");
        } else {
            // With an empty shouldSend, the label and suffix are joined with nothing between them,
            // giving "应发金额： 元".
            tvWedhiAmountPayable.setText("应发金额：" + " 元");
        }
    }
}
