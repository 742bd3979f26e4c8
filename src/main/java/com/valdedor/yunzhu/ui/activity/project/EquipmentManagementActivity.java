/*
 * Shows a paged, pull-to-refresh list of attendance devices and, when the stored health_code_open
 * flag is 1, a menu that adds a device or switches the device health code between open and close.
 * load reads the user type and flags from preferences, sets up the list and its empty view, then
 * requests page 1. loadEquipmentList and setHealthCode both post with this activity as the
 * DataLoader, and load(LoadResult) routes each reply by its request code. pageNum is shared by the
 * refresh listener, the load-more listener and the reply handler. The health popup reads
 * last_health_code_operation to pick its label and state before a tap sends the flipped state.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EquipmentManagementAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.SetEquipmentHealthModel;
import com.valdedor.yunzhu.model.equipment.EquipmentManagementModel;
import com.valdedor.yunzhu.model.project.ScreenSelectProjectModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备管理
 */
public class EquipmentManagementActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_base_right_add)
    ImageView imgBaseRightAdd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_equipment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Request codes come back as result.key, and load(LoadResult) uses them to tell list replies
     * from health replies, so the two must differ.
     */
    private final int listRequestCode = 1;
    private final int healthRequestCode = 2;
    private EquipmentManagementAdapter equipmentAdapter;
    /**
     * The next page to request. The refresh listener and load reset it to 1, and load(LoadResult)
     * advances it only after a page that has at least one row.
     */
    private int pageNum = 1;
    /**
     * Not sent to the server. It is only compared with the first page's row count: for example, 7
     * rows is fewer than 10, so load-more ends at once.
     */
    private int pageSize = 10;

    /**
     * Created on first use by showMessageDialog and reused after that.
     */
    private MakeSureDialog errorDialog;

    /**
     * Rows of the add-button menu. load fills them with ids "1" and "2" only when healthCodeOpen
     * is 1; otherwise the list stays empty.
     */
    private List<ScreenSelectProjectModel.DataBean> screenProjects = new ArrayList<>();
    private BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder> screenAdapter;

    private int userType;

    /**
     * The menu row drawn in blue. It starts at 0, so the first entry is highlighted, and each tap
     * updates it, so a reopened menu highlights the last choice.
     */
    private int selectedScreenPosition = 0;

    /**
     * 健康码状态 0关闭 1打开
     */
    private int healthCodeState = 0;
    /**
     * Copy of the health_code_open preference, read once in load. When it is 1, the add button
     * opens the menu instead of the add screen.
     */
    private int healthCodeOpen;

    private PopupWindow screenPopupWindow;
    private PopupWindow setTypePopupWindow;

    /**
     * Seeded from preferences in load. It is overwritten and saved when a successful health reply
     * carries a non-empty value, and only "open" or "close" change the popup state.
     */
    private String last_health_code_operation;//接口返回的健康码状态 open/close

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_management;
    }

    @Override
    public void load() {
        baseTitleTv.setText("设备管理");

        imgBaseRightAdd.setVisibility(View.VISIBLE);

        // userType 10 keeps the add button visible and selects a different empty view below.
        userType = prefs.getInt("userType", 0);
        healthCodeOpen = PrefsHelper.getIntWithDefault(activity, "health_code_open", 0);
        last_health_code_operation = PrefsHelper.getString(activity, "last_health_code_operation");

        if (userType == 10) {
            imgBaseRightAdd.setVisibility(View.VISIBLE);
        } else {
            imgBaseRightAdd.setVisibility(View.GONE);
        }

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置下拉圆圈上的颜色，蓝色、绿色、红色
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        //上拉加载
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        equipmentAdapter = new EquipmentManagementAdapter(null);
        mRecyclerView.setAdapter(equipmentAdapter);
        equipmentAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        //默认状态
        if (NetworkUtils.isConnected()) {
            if (userType == 10) {
                // The empty-view type comes from connectivity and user type: offline gives 1,
                // online gives 4 for userType 10 and 0 otherwise. Failed list replies repeat the
                // same choice.
                View emptyView = loadingHelper.createEmptyView(activity, 4);
                equipmentAdapter.setEmptyView(emptyView);
            } else {
                View emptyView2 = loadingHelper.createEmptyView(activity, 0);
                equipmentAdapter.setEmptyView(emptyView2);
            }
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            equipmentAdapter.setEmptyView(emptyView);
        }
        // The listener is held by loadingHelper and opens the add screen whichever empty view is
        // shown.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, EquipmentAddActivity.class);
                startActivity(intent);
            }
        });

        pageNum = 1;
        loadEquipmentList();

        setItemClickListener();

        // The menu is built only here, so a change to health_code_open takes effect the next time
        // load runs.
        if (healthCodeOpen == 1) {
            screenProjects.clear();
            ScreenSelectProjectModel.DataBean dataBean1 = new ScreenSelectProjectModel.DataBean();
            dataBean1.setName("添加设备");
            dataBean1.setId("1");

            ScreenSelectProjectModel.DataBean dataBean2 = new ScreenSelectProjectModel.DataBean();
            dataBean2.setName("设备配置");
            dataBean2.setId("2");

            screenProjects.add(dataBean1);
            screenProjects.add(dataBean2);
        }
    }

    @OnClick({R.id.base_back_img, R.id.img_base_right_add, R.id.ll_search})
    public void onViewClicked(View view) {
        // Clicks rejected by isClickAllowed are ignored before the id switch.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                //返回
                finish();
                break;
            case R.id.img_base_right_add:
                //添加

                if (healthCodeOpen == 1) {
                    //显示筛选框
                    showScreenPopup();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, EquipmentAddActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_search:
                //搜索
                Bundle bundle = new Bundle();
                // SearchActivity gets the model class, adapter class, a type and a hint in one
                // bundle under the key "search_bun".
                bundle.putSerializable("search_class", EquipmentManagementModel.class);
                bundle.putInt("search_type", 10);//设备类型为10
                bundle.putSerializable("search_adapter", EquipmentManagementAdapter.class);
                bundle.putString("search_hint", "搜索项目名称或设备序列号");
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
            default:
                break;
        }
    }

    private void setItemClickListener() {
        equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data directly. Id and name go out as strings,
                // so a null value becomes the text "null".
                EquipmentManagementModel.DataBean equipment = equipmentAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, EquipmentDetailsActivity.class);
                intent.putExtra("projectId", "" + equipment.getId());
                intent.putExtra("projectName", "" + equipment.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载考勤机列表
     */
    private void loadEquipmentList() {
        // The loading indicator shown here is dismissed in load(LoadResult). Only the page number
        // is sent.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNum);
        ((RequestBuilder) HttpManager.request(listRequestCode, RequestOptions.HttpMethod.Post, "https://api.example/api/attendance/project_list", EquipmentManagementModel.class).putParams(params)).execute(this);
    }

    /**
     * 设置健康码
     */
    private void setHealthCode() {
        showLoading();

        Map<String, String> params = new HashMap<>();

        // The tap handler in showSetTypePopup has already flipped healthCodeState before this
        // call, so 1 sends "open" and 0 sends "close".
        if (healthCodeState == 0) {
            //关闭
            params.put("operation", "close");
        } else {
            //开放
            params.put("operation", "open");
        }

        ((RequestBuilder) HttpManager.request(healthRequestCode, RequestOptions.HttpMethod.Post, "https://api.example/api/attendance/device/health_code", SetEquipmentHealthModel.class).putParams(params)).isAutoToastInfo(false).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Every reply, successful or not, stops the loading indicator and the refresh spinner
        // before it is routed.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The key holds the request code that was passed to HttpManager.request.
        int messageType = (int) (result.key);
        // Results not flagged success only refresh the empty view and end a later-page load as
        // failed (list) or show the returned message (health), then return. Rows are added and
        // the health state is stored only from
        // results flagged success.
        if (!result.success) {
            switch (messageType) {
                case listRequestCode:
                    // Only later pages report a load-more failure. pageNum is not advanced, so the
                    // next load-more asks for the same page again.
                    if (pageNum > 1) {
                        equipmentAdapter.loadMoreFail();
                    }
                    if (NetworkUtils.isConnected()) {
                        if (userType == 10) {
                            View emptyView = loadingHelper.createEmptyView(activity, 4);
                            equipmentAdapter.setEmptyView(emptyView);
                        } else {
                            View emptyView2 = loadingHelper.createEmptyView(activity, 0);
                            equipmentAdapter.setEmptyView(emptyView2);
                        }
                    } else {
                        View emptyView = loadingHelper.createEmptyView(activity, 1);
                        equipmentAdapter.setEmptyView(emptyView);
                    }
                    break;
                case healthRequestCode:
                    // A failed health reply may still carry a model, and its message is shown if
                    // present.
                    SetEquipmentHealthModel setHealthData = (SetEquipmentHealthModel) result.data;
                    if (!ObjectUtils.isEmpty(setHealthData)) {
                        String message = setHealthData.getMessage();
                        if (!ObjectUtils.isEmpty(message)) {
                            showMessageDialog(message);
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        switch (messageType) {
            case listRequestCode:
                EquipmentManagementModel listData = (EquipmentManagementModel) result.data;
                if (!ObjectUtils.isEmpty(listData)) {
                    List<EquipmentManagementModel.DataBean> dataBeanList = listData.getData();
                    if (!ObjectUtils.isEmpty(dataBeanList) && dataBeanList.size() > 0) {
                        // Page 1 clears the rows before adding, so a refresh replaces the list
                        // instead of appending to it.
                        if (pageNum == 1) {
                            equipmentAdapter.getData().clear();
                            equipmentAdapter.addData(dataBeanList);
                            if (dataBeanList.size() < pageSize) {
                                //第一页如果不够一页,就不显示没有更多数据布局
                                equipmentAdapter.loadMoreEnd(true);
                            } else {
                                equipmentAdapter.loadMoreComplete();
                            }
                        } else {
                            equipmentAdapter.addData(dataBeanList);
                            equipmentAdapter.loadMoreComplete();
                        }
                        // For example, after page 1 returns 10 rows, pageNum becomes 2 and the
                        // next load-more requests page 2.
                        pageNum++;
                    } else {
                        // An empty page on page 1 clears the list so the empty view shows,
                        // including after a refresh. On any page, load-more ends.
                        if (pageNum == 1) {
                            equipmentAdapter.setNewData(null);
                        }
                        equipmentAdapter.loadMoreEnd();
                    }
                }
                break;
            case healthRequestCode:
                SetEquipmentHealthModel setHealthData = (SetEquipmentHealthModel) result.data;
                if (!ObjectUtils.isEmpty(setHealthData)) {
                    SetEquipmentHealthModel.DataBean dataBean = setHealthData.getData();
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        String operation = dataBean.getLast_health_code_operation();
                        if (!ObjectUtils.isEmpty(operation)) {
                            // Stored in both the field and preferences, so the next popup and the
                            // next launch start from this state.
                            last_health_code_operation = operation;//当前健康码状态
                            PrefsHelper.putString(activity, "last_health_code_operation", operation);
                        }
                    }
                    // The message is shown whether or not an operation value came back.
                    String message = setHealthData.getMessage();
                    if (!ObjectUtils.isEmpty(message)) {
                        showMessageDialog(message);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 筛选框
     */
    private void showScreenPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.screen_select, null);
        screenPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenPopupWindow.setFocusable(true);
        screenPopupWindow.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside close the menu.
        // Closing runs the dismiss listener, which undims the window.
        screenPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景，点击外部菜单消失
        screenPopupWindow.setOutsideTouchable(true);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_add_file);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (!screenPopupWindow.isShowing()) {
            screenPopupWindow.showAsDropDown(imgBaseRightAdd);
            // Alpha 0.5 dims the activity while the menu shows; the onDismiss listener below
            // restores it to 1.
            setBackgroundAlpha(0.5f);
        } else {
            screenPopupWindow.dismiss();
        }
        // The adapter is built over screenProjects itself, which load filled when the flag was 1.
        screenAdapter = new BaseQuickAdapter<ScreenSelectProjectModel.DataBean, BaseViewHolder>(R.layout.item_screen_select_project, screenProjects) {
            @Override
            protected void convert(BaseViewHolder helper, ScreenSelectProjectModel.DataBean item) {
                ImageView img_screen = helper.getView(R.id.img_screen);
                TextView tv_screen_name = helper.getView(R.id.tv_screen_name);
                //条目展示相关
                tv_screen_name.setText(item.getName());
                img_screen.setVisibility(View.GONE);
                int position = helper.getLayoutPosition();
                // The layout position is compared with selectedScreenPosition to choose the
                // highlight colour.
                if (selectedScreenPosition == position) {
                    tv_screen_name.setTextColor(getResources().getColor(R.color.main_blue));
                } else {
                    tv_screen_name.setTextColor(getResources().getColor(R.color.color_3));
                }
            }
        };
        mRecyclerView.setAdapter(screenAdapter);
        //筛选条件点击监听事件
        screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScreenSelectProjectModel.DataBean item = screenAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(item)) {
                    item.setSelect(true);
                    String id = item.getId();

                    selectedScreenPosition = position;

                    if (!ObjectUtils.isEmpty(id)) {
                        // Id "2" closes the menu and opens the health popup. Any other non-empty
                        // id, including "1", opens the add screen.
                        switch (id) {
                            default:
                                //添加设备
                                Intent intent = new Intent();
                                intent.setClass(activity, EquipmentAddActivity.class);
                                startActivity(intent);

                                screenPopupWindow.dismiss();
                                break;
                            case "2":
                                //设备配置
                                screenPopupWindow.dismiss();

                                // The menu is dismissed first, so its restore to alpha 1 runs
                                // before showSetTypePopup dims the window again.
                                showSetTypePopup();
                                break;
                        }
                    }

                }

            }
        });
        screenPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置 开启/恢复
     */
    private void showSetTypePopup() {
        //加载弹出框的布局
        View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_equipment_set_type, null);
        // Full width, shown centred relative to the title view.
        setTypePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setTypePopupWindow.setFocusable(true);
        setTypePopupWindow.setTouchable(true);
        setTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景，点击外部菜单消失
        setTypePopupWindow.setOutsideTouchable(true);
        final TextView tv_set_health = popupView.findViewById(R.id.tv_set_health);
        ImageView img_close = popupView.findViewById(R.id.img_close);
        if (!setTypePopupWindow.isShowing()) {
            setTypePopupWindow.showAtLocation(baseTitleTv, Gravity.CENTER, 0, 0);
            setBackgroundAlpha(0.5f);
        } else {
            setTypePopupWindow.dismiss();
        }
        setTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        //默认
        if (!ObjectUtils.isEmpty(last_health_code_operation)) {
            switch (last_health_code_operation) {
                case "open":
                    healthCodeState = 1;
                    tv_set_health.setText("关闭");
                    break;
                case "close":
                    healthCodeState = 0;
                    tv_set_health.setText("恢复");
                    break;
                default:
                    break;
            }
        }

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTypePopupWindow.dismiss();
            }
        });
        //恢复/关闭
        tv_set_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the state and then sends it. For example, last op "open" gives state
                // 1, the tap makes it 0, and setHealthCode sends "close". The label changes before
                // any reply; last_health_code_operation changes only on a successful reply.
                if (healthCodeState == 0) {
                    //关闭
                    healthCodeState = 1;
                    tv_set_health.setText("关闭");
                } else {
                    //恢复
                    healthCodeState = 0;
                    tv_set_health.setText("恢复");
                }

                setHealthCode();

                setTypePopupWindow.dismiss();
            }
        });
    }

    //设置灰色背景
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: 0.5 dims it behind a popup, and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示提示信息
     */
    private void showMessageDialog(String message) {
        // One dialog is reused, and each call resets its title, hides the left button and sets the
        // right button.
        if (errorDialog == null) {
            errorDialog = new MakeSureDialog(activity);
        }
        errorDialog.setTitleText("" + message)
                .setLeftVisible(false)
                .setRightText("我知道了")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        errorDialog.dismiss();
                    }
                }).show();
    }

    /**
     * 刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadEquipmentList();
        }
    };

    /**
     * 上拉加载监听
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadEquipmentList();
        }
    };
}
