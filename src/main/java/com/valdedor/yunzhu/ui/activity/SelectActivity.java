/*
 * Shows a pick list loaded from one of three endpoints and returns the tapped row's name and id to
 * the caller through setResult with code 104, 105 or 107. The selectType read from the launching
 * intent's "select_bun" bundle chooses the endpoint, the request parameters and that result code.
 * load() reads the bundle, builds the adapter for the chosen type, wires the listeners and starts
 * the first fetch. Each request made by loadData() or deleteTeam() comes back to load(LoadResult),
 * where the request key decides how the response is applied: the selectType for a list load, or
 * 206 for a delete. For type 0, the title-bar button switches compileMode between picking and
 * editing, and in editing mode a row tap opens TeamCompileActivity. Pull-to-refresh, a tap on the
 * empty view and a "selectActivity_refresh" event all fetch the list again.
 */
package com.valdedor.yunzhu.ui.activity;

import android.content.Intent;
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TeamTypeListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.workdb.TeamCompileActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * T is only used as the type of the response class passed to HttpManager for list loads.
 * load(LoadResult) casts those responses to WorkProjectModel, so the class passed in
 * "select_class" must produce one.
 */
public class SelectActivity<T extends BaseQuickAdapter> extends BaseActivity implements DataLoader {
    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;//返回键
    @BindView(R.id.titlebar_tv)
    TextView titlebar_tv;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_search)
    TextView tvSearch;//搜索提示词
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_add)
    TextView tv_add;//添加


    /**
     * The bundle is read once in load(). After that, the code reads the fields below, never the
     * bundle.
     */
    private Bundle selectBundle;
    private String title;
    private String url;//列表加载url
    /**
     * Passed as the response class for every list request. The cast from the bundle is unchecked,
     * so a wrong class only fails later, when load(LoadResult) casts result.data.
     */
    private Class<T> selectClass;
    private String searchHint;
    private boolean searchEnabled;//是否设置搜索功能
    private View lineView;//底部线
    private BaseQuickAdapter searchAdapter;//搜索适配器
    private TeamTypeListAdapter listAdapter;//选择列表适配器
    /**
     * Only 0, 1 and 2 are handled. The value picks the list URL in load(), the parameters in
     * loadData(), and the result code on a row tap. Any other value leaves url and listAdapter
     * null.
     */
    private int selectType;
    /**
     * Sent as workRole "20" for 0 and "10" for 1, both in list requests and in editor intents.
     * Other values send no workRole at all.
     */
    private int elseType;//其他选择，0自有、1外包
    /**
     * Id of the row to show as already chosen. It is handed to the adapter before each new data
     * set is applied.
     */
    private String selectId;
    /**
     * Starts from the bundle's "isSelectCompile" value. For type 0 it is flipped by the tv_right
     * button, and it decides whether a row tap edits the team or returns it.
     */
    private int compileMode;// 0 选择模式  1 编辑模式
    /**
     * Sent as the "sub_id" parameter, and only for type 0 loads.
     */
    private String elseId;//其他ID 筛选班组
    private MakeSureDialog deleteDialog;

    /**
     * Sent as "xm_id" for type 0 and as "ContractorType" for type 2. It is also passed to
     * TeamCompileActivity as "project_id".
     */
    private String projectId;//项目id
    /**
     * Row index saved when its delete control is tapped. load(LoadResult) removes this row once
     * the delete response succeeds. -1 means no delete has been started.
     */
    private int pendingDeletePosition = -1;
    /**
     * Request key for the delete call. It is distinct from the list keys 0 to 2, so
     * load(LoadResult) can tell the responses apart.
     */
    private final int REQUEST_CODE_DELETE = 206;//删除班组

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void load() {
        titlebarIvLeft.setVisibility(View.VISIBLE);
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        // refreshListener is a field set up when the instance is built, so it already exists when
        // load() runs.
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);


        // The launching intent must carry the "select_bun" bundle; getInt and getString on a null
        // bundle would throw here. Every setting below falls back to a default when its key is
        // missing.
        selectBundle = getIntent().getBundleExtra("select_bun");
        selectType = selectBundle.getInt("selectType", 0); // 选择类型
        elseType = selectBundle.getInt("elseType", 0); // 选择类型
        title = selectBundle.getString("title", "");
        searchHint = selectBundle.getString("search_hint");
        selectClass = (Class<T>) selectBundle.getSerializable("select_class");
        selectId = selectBundle.getString("mSelectId", "");
        elseId = selectBundle.getString("elseId", "");
        projectId = selectBundle.getString("id", "");
        searchEnabled = selectBundle.getBoolean("isSearch", false);
        compileMode = selectBundle.getInt("isSelectCompile", 0);
        // With an empty title, the layout's own title text is kept. The same applies to the search
        // hint below.
        if (!ObjectUtils.isEmpty(title)) {
            titlebar_tv.setText(title);
        }
        if (!ObjectUtils.isEmpty(searchHint)) {
            tvSearch.setText(searchHint);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Every type starts the adapter in mode 1 (picking) and hides the bottom bar. Only type 0
        // can show the edit button: it does so when compileMode is 0 and elseType is 0. Example:
        // selectType 0 with elseType 1 loads the team list with the button hidden.
        switch (selectType) {
            case 0:
                url = "https://backend.example/api/team/list";
                listAdapter = new TeamTypeListAdapter(null);
                mRecyclerView.setAdapter(listAdapter);
                listAdapter.setMode(1);
                ll_bottom.setVisibility(View.GONE);
                tv_add.setText("添加");
                if (compileMode == 0) {
                    switch (elseType) {
                        case 0://自有
                            tv_right.setText("编辑");
                            tv_right.setVisibility(View.VISIBLE);
                            break;
                        case 1://外包
                            tv_right.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    tv_right.setVisibility(View.GONE);
                }
                break;
            case 1:
                url = "https://backend.example/api/worktype/list";
                listAdapter = new TeamTypeListAdapter(null);
                mRecyclerView.setAdapter(listAdapter);
                listAdapter.setMode(1);
                ll_bottom.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
            case 2:
                url = "https://backend.example/api/manage/type/list";
                listAdapter = new TeamTypeListAdapter(null);
                mRecyclerView.setAdapter(listAdapter);
                listAdapter.setMode(1);
                ll_bottom.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                break;
        }
        // When search is off, a divider is inflated with no parent, but it is only added as a
        // header if searchAdapter exists.
        if (searchEnabled) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
            lineView = activity.getLayoutInflater().inflate(R.layout.layout_line, null);
            if (null != searchAdapter) {
                searchAdapter.addHeaderView(lineView);
            }
        }
        // Empty view type 0 is used when online and type 1 when offline. The same view instance is
        // given to both adapters.
        if (NetworkUtils.isConnected()) {
            View viewNull = loadingHelper.createEmptyView(activity, 0);
            if (null != listAdapter) {
                listAdapter.setEmptyView(viewNull);
            }
            if (null != searchAdapter) {
                searchAdapter.setEmptyView(viewNull);
            }
        } else {
            View viewNull = loadingHelper.createEmptyView(activity, 1);
            if (null != listAdapter) {
                listAdapter.setEmptyView(viewNull);
            }
            if (null != searchAdapter) {
                searchAdapter.setEmptyView(viewNull);
            }
        }
        // Tapping the empty view reruns the same request that loadData() builds.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                loadData();
            }
        });
        // This must run after the switch above has created listAdapter, since setItemListeners()
        // skips any adapter that is still null.
        setItemListeners();
        loadData();
    }

    @OnClick({R.id.titlebar_iv_left, R.id.tv_right, R.id.ll_search, R.id.tv_add})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever isClickAllowed() returns false.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search://搜索
                Bundle bundle = new Bundle();
                // Types 0 and 1 fill the search class, type and hint. Any other type launches the
                // search with only "isSelect" set.
                switch (selectType) {
                    case 0:
                        bundle.putSerializable("search_class", WorkProjectModel.class);
                        bundle.putInt("search_type", 11);
                        bundle.putString("search_hint", "搜索班组");
                        break;
                    case 1://工种
                        bundle.putSerializable("search_class", WorkProjectModel.class);
                        bundle.putInt("search_type", 12);
                        bundle.putString("search_hint", "搜索工种");
                        break;
                }
                bundle.putInt("isSelect", compileMode);
                // The request code is selectType. onActivityResult turns a result for code 0 into
                // 104 and code 1 into 105, then closes this screen.
                ActivityLauncher.startActivityForResultWithExtra(activity, SearchActivity.class, "search_bun", bundle, selectType);
                break;
            case R.id.titlebar_iv_left:
                finish();
                break;
            case R.id.tv_add:
                // Adding is only wired for type 0. The editor opens with compileType 0 and no
                // team_id, and workRole follows elseType (20 or 10).
                if (selectType == 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity, TeamCompileActivity.class);
                    intent.putExtra("compileType", 0);
                    intent.putExtra("project_id", projectId);
                    intent.putExtra("project_id", projectId);
                    switch (elseType) {
                        case 0://自有
                            intent.putExtra("workRole", 20);
                            break;
                        case 1://外包
                            intent.putExtra("workRole", 10);
                            break;
                    }

                    startActivity(intent);
                }
                break;
            case R.id.tv_right:
                if (selectType == 0) {
                    if (compileMode == 0) {//当前是非编辑模式-再次点击变成编辑模式
                        // The adapter mode is the opposite of compileMode: editing uses mode 0 and
                        // picking uses mode 1, which matches the setup in load(). The bottom add
                        // bar is shown only while editing.
                        compileMode = 1;
                        if (null != listAdapter) {
                            listAdapter.setMode(0);
                        }
                        tv_right.setText("完成");
                        tv_right.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {//当前是编辑模式-再次点击变成非编辑模式
                        compileMode = 0;
                        if (null != listAdapter) {
                            listAdapter.setMode(1);
                        }
                        tv_right.setText("编辑");
                        tv_right.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void setItemListeners() {
        if (null != searchAdapter) {//搜索列表点击
            searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    switch (selectType) {
                        case 0:

                            break;
                    }

                }
            });
        }
        // Row taps arrive as child clicks on either tv_delete or ll_left. Any other child view
        // falls through and does nothing, after the row has been marked as selected.
        if (null != listAdapter) {//列表单击返回、删除
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's swipe layout is looked up by adapter position. resetStatus()
                    // closes the open swipe menu before the dialog appears.
                    EasySwipeMenuLayout easySwipeMenuLayout =
                            (EasySwipeMenuLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.easy_swipe);
                    WorkProjectModel.DataBean itemData = listAdapter.getData().get(position);
                    // The numeric id becomes a string, for example 42 becomes "42". This same
                    // string is marked as selected, sent in result intents and sent to
                    // deleteTeam().
                    final String teamId = "" + itemData.getId();
                    String teamName = itemData.getName();
                    listAdapter.setSelectedValue(teamId);

                    switch (view.getId()) {
                        case R.id.tv_delete:
                            // The position is saved here because the delete response arrives
                            // later, in load(LoadResult), which removes this index.
                            pendingDeletePosition = position;
                            easySwipeMenuLayout.resetStatus();
                            // The count passed in is always "". Whether the warning title appears
                            // therefore rests on AmountFormatter.compare("", "0").
                            showDeleteDialog("", teamId);
                            break;
                        case R.id.ll_left://单击操作
                            switch (selectType) {
                                case 0:
                                    if (compileMode == 1) {//编辑模式-点击跳转编辑
                                        // compileType 1 with a team_id opens the editor for this
                                        // existing team. The add button instead uses compileType 0
                                        // and sends no team_id.
                                        Intent intent = new Intent();
                                        intent.setClass(activity, TeamCompileActivity.class);
                                        intent.putExtra("compileType", 1);
                                        intent.putExtra("project_id", projectId);
                                        intent.putExtra("team_id", teamId);
                                        switch (elseType) {
                                            case 0://自有
                                                intent.putExtra("workRole", 20);
                                                break;
                                            case 1://外包
                                                intent.putExtra("workRole", 10);
                                                break;
                                        }
                                        startActivity(intent);
                                    } else {//非编辑模式-点击返回选中班组
                                        // For elseType 0 the caller receives the row's leader_ids.
                                        // For elseType 1 it always receives the constant 1. Other
                                        // elseType values add no leader_ids extra.
                                        int leader_ids = itemData.getLeader_ids();
                                        Intent intent = new Intent();
                                        intent.putExtra("selectName", teamName);
                                        intent.putExtra("selectId", teamId);
                                        switch (elseType) {
                                            case 0://自有
                                                intent.putExtra("leader_ids", leader_ids);
                                                break;
                                            case 1://外包
                                                intent.putExtra("leader_ids", 1);
                                                break;
                                        }
                                        // Result code 104 tells the caller a type 0 row was
                                        // chosen. Types 1 and 2 below return 105 and 107 with the
                                        // same two extras.
                                        setResult(104, intent);
                                        finish();
                                    }
                                    break;
                                case 1:
                                    Intent intent = new Intent();
                                    intent.putExtra("selectName", teamName);
                                    intent.putExtra("selectId", teamId);
                                    setResult(105, intent);
                                    finish();
                                    break;
                                case 2:
                                    Intent intent2 = new Intent();
                                    intent2.putExtra("selectName", teamName);
                                    intent2.putExtra("selectId", teamId);
                                    itemData.getContractorType();
                                    setResult(107, intent2);
                                    finish();
                                    break;
                            }
                            break;
                    }
                }
            });
        }
    }

    private void loadData() {
        showLoading();
        // Parameters depend on the type. Example: type 0 with projectId "12", elseId "3" and
        // elseType 1 sends {xm_id: "12", sub_id: "3", workRole: "10"}.
        Map<String, String> map = new HashMap<>();
        switch (selectType) {
            case 0:
                map.put("xm_id", "" + projectId);
                map.put("sub_id", "" + elseId);
                switch (elseType) {
                    case 0://自有
                        map.put("workRole", "20");
                        break;
                    case 1://外包
                        map.put("workRole", "10");
                        break;
                }
                break;
            case 1:
                switch (elseType) {
                    case 0://自有
                        map.put("workRole", "20");
                        break;
                    case 1://外包
                        map.put("workRole", "10");
                        break;
                }
                break;
            case 2:
                // Type 2 sends projectId under the "ContractorType" key, with no workRole.
                map.put("ContractorType", "" + projectId);
                break;
        }
        // The request key is selectType, so load(LoadResult) sees 0, 1 or 2 and knows the response
        // is a list. url comes from the switch in load(), so that must have run first.
        HttpManager.request(selectType, RequestOptions.HttpMethod.Post, url, selectClass)
                .putParams(map)
                .execute(this);
    }

    private void deleteTeam(String team_id) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("team_id", "" + team_id);
        // Uses key 206 and parses the reply as ModelBaseData, whose success branch in
        // load(LoadResult) removes the pending row.
        HttpManager.request(REQUEST_CODE_DELETE, RequestOptions.HttpMethod.Post, "https://backend.example/api/team/delete", ModelBaseData.class)
                .putParams(map)
                .execute(this);
    }

    //刷新回调
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh repeats the same request loadData() builds from the current
            // fields.
            loadData();
        }
    };

    @Override
    public void load(LoadResult result) {
        // Every response, success or failure, clears both the loading indicator and the
        // pull-to-refresh spinner.
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        // The key set in HttpManager.request is read back as an int: 0 to 2 for lists, 206 for a
        // delete.
        int key = (int) result.key;
        // Data is applied only when result.success is true. Otherwise keys 0 and 1 show error
        // empty view 2, and other keys change nothing.
        if (!result.success) {
            switch (key) {
                case 0:
                case 1:
                    View viewError = loadingHelper.createEmptyView(activity, 2);
                    if (null != searchAdapter) {
                        searchAdapter.setEmptyView(viewError);
                    }
                    if (null != listAdapter) {
                        listAdapter.setEmptyView(viewError);
                    }
                    break;
            }
        } else {
            switch (key) {
                case 0:
                case 1:
                case 2:
                    // The backing list is cleared first. When the response or its data is empty,
                    // setNewData is not called.
                    listAdapter.getData().clear();
                    listAdapter.notifyDataSetChanged();
                    WorkProjectModel workProjectModel = (WorkProjectModel) result.data;
                    if (!ObjectUtils.isEmpty(workProjectModel)) {
                        List<WorkProjectModel.DataBean> data = workProjectModel.getData();
                        if (!ObjectUtils.isEmpty(data)) {
                            if (!ObjectUtils.isEmpty(selectId)) {
                                listAdapter.setSelectedValue(selectId);
                            }
                            listAdapter.setNewData(data);
                        }
                    }
                    break;
                case REQUEST_CODE_DELETE:
                    // A non-empty reply counts as success. The pending row is dropped locally at
                    // once, and loadData() then fetches the list again from the server.
                    ModelBaseData modelBaseData = (ModelBaseData) result.data;
                    if (!ObjectUtils.isEmpty(modelBaseData)) {
                        listAdapter.getData().remove(pendingDeletePosition);
                        listAdapter.setNewData(listAdapter.getData());
                        listAdapter.notifyDataSetChanged();
                        loadData();
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEventMainThread(CommonEvent event) {
        if (null != event) {
            // Only events whose message equals "selectActivity_refresh" trigger a reload. Null
            // events and other messages are ignored.
            if ("selectActivity_refresh".equals(event.getMsg())) {
                loadData();
            }
        }
    }

    private void showDeleteDialog(String num, final String id) {
        // A single dialog is created once and reused for every delete request.
        if (deleteDialog == null) {
            deleteDialog = new MakeSureDialog(activity);
        }
        // The title changes only when the count compares greater than "0". Either way, the right
        // button below is wired to delete.
        if (AmountFormatter.compare(num, "0") == 1) {
            deleteDialog.setTitleText("该班组业下有员工，不能删除");
        } else {
            deleteDialog.setTitleText("确定要删除该班组吗？");
            deleteDialog.setLeftText("取消")
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog.dismiss();
                        }
                    });
        }
        // Confirming closes the dialog and sends the delete. Its response is handled in
        // load(LoadResult) under key 206.
        deleteDialog.setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                        deleteTeam("" + id);

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from SearchActivity with RESULT_OK and data are passed on. The "name" extra
        // is renamed to "selectName", and "selectId" is copied as is.
        if (resultCode == RESULT_OK && null != data) {
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("selectId");
            Intent intent = new Intent();
            intent.putExtra("selectName", name);
            intent.putExtra("selectId", id);
            // Request codes match the selectType the search was launched with. Code 0 returns 104,
            // code 1 returns 105, and any other code leaves this screen open.
            switch (requestCode) {
                case 0://班组
                    setResult(104, intent);
                    finish();
                    break;
                case 1://工种
                    setResult(105, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the reused dialog here keeps its window from outliving the activity.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }
}
