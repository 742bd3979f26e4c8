/*
 * Lists the members of a team who have left, using the team id passed as an int extra, and opens a
 * member's details on tap. load sets up the title bar and the list, then loadDimissionMembers
 * sends request key 1 with work_status 2. load(LoadResult) shows only the members of the first
 * group in the reply. No loading dialog is shown while the request runs.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TeamDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.TeamMemberModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DimissionMemberActivity extends BaseActivity implements DataLoader{

    @BindView(R.id.recy_activity)
    RecyclerView recyclerView;
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;

    private TeamDetailsAdapter memberAdapter;

    /**
     * Read with getIntExtra, so it defaults to 0 when the extra is absent; it is sent to the
     * server as text.
     */
    private int teamId;
    private final int pageType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        titlebarTv.setText("退场人员");
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);

        teamId = getIntent().getIntExtra("team_id",0);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        memberAdapter = new TeamDetailsAdapter(null);
        recyclerView.setAdapter(memberAdapter);

        //空布局
        if(NetworkUtils.isConnected()){
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            memberAdapter.setEmptyView(emptyView);
        }
        else{
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            memberAdapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                loadDimissionMembers();
            }
        });

        loadDimissionMembers();
        bindAdapterListener();
    }

    @OnClick(R.id.titlebar_iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
        }
    }

    //自定义事件监听
    private void bindAdapterListener() {
        memberAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //人员详情
                TeamMemberModel.DataBean.MembersBean membersBean = memberAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity,PersonnelDetailsActivity.class);
                intent.putExtra("memberInfo",membersBean);
                intent.putExtra("memberId",""+membersBean.getId());
                intent.putExtra("isLeave",1);//1离职
                startActivity(intent);
            }
        });
    }

    //获取离职人员
    private void loadDimissionMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("team_id", "" + teamId);
        // work_status 2 selects the members this screen lists.
        params.put("work_status", "2");
        HttpManager.request(1, "https://service.example/api/attendance/team_members", TeamMemberModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        int loadKey = (int) loadResult.key;
        // A failure only swaps in the error empty view (style 2); the key is not checked, and the
        // adapter's data is left as it was.
        if(!loadResult.success){
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            memberAdapter.setEmptyView(emptyView);
            return;
        }

        switch (loadKey){
            case 1:
                //班组人员
                TeamMemberModel teamMemberModel = (TeamMemberModel) loadResult.data;
                if(!ObjectUtils.isEmpty(teamMemberModel)){
                    List<TeamMemberModel.DataBean> dataBeans = teamMemberModel.getData();
                    if(!ObjectUtils.isEmpty(dataBeans)) {
                        // Only the first group in data is used. When it has no members, the
                        // adapter is left unchanged, so the empty view stays.
                        TeamMemberModel.DataBean dataBean = dataBeans.get(0);
                        if(!ObjectUtils.isEmpty(dataBean) && !ObjectUtils.isEmpty(dataBean.getMembers())) {
                            memberAdapter.setNewData(dataBean.getMembers());
                        }
                    }
                }
                break;
        }
    }
}
