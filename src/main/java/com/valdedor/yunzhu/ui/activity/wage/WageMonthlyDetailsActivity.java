/*
 * Shows a wage monthly report as a row of month tabs over a ViewPager, one fragment per month,
 * with a year label kept in step with the selected page. load reads the report id from the intent
 * and fills yearMonths from DateUtils. buildMonthTitles then derives the tab titles and hands them
 * to createFragments, which builds the fragments, sets the adapter and links the tab strip. The
 * tab listener and the page listener both set currentPosition and reset the year label from
 * yearMonths at the chosen index, so yearMonths, monthTitles and fragments must stay
 * index-aligned.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.solsarex.xtool.utils.DateUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.WageMonthlyDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:      工资月报详情
 */
public class WageMonthlyDetailsActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.vp_wage_monthly)
    ViewPager vpWageMonthly;
    @BindView(R.id.st_layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.tv_year)
    TextView tvYear;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> monthTitles = new ArrayList<>();
    private List<String> yearMonths = new ArrayList<>();
    private int currentPosition = 0;
    private String wageMonthId;

    @Override
    public void load() {
        StatusBarUtils.setTranslucent(this);
        baseTitleTv.setText("工资月报详情");
        // Read before buildMonthTitles runs, because createFragments copies this id into every
        // fragment's arguments; a missing extra puts null there.
        wageMonthId = getIntent().getStringExtra("wageMonthId");
        // 获取年月
        String yearMonth = DateUtils.nowMonth();
        // Everything before the first dash is taken as the year, so nowMonth must contain a dash:
        // indexOf returning -1 would make substring throw.
        String year = yearMonth.substring(0,yearMonth.indexOf("-"));
        String month = yearMonth.substring(yearMonth.indexOf("-")+1);
        tvYear.setText(year);
        List<String> yearMonthList = DateUtils.getMonthRange("2");
        yearMonths.clear();
        yearMonths.addAll(yearMonthList);
        buildMonthTitles();
        stLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            // 标签选中：同步年份并切换页面
            @Override
            public void onTabSelect(int position) {
                currentPosition = position;
                // The year is recomputed from the tapped entry, so moving from a month in one year
                // to a month in another updates the label.
                tvYear.setText(yearMonths.get(position).substring(0,yearMonths.get(position).indexOf("-")));
                vpWageMonthly.setCurrentItem(currentPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpWageMonthly.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // 页面选中：同步年份
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tvYear.setText(yearMonths.get(position).substring(0,yearMonths.get(position).indexOf("-")));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Each title is the text after the first dash plus 月, so an entry ending in -07 gets the tab
     * title 07月.
     */
    private void buildMonthTitles(){
        monthTitles.clear();
        for (int i = 0; i < yearMonths.size(); i++) {
            String month = yearMonths.get(i).substring(yearMonths.get(i).indexOf("-")+1) + "月";
            monthTitles.add(month);
        }
        createFragments(monthTitles);
    }
    private void createFragments(List<String> titles){
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            Bundle bundle = new Bundle();
            WageMonthlyDetailsFragment wageMonthlyDetailsFragment = new WageMonthlyDetailsFragment();
            fragments.add(wageMonthlyDetailsFragment);
            // Each fragment gets its own month from the entry at the same index, together with the
            // shared report id.
            bundle.putString("yearMonth",yearMonths.get(i));
            bundle.putString("wageMonthId",wageMonthId);
            wageMonthlyDetailsFragment.setArguments(bundle);
        }
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, monthTitles);
        vpWageMonthly.setAdapter(tabFragmentAdapter);
        // Passing the size, one past the last index, ends on the last page because ViewPager
        // clamps the index to its page count.
        vpWageMonthly.setCurrentItem(titles.size());
        // setViewPager reads the pager's adapter, so this call must come after setAdapter.
        stLayout.setViewPager(vpWageMonthly);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_monthly_details;
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }
    
}
