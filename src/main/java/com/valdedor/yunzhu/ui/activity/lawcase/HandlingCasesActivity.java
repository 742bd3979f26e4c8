/*
 * Shows the case-handling screen with a title bar whose back icon closes the activity; the rest of
 * the screen comes from the activity_handling_cases layout.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.view.View;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

public class HandlingCasesActivity extends BaseActivity {
    private TitleBarHelper titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handling_cases;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("处理案件")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
