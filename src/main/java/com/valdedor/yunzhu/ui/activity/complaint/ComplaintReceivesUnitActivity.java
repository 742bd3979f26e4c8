/*
 * Lets the user pick the unit that should receive a complaint. It reads the complaint id and the
 * previously chosen position from the launching intent, requests the candidate units for that
 * complaint, lists them and returns the tapped one to the caller. The adapter starts empty in load
 * and is filled by the response. A tap sends the row back as the result extra with RESULT_OK and
 * closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.WorkProjectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉接收单位列表
 */
public class ComplaintReceivesUnitActivity extends BaseActivity implements DataLoader {
    private WorkProjectAdapter adapter;
    private TitleBarHelper titleBar;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    /**
     * Defaults to 0 when the caller passes no mPosition, and is then handed to the adapter's
     * setSelectedId once units arrive.
     */
    private int mPosition ;//上一界面选择的选项
    private String tousuId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        mPosition = getIntent().getIntExtra("mPosition", 0);
        tousuId = getIntent().getStringExtra("tousu_id");
        titleBar = new TitleBarHelper(this)
                .setTitleText("选择接收单位")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WorkProjectAdapter(null);
        mRecyclerView.setAdapter(adapter);
        loadAssignees();
        setItemClickListener();
    }

    //获取投诉接收单位列表
    private void loadAssignees() {
        HashMap params=new HashMap<>();
        // tousu_id is sent as read from the intent, which is null if the caller passed none.
        params.put("tousu_id",tousuId);
        HttpManager.request(1, "https://api.example/api/complaint/assignee", WorkProjectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The row object is cast to Serializable, so the item type must implement it or
                // this tap throws ClassCastException.
                intent.putExtra("result",
                        (Serializable)adapter.getData().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void load(LoadResult result) {
        // Only results flagged success are handled. Any other result is ignored.
        if (!result.success) return;
        if ((Integer) result.key == 1) {
            WorkProjectModel mModel= (WorkProjectModel) result.data;
            if (ObjectUtils.isEmpty(mModel) ) return;
            List<WorkProjectModel.DataBean> tbSummaryBeans = mModel.getData();
            // addData appends, so rows would pile up if this response were handled more than once;
            // load issues the request only once.
            adapter.addData(tbSummaryBeans);
            // The previous selection is applied only when at least one unit came back.
            if (ObjectUtils.isEmpty(tbSummaryBeans) || tbSummaryBeans.size() <= 0) return;
            adapter.setSelectedId(mPosition);
        }
    }
}
