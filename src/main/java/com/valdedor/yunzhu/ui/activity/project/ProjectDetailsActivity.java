/*
 * Shows one project's detail screen. It reads the project bundle from the launching intent, fills
 * a four-column grid of entrance tiles and fires two network requests. Both results come back
 * through the single load(LoadResult) callback, keyed 1 for project details and 2 for the module
 * check. The details response stores its first entry in projectData and fills the name, head
 * counts and either an attendance-rate ring or a status label. Tile clicks depend on projectData,
 * so until request 1 succeeds every tile only shows a toast. Most tiles forward projectBundle,
 * which is changed in place before each launch.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.StringUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.HomeGridAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.HomeXgrildModel;
import com.valdedor.yunzhu.model.home.HomeEntranceModel;
import com.valdedor.yunzhu.model.project.ProjectDetailsModel;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceWarningDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageMonthlyActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.views.CircleProgressView;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_day_online)
    TextView tvDayOnline;
    @BindView(R.id.tv_day_attendance)
    TextView tvDayAttendance;
    @BindView(R.id.rv_attendance)
    RecyclerView rvAttendance;
    private int is_batch_punch;
    private final int requestCode = 2;
    private TitleBarHelper titleBar;
    /**
     * Read from prefs in load(); only the values 3, 7 and 10 let the module-check response add the
     * supervision tile.
     */
    private int userType;
    /**
     * Tile list shown by gridAdapter; the module-check handler appends to this same list and then
     * calls notifyDataSetChanged.
     */
    private List<HomeXgrildModel> entranceList;
    private HomeGridAdapter gridAdapter;
    /**
     * Extras bundle from the launching intent, passed on to child screens and changed in place
     * (fragmentType, projectName, project_id as a string), so keys set for one tile are still
     * there when another tile launches.
     */
    private Bundle projectBundle;
    private String projectNumber;
    /**
     * Defaults to 0 when the bundle lacks the key; it is sent as a string in the request and in
     * extras.
     */
    private int project_id;
    /**
     * First entry of the details response; null while that request is pending, after it returns no
     * entries, or before it succeeds, and tile clicks are refused while it is empty.
     */
    private ProjectDetailsModel.DataBean projectData;
    @BindView(R.id.cpv_attendance_rate)
    CircleProgressView cpvAttendanceRate;
    @BindView(R.id.tv_attendance_rate)
    TextView tvAttendanceRate;
    @BindView(R.id.ll_attendance_rate)
    LinearLayout ll_attendance_rate;
    @BindView(R.id.ll_project_status)
    LinearLayout ll_project_status;
    @BindView(R.id.tv_project_status)
    TextView tv_project_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_details;
    }

    /**
     * 加载设置其他
     */
    @Override
    public void load() {
        // Callers must pass a bundle under the key project_bun; the following reads use it without
        // a null check.
        projectBundle = getIntent().getBundleExtra("project_bun");
        project_id = projectBundle.getInt("project_id", 0);
        projectNumber = projectBundle.getString("project_number");//项目编号
        is_batch_punch = projectBundle.getInt("is_batch_punch", 0);//批量考勤

        titleBar = new TitleBarHelper(this)
                .setTitleText("项目详情")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return);


        // The default 0 matches none of the user types that enable the supervision tile.
        userType = prefs.getInt("userType", 0);

        // With four columns the nine initial tiles make two full rows plus one tile on a third
        // row.
        rvAttendance.setLayoutManager(new GridLayoutManager(activity, 4));
        // Starts with no data; setData supplies the tiles.
        gridAdapter = new HomeGridAdapter(null);
        rvAttendance.setAdapter(gridAdapter);

        // setData must run after the adapter is attached, because it calls setNewData and sets the
        // item listener on gridAdapter; it also starts the details request.
        setData();
        // Runs after setData so entranceList already exists when this response appends to it.
        requestModuleCheck();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.titlebar_iv_left, R.id.rl_attendance})
    public void OnClick(View view) {
        if (!isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.titlebar_iv_left://返回
                finish();
                break;
            // Same destination as the attendance tile (action 6): fragmentType 1 makes
            // ProjectFragmentActivity show its attendance fragment.
            case R.id.rl_attendance://项目考勤
                projectBundle.putInt("fragmentType", 1);
                ActivityLauncher.startActivityWithExtra(activity, ProjectFragmentActivity.class, "project_bun", projectBundle);
                break;
        }
    }

    /**
     * Each tile's action number is the switch key in setItemClickListener, and list order is grid
     * position order.
     */
    private void setData() {
        entranceList = new ArrayList<>();

        HomeXgrildModel xgrildModel1 = new HomeXgrildModel();
        xgrildModel1.setAction(0);
        xgrildModel1.setTitle(getResources().getString(R.string.project_generalize));//项目概述
        xgrildModel1.setRes(R.mipmap.icon_project);//项目概述
        xgrildModel1.setPressRes(R.mipmap.icon_project_pre);//项目概述

        HomeXgrildModel xgrildModel2 = new HomeXgrildModel();
        xgrildModel2.setAction(1);
        xgrildModel2.setTitle(getResources().getString(R.string.project_workers));//项目工人
        xgrildModel2.setRes(R.mipmap.icon_migrantworkers);//项目工人
        xgrildModel2.setPressRes(R.mipmap.icon_migrantworkers_pre);//项目工人

        HomeXgrildModel xgrildModel3 = new HomeXgrildModel();
        xgrildModel3.setAction(2);
        xgrildModel3.setTitle(getResources().getString(R.string.monthly_wage_report));//月度工资报表
        xgrildModel3.setRes(R.mipmap.icon_monthlyreport);//月度工资报表
        xgrildModel3.setPressRes(R.mipmap.icon_monthlyreport_pre);//月度工资报表

        HomeXgrildModel xgrildModel4 = new HomeXgrildModel();
        xgrildModel4.setAction(3);
        xgrildModel4.setTitle(getResources().getString(R.string.project_map));//项目地图
        xgrildModel4.setRes(R.mipmap.map);//项目地图
        xgrildModel4.setPressRes(R.mipmap.map);//项目地图

        HomeXgrildModel xgrildModel5 = new HomeXgrildModel();
        xgrildModel5.setAction(4);
        xgrildModel5.setTitle(getResources().getString(R.string.complaints_report));//投诉报告
        xgrildModel5.setRes(R.mipmap.icon_complaintsreport);//投诉报告
        xgrildModel5.setPressRes(R.mipmap.icon_complaintsreport_pre);//投诉报告

        HomeXgrildModel xgrildModel6 = new HomeXgrildModel();
        xgrildModel6.setAction(5);
        xgrildModel6.setTitle(getResources().getString(R.string.Account));//专户
        xgrildModel6.setRes(R.mipmap.icon_bankaccount);//专户
        xgrildModel6.setPressRes(R.mipmap.icon_bankaccount_pre);//专户

        HomeXgrildModel xgrildModel7 = new HomeXgrildModel();
        xgrildModel7.setAction(6);
        xgrildModel7.setTitle(getResources().getString(R.string.project_attendance_check));// 项目考勤
        xgrildModel7.setRes(R.mipmap.icon_attendance);// 项目考勤
        xgrildModel7.setPressRes(R.mipmap.icon_attendance_pre);// 项目考勤

        HomeXgrildModel xgrildModel8 = new HomeXgrildModel();
        xgrildModel8.setAction(7);
        xgrildModel8.setTitle(getResources().getString(R.string.billboard));//公示牌
        xgrildModel8.setRes(R.mipmap.noticeboard);//公示牌
        xgrildModel8.setPressRes(R.mipmap.noticeboard);//公示牌

        HomeXgrildModel xgrildModel9 = new HomeXgrildModel();
        xgrildModel9.setAction(8);
        xgrildModel9.setTitle(getResources().getString(R.string.check_abnormal));//考勤异常
        xgrildModel9.setRes(R.mipmap.check_abnormal);//考勤异常
        xgrildModel9.setPressRes(R.mipmap.check_abnormal);//考勤异常

        HomeXgrildModel xgrildModel10 = new HomeXgrildModel();
        xgrildModel10.setAction(9);
        xgrildModel10.setTitle(getResources().getString(R.string.monitor_check));//监理系统
        xgrildModel10.setRes(R.mipmap.monitor);//监理系统
        xgrildModel10.setPressRes(R.mipmap.monitor);//监理系统

        // Only nine tiles are added here; a tile with action 9 reaches the grid only through the
        // module-check branch of load(LoadResult).
        entranceList.add(xgrildModel1);
        entranceList.add(xgrildModel2);
        entranceList.add(xgrildModel3);
        entranceList.add(xgrildModel4);
        entranceList.add(xgrildModel5);
        entranceList.add(xgrildModel6);
        entranceList.add(xgrildModel7);
        entranceList.add(xgrildModel8);
        entranceList.add(xgrildModel9);

        gridAdapter.setNewData(entranceList);

        setItemClickListener();
        // The details request starts here, so projectData stays null until its response arrives.
        requestProjectDetails();
    }

    private void setItemClickListener() {
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tile is looked up by adapter position, but its action field, not the
                // position, picks the destination.
                HomeXgrildModel xgrildModel = gridAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Every tile needs project details, even those that only pass project_id, so none
                // opens before request 1 succeeds.
                if (ObjectUtils.isEmpty(projectData)) {
                    ToastUtils.showToast("数据不能为空，请检查网络！");
                    return;
                }
                if (!ObjectUtils.isEmpty(xgrildModel)) {
                    switch (xgrildModel.getAction()) {
                        case 0:
                            ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", projectBundle);//项目概述
                            break;
                        case 1://项目工人
                            // The worker and wage screens get project_id as a string extra in a
                            // new intent rather than through projectBundle.
                            Intent intent2 = new Intent();
                            intent2.putExtra("workType", 1);
                            intent2.putExtra("project_id", project_id+"");
                            intent2.setClass(activity, ProjectWorkerActivity.class);
                            startActivity(intent2);
                            break;
                        case 2:
                            //月度工资报表
                            Intent intent3 = new Intent();
                            intent3.putExtra("wageMonthlyType", 1);
                            intent3.putExtra("project_id", project_id+"");
                            intent3.setClass(activity, WageMonthlyActivity.class);
                            startActivity(intent3);
                            break;
                        case 3:
                            //地图
                            String adress = projectData.getXmdz();
                            if (!ObjectUtils.isEmpty(adress)) {
                                String longitude_latitude = projectData.getLongitude_latitude();
                                if (ObjectUtils.isEmpty(longitude_latitude)) {
                                    CustomToast.showToast(activity, "经纬度为空！");
                                } else {
                                    String lon = StringUtils.substringBefore(longitude_latitude, ",");
                                    String lat = StringUtils.substringAfter(longitude_latitude, ",");
                                    if (ObjectUtils.isEmpty(lon)) {
                                        CustomToast.showToast(activity, "经度为空！");
                                    } else if (ObjectUtils.isEmpty(lat)) {
                                        CustomToast.showToast(activity, "纬度为空！");
                                    } else {
                                        bundle.putString("lng", lon);
                                        bundle.putString("lat", lat);
                                        bundle.putString("address", adress);
                                        ActivityLauncher.startActivityWithBundle(activity, MapActivity.class, bundle);
                                    }
                                }

                            } else {
                                ToastUtils.showToast("暂无项目地址，请填写地址！");
                            }

                            break;
                        case 4: //投诉报告
                            Intent intent4 = new Intent();
                            intent4.putExtra("project_id", project_id+"");
                            intent4.putExtra("projectName", projectData.getName()+"");
                            intent4.setClass(activity, ProjectComplaintActivity.class);
                            startActivity(intent4);
                            break;
                        case 5://专户
                            // fragmentType selects what ProjectFragmentActivity shows: 0 here, 1
                            // for attendance and 2 for the billboard.
                            projectBundle.putInt("fragmentType", 0);
                            projectBundle.putString("projectName", projectData.getName());
                            ActivityLauncher.startActivityWithExtra(activity, ProjectFragmentActivity.class, "project_bun", projectBundle);
                            break;
                        case 6://项目考勤
                            projectBundle.putInt("fragmentType", 1);
                            ActivityLauncher.startActivityWithExtra(activity, ProjectFragmentActivity.class, "project_bun", projectBundle);
                            break;
                        case 7://公示牌
                            projectBundle.putInt("fragmentType", 2);
                            ActivityLauncher.startActivityWithExtra(activity, ProjectFragmentActivity.class, "project_bun", projectBundle);
                            break;
                        case 8://考勤异常
                            // From here on the shared bundle holds project_id as a string, for
                            // this and every later launch from this activity.
                            projectBundle.putString("project_id", project_id + "");
                            ActivityLauncher.startActivityWithExtra(activity, AttendanceWarningDetailsActivity.class, "project_bun", projectBundle);
                            break;
                        case 9://监理系统
                            projectBundle.putString("project_id", project_id + "");
                            ActivityLauncher.startActivityWithExtra(activity, MonitorCheckActivity.class, "project_bun", projectBundle);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 模块是否显示
     */
    private void requestModuleCheck() {
        // Key 2 routes the response to the module branch of load(LoadResult); this request is not
        // bound to the activity lifecycle.
        HttpManager.request(2, "https://service.example/api/module/check", HomeEntranceModel.class)
                .isBindToLifecycle(false)
                .execute(this);
    }

    private void requestProjectDetails() {
        // Raw map carrying the single parameter xiangmu_id, the project id as text.
        HashMap map = new HashMap<>();
        map.put("xiangmu_id", project_id + ""); //项目id
        // Key 1 routes this POST's response to the details branch of load(LoadResult).
        HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://service.example/api/xmdetails", ProjectDetailsModel.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // A failed response leaves the views and projectData as they were.
        if (!result.success) return;
        switch ((int) result.key) {
            case 1:
                ProjectDetailsModel projectDetailsModel = (ProjectDetailsModel) result.data;
                List<ProjectDetailsModel.DataBean> data = projectDetailsModel.getData();
                // Only the first entry is used; a null or empty list sets projectData to null,
                // which blocks tile clicks.
                projectData = (data == null || data.isEmpty()) ? null : data.get(0);

                if (!ObjectUtils.isEmpty(projectData)) {
                    String name = projectData.getName();
                    if (!ObjectUtils.isEmpty(name)) {
                        tvProjectName.setText(name);
                    }

                    int zzrs = projectData.getZzrs();
                    // The online count is an int, so it is always shown, 0 included, while an
                    // empty name or attendance count keeps whatever text the views already had.
                    tvDayOnline.setText(zzrs + "");
                    String attendNum = projectData.getAttend_num();
                    if (!ObjectUtils.isEmpty(attendNum)) {
                        tvDayAttendance.setText(attendNum);
                    }

                    int state_code = projectData.getState_code();
                    // With state code 3, a non-empty rate shows the ring and an empty one shows
                    // the status panel. For any other code the status panel is shown only when
                    // state_str is non-empty; otherwise both panels keep their current visibility.
                    if (state_code == 3) {
                        String attendRate = projectData.getAttend_rate();
                        if (!ObjectUtils.isEmpty(attendRate)) {
                            ll_attendance_rate.setVisibility(View.VISIBLE);
                            ll_project_status.setVisibility(View.GONE);
                            this.tvAttendanceRate.setText(attendRate); //考勤率百分号
                            // Strips the percent sign before parsing. For example, "87.5%" becomes
                            // "87.5", is rounded to one decimal, parsed to 87.5 and cast to 87;
                            // the int cast drops the fraction.
                            String substring = StringUtils.substringBefore(attendRate, "%");
                            String value = AmountFormatter.roundToScale(substring, 1, true); //考勤率
                            double de = Double.valueOf(value);
                            int percent = (int) de;
                            cpvAttendanceRate.setCurrent(percent);
                        } else {
                            ll_attendance_rate.setVisibility(View.GONE);
                            ll_project_status.setVisibility(View.VISIBLE);
                        }
                    } else {
                        String state = projectData.getState_str();
                        if (!ObjectUtils.isEmpty(state)) {
                            ll_attendance_rate.setVisibility(View.GONE);
                            ll_project_status.setVisibility(View.VISIBLE);
                            tv_project_status.setText(state);
                        }
                    }
                }
                break;

            case 2: //功能模块
                HomeEntranceModel entranceModel = (HomeEntranceModel) result.data;
                if (!ObjectUtils.isEmpty(entranceModel)) {
                    HomeEntranceModel.DataBean data1 = entranceModel.getData();
                    if (!ObjectUtils.isEmpty(data1)) {
                        //监理系统
                        HomeEntranceModel.DataBean.MonitorBean monitor = data1.getMonitor();
                        // Adding the supervision tile needs a monitor entry, userType 3, 7 or 10,
                        // and a monitor type of 1.
                        if (!ObjectUtils.isEmpty(monitor) && ((userType == 3) || (userType == 7) || (userType == 10))) {
                            if (monitor.getType() == 1) {
                                HomeXgrildModel xgrildModel10 = new HomeXgrildModel();
                                xgrildModel10.setAction(9);
                                xgrildModel10.setTitle(getResources().getString(R.string.monitor_check));//监理系统
                                xgrildModel10.setRes(R.mipmap.monitor);//监理系统
                                xgrildModel10.setPressRes(R.mipmap.monitor);//监理系统
                                // The tile is a fresh instance each time, so this check against
                                // duplicates rests on HomeXgrildModel's equality.
                                if (!entranceList.contains(xgrildModel10)) {
                                    entranceList.add(xgrildModel10);
                                }
                                // Lets the grid pick up the tile appended to entranceList.
                                gridAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls destroy() on the ring view only while its field is still set.
        if (cpvAttendanceRate != null) {
            cpvAttendanceRate.destroy();
        }
    }
}
