/*
 * Shows one special-account transaction: its amount, time, serial number, balance and remarks.
 * load() takes the entry from the "account_bun" bundle when one was passed in. Otherwise it reads
 * "id" from the same bundle and posts a details request. The first item of that response fills the
 * same fields through showDetails.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.SpecialAccountDetails;
import com.valdedor.yunzhu.model.account.AccountDetailsModel;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @describe 专户支出、收入详情
 **/

public class SpecialAccountDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.tv_aad_transaction_amount)
    TextView tv_aad_transaction_amount;  //交易金额
    @BindView(R.id.tv_aad_transaction_time)
    TextView tv_aad_transaction_time;  //交易时间
    @BindView(R.id.tv_aad_serial_number)
    TextView tv_aad_serial_number;  //流水号
    @BindView(R.id.tv_aad_this_balance)
    TextView tv_aad_this_balance;   //本次余额
    @BindView(R.id.tv_aad_remarks)
    TextView tv_aad_remarks;   //备注

    private String id;
    /**
     * Filled either from the intent bundle or from the first item of the server response;
     * showDetails reads only this field.
     */
    private AccountDetailsModel.DataBean.DetailsBean details;
    private TitleBarHelper titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_details;
    }


    @Override
    public void load() {
        // The activity must be started with an "account_bun" bundle, because both the passed entry
        // and the fallback id come from it.
        Bundle bundle = getIntent().getBundleExtra("account_bun");
        details = (AccountDetailsModel.DataBean.DetailsBean) bundle.getSerializable("account_date");
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleText("专户明细");

        // Only a missing entry triggers a network request; a passed entry is shown straight away.
        if (ObjectUtils.isEmpty(details)) {
            id = bundle.getString("id");
            requestDetails();
        } else {
            // 显示详情
            showDetails();
        }
    }

    private void requestDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // Key 1 marks this request, and load(LoadResult) handles only that key.
        HttpManager
                .request(1, RequestOptions.HttpMethod.Post, "https://cloud.example/api/special_line/details", SpecialAccountDetails.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult data) {

        // A result with success false is ignored, so the screen keeps its empty fields.
        if (!data.success) {
            return;
        }
        switch ((int) data.key) {
            case 1:
                SpecialAccountDetails moneyDetails =(SpecialAccountDetails) data.data;

                // Only the first element of the response list is shown; any others are ignored.
                details = moneyDetails.getData().get(0);
                // 显示详情
                showDetails();
                break;
        }
    }

    public void showDetails() {
        if (!ObjectUtils.isEmpty(details)) {
            // The amount is shown only when both fse and mxlx_ are present. fse is parsed with new
            // BigDecimal, so it must be a plain decimal string.
            if (!ObjectUtils.isEmpty(details.getFse())) {
                tv_aad_transaction_amount.setTypeface(FontLoader.loadDinFont(activity));
                if (!ObjectUtils.isEmpty(details.getMxlx_())) {
                    // An entry whose type equals the literal compared here gets a leading "+" and
                    // the highlight color. Every other type shows the formatted amount as is, in
                    // the default text color.
                    if (details.getMxlx_().equals("入账")) {
                        tv_aad_transaction_amount.setText("+" + AmountFormatter.format2(new BigDecimal(details.getFse())));
                        tv_aad_transaction_amount.setTextColor(activity.getResources().getColor(R.color.color_FFB302));
                    } else {
                        tv_aad_transaction_amount.setText("" + AmountFormatter.format2(new BigDecimal(details.getFse())));
                        tv_aad_transaction_amount.setTextColor(activity.getResources().getColor(R.color.color_3));
                    }
                }
            }
            if (!ObjectUtils.isEmpty(details.getJysj())) {
                tv_aad_transaction_time.setText(details.getJysj());
            }

            if (!ObjectUtils.isEmpty(details.getLsh())) {
                tv_aad_serial_number.setText(details.getLsh());
            }

            // The balance view is hidden here whatever the data, so the text set below does not
            // appear. Each of the other fields keeps its layout text when its value is empty.
            tv_aad_this_balance.setVisibility(View.GONE);
            if (!ObjectUtils.isEmpty(details.getBcye())) {
                tv_aad_this_balance.setText("" + AmountFormatter.formatMoney(details.getBcye()));
            }

            if (!ObjectUtils.isEmpty(details.getBz())) {
                tv_aad_remarks.setText(details.getBz());
            }
        }
    }
}
