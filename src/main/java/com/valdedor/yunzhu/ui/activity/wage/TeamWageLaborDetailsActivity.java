/*
 * Handles one team's wage declaration, either as an editable form or as a read-only record,
 * depending on the stage the server reports. load() reads the team id and user type, builds two
 * adapters (read-only and editable) and an empty-view setup, then requests the team data.
 * load(LoadResult) handles both the fetch and the save by request key. For stage "2confirm" it
 * attaches the editable adapter, the input footer and the save button. For "confirming",
 * "confirmed", "done" and "refused" it attaches the read-only adapter and the remark footer.
 * Saving sums the per-worker amounts, asks for confirmation, posts the list as JSON, then signals
 * a refresh and closes.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.LaborWageAdapter;
import com.valdedor.yunzhu.adapter3.LaborWageEditAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.money.TeamWageDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 班组工资申报详情
 */

public class TeamWageLaborDetailsActivity extends BaseActivity implements DataLoader {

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
    @BindView(R.id.tv_real_affirm)
    TextView tvRealAffirm;
    @BindView(R.id.rv_team_wage)
    RecyclerView rvTeamWage;
    @BindView(R.id.btn_save_wage)
    Button btnSaveWage;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;

    @BindView(R.id.ll_input_layout)
    LinearLayout llInputLayout;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.ll_real_hair)
    LinearLayout llRealHair;
    @BindView(R.id.et_input_num)
    EditText etInputNum;


    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.et_input_real_num)
    EditText etInputRealNum;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.tv_declare_state)
    TextView tvDeclareState;

    /**
     * These three are not bound from the activity layout; setData() assigns them from the inflated
     * input footer, so they change whenever setData() runs again.
     */
    LinearLayout remarkLayout;
    EditText etInputRemark;
    TextView wordCountTv;

    private View remarkFooter; //备注的底部视图
    private LinearLayout noPassLayout; //不通过的原因的布局
    private TextView noPassHintTv; //不通过的原因
    private TextView remarkContentTv; //备注的内容
    private TextView verifierTv; //审核者
    private TextView declareTimeTv; //申报时间
    /**
     * Footer holding the remark input and its character counter; it is added only to the editable
     * adapter.
     */
    private View inputFooter;

    //当前页
    private int pageNum = 1;
    //分页的大小
    private int pageSize = 10;

    /**
     * The RecyclerView has no adapter until the first fetch finishes; then one of these two is
     * attached according to the stage, or the read-only one with an error view if the first fetch
     * fails.
     */
    private LaborWageAdapter wageReadAdapter;
    private LaborWageEditAdapter wageInputAdapter;

    /**
     * Shared between both adapters and the save request: refilled on each successful fetch,
     * changed in place by the bulk-fill buttons, and serialized as a whole by submitWage().
     */
    private List<WorkerWageListModel> workerWageList = new ArrayList<>();

    private MakeSureDialog confirmDialog;

    /**
     * Compile-time constants, so they can serve as case labels in load(LoadResult); they tell
     * fetch responses from save responses.
     */
    private final int fetchType = 0x0001;
    private final int saveType = 0x0002;

    private int teamId;

    private int userType;

    /**
     * Running totals used only while building the save confirmation; both are reset to "0" on each
     * save tap.
     */
    private String totalShouldSend = "0";
    private String totalRealSend = "0";

    @Override
    public void load() {
        StatusBarUtils.setTranslucent(this);

        // -1 is used when the intent has no "teamId" extra, and it is then sent to the server as
        // "-1".
        teamId = this.getIntent().getIntExtra("teamId", -1);
        userType = prefs.getInt("userType", 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvTeamWage.setLayoutManager(layoutManager);

        wageReadAdapter = new LaborWageAdapter(null);
        wageInputAdapter = new LaborWageEditAdapter(null);
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // coordinator layout instead of on its own.
        rvTeamWage.setNestedScrollingEnabled(false);

        // setData() runs before the first request so that the empty views, footers and remark
        // fields exist before any response can reference them.
        setData();

        loadWageDetails();
    }


    /**
     * Builds per-adapter empty views (0 when connected, 1 when offline), sets the retry handler,
     * and inflates fresh remark and input footers. Because load(LoadResult) calls this again on
     * every successful fetch, the footer and remark fields always point at the latest inflated
     * views, and earlier remark input is not carried over.
     */
    private void setData() {
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            wageReadAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            wageReadAdapter.setEmptyView(emptyView);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = 1;
                loadWageDetails();
            }
        });


        //输入的时候
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            wageInputAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            wageInputAdapter.setEmptyView(emptyView);
        }


        //显示备注
        remarkFooter = getLayoutInflater().inflate(R.layout.footer_remark, null);
        remarkContentTv = remarkFooter.findViewById(R.id.tv_remark_content);
        noPassLayout = remarkFooter.findViewById(R.id.ll_no_pass);
        noPassHintTv = remarkFooter.findViewById(R.id.tv_no_pass_hint);
        verifierTv = remarkFooter.findViewById(R.id.tv_verifier);
        declareTimeTv = remarkFooter.findViewById(R.id.tv_declare_time);

        inputFooter = getLayoutInflater().inflate(R.layout.footer_remark_input, null);
        etInputRemark = inputFooter.findViewById(R.id.et_input_remark);
        wordCountTv = inputFooter.findViewById(R.id.tv_words_num);
        remarkLayout = inputFooter.findViewById(R.id.ll_remark);

        // Each new remark field gets its own watcher, which updates that footer's counter.
        etInputRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a limit of 200, e.g. 15 typed characters show
                // "15/200".
                int length = etInputRemark.getText().toString().length();
                if (length >= 0) {
                    wordCountTv.setText(length + "/200");
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage_labor_details;
    }

    @OnClick({R.id.base_back_img, R.id.tv_affirm, R.id.btn_save_wage,
            R.id.tv_real_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            //确认应发
            case R.id.tv_affirm:
                // Copies the entered amount string unchanged into every worker's "should pay"
                // value, after checking that the input is not empty and that there is at least one
                // worker.
                String totalShould = etInputNum.getText().toString();
                if (ObjectUtils.isEmpty(totalShould)) {
                    ToastUtils.showToast("请输入金额");
                    return;
                }

                if (workerWageList.size() <= 0) {
                    ToastUtils.showToast("暂无班组成员");
                    return;
                }

                for (WorkerWageListModel workerWageListModel : workerWageList) {
                    workerWageListModel.setYfgz(totalShould + "");
                }

                // The rows are changed in place, so a full refresh of the editable adapter is
                // needed for the new values to appear.
                wageInputAdapter.notifyDataSetChanged();

                break;

            //确认实发
            case R.id.tv_real_affirm:
                // Same bulk fill as the confirm-should-pay case, but writes the entered amount
                // into each worker's "actually paid" value.
                String totalRealShould = etInputRealNum.getText().toString();
                if (ObjectUtils.isEmpty(totalRealShould)) {
                    ToastUtils.showToast("请输入金额");
                    return;
                }

                if (workerWageList.size() <= 0) {
                    ToastUtils.showToast("暂无班组成员");
                    return;
                }

                for (WorkerWageListModel workerWageListModel : workerWageList) {
                    workerWageListModel.setSfgz(totalRealShould + "");
                }
                wageInputAdapter.notifyDataSetChanged();
                break;

            case R.id.btn_save_wage:
                // The dialog is created on the first save tap and reused afterwards; its buttons
                // are set again on every tap.
                if (confirmDialog == null) {
                    confirmDialog = new MakeSureDialog(activity);
                }

                if (workerWageList.size() <= 0) {
                    ToastUtils.showToast("请添加班组成员");
                    return;
                }

                // Reset first so that repeated save taps do not add onto the previous totals.
                totalShouldSend = "0";
                totalRealSend = "0";
                // Totals come from each worker's current values, not from the two bulk-input
                // fields; e.g. workers with "100" and "250.5" give a should-pay total of 350.5 in
                // value. toPlainString keeps the result out of exponent notation.
                for (WorkerWageListModel workerWageListModel : workerWageList) {
                    String sfgz = workerWageListModel.getSfgz();
                    String yfgz = workerWageListModel.getYfgz();
                    BigDecimal add2 = AmountFormatter.add2(totalShouldSend, yfgz);
                    totalShouldSend = add2.toPlainString();

                    BigDecimal add = AmountFormatter.add2(totalRealSend, sfgz);
                    totalRealSend = add.toPlainString();
                }

                // The two totals are separated by "<br/>" markup in the text passed to the dialog
                // as its title.
                String contentStr = "应发工资合计: " + totalShouldSend + "元<br/><br/>"
                        + "实发工资合计: " + totalRealSend + "元";

                confirmDialog.setTitleText(contentStr + "")
                        .setLeftText("取消").setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                }).setRightText("确定").setRightClickListener(new View.OnClickListener() {
                    // Only the confirm button submits; cancel just closes the dialog and leaves
                    // the edited values in the list.
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        submitWage();
                    }
                }).show();

                break;
        }
    }


    /**
     * 班组工资的相关详情
     */
    private void loadWageDetails() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("gzb_team_id", teamId + "");

        // Same endpoint and team parameter as the read-only detail screen, but keyed with
        // fetchType so load(LoadResult) can tell it from a save.
        HttpManager.request(fetchType, "https://api.example/api/salary/apply/worker", TeamWageDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    /**
     * 上传工资
     */
    private void submitWage() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();

        // The whole worker list, including any values changed by the bulk-fill buttons or row
        // edits, is sent as one JSON string in "gzb_worker_ids".
        String workerWageListStr = gson.toJson(workerWageList);
        // Read from the remark field of the most recent setData() call; an empty remark leaves
        // "bz" out of the request.
        String mark = etInputRemark.getText().toString();

        params.put("gzb_worker_ids", workerWageListStr + "");
        //班组的id
        params.put("gzb_team_id", teamId + "");

        if (!ObjectUtils.isEmpty(mark)) {
            params.put("bz", mark + "");
        }

        HttpManager.request(saveType, "https://api.example/api/salary/apply/worker/update", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    /**
     * Shared callback for both requests, dispatched on the request key.
     */
    @Override
    public void load(LoadResult result) {
        dismissLoading();

        if (!result.success) {
            // Only a failed fetch while no adapter is attached yet shows the error view (type 2)
            // on the read-only adapter; later failed fetches and failed saves keep the current
            // screen, and after a failed save the dialog is already gone.
            if ((int) result.key == fetchType && rvTeamWage.getAdapter() == null) {
                View errorView = loadingHelper.createEmptyView(activity, 2);
                wageReadAdapter.setEmptyView(errorView);
                rvTeamWage.setAdapter(wageReadAdapter);
            }
            return;
        }

        switch ((int) result.key) {
            case fetchType:
                TeamWageDetailsModel teamMoneyModel = (TeamWageDetailsModel) result.data;
                if (!ObjectUtils.isEmpty(teamMoneyModel)) {
                    List<TeamWageDetailsModel.DataBean> data = teamMoneyModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {

                        // Rebuilds the empty views and footers before the stage branch adds a
                        // footer, so the views filled below are the newly inflated ones.
                        setData();

                        // Only the first record is used.
                        TeamWageDetailsModel.DataBean dataBean = data.get(0);

                        String teamName = dataBean.getTeam_name();
                        // Concatenation with "" turns a null name or head count into the text
                        // "null" rather than throwing.
                        tvTeamName.setText(teamName + "");

                        //申报人数
                        String ffrs = dataBean.getFfrs();
                        tvPeopleNum.setText(ffrs + "");

                        String yfgz = dataBean.getYfgz();

                        if (!ObjectUtils.isEmpty(yfgz)) {
                            // The raw should-pay string is parsed to a decimal and re-formatted
                            // before display; an empty value leaves the view unchanged.
                            tvShouldSend.setText(AmountFormatter.format2(AmountFormatter.parseDecimal(yfgz)) + "");
                        }

                        String stage = dataBean.getStage();

                        List<WorkerWageListModel> gzb_worker_ids = dataBean.getGzb_worker_ids();

                        if (!ObjectUtils.isEmpty(stage)) {

                            // Stage "2confirm" gives the editable form; the four other stages
                            // handled give the read-only view and differ only in the status
                            // colour. An unknown stage attaches no adapter and leaves the list
                            // unchanged, though its label is still shown below.
                            switch (stage) {
                                case "2confirm":
                                    baseTitleTv.setText("班组工资申报");

                                    tvDeclareState.setVisibility(View.GONE);
                                    llInputLayout.setVisibility(View.VISIBLE);
                                    btnSaveWage.setVisibility(View.VISIBLE);

                                    //申报状态的颜色
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                                    // Attaching the editable adapter and its input footer is what
                                    // makes the rows and remark editable; the save button only
                                    // works on the list loaded here.
                                    rvTeamWage.setAdapter(wageInputAdapter);
                                    wageInputAdapter.addFooterView(inputFooter);

                                    workerWageList.clear();

                                    if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                        workerWageList.addAll(gzb_worker_ids);
                                    }

                                    wageInputAdapter.replaceData(workerWageList);

                                    break;

                                case "confirming":
                                    baseTitleTv.setText("班组工资申报详情");

                                    tvDeclareState.setVisibility(View.VISIBLE);
                                    llInputLayout.setVisibility(View.GONE);
                                    // remarkLayout sits in the input footer, which the read-only
                                    // adapter never shows; it is hidden here as well.
                                    remarkLayout.setVisibility(View.GONE);
                                    btnSaveWage.setVisibility(View.GONE);

                                    rvTeamWage.setAdapter(wageReadAdapter);

                                    //展示
                                    workerWageList.clear();

                                    if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                        workerWageList.addAll(gzb_worker_ids);
                                    }
                                    wageReadAdapter.replaceData(workerWageList);

                                    //申报状态的颜色
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));

                                    // The read-only view shows the stored remark from "bz" in the
                                    // remark footer; the rejection section stays hidden even for
                                    // "refused".
                                    wageReadAdapter.addFooterView(remarkFooter);
                                    noPassLayout.setVisibility(View.GONE);

                                    //备注
                                    remarkContentTv.setText(dataBean.getBz() + "");
                                    break;

                                case "confirmed":
                                    baseTitleTv.setText("班组工资申报详情");

                                    tvDeclareState.setVisibility(View.VISIBLE);
                                    llInputLayout.setVisibility(View.GONE);
                                    remarkLayout.setVisibility(View.GONE);

                                    btnSaveWage.setVisibility(View.GONE);

                                    rvTeamWage.setAdapter(wageReadAdapter);

                                    //展示
                                    workerWageList.clear();

                                    if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                        workerWageList.addAll(gzb_worker_ids);
                                    }
                                    wageReadAdapter.replaceData(workerWageList);

                                    //申报状态的颜色
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_51c09f));

                                    wageReadAdapter.addFooterView(remarkFooter);

                                    noPassLayout.setVisibility(View.GONE);

                                    //备注
                                    remarkContentTv.setText(dataBean.getBz() + "");
                                    break;

                                case "done":
                                    baseTitleTv.setText("班组工资申报详情");
                                    tvDeclareState.setVisibility(View.VISIBLE);
                                    llInputLayout.setVisibility(View.GONE);

                                    remarkLayout.setVisibility(View.GONE);

                                    btnSaveWage.setVisibility(View.GONE);

                                    rvTeamWage.setAdapter(wageReadAdapter);

                                    //展示
                                    workerWageList.clear();
                                    if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                        workerWageList.addAll(gzb_worker_ids);
                                    }

                                    wageReadAdapter.replaceData(workerWageList);

                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_51c09f));

                                    wageReadAdapter.addFooterView(remarkFooter);

                                    noPassLayout.setVisibility(View.GONE);

                                    //备注
                                    remarkContentTv.setText(dataBean.getBz() + "");
                                    break;

                                case "refused":
                                    baseTitleTv.setText("班组工资申报详情");
                                    tvDeclareState.setVisibility(View.VISIBLE);
                                    llInputLayout.setVisibility(View.GONE);
                                    remarkLayout.setVisibility(View.GONE);
                                    btnSaveWage.setVisibility(View.GONE);
                                    rvTeamWage.setAdapter(wageReadAdapter);
                                    //展示
                                    workerWageList.clear();
                                    if (!ObjectUtils.isEmpty(gzb_worker_ids)) {
                                        workerWageList.addAll(gzb_worker_ids);
                                    }
                                    wageReadAdapter.replaceData(workerWageList);
                                    //申报状态的颜色
                                    tvDeclareState.setTextColor(getResources().getColor(R.color.color_4173d0));
                                    wageReadAdapter.addFooterView(remarkFooter);
                                    noPassLayout.setVisibility(View.GONE);
                                    //备注
                                    remarkContentTv.setText(dataBean.getBz() + "");
                                    break;
                            }
                            // The display label comes from a separate field, so the shown status
                            // text does not depend on the case names above.
                            String stageStr = dataBean.getStage_();
                            tvDeclareState.setText(stageStr + "");
                        }


                        // Called even when the stage is empty or unknown, so the read-only adapter
                        // always receives the latest stage value, which may be null.
                        wageReadAdapter.setConfirmStatus(stage);
                    }
                }
                break;

            case saveType:
                //保存工资
                BaseDataModel baseDataModel = (BaseDataModel) result.data;
                // On an empty save response nothing happens and the screen stays open; otherwise a
                // refresh event is posted for listeners and the screen closes.
                if (!ObjectUtils.isEmpty(baseDataModel)) {
                    ToastUtils.showToast("保存成功");

                    EventBus.getDefault().post(new CommonEvent("wageDeclareLaborDetailsActivity_refresh"));
                    finish();
                }

                break;
        }
    }
}
