/*
 * Binds WageQueryModel.DataBean rows into activity_wage_enquiry_item. The mode given at
 * construction decides whether the title line with name and card id is shown: 0 shows it, and any
 * other value hides it. The ljwf, yfgz and sfgz amounts each go through
 * AmountFormatter.formatMoney. Each is then wrapped in a SpannableString whose LinkSpan draws it
 * in the DIN font and a colour resource, and the suffix 元 is added after it. ljwf uses
 * color_FF4400, and the other two use color_78. An empty value sets its view to "" so that
 * recycled rows carry no stale text.
 */
package com.valdedor.yunzhu.adapter3;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageQueryModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.LinkSpan;

import java.util.List;

/**
 * 工资查询
 */
public class WageEnquiryAdapter extends BaseQuickAdapter<WageQueryModel.DataBean, BaseViewHolder> {
    /**
     * Fixed by the constructor. Only the value 0 makes tvWeItemTitle visible.
     */
    private int mode = 0;

    public WageEnquiryAdapter(List<WageQueryModel.DataBean> data, int mode) {
        super(R.layout.activity_wage_enquiry_item, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, WageQueryModel.DataBean item) {
        final TextView tvWeItemTitle = helper.getView(R.id.tv_we_item_title);//工人姓名 身份证号
        final TextView tvWeItemSettlingMonth = helper.getView(R.id.tv_we_item_settling_month);//结算月份
        final TextView tvWeItemUnpaidAmount= helper.getView(R.id.tv_we_item_unpaid_amount);//累计未发金额
        final TextView tvWeItemAmountPayable= helper.getView(R.id.tv_we_item_amount_payable);// 应发工资
        final TextView tvWeItemActualAmount  = helper.getView(R.id.tv_we_item_actual_amount);//实发工资
        final TextView tvWeItemIssuingUnit  = helper.getView(R.id.tv_we_item_issuing_unit);//发放单位
        if (mode == 0) {
            tvWeItemTitle.setVisibility(View.VISIBLE);
            // The card id is appended only when a name exists. With name "A" and card id "123",
            // the title reads "A  123" with two spaces between them. A card id with no name leaves
            // the title blank.
            if (!ObjectUtils.isEmpty( item.getName())) {
                tvWeItemTitle.setText(item.getName()+"  ");
                if (!ObjectUtils.isEmpty(item.getCard_id_())) {
                    tvWeItemTitle.append(item.getCard_id_());
                }
            }else {
                tvWeItemTitle.setText("");
            }
        } else {
            // GONE removes the title from the layout rather than just hiding it, so the rows below
            // move up.
            tvWeItemTitle.setVisibility(View.GONE);
        }
        if (!ObjectUtils.isEmpty(item.getJsyf())){
            tvWeItemSettlingMonth.setText(item.getJsyf());
        }else {
            tvWeItemSettlingMonth.setText("");
        }
        if (!ObjectUtils.isEmpty(item.getLjwf())){
            // The span covers the whole formatted string, from index 0 to its length. The suffix
            // appended after setText therefore lies outside the span and is drawn with the view's
            // own typeface and colour.
            String amountYfgz = AmountFormatter.formatMoney(item.getLjwf());
            SpannableString txtZFSS = new SpannableString(amountYfgz);
            txtZFSS.setSpan(new LinkSpan() {
                // This runs each time the span is drawn, so the font load and the colour lookup
                // through mContext happen at draw time, not at bind time.
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));
                    ds.setColor(mContext.getResources().getColor(R.color.color_FF4400));
                }
            }, 0, txtZFSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWeItemUnpaidAmount.setText(txtZFSS);
            // This amount puts a space before 元, while the payable and actual amounts below append
            // 元 with no space.
            tvWeItemUnpaidAmount.append(" " + "元");
        }else {
            tvWeItemUnpaidAmount.setText("");
        }
        if (!ObjectUtils.isEmpty(item.getYfgz())){
            // Appending "" turns the getter's result into a String before formatting, whatever
            // type it returns.
            String amountYfgz = AmountFormatter.formatMoney(item.getYfgz() + "");
            SpannableString txtZFSS = new SpannableString(amountYfgz);
            txtZFSS.setSpan(new LinkSpan() {
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));
                    ds.setColor(mContext.getResources().getColor(R.color.color_78));
                }
            }, 0, txtZFSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWeItemAmountPayable.setText(txtZFSS);
            tvWeItemAmountPayable.append("元");
        }else {
            tvWeItemAmountPayable.setText("");
        }
        if (!ObjectUtils.isEmpty(item.getSfgz())){
            // Same span pattern as the payable amount above, with the same color_78, applied to
            // sfgz.
            String amountYfgz = AmountFormatter.formatMoney(item.getSfgz());
            SpannableString txtZFSS = new SpannableString(amountYfgz);
            txtZFSS.setSpan(new LinkSpan() {
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(mContext));
                    ds.setColor(mContext.getResources().getColor(R.color.color_78));
                }
            }, 0, txtZFSS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWeItemActualAmount.setText(txtZFSS);
            tvWeItemActualAmount.append("元");
        }else {
            tvWeItemActualAmount.setText("");
        }
        // ffdw is shown as received, with no formatting.
        if (!ObjectUtils.isEmpty(item.getFfdw())){
            tvWeItemIssuingUnit.setText(item.getFfdw());
        }else {
            tvWeItemIssuingUnit.setText("");
        }


    }
}
