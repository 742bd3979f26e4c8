/*
 * Lists cities in a RecyclerView and returns the one the user taps to the calling screen as a
 * result. The integer extra "selectType" picks where the data comes from. With 0 or 2, a
 * CityListModel is passed in the intent and the saved "city_code" is preselected. With 1, the
 * default, the list is fetched over HTTP and arrives in load(LoadResult), and the saved "city_id"
 * is preselected. The same type decides which extras the result carries, and any other type value
 * leaves the list empty.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.valdedor.yunzhu.adapter.CityListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CityListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements DataLoader {

    /**
     * Code passed to setResult with every pick; callers compare their activity result against this
     * value.
     */
    public static int resultCode = 0x00000130;

    /**
     * Used when the intent carries no "selectType", which leads to the server request path.
     */
    private final int defaultType = 1;
    private int selectType;
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    private List<CityListModel.DataBean> cityList = new ArrayList<>();
    private CityListAdapter cityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void load() {
        baseTitleTv.setText("城市选择");
        selectType = getIntent().getIntExtra("selectType", defaultType);
        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with no data and is filled later through setNewData. It also receives
        // selectType.
        cityAdapter = new CityListAdapter(null, selectType);
        rvCity.setAdapter(cityAdapter);
        // empty view type: 0 when connected, 1 when offline
        if (NetworkUtils.isConnected()) {
            View view = loadingHelper.createEmptyView(activity, 0);
            cityAdapter.setEmptyView(view);
        } else {
            View view = loadingHelper.createEmptyView(activity, 1);
            cityAdapter.setEmptyView(view);
        }
        // Tapping the empty view always re-requests the list from the server, whatever selectType
        // is.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                requestCityList();
            }
        });

        switch (selectType) {
            case 0:
            case 2:
                // Cleared first so the list holds only the intent's data. It stays empty if the
                // model or its data is missing.
                cityList.clear();
                CityListModel cityListModel = (CityListModel) getIntent().getSerializableExtra("cityListModel");
                if (!ObjectUtils.isEmpty(cityListModel)) {
                    List<CityListModel.DataBean> data = cityListModel.getData();
                    if (!ObjectUtils.isEmpty(data)) {
                        cityList.addAll(data);
                        // A preselection is applied only when the intent supplied cities and a
                        // non-empty code was stored by an earlier pick.
                        String cityCode = prefs.getString("city_code", "");
                        if (!ObjectUtils.isEmpty(cityCode)) {
                            cityAdapter.setSelectedValue(cityCode);
                        }
                    }
                }
                // Called even when the list is empty, so the adapter shows the empty view.
                cityAdapter.setNewData(cityList);
                break;
            case 1:
                requestCityList();
                break;
        }

        setItemClickListener();
    }

    private void setItemClickListener() {
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the same list passed
                // to setNewData.
                CityListModel.DataBean item = cityAdapter.getData().get(position);
                Intent result = new Intent();
                switch (selectType) {
                    case 0:
                    case 2:
                        String city_code = item.getCity_code();
                        String db = item.getDb();
                        item.getCity_api_code();
                        // The "" + concatenation turns a null code into the text "null" rather
                        // than a null extra.
                        result.putExtra("city_code", "" + city_code);
                        result.putExtra("city_db", "" + db);
                        cityAdapter.setSelectedValue(city_code);
                        break;
                    case 1:
                        String name = item.getName();
                        String id = item.getId();
                        String code = item.getCode();
                        String api_code = item.getCity_api_code();
                        // Saving the id here is what lets the next server load preselect this
                        // city.
                        prefs.putString("city_id", id);
                        cityAdapter.setSelectedValue(id);
                        result.putExtra("city_name", "" + name);
                        result.putExtra("city_id", "" + id);
                        result.putExtra("area_code", "" + code);
                        result.putExtra("city_api_code", "" + api_code);
                        break;
                }
                // Every click sets the result and closes the screen. Any other selectType still
                // returns resultCode, but with no extras.
                setResult(resultCode, result);
                finish();
            }
        });
    }

    @OnClick(R.id.base_back_img) public void onViewClicked() {
        finish();
    }

    private void requestCityList() {
        String url = "https://cloud.example/api/v3/city/list";
        // Request key 1 tags the response so load(LoadResult) knows which branch handles it.
        HttpManager.request(Integer.valueOf(1), url, CityListModel.class).execute(this);
    }

    //    DataLoader
    @Override
    public void load(LoadResult result) {
        // The loading indicator is dismissed for both success and failure.
        dismissLoading();
        // The key is unboxed, so it must be the Integer passed with the request.
        int key = (Integer) result.key;
        if (!result.success) {
            if (key == 1) {
                // On a failed city request the empty view is replaced with type 2. Other keys are
                // ignored.
                View view = loadingHelper.createEmptyView(activity, 2);
                cityAdapter.setEmptyView(view);
            }
            return;
        }

        if (key == 1) {
            CityListModel cityListModel = (CityListModel) result.data;
            // Clearing before filling means a successful but empty response empties the list and
            // shows the empty view.
            cityList.clear();
            if (!ObjectUtils.isEmpty(cityListModel)) {
                List<CityListModel.DataBean> data = cityListModel.getData();
                if (!ObjectUtils.isEmpty(data)) {
                    // With no saved id the selection value is the empty string.
                    String cityId = prefs.getString("city_id", "");
                    cityAdapter.setSelectedValue(cityId);
                    cityList.addAll(data);
                }
            }
            cityAdapter.setNewData(cityList);
        }
    }

}
