/*
 * Builds a screen of complaint-transfer lists split into three tabs. load sets up the title bar
 * with a back button and a search button, fills the tab titles, then calls setupTabsAndPager. That
 * method creates one ComplaintTransferFragment per title, each tagged with a type number, and
 * gives the fragment and title lists to a pager adapter tied to the tab strip. The search button
 * opens SearchActivity with a bundle naming a model class, an adapter class, a type number and
 * hint text.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.adapter.complaint.ComplaintTransferAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.complaint.ComplaintTransferModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.fragment.ComplaintTransferFragment;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTransferActivity extends BaseActivity {


    /**
     * Filled from the layout by the generated binding class; null before binding and after unbind.
     */
    @BindView(R.id.tl_project_details)
    XTabLayout mXLayout;
    @BindView(R.id.vp_project_details)
    ViewPager mVpProject;

    private TitleBarHelper titleBar;


    /**
     * The adapter pairs fragments and titles by position, so both lists must keep the same length
     * and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void load() {

        titleBar = new TitleBarHelper(this)
                .setTitleText("投诉转办")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setAddVisibility(View.VISIBLE)
                .setAddIcon(R.mipmap.nav_search)
                .setAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle searchBun = new Bundle();
                        // Classes are passed as Serializable values, and the whole bundle is
                        // nested under the key "search_bun" when SearchActivity starts.
                        searchBun.putSerializable("search_class", ComplaintTransferModel.class);
                        searchBun.putInt("search_type", 5);
                        searchBun.putSerializable("search_adapter", ComplaintTransferAdapter.class);
                        searchBun.putString("search_hint", "搜索投诉人或被投诉的公司");
                        ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", searchBun);
                    }
                });
        // This order sets both tab order and fragment order, and the strings must exactly match
        // the literals compared in setupTabsAndPager.
        titles.add("待处理");
        titles.add("已处理");
        titles.add("不予处理");
        // Uses the title count, 3 here, so it must run after the titles are added.
        mXLayout.setxTabDisplayNum(titles.size());
        setupTabsAndPager();
    }

    public void setupTabsAndPager() {
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            // The tab is added before the title is matched, so a title that matches no branch
            // still gets a tab but no fragment.
            mXLayout.addTab(mXLayout.newTab().setText("" + title));
            Bundle bundle = new Bundle();
            // Each title gets a fresh fragment and bundle; for example, "已处理" at index 1 gets
            // comTranType 1.
            if (title.equals("待处理")) {
                ComplaintTransferFragment frag = new ComplaintTransferFragment();
                fragments.add(frag);
                bundle.putInt("comTranType", 0);
                frag.setArguments(bundle);
            } else if (title.equals("已处理")) {
                ComplaintTransferFragment frag = new ComplaintTransferFragment();
                fragments.add(frag);
                bundle.putInt("comTranType", 1);
                frag.setArguments(bundle);
            } else if (title.equals("不予处理")) {
                ComplaintTransferFragment frag = new ComplaintTransferFragment();
                fragments.add(frag);
                bundle.putInt("comTranType", 2);
                frag.setArguments(bundle);
            }
        }
        // Built after the loop so the adapter sees all three fragments.
        mVpProject.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Must follow setAdapter so the tabs take their labels and pages from the pager.
        mXLayout.setupWithViewPager(mVpProject);
        // The screen opens on the first tab, "待处理".
        mVpProject.setCurrentItem(0, true);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain tl_project_details and vp_project_details, since the binding
        // requires both.
        return R.layout.activity_tab_layout_vp;
    }

}
