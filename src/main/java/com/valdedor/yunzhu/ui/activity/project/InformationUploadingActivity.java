/*
 * Collects a project choice, four address fields and up to seven images, then creates or edits a
 * source record on the server. load() reads an optional source id from the intent. With an id it
 * fetches the record and prefills the fields and remote image URLs; in both cases it fetches the
 * project list. On submit, local image paths are Base64-encoded and uploaded from a background
 * task, while remote URLs reuse attachment ids from the fetched detail; once the number of
 * collected ids reaches uploadCount, submitSource() sends the form. Every network reply comes back
 * through load(LoadResult), keyed by task, and imageUrls is the list the image grid shows, with
 * the "ADD" placeholder appended by addImage while there are fewer than seven entries.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.utils.BackgroundTasks;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EditableGridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddComplaintModel;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.UploadDataModel;
import com.valdedor.yunzhu.model.project.PlotInfoDetailModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.views.SelectPicturesDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements DataLoader so that every request executed with this activity as loader delivers its
 * outcome to load(LoadResult).
 */
public class InformationUploadingActivity extends BaseActivity implements DataLoader {

    /**
     * Request code for the image viewer; onActivityResult handles this request only when the
     * viewer returns result code 8888.
     */
    private final int requestImageList = 8888;
    private String userId;
    /**
     * Kept as text. It is set by the first project in the list (only while still empty), by the
     * source detail, or by the picker; submitting is refused while it is empty.
     */
    private String projectId;
    /**
     * Holds local file paths and remote URLs side by side, told apart later by whether the entry
     * contains "http", plus the placeholder entry. The adapter is built on this list.
     */
    private List<String> imageUrls;
    private EditableGridPickerAdapter imageAdapter;

    /**
     * Non-empty means edit mode: it changes the title, triggers the detail request and selects the
     * edit endpoint with a source_id parameter.
     */
    private String sourceId;

    /**
     * Kept in a field so onDestroy can dismiss it.
     */
    private Dialog projectPickerDialog;
    //图片选择
    private ArrayList<ImageItem> selectedImages;
    //图片选择控件
    private PickerBuilder imagePicker;
    //图片剩余个数
    private int remainingSlots = 7;
    //图片最大上传个数
    private int maxImageCount = 7;
    /**
     * Sentinel entry in imageUrls. Item clicks compare against it to open the source dialog
     * instead of the viewer, and it is removed before uploading so it is never read as a file
     * path.
     */
    private String addPlaceholder = "ADD";

    /**
     * Number of real images when submit was pressed; the remote-image loop and the upload reply
     * both compare the size of attachmentIds with it to decide when to submit.
     */
    private int uploadCount;
    /**
     * Ids collected for the current submit, cleared at the start of each one; sent as JSON only
     * when non-empty.
     */
    private List<Integer> attachmentIds;

    /**
     * Allocated only in edit mode, before the detail request, so the detail reply can fill it.
     */
    private List<Integer> existingAttachmentIds;

