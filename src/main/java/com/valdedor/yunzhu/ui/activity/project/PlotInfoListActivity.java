/*
 * Lists records for a project or community, filtered by building and unit and loaded page by page.
 * load() reads project_id and community_name from the extras, wires the search box, the
 * RecyclerView adapter and its empty view, then sends the list request (key 2) and the
 * filter-options request (key 1). Both replies return to load(LoadResult). page, building,
 * unitCode and the search text are shared state that loadList() reads on every call, so each
 * filter change sets page to 1 before calling it. pendingFirstPages counts outstanding first-page
 * requests so that only the newest one updates the list. Tapping a row opens
 * PlotInfoDetailActivity with that row's id.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter2.PlotInfoListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.project.PlotInfoListModel;
import com.valdedor.yunzhu.model.project.PlotInfoSelectModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 备注：楼盘码列表
 */

public class PlotInfoListActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.ll_unit_num)
    LinearLayout llUnitNum;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    private PlotInfoListAdapter adapter;
    /**
     * building holds either a picked option's code or the typed search text, and unitCode holds a
     * picked unit's code; a null or empty value sends no filter for that field.
     */
    private String project_id, community_name, building, unitCode;
    /**
     * showOptionPicker switches on the literals 1 and 2, which must stay equal to these values.
     */
    private final int buildingPickType = 1, unitPickType = 2;
    private Dialog pickerDialog;
    /**
     * Both option lists are cleared and refilled by each options reply. While a list is empty,
     * tapping its row shows a toast and requests the options again.
     */
    private List<PlotInfoSelectModel.DataBean.StringDataBean> buildingOptions = new ArrayList<>();
    private List<PlotInfoSelectModel.DataBean.StringDataBean> unitOptions = new ArrayList<>();
    /**
     * Next page number to request. It is set to 1 before every fresh query and incremented only
     * after a non-empty list reply.
     */
    private int page = 1;
    /**
     * Not sent to the server; it is used only to treat a first page shorter than this as the last
     * one.
     */
    private int pageSize = 10;
    /**
     * Number of first-page list requests still awaiting a reply. Only the last reply is applied.
     */
    private int pendingFirstPages = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plot_info_list;
    }

    @Override
    public void load() {
        // Requires the launching intent to carry extras; getExtras() returns null otherwise and
        // this line throws.
        project_id = getIntent().getExtras().getString("project_id");
        community_name = getIntent().getExtras().getString("community_name");
        baseTitleTv.setText("" + community_name);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear and search buttons are visible only while the box holds at least one
                // character.
                if (editable.length() >= 1) {
                    imgClose.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PlotInfoListAdapter(activity, null);
        rvList.setAdapter(adapter);
        // The empty view type is chosen once, from connectivity in load(). It is not re-evaluated
        // later.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View clickView) {
                // A tap on the empty view retries from the first page with the current filters.
                page = 1;
                loadList();
            }
        });

        setupAdapterClick();

        page = 1;
        // Both requests start here; each reply calls dismissLoading().
        loadList();
        loadSelectOptions();
    }

    @OnClick({R.id.base_back_img, R.id.ll_project_name, R.id.ll_unit_num, R.id.img_close, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_project_name:
                // Opens the picker only once options have arrived; otherwise it asks the server
                // again, so a later tap can succeed.
                if (buildingOptions.size() > 0) {
                    showOptionPicker(buildingOptions, tvProjectName, "选择楼号", buildingPickType);
                } else {
                    ToastUtils.showToast("暂无楼号");
                    loadSelectOptions();
                }
                break;
            case R.id.ll_unit_num:
                if (unitOptions.size() > 0) {
                    showOptionPicker(unitOptions, tvUnitNum, "选择单元号", unitPickType);
                } else {
                    ToastUtils.showToast("暂无单元");
                    loadSelectOptions();
                }
                break;
            case R.id.img_close:
                // Clearing the text also hides the clear and search buttons through
                // afterTextChanged. Only building is reset, so a picked unitCode still filters the
                // reload.
                etSearch.setText("");

                building = "";
                page = 1;
                loadList();
                break;
            case R.id.tv_search:
                String info = etSearch.getText().toString();
                // An empty box does nothing; otherwise the text becomes the building filter and
                // the list restarts at page 1.
                if (ObjectUtils.isEmpty(info)) return;
                building = info;
                page = 1;
                loadList();
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (event != null) {
            String msg = event.getMsg();
            // The refresh event reloads from page 1 with whatever filters are currently set.
            if ("plotInfoListActivity_refresh".equals(msg)) {
                page = 1;
                loadList();
            }
        }
    }

    private void setupAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position indexes the adapter's current data, and the id is sent as a string.
                PlotInfoListModel.DataBean dataBean = adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, PlotInfoDetailActivity.class);
                intent.putExtra("source_id", "" + dataBean.getId());
                startActivity(intent);
            }
        });
    }

    private void loadSelectOptions() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // project_id takes precedence; community_name is sent only when no project id was given.
        // The reply arrives under key 1.
        if (!ObjectUtils.isEmpty(project_id)) {
            params.put("project_id", "" + project_id);
        } else {
            params.put("community", "" + community_name);
        }
        HttpManager.request(1, "https://service.example/api/project/source/select", PlotInfoSelectModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    private void loadList() {
        showLoading();
        // Only first-page requests are counted. For example, picking a building and then a unit in
        // quick succession leaves the counter at 2. The first reply brings it to 1 and is dropped,
        // and the second brings it to 0 and is applied.
        if (page == 1) pendingFirstPages++;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        if (!ObjectUtils.isEmpty(project_id)) {
            params.put("project_id", "" + project_id);
        } else {
            params.put("community", "" + community_name);
        }
        if (!ObjectUtils.isEmpty(building)) {
            params.put("building", building);
        }
        // typed search text overrides the picked building
        String search = etSearch.getText().toString();
        if (!ObjectUtils.isEmpty(search)) {
            params.put("building", search);
        }
        // The unit filter applies independently of the building or search value.
        if (!ObjectUtils.isEmpty(unitCode)) {
            params.put("unit", unitCode);
        }
        // The list reply arrives under key 2.
        HttpManager.request(2, "https://service.example/api/project/source/list", PlotInfoListModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        dismissLoading();

        int requestCode = (int) loadResult.key;

        // The check runs for every key-2 reply while the counter is above zero. A dropped reply
        // skips the success check and leaves page unchanged.
        if (requestCode == 2 && pendingFirstPages > 0) {
            pendingFirstPages--;
            // A newer first-page request is still pending, so this reply is superseded.
            if (pendingFirstPages > 0) return;
        }

        // Results with success false return here without updating the list or the options.
        if (!loadResult.success) {
            dismissLoading();
            return;
        }
        switch (requestCode) {
            case 1:
                PlotInfoSelectModel selectModel = (PlotInfoSelectModel) loadResult.data;
                if (!ObjectUtils.isEmpty(selectModel)) {
                    PlotInfoSelectModel.DataBean data = selectModel.getData();
                    // A reply without data clears the building label but keeps the previously
                    // loaded option lists.
                    if (ObjectUtils.isEmpty(data)) {
                        tvProjectName.setText("");
                    } else {
                        List<PlotInfoSelectModel.DataBean.StringDataBean> building = data.getBuilding();
                        List<PlotInfoSelectModel.DataBean.StringDataBean> unit = data.getUnit();
                        // Both lists are cleared before the refill, so repeated option requests do
                        // not duplicate entries.
                        buildingOptions.clear();
                        unitOptions.clear();

                        if (!ObjectUtils.isEmpty(building)) {
                            buildingOptions.addAll(building);
                        }

                        if (!ObjectUtils.isEmpty(unit)) {
                            unitOptions.addAll(unit);
                        }
                    }
                }
                break;
            case 2:
                PlotInfoListModel listModel = (PlotInfoListModel) loadResult.data;
                if (!ObjectUtils.isEmpty(listModel)) {
                    List<PlotInfoListModel.DataBean> dataBeans = listModel.getData();
                    // An empty reply on page 1 clears the list so the empty view shows. On any
                    // page, loadMoreEnd() marks that no more pages remain.
                    if (ObjectUtils.isEmpty(dataBeans) || dataBeans.size() <= 0) {
                        if (page == 1) adapter.setNewData(null);
                        adapter.loadMoreEnd();
                    } else {
                        // Page 1 replaces the data, while later pages append. For example, 7 rows
                        // on page 1 is fewer than pageSize (10) and ends paging; exactly 10 rows
                        // calls loadMoreComplete(), and the next request asks for page 2.
                        if (page == 1) {
                            adapter.getData().clear();
                            adapter.addData(dataBeans);
                            if (dataBeans.size() < pageSize) {
                                adapter.loadMoreEnd(true);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.addData(dataBeans);
                            adapter.loadMoreComplete();
                        }

                        // Advanced only after rows arrive, so an empty or failed reply repeats the
                        // same page number next time.
                        page++;
                    }
                }
                break;
        }
    }

    private void showOptionPicker(List<PlotInfoSelectModel.DataBean.StringDataBean> options, TextView textView, String title, int pickType) {
        // Names are collected in the same order as options, so the picked index i maps back to
        // options.get(i) for the code.
        List<String> dataBeans = new ArrayList<>();
        for (PlotInfoSelectModel.DataBean.StringDataBean dataBean : options) {
            dataBeans.add(dataBean.getName());
        }

        pickerDialog = new OptionPickerBuilder(this).setItems(dataBeans).setSelectedIndex(0).setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String s, int i) {
                        // The row shows the option's name, while the filter stores its code.
                        // Either pick restarts the list at page 1.
                        textView.setText(s);
                        switch (pickType) {
                            case 1:
                                building = "" + options.get(i).getCode();
                                page = 1;
                                loadList();
                                break;
                            case 2:
                                unitCode = "" + options.get(i).getCode();
                                page = 1;
                                loadList();
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setTitle(title).build();
        pickerDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
