/*
 * Builds and submits a monthly purchase list. A recycler shows editable material rows between a
 * month header and an add-row footer, and it starts with one blank row. Tapping the header opens a
 * month picker, which changes the order month only for a month judged later than now.
 * onActivityResult writes a picked material into the row whose index comes back as mPosition.
 * submitPurchase checks every row, then posts the month and the rows as JSON under request key 1.
 * The reply arrives in load(LoadResult), which shows the server message, posts a refresh event for
 * the record list and closes the page.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.DateUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MaterialSubmitAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.MaterialSubmitModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.utils.DatePickerHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加采购清单
 */
public class AddPurchaseListActivity extends BaseActivity implements DataLoader{

    private TitleBarHelper titleBar;
    private MaterialSubmitAdapter purchaseAdapter;
    /**
     * Row list last taken from the adapter; initData sets it to a fresh empty list, and
     * submitPurchase and onActivityResult replace it with the adapter's own data list.
     */
    private List<MaterialSubmitModel> materials;
    /**
     * Request code that onActivityResult must match before it accepts a material-pick result.
     */
    private final int requestCode = 1;
    @BindView(R.id.recv_addpur)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit_pur)
    Button mBtnSubmit;
    /**
     * Uses the yyyy-MM pattern, both to format orderMonth and to parse the picker's year-month
     * string.
     */
    private SimpleDateFormat monthFormat;   //月份转换
    private SimpleDateFormat titleFormat;   //标题转换
    /**
     * Stays null until a picker string parses; if a later parse fails, it keeps the previous
     * value.
     */
    private Date selectedDate = null;       //选择后的月份
    private Calendar calendar;  //now calendar
    private Date currentDate;   //now date
    /**
     * Value sent as order_name; it starts as the current month in yyyy-MM form.
     */
    private String orderMonth;
    TextView monthText;

    @Override
    public void load() {
        // Title bar with a back icon that closes the page without submitting.
        titleBar = new TitleBarHelper(activity).setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("添加采购清单");

        monthFormat = new SimpleDateFormat("yyyy-MM");
        titleFormat = new SimpleDateFormat("yyyy年MM月");
        calendar = Calendar.getInstance();
        currentDate = new Date();
        orderMonth = monthFormat.format(currentDate);

        // Header and footer are inflated with no parent and handed to the adapter, which places
        // them around the rows.
        View purchaseHeaderView = activity.getLayoutInflater().inflate(R.layout.activity_add_purchase_list_header, null);
        View purchaseFooterView = activity.getLayoutInflater().inflate(R.layout.activity_add_purchase_list_footer, null);
        monthText = purchaseHeaderView.findViewById(R.id.tv_pur_month);
        monthText.setText(titleFormat.format(currentDate));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity)); //设置布局管理器
        // The adapter starts with no data; initData adds the first row once the adapter is
        // attached.
        purchaseAdapter = new MaterialSubmitAdapter(null);
        purchaseAdapter.setHeaderView(purchaseHeaderView);
        purchaseAdapter.addFooterView(purchaseFooterView);
        mRecyclerView.setAdapter(purchaseAdapter);
        // Each footer tap appends one blank MaterialSubmitModel, so the list grows by one row per
        // tap.
        purchaseFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //底部添加视图按钮点击事件
                purchaseAdapter.addData(new MaterialSubmitModel());
            }
        });
        purchaseHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when isClickAllowed returns false.
                if (!isClickAllowed()) {
                    return;
                }
                //月份选择
                showDatePicker();
            }
        });

        // Must run after purchaseAdapter is created, because initData adds its default row through
        // the adapter.
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_purchase_list;
    }

    private void showDatePicker() {
        // The picker opens on the current year and month (Calendar.MONTH is zero-based, hence + 1)
        // with day 1, and hidePickerColumns is applied to the helper that showDatePickerByFlag
        // returns.
        DatePickerHelper.showDatePickerByFlag(activity, true,
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                1,
                new DatePickerHelper.DatePickerListener() {
                    @Override
                    public void onDateSet2(int year, int month, int day) {
                        String monthStr;
                        // Month is not zero-padded: month 3 is written as "3". Lenient
                        // SimpleDateFormat parsing of the MM field still reads one digit.
                        monthStr = year + "-" + month;
                        try {
                            selectedDate = monthFormat.parse(monthStr);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // orderMonth is set only when the check below accepts the picked month,
                        // together with the header text.
                        // This comparison date uses month + 1 and the picked day, while monthStr
                        // uses month as given.
                        long selectedTime = DateUtils.parseDate(year + "-" + (month + 1) + "-" + day);
                        // The current time goes through the same DateUtils.parseDate, so both
                        // sides of the comparison are parsed the same way.
                        long currentTime = DateUtils.parseDate(DateUtils.nowDateTime());

                        // A pick at or before the current moment only shows a toast; orderMonth
                        // and the header keep their earlier values.
                        if (selectedTime <= currentTime) {
                            ToastUtils.showToast("选择时间不能小于当前时间");
                        } else {
                            orderMonth = monthFormat.format(selectedDate);
                            monthText.setText(titleFormat.format(selectedDate));
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .hidePickerColumns();
    }

    /**
     * Resets materials and seeds one blank row so the form never opens with no rows.
     */
    public void initData() {
        materials = new ArrayList<>();
        //添加一条默认的数据
        purchaseAdapter.addData(new MaterialSubmitModel());
    }

    /**
     * 提交采购清单
     */
    public void submitPurchase(View view) {
        // Reads the adapter's current row list, so the checks and the JSON both use that same
        // list.
        materials = purchaseAdapter.getData();
        // An empty list stops the submit with a toast. Header and footer are not counted as data
        // rows.
        if (ObjectUtils.isEmpty(materials)) {
            CustomToast.showToast(activity,"材料不可为空");
            return;
        }

        //判断数据是否为空，材料名称不能为空，数量不能为0
        for (int i = 0; i < materials.size(); i++) {
            if (ObjectUtils.isEmpty(materials.get(i).getName())) {
                CustomToast.showToast(activity, "请选择材料");
                return;
            }

            // An empty amount is rejected, and so is any amount parsing to zero, such as "0.0".
            // Non-numeric text makes Float.parseFloat throw, and is rejected the same way.
            try {
                if (ObjectUtils.isEmpty(materials.get(i).getNum()) || Float.parseFloat(materials.get(i).getNum()) == 0) {
                    CustomToast.showToast(activity, "材料数量不可为0");
                    return;
                }
            } catch (NumberFormatException e) {
                CustomToast.showToast(activity, "材料数量不可为0");
                return;
            }
        }

        // order_name carries orderMonth in yyyy-MM form.
        HashMap<String,String> params = new HashMap<>();
        params.put("order_name", orderMonth);
        Gson gson = new Gson();
        // Gson writes the whole row list as one JSON array, sent as a single string parameter.
        String lines = gson.toJson(materials);
        params.put("order_lines", lines);
        // Key 1 is the key load(LoadResult) checks. The reply comes back to this activity because
        // it is passed as the DataLoader.
        HttpManager.request(1, "https://service.example/api/material_order", ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果有材料数据，填充进去
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            String resultName = data.getStringExtra("result");
            // When an int extra is absent it defaults to -1. Specification and material id then
            // use that value as described below.
            int specificationsId = data.getIntExtra("specifications_id", -1);
            int resultMaterial = data.getIntExtra("material_id", -1);
            // mPosition is the index of the row to fill.
            int resultUnit = data.getIntExtra("mPosition", -1);     //传过来的是int
            String unit = data.getStringExtra("unit");
            materials = purchaseAdapter.getData();
            // The loop only finds that index. If mPosition is -1 or past the last row, no row is
            // changed.
            for (int i = 0; i < materials.size(); i++) {
                if (resultUnit == i) {
                    //添加名称
                    if (!ObjectUtils.isEmpty(resultName)) {
                        materials.get(resultUnit).setName(resultName);
                    }
                    //添加规格
                    if (specificationsId != -1) {
                        materials.get(resultUnit).setMaterial_attribute(specificationsId);
                    }
                    //添加单位
                    if (!ObjectUtils.isEmpty(unit)) {
                        materials.get(resultUnit).setUnit(unit);
                    }
                    //添加材料id
                    materials.get(resultUnit).setMaterial_id(resultMaterial);
                }
            }
            //设置给adapter
            purchaseAdapter.setNewData(materials);
        }
    }

    /**
     * Results whose success is false are dropped with no message, and the page stays open.
     */
    @Override
    public void load(LoadResult result) {
        if (!result.success) {
            return;
        }
        // Key 1 is the submit request, the only request this page sends.
        if ((int)result.key == 1) {
            ResultModle resultModle = (ResultModle) result.data;
            CustomToast.showToast(activity, resultModle.getMessage());
            // CollectRecordActivity listens for this message and reloads its first page.
            EventBus.getDefault().post(new CommonEvent("CollectRecord_refresh"));
            finish();
        }

    }
}
