/*
 * Shows one month's material statistics in a pull-to-refresh list. On load it takes year, month
 * and day from the current calendar, shows year-month in the date text and requests that month.
 * The date picker, swipe refresh and taps on the empty view all fetch again through loadData.
 * load(LoadResult) replaces the list with the reply's rows, or clears it so the empty view shows,
 * and on failure puts in an error empty view. Tapping a row whose is_attr is "1" opens
 * CollectionDetailsActivity with that row's values and the normalized month.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.CollectAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CollectModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.DatePickerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 云住集采
 */
public class CollectActivity extends BaseActivity implements DataLoader{

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_date_select)
    TextView tvDateSelect;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CollectAdapter adapter;
    private final int requestCode = 1;
    private List<CollectModel.DataBean> dataList = new ArrayList<>();
    /**
     * Picker state. It starts at today and each pick overwrites it, so the picker reopens on the
     * last chosen date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Year and month joined without zero padding, such as "…-3" for month 3. It goes through
     * DateUtils.normalizeMonth before it is sent or passed on.
     */
    private String selectedMonth;

    @Override
    public void load() {
        baseTitleTv.setText("云住集采");

        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        rvCollect.setLayoutManager(new LinearLayoutManager(activity)); //设置布局管理器
        //data == null 填充loading显示
        adapter = new CollectAdapter(activity, null);
        rvCollect.setAdapter(adapter);
        // The first empty view depends on connectivity: kind 0 is asked of createEmptyView when
        // connected, kind 1 when not.
        if (NetworkUtils.isConnected()) {
            View loadingView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(loadingView);
        }else {
            View noNetView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(noNetView);
        }
        // A tap on the empty view fetches the same month again.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                //点击空数据或网络异常刷新当前页面的数据
                loadData();
            }
        });

        /*显示当前日期*/
        Calendar calendar = Calendar.getInstance();
        //初始化年月日
        year = calendar.get(Calendar.YEAR);    //year
        // Calendar.MONTH is zero-based, so + 1 gives the month as 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;     //month
        day = calendar.get(Calendar.DAY_OF_MONTH);  //day 本月第几天
        selectedMonth = year + "-" + month;
        tvDateSelect.setText(selectedMonth);

        // The item listener is set before the first request, so rows are tappable as soon as they
        // arrive.
        setItemClickListener();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @OnClick({R.id.base_back_img, R.id.tv_date_select})
    public void onViewClicked(View view) {
        // Taps are dropped when isClickAllowed returns false.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_date_select:
                //日期选择控件点击事件
                showDatePicker();
                break;
        }
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                //跳转到采购详情
                CollectModel.DataBean collDetails = CollectActivity.this.adapter.getData().get(position);
                String attr = collDetails.getIs_attr();
                // Taps on rows whose is_attr is not "1" do nothing.
                if (!ObjectUtils.isEmpty(attr) && "1".equals(attr)) {
                    String searchMonth = DateUtils.normalizeMonth(selectedMonth);
                    Intent intent = new Intent();
                    intent.setClass(activity, CollectionDetailsActivity.class);
                    // Each extra is built by concatenating with "", so all are sent as strings,
                    // and a null value becomes the text "null".
                    intent.putExtra("material_id", "" + collDetails.getMaterial_id());
                    intent.putExtra("month", "" + searchMonth);
                    intent.putExtra("unit", "" + collDetails.getUnit());
                    intent.putExtra("count", "" + collDetails.getMaterial_count());
                    intent.putExtra("name", "" + collDetails.getMaterial_name());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 刷新请求监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The swipe spinner stops at once; during the request the loading dialog from loadData
            // shows progress instead.
            mSwipeRefreshLayout.setRefreshing(false);
            loadData();
        }
    };

    private void loadData() {
        // load(LoadResult) hides this dialog whether the request succeeds or fails.
        LoadingDialog2.showLoading(activity);
        HashMap<String,String> params = new HashMap<>();
        params.put("month", "" + DateUtils.normalizeMonth(selectedMonth));
        // Key 1 is the key load(LoadResult) matches.
        HttpManager.request(1, "https://service.example/api/stat_material", CollectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
		/*结束刷新*/
        if (mSwipeRefreshLayout != null) {
            // Checked for null because unbind sets this field to null.
            mSwipeRefreshLayout.setRefreshing(false);
        }
        LoadingDialog2.hideLoading(activity);
        if (!result.success) {
            // Kind 2 is the empty view used when a request fails.
            View errView = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(errView);
            return;
        }

        if ((int)result.key == 1) {
            CollectModel gbResultModle = (CollectModel) result.data;
            if (!ObjectUtils.isEmpty(gbResultModle)) {
                List<CollectModel.DataBean> dataList = gbResultModle.getData();
                // A non-empty list replaces the rows. An empty list or a null model clears them,
                // so the empty view appears.
                if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
                    adapter.getData().clear();
                    adapter.setNewData(dataList);
                }else {
                    adapter.setNewData(null);
                }
            }else {
                adapter.setNewData(null);
            }
        }
    }

    private void showDatePicker() {
        // The picker opens on the stored year, month and day: today at first, then the last pick.
        DatePickerHelper.showDatePickerByFlag(activity, true,
                year,
                month,
                day,
                new DatePickerHelper.DatePickerListener() {
                    @Override
                    public void onDateSet2(int year, int month, int day) {
                        // The picked values are stored first, so selectedMonth and the next picker
                        // opening both use them.
                        CollectActivity.this.year = year;
                        CollectActivity.this.month = month;
                        CollectActivity.this.day = day;

                        selectedMonth = CollectActivity.this.year + "-" + CollectActivity.this.month;
                        tvDateSelect.setText(selectedMonth);
                        // Each pick fetches the new month at once.
                        loadData();

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .hidePickerColumns();
    }
}
