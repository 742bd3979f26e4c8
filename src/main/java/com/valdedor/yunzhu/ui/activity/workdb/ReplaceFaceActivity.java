/*
 * Lets a user pick a worker and submit a request to replace that worker's face photo. A worker
 * reaches the form in one of three ways: a result from the worker database screen, an event-bus
 * delivery, or a scanned code. A scanned code goes through a health-code query and then a search
 * of the worker list. Every path fills the same panels through fillWorkerInfo. The new photo comes
 * from the picker into head_url, and submission checks the worker, photo and reason before sending
 * the image as base64. Both server calls answer through load(LoadResult), which tells them apart
 * by key (1 submit, 2 search).
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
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
import com.solsarex.xtool.common.FileSizeUtils;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.network.JsonHttpClient;
import com.solsarex.xtool.callback.ResultCallback;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.health.HealthCodeModel;
import com.valdedor.yunzhu.ui.activity.ScanActivity;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.SelectPicturesDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplaceFaceActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_add_hint)
    TextView tvAddHint;
    @BindView(R.id.img_old_face)
    ImageView imgOldFace;
    @BindView(R.id.img_new_face)
    ImageView imgNewFace;
    @BindView(R.id.tv_select_face)
    TextView tvSelectFace;
    @BindView(R.id.tv_worker_name)
    TextView tvWorkerName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_exit_type_work)
    TextView tvExitTypeWork;
    @BindView(R.id.tv_exit_team)
    TextView tvExitTeam;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.et_reason_applying)
    EditText etReasonApplying;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;
    @BindView(R.id.ll_add_member)
    LinearLayout ll_add_member;
    @BindView(R.id.ll_select_worker)
    LinearLayout ll_select_worker;
    @BindView(R.id.ll_scan_search)
    LinearLayout ll_scan_search;
    @BindView(R.id.ll_old_face)
    LinearLayout llOldFace;
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.ll_staff_bottom)
    LinearLayout llStaffBottom;
    private String head_url;//新面部图片文件路径
    //选择照片
    private PickerBuilder imagePicker;
    private SelectPicturesDialog photoDialog;
    /**
     * Holds the picker's last result list; only its first item's path is used, copied into
     * head_url.
     */
    private ArrayList<ImageItem> selectedImages;
    private MakeSureDialog promptDialog;
    private final int modeSelectWorker = 1;//选择成员
    private final int modeScanSearch = 2;//扫码查询
    private final int scanRequestCode = 1034;//扫码请求code
    /**
     * Raw text returned by the scan screen; queryHealthCode reads it, so it must be set before
     * that call.
     */
    private String scanResult;
    private MigrantWorkerDatabaseListModel.DataBean selectedWorker = null; //选择的工人信息
    /**
     * Set to 0 when choosing from the worker database or cancelling, and to 1 just before opening
     * the scanner.
     */
    private int pickSource = 0;//人员选择方式，0-工人库选择，1-扫码查询

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_face;
    }

    /**
     * Starts in the worker-picker state: only the picker row shows, and the member info, old-face
     * and bottom action panels stay hidden until a worker is chosen.
     */
    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("申请替换人脸");
        baseRightBtn.setVisibility(View.VISIBLE);
        baseRightBtn.setText("申请记录");
        tvAddHint.setText("选择工人");
        ll_select_worker.setVisibility(View.VISIBLE);
        llMemberInfo.setVisibility(View.GONE);
        llOldFace.setVisibility(View.GONE);
        llStaffBottom.setVisibility(View.GONE);

        imagePicker = new PickerBuilder(this);
        // The reason is prefilled, so the empty-reason check on submit passes unless the user
        // clears the field.
        etReasonApplying.setText("修改头像");
        // The counter is set by hand here because the watcher is attached only after the prefill,
        // so it never sees that first setText.
        tvInputNum.setText("" + etReasonApplying.getText().length());
        etReasonApplying.addTextChangedListener(reasonWatcher);

        //按城市编码控制扫码查询按钮的显示
        String title = prefs.getString("city_code", "");
        if (title.contains("3301")) {
            ll_scan_search.setVisibility(View.VISIBLE);
        } else {
            ll_scan_search.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the reason at most 100 characters and mirrors the current length into tvInputNum after
     * each change; onTextChanged only records the text, and all trimming happens in
     * afterTextChanged.
     */
    TextWatcher reasonWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is read before any edit because the deletion below shifts it.
            selectionStart = etReasonApplying.getSelectionStart();
            selectionEnd = etReasonApplying.getSelectionEnd();
            // The watcher unregisters itself while it deletes and moves the cursor, because
            // editing the Editable inside afterTextChanged would call it again; it re-registers
            // right after.
            etReasonApplying.removeTextChangedListener(reasonWatcher);
            // Limit is 100 characters. The characters over it, just before the cursor, are removed.
            // Example: typing a 101st character at the end gives selectionStart 101, so [100, 101)
            // is deleted and the cursor moves back to 100.
            if (lastText.length() > 100) {
                ToastUtils.showToast("您输入的文字已经超出了限制！");
                int excess = lastText.length() - 100;
                s.delete(selectionStart - excess, selectionEnd);
                selectionStart -= excess;
                selectionEnd -= excess;
            }
            etReasonApplying.setSelection(selectionStart);
            etReasonApplying.addTextChangedListener(reasonWatcher);
            // Read after trimming, so the counter shows the length actually kept, at most 100.
            tvInputNum.setText(etReasonApplying.getText().length() + "");
        }
    };

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.tv_select_face, R.id.img_new_face, R.id.btn_cancel,
            R.id.btn_submit_declare, R.id.ll_add_member, R.id.ll_scan_search})
    public void onViewClicked(View view) {
        // Every click first passes isClickAllowed; a false result drops the click entirely.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_select_face:
            case R.id.img_new_face:
                // Choosing a new face needs a worker first, so an empty selectedWorker stops here
                // with a prompt.
                if (ObjectUtils.isEmpty(selectedWorker)) {
                    ToastUtils.showToast("请添加人员");
                    return;
                }
                showPhotoDialog();
                break;
            case R.id.btn_cancel://取消
                // Cancel returns to the picker state and clears the worker, but it leaves the
                // chosen photo path and the reason text as they are.
                pickSource = 0;
                ll_select_worker.setVisibility(View.VISIBLE);
                llMemberInfo.setVisibility(View.GONE);
                llOldFace.setVisibility(View.GONE);
                llStaffBottom.setVisibility(View.GONE);
                selectedWorker = null;
                break;
            case R.id.btn_submit_declare:
                // Checks run in order: a worker with an id, then a new photo path, then a reason.
                // The first one that fails shows its toast and stops; submitFaceApply then adds
                // its own network and size checks.
                if (ObjectUtils.isEmpty(selectedWorker) || ObjectUtils.isEmpty(selectedWorker.getId())) {
                    ToastUtils.showToast("请选择人员");
                    return;
                }
                if (ObjectUtils.isEmpty(head_url)) {
                    ToastUtils.showToast("请添加新的人脸照片");
                    return;
                }
                if (ObjectUtils.isEmpty(etReasonApplying.getText().toString())) {
                    ToastUtils.showToast("请填写申请原因");
                    return;
                }
                submitFaceApply();
                break;
            case R.id.ll_add_member://通过工人数据库添加成员
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络！");
                    return;
                }
                // The database screen opens with workType 2 and request code 102, and the chosen
                // worker comes back through onActivityResult.
                pickSource = 0;
                Intent intent = new Intent();
                intent.setClass(activity, MigrantWorkerDatabaseActivity.class);
                intent.putExtra("workType", 2);
                startActivityForResult(intent, 102);
                break;
            case R.id.ll_scan_search://扫一扫查询
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络！");
                    return;
                } else {
                    // The scanner opens with scanType 2 under scanRequestCode; its text is handled
                    // in onActivityResult.
                    pickSource = 1;
                    Intent intent2 = new Intent();
                    intent2.setClass(activity, ScanActivity.class);
                    intent2.putExtra("scanType", 2);
                    startActivityForResult(intent2, scanRequestCode);
                }
                break;
            case R.id.base_right_btn://申请记录
                Intent intent3 = new Intent();
                intent3.setClass(activity, ApplicationRecordFaceActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * 扫一扫查询健康码
     */
    private void queryHealthCode() {
        // This loading indicator stays up through the follow-up worker search. It is dismissed
        // either on a failure branch below or in load(LoadResult).
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        if (!ObjectUtils.isEmpty(scanResult)) {
            // codeText is cut to start at the first "http". For example, a scan of "ab:http…"
            // gives indexOf 3, so everything before it is dropped; text with no "http" is sent
            // whole.
            if (scanResult.startsWith("http")) {
                map.put("codeText", scanResult);
            } else {
                int linkStart = scanResult.indexOf("http");
                map.put("codeText", linkStart >= 0 ? scanResult.substring(linkStart) : scanResult);
            }
        }
        // Sends a GET with codeText; on success the response, parsed as HealthCodeModel, goes to
        // handleHealthCode.
        JsonHttpClient.sendGetRequest(activity, "https://health-code.example:8081/nopwd/pda/codeOrCard", map,
                HealthCodeModel.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleHealthCode((HealthCodeModel) response);
            }

            @Override
            public void onFailure(Exception e) {
                dismissLoading();
                ToastUtils.showToast("查询失败请重试");
            }

            public void handleHealthCode(HealthCodeModel model) {
                // Only code 0 counts as success. A missing model or result just dismisses loading,
                // while a non-zero code also shows a retry toast.
                if (ObjectUtils.isEmpty(model)) {
                    dismissLoading();
                    return;
                }
                LogUtils.logJson(gson.toJson(model));
                if (model.getCode() == 0) {//查询成功
                    HealthCodeModel.ResultBean result = model.getResult();
                    if (ObjectUtils.isEmpty(result)) {
                        dismissLoading();
                        return;
                    }
                    String idcardNo = result.getIdcardNo();//身份证
                    String name = result.getName();//姓名
                    // The ID card number is the preferred search key and the name is the fallback.
                    // With neither, the flow ends with only the loading dismissed.
                    if (!ObjectUtils.isEmpty(idcardNo)) {
                        searchWorker(idcardNo);
                    } else {
                        if (!ObjectUtils.isEmpty(name)) {
                            searchWorker(name);
                        } else {
                            dismissLoading();
                        }
                    }
                } else {
                    dismissLoading();
                    ToastUtils.showToast("查询失败请重试");
                }
            }
        });
    }

    /**
     * An ID card number or a name both arrive here and are sent as key. The request is tagged 2,
     * the key load(LoadResult) handles as a worker search, and this activity receives the result
     * as the DataLoader.
     */
    private void searchWorker(String idcardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("key", "" + idcardNo);
        //搜索工人
        ((RequestBuilder) HttpManager.request(2,
                RequestOptions.HttpMethod.Post, "https://worker-platform.example/api/project/worker/list",
                MigrantWorkerDatabaseListModel.class)
                .putParams(map)).execute(this);
    }

    /**
     * 提交申请
     */
    private void submitFaceApply() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        //文件大小限制
        long fileSize = FileSizeUtils.getPathSize(head_url);
        LogUtils.logObject("头像图片上传大小:" + FileSizeUtils.formatSize(fileSize));
        if (fileSize >= 400 * 1024) {
            dismissLoading();
            ToastUtils.showToast("图片大小不能超过400KB");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // worker_id is sent as a string, and the photo is read from head_url and sent as base64
        // text in the same parameter map.
        map.put("worker_id", "" + selectedWorker.getId());//工人id
        map.put("reason", etReasonApplying.getText().toString());//申请原因
        map.put("head_image", Base64Utils.encodeFile(head_url));
        // The loading message appears only after every check has passed; the request is tagged 1,
        // which load(LoadResult) treats as a submission.
        showLoadingMessage("提交中");
        ((RequestBuilder) HttpManager.request(1, "https://worker-platform.example/api/change/face/apply",
                ResultModle.class)
                .putParams(map)).execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // Loading is dismissed first for every result, covering both the submit and the search
        // paths that left it showing.
        dismissLoading();
        int key = (int) loadResult.key;
        // Any result with success false is handled as a failure here. Key 2 also offers to add a
        // new person, and every key resets the form to the worker-picker state before returning.
        if (!loadResult.success) {
            if (key == 2) {//查询人员失败，弹框提示是否新增人员
                showNotFoundDialog("暂未查询到该人员信息\n是否新增人员");
            }
            ll_select_worker.setVisibility(View.VISIBLE);
            llMemberInfo.setVisibility(View.GONE);
            llOldFace.setVisibility(View.GONE);
            llStaffBottom.setVisibility(View.GONE);
            selectedWorker = null;
            return;
        }
        switch (key) {
            case 1://提交申请
                // A non-empty response resets the whole form, including the photo, preview, reason
                // prefill and counter, so the next application starts fresh. An empty response
                // leaves the form untouched.
                ResultModle resultModle = (ResultModle) loadResult.data;
                if (!ObjectUtils.isEmpty(resultModle)) {
                    loadingHelper.showToast(activity, "信息已提交", true);
                    ll_select_worker.setVisibility(View.VISIBLE);
                    llMemberInfo.setVisibility(View.GONE);
                    llOldFace.setVisibility(View.GONE);
                    llStaffBottom.setVisibility(View.GONE);
                    head_url = "";
                    etReasonApplying.setText("修改头像");
                    tvInputNum.setText("" + etReasonApplying.getText().length());
                    imgNewFace.setImageResource(R.mipmap.pic_photo_nopicture);
                    selectedWorker = null;
                }
                break;
            case 2://通过扫一扫查询身份证，获取工人信息
                // Only exactly one match fills the form. An empty or missing list prompts to add a
                // new person, and several matches leave the screen unchanged.
                MigrantWorkerDatabaseListModel resultModle4 = (MigrantWorkerDatabaseListModel) loadResult.data;
                if (!ObjectUtils.isEmpty(resultModle4)) {
                    List<MigrantWorkerDatabaseListModel.DataBean> data = resultModle4.getData();
                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                        if (data.size() == 1) {
                            selectedWorker = data.get(0);
                            if (!ObjectUtils.isEmpty(selectedWorker)) {
                                ll_select_worker.setVisibility(View.GONE);
                                llMemberInfo.setVisibility(View.VISIBLE);
                                llOldFace.setVisibility(View.VISIBLE);
                                llStaffBottom.setVisibility(View.VISIBLE);
                                fillWorkerInfo(selectedWorker);
                            } else {
                                showNotFoundDialog("暂未查询到该人员信息\n是否新增人员");
                            }
                        }
                    } else {
                        showNotFoundDialog("暂未查询到该人员信息\n是否新增人员");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 填充工人信息
     */
    private void fillWorkerInfo(MigrantWorkerDatabaseListModel.DataBean worker) {
        // Name, project, team and work type are cleared when missing. The ID card text and the old
        // face image keep whatever was shown before when the new worker lacks them.
        if (!ObjectUtils.isEmpty(worker.getName())) {
            tvWorkerName.setText(worker.getName());
        } else {
            tvWorkerName.setText("");
        }
        String idCardNumber_ = worker.getIDCardNumber_();
        if (!ObjectUtils.isEmpty(idCardNumber_)) {
            tvCardNum.setText(idCardNumber_);
        }
        if (!ObjectUtils.isEmpty(worker.getProject_name())) {
            tvProjectName.setText("" + worker.getProject_name());
        } else {
            tvProjectName.setText("");
        }
        if (!ObjectUtils.isEmpty(worker.getTeam_name())) {
            tvExitTeam.setText("" + worker.getTeam_name());
        } else {
            tvExitTeam.setText("");
        }
        if (!ObjectUtils.isEmpty(worker.getWork_type_name())) {
            tvExitTypeWork.setText("" + worker.getWork_type_name());
        } else {
            tvExitTypeWork.setText("");
        }
        if (!ObjectUtils.isEmpty(worker.getImage_url())) {
            // The stored image path is relative, so it is joined to the server base before
            // loading.
            GlideLoader.loadRoundedImage(activity, "https://worker-platform.example" + worker.getImage_url(), imgOldFace, 4);
        }
    }

    /**
     * 显示选择头像的Dialog
     */
    private void showPhotoDialog() {
        // A dialog still showing is dismissed before a fresh one replaces it, so at most one photo
        // dialog is on screen.
        if (null != photoDialog && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new SelectPicturesDialog(this, "拍照", "从手机相册中选择");
        // The cancel listener does nothing itself.
        photoDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        photoDialog.setAlbumClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从手机相册中选择
                if (null != photoDialog && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Album route: single selection with crop disabled and a 480 by 640 output size.
                // The picked item returns through onActivityResult.
                imagePicker.startPreview(null)
                        .setShowCamera(true)
                        .setCropEnabled(false)
                        .setCropFocus(480, 640)
                        .setOutputSize(480, 640)
                        .setMultiSelect(false);
            }
        });
        photoDialog.setCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍照
                if (null != photoDialog && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // Camera route uses the same single-select, no-crop, 480 by 640 settings, then
                // starts the camera; the photo also returns through onActivityResult.
                imagePicker.setMultiSelect(false)
                        .setShowCamera(true)
                        .setCropEnabled(false)
                        .setCropFocus(480, 640)
                        .setOutputSize(480, 640)
                        .startCamera();
            }
        });
        photoDialog.show();
    }

    /**
     * 展示弹框
     */
    private void showNotFoundDialog(String message) {
        // One MakeSureDialog is created lazily and reused; each call sets the message and both
        // listeners again before showing it.
        if (promptDialog == null) {
            promptDialog = new MakeSureDialog(activity);
        }
        promptDialog.setTitleText("提示").setMessage("" + message).setRightText("关闭")
                .setLeftVisible(true).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        }).setRightText("新增人员").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same click guard as onViewClicked, so a fast second tap cannot open the
                // induction screen twice.
                if (!isClickAllowed()) {
                    return;
                }
                Intent intent = new Intent();
                // Opens staff induction with staffType 0, then closes the prompt.
                intent.setClass(activity, StaffInductionActivity.class);
                intent.putExtra("staffType", 0);
                startActivity(intent);
                promptDialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The worker database result arrives as a serializable dataBean extra, and the panels
        // switch only when it is non-empty.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            selectedWorker = (MigrantWorkerDatabaseListModel.DataBean) data.getSerializableExtra("dataBean");
            if (!ObjectUtils.isEmpty(selectedWorker)) {
                ll_select_worker.setVisibility(View.GONE);
                llMemberInfo.setVisibility(View.VISIBLE);
                llOldFace.setVisibility(View.VISIBLE);
                llStaffBottom.setVisibility(View.VISIBLE);
                fillWorkerInfo(selectedWorker);
            }
        } else if (resultCode == 1004 && data != null) {//图片选择返回
            // Picker results are recognised by result code 1004 with request code 900 or 901. Only
            // the first item's path is kept as head_url and previewed.
            if (requestCode == 900 || requestCode == 901) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ObjectUtils.isEmpty(selectedImages) && selectedImages.size() >= 1) {
                    head_url = selectedImages.get(0).path;
                    GlideLoader.loadLocalFile(this, head_url, imgNewFace);
                }
            }
        } else if (requestCode == scanRequestCode && resultCode == RESULT_OK) {//扫一扫成功返回
            // The scanned text is stored in scanResult first, because queryHealthCode reads it
            // from there rather than taking a parameter.
            if (data != null) {
                scanResult = data.getStringExtra("scanStr");
                //1、判断二维码是否包含qrCode=   2、判断是否包含 "stateCouncilBarCode="
                if (!ObjectUtils.isEmpty(scanResult)) {
                    //开始查询健康码
                    if ((scanResult.contains("stateCouncilBarCode=") || scanResult.contains("qrCode="))) {
                        queryHealthCode();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleSetView(MigrantWorkerDatabaseListModel.DataBean worker) {
        // Delivered on the main thread; it fills the form the same way as the worker database
        // result, replacing any worker already selected.
        if (!ObjectUtils.isEmpty(worker)) {
            selectedWorker = worker;
            ll_select_worker.setVisibility(View.GONE);
            llMemberInfo.setVisibility(View.VISIBLE);
            llOldFace.setVisibility(View.VISIBLE);
            llStaffBottom.setVisibility(View.VISIBLE);
            fillWorkerInfo(selectedWorker);
        }
    }

    /**
     * Returning true opts this activity into event-bus delivery, which HandleSetView relies on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        //声明注册
        return true;
    }
}
