/*
 * Lets the user pick a team leader from a team's members and reports the change to the caller.
 * load() reads the team id from the setTeam bundle and requests the member list; pull-to-refresh
 * and the empty-view click repeat that request. Tapping a named member opens a confirmation
 * dialog, and confirming sends the set-leader request. Both responses come back through
 * load(LoadResult), told apart by requestLoad and requestSetLeader. A non-empty set-leader
 * response sets result code 106 and finishes.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TeamDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.TeamMemberModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.HashMap;
import java.util.List;

public class SetTeamActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Keys for the two requests; being final compile-time constants, they can be used as switch
     * case labels in load(LoadResult).
     */
    private final int requestLoad = 1;
    private final int requestSetLeader = 2;
    private String teamId;
    /**
     * Taken from the first team in the member response and used in the dialog title; it is null
     * until the first successful load.
     */
    private String teamName;
    private TeamDetailsAdapter adapter;
    private MakeSureDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {

        Bundle bundle = getIntent().getBundleExtra("setTeam");
        // The caller must pass a setTeam bundle, because getString is called on it directly.
        teamId = bundle.getString("mTeamId");
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        llSearch.setVisibility(View.GONE);
        titlebarTv.setText("设置班组长");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeamDetailsAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Only the offline empty view is set up front; when connected, the empty view is chosen
        // once the response arrives.
        if (!NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }

        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                loadMembers();
            }
        });
        setOnItemClick();

        loadMembers();

    }

    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked() {
        finish();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            loadMembers();
        }
    };

    private void setOnItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Drops the tap when BaseActivity's isClickAllowed() returns false.
                if (!isClickAllowed()) {
                    return;
                }
                TeamMemberModel.DataBean.MembersBean dataBean = adapter.getData().get(position);
                int id = dataBean.getId();
                String name = dataBean.getName();
                // Members without a name get no dialog.
                if (!ObjectUtils.isEmpty(name)) {
                    showSetLeaderDialog(name, id);
                }
            }
        });
    }


    private void loadMembers() {
        // No loading dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        // If the bundle had no mTeamId, teamId is null and is sent as the text "null".
        params.put("team_id", teamId + "");
        HttpManager.request(requestLoad, "https://app.example/api/lwgs/team/members", TeamMemberModel.class).putParams(params).execute(this);
    }

    private void setLeader(int workerId) {
        if (!isFinishing()) {
            showLoading();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("team_id", teamId + "");
        params.put("worker_id", workerId + "");
        HttpManager.request(requestSetLeader, "https://app.example/api/worker/leader/add", ResultModle.class).putParams(params).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The refresh spinner and the loading dialog are both cleared first, whichever request
        // this response belongs to.
        mSwipeRefreshLayout.setRefreshing(false);
        dismissLoading();
        int key = (int) result.key;
        if (!result.success) {
            // When success is false, state view 2 is shown and neither request key is handled,
            // so a leader change does not close the screen.
            View view = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }
        switch (key) {
            case requestLoad:
                TeamMemberModel teamMemberModel = (TeamMemberModel) result.data;
                // Old rows are dropped on every successful load, so a refresh that returns no
                // members leaves the list empty and shows empty view 0.
                adapter.getData().clear();
                if (!ObjectUtils.isEmpty(teamMemberModel)) {
                    // Only the first team in data is used; if data holds two teams, only the
                    // members of the first are listed.
                    TeamMemberModel.DataBean dataBean = ObjectUtils.isEmpty(teamMemberModel.getData()) ? null : teamMemberModel.getData().get(0);
                    if (!ObjectUtils.isEmpty(dataBean)) {
                        teamName = dataBean.getName();
                        List<TeamMemberModel.DataBean.MembersBean> membersBeanList = dataBean.getMembers();
                        if (!ObjectUtils.isEmpty(membersBeanList)) {
                            adapter.setNewData(membersBeanList);
                        } else {
                            View view = loadingHelper.createEmptyView(activity, 0);
                            adapter.setEmptyView(view);
                        }
                    } else {
                        View view = loadingHelper.createEmptyView(activity, 0);
                        adapter.setEmptyView(view);
                    }
                } else {
                    View view = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(view);
                }
                break;
            case requestSetLeader:
                ResultModle resultModle = (ResultModle) result.data;
                if (!ObjectUtils.isEmpty(resultModle)) {
                    Intent intent = new Intent();
                    // The result carries leader_ids set to 1 under result code 106, not the chosen
                    // worker's id.
                    intent.putExtra("leader_ids", 1);
                    setResult(106, intent);//选择完成班组长
                    finish();
                }
                break;
        }
    }

    private void showSetLeaderDialog(String mName, int workerId) {
        // One dialog is created on first use and then reused. Each call resets its title and both
        // listeners, so confirming acts on the latest workerId.
        if (confirmDialog == null) {
            confirmDialog = new MakeSureDialog(activity);
        }
        // Built from the member and team names; if no load has succeeded yet, teamName is null and
        // the title shows "null".
        confirmDialog.setTitleText("是否设置" + mName + "为" + teamName + "班组长")
                .setLeftText("取消")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button is subject to the same isClickAllowed() check as row
                        // taps.
                        if (!isClickAllowed()) {
                            return;
                        }
                        // The request is sent before the dialog is dismissed, and its outcome
                        // arrives later in load(LoadResult).
                        setLeader(workerId);
                        confirmDialog.dismiss();
                    }
                }).show();
    }
}
