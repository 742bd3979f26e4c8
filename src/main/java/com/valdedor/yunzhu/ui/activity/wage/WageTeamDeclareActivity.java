/*
 * Shows a two-tab pager of wage declarations, labelled 待确认 and 已确认. Each tab gets its own
 * WageDeclareFragment, told by declareType 0 or 1 which list it is and given the userType read
 * from prefs. load() sets up the title bar and fills the titles, and initViewPager() then builds
 * the tabs, fragments and adapter in title order.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.WageDeclareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资申报
 */
public class WageTeamDeclareActivity extends BaseActivity {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tl_wage_declare)
    XTabLayout tlWageDeclare;
    @BindView(R.id.vp_wage_declare)
    ViewPager vpWageDeclare;
    /**
     * Read from prefs, or 0 when unset, and passed unchanged to both fragments.
     */
    private int userType;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_team_declare;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("工资申报");
        userType = prefs.getInt("userType", 0);
        titles.add("待确认");
        titles.add("已确认");
        initViewPager();
    }

    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked() {
        finish();
    }

    public void initViewPager() {

        // 设置标题并添加Fragment
        for (int i = 0; i < titles.size(); i++) {
            String wageTitle = titles.get(i);
            tlWageDeclare.addTab(tlWageDeclare.newTab().setText("" + wageTitle));
            // A fresh Bundle for each fragment keeps each fragment's declareType separate.
            Bundle args = new Bundle();

            if (wageTitle.equals("待确认")) {
                WageDeclareFragment wageDeclareFragment = new WageDeclareFragment();
                fragments.add(wageDeclareFragment);
                args.putInt("userType", userType);
                args.putInt("declareType", 0);
                wageDeclareFragment.setArguments(args);
            } else if (wageTitle.equals("已确认")) {
                WageDeclareFragment wageDeclareFragment = new WageDeclareFragment();
                fragments.add(wageDeclareFragment);
                args.putInt("userType", userType);
                args.putInt("declareType", 1);
                wageDeclareFragment.setArguments(args);
            }
        }
        // 设置适配器
        vpWageDeclare.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // 设置Tab布局
        tlWageDeclare.setupWithViewPager(vpWageDeclare);
        // Opens on the first tab, 待确认.
        vpWageDeclare.setCurrentItem(0, true);
    }
}
