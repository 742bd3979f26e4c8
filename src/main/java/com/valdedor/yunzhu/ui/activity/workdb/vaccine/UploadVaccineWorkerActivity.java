/*
 * Lets the user record a worker's vaccination. It shows the worker passed in the launching intent,
 * keeps a grid of up to eight chosen photo paths, then uploads them and submits the chosen
 * vaccination state. selectedImages is shared by the grid adapter, the pickers and the submit
 * path. While it holds fewer than eight entries, it ends with the "ADD" placeholder entry. On
 * submit, each photo is Base64-encoded on a background thread and sent as its own request keyed 2.
 * load(LoadResult) collects the returned attachment ids and, once their count reaches the number
 * of photos, sends the edit request keyed 1; its success notifies listeners over EventBus and
 * finishes with RESULT_OK.
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.AvatarPickDialog;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.BackgroundTasks;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EditableGridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.UploadDataModel;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:人员接种上传页面
 */
public class UploadVaccineWorkerActivity extends BaseActivity implements DataLoader {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_mw_icon)
    ImageView imgMwIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_mw_name)
    TextView tvMwName;
    @BindView(R.id.tv_mw_id_number)
    TextView tvMwIdNumber;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.rb_unvaccinated)
    RadioButton rb_unvaccinated;
    @BindView(R.id.rb_vaccinated)
    RadioButton rb_vaccinated;
    @BindView(R.id.rb_finished)
    RadioButton rb_finished;
    @BindView(R.id.rv_contract)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private final int TAKE_PHOTO_TYPE = 1;
    private final int ALBUM_TYPE = 2;
    private AvatarPickDialog photoDialog;
    /**
     * Number of photos in the current submission; load(LoadResult) sends the edit request only
     * when attachmentIds reaches this size.
     */
    private int uploadCount;
    /**
     * Server ids of uploaded photos, filled by key-2 responses and sent as a JSON array with the
     * edit request; cleared at the start of each submission's background task.
     */
    private List<Integer> attachmentIds;

    /**
     * Photo paths shown in the grid, plus one trailing ADD_PLACEHOLDER entry while there are fewer
     * than maxCount entries; that entry draws the add tile.
     */
    private List<String> selectedImages;
    private PickerBuilder imagePicker;
    private ArrayList<ImageItem> selectedItems;
    private EditableGridPickerAdapter imageAdapter;
    private final int REQUEST_IMAGE_LIST = 8888;
    /**
     * Marker entry for the add tile; it is removed before uploading, before opening the viewer and
     * before counting free picker slots.
     */
    private String ADD_PLACEHOLDER = "ADD";
    /**
     * Computed as maxCount minus the list size after each change; when the placeholder is in the
     * list it is counted too, so 3 photos plus the tile give 8 - 4 = 4.
     */
    private int remainCount = 8;
    private int maxCount = 8;
    private int selectedIndex = 0;
    private String worker_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_vaccine;
    }


    /**
     * Request key for photo uploads; load(LoadResult) dispatches on it, and the edit request uses
     * key 1.
     */
    private final int uploadType = 2;

    @Override
    public void load() {
        baseTitleTv.setText("接种上传");
        // worker_id is sent with every photo upload and with the edit request.
        worker_id = getIntent().getStringExtra("worker_id");
        // The worker bean may be absent, in which case the header views keep their layout content;
        // each field below is set only when non-empty.
        VaccineWorkerListModel.DataBean workerData = (VaccineWorkerListModel.DataBean)
                getIntent().getSerializableExtra("workerDate");
        if (!ObjectUtils.isEmpty(workerData)) {
            String image_url = workerData.getImage_url();//头像url
            if (!ObjectUtils.isEmpty(image_url)) {
                // The avatar path is appended to a fixed base address and loaded as a rounded
                // image into the header.
                GlideLoader.loadRoundedImage(activity, "https://app.example" + image_url, imgMwIcon);
            }
            workerData.getStatus();//用工状态
            String name = workerData.getName();//姓名
            if (!ObjectUtils.isEmpty(name)) {
                tvMwName.setText(name);
            }
            String idCardNumber_ = workerData.getIDCardNumber_();//身份证号码
            if (!ObjectUtils.isEmpty(idCardNumber_)) {
                tvMwIdNumber.setText("(" + idCardNumber_ + ")");
            }
            String team_name = workerData.getTeam_name();//班组
            if (!ObjectUtils.isEmpty(team_name)) {
                tvTeamName.setText("班组：" + team_name);
            }
            String work_type_name = workerData.getWork_type_name();//工种
            if (!ObjectUtils.isEmpty(work_type_name)) {
                tvWorkType.setText("工种：" + work_type_name);
            }
        }

        initData();
    }

    /**
     * 初始化图片数据
     */
    private void initData() {
        // selectedImages is handed to the adapter here and again through setNewData in addImage,
        // so it is the list the grid draws.
        selectedImages = new ArrayList<>();
        selectedItems = new ArrayList<>();
        attachmentIds = new ArrayList<>();
        imagePicker = new PickerBuilder(UploadVaccineWorkerActivity.this);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(
                this, 4, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        imageAdapter = new EditableGridPickerAdapter(selectedImages);
        recyclerView.setAdapter(imageAdapter);

        // Listeners can only be bound once the adapter exists, so this runs last.
        bindAdapterListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; addImage first removes any existing placeholder, so repeated starts
        // still leave a single add tile.
        addImage("");
    }

    @OnClick({R.id.base_back_img, R.id.btn_submit})
    public void onClick(final View view) {
        // Clicks are ignored while isClickAllowed returns false.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_submit:
                // The placeholder is removed so only real photo paths are counted and uploaded.
                selectedImages.remove(ADD_PLACEHOLDER);
                final int selectSize = selectedImages.size();
                if (selectSize <= 0) {
                    ToastUtils.showToast("请选择上传接种照片");
                    // Puts the add tile back, since it was removed just above.
                    addImage("");
                } else {
                    showLoadingMessage("提交中");
                    // Each successful upload reply adds one id, so the edit request waits for this
                    // many.
                    uploadCount = selectedImages.size();
                    BackgroundTasks.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Ids from an earlier attempt are dropped so the count check in
                                // load(LoadResult) starts from zero.
                                attachmentIds.clear();
                                for (String url : selectedImages) {
                                    // Each path is read and encoded here, off the main thread; an
                                    // exception ends this loop, so later photos are not sent, and
                                    // is only printed.
                                    String base64 = Base64Utils.imageToBase64(url);
                                    uploadImage(base64);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
                break;
        }
    }

    /**
     * 图片列表点击与删除监听
     */
    private void bindAdapterListeners() {
        // Tapping the add tile opens the photo source dialog; tapping a photo opens the
        // full-screen viewer with deletion enabled, whose result returns to onActivityResult under
        // REQUEST_IMAGE_LIST.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<String> listImage = imageAdapter.getData();
                if (imageAdapter.getData().get(position).equals(ADD_PLACEHOLDER)) {
                    showPhotoDialog();
                } else {
                    // The placeholder is taken out of the adapter's list so the viewer gets only
                    // photo paths; position still matches, because the placeholder is always last.
                    if (listImage.contains(ADD_PLACEHOLDER)) {
                        listImage.remove(ADD_PLACEHOLDER);
                    }
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) listImage);
                    intent.putExtra("position", position);
                    intent.putExtra("isDelete", 1);
                    startActivityForResult(intent, REQUEST_IMAGE_LIST);
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                switch (id) {
                    case R.id.img_delete:
                        // Removes the tapped entry, then restores the add tile if it was missing.
                        // Example: with eight photos and no tile, deleting one leaves 7,
                        // remainCount becomes 1 and the tile is appended.
                        selectedImages.remove(position);
                        int size = selectedImages.size();
                        remainCount = maxCount - size;
                        if (!selectedImages.contains(ADD_PLACEHOLDER)) {
                            selectedImages.add(ADD_PLACEHOLDER);
                        }
                        imageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }


    /**
     * Sends one Base64-encoded photo with worker_id under key uploadType; the reply reaches
     * load(LoadResult) through this activity as its DataLoader.
     */
    private void uploadImage(String base64) {
        Map<String, String> params = new HashMap<>();
        params.put("worker_id", worker_id);
        params.put("file_b64", base64);
        HttpManager.request(uploadType, "https://app.example/api/vero/upload", UploadDataModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(UploadVaccineWorkerActivity.this);
    }

    /**
     * Called once every attachment id has arrived; hides the progress shown at submit and sends
     * the ids and the chosen state under key 1.
     */
    private void submitVaccine() {
        dismissLoading();
        Map<String, String> params = new HashMap<>();
        params.put("worker_id", worker_id);
        params.put("attachment_ids", gson.toJson(attachmentIds));
        // The checks run in this order, so if several buttons were checked the last one wins; with
        // none checked no state is sent.
        if (rb_unvaccinated.isChecked()) {
            params.put("state", "unvaccinated");//未接种疫苗
        }
        if (rb_vaccinated.isChecked()) {
            params.put("state", "vaccinated");//接种疫苗
        }
        if (rb_finished.isChecked()) {
            params.put("state", "finished");//接种完成
        }
        HttpManager.request(1, "https://app.example/api/vero/edit", ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(UploadVaccineWorkerActivity.this);
    }


    @Override
    public void load(LoadResult result) {
        final int key = (int) result.key;
        // Response data is read only when success is set; any other result takes the failure
        // branch.
        if (result.success) {
            switch (key) {
                case 1:
                    // Key 1, the edit reply: a non-empty model posts a MessageModel with state 1
                    // on EventBus, returns RESULT_OK and closes; an empty model leaves the screen
                    // open.
                    ResultModle marriageModle = (ResultModle) result.data;
                    if (!ObjectUtils.isEmpty(marriageModle)) {
                        MessageModel messageModel = new MessageModel();
                        messageModel.setState(1);
                        EventBus.getDefault().post(messageModel);
                        ToastUtils.showToast("提交成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 2:
                    // Key 2, an upload reply: only the first returned entry's id is taken.
                    // Example: with three photos, the edit request goes out on the third
                    // successful reply.
                    UploadDataModel dataModel = (UploadDataModel) result.data;
                    if (!ObjectUtils.isEmpty(dataModel)) {
                        List<UploadDataModel.DataBean> data = dataModel.getData();
                        if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                            UploadDataModel.DataBean dataBean = data.get(0);
                            if (!ObjectUtils.isEmpty(dataBean)) {
                                int attachment_id = dataBean.getId();
                                attachmentIds.add(attachment_id);
                                if (attachmentIds.size() == uploadCount) {
                                    submitVaccine();
                                }
                            }
                        }
                    }
                    break;
            }
        } else {
            // When either request fails, the progress is hidden and the add tile restored, since
            // submit had removed it.
            dismissLoading();
            switch (key) {
                case 1:
                case 2:
                    addImage("");
                    break;
            }
        }
    }

    /**
     * 添加图片
     *
     * @param imgUrl
     */
    private void addImage(String imgUrl) {
        // Keeps the placeholder last. It is taken out, the path is appended if non-empty, and the
        // placeholder is re-added only while there are fewer than maxCount entries. Example: 7
        // photos plus tile, adding one gives 8 entries, so no tile and remainCount 0; 3 photos
        // plus tile gives 4, then 5 with the tile, remainCount 3. An empty path only re-appends
        // the tile.
        if (selectedImages.contains(ADD_PLACEHOLDER)) {
            selectedImages.remove(ADD_PLACEHOLDER);
        }
        if (!ObjectUtils.isEmpty(imgUrl)) {
            selectedImages.add(imgUrl);
        }
        if (selectedImages.size() < maxCount) {
            selectedImages.add(ADD_PLACEHOLDER);
        }
        int size = selectedImages.size();
        remainCount = maxCount - size;
        imageAdapter.setNewData(selectedImages);
    }

    /**
     * 显示图片选择器
     */
    private void showPhotoDialog() {
        // A dialog still showing is closed before a new one replaces the field.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new AvatarPickDialog(UploadVaccineWorkerActivity.this, "拍照", "从手机相册选择");
        photoDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        photoDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // The placeholder is dropped before counting, so the picker limit counts only
                // photos; for example, 3 photos give a limit of 5.
                selectedImages.remove(ADD_PLACEHOLDER);
                int size = selectedImages.size();
                remainCount = maxCount - size;

                imagePicker
                        .startPreview(null)
                        .setMultiSelect(false)
                        .setCropEnabled(true)
                        .setSelectLimit(remainCount)
                        .setShowCamera(true);
            }
        });
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // The camera path opens the camera directly with single selection and cropping.
                imagePicker
                        .setShowCamera(false)
                        .setMultiSelect(false)
                        .setCropEnabled(true)
                        .startCamera();

            }
        });

        photoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 900 and 901 with result code 1004 carry picked items under
        // extra_result_items; each item's path is added through addImage, which keeps the tile
        // last.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {

                case 900:
                case 901:
                    selectedItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (!ObjectUtils.isEmpty(selectedItems) && selectedItems.size() >= 1) {
                        for (ImageItem imageItem : selectedItems) {
                            if (TextUtils.isEmpty(imageItem.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            String thumbname = imageItem.path.toString();
                            addImage(thumbname);
                        }
                    }
                    break;
            }
        } else if (resultCode == 8888 && data != null) {
            // The viewer returns the remaining paths as a JSON array, and the list is rebuilt from
            // it through addImage, which re-adds the tile as needed; an empty result clears all
            // photos and leaves only the tile.
            if (requestCode == REQUEST_IMAGE_LIST) {
                String imageList = data.getStringExtra("imageList");
                if (!ObjectUtils.isEmpty(imageList)) {
                    List<String> imageUrsList = gson.fromJson(imageList, new TypeToken<List<String>>() {
                    }.getType());
                    selectedImages.clear();
                    for (String url : imageUrsList) {
                        addImage(url);
                    }
                } else {
                    selectedImages.clear();
                    imageAdapter.setNewData(selectedImages);
                    addImage("");
                }

            }
        }
    }
}
