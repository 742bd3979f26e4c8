/*
 * Lets the user enter devices, pick the project they belong to and submit them. load() sets up the
 * form with one blank row and requests the project list. A single project is picked automatically
 * when none was passed in; otherwise SelectProjectActivity returns one through onActivityResult,
 * and ScanActivity fills a row's serial number the same way. Submission either posts a one-key KS
 * binding or posts the device list as JSON, chosen by the first row's serial prefix. Every
 * response lands in load(LoadResult), which routes by request key and resets the form to one blank
 * row after a successful save.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EquipmentAddAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.equipment.EquipmentDetailsModel;
import com.valdedor.yunzhu.model.equipment.EquipmentDeviceKSModel;
import com.valdedor.yunzhu.model.equipment.EquipmentModel;
import com.valdedor.yunzhu.model.project.ProjectModel;
import com.valdedor.yunzhu.ui.activity.ScanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentAddActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_select_project)
    TextView tvSelectProject;
    @BindView(R.id.ll_add_equipment)
    LinearLayout llAddEquipment;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    /**
     * Request keys passed to HttpManager.request and read back from result.key to route responses
     * in load(LoadResult).
     */
    private final int KEY_ADD_EQUIPMENT = 1; //保存设备
    private final int KEY_PROJECT_LIST = 2; //项目列表
    private final int KEY_BIND_KS = 3; //绑定KS设备

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private final int REQUEST_SELECT_PROJECT = 102; //项目选择
    private final int REQUEST_SCAN_SERIAL = 1033; //扫码

    /**
     * The rows of the form. addEmptyEquipment and the save responses rebuild this list and hand it
     * to the adapter with setNewData.
     */
    private List<EquipmentModel> equipmentList; //要提交的设备
    private EquipmentAddAdapter equipmentAdapter;

    private String projectId;
    private String projectName;
    private ProjectModel projectModel;
    private List<ProjectModel.DataBean> projectDataList = new ArrayList<>();
    /**
     * Set by each row child click, and -1 before any click; onActivityResult uses it to find the
     * row a scan result belongs to.
     */
    private int clickedPosition = -1; //记录点击的位置，用于回调的时候用

    @Override
    public void load() {
        baseTitleTv.setText("添加设备");

        // A project name passed in the intent is shown at once, and it also stops the project-list
        // response from auto-selecting a project.
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        if (!ObjectUtils.isEmpty(projectName)) {
            tvSelectProject.setText(projectName);
        }

        equipmentList = new ArrayList<>();
        //列表数据展示
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        equipmentAdapter = new EquipmentAddAdapter(null);
        mRecyclerView.setAdapter(equipmentAdapter);
        addEmptyEquipment();

        setOnItemChildClickListener();

        //隐藏添加设备
        llAddEquipment.setVisibility(View.GONE);

        requestProjectList();//获取项目列表
    }

    @OnClick({R.id.base_back_img, R.id.tv_select_project, R.id.ll_add_equipment, R.id.tv_submit})
    public void onViewClicked(View view) {
        //防止连续点击
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_select_project:
                // Opening the picker needs a loaded project list that has data. Before any
                // successful response projectModel is still null, so only a toast is shown.
                if (ObjectUtils.isEmpty(projectModel)) {
                    ToastUtils.showToast("身份下暂无项目");
                    return;
                }
                if (ObjectUtils.isEmpty(projectModel.getData())) {
                    ToastUtils.showToast("身份下暂无项目");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(activity, SelectProjectActivity.class);
                // selectType 1 is sent to SelectProjectActivity; the chosen id and name come back
                // under "projectId" and "projectName".
                intent.putExtra("selectType", 1);
                startActivityForResult(intent, REQUEST_SELECT_PROJECT);
                break;
            case R.id.ll_add_equipment:
                addEmptyEquipment();
                break;
            case R.id.tv_submit:
                // Connectivity is checked before any of the validation in submitEquipment.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("当前网络不可用，请检查网络！");
                    return;
                }
                submitEquipment();
                break;
        }
    }

    private void setOnItemChildClickListener() {
        equipmentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Remembered before the switch, so a later scan result can be written to this row.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.ll_delete:
                        // Deleting removes the row from the adapter's data and redraws the whole
                        // list.
                        equipmentAdapter.getData().remove(position);
                        equipmentAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_scan:
                        Intent intent = new Intent();
                        intent.setClass(activity, ScanActivity.class);
                        intent.putExtra("scanType", 1);
                        startActivityForResult(intent, REQUEST_SCAN_SERIAL);
                        break;
                }
            }
        });
    }

    private void addEmptyEquipment() {
        // New rows start with state "r" and is_temperature_equipment "0"; the save responses reset
        // the kept row to state "r" as well.
        EquipmentModel equipmentModel = new EquipmentModel();
        equipmentModel.setState("r");
        equipmentModel.setIs_temperature_equipment("0");

        if (!ObjectUtils.isEmpty(equipmentModel)) {
            equipmentList.add(equipmentModel);
        }
        // The adapter is given equipmentList again after each append.
        equipmentAdapter.setNewData(equipmentList);
    }

    /**
     * Only page 1 is requested; the response replaces projectDataList.
     */
    private void requestProjectList() {
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("page", "1");
        ((RequestBuilder) HttpManager.request(KEY_PROJECT_LIST, RequestOptions.HttpMethod.Post, "https://cloud.example/api/attendance/project_list", ProjectModel.class)
                .putParams(paraMap))
                .execute(this);
    }

    private void submitEquipment() {
        // Validation runs in order: a project id, then at least one row, then a name and a serial
        // on every adapter row. The first failure shows a toast and stops without sending a
        // request.
        if (ObjectUtils.isEmpty(projectId)) {
            ToastUtils.showToast("请选择设备绑定项目");
            return;
        }
        if (equipmentList.size() <= 0) {
            ToastUtils.showToast("请添加设备");
            return;
        }

        List<EquipmentModel> models = equipmentAdapter.getData();
        for (EquipmentModel model : models) {
            if (ObjectUtils.isEmpty(model.getName())) {
                ToastUtils.showToast("请输入设备名称");
                return;
            }

            if (ObjectUtils.isEmpty(model.getDevice_key())) {
                ToastUtils.showToast("请输入设备序列号");
                return;
            }
        }

        // Only the first row's serial decides the branch. Example: a first key "KS01" sends
        // project_id and that one key to the binding endpoint under KEY_BIND_KS. Any other prefix
        // sends project_id plus all rows, serialized by gson as device_datas, under
        // KEY_ADD_EQUIPMENT.
        String device_key = equipmentList.get(0).getDevice_key();

        boolean isKSDevice = false;
        if (device_key.startsWith("KS")) {
            isKSDevice = true;
        }
        // Loading is shown only after validation passes, and load(LoadResult) dismisses it for
        // every response.
        showLoading();
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("project_id", projectId + "");

        if (isKSDevice) {
            paraMap.put("device_key", device_key + "");
            ((RequestBuilder) HttpManager.request(KEY_BIND_KS, RequestOptions.HttpMethod.Post, "https://cloud.example/api/collect/device/binding", EquipmentDeviceKSModel.class)
                    .putParams(paraMap))
                    .execute(this);
        } else {
            paraMap.put("device_datas", gson.toJson(models));
            ((RequestBuilder) HttpManager.request(KEY_ADD_EQUIPMENT, RequestOptions.HttpMethod.Post, "https://cloud.example/api/attendance/project_add", EquipmentDetailsModel.class)
                    .putParams(paraMap))
                    .execute(this);
        }
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // A result with success false is dropped without a message; dismissLoading has already
        // run.
        if (result.success == false) {
            return;
        }

        int requestKey = (int) result.key;
        switch (requestKey) {
            case KEY_PROJECT_LIST:
                // The model is stored even when it has no data, because the project picker click
                // checks it.
                projectModel = (ProjectModel) result.data;
                projectDataList.clear();
                if (!ObjectUtils.isEmpty(projectModel)) {
                    List<ProjectModel.DataBean> list = projectModel.getData();
                    if (!ObjectUtils.isEmpty(list)) {
                        projectDataList.addAll(list);
                        int size = projectDataList.size();
                        // Auto-selects only when exactly one project came back and no name was
                        // supplied by the intent or the picker; with two or more projects the user
                        // must pick one.
                        if (size > 0 && size == 1 && ObjectUtils.isEmpty(projectName)) {
                            projectId = projectDataList.get(0).getId() + "";
                            projectName = projectDataList.get(0).getName();

                            tvSelectProject.setText(projectName + "");
                        }
                    }
                }
                break;
            case KEY_ADD_EQUIPMENT:
                EquipmentDetailsModel detailsModel = (EquipmentDetailsModel) result.data;

                if (!ObjectUtils.isEmpty(detailsModel)) {
                    // After a save, the first row object is reused: its name and serial are
                    // cleared, its state goes back to "r", and it becomes the only row, leaving a
                    // blank form.
                    if (equipmentList.size() > 0) {
                        EquipmentModel model = equipmentList.get(0);
                        model.setName("");
                        model.setDevice_key("");
                        model.setState("r");

                        equipmentList.clear();
                        equipmentList.add(model);
                        equipmentAdapter.setNewData(equipmentList);
                    }

                    // Per-device results: the first device whose result is "0" has its serial and
                    // message shown in one toast. The loop stops there, so any later devices with
                    // result "0" get no toast.
                    List<EquipmentModel> list = detailsModel.getData();
                    if (!ObjectUtils.isEmpty(list)) {
                        for (EquipmentModel model : list) {
                            String res = model.getResult();
                            if (!ObjectUtils.isEmpty(res) && "0".equals(res)) {
                                ToastUtils.showToast(activity, model.getDevice_key() + model.getMes(), true);
                                break;
                            }
                        }
                    }
                }

                break;
            case KEY_BIND_KS:
                EquipmentDeviceKSModel deviceKSModel = (EquipmentDeviceKSModel) result.data;
                // The KS path resets the form the same way, then confirms with a toast.
                if (!ObjectUtils.isEmpty(deviceKSModel)) {
                    if (equipmentList.size() > 0) {
                        EquipmentModel model = equipmentList.get(0);
                        model.setName("");
                        model.setDevice_key("");
                        model.setState("r");

                        equipmentList.clear();
                        equipmentList.add(model);
                        equipmentAdapter.setNewData(equipmentList);
                    }

                    ToastUtils.showToast(activity, "绑定成功", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with RESULT_OK and non-null data; a cancelled picker or scan
        // leaves the form unchanged.
        if (requestCode == REQUEST_SELECT_PROJECT && resultCode == RESULT_OK && data != null) {
            projectId = data.getStringExtra("projectId");
            projectName = data.getStringExtra("projectName");
            // projectId is overwritten even when the returned name is empty; the label changes
            // only for a non-empty name.
            if (!ObjectUtils.isEmpty(projectName)) {
                tvSelectProject.setText(projectName);
            }

        } else if (requestCode == REQUEST_SCAN_SERIAL && resultCode == RESULT_OK && data != null) {
            String serialNum = data.getStringExtra("serialNum");

            // Writes the scanned serial into the row recorded in clickedPosition and redraws only
            // that row.
            EquipmentModel equipmentModel = equipmentList.get(clickedPosition);
            equipmentModel.setDevice_key(serialNum + "");
            equipmentAdapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_add;
    }
}
