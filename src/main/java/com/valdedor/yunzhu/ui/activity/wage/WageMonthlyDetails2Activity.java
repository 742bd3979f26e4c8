/*
 * Shows one monthly wage report: header text, three formatted amounts, a list of teams and an
 * optional remark footer. load() takes the report id from the wageMonthId extra, prepares the team
 * adapter and a footer view, and requests the details through loadDetails(). The response arrives
 * in load(LoadResult), which uses only the first entry of the returned data list. It fills each
 * header view whose value is non-empty and replaces the team list. Tapping a team opens
 * TeamWageDetailsActivity with that team's id, and the empty view's retry repeats loadDetails()
 * for the same report.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamsWageMonthlyDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamsWageMonthlyModel;
import com.valdedor.yunzhu.model.money.WageMonthlyDetailsModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  工资月报明细
 */
public class WageMonthlyDetails2Activity extends BaseActivity implements DataLoader {
  /**
   * These package-private fields are assigned by WageMonthlyDetails2Activity_ViewBinding, so their
   * names and types must match what it writes.
   */
  @BindView(R.id.base_back_img)
  ImageView baseBackImg;
  @BindView(R.id.base_title_tv)
  TextView baseTitleTv;
  @BindView(R.id.tv_project_name)
  TextView tvProjectName;
  @BindView(R.id.tv_order_num)
  TextView tvOrderNum;
  @BindView(R.id.tv_stockDater)
  TextView tvStockDater;
  @BindView(R.id.tv_people_num)
  TextView tvPeopleNum;
  @BindView(R.id.tv_wage_status)
  TextView tvWageStatus;
  @BindView(R.id.tv_should_send_num)
  TextView tvShouldSendNum;
  @BindView(R.id.tv_real_hair)
  TextView tvRealHair;
  @BindView(R.id.tv_unpaid_amount)
  TextView tvUnpaidAmount;
  @BindView(R.id.rv_team)
  RecyclerView rvTeam;

  private TeamsWageMonthlyDetailsAdapter teamAdapter;
  //请求数据需要的参数
  private int wageMonthId;

