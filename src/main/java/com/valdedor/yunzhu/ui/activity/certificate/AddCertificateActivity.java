/*
 * Screen for adding a certificate: the user picks a type from a list loaded from the server, types
 * a number, picks a validity start and end date, and attaches up to three images. imagePaths backs
 * the image grid, and addImagePath keeps a trailing "ADD" placeholder in it while fewer than three
 * images are chosen. On submit the fields are checked, the placeholder is dropped, and the images
 * are Base64-uploaded one at a time on a thread pool, each successful reply in load(LoadResult)
 * starting the next. Once every image has an attachment id, the ids are posted and a tip dialog
 * closes the screen. The project, upload and submit requests all answer through load(LoadResult),
 * routed by their request key.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EditableGridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddComplaintModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.utils.TimeUtils;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.SelectPicturesDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 添加证书
 */
public class AddCertificateActivity extends BaseActivity implements DataLoader {

    /**
     * Filled in by AddCertificateActivity_ViewBinding when the layout is bound, and set back to
     * null by its unbind.
     */
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * 图片选择器
     */
    private PickerBuilder imagePicker;

    /**
     * Rebuilt each time showPhotoChooser runs, after any dialog still showing has been dismissed.
     */
    private SelectPicturesDialog photoDialog;

    /**
     * Created in load() over imagePaths; every change to imagePaths is followed by setNewData or
     * notifyDataSetChanged.
     */
    private EditableGridPickerAdapter imageAdapter;
    /**
     * 图片文件路径集合
     */
    private List<String> imagePaths;
    /**
     * 上传成功后的附件id
     */
    private List<String> uploadedIds;

    /**
     * 待上传的图片
     */
    private List<String> pendingPaths;
    /**
     * 选中的图片集合
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * 还可以选择的图片数目
     */
    private int remainingSlots = 3, maxImages = 3;
    /**
     * Sentinel entry in imagePaths; tapping the grid item holding this value opens the photo
     * chooser instead of the viewer.
     */
    private String addPlaceholder = "ADD";

    /**
     * Request code for the image viewer; onActivityResult also expects the viewer to answer with
     * this same value as its result code.
     */
    private final int REQUEST_CODE_IMAGES = 0x22B8;

    /**
     * Created on first use in showTipDialog and reused afterwards.
     */
    private MakeSureDialog tipDialog;

    /**
     * Request keys passed to HttpManager.request and read back from LoadResult.key to route each
     * response.
     */
    private final int TYPE_PROJECT = 1, TYPE_ATTACH = 2, TYPE_SUBMIT = 3;
    /**
     * Filled by the TYPE_PROJECT response; its order matches the names shown in the picker.
     */
    private List<WorkProjectModel.DataBean> projects = new ArrayList<>();

    /**
     * Set by the date picker callbacks, start on the first pass and end on the second.
     */
    private String validStartDate, validEndDate;


    /**
     * 0 while the date picker is asking for the start date, 1 while it is asking for the end date.
     */
    private int dateTarget = 0; //1-结束日期

