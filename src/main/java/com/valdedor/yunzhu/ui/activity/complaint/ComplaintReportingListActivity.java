/*
 * Hosts the complaint list as four tabs over a ViewPager, with one ComplaintHandlingFragment per
 * stage. Each fragment learns its stage through a complaintState argument from 0 to 3. load builds
 * a title bar with back, search and add actions, and hides add for userType 13. It then fills
 * tabTitles and calls setupTabsAndPages, which creates the fragments in the same order as the
 * titles.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.adapter.complaint.ComplaintHandlingAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.complaint.ComplaintHandlingModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.fragment.ComplaintHandlingFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉举报列表页面Activity
 */
public class ComplaintReportingListActivity extends BaseActivity {

    /**
     * Filled in the same order as tabTitles; TabFragmentAdapter receives both lists, so their
     * positions must line up.
     */
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;

    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;
    private TitleBarHelper titleBar;

    //存放Fragment集合
    public ComplaintReportingListActivity() {
        fragments = new ArrayList();
        //存放标题集合
        tabTitles = new ArrayList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_layout_vp;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("投诉举报")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setSearchVisibility(View.VISIBLE)
                .setSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bun = new Bundle();
                        bun.putSerializable("search_class", ComplaintHandlingModel.class);
                        // The search type, model class, adapter class and hint all travel to
                        // SearchActivity inside one bundle under the single extra key search_bun.
                        bun.putInt("search_type", 6);
                        bun.putSerializable("search_adapter", ComplaintHandlingAdapter.class);
                        bun.putString("search_hint", "搜索投诉人或被投诉公司");
                        ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bun);
                    }
                })
                .setAddVisibility(View.VISIBLE)
                .setAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityLauncher.startActivity(activity, AddComplaintOneActivity.class);
                    }
                });
        //根据角色判断是否隐藏添加按钮，13：无添加按钮
        if (prefs.getInt("userType", 0) == 13) {
            titleBar.setAddVisibility(View.GONE);
        }
        tabTitles.add("待处理");
        tabTitles.add("转办中");
        tabTitles.add("待签收");
        tabTitles.add("已结束");

        // The display count is set from the number of titles before any tab is added.
        mXLayout.setxTabDisplayNum(tabTitles.size());
        setupTabsAndPages();
    }

    public void setupTabsAndPages() {
        // 绑定几个标签
        for (int i = 0; i < tabTitles.size(); i++) {
            String name = tabTitles.get(i);
            mXLayout.addTab(mXLayout.newTab().setText( "" + name));
            Bundle bundle = new Bundle();
            // Each title must match one branch exactly. A title with no match would get a tab but
            // no fragment, shifting every later fragment against its title. For example, the third
            // title 待签收 gets complaintState 2.
            if (name.equals("待处理")) {
                ComplaintHandlingFragment receiverFragment = new ComplaintHandlingFragment();
                fragments.add(receiverFragment);
                bundle.putInt("complaintState", 0);
                receiverFragment.setArguments(bundle);
            } else if (name.equals("转办中")) {
                ComplaintHandlingFragment senderFragment = new ComplaintHandlingFragment();
                fragments.add(senderFragment);
                bundle.putInt("complaintState", 1);
                senderFragment.setArguments(bundle);
            } else if (name.equals("待签收")) {
                ComplaintHandlingFragment waitSignFragment = new ComplaintHandlingFragment();
                fragments.add(waitSignFragment);
                bundle.putInt("complaintState", 2);
                waitSignFragment.setArguments(bundle);
            } else if (name.equals("已结束")) {
                ComplaintHandlingFragment completeFragment = new ComplaintHandlingFragment();
                fragments.add(completeFragment);
                bundle.putInt("complaintState", 3);
                completeFragment.setArguments(bundle);
            }
        }
        //给ViewPager设置适配器
        mVpProject.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // 绑定ViewPager到标签栏
        mXLayout.setupWithViewPager(mVpProject);
        // Page 0, the 待处理 tab, is selected first.
        mVpProject.setCurrentItem(0, true);
    }

}
