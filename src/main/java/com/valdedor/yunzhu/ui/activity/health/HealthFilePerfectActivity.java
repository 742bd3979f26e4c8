/*
 * Collects a worker's health and travel form and posts it to a remote endpoint. load sets the
 * title, reads the workerId extra, and wires four radio groups that write small int codes into
 * fields. It also starts a province, city and county fetch, and the area dialog can open only once
 * that data has arrived. Clicks go through onViewClicked: the time row opens a date picker that
 * fills tvReturnTime, and the area row opens AreaPickerDialog, whose onAreaSelected callback fills
 * tvArea and the come_from fields. Submit checks those values, then submitForm maps the int codes
 * to strings, and the server reply comes back in load(LoadResult), keyed by request code.
 */
package com.valdedor.yunzhu.ui.activity.health;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citypickerview.CityPickerView;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.network.JsonHttpClient;
import com.solsarex.xtool.callback.ResultCallback;
import com.solsarex.xtool.mypicker.PickerDateUtils;
import com.solsarex.xtool.mypicker.dialog.DatePickerBuilder;
import com.solsarex.xtool.mypicker.date.OnDateSelectedListener;
import com.solsarex.xtool.utils.DateUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CitySelectModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.utils.TimeUtils;
import com.valdedor.yunzhu.views.LineFeedRadioGroup;
import com.valdedor.yunzhu.views.area.AreaPickerDialog;

import java.util.HashMap;
import java.util.List;

/**
 * desc:完善健康档案
 */

