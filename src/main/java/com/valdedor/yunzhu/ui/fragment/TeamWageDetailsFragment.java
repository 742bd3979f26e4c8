/*
 * Shows one team's wage details for one month. initView reads yearMonth and teamId from the
 * arguments and sets up the list, the empty view and pull-to-refresh. A pull-to-refresh sends a
 * request with the team id plus the year and month split out of yearMonth, and the reply comes
 * back through load under requestTypeTeamWage. The refresh gesture is enabled only while the
 * AppBarLayout is fully expanded.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamWageAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.money.TeamWageDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班组工资详情
 */
public class TeamWageDetailsFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;//刷新
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;//班组名称
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;//项目名称
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;//人数
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;//应发总金额
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;//实发总金额
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;//未发总额
    @BindView(R.id.rv_team_wage)
    RecyclerView rvTeamWage;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    private int page = 1;
    private int pageSize = 10;

    /**
     * yearMonth must contain "-", because loadTeamWageData splits it at the first one.
     */
    private String yearMonth;//月份
    private String teamId;//班组ID

    private final int requestTypeTeamWage = 1;
    private List<WorkerWageListModel> workerWageList = new ArrayList<>();

    private TeamWageAdapter teamWageAdapter;

    //--------------------------------------------------------
    //--------------- 初始化 --------------------------------
    //--------------------------------------------------------

    @Override
    public void initView() {
        super.initView();
        // A null arguments Bundle makes the next line throw NullPointerException; a missing key
        // leaves the field null.
        Bundle bundle = getArguments();
        yearMonth = bundle.getString("yearMonth");
        teamId = bundle.getString("teamId");
        //刷新control
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        rvTeamWage.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with null data.
        teamWageAdapter = new TeamWageAdapter(activity, null);
        rvTeamWage.setAdapter(teamWageAdapter);

        // The empty-view style follows connectivity at setup time: 0 online, 1 offline.
        if (NetworkUtils.isConnected()) {//判断网络
            View inflate = loadingHelper.createEmptyView(activity, 0);
            teamWageAdapter.setEmptyView(inflate);
        } else {
            View inflate = loadingHelper.createEmptyView(activity, 1);
            teamWageAdapter.setEmptyView(inflate);
        }
        /*
         * mSwipeRefreshLayout.setEnabled(true)所在的视图，如果设置的是子View.setEnabled(true) 无论AppBarLayout 是否展开，滚动到顶部滑下都可以刷新
         * 如果设置的是 AppBarLayout 设置下面两个属性，当AppBarLayout 展开才可刷新，当AppBarLayout 折叠就隐藏刷新动画
         * */
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, so
        // refresh works only with the bar fully open; at an offset of -1 it is already off.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    //当AppBarLayout处于展开状态
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    //当AppBarLayout处于折叠状态
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    //--------------------------------------------------------     网络请求    --------------------------------------------------------

    private void loadTeamWageData() {//工人的工资信息
        // The year is the text before the first "-" and the month the text after it, so "A-B"
        // gives "A" and "B". Without a "-", indexOf returns -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String year = yearMonth.substring(0, yearMonth.indexOf("-"));//取出年份
        String month = yearMonth.substring(yearMonth.indexOf("-") + 1);//取出月份
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null teamId into the text "null" rather than leaving the
        // parameter out.
        map.put("teamId", teamId + "");
        map.put("yearNum", year + "");
        map.put("monthNum", month + "");
        // This request passes false to isBindToLifecycle, while the wage-case request in
        // SpecialAccountAnalysisFragment passes true.
        HttpManager.request(requestTypeTeamWage, "https://cloud.example/api/salary/apply/worker", TeamWageDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(TeamWageDetailsFragment.this);
    }

    //--------------------------------------------------------     数据刷新    --------------------------------------------------------

    /**
     * 数据加载监听
     */
    @Override
    public void load(LoadResult result) {
        // Results with success false are dropped without any change to the view.
        if (!result.success) {//判断网络
            return;
        }
        int requestType = (int) result.key;
        switch (requestType) {
            case requestTypeTeamWage://根据班组Id/月份 获取班组信息
                TeamWageDetailsModel model = (TeamWageDetailsModel) result.data;
                if (ObjectUtils.isEmpty(model)) break;
                break;
        }
    }


    //--------------------------------------------------------     刷新 & 加载更多    --------------------------------------------------------
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The spinner is hidden as soon as the gesture fires; load never touches it, so this
            // is the only place it stops.
            mSwipeRefreshLayout.setRefreshing(false);
            page = 1;
            loadTeamWageData();
        }
    };
    /**
     * 设置加载更多
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {

        @Override
        public void onLoadMoreRequested() {
            loadTeamWageData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_wage_details;
    }
}
