/*
 * Binds one worker's wage-message entry to item_account_member_wage_msg: convert writes the name,
 * attendance days, days actually worked, paid wage, daily wage and masked phone number. The
 * msgType fixed at construction then picks which blocks of the row are visible. Wage amounts are
 * split into a formatted number plus a unit suffix and drawn in the DIN font loaded through the
 * stored context.
 */
package com.valdedor.yunzhu.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.mine.AccountMemberWageMsgModel;
import com.valdedor.yunzhu.utils.FontLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountMemberWageMsgAdapter extends BaseQuickAdapter<AccountMemberWageMsgModel.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Set once by the constructor. The value 501 shows only the phone block, and 502 or 503 show
     * the man-hour and day-wage blocks. Any other value matches no case, so visibility stays as
     * the layout or an earlier bind left it.
     */
    private int msgType=0;

    public AccountMemberWageMsgAdapter(Context context, List<AccountMemberWageMsgModel.DataBean> data, int msgType) {
        super(R.layout.item_account_member_wage_msg, data);
        this.mContext=context;
        this.msgType=msgType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountMemberWageMsgModel.DataBean item) {
        helper.getLayoutPosition();

        TextView tvName=helper.getView(R.id.tv_name);
        TextView tvAttendanceDay=helper.getView(R.id.tv_attendance_day);
        LinearLayout llManHour=helper.getView(R.id.ll_man_hour);
        // Because of how the ids are wired, tvRealHair is the tv_man_hour view and receives
        // fact_worked_days. tvDayWage is the tv_real_hair view and receives sfgz.
        TextView tvRealHair=helper.getView(R.id.tv_man_hour);
        TextView tvDayWage=helper.getView(R.id.tv_real_hair);
        LinearLayout llDayWage = helper.getView(R.id.ll_day_wage);
        TextView tvDayWages=helper.getView(R.id.tv_day_wage);
        LinearLayout llPhone=helper.getView(R.id.ll_phone);
        TextView tvPhoneNum=helper.getView(R.id.tv_phone_num);

        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)){
            tvName.setText(name);
        }
        //出勤天数
        String worked_days = item.getWorked_days();
        if (!ObjectUtils.isEmpty(worked_days)){
            tvAttendanceDay.setText(worked_days+"天");
        }else {
            tvAttendanceDay.setText("");
        }
        //实干天数
        String fact_worked_days = item.getFact_worked_days();
        if (!ObjectUtils.isEmpty(fact_worked_days)){
            tvRealHair.setText(fact_worked_days+"天");
        }else {
            tvRealHair.setText("");
        }
        //已发放工资
        String sfgz = item.getSfgz();
        if (!ObjectUtils.isEmpty(sfgz)){
            // The number from formatWithUnit and the suffix from unitSuffixWithYuan are both taken
            // from the same raw sfgz string, so they describe one value. An empty value shows the
            // literal "0元" and leaves the typeface as it was.
            tvDayWage.setText(AmountFormatter.formatWithUnit(sfgz)+AmountFormatter.unitSuffixWithYuan(sfgz));
            tvDayWage.setTypeface(FontLoader.loadDinFont(mContext));
        }else {
            tvDayWage.setText("0元");
        }
        //日工资
        String unit_price = item.getUnit_price();
        if (!ObjectUtils.isEmpty(unit_price)){
            tvDayWages.setText(AmountFormatter.formatWithUnit(unit_price)+AmountFormatter.unitSuffixWithYuan(unit_price));
            tvDayWages.setTypeface(FontLoader.loadDinFont(mContext));
        }else {
            tvDayWages.setText("0元");
        }
        //电话号
        String cellPhone = item.getCellPhone();
        if (!ObjectUtils.isEmpty(cellPhone)){
            // An empty phone clears the previous text.
            tvPhoneNum.setText(AmountFormatter.maskPhone(cellPhone));
        }else {
            tvPhoneNum.setText("");
        }
        // This switch only changes visibility. The text set above is written for every msgType,
        // even into blocks that end up hidden.
        switch (msgType) {
            case 501:
                llManHour.setVisibility(View.GONE);
                llDayWage.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                break;
            case 502:
            case 503:
                llManHour.setVisibility(View.VISIBLE);
                llDayWage.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
        }
        // The ll_phone tap is registered on every bind. With 502 or 503 that block is GONE, and
        // Android does not deliver taps to a gone view.
        helper.addOnClickListener(R.id.ll_phone);
    }
}
