/*
 * Shows one vaccination project: its counts at the top and a tabbed pager of worker lists below,
 * with a search button and, for one user type, an upload action. load reads the user type from
 * preferences and the project id and a serialized project summary from the launching intent. It
 * fills the header, builds the four tab titles and calls initViewPager, which pairs each title
 * with a VaccineManageWorkerFragment at the same position. The project id set in load is then
 * reused by every fragment's arguments, by the search bundle and by the upload intent.
 */
package com.valdedor.yunzhu.ui.activity.workdb.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.adapter.item.VaccineWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.VaccineManageListModel;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.fragment.worker.VaccineManageWorkerFragment;

import java.util.ArrayList;
import java.util.List;

public class VaccineManageDetailsActivity extends BaseActivity {
    /**
     * Read from the "projectId" intent extra in load; if the extra is absent it stays null, and
     * that null is passed on unchanged to the fragments, search and upload.
     */
    private String projectId;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_base_right_add)
    ImageView img_base_right_add;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_worker_num)
    TextView tvWorkerNum;
    @BindView(R.id.tv_worker_entry_num)
    TextView tvWorkerEntryNum;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_contract_rate)
    TextView tvContractRate;
    @BindView(R.id.tl_worker_details)
    XTabLayout tlWorkerDetails;
    @BindView(R.id.vp_worker_details)
    ViewPager vpWorkerDetails;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_upload_contract)
    TextView tv_upload_contract;
    /**
     * fragments and titles are parallel lists: the fragment at index i is the page for the tab
     * titled titles.get(i), and TabFragmentAdapter receives both lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList();
    /**
     * Read from preferences with default 0; only the value 3 shows the bottom bar.
     */
    private int userType;

    @Override
    public void load() {
        baseTitleTv.setText("接种管理");
        img_base_right_add.setVisibility(View.VISIBLE);
        img_base_right_add.setImageResource(R.mipmap.nav_search);
        userType = prefs.getInt("userType", 0);
        // Any user type other than 3, including the default 0 when nothing is stored, hides the
        // bottom bar with GONE so it takes no space.
        if (userType != 3) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        projectId = getIntent().getStringExtra("projectId");
        // The summary arrives under the key "projectDate", not "projectId"; if it is absent or
        // empty, the header views keep whatever text the layout gives them.
        VaccineManageListModel.DataBean projectData = (VaccineManageListModel.DataBean) getIntent().getSerializableExtra("projectDate");
        if (!ObjectUtils.isEmpty(projectData)) {
            String name = projectData.getName();
            if (!ObjectUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            String worker_num = projectData.getWorker_num();
            // Each count is set only when non-empty, so a missing value leaves that view's
            // existing text instead of blanking it.
            if (!ObjectUtils.isEmpty(worker_num)) {
                tvWorkerNum.setText(worker_num);
            }
            String worker_entry_num = projectData.getWorker_entry_num();
            if (!ObjectUtils.isEmpty(worker_entry_num)) {
                tvWorkerEntryNum.setText(worker_entry_num);
            }
            String vero_num = projectData.getVero_num();
            if (!ObjectUtils.isEmpty(vero_num)) {
                tvContractNum.setText(vero_num);
            }
            String vero_rate = projectData.getVero_rate();
            if (!ObjectUtils.isEmpty(vero_rate)) {
                tvContractRate.setText(vero_rate);
            }
        }
        // This order fixes both the tab order and, through initViewPager, the uploadType each page
        // gets: first 0, second 1, third 2, fourth 3.
        titles.add("未登记");
        titles.add("未接种");
        titles.add("已接种");
        titles.add("已完成");
        tlWorkerDetails.setxTabDisplayNum(titles.size());
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vaccine_project;
    }

    @OnClick({R.id.base_back_img, R.id.img_base_right_add, R.id.tv_upload_contract})
    public void onClick(View view) {
        // isClickAllowed comes from BaseActivity; when it returns false the click is dropped with
        // no action.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_base_right_add:
                // The search screen receives everything in one bundle under "search_bun": the list
                // model and adapter classes, a search type code, a hint, and this project's id.
                Bundle b = new Bundle();
                b.putSerializable("search_class", VaccineWorkerListModel.class);
                b.putInt("search_type", 25);
                b.putSerializable("search_adapter", VaccineWorkerAdapter.class);
                b.putString("search_hint", "请输入姓名或身份证号码");
                b.putString("id", projectId);
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", b);
                break;
            case R.id.tv_upload_contract:
                // Opens the upload screen for this project, passing only the project id.
                Intent intent = new Intent(activity, UploadVaccineActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    // One worker list per tab; uploadType selects the vaccination state shown
    public void initViewPager() {
        // Each pass adds a tab and, when the title is one of the four matched below, one fragment,
        // so the tab and fragment lists stay the same length only while every title is one of
        // these four.
        for (int i = 0; i < titles.size(); i++) {
            String tabName = titles.get(i);
            tlWorkerDetails.addTab(tlWorkerDetails.newTab().setText(tabName + ""));
            // A fresh Bundle on each pass keeps each fragment's arguments separate.
            Bundle b = new Bundle();
            if (!ObjectUtils.isEmpty(tabName)) {
                // Example: the third title produces a fragment with uploadType 2, added third, so
                // it becomes page 2 under the third tab.
                switch (tabName) {
                    case "未登记":
                        VaccineManageWorkerFragment fragment2 = new VaccineManageWorkerFragment();
                        fragments.add(fragment2);
                        b.putString("projectId", projectId);
                        b.putInt("uploadType", 0);
                        fragment2.setArguments(b);
                        break;
                    case "未接种":
                        VaccineManageWorkerFragment riskRegisterNoUploadFragment1 = new VaccineManageWorkerFragment();
                        fragments.add(riskRegisterNoUploadFragment1);
                        b.putString("projectId", projectId);
                        b.putInt("uploadType", 1);
                        riskRegisterNoUploadFragment1.setArguments(b);
                        break;
                    case "已接种":
                        VaccineManageWorkerFragment riskRegisterNoUploadFragment2 = new VaccineManageWorkerFragment();
                        fragments.add(riskRegisterNoUploadFragment2);
                        b.putString("projectId", projectId);
                        b.putInt("uploadType", 2);
                        riskRegisterNoUploadFragment2.setArguments(b);
                        break;
                    case "已完成":
                        VaccineManageWorkerFragment riskPublicityNoUploadFragment = new VaccineManageWorkerFragment();
                        fragments.add(riskPublicityNoUploadFragment);
                        b.putString("projectId", projectId);
                        b.putInt("uploadType", 3);
                        riskPublicityNoUploadFragment.setArguments(b);
                        break;
                }
            }
        }
        // The adapter is built after the loop so it holds all four fragments; the tab layout is
        // then tied to the pager, and page 0 is selected.
        vpWorkerDetails.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tlWorkerDetails.setupWithViewPager(vpWorkerDetails);
        vpWorkerDetails.setCurrentItem(0, true);
    }

}
