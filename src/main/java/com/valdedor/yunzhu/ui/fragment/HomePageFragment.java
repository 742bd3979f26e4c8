/*
 * Drives a home-screen fragment that shows a banner, a grid of feature entries chosen by the
 * stored account type, and a worker-export popup. initView reads userType and city_code from
 * preferences, builds the grid, then fires HTTP requests whose responses all come back through
 * load, keyed by the integer given to HttpManager.request. The module-check response (key 6)
 * stores the complaint, guarantee and vaccine settings, appends extra grid entries and writes
 * several flags to preferences; for userType 14 with project-source type 1 it also swaps the
 * layout to a project tree backed by keys 7 and 8. Grid taps go through openHomeEntry, which maps
 * each entry's action code to an activity or a message dialog. The export popup collects a project
 * and an optional team and then opens an export URL in a web view.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.HomeGridAdapter;
import com.valdedor.yunzhu.adapter2.ProjectTreeAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.HomeXgrildModel;
import com.valdedor.yunzhu.model.home.HomeEntranceModel;
import com.valdedor.yunzhu.model.home.HomeMsgNumModel;
import com.valdedor.yunzhu.model.money.MarginTypeModel;
import com.valdedor.yunzhu.model.project.ProjectDataListModel;
import com.valdedor.yunzhu.model.worker.BannerModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.CommonLoginWebViewActivity;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.ui.activity.NoticeActivity;
import com.valdedor.yunzhu.ui.activity.ScanActivity;
import com.valdedor.yunzhu.ui.activity.account.SpecialAccountListActivity;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceQueryActivity;
import com.valdedor.yunzhu.ui.activity.certificate.CertificateProjectActivity;
import com.valdedor.yunzhu.ui.activity.certificate.MyCertificateActivity;
import com.valdedor.yunzhu.ui.activity.collect.CollectActivity;
import com.valdedor.yunzhu.ui.activity.collect.CollectRecordActivity;
import com.valdedor.yunzhu.ui.activity.complaint.AddComplaintOneActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintAnalyzeActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintReportingListActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintTransferActivity;
import com.valdedor.yunzhu.ui.activity.datum.DatumManageActivity;
import com.valdedor.yunzhu.ui.activity.health.HealthRecordActivity;
import com.valdedor.yunzhu.ui.activity.lawcase.DisposeCaseActivity;
import com.valdedor.yunzhu.ui.activity.mine.MessageListActivity;
import com.valdedor.yunzhu.ui.activity.mine.SystemSetActivity;
import com.valdedor.yunzhu.ui.activity.project.BlackCompanyActivity;
import com.valdedor.yunzhu.ui.activity.project.EnterpriseInfoActivity;
import com.valdedor.yunzhu.ui.activity.project.EquipmentManagementActivity;
import com.valdedor.yunzhu.ui.activity.project.InformationUploadingActivity;
import com.valdedor.yunzhu.ui.activity.project.MonitorCheckActivity;
import com.valdedor.yunzhu.ui.activity.project.PlotInfoListActivity;
import com.valdedor.yunzhu.ui.activity.project.PlotInfoProjectActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectInformationActivity;
import com.valdedor.yunzhu.ui.activity.wage.SalaryReviewActivity;
import com.valdedor.yunzhu.ui.activity.wage.TeamWageActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageMonthlyActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageQueryActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageTeamDeclareActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginEnquiryActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginRunWaterActivity;
import com.valdedor.yunzhu.ui.activity.webview.ComplaintWebViewActivity;
import com.valdedor.yunzhu.ui.activity.workdb.ApplicationRecordFaceActivity;
import com.valdedor.yunzhu.ui.activity.workdb.BlackWorkerActivity;
import com.valdedor.yunzhu.ui.activity.workdb.HighSpeedClockActivity;
import com.valdedor.yunzhu.ui.activity.workdb.MigrantWorkerDatabaseActivity;
import com.valdedor.yunzhu.ui.activity.workdb.ReplaceFaceActivity;
import com.valdedor.yunzhu.ui.activity.workdb.StaffDimissionActivity;
import com.valdedor.yunzhu.ui.activity.workdb.StaffInductionActivity;
import com.valdedor.yunzhu.ui.activity.workdb.contract.ContractManageActivity;
import com.valdedor.yunzhu.ui.activity.workdb.vaccine.VaccineManageActivity;
import com.valdedor.yunzhu.utils.GridTouchHelper;
import com.valdedor.yunzhu.views.BannerView;
import com.valdedor.yunzhu.views.XGridView;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.AppConfig;
import com.valdedor.yunzhu.ActivityLauncher;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the HTTP callback for every request it issues: each HttpManager call passes this
 * fragment to execute, and load later switches on the integer key of the result. It also
 * implements AdapterView.OnItemClickListener through onItemClick, a second router over the same
 * action codes that openHomeEntry handles, with its own userType checks.
 */
public class HomePageFragment extends BaseFragment implements AdapterView.OnItemClickListener, DataLoader {

