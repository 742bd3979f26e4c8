/*
 * Shows the case-handling list as four tabs: pending, in progress, awaiting closure and completed.
 * Each tab is backed by its own DisposeCaseFragment. load sets up the title bar and fills
 * tabTitles. setupTabs then builds one fragment per title, hands both lists to a
 * TabFragmentAdapter on the ViewPager, and links the tab strip to the pager.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.DisposeCaseFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class DisposeCaseActivity extends BaseActivity {
    private TitleBarHelper titleBar;
    /*fragments*/
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /*标题*/
    private List<String> tabTitles = new ArrayList<>();
    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_layout_vp;
    }


    @Override
    public void load() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("案件处理")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setAddVisibility(View.INVISIBLE)
                .setSearchVisibility(View.VISIBLE)
                .setSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // The order here fixes the tab order, and it must match the fragments built in setupTabs,
        // since the adapter receives the two lists side by side.
        tabTitles.add("待处理");
        tabTitles.add("处理中");
        tabTitles.add("待结案");
        tabTitles.add("已完成");
        setupTabs();
    }


    /*设置tabs*/
    public void setupTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            String tab = tabTitles.get(i);
            // Titles are matched by exact text. A title matching none of the four branches would
            // still get a tab but no fragment, leaving the title and fragment lists out of step.
            mXLayout.addTab(mXLayout.newTab().setText("" + tab));
            Bundle bundle = new Bundle();
            if (tab.equals("待处理")) {
                DisposeCaseFragment handlingCasesFragment = new DisposeCaseFragment();
                fragments.add(handlingCasesFragment);
                // Stage numbers 0 to 3 follow tab order, so the pending tab's fragment gets 0 and
                // the completed tab's fragment gets 3 under the key "discaseType".
                bundle.putInt("discaseType", 0);
                handlingCasesFragment.setArguments(bundle);
            } else if (tab.equals("处理中")) {
                DisposeCaseFragment missionFragment = new DisposeCaseFragment();
                fragments.add(missionFragment);
                bundle.putInt("discaseType", 1);
                missionFragment.setArguments(bundle);
            } else if (tab.equals("待结案")) {
                DisposeCaseFragment caseHearingFragment = new DisposeCaseFragment();
                fragments.add(caseHearingFragment);
                bundle.putInt("discaseType", 2);
                caseHearingFragment.setArguments(bundle);
            } else if (tab.equals("已完成")) {
                DisposeCaseFragment caseClosedFragment = new DisposeCaseFragment();
                fragments.add(caseClosedFragment);
                bundle.putInt("discaseType", 3);
                caseClosedFragment.setArguments(bundle);
            }
        }
        // The adapter receives both lists, so fragments and tabTitles must have the same size and
        // order.
        TabFragmentAdapter fragmentPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpProject.setAdapter(fragmentPagerAdapter);
        mXLayout.setupWithViewPager(mVpProject); //将TabLayout和ViewPager关联
        // Starts on the first tab, the pending list.
        mVpProject.setCurrentItem(0, true);
    }

}
