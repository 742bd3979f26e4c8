/*
 * Runs one search screen that serves many kinds of list, chosen by an integer search type taken
 * from the launching bundle. load() maps that type to an endpoint, a response model class and one
 * list adapter, attaches that adapter's click handling and hooks up the search box. search() then
 * builds the request parameters for that type and sends a request whose key is the type itself.
 * The shared callback load(LoadResult) receives those list replies and also three side requests
 * (contract view, contract sign, account warning records), which use fixed codes outside the type
 * range, and either fills the list or opens a follow-up screen. The type, url, searchState and
 * adapter fields are set once in load() and read by every later step, so search() depends on
 * load() having run first.
 */
package com.valdedor.yunzhu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.account.adapter.AccountBalanceWarningAdapter;
import com.valdedor.yunzhu.account.adapter.AccountWarningListAdapter;
import com.valdedor.yunzhu.account.adapter.AccountWarningRecordAdapter;
import com.valdedor.yunzhu.adapter.ExitPersonnelAdapter;
import com.valdedor.yunzhu.adapter.MigrantWorkerAdapter;
import com.valdedor.yunzhu.adapter.ProjectInformationAdapter;
import com.valdedor.yunzhu.adapter.ProjectListAdapter;
import com.valdedor.yunzhu.adapter.SpecialAccountListAdapter;
import com.valdedor.yunzhu.adapter.TeamTypeListAdapter;
import com.valdedor.yunzhu.adapter.EquipmentManagementAdapter;
import com.valdedor.yunzhu.adapter.MarginCompanyAdapter;
import com.valdedor.yunzhu.adapter.MarginEnquiryAdapter;
import com.valdedor.yunzhu.adapter.complaint.ComplaintHandlingAdapter;
import com.valdedor.yunzhu.adapter.complaint.ComplaintTransferAdapter;
import com.valdedor.yunzhu.adapter.item.BlackWorkerAdapter;
import com.valdedor.yunzhu.adapter.item.ContractProjectAdapter;
import com.valdedor.yunzhu.adapter.item.ContractWorkerAdapter;
import com.valdedor.yunzhu.adapter.item.VaccineProjectAdapter;
import com.valdedor.yunzhu.adapter.item.VaccineWorkerAdapter;
import com.valdedor.yunzhu.adapter2.EnterpriseInfoAdapter;
import com.valdedor.yunzhu.adapter3.WageEnquiryAdapter;
import com.valdedor.yunzhu.adapter3.WageWarningListAdapter;
import com.valdedor.yunzhu.adapter3.WageDeclareAdapter;
import com.valdedor.yunzhu.attendance.adapter.AttendanceQueryAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.health.HealthRecordWorkerAdapter;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.model.SelectExitPersonModel;
import com.valdedor.yunzhu.model.SpecialAccountListModel;
import com.valdedor.yunzhu.model.account.AccountWarningListModel;
import com.valdedor.yunzhu.model.account.AccountWarningRecordModel;
import com.valdedor.yunzhu.model.attendance.AttendanceQueryModel;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;
import com.valdedor.yunzhu.model.complaint.ComplaintTransferModel;
import com.valdedor.yunzhu.model.equipment.EquipmentManagementModel;
import com.valdedor.yunzhu.model.health.HealthCodeWorkerListModel;
import com.valdedor.yunzhu.model.money.MarginCompanyModel;
import com.valdedor.yunzhu.model.money.MarginEnquiryModel;
import com.valdedor.yunzhu.model.money.WageDeclareModel;
import com.valdedor.yunzhu.model.money.WageQueryModel;
import com.valdedor.yunzhu.model.money.WageWarningListModel;
import com.valdedor.yunzhu.model.project.EnteroriseInfoModel;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.model.worker.BlackWorkerModel;
import com.valdedor.yunzhu.model.worker.ContractDataModel;
import com.valdedor.yunzhu.model.worker.ContractProjectListModel;
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;
import com.valdedor.yunzhu.model.worker.VaccineManageListModel;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.account.SpecialAccountListDetailsActivity;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceCalendarActivity2;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintTransferDetailsActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.ui.activity.health.HealthRecordDetailsActivity;
import com.valdedor.yunzhu.ui.activity.project.EnterpriseInfoDetailsActivity;
import com.valdedor.yunzhu.ui.activity.project.EquipmentDetailsActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.SalaryReviewDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageWarningDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginRunWaterActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginRunWaterDetailsActivity2;
import com.valdedor.yunzhu.ui.activity.workdb.MigrantWorkerDatabaseActivity;
import com.valdedor.yunzhu.ui.activity.workdb.MigrantWorkersDetailsActivity;
import com.valdedor.yunzhu.ui.activity.workdb.SelectExitPersonActivity;
import com.valdedor.yunzhu.ui.activity.workdb.WorkersDetailsActivity;
import com.valdedor.yunzhu.ui.activity.workdb.contract.ContractManageProjectActivity;
import com.valdedor.yunzhu.ui.activity.workdb.contract.UploadContractWorkerActivity;
import com.valdedor.yunzhu.ui.activity.workdb.vaccine.UploadVaccineWorkerActivity;
import com.valdedor.yunzhu.ui.activity.workdb.vaccine.VaccineManageDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//通用搜索页：按 search_type 切换接口、列表与条目点击
public class SearchActivity<T extends BaseQuickAdapter> extends BaseActivity implements DataLoader {

    /**
     * Query box. Its current text is reused by every re-search path: the empty-view tap, the IME
     * action, a new intent, the refresh event and the return from an upload screen.
     */
    @BindView(R.id.et_search)
    EditText mEtSearch;
    /**
     * The single list used by every search type. Its adapter is whichever one load() creates for
     * the type.
     */
    @BindView(R.id.rv_team_wage_search)
    RecyclerView mRecyclerView;
    /**
     * Header block that load() hides at first and shows only for type 22.
     */
    @BindView(R.id.ll_wage_warning)
    LinearLayout ll_wage_warning;

    /**
     * Extras read from the intent key search_bun. load() dereferences it directly, so every
     * launcher must supply it.
     */
    private Bundle searchBundle;
    /**
     * Search type, 0 when the key is missing. It selects the endpoint, adapter, item handling and
     * request parameters, and it is also the request key that load(LoadResult) switches on.
     */
    private int type;
    /**
     * Response model class handed to HttpManager. It must match the class that the type's branch
     * in load(LoadResult) casts loadResult.data to. For example, type 5 casts to
     * ComplaintTransferModel, so launching it with any other class fails that cast with a
     * ClassCastException.
     */
    private Class<T> searchClass;
    /**
     * url is chosen per type in load(). searchState comes from the bundle key id and is a project
     * id for types 16, 17, 19 and 25 but a state filter for types 21 and 22. searchMonth is sent
     * only for type 22.
     */
    private String url, searchHint, searchState, searchMonth;
    /**
     * Read from prefs with a default of 0, and passed on only to the salary review screen that
     * type 7 opens.
     */
    private int userType;
    /**
     * Generic adapter used by most types. It stays null for types 11, 12, 16, 17 and 25, for type
     * 21 unless searchState is not_open, and for any type not listed in load(). That is why code
     * outside a matching type branch checks it for null.
     */
    private BaseQuickAdapter adapter;
    /**
     * Set only for types 11 and 12 (team and work-type pickers), both in mode 1.
     */
    private TeamTypeListAdapter teamAdapter;
    /**
     * Set only for types 16 (mode 0, viewing) and 17 (mode 1, signing).
     */
    private ContractWorkerAdapter contractAdapter;
    /**
     * Keys for the side requests. They share load(LoadResult) with the search replies, whose key
     * is the search type (0 to 27), so these values must stay outside that range to be routed to
     * the second switch there.
     */
    private final int contractViewRequestCode = 1032;//电子合同查看
    /**
     * Key used by signContract. A successful reply with data opens tipDialog.
     */
    private final int contractSignRequestCode = 9023;//电子合同 签约
    /**
     * Created on first use by showTipDialog and reused after that.
     */
    private MakeSureDialog tipDialog;

