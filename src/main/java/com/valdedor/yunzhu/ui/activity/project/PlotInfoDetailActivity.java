/*
 * Shows one record fetched by its source id. load() reads "source_id" from the launching intent
 * and calls loadDetail(), which posts that id to the detail endpoint. The reply comes back to
 * load(LoadResult), which fills the title, the project line, the site line and the image banner
 * from the first element of the reply's data list. The activity is both the screen and the
 * DataLoader for its own request, and detailRequestKey ties the reply back to that request.
 * attachment_ids is state shared between the reply handler, which sets it, and the banner click
 * handler, which reads it. A CommonEvent with message "plotInfoDetailActivity_refresh" re-runs the
 * same request.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.project.PlotInfoDetailModel;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.views.BannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 备注：楼盘码详情
 */

public class PlotInfoDetailActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.recommend_banner)
    BannerView mVBanner;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_site)
    TextView tvSite;
    /**
     * Passed to HttpManager.request and matched against loadResult.key in load(LoadResult); it is
     * the only case that switch handles.
     */
    private final int detailRequestKey = 1;
    private String sourceId;
    /**
     * Null until a detail reply arrives, and replaced by each reply. The banner click handler
     * returns early while it is null or empty.
     */
    private List<PlotInfoDetailModel.DataBean.AttachmentIdsBean> attachment_ids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plot_info_detail;
    }

    /**
     * sourceId must be read before loadDetail() runs, because the request sends it. The title
     * starts blank and is filled with the community only once a reply carries one.
     */
    @Override
    public void load() {
        baseTitleTv.setText("");
        baseRightBtn.setText("编辑");
        baseRightBtn.setVisibility(View.VISIBLE);
        // If the extra is absent, sourceId stays null and loadDetail() sends the text "null",
        // because it builds the parameter as "" + sourceId.
        sourceId = getIntent().getStringExtra("source_id");

        loadDetail();

        setupBannerClick();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Only the exact message "plotInfoDetailActivity_refresh" reloads the detail; every other
     * CommonEvent is ignored.
     */
    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null) {
            String msg = event.getMsg();
            if ("plotInfoDetailActivity_refresh".equals(msg)) {
                loadDetail();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll runs only between onResume and onPause, so the banner does not keep
        // scrolling while the screen is in the background.
        mVBanner.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVBanner.startAutoScroll();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                Intent intent = new Intent();
                intent.setClass(activity, InformationUploadingActivity.class);
                // The editor is opened with the same source id this screen was loaded with.
                intent.putExtra("source_id", sourceId);
                startActivity(intent);
                break;
        }
    }

    /**
     * A tap on any banner item opens the viewer with every non-empty attachment URL, in list
     * order; the tapped position and imgUrl are not used. If every URL is empty, no activity is
     * started.
     */
    private void setupBannerClick() {
        mVBanner.setOnClickListener(new BannerView.BannerItem() {
            @Override
            public void onClick(int position, String imgUrl) {
                List<String> urls = new ArrayList<>();
                if (ObjectUtils.isEmpty(attachment_ids) || attachment_ids.size() <= 0) return;
                for (PlotInfoDetailModel.DataBean.AttachmentIdsBean viewpagerModels : attachment_ids) {
                    String url = viewpagerModels.getUrl();
                    if (!ObjectUtils.isEmpty(url))
                        urls.add(url);
                }

                if (urls.size() > 0) {
                    Intent intent = new Intent(activity, ImageLookActivity.class);
                    // ArrayList is Serializable, so the cast selects the putExtra(String,
                    // Serializable) overload for the whole list.
                    intent.putExtra("urls", (Serializable) urls);
                    intent.putExtra("isDelete", 0);
                    startActivity(intent);
                }
            }

            @Override
            public String getImgUrl() {
                return "";
            }
        });
    }

    private void loadDetail() {
        // The loading indicator shown here is dismissed in load(LoadResult), on both the success
        // and the failure path.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("source_id", "" + sourceId);
        HttpManager.request(detailRequestKey, "https://service.example/api/project/source/detail", PlotInfoDetailModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // Dismissing first covers every return path below, including the early returns for empty
        // data.
        dismissLoading();

        int requestCode = (int) loadResult.key;

        // Results with success false return here without touching the views.
        if (!loadResult.success) {
            dismissLoading();
            return;
        }
        switch (requestCode) {
            case detailRequestKey:
                PlotInfoDetailModel detailModel = (PlotInfoDetailModel) loadResult.data;
                if (!ObjectUtils.isEmpty(detailModel)) {
                    List<PlotInfoDetailModel.DataBean> dataBeans = detailModel.getData();
                    if (ObjectUtils.isEmpty(dataBeans) || dataBeans.size() <= 0) return;
                    // Only the first DataBean is used. An empty list or a null first entry returns
                    // before any view changes, so the previous contents stay on screen.
                    PlotInfoDetailModel.DataBean data = dataBeans.get(0);
                    if (ObjectUtils.isEmpty(data)) return;
                    String project_name = data.getProject_name();
                    // An empty project name leaves the earlier text in place rather than clearing
                    // it.
                    if (!ObjectUtils.isEmpty(project_name)) tvProject.setText(project_name);
                    String community = data.getCommunity();
                    tvSite.setText("");
                    if (!ObjectUtils.isEmpty(community)) {
                        // The site line is cleared first and starts with the community when present. The later
                        // parts are appended to it, e.g. community "A", building "3", unit "2",
                        // house "501" gives "A  3幢2单元501室". Without a community, the parts append
                        // to the cleared line.
                        tvSite.setText(community + "  ");
                        baseTitleTv.setText("" + community);
                    }
                    String building = data.getBuilding();
                    if (!ObjectUtils.isEmpty(building)) {
                        tvSite.append(building + "幢");
                    }
                    String unit = data.getUnit();
                    if (!ObjectUtils.isEmpty(unit)) {
                        tvSite.append(unit + "单元");
                    }
                    String house = data.getHouse();
                    if (!ObjectUtils.isEmpty(house)) {
                        tvSite.append(house + "室");
                    }

                    // Assigned even when the reply has no attachments, so a banner tap after such
                    // a reply does nothing.
                    attachment_ids = data.getAttachment_ids();
                    // An empty or null attachment list hides the banner.
                    if (!ObjectUtils.isEmpty(attachment_ids) && attachment_ids.size() > 0) {
                        mVBanner.setVisibility(View.VISIBLE);
                        mVBanner.setData(attachment_ids);
                    } else {
                        mVBanner.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
