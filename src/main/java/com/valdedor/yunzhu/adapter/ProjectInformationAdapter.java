/*
 * Binds project summary rows: a bracketed status joined to the name, two money fields, duration,
 * person in charge with phone, address and construction unit. Each money value is split by
 * AmountFormatter into a formatted number and a unit suffix. Only the number is styled with the
 * DIN font and color_78, via an anonymous LinkSpan, and the unit is appended plainly after it. An
 * empty amount shows "0元". Text fields that are built in pieces start with setText so that a
 * recycled row's old content is replaced before append adds to it.
 */
package com.valdedor.yunzhu.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.LinkSpan;

import java.util.List;

public class ProjectInformationAdapter extends BaseQuickAdapter<ProjectModel.DataBean, BaseViewHolder> {

    public ProjectInformationAdapter(List<ProjectModel.DataBean> data) {
        super(R.layout.activity_project_information_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectModel.DataBean item) {
        TextView tv_pi_item_title = helper.getView(R.id.tv_pi_item_title);
        TextView tv_pi_item_project_amount = helper.getView(R.id.tv_pi_item_project_amount);
        TextView tv_pi_item_account_balance = helper.getView(R.id.tv_pi_item_account_balance);
        TextView tv_pi_item_project_duration = helper.getView(R.id.tv_pi_item_project_duration);
        TextView tv_pi_item_person_in_charge = helper.getView(R.id.tv_pi_item_person_in_charge);
        TextView tv_pi_item_project_address = helper.getView(R.id.tv_pi_item_project_address);
        TextView tv_construction_sgdw = helper.getView(R.id.tv_construction_sgdw);

        //项目状态
        if (!ObjectUtils.isEmpty(item.getProjectStatus())) {
            // With no status the title is reset to empty, and the name is appended with no
            // brackets.
            tv_pi_item_title.setText("[" + item.getProjectStatus() + "]");
        } else {
            tv_pi_item_title.setText("");
        }

        if (!ObjectUtils.isEmpty(item.getName())) {
            tv_pi_item_title.append(item.getName());
        } else {
            tv_pi_item_title.append("");
        }

        //项目金额(元)
        if (!ObjectUtils.isEmpty(item.getXmje())) {
            // Both money blocks follow the same steps, so a change to the number style has to be
            // made in both.
            String amountText = AmountFormatter.formatWithUnit(item.getXmje());
            String unitText = AmountFormatter.unitSuffix(item.getXmje());

            SpannableString spannableString1 = new SpannableString(amountText);
            LinkSpan linkSpan1 = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The font and colour are applied each time the span updates its paint, after
                    // the parent class has set its own draw state.
                    super.updateDrawState(ds);
                    Typeface typeface = FontLoader.loadDinFont(mContext);
                    ds.setTypeface(typeface);
                    ds.setColor(mContext.getResources().getColor(R.color.color_78));
                }
            };
            // The span covers the whole formatted number, from 0 to its length, and
            // EXCLUSIVE_EXCLUSIVE keeps it from growing over the unit text appended after it.
            spannableString1.setSpan(linkSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_pi_item_project_amount.setText(spannableString1);
            tv_pi_item_project_amount.append(unitText);
        } else {
            tv_pi_item_project_amount.setText("0");
            tv_pi_item_project_amount.append("元");
        }

        //账户余额
        if (!ObjectUtils.isEmpty(item.getZhye())) {
            String amountText = AmountFormatter.formatWithUnit(item.getZhye());
            String unitText = AmountFormatter.unitSuffix(item.getZhye());

            SpannableString spannableString1 = new SpannableString(amountText);
            LinkSpan linkSpan1 = new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    Typeface typeface = FontLoader.loadDinFont(mContext);
                    ds.setTypeface(typeface);
                    ds.setColor(mContext.getResources().getColor(R.color.color_78));
                }
            };
            spannableString1.setSpan(linkSpan1, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_pi_item_account_balance.setText(spannableString1);
            tv_pi_item_account_balance.append(unitText);
        } else {
            tv_pi_item_account_balance.setText("0");
            tv_pi_item_account_balance.append("元");
        }

        //项目期限
        if (!ObjectUtils.isEmpty(item.getXmqx())) {
            tv_pi_item_project_duration.setText(item.getXmqx());
        } else {
            tv_pi_item_project_duration.setText("");
        }

        //负责人
        if (!ObjectUtils.isEmpty(item.getFzr_name())) {
            // The phone is appended straight after the name with no separator, and appears only
            // when a name is present.
            tv_pi_item_person_in_charge.setText("" + item.getFzr_name());
            if (!ObjectUtils.isEmpty(item.getFzrdh())) {
                tv_pi_item_person_in_charge.append(item.getFzrdh());
            }
        } else {
            tv_pi_item_person_in_charge.setText("");
        }

        //项目地址
        if (!ObjectUtils.isEmpty(item.getXmdz())) {
            tv_pi_item_project_address.setText(item.getXmdz());
        } else {
            tv_pi_item_project_address.setText("");
        }

        //施工单位
        if (!ObjectUtils.isEmpty(item.getSgdw_name())) {
            tv_construction_sgdw.setText(item.getSgdw_name());
        } else {
            tv_construction_sgdw.setText("");
        }
    }
}
