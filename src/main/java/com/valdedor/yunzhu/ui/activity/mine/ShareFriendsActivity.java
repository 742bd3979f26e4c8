/*
 * Shows a title bar whose back icon finishes the screen, and binds the QR image so its clicks
 * reach OnClick, where the image's case returns without doing anything. Setup happens in load();
 * initData and onDestroy add nothing beyond the superclass.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

public class ShareFriendsActivity extends BaseActivity {
    /**
     * Keeps the helper that load() builds for the title bar.
     */
    private TitleBarHelper titleBar;


    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_with_friends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(this)
                .setTitleText("分享给朋友")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    @OnClick({
            R.id.img_qr_code
    })
    public void OnClick(View view) {
        // The only case listed is the QR image, and it takes no action.
        switch (view.getId()) {
            case R.id.img_qr_code:
                break;
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
