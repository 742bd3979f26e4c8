/*
 * Lists teams handed in by the caller as a serialized WorkProjectModel under the mList extra, and
 * on a tap opens a clock-in screen for the chosen team. load() reads latitude and clockType from
 * the launching intent, and the tap handler forwards them unchanged along with the team id. A
 * clockType of 3 opens ClockInRecordActivity and any other value opens ClockInActivity. No network
 * request is made, and the screen does not finish after a tap, so the user can come back and pick
 * again.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.List;

public class SelectTeamActivity extends BaseActivity {

    /**
     * Static reference to the live screen, set in load() and cleared in onDestroy() only while it
     * still points at this instance.
     */
    public static SelectTeamActivity instance;

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    private TitleBarHelper titleBar;

    private WorkProjectAdapter adapter;

    private WorkProjectModel teamData;

    private List<WorkProjectModel.DataBean> teamList;

    private String latitude;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {

        instance = this;

        titleBar = new TitleBarHelper(this).
                setTitleText("选择班组").
                setLeftVisibility(View.VISIBLE).
                setLeftIcon(R.mipmap.nav_return).
                setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        teamData = (WorkProjectModel) getIntent().getSerializableExtra("mList");

        latitude = getIntent().getStringExtra("latitude");
        // Defaults to 0 when the extra is absent, which routes taps to ClockInActivity.
        type = getIntent().getIntExtra("clockType", 0);

        // Without an mList extra, teamList stays null and the adapter starts empty.
        if (!ObjectUtils.isEmpty(teamData)){
            teamList = teamData.getData();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WorkProjectAdapter(teamList);
        mRecyclerView.setAdapter(adapter);
        setOnItemClick();

    }

    private void setOnItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {

                WorkProjectModel.DataBean dataBean = (WorkProjectModel.DataBean) baseAdapter.getData().get(position);

                // Marks the tapped row; the screen stays open underneath, so the mark is still
                // shown on return.
                adapter.setSelectedId(dataBean.getId());

                Intent intent = new Intent();
                // The team id is sent as a string, while clockType stays an int.
                intent.putExtra("team_id", dataBean.getId() + "");
                intent.putExtra("latitude", latitude);
                intent.putExtra("clockType", type);
                if (type == 3) {
                    intent.setClass(activity, ClockInRecordActivity.class);
                } else {
                    intent.setClass(activity, ClockInActivity.class);
                }
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