  //初始状态
  private final int initialState = 1;
  /**
   * This is inflated once in load() without a parent, and load(LoadResult) attaches it as the
   * adapter footer the first time a remark is present.
   */
  private View footerView;
  private TextView remarkTv;
  //数据队列
  private List<TeamsWageMonthlyModel> teamList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_wage_monthly_details2;
  }

  @Override
  public void load() {
    StatusBarUtils.setStatusBar(this);
    baseTitleTv.setText("工资月报详情");
    footerView = getLayoutInflater().inflate(R.layout.footer_remark, null);
    remarkTv = footerView.findViewById(R.id.tv_remark_content);

    // When the extra is missing, the id is -1 and is still sent as gzb_id "-1".
    wageMonthId = getIntent().getIntExtra("wageMonthId", -1);

    rvTeam.setLayoutManager(new LinearLayoutManager(activity));
    teamAdapter = new TeamsWageMonthlyDetailsAdapter(activity, null);
    rvTeam.setAdapter(teamAdapter);
    loadDetails();
    //点击事件
    setListeners();

  }

  /***
   * 点击事件
   */
  @OnClick({R.id.base_back_img})
  public void onViewClicked() {
    finish();
  }

  /**
   * Besides the item click, this sets the empty view (type 0 when connected, 1 when not) and a
   * retry that repeats loadDetails() with the same wageMonthId.
   */
  private void setListeners() {
    if (NetworkUtils.isConnected()) {
      View emptyView = loadingHelper.createEmptyView(activity, 0);
      teamAdapter.setEmptyView(emptyView);
    } else {
      View emptyView = loadingHelper.createEmptyView(activity, 1);
      teamAdapter.setEmptyView(emptyView);
    }
    loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
      @Override
      public void onEmptyViewClick(View view) {
        loadDetails();
      }
    });

    teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is teamList after the last response.
        int teamId = teamAdapter.getData().get(position).getId();
        Intent intent = new Intent();
        intent.setClass(activity, TeamWageDetailsActivity.class);
        intent.putExtra("teamId", teamId);
        startActivity(intent);
      }
    });
  }

  private void loadDetails() {
    showLoading();
    Map<String, String> params = new HashMap<>();
    // The id goes out as the gzb_id parameter. The response is parsed into WageMonthlyDetailsModel
    // and handled by load(LoadResult) under key 1.
    params.put("gzb_id", "" + wageMonthId);
    RequestBuilder requestBuilder = HttpManager.request(1,
        "https://wages.example/api/salary/report/details", WageMonthlyDetailsModel.class)
        .isBindToLifecycle(false)
        .putParams(params);
    requestBuilder.execute(this);
  }

  @Override
  public void load(LoadResult result) {
    dismissLoading();
    // Here a result without success leaves the screen unchanged, with no empty view replaced.
    if (!result.success) {
      return;
    }
    // initialState is 1, the same key passed to HttpManager.request in loadDetails(), so only that
    // request's results are processed.
    if ((int) result.key == initialState) {
      WageMonthlyDetailsModel wageMonthlyDetails = (WageMonthlyDetailsModel) result.data;
      if (!ObjectUtils.isEmpty(wageMonthlyDetails)) {
        List<WageMonthlyDetailsModel.DataBean> monthlyDetailsList = wageMonthlyDetails.getData();
        // An empty data list returns early, leaving the previous header values and teams on
        // screen.
        if (ObjectUtils.isEmpty(monthlyDetailsList)) {
          return;
        }
        // Only the first entry is displayed, and any further entries in the list are ignored.
        WageMonthlyDetailsModel.DataBean wageMonthlyDetails2 = monthlyDetailsList.get(0);
        if (!ObjectUtils.isEmpty(wageMonthlyDetails2)) {
          String bz = wageMonthlyDetails2.getBz();
          String projectName = wageMonthlyDetails2.getName();
          String sendNum = wageMonthlyDetails2.getFfrs();
          String stockDate = wageMonthlyDetails2.getJsqj();
          String orderNum = wageMonthlyDetails2.getSeq_no();
          String unpaidAmount = wageMonthlyDetails2.getLjwf();
          String shouldSendNum = wageMonthlyDetails2.getYfgz();
          String realHair = wageMonthlyDetails2.getSfgz();
          // Each header view is updated only when its value is non-empty, so a blank field keeps
          // whatever text the view already showed.
          if (!ObjectUtils.isEmpty(projectName)) {
            tvProjectName.setText(projectName);
          }
          if (!ObjectUtils.isEmpty(orderNum)) {
            tvOrderNum.setText(orderNum);
          }
          if (!ObjectUtils.isEmpty(stockDate)) {
            tvStockDater.setText(stockDate);
          }
          if (!ObjectUtils.isEmpty(sendNum)) {
            tvPeopleNum.setText(sendNum);
          }
          String wageStatus = wageMonthlyDetails2.getState_();
          if (!ObjectUtils.isEmpty(wageStatus)) {
            tvWageStatus.setText(wageStatus);
          }
          if (!ObjectUtils.isEmpty(shouldSendNum)) {
            // The amount string is passed to AmountFormatter twice, once for the number and once
            // for the unit suffix. The two parts are joined and shown in the font from FontLoader,
            // and the same steps repeat for the paid and unpaid amounts.
            String num = AmountFormatter.formatWithUnit(shouldSendNum);
            String unit = AmountFormatter.unitSuffixWithYuan(shouldSendNum);
            tvShouldSendNum.setText(num + unit);
            tvShouldSendNum.setTypeface(FontLoader.loadDinFont(activity));
          }
          if (!ObjectUtils.isEmpty(realHair)) {
            String num = AmountFormatter.formatWithUnit(realHair);
            String unit = AmountFormatter.unitSuffixWithYuan(realHair);
            tvRealHair.setText(num + unit);
            tvRealHair.setTypeface(FontLoader.loadDinFont(activity));
          }
          if (!ObjectUtils.isEmpty(unpaidAmount)) {
            String num = AmountFormatter.formatWithUnit(unpaidAmount);
            String unit = AmountFormatter.unitSuffixWithYuan(unpaidAmount);
            tvUnpaidAmount.setText(num + unit);
            tvUnpaidAmount.setTypeface(FontLoader.loadDinFont(activity));
          }
          List<TeamsWageMonthlyModel> list = wageMonthlyDetails2.getGzb_teams();
          // The list is cleared even when the response has no teams, so setNewData then shows an
          // empty team list.
          teamList.clear();
          if (!ObjectUtils.isEmpty(list)) {
            teamList.addAll(list);
          }
          teamAdapter.setNewData(teamList);
          if (!ObjectUtils.isEmpty(bz)) {
            // getParent() is null only until the footer is first added, which keeps reloads from
            // adding the same view twice. A later response without a remark leaves the footer
            // showing its previous text.
            if (footerView.getParent() == null) {
              teamAdapter.addFooterView(footerView);
            }
            remarkTv.setText(bz);
          }
        }
      }
    }
  }
}
