/*
 * Lets the user enter members and amounts for a team before submitting. load() titles the screen
 * with the team name and fills the adapter with three blank member rows. The "affirm" action
 * copies the typed amount into every row. Submitting walks the adapter's rows, stops at the first
 * one that lacks a name or an amount, and collects the valid rows without duplicates. It then
 * turns the collected rows into JSON with gson and logs the result.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.MemberAddSettingAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareAddSettingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：工资申报添加成员页面
 */
public class WageDeclareMemberAddActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_group_members)
    RecyclerView rvGroupMembers;
    @BindView(R.id.et_input_num)
    EditText etInputNum;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;

    /**
     * Both values come from string extras; teamName becomes the title, and shows "null" if the
     * extra is absent.
     */
    private String teamId;
    private String teamName;

    private MemberAddSettingAdapter memberAdapter;
    /**
     * Backs the adapter: it is passed to the constructor and again through setmData() after
     * setData() refills it.
     */
    private List<WageDeclareAddSettingModel> members = new ArrayList<>();
    /**
     * Kept across submit taps; the contains check stops a row from being added twice when submit
     * is pressed again.
     */
    private List<WageDeclareAddSettingModel> selectedMembers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare_member_add;
    }

    @Override
    public void load() {
        StatusBarUtils.setLightStatusBar(this);

        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");

        baseTitleTv.setText(teamName + "");

        rvGroupMembers.setLayoutManager(new LinearLayoutManager(activity));
        memberAdapter = new MemberAddSettingAdapter(activity, members);
        rvGroupMembers.setAdapter(memberAdapter);

        setData();
    }

    /**
     * 填入三个空白成员
     */
    private void setData() {
        // Three new, empty models are made each time, so any earlier rows are discarded by
        // clear().
        WageDeclareAddSettingModel wageDeclareAddSettingModel = new WageDeclareAddSettingModel();
        WageDeclareAddSettingModel wageDeclareAddSettingModel1 = new WageDeclareAddSettingModel();
        WageDeclareAddSettingModel wageDeclareAddSettingModel2 = new WageDeclareAddSettingModel();
        members.clear();
        members.add(wageDeclareAddSettingModel);
        members.add(wageDeclareAddSettingModel1);
        members.add(wageDeclareAddSettingModel2);
        memberAdapter.setmData(members);
    }

    @OnClick({R.id.base_back_img, R.id.tv_affirm, R.id.btn_submit_declare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            // An empty input stops with a toast. Otherwise every row receives the same amount
            // string, so "300" gives three rows of "300", and notifyDataSetChanged() redraws them.
            case R.id.tv_affirm:
                //确定
                String input = etInputNum.getText().toString();
                if (ObjectUtils.isEmpty(input)) {
                    ToastUtils.showToast("请输入金额");
                    return;
                }
                if (members.size() <= 0) {
                    ToastUtils.showToast("请添加组员");
                    return;
                }
                for (WageDeclareAddSettingModel memberModel : members) {
                    memberModel.setMoney(input + "");
                }
                memberAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_submit_declare:
                //提交申报
                submitMembers();
                break;
        }
    }

    /**
     * The rows are read back from the adapter so that values edited in the list are included.
     */
    private void submitMembers() {

        List<WageDeclareAddSettingModel> dataList = memberAdapter.getDataList();

        for (WageDeclareAddSettingModel wageDeclareAddSettingModel : dataList) {
            String name = wageDeclareAddSettingModel.getName();
            String money = wageDeclareAddSettingModel.getMoney();
            // The check stops at the first row without a name, and only then looks for a missing
            // amount. Rows before the failing one are already in selectedMembers and stay there
            // for the next attempt.
            if (ObjectUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入姓名");
                return;
            }
            if (ObjectUtils.isEmpty(money)) {
                ToastUtils.showToast("请输入金额");
                return;
            }
            if (!selectedMembers.contains(wageDeclareAddSettingModel)) {
                selectedMembers.add(wageDeclareAddSettingModel);
            }
        }

        // If any row was collected, the list is serialized with the inherited gson and logged.
        // Otherwise the screen asks the user to add members.
        if (!ObjectUtils.isEmpty(selectedMembers)) {
            String members = gson.toJson(selectedMembers);
            LogUtils.logObject(members);
        } else {
            ToastUtils.showToast("请添加组员");
        }
    }
}
