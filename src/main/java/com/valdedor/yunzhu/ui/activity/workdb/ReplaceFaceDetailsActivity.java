/*
 * Shows one face-replacement request for review and lets a reviewer pass or reject it. load reads
 * recordType and faceRecordId from the intent and userType from prefs, picks the status image and
 * whether the pass/reject bar appears, then requests the details. Both network calls go through
 * HttpManager with this activity as the DataLoader, and load(LoadResult) tells them apart by the
 * key given to request: 2 for the detail and 1 for the review submission. fillDetail stores the
 * two image paths that the face click handlers later open in a full-screen viewer. Rejection is
 * sent only from submitReason, the RefuseListener callback, after it checks the reason.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.worker.FaceApplyDetailModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.views.HandlingCasesDialog;
import com.valdedor.yunzhu.views.RefuseAcceptDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplaceFaceDetailsActivity extends BaseActivity implements DataLoader, RefuseAcceptDialog.RefuseListener {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_exit_team)
    TextView tvExitTeam;
    @BindView(R.id.tv_exit_type_work)
    TextView tvExitTypeWork;
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.img_audit_status)
    ImageView img_audit_status;
    @BindView(R.id.img_old_face)
    ImageView imgOldFace;
    @BindView(R.id.ll_old_face)
    LinearLayout llOldFace;
    @BindView(R.id.img_new_face)
    ImageView imgNewFace;
    @BindView(R.id.tv_select_face)
    TextView tvSelectFace;
    @BindView(R.id.tv_reason_applying)
    TextView tvReasonApplying;
    @BindView(R.id.btn_reject)
    Button btn_reject;
    @BindView(R.id.btn_pass)
    Button btn_pass;
    @BindView(R.id.ll_staff_bottom)
    LinearLayout llStaffBottom;
    private int recordType;//record_type 审核状态（1 已审核通过 2 审核未通过 0 待审核）
    /**
     * Taken from the intent; sent as face_id in both the detail request and the review request.
     */
    private String faceRecordId;
    private final int statePass = 1;//通过
    private final int stateFail = 2;//驳回
    /**
     * Read from prefs in load, with 0 when no value is stored; it decides whether the review bar
     * is shown.
     */
    private int userType;
    /**
     * Relative image paths from the detail response. The base address is put in front of them
     * before loading or viewing, and while a path is empty, clicking that face does nothing.
     */
    private String old_image_url;
    private String new_image_url;
    /**
     * Holds the last reject dialog shown so that onDestroy can dismiss it; each reject click
     * creates a new one.
     */
    private HandlingCasesDialog rejectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_face_details;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Sets up the screen from the intent extras and prefs, then starts the detail request.
     */
    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        userType = prefs.getInt("userType", 0);
        // With no extra the value is 0, so the screen shows the pending state.
        recordType = getIntent().getIntExtra("recordType", 0);
        faceRecordId = getIntent().getStringExtra("faceRecordId");
        baseTitleTv.setText("详情");
        // Only case 0 can show the bottom bar, and only when userType is 10. A recordType outside
        // 0, 1 and 2 leaves the status image and the bar as the layout defines them.
        switch (recordType) {
            case 0:
                img_audit_status.setImageResource(R.mipmap.audit);
                if (userType == 10)
                    llStaffBottom.setVisibility(View.VISIBLE);
                else
                    llStaffBottom.setVisibility(View.GONE);
                break;
            case 1:
                img_audit_status.setImageResource(R.mipmap.pass);
                llStaffBottom.setVisibility(View.GONE);
                break;
            case 2:
                img_audit_status.setImageResource(R.mipmap.failed);
                llStaffBottom.setVisibility(View.GONE);
                break;
        }
        // The details are requested whatever the status.
        loadFaceDetail();
    }

    @OnClick({R.id.base_back_img, R.id.img_old_face, R.id.img_new_face, R.id.btn_reject, R.id.btn_pass})
    public void onViewClicked(View view) {
        // Returns early when BaseActivity's isClickAllowed reports false.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;

            case R.id.btn_reject:
                // No request is sent here; submitCheck(false, …) is called only from submitReason.
                rejectDialog = new HandlingCasesDialog(this);
                rejectDialog.show();
                rejectDialog.setDialogTitle("驳回");
                rejectDialog.setContentHint("请输入驳回原因");
                break;
            case R.id.btn_pass:
                // The empty reason is ignored, because only the fail branch of submitCheck adds
                // fail_reason.
                submitCheck(true, "");
                break;
            case R.id.img_new_face:
                // Opens ImageLookActivity with a one-element list holding the full URL and
                // isDelete 0. Nothing happens until fillDetail has stored a non-empty path.
                if (!ObjectUtils.isEmpty(new_image_url)) {
                    List<String> list = new ArrayList<>();
                    list.add("https://service.example" + new_image_url);
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    // The cast picks the Serializable overload of putExtra; ArrayList is
                    // serializable.
                    intent.putExtra("urls", (Serializable) list);
                    intent.putExtra("isDelete", 0);
                    startActivity(intent);
                }
                break;
            case R.id.img_old_face:
                if (!ObjectUtils.isEmpty(old_image_url)) {
                    List<String> list = new ArrayList<>();
                    list.add("https://service.example" + old_image_url);
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) list);
                    intent.putExtra("isDelete", 0);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    private void loadFaceDetail() {
        // With no connection the user only sees a toast: no request is made and the views keep
        // their layout defaults.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        String url = "https://service.example/api/change/face/detail";
        Map<String, String> params = new HashMap<>();
        params.put("face_id", faceRecordId + "");
        // Key 2 sends the response to the detail branch of load(LoadResult), where it is parsed as
        // FaceApplyDetailModel.
        HttpManager.request(2, url, FaceApplyDetailModel.class)
                .putParams(params)
                .execute(this);
    }

    /**
     * 提交审核
     */
    private void submitCheck(boolean isPass, String reason) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        String url = "https://service.example/api/change/face/check";
        Map<String, String> params = new HashMap<>();
        // Passing sends {face_id, state=pass}; rejecting with reason "x" sends {face_id,
        // state=fail, fail_reason=x}.
        params.put("face_id", faceRecordId);
        if (isPass) {
            params.put("state", "pass");
        } else {
            params.put("state", "fail");
            params.put("fail_reason", reason);
        }
        // The loading message is dismissed at the start of load(LoadResult), whatever the outcome.
        showLoadingMessage("提交中");
        // Key 1 sends the response to the submission branch of load(LoadResult).
        HttpManager.request(1, url, ResultModle.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Dismissal runs for both keys, including the detail request, which showed no loading
        // message.
        dismissLoading();
        // The cast only works if result.key holds the int passed to HttpManager.request.
        int key = (int) result.key;
        // Only results flagged success are processed; others end here with the loading already
        // dismissed.
        if (!result.success) return;
        switch (key) {
            case 1:
                // After a successful review the server message is shown as a toast and a
                // MessageModel with state 200 is posted on the default EventBus for subscribers
                // elsewhere, then the screen closes. If the model is empty, the screen stays open
                // with no feedback.
                ResultModle resultModle = (ResultModle) result.data;
                if (!ObjectUtils.isEmpty(resultModle)) {
                    ToastUtils.showToast(resultModle.getMessage() + "");
                    MessageModel messageModel = new MessageModel();
                    messageModel.setState(200);
                    EventBus.getDefault().post(messageModel);
                    finish();
                }
                break;
            case 2:
                FaceApplyDetailModel detailModle = (FaceApplyDetailModel) result.data;
                if (!ObjectUtils.isEmpty(detailModle)) {
                    List<FaceApplyDetailModel.DataBean> data = detailModle.getData();
                    // Only the first element of the list is shown; any others are ignored.
                    if (!ObjectUtils.isEmpty(data) && data.size() >= 1) {//只展示一条数据
                        FaceApplyDetailModel.DataBean bean = data.get(0);
                        if (!ObjectUtils.isEmpty(bean)) {
                            fillDetail(bean);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty text values clear the name, project, team and work-type views, but an empty card
     * number or reason leaves those views as they were. Both image paths are stored even when
     * empty, which turns off the viewer click for that face.
     */
    private void fillDetail(FaceApplyDetailModel.DataBean bean) {
        if (!ObjectUtils.isEmpty(bean.getName())) {
            tvWorkerName.setText(bean.getName());
        } else {
            tvWorkerName.setText("");
        }
        String card_id = bean.getCard_id();
        if (!ObjectUtils.isEmpty(card_id)) {
            tvCardNum.setText(card_id);
        }
        if (!ObjectUtils.isEmpty(bean.getProject_name())) {
            tvProjectName.setText(bean.getProject_name() + "");
        } else {
            tvProjectName.setText("");
        }
        if (!ObjectUtils.isEmpty(bean.getTeam_name())) {
            tvExitTeam.setText(bean.getTeam_name() + "");
        } else {
            tvExitTeam.setText("");
        }
        if (!ObjectUtils.isEmpty(bean.getWork_type_name())) {
            tvExitTypeWork.setText(bean.getWork_type_name() + "");
        } else {
            tvExitTypeWork.setText("");
        }
        old_image_url = bean.getOld_image_url();
        if (!ObjectUtils.isEmpty(old_image_url)) {
            // Loads the full URL into the view with rounded corners of value 4; with an empty path
            // the view keeps its current image.
            GlideLoader.loadRoundedImage(activity, "https://service.example" + old_image_url, imgOldFace, 4);
        }
        new_image_url = bean.getNew_image_url();
        if (!ObjectUtils.isEmpty(new_image_url)) {
            GlideLoader.loadRoundedImage(activity, "https://service.example" + new_image_url, imgNewFace, 4);
        }
        String reason = bean.getReason();
        if (!ObjectUtils.isEmpty(reason)) {
            tvReasonApplying.setText(reason);
        }
    }

    /**
     * Checks the reason before sending: empty text gives a toast asking for content, 101
     * characters gives the length toast, and 100 characters is sent. The length is counted as
     * String.length, in UTF-16 units.
     */
    @Override
    public void submitReason(String reason) {
        if (ObjectUtils.isEmpty(reason)) {
            ToastUtils.showToast("请输入驳回内容");
            return;
        }
        if (reason.length() > 100) {
            ToastUtils.showToast("驳回原因不能超过100字！");
            return;
        }
        submitCheck(false, reason);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is only created on a reject click, so it may still be null here.
        if (rejectDialog != null)
            rejectDialog.dismiss();
    }
}
