/*
 * Collects an onboarding form and posts it in one request. Choices cascade: a new project clears
 * the unit and team and reloads the unit list, and a new unit or a role switch clears the team.
 * The team's result decides whether the leader question is shown. Picker screens report back
 * through onActivityResult, and load(LoadResult) tells the three network calls apart by their key.
 * Choosing a worker fills the card from the list entry, then fetches details that prefill the
 * editable fields; submit checks the required fields in a fixed order before building the request.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solsarex.xtool.common.FileSizeUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.imagepicker.bean.ImageItem;
import com.solsarex.xtool.imagepicker.util.Base64Utils;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.solsarex.xtool.utils.picker.PickerBuilder;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.LabourCompanyModel;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseDetailsModel;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.SelectActivity;
import com.valdedor.yunzhu.ui.activity.health.HealthFilePerfectActivity;
import com.valdedor.yunzhu.ui.activity.project.SelectProjectActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人员入职：选项目、所属单位、班组、工种（工人）或岗位（管理人员），从工人库选出入职人员，
 * 补全手机号、工资卡、现住址、工资等后提交。城市开启健康档案时可提交后接着完善健康档案；
 * 城市开启学历、婚姻状况时这两项显示并必填（首页的模块开关存于 CultureLevelType、marital）。
 */
public class StaffInductionActivity extends BaseActivity implements DataLoader {

    TextView tvProjectName;
    TextView tv_unit_name;
    ImageView rb_worker;
    ImageView rb_manage;
    TextView tvTeamName;
    TextView tvWorkType;
    LinearLayout ll_managerial;
    LinearLayout ll_health;
    RadioGroup rg_new_person;
    RadioGroup rg_reside;
    TextView tv_managerial_position;
    TextView tvAddHint;
    LinearLayout llAddMember;
    TextView btnSubmitDeclare;
    TextView btnSubmitHealth;
    LinearLayout llStaffBottom;
    TextView baseTitleTv;
    EditText etPhoneNum;
    EditText etBankCard;
    LinearLayout llAddBottom;
    LinearLayout llSucceedInfo;
    LinearLayout llErrorCardNum;
    LinearLayout llAddBackInfo;
    TextView tvIssuingAuthority;
    TextView tvSignDate;
    TextView tvExpiryDate;
    LinearLayout llInfoBack;
    TextView tv_select_bank;
    EditText etOpeningBank;
    EditText etNowAddress;
    LinearLayout llBankScan;
    LinearLayout ll_contract;
    RadioButton rb_contract_true;
    RadioButton rb_contract_false;
    LinearLayout ll_is_team;
    RadioButton rbTrue;
    RadioButton rbFalse;
    EditText etDayWage;
    TextView tv_wage_type;
    TextView tvStaffName;
    TextView tvGender;
    TextView tvNation;
    TextView tv_age;
    TextView tvIdentityCardNum;
    TextView tvSite;
    TextView tv_cultureLevelType;
    TextView tv_marital_type;
    ImageView imgHeadPortrait;
    LinearLayout llMemberInfo;

    /**
     * Request keys come back as LoadResult.key, so load(LoadResult) can tell the unit list, worker
     * details and submit responses apart.
     */
    private static final int KEY_COMPANY = 1;
    private static final int KEY_DETAILS = 2;
    private static final int KEY_SUBMIT = 3;
    /**
     * Request codes for the project, worker and bank screens. The bank result counts only when it
     * arrives with result code 103, not RESULT_OK.
     */
    private static final int REQUEST_PROJECT = 101;
    private static final int REQUEST_WORKER = 102;
    private static final int REQUEST_BANK = 103;
    /**
     * 班组、工种、岗位经 SelectActivity 选择，班组长经 SetTeamActivity 设置，按结果码区分：104 班组、105 工种、106 班组长、107 岗位
     */
    private static final int REQUEST_SELECT = 6006;
    /**
     * The index in this list plus one is sent as wage_type, so the order fixes the codes: 按月计薪 at
     * index 1 goes out as 2.
     */
    private static final List<String> WAGE_TYPES = Arrays.asList("按天计薪", "按月计薪", "按件计薪");
    /**
     * The chosen text itself, not its index, is sent as CultureLevelType.
     */
    private static final List<String> CULTURE_LEVELS = Arrays.asList("小学", "初中", "高中", "中专", "大专", "本科", "硕士及以上");
    /**
     * As with culture levels, the chosen text is sent as MaritalStatus.
     */
    private static final List<String> MARITAL_TYPES = Arrays.asList("未婚", "已婚", "离异", "丧偶");

