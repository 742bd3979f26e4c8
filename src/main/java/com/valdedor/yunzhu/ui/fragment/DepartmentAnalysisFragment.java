/*
 * Shows a summary report: headline amounts and counts from the first entry of the response, plus a
 * list built from that entry's lsdt rows. Two tabs, tvAll and tvConstruction, set filterState to 0
 * or 1. Each tab tap and initView call loadDepartmentData, which shows the loading indicator and
 * sends the request with key typeDefault. load hides the indicator and, on success, fills the
 * views. AmountFormatter splits each amount into a number and a unit label, while counts are
 * parsed as BigDecimal and formatted with format2.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.DepartmentAnalysisAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.DepartmentAnalysisModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepartmentAnalysisFragment extends BaseFragment implements DataLoader {


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_construction)
    TextView tvConstruction;
    @BindView(R.id.tv_special_balance)
    TextView tvSpecialBalance;
    @BindView(R.id.tv_project_all_num)
    TextView tvProjectAllNum;
    @BindView(R.id.tv_team_all_num)
    TextView tvTeamAllNum;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    @BindView(R.id.tv_ykzh_num)
    TextView tv_ykzh_num;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.tv_ffrs_num)
    TextView tv_ffrs_num;
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    @BindView(R.id.rv_department)
    RecyclerView rvDepartment;

    @BindView(R.id.tv_should_send_unit)
    TextView tvShouldSendUnit;
    @BindView(R.id.tv_real_hair_unit)
    TextView tvRealHairUnit;
    @BindView(R.id.tv_unpaid_amount_unit)
    TextView tvUnpaidAmountUnit;
    @BindView(R.id.tv_special_balance_unit)
    TextView tvSpecialBalanceUnit;

    /**
     * Reused for every response: cleared and refilled with the latest lsdt rows before it is
     * handed to the adapter.
     */
    private List<DepartmentAnalysisModel.DataBean.LsdtBean> lsdtList = new ArrayList<>();
    private DepartmentAnalysisAdapter departmentAdapter;

    private int analysisType;

    /**
     * Request key; load matches it as the literal 1, so the two must stay equal.
     */
    private final int typeDefault = 1;
    //类型    0：全部    1：施工中
    private int filterState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_department_analysis;
    }

    @Override
    public void initView() {
        super.initView();

        // Each time the view is built, the filter returns to 0, so the tvAll tab starts selected
        // and the else branch does not run here.
        filterState = 0;
        if (filterState == 0) {
            tvAll.setSelected(true);
            tvConstruction.setSelected(false);
        } else {
            tvAll.setSelected(false);
            tvConstruction.setSelected(true);
        }

        analysisType = getArguments().getInt("analysisType");

        rvDepartment.setLayoutManager(new LinearLayoutManager(activity));
        // Created empty; rows come only from setNewData in load.
        departmentAdapter = new DepartmentAnalysisAdapter(activity, null);
        rvDepartment.setAdapter(departmentAdapter);

        // The first request uses filterState 0, so it carries no state_code.
        loadDepartmentData();
    }


    /**
     * Both tabs set the selection before reloading, so the highlighted tab matches the filter the
     * request uses; tapping the tab already selected still reloads.
     */
    @OnClick({R.id.tv_all, R.id.tv_construction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                filterState = 0;
                tvAll.setSelected(true);
                tvConstruction.setSelected(false);
                loadDepartmentData();
                break;
            case R.id.tv_construction:
                filterState = 1;
                tvAll.setSelected(false);
                tvConstruction.setSelected(true);
                loadDepartmentData();
                break;
        }
    }

    private void loadDepartmentData() {
        // Paired with dismissLoading at the start of load.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Filter 1 adds state_code 3; filter 0 sends an empty parameter map.
        if (filterState == 1) {
            params.put("state_code", "3");
        }
        HttpManager.request(typeDefault, "https://api.example/api/report/bm", DepartmentAnalysisModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Dismissed before the success check, so the indicator also closes after a failure, which
        // leaves all views as they were.
        dismissLoading();
        if (!result.success) {
            return;
        }
        switch ((Integer) result.key) {
            case 1:
                DepartmentAnalysisModel model = (DepartmentAnalysisModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {

                    List<DepartmentAnalysisModel.DataBean> dataList = model.getData();

                    if (!ObjectUtils.isEmpty(dataList)) {

                        // Only the first entry is read; any further entries are ignored.
                        DepartmentAnalysisModel.DataBean firstData = dataList.get(0);
                        if (!ObjectUtils.isEmpty(firstData)) {

                            String zhyeStr = firstData.getZhye();
                            // Amounts go to AmountFormatter without the emptiness check the counts
                            // get; the number and its unit label go to separate views.
                            String balanceNum = AmountFormatter.formatWithUnit(zhyeStr);
                            String balanceUnit = AmountFormatter.unitSuffix(zhyeStr);
                            tvSpecialBalance.setText(balanceNum + "");
                            tvSpecialBalance.setTypeface(FontLoader.loadDinFont(activity));

                            tvSpecialBalanceUnit.setText(balanceUnit + "");
                            tvSpecialBalanceUnit.setTypeface(FontLoader.loadDinFont(activity));

                            String xmzs = firstData.getXmzs();
                            // Counts are set only when present, so an absent value leaves the
                            // previous text. Each must be numeric text, because new BigDecimal
                            // throws NumberFormatException otherwise.
                            if (!ObjectUtils.isEmpty(xmzs)) {
                                BigDecimal xmzsFormat = new BigDecimal(xmzs);
                                tvProjectAllNum.setText(AmountFormatter.format2(xmzsFormat) + "");
                                tvProjectAllNum.setTypeface(FontLoader.loadDinFont(activity));
                            }
                            String zcmg = firstData.getZcmg();
                            if (!ObjectUtils.isEmpty(zcmg)) {
                                BigDecimal zcmgFormat = new BigDecimal(zcmg);
                                tvTeamAllNum.setText(AmountFormatter.format2(zcmgFormat) + "");
                                tvTeamAllNum.setTypeface(FontLoader.loadDinFont(activity));
                            }
                            String zzmg = firstData.getZzmg();
                            if (!ObjectUtils.isEmpty(zzmg)) {
                                BigDecimal zzmgFormat = new BigDecimal(zzmg);
                                tvPeopleNum.setText(AmountFormatter.format2(zzmgFormat) + "");
                                tvPeopleNum.setTypeface(FontLoader.loadDinFont(activity));
                            }
                            String ykzh = firstData.getYkzh();
                            if (!ObjectUtils.isEmpty(ykzh)) {
                                BigDecimal ykzhFormat = new BigDecimal(ykzh);
                                tv_ykzh_num.setText(AmountFormatter.format2(ykzhFormat) + "");
                                tv_ykzh_num.setTypeface(FontLoader.loadDinFont(activity));
                            }
                            String ffrs = firstData.getFfrs();
                            if (!ObjectUtils.isEmpty(ffrs)) {
                                BigDecimal ffrsFormat = new BigDecimal(ffrs);
                                tv_ffrs_num.setText(AmountFormatter.format2(ffrsFormat) + "");
                                tv_ffrs_num.setTypeface(FontLoader.loadDinFont(activity));
                            }

                            // sfje, yfje and wfje fill tvRealHair, tvShouldSendNum and
                            // tvUnpaidAmount with the same number-and-unit split; here only the
                            // number views get the DIN typeface.
                            String sfjeStr = firstData.getSfje();
                            String realSendNum = AmountFormatter.formatWithUnit(sfjeStr);
                            String realSendUnit = AmountFormatter.unitSuffix(sfjeStr);
                            tvRealHair.setText(realSendNum + "");
                            tvRealHair.setTypeface(FontLoader.loadDinFont(activity));
                            tvRealHairUnit.setText(realSendUnit + "");

                            String yfjeStr = firstData.getYfje();
                            String shouldSendNum = AmountFormatter.formatWithUnit(yfjeStr);
                            String shouldSendUnit = AmountFormatter.unitSuffix(yfjeStr);
                            tvShouldSendNum.setText(shouldSendNum + "");
                            tvShouldSendNum.setTypeface(FontLoader.loadDinFont(activity));
                            tvShouldSendUnit.setText(shouldSendUnit + "");

                            String wfjeStr = firstData.getWfje();
                            String unpaidNum = AmountFormatter.formatWithUnit(wfjeStr);
                            String unpaidUnit = AmountFormatter.unitSuffix(wfjeStr);
                            tvUnpaidAmount.setText(unpaidNum + "");
                            tvUnpaidAmount.setTypeface(FontLoader.loadDinFont(activity));
                            tvUnpaidAmountUnit.setText(unpaidUnit + "");

                            List<DepartmentAnalysisModel.DataBean.LsdtBean> lsdt = firstData.getLsdt();
                            // Cleared before the refill so rows from an earlier filter do not
                            // remain; a missing lsdt leaves an empty list.
                            lsdtList.clear();
                            if (!ObjectUtils.isEmpty(lsdt)) {
                                lsdtList.addAll(lsdt);
                            }
                            departmentAdapter.setNewData(lsdtList);

                        }


                    }
                }

            default:
                break;
        }
    }
}
