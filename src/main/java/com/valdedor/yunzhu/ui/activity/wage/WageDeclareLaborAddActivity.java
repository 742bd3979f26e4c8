/*
 * Builds the form for adding a wage declaration on the labor-company side. It has a project name,
 * a member limit, a member list, amount totals, a remark and a submit button. load sets the title
 * and attaches a TeamsWageDeclareAdapter to the list. It then registers an item click handler that
 * opens WageDeclareMemberAddActivity. Back and submit clicks reach onViewClicked through the
 * ButterKnife binding.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.adapter3.TeamsWageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.money.WageDeclareLaborAddModel;
import com.valdedor.yunzhu.R;

import java.util.ArrayList;
import java.util.List;

/**添加工资申报(劳务公司)*/
public class WageDeclareLaborAddActivity extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.et_project_name)
    EditText etProjectName;//项目名
    @BindView(R.id.et_limit_number)
    EditText etLimitNumber;//限定人数
    @BindView(R.id.rv_labor_members)
    RecyclerView rvLaborMembers;//成员列表
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_should_send_num)
    TextView tvShouldSendNum;//应发金额
    @BindView(R.id.tv_real_hair)
    TextView tvRealHair;//实发金额
    @BindView(R.id.et_input_remark)
    EditText etInputRemark;//输入备注
    @BindView(R.id.btn_submit_declare)
    Button btnSubmitDeclare;//提交申报
    /**
     * This list is held by the activity. The adapter is not created with it, because load passes
     * null data.
     */
    private List<WageDeclareLaborAddModel> models = new ArrayList<>();
    private TeamsWageDeclareAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wage_declare_labor_add;
    }

    @Override
    public void load() {
        StatusBarUtils.setStatusBar(this);
        baseTitleTv.setText("添加工资申报");
        rvLaborMembers.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is created with null data, so the list shows no rows until data is supplied.
        adapter = new TeamsWageDeclareAdapter(activity,null,1);
        rvLaborMembers.setAdapter(adapter);
        // Must run after the adapter is assigned, because setItemClickListener calls a method on
        // adapter and would throw NullPointerException if run earlier.
        setItemClickListener();
    }

    @OnClick({R.id.base_back_img, R.id.btn_submit_declare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img://返回
                finish();
                break;
            case R.id.btn_submit_declare://提交申报
                submitDeclare();
                break;
        }
    }

    /**item 点击*/
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // The "teamId" and "teamName" extras are constant strings. The clicked position is
                // not read, so every row starts the member screen with the same values.
                Intent intent = new Intent();
                intent.setClass(activity,WageDeclareMemberAddActivity.class);
                intent.putExtra("teamId","1");//班组ID
                intent.putExtra("teamName","李四水电工班组");//班组名
                startActivity(intent);
            }
        });
    }
    /**提交申报*/
    private void submitDeclare() {

    }
}
