/*
 * Lists per-worker wage message rows for one project, opened with the projectName, geTuiId,
 * projectId and msgType extras. load reads the extras, sets up the list and its empty view, and
 * shows the column headers that match msgType. It then requests the rows, and the DataLoader
 * callback load(LoadResult) refills wageList and hands it to the adapter. Tapping a row's phone
 * area dials that row's number.
 */
package com.valdedor.yunzhu.ui.activity.account;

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
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.account.adapter.AccountMemberWageMsgAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.mine.AccountMemberWageMsgModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountMemberWageMsgActivity extends BaseActivity implements DataLoader {
    /**
     * Tags the single request so the callback can recognise its result.
     */
    private final int requestKey = 1;
    private String projectName;
    private String geTuiId;
    private int projectId;
    private int msgType;
    private AccountMemberWageMsgAdapter adapter;
    /**
     * Reused across responses: it is cleared and refilled on each successful result rather than
     * replaced.
     */
    private List<AccountMemberWageMsgModel.DataBean> wageList = new ArrayList<>();

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.ll_man_hour)
    LinearLayout llManHour;
    @BindView(R.id.ll_day_wage)
    LinearLayout llDayWage;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rv_member_wage)
    RecyclerView rvMemberWage;

    @Override
    public void load() {
        projectName = getIntent().getStringExtra("projectName");
        geTuiId = getIntent().getStringExtra("geTuiId");
        projectId = getIntent().getIntExtra("projectId", 0);
        msgType = getIntent().getIntExtra("msgType", 0);
        // Appending "" turns a missing title into the text "null" instead of failing.
        baseTitleTv.setText(projectName + "");
        rvMemberWage.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data and also receives msgType, so its rows can match the
        // headers chosen below.
        adapter = new AccountMemberWageMsgAdapter(activity, null,msgType);
        rvMemberWage.setAdapter(adapter);
        // The empty view type depends on connectivity at start, 0 when online and 1 when offline,
        // and is not changed later.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        // 501 shows only the phone header, and 502 and 503 show the hour and day wage headers; any
        // other type keeps the layout's default visibility.
        switch (msgType) {
            case 501:
                llManHour.setVisibility(View.GONE);
                llDayWage.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                break;
            case 502:
            case 503:
                llManHour.setVisibility(View.VISIBLE);
                llDayWage.setVisibility(View.VISIBLE);
                llPhone.setVisibility(View.GONE);
                break;
        }
        loadWageDetails();
        setItemChildClickListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_member_wage_msg;
    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
        }
    }

    private void setItemChildClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AccountMemberWageMsgModel.DataBean dataBean = AccountMemberWageMsgActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.ll_phone) {
                    String cellPhone = dataBean.getCellPhone();
                    // Rows without a number ignore the tap.
                    if (ObjectUtils.isEmpty(cellPhone)) {
                        return;
                    }
                    SystemUtils.dial(activity, cellPhone);
                }
            }
        });
    }

    /**
     * 根据工资条id获取工资条详情
     */
    private void loadWageDetails() {
        HashMap<String, String> params = new HashMap<>();
        // Prefixing "" sends a missing extra as the text "null" rather than putting a null value
        // in the map.
        params.put("getui_id", "" + geTuiId);
        params.put("project_id", "" + projectId);
        String url = "https://api.example/api/getui/detail/worker";
        // The response is parsed as AccountMemberWageMsgModel and delivered to load(LoadResult) on
        // this activity under requestKey.
        HttpManager.request(requestKey, url, AccountMemberWageMsgModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Failed requests leave the rows and the empty view as they were.
        if (!result.success) return;
        int key = (int) result.key;
        if (key == requestKey) {
            wageList.clear();
            AccountMemberWageMsgModel wageMsgModel = (AccountMemberWageMsgModel) result.data;
            if (!ObjectUtils.isEmpty(wageMsgModel)) {
                List<AccountMemberWageMsgModel.DataBean> data = wageMsgModel.getData();
                if (!ObjectUtils.isEmpty(data)) {
                    wageList.addAll(data);
                }
            }
            // A missing or empty response still replaces the shown rows with the empty list, so
            // the empty view appears.
            adapter.setNewData(wageList);
        }
    }
}
