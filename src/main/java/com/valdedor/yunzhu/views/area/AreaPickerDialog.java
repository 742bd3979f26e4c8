/*
 * Shows a dimmed dialog pinned to the bottom of the screen, with three linked lists for choosing a
 * province, a city and an area, and reports the choice through AreaSelectListener. setCityData
 * fills the province list. Tapping a province loads its child list into the city adapter, and
 * tapping a city loads its children into the area adapter; each tap clears the names and codes of
 * every lower level. The six name and code fields hold the shared selection state, which the
 * finish button passes to the listener before dismissing. setCityData uses the adapters built in
 * onCreate, so it has to be called once the dialog has been created, for example after show().
 */
package com.valdedor.yunzhu.views.area;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.CityAreaAdapter;
import com.valdedor.yunzhu.model.CityChildModel;
import com.valdedor.yunzhu.model.CitySelectModel;

/**
 * 类功能描述: 地区选择Dialog
 */
public class AreaPickerDialog extends Dialog {

    /**
     * The Activity taken from the listener, used as the dialog's context and for the three lists'
     * layout managers.
     */
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvCancel;
    private TextView tvFinish;

    private RecyclerView provinceList;
    private RecyclerView cityList;
    private RecyclerView areaList;

    private CityAreaAdapter provinceAdapter;
    private CityAreaAdapter cityAdapter;
    private CityAreaAdapter areaAdapter;

    private AreaSelectListener listener;

    /**
     * When finish is tapped these get the non-empty names and codes joined with "-". For example,
     * province "P", an empty city and area "A" give "P-A", while an empty province with city "C"
     * gives "-C". setCityData empties them.
     */
    private StringBuffer areaNameBuffer;
    private StringBuffer areaCodeBuffer;

    /**
     * Current selection for each level. An empty string means nothing is chosen there, and a level
     * is set back to "" whenever a level above it is tapped.
     */
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";

    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";

    /**
     * The Activity comes from the listener, so the listener must be non-null and return a live
     * Activity when the dialog is built.
     */
    public AreaPickerDialog(AreaSelectListener listener) {
        super(listener.getActivity(), R.style.Dialog_transction);
        this.mContext = listener.getActivity();
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_picker_area);

        // Assigning flags replaces any window flags the theme set, leaving FLAG_DIM_BEHIND alone.
        // dimAmount 0.5 darkens the screen behind by half, BOTTOM gravity pins the dialog to the
        // lower edge, and setLayout makes it full width and as tall as its content.
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wlp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Touching outside does not close the dialog; the cancel and finish buttons call dismiss.
        setCanceledOnTouchOutside(false);

