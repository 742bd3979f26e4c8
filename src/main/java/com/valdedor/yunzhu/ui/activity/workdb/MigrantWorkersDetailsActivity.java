/*
 * Shows the details screen for one worker. load() reads the worker id from the launching Intent
 * and a stored health-worker flag, sets up the title bar and an empty project-experience list,
 * then sends two requests. Both results arrive in load(LoadResult), which tells them apart by key.
 * The details result fills the profile views. When the flag is 1 and an ID number is present, it
 * also starts a health-code lookup, whose callback fills the nucleic-test and health-code panels.
 * Tapping an experience row opens WorkersDetailsActivity for that row. The flag field is read once
 * in load() and then used by load(), load(LoadResult) and the health-code callback.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.network.JsonHttpClient;
import com.solsarex.xtool.callback.ResultCallback;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.item.WorkProjectExperienceAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MemberInfoModel;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseDetailsModel;
import com.valdedor.yunzhu.model.health.HealthCodeModel;
import com.valdedor.yunzhu.model.worker.WorkExperienceModel;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 务工人员详情
 */

public class MigrantWorkersDetailsActivity extends BaseActivity implements DataLoader {


    /**
     * Built in load() with a back icon whose click finishes this screen; it is not bound by the
     * view binder.
     */
    private TitleBarHelper titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_pay_roll)
    TextView tvPayRoll;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;

    /**
     * Container for the whole health section; load() shows it only when the stored health-worker
     * flag is 1 and hides it otherwise.
     */
    @BindView(R.id.ll_health_code)
    LinearLayout llHealthCode;//健康码
    @BindView(R.id.tv_nucleate_no)
    TextView tvNucleateNo;//核酸文字
    @BindView(R.id.tv_nucleate_time_hint)
    TextView tvNucleateTimeHint;//提示
    @BindView(R.id.tv_nucleate_time)
    TextView tvNucleateTime;//N小时
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;
    @BindView(R.id.tv_nucleate_status)
    TextView tvNucleateStatus;//核酸状态
    @BindView(R.id.tv_come_nucleate_time)
    TextView tvComeNucleateTime;//核酸时间
    @BindView(R.id.ll_nucleate_info)
    LinearLayout llNucleateInfo;

    @BindView(R.id.tv_health_no)
    TextView tvHealthNo;//健康码未填写
    @BindView(R.id.img_code_type)
    ImageView imgCodeType;//健康码
    @BindView(R.id.tv_vaccine)
    TextView tvVaccine;//健康码文字
    @BindView(R.id.ll_health)
    LinearLayout llHealth;

    @BindView(R.id.tv_work_experience_no)
    TextView tvWorkExperienceNo;//无项目经历

    @BindView(R.id.rv_work_experience)
    RecyclerView rvWorkExperience;

    private WorkProjectExperienceAdapter workExperienceAdapter;

    /**
     * Request keys passed to HttpManager and read back from result.key in load(LoadResult). They must stay
     * distinct, and they are final so they can be used as switch case labels.
     */
    private final int requestDetailsType = 1;//务工详情
    private final int requestWorkExperienceType = 2;//项目经历
    /**
     * Taken from the launching Intent's "migrantId" extra and sent as the "id" parameter of both
     * the details and the experience request.
     */
    private String migrantId;


    /**
     * Stored preference "health_worker", defaulting to 0 when absent. Only the value 1 shows the
     * health section and triggers the health-code lookup.
     */
    private int healthWorkerType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_migrant_workers_details;
    }

    /**
     * Runs the setup in order: read inputs, create the list adapter, set the health section's
     * visibility, send both requests, then attach the row click handler.
     */
    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTitleText("民工详情");

        migrantId = getIntent().getStringExtra("migrantId");
        // Read once here, before any request is sent, so every later callback sees the same value
        // without rereading preferences.
        healthWorkerType = PrefsHelper.getIntWithDefault(activity, "health_worker", 0);

        rvWorkExperience.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no items; the project-experience result fills it in load(LoadResult).
        workExperienceAdapter = new WorkProjectExperienceAdapter(null, 0);
        rvWorkExperience.setAdapter(workExperienceAdapter);

        // Visibility is set before any data arrives, so the health section never appears for
        // accounts whose flag is not 1.
        if (healthWorkerType == 1) {
            llHealthCode.setVisibility(View.VISIBLE);
        } else {
            llHealthCode.setVisibility(View.GONE);
        }

        // The two requests are independent and may finish in either order; load(LoadResult) tells them
        // apart by key.
        requestWorkerDetails();
        requestWorkExperience();

        // Must follow the adapter creation above, because it registers the listener on that
        // adapter instance.
        setWorkExperienceItemClick();
    }

    /**
     * Tapping a row opens WorkersDetailsActivity with workDetailsType 1, the row's id as worker_id
     * and its projectmaster id as project_id. Nothing opens if the row model is empty.
     */
    private void setWorkExperienceItemClick() {
        workExperienceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which load(LoadResult) replaces
                // each time an experience result arrives.
                MemberInfoModel memberInfoModel = workExperienceAdapter.getData().get(position);
                if (!ObjectUtils.isEmpty(memberInfoModel)) {
                    String project_id = memberInfoModel.getProjectmaster_id();
                    int itemId = memberInfoModel.getId();
                    Intent intent = new Intent();
                    intent.putExtra("workDetailsType", 1);
                    // The int id is sent as text, so an id of 42 is passed as "42".
                    intent.putExtra("worker_id", "" + itemId);
                    intent.putExtra("project_id", project_id);
                    intent.setClass(activity, WorkersDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 查询民工详情
     */
    private void requestWorkerDetails() {

        // The id is sent as a string parameter. The response is parsed into
        // MigrantWorkerDatabaseDetailsModel and delivered to load(LoadResult) under
        // requestDetailsType.
        Map<String, String> pm = new HashMap<>();
        pm.put("id", "" + migrantId);

        // Uses the builder's default HTTP method and passes isBindToLifecycle(false); the
        // experience request below names Post explicitly and leaves that setting unchanged.
        HttpManager.request(requestDetailsType, "https://app.example/api/worker/details", MigrantWorkerDatabaseDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(pm)
                .execute(this);
    }

    /**
     * 项目经历
     */
    private void requestWorkExperience() {
        // Same "id" parameter as the details request. The response is parsed into
        // WorkExperienceModel and arrives in load(LoadResult) under requestWorkExperienceType.
        Map<String, String> pm = new HashMap<>();
        pm.put("id", "" + migrantId);

        HttpManager.request(requestWorkExperienceType, RequestOptions.HttpMethod.Post, "https://app.example/api/worker/details/projects", WorkExperienceModel.class)
                .putParams(pm)
                .execute(this);
    }

    /**
     * 按身份证号查询健康码
     */
    private void checkHealthCode(String idCardNumber) {
        // The loading indicator shown here is dismissed in both onSuccess and onFailure, so every
        // completed call hides it.
        showLoading();

        Map<String, Object> pm = new HashMap<>();
        // An empty ID number leaves the map empty, so no idCard parameter is sent at all.
        if (!ObjectUtils.isEmpty(idCardNumber)) {
            pm.put("idCard", idCardNumber);
        }
        // The response is parsed into HealthCodeModel and passed to the callback below.
        JsonHttpClient.sendGetRequest(
                activity,
                "https://healthcode.example:8081/nopwd/pda/codeOrCard",
                pm,
                HealthCodeModel.class,
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object javaBean) {
                        refreshHealthCode((HealthCodeModel) javaBean);
                    }

                    // Hides the loader first, then returns silently on a null model. Views are
                    // updated only when code is 0, the result is non-empty and the health flag is
                    // 1. Any other code shows a retry toast.
                    public void refreshHealthCode(HealthCodeModel healthModel) {
                        dismissLoading();
                        if (ObjectUtils.isEmpty(healthModel)) {
                            return;
                        }

                        // Logs the whole parsed response as JSON, using the gson instance this
                        // activity inherits.
                        LogUtils.logJson(gson.toJson(healthModel));

                        int code = healthModel.getCode();
                        if (code == 0) {
                            HealthCodeModel.ResultBean resultBean = healthModel.getResult();
                            if (!ObjectUtils.isEmpty(resultBean)) {
                                String workerId = resultBean.getIdcardNo();
                                String name = resultBean.getName();

                                if (healthWorkerType == 1) {

                                    // If a test record exists, the "none" text is hidden and the
                                    // detail block is shown; otherwise the reverse.
                                    HealthCodeModel.ResultBean.NucleicTestingReponseBean nucleicTestingBean = resultBean.getNucleicTestingReponse();
                                    if (!ObjectUtils.isEmpty(nucleicTestingBean)) {
                                        tvNucleateNo.setVisibility(View.GONE);
                                        llNucleateInfo.setVisibility(View.VISIBLE);

                                        String status = nucleicTestingBean.getResult();
                                        if (!ObjectUtils.isEmpty(status)) {
                                            tvNucleateStatus.setText(status);
                                        }

                                        String checkTime = nucleicTestingBean.getChecktime();
                                        if (!ObjectUtils.isEmpty(checkTime)) {
                                            tvComeNucleateTime.setText(checkTime);

                                            // The third argument, 1000 * 60 * 60 = 3,600,000, is
                                            // one hour in milliseconds, so the gap between now and
                                            // the check time is shown as a whole number of hours.
                                            long nuTime = DateUtils.getDiffByDateTime(DateUtils.nowDateTime(), checkTime, 1000 * 60 * 60);
                                            tvNucleateTime.setText("" + nuTime);
                                        }
                                    } else {
                                        tvNucleateNo.setVisibility(View.VISIBLE);
                                        llNucleateInfo.setVisibility(View.GONE);
                                    }

                                    //健康码等级：green、red、yellow
                                    String healthInfo = resultBean.getLevel();
                                    // An empty level shows the "not filled" text. Otherwise the
                                    // level selects the icon, label and text colour below.
                                    if (ObjectUtils.isEmpty(healthInfo)) {
                                        tvHealthNo.setVisibility(View.VISIBLE);
                                        llHealth.setVisibility(View.GONE);
                                    } else {
                                        tvHealthNo.setVisibility(View.GONE);
                                        llHealth.setVisibility(View.VISIBLE);

                                        // Only the three exact lowercase values are matched. Any
                                        // other level leaves the panel visible with whatever icon
                                        // and label it already had.
                                        switch (healthInfo) {
                                            case "green":
                                                imgCodeType.setImageResource(R.mipmap.green_code);
                                                tvVaccine.setText("绿码");
                                                tvVaccine.setTextColor(activity.getResources().getColor(R.color.color_12ED1D));
                                                break;
                                            case "red":
                                                imgCodeType.setImageResource(R.mipmap.red_code);
                                                tvVaccine.setText("红码");
                                                tvVaccine.setTextColor(activity.getResources().getColor(R.color.color_D81E1B));
                                                break;
                                            case "yellow":
                                                imgCodeType.setImageResource(R.mipmap.yellow_code);
                                                tvVaccine.setText("黄码");
                                                tvVaccine.setTextColor(activity.getResources().getColor(R.color.color_ffd328));
                                                break;
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("查询失败请重试");
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        // A network or parse failure hides the loader and shows the same retry
                        // toast as a non-zero code.
                        dismissLoading();
                        ToastUtils.showToast("查询失败请重试");
                    }
                }
        );
    }

    /**
     * Receives the results of both requests. A failed result returns at once, so the views keep
     * their layout defaults and no health lookup starts.
     */
    @Override
    public void load(LoadResult result) {
        if (!result.success) {
            return;
        }
        // The key is cast to int to match the int constants used as case labels.
        switch ((int) result.key) {
            case requestDetailsType:
                MigrantWorkerDatabaseDetailsModel detailsModel = (MigrantWorkerDatabaseDetailsModel) result.data;
                if (!ObjectUtils.isEmpty(detailsModel)) {
                    List<MigrantWorkerDatabaseDetailsModel.DataBean> dataBeanList = detailsModel.getData();
                    if (!ObjectUtils.isEmpty(dataBeanList)) {
                        // Only the first entry of the data list is displayed; any further entries
                        // are ignored.
                        MigrantWorkerDatabaseDetailsModel.DataBean dataBean = dataBeanList.get(0);
                        if (!ObjectUtils.isEmpty(dataBean)) {
                            String name = dataBean.getName();
                            // Each field below is set only when non-empty, so a missing value
                            // leaves the layout's default text in place.
                            if (!ObjectUtils.isEmpty(name)) {
                                tvName.setText(name);
                            }

                            String headImagePath = dataBean.getHeadImagePath();
                            if (!ObjectUtils.isEmpty(headImagePath)) {
                                // The image path from the response is appended to the server base
                                // address before the image is loaded in rounded form.
                                GlideLoader.loadRoundedImage(activity, "https://app.example" + headImagePath, imgHeadPortrait);
                            }

                            String gender = dataBean.getGender_();
                            if (!ObjectUtils.isEmpty(gender)) {
                                tvGender.setText(gender);
                            }

                            String age = dataBean.getAge();
                            if (!ObjectUtils.isEmpty(age)) {
                                tv_age.setText(age + "岁");
                            }

                            // Two ID-number fields are read: the underscore variant is the one
                            // displayed, and the plain one below feeds the health-code lookup.
                            String cardId_ = dataBean.getIDCardNumber_();
                            if (!ObjectUtils.isEmpty(cardId_)) {
                                tvCardNum.setText(cardId_);
                            }
                            String cardId = dataBean.getIDCardNumber();
                            if (!ObjectUtils.isEmpty(cardId)) {
                                //查询健康码
                                if (healthWorkerType == 1) {
                                    // The lookup can only start here, because it needs the ID
                                    // number that arrives with the details response.
                                    checkHealthCode(cardId);
                                }
                            }


                            String nation = dataBean.getNation_();
                            if (!ObjectUtils.isEmpty(nation)) {
                                tvNation.setText(nation);
                            }

                            String address = dataBean.getAddress();
                            if (!ObjectUtils.isEmpty(address)) {
                                tvSite.setText(address);
                            }

                            String cellPhone = dataBean.getCellPhone();
                            if (!ObjectUtils.isEmpty(cellPhone)) {
                                // The displayed number is masked by AmountFormatter, but the click
                                // listener dials the unmasked value captured from the response.
                                tvPhoneNum.setText(AmountFormatter.maskPhone(cellPhone));

                                PhoneIconHelper.setTelIcon(ProjectApplication.getInstance().getApplicationContext(), tvPhoneNum);
                                tvPhoneNum.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SystemUtils.dial(ProjectApplication.getInstance().getApplicationContext(), cellPhone);
                                    }
                                });
                            } else {
                                // With no phone number, the call icon is removed and no click
                                // listener is attached.
                                tvPhoneNum.setCompoundDrawables(null, null, null, null);
                            }

                            String number_ = dataBean.getPayRollBankCardNumber_();
                            if (!ObjectUtils.isEmpty(number_)) {
                                tvBankCardNumber.setText(number_);
                            }

                            String payRollName = dataBean.getPayRollBankName();
                            if (!ObjectUtils.isEmpty(payRollName)) {
                                tvPayRoll.setText(payRollName);
                            }

                            String createDate = dataBean.getCreateDate();
                            if (!ObjectUtils.isEmpty(createDate)) {
                                tvCreateDate.setText(createDate);
                            }


                        }
                    }
                }

                break;

            case requestWorkExperienceType:
                WorkExperienceModel experienceModel = (WorkExperienceModel) result.data;
                // Existing rows are cleared before the model is checked. If the model is null,
                // neither the list nor the "none" text changes visibility.
                workExperienceAdapter.getData().clear();
                if (!ObjectUtils.isEmpty(experienceModel)) {
                    List<MemberInfoModel> memberInfoModelList = experienceModel.getData();
                    if (!ObjectUtils.isEmpty(memberInfoModelList)) {
                        rvWorkExperience.setVisibility(View.VISIBLE);
                        tvWorkExperienceNo.setVisibility(View.GONE);
                        // A non-empty list replaces the adapter's data, and the row click handler
                        // reads from this new data.
                        workExperienceAdapter.setNewData(memberInfoModelList);
                    } else {
                        tvWorkExperienceNo.setVisibility(View.VISIBLE);
                        rvWorkExperience.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }
}
