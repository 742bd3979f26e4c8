/*
 * Shows a face-record history screen with three tabs, each a FaceRecordFragment told which list to
 * show through a recordType argument. load sets up the title bar, fills titles in a fixed order
 * and then calls setupTabs. setupTabs builds one fragment per title, gives fragments and titles to
 * a TabFragmentAdapter on the ViewPager, and links the tab strip to the pager. The list order of
 * titles and fragments is what pairs each tab label with its page.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.worker.FaceRecordFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录
 */
public class ApplicationRecordFaceActivity extends BaseActivity {

    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;

    private TitleBarHelper titleBar;


    //load 出来的 Fragment
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    //xablayout标题集合
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_layout_vp;
    }

    @Override
    public void load() {
        // The back icon only finishes the activity.
        titleBar = new TitleBarHelper(ApplicationRecordFaceActivity.this)
                .setTitleText("申请记录")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            finish();
                    }
                });

        // This order sets the tab order and, through setupTabs, the recordType values 0, 1 and 2
        // given to the pages in turn.
        titles.add("待审核");
        titles.add("已通过");
        titles.add("未通过");
        //设置tab的个数
        mXLayout.setxTabDisplayNum(titles.size());
        //设置 viewPager
        setupTabs();

    }


    /**
     * 将数组中的标题转换成fragment
     */
    public void setupTabs() {
        // Each title adds a tab, and adds a fragment only when it matches a case. Every title must
        // match one of the cases to keep fragments and titles the same length.
        for (int position = 0; position < titles.size(); position++) {
            String s = titles.get(position);
            mXLayout.addTab(mXLayout.newTab().setText("" + s));
            // A fresh Bundle is made for each title, so each fragment reads only its own
            // recordType.
            Bundle bundle = new Bundle();
            switch (s) {
                case "待审核":
                    FaceRecordFragment fragmentToBeReviewed = new FaceRecordFragment();
                    fragments.add(fragmentToBeReviewed);
                    bundle.putInt("recordType",0);
                    fragmentToBeReviewed.setArguments(bundle);
                    break;
                case "已通过":
                    FaceRecordFragment fragmentAdopt = new FaceRecordFragment();
                    fragments.add(fragmentAdopt);
                    bundle.putInt("recordType",1);
                    fragmentAdopt.setArguments(bundle);
                    break;
                case "未通过":
                    FaceRecordFragment fragmentUnadopted = new FaceRecordFragment();
                    fragments.add(fragmentUnadopted);
                    bundle.putInt("recordType",2);
                    fragmentUnadopted.setArguments(bundle);
                    break;
                default:
                    break;
            }
        }

        // The adapter takes fragments and titles as two parallel lists. For example, position 1
        // pairs the second title with the fragment whose recordType is 1.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mVpProject.setAdapter(adapter);

        //设置xtablayout与ViewPager联动
        mXLayout.setupWithViewPager(mVpProject);

        //设置默认选择
        mVpProject.setCurrentItem(0, true);
    }
}
