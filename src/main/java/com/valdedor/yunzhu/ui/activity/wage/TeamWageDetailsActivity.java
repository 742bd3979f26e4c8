/*
 * Shows one team's wage summary and the wage list of its workers, read-only. load() reads the team
 * id from the launching intent, attaches an adapter that starts with no data, and calls setData().
 * setData() picks an empty view based on connectivity, sets a retry handler, and starts the first
 * request. The response comes back through load(LoadResult), which fills the header fields from
 * the first record and replaces the adapter's rows with that record's worker list.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamWageAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamWageDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamWageDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_unpaid_amount)
    TextView tvUnpaidAmount;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.rv_team_wage)
    RecyclerView rvTeamWage;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    /**
     * Comes from the intent extra "teamId" and is -1 when the extra is absent; it is sent
     * unchanged as "gzb_team_id" on every request.
     */
    private int teamId;

    //当前页
    private final int firstPage = 1;
    /**
     * Reset to firstPage by the empty-view retry handler before it reloads; the request itself
     * sends no page parameter.
     */
    private int pageNum = firstPage;
    //分页的大小
    private int pageSize = 10;

    /**
     * Shared row list: cleared and refilled on each successful response, then handed to the
     * adapter through replaceData.
     */
    private List<WorkerWageListModel> workerWageList = new ArrayList<>();

    private TeamWageAdapter wageAdapter;

    @Override
    public void load() {
        StatusBarUtils.setTranslucent(this);
        baseTitleTv.setText("班组工资详情");

        teamId = this.getIntent().getIntExtra("teamId",-1);

        rvTeamWage.setLayoutManager(new LinearLayoutManager(activity));
        wageAdapter = new TeamWageAdapter(activity,null);
        rvTeamWage.setAdapter(wageAdapter);
        setData();
    }



    /**
     * Decided once per call: a connected device gets empty view 0 and an offline one gets view 1,
     * so the choice reflects connectivity at the moment the screen opened.
     */
    private void setData() {
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            wageAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            wageAdapter.setEmptyView(emptyView);
        }

        // Tapping the empty view resets paging to the first page and repeats the same team
        // request.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadWageDetails();
            }
        });

        loadWageDetails();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage_details;
    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取班组的工资详情
     */
    private void loadWageDetails() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("gzb_team_id", teamId + "");

        // The request key 0x0001 equals 1, which is the only case handled in load(LoadResult); a
        // different key here would make every response be ignored.
        HttpManager.request(0x0001, "https://api.example/api/salary/apply/worker", TeamWageDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * Callback for the request; on failure, and for any key other than 1, the screen keeps
     * whatever it already showed.
     */
    @Override
    public void load(LoadResult result) {
        // The loading indicator is dismissed before the success check, so it closes on failed
        // responses as well.
        dismissLoading();

        if (!result.success) {
            return;
        }

        switch ((int) result.key) {
            case 1:
                TeamWageDetailsModel teamMoneyModel = (TeamWageDetailsModel) result.data;
                if (!ObjectUtils.isEmpty(teamMoneyModel)) {
                    List<TeamWageDetailsModel.DataBean> data = teamMoneyModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {

                        // Only the first record of the returned list is shown; any further records
                        // are ignored.
                        TeamWageDetailsModel.DataBean dataBean = data.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            String teamName = dataBean.getTeam_name();
                            String jsqj = dataBean.getJsqj();
                            String ffrs = dataBean.getFfrs();
                            String yfgz = dataBean.getYfgz();
                            String sfgz = dataBean.getSfgz();
                            String ljwf = dataBean.getLjwf();

                            // Text fields are only overwritten when the server value is non-empty,
                            // so a missing value leaves the layout's existing text in place.
                            if (!ObjectUtils.isEmpty(teamName)) {
                                tvTeamName.setText(teamName);
                            }

                            if (!ObjectUtils.isEmpty(jsqj)) {
                                tvEndTime.setText(jsqj + "");
                            }

                            // Unlike the other fields, the head count always gets a value: an
                            // empty "ffrs" shows "0人".
                            if (!ObjectUtils.isEmpty(ffrs)) {
                                tvPeopleNum.setText(ffrs + "人");
                            } else {
                                tvPeopleNum.setText("0人");
                            }


                            String stateStr = dataBean.getState_();
                            if (!ObjectUtils.isEmpty(stateStr)) {
                                tvStatus.setText(stateStr);
                            }


                            // Each amount is shown as the formatted number followed by its
                            // unit-and-yuan suffix, both computed from the same raw string, and is
                            // drawn in the DIN typeface; the three amount blocks differ only in
                            // field and view.
                            if (!ObjectUtils.isEmpty(yfgz)){
                                String number = AmountFormatter.formatWithUnit(yfgz);
                                String suffixWithYuan = AmountFormatter.unitSuffixWithYuan(yfgz);
                                tvShouldSendNum.setText(number + suffixWithYuan);
                                tvShouldSendNum.setTypeface(FontLoader.loadDinFont(activity));
                            }


                            if (!ObjectUtils.isEmpty(sfgz)){
                                String number = AmountFormatter.formatWithUnit(sfgz);
                                String suffixWithYuan = AmountFormatter.unitSuffixWithYuan(sfgz);
                                tvRealHair.setText(number + suffixWithYuan);
                                tvRealHair.setTypeface(FontLoader.loadDinFont(activity));
                            }

                            if (!ObjectUtils.isEmpty(ljwf)){
                                String number = AmountFormatter.formatWithUnit(ljwf);
                                String suffixWithYuan = AmountFormatter.unitSuffixWithYuan(ljwf);
                                tvUnpaidAmount.setText(number + suffixWithYuan);
                                tvUnpaidAmount.setTypeface(FontLoader.loadDinFont(activity));
                            }


                            //班组的工人们详情
                            List<WorkerWageListModel> gzb_worker_ids = dataBean.getGzb_worker_ids();

                            // Clearing before addAll means a retry replaces the rows instead of
                            // adding to them; an empty worker list leaves the table empty, so the
                            // adapter's empty view shows.
                            workerWageList.clear();

                            if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                workerWageList.addAll(gzb_worker_ids);
                            }

                            wageAdapter.replaceData(workerWageList);
                        }
                    }
                }

                break;
        }
    }
}
