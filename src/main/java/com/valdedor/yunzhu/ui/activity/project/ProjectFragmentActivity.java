/*
 * Hosts one project sub-screen inside a frame. load() reads the project_bun bundle, picks a title
 * and fragment from its fragmentType (default 0), gives the fragment the whole bundle as arguments
 * and commits it into fl_activity. currentFragment is kept so that activity results can be
 * forwarded to it.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.ui.fragment.project.AccountDetailsFragment;
import com.valdedor.yunzhu.ui.fragment.project.ProjectBulletinBoardFragment;
import com.valdedor.yunzhu.ui.fragment.project.TodayCheckingInFragment;

public class ProjectFragmentActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    private int fragmentType;
    private Bundle projectBundle;
    private BaseFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_fragment;
    }

    @Override
    public void load() {
        projectBundle = getIntent().getBundleExtra("project_bun");
        // Without a bundle only the bare layout is shown.
        if (!ObjectUtils.isEmpty(projectBundle)) {
            fragmentType = projectBundle.getInt("fragmentType", 0);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTran = fragmentManager.beginTransaction();
            // Values other than 0, 1 and 2 leave currentFragment null, so nothing is committed.
            switch (fragmentType) {
                case 0://账户明细
                    baseTitleTv.setText("专户明细");
                    currentFragment = new AccountDetailsFragment();
                    break;
                case 1://今日考勤
                    baseTitleTv.setText("项目考勤");
                    currentFragment = new TodayCheckingInFragment();
                    break;
                case 2://公示牌
                    baseTitleTv.setText("公示牌");
                    currentFragment = new ProjectBulletinBoardFragment();
                    break;
            }

            if (currentFragment != null) {
                fragmentTran.replace(R.id.fl_activity, currentFragment);
                // Arguments are set before commit so the fragment has the bundle, including the
                // project keys, when it is attached.
                currentFragment.setArguments(projectBundle);

                fragmentTran.commit();
            }
        }
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to the hosted fragment; this relies on load() having created one.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }
}
