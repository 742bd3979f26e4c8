/*
 * Shows a settings screen whose list is built locally, not fetched. load titles the bar and
 * attaches a SystemSetAdapter to the RecyclerView. It then fills the list through setData and
 * installs the item click handler. Each entry carries an id that initItemClick maps to a target
 * screen, so a new setting needs a bean in setData and a matching case id in initItemClick.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.EmptyUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.SystemSetAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;

import java.util.ArrayList;
import java.util.List;

public class SystemSetActivity extends BaseActivity {
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView recyActivity;

    private SystemSetAdapter adapter;
    private List<WorkProjectModel.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        titlebarTv.setText("系统设置");
        titlebarIvLeft.setVisibility(View.VISIBLE);

        // Created with no data; setData must run after this line because it calls
        // adapter.setNewData on this instance.
        adapter = new SystemSetAdapter(null);
        recyActivity.setLayoutManager(new LinearLayoutManager(activity));
        recyActivity.setAdapter(adapter);

        setData();
        initItemClick();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.ll_search})
    public void onViewClicked(View view) {
        // Only the back arrow is handled here. A tap on ll_search is also routed here by the
        // binding, but it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    //设置数据
    private void setData() {
        WorkProjectModel.DataBean dataBean = new WorkProjectModel.DataBean();
        dataBean.setName("进场设置");
        dataBean.setId(0);
        // Clearing first means a repeated setData call still leaves exactly one entry instead of
        // duplicating it.
        dataList.clear();
        dataList.add(dataBean);
        //将数据传给adapter
        adapter.setNewData(dataList);
    }

    private void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Qualified with SystemSetActivity.this because the parameter named adapter hides
                // the field; position indexes the adapter's current data.
                WorkProjectModel.DataBean bean = SystemSetActivity.this.adapter.getData().get(position);
                if (!EmptyUtils.isEmpty(bean)){
                    switch (bean.getId()){
                        // Id 0 is the single entry created in setData; any other id opens nothing.
                        case 0: ActivityLauncher.startActivity(activity, EnterSiteSetActivity.class);
                            break;
                        default: break;
                    }
                }
            }
        });
    }
}
