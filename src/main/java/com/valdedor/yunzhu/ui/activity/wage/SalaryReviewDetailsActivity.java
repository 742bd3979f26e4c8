/*
 * Shows one salary review with its teams and lets the current user approve or refuse it. load()
 * reads userType, salaryReviewType and salaryReviewId from the salaryReview bundle, sets up the
 * team list and a reusable footer, then loadTeams requests the record with salaryReviewId as
 * gzb_id. load(LoadResult) routes replies by key. Under loadTeamsKey it fills the header from the
 * first data entry, uses state and userType to choose between showing the audit bar (mLinAudit)
 * and attaching the footer with comment, operator and time, and refreshes the team rows. The audit
 * button opens AuditDialog, whose submit calls submitAudit; the reply under submitKey posts a
 * MessageModel on EventBus and closes the screen a second later.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter3.TeamsWageDeclareAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.money.TeamsWageDeclareModel;
import com.valdedor.yunzhu.model.money.WageDeclareTeamModel;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.view.ActivityView;
import com.valdedor.yunzhu.views.AuditDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalaryReviewDetailsActivity extends BaseActivity implements DataLoader, ActivityView{

    @BindView(R.id.tv_srd_title)
    TextView tvSrdTitle;
    @BindView(R.id.tv_srd_project_name)
    TextView tvSrdProjectName;
    @BindView(R.id.tv_srd_company_name)
    TextView tvSrdCompanyName;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.tv_audit_pass)
    TextView tvAuditPass;
    @BindView(R.id.tv_srd_number)
    TextView tvSrdNumber;
    @BindView(R.id.tv_srd_net_pay)
    TextView tvSrdNetPay;
    @BindView(R.id.tv_srd_net_amount)
    TextView tvSrdNetAmount;
    @BindView(R.id.recy_activity)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_salary_audit)
    Button btnSalaryAudit;
    @BindView(R.id.lin_salary_audit)
    LinearLayout  mLinAudit;
    @BindView(R.id.tv_team_hint)
    TextView tv_team_hint;

    private TeamsWageDeclareAdapter teamAdapter;
    private List<String> items;

    private View footerView;
    private TextView tvRemarkContent;
    private RelativeLayout rlRemark;
    private LinearLayout llNoPass;
    private TextView tvNoPassHint;
    private TextView tvVerifier;
    private TextView tvDeclareTime;
    private AuditDialog auditDialog;

    /**
     * Request tags matched in load(LoadResult); they are final with constant values so they can be
     * case labels.
     */
    private final int loadTeamsKey=1;
    private final int submitKey=2;
    private TitleBarHelper titleBar;
    private int userType;
    private int salaryReviewType;
    /**
     * Sent as gzb_id both when loading the record and when submitting an audit.
     */
    private int salaryReviewId;

    /**
     * Reused backing list for the team rows: it is cleared and refilled on every loadTeamsKey
     * reply, then handed to teamAdapter.
     */
    private List<TeamsWageDeclareModel> teams=new ArrayList<>();
    private Bundle reviewBundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_salary_review_details;
    }

    @Override
    public void load() {
        // The caller must put the salaryReview bundle in the intent; any of the three keys missing
        // from it reads as 0.
        reviewBundle=getIntent().getBundleExtra("salaryReview");
        userType = reviewBundle.getInt("userType");
        salaryReviewType = reviewBundle.getInt("salaryReviewType");
        salaryReviewId = reviewBundle.getInt("salaryReviewId");
        titleBar=new TitleBarHelper(activity)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitleText("工资审核详情");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        items = new ArrayList<>();
        // teamAdapter starts without data; its rows come from setNewData in the loadTeamsKey
        // branch.
        teamAdapter = new TeamsWageDeclareAdapter(activity,null,0);
        mRecyclerView.setAdapter(teamAdapter);

        // Inflated once with no parent and reused. It is handed to teamAdapter.addFooterView only in the
        // branches that show comment, operator and time.
        footerView = getLayoutInflater().inflate(R.layout.footer_remark, null);
        rlRemark = footerView.findViewById(R.id.rl_remark);
        // These footer child views are looked up once here and refilled by load(LoadResult) on
        // each reply.
        llNoPass = footerView.findViewById(R.id.ll_no_pass);
        tvRemarkContent = footerView.findViewById(R.id.tv_remark_content);
        tvNoPassHint = footerView.findViewById(R.id.tv_no_pass_hint);
        TextView tvVerifierHint= footerView.findViewById(R.id.tv_verifier_hint);
        // The footer labels are set in code here, naming the operator and operation-time rows that
        // the state branches fill.
        tvVerifierHint.setText("操作人员：");
        tvVerifier = footerView.findViewById(R.id.tv_verifier);
        tvDeclareTime = footerView.findViewById(R.id.tv_declare_time);
        TextView tvDeclareTimeHint= footerView.findViewById(R.id.tv_declare_time_hint);
        tvDeclareTimeHint.setText("操作时间：");

        setItemClickListener();
        loadTeams();
    }

    /**
     * Handles only btn_salary_audit. Each click shows the dialog and sets a fresh submit listener
     * that closes it and forwards the text and choice to submitAudit.
     */
    @OnClick
    public void OnClick(View v){
        if(v.getId()==R.id.btn_salary_audit){

            // The dialog is created on the first click and reused afterwards; setListener replaces
            // the previous listener each time.
            if(auditDialog==null){
                auditDialog=new AuditDialog(this);
            }
            auditDialog.show();
            auditDialog.setDialogTitle("审核");
            auditDialog.setListener(new AuditDialog.OnAuditSubmitListener() {
                @Override
                public void onSubmit(String text, int type) {
                    // The dialog closes before the request starts, and showLoading in submitAudit
                    // takes over.
                    auditDialog.dismiss();

                    submitAudit(text,type);
                }
            });
        }
    }

    private void setItemClickListener() {
        teamAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // position indexes the adapter data. An empty entry does nothing; otherwise its id
                // opens TeamWageAuditDetailsActivity as the teamId extra.
                TeamsWageDeclareModel teamsWageDeclareModel = teamAdapter.getData().get(position);
                if(ObjectUtils.isEmpty(teamsWageDeclareModel)){
                    return;
                }

                int dec_id = teamsWageDeclareModel.getId();

                Intent intent = new Intent();
                intent.setClass(activity, TeamWageAuditDetailsActivity.class);
                intent.putExtra("teamId", dec_id);
                startActivity(intent);
            }
        });
    }

    private void loadTeams() {
        // Paired with dismissLoading at the top of load(LoadResult), which runs for both request
        // keys.
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("gzb_id", salaryReviewId+"");
        HttpManager.request(loadTeamsKey,"https://api.example/api/salary/apply/team", WageDeclareTeamModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * Builds the approve request from gzb_id, comment and a state code chosen by type and
     * userType. A null text is sent as the string "null" because of the concatenation.
     */
    private void submitAudit(String text, int type) {
        showLoading();

        HashMap<String,String> map=new HashMap<>();
        map.put("gzb_id",salaryReviewId+"");
        map.put("comment",text+"");

        // type 0 approves, any other value refuses
        if(type==0){
            // Approval maps userType 4 to sg_confirmed, 5 to js_confirmed and 6 to zg_confirmed. 7
            // gets zg_confirmed only when the stored city_code equals the fixed code, and other
            // userType values add no state. Example: userType 5 with type 0 sends state
            // js_confirmed.
            switch (userType) {
                case 4:
                    map.put("state", "sg_confirmed");
                    break;
                case 5:
                    map.put("state", "js_confirmed");
                    break;

                case 6:
                    map.put("state", "zg_confirmed");
                    break;
                case 7:
                    if (prefs.getString("city_code", "").equals("341126")) {
                        map.put("state", "zg_confirmed");
                    }
                    break;
            }

        }else {
            // Refusal mirrors the approval mapping with the _refused codes; for example, userType
            // 4 with type 1 sends sg_refused.
            switch (userType) {
                case 4:
                    map.put("state", "sg_refused");
                    break;
                case 5:
                    map.put("state", "js_refused");
                    break;

                case 6:
                    map.put("state", "zg_refused");
                    break;
                case 7:
                    if (prefs.getString("city_code", "").equals("341126")) {
                        map.put("state", "zg_refused");
                    }
                    break;
            }
        }


        // The reply comes back under submitKey.
        HttpManager.request(submitKey,"https://api.example/api/salary/approve", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult loadResult) {

        // Runs first, so every reply, failed or not and under either key, hides the indicator.
        dismissLoading();

        // Only results with success set are handled. Any other result just ends the loading
        // indicator.
        if (loadResult.success) {

            // 根据请求时的key处理不同的事件
            switch ((int) loadResult.key) {

                case loadTeamsKey:

                    WageDeclareTeamModel model = (WageDeclareTeamModel) loadResult.data;
                    if(ObjectUtils.isEmpty(model)){
                        return;
                    }
                    List<WageDeclareTeamModel.DataBean> list = model.getData();
                    if(ObjectUtils.isEmpty(list)){
                        return;
                    }

                    // Only the first entry is read; the rest of the list is ignored.
                    WageDeclareTeamModel.DataBean dataBean=list.get(0);

                    String title = dataBean.getTitle();
                    // Appending "" turns a null field into the text "null" rather than throwing.
                    tvSrdTitle.setText(title+"");

                    String xmmc = dataBean.getXmmc();
                    tvSrdProjectName.setText(xmmc+"");

                    String ffdw = dataBean.getFfdw();
                    tvSrdCompanyName.setText(ffdw+"");

                    String account_time = dataBean.getJsqj();
                    // account_time and both amounts are only written when non-empty; otherwise the
                    // layout's own text stays.
                    if(!ObjectUtils.isEmpty(account_time)){
                        tvAccountTime.setText(account_time+"");
                    }

                    String ffrs = dataBean.getFfrs();
                    // ffrs is shown with the 人 suffix; for example, "12" becomes "12人".
                    tvSrdNumber.setText(ffrs+"人");

                    String yfgz = dataBean.getYfgz();
                    if(!ObjectUtils.isEmpty(yfgz)){
                        // The amount string is parsed into a BigDecimal and reformatted by
                        // AmountFormatter.format2 before the 元 suffix is added.
                        BigDecimal bigDecimal = AmountFormatter.parseDecimal(yfgz);
                        String yfgz_format = AmountFormatter.format2(bigDecimal);
                        tvSrdNetPay.setText(yfgz_format+"元");
                    }

                    String sfgz = dataBean.getSfgz();
                    if(!ObjectUtils.isEmpty(sfgz)){
                        BigDecimal bigDecimal = AmountFormatter.parseDecimal(sfgz);
                        String sfgz_format = AmountFormatter.format2(bigDecimal);
                        tvSrdNetAmount.setText(sfgz_format+"元");
                    }

                    // state picks the status colour and who may act. done, payoff, zg_confirmed
                    // and the four _refused codes hide the audit bar and attach the footer, and
                    // cancel hides the bar without a footer. The other states show the bar only to
                    // the userType that acts next: send for 4, sg_confirmed for 5 and js_confirmed
                    // for 6. With the fixed city_code, js_confirmed also shows it to 7, and so
                    // does jc_confirmed. An unlisted state changes nothing here.
                    String state=dataBean.getState();
                    if(!ObjectUtils.isEmpty(state)) {
                        switch (state){
                            case "sg_refused":
                            case "js_refused":
                            case "zg_refused":
                            case "jc_refused":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_fc));
                                mLinAudit.setVisibility(View.GONE);
                                // In every branch that attaches the footer, rlRemark is hidden and
                                // llNoPass shows the comment, czry in the operator row and gxsj in
                                // the time row.
                                teamAdapter.addFooterView(footerView);
                                rlRemark.setVisibility(View.GONE);
                                llNoPass.setVisibility(View.VISIBLE);
                                tvNoPassHint.setText(dataBean.getComment()+"");
                                tvVerifier.setText(dataBean.getCzry()+"");
                                tvDeclareTime.setText(dataBean.getGxsj()+"");
                                break;
                            // cancel only hides the bar and colours the status; no footer is
                            // attached.
                            case "cancel":
                                mLinAudit.setVisibility(View.GONE);
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_fc));

                                break;
                            // done and payoff share the green status colour and the footer layout.
                            case "done":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_51c09f));
                                teamAdapter.addFooterView(footerView);

                                mLinAudit.setVisibility(View.GONE);
                                rlRemark.setVisibility(View.GONE);
                                llNoPass.setVisibility(View.VISIBLE);
                                tvNoPassHint.setText(dataBean.getComment()+"");
                                tvVerifier.setText(dataBean.getCzry()+"");
                                tvDeclareTime.setText(dataBean.getGxsj()+"");

                                break;
                            case "payoff":
                                mLinAudit.setVisibility(View.GONE);
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_51c09f));
                                teamAdapter.addFooterView(footerView);

                                rlRemark.setVisibility(View.GONE);
                                llNoPass.setVisibility(View.VISIBLE);
                                tvNoPassHint.setText(dataBean.getComment()+"");
                                tvVerifier.setText(dataBean.getCzry()+"");
                                tvDeclareTime.setText(dataBean.getGxsj()+"");

                                break;
                            case "jc_confirmed":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_4173d0));
                                // With the fixed city_code, only userType 7 gets the audit bar
                                // here; without it, jc_confirmed is handled like zg_confirmed and
                                // the footer is attached.
                                if(prefs.getString("city_code","").equals("341126")){

                                        if (userType == 7) {
                                            mLinAudit.setVisibility(View.VISIBLE);
                                        }

                                }else {
                                    mLinAudit.setVisibility(View.GONE);
                                    teamAdapter.addFooterView(footerView);
                                    rlRemark.setVisibility(View.GONE);
                                    llNoPass.setVisibility(View.VISIBLE);
                                    tvNoPassHint.setText(dataBean.getComment()+"");
                                    tvVerifier.setText(dataBean.getCzry()+"");
                                    tvDeclareTime.setText(dataBean.getGxsj()+"");
                                }

                                break;
                            case "zg_confirmed":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_51c09f));
                                mLinAudit.setVisibility(View.GONE);
                                teamAdapter.addFooterView(footerView);
                                rlRemark.setVisibility(View.GONE);
                                llNoPass.setVisibility(View.VISIBLE);
                                tvNoPassHint.setText(dataBean.getComment()+"");
                                tvVerifier.setText(dataBean.getCzry()+"");
                                tvDeclareTime.setText(dataBean.getGxsj()+"");
                                break;

                            case "js_confirmed":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_4173d0));
                                // With the fixed city_code, userType 6 or 7 gets the bar;
                                // otherwise only 6 does, and every other user sees the footer.
                                if(prefs.getString("city_code","").equals("341126")){
                                        if (userType == 6 || userType == 7) {
                                            mLinAudit.setVisibility(View.VISIBLE);
                                        }

                                }else {

                                    if (userType == 6) {
                                        mLinAudit.setVisibility(View.VISIBLE);
                                    } else {
                                        mLinAudit.setVisibility(View.GONE);
                                        teamAdapter.addFooterView(footerView);
                                        rlRemark.setVisibility(View.GONE);
                                        llNoPass.setVisibility(View.VISIBLE);
                                        tvNoPassHint.setText(dataBean.getComment()+"");
                                        tvVerifier.setText(dataBean.getCzry()+"");
                                        tvDeclareTime.setText(dataBean.getGxsj()+"");
                                    }
                                }

                                break;
                            case "sg_confirmed":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_4173d0));
                                // sg_confirmed shows the bar only to userType 5; any other user
                                // sees the footer instead.
                                if (userType == 5) {
                                    mLinAudit.setVisibility(View.VISIBLE);
                                }else {
                                    mLinAudit.setVisibility(View.GONE);
                                    teamAdapter.addFooterView(footerView);
                                    rlRemark.setVisibility(View.GONE);
                                    llNoPass.setVisibility(View.VISIBLE);
                                    tvNoPassHint.setText(dataBean.getComment()+"");
                                    tvVerifier.setText(dataBean.getCzry()+"");
                                    tvDeclareTime.setText(dataBean.getGxsj()+"");
                                }

                                break;
                            case "send":
                                tvAuditPass.setTextColor(getResources().getColor(R.color.color_4173d0));
                                // send shows the bar only to userType 4, the same userType whose
                                // approval submits sg_confirmed.
                                if (userType == 4) {
                                    mLinAudit.setVisibility(View.VISIBLE);
                                }else {
                                    mLinAudit.setVisibility(View.GONE);
                                    teamAdapter.addFooterView(footerView);
                                    rlRemark.setVisibility(View.GONE);
                                    llNoPass.setVisibility(View.VISIBLE);
                                    tvNoPassHint.setText(dataBean.getComment()+"");
                                    tvVerifier.setText(dataBean.getCzry()+"");
                                    tvDeclareTime.setText(dataBean.getGxsj()+"");
                                }
                                break;
                        }

                        // state_ is the text shown for the status; it is set only when state is
                        // non-empty, after the colour above.
                        String state_ = dataBean.getState_();
                        tvAuditPass.setText(state_+"");
                    }

                    List<TeamsWageDeclareModel> team = dataBean.getGzb_teams();
                    // The list is cleared and refilled in place, and setNewData is called even
                    // when no teams came back, in which case it gets the now-empty list.
                    teams.clear();
                    if(team != null && team.size()>0){
                        teams.addAll(team);
                    }
                    teamAdapter.setNewData(teams);

                    break;

                case submitKey:
                    // After a submit the user sees a toast, a MessageModel with state 5 is posted
                    // on the default EventBus, and the activity finishes 1000 ms later.
                    CustomToast.showToast(this,"审核已提交！");
                    MessageModel messageModel=new MessageModel();
                    messageModel.setState(5);
                    org.greenrobot.eventbus.EventBus.getDefault().post(messageModel);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                    break;
            }

        }
    }

    /**
     * showStatus and showMessage from ActivityView do nothing here; getActivity returns this
     * activity.
     */
    @Override
    public void showStatus(int i) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
