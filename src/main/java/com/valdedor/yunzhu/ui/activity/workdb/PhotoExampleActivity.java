/*
 * Shows a fixed example-photo screen whose only behavior is setting the title in load() and
 * closing when the back image is tapped.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;

/**
 * 照片示例界面
 */
public class PhotoExampleActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_example;
    }

    @Override
    public void load() {
        baseTitleTv.setText("照片示例");


    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked(View view) {
        // A tap rejected by isClickAllowed returns without closing the screen.
        if (!isClickAllowed()) {                //快速点击处理
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }
}
