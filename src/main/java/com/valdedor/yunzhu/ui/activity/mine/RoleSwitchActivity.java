/*
 * Lists cities, each with a nested list of roles. Tapping a role writes its name and type to prefs
 * as user_role and userType, finishes the tracked activities and starts MainActivity. setupList
 * first fills the list with one built-in city that has two roles. requestRoles runs only from the
 * empty-view click listener, and load(LoadResult) then either refills the shared list from the
 * response or swaps in a failure empty view.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.RoleCitySwitchAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.mine.RoleSwitchModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleSwitchActivity extends BaseActivity implements DataLoader {

    /**
     * Key for the role request, read back from result.key in load(LoadResult).
     */
    private final int requestTypeRoles = 1;

    @BindView(R.id.titlebar_iv_left)
    ImageView titlebarIvLeft;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter, which renders this same list; it is cleared and refilled in place,
     * never replaced.
     */
    private List<RoleSwitchModel.DataBean> roleCities = new ArrayList<>();
    /**
     * Created in setupList. load(LoadResult) uses it, so a result can only be handled after
     * setupList has run from load().
     */
    private BaseQuickAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh;
    }

    @Override
    public void load() {
        // The title bar views are set by hand here, with the back icon bound to onViewClicked.
        titlebarIvLeft.setImageResource(R.mipmap.nav_return);
        titlebarIvLeft.setVisibility(View.VISIBLE);

        llSearch.setVisibility(View.GONE);
        titlebarTv.setText("角色切换");

        // 设置RecyclerView特性
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        setupList();

    }

    @OnClick({
            R.id.titlebar_iv_left
    })
    public void onViewClicked() {
        // Back only closes this screen; no role is stored.
        finish();
    }

    private void setupList() {

        // The built-in entry is one city with two roles, of userType 7 and 3. These show until a
        // role request replaces them.
        RoleSwitchModel.DataBean dataBean = new RoleSwitchModel.DataBean();
        dataBean.setCityName("杭州滨江");

        RoleSwitchModel.RolesDataBean dataBean1 = new RoleSwitchModel.RolesDataBean();
        dataBean1.setRolesName("监察大队");
        dataBean1.setUserType(7);

        RoleSwitchModel.RolesDataBean dataBean2 = new RoleSwitchModel.RolesDataBean();
        dataBean2.setRolesName("劳务公司");
        dataBean2.setUserType(3);

        List<RoleSwitchModel.RolesDataBean> rolesList = new ArrayList<>();
        rolesList.clear();
        rolesList.add(dataBean1);
        rolesList.add(dataBean2);

        dataBean.setRolesList(rolesList);

        roleCities.clear();
        roleCities.add(dataBean);
        adapter = new BaseQuickAdapter<RoleSwitchModel.DataBean, BaseViewHolder>(R.layout.item_role_city, roleCities) {
            @Override
            protected void convert(BaseViewHolder helper, RoleSwitchModel.DataBean item) {

                TextView title = helper.getView(R.id.tv_content);
                // Each city row holds its own RecyclerView for that city's roles.
                RecyclerView rv_role=helper.getView(R.id.rv_role);

                String cityName = item.getCityName();
                if (!ObjectUtils.isEmpty(cityName)) {
                    title.setText(cityName);
                }

                // A new layout manager and role adapter are set each time a row is bound, so a
                // rebound row shows its current roles.
                rv_role.setLayoutManager(new LinearLayoutManager(activity));
                List<RoleSwitchModel.RolesDataBean> rolesList = item.getRolesList();
                // A city with no roles keeps its previous nested adapter, if any, and gets no
                // click handling from this bind.
                if (!ObjectUtils.isEmpty(rolesList)) {
                    RoleCitySwitchAdapter roleAdapter = new RoleCitySwitchAdapter(rolesList);
                    rv_role.setAdapter(roleAdapter);
                    roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes the nested adapter's data, which is the item's
                            // rolesList. For example, tapping the second built-in role stores its
                            // name and userType 3.
                            RoleSwitchModel.RolesDataBean dataBean = roleAdapter.getData().get(position);
                            String rolesName = dataBean.getRolesName();
                            int userType = dataBean.getUserType();
                            prefs.putString("user_role", "" + rolesName);
                            prefs.putInt("userType", userType);
                            finish();
                            // The whole tracked activity stack is closed before MainActivity
                            // starts, so no screen opened under the old role stays on the stack.
                            ProjectApplication.getInstance().finishAllActivities();

                            Intent intent = new Intent();
                            intent.setClass(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }

            }
        };

        mRecyclerView.setAdapter(adapter);

        // 根据网络状态选择空页面样式
        if (NetworkUtils.isConnected()) {
            View list_empty = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(list_empty);
        } else {
            View list_empty = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(list_empty);
        }

        // The empty view's click is the only path here that calls requestRoles.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                requestRoles();
            }
        });

    }

    private void requestRoles() {
        showLoading();
        // The role request is a GET with an empty parameter map.
        Map<String, Object> requestObj = new HashMap<>();

        HttpManager.request(requestTypeRoles, RequestOptions.HttpMethod.Get, "https://api.example/api/xiangmu", RoleSwitchModel.class)
                .putParams(requestObj)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // A result without success set swaps in the style 2 empty view and leaves the current
        // list untouched.
        if (!result.success) {
            View list_empty = loadingHelper.createEmptyView(activity, 2);
            adapter.setEmptyView(list_empty);
            return;
        }

        int requestType = (int) result.key;
        switch (requestType) {
            case requestTypeRoles:
                // The list is cleared first, so a null model or empty data leaves an empty list
                // and the adapter's empty view shows.
                roleCities.clear();
                RoleSwitchModel roleSwitchModel = (RoleSwitchModel) result.data;
                if (!ObjectUtils.isEmpty(roleSwitchModel)) {
                    List<RoleSwitchModel.DataBean> bean = roleSwitchModel.getData();
                    if (!ObjectUtils.isEmpty(bean)) {
                        roleCities.addAll(bean);
                    }
                }
                // The same list instance is passed back, so the adapter and roleCities stay one
                // list.
                adapter.setNewData(roleCities);
                break;
        }
    }
}
