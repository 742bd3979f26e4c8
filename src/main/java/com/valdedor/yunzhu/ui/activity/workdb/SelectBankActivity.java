/*
 * Shows a list of entries fetched from the server in one request and returns the tapped entry's id
 * and name to the caller as an activity result. load() builds the title bar, attaches a
 * WorkProjectAdapter with no data, installs the tap handler and starts the request. The response
 * arrives in load(LoadResult), which fills the adapter. The tap handler stores the id in
 * selectedBankId, marks it in the adapter, sets result code 103 with both values as strings and
 * finishes.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;

public class SelectBankActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    private TitleBarHelper titleBar;

    private WorkProjectAdapter adapter;

    private int selectedBankId;

    /**
     * Key passed to HttpManager.request and matched in load(LoadResult); it is a compile-time
     * constant, so it can be used as a switch case label there.
     */
    private final int requestCode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {

        titleBar = new TitleBarHelper(this)
                .setTitleText("选择银行")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with null data; rows appear only once the response is handled in
        // load(LoadResult).
        adapter = new WorkProjectAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // The tap handler is installed before the request, so it is ready by the time rows appear.
        setOnItemClick();

        loadBanks();

    }

    private void setOnItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                // The position indexes the adapter's own data list, which is the list last passed
                // to setNewData.
                WorkProjectModel.DataBean dataBean = (WorkProjectModel.DataBean) baseAdapter.getData().get(position);

                selectedBankId = dataBean.getId();
                adapter.setSelectedId(selectedBankId);

                Intent intent = new Intent();
                // Both extras are sent as strings: appending "" turns the int id into text, and a
                // null name becomes "null".
                intent.putExtra("bankId", selectedBankId + "");
                intent.putExtra("bankName", dataBean.getName() + "");
                setResult(103, intent); //银行
                finish();
            }
        });
    }

    private void loadBanks() {

        HashMap<String, String> params = new HashMap<>();

        // The response comes back to this activity through its DataLoader implementation, keyed by
        // requestCode.
        HttpManager.request(requestCode, "https://app.example/api/speed_punch/teams", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {
        // A failed request leaves the list as it was, so on first load it stays empty and no
        // message is shown.
        if (!result.success) {
            return;
        }
        int key = (int) result.key;
        switch (key) {
            case requestCode:
                WorkProjectModel workProjectModel = (WorkProjectModel) result.data;
                if (!ObjectUtils.isEmpty(workProjectModel.getData())) {
                    List<WorkProjectModel.DataBean> teamList = workProjectModel.getData();
                    adapter.setNewData(teamList);
                } else {
                    // A missing or empty data list clears the adapter.
                    adapter.setNewData(null);
                }

                if (!ObjectUtils.isEmpty(selectedBankId)) {
                    adapter.setSelectedId(selectedBankId);
                }
                break;
        }
    }

}
