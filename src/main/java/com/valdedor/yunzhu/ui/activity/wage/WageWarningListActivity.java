/*
 * Lists the wage sheets for one month that fall under one warning state, and opens a sheet's
 * detail screen on tap. load picks the titles from the state passed in, sets up pull-to-refresh
 * and the list, shows the current month and sends the first request. The text in tv_select_month
 * is the request's month parameter, so every path that changes it reloads afterwards. Responses
 * come back through load(LoadResult), which replaces the rows or shows an empty view. The month
 * picker, the search button and item taps all read the shared month text and wageStateType.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.app.Dialog;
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
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.mypicker.PickerDateUtils;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.WageWarningListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageWarningListModel;
import com.valdedor.yunzhu.ui.activity.SearchActivity;
import com.valdedor.yunzhu.utils.CalendarUtils;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.HashMap;
import java.util.List;

/**
 * @description 工资预警列表
 */
public class WageWarningListActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_title_tv)
    TextView base_title_tv;
    @BindView(R.id.img_base_right_add)
    ImageView img_base_right_add;
    @BindView(R.id.tv_hint_name)
    TextView tv_hint_name;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_select_month)
    TextView tv_select_month;
    @BindView(R.id.ll_month)
    LinearLayout ll_month;
    @BindView(R.id.rv_member)
    RecyclerView mRecyclerView;
    private WageWarningListAdapter adapter;
    /**
     * Warning state read in load; it is sent as the request's state parameter and passed on to the
     * search and detail screens.
     */
    private String wageStateType;
    private Dialog pickerDialog;
    private final int firstPage = 1;
    private int pageNum = firstPage;
    private int pageSize = 10;
    /**
     * Pull-to-refresh hides the spinner at once, then resets pageNum and reloads the current
     * month. The spinner is hidden again when the response arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mSwipeRefreshLayout.setRefreshing(false);
            pageNum = firstPage;
            loadList();
        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadList();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_warning_list;
    }

    @Override
    public void load() {
        Bundle bundle = getIntent().getExtras();
        // A switch on a null String throws NullPointerException, so the caller must supply this
        // extra. An unmatched value leaves both titles as the layout sets them.
        wageStateType = bundle.getString("WageStateType");
        switch (wageStateType) {
            case "not_att":
                base_title_tv.setText("无考勤发工资");
                tv_hint_name.setText("无考勤发工资");
                break;
            case "not_pay":
                base_title_tv.setText("有考勤未发工资");
                tv_hint_name.setText("有考勤未发工资");
                break;
            case "under":
                base_title_tv.setText("低于最低工资标准");
                tv_hint_name.setText("低于最低工资标准");
                break;
        }
        // The right-hand header image becomes a search button.
        img_base_right_add.setVisibility(View.VISIBLE);
        img_base_right_add.setImageResource(R.mipmap.nav_search);
        mSwipeRefreshLayout.setBackgroundColor(getResources().getColor(R.color.color_f2));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WageWarningListAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Only the offline case gets an empty view up front; when connected, one is set once the
        // response fails or has no rows.
        if (!NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNum = firstPage;
                loadList();
            }
        });

        setItemClickListener();
        // The current month seeds the month text before the first request, since loadList reads
        // it.
        String month = DateUtils.nowMonth();
        tv_select_month.setText(month);

        pageNum = firstPage;
        loadList();
    }


    @OnClick({R.id.base_back_img, R.id.img_base_right_add, R.id.ll_month})
    public void onViewClicked(View view) {
        // isClickAllowed guards all three buttons; a disallowed click does nothing.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.img_base_right_add://搜索
                // Hands the search screen the model and adapter classes to use, the selected
                // month, and the warning state under the key id.
                Bundle bundle = new Bundle();
                bundle.putSerializable("search_class", WageWarningListModel.class);
                bundle.putInt("search_type", 22);
                bundle.putSerializable("search_adapter", WageWarningListAdapter.class);
                bundle.putString("search_hint", "搜索工资表名称");
                bundle.putString("searchTime", tv_select_month.getText().toString());
                bundle.putString("id", wageStateType);
                ActivityLauncher.startActivityWithExtra(activity, SearchActivity.class, "search_bun", bundle);
                break;
            case R.id.ll_month:
                // CalendarUtils.currentDate() supplies the year, month and day, which
                // showMonthPicker reads by index 0, 1 and 2.
                showMonthPicker(CalendarUtils.currentDate());
                break;
        }
    }


    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (!isClickAllowed()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // position indexes the adapter's current rows. The tapped row's gzb_id and this
                // screen's wageStateType go to the detail screen under the keys it reads.
                WageWarningListModel.DataBean dataBean = adapter.getData().get(position);
                bundle.putString("wageStateType", wageStateType);
                bundle.putString("gzb_id", dataBean.getGzb_id());
                ActivityLauncher.startActivityWithBundle(activity, WageWarningDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the shown month text and the state under request key 1, which load(LoadResult) checks.
     * A null state is sent as the text "null".
     */
    private void loadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("month", "" + tv_select_month.getText().toString());
        map.put("state", "" + wageStateType);
        ((RequestBuilder) ((RequestBuilder) HttpManager.request(1, "https://api.example/api/alarm/wage/list", WageWarningListModel.class)
                .putParams(map))
                .isBindToLifecycle(false))
                .execute(this);
    }


    @Override
    public void load(LoadResult result) {
        // The spinner is hidden first so it stops for success and failure alike.
        mSwipeRefreshLayout.setRefreshing(false);
        // A result without success shows empty view type 2 and keeps the current rows.
        if (!result.success) {
            View view = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(view);
            return;
        }
        // Only request key 1 is handled; other keys leave the list as it is.
        if ((int) result.key == 1) {

            WageWarningListModel listModel = (WageWarningListModel) result.data;

            if (!ObjectUtils.isEmpty(listModel)) {
                List<WageWarningListModel.DataBean> data = listModel.getData();
                // A non-empty list replaces all current rows.
                if (!ObjectUtils.isEmpty(data) && data.size() > 0) {
                    adapter.getData().clear();
                    adapter.setNewData(data);
                } else {
                    // An empty list or a missing model empties the adapter and shows empty view
                    // type 0.
                    adapter.setNewData(null);
                    View view = loadingHelper.createEmptyView(activity, 0);
                    adapter.setEmptyView(view);
                }
            } else {
                adapter.setNewData(null);
                View view = loadingHelper.createEmptyView(activity, 0);
                adapter.setEmptyView(view);
            }
        }
    }

    /**
     * list holds the year, month and day; each is passed to the picker minus one.
     */
    private void showMonthPicker(List<Integer> list) {
        DatePickerBuilder dateWheeelParamsBuilder = new DatePickerBuilder(this);
        dateWheeelParamsBuilder.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] times) {
                // Builds the current month as year-month text with the month padded to two digits;
                // for example, month 3 gives "-03" and month 11 gives "-11".
                String str1 = CalendarUtils.currentDate().get(0) + "-" + (CalendarUtils.currentDate().get(1) > 9 ? CalendarUtils.currentDate().get(1) : "0" + String.valueOf(CalendarUtils.currentDate().get(1)));
                // The picked year and month are formatted the same way, so the two parsed times
                // compare month to month.
                String str2 = times[0] + "-" + (times[1] > 9 ? times[1] : ("0" + times[1]));
                long date1 = com.solsarex.xtool.utils.DateUtils.parseDate(str1);
                long date2 = com.solsarex.xtool.utils.DateUtils.parseDate(str2);
                // a month after the current one is capped to the current month
                if (date2 > date1) {
                    tv_select_month.setText(str1);
                } else {
                    tv_select_month.setText(str2);
                }
                // After a pick, the list is emptied and reloaded from the first page for the new
                // month text.
                pageNum = firstPage;
                adapter.setNewData(null);
                loadList();

            }

            @Override
            public void onCancel() {

            }
        }).setTitle("选择时间")
                .setSelectYear(list.get(0) - 1)
                .setSelectMonth(list.get(1) - 1)
                .setSelectDay(list.get(2) - 1);
        // The wheel ends at today's year, month and day, and the day column is hidden. onDateSelected
        // still caps any later month.
        dateWheeelParamsBuilder.setMaxYear(PickerDateUtils.getYear());
        dateWheeelParamsBuilder.setMaxMonth((Integer) PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        dateWheeelParamsBuilder.setMaxDay((Integer) PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        dateWheeelParamsBuilder.setShowDay(false);

        pickerDialog = dateWheeelParamsBuilder.create();

        pickerDialog.show();

    }
}
