/*
 * Shows the abnormal-worker list for one wage sheet: a header with the project name, head count,
 * payable and paid amounts, and a list of worker rows. load reads the sheet id and warning state
 * from the launching intent, sets up the list and calls setData. setData fits an empty view and
 * fires the first request. The response comes back through load(LoadResult), which fills the
 * header and replaces the rows in one pass. A tap on the empty view sends the same request again.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageWarningDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageWarningDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 工资预警详情
 */
public class WageWarningDetailsActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_member_num)
    TextView tv_member_num;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.rv_wage_warning)
    RecyclerView rvWageWarning;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    private WageWarningDetailsAdapter adapter;
    /**
     * Warning state passed on from the list screen and sent to the server as the state parameter.
     */
    private String wageStateType;
    private final int firstPage = 1;
    private int pageNum = firstPage;
    private int pageSize = 10;
    private String gzb_id;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each response, so rows are
     * replaced, not appended.
     */
    private List<WorkerWageListModel> workerWageList = new ArrayList<>();
    private int teamId;

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        // getExtras() is null when the intent carries no extras, so the caller must supply at
        // least one extra or this line throws.
        wageStateType = getIntent().getExtras().getString("wageStateType");
        gzb_id = getIntent().getExtras().getString("gzb_id");
        baseTitleTv.setText("异常名单");
        teamId = getIntent().getIntExtra("teamId", -1);
        rvWageWarning.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WageWarningDetailsAdapter(activity, null);
        rvWageWarning.setAdapter(adapter);
        setData();
    }

    private void setData() {
        if (NetworkUtils.isConnected()) {
            // Empty view type 0 is used when a network connection is present and type 1 when it is
            // not.
            View view = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }
        // Tapping the empty view resets pageNum and sends the detail request again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadDetail();
            }
        });
        loadDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_warning_details;
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Requests the detail under key 1, which load(LoadResult) switches on. String concatenation
     * turns a null id or state into the text "null" rather than skipping the parameter.
     */
    private void loadDetail() {
        // The loading indicator shown here is dismissed at the start of load(LoadResult), whatever
        // the outcome.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("gzb_id", "" + gzb_id);
        map.put("state", "" + wageStateType);
        ((RequestBuilder) ((RequestBuilder) HttpManager.request(1, "https://api.example/api/alarm/wage/detail", WageWarningDetailsModel.class)
                .isBindToLifecycle(false))
                .putParams(map))
                .execute(this);

    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // Only results with success set are drawn. Any other result just hides the loading
        // indicator.
        if (!result.success) {
            return;
        }
        // Only key 1 is handled; a result under any other key is ignored.
        switch ((int) result.key) {
            case 1:
                WageWarningDetailsModel model = (WageWarningDetailsModel) result.data;
                // A missing model or data block returns early and leaves the header and rows as
                // they were.
                if (ObjectUtils.isEmpty(model)) {
                    return;
                }
                WageWarningDetailsModel.DataBean dataBean = model.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }
                String name = dataBean.getName();
                String wageNum = dataBean.getWage_num();//人数

                String yfgz = dataBean.getYfgz();//应发工资
                String sfgz = dataBean.getSfgz();//实发工资

                if (!ObjectUtils.isEmpty(name)) {
                    tv_project_name.setText(name);
                }
                // An empty head count still shows a value: for example a blank wage_num gives
                // "0人", while "12" gives "12人".
                if (!ObjectUtils.isEmpty(wageNum)) {
                    tv_member_num.setText(wageNum + "人");
                } else {
                    tv_member_num.setText("0人");
                }
                // Each amount is drawn as its formatted number followed by the unit suffix the
                // formatter picks for it; an empty amount leaves the text view untouched.
                if (!ObjectUtils.isEmpty(yfgz)) {
                    String formatted = AmountFormatter.formatWithUnit(yfgz);
                    String unit = AmountFormatter.unitSuffixWithYuan(yfgz);

                    tvShouldSendNum.setText(formatted + unit);
                    tvShouldSendNum.setTypeface(FontLoader.loadDinFont(activity));
                }

                if (!ObjectUtils.isEmpty(sfgz)) {
                    String formatted = AmountFormatter.formatWithUnit(sfgz);
                    String unit = AmountFormatter.unitSuffixWithYuan(sfgz);

                    tvRealHair.setText(formatted + unit);
                    tvRealHair.setTypeface(FontLoader.loadDinFont(activity));

                }

                List<WorkerWageListModel> list = dataBean.getList();
                workerWageList.clear();
                if (!ObjectUtils.isEmpty(list)) {
                    workerWageList.addAll(list);
                }
                adapter.setNewData(workerWageList);
                break;
        }
    }

}
