/*
 * Builds the project analysis page: four tabs backed by ProjectStatusMapFragment pages, four
 * project counts, and four warning badges that open warning screens. initView sets up the tabs.
 * lazyLoad and the swipe refresh each fire two requests, key 1 for the project counts and key 2
 * for the alarm counts, and load dispatches both answers by key. A count keeps its earlier text
 * when its new value is empty, while an empty badge value hides the badge.
 */
package com.valdedor.yunzhu.ui.fragment.analysis;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.analysis.AlarmStatModel;
import com.valdedor.yunzhu.model.analysis.ProjectAnalysisModel;
import com.valdedor.yunzhu.ui.activity.account.AccountWarningActivity;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceWarningActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintWarningActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageWarningActivity;
import com.valdedor.yunzhu.views.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProjectAnalysisFragment extends BaseFragment implements DataLoader {
    private int analysisType;
    @BindView(R.id.fl_check)
    FrameLayout flCheck;
    @BindView(R.id.fl_complaint)
    FrameLayout flComplaint;
    @BindView(R.id.fl_special)
    FrameLayout flSpecial;
    @BindView(R.id.fl_wage)
    FrameLayout flWage;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tab_project)
    TabLayout tab_project;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_complaint_num)
    TextView tvComplaintNum;
    @BindView(R.id.tv_construction_num)
    TextView tvConstructionNum;
    @BindView(R.id.tv_participation_num)
    TextView tvParticipationNum;
    @BindView(R.id.tv_an_project_num)
    TextView tvProjectNum;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_special_num)
    TextView tvSpecialNum;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    @BindView(R.id.tv_wage_num)
    TextView tvWageNum;
    @BindView(R.id.vp_analysis)
    WrapContentHeightViewPager vpAnalysis;
    /**
     * These are passed to TabFragmentAdapter; when every title is matched in setupTabs, entry i of
     * each list describes tab i.
     */
    private List<String> titleList = new ArrayList();
    private List<Fragment> fragmentList = new ArrayList();
    /**
     * typeProject and typeAlarm hold the same values as the request keys 1 and 2.
     */
    private final int typeProject = 1;
    private final int typeAlarm = 2;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Stops the spinner at once and reloads both the counts and the alarm badges.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ProjectAnalysisFragment.this.mSwipeRefreshLayout.setRefreshing(false);
            ProjectAnalysisFragment.this.pageNum = 1;
            ProjectAnalysisFragment.this.loadProjectData();
            ProjectAnalysisFragment.this.loadAlarmData();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_analysis;
    }

    @Override
    public void initView() {
        super.initView();
        this.analysisType = getArguments().getInt("analysisType");
        this.mSwipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        this.mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        // initView can run again on the same instance when the view is recreated. Without
        // clearing, the titles and pages would be added twice.
        if (this.titleList.size() > 0) {
            this.titleList.clear();
        }
        if (this.fragmentList.size() > 0) {
            this.fragmentList.clear();
        }
        // This order sets both the tab order and the analysisType given to each page, from 0 to 3.
        this.titleList.add("项目状态");
        this.titleList.add("主管部门");
        this.titleList.add("项目分类");
        this.titleList.add("工程状态");
        setupTabs(this.titleList);
    }

    /**
     * The data loads in lazyLoad, not initView; both requests go out together.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        this.pageNum = 1;
        loadProjectData();
        loadAlarmData();
    }

    @OnClick({R.id.fl_check, R.id.fl_complaint, R.id.fl_special, R.id.fl_wage})
    public void onViewClicked(View view) {
        // isClickAllowed from BaseFragment can drop a tap before any screen is launched.
        if (!isClickAllowed()) {
            return;
        }
        // Each warning frame opens its own screen: check opens attendance, complaint opens
        // complaint, special opens account, and wage opens wage warnings.
        switch (view.getId()) {
            case R.id.fl_check:
                ActivityLauncher.startActivity(this.activity, AttendanceWarningActivity.class);
                return;
            case R.id.fl_complaint:
                ActivityLauncher.startActivity(this.activity, ComplaintWarningActivity.class);
                return;
            case R.id.fl_special:
                ActivityLauncher.startActivity(this.activity, AccountWarningActivity.class);
                return;
            case R.id.fl_wage:
                ActivityLauncher.startActivity(this.activity, WageWarningActivity.class);
                return;
            default:
                return;
        }
    }

    private void setupTabs(List<String> list) {
        char c;
        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i);
            this.tab_project.addTab(this.tab_project.newTab().setText("" + title));
            Bundle bundle = new Bundle();
            // map each tab title to the analysis type of its page
            switch (title.hashCode()) {
                // The hash picks a candidate and equals confirms it. c stays 65535 for any title
                // that matches none of the four, and such a title gets no page.
                case 628227398:
                    if (title.equals("主管部门")) {
                        c = 1;
                        break;
                    }
                    c = 65535;
                    break;
                case 747045713:
                    if (title.equals("工程状态")) {
                        c = 3;
                        break;
                    }
                    c = 65535;
                    break;
                case 1192773514:
                    if (title.equals("项目分类")) {
                        c = 2;
                        break;
                    }
                    c = 65535;
                    break;
                case 1193025632:
                    if (title.equals("项目状态")) {
                        c = 0;
                        break;
                    }
                    c = 65535;
                    break;
                default:
                    c = 65535;
                    break;
            }
            // Each matched title gets a new ProjectStatusMapFragment with its own Bundle, where
            // analysisType equals c. For example, the third title in titleList gets 2.
            if (c == 0) {
                ProjectStatusMapFragment projectStatusMapFragment = new ProjectStatusMapFragment();
                this.fragmentList.add(projectStatusMapFragment);
                bundle.putInt("analysisType", 0);
                projectStatusMapFragment.setArguments(bundle);
            } else if (c == 1) {
                ProjectStatusMapFragment projectStatusMapFragment2 = new ProjectStatusMapFragment();
                this.fragmentList.add(projectStatusMapFragment2);
                bundle.putInt("analysisType", 1);
                projectStatusMapFragment2.setArguments(bundle);
            } else if (c == 2) {
                ProjectStatusMapFragment projectStatusMapFragment3 = new ProjectStatusMapFragment();
                this.fragmentList.add(projectStatusMapFragment3);
                bundle.putInt("analysisType", 2);
                projectStatusMapFragment3.setArguments(bundle);
            } else if (c == 3) {
                ProjectStatusMapFragment projectStatusMapFragment4 = new ProjectStatusMapFragment();
                this.fragmentList.add(projectStatusMapFragment4);
                bundle.putInt("analysisType", 3);
                projectStatusMapFragment4.setArguments(bundle);
            }
        }
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles, replacing the
        // tabs added in the loop.
        this.vpAnalysis.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), this.fragmentList, this.titleList));
        this.tab_project.setupWithViewPager(this.vpAnalysis);
        this.vpAnalysis.setCurrentItem(0, true);
    }

    /**
     * Key 1 requests the project counts with no parameters.
     */
    private void loadProjectData() {
        HashMap hashMap = new HashMap();
        ((RequestBuilder) HttpManager.request(1, "https://cloud-api.example/api/report/project", ProjectAnalysisModel.class).putParams(hashMap)).execute(this);
    }

    /**
     * Key 2 requests the alarm counts with no parameters.
     */
    private void loadAlarmData() {
        HashMap hashMap = new HashMap();
        ((RequestBuilder) HttpManager.request(2, "https://cloud-api.example/api/alarm/stat", AlarmStatModel.class).putParams(hashMap)).execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // Checked for null because a result can arrive after unbind has cleared the bound views.
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only results with success set update the screen.
        if (loadResult.success) {
            // The key tells which model class loadResult.data holds.
            int key = ((Integer) loadResult.key).intValue();
            if (key == 1) {
                ProjectAnalysisModel projectAnalysisModel = (ProjectAnalysisModel) loadResult.data;
                if (ObjectUtils.isEmpty(projectAnalysisModel)) {
                    return;
                }
                ProjectAnalysisModel.DataBean data = projectAnalysisModel.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                String project_num = data.getProject_num();
                // Each count is written only when its value is non-empty and the view is still
                // bound; otherwise the previous text stays.
                if (!ObjectUtils.isEmpty(project_num) && this.tvProjectNum != null) {
                    this.tvProjectNum.setText(project_num);
                }
                String jsdw_num = data.getJsdw_num();
                if (!ObjectUtils.isEmpty(jsdw_num) && this.tvConstructionNum != null) {
                    this.tvConstructionNum.setText(jsdw_num);
                }
                String sub_num = data.getSub_num();
                if (!ObjectUtils.isEmpty(sub_num) && this.tvParticipationNum != null) {
                    this.tvParticipationNum.setText(sub_num);
                }
                String team_num = data.getTeam_num();
                if (!ObjectUtils.isEmpty(team_num) && this.tvTeamNum != null) {
                    this.tvTeamNum.setText(team_num);
                }
            } else if (key != 2) {
            } else {
                AlarmStatModel alarmStatModel = (AlarmStatModel) loadResult.data;
                if (ObjectUtils.isEmpty(alarmStatModel)) {
                    return;
                }
                AlarmStatModel.DataBean data2 = alarmStatModel.getData();
                if (ObjectUtils.isEmpty(data2)) {
                    return;
                }
                // This badge rule applies to all four counts. An empty value hides the badge.
                // A value above 99 shows "99+", a value above 0
                // shows the number, and anything else hides the badge. compare(...) == 1 is taken
                // to mean "greater than". For example, "120" shows "99+", "7" shows "7", and "0"
                // is hidden.
                String attendance_num = data2.getAttendance_num();
                if (ObjectUtils.isEmpty(attendance_num)) {
                    this.tvCheckNum.setVisibility(View.GONE);
                } else {
                    // The badge is made visible first and hidden again when the value is not above
                    // 0.
                    this.tvCheckNum.setVisibility(View.VISIBLE);
                    if (AmountFormatter.compare(attendance_num, "99") == 1) {
                        this.tvCheckNum.setText("99+");
                    } else if (AmountFormatter.compare(attendance_num, "0") == 1) {
                        this.tvCheckNum.setText(attendance_num);
                    } else {
                        this.tvCheckNum.setVisibility(View.GONE);
                    }
                }
                String wage_num = data2.getWage_num();
                if (ObjectUtils.isEmpty(wage_num)) {
                    this.tvWageNum.setVisibility(View.GONE);
                } else {
                    this.tvWageNum.setVisibility(View.VISIBLE);
                    if (AmountFormatter.compare(wage_num, "99") == 1) {
                        this.tvWageNum.setText("99+");
                    } else if (AmountFormatter.compare(wage_num, "0") == 1) {
                        this.tvWageNum.setText(wage_num);
                    } else {
                        this.tvWageNum.setVisibility(View.GONE);
                    }
                }
                String special_num = data2.getSpecial_num();
                if (ObjectUtils.isEmpty(special_num)) {
                    this.tvSpecialNum.setVisibility(View.GONE);
                } else {
                    this.tvSpecialNum.setVisibility(View.VISIBLE);
                    if (AmountFormatter.compare(special_num, "99") == 1) {
                        this.tvSpecialNum.setText("99+");
                    } else if (AmountFormatter.compare(special_num, "0") == 1) {
                        this.tvSpecialNum.setText(special_num);
                    } else {
                        this.tvSpecialNum.setVisibility(View.GONE);
                    }
                }
                // The complaint badge is last, so returning early on an empty value skips nothing.
                String complaint_num = data2.getComplaint_num();
                if (ObjectUtils.isEmpty(complaint_num)) {
                    this.tvComplaintNum.setVisibility(View.GONE);
                    return;
                }
                this.tvComplaintNum.setVisibility(View.VISIBLE);
                if (AmountFormatter.compare(complaint_num, "99") == 1) {
                    this.tvComplaintNum.setText("99+");
                } else if (AmountFormatter.compare(complaint_num, "0") == 1) {
                    this.tvComplaintNum.setText(complaint_num);
                } else {
                    this.tvComplaintNum.setVisibility(View.GONE);
                }
            }
        }
    }
}
