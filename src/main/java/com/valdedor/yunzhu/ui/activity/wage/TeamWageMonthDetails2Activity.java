/*
 * Shows one team's wage summary and per-worker wage list for a project. load reads the project
 * name and team id from the launching intent, installs an empty adapter on the RecyclerView, and
 * starts a request tagged with key 1. The response comes back through the DataLoader callback
 * load(LoadResult), which fills the header text views and replaces the adapter's rows. Only the
 * back button is clickable, and it closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamWageAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamWageDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamWageMonthDetails2Activity extends BaseActivity implements DataLoader {

  @BindView(R.id.base_back_img)
  ImageView baseBackImg;
  @BindView(R.id.base_title_tv)
  TextView baseTitleTv;
  @BindView(R.id.img_up_down)
  ImageView imgUpDown;
  @BindView(R.id.base_titlebar)
  LinearLayout baseTitlebar;
  @BindView(R.id.base_divider)
  View baseDivider;
  @BindView(R.id.tv_project_name)
  TextView tvProjectName;
  @BindView(R.id.tv_team_name)
  TextView tvTeamName;
  @BindView(R.id.tv_people_num)
  TextView tvPeopleNum;
  @BindView(R.id.tv_should_send_num)
  TextView tvShouldSendNum;
  @BindView(R.id.tv_real_hair)
  TextView tvRealHair;
  @BindView(R.id.tv_unpaid_amount)
  TextView tvUnpaidAmount;
  @BindView(R.id.rv_team_wage)
  RecyclerView rvTeamWage;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;

  private String projectName;
  private String teamId;
  private int selectedIndex = 0;

  private List<WorkProjectModel.DataBean> workProjects = new ArrayList<>();
  private TeamWageAdapter wageAdapter;
  private final int defaultType = 1;

  private List<WorkerWageListModel> workerWageList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_team_wage_monthly_details2;
  }

  @Override
  public void load() {
    StatusBarUtils.setTranslucent(this);
    baseDivider.setVisibility(View.VISIBLE);
    // Either extra may be absent. Concatenating with an empty string turns a null name into the
    // literal text "null" instead of throwing.
    projectName = getIntent().getStringExtra("projectName");
    teamId = getIntent().getStringExtra("teamId");
    baseTitleTv.setText(projectName + "");

    rvTeamWage.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter starts with no rows; its data arrives only in the result callback.
    wageAdapter = new TeamWageAdapter(activity, null);
    rvTeamWage.setAdapter(wageAdapter);
    // The empty-view variant is chosen once, from connectivity at startup: argument 0 when
    // connected, 1 when not. It is not re-evaluated when the request later finishes.
    if (NetworkUtils.isConnected()) {
      View emptyView = loadingHelper.createEmptyView(activity, 0);
      wageAdapter.setEmptyView(emptyView);
    } else {
      View emptyView = loadingHelper.createEmptyView(activity, 1);
      wageAdapter.setEmptyView(emptyView);
    }
    // Must run after the adapter is installed, because the callback writes into wageAdapter.
    loadWageDetails();
  }

  @OnClick({ R.id.base_back_img}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.base_back_img:
        finish();
        break;
    }
  }

  private void loadWageDetails() {
    Map<String, String> params = new HashMap<>();
    // Because of the concatenation, a null teamId is sent as the string "null".
    params.put("gzb_team_id", teamId + "");
    // Key 1 comes back in LoadResult.key and selects the matching case in load(LoadResult).
    HttpManager.request(1, "https://wage-service.example/api/salary/apply/worker", TeamWageDetailsModel.class)//
        .isBindToLifecycle(false).putParams(params)//
        .execute(this);
  }

  @Override
  public void load(LoadResult result) {
    // A failed request is ignored without notice, so the header and list stay as they were.
    if (!result.success) {
      return;
    }
    // key must be an Integer; unboxing a null key would throw.
    switch ((Integer) result.key) {
      case 1:
        TeamWageDetailsModel detail = (TeamWageDetailsModel) result.data;
        if (!ObjectUtils.isEmpty(detail)) {
          List<TeamWageDetailsModel.DataBean> detailData = detail.getData();
          // Only the first element of the data list is displayed. A null or empty list, or a null
          // first element, leaves the screen unchanged.
          TeamWageDetailsModel.DataBean dataBean = ObjectUtils.isEmpty(detailData) ? null : detailData.get(0);
          if (!ObjectUtils.isEmpty(dataBean)) {
            String teamName = dataBean.getTeam_name();
            String headNum = dataBean.getFfrs();
            String shouldSend = dataBean.getYfgz();
            String realHair = dataBean.getSfgz();
            String unpaid = dataBean.getLjwf();
            String jsqj = dataBean.getJsqj();

            //填充数据
            tvTeamName.setText(teamName + "");
            tvEndTime.setText(jsqj + "");
            tvPeopleNum.setText(headNum + "人");
            // Each amount is formatted only when it is non-empty; an empty amount keeps whatever
            // text the view already had. The shown text is the formatted number followed by the
            // unit suffix AmountFormatter derives from the same raw value. The DIN typeface is
            // applied only to fields that get filled.
            if (!ObjectUtils.isEmpty(shouldSend)) {
              String shouldSend1 = AmountFormatter.formatWithUnit(shouldSend);
              String yuan = AmountFormatter.unitSuffixWithYuan(shouldSend);
              tvShouldSendNum.setText(shouldSend1 + yuan);
              tvShouldSendNum.setTypeface(FontLoader.loadDinFont(activity));
            }
            if (!ObjectUtils.isEmpty(realHair)) {
              String realHair1 = AmountFormatter.formatWithUnit(realHair);
              String yuan = AmountFormatter.unitSuffixWithYuan(realHair);
              tvRealHair.setText(realHair1 + yuan);
              tvRealHair.setTypeface(FontLoader.loadDinFont(activity));
            }
            if (!ObjectUtils.isEmpty(unpaid)) {
              String unpaid1 = AmountFormatter.formatWithUnit(unpaid);
              String yuan = AmountFormatter.unitSuffixWithYuan(unpaid);
              tvUnpaidAmount.setText(unpaid1 + yuan);
              tvUnpaidAmount.setTypeface(FontLoader.loadDinFont(activity));
            }

            //班组下的人员列表
            List<WorkerWageListModel> gzb_worker_ids = dataBean.getGzb_worker_ids();
            // Clearing before refilling stops a repeated response from appending duplicate
            // workers. A null or empty worker list ends with zero rows, so the adapter falls back
            // to its empty view.
            workerWageList.clear();
            if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
              workerWageList.addAll(gzb_worker_ids);
            }
            wageAdapter.setNewData(workerWageList);
          }
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
