/*
 * Shows a worker's details as a tabbed pager. The first tab depends on workDetailsType: worker
 * info for 0, project info for 1. Attendance and wage tabs always follow. All fragments share one
 * Bundle carrying worker_id, plus project_id as an int in type 1. The titles and fragments lists
 * are filled in step so the adapter pairs them by index. The title bar follows the selected tab's
 * text. onActivityResult passes every result on to each fragment.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.solsarex.xtool.common.LogUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.project.ProjectInformationFragment;
import com.valdedor.yunzhu.ui.fragment.worker.AttendanceQueryFragment;
import com.valdedor.yunzhu.ui.fragment.worker.WageQueryWorkerFragment;
import com.valdedor.yunzhu.ui.fragment.worker.WorkersDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class WorkersDetailsActivity extends BaseActivity {


    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;
    /**
     * 0 adds the worker-info tab and 1 the project-info tab. Any other value adds neither, leaving
     * just the attendance and wage tabs.
     */
    private int workDetailsType;
    private String worker_id;
    private String project_id;

    /**
     * Must stay the same length and order as titles, because the adapter matches them by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //定义一个List集合，存放tab的标题
    private List<String> titles = new ArrayList<>();
    /**
     * Only assigned in type 0, and null otherwise.
     */
    private WorkersDetailsFragment detailsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_summarize;
    }

    @Override
    public void load() {
        workDetailsType = getIntent().getIntExtra("workDetailsType", 0);
        worker_id = getIntent().getStringExtra("worker_id");
        project_id = getIntent().getStringExtra("project_id");
        titlebarTv.setVisibility(View.VISIBLE);
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        initTabs();
    }

    @OnClick({R.id.titlebar_iv_left
    })
    public void onViewClicked() {
        finish();
    }

    public void initTabs() {
        // One Bundle instance is given to every fragment. In type 1, project_id is added before
        // the attendance and wage fragments receive it.
        Bundle bundle = new Bundle();
        bundle.putString("worker_id", worker_id);
        switch (workDetailsType) {
            case 0:
                mXLayout.addTab(mXLayout.newTab().setText("人员信息"));
                titles.add("人员信息");
                detailsFragment = new WorkersDetailsFragment();
                detailsFragment.setArguments(bundle);
                fragments.add(detailsFragment);
                break;
            case 1:
                // project_id must be a decimal integer string here, because Integer.parseInt
                // throws on null or non-numeric text.
                bundle.putInt("project_id", Integer.parseInt(project_id));
                mXLayout.addTab(mXLayout.newTab().setText("项目信息"));
                titles.add("项目信息");
                ProjectInformationFragment projectInformationFragment = new ProjectInformationFragment();
                projectInformationFragment.setArguments(bundle);
                fragments.add(projectInformationFragment);
                break;
        }
        // These two tabs are added in every mode, after any mode-specific tab, so they take the
        // last two positions.
        mXLayout.addTab(mXLayout.newTab().setText("人员考勤"));
        mXLayout.addTab(mXLayout.newTab().setText("人员工资"));
        titles.add("人员考勤");
        titles.add("人员工资");

        AttendanceQueryFragment attendanceQueryFragment = new AttendanceQueryFragment();
        attendanceQueryFragment.setArguments(bundle);
        fragments.add(attendanceQueryFragment);
        WageQueryWorkerFragment wageQueryWorkerFragment = new WageQueryWorkerFragment();
        wageQueryWorkerFragment.setArguments(bundle);
        fragments.add(wageQueryWorkerFragment);

        //适配器
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //给ViewPager设置适配器
        mVpProject.setAdapter(fragmentAdapter);
        //tab中的viewpager当前index
        mVpProject.setCurrentItem(0);
        //将TabLayout和ViewPager关联起来。
        mXLayout.setupWithViewPager(mVpProject);
        //titlebar现在名字
        String tablayoutName = titles.get(0);
        // The title bar starts with the first tab's text: worker info or project info, or
        // attendance when no first tab was added.
        titlebarTv.setText(tablayoutName);
        // Selecting a tab copies its text into the title bar and moves the pager to the same
        // position.
        mXLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //获取当前的tab的text
                CharSequence tabLayoutName = tab.getText();
                titlebarTv.setText(tabLayoutName);
                int tableyoutIndex = tab.getPosition();
                mVpProject.setCurrentItem(tableyoutIndex);
                LogUtils.logObject("选项position:" + tableyoutIndex);

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments == null)
            return;
        // Every non-null fragment receives the result, whichever of them started the request.
        for (Fragment fragment : fragments) {
            if (fragment == null)
                continue;
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
