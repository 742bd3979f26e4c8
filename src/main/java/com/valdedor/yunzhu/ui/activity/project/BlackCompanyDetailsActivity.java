/*
 * Shows one blacklisted company. load reads the companyId extra, sets the title and starts a
 * single detail request, whose reply arrives in load(LoadResult). That callback takes the first
 * element of the returned data list and copies eight string fields into eight text views, each
 * only when it is non-empty. A failed request, a null model or an empty list changes nothing on
 * screen, so the views keep whatever the layout gives them.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.EmptyUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.project.BlackCompanyDetailsModel;

import java.util.HashMap;
import java.util.List;

public class BlackCompanyDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_credit_code)
    TextView tvCreditCode;
    @BindView(R.id.tv_market_category)
    TextView tvMarketCategory;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_record_date)
    TextView tvRecordDate;
    @BindView(R.id.tv_blacklist_date)
    TextView tvBlacklistDate;
    @BindView(R.id.tv_remove_blacklist_date)
    TextView tvRemoveBlacklistDate;
    @BindView(R.id.tv_behavior_describe)
    TextView tvBehaviorDescribe;

    /**
     * String id that BlackCompanyActivity puts into the intent under companyId; it is null if that
     * extra is absent.
     */
    private String companyId;
    //请求的类型
    private final int requestType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_company_details;
    }

    @Override
    public void load() {
        // Must be read before loadDetail runs, because loadDetail sends it as the id parameter.
        companyId = getIntent().getStringExtra("companyId");
        baseTitleTv.setText("企业黑名单详情");
        loadDetail();
    }

    @OnClick({R.id.base_back_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            /**
             * 返回点击事件
             */
            case R.id.base_back_img:
                finish();
                break;
        }
    }


    //---------------------------网络请求开始-----------------------------------
    private void loadDetail() {
        HashMap params = new HashMap();
        params.put("id", companyId + "");
        HttpManager.request(requestType, "https://cloud.example/api/sub/blacklist/detail", BlackCompanyDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Runs for success and failure alike, before the result is examined.
        dismissLoading();
        // Compared with requestType, the value passed as the first argument to HttpManager.request
        // in loadDetail; any other key matches no case and has no effect.
        int flag = (int) result.key;
        if (result.success) {
            //成功
            switch (flag) {
                case requestType:
                    //黑名单详情
                    BlackCompanyDetailsModel companyDetailsModel = (BlackCompanyDetailsModel) result.data;
                    if (!EmptyUtils.isEmpty(companyDetailsModel)) {
                        List<BlackCompanyDetailsModel.DataBean> dataBeanList = companyDetailsModel.getData();
                        if (!EmptyUtils.isEmpty(dataBeanList) && dataBeanList.size() > 0) {
                            //不为空
                            BlackCompanyDetailsModel.DataBean dataBean = dataBeanList.get(0);
                            if (!EmptyUtils.isEmpty(dataBean)) {
                                String name = dataBean.getName();
                                // Each field is written only when it is non-empty, so a missing
                                // value leaves that view's existing text instead of blanking it.
                                if (!EmptyUtils.isEmpty(name)) {
                                    tvCompanyName.setText(name);
                                }

                                String corp_code = dataBean.getCorp_code();
                                if (!EmptyUtils.isEmpty(corp_code)) {
                                    tvCreditCode.setText(corp_code);
                                }

                                String market_type = dataBean.getMarket_type();
                                if (!EmptyUtils.isEmpty(market_type)) {
                                    tvMarketCategory.setText(market_type);
                                }

                                String cognizance_department = dataBean.getCognizance_department();
                                if (!EmptyUtils.isEmpty(cognizance_department)) {
                                    tvDepartment.setText(cognizance_department);
                                }
                                // Dates are shown exactly as received, with no parsing or
                                // formatting.
                                String create_date = dataBean.getCreate_date();
                                if (!EmptyUtils.isEmpty(create_date)) {
                                    tvRecordDate.setText(create_date);
                                }

                                String blacklist_bdate = dataBean.getBlacklist_bdate();
                                if (!EmptyUtils.isEmpty(blacklist_bdate)) {
                                    tvBlacklistDate.setText(blacklist_bdate);
                                }

                                String blacklist_edate = dataBean.getBlacklist_edate();
                                if (!EmptyUtils.isEmpty(blacklist_edate)) {
                                    tvRemoveBlacklistDate.setText(blacklist_edate);
                                }

                                String dishonesty_description = dataBean.getDishonesty_description();
                                if (!EmptyUtils.isEmpty(dishonesty_description)) {
                                    tvBehaviorDescribe.setText(dishonesty_description);
                                }
                            }

                        }
                    }
                    break;
            }

        }
    }
}
