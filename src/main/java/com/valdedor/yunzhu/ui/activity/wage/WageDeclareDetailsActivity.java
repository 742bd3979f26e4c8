/*
 * Shows one wage declaration's details. The screen has a title bar with a right-hand button, a
 * list of WageDeclareDetailsModel rows with a remark footer, and buttons that lead to process
 * history or to editing the declaration. load sets up the title bar and reads the declaration id
 * and type from the launching Intent. It then attaches the adapter, with an empty view chosen by
 * network state, and fills the list through setData. Clicks on the three bound buttons reach
 * onViewClicked through the ButterKnife binding.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.adapter3.WageDeclareDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareDetailsModel;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.List;

/**工资申报详情页*/
public class WageDeclareDetailsActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_declare_month)
    TextView tvDeclareMonth;//申报月份
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;//项目名
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;//申报人数
    @BindView(R.id.tv_should_send)
    TextView tvShouldSend;//应发金额
    @BindView(R.id.tv_declare_state)
    TextView tvDeclareState;//申报状态
    @BindView(R.id.rv_wage_declare_details)
    RecyclerView rvWageDeclareDetails;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_declare_bottom)
    LinearLayout llDeclareBottom;
    /**
     * The backing list passed to the adapter. setData clears it before refilling it.
     */
    private List<WageDeclareDetailsModel> models = new ArrayList<>();
    private WageDeclareDetailsAdapter adapter;
    private String declareId;//当前申报id
    private int declareType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare_details;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("工资申报详情");
        baseRightBtn.setVisibility(View.VISIBLE);
        baseRightBtn.setText("流程历史");
        // getIntExtra returns the default 0 when "wageDeclareType" is missing. getStringExtra
        // returns null when "wageDeclareId" is missing.
        declareType = getIntent().getIntExtra("wageDeclareType",0);
        declareId = getIntent().getStringExtra("wageDeclareId");
        rvWageDeclareDetails.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built with null data, so it starts with no rows. Rows arrive later
        // through setNewData in setData.
        adapter = new WageDeclareDetailsAdapter(null);
        rvWageDeclareDetails.setAdapter(adapter);
        // The empty view is built with argument 0 when NetworkUtils reports a connection, and with
        // 1 otherwise. The check runs only once here, so a later change in connectivity does not
        // swap the view.
        if (NetworkUtils.isConnected()){
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
       }else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
            }
        });
        setData();
    }

    /**数据源*/
    private void setData() {
        WageDeclareDetailsModel model = new WageDeclareDetailsModel();
        model.setName("张三");
        WageDeclareDetailsModel model2 = new WageDeclareDetailsModel();
        model2.setName("张三");
        WageDeclareDetailsModel model3 = new WageDeclareDetailsModel();
        model3.setName("张三");
        // Clearing first keeps the list at three rows if setData runs again, instead of growing to
        // six.
        models.clear();
        models.add(model);
        models.add(model2);
        models.add(model3);
        adapter.setNewData(models);
        // The footer is inflated with no parent and attached to the adapter, so it appears after
        // the last row. The views looked up below come from this footer, not from the activity
        // layout.
        View remarkView = getLayoutInflater().inflate(R.layout.footer_remark,null);
        TextView tvRemarkContent = remarkView.findViewById(R.id.tv_remark_content);
        LinearLayout llNoPass = remarkView.findViewById(R.id.ll_no_pass);
        TextView tvNoPassHint = remarkView.findViewById(R.id.tv_no_pass_hint);
        TextView tvVerifier = remarkView.findViewById(R.id.tv_verifier);
        TextView tvDeclareTime = remarkView.findViewById(R.id.tv_declare_time);
        adapter.addFooterView(remarkView);
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.btn_amend_declare})
    public void onViewClicked(View view) {
        // Each case matches one id listed in the @OnClick annotation. An id not listed there never
        // reaches this method.
        switch (view.getId()) {
            case R.id.base_back_img://返回
                finish();
                break;
            case R.id.base_right_btn://流程历史
                Intent intent = new Intent();
                // Starts ProcessHistoryActivity with an explicit class and no extras.
                intent.setClass(activity,ProcessHistoryActivity.class);
                startActivity(intent);
                break;
            // Opens the add screen with no extras, so that screen receives neither the declaration
            // id nor the type read in load.
            case R.id.btn_amend_declare://修改申报
                Intent intent1 = new Intent();
                intent1.setClass(activity,WageDeclareAddActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