    /**
     * Butter Knife fields are assigned by the generated binding class, so they stay non-private.
     */
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.et_plot_name)
    EditText etPlotName;
    @BindView(R.id.et_floor_num)
    EditText etFloorNum;
    @BindView(R.id.et_unit_num)
    EditText etUnitNum;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_derive)
    TextView tvDerive;

    /**
     * Task keys passed to HttpManager.request and switched on in load(LoadResult). They are
     * constant final ints, which lets them serve as case labels, and they must stay distinct.
     */
    private final int taskSubmit = 1;
    private final int taskUpload = 2;
    //项目列表
    private final int taskProjectList = 3;
    //小区详情
    private final int taskSourceDetail = 4;

    /**
     * Created eagerly so the project click's size check works before the list reply arrives.
     */
    private List<WorkProjectModel.DataBean> projectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_uploading;
    }

    @Override
    public void load() {
        // Without this extra the value is null and the activity runs in create mode.
        sourceId = getIntent().getStringExtra("source_id");

        userId = PrefsHelper.getString(activity, "USER_ID");
        imageUrls = new ArrayList<>();
        selectedImages = new ArrayList<>();
        attachmentIds = new ArrayList<>();
        imagePicker = new PickerBuilder(this);

        // Four-column vertical grid for the image thumbnails.
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL,
                        false);

        recyclerView.setLayoutManager(gridLayoutManager);
        imageAdapter = new EditableGridPickerAdapter(imageUrls);
        imageAdapter.setEditable(true);
        recyclerView.setAdapter(imageAdapter);
        setupListeners();

        // In edit mode the detail and project-list requests run concurrently. The list reply sets
        // projectId only while it is empty, and the detail reply always sets it, so the record's
        // own project wins in either arrival order.
        if (!ObjectUtils.isEmpty(sourceId)) {
            baseTitleTv.setText("编辑资料");
            // Must exist before the detail reply arrives, since that handler clears and fills it.
            existingAttachmentIds = new ArrayList<>();
            //资源详请
            requestSourceDetail();
        } else {
            baseTitleTv.setText("上传资料");
        }
        //项目列表
        requestProjectList();

    }

    @OnClick({R.id.base_back_img, R.id.tv_cancel, R.id.tv_derive, R.id.tv_project_name})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_project_name: //选择项目
                // The picker needs at least one entry.
                if (projectList.size() <= 0) {
                    ToastUtils.showToast("身份下暂无项目");
                    return;
                }
                //显示项目列表
                showProjectPicker(projectList, tvProjectName, "选择项目", 1);
                break;
            case R.id.tv_derive:

                // Checks run in order (project, plot, building, unit, house), and the first empty
                // one stops with a toast. Spaces are stripped only for this check, because
                // submitSource rereads the raw field text.
                if (ObjectUtils.isEmpty(projectId)) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                String plotName = etPlotName.getText().toString().trim().replace(" ", "");
                String floorNum = etFloorNum.getText().toString().trim().replace(" ", "");
                String unitNum = etUnitNum.getText().toString().trim().replace(" ", "");
                String houseNumber = etHouseNumber.getText().toString().trim().replace(" ", "");
                if (ObjectUtils.isEmpty(plotName)) {
                    ToastUtils.showToast("请输入小区名称");
                    return;
                }
                if (ObjectUtils.isEmpty(floorNum)) {
                    ToastUtils.showToast("请输入楼栋号");
                    return;
                }
                if (ObjectUtils.isEmpty(unitNum)) {
                    ToastUtils.showToast("请输入单元");
                    return;
                }
                if (ObjectUtils.isEmpty(houseNumber)) {
                    ToastUtils.showToast("请输入门牌号");
                    return;
                }


                // Drops the placeholder so it is neither counted in uploadCount nor uploaded. The
                // grid gets it back through addImage after a submit succeeds or fails, or when
                // onStart runs.
                imageUrls.remove(addPlaceholder);
                if (imageUrls.size() > 0) {

                    // Example: two local paths and one remote URL give uploadCount 3, and
                    // submission fires once two upload ids and one detail id are in attachmentIds.
                    uploadCount = imageUrls.size();
                    showTip("上传中", baseTitleTv);
                    // Base64 encoding reads the files, so the loop runs off the UI thread; upload
                    // requests are started from this worker, and their replies still reach
                    // load(LoadResult).
                    BackgroundTasks.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                // 在这里执行耗时操作
                                attachmentIds.clear();

                                for (int i = 0; i < imageUrls.size(); i++) {
                                    String url = imageUrls.get(i);
                                    // Entries without "http" are treated as local file paths.
                                    if (!url.contains("http")) {
                                        //图片转 Base64
                                        String fileB64 = Base64Utils.fileToBase64(url);
                                        //图片上传
                                        uploadImage(fileB64);
                                    } else {
                                        if (attachmentBeans != null && attachmentBeans.size() > 0) {
                                            // Upload responses add to the same list on the
                                            // main thread, so each add and its count check
                                            // hold the list's lock.
                                            synchronized (attachmentIds) {
                                                if (!attachmentIds.contains(attachmentBeans.get(i).getId())) {
                                                    attachmentIds.add(attachmentBeans.get(i).getId());
                                                    // When every image is remote, this is the only place
                                                    // the count can be reached. Submission is therefore
                                                    // posted as message 102 to mHandler rather than
                                                    // called on the worker thread.
                                                    if (attachmentIds.size() == uploadCount) {
                                                        Message message = new Message();
                                                        message.what = 102;
                                                        mHandler.sendMessage(message);
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                // Any exception ends the loop and is only printed.
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    //直接提交
                    attachmentIds.clear();
                    // With no images, attachmentIds is empty, so submitSource leaves
                    // attachment_ids out of the request.
                    submitSource();
                }


                break;
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the picker and viewer. addImage removes any
        // existing placeholder before re-adding it, so the entry is not duplicated.
        addImage("");
    }

    private void setupListeners() {
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = imageAdapter.getData();
                if (imageAdapter.getData().get(position).equals(addPlaceholder)) {
                    showImageSourceDialog();
                } else {
                    // Removing the trailing placeholder makes the viewer's list and positions
                    // match the real images only; the clicked position stays valid because the
                    // placeholder was last.
                    if (data.contains(addPlaceholder)) {
                        data.remove(addPlaceholder);
                    }
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) data);
                    intent.putExtra("position", position);
                    // Lets the viewer delete images; the remaining list comes back in the
                    // requestImageList branch of onActivityResult.
                    intent.putExtra("isDelete", 1);
                    startActivityForResult(intent, requestImageList);
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    String imageUrl = imageUrls.get(position);
                    // A remote entry also drops the attachment bean at the same position, matching
                    // how the submit loop reads beans by index.
                    if (imageUrl.contains("http") && attachmentBeans != null) {
                        attachmentBeans.remove(position);
                    }
                    imageUrls.remove(position);
                    int size = imageUrls.size();
                    // Example: deleting one of seven images leaves 6, so remainingSlots is 1
                    // before the placeholder is re-added.
                    remainingSlots = maxImageCount - size;

                    //设置添加按钮
                    if (!imageUrls.contains(addPlaceholder)) {
                        imageUrls.add(addPlaceholder);
                    }
                    imageAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 请求项目列表
     */
    private void requestProjectList() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId + "");
        // group_id is always sent as 14.
        map.put("group_id", 14 + "");
        // Like the detail and upload requests, this one calls isBindToLifecycle(false); only the
        // submit request leaves that call out.
        RequestBuilder request = HttpManager.request(taskProjectList, "https://cloud.example/api/worker/project", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(map);
        request.execute(this);
    }

    /**
     * 根据资源id 请求详情
     */
    private void requestSourceDetail() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("source_id", sourceId + "");

        RequestBuilder requestSourceDetail = HttpManager.request(taskSourceDetail, "https://cloud.example/api/project/source/detail", PlotInfoDetailModel.class)
                .isBindToLifecycle(false)
                .putParams(map);
        requestSourceDetail.execute(this);

    }


    /**
     * 创建或编辑资源
     */
    private void submitSource() {
        // Raw field text is sent here, not the space-stripped copies used for validation.
        String plotName = etPlotName.getText().toString();
        String floorNum = etFloorNum.getText().toString();
        String unitNum = etUnitNum.getText().toString();
        String houseNumber = etHouseNumber.getText().toString();

        String url;
        Map<String, String> map = new HashMap<>();
        // An empty sourceId selects the create endpoint; otherwise the edit endpoint is used and
        // source_id is added.
        if (ObjectUtils.isEmpty(sourceId)) {
            url = "https://cloud.example/api/project/source/create";
        } else {
            url = "https://cloud.example/api/project/source/edit";
            map.put("source_id", sourceId);
        }
        map.put("project_id", projectId + ""); //项目id
        map.put("community", plotName + "");
        map.put("building", floorNum + "");
        map.put("unit", unitNum + "");
        map.put("house", houseNumber + "");
        if (attachmentIds.size() > 0) {
            // Serialised by Gson as a JSON array, e.g. ids 12 and 15 become [12,15].
            map.put("attachment_ids", gson.toJson(attachmentIds));
        }
        showTip("提交中", baseTitleTv);
        RequestBuilder request = HttpManager.request(taskSubmit, url, AddComplaintModel.class)
                .putParams(map);
        request.execute(this);


    }

    /**
     * 图片上传 接口
     */
    private void uploadImage(String fileB64) {
        // One request per local image, each answered separately under taskUpload.
        Map<String, String> map1 = new HashMap<>();
        map1.put("file_b64", fileB64);
        RequestBuilder request = HttpManager.request(taskUpload, "https://cloud.example/api/project/source/image/upload", UploadDataModel.class)
                .isBindToLifecycle(false)
                .putParams(map1);
        // Automatic toasts are turned off, so the failure branch shows the server message itself.
        request.isAutoToastInfo(false).execute(this);
    }

    /**
     * Remote attachment records from the source detail, read by index in the submit loop. They are
     * trimmed when a remote image is deleted in the grid or in the viewer.
     */
    private List<PlotInfoDetailModel.DataBean.AttachmentIdsBean> attachmentBeans;

    /**
     * All responses arrive here by task key. The success branch reads response data; the other
     * branch handles failures.
     */
    @Override
    public void load(LoadResult result) {
        final int key = (int) result.key;
        if (result.success) {
            switch (key) {

                // On success the form is emptied, the grid is reset to the placeholder, and two
                // refresh events are posted for other screens.
                case taskSubmit:
                    AddComplaintModel addComplaintModel = (AddComplaintModel) result.data;
                    if (!ObjectUtils.isEmpty(addComplaintModel)) {
                        //更新表单
                        dismissLoading();
                        ToastUtils.showToast("提交成功");

                        etPlotName.setText("");
                        etFloorNum.setText("");
                        etUnitNum.setText("");
                        etHouseNumber.setText("");
                        imageUrls.clear();
                        addImage("");

                        //更新
                        EventBus.getDefault().post(new CommonEvent("plotInfoDetailActivity_refresh"));
                        EventBus.getDefault().post(new CommonEvent("plotInfoListActivity_refresh"));

                    }
                    break;
                // Each reply adds the id of the first returned entry. Example: with uploadCount 2,
                // the first reply brings the size to 1 and nothing happens; the second brings it
                // to 2 and submits.
                case taskUpload:  //上传
                    UploadDataModel uploadDataModel = (UploadDataModel) result.data;
                    if (!ObjectUtils.isEmpty(uploadDataModel)) {
                        List<UploadDataModel.DataBean> dataBeanList = uploadDataModel.getData();
                        if (!ObjectUtils.isEmpty(dataBeanList)) {
                            int id = dataBeanList.get(0).getId();
                            synchronized (attachmentIds) {
                                if (!attachmentIds.contains(id)) {
                                    attachmentIds.add(id);
                                }
                                if (attachmentIds.size() == uploadCount) {
                                    dismissLoading();
                                    //资源创建
                                    submitSource();

                                }
                            }
                        }
                    }
                    break;
                // Replaces the list only when data is non-empty, and preselects the first project
                // only if none is chosen yet. Empty data clears the shown name but leaves
                // projectList and projectId unchanged.
                case taskProjectList: //项目列表
                    dismissLoading();
                    WorkProjectModel workProjectModel = (WorkProjectModel) result.data;
                    if (!ObjectUtils.isEmpty(workProjectModel)) {
                        List<WorkProjectModel.DataBean> data = workProjectModel.getData();

                        if (!ObjectUtils.isEmpty(data)) {

                            projectList.clear();
                            projectList.addAll(data);
                            if (projectList.size() > 0) {
                                if (ObjectUtils.isEmpty(projectId)) {
                                    String name = projectList.get(0).getName();
                                    tvProjectName.setText(name + "");
                                    projectId = projectList.get(0).getId() + "";
                                }
                            }
                        } else {
                            tvProjectName.setText("");
                        }
                    }

                    break;
                // Prefills the form from the first detail entry. Fields are filled only for
                // non-empty values, while projectId is taken unconditionally.
                case taskSourceDetail: //资源详请
                    PlotInfoDetailModel plotInfoDetailModel = (PlotInfoDetailModel) result.data;
                    if (!ObjectUtils.isEmpty(plotInfoDetailModel)) {
                        List<PlotInfoDetailModel.DataBean> data1 = plotInfoDetailModel.getData();
                        if (!ObjectUtils.isEmpty(data1) && data1.size() > 0) {
                            PlotInfoDetailModel.DataBean dataBean = data1.get(0);
                            if (!ObjectUtils.isEmpty(dataBean)) {
                                String project_name = dataBean.getProject_name(); //项目名称
                                projectId = dataBean.getProject_id() + "";
                                if (!ObjectUtils.isEmpty(project_name)) {
                                    tvProjectName.setText(project_name);
                                }
                                String community = dataBean.getCommunity(); //小区名称
                                if (!ObjectUtils.isEmpty(community)) {
                                    etPlotName.setText(community + "");
                                }

                                String building = dataBean.getBuilding(); //楼栋号
                                if (!ObjectUtils.isEmpty(building)) {
                                    // Building, unit and house are shown as stored, since that
                                    // text is what a later submit sends.
                                    etFloorNum.append(building + "");
                                }
                                String unit = dataBean.getUnit(); //单元号
                                if (!ObjectUtils.isEmpty(unit)) {
                                    etUnitNum.append(unit + "");
                                }

                                String house = dataBean.getHouse(); //门牌号
                                if (!ObjectUtils.isEmpty(house)) {
                                    etHouseNumber.append(house + "");
                                }


                                // Each remote URL goes through addImage, so the placeholder stays
                                // last and the grid refreshes per image.
                                attachmentBeans = dataBean.getAttachment_ids();
                                if (!ObjectUtils.isEmpty(attachmentBeans) && attachmentBeans.size() > 0) {
                                    existingAttachmentIds.clear();
                                    for (PlotInfoDetailModel.DataBean.AttachmentIdsBean attachmentIdsBean : attachmentBeans) {
                                        addImage(attachmentIdsBean.getUrl());
                                        if (!existingAttachmentIds.contains(attachmentIdsBean.getId())) {
                                            existingAttachmentIds.add(attachmentIdsBean.getId());
                                        }
                                    }

                                }


                            }
                        }


                    }
                    break;

            }
        } else {

            switch (key) {
                // The submit click removed the placeholder, so a failed submit restores it.
                case taskSubmit:
                    //失败
                    dismissLoading();
                    addImage("");
                    break;
                case taskUpload: //上传图片
                    UploadDataModel uploadDataModel2 = (UploadDataModel) result.data;
                    // Needed because uploadImage disabled automatic toasts.
                    if (!ObjectUtils.isEmpty(uploadDataModel2)) {
                        String message1 = uploadDataModel2.getMessage();
                        if (!ObjectUtils.isEmpty(message1)) {
                            ToastUtils.showToast(message1);
                        }
                    }
                    dismissLoading();
                    break;


            }
            // Runs for every failure key, including the project list and detail requests, which
            // have no case of their own.
            dismissLoading();
        }
    }

    /**
     * 显示 项目列表
     */
    private void showProjectPicker(List<WorkProjectModel.DataBean> dataBeans, TextView textView, String title, final int type) {
        List<String> list = new ArrayList<>();
        for (WorkProjectModel.DataBean bean : dataBeans) {
            list.add(bean.getName());
        }

        // Opens at the first entry whatever project is currently chosen.
        projectPickerDialog = new OptionPickerBuilder(this).setItems(list)
                .setSelectedIndex(0)
                .setCancelText("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String value, int position) {
                        if (type == 1) {
                            projectId = dataBeans.get(position).getId() + "";
                            textView.setText(value);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setTitle(title)
                .build();
        projectPickerDialog.show();
    }

    private SelectPicturesDialog photoPickDialog;

    private void showImageSourceDialog() {
        // Dismisses any dialog still showing, so only one is on screen.
        if (photoPickDialog != null && photoPickDialog.isShowing()) {
            photoPickDialog.dismiss();
        }
        photoPickDialog = new SelectPicturesDialog(this, "拍照", "从手机相册选择");
        photoPickDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        photoPickDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPickDialog != null && photoPickDialog.isShowing()) {
                    photoPickDialog.dismiss();
                }
                // The placeholder is removed to compute the selection limit; picked images come
                // back through onActivityResult and addImage, which restores it.
                imageUrls.remove(addPlaceholder);
                int size = imageUrls.size();
                remainingSlots = maxImageCount - size;
                imagePicker.startPreview(null).setShowCamera(false)
                        .setCropEnabled(true)
                        .setSelectLimit(remainingSlots)
                        .setMultiSelect(true);
            }
        });
        photoPickDialog.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPickDialog != null && photoPickDialog.isShowing()) {
                    photoPickDialog.dismiss();
                }
                // The camera path is single-select and sets no limit.
                imagePicker.setMultiSelect(false)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .startCamera();
            }
        });
        photoPickDialog.show();
    }


    /**
     * Removes the placeholder, appends a non-empty url, re-appends the placeholder while under
     * seven entries, recomputes remainingSlots and refreshes the adapter. Example: 6 images plus
     * placeholder, then addImage(x): 6, then 7 with x, 7 is not below 7, so there is no
     * placeholder and remainingSlots is 0.
     */
    private void addImage(String url) {
        if (imageUrls.contains(addPlaceholder)) {
            imageUrls.remove(addPlaceholder);
        }
        if (!ObjectUtils.isEmpty(url)) {
            imageUrls.add(url);
        }
        if (imageUrls.size() < maxImageCount) {
            imageUrls.add(addPlaceholder);
        }
        int size = imageUrls.size();
        remainingSlots = maxImageCount - size;
        imageAdapter.setNewData(imageUrls);

    }


    /**
     * Built with the no-argument constructor while the activity is constructed, so messages run on
     * that thread's looper. Message 102 is sent only by the remote-image path of the submit loop.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {
                //提交资料
                submitSource();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {

            if (data != null) {
                switch (requestCode) {
                    case 900:
                    case 901:
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (ObjectUtils.isEmpty(images)) {
                            return;
                        }
                        if (images.size() < 1) {
                            return;
                        }
                        for (ImageItem bean : images) {
                            if (!selectedImages.contains(bean)) {
                                selectedImages.add(bean);
                            }
                            if (TextUtils.isEmpty(bean.toString())) {
                                throw new RuntimeException("upload parameter is null!");
                            }
                            // Each picked image is appended through addImage, which keeps the
                            // placeholder last.
                            addImage(bean.path.toString());
                        }
                        break;
                }
            }

        } else if (resultCode == 8888 && data != null) {
            if (requestCode == requestImageList) {

                String stringExtra = data.getStringExtra("imageList");

                if (!ObjectUtils.isEmpty(stringExtra)) {
                    // The TypeToken carries the generic type so Gson builds a List<String>.
                    List<String> stringList = gson.fromJson(stringExtra, new TypeToken<List<String>>() {
                    }.getType());

                    imageUrls.clear();
                    selectedImages.clear();
                    // Remote images deleted in the viewer leave attachmentBeans too, so the beans
                    // keep the positions of their URLs for the submit loop.
                    if (attachmentBeans != null) {
                        // Iterating backwards keeps the indexes still to be checked valid while
                        // items are removed.
                        for (int i = attachmentBeans.size() - 1; i >= 0; i--) {
                            if (!stringList.contains(attachmentBeans.get(i).getUrl())) {
                                attachmentBeans.remove(i);
                            }
                        }
                    }

                    for (String url : stringList) {
                        addImage(url);

                        ImageItem imageItem = new ImageItem();
                        imageItem.path = url;
                        selectedImages.add(imageItem);
                    }


                } else {
                    // An empty or missing list means every image was removed, so only the
                    // placeholder is shown.
                    imageUrls.clear();
                    selectedImages.clear();
                    imageAdapter.setNewData(imageUrls);
                    addImage("");
                }


            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the picker dialog does not outlive the activity's window.
        if (projectPickerDialog != null) {
            projectPickerDialog.dismiss();
        }
    }
}
