/*
 * Lets a user pick one worker and submit that worker's exit from a team. A worker arrives either
 * as the result of the picker started with request code 102 or as an EventBus event. Both routes
 * store it in selectedPerson, swap the prompt panel for the person card and fill the card.
 * Submitting posts the worker's id under request key statusType, and load(LoadResult) uses that
 * key to handle the reply. Deleting the card, a failed request or a successful exit each clear the
 * selection and bring the prompt back.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddWorkerModel;
import com.valdedor.yunzhu.model.SelectExitPersonModel;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人员退场
 */
public class StaffDimissionActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.tv_add_hint)
    TextView tvAddHint;
    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;
    @BindView(R.id.ll_staff_bottom)
    LinearLayout llStaffBottom;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.tv_anew_load)
    TextView tvAnewLoad;
    @BindView(R.id.ll_error_card_num)
    LinearLayout llErrorCardNum;
    @BindView(R.id.ll_scan_succeed)
    LinearLayout llScanSucceed;
    @BindView(R.id.fralayout_select)
    FrameLayout fralayout_select;
    @BindView(R.id.img_delete_exit_per)
    ImageView mImgDel;
    @BindView(R.id.tv_exit_name)
    TextView mTvName;
    @BindView(R.id.tv_exit_company)
    TextView mTvExitCom;
    @BindView(R.id.tv_exit_team)
    TextView mTvTeam;
    @BindView(R.id.tv_exit_type_work)
    TextView mTvExitType;
    @BindView(R.id.img_exit_per)
    ImageView mImageHeader;

    /**
     * Request key sent with the exit call and returned in LoadResult.key, so load(LoadResult) can
     * recognise the exit reply.
     */
    private final int statusType = 1;//提交状态类型
    /**
     * Worker currently shown in the card. Null means nothing is selected, which blocks submitting;
     * delete, a failed request and a successful exit all reset it to null.
     */
    private SelectExitPersonModel.DataBean selectedPerson = null;//数据源

    @OnClick({R.id.base_back_img, R.id.ll_add_member, R.id.btn_submit_declare, R.id.tv_anew_load, R.id.img_delete_exit_per})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_add_member:
            // The add row and the reload text both open the picker, using code 102, which
            // onActivityResult matches. When offline, a toast is shown and nothing opens.
            case R.id.tv_anew_load:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络！");
                    return;
                }
                ActivityLauncher.startActivityForResult(activity, SelectExitPersonActivity.class, 102);
                break;
            case R.id.btn_submit_declare:
                // When isClickAllowed returns false the tap is ignored before the selection is
                // even checked.
                if (!isClickAllowed()) return;
                // Both a missing person and a person with an empty id are refused, because the id
                // is the only request parameter.
                if (ObjectUtils.isEmpty(selectedPerson) || ObjectUtils.isEmpty(selectedPerson.getId())) {
                    ToastUtils.showToast("请选择退场人员");
                    return;
                }
                submitExit();
                break;
            case R.id.img_delete_exit_per:
                // Removes the chosen worker: the prompt panel returns, the card hides and the
                // selection is cleared, so a later submit shows the choose-a-worker toast.
                llScanSucceed.setVisibility(View.VISIBLE);
                fralayout_select.setVisibility(View.GONE);
                selectedPerson = null;
                break;
        }
    }

    /**
     * 提交人员退场
     */
    private void submitExit() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The id is concatenated into a string because the parameter map holds only strings.
        map.put("pro_worker_id", selectedPerson.getId() + "");
        // This loading dialog is closed by dismissLoading at the start of load(LoadResult),
        // whatever the result.
        showLoadingMessage("提交中");
        ((RequestBuilder) HttpManager.request(statusType, "https://portal.example/api/worker/team/exit", AddWorkerModel.class)
                .putParams(map))//填充请求参数
                .execute(this);//加载数据
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_dimission;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so the screen takes part in EventBus delivery, which is the second route by
        // which a worker reaches HandleSetView.
        return true;
    }

    @Override
    public void load() {//填充当前数据到界面
        // Sets the titles and the starting state: prompt panel visible, person card hidden.
        StatusBarUtils.setStatusBar(this);
        tvAddHint.setText("添加退场人员");
        baseTitleTv.setText("人员退场");
        llScanSucceed.setVisibility(View.VISIBLE);
        fralayout_select.setVisibility(View.GONE);

    }

    @Override
    public void load(LoadResult loadResult) {
        dismissLoading();
        int key = (Integer) loadResult.key;
        // Any failed request, whatever its key, clears the selection and returns to the prompt, so
        // the worker must be picked again.
        if (!loadResult.success) {
            llScanSucceed.setVisibility(View.VISIBLE);
            fralayout_select.setVisibility(View.GONE);
            selectedPerson = null;
            return;
        }
        if (key == statusType) {//人员退场调用接口
            AddWorkerModel model = (AddWorkerModel) loadResult.data;
            // Only a non-empty reply counts as success; the toast shows and the screen resets for
            // the next worker. An empty reply leaves the card and the selection as they were.
            if (!ObjectUtils.isEmpty(model)) {
                loadingHelper.showToast(activity, "退场成功", true);
                llScanSucceed.setVisibility(View.VISIBLE);
                fralayout_select.setVisibility(View.GONE);
                selectedPerson = null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's reply with code 102 and RESULT_OK is read. The worker travels as a
        // Serializable extra under the key dataBean.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            selectedPerson = (SelectExitPersonModel.DataBean) data.getSerializableExtra("dataBean");
            if (!ObjectUtils.isEmpty(selectedPerson)) {
                llScanSucceed.setVisibility(View.GONE);
                fralayout_select.setVisibility(View.VISIBLE);
                mImgDel.setVisibility(View.VISIBLE);
                fillPersonInfo(selectedPerson);
            }

        }
    }

    /**
     * 填充人员数据
     */
    private void fillPersonInfo(SelectExitPersonModel.DataBean bean) {

        // Each field falls back to an empty text or a bare label, so text from a worker shown
        // earlier is always overwritten.
        if (!ObjectUtils.isEmpty(bean.getName())) {
            mTvName.setText(bean.getName());
        } else {
            mTvName.setText("");
        }
        if (!ObjectUtils.isEmpty(bean.getProject_name())) {
            mTvExitCom.setText("项目：" + bean.getProject_name());
        } else {
            mTvExitCom.setText("项目：");
        }
        if (!ObjectUtils.isEmpty(bean.getTeam_name())) {
            mTvTeam.setText("班组：" + bean.getTeam_name());
        } else {
            mTvTeam.setText("班组：");
        }
        if (!ObjectUtils.isEmpty(bean.getWork_type_name())) {
            mTvExitType.setText("工种：" + bean.getWork_type_name());
        } else {
            mTvExitType.setText("工种：");
        }
        if (!ObjectUtils.isEmpty(bean.getImage_url())) {
            // image_url is a path appended to the portal host to form the full address. With no
            // path, the image view is left as it was.
            GlideLoader.loadRoundedImage(activity, "https://portal.example" + bean.getImage_url(), mImageHeader, 4);
        }
    }

    /**
     * Runs on the main thread because it changes views. It does the same as a successful picker
     * result, but without a request code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleSetView(SelectExitPersonModel.DataBean dataBean) {
        if (!ObjectUtils.isEmpty(dataBean)) {
            selectedPerson = dataBean;
            llScanSucceed.setVisibility(View.GONE);
            fralayout_select.setVisibility(View.VISIBLE);
            mImgDel.setVisibility(View.VISIBLE);
            fillPersonInfo(selectedPerson);
        }
    }
}
