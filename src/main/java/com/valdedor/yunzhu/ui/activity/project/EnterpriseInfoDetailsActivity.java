/*
 * Shows the details of one company as four swipeable tabs. load() reads the company id that
 * EnterpriseInfoActivity puts under "companyId" in the "company_bun" extra, sets up the title bar,
 * then calls initTabs(). initTabs() builds one fragment per tab title, gives each the id as an
 * argument, and hands the fragments and titles together to a TabFragmentAdapter on the ViewPager.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.project.CompanyBusinessInfoFragment;
import com.valdedor.yunzhu.ui.fragment.project.ElectricityWaterInfoFragment;
import com.valdedor.yunzhu.ui.fragment.project.TaxesInfoFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseInfoDetailsActivity extends BaseActivity {
    private TitleBarHelper titleBar;

    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;

    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;

    private ArrayList<Fragment> fragments = new ArrayList();
    private List<String> tabTitles = new ArrayList<>();
    private String companyId;

    @Override
    public void load() {
        // Requires the "company_bun" bundle extra; getBundleExtra returns null when it is absent,
        // and the chained getString would then throw.
        companyId = getIntent().getBundleExtra("company_bun").getString("companyId");
        titleBar = new TitleBarHelper(this).setTitleText("企业详情").setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initTabs();
    }

    /**
     * Appends to tabTitles and fragments, so it runs once per activity; a second call would add
     * four more titles and fragments.
     */
    public void initTabs() {

        tabTitles.add("工商信息");
        tabTitles.add("交税信息");
        tabTitles.add("电费信息");
        tabTitles.add("水费信息");

        // The display count is taken from the title list, four here, before any tab is added.
        mXLayout.setxTabDisplayNum(tabTitles.size());

        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            mXLayout.addTab(mXLayout.newTab().setText(title + ""));

            // Each fragment gets its own Bundle, so the costType added for one tab does not reach
            // another.
            Bundle bundle = new Bundle();
            bundle.putString("companyId", companyId);
            // Fragments are added in title order, which keeps fragments.get(i) paired with
            // tabTitles.get(i) for the adapter.
            switch (title) {
                case "工商信息":
                    CompanyBusinessInfoFragment companyBusinessInfoFragment = new CompanyBusinessInfoFragment();
                    fragments.add(companyBusinessInfoFragment);
                    companyBusinessInfoFragment.setArguments(bundle);
                    break;
                case "交税信息":
                    TaxesInfoFragment taxesInfoFragment = new TaxesInfoFragment();
                    fragments.add(taxesInfoFragment);
                    taxesInfoFragment.setArguments(bundle);
                    break;
                case "电费信息":
                    ElectricityWaterInfoFragment electricityInfo = new ElectricityWaterInfoFragment();
                    // Electricity and water share one fragment class; costType 0 and 1 tell them
                    // apart.
                    bundle.putInt("costType", 0);
                    fragments.add(electricityInfo);
                    electricityInfo.setArguments(bundle);
                    break;
                case "水费信息":
                    ElectricityWaterInfoFragment WaterInfo = new ElectricityWaterInfoFragment();
                    bundle.putInt("costType", 1);
                    fragments.add(WaterInfo);
                    WaterInfo.setArguments(bundle);
                    break;
            }
        }
        mVpProject.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Called after setAdapter, so the tab strip is linked to the pager's pages.
        mXLayout.setupWithViewPager(mVpProject);
        mVpProject.setCurrentItem(0, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_layout_vp;
    }
}
