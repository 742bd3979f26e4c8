/*
 * Displays the activity_related_cases layout and does nothing further when loaded.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;

public class RelatedCasesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_cases;
    }


    @Override
    public void load() {

    }
}
