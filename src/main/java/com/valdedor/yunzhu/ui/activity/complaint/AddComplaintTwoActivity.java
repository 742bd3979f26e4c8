/*
 * Runs the second step of a complaint form for a labour worker. It takes the worker details passed
 * from the first step and lets the user pick a project, then one of that project's subcontracting
 * companies. The user also enters the manager, head count, arrears and text, and attaches up to
 * eight images. Every reply arrives in load(LoadResult) and is routed by its integer key: 1 is the
 * submit, 2 an attachment, 3 the projects and 4 the subcontractors. On submit, images upload one
 * at a time on a thread pool, each success starting the next, and once all have server ids the
 * form is posted with them. imagePaths is also the grid's data and keeps an "ADD" placeholder at
 * its end while fewer than eight entries exist.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.GridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.AddComplaintModel;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.views.SelectPicturesDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

//添加投诉 劳务人
public class AddComplaintTwoActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    /**
     * Project, company, manager and contact are filled by picker choices and code rather than
     * typed, so they are bound as TextViews.
     */
    @BindView(R.id.et_project_name)
    TextView etProjectName;
    @BindView(R.id.et_company_name)
    TextView etCompanyName;
    @BindView(R.id.et_manager_name)
    TextView etManagerName;
    @BindView(R.id.et_contact_way)
    TextView etContactWay;
    @BindView(R.id.et_complaint_num)
    EditText etComplaintNum;
    @BindView(R.id.et_wage_num)
    EditText etWageNum;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;

    private Dialog selectDialog;
    private TitleBarHelper titleBar;
    /**
     * Recomputed as maxCount minus the current number of imagePaths entries, and used as the
     * selection limit when the gallery is opened.
     */
    private int remainCount = 8;   //还可以选择多少张图片
    private int maxCount = 8;  //可以选择多少张图片
    private GridPickerAdapter imageAdapter;
    /**
     * Placeholder entry in imagePaths that draws the add tile; it is never uploaded and is skipped
     * or removed wherever real images are counted.
     */
    private String addTag = "ADD";  //添加标记
    /**
     * Passed to showSelectDialog as its type, which decides which fields a choice fills and which
     * request follows.
     */
    private final int requestProject = 0x1; //项目名称Tag
    private final int requestCompany = 0x2; //公司名称Tag
    private final int requestManager = 0x3;
    private final int requestContact = 0x4;
    private String cardNum, name, contactWay, site, craft, enterTime, quitTime;
    private String userId, companyName, projectName, managerName;
    private String managerContact, complaintNum, wageArrears, complaintContent;
    private int companyId, projectId;
    /**
     * Reset to zero on each submit and incremented for each entry the submit loop walks before
     * queuing its upload; a failed attachment copies it into failedIndex.
     */
    private int uploadIndex = 0x0;
    /**
     * Stays -1 until an attachment upload fails.
     */
    private int failedIndex = -0x1;
    private List<String> imagePaths;   //图片集合
    private SelectPicturesDialog imageSourceDialog;   //选择图片源呼出Dialog
    private PickerBuilder imagePicker;
    /**
     * Handed with decimalDigits to ObjectUtils.limitDecimalInput on every change of the arrears
     * field.
     */
    private int minValue = -1;   //输入金额最小值
    private int decimalDigits = 2; //输入金额精度
    private final int requestImages = 8888;  //展示图片页面(修改)
    private ArrayList<ImageItem> selectedImages;    //当前选择的所有图片
    private List<WorkProjectModel.DataBean> projectList = new ArrayList<>();  //合作项目集合
    private List<WorkProjectModel.DataBean> companyList = new ArrayList<>(); //建筑公司集合
    /**
     * 8 core and 10 maximum threads, idle ones kept for 1 second, with a 100-slot queue; uploads
     * are chained, so each step queues a single task.
     */
    final ThreadPoolExecutor uploadExecutor = new ThreadPoolExecutor(8,
            10, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));
    /**
     * Copy of the image paths still waiting to upload; each path is removed as its task is queued.
     */
    private List<String> pendingPaths;
    /**
     * Server ids of uploaded attachments, without duplicates; comparing its size with imagePaths
     * decides when the form is sent.
     */
    private List<String> uploadedIds;
    private int userType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_complaint_two;
    }

    @Override
    public void load() {
        // The back arrow in the title bar just finishes this screen, returning to the first step.
        titleBar = new TitleBarHelper(AddComplaintTwoActivity.this)
                .setTitleText("添加投诉举报（2/2）")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }
                );


        //上个页面传递过来的参数
        cardNum = getIntent().getStringExtra("cardNum");
        // These extras are read once here and later sent unchanged by submitComplaint; an extra
        // that was not passed stays null.
        name = getIntent().getStringExtra("name");
        contactWay = getIntent().getStringExtra("contactWay");
        site = getIntent().getStringExtra("site");
        craft = getIntent().getStringExtra("craft");
        enterTime = getIntent().getStringExtra("enterTime");
        quitTime = getIntent().getStringExtra("quitTime");

        //用户Id
        userId = PrefsHelper.getString(activity, "USER_ID");

        etWageNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the amount is trimmed in place by limitDecimalInput
                // using minValue and decimalDigits.
                ObjectUtils.limitDecimalInput(s, minValue, decimalDigits);
            }
        });

        // The lists must exist before the adapter below is built on imagePaths and before any
        // callback touches them.
        imagePaths = new ArrayList<>();
        pendingPaths = new ArrayList<>();
        selectedImages = new ArrayList<>();
        uploadedIds = new ArrayList<>();

        imagePicker = new PickerBuilder(this);

        userType = SystemUtils.getScreenWidth(activity);

        // The grid shows four image tiles per row.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the imagePaths list itself, so changes to imagePaths followed by a
        // notify or setNewData show in the grid.
        imageAdapter = new GridPickerAdapter(imagePaths);
        recyclerView.setAdapter(imageAdapter);
        setupAdapterListeners();

        // Projects are fetched at once so the project picker has items; the reply fills
        // projectList under key 3.
        loadProjects();
    }

    @Override
    protected void onStart() {
        // Runs on each start, also after returning from the picker or image viewer; the empty path
        // adds no image and only puts the ADD tile back at the end when there is room.
        super.onStart();
        //最后添加+
        addImagePath("");
    }

    //获取项目
    private void loadProjects() {
        // The reply comes back to load(LoadResult) under key 3; group_id is always sent as 1.
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", "" + userId);
        paramsMap.put("group_id", "" + 1);
        RequestBuilder builder = HttpManager.request(3, "https://service.example/api/worker/project", WorkProjectModel.class).isBindToLifecycle(false).putParams(paramsMap);
        builder.execute(this);
    }

    //获取分包单位
    private void loadSubcontractors(String id) {
        // The reply comes back under key 4 and replaces companyList with the chosen project's
        // subcontractors.
        showLoading();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("xiangmu_id", "" + id);
        RequestBuilder builder = HttpManager.request(4, "https://service.example/api/project/subcontractors", WorkProjectModel.class).isBindToLifecycle(false).putParams(paramsMap);
        builder.execute(this);
    }

    @OnClick({R.id.ll_project_name, R.id.ll_company_name, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_project_name:  //点击选择项目
                // Each branch returns at once when isClickAllowed refuses the click.
                if (!isClickAllowed()) {
                    return;
                }
                // projectList stays empty until the key 3 reply arrives, so an early tap shows a
                // toast instead of a dialog.
                if (projectList.size() > 0) {
                    showSelectDialog(projectList, etProjectName, "选择项目", requestProject);
                } else {
                    ToastUtils.showToast("身份下暂无项目");
                }

                break;
            case R.id.ll_company_name:  //点击选择公司
                if (!isClickAllowed()) {
                    return;
                }
                if (companyList.size() > 0) {
                    showSelectDialog(companyList, etCompanyName, "选择公司", requestCompany);
                } else {
                    ToastUtils.showToast("暂无公司");
                }

                break;
            case R.id.btn_submit: //提交
                if (!isClickAllowed()) {
                    return;
                }

                // The values are stored in fields because submitComplaint, which may run later
                // from the upload callback, reads them from there.
                companyName = etCompanyName.getText().toString();
                projectName = etProjectName.getText().toString();
                managerName = etManagerName.getText().toString();
                managerContact = etContactWay.getText().toString();
                complaintNum = etComplaintNum.getText().toString();
                wageArrears = etWageNum.getText().toString();
                complaintContent = etComplaintContent.getText().toString();

                // Checks run in screen order and stop at the first empty field, so only one toast
                // is shown per tap.
                if (ObjectUtils.isEmpty(companyName)) {
                    ToastUtils.showToast("请选择公司名");
                    return;
                }

                if (ObjectUtils.isEmpty(projectName)) {
                    ToastUtils.showToast("请选择项目名");
                    return;
                }

                if (ObjectUtils.isEmpty(managerName)) {
                    ToastUtils.showToast("请添加项目经理名");
                    return;
                }

                if (ObjectUtils.isEmpty(managerContact)) {
                    ToastUtils.showToast("请添加项目经理联系方式");
                    return;
                }

                if (ObjectUtils.isEmpty(complaintNum)) {
                    ToastUtils.showToast("请输入投诉人数");
                    return;
                }

                if (ObjectUtils.isEmpty(wageArrears)) {
                    ToastUtils.showToast("请输入拖欠金额");
                    return;
                }

                if (ObjectUtils.isEmpty(complaintContent)) {
                    ToastUtils.showToast("请输入投诉内容");
                    return;
                }

                //组合新数组在上传
                pendingPaths.clear();
                // Removing ADD leaves only real images, so the size is the number to upload; a
                // failed submit puts the tile back in the key 1 failure branch.
                imagePaths.remove(addTag);  //移除
                //是否有附件  如果有先上传附件  成功在上传表单
                if (imagePaths.size() > 0) {
                    // Ids and the counter are reset so a second submit does not count ids from an
                    // earlier attempt.
                    uploadedIds.clear();
                    uploadIndex = 0x0;
                    pendingPaths.addAll(imagePaths);
                    showTip("上传中", titlebarTv);
                    // Only the first real path is started here: it is removed from pendingPaths,
                    // queued, and the method returns, and each later image is started by the key 2
                    // success handler. Example: paths a, b, c give uploadIndex 1 and leave b, c
                    // pending.
                    for (final String imagePath : imagePaths) {
                        uploadIndex++;
                        if (addTag.equals(imagePath)) {
                            continue;
                        }
                        pendingPaths.remove(imagePath);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                uploadAttachment(imagePath);
                            }
                        };
                        uploadExecutor.execute(runnable);
                        return;
                    }
                } else {
                    // With no images the form is sent straight away, without an attachments
                    // parameter.
                    submitComplaint();
                }

                break;
        }
    }

    //提交表单
    private void submitComplaint() {
        // Worker fields come from the first step's extras, form fields from the values stored at
        // submit, and companyId and projectId from the picker choices.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cjr", "" + name);
        paramsMap.put("card_id", cardNum);
        paramsMap.put("lxfs", contactWay);
        paramsMap.put("lxdz", site);
        paramsMap.put("ssgz", craft);
        paramsMap.put("jcsj", enterTime);
        paramsMap.put("tcsj", quitTime);

        paramsMap.put("gsmc", companyName);
        paramsMap.put("gs_id", "" + companyId);
        paramsMap.put("xmmc", projectName);
        paramsMap.put("xiangmu_id", "" + projectId);
        paramsMap.put("xmjl", managerName);
        paramsMap.put("jldh", managerContact);
        paramsMap.put("tsrs", complaintNum);
        paramsMap.put("tqgz", wageArrears);
        paramsMap.put("tsnr", complaintContent);

        // attachments is a JSON array of the server ids gathered from key 2 replies, for example
        // ["11","12"], sent only when images were chosen.
        if (imagePaths.size() > 0) {
            paramsMap.put("attachments", gson.toJson(uploadedIds));
        }

        showTip("提交中", titlebarTv);
        // The reply comes back to load(LoadResult) under key 1.
        HttpManager.request(1,
                "https://service.example/api/complaint/submit", AddComplaintModel.class).putParams(paramsMap)
                .execute(this);
    }

    //上传附件
    private void uploadAttachment(String imagePath) {

        // Runs on an executor thread; the whole file is encoded to Base64 and sent as one field
        // with the type fixed to image/png.
        String base64 = Base64Utils.fileToBase64(imagePath);
        RequestBuilder builder = HttpManager.request(2, "https://service.example/api/complaint/attach", AddComplaintModel.class)
                .putParams("mimetype", "image/png")
                .putParams("file_b64", base64).isAutoToastInfo(false);
        builder.execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // The key is the first argument given to HttpManager.request, which tells the four
        // requests apart.
        int tag = (int) loadResult.key;
        // Results without success set are handled as failures here and return early; response
        // data is only read in the switch below.
        if (!loadResult.success) {
            // On failure no response data is read; only the loading indicator and upload state are
            // adjusted.
            switch (tag) {
                //投诉提交失败
                case 1:
                    dismissLoading();
                    // Puts back the ADD tile that the submit tap removed, so the user can keep
                    // editing images.
                    addImagePath("");
                    break;
                //附件上传失败
                case 2:
                    dismissLoading();
                    // Records how far the upload loop had got; no further upload is queued after a
                    // failure, so the chain ends here.
                    failedIndex = uploadIndex;
                    break;
            }
            // Runs for every failed key, including 3 and 4, so the loading indicator never stays
            // up after an error.
            dismissLoading();
            return;
        }
        switch (tag) {
            //投诉提交
            case 1:
                AddComplaintModel addComplaintModel = (AddComplaintModel) loadResult.data;
                if (ObjectUtils.isEmpty(addComplaintModel)) {
                    return;
                }
                dismissLoading();
                ToastUtils.showToast("提交成功");
                // On success the first step, reachable through its static instance, is closed too,
                // and the reference is cleared so it is not finished twice.
                if (AddComplaintOneActivity.instance != null) {
                    AddComplaintOneActivity.instance.finish();
                }
                AddComplaintOneActivity.instance = null;
                MessageModel messageModel = new MessageModel();
                messageModel.setState(1);
                // A MessageModel with state 1 is posted on the default EventBus before this screen
                // closes.
                EventBus.getDefault().post(messageModel);
                finish();
                break;
            //附件上传
            case 2:
                AddComplaintModel addAttachModel = (AddComplaintModel) loadResult.data;
                if (ObjectUtils.isEmpty(addAttachModel)) {
                    return;
                }

                List<AddComplaintModel.DataBean> dataList = addAttachModel.getData();
                if (ObjectUtils.isEmpty(dataList)) {
                    return;
                }

                // Only the first returned item's id is used; the contains check means an id
                // returned twice is counted once.
                String id = dataList.get(0).getId();

                if (!uploadedIds.contains(id)) {
                    uploadedIds.add(id);
                }

                // Both tests mean every real image has an id. The first covers imagePaths holding
                // ADD again, which onStart can add while uploads run, so ADD is left out: 3 images
                // plus ADD is size 4 and needs 3 ids.
                if (imagePaths.contains(addTag) && imagePaths.size() - 1 == uploadedIds.size()) {
                    dismissLoading();
                    submitComplaint();
                } else {
                    if (!imagePaths.contains(addTag) && imagePaths.size() == uploadedIds.size()) {
                        dismissLoading();
                        submitComplaint();
                        return;
                    }

                    //继续上传下一张
                    for (final String imagePath : pendingPaths) {
                        if (addTag.equals(imagePath)) {
                            continue;
                        }
                        pendingPaths.remove(imagePath);
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                uploadAttachment(imagePath);
                            }
                        };
                        uploadExecutor.execute(runnable);
                        return;
                    }
                }
                break;

            case 3:    //获取项目
                // The indicator is dismissed before the checks so a null or empty reply still
                // clears it; an empty list blanks the project text but leaves projectList as it
                // was.
                dismissLoading();
                WorkProjectModel workProjectModel = (WorkProjectModel) loadResult.data;
                if (ObjectUtils.isEmpty(workProjectModel)) {
                    return;
                }

                List<WorkProjectModel.DataBean> projectModelList = workProjectModel.getData();

                if (ObjectUtils.isEmpty(projectModelList)) {
                    etProjectName.setText("");
                    return;
                }

                projectList.clear();
                projectList.addAll(projectModelList);
                break;

            case 4: //获取分包
                dismissLoading();
                WorkProjectModel subModel = (WorkProjectModel) loadResult.data;
                if (ObjectUtils.isEmpty(subModel)) {
                    return;
                }

                List<WorkProjectModel.DataBean> subModelList = subModel.getData();

                // An empty subcontractor list clears the company and the fields that depend on it.
                // companyList is emptied as well.
                if (ObjectUtils.isEmpty(subModelList)) {
                    // An empty reply means the chosen project has no companies, so the old
                    // project's companies must not stay selectable.
                    companyList.clear();
                    etCompanyName.setText("");
                    etManagerName.setText("");
                    etContactWay.setText("");
                    return;
                }

                companyList.clear();
                companyList.addAll(subModelList);
                break;

        }
    }

    /**
     * 选择项目或公司
     */
    private void showSelectDialog(final List<WorkProjectModel.DataBean> items, final TextView textView, String title, final int type) {
        // Names are added in the same order as items, so the position the picker reports indexes
        // straight back into items.
        List<String> item = new ArrayList<>();
        for (WorkProjectModel.DataBean gradeModel : items) {
            item.add(gradeModel.getName());
        }
        selectDialog = new OptionPickerBuilder(this)
                .setItems(item)
                .setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        switch (type) {
                            case requestProject:
                                textView.setText(content);
                                // A new project invalidates the company and its manager, so those
                                // fields are cleared and companyList is refetched for this project
                                // via key 4.
                                projectId = items.get(position).getId(); //项目Id
                                etCompanyName.setText("");  //清空公司以下信息
                                etManagerName.setText("");
                                etContactWay.setText("");
                                //请求分包信息
                                loadSubcontractors(projectId + "");
                                break;
                            case requestCompany:
                                textView.setText(content);
                                companyId = items.get(position).getId(); //公司Id
                                // Manager and contact are filled only when the company carries
                                // them; otherwise the fields keep their text, which is empty after
                                // a project choice.
                                String inManager = items.get(position).getXmjl_name();
                                if (!ObjectUtils.isEmpty(inManager)) {
                                    etManagerName.setText("" + inManager);
                                }
                                String inContact = items.get(position).getXmjldh();
                                if (!ObjectUtils.isEmpty(inContact)) {
                                    etContactWay.setText("" + inContact);
                                }
                                break;
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .setTitle(title)
                .build();
        // A new dialog is built on every tap; the latest one is kept in selectDialog so onDestroy
        // can dismiss it.
        selectDialog.show();
    }

    /**
     * Wires the image grid: tapping the ADD tile opens the source dialog, tapping an image opens
     * the viewer, and the delete icon removes one entry.
     */
    private void setupAdapterListeners() {
        //Item点击
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // urlList is the adapter's data list, the same one reused for the viewer below.
                List<String> urlList = imageAdapter.getData();
                String imagePath = imageAdapter.getData().get(position);
                if (imagePath.equals(addTag)) {
                    showImageSourceDialog();
                } else {
                    // ADD is always kept last, so removing it does not shift the tapped image's
                    // position: with a, b, ADD, tapping b still sends position 1.
                    if (urlList.contains(addTag)) {
                        urlList.remove(addTag);
                    }

                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    intent.putExtra("urls", (Serializable) urlList);
                    intent.putExtra("position", position);
                    // The viewer may delete images; it answers with result code 8888 and an
                    // imageList extra, handled in onActivityResult.
                    intent.putExtra("isDelete", 1);
                    startActivityForResult(intent, requestImages);
                }
            }
        });

        //Item子view点击
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        // Example: eight images with no ADD; deleting one leaves 7, remainCount
                        // becomes 1, and ADD is appended again as the eighth entry.
                        imagePaths.remove(position);
                        int length = imagePaths.size();

                        remainCount = maxCount - length;

                        if (!imagePaths.contains(addTag)) {
                            imagePaths.add(addTag);
                        }

                        imageAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    /**
     * 选择图片源
     */
    private void showImageSourceDialog() {
        // Any dialog still showing is dismissed before a fresh one replaces it in the field.
        if (imageSourceDialog != null && imageSourceDialog.isShowing()) {
            imageSourceDialog.dismiss();
        }

        imageSourceDialog = new SelectPicturesDialog(this, "拍照", "从手机相册选择");
        imageSourceDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imageSourceDialog.setLocalListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSourceDialog != null && imageSourceDialog.isShowing()) {
                    imageSourceDialog.dismiss();
                }

                //移除
                imagePaths.remove(addTag);
                // The limit counts real images only: with 3 images the gallery may pick 5 more.
                int length = imagePaths.size();
                remainCount = maxCount - length;

                // Gallery picks allow several images with cropping and no camera tile; results
                // return through onActivityResult.
                imagePicker.startPreview(null)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .setSelectLimit(remainCount)
                        .setMultiSelect(true);
            }
        });
        imageSourceDialog.setPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSourceDialog != null && imageSourceDialog.isShowing()) {
                    imageSourceDialog.dismiss();
                }
                // The camera path takes a single photo with cropping enabled.
                imagePicker.setMultiSelect(false)
                        .setShowCamera(false)
                        .setCropEnabled(true)
                        .startCamera();
            }
        });
        imageSourceDialog.show();
    }

    /**
     * Appends one path and keeps ADD as the last entry only while fewer than maxCount entries
     * exist. Example: 6 images plus a new path gives 7 and ADD, remainCount 0; 7 images plus one
     * gives 8 with no ADD. An empty path only re-places ADD.
     */
    private void addImagePath(String path) {
        if (imagePaths.contains(addTag)) {
            imagePaths.remove(addTag);
        }

        if (!ObjectUtils.isEmpty(path)) {
            imagePaths.add(path);
        }

        if (imagePaths.size() < maxCount) {
            imagePaths.add(addTag);
        }

        int length = imagePaths.size();
        remainCount = maxCount - length;

        imageAdapter.setNewData(imagePaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results come with result code 1004; request codes 900 and 901 are handled the
        // same way.
        if (resultCode == 1004 && data != null) {
            switch (requestCode) {
                case 900:
                case 901:
                    ArrayList<ImageItem> resultImages = (ArrayList<ImageItem>) data.
                            getSerializableExtra("extra_result_items");
                    if (ObjectUtils.isEmpty(resultImages) || resultImages.size() < 1) {
                        //没有选择图片
                    } else {
                        for (ImageItem imageItem : resultImages) {
                            // selectedImages skips items it already holds, while each item's path
                            // is still passed to addImagePath.
                            if (!selectedImages.contains(imageItem)) {
                                selectedImages.add(imageItem);
                            }
                            // An item whose toString is empty stops processing with a
                            // RuntimeException.
                            if (!TextUtils.isEmpty(imageItem.toString())) {
                                addImagePath(imageItem.path.toString());
                            } else {
                                throw new RuntimeException("upload parameter is null!");
                            }
                        }

                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 8888 && data != null) {
            // The viewer returns the surviving paths as a JSON string list, which replaces both
            // imagePaths and selectedImages.
            if (requestCode == requestImages) {  //展示照片更改
                String urlStr = data.getStringExtra("imageList");
                if (!ObjectUtils.isEmpty(urlStr)) {
                    List<String> urls = gson.fromJson(urlStr, new TypeToken<List<String>>() {
                    }.getType());
                    // The grid is rebuilt path by path through addImagePath so ADD ends up last
                    // again.
                    imagePaths.clear();
                    selectedImages.clear();
                    for (String path : urls) {
                        addImagePath(path);
                        ImageItem item = new ImageItem();
                        item.path = path;
                        selectedImages.add(item);
                    }
                } else {
                    // An empty result means every image was deleted, leaving only the ADD tile.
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
        // Dismissing the picker dialog here keeps it from outliving the activity.
        if (selectDialog != null) {
            selectDialog.dismiss();
        }
        // shutdown stops new uploads from being accepted, while tasks already queued still run.
        uploadExecutor.shutdown();
    }
}
