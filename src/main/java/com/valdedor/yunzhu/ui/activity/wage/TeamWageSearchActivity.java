/*
 * Lets the user search team wages by keyword and then open one team's monthly details. load sets
 * up the empty list with an empty view that reflects connectivity. It then wires both the keyboard
 * editor action and a tap on the empty view to searchTeams with the current text. Each search
 * posts the key and reports back through load(LoadResult), which replaces the rows on a non-empty
 * result and otherwise shows a no-data or failure empty view. Tapping a row starts
 * TeamWageMonthDetails2Activity with the row's id and project name as string extras.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamWageAdapter2;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.TeamWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamWageSearchActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.et_team_search)
    EditText etTeamSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_team_wage_search)
    RecyclerView rvTeamWageSearch;
    /**
     * Request key given to HttpManager and checked again in load(LoadResult) to match each reply
     * to the search request.
     */
    private final int defaultType = 1;
    private TeamWageAdapter2 adapter;
    private List<TeamWageListModel.DataBean> teamList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_wage_search;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        StatusBarUtils.setTranslucent(this);
        rvTeamWageSearch.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows; rows arrive only through setNewData after a search succeeds.
        adapter = new TeamWageAdapter2(null);

        rvTeamWageSearch.setAdapter(adapter);
        // No request is made when the screen opens, so this empty view stays until the first
        // search: code 0 when online, 1 when offline.
        if (NetworkUtils.isConnected()) {  //判断是否存在网络
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {//点击重新搜索
                String key = etTeamSearch.getText().toString();
                searchTeams(key);
            }
        });

        // actionId is not checked, so any editor action triggers a search; returning true consumes
        // the event.
        etTeamSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = etTeamSearch.getText().toString();
                searchTeams(key);
                return true;
            }
        });
        initItemClick();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * 列表点击事件
     */
    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current rows, which each successful search
                // replaces.
                TeamWageListModel.DataBean bean = adapter.getData().get(position);
                int teamId = bean.getId();
                Intent intent = new Intent();
                intent.setClass(activity, TeamWageMonthDetails2Activity.class);
                // The id is sent as a String, so the receiving screen has to read it as one;
                // concatenation turns a null project name into the text "null".
                intent.putExtra("teamId", teamId + "");
                intent.putExtra("projectName", bean.getXmmc() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 搜索班组工资
     */
    private void searchTeams(String key) {
        Map<String, String> params = new HashMap<>();
        // The box text is sent as it is, so an empty box still sends a request with an empty key.
        params.put("key", "" + key);
        // Passing this activity as the DataLoader routes the reply to load(LoadResult).
        HttpManager.request(defaultType, "https://app-backend.example/api/team_salary/list", TeamWageListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // On failure the old rows stay and only the empty view is swapped to code 2; an empty view
        // shows only while the list has no rows.
        if (!loadResult.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(emptyView);
            return;
        }
        // Replies under any other key are ignored.
        if ((int) loadResult.key == defaultType) {
            TeamWageListModel data = (TeamWageListModel) loadResult.data;
            if (!ObjectUtils.isEmpty(data)) {
                List<TeamWageListModel.DataBean> dataList = data.getData();
                // A non-empty list replaces the rows. A null model or an empty list clears them
                // and shows the empty-data view (code 3).
                if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
                    adapter.getData().clear();
                    adapter.setNewData(dataList);
                } else {//无数据
                    adapter.setNewData(null);
                    View emptyView = loadingHelper.createEmptyView(activity, 3);//空数据页面
                    adapter.setEmptyView(emptyView);
                }
            } else {//无数据
                adapter.setNewData(null);
                View emptyView = loadingHelper.createEmptyView(activity, 3);//空数据页面
                adapter.setEmptyView(emptyView);
            }
        }
    }
}
