/*
 * Shows one team member's details and attendance state, and lets eligible users push the member's
 * attendance, or a new face photo, to the server. load() reads the member, id and flags from the
 * launching Intent, fills the labels and sets the hint button from attendance_status. Unless
 * isLeave is non-zero, it then requests the equipment status list. A hint-button tap either posts
 * the attendance upload or opens the camera; the shot returns through onActivityResult, which
 * previews it and calls uploadHeadPhoto. All three requests report to load(LoadResult), which
 * dispatches on the request code and rewrites attendance_status and the hint views from the
 * server's code.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solsarex.xtool.common.FileSizeUtils;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EquipmentStatusAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.TeamMemberModel.DataBean.MembersBean;
import com.valdedor.yunzhu.model.UpDataEquipmentModel;
import com.valdedor.yunzhu.model.equipment.EquipmentStatusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员考勤相关信息界面
 */
public class PersonnelDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    private MembersBean member;                              //班组人员成员信息
    private String memberId;                                 //人员id
    private int isLeave;                                     //是否查看离场人员信息入口，0为否，非0为是

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_quit_time)
    TextView tvQuitTime;
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;

    @BindView(R.id.rv_equipment_status)
    RecyclerView rvEquipmentStatus;
    @BindView(R.id.ll_status_hint)
    LinearLayout ll_status_hint;                             //打卡提示界面
    @BindView(R.id.tv_status_hint)
    TextView tvStatusHint;
    @BindView(R.id.tv_hint_btn)
    TextView tvHintBtn;
    @BindView(R.id.ll_bottom_equipment)
    LinearLayout llBottomEquipment;

    private EquipmentStatusAdapter equipmentStatusAdapter;   //设备信息适配器
    /**
     * Only the values 3 and 10 can ever make the hint button visible; any other value keeps it
     * hidden in every branch.
     */
    private int userType;                                    //用户类型
    /**
     * Starts from the member's value and is overwritten with the server code after each upload or
     * photo response, so it decides what the next hint-button tap does.
     */
    private String attendance_status;                        //考勤状态
    /**
     * Non-zero hides the hint button in every branch that would otherwise show it.
     */
    private int is_batch_punch;                              //是否批量打卡

    /**
     * Configured and started in onViewClicked; the captured picture is read back in
     * onActivityResult.
     */
    private PickerBuilder imagePicker;
    private ArrayList<ImageItem> selectedImages;
    /**
     * Set only in onActivityResult from the first selected image; uploadHeadPhoto refuses to run
     * while it is empty.
     */
    private String headImagePath;                            //头像路径

    /**
     * These codes are compile-time constants, so load(LoadResult) can use them as case labels. They must
     * stay distinct, because result.key is the only thing that tells the responses apart.
     */
    private final int statusRequestCode = 1;                 //考勤状态
    private final int uploadRequestCode = 2;                 //考勤上传
    private final int photoRequestCode = 3;                  //头像上传

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_details;
    }

    @Override
    public void load() {
        baseTitleTv.setText("人员详情");
        // memberInfo may be absent; every use of member in load() and onViewClicked is guarded by
        // ObjectUtils.isEmpty.
        member = (MembersBean) getIntent().getSerializableExtra("memberInfo");
        // memberId is sent as projectwork_id in all three requests.
        memberId = getIntent().getStringExtra("memberId");
        isLeave = getIntent().getIntExtra("isLeave", 0);
        is_batch_punch = getIntent().getIntExtra("is_batch_punch", 0);
        // userType is 0 when no value was stored, and 0 keeps the hint button hidden.
        userType = prefs.getInt("userType", 0);

        // Members opened with a non-zero isLeave get no equipment panel, and the status request at
        // the end of load() is skipped too, so the list stays empty.
        if (isLeave == 0) {  //显示设备状态
            llBottomEquipment.setVisibility(View.VISIBLE);
        } else {
            llBottomEquipment.setVisibility(View.GONE);
        }

        rvEquipmentStatus.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows. Rows arrive only from the status response in load(LoadResult).
        equipmentStatusAdapter = new EquipmentStatusAdapter(null);
        rvEquipmentStatus.setAdapter(equipmentStatusAdapter);

        selectedImages = new ArrayList<>();
        imagePicker = new PickerBuilder(this);
        if (!ObjectUtils.isEmpty(member)) {

            String name = member.getName();
            if (!ObjectUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            String work_type_name = member.getWork_type_name();
            if (!ObjectUtils.isEmpty(work_type_name)) {
                tvWorkType.setText(work_type_name);
            }

            String cellPhone = member.getCellPhone();
            if (!ObjectUtils.isEmpty(cellPhone)) {
                // Only the masked form is displayed; dialing in onViewClicked reads the unmasked
                // number from member again.
                tvPhoneNum.setText("" + AmountFormatter.maskMiddle(cellPhone));
            }

            String entryTime = member.getEntryTime();
            if (!ObjectUtils.isEmpty(entryTime)) {
                // Missing times show a dash rather than leaving the layout's own text in place.
                tvEnterTime.setText(entryTime);
            } else {
                tvEnterTime.setText("-");
            }

            String exitTime = member.getExitTime();
            if (!ObjectUtils.isEmpty(exitTime)) {
                tvQuitTime.setText("" + exitTime);
            } else {
                tvQuitTime.setText("-");
            }

            String image_url = member.getImage_url();
            if (!ObjectUtils.isEmpty(image_url)) {
                // image_url is treated as a path and appended to the fixed server prefix before
                // loading.
                String imageUrl = "https://api.example" + image_url;
                GlideLoader.loadRoundedImage(activity, imageUrl, imgHeadPortrait);
            }

            attendance_status = member.getAttendance_status();
            // The hint panel is shown whenever member exists, even if wotu_desc is empty and
            // tvStatusHint keeps its layout text.
            ll_status_hint.setVisibility(View.VISIBLE);

            String wotu_desc = member.getWotu_desc();
            if (!ObjectUtils.isEmpty(wotu_desc)) {
                tvStatusHint.setText("" + wotu_desc);
            }

            // 判断考勤状态
            if (!ObjectUtils.isEmpty(attendance_status)) {
                // Status "1" hides the button. Statuses "2" and "3" show it with a label matching
                // what a tap will do, but only for userType 3 or 10 without batch punching; any
                // other status leaves the button as the layout set it. Example: status "3",
                // userType 10, is_batch_punch 0 gives a visible button with the retake label.
                switch (attendance_status) {
                    case "1":
                        tvHintBtn.setVisibility(View.GONE);
                        break;
                    case "2":
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvHintBtn.setText("写入考勤机");
                            } else {
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                    case "3":
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvHintBtn.setText("重新拍照");
                            } else {
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        if (isLeave == 0) {
            // Runs after the adapter exists, because the response clears equipmentStatusAdapter's
            // data.
            requestMemberStatus();
        }
    }

    /**
     * Handles back, phone and hint-button taps; a tap rejected by isClickAllowed returns before
     * any branch runs.
     */
    @OnClick({R.id.base_back_img, R.id.tv_phone_num, R.id.tv_hint_btn})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) {                //快速点击处理
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_phone_num:
                if (!ObjectUtils.isEmpty(member)) {

                    String phone = member.getCellPhone();
                    if (ObjectUtils.isEmpty(phone)) {
                        ToastUtils.showToast("号码不能为空");
                        return;
                    } else {
                        // SystemUtils.dial receives the raw number, not the masked text shown on
                        // screen.
                        SystemUtils.dial(activity, member.getCellPhone());
                    }
                }
                break;
            // 判断考勤状态
            case R.id.tv_hint_btn:
                // The branch follows attendance_status, not the button's label. After an upload
                // changes the status, the next tap therefore matches the new label. Status "1" or
                // an unknown value does nothing.
                if (!ObjectUtils.isEmpty(attendance_status)) {
                    switch (attendance_status) {
                        case "2":
                            uploadAttendance();
                            break;
                        case "3":
                            // Opens the camera directly for a single shot with cropping off; the
                            // 480x640 crop and output sizes are handed to PickerBuilder, and the
                            // shot comes back through onActivityResult.
                            imagePicker.setMultiSelect(false).setShowCamera(true)
                                    .setCropEnabled(false).setCropFocus(480, 640).setOutputSize(480, 640).startCamera();

                            break;
                    }
                }
                break;
        }
    }

    /**
     * 根据用户id获取其考勤状态，提示操作
     */
    private void requestMemberStatus() {
        // Called from load() and again whenever an upload or photo response returns code 1, so the
        // equipment list refreshes after a successful write.
        Map<String, String> params = new HashMap<>();
        params.put("projectwork_id", "" + memberId);
        HttpManager.request(statusRequestCode, "https://api.example/api/attendance/member_status", EquipmentStatusModel.class)
                .putParams(params)
                .execute(this);
    }


    /**
     * 上传考勤
     */
    private void uploadAttendance() {
        // When offline no request is sent, so load(LoadResult) is not reached and the UI is unchanged.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("当前网络不可用，请检查网络！");
        } else {
            Map<String, String> params = new HashMap<>();
            // Only the member id is sent; the server's reply code decides the next UI state in
            // load(LoadResult).
            params.put("projectwork_id", "" + memberId);
            // Toasting is done manually in load(LoadResult), so automatic info toasts are turned off here.
            HttpManager.request(uploadRequestCode, "https://api.example/api/attendance/member_upload", UpDataEquipmentModel.class)
                    .isAutoToastInfo(false)
                    .putParams(params)
                    .execute(this);
        }
    }


    /**
     * 人员补传人脸图片
     */
    private void uploadHeadPhoto() {
        // The guards run in order: network, then a photo path, then file size. The file is read
        // and Base64-encoded only after all three pass.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("当前网络不可用，请检查网络！");
            return;
        }
        if (ObjectUtils.isEmpty(headImagePath)) {
            ToastUtils.showToast("请拍摄头像");
            return;
        }
        long size = FileSizeUtils.getPathSize(headImagePath);
        LogUtils.logObject("头像图片上传大小:" + FileSizeUtils.formatSize(size));
        // The limit is 400*1024 = 409,600 bytes: a 409,599-byte file passes, and a 409,600-byte
        // file is rejected.
        if (size >= 400 * 1024) {
            ToastUtils.showToast("图片大小不能超过400KB");
            return;
        }
        // The whole file is encoded into memory and sent as the head_image form field alongside
        // projectwork_id.
        String encodedImg = Base64Utils.encodeFile(headImagePath);

        // Only this request shows the loading dialog. load(LoadResult) still dismisses it for every
        // result.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("projectwork_id", "" + memberId);
        params.put("head_image", "" + encodedImg);
        // Info toasts are off here as well; on success the server message appears only in
        // tvStatusHint, and only for code 3.
        HttpManager.request(photoRequestCode, "https://api.example/api/attendance/member_photo", UpDataEquipmentModel.class)
                .isAutoToastInfo(false)
                .putParams(params)
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {

        dismissLoading();
        // The key is cast to int so it can match the request codes passed to HttpManager.request.
        int key = (int) result.key;

        // On failure only upload and photo errors change the UI, and only when result.data holds a
        // model; a failed status request leaves the list as it was. The return keeps the success
        // switch from reading error data.
        if (!result.success) {
            switch (key) {
                case uploadRequestCode:
                    BaseDataModel uploadError = (BaseDataModel) result.data;
                    if (!ObjectUtils.isEmpty(uploadError)) {
                        ToastUtils.showToast(uploadError.getMessage());
                        // An upload error hides the hint text but keeps the write button for
                        // eligible users, so the upload can be tried again.
                        tvStatusHint.setVisibility(View.GONE);
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvHintBtn.setText("写入考勤机");
                            } else {
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvHintBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                case photoRequestCode:
                    BaseDataModel photoError = (BaseDataModel) result.data;
                    if (!ObjectUtils.isEmpty(photoError)) {
                        // A photo error puts the server message into the hint and keeps the retake
                        // button for eligible users, so they can shoot again.
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvStatusHint.setVisibility(View.VISIBLE);
                                tvHintBtn.setVisibility(View.VISIBLE);
                                ToastUtils.showToast(photoError.getMessage());
                                tvStatusHint.setText("" + photoError.getMessage());
                                tvHintBtn.setText("重新拍照");
                            } else {
                                tvStatusHint.setVisibility(View.GONE);
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvStatusHint.setVisibility(View.GONE);
                            tvHintBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }

        switch (key) {
            case statusRequestCode:                     //获取考勤状态
                EquipmentStatusModel statusModel = (EquipmentStatusModel) result.data;
                // The list is cleared before parsing, so an empty or missing data array leaves no
                // rows from an earlier response.
                equipmentStatusAdapter.getData().clear();
                equipmentStatusAdapter.notifyDataSetChanged();

                if (!ObjectUtils.isEmpty(statusModel)) {
                    List<EquipmentStatusModel.DataBean> data = statusModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        equipmentStatusAdapter.setNewData(data);
                    }
                }
                break;
            case uploadRequestCode:                     //上传考勤
                UpDataEquipmentModel equipmentModel = (UpDataEquipmentModel) result.data;
                // A missing layer at any level of the response ends handling with no toast and no
                // view change.
                if (ObjectUtils.isEmpty(equipmentModel))
                    return;

                List<UpDataEquipmentModel.DataBean> list = equipmentModel.getData();
                if (ObjectUtils.isEmpty(list))
                    return;

                // Only the first entry of the data list is used; its code drives both
                // attendance_status and the views below.
                UpDataEquipmentModel.DataBean dataBean = list.get(0);
                if (ObjectUtils.isEmpty(dataBean))
                    return;

                int code = dataBean.getCode();
                // Storing the code as text keeps onViewClicked in step: code 3 becomes status "3",
                // the button shows the retake label, and the next tap opens the camera.
                attendance_status = code + "";
                ToastUtils.showToast(dataBean.getMsg());

                // Code 1 hides the prompt and refreshes equipment status. Codes 2 and 3 show the
                // button again for userType 3 or 10 without batch punching. Any other code only
                // updates attendance_status and shows the toast.
                switch (code) {
                    case 1:
                        tvStatusHint.setVisibility(View.GONE);
                        tvHintBtn.setVisibility(View.GONE);
                        requestMemberStatus();
                        break;
                    case 2:
                        tvStatusHint.setVisibility(View.GONE);
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvHintBtn.setText("写入考勤机");
                            } else {
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvStatusHint.setVisibility(View.VISIBLE);
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvStatusHint.setText("" + dataBean.getMsg());
                                tvHintBtn.setText("重新拍照");
                            } else {
                                tvStatusHint.setVisibility(View.GONE);
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvStatusHint.setVisibility(View.GONE);
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                }
                break;

            case photoRequestCode:                     //头像上传
                UpDataEquipmentModel headModel = (UpDataEquipmentModel) result.data;
                if (ObjectUtils.isEmpty(headModel))
                    return;

                List<UpDataEquipmentModel.DataBean> headList = headModel.getData();
                if (ObjectUtils.isEmpty(headList))
                    return;

                UpDataEquipmentModel.DataBean headBean = headList.get(0);
                if (ObjectUtils.isEmpty(headBean))
                    return;
                // Handled like the upload response, except that no toast is shown here; for code 3
                // the message appears only in tvStatusHint.
                int codeInt = headBean.getCode();
                attendance_status = codeInt + "";

                switch (codeInt) {
                    case 1:
                        tvStatusHint.setVisibility(View.GONE);
                        tvHintBtn.setVisibility(View.GONE);
                        requestMemberStatus();
                        break;
                    case 2:
                        tvStatusHint.setVisibility(View.GONE);
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvHintBtn.setText("写入考勤机");
                            } else {
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        if (userType == 3 || userType == 10) {
                            if (is_batch_punch == 0) {
                                tvStatusHint.setVisibility(View.VISIBLE);
                                tvHintBtn.setVisibility(View.VISIBLE);
                                tvStatusHint.setText("" + headBean.getMsg());
                                tvHintBtn.setText("重新拍照");
                            } else {
                                tvStatusHint.setVisibility(View.GONE);
                                tvHintBtn.setVisibility(View.GONE);
                            }
                        } else {
                            tvStatusHint.setVisibility(View.GONE);
                            tvHintBtn.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 图片选取返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1004 with non-null data is handled, and only for request codes 900 and
        // 901; every other result is handled only by the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null) {
                switch (requestCode) {
                    case 900:
                    case 901:
                        // The selection arrives as a serializable list under extra_result_items,
                        // and only the first item's path is kept.
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (!ObjectUtils.isEmpty(selectedImages) && selectedImages.size() >= 1) {
                            headImagePath = selectedImages.get(0).path.toString();

                            // 设置图片的选项
                            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .placeholder(R.mipmap.upload_img)
                                    .error(R.mipmap.upload_img);
                            Glide.with(activity).load(headImagePath).apply(requestOptions).into(imgHeadPortrait);

                            LogUtils.logObject("头像大小" + FileSizeUtils.formatSize(FileSizeUtils.getPathSize(headImagePath)));
                            // Upload starts right after the preview; a file over the size limit
                            // stays on screen but is not sent.
                            uploadHeadPhoto();

                        }
                        break;
                }
            }

        }
    }
}
