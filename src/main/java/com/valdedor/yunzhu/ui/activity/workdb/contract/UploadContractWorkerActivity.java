/*
 * Lets a user attach up to eight contract photos for one worker's contract and submit them. load
 * reads the contract id and worker details from the launching intent. It also sets up a grid whose
 * list, selectedImages, ends with an "ADD" marker whenever fewer than eight entries exist.
 * refreshImageList keeps that rule, and every add, delete or return from the picker or image
 * viewer goes through it or repeats it. On submit each photo is Base64-encoded on a background
 * task and uploaded on its own; load(LoadResult) collects the returned attachment ids. Once their
 * count reaches uploadTotal it sends one edit request listing them, and success notifies listeners
 * through EventBus and closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadContractWorkerActivity extends BaseActivity implements DataLoader {

    private final int gridSpan = 2;
    private final int submitEditType = 1;
    private final int submitUploadType = 2;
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
    @BindView(R.id.rv_contract)
    RecyclerView recyclerView;
    private PickerBuilder imagePicker;
    private ArrayList<ImageItem> resultItems;
    private List<String> selectedImages;
    private EditableGridPickerAdapter imageAdapter;
    // marker entry shown as the "add" button at the end of the grid
    private String addPlaceholder = "ADD";
    /**
     * Free slots counted against maxCount. After refreshImageList the count includes the marker,
     * so 3 photos plus the marker give 8 - 4 = 4, while the album path removes the marker first
     * and gets 5.
     */
    private int remainingCount = 8;
    private String contract_id;
    private int maxCount = 8;
    /**
     * Ids returned by each upload, in order of response; cleared before each submit and sent as
     * the contract's attachment list.
     */
    private List<Integer> attachmentIds;
    /**
     * Number of photos in the current submit; submitContract runs only when attachmentIds reaches
     * this count.
     */
    private int uploadTotal;
    private int selectedIndex = 0;

    private AvatarPickDialog photoDialog;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Used both as the request code for the image viewer and as the result code it must return, as
     * checked in onActivityResult.
     */
    private final int imageLookRequestCode = 8888;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_contract;
    }

    @Override
    public void load() {
        baseTitleTv.setText("合同上传");
        // contract_id is sent with every upload and with the final edit request. The worker
        // details below are optional, and each text is set only when its value is non-empty.
        contract_id = getIntent().getStringExtra("contract_id");
        ContractProjectWorkListModel.DataBean contractModel = (ContractProjectWorkListModel.DataBean) getIntent().getSerializableExtra("workerDate");
        if (!ObjectUtils.isEmpty(contractModel)) {
            String image_url = contractModel.getImage_url();
            if (!ObjectUtils.isEmpty(image_url))
                GlideLoader.loadRoundedImage(activity, "https://app-server.example" + image_url, imgMwIcon);
            contractModel.getStatus();
            String worker_name = contractModel.getWorker_name();
            if (!ObjectUtils.isEmpty(worker_name))
                tvMwName.setText(worker_name);
            String idCardNumber = contractModel.getIDCardNumber_();
            if (!ObjectUtils.isEmpty(idCardNumber))
                tvMwIdNumber.setText("(" + idCardNumber + ")");
            String team_name = contractModel.getTeam_name();
            if (!ObjectUtils.isEmpty(team_name))
                tvTeamName.setText("班组：" + team_name);
            String work_type_name = contractModel.getWork_type_name();
            if (!ObjectUtils.isEmpty(work_type_name))
                tvWorkType.setText("工种：" + work_type_name);
        }
        // These lists must exist before the adapter is built, since the adapter is given
        // selectedImages and the upload flow appends to attachmentIds.
        selectedImages = new ArrayList<>();
        resultItems = new ArrayList<>();
        attachmentIds = new ArrayList<>();
        imagePicker = new PickerBuilder(this);
        // Four-column vertical grid for the photo cells.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(fullyGridLayoutManager);
        imageAdapter = new EditableGridPickerAdapter(selectedImages);
        recyclerView.setAdapter(imageAdapter);
        initAdapterListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the picker, so the ADD marker removed by the
        // album path is restored.
        refreshImageList("");
    }

    @OnClick({R.id.base_back_img, R.id.btn_submit})
    public void onClick(View view) {
        // isClickAllowed comes from BaseActivity and gates both buttons.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.btn_submit:
                // The marker must not be uploaded. If no real photo remains, the marker is put
                // back and the submit stops here.
                selectedImages.remove(addPlaceholder);
                if (selectedImages.size() <= 0) {
                    ToastUtils.showToast("请选择上传合同照片");
                    refreshImageList("");
                    return;
                }
                showLoadingMessage("提交中");
                // Set on the UI thread before the background loop starts, so the count check in
                // load(LoadResult) compares against the full batch.
                uploadTotal = selectedImages.size();

                BackgroundTasks.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each image gets its own upload request, and responses arrive through
                            // load(LoadResult) keyed by submitUploadType. An exception while
                            // encoding stops the rest of the loop and is only printed.
                            attachmentIds.clear();
                            for (String image : selectedImages) {
                                String encode = Base64Utils.encodeFile(image);
                                uploadImage(encode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }


    private void initAdapterListeners() {
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = imageAdapter.getData();
                // The marker cell opens the source dialog; any other cell opens the viewer.
                if (imageAdapter.getData().get(position).equals(addPlaceholder)) {
                    showPickDialog();
                } else {
                    // The marker is always last, so removing it leaves position pointing at the
                    // same photo, and the viewer receives only real paths.
                    if (data.contains(addPlaceholder))
                        data.remove(addPlaceholder);
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) data);
                    intent.putExtra("position", position); // 第几页
                    // isDelete 1 lets the viewer remove photos; its edited list comes back in
                    // onActivityResult.
                    intent.putExtra("isDelete", 1); // 是否可以删除
                    startActivityForResult(intent, imageLookRequestCode);
                }
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // After a delete the list is below maxCount, so the marker is re-added if the
                    // list was full without it.
                    selectedImages.remove(position);
                    int size = selectedImages.size();
                    remainingCount = maxCount - size;
                    if (!selectedImages.contains(addPlaceholder))
                        selectedImages.add(addPlaceholder);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Sent with isBindToLifecycle(false), so the response still reaches load(LoadResult) with key
     * submitUploadType.
     */
    private void uploadImage(String image) {
        Map<String, Object> params = new HashMap<>();
        params.put("contract_id", contract_id);
        params.put("file_b64", image);
        HttpManager.request(submitUploadType, "https://app-server.example/api/contract/upload", UploadDataModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    private void submitContract() {
        // The loading view is closed here, before the edit request is sent.
        dismissLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("contract_id", contract_id);
        // The collected ids go as a JSON array string, for example [12,15] for two uploads.
        params.put("attachment_ids", gson.toJson(attachmentIds));

        HttpManager.request(submitEditType, "https://app-server.example/api/contract/edit", ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    @Override
    public void load(LoadResult loadResult) {
        // The key is the type passed to HttpManager.request, which tells uploads apart from the
        // final edit.
        int requestCode = (Integer) loadResult.key;
        if (!loadResult.success) {
            dismissLoading();
            switch (requestCode) {
                // On any failure the loading view closes and refreshImageList puts back the marker
                // that submit removed. attachmentIds then stays short of uploadTotal, so no edit
                // request follows from this batch.
                case submitEditType:
                case submitUploadType:
                    refreshImageList("");
                    break;
            }
            return;
        }
        switch (requestCode) {
            case submitUploadType:
                UploadDataModel resultModle = (UploadDataModel) loadResult.data;
                if (!ObjectUtils.isEmpty(resultModle)) {
                    List<UploadDataModel.DataBean> data = resultModle.getData();
                    if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                        UploadDataModel.DataBean dataBean = data.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            // Only the first returned record's id is kept per upload. Example: 3
                            // photos give uploadTotal 3, and the third successful response
                            // triggers submitContract.
                            int id = dataBean.getId();
                            attachmentIds.add(id);
                            // submit the contract once every image has been uploaded
                            if (attachmentIds.size() == uploadTotal) {
                                submitContract();
                            }
                        }
                    }
                }
                break;
            case submitEditType:
                ResultModle result = (ResultModle) loadResult.data;
                if (!ObjectUtils.isEmpty(result)) {
                    // State 1 posted on EventBus tells other screens the contract changed;
                    // RESULT_OK does the same for the caller.
                    MessageModel messageModel = new MessageModel();
                    messageModel.setState(1);
                    EventBus.getDefault().post(messageModel);
                    ToastUtils.showToast("提交成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }


    private void refreshImageList(String filePath) {
        // Keeps the invariant: the marker is removed, a non-empty path is appended, and the marker
        // is re-added at the end only below maxCount. Example: 7 photos plus one new path give 8
        // entries and no marker, while an empty path only restores the marker.
        if (selectedImages.contains(addPlaceholder)) {
            selectedImages.remove(addPlaceholder);
        }
        if (!ObjectUtils.isEmpty(filePath))
            selectedImages.add(filePath);
        if (selectedImages.size() < maxCount) {
            selectedImages.add(addPlaceholder);
        }
        int size = selectedImages.size();
        remainingCount = maxCount - size;
        imageAdapter.setNewData(selectedImages);
    }


    private void showPickDialog() {
        //创建dialog
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        photoDialog = new AvatarPickDialog(this, "拍照", "从手机相册选择");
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
                // The marker is removed so remainingCount counts only real photos; with 3 photos
                // the album picker may select up to 8 - 3 = 5. onStart restores the marker
                // afterwards.
                selectedImages.remove(addPlaceholder);
                int size = selectedImages.size();
                remainingCount = maxCount - size;
                imagePicker.startPreview(null).setShowCamera(false).setCropEnabled(true).setSelectLimit(remainingCount).setMultiSelect(true);
            }
        });
        photoDialog.setPhotographListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }
                // The camera path takes one photo at a time, with cropping.
                imagePicker.setMultiSelect(false).setShowCamera(false).setCropEnabled(true).startCamera();
            }
        });
        photoDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are accepted only with resultCode 1004. Requests 900 and 901 are read the
        // same way, as a list of ImageItem under extra_result_items.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 900:
                case 901:
                    resultItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (ObjectUtils.isEmpty(resultItems) || resultItems.size() < 1) return;
                    for (ImageItem imageItem : resultItems) {
                        // An item whose string form is empty aborts with an exception. Otherwise
                        // each path is appended through refreshImageList, which stops adding the
                        // marker once eight entries exist.
                        if (TextUtils.isEmpty(imageItem.toString())) {
                            throw new RuntimeException("upload parameter is null!");
                        }
                        refreshImageList(imageItem.path.toString());
                    }
                    break;
            }
        } else if (resultCode == this.imageLookRequestCode && data != null && requestCode == this.imageLookRequestCode) {
            // The viewer returns the remaining paths as a JSON string array, and the list is
            // rebuilt from it; an empty value leaves only the marker.
            String imageList = data.getStringExtra("imageList");
            if (!ObjectUtils.isEmpty(imageList)) {
                List<String> listNew = gson.fromJson(imageList, new TypeToken<List<String>>() {
                }.getType());
                selectedImages.clear();
                for (String item : listNew) {
                    refreshImageList(item);
                }
            } else {
                selectedImages.clear();
                imageAdapter.setNewData(selectedImages);
                refreshImageList("");
            }
        }
    }
}
