/*
 * Shows one team's wage audit details: team name, headcount, amounts due and paid, the audit stage
 * with a colored label, an optional remark footer and a worker list. load reads the teamId extra
 * and sets up the adapter. setData then prepares the empty view and inflates the remark footer
 * before calling loadWorkerDetails, so the footer views exist before any response arrives. The
 * response reaches load(LoadResult), which fills the header, the stage section and the worker list
 * from the first returned entry. Tapping the empty view repeats the same request.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.valdedor.yunzhu.adapter3.TeamWageAuditAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamWageDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamWageAuditDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_should_send)
    TextView tvShouldSend;
    @BindView(R.id.tv_declare_state)
    TextView tvDeclareState;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.ll_real_hair)
    LinearLayout llRealHair;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.rv_team_wage)
    RecyclerView rvTeamWage;

    /**
     * These footer views are looked up in setData from the separately inflated footer layout, and
     * they stay null until setData runs.
     */
    private TextView tvRemarkContent;
    private TextView tvVerifier;
    private TextView tvDeclareTime;
    private RelativeLayout rlRemark;
    private LinearLayout llNoPass;
    private TextView tvNoPassHint;
    private View footerView;

    /**
     * Read from the intent in load, -1 when the extra is absent, and sent unchanged as
     * gzb_team_id.
     */
    private int teamId;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Request key matched against data.key in load(LoadResult).
     */
    private final int requestType = 1;
    private TeamWageAuditAdapter adapter;
    /**
     * The same list is reused on each response: it is cleared, refilled and handed to the adapter.
     */
    private List<WorkerWageListModel> workerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage_audit_details;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("班组工资详情");

        // getIntExtra returns the default -1 when no int extra is stored under this key.
        teamId = getIntent().getIntExtra("teamId", -1);

        rvTeamWage.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeamWageAuditAdapter(null);
        rvTeamWage.setAdapter(adapter);

        setData();
    }

    private void setData() {
        // The empty-view kind is chosen from connectivity: 0 when connected, 1 when offline.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View networkDisconnected = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(networkDisconnected);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                loadWorkerDetails();
            }
        });

        // Inflated with no parent, so the footer stays detached until addFooterView attaches it.
        // load(LoadResult) checks getParent so it is added only once.
        footerView = getLayoutInflater().inflate(R.layout.footer_remark, null);
        rlRemark = footerView.findViewById(R.id.rl_remark);
        tvRemarkContent = footerView.findViewById(R.id.tv_remark_content);
        llNoPass = footerView.findViewById(R.id.ll_no_pass);
        tvNoPassHint = footerView.findViewById(R.id.tv_no_pass_hint);
        tvVerifier = footerView.findViewById(R.id.tv_verifier);
        tvDeclareTime = footerView.findViewById(R.id.tv_declare_time);

        loadWorkerDetails();
    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    private void loadWorkerDetails() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // teamId is sent as text, for example "-1" when the extra was missing.
        params.put("gzb_team_id", teamId + "");

        HttpManager.request(requestType, "https://api.example/api/salary/apply/worker", TeamWageDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(final LoadResult data) {
        dismissLoading();
        // Only responses with success true are shown. Others leave the screen unchanged, with no
        // error view.
        if (!data.success) {
            return;
        }
        int key = (Integer) data.key;
        switch (key) {
            case requestType:
                TeamWageDetailsModel teamWageDetailsModel = (TeamWageDetailsModel) data.data;
                if (ObjectUtils.isEmpty(teamWageDetailsModel)) {
                    return;
                }

                List<TeamWageDetailsModel.DataBean> detailsList = teamWageDetailsModel.getData();
                if (ObjectUtils.isEmpty(detailsList)) {
                    return;
                }

                // Only the first entry is shown, and any further entries are ignored.
                TeamWageDetailsModel.DataBean dataBean = detailsList.get(0);
                String team_name = dataBean.getTeam_name();
                tvTeamName.setText("" + team_name);
                String ffrs = dataBean.getFfrs();
                tvPeopleNum.setText("" + ffrs);
                String yfgz = dataBean.getYfgz();
                // An empty yfgz leaves the text that was there before. Otherwise the value is
                // parsed and reformatted through AmountFormatter.
                if (!ObjectUtils.isEmpty(yfgz)) {
                    BigDecimal yfgzDecimal = AmountFormatter.parseDecimal(yfgz);
                    String sendMoney = AmountFormatter.format2(yfgzDecimal);
                    tvShouldSend.setText("" + sendMoney);
                }

                // The paid row is made visible on every response that has data, even when sfgz is
                // empty.
                llRealHair.setVisibility(View.VISIBLE);
                String sfgz = dataBean.getSfgz();
                if (!ObjectUtils.isEmpty(sfgz)) {
                    BigDecimal sfgzDecimal = AmountFormatter.parseDecimal(sfgz);
                    String realMoney = AmountFormatter.format2(sfgzDecimal);
                    tvRealHair.setText(realMoney);
                }

                String stage = dataBean.getStage();
                if (!ObjectUtils.isEmpty(stage)) {
                    String remark = dataBean.getBz();
                    // A stage outside the listed values changes no visibility or color, but it
                    // still gets its label text below.
                    switch (stage) {
                        // The "2confirm" stage hides the state label and shows the remark row,
                        // though this branch does not set the remark text.
                        case "2confirm":
                            tvDeclareState.setVisibility(View.GONE);
                            tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                            // The guard keeps repeated responses from adding the footer twice.
                            if (footerView.getParent() == null) {
                                adapter.addFooterView(footerView);
                            }

                            rlRemark.setVisibility(View.VISIBLE);
                            llNoPass.setVisibility(View.GONE);
                            break;

                        case "confirming":
                        case "confirmed":
                        case "done":
                        case "refused":
                            tvDeclareState.setVisibility(View.VISIBLE);
                            // "confirming" uses the same color as "2confirm", "refused" uses
                            // color_fc, and "confirmed" and "done" use color_51c09f.
                            if ("confirming".equals(stage)) {
                                tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                            } else if ("refused".equals(stage)) {
                                tvDeclareState.setTextColor(getResources().getColor(R.color.color_fc));
                            } else {
                                tvDeclareState.setTextColor(getResources().getColor(R.color.color_51c09f));
                            }

                            if (footerView.getParent() == null) {
                                adapter.addFooterView(footerView);
                            }

                            // The remark row is hidden again below when bz is empty, so it stays
                            // visible only when there is remark text.
                            rlRemark.setVisibility(View.VISIBLE);
                            llNoPass.setVisibility(View.GONE);

                            if (!ObjectUtils.isEmpty(remark)) {
                                rlRemark.setVisibility(View.VISIBLE);
                                tvRemarkContent.setText("" + remark);
                            } else {
                                rlRemark.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // The label text comes from getStage_ rather than stage. It is set for every
                    // non-empty stage, including a hidden "2confirm" label.
                    tvDeclareState.setText("" + dataBean.getStage_());
                }

                List<WorkerWageListModel> workerModel = dataBean.getGzb_worker_ids();
                // Clearing first replaces the earlier workers. A null or empty list leaves the
                // adapter with no rows, so its empty view shows.
                workerList.clear();
                if (!ObjectUtils.isEmpty(workerModel)) {
                    workerList.addAll(workerModel);
                }
                adapter.setNewData(workerList);
                break;
        }
    }

}