    //账户预警
    private List<AccountWarningRecordModel.DataBean> accountWarningRecords;//预警记录
    /**
     * Set only for type 21 when searchState is not_pay or balance. Its child clicks open the
     * records popup or the project details screen.
     */
    private AccountBalanceWarningAdapter accountWarningAdapter;
    /**
     * Key of the request sent by loadAccountWarningRecords. Its reply refills
     * accountWarningRecords and opens the popup.
     */
    private final int accountRecordRequestCode = 2101;//工资账户预警记录
    /**
     * Rebuilt on every showWarningRecordPopup call. It dims the activity window while it is shown.
     */
    private PopupWindow recordPopup;//预警记录弹窗
    /**
     * Built on the accountWarningRecords list itself, so it displays whatever load(LoadResult) put
     * into that list just before the popup opened.
     */
    private AccountWarningRecordAdapter recordAdapter;

    //疫苗
    private VaccineWorkerAdapter vaccineAdapter;

    /**
     * Layout that holds the search box, the warning header and the result list.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage_search;
    }

    /**
     * Setup step: reads the launch bundle, picks the endpoint and adapter for the type, then wires
     * the listeners and the search box. It sends no request itself; results appear only once
     * search() is called. The unchecked suppression covers the cast of the serialized class to
     * Class<T>.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void load() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this);

        searchBundle = getIntent().getBundleExtra("search_bun");
        type = searchBundle.getInt("search_type", 0);
        searchClass = (Class<T>) searchBundle.getSerializable("search_class");
        searchHint = searchBundle.getString("search_hint");
        // The id extra is optional for most types. Type 21 switches on it below, in
        // loadAccountWarningRecords and in load(LoadResult), and a switch on a null String throws
        // NullPointerException, so type 21 needs it set.
        searchState = searchBundle.getString("id");
        searchMonth = searchBundle.getString("searchTime");
        // Falls back to 0 when no userType was stored.
        userType = prefs.getInt("userType",0);

        // Keeps the layout's own hint when the passed hint is missing or empty.
        if (!ObjectUtils.isEmpty(searchHint)) {
            mEtSearch.setHint(searchHint);
        }

        // Hidden by default; only the type 22 branch below turns it back on.
        ll_wage_warning.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each branch sets url and creates the adapter for its type. Type 21 with an unknown state
        // creates no adapter. A type not listed here, for example 28, leaves url and every adapter
        // null, so no listener is attached and the list stays blank.
        switch (type) {//不同类型传递不同的参数 url 布局 adapter
            case 0://工资查询
                url = "https://cloud.example/api/salary";
                adapter = new WageEnquiryAdapter(null, 0);
                mRecyclerView.setAdapter(adapter);
                break;
            case 1://项目信息
                url = "https://cloud.example/api/xiangmu";
                adapter = new ProjectInformationAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 2://专用账户列表
                url = "https://cloud.example/api/special/list";
                adapter = new SpecialAccountListAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 3://农民工档案
                url = "https://cloud.example/api/worker/list";
                adapter = new MigrantWorkerAdapter(activity, null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 4://考勤查询
                url = "https://cloud.example/api/worker/attendance/list";
                adapter = new AttendanceQueryAdapter(null, 0);
                mRecyclerView.setAdapter(adapter);
                break;
            case 5://投诉流转
                url = "https://cloud.example/api/complaint/process/list";
                adapter = new ComplaintTransferAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 6://投诉处理
                url = "https://cloud.example/api/complaint/list";
                adapter = new ComplaintHandlingAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 7://工资申报
                url = "https://cloud.example/api/salary/apply/list";
                adapter = new WageDeclareAdapter(activity, null,1);
                mRecyclerView.setAdapter(adapter);
                break;
            case 8://离场人员
                url = "https://cloud.example/api/worker/exit_list";
                adapter = new ExitPersonnelAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 9://个人考勤选择项目
                url = "https://cloud.example/api/attendance/project_list";
                // ProjectListAdapter runs in mode 1 here and in mode 0 for type 26.
                adapter = new ProjectListAdapter(null,1);
                mRecyclerView.setAdapter(adapter);
                break;
            case 10://设备管理选择项目
                // Uses the same endpoint as type 9, but shows the rows with the equipment adapter,
                // and load(LoadResult) casts the reply to EquipmentManagementModel.
                url = "https://cloud.example/api/attendance/project_list";
                adapter = new EquipmentManagementAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 11://班组选择
                url = "https://cloud.example/api/team/list";
                // Types 11 and 12 use the same adapter class in mode 1 and differ only by
                // endpoint. The adapter is attached to the list before the mode is set.
                teamAdapter = new TeamTypeListAdapter(null);
                mRecyclerView.setAdapter(teamAdapter);
                teamAdapter.setMode(1);
                break;
            case 12://工种选择
                url = "https://cloud.example/api/worktype/list";
                teamAdapter = new TeamTypeListAdapter(null);
                mRecyclerView.setAdapter(teamAdapter);
                teamAdapter.setMode(1);
                break;
            case 13://保证金查询
                url = "https://cloud.example/api/guarantee/list";
                adapter = new MarginEnquiryAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 14://总包管理保证金流水
                url = "https://cloud.example/api/margin/list";
                adapter = new MarginCompanyAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 15://合同项目选择
                url = "https://cloud.example/api/contract/project/list";
                adapter = new ContractProjectAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 16://工人合同管理
                url = "https://cloud.example/api/contract/list";
                // Types 16 and 17 use the same endpoint. The adapter mode and the item child-click
                // handling decide between viewing and signing.
                contractAdapter = new ContractWorkerAdapter(null, 0);
                mRecyclerView.setAdapter(contractAdapter);
                break;
            case 17://工人合同签约
                url = "https://cloud.example/api/contract/list";
                contractAdapter = new ContractWorkerAdapter(null, 1);
                mRecyclerView.setAdapter(contractAdapter);
                break;
            case 18://企业信息
                url = "https://cloud.example/api/sub/list";
                adapter = new EnterpriseInfoAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 20://黑名单
                url = "https://cloud.example/api/worker/blacklist";
                adapter = new BlackWorkerAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 21://账户预警
                url = "https://cloud.example/api/alarm/special/list";
                // Only not_open uses the generic adapter. not_pay and balance share the balance
                // adapter and also get the record list that the popup needs. Any other state
                // leaves no adapter at all.
                switch (searchState){
                    case "not_open"://未开通工资账户预警
                        adapter = new AccountWarningListAdapter(null);
                        mRecyclerView.setAdapter(adapter);
                        break;
                    case "not_pay"://工资发放提醒
                    case "balance"://账户低额预警
                        accountWarningRecords = new ArrayList<>();
                        accountWarningAdapter = new AccountBalanceWarningAdapter(null);
                        mRecyclerView.setAdapter(accountWarningAdapter);
                        break;
                    default:
                        break;
                }
                break;
            case 22://工资预警
                url = "https://cloud.example/api/alarm/wage/list";
                adapter = new WageWarningListAdapter(null);
                mRecyclerView.setAdapter(adapter);
                ll_wage_warning.setVisibility(View.VISIBLE);
                break;
            // Types 19 and 23 share the endpoint and adapter. They differ in search parameters
            // (project_id versus a fixed state of entry) and in item taps (type 19 opens a details
            // screen, type 23 posts the worker through EventBus).
            case 19://选择工人
            case 23://选择农民工
                url = "https://cloud.example/api/project/worker/list";
                adapter = new MigrantWorkerAdapter(activity, null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 24://疫苗项目选择
                url = "https://cloud.example/api/vero/project/list";
                adapter = new VaccineProjectAdapter(null);
                mRecyclerView.setAdapter(adapter);
                break;
            case 25://疫苗管理
                url = "https://cloud.example/api/vero/list";
                vaccineAdapter = new VaccineWorkerAdapter(null,activity,1);
                mRecyclerView.setAdapter(vaccineAdapter);
                break;
            case 26://项目管理
                // The only endpoint on a different host path. search() also sends this type alone
                // as a GET request.
                url = "https://api.cloud.example/middle/auth/project_list";
                adapter = new ProjectListAdapter(null,0);
                mRecyclerView.setAdapter(adapter);
                break;
            case 27://健康码 - 农民工信息
                url = "https://cloud.example/api/health/worker/list";
                adapter = new HealthRecordWorkerAdapter(activity, null);
                mRecyclerView.setAdapter(adapter);
                break;
        }

        // Must come after the switch, because it attaches listeners only to adapter fields that
        // are already non-null.
        setItemListeners();

        // When the device is offline at start, empty view mode 1 (the same mode used for offline
        // replies) goes on whichever adapter exists. Tapping it reruns the search through the
        // listener below.
        if (!NetworkUtils.isConnected()) {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            if (adapter != null) {
                adapter.setEmptyView(errorView);
            }
            if (teamAdapter != null) {
                teamAdapter.setEmptyView(errorView);
            }
            if (contractAdapter != null) {
                contractAdapter.setEmptyView(errorView);
            }
            if (accountWarningAdapter != null) {
                accountWarningAdapter.setEmptyView(errorView);
            }
            if (vaccineAdapter != null) {
                vaccineAdapter.setEmptyView(errorView);
            }
        }

        //空布局点击
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                // Retries with the current text as it is, even when empty. The IME and button
                // paths skip empty input instead.
                search(mEtSearch.getText().toString());
            }
        });

        //输入法搜索
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is sent untrimmed here, while the search button strips every space
                // first. For example, " ab c" is searched as " ab c" from the keyboard but as
                // "abc" from the button.
                String search = mEtSearch.getText().toString();
                if (!ObjectUtils.isEmpty(search)) {
                    search(search);
                }
                // Returns true for every action, so the IME event is consumed even when nothing is
                // searched.
                return true;
            }
        });
    }

    //条目监听
    private void setItemListeners() {
        //通用列表的条目点击
        if (adapter != null) {
            // One click handler for the generic adapter. It branches on type, reads the tapped row
            // by position and casts it to that type's model, then either opens a detail screen or
            // returns a choice and finishes. Types 0 and 20 have no branch, so tapping their rows
            // does nothing.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guard from the base class. When it returns false, the tap is dropped before
                    // anything is built.
                    if (!isClickAllowed()) {
                        return;
                    }
                    // Shared bundle. Only types 1, 2, 7, 21, 22 and 27 fill it; the other types
                    // build their own intent or bundle.
                    Bundle bundle = new Bundle();
                    switch (type) {
                        case 1://项目信息
                            // The details screen receives the numeric id, the sequence number and
                            // the batch punch flag together under project_bun. Type 21 and the
                            // account warning header send the same three keys.
                            ProjectModel.DataBean item = (ProjectModel.DataBean) adapter.getData().get(position);
                            bundle.putInt("project_id", item.getId());
                            bundle.putString("project_number", item.getSeq_no());
                            bundle.putInt("is_batch_punch",item.getIs_batch_punch());
                            ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
                            break;
                        case 2://专用账户列表
                            // The row itself is passed, so its model class must be Serializable or
                            // this cast throws ClassCastException.
                            bundle.putSerializable("special_account", (Serializable) adapter.getData().get(position));
                            ActivityLauncher.startActivityWithExtra(activity, SpecialAccountListDetailsActivity.class, "special_account_bun", bundle);
                            break;
                        case 3://农民工档案
                            MigrantWorkerDatabaseListModel.DataBean model3 = (MigrantWorkerDatabaseListModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent intent = new Intent();
                            intent.setClass(activity, MigrantWorkersDetailsActivity.class);
                            intent.putExtra("migrantId", model3.getId());
                            startActivity(intent);
                            break;
                        case 4://考勤查询
                            Intent attendanceIntent = new Intent();
                            AttendanceQueryModel.DataBean attendanceBean = (AttendanceQueryModel.DataBean) adapter.getData().get(position);
                            attendanceIntent.setClass(activity, AttendanceCalendarActivity2.class);
                            // All four fields must be present. For example, a row with an empty
                            // team id shows the data error toast instead of opening the calendar.
                            if (!ObjectUtils.isEmpty(attendanceBean.getMonth()) && !ObjectUtils.isEmpty(attendanceBean.getProject_worker_id_()) && !ObjectUtils.isEmpty(attendanceBean.getTeam_id_()) && !ObjectUtils.isEmpty(attendanceBean.getProject_start_date())) {
                                attendanceIntent.putExtra("month", attendanceBean.getMonth());//传递的是月份
                                attendanceIntent.putExtra("project_worker_id_", attendanceBean.getProject_worker_id_());
                                attendanceIntent.putExtra("team_id_", attendanceBean.getTeam_id_());
                                attendanceIntent.putExtra("start_time", attendanceBean.getProject_start_date());
                                startActivity(attendanceIntent);
                            } else {
                                CustomToast.showToast(activity,"后台数据异常");
                            }
                            break;
                        case 5://投诉流转
                            ComplaintTransferModel.DataBean transferBean = (ComplaintTransferModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent transferIntent = new Intent();
                            transferIntent.setClass(activity, ComplaintTransferDetailsActivity.class);
                            transferIntent.putExtra("comTranId", "" + transferBean.getId());
                            // Maps pstate to comTranType 0, 1 or 2. Any other state opens the
                            // screen without a comTranType extra.
                            switch (transferBean.getPstate()) {
                                case "pending"://(转办  待处理 )
                                    transferIntent.putExtra("comTranType", 0);
                                    break;
                                case "processing"://(委办  待处理)
                                    transferIntent.putExtra("comTranType", 1);
                                    break;
                                case "reject"://（退回）
                                    transferIntent.putExtra("comTranType", 2);
                                    break;
                            }
                            startActivity(transferIntent);
                            break;
                        case 6://投诉处理
                            Intent intent1 = new Intent(activity, ComplaintsDetailsActivity.class);
                            ComplaintHandlingModel.DataBean dataBean = (ComplaintHandlingModel.DataBean) adapter.getData().get(position);
                            // comStateType becomes 0 to 3 for pending, processing, replied and
                            // solved. Any other state, or an empty one, leaves it unset.
                            if (!ObjectUtils.isEmpty(dataBean) && !ObjectUtils.isEmpty(dataBean.getState())) {
                                if (dataBean.getState().equals("pending")) {//待处理
                                    intent1.putExtra("comStateType", 0);
                                } else if (dataBean.getState().equals("processing")) {//处理中
                                    intent1.putExtra("comStateType", 1);
                                } else if (dataBean.getState().equals("replied")) {//已回复
                                    intent1.putExtra("comStateType", 2);
                                } else if (dataBean.getState().equals("solved")) {//已解决
                                    intent1.putExtra("comStateType", 3);
                                }
                            }
                            // The id is sent as a string by prefixing an empty string, so id 57
                            // becomes "57".
                            intent1.putExtra("complaintsId", "" + dataBean.getId());
                            startActivity(intent1);
                            break;
                        case 7://工资申请
                            WageDeclareModel.DataBean beans = (WageDeclareModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            int wageDeclareId = beans.getId();
                            Intent intent2 = new Intent(activity, SalaryReviewDetailsActivity.class);
                            // The bundle goes under salaryReview and carries the user type read in
                            // load() next to the declaration id.
                            bundle.putInt("userType",userType);
                            bundle.putInt("salaryReviewId",wageDeclareId);
                            intent2.putExtra("salaryReview",bundle);
                            startActivity(intent2);
                            break;
                        case 8://选择离场人员
                            SelectExitPersonModel.DataBean model8 = (SelectExitPersonModel.DataBean) adapter.getData().get(position);
                            // The chosen row is handed to EventBus, then
                            // SelectExitPersonActivity.instance is finished and cleared before
                            // this screen closes. It is null once that screen is destroyed.
                            EventBus.getDefault().post(model8);
                            if (SelectExitPersonActivity.instance != null) {
                                SelectExitPersonActivity.instance.finish();
                            }
                            SelectExitPersonActivity.instance = null;
                            finish();
                            break;
                        case 9://个人考勤列表
                            ProjectModel.DataBean model9 = (ProjectModel.DataBean) adapter.getData().get(position);
                            // Returns the picked project to the caller as strings and closes. For
                            // example, id 42 with name A comes back as "42" and "A"; a null name
                            // comes back as the text "null" because of string concatenation.
                            int projectId = model9.getId();
                            String projectName = model9.getName();
                            Intent intentAttendance = new Intent();
                            intentAttendance.putExtra("projectId", "" + projectId);
                            intentAttendance.putExtra("projectName", "" + projectName);
                            SearchActivity.this.setResult(RESULT_OK, intentAttendance);
                            finish();
                            break;
                        case 10://设备管理列表
                            EquipmentManagementModel.DataBean beanEquipment = (EquipmentManagementModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent intentEquipment = new Intent();
                            intentEquipment.setClass(activity, EquipmentDetailsActivity.class);
                            intentEquipment.putExtra("projectId", "" + beanEquipment.getId());
                            intentEquipment.putExtra("projectName", "" + beanEquipment.getName());
                            startActivity(intentEquipment);
                            break;
                        case 13://保证金列表
                            MarginEnquiryModel.DataBean dataBean13 = (MarginEnquiryModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent intent13 = new Intent();
                            intent13.setClass(activity, MarginRunWaterActivity.class);
                            // Opens the margin flow screen with the guarantee id as a string and
                            // marginType 1.
                            intent13.putExtra("guarantee_id", "" + dataBean13.getId());
                            intent13.putExtra("marginType", 1);
                            startActivity(intent13);
                            break;
                        case 14://保证金查询列表
                            MarginCompanyModel.DataBean model = (MarginCompanyModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent marginIntent = new Intent();
                            marginIntent.setClass(activity, MarginRunWaterDetailsActivity2.class);
                            marginIntent.putExtra("detail_id", "" + model.getId());
                            startActivity(marginIntent);
                            break;
                        case 15://合同项目选择
                            ContractProjectListModel.DataBean detailsModel = (ContractProjectListModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent intentWorkProject = new Intent();
                            intentWorkProject.setClass(activity, ContractManageProjectActivity.class);
                            // Passes both the id and the whole row to the next screen; type 24
                            // does the same with its own model.
                            intentWorkProject.putExtra("projectId", detailsModel.getId());
                            intentWorkProject.putExtra("projectDate", detailsModel);
                            startActivity(intentWorkProject);
                            break;
                        case 18://企业信息
                            EnteroriseInfoModel.DataBean dataBean18 = (EnteroriseInfoModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            if (!ObjectUtils.isEmpty(dataBean18)) {
                                Bundle companyBundle = new Bundle();
                                companyBundle.putString("companyId", dataBean18.getId());
                                ActivityLauncher.startActivityWithExtra(activity, EnterpriseInfoDetailsActivity.class, "company_bun", companyBundle);
                            }
                            break;
                        case 19://选择工人
                            // Type 19 opens worker details. Type 23 reads the same model but posts
                            // the row back instead.
                            MigrantWorkerDatabaseListModel.DataBean model19 = (MigrantWorkerDatabaseListModel.DataBean) adapter.getData().get(position);
                            Intent intent19 = new Intent();
                            intent19.putExtra("worker_id", model19.getId());
                            intent19.setClass(activity, WorkersDetailsActivity.class);
                            startActivity(intent19);
                            break;
                        case 21://账号预警
                            AccountWarningListModel.DataBean model21 = (AccountWarningListModel.DataBean) adapter.getData().get(position);
                            bundle.putInt("project_id", model21.getId());
                            bundle.putString("project_number", model21.getSeq_no());
                            bundle.putInt("is_batch_punch",model21.getIs_batch_punch());
                            ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
                            break;
                        case 22://工资预警
                            WageWarningListModel.DataBean dataBean22 = (WageWarningListModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            // searchState is forwarded as wageStateType, so the details screen
                            // uses the same state filter as this search.
                            bundle.putString("wageStateType",searchState);
                            bundle.putString("gzb_id",dataBean22.getGzb_id());
                            ActivityLauncher.startActivityWithBundle(activity, WageWarningDetailsActivity.class, bundle);
                            break;
                        case 23://选择农民工 - 确定
                            MigrantWorkerDatabaseListModel.DataBean dataBean23 = (MigrantWorkerDatabaseListModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            // Posts the chosen worker to the default EventBus. No result intent is
                            // set for this type.
                            EventBus.getDefault().post(dataBean23);
                            // Same order as type 8. MigrantWorkerDatabaseActivity.current is
                            // cleared after finishing so the finished screen is not referenced
                            // from here.
                            if (MigrantWorkerDatabaseActivity.current != null) {
                                MigrantWorkerDatabaseActivity.current.finish();
                            }
                            MigrantWorkerDatabaseActivity.current = null;
                            finish();
                            break;
                        case 24://疫苗接种管理 - 选择项目
                            VaccineManageListModel.DataBean model24 = (VaccineManageListModel.DataBean) SearchActivity.this.adapter.getData().get(position);
                            Intent intent24 = new Intent();
                            intent24.setClass(activity, VaccineManageDetailsActivity.class);
                            intent24.putExtra("projectId", model24.getId());
                            intent24.putExtra("projectDate", model24);
                            startActivity(intent24);
                            break;
                        case 26://项目管理列表
                            ProjectModel.DataBean model26 = (ProjectModel.DataBean) adapter.getData().get(position);
                            // Unlike type 9, the value returned as projectId is the sequence
                            // number, not the numeric id.
                            String seq_no = model26.getSeq_no();
                            String namess = model26.getName();
                            Intent intents = new Intent();
                            intents.putExtra("projectId", "" + seq_no);
                            intents.putExtra("projectName", "" + namess);
                            SearchActivity.this.setResult(RESULT_OK, intents);
                            SearchActivity.this.finish();
                            break;
                        case 27://健康码 - 农民工信息
                            HealthCodeWorkerListModel.DataBean model27 = (HealthCodeWorkerListModel.DataBean) adapter.getData().get(position);
                            // The string id goes under healthId inside workerInfo_bun.
                            bundle.putString("healthId",model27.getId());
                            ActivityLauncher.startActivityWithExtra(activity, HealthRecordDetailsActivity.class, "workerInfo_bun", bundle);
                            break;
                    }
                }
            });
        }
        //11（班组选择）12（工种选择）的列表
        if (teamAdapter != null) {
            // Team and work-type rows react to child clicks, not row clicks. The tapped row is
            // marked as selected first, and only a tap on the ll_left child returns it to the
            // caller.
            teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.easy_swipe);
                    WorkProjectModel.DataBean bean = teamAdapter.getData().get(position);
                    if (!ObjectUtils.isEmpty(bean)) {
                        String projectId = "" + bean.getId();
                        String projectName = bean.getName();
                        // The selection is recorded even when a child other than ll_left was
                        // tapped.
                        teamAdapter.setSelectedValue(projectId);
                        if (view.getId() == R.id.ll_left) {
                            switch (type) {
                                case 11://班组选择
                                case 12://工种选择
                                    // Returns selectId and name as strings and closes. For
                                    // example, id 7 named X gives selectId "7" and name "X".
                                    Intent intent = new Intent();
                                    intent.putExtra("selectId", "" + projectId);
                                    intent.putExtra("name", "" + projectName);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    break;
                            }
                        }
                    }
                }
            });
        }

        //16（合同管理）17（电子合同签约）的列表
        if (contractAdapter != null) {
            // Contract rows act only on the tv_contract child. Whether contract_id is empty
            // decides between the attachment images and the electronic contract; type 16 views and
            // type 17 signs.
            contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ContractProjectWorkListModel.DataBean dataBean = contractAdapter.getData().get(position);
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String contract_id = dataBean.getContract_id();
                        if (view.getId() == R.id.tv_contract) {//合同操作
                            switch (type) {
                                case 16://合同查看
                                    // An empty contract_id means attachments. Each non-empty path
                                    // gets the host prefix, and the list opens in the image viewer
                                    // with isDelete 0. If no path is left, nothing opens.
                                    if (ObjectUtils.isEmpty(contract_id)) {//合同附件
                                        List<String> urls = new ArrayList<>();
                                        List<ContractProjectWorkListModel.DataBean.ContractAttachmentsBean> attachmentsBeans = dataBean.getContract_attachments();
                                        if (!ObjectUtils.isEmpty(attachmentsBeans) && attachmentsBeans.size() > 0) {
                                            urls.clear();
                                            for (ContractProjectWorkListModel.DataBean.ContractAttachmentsBean attachmentsBean : attachmentsBeans) {
                                                String path = attachmentsBean.getUrl();
                                                if (!ObjectUtils.isEmpty(path)) {
                                                    String imagePaths = "https://cloud.example" + path;
                                                    urls.add(imagePaths);
                                                }
                                            }
                                            if (urls.size() > 0) {
                                                Intent intentImage = new Intent(activity, ImageLookActivity.class);
                                                intentImage.putExtra("urls", (Serializable) urls);
                                                intentImage.putExtra("isDelete", 0);
                                                startActivity(intentImage);
                                            }
                                        }
                                    } else {//电子合同
                                        String workerId = dataBean.getId();
                                        if (!ObjectUtils.isEmpty(workerId)) {
                                            // viewContract sends the row's id as contract_id. A
                                            // missing id shows a failure toast instead.
                                            viewContract(workerId);
                                        } else {
                                            ToastUtils.showToast("电子合同查看失败");
                                        }
                                    }
                                    break;
                                case 17://合同签约
                                    // With an electronic contract, signContract sends the row's
                                    // worker_id. A reply that carries data opens tipDialog.
                                    if (!ObjectUtils.isEmpty(contract_id)) {//电子合同
                                        String worker_id = dataBean.getWorker_id();
                                        signContract(worker_id);
                                    } else {//合同附件
                                        List<ContractProjectWorkListModel.DataBean.ContractAttachmentsBean> attachmentsBeans = dataBean.getContract_attachments();
                                        // With no attachments yet, opens the upload screen with
                                        // request code 1025; a RESULT_OK return reruns the search
                                        // in onActivityResult. Existing attachments are shown the
                                        // same way as for type 16.
                                        if (ObjectUtils.isEmpty(attachmentsBeans)) {
                                            Intent intentWorker = new Intent();
                                            intentWorker.setClass(activity, UploadContractWorkerActivity.class);
                                            intentWorker.putExtra("workerDate", dataBean);
                                            intentWorker.putExtra("contract_id", dataBean.getId());
                                            startActivityForResult(intentWorker, 1025);
                                        } else {
                                            List<String> urls = new ArrayList<>();
                                            for (ContractProjectWorkListModel.DataBean.ContractAttachmentsBean attachmentsBean : attachmentsBeans) {
                                                String path = attachmentsBean.getUrl();
                                                if (!ObjectUtils.isEmpty(path)) {
                                                    String imagePaths = "https://cloud.example" + path;
                                                    urls.add(imagePaths);
                                                }
                                            }
                                            if (urls.size() > 0) {
                                                Intent intentImage = new Intent(activity, ImageLookActivity.class);
                                                intentImage.putExtra("urls", (Serializable) urls);
                                                intentImage.putExtra("isDelete", 0);
                                                startActivity(intentImage);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
        }
        //21 账号预警的列表
        if (accountWarningAdapter != null){
            // Used only for the not_pay and balance states. After the click guard, the tapped
            // child decides: the record button loads that account's records, and the
            // ll_wage_warning child opens project details.
            accountWarningAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isClickAllowed()){
                        return;
                    }
                    AccountWarningListModel.DataBean dataBean = (AccountWarningListModel.DataBean) adapter.getData().get(position);
                    int id = view.getId();
                    switch (id){
                        case R.id.tv_special_record://专用账户记录
                            if (!ObjectUtils.isEmpty(dataBean)){
                                // Rows without a zh_id do nothing.
                                String zh_id = dataBean.getZh_id();
                                if (!ObjectUtils.isEmpty(zh_id)){
                                    loadAccountWarningRecords(zh_id);
                                }
                            }
                            break;
                        case R.id.ll_wage_warning://转到项目详情
                            Bundle bundle = new Bundle();
                            // Sends the same three project keys as the type 1 row click.
                            bundle.putInt("project_id", dataBean.getId());
                            bundle.putString("project_number", dataBean.getSeq_no());
                            bundle.putInt("is_batch_punch",dataBean.getIs_batch_punch());
                            ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
                            break;
                    }
                }
            });
        }
        //25 疫苗接种管理列表
        if (vaccineAdapter != null){
            // Vaccine rows act only on the tv_contract child and are routed by vero_state. A null
            // row or an empty state is ignored.
            vaccineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    VaccineWorkerListModel.DataBean bean = vaccineAdapter.getData().get(position);
                    if (ObjectUtils.isEmpty(bean)){
                        return;
                    }
                    if (view.getId() == R.id.tv_contract){//疫苗记录
                        String vero_state = bean.getVero_state();
                        if (ObjectUtils.isEmpty(vero_state)){
                            return;
                        }
                        switch (vero_state){
                            // These three states open the upload screen with request code 1025, so
                            // a successful upload reruns the search. finished shows the
                            // attachments, and any other state does nothing.
                            case "unrecorded": //未记录
                            case "unvaccinated": //未接种
                            case "vaccinated": //已接种（疫苗记录）
                                Intent intent = new Intent();
                                intent.setClass(activity, UploadVaccineWorkerActivity.class);
                                intent.putExtra("workerDate", bean);
                                intent.putExtra("worker_id", bean.getId());
                                startActivityForResult(intent, 1025);
                                break;
                            case "finished": //已完成（疫苗查看）
                                List<VaccineWorkerListModel.DataBean.VeroAttachmentsBean> vero_attachments = bean.getVero_attachments();
                                if (ObjectUtils.isEmpty(vero_attachments)){
                                    return;
                                }
                                List<String> urls = new ArrayList<>();
                                // Each non-empty path is prefixed with the host. If no path is
                                // left, no viewer opens.
                                for (VaccineWorkerListModel.DataBean.VeroAttachmentsBean veroAttachmentsBean : vero_attachments){
                                    String path = veroAttachmentsBean.getUrl();
                                    if (!ObjectUtils.isEmpty(path)) {
                                        String imagePaths = "https://cloud.example" + path;
                                        urls.add(imagePaths);
                                    }
                                }
                                if (urls.size() > 0) {
                                    Intent intentImage = new Intent(activity, ImageLookActivity.class);
                                    intentImage.putExtra("urls", (Serializable) urls);
                                    intentImage.putExtra("isDelete", 0);
                                    startActivity(intentImage);
                                }
                                break;
                        }
                    }
                }
            });
        }
    }


    /**
     * The back and search buttons share one handler behind the click guard.
     */
    @OnClick({R.id.img_back_return, R.id.tv_search})
    public void OnClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back_return://返回
                finish();
                break;
            case R.id.tv_search://搜索
                // Trims, then removes every space, so " ab c " becomes "abc". If nothing is left
                // after this, a toast is shown and no request is sent.
                String search = mEtSearch.getText().toString().trim().replace(" ", "");
                if (ObjectUtils.isEmpty(search)) {
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                search(search);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reruns the current query. Its extras are not read here, so type, url and
        // the adapters stay as load() set them.
        super.onNewIntent(intent);
        String search = mEtSearch.getText().toString();
        if (!ObjectUtils.isEmpty(search)) {
            search(search);
        }
    }

