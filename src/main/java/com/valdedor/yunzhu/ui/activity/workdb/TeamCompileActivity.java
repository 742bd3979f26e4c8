/*
 * Creates or edits a team through a form. Intent extras choose the mode, and the screen loads the
 * project's labour companies and, in edit mode, the existing team's details. Every network
 * response comes back through load(LoadResult) and is routed by its request key. The company list
 * fills companies, the detail fills the views and the ids, and a successful add or edit posts a
 * refresh event and closes the screen. subId and workTypeId hold the shared selection: the company
 * picker sets subId and clears workTypeId, the work-type selection screen returns workTypeId
 * through onActivityResult, and submit checks both before sending.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.mypicker.option.OnPickerSelectListener;
import com.solsarex.xtool.mypicker.option.OptionPickerBuilder;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.LabourCompanyModel;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.model.TeamDetailModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.SelectActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamCompileActivity extends BaseActivity implements DataLoader {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.ll_work_type)
    LinearLayout llWorkType;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.edit_input_name)
    EditText editInputName;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private String userId;
    /**
     * 0 means add and 1 means edit. Any other value leaves the title unchanged and makes submit do
     * nothing, because both switches have only these two cases.
     */
    private int compileType;
    private String team_id;
    /**
     * Defaults to 20 when the extra is missing. It is only passed on to the selection screen as
     * "elseType".
     */
    private int workRole;
    /**
     * Id of the selected company. It is set by the picker or by the loaded team detail, and submit
     * requires it.
     */
    private String subId;
    /**
     * Set from the selection screen's result or the loaded detail. It is cleared whenever a
     * different company is picked.
     */
    private String workTypeId;
    private String project_id;
    private Dialog pickerDialog;

    /**
     * Both keys differ from 0 and 1, the keys submitTeam uses, so load(LoadResult) can tell all
     * four responses apart.
     */
    private final int companyListRequest = 0x67;
    private final int teamDetailRequest = 0x68;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_compile;
    }

    @Override
    public void load() {
        userId = PrefsHelper.getString(activity, "USER_ID");
        // The mode must be read before the switch, because it decides whether the team detail is
        // fetched as well.
        compileType = getIntent().getIntExtra("compileType", 0);
        project_id = getIntent().getStringExtra("project_id");
        team_id = getIntent().getStringExtra("team_id");
        workRole = getIntent().getIntExtra("workRole", 20);
        switch (compileType) {
            case 0:
                baseTitleTv.setText("添加班组");
                break;
            case 1:
                baseTitleTv.setText("编辑班组");
                // In edit mode both requests run together. Only loadCompanies shows the loading
                // indicator, and load(LoadResult) dismisses it on whichever response arrives
                // first.
                loadTeamDetail();
                break;
        }
        loadCompanies();
    }

    /**
     * Index-aligned with the names shown in the company picker, so a picked position maps straight
     * back to an entry here.
     */
    private List<LabourCompanyModel.DataBean> companies = new ArrayList<>();

    @OnClick({R.id.base_back_img, R.id.tv_submit, R.id.tv_company, R.id.tv_work_type})
    public void onViewClicked(View view) {
        // Returns early when the base class rejects the click, so none of the branches below run
        // for it.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_submit:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("网络不可用，请检查网络");
                    return;
                }
                switch (compileType) {
                    case 0:
                    case 1:
                        if (ObjectUtils.isEmpty(subId)) {
                            ToastUtils.showToast("请选择所属公司");
                            return;
                        }
                        if (ObjectUtils.isEmpty(workTypeId)) {
                            ToastUtils.showToast("请选择工种");
                            return;
                        }
                        // Every space is removed, not only the leading and trailing ones. "A B" is
                        // sent as "AB", and a name made only of spaces counts as empty.
                        String teamName = editInputName.getText().toString().replace(" ", "");
                        if (ObjectUtils.isEmpty(teamName)) {
                            ToastUtils.showToast("请输入班组名称");
                            return;
                        }
                        submitTeam(teamName);
                        break;
                }
                break;
            case R.id.tv_company:
                // The picker is only opened when at least one company has loaded.
                if (companies.size() <= 0) {
                    ToastUtils.showToast("身份下暂无公司");
                    return;
                }
                showCompanyPicker(companies, tvCompany, "所属公司", 1);
                break;
            case R.id.tv_work_type:
                Bundle bundleWorkType = new Bundle();
                bundleWorkType.putInt("selectType", 1);
                bundleWorkType.putString("title", "工种");
                bundleWorkType.putString("search_hint", "搜索");
                // String concatenation turns a null id into the text "null", so before any type is
                // chosen the selection screen receives "null".
                bundleWorkType.putString("mSelectId", "" + workTypeId);
                bundleWorkType.putSerializable("select_class", WorkProjectModel.class);
                bundleWorkType.putBoolean("isSearch", true);
                bundleWorkType.putInt("elseType", workRole);
                bundleWorkType.putInt("isSelectCompile", 0);
                // The chosen work type comes back in onActivityResult under request code 6006.
                ActivityLauncher.startActivityForResultWithExtra(activity, SelectActivity.class,
                        "select_bun", bundleWorkType, 6006);
                break;
        }
    }

    private void loadCompanies() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // A missing project_id extra is sent as the text "null" for the same reason.
        map.put("xiangmu_id", "" + project_id);
        HttpManager.request(companyListRequest, RequestOptions.HttpMethod.Post, "https://cloud.example/api/lwgs",
                LabourCompanyModel.class)
                .putParams(map)
                .execute(this);
    }

    private void loadTeamDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("team_id", "" + team_id);
        HttpManager.request(teamDetailRequest, RequestOptions.HttpMethod.Post, "https://cloud.example/api/team/detail",
                TeamDetailModel.class)
                .putParams(map)
                .execute(this);
    }

    /**
     * Add sends project_id and edit sends team_id. The company, work type and name are sent in
     * both modes.
     */
    private void submitTeam(String teamName) {
        showLoading();
        String url = "";
        Map<String, String> map = new HashMap<>();
        map.put("sub_id", subId);
        map.put("work_type_id", workTypeId);
        map.put("team_name", teamName);
        switch (compileType) {
            case 0:
                url = "https://cloud.example/api/team/add";
                map.put("project_id", project_id);
                break;
            case 1:
                url = "https://cloud.example/api/team/edit";
                map.put("team_id", team_id);
                break;
        }
        // the compile type doubles as the request key, so add and edit share the result handling
        HttpManager.request(compileType, RequestOptions.HttpMethod.Post, url, ModelBaseData.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Runs before the success check, so a failed request also hides the loading indicator. A
        // failure then returns with no message.
        dismissLoading();
        // The key is the int passed to HttpManager.request. Here it is unboxed back from the
        // result.
        int requestCode = (int) result.key;
        if (!result.success) {
            return;
        }
        switch (requestCode) {
            case companyListRequest:
                LabourCompanyModel model = (LabourCompanyModel) result.data;
                if (!ObjectUtils.isEmpty(model)) {
                    List<LabourCompanyModel.DataBean> list = model.getData();
                    if (!ObjectUtils.isEmpty(list)) {
                        // The list is cleared before adding, so a repeated load replaces the
                        // entries instead of duplicating them.
                        companies.clear();
                        companies.addAll(list);
                    } else {
                        // An empty list only blanks the label; companies keeps whatever an earlier
                        // load put there.
                        tvCompany.setText("");
                    }
                }
                break;
            case teamDetailRequest:
                TeamDetailModel modelDetail = (TeamDetailModel) result.data;
                if (!ObjectUtils.isEmpty(modelDetail)) {
                    TeamDetailModel.DataBean dataDetail = modelDetail.getData();
                    if (!ObjectUtils.isEmpty(dataDetail)) {
                        String dataSubId = dataDetail.getSub_id();
                        String dataSubName = dataDetail.getSub_name();
                        String dataWorkTypeId = dataDetail.getWork_type_id();
                        String dataWorkTypeName = dataDetail.getWork_type_name();
                        String dataTeamId = dataDetail.getTeam_id();
                        String dataTeamName = dataDetail.getTeam_name();
                        if (!ObjectUtils.isEmpty(dataSubName)) {
                            tvCompany.setText(dataSubName);
                        }
                        if (!ObjectUtils.isEmpty(dataWorkTypeName)) {
                            tvWorkType.setText(dataWorkTypeName);
                        }
                        if (!ObjectUtils.isEmpty(dataTeamName)) {
                            editInputName.setText(dataTeamName);
                        }
                        // The labels are only set when non-empty, but the ids are copied as they
                        // are. An empty id from the detail leaves the selection empty, and submit
                        // will then ask for it again.
                        subId = dataSubId;
                        workTypeId = dataWorkTypeId;
                    }
                }
                break;
            case 0:
            case 1:
                // Keys 0 and 1 are the add and edit submissions. On success, listeners of the
                // refresh event are told before the screen closes.
                EventBus.getDefault().post(new CommonEvent("selectActivity_refresh"));
                finish();
                break;
        }
    }

    /**
     * type 1 marks the company picker. Only that type writes subId and resets the work type.
     */
    private void showCompanyPicker(List<LabourCompanyModel.DataBean> companies, final TextView tvContent, String title, final int type) {
        final List<String> list = new ArrayList<>();
        // Names are added in list order, so a picker position is also an index into companies.
        for (LabourCompanyModel.DataBean data : companies) {
            list.add(data.getSubContractorName());
        }
        pickerDialog = new OptionPickerBuilder(this).setItems(list).setSelectedIndex(0).setTitle("取消")
                .setOnSelectListener(new OnPickerSelectListener() {
                    @Override
                    public void onSelect(String string, int position) {
                        tvContent.setText(string);
                        if (type == 1) {
                            // Example: picking the second name sets subId from companies.get(1).
                            // The old work type is then cleared, so it has to be chosen again for
                            // the new company.
                            subId = "" + companies.get(position).getId();
                            workTypeId = "";
                            tvWorkType.setText("");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).setTitle(title).build();
        pickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6006:
                if (data != null) {
                    // Only a non-null result with code 0x69 updates the work type. Any other
                    // result, such as the platform's cancel code 0, leaves the current selection
                    // as it was.
                    if (resultCode == 0x69) {
                        String selectName = data.getStringExtra("selectName");
                        workTypeId = data.getStringExtra("selectId");
                        tvWorkType.setText("" + selectName);
                    }
                }
                break;
        }
    }
}
