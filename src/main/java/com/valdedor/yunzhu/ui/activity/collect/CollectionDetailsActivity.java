/*
 * Shows a pie chart and a two-column legend for how one material splits up in one month. load
 * reads the material id, month, total count, unit and name from the intent, fills the header and
 * the colour palette, and sends the detail request. The HTTP layer reports back through
 * load(LoadResult). On success it passes the item list to showMaterialDetails, which fills the
 * legend and computes each item's percentage slice for the chart. colorList is filled before it is
 * handed to the legend adapter and is indexed by item position when the slices are built.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MaterialDetailAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.PieData;
import com.valdedor.yunzhu.model.StatMaterialDetailModel;
import com.valdedor.yunzhu.views.PieView;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//集采详情
public class CollectionDetailsActivity extends BaseActivity implements DataLoader {
    private TitleBarHelper titleBar;
    @BindView(R.id.pieview)
    PieView pieView;
    @BindView(R.id.coll_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_cname)
    TextView mTvName;
    /**
     * Sent as the request key and matched in load(LoadResult)'s switch to pick the handler.
     */
    private final int pageType = 1;  //统计-集采详情

    private String material_id;            //材料id
    private String month;                  //年月份
    private String count;                  //数量总计
    private String unit;                   //单位
    private String material_name;           //材料名称

    /**
     * Palette filled by initColors, where entry i colours the i-th slice.
     */
    private List<Integer> colorList = new ArrayList<Integer>() {
    };
    private MaterialDetailAdapter legendAdapter;                //图例适配器
    private List<StatMaterialDetailModel> materialList = new ArrayList<>();
    private ArrayList<PieData> pieDataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_details;
    }

    @Override
    public void load() {
        Intent intent = getIntent();
        material_id = intent.getStringExtra("material_id");
        month = intent.getStringExtra("month");
        count = intent.getStringExtra("count");
        unit = intent.getStringExtra("unit");
        material_name = intent.getStringExtra("name");

        // Must run before the adapter is built below, because the adapter receives this same list.
        initColors();

        // The name line is set only when both count and unit are present; otherwise the layout's
        // own text stays.
        if (!ObjectUtils.isEmpty(count) && !ObjectUtils.isEmpty(unit)) {
            mTvName.setText(material_name + ": " + count + unit);
        }
        if (!ObjectUtils.isEmpty(month)) {
            mTvDate.setText(month);
        }

        //设置导航栏
        titleBar = new TitleBarHelper(activity).setBarBackground(0).setLeftImage(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("云住集采详情");

        //设置RecyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // Starts with no rows. showMaterialDetails fills it once the response arrives.
        legendAdapter = new MaterialDetailAdapter(null, colorList);
        mRecyclerView.setAdapter(legendAdapter);

        requestMaterialDetails();
    }

    /**
     * Adds eleven colours. Items at index 11 and above fall back to main_blue in
     * showMaterialDetails.
     */
    private void initColors() {
        colorList.add(getResources().getColor(R.color.color_ff9000));
        colorList.add(getResources().getColor(R.color.color_ff4300));
        colorList.add(getResources().getColor(R.color.color_51c09f));
        colorList.add(getResources().getColor(R.color.color_43caed));
        colorList.add(getResources().getColor(R.color.color_a25aff));
        colorList.add(getResources().getColor(R.color.color_588BF3));
        colorList.add(getResources().getColor(R.color.color_a9aeb9));
        colorList.add(getResources().getColor(R.color.color_ffd328));
        colorList.add(getResources().getColor(R.color.color_f05baf));
        colorList.add(getResources().getColor(R.color.color_8fe824));
        colorList.add(getResources().getColor(R.color.color_a06666));
    }


    //统计材料详情
    public void requestMaterialDetails() {
        HashMap<String, String> map = new HashMap<>();
        // Concatenation sends the text "null" when the extra was absent.
        map.put("month", "" + month);
        map.put("material_id", "" + material_id);
        // execute(this) delivers the response to load(LoadResult), tagged with pageType.
        HttpManager.request(pageType, "https://service.example/api/stat_material_detail", StatMaterialDetailModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * Called only from load(LoadResult), and only with a non-empty list.
     */
    public void showMaterialDetails(List<StatMaterialDetailModel.DataBean> dataList) {
        legendAdapter.setNewData(dataList);

        pieDataList = new ArrayList<>();
        // count is the total for the percentage; without it the item counts are summed. A
        // non-numeric count throws here. A zero
        // total gives Infinity or NaN shares, since this is float division.
        float total = 0;
        if (ObjectUtils.isEmpty(count)) {
            for (StatMaterialDetailModel.DataBean item : dataList) {
                total += Float.parseFloat(item.getMaterial_count());
            }
        } else {
            total = Float.parseFloat(count);
        }
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                float rate = Float.parseFloat(dataList.get(i).getMaterial_count());      //每种数量
                // Example: item counts 30 and 10 with no count extra give a total of 40 and slices
                // of 75 and 25. With count "50", the same items give 60 and 20, so the slices add
                // up to 80.
                float data = (rate / total) * 100;
                // Items past the palette's end all share main_blue.
                if (i >= colorList.size()) {
                    pieDataList.add(new PieData(dataList.get(i).getMaterial_name(), data, getResources().getColor(R.color.main_blue)));
                } else {
                    pieDataList.add(new PieData(dataList.get(i).getMaterial_name(), data, colorList.get(i)));
                }
            }
        }
        // Replaces the chart's data with the newly built slices.
        pieView.setData(pieDataList);
    }

    @Override
    public void load(LoadResult result) {
        // Only results flagged success are handled; all others are dropped.
        if (!result.success) {
            return;
        }
        // The key is the int passed to HttpManager.request, so it is unboxed to choose the case.
        int requestType = (int) result.key;
        switch (requestType) {
            case pageType:
                //统计材料详情
                StatMaterialDetailModel materialDetails = (StatMaterialDetailModel) result.data;
                // Empty data leaves the legend and chart as they were.
                if (!ObjectUtils.isEmpty(materialDetails.getData())) {
                    showMaterialDetails(materialDetails.getData());
                }
                break;
        }
    }
}