    //搜索内容
    private void search(String search) {
        // Shows the loading indicator, which load(LoadResult) dismisses on every reply. The
        // request key is the type itself, so the reply reaches the matching branch there.
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The default sends only key. The picker types send name or content, the project-scoped
        // types add project_id from searchState, and the warning types add state (type 22 also
        // adds month). For example, type 16 with project id 12 and the text ab sends project_id=12
        // and key=ab.
        switch (type) {
            case 11://班组选择
            case 12://工种选择
                map.put("name", "" + search);
                break;
            case 8://选择离场人员
                map.put("content", "" + search);
                break;
            case 16://工人合同管理
            case 17://电子合同签约
            case 19://选择工人
            case 25://疫苗管理
                map.put("project_id", "" + searchState);
                map.put("key", "" + search);
                break;
            case 21://账户预警
                map.put("state", "" +  searchState);
                map.put("key", "" + search);
                break;
            case 22://工资预警
                map.put("state", "" +  searchState);
                map.put("key", "" + search);
                map.put("month","" + searchMonth);
                break;
            case 23://选择农民工
                // Uses a fixed state of entry, not searchState.
                map.put("state", "entry");
                map.put("key", "" + search);
                break;
            case 26://项目管理 项目名称搜索
                map.put("project_name", "" + search);
                // Type 26 sends project_name instead of key, plus db_name read from shared
                // preferences.
                map.put("db_name", PrefsHelper.getString(activity,"city_db_name"));
                break;
            default:
                map.put("key", "" + search);
                break;
        }
        // Only type 26 uses GET. Every other type POSTs the map to url, and the reply is parsed
        // into searchClass.
        if (type != 26) {
            RequestBuilder builder = HttpManager.request(type, RequestOptions.HttpMethod.Post, url, searchClass)
                    .putParams(map);
            builder.execute(this);
        } else {
            RequestBuilder builder = HttpManager.request(type, RequestOptions.HttpMethod.Get, url, searchClass)
                    .putParams(map);
            builder.execute(this);
        }
    }

