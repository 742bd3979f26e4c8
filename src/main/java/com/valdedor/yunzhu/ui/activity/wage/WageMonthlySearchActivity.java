/*
 * Searches wage monthly reports by a typed key and lists the matches. load wires an editor-action
 * listener that calls doSearch when the key is not empty. doSearch sends one request, and its
 * result comes back through the DataLoader callback load(LoadResult), which either replaces the
 * adapter's list or shows an empty view. Tapping a row opens WageMonthlyDetails2Activity with that
 * row's id.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageMonthlyAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageMonthlyModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:      工资月报搜索页面
 */
public class WageMonthlySearchActivity extends BaseActivity implements DataLoader<Integer, WageMonthlyModel> {
    @BindView(R.id.et_header_search)
    EditText etHeaderSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_wage_monthly_search)
    RecyclerView rvWageMonthlySearch;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private WageMonthlyAdapter adapter;
    private List<WageMonthlyModel.DataBean> searchResults = new ArrayList<>();
    /**
     * Every search is sent with this key, and only a result carrying it is shown, so each search
     * replaces the list rather than appending to it.
     */
    private final int firstPage = 1;
    @Override
    public void load() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setLightStatusBar(this);
        rvWageMonthlySearch.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; the list is filled only by load(LoadResult).
        adapter = new WageMonthlyAdapter(activity, null);
        rvWageMonthlySearch.setAdapter(adapter);
        etHeaderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 获取搜索框内容
                String key = etHeaderSearch.getText().toString();
                // An empty key sends nothing, yet true is still returned, so the editor action is
                // consumed either way.
                if (!ObjectUtils.isEmpty(key)) {
                    doSearch(key);
                }
                return true;
            }
         });
        bindItemClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_monthly_search;
    }
    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    private void bindItemClick(){
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            // 点击条目进入月报详情
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so it only matches the list last
                // passed to setNewData.
                int id = ((WageMonthlyModel.DataBean)(WageMonthlySearchActivity.this.adapter.getData().get(position))).getId();
                Intent intent = new Intent();
                intent.setClass(WageMonthlySearchActivity.this,WageMonthlyDetails2Activity.class);
                // The row id travels as an int extra under wageMonthId.
                intent.putExtra("wageMonthId",id);
                startActivity(intent);
            }
        });
    }
    private void doSearch(String key) {
        // The loading indicator shown here is dismissed at the start of load(LoadResult), on
        // success and on failure alike.
        showLoading();
        Map<String, String> params = new HashMap<>();
        // 搜索内容
        params.put("key",  "" + key);
        HttpManager.request(firstPage, "https://wage-service.example/api/salary/report/list", WageMonthlyModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult<Integer, WageMonthlyModel> result) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // On failure an empty view is set, but the rows from the previous search are not cleared.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            return;
        }
        if (result.key == firstPage) {
            WageMonthlyModel wageMonthlyModel = result.data;
            // A null or empty model returns without touching the list, so the earlier results stay
            // on screen.
            if (ObjectUtils.isEmpty(wageMonthlyModel)) {
                return;
            }
            List<WageMonthlyModel.DataBean> data = wageMonthlyModel.getData();
            adapter.getData().clear();
            // No matches clears the list and shows an empty view with a different code from the
            // one used for failure.
            if (ObjectUtils.isEmpty(data) || data.size() <= 0) {
                adapter.setNewData(null);
                View v = loadingHelper.createEmptyView(activity, 3);
                adapter.setEmptyView(v);
                return;
            } else {
                adapter.setNewData(data);
            }
        }
    }
}
