/*
 * Shows a first-run guide of four full-screen images in a ViewPager, with a row of bar indicators
 * and a start button that appears only on the last page. load() records that the app has been
 * launched, builds the pages, then builds one indicator per page; onPageSelected keeps the
 * highlighted bar and the button in step with the current page. Tapping the button opens
 * LoginActivity and closes the guide.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.DensityUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ViewPagerAdapter2;
import com.valdedor.yunzhu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.pager)
    ViewPager vp;
    @BindView(R.id.slide_point_layout)
    LinearLayout vg;
    @BindView(R.id.slide_btn)
    TextView ib_start;
    /**
     * Drawable ids, one page per entry; its length also sets the loop bound and last-page index in
     * onPageSelected.
     */
    private int[] guideImages;
    private ImageView pointView;
    /**
     * One indicator per page, at the same index as its page in pageViews.
     */
    private ImageView[] pointViews;
    private List<View> pageViews;

    /**
     * Pages must be built before indicators, because initPointIndicators sizes its array from
     * pageViews, which is still null until initPager runs.
     */
    @Override
    public void load() {
        // 设置已启动过App
        PrefsHelper.putBoolean(activity,"IS_FIRST_INSTALLATION",false);

        // 初始化页面
        initPager();

        // 初始化页面底部指示器
        initPointIndicators();
    }

    /**
     * Finishing the guide writes the first-launch flag again, opens LoginActivity and finishes
     * this activity so Back does not return to the guide.
     */
    @OnClick({R.id.slide_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.slide_btn:// 完成向导页
                // 设置已启动过App
                PrefsHelper.putBoolean(activity,"IS_FIRST_INSTALLATION",false);
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * @Title: initPointIndicators
     * @Description: 初始化页面底部指示器
     */
    private void initPointIndicators() {
        // Each indicator is a 20dp by 3dp bar; only bar 0 gets guide_point because the pager
        // starts on page 0, and a resource of 0 leaves the others without a background.
        pointViews = new ImageView[pageViews.size()];
        for (int i = 0, size = pageViews.size(); i < size; i++) {
            pointView = new ImageView(this);
            pointView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(activity, 20.0F), DensityUtils.dpToPx(activity, 3.0F)));
            pointViews[i] = pointView;
            if (i == 0) {
                pointView.setBackgroundResource(R.drawable.guide_point);
            } else {
                pointView.setBackgroundResource(0);
            }
            vg.addView(pointViews[i]);
        }
    }

    /**
     * @Title: initPager
     * @Description: 初始化页面
     */
    private void initPager() {
        // Four images give four pages, so the last page index is 3.
        guideImages = new int[]{R.mipmap.bootpage_one, R.mipmap.bootpage_two, R.mipmap.bootpage_three, R.mipmap.bootpage_four};
        pageViews = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int id : guideImages) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(mParams);
            view.setBackgroundResource(id);
            pageViews.add(view);
        }
        // The listener is attached after the adapter so onPageSelected only ever sees positions
        // that have an indicator.
        vp.setAdapter(new ViewPagerAdapter2(pageViews));
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the bar at position and clears every other one; for example position 2 leaves
        // only the third bar with guide_point.
        for (int i = 0, lenght = guideImages.length; i < lenght; i++) {
            pointViews[position].setBackgroundResource(R.drawable.guide_point);
            if (position != i) {
                pointViews[i].setBackgroundResource(0);
            }
        }

        // The start button is visible only on the last page (index 3 here); swiping back from it
        // hides the button again.
        if (position == guideImages.length - 1) {
            ib_start.setVisibility(View.VISIBLE);
        } else {
            ib_start.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_slide;
    }
}
