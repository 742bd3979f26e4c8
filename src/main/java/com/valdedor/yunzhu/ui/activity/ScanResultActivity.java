/*
 * Screen shown after a QR code scan: it reads the scan status, code type and link from the
 * launching intent, and when the code type is numeric and the link holds "/auth/login?code=", it
 * cuts out the login identifier and requests the link. Each network call goes through HttpManager
 * with an integer key (codeTypeOne to codeTypeFour), and load(LoadResult) switches on that key to
 * update the screen via showResultState. Confirming the login either sends the jump request
 * directly or, for type "1", first fetches the project list and picks a project, possibly through
 * SelectProjectActivity and onActivityResult. Back and cancel both send a cancel request carrying
 * loginIdentifier before the screen closes.
 */
package com.valdedor.yunzhu.ui.activity;

import android.content.Intent;
import android.view.View;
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
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.ui.activity.project.SelectProjectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描结果界面
 */
public class ScanResultActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.tv_anew_scan)
    TextView tvAnewScan;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.tv_login_tv)
    TextView tvLoginTv;
    @BindView(R.id.tv_cancel_login)
    TextView tvCancelLogin;
    @BindView(R.id.ll_scan_succeed)
    LinearLayout llScanSucceed;

    /**
     * Display state for showResultState: 0 invalid code, 1 expired login, 2 success panel; it
     * starts from the intent extra "isSucceed" and is forced to 0 when the link is rejected.
     */
    private int resultStatus;

    //二维码类型
    private String codeType;

    //二维码里的链接地址
    private String resultStr;
    /**
     * Request keys, not QR types: each is passed to HttpManager.request and returned in
     * LoadResult.key, so load(LoadResult) can tell the login (1), project list (2), jump (3) and
     * cancel (4) responses apart.
     */
    private final int codeTypeOne = 1;
    private final int codeTypeTwo = 2;
    private final int codeTypeThree = 3;
    private final int codeTypeFour = 4;
    /**
     * 登录标识符，从二维码链接的code参数中截取
     */
    private String loginIdentifier;

    /**
     * 项目Id
     */
    private String projectSeqNo;

    /**
     * 选择项目界面
     */
    private final int requestSelectProject = 102;
    /**
     * Filled from the project-list response and cleared on each such response, so entries from an
     * earlier fetch never mix in.
     */
    private List<ProjectModel.DataBean> projectList = new ArrayList<>();
    @Override
    public void load() {
        baseTitleTv.setText("扫描结果");
        // A missing "isSucceed" extra gives 0, the invalid-code state.
        resultStatus = getIntent().getIntExtra("isSucceed", 0);
        codeType = getIntent().getStringExtra("codeType");
        resultStr = getIntent().getStringExtra("resultStr");
        //如果是需要调用接口的数据格式优先判断
        if (AmountFormatter.isNumeric(codeType) && !ObjectUtils.isEmpty(resultStr)) {
            switch (codeType) {
                case "1":
                    break;
                case "2":
                    break;
                case "3":
                    break;
                case "4":
                    break;
                case "5":
                    break;
                default:
                    break;
            }
            // Only links with the login path start a request; any other code with a numeric type
            // is treated as invalid.
            if (resultStr.contains("/auth/login?code=")) {
                // The identifier is the text between "login?code=" and "&yooticloudType=". For
                // example, ".../auth/login?code=ab12&yooticloudType=2" gives "ab12". When the link
                // has no "&yooticloudType=" after the code, the identifier runs to the end of the
                // link.
                int start = resultStr.indexOf("login?code=") + "login?code=".length();
                int end = resultStr.indexOf("&yooticloudType=");
                if (end < start) {
                    end = resultStr.length();
                }
                loginIdentifier = resultStr.substring(start, end);
                // The whole scanned link, not only the identifier, is what gets requested.
                loginByCode(resultStr);
            } else {
                resultStatus = 0;
            }
        } else {
            resultStatus = 0;
        }
        // Shows the state chosen above at once; responses to the login request also call
        // showResultState, so the screen shows whichever call ran last.
        showResultState(resultStatus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @OnClick({R.id.base_back_img, R.id.tv_anew_scan, R.id.tv_login_tv, R.id.tv_cancel_login})
    public void onViewClicked(View view) {
        // Returns early when isClickAllowed reports false, so no request or navigation happens for
        // that tap.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
            case R.id.tv_cancel_login:
                // Back and cancel share one path: the cancel request is sent and the screen closes
                // without waiting, and load(LoadResult) ignores its response because key 4 has no
                // case.
                cancelLogin();
                finish();
                break;
            case R.id.tv_anew_scan:
                // Opens the scanner again and closes this screen, so the next scan starts a new
                // result screen.
                ActivityLauncher.startActivity(activity,ScanActivity.class);
                finish();
                break;
            case R.id.tv_login_tv:
                // Type "1" must first pick a project, so it loads the project list, and the list
                // handler calls jumpToProject once a seq_no is known; every other type confirms
                // straight away.
                switch (codeType) {
                    case "1":
                        loadProjectList();
                        break;
                    default:
                        jumpToProject();
                        break;
                }
                break;
        }
    }

    /**
     * 显示不同的扫码结果
     */
    private void showResultState(int resultState) {
        // Values other than 0, 1 and 2 leave both panels as they were.
        if (resultState == 0) {
            imgEmpty.setImageResource(R.mipmap.icon_error);
            tvEmptyHint.setText("二维码信息有误，请重新扫描！");
            llFailed.setVisibility(View.VISIBLE);
            llScanSucceed.setVisibility(View.GONE);
        } else if (resultState == 1) {
            imgEmpty.setImageResource(R.mipmap.icon_overdue);
            tvEmptyHint.setText("登录信息已过期，请尝试重新登录！");
            llFailed.setVisibility(View.VISIBLE);
            llScanSucceed.setVisibility(View.GONE);
        } else if (resultState == 2) {
            llFailed.setVisibility(View.GONE);
            llScanSucceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据code码进行网页登录
     *
     * @param codeUrl 扫码结果的链接
     */
    private void loginByCode(String codeUrl) {
        // Sent with key codeTypeOne to the scanned link itself; its outcome is handled in the
        // codeTypeOne cases of load(LoadResult).
        showLoading();
        HttpManager
                .request(codeTypeOne, RequestOptions.HttpMethod.Get, codeUrl, BaseDataModel.class)
                .isUseCommonParams(false)
                .isBindToLifecycle(false)
                .isAutoToastInfo(false)
                .setHeaders("User-Agent", "Sampleapp")

                .execute(this);
    }

    /**
     * 加载项目列表
     */
    private void loadProjectList() {
        showLoading();
        Map<String, Object> loadMap = new HashMap<>();
        // The database name comes from the "city_db_name" preference; jumpToProject sends the same
        // value.
        loadMap.put("db_name", PrefsHelper.getString(activity, "city_db_name"));

        HttpManager
                .request(codeTypeTwo, RequestOptions.HttpMethod.Get, "https://api.sampleapp.example/middle/auth/project_list", ProjectModel.class)
                .isAutoToastInfo(false)
                .putParams(loadMap)

                .execute(this);
    }

    /**
     * 提交授权跳转请求
     */
    private void jumpToProject() {
        String urlStr;

        Map<String, Object> jumpToProjectMap = new HashMap<>();
        RequestOptions.HttpMethod requestType = RequestOptions.HttpMethod.Get;

        // Type "1" uses GET with the chosen project's seq_no, and it stops with a toast without
        // sending anything while projectSeqNo is empty; every other type uses POST without a
        // project.
        switch (this.codeType) {
            case "1":
                urlStr = "https://api.sampleapp.example/middle/auth/jump_project";
                if (ObjectUtils.isEmpty(projectSeqNo)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                jumpToProjectMap.put("seq_no", projectSeqNo);
                break;
            default:
                requestType = RequestOptions.HttpMethod.Post;
                urlStr = "https://api.sampleapp.example/middle/auth/jump_gen";
                break;
        }
        // Both branches send the identifier cut from the link, the raw code type and the same
        // database name used for the project list.
        jumpToProjectMap.put("identifier", loginIdentifier);
        jumpToProjectMap.put("type", this.codeType);
        jumpToProjectMap.put("db_name", PrefsHelper.getString(activity, "city_db_name"));

        HttpManager
                .request(codeTypeThree, requestType, urlStr, BaseDataModel.class)
                .isAutoToastInfo(false)
                .putParams(jumpToProjectMap)

                .execute(this);
    }

    /**
     * 取消二维码登录
     */
    private void cancelLogin() {
        //退出当前登录的二维码传递标识符
        Map<String, Object> cancelLoginMap = new HashMap<>();
        // The cancel request carries the same identifier that was cut from the scanned link, so it
        // refers to the same scan as the login request.
        cancelLoginMap.put("code", loginIdentifier);

        HttpManager
                .request(codeTypeFour, RequestOptions.HttpMethod.Get, "https://api.sampleapp.example/middle/auth/cancel_login", BaseDataModel.class)
                .putParams(cancelLoginMap)

                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The loading dialog is dismissed for every response, including the cancel response,
        // although cancelLogin never called showLoading.
        dismissLoading();
        // The key is the Integer passed first to HttpManager.request, so it matches one of
        // codeTypeOne to codeTypeFour.
        int keyCode = (int) result.key;
        //============请求失败============
        if (!result.success) {
            // On failure, the rstcode in the response body picks the view: 40010 means the login
            // has expired (state 1), and most other codes mean an invalid code (state 0).
            switch (keyCode) {
                case codeTypeOne:
                    BaseDataModel loginBean = (BaseDataModel) result.data;
                    int code = loginBean.getRstcode();
                    //登录信息已过期
                    if (code == 40010) {
                        ToastUtils.showToast("" + loginBean.getMessage());
                        showResultState(1);
                        break;
                    }
                    //二维码不合法，
                    if (code == 30001) {
                        showResultState(0);
                        break;
                    }
                    //需要更新
                    if (code == 30010) {
                        ToastUtils.showToast("" + loginBean.getMessage());
                        Intent intent = new Intent();
                        intent.setClass(ProjectApplication.getContext(), CommonWebViewActivity.class);
                        intent.putExtra("webViewUrl","https://sj.qq.com/myapp/detail.htm?apkName=com.valdedor.yunzhu");
                        intent.putExtra("webTitle","下载链接");
                        startActivity(intent);
                        break;
                    } else {
                        showResultState(0);
                        ToastUtils.showToast(loginBean.getMessage() + code);
                    }
                    break;
                case codeTypeTwo:
                    ProjectModel projectBean = (ProjectModel) result.data;
                    int codeProject = projectBean.getRstcode();
                    if (codeProject == 40010) {
                        showResultState(1);
                    } else {
                        showResultState(0);
                        ToastUtils.showToast("" + projectBean.getMessage());
                    }
                    break;
                case codeTypeThree:
                    BaseDataModel baseDataModel = (BaseDataModel) result.data;
                    int codeProjectFE = baseDataModel.getRstcode();
                    if (codeProjectFE == 40010) {
                        showResultState(1);
                    } else {
                        showResultState(0);
                        ToastUtils.showToast("" + baseDataModel.getMessage());
                    }

                    break;
                default:
                    break;
            }
        }

        //============请求成功============
        else {
            switch (keyCode) {
                case codeTypeOne://成功
                    BaseDataModel loginBean = (BaseDataModel) result.data;
                    // Only rstcode 1 counts as a successful login, even when the request itself
                    // succeeded; any other value shows state 0.
                    if (loginBean.getRstcode() == 1) {
                        showResultState(2);
                    } else {
                        showResultState(0);
                    }
                    break;
                //成功
                case codeTypeTwo:
                    ProjectModel projectBean = (ProjectModel) result.data;
                    projectList.clear();
                    // An absent model, empty data or an empty list all end in the same no-project
                    // toast without changing the view.
                    if (!ObjectUtils.isEmpty(projectBean)) {
                        List<ProjectModel.DataBean> dataList = projectBean.getData();
                        if (!ObjectUtils.isEmpty(dataList)) {
                            // The success panel appears as soon as the list has entries, before
                            // any project is picked.
                            showResultState(2);
                            projectList.addAll(dataList);

                            int projectTotal = projectList.size();
                            if (projectTotal > 0) {
                                // A single project is chosen automatically and the jump is sent at
                                // once; with two or more, SelectProjectActivity receives the whole
                                // model as "mList" and its reply arrives in onActivityResult.
                                if (projectTotal == 1) {
                                    projectSeqNo = projectList.get(0).getSeq_no();
                                    jumpToProject();
                                } else {
                                    if (ObjectUtils.isEmpty(projectBean)) {
                                        showResultState(0);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, SelectProjectActivity.class);
                                        intent.putExtra("mList", projectBean);
                                        startActivityForResult(intent, requestSelectProject);
                                    }
                                }
                            } else {
                                ToastUtils.showToast("身份下暂无项目");
                            }

                        } else {
                            ToastUtils.showToast("身份下暂无项目");
                        }
                    } else {
                        ToastUtils.showToast("身份下暂无项目");
                    }
                    break;
                case codeTypeThree:
                    BaseDataModel baseDataModel = (BaseDataModel) result.data;
                    // A jump with rstcode 1 closes the screen; any other rstcode leaves it open
                    // with no message.
                    if (baseDataModel.getRstcode() == 1) {
                        ToastUtils.showToast("授权登录成功！");
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the project picker that carries data continues; leaving the
        // picker any other way keeps projectSeqNo unchanged and sends nothing.
        if (requestCode == requestSelectProject && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen project's seq_no under "projectId", and jumpToProject
            // sends it as seq_no.
            projectSeqNo = data.getStringExtra("projectId");
            jumpToProject();
        }

    }
}
