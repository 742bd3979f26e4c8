/*
 * Shows one wage declaration's summary and its team rows, loaded from the server by the
 * declaration id passed in the intent, and lets the user submit it. load() reads the intent extras
 * and the stored user type, sets up the list adapter, empty view and a detached footer, then
 * queries the team details. Every request result comes back through load(LoadResult), which routes
 * by the REQUEST_* key. On a detail result, the declaration's stage picks the title, colours,
 * button visibility and footer content. For userType 2, a submit sends each draft team row on its
 * own; otherwise it sends the whole declaration. A successful submit posts a refresh event and
 * closes the screen, and an incoming refresh event re-runs the query.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamsWageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.money.TeamsWageDeclareModel;
import com.valdedor.yunzhu.model.money.WageDeclareTeamModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：工资申报劳务班组详情
 */
public class WageDeclareLaborDetailsActivity extends BaseActivity implements DataLoader {

    /**
     * ButterKnife binds these views through the _ViewBinding class, and each lookup is required,
     * so an id missing from the layout fails when the screen binds rather than later.
     */
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_declare_month)
    TextView tvDeclareMonth;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_should_send)
    TextView tvShouldSend;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.tv_declare_state)
    TextView tvDeclareState;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.rv_wage_declare_details)
    RecyclerView rvWageDeclareDetails;
    @BindView(R.id.btn_amend_declare)
    Button btnAmendDeclare;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.ll_real_hair)
    LinearLayout llRealHair;

    /**
     * These footer views are found inside footerView during load(), not bound by ButterKnife, and
     * they appear on screen only after a done, refused or confirming result attaches the footer.
     */
    private RelativeLayout remarkLayout;
    private LinearLayout noPassLayout;
    private TextView remarkContentTv;
    private TextView noPassHintTv;
    private TextView verifierTv;
    private TextView declareTimeTv;

    /**
     * Cleared and refilled on each REQUEST_TEAMS result, then handed to the adapter; the amend
     * button loop reads its state values.
     */
    private List<TeamsWageDeclareModel> teamDeclareList = new ArrayList<>();
    private TeamsWageDeclareAdapter detailsAdapter;

    /**
     * A value of 0 builds the adapter in mode 1, and any other value builds it in mode 0; the
     * value defaults to 0 when the extra is absent.
     */
    private int wageDeclareType;
    private View footerView;
    /**
     * Defaults to -1 when the extra is absent, and is sent as the string "-1" in that case.
     */
    private int declareId;// 工资表id
    /**
     * Read from stored preferences with a default of 0; only the value 2 switches the amend button
     * to per-team submission.
     */
    private int userType;// 用户类型

    /**
     * Keys that load(LoadResult) switches on to tell the three responses apart, so the three
     * values must stay distinct.
     */
    private final int REQUEST_TEAMS = 1;
    private final int REQUEST_SEND = 2;
    private final int REQUEST_TEAM_SEND=3;

    /**
     * Returning true opts this screen into EventBus delivery, which onEventMainThread relies on to
     * receive refresh messages.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare_labor_details;
    }

    /**
     * The extras must be read before loadTeamDeclare(), because the request sends declareId. The
     * adapter and footer must exist first as well, because the response handler writes into both.
     */
    @Override
    public void load() {
        StatusBarUtils.setLightStatusBar(this);


        wageDeclareType = getIntent().getIntExtra("wageDeclareType", 0);
        declareId = getIntent().getIntExtra("declareId", -1);


        userType = prefs.getInt("userType", 0);

        rvWageDeclareDetails.setLayoutManager(new LinearLayoutManager(activity));
        if (wageDeclareType == 0) {
            detailsAdapter = new TeamsWageDeclareAdapter(activity, null, 1);
        } else {
            detailsAdapter = new TeamsWageDeclareAdapter(activity, null, 0);
        }
        rvWageDeclareDetails.setAdapter(detailsAdapter);

        // The empty view variant is chosen once, here: 0 when connected and 1 when offline. It is
        // not re-chosen when connectivity changes later.
        if (NetworkUtils.isConnected()) {
            View inflate = loadingHelper.createEmptyView(activity, 0);
            detailsAdapter.setEmptyView(inflate);
        } else {
            View inflate = loadingHelper.createEmptyView(activity, 1);
            detailsAdapter.setEmptyView(inflate);
        }

        // Tapping the empty view re-runs the same detail query, which serves as the retry path
        // after an empty or failed load.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                loadTeamDeclare();
            }
        });

        // The footer is inflated with no parent so it stays detached until a result adds it; the
        // parent check before addFooterView depends on this starting state.
        footerView = getLayoutInflater().inflate(R.layout.footer_remark, null);
        remarkLayout = footerView.findViewById(R.id.rl_remark);
        noPassLayout = footerView.findViewById(R.id.ll_no_pass);
        remarkContentTv = footerView.findViewById(R.id.tv_remark_content);
        noPassHintTv = footerView.findViewById(R.id.tv_no_pass_hint);
        verifierTv = footerView.findViewById(R.id.tv_verifier);
        declareTimeTv = footerView.findViewById(R.id.tv_declare_time);
        loadTeamDeclare();
        setTeamItemClickListener();
    }

    /**
     * One handler serves all three buttons; the _ViewBinding class routes their clicks here.
     */
    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.btn_amend_declare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            // Opens the process history for the same declaration id this screen loaded.
            case R.id.base_right_btn:
                Intent intent = new Intent();
                intent.setClass(activity, ProcessHistoryActivity.class);
                intent.putExtra("declareId", declareId);
                startActivity(intent);
                break;
            case R.id.btn_amend_declare:
                // For userType 2, each team row whose state equals "draft", ignoring case, gets
                // its own submit request, and rows with an empty state are skipped. For example,
                // rows draft, done and DRAFT send two requests. If no row is a draft, nothing is
                // sent and no message is shown.
                if(userType==2){
                    for (TeamsWageDeclareModel teamsWageDeclareModel : teamDeclareList) {
                    String state = teamsWageDeclareModel.getState();
                    if (!ObjectUtils.isEmpty(state)) {
                        if(state.equalsIgnoreCase("draft")){
                            int id = teamsWageDeclareModel.getId();
                            submitTeamDeclare(id+"");
                        }
                    }
                }
                }else{
                    // Every other user type submits the declaration as a whole, keyed by
                    // declareId.
                    submitDeclare();
                }
                break;
        }
    }

    /**
     * 班组项item点击
     */
    private void setTeamItemClickListener() {
        // The tapped position indexes the adapter's data list, and that row's int id is passed to
        // the team detail screen as "teamId".
        detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamsWageDeclareModel teamsSecurityModel = detailsAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(teamsSecurityModel)) {
                    int id = teamsSecurityModel.getId();
                    Intent intent = new Intent();
                    intent.setClass(activity, TeamWageLaborDetailsActivity.class);
                    intent.putExtra("teamId", id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * EventBus delivers this on the main thread, so it can update views. Only the message
     * "wageDeclareLaborDetailsActivity_refresh" triggers a reload; every other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent commonEvent) {
        if (null != commonEvent) {
            String msg = commonEvent.getMsg();
            if ("wageDeclareLaborDetailsActivity_refresh".equals(msg)) {
                loadTeamDeclare();
            }
        }
    }

    /**
     * 申报班组项明细查询
     */
    private void loadTeamDeclare() {
        // The spinner started here is dismissed at the top of load(LoadResult), whether the
        // request succeeds or fails.
        showLoading();

        Map<String, String> map = new HashMap<>();
        // The server identifies the declaration by gzb_id, whose value is the int declareId turned
        // into a string.
        map.put("gzb_id", declareId + "");

        HttpManager.request(REQUEST_TEAMS, "https://wage-service.example/api/salary/apply/team", WageDeclareTeamModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 工资申报提交
     */
    private void submitDeclare() {
        // Shares the gzb_id parameter with the detail query, but its result returns under
        // REQUEST_SEND.
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("gzb_id", declareId + "");

        HttpManager.request(REQUEST_SEND, "https://wage-service.example/api/salary/apply/send", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 班组工资申报提交
     */
    private void submitTeamDeclare(String teamDeclareId) {
        showLoading();

    Map<String, String> map = new HashMap<>();
    // The value is already a string, so appending "" leaves it unchanged; the team row is
    // identified by gzb_team_id.
    map.put("gzb_team_id", teamDeclareId + "");

    HttpManager.request(REQUEST_TEAM_SEND, "https://wage-service.example/api/team_salary/apply/send", BaseDataModel.class)
            .isBindToLifecycle(false)
            .putParams(map)
            .execute(this);
}

    @Override
    public void load(LoadResult result) {
        dismissLoading();

        if (!result.success) {
            return;
        }

        switch ((int) result.key) {
            case REQUEST_TEAMS:
                WageDeclareTeamModel wageDeclareTeamModel = (WageDeclareTeamModel) result.data;
                if (!ObjectUtils.isEmpty(wageDeclareTeamModel)) {
                    List<WageDeclareTeamModel.DataBean> dataBeans = wageDeclareTeamModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        // Only the first DataBean is read, and an empty list leaves every view
                        // untouched.
                        WageDeclareTeamModel.DataBean dataBean = dataBeans.get(0);
                        String title = dataBean.getTitle();
                        // Appending "" to a null field makes the view show the text "null" rather
                        // than throw.
                        tvDeclareMonth.setText(title + "");
                        String xmmc = dataBean.getXmmc();
                        tvProjectName.setText(xmmc + "");
                        String jsqj = dataBean.getJsqj();
                        tvAccountTime.setText(jsqj + "");
                        String ffrs = dataBean.getFfrs();
                        tvPeopleNum.setText(ffrs + "");
                        String yfgz = dataBean.getYfgz();
                        // The amount is set only when non-empty, after being parsed to a decimal
                        // and formatted; an empty value keeps the previous text.
                        if (!ObjectUtils.isEmpty(yfgz)) {
                            tvShouldSend.setText(AmountFormatter.format2(AmountFormatter.parseDecimal(yfgz)) + "");
                        }
                        String sfgz = dataBean.getSfgz();
                        if (!ObjectUtils.isEmpty(sfgz)) {
                            tvRealHair.setText(AmountFormatter.format2(AmountFormatter.parseDecimal(sfgz)) + "");
                        }
                        String stage = dataBean.getStage();
                        if (!ObjectUtils.isEmpty(stage)) {
                            // The "2confirm" stage shows the submit button and hides the history
                            // button and the real-pay row. The "done", "refused" and "confirming"
                            // stages instead show history, the real-pay row and the footer. Any
                            // other stage matches no case, so those views keep their prior state.
                            switch (stage) {
                                case "2confirm":
                                    //确认申报
                                    baseTitleTv.setText("确认工资申报");
                                    baseRightBtn.setVisibility(View.GONE);
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                                    llRealHair.setVisibility(View.GONE);
                                    btnAmendDeclare.setVisibility(View.VISIBLE);
                                    break;
                                case "done":
                                    //通过
                                    baseTitleTv.setText("工资申报详情");
                                    baseRightBtn.setText("流程历史");
                                    baseRightBtn.setVisibility(View.VISIBLE);
                                    llRealHair.setVisibility(View.VISIBLE);
                                    btnAmendDeclare.setVisibility(View.GONE);
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_51c09f));
                                    // A view that already has a parent cannot be added again, so
                                    // this check stops a second refresh from attaching the footer
                                    // twice.
                                    if (footerView.getParent() == null) {
                                        detailsAdapter.addFooterView(footerView);
                                    }
                                    noPassLayout.setVisibility(View.VISIBLE);
                                    remarkLayout.setVisibility(View.GONE);
                                    // Only "done" fills the hint from getComment(); "refused" and
                                    // "confirming" fill it from getBz().
                                    noPassHintTv.setText(dataBean.getComment() + "");
                                    verifierTv.setText(dataBean.getCzry() + "");
                                    declareTimeTv.setText(dataBean.getGxsj() + "");
                                    break;
                                case "refused":
                                    //拒绝
                                    baseTitleTv.setText("工资申报详情");
                                    baseRightBtn.setText("流程历史");
                                    baseRightBtn.setVisibility(View.VISIBLE);
                                    llRealHair.setVisibility(View.VISIBLE);
                                    btnAmendDeclare.setVisibility(View.GONE);
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_fc));
                                    if (footerView.getParent() == null) {
                                        detailsAdapter.addFooterView(footerView);
                                    }
                                    noPassLayout.setVisibility(View.VISIBLE);
                                    remarkLayout.setVisibility(View.GONE);
                                    noPassHintTv.setText(dataBean.getBz() + "");
                                    verifierTv.setText(dataBean.getCzry() + "");
                                    declareTimeTv.setText(dataBean.getGxsj() + "");
                                    break;
                                case "confirming":
                                    //确认中
                                    baseTitleTv.setText("工资申报详情");
                                    baseRightBtn.setText("流程历史");
                                    baseRightBtn.setVisibility(View.VISIBLE);
                                    llRealHair.setVisibility(View.VISIBLE);
                                    btnAmendDeclare.setVisibility(View.GONE);
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                                    if (footerView.getParent() == null) {
                                        detailsAdapter.addFooterView(footerView);
                                    }
                                    noPassLayout.setVisibility(View.VISIBLE);
                                    remarkLayout.setVisibility(View.GONE);
                                    noPassHintTv.setText(dataBean.getBz() + "");
                                    verifierTv.setText(dataBean.getCzry() + "");
                                    declareTimeTv.setText(dataBean.getGxsj() + "");
                                    break;
                            }
                            // The status text comes from getStage_() for every non-empty stage,
                            // including ones that matched no case above.
                            tvDeclareState.setText(dataBean.getStage_() + "");
                        }
                        List<TeamsWageDeclareModel> gzb_teams = dataBean.getGzb_teams();
                        // The rows are replaced on every refresh, not appended, so a reload never
                        // duplicates teams.
                        teamDeclareList.clear();
                        if (gzb_teams.size() > 0) {
                            teamDeclareList.addAll(gzb_teams);
                        }
                        detailsAdapter.setNewData(teamDeclareList);
                    }
                }
                break;
            // On success, the screen posts "wageDeclareFragment_refresh" so a listening list can
            // reload, then closes.
            case REQUEST_SEND:
                BaseDataModel baseDataModel = (BaseDataModel) result.data;
                if (!ObjectUtils.isEmpty(baseDataModel)) {
                    ToastUtils.showToast("提交成功");
                    EventBus.getDefault().post(new CommonEvent("wageDeclareFragment_refresh"));
                    finish();
                }
                break;
            // Each successful team submission toasts, posts the same refresh event and finishes,
            // so the first response to arrive closes the screen.
            case REQUEST_TEAM_SEND:
                BaseDataModel baseDataModel1 = (BaseDataModel) result.data;
                if (!ObjectUtils.isEmpty(baseDataModel1)) {
                    ToastUtils.showToast("提交成功");
                    EventBus.getDefault().post(new CommonEvent("wageDeclareFragment_refresh"));
                    finish();
                }
            break;
        }
    }
}