    /**
     * Ids chosen so far. Null or empty means not chosen yet, and submit reports the first missing
     * one in form order.
     */
    private String projectId;
    private String subId;
    private String teamId;
    private String workTypeId;
    private String manageTypeId;
    private String bankId;
    /**
     * Set only by showWorker. loadWorkerDetails does nothing while it is empty.
     */
    private String workerId;
    /**
     * Local path of a photo picked here, under the 400KB limit. When set, it is sent Base64
     * encoded and stops fillDetails from replacing the preview with the server image.
     */
    private String headImagePath;
    /**
     * 20 工人，10 管理人员；SelectActivity 对应 elseType 0 与 1
     */
    private int workRole = 20;
    /**
     * Position in WAGE_TYPES. It also decides the wage input hint.
     */
    private int wageType = 0;
    /**
     * These are read once in load() from saved module switches. Each decides whether its views
     * show and whether its fields are checked and sent.
     */
    private boolean healthEnabled;
    private boolean cultureEnabled;
    private boolean maritalEnabled;
    /**
     * 提交成功后是否接着完善健康档案
     */
    private boolean withHealth;
    /**
     * Units of the current project, filled by the KEY_COMPANY response. Picker positions index
     * straight into this list.
     */
    private final List<LabourCompanyModel.DataBean> companies = new ArrayList<>();
    private PickerBuilder imagePicker;
    /**
     * Only the most recent picker is kept, so onDestroy can dismiss only that one.
     */
    private Dialog pickerDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_induction;
    }

    @Override
    public void load() {
        baseTitleTv.setText("人员入职");
        tvAddHint.setText("添加入职人员");
        imagePicker = new PickerBuilder(this);
        // A switch counts as on only when it is stored as exactly 1. A missing key defaults to 0,
        // so its section stays hidden.
        healthEnabled = PrefsHelper.getIntWithDefault(activity, "health_worker", 0) == 1;
        cultureEnabled = PrefsHelper.getIntWithDefault(activity, "CultureLevelType", 0) == 1;
        maritalEnabled = PrefsHelper.getIntWithDefault(activity, "marital", 0) == 1;
        ll_health.setVisibility(healthEnabled ? View.VISIBLE : View.GONE);
        btnSubmitHealth.setVisibility(healthEnabled ? View.VISIBLE : View.GONE);
        btnSubmitHealth.setText("提交并完善健康档案");
        tv_cultureLevelType.setVisibility(cultureEnabled ? View.VISIBLE : View.GONE);
        tv_marital_type.setVisibility(maritalEnabled ? View.VISIBLE : View.GONE);
        // 工资卡只能手动填写，没有卡片识别
        llBankScan.setVisibility(View.GONE);
        // The member card and both bottom sections stay hidden until showWorker runs for a chosen
        // worker.
        llMemberInfo.setVisibility(View.GONE);
        llAddBottom.setVisibility(View.GONE);
        llStaffBottom.setVisibility(View.GONE);
        llInfoBack.setVisibility(View.GONE);
        ll_is_team.setVisibility(View.GONE);
        tv_wage_type.setText(WAGE_TYPES.get(wageType));
        // workRole already starts at 20, so this call clears nothing. It only sets the role
        // toggles and shows the work type field.
        selectRole(20);
        // 入职人员不当班组长时，从班组现有成员中设置班组长（SetTeamActivity 以结果码 106 返回）
        rbFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Reacts only while the leader question is shown, so a check on the hidden buttons
                // does not open the leader screen.
                if (checked && ll_is_team.getVisibility() == View.VISIBLE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mTeamId", teamId);
                    ActivityLauncher.startActivityForResultWithExtra(activity, SetTeamActivity.class, "setTeam", bundle, REQUEST_SELECT);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Every click goes through isClickAllowed first; when it refuses, nothing below runs.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_project_name:
                Intent intent = new Intent(activity, SelectProjectActivity.class);
                intent.putExtra("selectType", 1);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.tv_unit_name:
                // Units come from the project, so the picker opens only after a project is chosen
                // and its loaded unit list has at least one entry.
                if (ObjectUtils.isEmpty(projectId)) {
                    ToastUtils.showToast("请先选择项目");
                } else if (companies.isEmpty()) {
                    ToastUtils.showToast("该项目下暂无单位");
                } else {
                    showCompanyPicker();
                }
                break;
            case R.id.ll_worker_select:
                selectRole(20);
                break;
            case R.id.ll_manage_select:
                selectRole(10);
                break;
            case R.id.tv_team_name:
                // Teams are listed per project and unit, so a unit is needed first. Work type and
                // position have no such check.
                if (ObjectUtils.isEmpty(subId)) {
                    ToastUtils.showToast("请先选择所属单位");
                    return;
                }
                startSelect(0, "班组", teamId);
                break;
            case R.id.tv_work_type:
                startSelect(1, "工种", workTypeId);
                break;
            case R.id.tv_managerial_position:
                startSelect(2, "岗位", manageTypeId);
                break;
            case R.id.ll_add_member:
                // Passes workType 2 to the worker library screen. The chosen entry comes back as
                // dataBean under REQUEST_WORKER.
                Intent workerIntent = new Intent(activity, MigrantWorkerDatabaseActivity.class);
                workerIntent.putExtra("workType", 2);
                startActivityForResult(workerIntent, REQUEST_WORKER);
                break;
            case R.id.tv_anew_load:
                // Retries the detail fetch for the current worker, for example after the error
                // panel appears. It does nothing if no worker is chosen.
                loadWorkerDetails();
                break;
            case R.id.ll_add_back_info:
                llInfoBack.setVisibility(llInfoBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_select_bank:
                ActivityLauncher.startActivityForResult(activity, SelectBankActivity.class, REQUEST_BANK);
                break;
            case R.id.img_wage_type:
                showPicker("计薪方式", WAGE_TYPES, tv_wage_type);
                break;
            case R.id.tv_cultureLevelType:
                showPicker("文化程度", CULTURE_LEVELS, tv_cultureLevelType);
                break;
            case R.id.tv_marital_type:
                showPicker("婚姻状况", MARITAL_TYPES, tv_marital_type);
                break;
            case R.id.img_head_portrait:
                // Allows one photo, with the camera on and no cropping. The result is read in the
                // image branch of onActivityResult, which enforces the 400KB limit.
                imagePicker.setMultiSelect(false).setShowCamera(true).setCropEnabled(false)
                        .setOutputSize(480, 640).startPreview(null);
                break;
            case R.id.tv_photo_example:
                ActivityLauncher.startActivity(activity, PhotoExampleActivity.class);
                break;
            case R.id.btn_submit_declare:
                // Both buttons run the same submit. Only the health button sets withHealth, so a
                // successful submit then opens the health file screen.
                submit(false);
                break;
            case R.id.btn_submit_health:
                submit(true);
                break;
        }
    }

    /**
     * 工人选工种，管理人员选岗位；班组列表随身份不同，换身份后需重选班组
     */
    private void selectRole(int role) {
        // Only a real change of role clears the team, because team lists differ by role; tapping
        // the current role keeps the choice. Work type and position are both kept, and submit
        // checks and sends only the one that matches the role.
        if (role != workRole) {
            teamId = null;
            tvTeamName.setText("");
            ll_is_team.setVisibility(View.GONE);
        }
        workRole = role;
        rb_worker.setSelected(role == 20);
        rb_manage.setSelected(role == 10);
        tvWorkType.setVisibility(role == 20 ? View.VISIBLE : View.GONE);
        ll_managerial.setVisibility(role == 10 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens SelectActivity for team (0), work type (1) or position (2). The role sets elseType,
     * the current id marks the selected entry, and the project and unit ids scope the list. All
     * answers arrive under REQUEST_SELECT and are told apart by result code.
     */
    private void startSelect(int selectType, String title, String selectedId) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        bundle.putInt("elseType", workRole == 20 ? 0 : 1);
        bundle.putString("title", title);
        bundle.putString("search_hint", "搜索");
        bundle.putString("mSelectId", selectedId == null ? "" : selectedId);
        bundle.putString("id", projectId);
        bundle.putString("elseId", subId);
        bundle.putSerializable("select_class", WorkProjectModel.class);
        bundle.putInt("isSelectCompile", 0);
        ActivityLauncher.startActivityForResultWithExtra(activity, SelectActivity.class, "select_bun", bundle, REQUEST_SELECT);
    }

    private void showCompanyPicker() {
        // Names are added in list order, so the picked position indexes straight into companies.
        List<String> names = new ArrayList<>();
        for (LabourCompanyModel.DataBean company : companies) {
            names.add(company.getSubContractorName());
        }
        showPicker("所属单位", names, tv_unit_name);
    }

    /**
     * 单列选择；选中后写入 target，并按 target 记下对应的 id 或序号
     */
    private void showPicker(String title, List<String> items, final TextView target) {
        // Every picker starts on the first item, whatever value is currently shown.
        pickerDialog = new OptionPickerBuilder(this).setItems(items).setSelectedIndex(0)
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String text, int position) {
                        target.setText(text);
                        // Targets are matched by identity. The culture and marital pickers only
                        // set their text, which submit later reads back as the value.
                        if (target == tv_unit_name) {
                            // A new unit changes the team list, so the team and the leader
                            // question are cleared.
                            subId = companies.get(position).getId();
                            teamId = null;
                            tvTeamName.setText("");
                            ll_is_team.setVisibility(View.GONE);
                        } else if (target == tv_wage_type) {
                            wageType = position;
                            // Position 1 asks for a monthly wage and position 2 for a piece price;
                            // anything else asks for a daily wage. Position 2 is later sent as
                            // wage_type 3.
                            etDayWage.setHint(position == 1 ? "请输入月工资（元）" : position == 2 ? "请输入计件单价（元）" : "请输入日工资（元）");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setTitle(title).build();
        pickerDialog.show();
    }

    /**
     * Posts the project id. The answer lands in load(LoadResult) under KEY_COMPANY, which also
     * dismisses the loading shown here.
     */
    private void loadCompanies() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("xiangmu_id", projectId);
        HttpManager.request(KEY_COMPANY, RequestOptions.HttpMethod.Post, "https://cloud.example/api/lwgs", LabourCompanyModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * Without a worker this returns silently. Otherwise the result is handled under KEY_DETAILS,
     * which either fills the form or shows the error panel.
     */
    private void loadWorkerDetails() {
        if (ObjectUtils.isEmpty(workerId)) {
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", workerId);
        HttpManager.request(KEY_DETAILS, "https://app.example/api/worker/details", MigrantWorkerDatabaseDetailsModel.class)
                .putParams(map)
                .execute(this);
    }

    private void submit(boolean thenHealth) {
        // Spaces are removed anywhere in phone and card numbers, so a phone typed in groups of 3,
        // 4 and 4 digits still counts as 11 characters.
        String phone = etPhoneNum.getText().toString().trim().replace(" ", "");
        String bankCard = etBankCard.getText().toString().trim().replace(" ", "");
        String openingBank = etOpeningBank.getText().toString().trim();
        String wage = etDayWage.getText().toString().trim();
        // The network check runs before validation, so an offline user sees only the network
        // message.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        // The chain stops at the first failing check, so only one message shows at a time, in form
        // order. The phone check is only that the length is exactly 11 after spaces are removed.
        // Culture and marital status are required only when their switch is on.
        String missing = ObjectUtils.isEmpty(projectId) ? "请选择项目"
                : ObjectUtils.isEmpty(subId) ? "请选择所属单位"
                : ObjectUtils.isEmpty(teamId) ? "请选择班组"
                : workRole == 20 && ObjectUtils.isEmpty(workTypeId) ? "请选择工种"
                : workRole == 10 && ObjectUtils.isEmpty(manageTypeId) ? "请选择岗位"
                : ObjectUtils.isEmpty(workerId) ? "请添加入职人员"
                : phone.length() != 11 ? "请输入正确的手机号！"
                : ObjectUtils.isEmpty(bankCard) ? "请输入工资卡号"
                : ObjectUtils.isEmpty(bankId) ? "请选择银行"
                : ObjectUtils.isEmpty(openingBank) ? "请输入开户行"
                : ObjectUtils.isEmpty(wage) ? "请输入工资"
                : cultureEnabled && ObjectUtils.isEmpty(tv_cultureLevelType.getText().toString()) ? "请选择文化程度"
                : maritalEnabled && ObjectUtils.isEmpty(tv_marital_type.getText().toString()) ? "请选择婚姻状况"
                : null;
        if (missing != null) {
            ToastUtils.showToast(missing);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("worker_id", workerId);
        map.put("project_id", projectId);
        map.put("sub_id", subId);
        map.put("team_id", teamId);
        // Role goes out as 20 or 10, and only the id that matches that role is sent.
        map.put("workRole", "" + workRole);
        if (workRole == 20) {
            map.put("work_type_id", workTypeId);
        } else {
            map.put("manage_type_id", manageTypeId);
        }
        map.put("CellPhone", phone);
        map.put("PayRollBankCardNumber", bankCard);
        map.put("bank_id", bankId);
        map.put("PayRollBankName", openingBank);
        map.put("NowAddress", etNowAddress.getText().toString().trim());
        // Stored as a zero-based picker index but sent one-based: index 0, the daily wage, goes
        // out as 1.
        map.put("wage_type", "" + (wageType + 1));
        map.put("UnitPrice", wage);
        // Sends 1 only when the yes button is checked; if neither button is checked, 0 is sent.
        map.put("is_contract", rb_contract_true.isChecked() ? "1" : "0");
        // is_leader is sent only while the leader question is visible. When it is hidden, the key
        // is left out entirely.
        if (ll_is_team.getVisibility() == View.VISIBLE) {
            map.put("is_leader", rbTrue.isChecked() ? "1" : "0");
        }
        if (cultureEnabled) {
            map.put("CultureLevelType", tv_cultureLevelType.getText().toString());
        }
        if (maritalEnabled) {
            map.put("MaritalStatus", tv_marital_type.getText().toString());
        }
        // The two radio groups are sent only when the health module is on.
        if (healthEnabled) {
            // 两组都是“是”在前、“否”在后
            putChoice(map, "new_worker", rg_new_person);
            putChoice(map, "living_type", rg_reside);
        }
        // Only a photo picked here is uploaded. A server photo shown by fillDetails is not sent
        // again.
        if (!ObjectUtils.isEmpty(headImagePath)) {
            map.put("head_image", Base64Utils.encodeFile(headImagePath));
        }
        // Kept until the response arrives, because load(LoadResult) decides whether to open the
        // health screen.
        withHealth = thenHealth;
        showLoadingMessage("提交中");
        HttpManager.request(KEY_SUBMIT, RequestOptions.HttpMethod.Post, "https://app.example/api/worker/team/entry", ModelBaseData.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * Sends 1 when the first button in the group is checked and 0 for any other. With nothing
     * checked, getCheckedRadioButtonId returns -1, findViewById finds no view, and the key is left
     * out.
     */
    private static void putChoice(Map<String, String> map, String key, RadioGroup group) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked != null) {
            map.put(key, group.indexOfChild(checked) == 0 ? "1" : "0");
        }
    }

    @Override
    public void load(LoadResult result) {
        // Hides the loading indicator first, whichever request finished.
        dismissLoading();
        int key = (int) result.key;
        // On failure, only the details request changes the screen, switching to the error panel. A
        // failed unit list or submit leaves the screen as it was.
        if (!result.success) {
            if (key == KEY_DETAILS) {
                llSucceedInfo.setVisibility(View.GONE);
                llErrorCardNum.setVisibility(View.VISIBLE);
            }
            return;
        }
        switch (key) {
            case KEY_COMPANY:
                // The list is replaced rather than appended to, so a reload never duplicates
                // units. A null list leaves it empty, and tapping the unit field then reports that
                // there are no units.
                companies.clear();
                List<LabourCompanyModel.DataBean> list = ((LabourCompanyModel) result.data).getData();
                if (list != null) {
                    companies.addAll(list);
                }
                break;
            case KEY_DETAILS:
                List<MigrantWorkerDatabaseDetailsModel.DataBean> details = ((MigrantWorkerDatabaseDetailsModel) result.data).getData();
                // Empty details show the same error panel as a failed request; otherwise only the
                // first entry is used.
                if (ObjectUtils.isEmpty(details)) {
                    llSucceedInfo.setVisibility(View.GONE);
                    llErrorCardNum.setVisibility(View.VISIBLE);
                } else {
                    fillDetails(details.get(0));
                }
                break;
            case KEY_SUBMIT:
                ToastUtils.showToast("入职成功");
                // The health screen is started with the worker id before finish(), so it opens as
                // this form closes.
                if (withHealth) {
                    Intent intent = new Intent(activity, HealthFilePerfectActivity.class);
                    intent.putExtra("workerId", workerId);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Shows the basic fields from the list entry at once, then fetches details to fill in the
     * rest. A new worker drops any photo picked for the previous one.
     */
    private void showWorker(MigrantWorkerDatabaseListModel.DataBean worker) {
        workerId = worker.getId();
        headImagePath = null;
        tvAddHint.setText("更换入职人员");
        llMemberInfo.setVisibility(View.VISIBLE);
        llSucceedInfo.setVisibility(View.VISIBLE);
        llErrorCardNum.setVisibility(View.GONE);
        llAddBottom.setVisibility(View.VISIBLE);
        llStaffBottom.setVisibility(View.VISIBLE);
        tvStaffName.setText(valueOf(worker.getName()));
        tvGender.setText(valueOf(worker.getGender_()));
        tvNation.setText(valueOf(worker.getNation_()));
        tvIdentityCardNum.setText(valueOf(worker.getIDCardNumber_()));
        loadWorkerDetails();
    }

    /**
     * 工人库里已有的手机号、工资卡、住址、工资等直接带出，可再修改
     */
    private void fillDetails(MigrantWorkerDatabaseDetailsModel.DataBean d) {
        // A successful load hides the error panel left by an earlier failure.
        llSucceedInfo.setVisibility(View.VISIBLE);
        llErrorCardNum.setVisibility(View.GONE);
        tvStaffName.setText(valueOf(d.getName()));
        tvGender.setText(valueOf(d.getGender_()));
        tvNation.setText(valueOf(d.getNation_()));
        tv_age.setText(valueOf(d.getAge()));
        tvIdentityCardNum.setText(valueOf(d.getIDCardNumber_()));
        tvSite.setText(valueOf(d.getAddress()));
        // 工人库不登记身份证背面信息（签发机关与有效期）
        tvIssuingAuthority.setText("未登记");
        tvSignDate.setText("未登记");
        tvExpiryDate.setText("未登记");
        etPhoneNum.setText(valueOf(d.getCellPhone()));
        etBankCard.setText(valueOf(d.getPayRollBankCardNumber()));
        etOpeningBank.setText(valueOf(d.getPayRollBankName()));
        etDayWage.setText(valueOf(d.getUnitPrice()));
        // Uses headImagePath and falls back to image_url when it is empty. The relative server
        // path is prefixed with the app host before loading.
        String head = ObjectUtils.isEmpty(d.getHeadImagePath()) ? d.getImage_url() : d.getHeadImagePath();
        // A photo picked locally takes priority; the server image loads only when none was chosen
        // here.
        if (ObjectUtils.isEmpty(headImagePath) && !ObjectUtils.isEmpty(head)) {
            GlideLoader.loadRoundedImage(activity, "https://app.example" + head, imgHeadPortrait, 4);
        }
    }

    /**
     * Turns null into an empty string, so setText and the request map always get text.
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch reads extras, so any result without data, including a cancelled screen, is
        // ignored.
        if (data == null) {
            return;
        }
        // A new project invalidates the unit, the team and the leader question. The old unit list
        // is cleared before reloading, so the unit picker cannot show stale entries while the
        // request runs.
        if (requestCode == REQUEST_PROJECT && resultCode == RESULT_OK) {
            projectId = data.getStringExtra("projectId");
            tvProjectName.setText(valueOf(data.getStringExtra("projectName")));
            subId = null;
            teamId = null;
            tv_unit_name.setText("");
            tvTeamName.setText("");
            ll_is_team.setVisibility(View.GONE);
            companies.clear();
            loadCompanies();
        } else if (requestCode == REQUEST_WORKER && resultCode == RESULT_OK) {
            MigrantWorkerDatabaseListModel.DataBean worker = (MigrantWorkerDatabaseListModel.DataBean) data.getSerializableExtra("dataBean");
            if (worker != null) {
                showWorker(worker);
            }
        } else if (requestCode == REQUEST_BANK && resultCode == 103) {
            bankId = data.getStringExtra("bankId");
            tv_select_bank.setText(valueOf(data.getStringExtra("bankName")));
        } else if (requestCode == REQUEST_SELECT) {
            String name = valueOf(data.getStringExtra("selectName"));
            String id = data.getStringExtra("selectId");
            // One request code serves four screens, so the result code tells them apart.
            if (resultCode == 104) {
                teamId = id;
                tvTeamName.setText(name);
                // 班组还没有班组长时才问是否设为班组长
                ll_is_team.setVisibility(data.getIntExtra("leader_ids", 1) == 0 ? View.VISIBLE : View.GONE);
            } else if (resultCode == 105) {
                workTypeId = id;
                tvWorkType.setText(name);
            } else if (resultCode == 106) {
                ll_is_team.setVisibility(data.getIntExtra("leader_ids", 1) == 0 ? View.VISIBLE : View.GONE);
            } else if (resultCode == 107) {
                manageTypeId = id;
                tv_managerial_position.setText(name);
            }
        } else if (resultCode == 1004 && (requestCode == 900 || requestCode == 901)) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (!ObjectUtils.isEmpty(images)) {
                String path = images.get(0).path;
                // Sizes of 400 * 1024 or more, the 400KB in the message, are rejected, and the
                // previously picked photo stays.
                if (FileSizeUtils.getPathSize(path) >= 400 * 1024) {
                    ToastUtils.showToast("图片大小不能超过400KB");
                    return;
                }
                headImagePath = path;
                GlideLoader.loadLocalFile(activity, path, imgHeadPortrait);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the last picker so its dialog does not outlive the activity.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
        super.onDestroy();
    }
}
