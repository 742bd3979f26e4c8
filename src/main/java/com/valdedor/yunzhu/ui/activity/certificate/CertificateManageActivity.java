/*
 * Shows a paged list of certificates with pull-to-refresh, load-more and a filter popup. load()
 * sets up the views, adapters and listeners, sets pageNo to 1 and calls loadCertificates(). That
 * method posts the current page number under request key 1, and the answer comes back through
 * load(LoadResult), which replaces or appends rows and then advances pageNo. Refresh, a tap on the
 * empty view and load-more all go through loadCertificates(); the first two reset pageNo to
 * defaultPage first, so pageNo is the state shared between each request and its response.
 * showScreenPopup() builds a new popup on each call around two filter adapters that load() creates
 * once and fills with fixed options.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.certificate.CertificateManageAdapter;
import com.valdedor.yunzhu.adapter.certificate.CertificateScreenAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.certificate.CertificateListModel;
import com.valdedor.yunzhu.model.certificate.ScreenModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives request results through DataLoader: every request from this screen passes this activity
 * to execute(), so each answer arrives in load(LoadResult).
 */
public class CertificateManageActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private CertificateManageAdapter certificateAdapter;
    /**
     * Next page to request. It starts at 1, is reset to defaultPage by refresh or an empty-view
     * tap, and goes up by one only after a successful, non-empty page arrives.
     */
    private int pageNo = 1;
    /**
     * Only the first page's size is compared with this value: fewer than 10 rows ends load-more
     * without showing the end footer. It is never sent with the request.
     */
    private int pageSize = 10;
    private final int defaultPage = 1;

    private PopupWindow popupWindow;
    // popWindow 筛选内容 adapter
    private CertificateScreenAdapter projectFilterAdapter, upStatusFilterAdapter;
    /**
     * Fixed filter options shown in the popup. load() clears both lists before filling them, so
     * calling it again does not add duplicate options.
     */
    private List<ScreenModel> workerTypeList = new ArrayList<>();
    private List<ScreenModel> upStatusList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Setup runs in this order because loadCertificates() needs the adapter and the refresh layout
     * in place. The filter adapters only have to exist before the popup is opened.
     */
    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarTv.setText("证书管理");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("筛选");
        tvSearch.setText("请输入姓名或手机号");
        llSearch.setVisibility(View.VISIBLE);

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        //设置刷新控件的颜色，可设置多个
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);

        //筛选 adapter 初始化
        projectFilterAdapter = new CertificateScreenAdapter(activity, null);
        upStatusFilterAdapter = new CertificateScreenAdapter(activity, null);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        certificateAdapter = new CertificateManageAdapter(activity, null);
        mRecyclerView.setAdapter(certificateAdapter);
        certificateAdapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        // The empty view is kind 0 when NetworkUtils reports a connection and kind 1 otherwise.
        // This choice is made once here; any failed load later replaces it with kind 2.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            certificateAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            certificateAdapter.setEmptyView(emptyView);
        }
        // A tap on the empty view starts again from the first page, so the answer replaces the
        // rows instead of adding to them.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageNo = defaultPage;
                loadCertificates();
            }
        });

        bindItemClick();

        // With pageNo at 1, the first answer goes through setNewData instead of addData.
        pageNo = 1;
        loadCertificates();

        //筛选数据
        workerTypeList.clear();
        ScreenModel type = new ScreenModel();
        type.setNameStr("管理人员");
        type.setType(0);
        ScreenModel type2 = new ScreenModel();
        type2.setNameStr("特殊岗位工人");
        type2.setType(1);
        ScreenModel type3 = new ScreenModel();
        type3.setNameStr("其他工种");
        type3.setType(2);
        workerTypeList.add(type);
        workerTypeList.add(type2);
        workerTypeList.add(type3);

        projectFilterAdapter.setNewData(workerTypeList);

        upStatusList.clear();
        ScreenModel type01 = new ScreenModel();
        type01.setNameStr("已上传");
        type01.setType(0);
        ScreenModel type02 = new ScreenModel();
        type02.setNameStr("待审核");
        type02.setType(1);
        ScreenModel type03 = new ScreenModel();
        type03.setNameStr("未上传");
        // The types here are 0, 1 and 3, so an option's type is not the same as its position in
        // the list.
        type03.setType(3);
        upStatusList.add(type01);
        upStatusList.add(type02);
        upStatusList.add(type03);

        upStatusFilterAdapter.setNewData(upStatusList);
    }

    //刷新listener
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Going back to the first page makes load(LoadResult) replace the rows; the refresh
            // spinner is stopped there.
            pageNo = defaultPage;
            loadCertificates();
        }
    };

    @OnClick({R.id.titlebar_iv_left, R.id.tv_right, R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.tv_right:
                showScreenPopup();
                break;
        }
    }

    private void bindItemClick() {
        certificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The row's id goes to the detail
                // screen as the "certificateId" extra.
                CertificateListModel.DataBean projectModel = certificateAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, MyCertificateDetailsActivity.class);
                intent.putExtra("certificateId",projectModel.getId());
                startActivity(intent);
            }
        });
    }
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // pageNo is left unchanged here because load(LoadResult) already advanced it after the
            // previous page.
            loadCertificates();
        }
    };

    /**
     * Sends only the page number as a string parameter; no filter or search value is included. Key
     * 1 comes back as result.key, which selects the branch in load(LoadResult).
     */
    private void loadCertificates() {
        if (!isFinishing()) {
            showLoading();
        }
        HashMap map = new HashMap();
        map.put("page",pageNo+"");

        HttpManager.request(1, "https://api.example/api/project/worker/list",
                CertificateListModel.class)
                .putParams(map)
                .execute(this);

    }

    @Override
    public void load(LoadResult result) {
        // The loading dialog and the refresh spinner are cleared before success is checked, so
        // both stop whatever the outcome.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);

        int requestCode = (int) result.key;
        // Only results with success set are parsed. Any other result shows the kind 2 empty view
        // and leaves the current rows as they are.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            certificateAdapter.setEmptyView(emptyView);
            // This also runs when the first page fails, which puts the load-more footer into its
            // failed state.
            certificateAdapter.loadMoreFail();
            return;
        }
        switch (requestCode) {
            //证书列表
            case 1:
                CertificateListModel projectModel = (CertificateListModel) result.data;
                if (!ObjectUtils.isEmpty(projectModel)) {
                    List<CertificateListModel.DataBean> list = projectModel.getData();
                    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                        // Example: a first page of 10 rows calls setNewData and loadMoreComplete,
                        // and pageNo becomes 2. A load-more returning 4 rows calls addData, and
                        // pageNo becomes 3. An empty next page then ends load-more. A first page
                        // of 6 rows calls loadMoreEnd(true) at once.
                        if (pageNo == 1) {
                            certificateAdapter.setNewData(list);
                            if (list.size() < pageSize) {
                                //第一页如果不够一页就不显示没有更多数据布局
                                certificateAdapter.loadMoreEnd(true);
                            } else {
                                certificateAdapter.loadMoreComplete();
                            }
                        } else {
                            certificateAdapter.addData(list);
                            certificateAdapter.loadMoreComplete();
                        }
                        pageNo++;
                    } else {
                        // An empty first page clears the rows so the empty view appears; an empty
                        // later page keeps the rows. A null model skips both cases and leaves the
                        // load-more state as it was.
                        if (pageNo == defaultPage) {
                            certificateAdapter.setNewData(null);
                        }
                        certificateAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }


    /**
     * 筛选
     */
    private void showScreenPopup() {
        // A new content view and window are built on every call. The window fills the screen and
        // takes focus.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_screen, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            // Showing the popup dims the activity window to 0.3, and dismiss() restores it to 1.0.
            // The close icon and onDestroy both close the popup through dismiss(), so both undo
            // the dimming.
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(activity, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void showAsDropDown(View anchor) {
                loadingHelper.setWindowAlpha(activity, 0.3f);
                super.showAsDropDown(anchor);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                loadingHelper.setWindowAlpha(activity, 1.0f);
            }
        };
        /* 下面这些设置是为了防止点击外部无法取消dialog */
        popupWindow.setFocusable(true);
        // With a background set and outside touches enabled, a touch outside the popup closes it.
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        int viewWidth = contentView.getMeasuredWidth();
        int viewHeight = contentView.getMeasuredHeight();

        ImageView imgClose = contentView.findViewById(R.id.img_close);
        RecyclerView rvProjectStatus = contentView.findViewById(R.id.rv_project_status);
        RecyclerView rvUpStatus = contentView.findViewById(R.id.rv_up_status);
        TextView tvReset = contentView.findViewById(R.id.tv_reset);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        // The window was created just above and is not yet showing, so this shows it anchored
        // below the title text.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(titlebarTv);
        } else {
            popupWindow.dismiss();
        }

        // Both grids have 3 columns. The adapters are the same instances on every opening, so the
        // selected positions carry over from one opening to the next.
        rvProjectStatus.setLayoutManager(new GridLayoutManager(activity, 3));
        rvUpStatus.setLayoutManager(new GridLayoutManager(activity, 3));

        rvProjectStatus.setAdapter(projectFilterAdapter);
        rvUpStatus.setAdapter(upStatusFilterAdapter);


        projectFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScreenModel screenModel = projectFilterAdapter.getData().get(position);
                // The selection lives in the adapter, which marks the tapped position.
                projectFilterAdapter.setSelectedPosition(position);
            }
        });

        upStatusFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScreenModel screenModel = projectFilterAdapter.getData().get(position);
                upStatusFilterAdapter.setSelectedPosition(position);
            }
        });

        // 重置点击事件
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset selects the first option in both lists instead of clearing the selection.
                projectFilterAdapter.setSelectedPosition(0);
                upStatusFilterAdapter.setSelectedPosition(0);
            }
        });

        //确定点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //popWindow  消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // popupWindow is null until the popup has been opened once. Dismissing it here also
        // restores the window alpha.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
