/*
 * Shows the details of one law case and offers actions that depend on its stage. load reads the
 * case type and id from the launching intent's "case" bundle, sets the buttons for that type, then
 * requests the case details. The answer comes back through load(LoadResult), matched to the
 * request by command key 1. Button taps go to OnClick, which opens the closing screen, a closing
 * dialog, the withdrawal screen or the related lists. submitReason receives text from a refusal
 * dialog and shows it as a toast.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.DisposeCaseDetailsModel;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.HandlingCasesDialog;
import com.valdedor.yunzhu.views.RefuseAcceptDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;

public class CaseHandingDetailsActivity extends BaseActivity implements DataLoader, RefuseAcceptDialog.RefuseListener {
    private final int pageMode = 1;
    private TitleBarHelper titleBar;
    /*跳转过来的类型*/
    private int caseType;
    /*caseId*/
    private String caseId;
    /*包裹*/
    private Bundle caseBundle;
    @BindView(R.id.lin_achd_btn)
    LinearLayout mLinBtn;
    @BindView(R.id.btn_withdraw_case)
    Button mBtnWithDrawCase;
    @BindView(R.id.btn_press)
    Button mBtnPress;

    /*获得布局*/
    @Override
    public int getLayoutId() {
        return R.layout.activity_case_handling_details;
    }


    /*获得上下文对象*/
    @Override
    public Activity getHostActivity() {
        return this;
    }

    /*加载*/
    @Override
    public void load() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("案件处理详情")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        /*接受跳转过来的包裹*/
        caseBundle = getIntent().getBundleExtra("case");
        // The intent must carry a "case" bundle; if it is missing, caseBundle is null and this
        // call throws before any UI is set up. A missing caseType key reads as 0, the pending
        // stage.
        caseType = caseBundle.getInt("caseType");
        caseId = caseBundle.getString("caseId");
        /*初始化ui*/
        updateButtons();
        /*请求*/
        requestCaseDetails();
    }


    /*升级按钮*/
    private void updateButtons() {
        // Values 0 and 2 show only the close-now button, value 1 shows both the urge and the
        // withdraw buttons, and value 3 hides the whole row. Any other value leaves the layout's
        // default visibility.
        switch (caseType) {
            case 0: //待处理
                mLinBtn.setVisibility(View.VISIBLE);
                mBtnWithDrawCase.setVisibility(View.GONE);
                mBtnPress.setVisibility(View.VISIBLE);
                mBtnPress.setText("立即结案");
                break;
            case 1: //处理中
                mLinBtn.setVisibility(View.VISIBLE);
                mBtnPress.setVisibility(View.VISIBLE);
                mBtnWithDrawCase.setVisibility(View.VISIBLE);
                mBtnPress.setText("催办");
                break;
            case 2: //待结案
                mLinBtn.setVisibility(View.VISIBLE);
                mBtnWithDrawCase.setVisibility(View.GONE);
                mBtnPress.setVisibility(View.VISIBLE);
                mBtnPress.setText("立即结案");
                break;
            case 3:
                mLinBtn.setVisibility(View.GONE);
                break;
        }
    }




    /*点击事件*/
    @OnClick({R.id.btn_press, R.id.btn_withdraw_case, R.id.tv_related_complaints, R.id.tv_related_cases})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_press: //待处理-结案 //处理中-催办 //待结案-结案
                // The same button acts by stage: caseType 0 opens HandlingCasesActivity and
                // caseType 2 shows a HandlingCasesDialog.
                if (caseType == 0) { //立即结案
                    ActivityLauncher.startActivity(activity, HandlingCasesActivity.class);
                } else if (caseType == 2) {
                    HandlingCasesDialog dialog = new HandlingCasesDialog(this);
                    dialog.show();
                }
                break;

            case R.id.btn_withdraw_case: //处理中-撤案
                // The withdraw screen receives its title through a "withCase" bundle holding the
                // key "withCaseTitle".
                Bundle bundle = new Bundle();
                bundle.putString("withCaseTitle", "处理案件");
                ActivityLauncher.startActivityWithExtra(activity, WithdrawCaseActivity.class, "withCase",bundle);
                break;

            case R.id.tv_related_complaints:
                ActivityLauncher.startActivity(activity, RelatedComplaintsActivity.class);
                break;

            case R.id.tv_related_cases:
                ActivityLauncher.startActivity(activity, RelatedCasesActivity.class);
                break;
        }
    }


    /*拒绝受理面板回调*/
    @Override
    public void submitReason(String reason) {
        CustomToast.showSingletonToast(activity, reason);
    }

    /*请求案件详情*/
    private void requestCaseDetails() {
        HashMap<String, String> params = new HashMap<>();
        // The type parameter is sent only for pending cases (type 0); other stages send the id
        // alone. Note that caseId + "" turns a null id into the text "null".
        if (caseType == 0) {
            params.put("type", caseType + "");
        }
        params.put("id", caseId + "");
        // Command 1 tags this request so load(LoadResult) can pick out its response.
        RequestBuilder builder = HttpManager.request(1, "https://cloud.example/api/report/bm", DisposeCaseDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params);
        builder.execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Failed requests return here without any message to the user.
        if (!result.success) {
            return;
        }
        // The key is the command number passed to HttpManager.request, cast back to int; this
        // activity issues only command 1.
        int cmd = (int) result.key;
        if (cmd == 1) {
            DisposeCaseDetailsModel model = (DisposeCaseDetailsModel) result.data;
            // Both the model and its data payload must be non-empty before the result is used.
            if (!ObjectUtils.isEmpty(model) && !ObjectUtils.isEmpty(model.getData())) {
                switch (caseType) {
                }
            }
        }
    }
}
