/*
 * Shows salary reviews split over two tabs, each backed by its own SalaryReviewFragment in a
 * ViewPager. load() builds the title bar, fills the two titles, reads userType from the intent (-1
 * if missing) and then calls setupTabs. setupTabs must run after both steps, because it walks
 * titles and copies userType into each fragment's arguments. The fragment for the first title gets
 * salaryReviewType 0 and the second gets 1; TabFragmentAdapter pairs fragments and titles by
 * index, and the tab layout follows the pager.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.adapter3.WageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.fragment.SalaryReviewFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class SalaryReviewActivity extends BaseActivity {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private int userType;

    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;

    private TitleBarHelper titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_layout_vp;
    }

    @Override
    public void load() {

        titleBar = new TitleBarHelper(this)
                .setTitleText("工资审核")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setAddVisibility(View.GONE)
                .setSearchVisibility(View.VISIBLE)
                .setSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The search screen receives the model class, the adapter class, search
                        // type 7 and the hint, packed in one bundle under the extra key
                        // search_bun.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("search_class", WageDeclareModel.class);
                        bundle.putInt("search_type", 7);
                        bundle.putSerializable("search_adapter", WageDeclareAdapter.class);
                        bundle.putString("search_hint", "搜索项目名称或劳务公司");
                        ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                    }
                });

        titles.add("待审核");
        titles.add("已审核");

        // The tab display count follows the title list, here 2.
        mXLayout.setxTabDisplayNum(titles.size());

        userType = getIntent().getIntExtra("userType", -1);

        setupTabs();
    }


    public void setupTabs() {

        for (int i = 0; i < titles.size(); i++) {

            String title = titles.get(i);

            // Each tab is added in the same loop pass as its fragment, which keeps both in title
            // order.
            mXLayout.addTab(mXLayout.newTab().setText(title + ""));

            Bundle bundle;
            SalaryReviewFragment fragment;

            // Fragments are appended in title order, so fragment i lines up with title i in
            // TabFragmentAdapter.
            if (title.equals("待审核")) {

                bundle = new Bundle();
                fragment = new SalaryReviewFragment();
                fragments.add(fragment);
                // Both fragments get the same userType; only salaryReviewType differs.
                bundle.putInt("userType", userType);
                bundle.putInt("salaryReviewType", 0);
                fragment.setArguments(bundle);

            } else if (title.equals("已审核")) {

                bundle = new Bundle();
                fragment = new SalaryReviewFragment();
                fragments.add(fragment);
                bundle.putInt("userType", userType);
                bundle.putInt("salaryReviewType", 1);
                fragment.setArguments(bundle);
            }
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        mVpProject.setAdapter(adapter);
        mXLayout.setupWithViewPager(mVpProject);

        // Opens on the first tab, the one with salaryReviewType 0, with a smooth scroll.
        mVpProject.setCurrentItem(0, true);
    }
}