    //电子合同查看
    private void viewContract(String workerId) {
        // Sends the row's id as contract_id. Unlike signContract, no loading indicator is shown
        // first, but load(LoadResult) still dismisses it.
        Map<String, String> map = new HashMap<>();
        map.put("contract_id", "" + workerId);
        RequestBuilder builder = HttpManager.request(contractViewRequestCode, "https://cloud.example/api/contract/view/url", ContractDataModel.class).isBindToLifecycle(false).putParams(map);
        builder.execute(this);
    }

    //电子合同签约
    private void signContract(String worker_id) {
        // The reply comes back under contractSignRequestCode and is routed to the tip dialog.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("worker_id", "" + worker_id);
        RequestBuilder builder = HttpManager.request(contractSignRequestCode, "https://cloud.example/api/contract/person/sign", ContractDataModel.class).isBindToLifecycle(false).putParams(map);
        builder.execute(this);
    }

    //账户预警记录
    private void loadAccountWarningRecords(String zh_id) {
        // The record count depends on the state: not_pay asks for 3 records with detail_type r,
        // and balance asks for 10. Any other state sends only zh_id.
        Map<String, String> map = new HashMap<>();
        map.put("zh_id", "" + zh_id);
        switch (searchState) {
            case "not_pay"://工资发放提醒
                map.put("limit", "3");
                map.put("detail_type", "r");
                break;
            case "balance"://账户低额预警
                map.put("limit", "10");
                break;
        }
        RequestBuilder builder = HttpManager.request(accountRecordRequestCode, "https://cloud.example/api/alarm/special/detail", AccountWarningRecordModel.class).putParams(map)
                .isBindToLifecycle(false);
        builder.execute(this);
    }

