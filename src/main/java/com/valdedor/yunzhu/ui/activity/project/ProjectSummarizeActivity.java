/*
 * Project overview screen with three swipeable tabs: project information, construction units and
 * labour companies. It reads the project bundle from the launching intent and passes it as
 * arguments to the first and third tab fragments. It then opens the tab whose index is given by
 * selectNum in that bundle.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.BaseActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.ui.fragment.project.ConstructionFrganizationFragment;
import com.valdedor.yunzhu.ui.fragment.project.LabourCompanyParentFragment;
import com.valdedor.yunzhu.ui.fragment.project.ProjectInformationFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目概况
 */
public class ProjectSummarizeActivity extends BaseActivity {
    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;
    /**
     * The bundle arrives under the key project_bun and is used without a null check, so the
     * launching intent must include it.
     */
    private Bundle projectBundle;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private TitleBarHelper titlebar;
    /**
     * Index of the tab shown first: 0 is project information, 1 is construction units and 2 is
     * labour companies.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_summarize);
        // Binds views before initView, which uses mXLayout and mVpProject.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        projectBundle = getIntent().getBundleExtra("project_bun");
        // A missing selectNum falls back to 0, the project information tab.
        selectedIndex = projectBundle.getInt("selectNum", 0);
        titlebar = new TitleBarHelper(this).setTitleText("项目概况").setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return).
                        setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
        setupTabs();
    }

    public void setupTabs() {
        mXLayout.addTab(mXLayout.newTab().setText("项目信息"));
        mXLayout.addTab(mXLayout.newTab().setText("施工单位"));
        mXLayout.addTab(mXLayout.newTab().setText("劳务公司"));
        // The titles must stay in the same order as the fragments added below, because the adapter
        // pairs them by index.
        tabTitles.add("项目信息");
        tabTitles.add("施工单位");
        tabTitles.add("劳务公司");
        ProjectInformationFragment projectInformation = new ProjectInformationFragment();
        // The same Bundle object is also given to the labour company fragment.
        projectInformation.setArguments(projectBundle);//bundle传值给项目信息
        fragments.add(projectInformation);
        // This fragment gets no arguments, so it does not receive the project data.
        ConstructionFrganizationFragment constructionFrgaizationFragment = new ConstructionFrganizationFragment();
        fragments.add(constructionFrgaizationFragment);
        //bundle传值给劳务公司
        LabourCompanyParentFragment labourCompanyFragment = new LabourCompanyParentFragment();
        labourCompanyFragment.setArguments(projectBundle);
        fragments.add(labourCompanyFragment);
        mVpProject.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Chooses the start page before the tab layout is linked to the pager.
        mVpProject.setCurrentItem(selectedIndex);
        mXLayout.setupWithViewPager(mVpProject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
