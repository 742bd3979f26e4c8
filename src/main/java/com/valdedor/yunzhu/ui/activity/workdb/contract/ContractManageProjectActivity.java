/*
 * Shows one contract project. The header is filled from the project bean passed by the list
 * screen, and below it two tabs list the project's workers, one tab per upload state. Each tab is
 * a ContractManageWorkerFragment given the projectId and an uploadType of 0 or 1. A search button
 * opens SearchActivity scoped to this project. The bottom bar is shown only when the stored
 * userType is 3, and an upload button opens UploadContractActivity for the project.
 */
package com.valdedor.yunzhu.ui.activity.workdb.contract;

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
import com.valdedor.yunzhu.adapter.item.ContractWorkerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.ContractProjectListModel;
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.ui.fragment.ContractManageWorkerFragment;

import java.util.ArrayList;
import java.util.List;

public class ContractManageProjectActivity extends BaseActivity {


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
    /**
     * Kept as parallel lists: the fragment at index i belongs to the tab titled tabTitles.get(i),
     * and both are handed together to TabFragmentAdapter.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Read from prefs on each load(), defaulting to 0 when the key has never been stored.
     */
    private int userType;
    private String projectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_project;
    }

    @Override
    public void load() {

        baseTitleTv.setText("合同管理");
        img_base_right_add.setVisibility(View.VISIBLE);
        img_base_right_add.setImageResource(R.mipmap.nav_search);

        userType = prefs.getInt("userType", 0);
        // Only userType 3 shows ll_bottom. Any other value, including the default 0, hides it.
        if (userType != 3) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }

        // Read before initTabs() runs, because each fragment's arguments capture this value.
        projectId = getIntent().getStringExtra("projectId");
        // Each header field is set only when the bean and that value are non-empty; otherwise the
        // layout's own text stays.
        ContractProjectListModel.DataBean projectDate = (ContractProjectListModel.DataBean) getIntent().getSerializableExtra("projectDate");
        if (!ObjectUtils.isEmpty(projectDate)) {
            String pro_name = projectDate.getName();
            if (!ObjectUtils.isEmpty(pro_name)) {
                tvName.setText(pro_name);
            }

            String worker_num = projectDate.getWorker_num();
            if (!ObjectUtils.isEmpty(worker_num)) {
                tvWorkerNum.setText(worker_num);
            }

            String worker_entry_num = projectDate.getWorker_entry_num();
            if (!ObjectUtils.isEmpty(worker_entry_num)) {
                tvWorkerEntryNum.setText(worker_entry_num);
            }

            String contract_num = projectDate.getContract_num();
            if (!ObjectUtils.isEmpty(contract_num)) {
                tvContractNum.setText(contract_num);
            }

            String contract_rate = projectDate.getContract_rate();
            if (!ObjectUtils.isEmpty(contract_rate)) {
                tvContractRate.setText(contract_rate);
            }
        }
        // The insertion order fixes the tab positions: position 0 holds workers with no uploaded
        // contract (uploadType 0) and position 1 holds those with one (uploadType 1).
        tabTitles.add("未上传");
        tabTitles.add("已上传");
        tlWorkerDetails.setxTabDisplayNum(tabTitles.size());
        initTabs();
    }

    @OnClick({R.id.base_back_img, R.id.img_base_right_add ,R.id.tv_upload_contract})
    public void onClick(View v) {
        if (!isClickAllowed()) return;
        switch (v.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_base_right_add:
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", ContractProjectWorkListModel.class);
                // Search type 16 uses the worker model and adapter. The project id is passed under
                // "id" so the search covers this project's workers only.
                bundle.putInt("search_type", 16);
                bundle.putSerializable("search_adapter", ContractWorkerAdapter.class);
                bundle.putString("search_hint", "请输入姓名或身份证号码");
                bundle.putString("id", projectId);
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
            case R.id.tv_upload_contract:
                Intent intent = new Intent(activity, UploadContractActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
        }
    }
    /**
     * For each title, adds a tab and builds a fragment with its own Bundle holding projectId and
     * uploadType. It then attaches the ViewPager adapter, links the tab layout to it and selects
     * the first page.
     */
    public void initTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            String title = tabTitles.get(i);
            tlWorkerDetails.addTab(tlWorkerDetails.newTab().setText("" + title));
            Bundle bundle = new Bundle();
            // A null title is mapped to an empty string first, because a switch on a null String
            // throws a NullPointerException.
            switch (ObjectUtils.isEmpty(title) ? "" : title) {
                case "未上传":
                    ContractManageWorkerFragment fragment1 = new ContractManageWorkerFragment();
                    fragmentList.add(fragment1);
                    bundle.putString("projectId", projectId);
                    bundle.putInt("uploadType", 0);
                    fragment1.setArguments(bundle);
                    break;
                case "已上传":
                    ContractManageWorkerFragment fragment2 = new ContractManageWorkerFragment();
                    fragmentList.add(fragment2);
                    bundle.putString("projectId", projectId);
                    bundle.putInt("uploadType", 1);
                    fragment2.setArguments(bundle);
                    break;
            }
        }
        vpWorkerDetails.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles));
        tlWorkerDetails.setupWithViewPager(vpWorkerDetails);
        // Opens on position 0, the not-uploaded list, with a smooth scroll.
        vpWorkerDetails.setCurrentItem(0, true);
    }
}
