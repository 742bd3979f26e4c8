/*
 * Collects a name, a category and one image or document, uploads the chosen item, then files a
 * record that points at the uploaded item's id. Clicks reach onViewClicked, which validates the
 * input and calls uploadSelected. The network reply comes back to load(LoadResult) under key 1,
 * and the id it returns feeds submitRecord. That reply comes back under key 2 and, on rstcode 1,
 * posts a refresh event through EventBus and closes the screen. The picker dialog sets pickMode
 * and opens either the image picker or the file picker, and onActivityResult stores the chosen
 * path in imagePath or filePath.
 */
package com.valdedor.yunzhu.ui.activity.datum;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.solsarex.xtool.common.FileSizeUtils;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.UploadDataModel;
import com.valdedor.yunzhu.views.EaseSwitchButton;
import com.valdedor.yunzhu.views.SelectFourPicturesDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataLoader so that both HTTP requests report back to load(LoadResult), where the
 * integer key passed to HttpManager.request tells them apart.
 */
public class DatumManageAddActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.statusBar)
    View statusBar;

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    @BindView(R.id.tv_input_name)
    EditText tvInputName;
    @BindView(R.id.tv_input_type)
    EditText tvInputType;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;

    @BindView(R.id.switch_btn_close)
    EaseSwitchButton switchBtnClose;

    /**
     * Created in load() and reused for both gallery and camera picks.
     */
    private PickerBuilder imagePicker;

    /**
     * Filled from the image picker result; only its first item is used.
     */
    private ArrayList<ImageItem> selectedImages;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.ll_clock_bottom)
    LinearLayout llClockBottom;

    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    private SelectFourPicturesDialog actionSheet;

    /**
     * Path of the picked image, read when pickMode is 0; cleared after a record is filed
     * successfully in that mode.
     */
    private String imagePath;
    /**
     * Path of the picked document, read when pickMode is 1; cleared after a record is filed
     * successfully in that mode.
     */
    private String filePath;
    /**
     * Reset on each document upload so it holds only the single file being sent.
     */
    private List<File> selectedFiles;

    private final int modeImage = 1;
    private final int modeFile = 2;
    /**
     * 0 means image (gallery or camera) and 1 means document; set when a picker option is tapped
     * and read by validation, upload and the success handler. It starts at 0, so submitting before
     * picking anything goes through the image-path check.
     */
    private int pickMode = 0;
    /**
     * Mirrors the switch; starts true and is sent as state "enable" or "disable" by submitRecord.
     */
    private boolean enabled = true;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; used both as the image size limit on submit and as the
     * size handed to the file picker.
     */
    private int maxFileSize = 10 * 1024 * 1024;
    @Override
    public int getLayoutId() {
        return R.layout.activity_adtum_manage_add;
    }

    /**
     * Sets the title and creates the selection list and the image picker that the click handlers
     * and onActivityResult use later.
     */
    @Override
    public void load() {
        baseTitleTv.setText("上传资料");
        selectedImages = new ArrayList<>();
        imagePicker = new PickerBuilder(this);
    }

    /**
     * Single entry point for all five bound clicks; the view id selects the branch.
     */
    @OnClick({R.id.base_back_img, R.id.tv_submit, R.id.tv_cancel,
            R.id.ll_add_file, R.id.switch_btn_close})
    public void onViewClicked(View view) {
        // Drops the click entirely when isClickAllowed returns false.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_add_file:
                showPickDialog();
                break;
            case R.id.switch_btn_close:
                // Flips enabled and the switch's visual state together, so the value sent by
                // submitRecord matches what the user sees.
                if (enabled) {
                    enabled = false;
                    switchBtnClose.closeSwitch();
                } else {
                    enabled = true;
                    switchBtnClose.openSwitch();
                }
                break;
            case R.id.tv_submit:
                // Spaces are stripped before the empty checks, so input made only of spaces counts
                // as empty; uploadSelected and submitRecord strip spaces the same way.
                String inputName = tvInputName.getText().toString().replace(" ", "");
                String inputType = tvInputType.getText().toString().replace(" ", "");
                if (ObjectUtils.isEmpty(inputName)) {
                    ToastUtils.showToast("请输入资料名称");
                    return;
                }
                if (ObjectUtils.isEmpty(inputType)) {
                    ToastUtils.showToast("请输入文件类型");
                    return;
                }
                switch (pickMode) {
                    case 0:
                        if (ObjectUtils.isEmpty(imagePath)) {
                            ToastUtils.showToast("请选择文件");
                            return;
                        }
                        //判断图片大小
                        long size = FileSizeUtils.getPathSize(imagePath);
                        LogUtils.logObject("头像图片上传大小:" + FileSizeUtils.formatSize(size));
                        // A size equal to the limit is rejected too: a 10,485,760-byte image fails
                        // this check, while one that is a byte smaller passes.
                        if (size >= maxFileSize) {
                            dismissLoading();
                            ToastUtils.showToast("图片大小不能超过10M");
                            return;
                        }
                        break;
                    case 1:
                        // Document size is not checked here; the file picker was given the same 10
                        // MB figure when it opened.
                        if (ObjectUtils.isEmpty(filePath)) {
                            ToastUtils.showToast("请选择文件");
                            return;
                        }
                        break;
                }
                // Reached only when both text fields are non-empty and a path exists for the
                // current mode.
                uploadSelected();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 上传文件
     */
    private void uploadSelected() {
        // First step of a two-step save: the key 1 reply supplies the id that submitRecord needs,
        // so no record is filed unless this upload succeeds and returns at least one data item.
        Map<String, String> params = new HashMap<>();
        String inputName = tvInputName.getText().toString().replace(" ", "");
        switch (pickMode) {
            case 0:
                // Image mode sends the whole image as a Base64 string in form parameters, together
                // with the entered name.
                params.put("file_b64", Base64Utils.fileToBase64(imagePath));
                params.put("file_name", inputName);
                HttpManager.request(1, "https://cloud.example/api/file/upload", UploadDataModel.class)
                        .isBindToLifecycle(false).putParams(params).execute(this);
                break;
            case 1:
                params.put("file_binary", filePath);
                params.put("file_name", inputName);

                // Document mode attaches the File object under file_binary through putFilePatams;
                // selectedFiles is cleared first so it holds just this file.
                if (selectedFiles == null) {
                    selectedFiles = new ArrayList<>();
                }
                selectedFiles.clear();
                File file = new File(filePath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                selectedFiles.add(file);
                HttpManager.request(1, RequestOptions.HttpMethod.Json, "https://cloud.example/api/file/upload", UploadDataModel.class)
                        .isBindToLifecycle(false).putFilePatams("file_binary", file, true).execute(this);
                break;
        }
    }

    /**
     * 提交数据
     *
     * @param fileIds 上传文件id
     */
    private void submitRecord(String fileIds) {
        // Called only from load(LoadResult) with the uploaded file's id as text, so an id of 57 is
        // sent as attachment_ids "57".
        Map<String, String> params = new HashMap<>();
        params.put("name", tvInputName.getText().toString().replace(" ", "") + "");
        params.put("attachment_ids", fileIds + "");
        if (enabled) {
            params.put("state", "enable");
        } else {
            params.put("state", "disable");
        }
        String inputType = tvInputType.getText().toString().replace(" ", "");
        // Read again from the field after the upload reply, so category is left out if the field
        // was emptied while the upload was running.
        if (!ObjectUtils.isEmpty(inputType)) {
            params.put("category", inputType);
        }
        // The reply comes back to load(LoadResult) under key 2.
        HttpManager.request(2, "https://cloud.example/api/yzg/file/add", ResultModle.class)
                .isBindToLifecycle(false).putParams(params).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Loading is dismissed before the success check so the indicator clears for failures too;
        // a failed request then returns without a message.
        dismissLoading();
        int key = (int) result.key;
        if (!result.success) {
            return;
        }
        switch (key) {
            case 1:
                // Only the first DataBean is used; a null model or an empty list ends the flow
                // quietly and no record is filed.
                UploadDataModel model = (UploadDataModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<UploadDataModel.DataBean> list = model.getData();
                    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                        UploadDataModel.DataBean data = list.get(0);
                        if (!ObjectUtils.isEmpty(data)) {
                            int fileId = data.getId();
                            ToastUtils.showToast("上传成功");
                            //上传成功后进行提交
                            submitRecord(fileId + "");
                        }
                    }
                }
                break;
            case 2:
                ResultModle modle = (ResultModle) result.data;
                if (!ObjectUtils.isEmpty(modle)) {
                    // Only rstcode 1 counts as success. Any other code leaves the form and paths
                    // as they were, and submitting again repeats the upload as well.
                    if (modle.getRstcode() == 1) {
                        tv_file_name.setText("");
                        // Clears only the path for the current mode; the other mode's path stays
                        // set.
                        switch (pickMode) {
                            case 0:
                                imagePath = "";
                                break;
                            case 1:
                                filePath = "";
                                break;
                        }
                        // Posts the tag datumManageActivity_refresh on the default EventBus before
                        // finishing, for subscribers that listen for it.
                        EventBus.getDefault().post(
                                new CommonEvent("datumManageActivity_refresh"));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 弹出选择相机或者相册的弹框
     */
    private void showPickDialog() {
        // Dismisses any sheet still showing before the reference is replaced, so only one picker
        // sheet is on screen.
        if (actionSheet != null && actionSheet.isShowing()) {
            actionSheet.dismiss();
        }
        actionSheet = new SelectFourPicturesDialog(this, "拍照",
                "从手机相册选择", "文件");//选择三种方式
        actionSheet.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        actionSheet.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionSheet != null && actionSheet.isShowing()) {
                    actionSheet.dismiss();
                }
                // Each option sets pickMode before opening its picker; this one opens the picker's
                // preview with cropping on and single selection.
                pickMode = 0;
                imagePicker.startPreview(null)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .setMultiSelect(false);
            }
        });
        actionSheet.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionSheet != null && actionSheet.isShowing()) {
                    actionSheet.dismiss();
                }
                // Camera capture of a single image with no crop; the result comes back through
                // onActivityResult like a gallery pick.
                pickMode = 0;
                imagePicker
                        .setMultiSelect(false)
                        .setShowCamera(false)
                        .setCropEnabled(false)
                        .startCamera();
            }
        });
        actionSheet.setFileListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionSheet != null && actionSheet.isShowing()) {
                    actionSheet.dismiss();
                }
                ToastUtils.showToast("文件");
                // Switches to document mode; an imagePath from an earlier pick is kept but no
                // longer read.
                pickMode = 1;
                openFilePicker();
            }
        });
        actionSheet.show();
    }

    /**
     * 选择文件
     */
    private void openFilePicker() {
        // Only files with these extensions are offered. Request code 9106 must match the check in
        // onActivityResult, and withMaxNum(1) suits the code there that reads only the first path.
        String[] formats = new String[]{".txt", ".doc", ".docx", ".xls", ".xlsx", ".pdf", ".word"};
        new LFilePicker()
                .withActivity(this)
                .withRequestCode(9106)
                .withTitle("选择文件")
                .withNotFoundBooks("请选择文件")
                .withStartPath("/storage/emulated/0")
                .withFileFilter(formats)
                .withMaxNum(1)
                .withIsGreater(false)
                .withFileSize(maxFileSize)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择器返回数据
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 900:
                case 901:
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(
                            "extra_result_items");
                    if (!ObjectUtils.isEmpty(selectedImages) && selectedImages.size() >= 1) {
                        //选择图片返回
                        imagePath = selectedImages.get(0).path.toString();
                        // Shows the raw path in tv_file_name as the label of the chosen item.
                        tv_file_name.setText(imagePath + "");
                        LogUtils.logObject("图片大小"+ FileSizeUtils.formatSize(FileSizeUtils.getPathSize(imagePath)));
                    }
                    break;
            }
        }else if (requestCode == 9106 && resultCode == RESULT_OK) {
            List<String> list = data.getStringArrayListExtra("paths");
            if (list.size() > 0) {
                filePath = list.get(0);
                tv_file_name.setText(filePath+"");
            }
        }
    }
}
