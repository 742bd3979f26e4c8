/*
 * Collects a new wage declaration as a list of member rows, each with a name and an amount. Adding
 * a member appends a new row to memberList and hands the list to the adapter again. The confirm
 * action copies the typed amount into every row. Submitting walks the adapter's rows, stops at the
 * first row with a missing name or amount, and gathers the rows into submitList, which is then
 * logged as JSON.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.MemberSettingAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareAddSettingModel;

import java.util.ArrayList;
import java.util.List;

public class WageDeclareAddActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_input_num)
    EditText etInputNum;
    @BindView(R.id.et_limit_number)
    EditText etLimitNumber;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.et_input_remark)
    EditText etInputRemark;
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;
    @BindView(R.id.ll_add_member)
    LinearLayout llAddMember;
    @BindView(R.id.rv_group_members)
    RecyclerView rvGroupMembers;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;
    private MemberSettingAdapter adapter;
    /**
     * Handed to the adapter in load and again after each added row.
     */
    private List<WageDeclareAddSettingModel> memberList = new ArrayList<>();
    /**
     * Kept across submits, and a row that contains() reports as present is not added again, so
     * repeated submits do not add the same row twice.
     */
    private List<WageDeclareAddSettingModel> submitList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare_add;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("添加工资申报");
        rvGroupMembers.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MemberSettingAdapter(activity, memberList);
        rvGroupMembers.setAdapter(adapter);
    }

    @OnClick({R.id.base_back_img, R.id.tv_affirm, R.id.ll_add_member, R.id.btn_submit_declare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.tv_affirm:
                //确定并统一金额
                String money = etInputNum.getText().toString();
                if (ObjectUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入金额");
                    return;
                }
                if (memberList.size()<=0){
                    ToastUtils.showToast("请添加组员");
                    return;
                }
                // Overwrites any amount already entered in a row.
                for (WageDeclareAddSettingModel model:memberList){
                    model.setMoney(""+money);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.ll_add_member:
                //添加组员
                int size=memberList.size();
                // Each tap appends one new row and hands the whole list to the adapter again.
                if (adapter != null) {
                    WageDeclareAddSettingModel model = new WageDeclareAddSettingModel();
                    memberList.add(model);
                    adapter.setmData(memberList);
                }
                break;
            case R.id.btn_submit_declare:
                //提交申报
                submitDeclare();
                break;
        }
    }

    /**
     * 提交申报
     */
    private void submitDeclare() {
        // Reads the rows from the adapter rather than from memberList.
        List<WageDeclareAddSettingModel> list=adapter.getDataList();
        for (WageDeclareAddSettingModel model:list){
            String modelName=model.getName();
            String modelMoney=model.getMoney();
            // Validation stops at the first bad row, but rows before it have already been added to
            // submitList.
            if (ObjectUtils.isEmpty(modelName)) {
                ToastUtils.showToast("请输入姓名");
                return;
            }
            if (ObjectUtils.isEmpty(modelMoney)) {
                ToastUtils.showToast("请输入金额");
                return;
            }
            if (!submitList.contains(model)){
                submitList.add(model);
            }
        }
        // With no rows at all the loop adds nothing, and the prompt asks the user to add members.
        if (!ObjectUtils.isEmpty(submitList)){
            LogUtils.logObject(gson.toJson(submitList));
        }else{
            ToastUtils.showToast("请添加组员");
        }

    }
}
