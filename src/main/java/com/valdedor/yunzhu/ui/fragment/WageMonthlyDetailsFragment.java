/*
 * Shows one month's wage details. initView reads "yearMonth" and "wageMonthId" from the arguments
 * and gives the team RecyclerView an empty adapter. setData then adds a remark footer and installs
 * an item click that opens TeamWageDetailsActivity. load() accepts only successful results keyed
 * by defaultPage and casts their data to WageMonthlyDetailsModel.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamsWageMonthlyDetailsAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.money.WageMonthlyDetailsModel;
import com.valdedor.yunzhu.ui.activity.wage.TeamWageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class WageMonthlyDetailsFragment extends BaseFragment implements DataLoader{

    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;

    //日期
    private String yearMonth;
    //工资列表id
    private String wageMonthId;

    private TeamsWageMonthlyDetailsAdapter adapter;

    private List<WageMonthlyDetailsModel.DataBean> dataList = new ArrayList<>();
    /**
     * Result key that load() compares against; its value is 1.
     */
    private final int defaultPage = 1;

    @Override
    public void initView() {
        super.initView();
        // getArguments() must be non-null. Both values are read as strings, and a missing key
        // gives null.
        Bundle bundle = getArguments();
        yearMonth = bundle.getString("yearMonth");
        wageMonthId = bundle.getString("wageMonthId");

        rvTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data, so only the footer shows until rows are added.
        adapter = new TeamsWageMonthlyDetailsAdapter(activity,null );
        rvTeam.setAdapter(adapter);

        setData();
    }

    private void setData(){
        // The footer is inflated without a parent and then attached through addFooterView, so it
        // follows any rows.
        View remarkView = activity.getLayoutInflater().inflate(R.layout.footer_remark, null);
        TextView tvRemarkContent = remarkView.findViewById(R.id.tv_remark_content);
        adapter.addFooterView(remarkView);

        setItemClickListener();
    }

    private void setItemClickListener(){
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent carries no extras, so the opened screen receives no identifier for
                // the tapped team.
                Intent intent = new Intent();
                intent.setClass(activity, TeamWageDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void load(LoadResult result) {
        // Failed results are dropped without changing the views.
        if (!result.success) {
            return;
        }
        if ((int)result.key == defaultPage) {
            WageMonthlyDetailsModel mWageDeclareModel = (WageMonthlyDetailsModel) result.data;
            if(!ObjectUtils.isEmpty(mWageDeclareModel)){

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wage_monthly_details;
    }
}
