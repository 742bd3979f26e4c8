/*
 * Lists the labour companies of one project as a tree, with each company's teams beneath it, and
 * opens a team's details when a team row is tapped. initView reads project_id and is_batch_punch
 * from the arguments, attaches the tree adapter, registers the click handler and sends one POST
 * request. load, the DataLoader callback, turns the reply's data list into tree items and hands
 * them to the adapter. is_batch_punch is only passed on to the details screen.
 */
package com.valdedor.yunzhu.ui.fragment.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.LabourCompanyAdapter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.LabourCompanyModel;
import com.valdedor.yunzhu.ui.activity.project.TeamDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:劳务公司及其班组列表
 */
public class LabourCompanyParentFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.recy_not_refresh)
    RecyclerView rv_content;
    private com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter adapter = new com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter(com.baozi.treerecyclerview.adpater.TreeRecyclerType.SHOW_ALL);
    private int project_id;
    private int is_batch_punch;
    private List<com.baozi.treerecyclerview.item.TreeItem> nodes;
    private LabourCompanyModel companyModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_not_refresh_list;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // Both values default to 0 when the caller leaves them out.
        project_id=bundle.getInt("project_id",0);
        is_batch_punch=bundle.getInt("is_batch_punch",0);
        rv_content.setLayoutManager(new LinearLayoutManager(activity));
        rv_content.setAdapter(adapter);
        setItemClickListener();
        loadData();

    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new com.baozi.treerecyclerview.base.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.baozi.treerecyclerview.base.ViewHolder holder, int position) {
                com.baozi.treerecyclerview.item.TreeItem node = adapter.getData(position);
                // Rows built as LabourCompanyAdapter items are company rows and ignore taps; any
                // other row is read as a team.
                if (node instanceof LabourCompanyAdapter) {
                    return;
                }
                // Child rows carry a team bean, whose id selects the team shown on the details
                // screen.
                LabourCompanyModel.DataBean.TeamsBean teamsBean= (LabourCompanyModel.DataBean.TeamsBean) node.getData();
                Bundle bundle=new Bundle();
                bundle.putInt("team_id",teamsBean.getId());
                bundle.putInt("is_batch_punch",is_batch_punch);
                // The team id and the punch flag travel together in one Bundle, stored under the
                // team_details_bun extra key.
                ActivityLauncher.startActivityWithExtra(activity, TeamDetailsActivity.class,"team_details_bun",bundle);
            }
        });
    }

    private void loadData() {
        Map<String,String> params=new HashMap<>();
        params.put("xiangmu_id",""+project_id);
        // Request key 1 is how load tells this reply apart.
        HttpManager.request(1, RequestOptions.HttpMethod.Post,"https://service.example/api/lwgs", LabourCompanyModel.class)
                .putParams(params).execute(this);

    }

    @Override
    public void load(LoadResult result) {
        // Failed replies are dropped without notice, so the tree keeps whatever it showed before.
        if (!result.success) return;
        int type = (int) result.key;
        if (type == 1) {
            companyModel= (LabourCompanyModel) result.data;
            if (companyModel!=null){
                // Each company DataBean becomes a LabourCompanyAdapter tree item. setNewItems then
                // replaces the whole tree instead of appending to it.
                nodes= com.baozi.treerecyclerview.factory.ItemHelperFactory.createTreeItemList(companyModel.getData(),LabourCompanyAdapter.class,null);
                adapter.getItemManager().setNewItems(nodes);
            }
        }

    }
}
