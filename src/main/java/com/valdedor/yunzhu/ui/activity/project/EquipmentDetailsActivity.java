/*
 * Shows the devices of one project in a refreshable list and lets the user send commands to single
 * devices. load() reads the project from the launching intent, sets up the list and sends the
 * first details request. Pull-to-refresh, the refresh button and each successful device command
 * all call loadDetails() again. Every request goes through HttpManager with this activity as the
 * DataLoader, and its integer key is how load(LoadResult) tells the replies apart. Each request
 * shows the loading indicator, and the callback hides it whatever the outcome.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EquipmentDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.equipment.EquipmentDetailsModel;
import com.valdedor.yunzhu.model.equipment.EquipmentModel;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentDetailsActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_base_right_add)
    ImageView imgBaseRightAdd;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_equipment)
    RecyclerView mRecyclerView;
    /**
     * Bottom bar holding the write button; it is visible only while the device list is non-empty.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_writ_equipment)
    TextView tv_writ_equipment;

    private EquipmentDetailsAdapter adapter;
    private String projectId;
    private String projectName;
    /**
     * Read from preferences with 0 as the default; only the value 10 makes the add button visible.
     */
    private int userType;

    /**
     * These final fields have constant initializers, which makes them constant expressions; that
     * is what lets them serve as case labels in load(LoadResult).
     */
    private final int requestDetails = 1;
    private final int requestWrite = 2;
    private final int requestDevice = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_details;
    }

    /**
     * Pull-to-refresh just sends the details request again; the spinner is stopped in
     * load(LoadResult).
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            loadDetails();
        }
    };

    @Override
    public void load() {
        baseTitleTv.setText("设备详情");
        userType = prefs.getInt("userType", 0);
        if (userType == 10) {
            imgBaseRightAdd.setVisibility(View.VISIBLE);
        } else {
            imgBaseRightAdd.setVisibility(View.GONE);
        }
        // Either extra may be absent. The requests below prefix projectId with an empty string, so
        // a missing id is sent as the text "null".
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        if (!ObjectUtils.isEmpty(projectName)) {
            tvProjectName.setText("" + projectName);
        }
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data; the list is filled when the details reply arrives.
        adapter = new EquipmentDetailsAdapter(activity, null);
        mRecyclerView.setAdapter(adapter);
        loadDetails();
        setItemClickListener();
    }

    @OnClick({R.id.base_back_img, R.id.img_base_right_add, R.id.tv_writ_equipment})
    public void onViewClicked(View view) {
        // Clicks that isClickAllowed rejects are ignored entirely, on top of the debouncing done
        // by the binding.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_base_right_add:
                Intent intent = new Intent();
                intent.setClass(activity, EquipmentAddActivity.class);
                // The add screen receives the same two extras this screen was opened with.
                intent.putExtra("projectId", "" + projectId);
                intent.putExtra("projectName", "" + projectName);
                startActivity(intent);
                break;

            case R.id.tv_writ_equipment:
                requestMemberWrite();
                break;
        }
    }


    private void setItemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the current data list of the activity's adapter, which is the
                // same adapter passed in as the parameter.
                EquipmentModel model = EquipmentDetailsActivity.this.adapter.getData().get(position);
                String online_state = model.getOnline_state();
                String device_key = "";
                switch (view.getId()) {
                    case R.id.ll_network_status:
                        // A row whose online_state is "1" needs no message. Any other value,
                        // including null or empty, shows the hint dialog.
                        if (!ObjectUtils.isEmpty(online_state) && "1".equals(online_state)) {
                            return;
                        }
                        showMessage("请联系网络管理员，确保网络正常可用！");
                        break;
                    case R.id.tv_upgrade:
                        //升级
                        device_key = model.getDevice_key();
                        // Each command needs the row's device_key, and rows without one ignore the
                        // tap. The number passed selects the endpoint in sendDeviceCommand.
                        if (!ObjectUtils.isEmpty(device_key)) {
                            sendDeviceCommand(device_key, 1);
                        }
                        break;
                    case R.id.tv_reset:
                        //重置
                        device_key = model.getDevice_key();
                        if (!ObjectUtils.isEmpty(device_key)) {
                            sendDeviceCommand(device_key, 2);
                        }
                        break;
                    case R.id.tv_restart:
                        //重启
                        device_key = model.getDevice_key();
                        if (!ObjectUtils.isEmpty(device_key)) {
                            sendDeviceCommand(device_key, 3);
                        }
                        break;
                    case R.id.tv_refresh:
                        //刷新
                        loadDetails();
                        break;
                    case R.id.tv_open_door:
                        //开门
                        device_key = model.getDevice_key();
                        if (!ObjectUtils.isEmpty(device_key)) {
                            sendDeviceCommand(device_key, 4);
                        }
                        break;
                    case R.id.tv_update_deploy:
                        //更新配置
                        device_key = model.getDevice_key();
                        if (!ObjectUtils.isEmpty(device_key)) {
                            sendDeviceCommand(device_key, 5);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts the project id and parses the reply as an EquipmentDetailsModel, which
     * load(LoadResult) handles under requestDetails.
     */
    private void loadDetails() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);
        RequestBuilder rBuilder = HttpManager.request(requestDetails,
                RequestOptions.HttpMethod.Post,
                "https://cloud.example/api/attendance/project_detail",
                EquipmentDetailsModel.class).putParams(params);
        rBuilder.execute(this);
    }

    /***
     * 人员写入设备
     */
    private void requestMemberWrite() {
        // Only the project id is sent. The reply is parsed as a ResultModle, and its message is
        // shown as a toast.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("project_id", "" + projectId);
        RequestBuilder rBuilder = HttpManager.request(requestWrite,
                RequestOptions.HttpMethod.Post,
                "https://cloud.example/api/attendance/project_member_write",
                ResultModle.class).putParams(params);
        rBuilder.execute(this);
    }

    /***
     * 设备命令
     */
    private void sendDeviceCommand(String device_key, int type) {
        showLoading();
        String client_url = "";
        // A type from 1 to 5 picks the endpoint. Every command posts only the device_key, and all
        // the replies share the requestDevice key.
        switch (type) {
            case 1:
                client_url = "https://cloud.example/api/attendance/device/upgrade";
                break;

            case 2:
                client_url = "https://cloud.example/api/attendance/device/reset";
                break;

            case 3:
                client_url = "https://cloud.example/api/attendance/device/reboot";
                break;
            case 4:

                client_url = "https://cloud.example/api/attendance/device/open_door";
                break;

            case 5:

                client_url = "https://cloud.example/api/attendance/device/setting";
                break;
            default:
        }
        Map<String, String> params = new HashMap<>();
        params.put("device_key", "" + device_key);
        RequestBuilder rBuilder = HttpManager.request(requestDevice,
                RequestOptions.HttpMethod.Post,
                client_url,
                ResultModle.class).putParams(params);
        rBuilder.execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The swipe layout may already be null if the views were unbound before the reply came.
        // Both the spinner and the loading indicator are cleared before the success check, so
        // failed requests stop them too.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
        // key carries the integer passed to HttpManager.request, so the cast matches the request
        // constants used in the switch.
        int key = (int) result.key;
        if (!result.success) {
            return;
        }

        switch (key) {
            case requestDetails:
                // ll_bottom becomes null once the binding's unbind clears the views, so a details
                // reply arriving after that is dropped.
                if (ll_bottom == null) {
                    break;
                }
                EquipmentDetailsModel model = (EquipmentDetailsModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<EquipmentModel> data = model.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        // Clearing the list and then calling setNewData replaces its contents. A
                        // non-empty result also shows the bottom bar.
                        adapter.getData().clear();
                        adapter.setNewData(data);
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or missing list clears the adapter and hides the bar, so the
                        // write button can be reached only while devices are listed.
                        adapter.setNewData(null);
                        ll_bottom.setVisibility(View.GONE);
                    }
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;

            case requestWrite:
                ResultModle modle = (ResultModle) result.data;
                if (!ObjectUtils.isEmpty(modle)) {
                    ToastUtils.showToast("" + modle.getMessage());
                }
                break;
            case requestDevice:
                ResultModle m = (ResultModle) result.data;
                if (!ObjectUtils.isEmpty(m)) {
                    ToastUtils.showToast("" + m.getMessage());
                    // After a successful command the list is fetched again, so the rows reflect
                    // the server's current data.
                    loadDetails();
                }
                break;
        }
    }

    /**
     * The dialog is created on first use and then reused; each showMessage call overwrites its
     * title and right-button listener.
     */
    private MakeSureDialog messageDialog;

    private void showMessage(String message) {
        if (messageDialog == null) {
            messageDialog = new MakeSureDialog(activity);
        }
        messageDialog
                .setTitleText("" + message)
                .setRightText("我知道了")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //我知道了
                        if (!isClickAllowed()) {
                            return;
                        }
                        // The button only closes the dialog, and only when isClickAllowed permits
                        // it.
                        messageDialog.dismiss();
                    }
                }).show();
    }
}
