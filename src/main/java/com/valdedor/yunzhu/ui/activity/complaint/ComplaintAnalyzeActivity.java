/*
 * Shows a complaint analysis. It sets up the title and an empty list, requests the analysis once,
 * and in load(LoadResult) takes the first data item. From that item it draws a two-segment ring of
 * handled and unhandled cases, shows their total, and lists the item's zgbm_details. The ring
 * items and the detail list are fields that are cleared before each refill, so a later response
 * replaces what is shown.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.complaint.ComplaintAnalysisAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.complaint.ComplaintAnalysisModel;
import com.valdedor.yunzhu.views.AutoScaleTextView;
import com.valdedor.yunzhu.views.CircleStatisticalView;
import com.valdedor.yunzhu.views.RingMarkConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投诉举报分析
 */
public class ComplaintAnalyzeActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.csv)
    CircleStatisticalView csvView;

    @BindView(R.id.tv_all_project)
    AutoScaleTextView tvAllProject;

    @BindView(R.id.rv_complaint)
    RecyclerView rvComplaint;
    /**
     * Tags the analysis request so load(LoadResult) can recognise its response by comparing
     * result.key with this value.
     */
    private final int requestKey = 1;
    List<RingMarkConfig> statisticalItems;
    private ComplaintAnalysisAdapter complaintAdapter;
    private List<ComplaintAnalysisModel.DataBean.ZgbmDetailsBean> zgbmDetails =new ArrayList<>();

    @OnClick({R.id.base_back_img})
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_analyze;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText(R.string.complaint_analysis);
        statisticalItems = new ArrayList<>();

        rvComplaint.setLayoutManager(new LinearLayoutManager(activity));
        complaintAdapter = new ComplaintAnalysisAdapter(null);
        rvComplaint.setAdapter(complaintAdapter);
        loadAnalysis();
    }

    private void loadAnalysis() {
        // The loading indicator is dismissed at the top of load(LoadResult), before any early
        // return, so it goes away even on a failed or empty response.
        showLoading();
        HashMap params = new HashMap<>();
        HttpManager.request(requestKey, "https://api.example/api/complaint/analysis", ComplaintAnalysisModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // Only results flagged success are drawn. Any other result stops here.
        if (!result.success) return;
        // The key arrives as an Object, so it is cast to Integer before the comparison with
        // requestKey.
        if ((Integer) result.key == requestKey) {
            ComplaintAnalysisModel analysisModel = (ComplaintAnalysisModel) result.data;
            if (!ObjectUtils.isEmpty(analysisModel)){
                List<ComplaintAnalysisModel.DataBean> data = analysisModel.getData();
                // Only the first item is used; a missing or empty data list leaves the ring, total
                // and list as they were.
                if (ObjectUtils.isEmpty(data))return;
                ComplaintAnalysisModel.DataBean analysisBean = data.get(0);
                analysisBean.getAjzs();
                String ybaj = analysisBean.getYbaj();
                String wbaj = analysisBean.getWbaj();
                // count, the combined handled and unhandled cases, is the divisor for both ring
                // shares. For example, 3 handled and 1 unhandled give a total of 4 and shares of
                // about 0.75 and 0.25.
                BigDecimal count = AmountFormatter.add2(ybaj, wbaj);
                // setScale(2) without a rounding mode throws ArithmeticException if the value
                // carries more than two decimal places, so this relies on divide2 returning at
                // most two.
                float yb = AmountFormatter.divide2(ybaj, count.toPlainString(), 2).setScale(2).floatValue();
                float wb = AmountFormatter.divide2(wbaj, count.toPlainString(), 2).setScale(2).floatValue();

                tvAllProject.setText(count.toPlainString()+"");
                //准备圆环数据
                if (statisticalItems.size() > 0) {
                    statisticalItems.clear();
                }
                //外环半径百分比数据 数组
                float[] outerRadiusPercents = {yb, wb};
                int[] colors = new int[]{Color.parseColor("#588BF3"), Color.parseColor("#FF9000")};
                String[] bottomMarkText = new String[]{ybaj, wbaj};
                // The shares are scaled by 100 for the labels, so a share of 0.75 ends up as a
                // label of about 75 percent handled.
                String ybStr = AmountFormatter.multiply2(yb+"", "100");
                String wbStr = AmountFormatter.multiply2(wb+"", "100");
                String[] topMarkText = {
                        "已办:" + ybStr + "%",
                        "未办:" + wbStr + "%"
                };
                // Index i ties together one segment's share, color, top label and bottom count, so
                // the four arrays must keep the same length and order: handled first, unhandled
                // second.
                for (int i = 0; i < outerRadiusPercents.length; i++) {
                    RingMarkConfig itemConfig = new RingMarkConfig();
                    itemConfig.setOuterRadius(outerRadiusPercents[i]);
                    itemConfig.setColor(colors[i]);
                    itemConfig.setTopMarkText(topMarkText[i]);
                    itemConfig.setBottomMarkText(bottomMarkText[i]);
                    statisticalItems.add(itemConfig);
                }
                //开始使用
                csvView.setStatisticalItems(statisticalItems);
                csvView.setUseAnimation(false);

                List<ComplaintAnalysisModel.DataBean.ZgbmDetailsBean> zgbm_details = analysisBean.getZgbm_details();
                zgbmDetails.clear();
                if (!ObjectUtils.isEmpty(zgbm_details)){
                    zgbmDetails.addAll(zgbm_details);
                }
                complaintAdapter.setNewData(zgbmDetails);
            }
        }
    }
}