        // The buffers are created before initViews attaches the finish listener that appends to
        // them.
        areaNameBuffer = new StringBuffer();
        areaCodeBuffer = new StringBuffer();
        initViews();
    }

    private void initViews() {

        // Every adapter starts without data. The province list is filled only by setCityData, and
        // the lower two lists only by taps on the level above.
        provinceAdapter = new CityAreaAdapter(null);
        cityAdapter = new CityAreaAdapter(null);
        areaAdapter = new CityAreaAdapter(null);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvTitle = findViewById(R.id.tv_datepicker_title);
        tvFinish = findViewById(R.id.tx_finish);

        provinceList = findViewById(R.id.rv_province);
        cityList = findViewById(R.id.rv_city);
        areaList = findViewById(R.id.rv_area);

        provinceList.setLayoutManager(new LinearLayoutManager(mContext));
        cityList.setLayoutManager(new LinearLayoutManager(mContext));
        areaList.setLayoutManager(new LinearLayoutManager(mContext));

        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        areaList.setAdapter(areaAdapter);

        mTvTitle.setText("选择城市");
        setListeners();

    }

    private void setListeners() {
        // A province tap records its code and name, then passes its children to the city adapter.
        // City and area values are reset. Without children it passes null to both lower adapters
        // and returns.
        provinceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CityChildModel model = (CityChildModel) adapter.getData().get(position);
                if (ObjectUtils.isEmpty(model)) {
                    return;
                }

                // The highlight moves only for a non-empty code; an empty code clears provinceCode
                // but leaves the previous row highlighted.
                if (!ObjectUtils.isEmpty(model.getAreaCode())) {
                    provinceAdapter.setSelectedAreaCode(model.getAreaCode());
                    provinceCode = model.getAreaCode();
                } else {
                    provinceCode = "";
                }
                if (!ObjectUtils.isEmpty(model.getAreaName())) {
                    provinceName = model.getAreaName();
                } else {
                    provinceName = "";
                }

                cityName = "";
                cityCode = "";
                areaName = "";
                areaCode = "";
                if (ObjectUtils.isEmpty(model.getChildAreaCode()) || model.getChildAreaCode().size() <= 0) {
                    cityAdapter.setNewData(null);
                    areaAdapter.setNewData(null);
                    return;
                }
                // The area list is emptied even when cities are found, because its items came from
                // a city of the previously chosen province.
                cityAdapter.setNewData(model.getChildAreaCode());
                areaAdapter.setNewData(null);

            }
        });

        cityAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CityChildModel model = (CityChildModel) adapter.getData().get(position);
                if (ObjectUtils.isEmpty(model)) {
                    return;
                }

                // This call comes before the empty check, so unlike the province list the city
                // highlight also moves to an item whose code is empty.
                cityAdapter.setSelectedAreaCode(model.getAreaCode());
                if (!ObjectUtils.isEmpty(model.getAreaCode())) {
                    cityAdapter.setSelectedAreaCode(model.getAreaCode());
                    cityCode = model.getAreaCode();
                } else {
                    cityCode = "";
                }

                if (!ObjectUtils.isEmpty(model.getAreaName())) {
                    cityName = model.getAreaName();
                } else {
                    cityName = "";
                }

                // Only the area level is reset here; the province values stay as they are.
                areaName = "";
                areaCode = "";
                if (ObjectUtils.isEmpty(model.getChildAreaCode()) || model.getChildAreaCode().size() <= 0) {
                    areaAdapter.setNewData(null);
                    return;
                }
                areaAdapter.setNewData(model.getChildAreaCode());
            }
        });

        areaAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                CityChildModel model = (CityChildModel) adapter.getData().get(position);
                // The area level is the last one, so a tap only records the value and loads
                // nothing further.
                if (ObjectUtils.isEmpty(model) || ObjectUtils.isEmpty(model.getAreaCode())) {
                    areaCode = "";
                } else {
                    areaAdapter.setSelectedAreaCode(model.getAreaCode());
                    areaCode = model.getAreaCode();
                }

                if (!ObjectUtils.isEmpty(model.getAreaName())) {
                    areaName = model.getAreaName();
                } else {
                    areaName = "";
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The buffers are filled only when a listener is set. The listener itself receives
                // the six separate values, each of which is a name, a code or "".
                if (listener != null) {
                    if (!ObjectUtils.isEmpty(provinceName)) {
                        areaNameBuffer.append(provinceName);
                    }
                    if (!ObjectUtils.isEmpty(cityName)) {
                        areaNameBuffer.append("-" + cityName);
                    }
                    if (!ObjectUtils.isEmpty(areaName)) {
                        areaNameBuffer.append("-" + areaName);
                    }
                    if (!ObjectUtils.isEmpty(provinceCode)) {
                        areaCodeBuffer.append(provinceCode);
                    }
                    if (!ObjectUtils.isEmpty(cityCode)) {
                        areaCodeBuffer.append("-" + cityCode);
                    }
                    if (!ObjectUtils.isEmpty(areaCode)) {
                        areaCodeBuffer.append("-" + areaCode);
                    }
                    listener.onAreaSelected( "" + provinceName, "" + cityName, "" + areaName,
                            "" + provinceCode, "" + cityCode, "" + areaCode);

                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });

    }

    //更新城市数据
    public void setCityData(CitySelectModel model) {
        // 根据地址更新数据时, 先清除旧数据
        if (!ObjectUtils.isEmpty(areaNameBuffer)) {
            // Empties the joined text and resets the city and area values; the province name and
            // code are kept.
            areaNameBuffer.setLength(0);
            areaCodeBuffer.setLength(0);
            cityName = "";
            areaName = "";
            cityCode = "";
            areaCode = "";
        }
        // A null model or an empty result list returns after the reset and leaves the lists as
        // they were.
        if (ObjectUtils.isEmpty(model) || ObjectUtils.isEmpty(model.getResult()) || model.getResult().size() <= 0) {
            return;
        }

        // New province data empties both lower lists, since their items belonged to the previous
        // provinces.
        provinceAdapter.setNewData(model.getResult());
        cityAdapter.setNewData(null);
        areaAdapter.setNewData(null);
    }

    /**
     * Receives the six selection values when finish is tapped, any of which may be "", and
     * supplies the Activity the dialog is built on.
     */
    public interface AreaSelectListener {
        void onAreaSelected(String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode);

        Activity getActivity();
    }

}
