/*
 * Shows the details of one complaint report, with the visible sections chosen by an integer state
 * that arrives in the launching Intent and may be changed by the state the server returns. load()
 * reads the extras and the stored user role, lays out the screen with applyTypeLayout, and
 * requests the record under result key 1; load(LoadResult) sends results to showDetails, which
 * rebuilds the image adapters, fills every field and then binds image taps. Rejecting,
 * transferring and signing off are started from dialogs whose callbacks this activity implements,
 * and they send requests under keys 2, 3 and 4. A successful action posts an EventBus message and
 * closes the screen.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.GridPickerAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.MessageModel;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.complaint.ComplaintsDetailsModel;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;
import com.valdedor.yunzhu.ui.activity.project.ProjectSummarizeActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.LinkSpan;
import com.valdedor.yunzhu.views.MakeSureDialog;
import com.valdedor.yunzhu.views.ProposalFilingDialog;
import com.valdedor.yunzhu.views.RefuseAcceptDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//投诉举报详情  根据state 类型显示
//state 不同类型布局不一样 待处理时显示木有case 布局
public class ComplaintsDetailsActivity extends BaseActivity implements DataLoader, ProposalFilingDialog.ProposalFilingCallback, RefuseAcceptDialog.RefuseListener {
    /**
     * URLs of the complaint's own attachments. The list is created once in load() and only
     * appended to in showDetails, and the attachment grid opens the viewer with this same list.
     */
    List<String> imageUrls;
    /**
     * Layout modes compared against type. They are compile-time constants, so showDetails can use
     * them as switch case labels.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private final int typeFour = 4;
    private final int typeFive = 5;
    /**
     * Layout mode taken from the "comStateType" extra, -1 when absent. The values handled are 0
     * (pending, with transfer and reject actions), 1 and 4 (case block), 2 (reply letter to sign)
     * and 3 (closed with reply). showDetails changes it to 4 when the server state is "reject".
     */
    private int type;
    /**
     * The next five views show the reply letter in mode 2 and are filled in the typeTwo branch of
     * showDetails.
     */
    @BindView(R.id.tv_achd2_name)
    TextView mTvAcname;
    @BindView(R.id.tv_achd2_Order_No)
    TextView mTvOrderNo;
    @BindView(R.id.tv_achd2_content)
    TextView mTvContent;
    @BindView(R.id.tv_seal_place_name)
    TextView mTvPlaceName;
    @BindView(R.id.tv_stamp_time)
    TextView mTvStampTime;
    /**
     * The next seven views show the closing reply in mode 3 and are filled in the typeThree branch
     * of showDetails.
     */
    @BindView(R.id.tv_achd2_names)
    TextView mTvAcnames;
    @BindView(R.id.tv_achd2_Order_Nos)
    TextView mTvOrderNos;
    @BindView(R.id.tv_achd2_contents)
    TextView mTvContents;
    @BindView(R.id.tv_operation_unit)
    TextView mTvOperUnit;
    @BindView(R.id.tv_closing_time)
    TextView mTvClosingTime;
    @BindView(R.id.tv_seal_place_names)
    TextView mTvPlaceNames;
    @BindView(R.id.tv_stamp_times)
    TextView mTvStampTimes;
    /**
     * Action area. In modes 0 and 2 it is visible only for some userType values; elsewhere it is
     * hidden.
     */
    @BindView(R.id.lin_dispose)
    LinearLayout mLinDispose;
    /**
     * Reject button. It is shown in mode 0 and hidden in mode 2.
     */
    @BindView(R.id.btn_off_the_docket)
    Button mBtnDocket;
    /**
     * Shared action button. Its label is set to transfer in mode 0 and to sign in mode 2, and
     * suggestCase branches on type to match that label.
     */
    @BindView(R.id.btn_suggest_case)
    Button mBtnCase;
    /**
     * Case block, shown in modes 1 and 4 and when the server state is "reject".
     */
    @BindView(R.id.lin_adoc_case)
    LinearLayout mLinCase;
    /**
     * Reply-letter section for mode 2. The plural-named section below is used for mode 3.
     */
    @BindView(R.id.rel_reply_letter)
    RelativeLayout mRelaLetter;
    @BindView(R.id.rel_reply_letters)
    RelativeLayout mRelaLetters;
    /**
     * Grid of the complaint's attachment images, set up in every mode.
     */
    @BindView(R.id.rv_relevant_evidence)
    RecyclerView recyclerView;
    @BindView(R.id.rv_achd2)
    RecyclerView mRvchd;
    @BindView(R.id.rv_achd2s)
    RecyclerView mRvchds;
    @BindView(R.id.tv_adoc_items_being_complainedr)
    TextView mTvComProject;
    @BindView(R.id.tv_adoc_the_company_being_complained)
    TextView mTvCompanyName;
    @BindView(R.id.tv_adoc_project_manager)
    TextView mTvProjectManger;
    @BindView(R.id.tv_adoc_time)
    TextView mTvComplaintsTime;
    @BindView(R.id.tv_adoc_content)
    TextView mTvComplaintsContent;
    @BindView(R.id.tv_adoc_Total_arrears_of_wages)
    TextView mTVConplaintsAmount;
    @BindView(R.id.tv_adoc_number_of_complaints)
    TextView mTvComplaintsNum;
    @BindView(R.id.tv_adoc_complainant)
    TextView mTvComplainant;
    @BindView(R.id.tv_adoc_approach_time)
    TextView mTvApproachTime;
    @BindView(R.id.tv_adoc_exit_time)
    TextView mTvExitTime;
    @BindView(R.id.tv_adoc_id_number)
    TextView mTvIdNum;
    @BindView(R.id.tv_adoc_contact_information)
    TextView mTvContact;
    @BindView(R.id.tv_adoc_contact_address)
    TextView mTvAddress;
    @BindView(R.id.tv_reply_letter_text)
    TextView mTvLetterText;
    @BindView(R.id.tv_adoc_state)
    TextView mTvState;
    /**
     * The next four views are filled in modes 1 and 4. In mode 4 the receiving-unit line shows the
     * rejection reason instead.
     */
    @BindView(R.id.tv_complain_number)
    TextView mTvComplainNum;
    @BindView(R.id.tv_receives_unit)
    TextView tv_receives_unit;
    @BindView(R.id.tv_adoc_accepting_unit)
    TextView mTvAcceptingUnit;
    @BindView(R.id.tv_adoc_filing_time)
    TextView mTvFilingTime;
    private TitleBarHelper titleBar;
    /**
     * Role code read from SharedPreferences, 0 when unset. It decides whether the action area is
     * shown.
     */
    private int userType;
    /**
     * Server id of the complaint, sent as "tousu_id" in every request.
     */
    private String complaintId;
    /**
     * First record of the details response. It stays null until key 1 loads, and both click
     * targets return early while it is empty.
     */
    private ComplaintsDetailsModel.DataBean complaintData;
    /**
     * Sign-off confirmation, created on first use and reused on later taps.
     */
    private MakeSureDialog confirmDialog;

    /**
     * All three adapters are replaced on each applyTypeLayout call. The listeners are bound only
     * after showDetails has rebuilt them, so they land on the instances actually in the grids.
     */
    private GridPickerAdapter replyAdapter, attachmentAdapter, closeReplyAdapter;
    /**
     * Reply image URLs shared by the reply and closing-reply grids. It is rebuilt as a new list
     * each time the reply attachments are read.
     */
    private List<String> replyImageUrls;
    /**
     * Each grid gets a fresh 4-column manager; this field only ends up holding the last one
     * created.
     */
    FullyGridLayoutManager gridLayoutManager;

    @Override
    public void load() {
        imageUrls = new ArrayList<>();
        titleBar = new TitleBarHelper(this).setTitleText("投诉举报详情").setLeftIcon(R.mipmap.nav_return).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userType = prefs.getInt("userType", 0);
        type = getIntent().getIntExtra("comStateType", -1);
        complaintId = getIntent().getStringExtra("complaintsId");
        applyTypeLayout(type);
        requestDetails();
    }

    /**
     * Opens the project summary for the complained project or company. selectNum appears to pick
     * the starting section: 0 for the project, 1 or 2 for the company.
     */
    @OnClick({R.id.tv_adoc_items_being_complainedr, R.id.tv_adoc_the_company_being_complained})
    public void onViewClicked(View view) {
        // Ignores the tap when the base class reports that clicks are not currently allowed.
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_adoc_items_being_complainedr:
                // complaintData is null until the details response arrives, so an early tap does
                // nothing.
                if (ObjectUtils.isEmpty(complaintData)){
                    return;
                }
                Bundle data = new Bundle();
                data.putInt("project_id",complaintData.getXiangmu_id());
                data.putString("project_number", complaintData.getXiangmu_seq_no());
                data.putInt("is_batch_punch", complaintData.getIs_batch_punch());
                data.putInt("selectNum", 0);
                ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", data);
                break;
            case R.id.tv_adoc_the_company_being_complained:
                if (ObjectUtils.isEmpty(complaintData)){
                    return;
                }
                String company_type = complaintData.getCompany_type();
                // Without a company type there is no section to pick, so the tap is dropped.
                if (ObjectUtils.isEmpty(company_type)) {
                    return;
                }
                Bundle create = new Bundle();
                create.putInt("project_id",complaintData.getXiangmu_id());
                create.putString("project_number", complaintData.getXiangmu_seq_no());
                create.putInt("is_batch_punch", complaintData.getIs_batch_punch());
                // lwgs  劳务公司
                // sgdw  施工单位
                // jsdw  建设单位
                switch (company_type) {
                    // jsdw and sgdw both open section 1, lwgs opens section 2, and any other value
                    // opens nothing.
                    case "jsdw":
                        create.putInt("selectNum", 1);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", create);
                        break;
                    case "lwgs":
                        create.putInt("selectNum", 2);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", create);
                        break;
                    case "sgdw":
                        create.putInt("selectNum", 1);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", create);
                        break;
                }
                break;
        }
    }

    /**
     * Each grid opens ImageLookActivity with its URL list and the tapped index. Both reply grids
     * pass replyImageUrls, so the index refers to whichever reply list was built last.
     */
    private void bindAdapterListeners(){
        attachmentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                // The cast is needed to pick the Serializable overload of putExtra; imageUrls is
                // an ArrayList, which implements Serializable.
                intent.putExtra("urls", (Serializable) imageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        replyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                intent.putExtra("urls", (Serializable) replyImageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        closeReplyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                intent.putExtra("urls", (Serializable) replyImageUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows and hides sections for the given mode and wires the grids. A value outside 0 to 4,
     * such as the default -1, leaves the section visibility untouched, but the attachment grid is
     * still set up.
     */
    private void applyTypeLayout(int type) {
        replyAdapter = new GridPickerAdapter(null);
        attachmentAdapter = new GridPickerAdapter(null);
        closeReplyAdapter = new GridPickerAdapter(null);
        switch (type) {
            case 0:
                // Role test: for example, userType 7 or 10 shows the action area, while 6, 8, 9,
                // 11 and 12 hide it.
                if(userType > 6 && userType != 8 && userType != 9 && userType != 11 && userType != 12){
                    mLinDispose.setVisibility(View.VISIBLE);
                }else{
                    mLinDispose.setVisibility(View.GONE);
                }
                mLinCase.setVisibility(View.GONE);
                mRelaLetter.setVisibility(View.GONE);
                mRelaLetters.setVisibility(View.GONE);
                // Mode 0 offers both reject and transfer. Mode 2 below hides the reject button and
                // keeps only signing.
                mBtnDocket.setVisibility(View.VISIBLE);
                mBtnCase.setText("转办");
                break;
            case 1:
            case 4:
                mLinDispose.setVisibility(View.GONE);
                mLinCase.setVisibility(View.VISIBLE);
                mRelaLetter.setVisibility(View.GONE);
                mRelaLetters.setVisibility(View.GONE);
                break;
            case 2:
                if(userType > 6 && userType != 8 && userType != 9 && userType != 11 && userType != 12){
                    mLinDispose.setVisibility(View.VISIBLE);
                }else{
                    mLinDispose.setVisibility(View.GONE);
                }
                mBtnDocket.setVisibility(View.GONE);
                mLinCase.setVisibility(View.GONE);
                mRelaLetter.setVisibility(View.VISIBLE);
                mRelaLetters.setVisibility(View.GONE);
                mBtnCase.setText("签收");
                gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayout.VERTICAL, false);
                mRvchd.setLayoutManager(gridLayoutManager);
                mRvchd.setAdapter(replyAdapter);

                break;
            case 3:
                mLinDispose.setVisibility(View.GONE);
                mLinCase.setVisibility(View.GONE);
                mRelaLetter.setVisibility(View.GONE);
                mRelaLetters.setVisibility(View.VISIBLE);
                gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayout.VERTICAL, false);
                mRvchds.setLayoutManager(gridLayoutManager);
                mRvchds.setAdapter(closeReplyAdapter);
                break;
        }
        // The attachment grid is wired in every mode, after the switch, with its own layout
        // manager instance.
        gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayout.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(attachmentAdapter);
    }

    /**
     * Opens the rejection dialog. The reason comes back through submitReason, which this activity
     * implements as the dialog's listener.
     */
    public void offTheDocket(View view) {
        ///驳回当前投诉
        RefuseAcceptDialog refuseAcceptDialog = new RefuseAcceptDialog(this);
            refuseAcceptDialog.show();
    }

    /**
     * Acts only in mode 0 (transfer) or mode 2 (sign). In any other mode the tap does nothing.
     */
    public void suggestCase(View view) {
        if (type == 0) {
            //转办 接收单位 弹框
            ProposalFilingDialog proposalFilingDialog = new ProposalFilingDialog(this);
            proposalFilingDialog.show();
            // Kept so that onActivityResult can hand the chosen receiving unit back to this
            // dialog. It stays null until a transfer dialog has been opened.
            transferDialog =  proposalFilingDialog;
            proposalFilingDialog.setComplaintId(complaintId);
        } else if (type == 2) {
            //签收当前投诉:
            if (confirmDialog == null) {
                confirmDialog = new MakeSureDialog(activity);
            }
            confirmDialog.setTitleText("确定签收当前转办回函," +
                    "<br/>" +
                    "<br/>并通知投诉人！" + "")
                    .setLeftText("取消")
                    .setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    })
                    .setRightText("确定")
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sign-off request is sent before the dialog closes. Its result
                            // arrives under key 4.
                            requestSolve();
                            confirmDialog.dismiss();

                        }
                    }).show();
        }
    }

    /**
     * Open transfer dialog, written in suggestCase and read in onActivityResult.
     */
    ProposalFilingDialog transferDialog;

    //投诉
    private void requestDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);

        String url = "https://backend.example/api/complaint/details";
        HttpManager.request(1, url, ComplaintsDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    //驳回
    private void requestReject(String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);
        params.put("comment", "" + comment);

        String url = "https://backend.example/api/complaint/reject";
        HttpManager.request(2, url, ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    //转办
    private void requestTransfer(String comment, String assigneeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);
        params.put("comment", "" + comment);
        params.put("assignee_id", "" + assigneeId);

        String url = "https://backend.example/api/complaint/process";
        HttpManager.request(3, url, ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    //签收
    private void requestSolve() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);

        String url = "https://backend.example/api/complaint/solve";
        HttpManager.request(4, url, ResultModle.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        if (!result.success) return;
        switch ((int) result.key) {
            case 1:
                // Only the first element of the data list is used. A null model, a null list or an
                // empty list leaves the screen as laid out.
                ComplaintsDetailsModel complaintsDetailsModel = ((ComplaintsDetailsModel) result.data);
                if (!ObjectUtils.isEmpty(complaintsDetailsModel)) {
                    if (!ObjectUtils.isEmpty(complaintsDetailsModel.getData())) {
                        if (complaintsDetailsModel.getData().size() > 0) {
                            complaintData = complaintsDetailsModel.getData().get(0);
                            if (!ObjectUtils.isEmpty(complaintData)){
                                showDetails(complaintData);
                            }
                        }
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                // Keys 2 to 4 are the three actions. Each one, on success, posts a state-1
                // MessageModel so that EventBus subscribers can react, shows a toast, and then
                // finishes.
                MessageModel messageEvent = new MessageModel();
                messageEvent.setState(1);
                EventBus.getDefault().post(messageEvent);
                loadingHelper.showToast(activity, "信息已提交", true);
                // The one-second delay keeps the toast on screen briefly before the activity
                // closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Fills the views from one record. The mode's own branch is chosen by type after a possible
     * "reject" override, and the image listeners are bound last.
     */
    private void showDetails(ComplaintsDetailsModel.DataBean data) {
        if (!ObjectUtils.isEmpty(data.getState())) {
            // Re-running the layout recreates all three adapters, so the data set below goes into
            // the new instances.
            applyTypeLayout(type);
            // A "reject" state forces mode 4 whatever mode the Intent gave, so the case block
            // shows the rejection reason.
            if (data.getState().equals("reject")) {
                // 职能部门不予受理状态
                this.type = typeFour;
                mLinDispose.setVisibility(View.GONE);
                mLinCase.setVisibility(View.VISIBLE);
                mRelaLetter.setVisibility(View.GONE);
                mRelaLetters.setVisibility(View.GONE);
            }
        }
        if (!ObjectUtils.isEmpty(data.getState_())){
            mTvState.setText(data.getState_());
        }else {
            mTvState.setText("");
        }
        if (!ObjectUtils.isEmpty(data.getGsmc())) {
            mTvCompanyName.setText("被投诉公司：" + data.getGsmc());
        } else {
            mTvCompanyName.setText("被投诉公司：");
        }
        if (!ObjectUtils.isEmpty(data.getXmmc())) {
            mTvComProject.setText("被投诉项目：" + data.getXmmc());
        } else {
            mTvComProject.setText("被投诉项目：");
        }
        // The label is set first and the name and number are appended. When xmjl is empty, the
        // label stands alone and the compound drawables are left as they were.
        mTvProjectManger.setText("项目经理：");
        if (!ObjectUtils.isEmpty(data.getXmjl())) {
            mTvProjectManger.append(data.getXmjl()+" ");
            if (!ObjectUtils.isEmpty(data.getJldh())) {
                final String phoneNumber = data.getJldh();
                // The displayed number is masked by maskMiddle, but the click handler dials the
                // unmasked value held in phoneNumber.
                SpannableString spannableString = new SpannableString(AmountFormatter.maskMiddle(data.getJldh()));
                spannableString.setSpan(new LinkSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(activity.getResources().getColor(R.color.color_3E70D3));
                    }

                    @Override
                    public void onClick(View widget) {
                        super.onClick(widget);
                        SystemUtils.dial(activity, phoneNumber);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvProjectManger.append(spannableString);

                // LinkMovementMethod is what delivers taps to the span's onClick; without it the
                // number would not dial.
                mTvProjectManger.setMovementMethod(LinkMovementMethod.getInstance());
                PhoneIconHelper.setTelIcon(activity, mTvProjectManger);
            }else {
                // A manager with no phone number gets no phone icon, which clears any icon set on
                // the view earlier.
                mTvProjectManger.setCompoundDrawables(null, null, null, null);
            }
        }
        if (!ObjectUtils.isEmpty(data.getTssj())) {
            mTvComplaintsTime.setText("投诉时间：" + data.getTssj());
        } else {
            mTvComplaintsTime.setText("投诉时间：");
        }
        if (!ObjectUtils.isEmpty(data.getTsnr())) {
            mTvComplaintsContent.setText(data.getTsnr());
        } else {
            mTvComplaintsContent.setText("");
        }
        // The count is an int and is boxed for the emptiness check. For example, tsrs 3 gives
        // "投诉人数：3人".
        int tsrs = data.getTsrs();
        if (!ObjectUtils.isEmpty(tsrs)) {
            mTvComplaintsNum.setText("投诉人数：" + tsrs + "人");
        } else {
            mTvComplaintsNum.setText("投诉人数：");
        }
        if (!ObjectUtils.isEmpty(data.getTqgz())) {
            // The amount is formatted by formatMoney and styled through a span with the DIN font
            // and an orange-red color. "元" is appended outside the span, so it keeps the view's
            // default style.
            String communication = AmountFormatter.formatMoney(data.getTqgz());
            SpannableString spannableString = new SpannableString(communication);
            // This span only restyles the text. It has no click handler, and no movement method is
            // set on the view.
            spannableString.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(activity));
                    ds.setColor(activity.getResources().getColor(R.color.color_FF4400));
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTVConplaintsAmount.setText(spannableString);
            mTVConplaintsAmount.append("元");
        } else {
            mTVConplaintsAmount.setText("");
        }
        if (!ObjectUtils.isEmpty(data.getCjr())) {
            mTvComplainant.setText(data.getCjr());
        } else {
            mTvComplainant.setText("");
        }
        // Entry and exit times fall back to "-", while the other text fields fall back to an empty
        // string.
        if (!ObjectUtils.isEmpty(data.getJcsj())) {
            mTvApproachTime.setText(data.getJcsj());
        } else {
            mTvApproachTime.setText("-");
        }
        if (!ObjectUtils.isEmpty(data.getTcsj())) {
            mTvExitTime.setText(data.getTcsj());
        } else {
            mTvExitTime.setText("-");
        }
        if (!ObjectUtils.isEmpty(data.getCard_id())) {
            mTvIdNum.setText(data.getCard_id());
        } else {
            mTvIdNum.setText("");
        }
        if (!ObjectUtils.isEmpty(data.getLxfs())) {
            final String contactWay = data.getLxfs();
            // As with the manager's phone, the masked contact is shown, and the raw contactWay
            // value is dialed on tap.
            SpannableString spannableString = new SpannableString(AmountFormatter.maskMiddle(data.getLxfs()));
            spannableString.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(activity.getResources().getColor(R.color.color_3E70D3));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    SystemUtils.dial(activity, contactWay);
                }
            }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContact.setText(spannableString);
            mTvContact.setMovementMethod(LinkMovementMethod.getInstance());
            PhoneIconHelper.setTelIcon(activity, mTvContact);
        } else {
            mTvContact.setText("");
            // With no contact, the phone icon is removed along with the text.
            mTvContact.setCompoundDrawables(null, null, null, null);
        }
        if (!ObjectUtils.isEmpty(data.getLxdz())) {
            mTvAddress.setText(data.getLxdz());
        } else {
            mTvAddress.setText("");
        }
        // Mode 0 has no branch here, so only the shared fields above are filled for a pending
        // complaint.
        switch (type) {
            case typeOne:
                mTvComplainNum.setVisibility(View.VISIBLE);
                if (!ObjectUtils.isEmpty(data.getSeq_no())) {
                    mTvComplainNum.setText("投诉单号：" + data.getSeq_no());
                } else {
                    mTvComplainNum.setText("投诉单号：");
                }
                if (!ObjectUtils.isEmpty(data.getAssignee())) {
                    tv_receives_unit.setText("接收单位：" + data.getAssignee());
                } else {
                    tv_receives_unit.setText("接收单位：");
                }
                if (!ObjectUtils.isEmpty(data.getCzry())) {
                    mTvAcceptingUnit.setText("操作单位：" + data.getCzry());
                } else {
                    mTvAcceptingUnit.setText("操作单位：");
                }
                if (!ObjectUtils.isEmpty(data.getGxsj())) {
                    mTvFilingTime.setText("操作时间：" + data.getGxsj());
                } else {
                    mTvFilingTime.setText("操作时间：");
                }
                break;
            case typeTwo:
                if (!ObjectUtils.isEmpty(data.getReply_title())) {
                    mTvAcname.setText(data.getReply_title());
                } else {
                    mTvAcname.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getSeq_no())) {
                    mTvOrderNo.setText(data.getSeq_no());
                } else {
                    mTvOrderNo.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getReply_comment())) {
                    mTvContent.setText(data.getReply_comment());
                } else {
                    mTvContent.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getReply_attachments())) {
                    replyImageUrls = new ArrayList<>();
                    List< ComplaintsDetailsModel.DataBean.AttachmentsBean> attachments = data.getReply_attachments();
                    for (ComplaintsDetailsModel.DataBean.AttachmentsBean attachmentsBean : attachments){
                        // Attachment URLs are relative, so each one is prefixed with the backend
                        // host before it is shown.
                        replyImageUrls.add("https://backend.example" + attachmentsBean.getUrl());
                    }
                    replyAdapter.setNewData(replyImageUrls);
                }
                if (!ObjectUtils.isEmpty(data.getReply_user())) {
                    mTvPlaceName.setText(data.getReply_user());
                } else {
                    mTvPlaceName.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getReply_time())) {
                    mTvStampTime.setText(data.getReply_time());
                } else {
                    mTvStampTime.setText("");
                }
                break;
            case typeThree:
                if (!ObjectUtils.isEmpty(data.getReply_title())) {

                    mTvAcnames.setText(data.getReply_title());
                } else {
                    mTvAcnames.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getSeq_no())) {
                    mTvOrderNos.setText(data.getSeq_no());
                } else {
                    mTvOrderNos.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getReply_comment())) {
                    mTvContents.setText(data.getReply_comment());
                } else {
                    mTvContents.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getCzry())) {
                    mTvOperUnit.setText("操作单位：" + data.getCzry());
                } else {
                    mTvOperUnit.setText("操作单位：");
                }
                if (!ObjectUtils.isEmpty(data.getGxsj())) {
                    mTvClosingTime.setText("操作时间：" + data.getGxsj());
                } else {
                    mTvClosingTime.setText("操作时间：");
                }
                if (!ObjectUtils.isEmpty(data.getReply_attachments())) {
                    replyImageUrls = new ArrayList<>();
                    List< ComplaintsDetailsModel.DataBean.AttachmentsBean> attachments = data.getReply_attachments();
                    for (ComplaintsDetailsModel.DataBean.AttachmentsBean attachmentsBean : attachments){
                        replyImageUrls.add("https://backend.example" + attachmentsBean.getUrl());
                    }
                    closeReplyAdapter.setNewData(replyImageUrls);
                }
                if (!ObjectUtils.isEmpty(data.getReply_user())) {
                    mTvPlaceNames.setText(data.getReply_user());
                } else {
                    mTvPlaceNames.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getReply_time())) {
                    mTvStampTimes.setText(data.getReply_time());
                } else {
                    mTvStampTimes.setText("");
                }
                break;
            case typeFour:
                // The complaint number is hidden in mode 4, and the receiving-unit line carries
                // the rejection reason in full-width brackets.
                mTvComplainNum.setVisibility(View.GONE);
                if (!ObjectUtils.isEmpty(data.getReject_comment())) {
                    tv_receives_unit.setText("不予受理（" + data.getReject_comment() + "）");
                } else {
                    tv_receives_unit.setText("");
                }
                if (!ObjectUtils.isEmpty(data.getCzry())) {
                    mTvAcceptingUnit.setText("操作单位：" + data.getCzry());
                } else {
                    mTvAcceptingUnit.setText("操作单位：");
                }
                if (!ObjectUtils.isEmpty(data.getGxsj())) {
                    mTvFilingTime.setText("操作时间：" + data.getGxsj());
                } else {
                    mTvFilingTime.setText("操作时间：");
                }
                break;
        }
        // The complaint's own attachments are shown in every mode. They are appended to imageUrls,
        // the same list the attachment grid's click handler passes to the viewer.
        if (!ObjectUtils.isEmpty(data.getAttachments())){
            if(data.getAttachments().size() > 0){
                List< ComplaintsDetailsModel.DataBean.AttachmentsBean> attachments = data.getAttachments();
                for (ComplaintsDetailsModel.DataBean.AttachmentsBean attachmentsBean : attachments){
                    imageUrls.add("https://backend.example"+ attachmentsBean.getUrl());
                }
                attachmentAdapter.setNewData(imageUrls);
            }
        }
        // Listeners must be bound after the adapters are rebuilt; binding them earlier would
        // attach them to the replaced instances.
        bindAdapterListeners();
    }

    @Override
    public void submitReason(String reason) {
        if (!ObjectUtils.isEmpty(reason)) {
            requestReject(reason);
        } else {
            CustomToast.showSingletonToast(this, "请选择原因");
        }
    }


    @Override
    public void onSubmit(String comment, String assigneeId) {
        if(ObjectUtils.isEmpty(assigneeId)){
            CustomToast.showToast(this, "请选择接收单位");
            return;
        }
        if(ObjectUtils.isEmpty(comment)){
            CustomToast.showToast(this, "请输入转办原因");
            return;
        }
        requestTransfer(comment, assigneeId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    WorkProjectModel.DataBean result = (WorkProjectModel.DataBean) bundle.getSerializable("result");
                    if(!ObjectUtils.isEmpty(result)){
                        transferDialog.setUnit(result.getName(), result.getId());
                    }
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_of_complaints;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
