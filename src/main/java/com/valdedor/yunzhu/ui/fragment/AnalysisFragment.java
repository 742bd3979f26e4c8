/*
 * Builds the analysis screen as a set of swipeable tabs. initView sets the status bar, sets the
 * title, hides the back arrow and fills six tab titles, then passes them to setupTabs. setupTabs
 * creates one child fragment per title, gives each an "analysisType" integer argument and appends
 * it to fragments. The titles and fragments then go to a TabFragmentAdapter in the same order, so
 * tab i and page i belong together. Both lists are instance fields, so they are cleared before
 * refilling.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.AccountAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.CheckingInAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.EarnestMoneyAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.ProjectAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.WageAnalysisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析界面Fragment
 */
public class AnalysisFragment extends BaseFragment {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.vp_analysis)
    ViewPager vpAnalysis;
    @BindView(R.id.tlAnalysis)
    com.androidkun.xtablayout.XTabLayout tlAnalysis;



    /**
     * Parallel lists: entry i of tabTitles labels entry i of fragments, and the adapter relies on
     * both having the same length and order.
     */
    private List<String> tabTitles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    public void initView() {
        super.initView();


        StatusBarUtils.setStatusBar(getActivity());

        baseTitleTv.setText("分析");

        baseBackImg.setVisibility(View.GONE);

        // initView can run again on the same instance when the view is recreated. Without
        // clearing, a second pass would leave twelve titles and twelve fragments.
        if(tabTitles.size()>0){
            tabTitles.clear();
        }

        if(fragments.size()>0){

            fragments.clear();
        }
        // The order of these adds decides tab order. The same strings are the case labels in
        // setupTabs, so renaming one here needs the matching case changed too.
        tabTitles.add("主管部门");
        tabTitles.add("项目");
        tabTitles.add("专户");
        tabTitles.add("工资");
        tabTitles.add("考勤");
        tabTitles.add("保证金");
        setupTabs(tabTitles);
    }


    /**
     * Adds a tab for each title and builds its page fragment, then attaches the adapter and links
     * tabs to the pager. It must run after the views are bound.
     */
    private void setupTabs(List<String> tabTitles) {

        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            tlAnalysis.addTab(tlAnalysis.newTab().setText("" + title));

            // A fresh Bundle each iteration, so no two child fragments share one arguments object.
            Bundle args = new Bundle();
            // Each title added in initView has a case here. That keeps fragments aligned with
            // tabTitles. A title with no case would still get a tab but no fragment.
            switch (title) {
                case "主管部门":
                    DepartmentAnalysisFragment departmentAnalysisFragment = new DepartmentAnalysisFragment();
                    fragments.add(departmentAnalysisFragment);
                    // The analysisType values do not follow tab order; they are 0, 3, 6, 7, 5, 4
                    // for tabs one to six. Match each value to its case, not to its position.
                    args.putInt("analysisType",0);
                    departmentAnalysisFragment.setArguments(args);
                    break;

                case "项目":
                    ProjectAnalysisFragment projectAnalysisFragment = new ProjectAnalysisFragment();
                    fragments.add(projectAnalysisFragment);
                    args.putInt("analysisType",3);
                    projectAnalysisFragment.setArguments(args);
                    break;
                case "专户":
                    AccountAnalysisFragment accountAnalysisFragment = new AccountAnalysisFragment();
                    fragments.add(accountAnalysisFragment);
                    args.putInt("analysisType",6);
                    accountAnalysisFragment.setArguments(args);
                    break;
                case "工资":
                    WageAnalysisFragment wageAnalysisFragment = new WageAnalysisFragment();
                    fragments.add(wageAnalysisFragment);
                    args.putInt("analysisType",7);
                    wageAnalysisFragment.setArguments(args);
                    break;
                case "考勤":
                    CheckingInAnalysisFragment checkingInAnalysisFragment = new CheckingInAnalysisFragment();
                    fragments.add(checkingInAnalysisFragment);
                    args.putInt("analysisType",5);
                    checkingInAnalysisFragment.setArguments(args);
                    break;
                case "保证金":
                    EarnestMoneyAnalysisFragment earnestMoneyAnalysisFragment = new EarnestMoneyAnalysisFragment();
                    fragments.add(earnestMoneyAnalysisFragment);
                    args.putInt("analysisType",4);
                    earnestMoneyAnalysisFragment.setArguments(args);
                    break;

            }

        }
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than owned by the activity.
        vpAnalysis.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), fragments, tabTitles));
        // Links the tab strip to the pager, so selecting a tab and swiping a page stay in step.
        tlAnalysis.setupWithViewPager(vpAnalysis);
        // Opens on the first tab, the one whose fragment gets analysisType 0.
        vpAnalysis.setCurrentItem(0, true);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the four view ids bound above, or the generated binding throws
        // on lookup.
        return  R.layout.fragment_analysis;
    }



}