    /**
     * Single callback for every request, with loading dismissed first. On success, the first
     * switch fills the list for search keys (the type), and the second switch handles the three
     * side request codes. Because the two sets of keys never overlap, each reply matches a case in
     * at most one of the switches.
     */
    @Override
    public void load(LoadResult loadResult) {
        dismissLoading();
        // Only replies with success set are treated as data. Every other reply shows empty view
        // mode 1 when offline or mode 2 otherwise, and then returns before the request-code
        // switch. Mode 3 is used throughout for an empty result.
        if (loadResult.success) {
            // Clears the generic list before any branch runs. For types that use another adapter,
            // including their side replies, adapter is null here and nothing is cleared.
            if (adapter != null) {
                adapter.getData().clear();
            }
            // Each branch casts data to its model, puts a non-empty list into the adapter, and
            // otherwise sets null data with an empty view. A null model shows that empty view only
            // for types 15, 16, 17, 22, 24, 25 and 27; for the other types the list is simply left
            // as cleared above.
            switch ((int) loadResult.key) {
                case 0://工资查询
                    WageQueryModel wageQueryModel = (WageQueryModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(wageQueryModel)) {
                        List<WageQueryModel.DataBean> datas = wageQueryModel.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 1://项目信息
                case 9://个人考勤（选择项目）
                case 26://项目管理
                    ProjectModel projectModel = (ProjectModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(projectModel)) {
                        List<ProjectModel.DataBean> datas = projectModel.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 2://专用账户列表
                    SpecialAccountListModel model2 = (SpecialAccountListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model2)) {
                        List<SpecialAccountListModel.DataBean> datas = model2.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 3://农民工档案
                case 19://选择工人
                case 23://选择农民工
                    MigrantWorkerDatabaseListModel model3 = (MigrantWorkerDatabaseListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model3)) {
                        List<MigrantWorkerDatabaseListModel.DataBean> datas = model3.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 4://考勤查询
                    AttendanceQueryModel attendanceQueryModel = (AttendanceQueryModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(attendanceQueryModel)) {
                        List<AttendanceQueryModel.DataBean> attendanceQueryDatas = attendanceQueryModel.getData();
                        if (!ObjectUtils.isEmpty(attendanceQueryDatas)) {
                            adapter.setNewData(attendanceQueryDatas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 5://投诉流转
                    ComplaintTransferModel complaintTransferModel = (ComplaintTransferModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(complaintTransferModel)) {
                        List<ComplaintTransferModel.DataBean> datas = complaintTransferModel.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 6://投诉处理
                    ComplaintHandlingModel complaintHistoryModel2 = (ComplaintHandlingModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(complaintHistoryModel2)) {
                        List<ComplaintHandlingModel.DataBean> datas = complaintHistoryModel2.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 7://工资申报
                    WageDeclareModel wageDeclareModel = (WageDeclareModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(wageDeclareModel)) {
                        List<WageDeclareModel.DataBean> datas = wageDeclareModel.getData();
                        if (!ObjectUtils.isEmpty(datas)) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 8://选择离场人员
                    SelectExitPersonModel exitPersonModel = (SelectExitPersonModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(exitPersonModel)) {
                        List<SelectExitPersonModel.DataBean> data = exitPersonModel.getData();
                        if (!ObjectUtils.isEmpty(data)) {
                            adapter.setNewData(data);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                // Equipment project list for type 10.
                case 10:
                    EquipmentManagementModel equipmentManagementModel = (EquipmentManagementModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(equipmentManagementModel)) {
                        List<EquipmentManagementModel.DataBean> data = equipmentManagementModel.getData();
                        if (!ObjectUtils.isEmpty(data)) {
                            adapter.setNewData(data);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 11://班组选择
                case 12://工种选择
                    // The team list is cleared here on its own, because the clear above only
                    // touches the generic adapter.
                    if (teamAdapter != null) {
                        teamAdapter.getData().clear();
                    }
                    WorkProjectModel workProjectModel = (WorkProjectModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(workProjectModel)) {
                        List<WorkProjectModel.DataBean> teamDatas = workProjectModel.getData();
                        if (!ObjectUtils.isEmpty(teamDatas)) {
                            teamAdapter.setNewData(teamDatas);
                        } else {
                            teamAdapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            teamAdapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 13://保证金查询
                    MarginEnquiryModel marginEnquiryModel = (MarginEnquiryModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(marginEnquiryModel)) {
                        List<MarginEnquiryModel.DataBean> marginEnquiryDatas = marginEnquiryModel.getData();
                        if (!ObjectUtils.isEmpty(marginEnquiryDatas)) {
                            adapter.setNewData(marginEnquiryDatas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 14://总包保证金流水
                    MarginCompanyModel marginModel2 = (MarginCompanyModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(marginModel2)) {
                        List<MarginCompanyModel.DataBean> data = marginModel2.getData();
                        if (!ObjectUtils.isEmpty(data)) {
                            adapter.setNewData(data);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 15://合同项目
                    adapter.getData().clear();
                    ContractProjectListModel model15 = (ContractProjectListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model15)) {
                        List<ContractProjectListModel.DataBean> datas = model15.getData();
                        if (!ObjectUtils.isEmpty(datas) && datas.size() > 0) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        adapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 16://工人合同管理
                case 17://电子合同 签约
                    contractAdapter.getData().clear();
                    ContractProjectWorkListModel model16 = (ContractProjectWorkListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model16)) {
                        List<ContractProjectWorkListModel.DataBean> datas = model16.getData();
                        if (!ObjectUtils.isEmpty(datas) && datas.size() > 0) {
                            contractAdapter.setNewData(datas);
                        } else {
                            contractAdapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            contractAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        contractAdapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        contractAdapter.setEmptyView(emptyView);
                    }
                    break;
                case 18://企业信息
                    EnteroriseInfoModel model18 = (EnteroriseInfoModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model18)) {
                        List<EnteroriseInfoModel.DataBean> data = model18.getData();
                        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                            adapter.setNewData(data);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 20://黑名单
                    BlackWorkerModel blackWorkerModel = (BlackWorkerModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(blackWorkerModel)) {
                        List<BlackWorkerModel.DataBean> datas = blackWorkerModel.getData();
                        if (!ObjectUtils.isEmpty(datas) && datas.size() > 0) {
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    }
                    break;
                case 21://账号预警
                    AccountWarningListModel accountWarningListModel = (AccountWarningListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(accountWarningListModel)) {
                        List<AccountWarningListModel.DataBean> datas = accountWarningListModel.getData();
                        if (!ObjectUtils.isEmpty(datas) && datas.size() > 0) {
                            // Rows go to whichever adapter load() created for searchState. An
                            // unknown state shows nothing.
                            switch (searchState) {
                                case "not_open"://未开通工资账户预警
                                    adapter.setNewData(datas);
                                    break;
                                case "not_pay"://工资发放提醒
                                case "balance"://账户低额预警
                                    accountWarningAdapter.setNewData(datas);
                                    break;
                            }
                        } else {
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            switch (searchState) {
                                case "not_open"://未开通工资账户预警
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                    break;
                                case "not_pay"://工资发放提醒
                                case "balance"://账户低额预警
                                    accountWarningAdapter.setNewData(null);
                                    accountWarningAdapter.setEmptyView(emptyView);
                                    break;
                            }
                        }
                    }
                    break;
                case 22://工资预警
                    WageWarningListModel wageWarningListModel = (WageWarningListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(wageWarningListModel)) {
                        List<WageWarningListModel.DataBean> datas = wageWarningListModel.getData();
                        if (!ObjectUtils.isEmpty(datas) && datas.size() > 0) {
                            adapter.getData().clear();
                            adapter.setNewData(datas);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        adapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 24://疫苗项目
                    VaccineManageListModel vaccineManageListModel = (VaccineManageListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(vaccineManageListModel)){
                        List<VaccineManageListModel.DataBean> dataBeans = vaccineManageListModel.getData();
                        if (!ObjectUtils.isEmpty(dataBeans) && dataBeans.size() > 0) {
                            adapter.getData().clear();
                            adapter.setNewData(dataBeans);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        adapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        adapter.setEmptyView(emptyView);
                    }
                    break;
                case 25://疫苗工人
                    VaccineWorkerListModel vaccineWorkerListModel = (VaccineWorkerListModel) loadResult.data;//工人列表
                    if (!ObjectUtils.isEmpty(vaccineWorkerListModel)) {
                        List<VaccineWorkerListModel.DataBean> dataBeans = vaccineWorkerListModel.getData();
                        if (!ObjectUtils.isEmpty(dataBeans) && dataBeans.size() > 0) {
                            vaccineAdapter.setNewData(dataBeans);
                        } else {
                            vaccineAdapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            vaccineAdapter.setEmptyView(emptyView);
                        }
                    } else {
                        vaccineAdapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        vaccineAdapter.setEmptyView(emptyView);
                    }
                    break;
                case 27://健康码 - 农民工信息
                    HealthCodeWorkerListModel model27 = (HealthCodeWorkerListModel) loadResult.data;
                    if (!ObjectUtils.isEmpty(model27)){
                        List<HealthCodeWorkerListModel.DataBean> dataBeans = model27.getData();
                        if (!ObjectUtils.isEmpty(dataBeans) && dataBeans.size() > 0) {
                            adapter.setNewData(dataBeans);
                        } else {
                            adapter.setNewData(null);
                            View emptyView = loadingHelper.createEmptyView(activity, 3);
                            adapter.setEmptyView(emptyView);
                        }
                    } else {
                        adapter.setNewData(null);
                        View emptyView = loadingHelper.createEmptyView(activity, 3);
                        adapter.setEmptyView(emptyView);
                    }
                    break;
            }
        } else if (!NetworkUtils.isConnected()) {
            View errorView = loadingHelper.createEmptyView(activity, 1);
            if (adapter != null) {
                adapter.setEmptyView(errorView);
            }
            if (teamAdapter != null) {
                teamAdapter.setEmptyView(errorView);
            }
            if (contractAdapter != null) {
                contractAdapter.setEmptyView(errorView);
            }
            if (accountWarningAdapter != null) {
                accountWarningAdapter.setEmptyView(errorView);
            }
            if (vaccineAdapter != null) {
                vaccineAdapter.setEmptyView(errorView);
            }
            return;
        } else {
            View failView = loadingHelper.createEmptyView(activity, 2);
            if (adapter != null) {
                adapter.setEmptyView(failView);
            }
            if (teamAdapter != null) {
                teamAdapter.setEmptyView(failView);
            }
            if (contractAdapter != null) {
                contractAdapter.setEmptyView(failView);
            }
            if (accountWarningAdapter != null) {
                accountWarningAdapter.setEmptyView(failView);
            }
            if (vaccineAdapter != null) {
                vaccineAdapter.setEmptyView(failView);
            }
            return;
        }
        // Reached only on success. Search keys match no case here.
        switch ((int) loadResult.key) {
            case contractViewRequestCode://电子合同原件查看
                ContractDataModel dataModel = (ContractDataModel) loadResult.data;
                if (!ObjectUtils.isEmpty(dataModel)) {
                    ContractDataModel.DataBean dataBean = dataModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)){
                        // Hands the returned url to the web view launcher. An empty url opens
                        // nothing.
                        String url = dataBean.getUrl();
                        if (!ObjectUtils.isEmpty(url)) {
                            ActivityLauncher.startWebView(activity, url, "电子合同");
                        }
                    }
                }
                break;
            case contractSignRequestCode://电子合同 签约短信通知
                ContractDataModel contractModel = (ContractDataModel) loadResult.data;
                if (!ObjectUtils.isEmpty(contractModel)) {
                    ContractDataModel.DataBean dataBean = contractModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        // Any reply that carries data counts as a sent notice.
                        showTipDialog("已经通过短信的方式通知工人及时签订电子合同。");
                    }
                }
                break;
            case accountRecordRequestCode://工资账户预警记录
                AccountWarningRecordModel model = (AccountWarningRecordModel) loadResult.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<AccountWarningRecordModel.DataBean> dataBeans = model.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        // Refills the shared list in place, so recordAdapter, which is built on
                        // this same list, shows the new records. An empty reply keeps the old
                        // records and opens no popup.
                        accountWarningRecords.clear();
                        accountWarningRecords.addAll(dataBeans);
                        showWarningRecordPopup();
                    }
                }
                break;
        }
    }

    /**
     * EventBus subscriber on the main thread. A MessageModel with state 1 reruns the current query
     * when the box is not empty; other states are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleRefresh(MessageModel messageModel) {
        if (!ObjectUtils.isEmpty(messageModel)) {
            if (!ObjectUtils.isEmpty(messageModel.getState())) {
                if (messageModel.getState() == 1) {
                    String search = mEtSearch.getText().toString();
                    if (!ObjectUtils.isEmpty(search)) {
                        search(search);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025 is the request code for both the contract upload and the vaccine upload screens.
        // Only a RESULT_OK return with a non-empty query reruns the search.
        if (requestCode == 1025 && resultCode == RESULT_OK) {
            String search = mEtSearch.getText().toString();
            if (!ObjectUtils.isEmpty(search)) {
                search(search);
            }
        }
    }

    //电子合同提示弹窗
    private void showTipDialog(String tip) {
        // One dialog is created lazily and kept. Each call sets the text again, hides the left
        // button and makes the right button dismiss the dialog.
        if (tipDialog == null) {
            tipDialog = new MakeSureDialog(activity);
        }
        tipDialog.setTitleText("" + tip)
                .setRightText("我知道了")
                .setLeftVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isClickAllowed()) {
                            return;
                        }
                        tipDialog.dismiss();
                    }
                })
                .show();
    }

    //弹窗
    private void showWarningRecordPopup(){
        // Builds a new popup with the record list layout on every call.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_account_waring_record, null);
        // The overrides dim the activity window to 0.3 alpha when the popup shows and restore 1.0
        // after dismiss, so every way of closing it brings the brightness back.
        recordPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true){
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(SearchActivity.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void showAsDropDown(View anchor) {
                loadingHelper.setWindowAlpha(SearchActivity.this, 0.3f);
                super.showAsDropDown(anchor);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                loadingHelper.setWindowAlpha(SearchActivity.this, 1.0f);
            }
        };
        recordPopup.setFocusable(true);
        recordPopup.setTouchable(true);
        // The background drawable together with outside touch lets a tap outside close the popup,
        // and that also goes through dismiss() and restores the alpha.
        recordPopup.setBackgroundDrawable(new BitmapDrawable());
        recordPopup.setOutsideTouchable(true);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);//标题
        ImageView imgClose = contentView.findViewById(R.id.img_close);//关闭
        TextView tvKnow = contentView.findViewById(R.id.tv_know);//知道了
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_record);//记录列表
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (!recordPopup.isShowing()){
            // Anchored below the search box.
            recordPopup.showAsDropDown(mEtSearch);
        } else {
            recordPopup.dismiss();
        }
        // The adapter is attached after the popup shows and reads accountWarningRecords, which was
        // refilled just before this call.
        recordAdapter = new AccountWarningRecordAdapter(activity,accountWarningRecords);
        recyclerView.setAdapter(recordAdapter);
        // The close icon and the acknowledge button both go through dismiss(), which restores the
        // window alpha.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordPopup.dismiss();
            }
        });
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordPopup.dismiss();
            }
        });
        recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
}
