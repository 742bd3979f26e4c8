/*
 * Fetches a team's workers for a check-in or check-out, lets the user pick those who have not
 * punched yet, and submits their ids with a location string. load reads the intent extras, builds
 * the three-column grid, then calls loadLabourers, which sends request key 1. The tap handlers
 * keep labourers, selectedIds, selectAllState and the all-select icon in step. submitClockIn sends
 * key 2. Both replies arrive in load(LoadResult), which switches on the key: the grid fills only
 * after key 1 succeeds, and the screen closes after key 2 succeeds.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.dialog.LoadingDialog2;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.ClockInLabourerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ClockInLabourerModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡
 */
public class ClockInActivity extends BaseActivity implements DataLoader{

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_labourer)
    RecyclerView rvLabourer;
    @BindView(R.id.img_all_select)
    ImageView imgAllSelect;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.tv_clock_time)
    TextView tvClockTime;
    @BindView(R.id.ll_clock_in)
    LinearLayout llClockIn;
    @BindView(R.id.tv_all_hint)
    TextView tvAllHint;
    @BindView(R.id.ll_clock_bottom)
    LinearLayout llClockBottom;

    private ClockInLabourerAdapter labourerAdapter;
    /**
     * Both come from intent extras; latitude is sent unchanged as lati_longi when submitting.
     */
    private String team_id, latitude;//班组id、经纬度
    /**
     * 0 means check-in and any other value means check-out; it picks the title and the check_type
     * sent by both requests.
     */
    private int clockType = 0;//上班、下班
    /**
     * Same numbers as the literal request keys 1 and 2 that load(LoadResult) switches on.
     */
    private final int requestLabourers = 1, requestClockIn = 2;//请求标识
    /**
     * Backing list handed to the adapter, so in-place edits followed by notify calls show up in
     * the grid.
     */
    private List<ClockInLabourerModel.DataBean> labourers = new ArrayList<>();//劳务人员
    /**
     * True means the next all-select tap selects every unpunched worker; false means it clears
     * them. Item clicks also set it, together with the icon.
     */
    private boolean selectAllState = true;//全选状态
    /**
     * Incremented while filling the list in load(LoadResult); item clicks compare the selected
     * count to it to decide whether everything is selected.
     */
    private int punchableCount = 0;//未打卡人数
    /**
     * Ids sent as a JSON array on submit; a contains check before each add keeps duplicates out.
     */
    private List<String> selectedIds = new ArrayList<>();//上班、下班，选择成员ID


    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    /**
     * Order matters: the extras must be read before loadLabourers builds its params, and the
     * adapter must exist before the empty view and the item listener are attached to it.
     */
    @Override
    public void load() {
        team_id = getIntent().getStringExtra("team_id");
        latitude = getIntent().getStringExtra("latitude");
        clockType = getIntent().getIntExtra("clockType", 0);
        if(clockType == 0){
            baseTitleTv.setText("上班打卡");
        }else{
            baseTitleTv.setText("下班打卡");
        }
        rvLabourer.setLayoutManager(new GridLayoutManager(activity,3));
        labourerAdapter = new ClockInLabourerAdapter(activity,null);
        rvLabourer.setAdapter(labourerAdapter);
        rvLabourer.setHasFixedSize(true);
        rvLabourer.setItemAnimator(new DefaultItemAnimator());

        //空布局
        if(NetworkUtils.isConnected()){
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            labourerAdapter.setEmptyView(emptyView);
        }
        else{
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            labourerAdapter.setEmptyView(emptyView);
        }
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View emptyView) {
                loadLabourers();
            }
        });

        //加载劳务人员
        loadLabourers();
        bindAdapterListener();
    }

    @OnClick({R.id.base_back_img, R.id.ll_all_select, R.id.ll_clock_in})
    public void onViewClicked(View view) {
        // Returns early when isClickAllowed refuses the tap, so none of the three buttons act.
        if(!isClickAllowed()){
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.ll_all_select:
                // Nothing can be selected before the worker list has arrived, or when it came back
                // empty.
                if(ObjectUtils.isEmpty(labourers)){
                    ToastUtils.showToast("暂无成员");
                    return;
                }
                //全选、全不选
                if(selectAllState){
                    for (int i = 0; i < labourers.size(); i++) {
                        if(!labourers.get(i).isIs_punch()){
                            labourers.get(i).setIs_select(2);//已选择
                            String labourerId = labourers.get(i).getId();
                            if(!ObjectUtils.isEmpty(labourerId)) {
                                if (!selectedIds.contains(labourerId)) {
                                    selectedIds.add(labourerId);
                                }
                            }
                        }
                    }
                    // After selecting everything, the next tap deselects, and the icon shows the
                    // all-selected state.
                    selectAllState = false;
                    imgAllSelect.setSelected(true);
                }else{
                    // Deselect path: only unpunched workers are set to 3 and have their id
                    // removed.
                    for (int i = 0; i < labourers.size(); i++) {
                        if(!labourers.get(i).isIs_punch()){
                            labourers.get(i).setIs_select(3);
                            String labourerId = labourers.get(i).getId();
                            if(selectedIds.contains(labourerId)){//是否包含
                                selectedIds.remove(labourerId);//移除
                            }
                        }
                    }
                    selectAllState = true;
                    imgAllSelect.setSelected(false);
                }
                labourerAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_clock_in:
                // Submitting is refused when nothing is selected, so an empty id list is never
                // sent.
                if(selectedIds.size() <= 0){
                    ToastUtils.showToast("请选择打卡的人员");
                    return;
                }
                submitClockIn();
                break;
        }
    }

    //自定义事件监听
    private void bindAdapterListener() {
        // Tapping an unpunched worker toggles is_select between 2 and 3 and adds or removes its
        // id. A tap on a punched worker changes nothing but still reruns the count below.
        labourerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if(!labourers.get(position).isIs_punch()){
                    int is_select = labourers.get(position).getIs_select();
                    String labourerId = labourers.get(position).getId();
                    if(is_select == 2){
                        labourers.get(position).setIs_select(3);
                        if(selectedIds.contains(labourerId)){//是否包含，包含就移除
                            selectedIds.remove(labourerId);//移除
                        }
                    }else{
                        labourers.get(position).setIs_select(2);
                        if(!selectedIds.contains(labourerId)){//是否包含，不包含就添加
                            selectedIds.add(labourerId);//添加成员id
                        }
                    }
                }
                // Recounts the selected unpunched workers to sync the all-select icon. Example:
                // five workers, two already punched, so punchableCount is 3. Selecting the third
                // open worker gives selectNum 3, which turns the icon on, and the next all-select
                // tap then clears all three.
                int selectNum = 0;
                for (int i = 0; i < labourers.size(); i++) {
                    if(!labourers.get(i).isIs_punch() && labourers.get(i).getIs_select() == 2){
                        selectNum++;
                    }
                }
                if(selectNum == punchableCount){
                    selectAllState = false;
                    imgAllSelect.setSelected(true);
                }else{
                    imgAllSelect.setSelected(false);
                    selectAllState = true;
                }
                // Only the tapped row is refreshed, with its item passed as the payload.
                labourerAdapter.notifyItemChanged(position,labourers.get(position));
            }
        });
    }

    //上班打卡->劳务人员
    private void loadLabourers() {
        // The dialog stays up until load(LoadResult) hides it, whether the request succeeds or
        // fails.
        LoadingDialog2.showLoading(activity);
        Map<String, String> params = new HashMap<>();
        params.put("team_id", "" + team_id);
        if(clockType == 0){
            params.put("check_type", "check_in");//check_in、check_out
        }else{
            params.put("check_type", "check_out");
        }
        // Key 1 routes the reply to the worker branch of load(LoadResult).
        HttpManager.request(1, "https://service.example/api/speed_punch/workers", ClockInLabourerModel.class)
                .putParams(params)
                .execute(this);
    }

    //选择人员——提交打卡
    private void submitClockIn() {
        LoadingDialog2.showLoading(activity);
        // selectedIds is serialized as a JSON array, so two ids become a bracketed,
        // comma-separated list of quoted strings.
        String ids = gson.toJson(selectedIds);
        Map<String, String> params = new HashMap<>();
        if(clockType == 0){
            params.put("check_type", "check_in");//check_in、check_out
        }else{
            params.put("check_type", "check_out");
        }
        params.put("ids", "" + ids);
        params.put("lati_longi", "" + latitude);
        // Key 2 routes the reply to the clock-in result branch.
        HttpManager.request(2, "https://service.example/api/speed_punch/workers_att", ModelBaseData.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {
        // The dialog is hidden first, so it never stays up whatever the outcome.
        LoadingDialog2.hideLoading(activity);
        int loadKey = (int) loadResult.key;
        // A failed worker request swaps in the error empty view (style 2), and tapping it reloads.
        // A failed clock-in leaves the screen and the selection unchanged, so the user can submit
        // again.
        if(!loadResult.success){
            if(loadKey == 1){
                View emptyView = loadingHelper.createEmptyView(activity, 2);
                labourerAdapter.setEmptyView(emptyView);
                labourerAdapter.loadMoreFail();
            }
            return;
        }

        switch (loadKey){
            case 1:
                //上班打卡——劳务人员
                ClockInLabourerModel labourerModel = (ClockInLabourerModel) loadResult.data;
                if(!ObjectUtils.isEmpty(labourerModel)){
                    List<ClockInLabourerModel.DataBean> dataBeans = labourerModel.getData();
                    // The list is cleared before it is refilled, so a repeated request does not
                    // duplicate rows.
                    labourers.clear();//重复请求，先清除数据
                    if(!ObjectUtils.isEmpty(dataBeans)){
                        for (ClockInLabourerModel.DataBean o : dataBeans){
                            if(!o.isIs_punch()){//未打卡
                                // Unpunched workers start unselected (3) and are counted; punched
                                // workers keep the selection value the server sent.
                                o.setIs_select(3);
                                punchableCount++;
                            }
                            labourers.add(o);
                        }
                        labourerAdapter.setNewData(labourers);
                    }
                }
                break;
            case 2:
                //打卡结果
                ModelBaseData modelBaseData = (ModelBaseData) loadResult.data;
                if(!ObjectUtils.isEmpty(modelBaseData)){
                    // The toast appears only when a reply body was parsed. The screens below close
                    // either way.
                    loadingHelper.showToast(activity, "打卡成功", true);
                }
                // Also closes the team-selection screen when its static instance is set, so
                // finishing this screen does not return to it.
                if(!ObjectUtils.isEmpty(SelectTeamActivity.instance)){
                    SelectTeamActivity.instance.finish();
                }
                finish();
                break;
        }
    }
}
