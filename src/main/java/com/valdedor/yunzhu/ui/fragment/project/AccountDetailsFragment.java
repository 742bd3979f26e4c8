/*
 * Shows one project's account. It reads the project id and name from the fragment arguments and
 * POSTs the id under request key 1. Because the fragment is its own DataLoader, the reply comes
 * back through load(). The first DataBean of that reply fills the account, balance and bank labels
 * and supplies the RecyclerView rows. Tapping a row opens SpecialAccountDetailsActivity with that
 * row's bean, so clicks only have something to open once load() has filled the list.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.AccountDetailsAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.account.AccountDetailsModel;
import com.valdedor.yunzhu.ui.activity.account.SpecialAccountDetailsActivity;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.HashMap;
import java.util.Map;

public class AccountDetailsFragment extends BaseFragment implements DataLoader {
    @BindView(R.id.rv_account_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_deposit_bank)
    TextView tv_deposit_bank;
    @BindView(R.id.tv_ad_account)
    TextView tv_ad_account;
    @BindView(R.id.tv_ad_balance)
    TextView tv_ad_balance;
    private AccountDetailsAdapter detailsAdapter;
    /**
     * Sent as the "xiangmu_id" parameter, and 0 when the arguments carry no "project_id".
     */
    private int project_id;
    private String projectName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_details;
    }

    @Override
    public void initView() {
        super.initView();
        // The fragment must be created with an arguments Bundle. Missing keys fall back to 0 and
        // an empty name, and an empty name leaves the layout's own title text.
        Bundle bundle = getArguments();
        project_id = bundle.getInt("project_id", 0);
        projectName = bundle.getString("projectName", "");
        if (!ObjectUtils.isEmpty(projectName)) {
            tv_project_name.setText(projectName);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no rows, which arrive only through setNewData in load().
        detailsAdapter = new AccountDetailsAdapter(null);
        mRecyclerView.setAdapter(detailsAdapter);
        loadAccountDetails();
        setAdapterClickListener();
    }

    private void loadAccountDetails() {
        final  Map<String,String> params=new HashMap<>();
        // The int id becomes a string by concatenation, so project 12 is sent as "12".
        params.put("xiangmu_id", project_id + "");
        // Key 1 is what load() switches on to treat this reply as an AccountDetailsModel.
        HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://api.example/api/zhdetails", AccountDetailsModel.class)
                .putParams(params)
                .execute(this);
    }

    private void setAdapterClickListener() {
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the cast holds only while
                // that list holds the DetailsBean rows set in load().
                AccountDetailsModel.DataBean.DetailsBean detailsBean = (AccountDetailsModel.DataBean.DetailsBean) adapter.getData().get(position);
                bundle.putSerializable("account_date", detailsBean);
                // The bean travels in a nested Bundle, under "account_date" inside the bundle and
                // under "account_bun" as the extra, so the receiving activity must read both keys.
                ActivityLauncher.startActivityWithExtra(activity, SpecialAccountDetailsActivity.class, "account_bun", bundle);
            }
        });
    }

    @Override
    public void load(LoadResult result) {
        // Only results with success set are handled. Every other result is dropped.
        if (!result.success) return;
        switch ((int) result.key) {
            case 1:
                AccountDetailsModel detailsModel = (AccountDetailsModel) result.data;
                // Only the first DataBean is used, and an empty data list leaves both the rows and
                // the labels unchanged.
                if (detailsModel != null && !detailsModel.getData().isEmpty()) {
                    AccountDetailsModel.DataBean dataBean = detailsModel.getData().get(0);
                    if (dataBean != null) {
                        detailsAdapter.setNewData(dataBean.getDetails());
                        bindAccount(dataBean);
                    }
                }
                break;
        }
    }

    private void bindAccount(AccountDetailsModel.DataBean datum) {
        // Each label is written only for a non-empty value, so a missing field keeps the text it
        // already had.
        if (!ObjectUtils.isEmpty(datum.getZhzh())) {
            tv_ad_account.setText(datum.getZhzh());
        }
        if (!ObjectUtils.isEmpty(datum.getZhye())) {
            // The balance is formatted by AmountFormatter and prefixed with the yuan sign, and the
            // DIN font is applied only when a balance is shown.
            tv_ad_balance.setText("¥" + AmountFormatter.formatMoney(datum.getZhye()));
            tv_ad_balance.setTypeface(FontLoader.loadDinFont(getContext()));
        }
        String khx_name = datum.getKhx_name();
        if (!ObjectUtils.isEmpty(khx_name)) {
            tv_deposit_bank.setText(khx_name);
        }
    }
}
