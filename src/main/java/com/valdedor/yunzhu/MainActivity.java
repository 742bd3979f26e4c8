/*
 * Builds five tabs at runtime. addTab fills titles and fragments in step, so index i names the
 * same tab in both, and each RadioButton id is its index plus 1. Checking a button calls showTab,
 * which hides the current fragment and shows or adds the target, so every opened tab stays added.
 * Fragments the FragmentManager restores are found by their title tags and reused.
 */
package com.valdedor.yunzhu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.AnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.HomePageFragment;
import com.valdedor.yunzhu.ui.fragment.HomePageMayorFragment;
import com.valdedor.yunzhu.ui.fragment.MineFragment;
import com.valdedor.yunzhu.ui.fragment.ProjectFragment;
import com.valdedor.yunzhu.ui.fragment.StaffFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部标签切换首页、项目、人员、分析与我的，各标签的 Fragment 首次选中时创建并保留。
 * 首页按角色（userType）区分：首页宫格有入口的角色（1 到 14）用 HomePageFragment，其余用市长首页。
 */
public class MainActivity extends BaseActivity {

    /**
     * 0, the default when the pref is missing, and values above 14 get the mayor home page.
     */
    private static final int LAST_GRID_USER_TYPE = 14;

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private RadioGroup tabs;
    /**
     * Null until the first showTab, which is how showTab detects a fresh or restored activity.
     */
    private Fragment current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int userType = prefs.getInt("userType", 0);
        addTab("首页", userType >= 1 && userType <= LAST_GRID_USER_TYPE ? new HomePageFragment() : new HomePageMayorFragment());
        addTab("项目", new ProjectFragment());
        addTab("人员", new StaffFragment());
        addTab("分析", new AnalysisFragment());
        addTab("我的", new MineFragment());
        tabs = findViewById(R.id.main_tabs);
        ColorStateList textColors = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{Color.parseColor("#2D7BF4"), Color.parseColor("#666666")});
        for (int i = 0; i < titles.size(); i++) {
            RadioButton tab = new RadioButton(this);
            // The listener subtracts 1 from this id to get the list index.
            tab.setId(i + 1);
            tab.setText(titles.get(i));
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(textColors);
            tabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1));
        }
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId - 1);
            }
        });
        // Checking id 1 fires the listener, which shows tab 0.
        tabs.check(1);
    }

    private void addTab(String title, Fragment fragment) {
        titles.add(title);
        // After recreation the restored fragment is kept so showTab doesn't add a second copy
        // under the same tag.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(title);
        fragments.add(restored != null ? restored : fragment);
    }

    @Override
    public void load() {
    }

    public void showTab(int index) {
        Fragment target = fragments.get(index);
        if (target == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        } else {
            // Restored fragments may all be visible at this point, so each added one except the
            // target is hidden.
            for (Fragment other : fragments) {
                if (other != target && other.isAdded()) {
                    transaction.hide(other);
                }
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.main_container, target, titles.get(index));
        }
        // Lets a tab switch go through after state is saved instead of throwing.
        transaction.commitAllowingStateLoss();
        current = target;
    }
}