public class HealthFilePerfectActivity extends BaseActivity implements DataLoader, AreaPickerDialog.AreaSelectListener {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.rg_caller_type)
    RadioGroup rgCallerType;
    @BindView(R.id.et_transfer_shift)
    EditText et_transfer_shift;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.rg_health_type)
    LineFeedRadioGroup rgHealthType;
    @BindView(R.id.rg_emphasis_type)
    LineFeedRadioGroup rgEmphasisType;
    @BindView(R.id.rg_risk_area_type)
    LineFeedRadioGroup rgRiskAreaType;
    @BindView(R.id.et_other_condition)
    EditText etOtherCondition;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Null until loadCities or load(LoadResult) stores a reply; while it is empty, tv_area clicks
     * fetch the data again instead of opening the dialog.
     */
    private CitySelectModel citySelectModel;
    /**
     * Only 0 is ever assigned, so showTimePicker always uses the arrival title and always writes
     * to tvReturnTime.
     */
    private int timeType = 0;               //时间选择弹窗是哪一个时间，0=抵（返）杭时间
    private String actionMode = "ADD";           //操作类型
    /**
     * Starts at 0 and no button in rgCallerType is checked in load, so if the user never taps the
     * group, submitForm sends "drive".
     */
    private int transportType = 0;               //交通工具类型，0=驾车，1=火车，2=汽车（公共交通），3=飞机，4=其它
    /**
     * Starts at 0, so an untouched health group submits "health".
     */
    private int healthType = 0;                  //健康状况类型，0=健康，1=发热（有症状），2=疑似，3=确认，4=治愈，5=其它
    /**
     * The default of 1 matches the rb_emphasis_no check made in load, so the field and the screen
     * agree before any tap.
     */
    private int contactType = 1;                 //疫情病患密切接触类型，0={患者},1={未}
    private int riskAreaType = 1;                //疫情风险走访地类型，0={入住或停留},1={未}
    /**
     * Both are constants so they can be case labels in load(LoadResult); submitForm tags its
     * request with submitRequestCode.
     */
    private final int submitRequestCode = 1;         //提交表单请求码
    private final int cityRequestCode = 101;         //请求城市码
    private Dialog timePickerDialog;
    private AreaPickerDialog cityDialog;
    private String workerId;
    private CityPickerView cityPickerView;
    /**
     * These three are written only by onAreaSelected; submit requires city1 and city2 to be
     * non-empty but does not check the province.
     */
    private String come_from_state;             //返回出发的省
    private String come_from_city1;             //返回出发的城市
    private String come_from_city2;             //返回出发的区县

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_file_perfect;
    }

    @Override
    public void load() {
        baseTitleTv.setText("完善健康档案");
        // getStringExtra returns null when the launching Intent lacks the extra, and that value is
        // put into the request unchanged.
        workerId = getIntent().getStringExtra("workerId");

        cityPickerView = new CityPickerView();
        cityPickerView.init(this);

        // Each listener rewrites its int field on every change, and an id not listed in the switch
        // leaves the previous value.
        rgCallerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_driving:           //驾车
                        transportType = 0;
                        break;
                    case R.id.rb_train:             //火车
                        transportType = 1;
                        break;
                    case R.id.rb_automobile:        //汽车（公共交通）
                        transportType = 2;
                        break;
                    case R.id.rb_plane:             //飞机
                        transportType = 3;
                        break;
                    case R.id.rb_other:             //其它
                        transportType = 4;
                        break;
                }
            }
        });

        rgHealthType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_health:            //健康
                        healthType = 0;
                        break;
                    case R.id.rb_fever:             //发热（有症状）
                        healthType = 1;
                        break;
                    case R.id.rb_suspected:         //疑似
                        healthType = 2;
                        break;
                    case R.id.rb_make:              //确认
                        healthType = 3;
                        break;
                    case R.id.rb_recovery:          //治愈
                        healthType = 4;
                        break;
                    case R.id.rb_health_other:         //其它
                        healthType = 5;
                        break;
                }
            }
        });

        // The check is made before the listener is attached, so it does not fire for this initial
        // state; contactType's default already matches it.
        rgEmphasisType.check(R.id.rb_emphasis_no);
        rgEmphasisType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_emphasis_yes:
                        contactType = 0;
                        break;
                    case R.id.rb_emphasis_no:
                        contactType = 1;
                        break;
                }
            }
        });

        rgRiskAreaType.check(R.id.rb_risk_area_no);
        rgRiskAreaType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_risk_area_yes:
                        riskAreaType = 0;
                        break;
                    case R.id.rb_risk_area_no:
                        riskAreaType = 1;
                        break;
                }
            }
        });

        // The fetch starts here so tv_area clicks can find the data; if it fails, the click path
        // fetches again.
        loadCities();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.tv_return_time, R.id.btn_submit, R.id.tv_area})
    public void onViewClicked(View view) {
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_return_time:               //抵杭时间
                timeType = 0;
                // The picker opens on today's date, which TimeUtils.currentDate returns as a year,
                // month and day list.
                showTimePicker(TimeUtils.currentDate());
                break;
            case R.id.tv_area:                  //来自哪里
                //省市区数据未加载时重新请求
                if (ObjectUtils.isEmpty(citySelectModel)) {
                    // Only a notice and a new fetch happen here; the fetch callback does not open
                    // the dialog, so the user must tap again after the data arrives.
                    ToastUtils.showToast("城市接口请求中");
                    loadCities();
                    return;
                } else {            //如果查询到了省市区，再实例化城市选择器
                    // The dialog is created once and reused, so later clicks show the same
                    // instance and set the data on it again.
                    if (cityDialog == null) {
                        cityDialog = new AreaPickerDialog(this);
                    }
                    cityDialog.show();
                    cityDialog.setCityData(citySelectModel);
                }
                break;
            case R.id.btn_submit:               //提交
                // Checks run in order and stop at the first failure, each with its own toast;
                // come_from_state is not checked.
                if (ObjectUtils.isEmpty(tvReturnTime.getText().toString())) {
                    ToastUtils.showToast("请选择抵（返）时间！");
                    return;
                }
                if (ObjectUtils.isEmpty(tvArea.getText().toString())) {
                    ToastUtils.showToast("请选择从何地返地址！");
                    return;
                }
                if (ObjectUtils.isEmpty(come_from_city1)) {
                    ToastUtils.showToast("请选择返回城市");
                    return;
                }
                if (ObjectUtils.isEmpty(come_from_city2)) {
                    ToastUtils.showToast("请选择返回区县");
                    return;
                }
                submitForm();
                break;
            default:
                break;
        }
    }

    private void loadCities() {
        HashMap<String, Object> params = new HashMap<>();
        // The reply arrives through this ResultCallback, not through load(LoadResult).
        JsonHttpClient.sendGetRequest(activity, "https://area-service.example:8081/sysArea/pcc", params, CitySelectModel.class, new ResultCallback<CitySelectModel>() {
            @Override
            public void onSuccess(CitySelectModel model) {
                if (!ObjectUtils.isEmpty(model)) {
                    LogUtils.logJson(gson.toJson(model));
                    // An empty model or a nonzero code leaves citySelectModel unchanged, which
                    // keeps the fetch-again path in onViewClicked active.
                    if (model.getCode() == 0) {
                        citySelectModel = model;
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast("查询省市区失败请重试");
            }
        });
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        String come_time = tvReturnTime.getText().toString();    //抵杭时间
        String come_from = tvArea.getText().toString();                 //来自哪里
        HashMap<String, Object> params = new HashMap<>();
        params.put("worker_id", workerId);
        params.put("come_time", come_time);
        params.put("come_from", come_from);
        // The area parts are sent only when non-empty, but worker_id, come_time and come_from are
        // always put, even when workerId is null.
        if (!ObjectUtils.isEmpty(come_from_state)) {
            params.put("come_from_state", come_from_state);
        }
        if (!ObjectUtils.isEmpty(come_from_city1)) {
            params.put("come_from_city1", come_from_city1);
        }
        if (!ObjectUtils.isEmpty(come_from_city2)) {
            params.put("come_from_city2", come_from_city2);
        }
        // Maps the radio code to the server's string; a value outside 0 to 4 puts no transport key
        // at all.
        switch (transportType) {
            case 0:         //驾车
                params.put("transport", "drive");
                break;
            case 1:         //火车
                params.put("transport", "train");
                break;
            case 2:         //汽车（公共交通）
                params.put("transport", "public");
                break;
            case 3:         //飞机
                params.put("transport", "plane");
                break;
            case 4:         //其它
                params.put("transport", "other");
                break;
        }
        String transfer = etDetailedAddress.getText().toString().trim().replace(" ", "");                  //中转地名
        if (!ObjectUtils.isEmpty(transfer)) params.put("transfer", transfer);

        //交通班次
        String transfer_shift = et_transfer_shift.getText().toString();
        if (!ObjectUtils.isEmpty(transfer_shift)) params.put("transfer_shift", transfer_shift);

        // Same mapping scheme as transport; the codes come from rgHealthType's listener.
        switch (healthType) {
            case 0:         //健康
                params.put("health_status", "health");
                break;
            case 1:         //发热（有症状）
                params.put("health_status", "fever");
                break;
            case 2:         //疑似
                params.put("health_status", "probable");
                break;
            case 3:         //确诊
                params.put("health_status", "confirmed");
                break;
            case 4:         //治愈
                params.put("health_status", "recovered");
                break;
            case 5:         //其它
                params.put("health_status", "other");
                break;
        }
        if (contactType == 0) {         //密切接触类型，0={患者},1={未}
            params.put("contact_history", "yes");
        } else {
            params.put("contact_history", "no");
        }
        if (riskAreaType == 0) {         //风险走访地类型，0={去过或居住},1={未}
            params.put("high_risk", "yes");
        } else {
            params.put("high_risk", "no");
        }
        // Same space stripping as transfer.
        String other = etOtherCondition.getText().toString().trim().replace(" ", "");           //其它说明
        if (!ObjectUtils.isEmpty(other)) params.put("other", other);
        // The request runs asynchronously; execute(this) sends the result to load(LoadResult) with
        // result.key equal to submitRequestCode.
        HttpManager.request(submitRequestCode, "https://api-service.example/api/health/worker/add", ModelBaseData.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        int key = (int) result.key;
        // On failure only the loading indicator is hidden, so the form stays filled in for another
        // attempt.
        if (!result.success) {
            dismissLoading();
        } else {
            switch (key) {
                case submitRequestCode:
                    ModelBaseData modelBaseData = (ModelBaseData) result.data;
                    // Any non-empty reply shows its message and closes the screen, whatever the
                    // message says.
                    if (!ObjectUtils.isEmpty(modelBaseData)) {
                        ToastUtils.showToast("" + modelBaseData.getMessage());
                        finish();
                    }
                    break;
                // Stores city data when a result arrives tagged with cityRequestCode.
                case cityRequestCode:
                    citySelectModel = (CitySelectModel) result.data;
                    break;
                default:
                    break;
            }
        }
    }

    private void showTimePicker(List<Integer> date) {
        String title = timeType == 0 ? "抵(返)杭时间" : "";

        DatePickerBuilder picker = new DatePickerBuilder(this);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Builds today's date and the chosen date as zero-padded year-month-day strings:
                // month 3 becomes "03" and day 12 stays "12".
                String startTime = TimeUtils.currentDate().get(0) + "-"
                        + (TimeUtils.currentDate().get(1) > 9 ? TimeUtils.currentDate().get(1) : "0" + TimeUtils.currentDate().get(1)) + "-"
                        + (TimeUtils.currentDate().get(2) > 9 ? TimeUtils.currentDate().get(2) : "0" + TimeUtils.currentDate().get(2));
                String endTime = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                if (timeType == 0) {
                    long currentTime = DateUtils.parseDate(startTime);
                    long selectTime = DateUtils.parseDate(endTime);
                    // A chosen date later than today is replaced by today, so tvReturnTime never
                    // holds a future date; an equal or earlier date is kept.
                    if (selectTime > currentTime) {
                        tvReturnTime.setText(startTime);
                    } else {
                        tvReturnTime.setText(endTime);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }).setTitle(title).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        // Caps the picker at today's year, month and day as taken from PickerDateUtils.
        picker.setMaxYear(PickerDateUtils.getYear());
        picker.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        picker.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));
        // A new dialog is built each time the picker opens, and the field keeps only the latest
        // one.
        timePickerDialog = picker.create();
        timePickerDialog.show();
    }

    @Override
    public void onAreaSelected(String province, String city1, String city2, String state, String sequence1, String sequence2) {
        // The three parts are stored separately for submitForm and shown joined without separators
        // in tvArea, which submit checks for emptiness.
        come_from_state = "" + province;
        come_from_city1 = "" + city1;
        come_from_city2 = "" + city2;
        tvArea.setText(province + city1 + city2);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
