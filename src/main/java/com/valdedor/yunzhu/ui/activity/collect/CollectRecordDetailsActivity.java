/*
 * Shows the purchase list of one collect record passed in under the "detailsData" extra. It fills
 * the title and date, then lists the record's order lines in a vertical RecyclerView. load reads
 * the bound view fields, so view binding must be done before it runs. The back image closes the
 * screen.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.CollectRecordProductAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CollectRecordModel;
import com.valdedor.yunzhu.model.CollectRecordProductModel;

import java.util.ArrayList;
import java.util.List;

public class CollectRecordDetailsActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_record_details)
    RecyclerView rvRecordDetails;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    private final int pageType = 1;
    private CollectRecordModel.DataBean recordData;
    /**
     * Owned by this activity and given to the adapter itself, so refilling it in load is what the
     * adapter shows.
     */
    private List<CollectRecordProductModel> productList = new ArrayList<>();
    private CollectRecordProductAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_record_details;
    }

    @Override
    public void load() {
        // The caller must put a CollectRecordModel.DataBean under "detailsData", because the
        // getters below are called on it with no null check.
        recordData = (CollectRecordModel.DataBean) getIntent().getSerializableExtra("detailsData");
        baseTitleTv.setText("采购清单");
        tvOrderTitle.setText(recordData.getOrder_date() + "采购清单");
        // Concatenating with "" makes the value a string, so a null date appears as the text
        // "null".
        tvOrderTime.setText(recordData.getDate_china() + "");
        List<CollectRecordProductModel> order_line = recordData.getOrder_line();
        productList.clear();
        // A null or empty order list leaves productList empty, so the adapter shows no rows.
        if (!ObjectUtils.isEmpty(order_line)) {
            productList.addAll(order_line);
        }

        //设置RecyclerView
        rvRecordDetails.setLayoutManager(new LinearLayoutManager(activity));
        productAdapter = new CollectRecordProductAdapter(productList);
        rvRecordDetails.setAdapter(productAdapter);


    }

    @OnClick({R.id.base_back_img})
    public void onViewClicked() {
        finish();
    }

}
