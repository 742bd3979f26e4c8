/*
 * Shows a titled screen whose text comes from the intent extra hintStr, and closes when the back
 * image is clicked.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;

/**
 * 提示
 */
public class HintActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private String hintText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hint;
    }

    @Override
    public void load() {
        baseTitleTv.setText("提示");

        hintText = getIntent().getStringExtra("hintStr");
        // A missing or empty extra leaves whatever text the layout gives tvHint.
        if (!ObjectUtils.isEmpty(hintText)) {
            tvHint.setText(hintText);
        }
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked(View view) {
        // Clicks that isClickAllowed rejects do nothing.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                //返回
                finish();
                break;
            default:
                break;
        }
    }
}
