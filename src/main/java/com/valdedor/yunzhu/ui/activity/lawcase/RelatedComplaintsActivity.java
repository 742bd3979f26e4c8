/*
 * Shows a list screen with the search bar hidden and a back button that closes it. load builds the
 * title bar, attaches a vertical linear layout and an adapter created with null data. setData then
 * fills the names list and hands it to the adapter, and setItemClickListener wires row taps. Every
 * row opens the same details screen whatever its position, since no item data is passed along.
 */
package com.valdedor.yunzhu.ui.activity.lawcase;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.RelatedComplainantAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageQueryDetailsActivity;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

public class RelatedComplaintsActivity extends BaseActivity {

    @BindView(R.id.recy_activity)
    RecyclerView     mRecyclerView;
    @BindView(R.id.swipe_layout_list)
    SwipeRefreshLayout mSrflayout;
    @BindView(R.id.ll_search)
    LinearLayout mLinSearch;
    private RelatedComplainantAdapter adapter;
    private List<String>              names;
    private TitleBarHelper titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitleText("工资查询");
        mLinSearch.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        names = new ArrayList<>();
        // The adapter starts with no data; setData and setItemClickListener both use adapter, so
        // they must run after it is created here.
        adapter = new RelatedComplainantAdapter(null);
        mRecyclerView.setAdapter(adapter);
        setData();
        setItemClickListener();
    }

    // Fills the list with fixed sample entries
    private void setData() {
        // The inclusive bound gives 11 rows with suffixes 0 through 10, so the last entry ends in
        // "10" rather than a single digit.
        for (int i = 0; i <= 10; i++) {
            names.add("张伟 110000********00"+i);
        }
        adapter.setNewData(names);
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and tapped row are ignored; every row opens
                // WageQueryDetailsActivity with no extras.
                ActivityLauncher.startActivity(activity, WageQueryDetailsActivity.class);
            }
        });
    }
}
