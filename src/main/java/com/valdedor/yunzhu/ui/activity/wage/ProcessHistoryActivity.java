/*
 * Loads and lists the history entries of one declaration. load() sets up the title bar, reads the
 * declareId extra, attaches an empty adapter to the RecyclerView and calls loadHistory.
 * loadHistory shows the loading indicator and posts declareId as gzb_id. The reply comes back
 * through load(LoadResult), which hides the indicator and, on success under requestKey, replaces
 * the adapter rows with the returned list.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ProcessHistoryAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ProcessHistoryModel;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProcessHistoryActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    private ProcessHistoryAdapter adapter;
    private TitleBarHelper titleBar;
    private List<String> items;
    private int declareId;
    /**
     * Tags the request so load(LoadResult) can tell its reply apart; being final with a constant
     * value lets it serve as the case label there.
     */
    private final int requestKey=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        titleBar=new TitleBarHelper(activity)
                .setTitleText("流程历史")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // The value is -1 when the extra is absent, and it is still sent, as gzb_id "-1".
        declareId = getIntent().getIntExtra("declareId", -1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        items = new ArrayList<>();
        // The adapter starts without data; rows only arrive through load(LoadResult).
        adapter = new ProcessHistoryAdapter(null);
        mRecyclerView.setAdapter(adapter);

        loadHistory();
    }

    private void loadHistory() {

        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("gzb_id", declareId+"");

        HttpManager.request(requestKey, RequestOptions.HttpMethod.Post,
                "https://api.example/api/salary/apply/history", ProcessHistoryModel.class)
                .putParams(map).execute(this);
    }


    @Override
    public void load(LoadResult loadResult) {

        // Runs before the success check, so failed replies also clear the indicator shown in
        // loadHistory.
        dismissLoading();

        // Only results with success set are handled. Any other result just ends the loading
        // indicator.
        if (loadResult.success) {

            // 根据请求时的key处理不同的事件
            switch ((int) loadResult.key) {

                case requestKey:

                    ProcessHistoryModel model= (ProcessHistoryModel) loadResult.data;
                    // A null or empty model or list returns early and keeps whatever rows are
                    // already shown.
                    if (ObjectUtils.isEmpty(model)){
                        return;
                    }
                    List<ProcessHistoryModel.DataBean> list = model.getData();
                    if (ObjectUtils.isEmpty(list)) {
                        return;
                    }
                    if (list.size() > 0) {
                        // Clearing before addData makes each reply replace the rows instead of
                        // appending to them.
                        adapter.getData().clear();
                        adapter.addData(list);
                    }

                    break;
            }

        }
    }
}