    private int uploadCounter = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_certificate;
    }

    @Override
    public void load() {

        baseTitleTv.setText("添加证书");

        // addImagePath in onStart depends on imagePaths and imageAdapter, which are created here.
        imagePaths = new ArrayList<>();
        pendingPaths = new ArrayList<>();
        selectedImages = new ArrayList<>();
        uploadedIds = new ArrayList<>();

        imagePicker = new PickerBuilder(this);
        // Four columns hold at most three tiles (three images, or fewer images plus the
        // placeholder), so the grid stays one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new EditableGridPickerAdapter(imagePaths);
        recyclerView.setAdapter(imageAdapter);
        setAdapterListeners();

        loadWorkProjects();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With an empty path this only makes sure there is a single trailing placeholder; repeated
        // onStart calls do not duplicate it because addImagePath removes it first.
        addImagePath("");
    }


    @OnClick({R.id.base_back_img, R.id.tv_certificate_type, R.id.tv_valid_time, R.id.btn_add})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {

            case R.id.base_back_img:
                finish();
                break;

            case R.id.tv_certificate_type:
                // The picker needs the project list from loadWorkProjects; until that arrives only
                // a toast is shown.
                if (projects.size() > 0) {
                    showProjectPicker(projects, tvCertificateType, "选择项目", TYPE_PROJECT);
                } else {
                    ToastUtils.showToast("暂无证书类型");
                }

                break;
            case R.id.tv_valid_time:
                // Reset on each tap so the picker always asks for the start date first and then
                // reopens for the end date.
                this.dateTarget = 0;
                showDatePicker(TimeUtils.currentDate());
                break;

            case R.id.btn_add:
                // Type, number and validity text are checked in that order, and the first empty
                // one stops submission with its own toast.
                String type = tvCertificateType.getText().toString();
                String number = etCertificateNumber.getText().toString();
                String time = tvValidTime.getText().toString();
                if (ObjectUtils.isEmpty(type)) {
                    ToastUtils.showToast("请选择证书类型");
                    return;
                }

                if (ObjectUtils.isEmpty(number)) {
                    ToastUtils.showToast("请输入证书号");
                    return;
                }

                if (ObjectUtils.isEmpty(time)) {
                    ToastUtils.showToast("选择有效日期");
                    return;
                }

                // The placeholder is removed so it is never uploaded; pendingPaths is rebuilt as
                // the queue of paths still waiting to be sent.
                pendingPaths.clear();
                imagePaths.remove(addPlaceholder);

                if (imagePaths.size() > 0) {

                    // Clears ids left over from an earlier attempt so the size comparison in
                    // load(LoadResult) starts from zero.
                    uploadedIds.clear();
                    uploadCounter = 0;

                    pendingPaths.addAll(imagePaths);

                    showTip("上传中", baseTitleTv);

                    // Only the first real path is submitted here and then the method returns; the
                    // rest are sent one by one from load(LoadResult). With [a, b], a is submitted
                    // and pendingPaths becomes [b].
                    for (String path : imagePaths) {
                        uploadCounter++;
                        if (!addPlaceholder.equals(path)) {
                            pendingPaths.remove(path);
                            Runnable threadRun = new Runnable() {
                                @Override
                                public void run() {
                                    uploadAttachment(path);
                                }
                            };
                            // Runs on the pool so reading and Base64-encoding the file happens off
                            // the main thread.
                            uploadExecutor.execute(threadRun);
                            return;
                        }
                    }
                } else {
                    // No images chosen, so the submit request goes out directly without attachment
                    // ids.
                    submitComplaint();
                }
                break;

        }
    }

    private void loadWorkProjects() {
        // The loading view is closed in load(LoadResult) on both success and failure.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("group_id", "1");
        HttpManager.request(TYPE_PROJECT, "https://api.example/api/worker/project", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * 多线程上传图片
     */
    final ThreadPoolExecutor uploadExecutor = new ThreadPoolExecutor(8, 10, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(100));


    /**
     * Runs on a uploadExecutor thread (8 core, 10 max threads, queue of 100), which receives one
     * upload at a time because each success submits the next; the whole file is sent as Base64
     * with a fixed image/png type.
     */
    private void uploadAttachment(String path) {
        String base64 = Base64Utils.encode(path);
        HttpManager.request(TYPE_ATTACH, "https://api.example/api/complaint/attach", AddComplaintModel.class)
                .putParams("mimetype", "image/png")
                .putParams("file_b64", base64)
                .isAutoToastInfo(false)
                .execute(this);
    }

    /**
     * 上传图片到服务器后，生成新的投诉
     */
    private void submitComplaint() {
        Map<String, String> map = new HashMap<>();

        // The placeholder was removed in onViewClicked, so imagePaths is empty here exactly when
        // no image was chosen and no attachments key is sent.
        if (imagePaths.size() > 0) {
            map.put("attachments", gson.toJson(uploadedIds));
        }

        showTip("提交中", baseTitleTv);

        // The reply arrives in load(LoadResult) under TYPE_SUBMIT.
        HttpManager.request(TYPE_SUBMIT, "https://api.example/api/complaint/submit", AddComplaintModel.class).putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {

        // The key is the request type given to HttpManager.request, one of TYPE_PROJECT,
        // TYPE_ATTACH or TYPE_SUBMIT.
        int type = (int) result.key;

        // Results that are not from cache only close the loading view. The switch below handles
        // only results where success is true.
        if (!result.success) {

            // A failed upload shows a toast, and no further image is submitted, so the chain stops
            // there.
            if (type == TYPE_ATTACH) {
                dismissLoading();
                ToastUtils.showToast("图片上传失败");
            }

            dismissLoading();

            return;
        }

        switch (type) {
            case TYPE_PROJECT:
                dismissLoading();
                WorkProjectModel model = ((WorkProjectModel) result.data);
                if (!ObjectUtils.isEmpty(model)) {
                    List<WorkProjectModel.DataBean> dataBeans = model.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        // Contents are replaced rather than appended so picker indexes keep
                        // matching the list.
                        projects.clear();
                        projects.addAll(dataBeans);
                    } else {
                        // An empty project list clears any type shown earlier.
                        tvCertificateType.setText("");
                    }
                }
                break;

            case TYPE_ATTACH:
                AddComplaintModel dada = ((AddComplaintModel) result.data);
                if (!ObjectUtils.isEmpty(dada)) {
                    List<AddComplaintModel.DataBean> dataBeans = dada.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        // Only the first returned item's id is taken for this image.
                        String attachId = dataBeans.get(0).getId();
                        // Duplicate ids are not added twice, so uploadedIds counts distinct ids.
                        if (!uploadedIds.contains(attachId)) {
                            uploadedIds.add(attachId);
                        }
                        // onStart calls addImagePath(""), which puts the placeholder back if the
                        // screen was restarted during uploading; the size is then reduced by one
                        // so the placeholder is not counted as an image.
                        if (imagePaths.contains(addPlaceholder)) {
                            if (imagePaths.size() - 1 == uploadedIds.size()) {
                                dismissLoading();
                                submitComplaint();
                            }
                            break;
                        }

                        // Every image has an id, so the ids are submitted. With two images, the
                        // first reply gives 1 of 2 and continues, and the second gives 2 of 2 and
                        // submits.
                        if (imagePaths.size() == uploadedIds.size()) {
                            dismissLoading();
                            submitComplaint();
                            break;
                        }

                        // Removing from pendingPaths while iterating it is followed at once by
                        // return, so the iterator is never advanced again and no
                        // ConcurrentModificationException is raised.
                        for (String path : pendingPaths) {
                            if (!addPlaceholder.equals(path)) {
                                pendingPaths.remove(path);
                                Runnable threadRun = new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadAttachment(path);
                                    }
                                };
                                uploadExecutor.execute(threadRun);
                                return;
                            }
                        }
                    }
                }
                break;

            case TYPE_SUBMIT:
                AddComplaintModel dada1 = ((AddComplaintModel) result.data);
                if (!ObjectUtils.isEmpty(dada1)) {
                    // Success shows the tip dialog, whose button closes the activity.
                    dismissLoading();
                    showTipDialog("上传成功！请耐心等待审核…");
                    // The activity finishes once the tip dialog is confirmed.
                }
                break;
        }

    }

    private Dialog pickerDialog;

    private void showProjectPicker(List<WorkProjectModel.DataBean> dataBeans, TextView textView, String title, int tag) {
        // Names are added in the order of dataBeans, so a selected index points at the matching
        // project.
        List<String> strings = new ArrayList<>();

        for (WorkProjectModel.DataBean dataBean : dataBeans) {
            strings.add(dataBean.getName());
        }

        pickerDialog = new OptionPickerBuilder(this)
                .setItems(strings)
                .setSelectedIndex(0)
                .setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String text, int index) {
                        // Only TYPE_PROJECT writes the selection into the given TextView.
                        if (tag == TYPE_PROJECT) {
                            textView.setText(text);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .setTitle(title)
                .build();
        // Kept in a field so onDestroy can dismiss it.
        pickerDialog.show();
    }


    /**
     * 设置图片选择器的点击监听器
     */
    private void setAdapterListeners() {

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<String> urls = imageAdapter.getData();

                // The placeholder tile opens the chooser, and any other tile opens the viewer at
                // that position.
                if (imageAdapter.getData().get(position).equals(addPlaceholder)) {
                    showPhotoChooser();
                } else {
                    // The placeholder is only ever appended at the end, so removing it leaves the
                    // real positions unchanged: in [a, b, ADD], tapping b sends position 1 with
                    // [a, b].
                    if (urls.contains(addPlaceholder)) {
                        urls.remove(addPlaceholder);
                    }

                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) urls);
                    intent.putExtra("position", position);
                    intent.putExtra("isDelete", 1);
                    // The viewer's answer arrives in onActivityResult and rebuilds imagePaths from
                    // its list.
                    startActivityForResult(intent, REQUEST_CODE_IMAGES);
                }
            }
        });


        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.img_delete) {
                    // The position indexes imagePaths directly, because it is the list shown by
                    // the adapter.
                    imagePaths.remove(position);

                    int count = imagePaths.size();
                    // Computed before the placeholder is re-added: deleting b from [a, b, c] gives
                    // [a, c], remainingSlots 1, then [a, c, ADD].
                    remainingSlots = maxImages - count;

                    if (!imagePaths.contains(addPlaceholder)) {
                        imagePaths.add(addPlaceholder);
                    }

                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void showPhotoChooser() {
        // A dialog still showing is closed before a new one replaces the field.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }

        photoDialog = new SelectPicturesDialog(this, "拍照", "从手机相册选择");
        photoDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        photoDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }

                // The placeholder is removed so the count covers real images only; [a, ADD] gives
                // a selection limit of 2.
                imagePaths.remove(addPlaceholder);
                int count = imagePaths.size();
                remainingSlots = maxImages - count;

                imagePicker.startPreview(null).setShowCamera(false).setCropEnabled(true)
                        .setSelectLimit(remainingSlots).setMultiSelect(true);
            }
        });


        photoDialog.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                }

                // 拍照
                imagePicker.setMultiSelect(false).setShowCamera(false).setCropEnabled(true).startCamera();
            }
        });

        photoDialog.show();
    }


    /**
     * Removes the placeholder, appends a non-empty path, then re-appends the placeholder while
     * below maxImages. Adding b to [a, ADD] gives [a, b, ADD]; adding c then gives [a, b, c] with
     * no placeholder.
     */
    private void addImagePath(String path) {
        if (imagePaths.contains(addPlaceholder)) {
            imagePaths.remove(addPlaceholder);
        }

        if (!ObjectUtils.isEmpty(path)) {
            imagePaths.add(path);
        }

        if (imagePaths.size() < maxImages) {
            imagePaths.add(addPlaceholder);
        }

        int count = imagePaths.size();
        // The count includes the placeholder when present, so [a, ADD] gives 1; the photo-library
        // path recomputes it after removing the placeholder.
        remainingSlots = maxImages - count;
        imageAdapter.setNewData(imagePaths);

    }

    private Dialog datePickerDialog;


    /**
     * Opened once for the start date and, from its own callback, once more for the end date.
     */
    private void showDatePicker(final List<Integer> dateList) {

        String title = (this.dateTarget == 0) ? "有效开始时间" : "有效结束时间";

        DatePickerBuilder datePicker = new DatePickerBuilder(this);

        //设置日期
        datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] nums) {

                // Today's date, with month and day below 10 padded with a leading zero, so 7
                // becomes "07" and 12 stays "12".
                String past = TimeUtils.currentDate().get(0) + "-"
                        + (TimeUtils.currentDate().get(1) > 9 ? TimeUtils.currentDate().get(1) : ("0" + TimeUtils.currentDate().get(1))) + "-"
                        + (TimeUtils.currentDate().get(2) > 9 ? TimeUtils.currentDate().get(2) : ("0" + TimeUtils.currentDate().get(2)));

                // The picked date in the same padded year-month-day form.
                String current = nums[0] + "-" + (nums[1] > 9 ? nums[1] : ("0" + nums[1])) + "-"
                        + (nums[2] > 9 ? nums[2] : ("0" + nums[2]));

                // The first pass stores the start date, switches to the end date and reopens the
                // picker.
                if (dateTarget == 0) {
                    DateUtils.parseDate(past);
                    DateUtils.parseDate(current);
                    validStartDate = current;
                    dateTarget = 1;
                    showDatePicker(TimeUtils.currentDate());
                } else {
                    // The second pass stores the end date and shows both dates joined in the
                    // validity field.
                    validEndDate = current;

                    tvValidTime.setText(validStartDate + "至" + validEndDate);
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setTitle(title)
                .setSelectYear(dateList.get(0) - 1) //设置选中的年份
                .setSelectMonth(dateList.get(1) - 1) //设置选中的月份
                .setSelectDay(dateList.get(2) - 1); //设置选中的日期

        // Kept in a field; a new dialog is created on every call.
        datePickerDialog = datePicker.create();
        datePickerDialog.show();
    }

    /**
     * 显示提示对话框
     */
    private void showTipDialog(String content) {

        if (tipDialog == null) {
            tipDialog = new MakeSureDialog(activity);
        }

        tipDialog.setTitleText("提示")
                .setMessage("" + content)
                .setRightText("好的")
                .setLeftVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button honours the same click gate as the screen's views.
                        if (!isClickAllowed()) {
                            return;
                        }
                        tipDialog.dismiss();
                        // Closing the activity ends the flow after a successful submission.
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择器的返回结果
        if (resultCode == 1004 && data != null) {
            ArrayList<ImageItem> images = null;

            switch (requestCode) {
                // Both request codes are handled in the same way.
                case 900:
                case 901:

                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                    // An empty or missing result leaves the grid unchanged.
                    if (ObjectUtils.isEmpty(images) || images.size() < 1) {
                        return;
                    }

                    for (ImageItem item : images) {
                        // An item already present is not added to selectedImages twice.
                        if (!selectedImages.contains(item)) {
                            selectedImages.add(item);
                        }

                        // An item whose text form is empty aborts the whole result with an
                        // exception.
                        if (TextUtils.isEmpty(item.toString())) {
                            throw new RuntimeException("upload parameter is null!");
                        }

                        // Each path goes through addImagePath, so the placeholder drops out once
                        // the third image is added.
                        addImagePath(item.path.toString());
                    }

                    break;
            }
        } else if (resultCode == REQUEST_CODE_IMAGES && data != null) {
            // The viewer answers with REQUEST_CODE_IMAGES as both its result code and request
            // code.
            if (requestCode == REQUEST_CODE_IMAGES) {
                // JSON array of the paths left after viewing, which replaces the current images.
                String list = data.getStringExtra("imageList");

                if (!ObjectUtils.isEmpty(list)) {
                    List<String> paths3 = gson.fromJson(list, new TypeToken<List<String>>() {
                    }.getType());

                    // The lists are cleared first, so the grid ends up holding exactly the
                    // returned paths plus the placeholder.
                    imagePaths.clear();
                    selectedImages.clear();

                    for (String path : paths3) {
                        addImagePath(path);
                        ImageItem item = new ImageItem();
                        item.path = path;
                        selectedImages.add(item);
                    }
                } else {
                    // No paths came back, so only the placeholder remains.
                    imagePaths.clear();
                    selectedImages.clear();
                    imageAdapter.setNewData(imagePaths);

                    addImagePath("");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The option picker is dismissed so it is not left showing on a destroyed activity.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }

        // shutdown stops new uploads from being accepted, while tasks already queued still run.
        uploadExecutor.shutdown();
    }
}
