/*
 * Shows one worker's health record and, for users whose stored userType is 3, lets them fill in
 * and submit a return declaration for that record. load() reads the user type and the record id
 * from the launching intent, wires the radio groups to int code fields, and starts two requests:
 * the record detail and the province/city/district tree for the area picker. Responses come back
 * through load(LoadResult), which tells them apart by the int key given to HttpManager.request.
 * The detail response fills the views and the same code fields that submitHealthRecord later turns
 * back into strings. The area dialog reports its choice through onAreaSelected into the
 * come_from_* fields. The submit response closes the screen and posts a refresh event.
 */
package com.valdedor.yunzhu.ui.activity.health;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CitySelectModel;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.health.HealthFileDetailsModel;
import com.valdedor.yunzhu.utils.CalendarUtils;
import com.valdedor.yunzhu.views.LineFeedRadioGroup;
import com.valdedor.yunzhu.views.area.AreaPickerDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the DataLoader for both HttpManager requests and as the AreaSelectListener for the area
 * dialog, so both kinds of callbacks land on this one instance and share its fields.
 */
public class HealthRecordDetailsActivity extends BaseActivity implements DataLoader, AreaPickerDialog.AreaSelectListener {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_epidemic_name)
    TextView tvEpidemicName;
    @BindView(R.id.tv_epidemic_phone)
    TextView tvEpidemicPhone;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.tv_nucleate_no)
    TextView tvNucleateNo;
    @BindView(R.id.ll_nucleate_info)
    LinearLayout llNucleateInfo;
    @BindView(R.id.tv_health_no)
    TextView tvHealthNo;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.ll_staff_bottom)
    LinearLayout llStaffBottom;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;
    @BindView(R.id.tv_nucleate_status)
    TextView tvNucleateStatus;
    @BindView(R.id.tv_come_nucleate_time)
    TextView tvComeNucleateTime;
    @BindView(R.id.tv_nucleate_time)
    TextView tvNucleateTime;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @BindView(R.id.img_code_type)
    ImageView imgCodeType;
    @BindView(R.id.tv_vaccine)
    TextView tvVaccine;
    @BindView(R.id.tv_nucleate_time_hint)
    TextView tvNucleateTimeHint;

    @BindView(R.id.line_one)
    View lineOne;

    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_health_info)
    LinearLayout llHealthInfo;
    @BindView(R.id.et_other_condition)
    EditText etOtherCondition;
    @BindView(R.id.rg_caller_type)
    RadioGroup rgCallerType;
    @BindView(R.id.et_transfer_shift)
    EditText et_transfer_shift;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;


    @BindView(R.id.rg_health_type)
    LineFeedRadioGroup rgHealthType;

    @BindView(R.id.rg_living_type)
    LineFeedRadioGroup rg_living_type;

    @BindView(R.id.rg_new_worker)
    LineFeedRadioGroup rg_new_worker;


    @BindView(R.id.rg_emphasis_type)
    LineFeedRadioGroup rgEmphasisType;

    @BindView(R.id.rg_risk_area_type)
    LineFeedRadioGroup rgRiskAreaType;


    private int returnTimeMode = 0;//0 表示选择抵(返)时间

    /**
     * Read from prefs in load(); the value 3 turns on the editable form, and any other value,
     * including the default 0, leaves it read-only.
     */
    private int userType;
    /**
     * Comes from the launching intent and is sent as health_id with both the detail request and
     * the submit request, which ties the two to the same record.
     */
    private String healthId;
    /**
     * Holds the most recent date picker dialog; showReturnTimePicker builds a new one on every
     * call and overwrites this reference.
     */
    private Dialog datePickerDialog;
    private String actionType = "ADD";

    /**
     * Each of these ints is a position code shared by three places: the radio listeners in
     * load(), the string mapping in submitHealthRecord and the reverse mapping in load(LoadResult). Changing
     * a code means changing all three. If the user never touches a group, its default is still
     * sent; for example, transportType 0 submits "drive".
     */
    private int transportType = 0;
    private int healthStatusType = 0;    //- fever 发热 health 健康 probable疑似 confirmed 确诊  recovered 已康复  other 其他
    /**
     * 0 means yes and 1 means no. The default 1 must agree with rb_emphasis_no, which load()
     * checks before attaching the listener.
     */
    private int contactHistoryType = 1;    //- yes  no
    /**
     * With no check() call before its listener is attached, an untouched group keeps the default 0
     * and submits "centralized".
     */
    private int livingType = 0;    //- centralized 集中居住 scattered 分散居住
    /**
     * 0 means yes and 1 means no. The default 0 is never changed unless the user picks an option
     * or the record supplies one, so an untouched form submits new_worker=yes.
     */
    private int newWorkerType = 0;    //- yes  no
    /**
     * 0 means yes and 1 means no. The default 1 must agree with rb_risk_area_no, which load()
     * checks before attaching the listener.
     */
    private int highRiskType = 1;    //- yes  no

    /**
     * Request keys. They are final ints so they can serve as case labels in load(LoadResult):
     * detail responses carry firstFlag, and submit responses carry secondFlag.
     */
    private final int firstFlag = 1;
    private final int secondFlag = 2;

    private CityPickerView cityPickerView;

    /**
     * The three parts of the chosen origin. They are set by onAreaSelected or by a completed
     * record, and btn_submit_declare checks the two city fields instead of the tvArea text.
     */
    private String come_from_state;
    private String come_from_city1;
    private String come_from_city2;
    /**
     * Stays null until loadCityData gets a response whose code is 0; tapping tv_area while it is
     * empty retries the download instead of opening the dialog.
     */
    private CitySelectModel citySelectData;
    /**
     * Created on the first area tap and reused afterwards, so one dialog instance serves every
     * later selection.
     */
    private AreaPickerDialog cityListDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_details;
    }

    @Override
    public void load() {
        baseTitleTv.setText("健康档案");
        userType = prefs.getInt("userType", 0);
        // Requires the intent extras to hold a bundle under "workerInfo_bun"; if either the extras
        // or that bundle is absent, the chained calls throw a NullPointerException.
        healthId = getIntent().getExtras().getBundle("workerInfo_bun").getString("healthId");

        //创建城市选择器对象
        cityPickerView = new CityPickerView();
        cityPickerView.init(this);

        // The listeners are attached before loadHealthDetail starts, so the check() calls in
        // load(LoadResult) also pass through them; each listener writes the same code that
        // load(LoadResult) has just set.
        rgCallerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Codes 0 to 4 here must line up with the transport switch in
                    // submitHealthRecord and the reverse switch in load(LoadResult); for example,
                    // rb_automobile maps to code 2, which is sent as "public".
                    case R.id.rb_driving:
                        transportType = 0;
                        break;
                    case R.id.rb_train:
                        transportType = 1;
                        break;
                    case R.id.rb_automobile:
                        transportType = 2;
                        break;
                    case R.id.rb_plane:
                        transportType = 3;

                        break;
                    case R.id.rb_other:
                        transportType = 4;
                        break;
                }
            }
        });

        rgHealthType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Codes 0 to 5 match the health_status switch in submitHealthRecord; for
                    // example, rb_make sets 3, which is sent as "confirmed".
                    case R.id.rb_health:
                        healthStatusType = 0;
                        break;
                    case R.id.rb_fever:
                        healthStatusType = 1;
                        break;
                    case R.id.rb_suspected:
                        healthStatusType = 2;
                        break;
                    case R.id.rb_make:
                        healthStatusType = 3;
                        break;
                    case R.id.rb_recovery:
                        healthStatusType = 4;
                        break;
                    case R.id.rb_health_other:
                        healthStatusType = 5;
                        break;
                }
            }
        });


        rg_living_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_living_centralized:
                        livingType = 0;
                        break;
                    case R.id.rb_living_scattered:
                        livingType = 1;
                        break;
                }
            }
        });


        rg_new_worker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_new_worker_yes:
                        newWorkerType = 0;
                        break;
                    case R.id.rb_new_worker_no:
                        newWorkerType = 1;
                        break;
                }
            }
        });

        // Checking "no" before the listener is attached makes the visible selection agree with the
        // field default without going through the listener.
        rgEmphasisType.check(R.id.rb_emphasis_no);
        rgEmphasisType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_emphasis_yes:
                        contactHistoryType = 0;
                        break;
                    case R.id.rb_emphasis_no:
                        contactHistoryType = 1;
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
                        highRiskType = 0;
                        break;
                    case R.id.rb_risk_area_no:
                        highRiskType = 1;

                        break;
                }
            }
        });


        // Both requests run asynchronously, so the role-based enabling below happens before either
        // response arrives.
        loadHealthDetail();
        loadCityData();

        // Only userType 3 sees the bottom bar and the tvComplete entry and gets clickable radio
        // buttons; everyone else sees the same groups disabled, which load(LoadResult) still fills
        // through check().
        if (userType == 3) {
            llStaffBottom.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.VISIBLE);

            enableRadioGroup(rgCallerType);
            enableRadioGroup(rgHealthType);
            enableRadioGroup(rg_living_type);
            enableRadioGroup(rg_new_worker);
            enableRadioGroup(rgEmphasisType);
            enableRadioGroup(rgRiskAreaType);

        } else {
            llStaffBottom.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);

            disableRadioGroup(rgCallerType);
            disableRadioGroup(rgHealthType);
            disableRadioGroup(rg_living_type);
            disableRadioGroup(rg_new_worker);
            disableRadioGroup(rgEmphasisType);
            disableRadioGroup(rgRiskAreaType);

        }

    }

    @OnClick({R.id.base_back_img, R.id.tv_complete, R.id.tv_return_time, R.id.btn_submit_declare, R.id.tv_area})
    public void onViewClicked(View view) {
        // Nothing happens while isClickAllowed() returns false, and that check covers every button
        // routed through this handler.
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_complete:
                // Opens an empty form for a record that has not been filled in. tvComplete is
                // shown only to userType 3, so only those users reach this case.
                tvComplete.setVisibility(View.GONE);
                llHealthInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_return_time:
                // Sets the mode before opening the picker, because the selection callback and the
                // picker title both read returnTimeMode.
                returnTimeMode = 0;
                showReturnTimePicker(CalendarUtils.getCurrentDate());
                break;
            case R.id.tv_area:
                // While the city tree is missing, the tap shows a toast and starts another
                // download, and the dialog does not open; the user has to tap again after it
                // arrives.
                if (ObjectUtils.isEmpty(citySelectData)) {
                    ToastUtils.showToast("城市接口请求中");
                    loadCityData();
                    return;
                }
                if (cityListDialog == null) {
                    cityListDialog = new AreaPickerDialog(this);
                }
                cityListDialog.show();
                // The data is handed over after show() on every tap, so the dialog always gets the
                // latest successfully loaded tree.
                cityListDialog.setCityData(citySelectData);
                break;
            case R.id.btn_submit_declare:
                // The checks run in order and stop at the first failure with its own toast: return
                // time, then area text, then city, then district. submitHealthRecord runs only if
                // all four pass.
                String returnTime = tvReturnTime.getText().toString();
                if (ObjectUtils.isEmpty(returnTime)) {
                    ToastUtils.showToast("请选择抵（返）时间！");
                    return;
                }
                String area = tvArea.getText().toString();
                if (ObjectUtils.isEmpty(area)) {
                    ToastUtils.showToast("请选择从何地返地址！");
                    return;
                }

                // The area text can be present while these fields are empty, for example when a
                // completed record had a province but no city. These checks catch that case.
                if (ObjectUtils.isEmpty(come_from_city1)) {
                    ToastUtils.showToast("请选择返回城市");
                    return;
                }
                if (ObjectUtils.isEmpty(come_from_city2)) {
                    ToastUtils.showToast("请选择返回区县");
                    return;
                }

                submitHealthRecord();

                break;
        }

    }

    /**
     * Downloads the province/city/district tree with an empty parameter map. A null response or a
     * nonzero code leaves citySelectData unchanged, and a network failure only shows a toast.
     */
    private void loadCityData() {
        Map<String, Object> params = new HashMap<>();
        JsonHttpClient.sendGetRequest(activity, "https://area-service.example:8081/sysArea/pcc", params, CitySelectModel.class, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                CitySelectModel citySelectModel = (CitySelectModel) response;
                if (ObjectUtils.isEmpty(citySelectModel)) {
                    return;
                }
                LogUtils.logJson(gson.toJson(citySelectModel));
                if (citySelectModel.getCode() == 0) {
                    HealthRecordDetailsActivity.this.citySelectData = citySelectModel;
                }
            }

            @Override
            public void onFailure(Exception exception) {
                ToastUtils.showToast("查询省市区失败请重试");
            }
        });

    }

    /**
     * Sends health_id with key firstFlag and turns off the automatic info toast. The response is
     * handled in the firstFlag branch of load(LoadResult).
     */
    private void loadHealthDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("health_id", healthId);
        HttpManager.request(firstFlag, "https://app-server.example/api/health/worker/detail", HealthFileDetailsModel.class)
                .putParams(params).isAutoToastInfo(false).execute(this);
    }


    /**
     * Sends the form as string parameters with key secondFlag. The three area fields, transfer,
     * transfer_shift and other are added only when non-empty, while transport, health_status,
     * contact_history, new_worker, living_type and high_risk are always added as long as their
     * codes stay in their listed ranges.
     */
    private void submitHealthRecord() {

        String returnTime = tvReturnTime.getText().toString();
        String area = tvArea.getText().toString();


        Map<String, String> params = new HashMap<>();

        // healthId is sent even if the intent held a null value; no check for that is made here.
        params.put("health_id", healthId);
        params.put("come_time", returnTime);
        params.put("come_from", area);


        if (!ObjectUtils.isEmpty(come_from_state)) {
            params.put("come_from_state", come_from_state);
        }
        if (!ObjectUtils.isEmpty(come_from_city1)) {
            params.put("come_from_city1", come_from_city1);
        }
        if (!ObjectUtils.isEmpty(come_from_city2)) {
            params.put("come_from_city2", come_from_city2);
        }


        // Reverses the radio codes: 0 drive, 1 train, 2 public, 3 plane, 4 other. A code outside 0
        // to 4 would leave transport out of the request.
        switch (transportType) {
            case 0:
                //transport=drive,train,public,plane,other - drive 驾驶 train 火车 public公共交通 plane 飞机 other 其他
                params.put("transport", "drive");
                break;
            case 1:
                params.put("transport", "train");
                break;
            case 2:
                params.put("transport", "public");
                break;
            case 3:
                params.put("transport", "plane");

                break;
            case 4:
                params.put("transport", "other");
                break;

        }

        // trim() and then removing every space leaves no spaces at all; for example, " Gate 3 B "
        // becomes "Gate3B". Input that is only spaces becomes empty and is left out.
        String transferDetailed = etDetailedAddress.getText().toString().trim().replace(" ", "");
        if (!ObjectUtils.isEmpty(transferDetailed)) {
            params.put("transfer", transferDetailed);
        }

        // Unlike the other two text fields, this value is sent without trimming or removing
        // spaces, so input that is only spaces is still sent.
        String transferShift = et_transfer_shift.getText().toString();
        if (!ObjectUtils.isEmpty(transferShift)) {
            params.put("transfer_shift", transferShift);
        }

        switch (healthStatusType) {
            case 0:
                params.put("health_status", "health");
                break;
            case 1:
                params.put("health_status", "fever");
                break;
            case 2:
                params.put("health_status", "probable");
                break;
            case 3:
                params.put("health_status", "confirmed");
                break;
            case 4:
                params.put("health_status", "recovered");
                break;
            case 5:
                params.put("health_status", "other");
                break;
        }

        // Any code other than 0 is sent as "no", so only an explicit yes choice, from the user or
        // from a loaded record, sends "yes".
        if (contactHistoryType != 0) {
            params.put("contact_history", "no");    //密切接触史
        } else {
            params.put("contact_history", "yes");    //密切接触史
        }

        // Only 0 and 1 are mapped here; with the listener and the reverse mapping limited to those
        // two values, new_worker is always present.
        switch (newWorkerType) {
            case 0:
                params.put("new_worker", "yes");    //是否是新建工人
                break;
            case 1:
                params.put("new_worker", "no");    //是否是新建工人
                break;
        }

        switch (livingType) {
            case 0:
                params.put("living_type", "centralized");    //居住方式 - centralized 集中居住  scattered 分散居住
                break;
            case 1:
                params.put("living_type", "scattered");
                break;
        }

        // Uses the same rule as contact_history: 0 sends "yes" and anything else sends "no".
        if (highRiskType != 0) {
            params.put("high_risk", "no");    //是否是来自疫情中高风险区
        } else {
            params.put("high_risk", "yes");    //是否是来自疫情中高风险区
        }


        // Cleaned the same way as transfer, so a remark made only of spaces is left out of the
        // request.
        String other = etOtherCondition.getText().toString().trim().replace(" ", "");
        if (!ObjectUtils.isEmpty(other)) {
            params.put("other", other);    //备注
        }

        // The response arrives in the secondFlag branch of load(LoadResult), which finishes the
        // activity only if the server returns a message.
        HttpManager.request(secondFlag, "https://app-server.example/api/health/worker/edit", ModelBaseData.class).putParams(params).execute(HealthRecordDetailsActivity.this);

    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // result.key carries back the Integer given to HttpManager.request, which is unboxed here
        // to choose the branch.
        int flag = (int) result.key;
        // A failed request of either kind ends here silently; because isAutoToastInfo(false) was
        // set on the detail request, nothing in this class shows an error for it.
        if (!result.success) {
            dismissLoading();
            return;
        }
        switch (flag) {
            case firstFlag:
                HealthFileDetailsModel healthFileDetailsModel = (HealthFileDetailsModel) result.data;
                if (ObjectUtils.isEmpty(healthFileDetailsModel)) {
                    return;
                }
                // Only the first element of the data list is used; an empty list or a null first
                // element leaves the screen showing its layout defaults.
                List<HealthFileDetailsModel.DataBean> data = healthFileDetailsModel.getData();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }
                if (data.size() <= 0) {
                    return;
                }
                HealthFileDetailsModel.DataBean dataBean = data.get(0);
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }
                // Each text view is overwritten only when its value is non-empty, so missing
                // fields keep whatever text the layout provides.
                String name = dataBean.getName();
                if (!ObjectUtils.isEmpty(name)) tvName.setText(name);
                String gender_str = dataBean.getGender_str();
                if (!ObjectUtils.isEmpty(gender_str)) tvGender.setText(gender_str);
                String idcard_ = dataBean.getIdcard_();
                if (!ObjectUtils.isEmpty(idcard_)) tvCardNum.setText(idcard_);

                String phone = dataBean.getPhone();
                if (!ObjectUtils.isEmpty(phone)) tvPhoneNum.setText(phone);
                String worker_type_str = dataBean.getWorker_type_str();
                if (!ObjectUtils.isEmpty(worker_type_str)) tvWorkType.setText(worker_type_str);

                String create_time = dataBean.getEntry_time();
                if (!ObjectUtils.isEmpty(create_time)) tvCreateDate.setText(create_time);
                String exit_time = dataBean.getExit_time();
                if (!ObjectUtils.isEmpty(exit_time)) tvOutTime.setText(exit_time);

                String image_url = dataBean.getImage_url();
                // image_url is appended to the server base address, so the value has to be a path
                // that starts where the base ends.
                if (!ObjectUtils.isEmpty(image_url))
                    GlideLoader.loadRoundedImage(activity, "https://app-server.example" + image_url, imgHeadPortrait);

                String project_name = dataBean.getProject_name();
                if (!ObjectUtils.isEmpty(project_name)) tvProjectName.setText(project_name);

                String prevention_person = dataBean.getPrevention_person();
                if (!ObjectUtils.isEmpty(prevention_person)) tvEpidemicName.setText(prevention_person);

                String prevention_phone = dataBean.getPrevention_phone();
                if (!ObjectUtils.isEmpty(prevention_phone)) tvEpidemicPhone.setText(prevention_phone);

                String nucleic_result = dataBean.getNucleic_result();
                // An empty nucleic_result shows only the placeholder text; otherwise the detail
                // block appears with the result string.
                if (ObjectUtils.isEmpty(nucleic_result)) {
                    tvNucleateNo.setVisibility(View.VISIBLE);
                    llNucleateInfo.setVisibility(View.GONE);
                } else {
                    tvNucleateNo.setVisibility(View.GONE);
                    llNucleateInfo.setVisibility(View.VISIBLE);
                    tvNucleateStatus.setText(nucleic_result);
                }

                String nucleic_time = dataBean.getNucleic_time();
                if (!ObjectUtils.isEmpty(nucleic_time)) {
                    tvComeNucleateTime.setText(nucleic_time);
                    // The unit argument 1000 * 60 * 60 is the number of milliseconds in an hour.
                    // The difference between now and the test time is shown as a bare number, but
                    // only when a test time exists.
                    long diffMinute = DateUtils.getDiffByDateTime(DateUtils.nowDateTime(), nucleic_time, 1000 * 60 * 60);
                    tvNucleateTime.setText("" + diffMinute);
                }

                // Any non-empty status shows the block, but only "green", "yellow" and "red"
                // change the image; another value keeps whatever image the layout set.
                String code_status = dataBean.getCode_status();
                if (ObjectUtils.isEmpty(code_status)) {
                    tvHealthNo.setVisibility(View.VISIBLE);
                    llHealth.setVisibility(View.GONE);
                } else {
                    tvHealthNo.setVisibility(View.GONE);
                    llHealth.setVisibility(View.VISIBLE);
                    switch (code_status) {
                        case "green":
                            imgCodeType.setImageResource(R.mipmap.green_code);
                            break;
                        case "yellow":
                            imgCodeType.setImageResource(R.mipmap.yellow_code);
                            break;
                        case "red":
                            imgCodeType.setImageResource(R.mipmap.red_code);
                            break;

                    }
                    // The vaccine text is read only inside the branch where a code status exists,
                    // so a record without a code status never shows it.
                    String vero_status_str = dataBean.getVero_status_str();
                    if (!ObjectUtils.isEmpty(vero_status_str)) tvVaccine.setText(vero_status_str);
                }


                //是否已填报登记数据
                String completed = dataBean.getCompleted();
                // Only "yes" fills the form from the record. "no" keeps the form hidden and shows
                // tvComplete only to userType 3. An empty value hides the form and likewise shows
                // tvComplete only to userType 3. Any other value changes nothing here.
                if (!ObjectUtils.isEmpty(completed)) {
                    switch (completed) {
                        case "no":
                            if (userType == 3) {
                                tvComplete.setVisibility(View.VISIBLE);
                            } else {
                                tvComplete.setVisibility(View.GONE);
                            }


                            llHealthInfo.setVisibility(View.GONE);
                            break;
                        case "yes":
                            tvComplete.setVisibility(View.GONE);
                            llHealthInfo.setVisibility(View.VISIBLE);
                            // Fills the form from the saved declaration and copies each choice
                            // into both the radio group and its int code. Resubmitting without
                            // changes therefore sends the stored values back.
                            String come_time = dataBean.getCome_time();

                            if (!ObjectUtils.isEmpty(come_time)) tvReturnTime.setText(come_time);
                            String come_from = dataBean.getCome_from();
                            // These locals shadow the fields of the same names, so the assignments
                            // below use this. to update the fields that submitHealthRecord and the
                            // submit checks read.
                            String come_from_state = dataBean.getCome_from_state();
                            String come_from_city1 = dataBean.getCome_from_city1();
                            String come_from_city2 = dataBean.getCome_from_city2();


                            if (!ObjectUtils.isEmpty(come_from_state)) {
                                this.come_from_state = come_from_state;
                                // The area text is built piece by piece: setText with the
                                // province, then the city and district are appended. For example,
                                // "A", "B" and "C" give "ABC", the same form onAreaSelected
                                // produces.
                                tvArea.setText(come_from_state);
                            }
                            if (!ObjectUtils.isEmpty(come_from_city1)) {
                                this.come_from_city1 = come_from_city1;
                                tvArea.append(come_from_city1);
                            }
                            if (!ObjectUtils.isEmpty(come_from_city2)) {
                                this.come_from_city2 = come_from_city2;
                                tvArea.append(come_from_city2);
                            }


                            String transport = dataBean.getTransport();
                            if (!ObjectUtils.isEmpty(transport)) {
                                // This is the reverse of the transport switch in
                                // submitHealthRecord; an unknown string leaves transportType and
                                // the group as they were.
                                switch (transport) {
                                    case "drive":
                                        transportType = 0;
                                        rgCallerType.check(R.id.rb_driving);
                                        break;
                                    case "train":
                                        transportType = 1;
                                        rgCallerType.check(R.id.rb_train);
                                        break;
                                    case "public":
                                        transportType = 2;
                                        rgCallerType.check(R.id.rb_automobile);
                                        break;
                                    case "plane":
                                        transportType = 3;
                                        rgCallerType.check(R.id.rb_plane);
                                        break;
                                    case "other":
                                        transportType = 4;
                                        rgCallerType.check(R.id.rb_other);
                                        break;
                                }

                            }
                            String send = dataBean.getTransfer_shift();
                            if (!ObjectUtils.isEmpty(send)) et_transfer_shift.setText(send);
                            String key = dataBean.getTransfer();
                            if (!ObjectUtils.isEmpty(key)) {
                                etDetailedAddress.setText(key);
                            }

                            String health_status = dataBean.getHealth_status();
                            if (!ObjectUtils.isEmpty(health_status)) {
                                switch (health_status) {
                                    case "health":
                                        healthStatusType = 0;
                                        rgHealthType.check(R.id.rb_health);
                                        break;
                                    case "fever":
                                        healthStatusType = 1;
                                        rgHealthType.check(R.id.rb_fever);
                                        break;
                                    case "probable":
                                        healthStatusType = 2;
                                        rgHealthType.check(R.id.rb_suspected);
                                        break;
                                    case "confirmed":
                                        healthStatusType = 3;
                                        rgHealthType.check(R.id.rb_make);
                                        break;
                                    case "recovered":
                                        healthStatusType = 4;
                                        rgHealthType.check(R.id.rb_recovery);
                                        break;
                                    case "other":
                                        healthStatusType = 5;
                                        rgHealthType.check(R.id.rb_health_other);
                                        break;
                                }
                            }
                            String contact_history = dataBean.getContact_history();
                            if (!ObjectUtils.isEmpty(contact_history)) {
                                // Unlike high_risk, any non-empty value other than "yes" is
                                // treated as "no" here.
                                switch (contact_history) {
                                    case "yes":
                                        contactHistoryType = 0;
                                        rgEmphasisType.check(R.id.rb_emphasis_yes);
                                        break;
                                    default:
                                        contactHistoryType = 1;
                                        rgEmphasisType.check(R.id.rb_emphasis_no);
                                        break;
                                }
                            }

                            String living_type = dataBean.getLiving_type();
                            if (!ObjectUtils.isEmpty(living_type)) {
                                // Only the two known strings are matched; any other value keeps
                                // the default code 0, which submits as "centralized".
                                switch (living_type) {
                                    case "centralized":
                                        livingType = 0;
                                        rg_living_type.check(R.id.rb_living_centralized);
                                        break;
                                    case "scattered":
                                        livingType = 1;
                                        rg_living_type.check(R.id.rb_living_scattered);
                                        break;
                                }
                            }

                            String new_worker = dataBean.getNew_worker();
                            if (!ObjectUtils.isEmpty(new_worker)) {
                                switch (new_worker) {
                                    case "yes":
                                        newWorkerType = 0;
                                        rg_new_worker.check(R.id.rb_new_worker_yes);
                                        break;
                                    case "no":
                                        newWorkerType = 1;
                                        rg_new_worker.check(R.id.rb_new_worker_no);
                                        break;
                                }
                            }


                            String high_risk = dataBean.getHigh_risk();
                            if (!ObjectUtils.isEmpty(high_risk)) {
                                // Only exact "yes" or "no" changes the group; any other value
                                // keeps the default 1, which matches the preselected
                                // rb_risk_area_no.
                                switch (high_risk) {
                                    case "yes":
                                        highRiskType = 0;
                                        rgRiskAreaType.check(R.id.rb_risk_area_yes);
                                        break;
                                    case "no":
                                        highRiskType = 1;
                                        rgRiskAreaType.check(R.id.rb_risk_area_no);
                                        break;
                                }
                            }


                            String other_other = dataBean.getOther();
                            if (!ObjectUtils.isEmpty(other_other)) {
                                etOtherCondition.setText(other_other);
                            }


                            break;
                    }
                } else {
                    tvComplete.setVisibility(userType == 3 ? View.VISIBLE : View.GONE);
                    llHealthInfo.setVisibility(View.GONE);
                }
                break;
            case secondFlag:
                // The screen closes only when the submit response carries a non-empty message; a
                // response without one leaves the user on the form with no feedback.
                ModelBaseData modelBaseData = (ModelBaseData) result.data;
                if (ObjectUtils.isEmpty(modelBaseData)) {
                    return;
                }
                String message = modelBaseData.getMessage();
                if (ObjectUtils.isEmpty(message)) {
                    return;
                }
                ToastUtils.showToast("" + message);
                // finish() only schedules the close, so the toast and the refresh event that
                // follow still run. Other screens listening on the default EventBus for
                // "healthRecordActivity_refresh" can reload their lists.
                HealthRecordDetailsActivity.this.finish();
                org.greenrobot.eventbus.EventBus.getDefault().post(new CommonEvent("healthRecordActivity_refresh"));
                break;
        }

    }

    /**
     * Expects a list whose first three elements are year, month and day, as load() supplies from
     * CalendarUtils.getCurrentDate().
     */
    private void showReturnTimePicker(List<Integer> list) {
        int currentYear = list.get(0);
        int currentMonth = list.get(1);
        int currentDay = list.get(2);

        String mTitle = "";
        // Only mode 0 gets a title; any other mode opens the picker with an empty title.
        if (returnTimeMode == 0) {
            mTitle = "抵(返)杭时间";
        } else {
            mTitle = "";
        }

        DatePickerBuilder builder = new DatePickerBuilder(HealthRecordDetailsActivity.this);
        builder.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDateSelected(int[] result) {
                // Formats today as year-month-day with month and day padded to two digits; for
                // example, month 3 and day 7 become "-03-07" after the year.
                String currentFormatDate = CalendarUtils.getCurrentDate().get(0) + "-" + (CalendarUtils.getCurrentDate().get(1) > 9 ? CalendarUtils.getCurrentDate().get(1) : ("0" + String.valueOf(CalendarUtils.getCurrentDate().get(1)))) + "-" + (CalendarUtils.getCurrentDate().get(2) > 9 ? CalendarUtils.getCurrentDate().get(2) : ("0" + String.valueOf(CalendarUtils.getCurrentDate().get(2))));
                // Formats the picked date the same way, so both strings parse with the same
                // DateUtils.parseDate pattern.
                String selectedFormatDate = result[0] + "-" + (result[1] > 9 ? result[1] : ("0" + result[1])) + "-" + (result[2] > 9 ? result[2] : ("0" + result[2]));

                // The selected date is applied only in mode 0; in any other mode the selection is
                // dropped.
                if (returnTimeMode == 0) {
                    long parseDateCurrent = DateUtils.parseDate(currentFormatDate);
                    long parseDateSelected = DateUtils.parseDate(selectedFormatDate);

                    // a date in the future is replaced by today
                    if (parseDateSelected > parseDateCurrent) {
                        tvReturnTime.setText(currentFormatDate);
                    } else {
                        tvReturnTime.setText(selectedFormatDate);
                    }
                }
            }
        })
                .setTitle(mTitle)
                .setSelectYear(currentYear - 1)
                .setSelectMonth(currentMonth - 1)
                .setSelectDay(currentDay - 1);
        // Limits the picker to today's year, month and day, which works alongside the future-date
        // replacement in the listener above.
        builder.setMaxYear(PickerDateUtils.getYear());
        builder.setMaxMonth(PickerDateUtils.splitDate(PickerDateUtils.today()).get(1));
        builder.setMaxDay(PickerDateUtils.splitDate(PickerDateUtils.today()).get(2));

        datePickerDialog = builder.create();
        datePickerDialog.show();
    }


    /**
     * Only the group's direct children are disabled, so any radio button nested inside another
     * layout within the group stays enabled.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Mirrors disableRadioGroup and enables only the group's direct children.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void onAreaSelected(String shengValue, String streetValue1, String streetValue2, String shengId, String streetId1, String streetId2) {
        come_from_state = "";
        come_from_city1 = "";
        come_from_city2 = "";

        come_from_state = "" + shengValue;
        come_from_city1 = "" + streetValue1;
        come_from_city2 = "" + streetValue2;


        tvArea.setText(shengValue + streetValue1 + streetValue2);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