    /**
     * Anchor view under which showDeriveDialog drops the export popup with showAsDropDown.
     */
    @BindView(R.id.rl_banner)
    RelativeLayout rl_banner;
    /**
     * Gets data and becomes visible only when the key-1 banner response carries a non-empty list;
     * auto-scroll is started in onResume and stopped in onPause.
     */
    @BindView(R.id.recommend_banner)
    BannerView mVBanner;
    /**
     * Grid of feature entries, driven by gridAdapter over gridModels; taps reach openHomeEntry
     * through the touch listener installed in loadGridItems.
     */
    @BindView(R.id.xgrid_home)
    XGridView mGrid;
    /**
     * Hint row for pending face-review tasks; only a key-5 result whose count is non-empty and not
     * "0" makes it visible, and tapping it opens ApplicationRecordFaceActivity.
     */
    @BindView(R.id.ll_hintMsg)
    LinearLayout llHintMsg;
    @BindView(R.id.tv_msgHint)
    TextView tv_msgHint;
    @BindView(R.id.tv_msgNum)
    TextView tv_msgNum;
    /**
     * The scan-login row and its divider are shown only for userType 3, 10 and 12, as decided in
     * initView.
     */
    @BindView(R.id.ll_scan_login)
    LinearLayout llScanLogin;
    @BindView(R.id.line_scan)
    View lineScan;
    /**
     * Opens the worker-export popup; its click handler first resets the selected project and team
     * ids.
     */
    @BindView(R.id.lin_derive)
    LinearLayout lin_derive;
    @BindView(R.id.lin_notice)
    LinearLayout lin_notice;
    @BindView(R.id.lin_wage_enquiry)
    LinearLayout lin_wage_enquiry;
    /**
     * ll_common and ll_other are the default sections; the module check hides them and shows
     * ll_datum and ll_project instead only when the project-source type is 1 and userType is 14.
     */
    @BindView(R.id.ll_common)
    LinearLayout ll_common;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    /**
     * Project tree list, given a LinearLayoutManager and treeAdapter only in that userType 14
     * branch; the key-7 response fills it or, on an empty list, hides it in favour of mLinEmpty.
     */
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.ll_datum)
    LinearLayout ll_datum;
    @BindView(R.id.lin_empty)
    LinearLayout mLinEmpty;
    @BindView(R.id.ll_uploading)
    LinearLayout ll_uploading;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    /**
     * Backing list for the grid in display order; rebuilt by loadGridItems and later appended to
     * by the questionnaire (key 4) and module-check (key 6) responses.
     */
    private List<HomeXgrildModel> gridModels;
    private HomeGridAdapter gridAdapter;
    /**
     * Shared by showProjectPicker and showWorkerPicker; each call replaces it with a newly built
     * picker.
     */
    private Dialog pickerDialog;
    /**
     * Created lazily on the first showMessageDialog call and reused for every later message.
     */
    private MakeSureDialog tipDialog;
    /**
     * Rebuilt on every showDeriveDialog call; onDestroy dismisses it if one was ever created.
     */
    private PopupWindow derivePopup;

    private boolean hasLoaded = false;
    /**
     * Read once in initView with an empty default; several grid cases compare it against fixed
     * codes, and an empty value matches none of them.
     */
    private String city_code;
    /**
     * Stays empty until a key-4 response with a non-empty URL arrives; the questionnaire entry
     * (action 33) passes it to its web view as webViewUrl.
     */
    private String questionnaireUrl = "";
    /**
     * Account type read from the "userType" preference with default 0; it selects the grid
     * entries, the scan row visibility and many routing branches. A missing preference gives 0,
     * which matches no grid case, so the grid starts empty.
     */
    private int userType;
    private String downloadUrl = "https://download.example/download.html";
    /**
     * These three beans stay null until the key-6 module-check response sets them from its data;
     * the complaint and margin routing reads them at tap time, not at load time.
     */
    private HomeEntranceModel.DataBean.ComplaintBean complaintBean;
    private HomeEntranceModel.DataBean.GuaranteeBean guaranteeBean;
    private HomeEntranceModel.DataBean.VeroBean veroBean;
    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * has to stay public and argument-free.
     */
    public HomePageFragment() {
        super();
    }

    private final int userTypeOne = 1;
    private final int userTypeTwo = 2;
    private final int userTypeThree = 3;
    private final int userTypeFour = 4;
    private final int userTypeFive = 5;
    private final int userTypeSix = 6;
    private final int userTypeSeven = 7;
    private final int userTypeEight = 8;
    private final int userTypeNine = 9;
    private final int userTypeTen = 10;

    /**
     * Reads the account type and city code, then builds the grid before issuing the banner and
     * module-check requests, because the module-check and questionnaire responses append to
     * gridModels and call gridAdapter, both of which loadGridItems creates. Moving the requests
     * above loadGridItems would let a response reach a list and adapter that do not exist yet.
     */
    @Override
    public void initView() {
        super.initView();
        // prefs comes from BaseFragment; a missing userType reads as 0 and a missing city_code as
        // an empty string, neither of which matches any special case in the grid switch.
        userType = prefs.getInt("userType", 0);
        city_code = prefs.getString("city_code", "");
        loadGridItems();
        loadBanner();
        checkModules();
        if (userType == 3 || userType == 10 || userType == 12) {
            llScanLogin.setVisibility(View.VISIBLE);
            lineScan.setVisibility(View.VISIBLE);
        } else {
            llScanLogin.setVisibility(View.GONE);
            lineScan.setVisibility(View.GONE);
        }
        // Only userType 7 requests the questionnaire URL, so only that type can later gain the
        // action-33 entry in the grid.
        if (userType == 7) {
            loadQuestionnaireUrl();
        }
    }
    /**
     * Handles the header rows bound by ButterKnife; every click is dropped while BaseFragment's
     * isClickAllowed returns false. The export row clears selectedProjectId and selectedTeamId
     * before building the popup, so each new popup starts with no selection and the export button
     * asks for a project again.
     */
    @OnClick({R.id.ll_scan_login, R.id.ll_hintMsg, R.id.lin_wage_enquiry,R.id.lin_derive,R.id.lin_notice,R.id.ll_uploading})
    public void OnClick(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_uploading:
                ActivityLauncher.startActivity(activity, InformationUploadingActivity.class);
                break;
            case R.id.lin_notice:
                ActivityLauncher.startActivity(getContext(), NoticeActivity.class);
                break;
            case R.id.lin_wage_enquiry:
                ActivityLauncher.startActivity(getContext(), WageQueryActivity.class);
                break;
            case R.id.lin_derive:
                selectedProjectId = "";
                selectedTeamId = "";
                showDeriveDialog();
                break;
            case R.id.ll_hintMsg:
                ActivityLauncher.startActivity(getContext(), ApplicationRecordFaceActivity.class);
                break;
            case R.id.ll_scan_login:
                ActivityLauncher.startActivity(activity, ScanActivity.class);
                break;
        }
    }
    /**
     * Creates a fresh list and adapter, defines one HomeXgrildModel for each action code from 0 to
     * 40, then adds only those the current userType allows, with some also gated by
     * AppConfig.TEST_MODE or city_code. Calling it again discards any entries that network
     * responses appended earlier. The action code, not the list position, is what openHomeEntry
     * and onItemClick switch on.
     */
    public void loadGridItems() {
        gridModels = new ArrayList();
        gridAdapter = new HomeGridAdapter(getContext(), gridModels);
        mGrid.setAdapter(gridAdapter);

        // Each entry pairs an action code with a title and a normal and pressed icon. The entries
        // for actions 32, 33, 34, 38, 39 and 40 are defined here but never added by the switch
        // below; the load responses build their own copies of those.
        HomeXgrildModel model = new HomeXgrildModel();
        //项目信息
        model.setAction(0);
        model.setTitle(getResources().getString(R.string.project_information));
        model.setRes(R.mipmap.icon_project);
        model.setPressRes(R.mipmap.icon_project_pre);

        HomeXgrildModel a_model = new HomeXgrildModel();
        a_model.setAction(1);
        a_model.setTitle(getResources().getString(R.string.Account_details)); //专户流水
        a_model.setRes(R.mipmap.icon_bankaccount);
        a_model.setPressRes(R.mipmap.icon_bankaccount_pre);

        //投诉分析
        HomeXgrildModel b_model = new HomeXgrildModel();
        b_model.setAction(2);
        b_model.setTitle(getResources().getString(R.string.complaint_analysis));
        b_model.setRes(R.mipmap.icon_complaintanalysis);
        b_model.setPressRes(R.mipmap.icon_complaintanalysis_pre);
        //投诉举报
        HomeXgrildModel c_model = new HomeXgrildModel();
        c_model.setAction(3);
        c_model.setTitle(getResources().getString(R.string.complaints_report));
        c_model.setRes(R.mipmap.icon_complaintsreport);
        c_model.setPressRes(R.mipmap.icon_complaintsreport_pre);
        //投诉受理
        HomeXgrildModel d_model = new HomeXgrildModel();
        d_model.setAction(4);
        d_model.setTitle(getResources().getString(R.string.complaint_transfer));
        d_model.setRes(R.mipmap.icon_complainttransfer);
        d_model.setPressRes(R.mipmap.icon_complainttransfer_pre);
        //纠纷处理
        HomeXgrildModel e_model = new HomeXgrildModel();
        e_model.setAction(5);
        e_model.setTitle(getResources().getString(R.string.dispose_of_the_case));
        e_model.setRes(R.mipmap.icon_complaintsigning);
        e_model.setPressRes(R.mipmap.icon_complaintsigning_pre);

        //工人库
        HomeXgrildModel f_model = new HomeXgrildModel();
        f_model.setAction(6);
        f_model.setTitle(getResources().getString(R.string.migrant_workers_database));
        f_model.setRes(R.mipmap.icon_migrantworkers);
        f_model.setPressRes(R.mipmap.icon_migrantworkers_pre);

        //考勤查询
        HomeXgrildModel g_model = new HomeXgrildModel();
        g_model.setAction(7);
        g_model.setTitle(getResources().getString(R.string.attendance_check));
        g_model.setRes(R.mipmap.icon_attendance);
        g_model.setPressRes(R.mipmap.icon_attendance_pre);

        //班组工资
        HomeXgrildModel h_model = new HomeXgrildModel();
        h_model.setAction(8);
        h_model.setTitle(getResources().getString(R.string.team_wage));
        h_model.setRes(R.mipmap.icon_teamwage);
        h_model.setPressRes(R.mipmap.icon_teamwage_pre);

        //工资申报
        HomeXgrildModel i_model = new HomeXgrildModel();
        i_model.setAction(9);
        i_model.setTitle(getResources().getString(R.string.wage_declaration));
        i_model.setRes(R.mipmap.icon_wagedeclaration);
        i_model.setPressRes(R.mipmap.icon_wagedeclaration_pre);

        //工资审核
        HomeXgrildModel j_model = new HomeXgrildModel();
        j_model.setAction(10);
        j_model.setTitle(getResources().getString(R.string.wage_audit));
        j_model.setRes(R.mipmap.icon_wageexamine);
        j_model.setPressRes(R.mipmap.icon_wageexamine_pre);

        //月工资报表
        HomeXgrildModel k_model = new HomeXgrildModel();
        k_model.setAction(11);
        k_model.setTitle(getResources().getString(R.string.monthly_wage_report));
        k_model.setRes(R.mipmap.icon_monthlyreport);
        k_model.setPressRes(R.mipmap.icon_monthlyreport_pre);
        //入职
        HomeXgrildModel l_model = new HomeXgrildModel();
        l_model.setAction(12);
        l_model.setTitle(getResources().getString(R.string.Entry_of_personnel));
        l_model.setRes(R.mipmap.icon_entry);
        l_model.setPressRes(R.mipmap.icon_entry_pre);

        //离职
        HomeXgrildModel m_model = new HomeXgrildModel();
        m_model.setAction(13);
        m_model.setTitle(getResources().getString(R.string.completion_of_separation));
        m_model.setRes(R.mipmap.icon_dimission);
        m_model.setPressRes(R.mipmap.icon_dimission_pre);
        //集采
        HomeXgrildModel n_model = new HomeXgrildModel();
        n_model.setAction(14);
        n_model.setTitle(getResources().getString(R.string.group_purchase));
        n_model.setRes(R.mipmap.icon_collectmining);
        n_model.setPressRes(R.mipmap.icon_collectmining_pre);
        //高速打卡
        HomeXgrildModel p_model = new HomeXgrildModel();
        p_model.setAction(15);
        p_model.setTitle(getResources().getString(R.string.high_speed_clock));
        p_model.setRes(R.mipmap.icon_clockin);
        p_model.setPressRes(R.mipmap.icon_clockin_pre);

        //设备管理
        HomeXgrildModel q_model = new HomeXgrildModel();
        q_model.setAction(16);
        q_model.setTitle(getResources().getString(R.string.equipment_management));
        q_model.setRes(R.mipmap.icon_equipment);
        q_model.setPressRes(R.mipmap.icon_equipment_pre);
        //预警信息
        HomeXgrildModel r_model = new HomeXgrildModel();
        r_model.setAction(17);
        r_model.setTitle(getResources().getString(R.string.warning_information));
        r_model.setRes(R.mipmap.icon_warning_nor);
        r_model.setPressRes(R.mipmap.icon_warning_pre);
        //保证金查询
        HomeXgrildModel s_model = new HomeXgrildModel();
        s_model.setAction(18);
        s_model.setTitle(getResources().getString(R.string.margin_inquire));
        s_model.setRes(R.mipmap.icon_deposit_nor);
        s_model.setPressRes(R.mipmap.icon_deposit_pre);
        //求职
        HomeXgrildModel t_model = new HomeXgrildModel();
        t_model.setAction(19);
        t_model.setTitle(getResources().getString(R.string.job_wanted));
        t_model.setRes(R.mipmap.icon_job_nor);
        t_model.setPressRes(R.mipmap.icon_job_pre);
        //培训
        HomeXgrildModel u_model = new HomeXgrildModel();
        u_model.setAction(20);
        u_model.setTitle(getResources().getString(R.string.cultivate));
        u_model.setRes(R.mipmap.icon_train_nor);
        u_model.setPressRes(R.mipmap.icon_train_pre);
        //云课堂
        HomeXgrildModel v_model = new HomeXgrildModel();
        v_model.setAction(21);
        v_model.setTitle(getResources().getString(R.string.Cloud_classroom));
        v_model.setRes(R.mipmap.icon_cloud_nor);
        v_model.setPressRes(R.mipmap.icon_cloud_pre);
        //劳动保险
        HomeXgrildModel w_model = new HomeXgrildModel();
        w_model.setAction(22);
        w_model.setTitle(getResources().getString(R.string.labor_insurance));
        w_model.setRes(R.mipmap.icon_insurance_nor);
        w_model.setPressRes(R.mipmap.icon_insurance_pre);
        //本地生活
        HomeXgrildModel x_model = new HomeXgrildModel();
        x_model.setAction(23);
        x_model.setTitle(getResources().getString(R.string.local_life));
        x_model.setRes(R.mipmap.icon_coffee_nor);
        x_model.setPressRes(R.mipmap.icon_coffee_pre);
        //个人征信
        HomeXgrildModel y_model = new HomeXgrildModel();
        y_model.setAction(24);
        y_model.setTitle(getResources().getString(R.string.personal_credit));
        y_model.setRes(R.mipmap.icon_credit_nor);
        y_model.setPressRes(R.mipmap.icon_credit_pre);
        //日集
        HomeXgrildModel z_model = new HomeXgrildModel();
        z_model.setAction(25);
        z_model.setTitle(getResources().getString(R.string.day_group));
        z_model.setRes(R.mipmap.icon_group_nor);
        z_model.setPressRes(R.mipmap.icon_group_pre);
        //合同管理
        HomeXgrildModel A_model = new HomeXgrildModel();
        A_model.setAction(26);
        A_model.setTitle(getResources().getString(R.string.contract_management));
        A_model.setRes(R.mipmap.icon_contract_nor);
        A_model.setPressRes(R.mipmap.icon_contract_pre);
        //企业信息
        HomeXgrildModel B_model = new HomeXgrildModel();
        B_model.setAction(27);
        B_model.setTitle(getResources().getString(R.string.enterprise_information));
        B_model.setRes(R.mipmap.icon_information_nor);
        B_model.setPressRes(R.mipmap.icon_information_pre);
        //黑名单工人
        HomeXgrildModel C_model = new HomeXgrildModel();
        C_model.setAction(28);
        C_model.setTitle(getResources().getString(R.string.black_worker));
        C_model.setRes(R.mipmap.icon_icon_blacklist);
        C_model.setPressRes(R.mipmap.icon_icon_blacklist_prs);
        //黑名单企业
        HomeXgrildModel D_model = new HomeXgrildModel();
        D_model.setAction(29);
        D_model.setTitle(getResources().getString(R.string.black_company));
        D_model.setRes(R.mipmap.icon_black_company_nor);
        D_model.setPressRes(R.mipmap.icon_black_company_prs);
        //更换人脸
        HomeXgrildModel E_model = new HomeXgrildModel();
        E_model.setAction(30);
        E_model.setTitle(getResources().getString(R.string.replace_face));
        E_model.setRes(R.mipmap.icon_changeface_nor);
        E_model.setPressRes(R.mipmap.icon_changeface_prs);
        //审核人脸
        HomeXgrildModel F_model = new HomeXgrildModel();
        F_model.setAction(31);
        F_model.setTitle(getResources().getString(R.string.review_face));
        F_model.setRes(R.mipmap.icon_examineface_nor);
        F_model.setPressRes(R.mipmap.icon_examineface_prs);
        //监控视频
        HomeXgrildModel G_model = new HomeXgrildModel();
        G_model.setAction(32);
        G_model.setTitle(getResources().getString(R.string.surveillance_video));
        G_model.setRes(R.mipmap.icon_coffee_nor);
        G_model.setPressRes(R.mipmap.icon_coffee_pre);
        //问卷调查
        HomeXgrildModel H_model = new HomeXgrildModel();
        H_model.setAction(33);
        H_model.setTitle(getResources().getString(R.string.questionnaire));
        H_model.setRes(R.mipmap.questionnaire_nor);
        H_model.setPressRes(R.mipmap.questionnaire_pre);

        //疫苗登记
        HomeXgrildModel I_model = new HomeXgrildModel();
        I_model.setAction(34);
        I_model.setTitle(getResources().getString(R.string.inoculate_register));
        I_model.setRes(R.mipmap.vaccine);
        I_model.setPressRes(R.mipmap.vaccine);

        //我的证书
        HomeXgrildModel J_model = new HomeXgrildModel();
        J_model.setAction(35);
        J_model.setTitle(getResources().getString(R.string.my_certificates));
        J_model.setRes(R.mipmap.my_certificates);
        J_model.setPressRes(R.mipmap.my_certificates);

        //证书管理
        HomeXgrildModel K_model = new HomeXgrildModel();
        K_model.setAction(36);
        K_model.setTitle(getResources().getString(R.string.certificate_management));
        K_model.setRes(R.mipmap.certificate_management);
        K_model.setPressRes(R.mipmap.certificate_management);

        //基础资料来源
        HomeXgrildModel L_model = new HomeXgrildModel();
        L_model.setAction(37);
        L_model.setTitle(getResources().getString(R.string.data_source));
        L_model.setRes(R.mipmap.data_source);
        L_model.setPressRes(R.mipmap.data_source);

        //健康记录
        HomeXgrildModel M_model = new HomeXgrildModel();
        M_model.setAction(38);
        M_model.setTitle(getResources().getString(R.string.health_record));
        M_model.setRes(R.mipmap.health_record);
        M_model.setPressRes(R.mipmap.health_record);
        //系统设置
        HomeXgrildModel N_model = new HomeXgrildModel();
        N_model.setAction(39);
        N_model.setTitle(getResources().getString(R.string.system_set));
        N_model.setRes(R.mipmap.system_set);
        N_model.setPressRes(R.mipmap.system_set);

        //资料管理
        HomeXgrildModel Y_model = new HomeXgrildModel();
        Y_model.setAction(40);
        Y_model.setTitle(getResources().getString(R.string.datum_manage));
        Y_model.setRes(R.mipmap.datum_manage_nor);
        Y_model.setPressRes(R.mipmap.datum_manage_nor);

        gridModels.clear();

        // grid entries depend on the account type
        switch (userType) {
            // Add order is display order. Example: userType 1 with TEST_MODE off yields nine
            // entries, complaint report first and my certificates last; with TEST_MODE on the
            // complaint entry is skipped, leaving eight. Types without a case here, such as 0, 8
            // and 14, leave the grid empty at this point, and only the module-check response can
            // add to it.
            case 1:
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(t_model); //求职
                gridModels.add(u_model); //培训
                gridModels.add(v_model); //云课堂
                gridModels.add(w_model); //劳动保险
                gridModels.add(x_model); //本地生活
                gridModels.add(y_model); //个人征信
                gridModels.add(J_model); //我的证书
                break;
            // userType 2 loses complaint report and wage declaration in test mode; attendance,
            // worker database and high-speed clocking always stay.
            case 2:
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(g_model); //出勤考勤查询
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(i_model); //工资申报
                }
                gridModels.add(f_model); //工人库
                gridModels.add(p_model); //高速打卡
                break;
            // userType 3 gets the widest set here: sixteen entries with TEST_MODE off, fourteen
            // when the complaint report and wage declaration entries are skipped.
            case 3:
                gridModels.add(model); //项目信息
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(i_model); //工资申报
                }
                gridModels.add(k_model); //月工资报表
                gridModels.add(l_model); //入职
                gridModels.add(m_model); //离职
                gridModels.add(f_model); //工人库
                gridModels.add(q_model); //设备管理
                gridModels.add(A_model); //合同管理
                gridModels.add(E_model); //更换人脸
                gridModels.add(z_model); //日集
                gridModels.add(n_model); //集采
                gridModels.add(J_model); //我的证书
                gridModels.add(K_model); //证书管理
                break;
            // userType 4 gets wage audit (action 10) outside test mode in place of the wage
            // declaration that type 3 gets.
            case 4:
                gridModels.add(model); //项目信息
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(j_model); //工资审核
                }
                gridModels.add(f_model); //工人库
                gridModels.add(z_model); //日集
                gridModels.add(A_model); //合同管理
                break;
            // userType 5 never gets the complaint report entry, and it is the first case to add
            // the special-account entry (action 1).
            case 5:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(j_model); //工资审核
                }
                gridModels.add(k_model); //工资报表
                gridModels.add(f_model); //工人库
                gridModels.add(z_model); //日集
                break;
            case 6:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                gridModels.add(b_model); //投诉分析
                gridModels.add(d_model); //投诉受理
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                // Wage audit is kept here only outside test mode and when city_code is not
                // "341126"; cases 7, 9 and 11 below use the opposite test and add it only for that
                // code. Example: userType 6 with city_code "341126" gets no wage audit entry,
                // while userType 7 with the same code gets one.
                if (!AppConfig.TEST_MODE && !city_code.equals("341126")) {
                    gridModels.add(j_model); //工资审核
                }
                gridModels.add(k_model); //月工资报表
                gridModels.add(f_model); //工人库
                gridModels.add(r_model); //预警信息
                gridModels.add(s_model); //保证金查询
                gridModels.add(A_model); //合同管理
                gridModels.add(L_model); //基础资料来源
                break;
            // Types 7 and 9 fall through to one shared list.
            case 7:
            case 9:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                gridModels.add(b_model); //投诉分析
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(d_model); //投诉受理
                gridModels.add(e_model); //纠纷处理
                gridModels.add(f_model); //工人库
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (city_code.equals("341126")) {
                    gridModels.add(j_model); //工资审核
                }
                gridModels.add(k_model); //月工资报表
                gridModels.add(r_model); //预警信息
                gridModels.add(s_model); //保证金查询
                gridModels.add(A_model); //合同管理
                // The enterprise information entry (action 27) is added only when city_code equals
                // "350982"; types 10 and 11 below repeat the same test.
                if (city_code.equals("350982")) {
                    gridModels.add(B_model); //企业信息
                }
                gridModels.add(C_model); //黑名单工人
                gridModels.add(D_model); //黑名单企业
                break;
            // Unlike most cases, type 10 adds the complaint report entry whatever
            // AppConfig.TEST_MODE is, and it is the only case here that adds face review (action
            // 31).
            case 10:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                gridModels.add(b_model); //投诉分析
                gridModels.add(c_model); //投诉举报
                gridModels.add(d_model); //投诉受理
                gridModels.add(f_model); //工人库
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                gridModels.add(k_model); //月工资报表
                gridModels.add(q_model); //设备管理
                gridModels.add(A_model); //合同管理

                if (city_code.equals("350982")) {
                    gridModels.add(B_model); //企业信息
                }
                gridModels.add(C_model); //黑名单工人
                gridModels.add(D_model); //黑名单企业
                gridModels.add(F_model); //审核人脸
                gridModels.add(z_model); //日集
                break;
            // userType 11 matches the list of types 7 and 9 except that it has no dispute-handling
            // entry and ends with day group and group purchase.
            case 11:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                gridModels.add(b_model); //投诉分析
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(d_model); //投诉受理
                gridModels.add(f_model); //工人库
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (city_code.equals("341126")) {
                    gridModels.add(j_model); //工资审核
                }

                gridModels.add(k_model); //月工资报表
                gridModels.add(r_model); //预警信息
                gridModels.add(s_model); //保证金查询
                gridModels.add(A_model); //合同管理

                if (city_code.equals("350982")) {
                    gridModels.add(B_model); //企业信息
                }
                gridModels.add(C_model); //黑名单工人
                gridModels.add(D_model); //黑名单企业
                gridModels.add(z_model); //日集
                gridModels.add(n_model); //集采
                break;
            // Type 12 gets only the day-group entry (action 25), which shows a download prompt
            // rather than opening an activity.
            case 12:
                gridModels.add(z_model); //日集
                break;
            // userType 13 has the same content as type 5 plus complaint report outside test mode
            // and contract management.
            case 13:
                gridModels.add(model); //项目信息
                gridModels.add(a_model); //专户流水
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(c_model); //投诉举报
                }
                gridModels.add(g_model); //出勤考勤查询
                gridModels.add(h_model); //班组工资
                if (!AppConfig.TEST_MODE) {
                    gridModels.add(j_model); //工资审核
                }
                gridModels.add(k_model); //月工资报表
                gridModels.add(f_model); //工人库
                gridModels.add(A_model); //合同管理
                gridModels.add(z_model); //日集
                break;
        }
        gridAdapter.setData(gridModels);
        gridAdapter.notifyDataSetChanged();

        // Every touch on the grid is handed to GridTouchHelper, whose state is read through
        // class-level fields; an entry opens only when currentSelectedId equals clickIcon, and
        // that id is then used as the list position. Returning true consumes each event, so the
        // grid's own touch handling does not run after this listener.
        mGrid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GridTouchHelper.dispatchGridTouch(v, event, getContext());
                if (GridTouchHelper.currentSelectedId == GridTouchHelper.clickIcon) {
                    openHomeEntry(GridTouchHelper.currentSelectedId);
                }
                return true;
            }
        });
    }

    /**
     * Routes a grid tap by the action code of gridModels at position and ignores it while
     * isClickAllowed returns false. Most codes start one activity; some first check userType,
     * guaranteeBean, complaintBean or workerList, and a few only show a message dialog.
     */
    private void openHomeEntry(int position) {
        if (!isClickAllowed()) {
            return;
        }
        // A position past the end of gridModels throws, so callers must pass an index taken from
        // the current list.
        HomeXgrildModel model = gridModels.get(position);
        Intent intent = new Intent();
        switch (model.getAction()) {
            case 0: //项目信息
                intent.setClass(getContext(), ProjectInformationActivity.class);
                startActivity(intent);
                break;
            case 1: //专户流水
                intent.setClass(getContext(), SpecialAccountListActivity.class);
                startActivity(intent);
                break;
            case 2: //投诉分析
                intent.setClass(getContext(), ComplaintAnalyzeActivity.class);
                startActivity(intent);
                break;
            case 3://投诉举报
                // For userType 1 to 4 the target depends on complaintBean from the module check:
                // type 1 opens the native complaint form, type 2 opens the web form with a
                // JavaScript callback name, and while the bean is empty the tap does nothing.
                // Types 7 and 10 to 13 open the complaint list instead, and any other type does
                // nothing.
                if (userType == 1 || userType == 2 || userType == 3 || userType == 4) {
                    if (!ObjectUtils.isEmpty(complaintBean)) {
                        int type = complaintBean.getType();
                        switch (type) {
                            case 1: //投诉
                                intent.setClass(activity, AddComplaintOneActivity.class);
                                break;
                            case 2: //网页投诉
                                intent.setClass(activity, ComplaintWebViewActivity.class);
                                intent.putExtra("webViewUrl", "https://complaint.platform.example/complaint.html#/add?isapp=true");
                                intent.putExtra("webTitle", "投诉举报");
                                intent.putExtra("JSName", "backHomeFunc");
                                break;
                        }
                        startActivity(intent);
                    }
                } else if (userType == 7 || userType == 10 || userType == 11 || userType == 12 || userType == 13) {
                    intent.setClass(getContext(), ComplaintReportingListActivity.class);
                    startActivity(intent);
                }

                break;
            case 4://投诉受理
                // Complaint transfer opens only for userType 6, 7 and 10 to 13; for every other
                // type the tap has no effect.
                if (userType == 6 || userType == 7 || userType == 10 || userType == 11 || userType == 12 || userType == 13) {
                    intent.setClass(getContext(), ComplaintTransferActivity.class);
                    startActivity(intent);
                }
                break;
            case 5://纠纷处理

                intent.setClass(getContext(), DisposeCaseActivity.class);
                startActivity(intent);
                break;
            case 6://工人库
                intent.setClass(getContext(), MigrantWorkerDatabaseActivity.class);
                startActivity(intent);
                break;
            case 7://考勤查询
                intent.setClass(getContext(), AttendanceQueryActivity.class);
                startActivity(intent);
                break;
            case 8://班组工资
                intent.setClass(getContext(), TeamWageActivity.class);
                startActivity(intent);
                break;
            case 9://工资申报
                intent.setClass(getContext(), WageTeamDeclareActivity.class);
                startActivity(intent);
                break;
            case 10://工资审批
                intent.setClass(getContext(), SalaryReviewActivity.class);
                // The wage review screen receives the current userType as an int extra.
                intent.putExtra("userType", userType);
                startActivity(intent);
                break;
            case 11://月工资报表
                intent.setClass(getContext(), WageMonthlyActivity.class);
                startActivity(intent);
                break;
            case 12://入职
                intent.setClass(getContext(), StaffInductionActivity.class);
                // The induction and dismission screens share the staffType extra, 0 here and 1
                // below.
                intent.putExtra("staffType", 0);
                startActivity(intent);
                break;
            case 13://离职
                intent.setClass(getContext(), StaffDimissionActivity.class);
                intent.putExtra("staffType", 1);
                startActivity(intent);
                break;
            case 14://集采
                // userType 11 opens the purchase list; every other type opens the record list.
                if (userType == 11) { //集采列表
                    intent.setClass(getContext(), CollectActivity.class);
                } else { //记录列表
                    intent.setClass(getContext(), CollectRecordActivity.class);
                }
                startActivity(intent);
                break;
            case 15:
                // userType 2 opens clocking without a worker id. Other types use workerList, which
                // only the module-check response fills: an empty list does nothing, a single entry
                // opens clocking with its id as a string, and two or more show a project picker.
                // Example: a workerList holding one item with id 58 launches with worker_id "58".
                if (userType == 2) {
                    intent.setClass(getContext(), HighSpeedClockActivity.class);
                    startActivity(intent);
                } else {
                    if (workerList.size() > 0) {
                        if (workerList.size() == 1) {
                            int worker_id = workerList.get(0).getId();
                            intent.setClass(getContext(), HighSpeedClockActivity.class);
                            intent.putExtra("worker_id", worker_id + "");
                            startActivity(intent);
                        } else {
                            showWorkerPicker(workerList, "选择项目");
                        }
                    }
                }
                break;
            case 16://设备管理
                intent.setClass(getContext(), EquipmentManagementActivity.class);
                startActivity(intent);
                break;
            case 17: //预警信息
                intent.setClass(getContext(), MessageListActivity.class);
                startActivity(intent);
                break;
            case 18: //保证金查询
                // Margin routing reads guaranteeBean: type 2 opens the run-water screen with
                // marginType 2, while any other type, or an empty bean before the module check has
                // answered, opens the enquiry screen with marginType 1.
                if (!ObjectUtils.isEmpty(guaranteeBean)) {
                    int g_type = guaranteeBean.getType();
                    if (g_type != 2) {
                        intent.setClass(getContext(), MarginEnquiryActivity.class);
                        intent.putExtra("marginType", 1);
                    } else {
                        intent.setClass(getContext(), MarginRunWaterActivity.class);
                        intent.putExtra("marginType", 2);
                    }
                } else {
                    intent.setClass(getContext(), MarginEnquiryActivity.class);
                    intent.putExtra("marginType", 1);
                }
                startActivity(intent);
                break;
            // Actions 19 to 24 share one placeholder message and start no activity.
            case 19://求职
            case 20://培训
            case 21://云课堂
            case 22: //劳动保险
            case 23: //本地生活
            case 24: //个人征信
                showMessageDialog("当前功能正在开发中，请耐心等待！");
                break;
            case 25://日集
                // Day group shows a download hint through the shared message dialog instead of
                // opening a screen.
                showMessageDialog("请您到各应用市场搜 示例应用 进行下载！");
                break;
            case 26://合同管理
                intent.setClass(getContext(), ContractManageActivity.class);
                startActivity(intent);
                break;
            case 27://企业信息
                intent.setClass(getContext(), EnterpriseInfoActivity.class);
                startActivity(intent);
                break;
            case 28://黑名单工人
                intent.setClass(getContext(), BlackWorkerActivity.class);
                startActivity(intent);
                break;
            case 29://黑名单企业
                intent.setClass(getContext(), BlackCompanyActivity.class);
                startActivity(intent);
                break;
            case 30://更换人脸
                intent.setClass(getContext(), ReplaceFaceActivity.class);
                startActivity(intent);
                break;
            case 31://审核人脸
                intent.setClass(activity, ApplicationRecordFaceActivity.class);
                startActivity(intent);
                break;
            case 32://监控视频
                intent.setClass(activity, MonitorCheckActivity.class);
                startActivity(intent);
                break;
            case 33://问卷调查
                // The questionnaire web view gets questionnaireUrl; the key-4 response sets that
                // URL in the same step that adds this entry, so the entry never exists without it.
                intent.setClass(ProjectApplication.getContext(), CommonLoginWebViewActivity.class);
                intent.putExtra("webViewUrl", questionnaireUrl);
                intent.putExtra("webTitle", "专项检查");
                startActivity(intent);
                break;
            case 34://疫苗登记
                intent.setClass(activity, VaccineManageActivity.class);
                startActivity(intent);
                break;
            case 35://我的证书
                intent.setClass(activity, MyCertificateActivity.class);
                startActivity(intent);
                break;
            case 36://证书管理
                intent.setClass(activity, CertificateProjectActivity.class);
                startActivity(intent);
                break;
            case 37://基础资料来源
                intent.setClass(activity, PlotInfoProjectActivity.class);
                startActivity(intent);
                break;
            case 38://健康记录
                intent.setClass(activity, HealthRecordActivity.class);
                startActivity(intent);
                break;
            case 39://系统设置
                intent.setClass(activity, SystemSetActivity.class);
                startActivity(intent);
                break;
            case 40://资料管理
                intent.setClass(activity, DatumManageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeXgrildModel model = gridModels.get(position);
        Intent intent = new Intent();
        switch (model.getAction()) {
            case 0: //项目信息
                intent.setClass(getContext(), ProjectInformationActivity.class);
                startActivity(intent);
                break;
            case 1: //专户流水
                intent.setClass(getContext(), SpecialAccountListActivity.class);
                startActivity(intent);
                break;
            case 2: //投诉分析
                intent.setClass(getContext(), ComplaintAnalyzeActivity.class);
                startActivity(intent);
                break;
            case 3://投诉举报
                if (userType == 1 || userType == 2 || userType == 3 || userType == 4) {
                    if (!ObjectUtils.isEmpty(complaintBean)) {
                        int type = complaintBean.getType();
                        switch (type) {
                            case 1: //投诉
                                intent.setClass(activity, AddComplaintOneActivity.class);
                                break;
                            case 2: //网页投诉
                                intent.setClass(activity, ComplaintWebViewActivity.class);
                                intent.putExtra("webViewUrl", "https://complaint.platform.example/complaint.html#/add?isapp=true");
                                intent.putExtra("webTitle", "投诉举报");
                                intent.putExtra("JSName", "backHomeFunc");
                                break;
                        }
                        startActivity(intent);
                    }
                } else if (userType == 7 || userType == 10 || userType == 11 || userType == 12 || userType == 13) {
                    intent.setClass(getContext(), ComplaintReportingListActivity.class);
                    startActivity(intent);
                }

                break;
            case 4://投诉受理
                if (userType == 6) {
                    intent.setClass(getContext(), ComplaintTransferActivity.class);
                    startActivity(intent);
                }
                break;
            case 5://纠纷处理

                intent.setClass(getContext(), DisposeCaseActivity.class);
                startActivity(intent);
                break;
            case 6://工人库
                if (userType == 7 || userType == 10 || userType == 11 || userType == 12 || userType == 13) {
                    intent.setClass(getContext(), MigrantWorkerDatabaseActivity.class);
                    startActivity(intent);
                }
                break;
            case 7://考勤查询
                intent.setClass(getContext(), AttendanceQueryActivity.class);
                startActivity(intent);
                break;
            case 8://班组工资
                intent.setClass(getContext(), TeamWageActivity.class);
                startActivity(intent);
                break;
            case 9://工资申报
                if (userType == 2 || userType == 3) {
                    intent.setClass(getContext(), WageTeamDeclareActivity.class);
                    startActivity(intent);
                }
                break;
            case 10://工资审批
                intent.setClass(getContext(), SalaryReviewActivity.class);
                intent.putExtra("userType", userType);
                startActivity(intent);
                break;
            case 11://月工资报表
                intent.setClass(getContext(), WageMonthlyActivity.class);
                startActivity(intent);
                break;
            case 12://入职
                intent.setClass(getContext(), StaffInductionActivity.class);
                intent.putExtra("staffType", 0);
                startActivity(intent);
                break;
            case 13://离职
                intent.setClass(getContext(), StaffDimissionActivity.class);
                intent.putExtra("staffType", 1);
                startActivity(intent);
                break;
            case 14://集采
                if (userType == 11) { //集采列表
                    intent.setClass(getContext(), CollectActivity.class);
                } else { //记录列表
                    intent.setClass(getContext(), CollectRecordActivity.class);
                }
                startActivity(intent);
                break;
            // Here the clocking screen starts with no worker_id extra, whatever workerList holds.
            case 15://高速打卡
                intent.setClass(getContext(), HighSpeedClockActivity.class);
                startActivity(intent);
                break;
            case 16://设备管理
                intent.setClass(getContext(), EquipmentManagementActivity.class);
                startActivity(intent);
                break;
            case 17: //预警信息
                intent.setClass(getContext(), MessageListActivity.class);
                startActivity(intent);
                break;
            case 18: //保证金查询
                if (!ObjectUtils.isEmpty(guaranteeBean)) {
                    int g_type = guaranteeBean.getType();
                    if (g_type != 2) {
                        intent.setClass(getContext(), MarginEnquiryActivity.class);
                        intent.putExtra("marginType", 1);
                    } else {
                        intent.setClass(getContext(), MarginRunWaterActivity.class);
                        intent.putExtra("marginType", 2);
                    }
                } else {
                    intent.setClass(getContext(), MarginEnquiryActivity.class);
                    intent.putExtra("marginType", 1);
                }
                startActivity(intent);
                break;
            case 19://求职
            case 20://培训
            case 21://云课堂
            case 22: //劳动保险
            case 23: //本地生活
            case 24: //个人征信
                showMessageDialog("当前功能正在开发中，请耐心等待！");
                break;
            case 25://日集
                showMessageDialog("请您到各应用市场搜 示例应用 进行下载！");
                break;
            case 26://合同管理
                intent.setClass(getContext(), ContractManageActivity.class);
                startActivity(intent);
                break;
            case 27://企业信息
                intent.setClass(getContext(), EnterpriseInfoActivity.class);
                startActivity(intent);
                break;
            case 28://黑名单工人
                intent.setClass(getContext(), BlackWorkerActivity.class);
                startActivity(intent);
                break;
            case 29://黑名单企业
                intent.setClass(getContext(), BlackCompanyActivity.class);
                startActivity(intent);
                break;
            case 30://更换人脸
                intent.setClass(getContext(), ReplaceFaceActivity.class);
                startActivity(intent);
                break;
            case 31://审核人脸
                intent.setClass(activity, ApplicationRecordFaceActivity.class);
                startActivity(intent);
                break;
            case 32://监控视频
                intent.setClass(activity, MonitorCheckActivity.class);
                startActivity(intent);
                break;
            case 33://问卷调查
                intent.setClass(ProjectApplication.getContext(), CommonLoginWebViewActivity.class);
                intent.putExtra("webViewUrl", questionnaireUrl);
                intent.putExtra("webTitle", "专项检查");
                startActivity(intent);
                break;
            case 34://疫苗登记
                intent.setClass(activity, VaccineManageActivity.class);
                startActivity(intent);
                break;
            case 35://我的证书
                intent.setClass(activity, MyCertificateActivity.class);
                startActivity(intent);
                break;
            case 36://证书管理
                intent.setClass(activity, CertificateProjectActivity.class);
                startActivity(intent);
                break;
            case 37://基础资料来源
                intent.setClass(activity, PlotInfoProjectActivity.class);
                startActivity(intent);
                break;
            case 38://健康记录
                intent.setClass(activity, HealthRecordActivity.class);
                startActivity(intent);
                break;
            case 39://系统设置
                intent.setClass(activity, SystemSetActivity.class);
                startActivity(intent);
                break;
            case 40://资料管理
                intent.setClass(activity, DatumManageActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the banner list under key 1; the request is not bound to the lifecycle, and its
     * result comes back through load.
     */
    private void loadBanner() {
        HttpManager.request(1, "https://platform.example/api/announcement/banner", BannerModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Key 6: the module check whose result drives the extra grid entries, the stored feature flags
     * and the project-tree layout.
     */
    private void checkModules() {
        HttpManager.request(6, "https://platform.example/api/module/check", HomeEntranceModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Key 4: fetches the questionnaire URL; initView issues it only for userType 7.
     */
    private void loadQuestionnaireUrl() {
        HttpManager.request(4, "https://platform.example/api/survey/front/url", MarginTypeModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Export selection kept as strings; an empty selectedTeamId means the export covers the whole
     * project.
     */
    private String selectedProjectId, selectedTeamId, selectedTeamName;
    /**
     * Tree items built from the key-7 response and handed to treeAdapter's item manager.
     */
    private List<com.baozi.treerecyclerview.item.TreeItem> projectTreeNodes; //项目
    private com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter treeAdapter = new com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter(com.baozi.treerecyclerview.adpater.TreeRecyclerType.SHOW_DEFAULT);
    /**
     * Filled by the key-8 and key-9 responses and read by the export popup's pickers; each
     * response clears its own list before refilling it.
     */
    private List<WorkProjectModel.DataBean> projectList = new ArrayList<>();
    private List<WorkProjectModel.DataBean> teamList = new ArrayList<>();

    /**
     * Key 7: project source statistics for the tree list; requested together with key 8 only in
     * the userType 14 branch of the module check.
     */
    private void loadProjectSourceStat() {
        HttpManager.request(7, "https://platform.example/api/project/source/stat", ProjectDataListModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    /**
     * Key 8: shows the loading indicator and requests the user's projects with user_id from
     * preferences and a fixed group_id of "1"; load dismisses the indicator for key 8 whether the
     * request succeeds or fails. Concatenating "" turns a null preference value into the text
     * "null".
     */
    private void loadWorkerProjects() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", PrefsHelper.getString(activity, "USER_ID") + "");
        params.put("group_id", "1");
        HttpManager.request(8, "https://platform.example/api/worker/project", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }
    /**
     * Key 9: shows the loading indicator and requests the teams of project_id, sent as xm_id; the
     * project picker calls it each time a project is chosen.
     */
    private void loadTeams(String project_id) {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("xm_id", project_id + "");
        HttpManager.request(9, "https://platform.example/api/team/list", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }
    /**
     * Builds the worker export URL from the popup selection and opens it in CommonWebViewActivity
     * rather than downloading it here. gid carries userType, and the token, city code and user id
     * are read fresh from preferences on each export.
     */
    private void exportWorkers() {
        String token = PrefsHelper.getString(activity, "REQ_TOKEN");
        String cityCode = PrefsHelper.getString(activity, "city_code");
        // A missing or empty city code is replaced with "330108" before it goes into the URL.
        if (ObjectUtils.isEmpty(cityCode) || cityCode==null) {
            cityCode = "330108";
        }
        String uid = PrefsHelper.getString(activity, "USER_ID");
        String url; //资料导出
        // team_id is included only when a team was chosen. Example: project "40" with no team
        // gives project_id=40 followed directly by gid=14 for userType 14; picking team "7"
        // inserts team_id=7 between them.
        if (!ObjectUtils.isEmpty(selectedTeamId)) {
            url = "https://platform.example/api/project/source/worker/export?project_id=" + selectedProjectId + "&team_id=" + selectedTeamId + "&gid=" + userType +
                    "&city_code=" + cityCode + "&access_token=" + token + "&uid=" + uid;
        } else {
            url = "https://platform.example/api/project/source/worker/export?project_id=" + selectedProjectId + "&gid=" + userType +
                    "&city_code=" + cityCode + "&access_token=" + token + "&uid=" + uid;
        }
        // the access token is masked in the log
        LogUtils.logObject("工人导出" + url.replace("access_token=" + token, "access_token=***"));
        Intent intent = new Intent();
        intent.setClass(activity, CommonWebViewActivity.class);
        intent.putExtra("webViewUrl", "" + url);
        intent.putExtra("webTitle", "工人导出");
        startActivity(intent);
    }

    /**
     * Single callback for every request; result.key is the integer passed to HttpManager.request
     * and is cast to Integer. Keys 1, 4, 6, 7, 8 and 9 are issued within this class, and keys 2, 3
     * and 5 are handled here as well. On failure nothing changes except that the loading indicator
     * from keys 8 and 9 is dismissed.
     */
    @Override
    public void load(LoadResult result) {
        if (!result.success) {
            // Keys 8 and 9 are the only requests that call showLoading, so only they need
            // dismissLoading on failure; skipping it would leave the indicator on screen.
            if ((Integer) result.key == 8 || (Integer) result.key == 9) {
                dismissLoading();
            }
            return;
        }
        // Each case casts result.data to the model class that its request named, so a key must
        // stay paired with the same model class in both places or the cast fails.
        switch ((Integer) result.key) {
            case 1: //轮播图
                BannerModel bannerModel = (BannerModel) result.data;
                // A null model leaves the banner as it was; a model with an empty list hides it.
                if (!ObjectUtils.isEmpty(bannerModel)) {
                    List<BannerModel.DataBean> dataBeans = bannerModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        mVBanner.setVisibility(View.VISIBLE);
                        mVBanner.setData(dataBeans);
                    } else {
                        mVBanner.setVisibility(View.GONE);
                    }
                }
                break;
            // Appends the questionnaire entry (action 33) at the end of the grid and stores its
            // URL only when the response carries a non-empty URL; otherwise the grid and
            // questionnaireUrl stay unchanged.
            case 4: //问卷调查url
                MarginTypeModel urlModel = (MarginTypeModel) result.data;
                if (!ObjectUtils.isEmpty(urlModel)) {
                    MarginTypeModel.DataBean bean = urlModel.getData();
                    if (!ObjectUtils.isEmpty(bean)) {
                        String url = bean.getUrl();
                        if (!ObjectUtils.isEmpty(url)) {
                            HomeXgrildModel questionModel = new HomeXgrildModel();
                            questionModel.setAction(33);
                            questionModel.setTitle(getResources().getString(R.string.questionnaire));
                            questionModel.setRes(R.mipmap.questionnaire_nor);
                            questionModel.setPressRes(R.mipmap.questionnaire_pre);
                            gridModels.add(questionModel);
                            gridAdapter.notifyDataSetChanged();
                            questionnaireUrl = url;
                        }
                    }
                }
                break;
            // Routes like the complaint entry in openHomeEntry, but the type comes from this
            // response's data instead of complaintBean: 1 opens the native form and 2 the web
            // form.
            case 3: //投诉举报
                Intent intent = new Intent();
                // Types outside 1 to 4, 7 and 10 to 13 start nothing for this result.
                if (userType == 1 || userType == 2 || userType == 3 || userType == 4) {
                    MarginTypeModel model = (MarginTypeModel) result.data;
                    if (!ObjectUtils.isEmpty(model)) {
                        MarginTypeModel.DataBean bean = model.getData();
                        if (!ObjectUtils.isEmpty(bean)) {
                            int type = bean.getType();
                            switch (type) {
                                case 1: //投诉
                                    intent.setClass(activity, AddComplaintOneActivity.class);
                                    break;
                                case 2: //网页投诉
                                    intent.setClass(activity, ComplaintWebViewActivity.class);
                                    intent.putExtra("webViewUrl", "https://complaint.platform.example/complaint.html#/add?isapp=true");
                                    intent.putExtra("webTitle", "投诉举报");
                                    intent.putExtra("JSName", "backHomeFunc");
                                    break;
                            }
                            startActivity(intent);
                        }
                    }
                } else if (userType == 7 || userType == 10 || userType == 11 || userType == 12 || userType == 13) {
                    intent.setClass(getContext(), ComplaintReportingListActivity.class);
                    startActivity(intent);
                }
                break;
            // Same margin choice as the grid entry, using the type in this response: 2 opens run
            // water with marginType 2, anything else opens the enquiry screen with marginType 1. A
            // null model or bean starts nothing.
            case 2: //保证金
                MarginTypeModel model2 = (MarginTypeModel) result.data;
                if (!ObjectUtils.isEmpty(model2)) {
                    MarginTypeModel.DataBean bean = model2.getData();
                    if (!ObjectUtils.isEmpty(bean)) {
                        int type = bean.getType();
                        Intent intent2 = new Intent();
                        if (type != 2) { //查询
                            intent2.setClass(getContext(), MarginEnquiryActivity.class);
                            intent2.putExtra("marginType", 1);
                        } else { //流水
                            intent2.setClass(getContext(), MarginRunWaterActivity.class);
                            intent2.putExtra("marginType", 2);
                        }
                        startActivity(intent2);
                    }
                }
                break;
            case 5:
                //待审核人脸任务数
                HomeMsgNumModel numModel = (HomeMsgNumModel) result.data;
                // The hint row shows the count when it is non-empty and not "0"; an empty count, a
                // "0" or a missing bean hides it, while a null model leaves it unchanged. Example:
                // count "3" shows 3 beside the pending-task text.
                if (!ObjectUtils.isEmpty(numModel)) {
                    HomeMsgNumModel.DataBean numBean = numModel.getData();
                    if (!ObjectUtils.isEmpty(numBean)) {
                        String num = numBean.getCount();
                        if (!ObjectUtils.isEmpty(num)) {
                            if (!num.equals("0")) {
                                llHintMsg.setVisibility(View.VISIBLE);
                                tv_msgNum.setText(num);
                                tv_msgHint.setText("条待审核人脸照片任务");
                            } else {
                                llHintMsg.setVisibility(View.GONE);
                            }
                        } else {
                            llHintMsg.setVisibility(View.GONE);
                        }
                    } else {
                        llHintMsg.setVisibility(View.GONE);
                    }
                }
                break;
            case 6: //模块权限
                HomeEntranceModel entranceModel = (HomeEntranceModel) result.data;
                // Everything below runs only when both the model and its data are non-empty. The
                // three beans are stored first so later grid taps can read them, then each
                // sub-object is checked in turn. Each append guards with List.contains, which
                // compares through HomeXgrildModel's equals, before adding the newly built entry.
                if (!ObjectUtils.isEmpty(entranceModel)) {
                    HomeEntranceModel.DataBean dataBean = entranceModel.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        //投诉举报
                        complaintBean = dataBean.getComplaint();
                        //保证金 查询/流水
                        guaranteeBean = dataBean.getGuarantee();
                        //疫苗登记
                        veroBean = dataBean.getVero();
                        //项目来源
                        HomeEntranceModel.DataBean.ProjectSource source = dataBean.getProject_source();
                        //判断能否看到疫苗登记入口
                        if (!ObjectUtils.isEmpty(veroBean)) {
                            // Vaccine registration (action 34) is appended for userType 2 and
                            // above except 8 and 9, and only when the vero type is 1; userType 0
                            // and 1 never get it.
                            if (userType >= 2 && userType != 8 && userType != 9) {
                                if (!ObjectUtils.isEmpty(veroBean)) {
                                    int type = veroBean.getType();
                                    if (type == 1) {
                                        HomeXgrildModel vaccineModel = new HomeXgrildModel();
                                        vaccineModel.setAction(34);
                                        vaccineModel.setTitle(getResources().getString(R.string.inoculate_register));
                                        vaccineModel.setRes(R.mipmap.vaccine);
                                        vaccineModel.setPressRes(R.mipmap.vaccine);
                                        if (!gridModels.contains(vaccineModel)) {
                                            gridModels.add(vaccineModel);
                                        }
                                        gridAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        // Project-source type 1 with userType 14 swaps the default sections for
                        // the project tree and data panel; any other type or userType restores the
                        // default sections. A missing source object leaves the layout as it was.
                        if (!ObjectUtils.isEmpty(source)) {
                            int status = source.getType();
                            if (status == 1) {
                                if (userType == 14) {
                                    ll_common.setVisibility(View.GONE);
                                    ll_other.setVisibility(View.GONE);

                                    ll_datum.setVisibility(View.VISIBLE);
                                    ll_project.setVisibility(View.VISIBLE);
                                    // The tree list gets its layout manager and adapter here,
                                    // before the tree data arrives from key 7.
                                    rv_project.setLayoutManager(new LinearLayoutManager(activity));
                                    rv_project.setAdapter(treeAdapter);

                                    // Starts key 7 for the tree, key 8 for the export popup's
                                    // project list, and attaches the tree click handler.
                                    loadProjectSourceStat();
                                    loadWorkerProjects();
                                    setupTreeClick();
                                } else {
                                    ll_common.setVisibility(View.VISIBLE); //常用标题栏
                                    ll_other.setVisibility(View.VISIBLE);

                                    ll_datum.setVisibility(View.GONE);
                                    ll_project.setVisibility(View.GONE);
                                }
                            } else {
                                ll_common.setVisibility(View.VISIBLE); //常用标题栏
                                ll_other.setVisibility(View.VISIBLE);

                                ll_datum.setVisibility(View.GONE);
                                ll_project.setVisibility(View.GONE);
                            }
                        }
                        //高速打卡
                        HomeEntranceModel.DataBean.WorkerPunch worker_punch = dataBean.getWorker_punch();
                        // High-speed clocking (action 15) is appended only for userType 1 when the
                        // punch type is 1. workerList is replaced by the server list only when
                        // that list is non-empty, so an empty reply keeps any earlier entries.
                        if (!ObjectUtils.isEmpty(worker_punch)) {
                            int type = worker_punch.getType();
                            if (type == 1 && userType == 1) {
                                HomeXgrildModel clockModel = new HomeXgrildModel();
                                clockModel.setAction(15);
                                clockModel.setTitle(getResources().getString(R.string.high_speed_clock));
                                clockModel.setRes(R.mipmap.icon_clockin);
                                clockModel.setPressRes(R.mipmap.icon_clockin_pre);
                                if (!gridModels.contains(clockModel)) {
                                    gridModels.add(clockModel);
                                }
                                List<HomeEntranceModel.DataBean.WorkerListBean> dataBeansList = worker_punch.getWorker_list();
                                if (!ObjectUtils.isEmpty(dataBeansList)) {
                                    if (dataBeansList.size() > 0) {
                                        workerList.clear();
                                        workerList.addAll(dataBeansList);
                                    }
                                }
                                gridAdapter.notifyDataSetChanged();
                            }
                        }

                        //健康记录
                        HomeEntranceModel.DataBean.ProjectSource health = dataBean.getHealth_worker();
                        // When the health-worker type is 1, userType 1, 2, 3, 7, 10 and 11 get the
                        // health record entry (action 38) and the "health_worker" preference is
                        // set to 1; other types get neither change. A type other than 1, or a
                        // missing object, writes 0.
                        if (!ObjectUtils.isEmpty(health)) {
                            int health_type = health.getType();
                            if (health_type == 1) {
                                switch (userType) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 10:
                                    case 11:
                                        PrefsHelper.putInt(activity, "health_worker", 1);
                                        HomeXgrildModel M_model = new HomeXgrildModel();
                                        M_model.setAction(38);
                                        M_model.setTitle(getResources().getString(R.string.health_record));
                                        M_model.setRes(R.mipmap.health_record);
                                        M_model.setPressRes(R.mipmap.health_record);
                                        if (!gridModels.contains(M_model)) {
                                            gridModels.add(M_model);
                                        }
                                        gridAdapter.notifyDataSetChanged();
                                        break;
                                    // Case 7 repeats the same preference write and append as the
                                    // case group above it.
                                    case 7:
                                        PrefsHelper.putInt(activity, "health_worker", 1);
                                        HomeXgrildModel N_model = new HomeXgrildModel();
                                        N_model.setAction(38);
                                        N_model.setTitle(getResources().getString(R.string.health_record));
                                        N_model.setRes(R.mipmap.health_record);
                                        N_model.setPressRes(R.mipmap.health_record);
                                        if (!gridModels.contains(N_model)) {
                                            gridModels.add(N_model);
                                        }
                                        gridAdapter.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                PrefsHelper.putInt(activity, "health_worker", 0);
                            }
                        } else {
                            PrefsHelper.putInt(activity, "health_worker", 0);
                        }

                        //学历填写
                        HomeEntranceModel.DataBean.ProjectSource culture = dataBean.getCultureLevelType();
                        // The education and marital flags are written to preferences as 1 when
                        // their type is 1 and as 0 otherwise, including when the object is
                        // missing.
                        if (!ObjectUtils.isEmpty(culture)) {
                            int culture_type = culture.getType();
                            if (culture_type == 1) {
                                PrefsHelper.putInt(activity, "CultureLevelType", 1);
                            } else {
                                PrefsHelper.putInt(activity, "CultureLevelType", 0);
                            }
                        } else {
                            PrefsHelper.putInt(activity, "CultureLevelType", 0);
                        }
                        //婚姻状况填写
                        HomeEntranceModel.DataBean.ProjectSource marital = dataBean.getMarital();
                        if (!ObjectUtils.isEmpty(marital)) {
                            int marital_type = marital.getType();
                            if (marital_type == 1) {
                                PrefsHelper.putInt(activity, "marital", 1);
                            } else {
                                PrefsHelper.putInt(activity, "marital", 0);
                            }
                        } else {
                            PrefsHelper.putInt(activity, "marital", 0);
                        }
                        //系统设置
                        HomeEntranceModel.DataBean.ProjectSource department = dataBean.getSettings();
                        // System settings (action 39) appear only for userType 10 with settings
                        // type 1, which also writes "SystemSet" as 1; every other outcome writes
                        // 0.
                        if (!ObjectUtils.isEmpty(department)) {
                            int department_type = department.getType();
                            if (department_type == 1) {
                                if (userType == 10) {
                                    PrefsHelper.putInt(activity, "SystemSet", 1);
                                    HomeXgrildModel O_model = new HomeXgrildModel();
                                    O_model.setAction(39);
                                    O_model.setTitle(getResources().getString(R.string.system_set));
                                    O_model.setRes(R.mipmap.system_set);
                                    O_model.setPressRes(R.mipmap.system_set);
                                    if (!gridModels.contains(O_model)) {
                                        gridModels.add(O_model);
                                    }
                                    gridAdapter.notifyDataSetChanged();
                                } else {
                                    PrefsHelper.putInt(activity, "SystemSet", 0);
                                }
                            } else {
                                PrefsHelper.putInt(activity, "SystemSet", 0);
                            }
                        } else {
                            PrefsHelper.putInt(activity, "SystemSet", 0);
                        }
                        //判断健康码是否开启
                        HomeEntranceModel.DataBean.HealthCodeOpen openBean = dataBean.getHealth_code_open();
                        // The health-code type is stored as received; the last operation string is
                        // stored only when non-empty, so an empty reply keeps the value stored
                        // earlier.
                        if (!ObjectUtils.isEmpty(openBean)) {
                            int type = openBean.getType();
                            PrefsHelper.putInt(activity, "health_code_open", type);
                            String health_code_operation = openBean.getLast_health_code_operation();
                            if (!ObjectUtils.isEmpty(health_code_operation)) {
                                PrefsHelper.putString(activity, "last_health_code_operation", health_code_operation);
                            }
                        }
                        //监控
                        HomeEntranceModel.DataBean.MonitorBean monitorBean = dataBean.getMonitor();
                        // Surveillance video (action 32) is appended for userType 3, 7, 10 and 11
                        // when the monitor type is 1; the entry uses the same icons as local life.
                        if (!ObjectUtils.isEmpty(monitorBean)) {
                            if (userType == 3 || userType == 7 || userType == 10 || userType == 11) {
                                int monitor_type = monitorBean.getType();
                                if (monitor_type == 1) {
                                    HomeXgrildModel G_model = new HomeXgrildModel();
                                    G_model.setAction(32);
                                    G_model.setTitle(getResources().getString(R.string.surveillance_video));
                                    G_model.setRes(R.mipmap.icon_coffee_nor);
                                    G_model.setPressRes(R.mipmap.icon_coffee_pre);
                                    if (!gridModels.contains(G_model)) {
                                        gridModels.add(G_model);
                                    }
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        //资料管理
                        HomeEntranceModel.DataBean.ProjectSource sourceManage = dataBean.getFile_manage();
                        // Data management (action 40) is appended for userType 3, 7 and 10 when
                        // the file-manage type is 1.
                        if (!ObjectUtils.isEmpty(sourceManage)) {
                            if (userType == 3 || userType == 7 || userType == 10) {
                                int monitor_type = sourceManage.getType();
                                if (monitor_type == 1) {
                                    HomeXgrildModel Y_model = new HomeXgrildModel();
                                    Y_model.setAction(40);
                                    Y_model.setTitle(getResources().getString(R.string.datum_manage));
                                    Y_model.setRes(R.mipmap.datum_manage_nor);
                                    Y_model.setPressRes(R.mipmap.datum_manage_nor);
                                    if (!gridModels.contains(Y_model)) {
                                        gridModels.add(Y_model);
                                    }
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }

                break;
            case 7: //项目来源统计
                ProjectDataListModel PM_model = (ProjectDataListModel) result.data;
                // A null model changes nothing; an empty list swaps the tree for the empty view.
                if (!ObjectUtils.isEmpty(PM_model)) {
                    List<ProjectDataListModel.DataBean> listBeans = PM_model.getData();
                    if (!ObjectUtils.isEmpty(listBeans)) {
                        // ItemHelperFactory wraps each DataBean in a ProjectTreeAdapter item, and
                        // setNewItems replaces whatever the tree showed before.
                        projectTreeNodes = com.baozi.treerecyclerview.factory.ItemHelperFactory.createTreeItemList(listBeans, ProjectTreeAdapter.class, null);
                        treeAdapter.getItemManager().setNewItems(projectTreeNodes);
                        rv_project.setVisibility(View.VISIBLE);
                        mLinEmpty.setVisibility(View.GONE);
                    } else {
                        rv_project.setVisibility(View.GONE);
                        mLinEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The project list is cleared before refilling, so a null or empty reply leaves it
            // empty and the project picker then shows its no-project toast.
            case 8: //项目列表
                dismissLoading();
                projectList.clear();
                WorkProjectModel projectModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(projectModel)) {
                    List<WorkProjectModel.DataBean> list2 = projectModel.getData();
                    if (!ObjectUtils.isEmpty(list2)) {
                        projectList.addAll(list2);
                    }
                }
                break;
            // The team list is cleared and refilled the same way; the team picker reads it after a
            // project has been chosen.
            case 9: //班组列表
                dismissLoading();
                teamList.clear();
                WorkProjectModel teamModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(teamModel)) {
                    List<WorkProjectModel.DataBean> dataBeans = teamModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        teamList.addAll(dataBeans);
                    }
                }
                break;
        }
    }

    /**
     * Installs the click handler on treeAdapter; the userType 14 branch of the module check calls
     * it each time it runs.
     */
    private void setupTreeClick() {
        treeAdapter.setOnItemClickListener(new com.baozi.treerecyclerview.base.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.baozi.treerecyclerview.base.ViewHolder treeViewHolder, int i) {
                com.baozi.treerecyclerview.item.TreeItem node = treeAdapter.getData(i);
                // Parent rows are ProjectTreeAdapter items and only trigger a refresh; any other
                // row is taken as a community child whose data must be a CommunityBean, and its
                // community_name is passed to PlotInfoListActivity in a Bundle.
                if (node instanceof ProjectTreeAdapter) { //父节点
                    treeAdapter.notifyDataSetChanged();
                } else {
                    ProjectDataListModel.DataBean.CommunityBean bean = (ProjectDataListModel.DataBean.CommunityBean) node.getData();
                    Bundle bundle = new Bundle();
                    bundle.putString("community_name", bean.getCommunity_name());
                    ActivityLauncher.startActivityWithBundle(activity, PlotInfoListActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Banner auto-scroll runs only while the fragment is resumed, stopped here and restarted in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mVBanner.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVBanner.startAutoScroll();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Reuses one MakeSureDialog with the left button hidden and a right button that only dismisses
     * it; each call resets the title text and listener before showing.
     */
    private void showMessageDialog(String messageText) {
        if (tipDialog == null) {
            tipDialog = new MakeSureDialog(activity);
        }
        tipDialog.setTitleText(messageText + "").setLeftVisible(false)
                .setRightText("我知道了")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Builds a new full-screen focusable popup from dialog_derive on every call, dims the activity
     * window while it is up, and wires project, team, export, cancel and close actions. Selections
     * made here go into the shared selectedProjectId and selectedTeamId fields that exportWorkers
     * reads.
     */
    private void showDeriveDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_derive, null);
        // showAtLocation is overridden to dim the window and dismiss to restore it; loadingHelper
        // comes from BaseFragment.
        derivePopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(getActivity(), 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                // Alpha is restored after the popup closes, so every dismissal path, including
                // outside taps and the buttons, brightens the window again.
                loadingHelper.setWindowAlpha(getActivity(), 1f);
            }
        };
        // Focusable and outside-touchable with a background drawable, so a tap outside the content
        // can close the popup.
        derivePopup.setFocusable(true);
        derivePopup.setTouchable(true);
        derivePopup.setBackgroundDrawable(new BitmapDrawable());
        derivePopup.setOutsideTouchable(true);

        ImageView imageView = view.findViewById(R.id.img_close);
        TextView tv_project = view.findViewById(R.id.tv_project);
        TextView tv_team = view.findViewById(R.id.tv_team);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_derive = view.findViewById(R.id.tv_derive);
        // A freshly built popup is never showing yet, so this branch shows it. The dim is applied
        // here directly because the popup is shown with showAsDropDown rather than the overridden
        // showAtLocation.
        if (!derivePopup.isShowing()) {
            loadingHelper.setWindowAlpha(getActivity(), 0.3f);
            derivePopup.showAsDropDown(rl_banner);
        } else {
            derivePopup.dismiss();
        }
        // The project picker needs projectList, which only the key-8 response fills; that request
        // is issued only in the userType 14 branch, so for other types this shows the no-project
        // toast.
        tv_project.setOnClickListener(new View.OnClickListener() { //选择项目
            @Override
            public void onClick(View view) {
                if (projectList.size() > 0) {
                    showProjectPicker(projectList, tv_project, "选择项目", 1);
                } else {
                    ToastUtils.showToast("身份下暂无项目");
                }
            }
        });
        // Teams require a chosen project first; teamList comes from the key-9 request made when a
        // project is picked.
        tv_team.setOnClickListener(new View.OnClickListener() { //选择班组
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isEmpty(selectedProjectId)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                if (teamList.size() > 0) {
                    showProjectPicker(teamList, tv_team, "选择班组", 2);
                } else {
                    ToastUtils.showToast("身份下暂无班组");
                }
            }
        });
        // Export needs at least a project; the team is optional.
        tv_derive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjectUtils.isEmpty(selectedProjectId)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                // exportWorkers reads the selected ids, so it runs before the popup closes; the
                // popup is dismissed after the web view has been started.
                exportWorkers();
                derivePopup.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                derivePopup.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                derivePopup.dismiss();
            }
        });

        // The dismiss listener does nothing; the overridden dismiss already restores the window
        // alpha.
        derivePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows a picker of item names; type 1 means the project list and type 2 the team list, and
     * the picked index maps back into the same list for the id.
     */
    private void showProjectPicker(List<WorkProjectModel.DataBean> list, TextView textView, String title, int type) {
        List<String> options = new ArrayList<>();
        for (WorkProjectModel.DataBean listBean : list) {
            options.add(listBean.getName());
        }
        // Index 0 is preselected, and the options follow list order, so the index the listener
        // receives points straight back into list.
        pickerDialog = new OptionPickerBuilder(activity).setItems(options).setSelectedIndex(0).setTitle("取消").setOnSelectListener(new OnPickerSelectListener() {
            @Override
            public void onSelect(String text, int options1) {
                textView.setText(text);
                switch (type) {
                    case 1: //项目
                        // Choosing a project clears the team choice, resets the team label and
                        // loads that project's teams. Example: picking index 1 of [A id 12, B id
                        // 40] sets selectedProjectId to "40" and requests teams with xm_id 40.
                        selectedProjectId = "" + list.get(options1).getId();
                        selectedTeamId = "";
                        selectedTeamName = "";
                        ((TextView) derivePopup.getContentView().findViewById(R.id.tv_team)).setText("班组");
                        loadTeams(selectedProjectId);
                        break;
                    case 2: //班组
                        // Choosing a team only records its name and id; no request follows.
                        selectedTeamName = text;
                        selectedTeamId = "" + list.get(options1).getId();
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }).setTitle(title).build();
        pickerDialog.show();
    }

    /**
     * Projects available for high-speed clocking, filled from the module-check response only for
     * userType 1; openHomeEntry reads its size to choose between a direct launch and this picker.
     */
    private List<HomeEntranceModel.DataBean.WorkerListBean> workerList = new ArrayList<>();

    /**
     * Lists the project names from list and, on selection, launches clocking with the chosen
     * item's id.
     */
    private void showWorkerPicker(List<HomeEntranceModel.DataBean.WorkerListBean> list, String title) {
        List<String> options = new ArrayList<>();
        for (HomeEntranceModel.DataBean.WorkerListBean listBean : list) {
            options.add(listBean.getProject_name());
        }
        pickerDialog = new OptionPickerBuilder(activity).setItems(options).setSelectedIndex(0).setTitle("取消").setOnSelectListener(new OnPickerSelectListener() {
            @Override
            public void onSelect(String text, int options1) {
                // The chosen index maps back into the same list, and the id is sent as a string
                // extra named worker_id.
                int workerId = list.get(options1).getId();
                Intent intent = new Intent();
                intent.setClass(getContext(), HighSpeedClockActivity.class);
                intent.putExtra("worker_id", workerId + "");
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        }).setTitle(title).build();
        pickerDialog.show();
    }

    /**
     * Dismisses the message dialog and the export popup if they were ever created; pickerDialog is
     * left as is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (derivePopup != null) {
            derivePopup.dismiss();
        }
    }
}
