/*
 * Shows one transferred complaint and lets the user act on it. The screen reads the complaint id
 * and a launch type from its intent and toggles its layout sections. It then requests the
 * complaint details and, when the response reaches load(LoadResult), fills every field through
 * bindDetails. The buttons either open a processing screen or show a dialog for refusing the
 * complaint. A reason passed to submitReason posts a reject request, and success of that request
 * broadcasts an event and closes the screen. Both requests share the DataLoader callback and are
 * told apart by their numeric keys.
 */
package com.valdedor.yunzhu.ui.activity.complaint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.valdedor.yunzhu.ui.activity.lawcase.WithdrawCaseActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectSummarizeActivity;
import com.valdedor.yunzhu.utils.CustomToast;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.utils.FullyGridLayoutManager;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.HandlingCasesDialog;
import com.valdedor.yunzhu.views.LinkSpan;
import com.valdedor.yunzhu.views.RefuseAcceptDialog;
import com.valdedor.yunzhu.views.TitleBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉转办详情
 */
public class ComplaintTransferDetailsActivity extends BaseActivity implements DataLoader, RefuseAcceptDialog.RefuseListener {

    /**
     * Publicly reachable reference to the instance that last ran load(); it is set there and
     * cleared in onDestroy only while it still points at this instance.
     */
    public static ComplaintTransferDetailsActivity currentInstance;
    private TitleBarHelper titleBar;
    @BindView(R.id.lin_actd_btn)
    LinearLayout mLinDispose;
    @BindView(R.id.lin_reply)
    LinearLayout mLinReply;
    @BindView(R.id.btn_actd_not_to_deal_with)
    Button mBtnLeft;
    @BindView(R.id.btn_immediate_processing)
    Button mBtnRight;
    @BindView(R.id.rv_relevant_evidence)
    RecyclerView recyclerView;
    private GridPickerAdapter attachmentAdapter;
    private GridPickerAdapter replyAdapter;
    /**
     * Launch type from the "comTranType" extra, 0 when absent; after the details arrive it still
     * chooses which detail block bindDetails fills.
     */
    private int transferType;
    /**
     * Complaint id from the "comTranId" extra; it is sent with both requests and handed to the
     * processing screen.
     */
    private String complaintId;
    @BindView(R.id.tv_actd_name)
    TextView mTvTitle;
    @BindView(R.id.lin_adoc_case)
    LinearLayout mLinCase;
    @BindView(R.id.tv_adoc_the_company_being_complained)
    TextView mTvCompanyName;
    @BindView(R.id.tv_adoc_items_being_complainedr)
    TextView mTvComProject;
    @BindView(R.id.tv_adoc_project_manager)
    TextView mTvProjectManger;
    @BindView(R.id.tv_adoc_time)
    TextView mTvComplaintsTime;
    @BindView(R.id.tv_adoc_content)
    TextView mTvComplaintsContent;
    @BindView(R.id.tv_adoc_number_of_complaints)
    TextView mTvComplaintsNum;
    @BindView(R.id.tv_adoc_Total_arrears_of_wages)
    TextView mTVConplaintsAmount;
    @BindView(R.id.tv_adoc_complainant)
    TextView mTvComplainant;
    @BindView(R.id.tv_adoc_id_number)
    TextView mTvIdNum;
    @BindView(R.id.tv_adoc_contact_information)
    TextView mTvContact;
    @BindView(R.id.tv_adoc_contact_address)
    TextView mTvAddress;
    @BindView(R.id.tv_actd_complaint_number)
    TextView mTvComplaintNum;
    @BindView(R.id.tv_actd_administrative_time)
    TextView mTVAdminTime;
    @BindView(R.id.tv_actd_state)
    TextView mTvState;
    /**
     * Stays null until the first detail response is bound, so the project and company clicks do
     * nothing before then.
     */
    private ComplaintsDetailsModel.DataBean complaintData;
    /**
     * Full image URLs of the complaint attachments, in the same order as the attachment grid, so a
     * tapped position indexes straight into this list.
     */
    private List<String> attachmentUrls;
    /**
     * Full image URLs of the reply attachments; this list is only built when the reply has
     * attachments.
     */
    private List<String> replyUrls;
    @BindView(R.id.tv_operation_unit)
    TextView mTvOperUnit;
    @BindView(R.id.tv_closing_time)
    TextView mTvClosingTime;
    @BindView(R.id.tv_achd2_contents)
    TextView mTvContents;
    @BindView(R.id.tv_receives_unit)
    TextView tv_receives_unit;
    @BindView(R.id.tv_adoc_accepting_unit)
    TextView mTvAcceptingUnit;
    @BindView(R.id.tv_adoc_filing_time)
    TextView mTvFilingTime;
    @BindView(R.id.tv_adoc_approach_time)
    TextView mTvApproachTime;
    @BindView(R.id.tv_adoc_exit_time)
    TextView mTvExitTime;
    @BindView(R.id.rv_achd2s)
    RecyclerView mRvchds;
    /**
     * Reassigned on each grid setup; each RecyclerView keeps the manager it was given, so this
     * field only holds the latest one.
     */
    FullyGridLayoutManager layoutManager;
    private final int replyTypeCode = 1;
    /**
     * Request key for the reject call; load(LoadResult) routes key 2 to the submit-success branch.
     */
    private final int rejectTypeCode = 2;

    @Override
    public void load() {
        // Published before any request is made, so the reference is available while details are
        // still loading.
        currentInstance = this;
        titleBar = new TitleBarHelper(this)
                .setTitleText("投诉转办详情")
                .setLeftVisibility(View.VISIBLE)
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Both extras must be read before updateStateViews and requestDetails, which depend on
        // them.
        complaintId = getIntent().getStringExtra("comTranId");
        transferType = getIntent().getIntExtra("comTranType", 0);

        // Lays out the sections from the launch type at once; bindDetails lays them out again
        // later from the server state.
        updateStateViews(transferType);
        requestDetails();
    }

    /**
     * Shows the dispose buttons for 0, the reply section for 1 and the case section for 2, and
     * hides all three for any other value such as -1. The attachment grid is set up again on every
     * call.
     */
    private void updateStateViews(int transferType) {
        // A fresh reply adapter is created on every call, so any listener or data on the old one
        // is lost; callers must attach listeners after this runs.
        replyAdapter = new GridPickerAdapter(null);
        if (transferType == 0) {
            mLinDispose.setVisibility(View.VISIBLE);
            mLinCase.setVisibility(View.GONE);
            mLinReply.setVisibility(View.GONE);
        } else if (transferType == 1) {
            mLinDispose.setVisibility(View.GONE);
            mLinCase.setVisibility(View.GONE);
            mLinReply.setVisibility(View.VISIBLE);

            // Four-column vertical grid; the reply grid gets an adapter only in the reply state,
            // so in other states it keeps the adapter from an earlier call.
            layoutManager = new FullyGridLayoutManager(ComplaintTransferDetailsActivity.this, 4, FullyGridLayoutManager.VERTICAL, false);
            mRvchds.setLayoutManager(layoutManager);
            mRvchds.setAdapter(replyAdapter);
        } else if (transferType == 2) {
            mLinDispose.setVisibility(View.GONE);
            mLinCase.setVisibility(View.VISIBLE);
            mLinReply.setVisibility(View.GONE);
        } else {
            mLinDispose.setVisibility(View.GONE);
            mLinCase.setVisibility(View.GONE);
            mLinReply.setVisibility(View.GONE);
        }

        // This setup runs for every state, so the attachment grid always gets a new, empty adapter
        // that bindDetails then fills.
        layoutManager = new FullyGridLayoutManager(ComplaintTransferDetailsActivity.this, 4, FullyGridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        attachmentAdapter = new GridPickerAdapter(null);
        recyclerView.setAdapter(attachmentAdapter);
    }

    /**
     * Handles the two action buttons and the two tappable summary lines; the project and company
     * lines both open the project summary at a different tab.
     */
    @OnClick({R.id.btn_immediate_processing, R.id.btn_actd_not_to_deal_with, R.id.tv_adoc_items_being_complainedr, R.id.tv_adoc_the_company_being_complained})
    public void OnClick(View v) {
        // The base-class throttle drops rapid repeat taps, so a double tap cannot start two
        // screens.
        if (!isClickAllowed()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_immediate_processing:
                // The title and complaint id travel inside a nested Bundle under the "withCase"
                // key rather than as direct extras.
                Bundle b_ = new Bundle();
                b_.putString("withCaseTitle", "投诉转办处理");
                b_.putString("complaintsId", complaintId);
                Intent intent = new Intent();
                intent.setClass(activity, WithdrawCaseActivity.class);
                intent.putExtra("withCase", b_);
                startActivity(intent);
                break;
            case R.id.btn_actd_not_to_deal_with:
                // The title is set after show(); the shown code has no link from this dialog to
                // submitReason.
                HandlingCasesDialog handlingCasesDialog = new HandlingCasesDialog(ComplaintTransferDetailsActivity.this);
                handlingCasesDialog.show();
                handlingCasesDialog.setDialogTitle("不予处理");
                break;
            case R.id.tv_adoc_items_being_complainedr:
                // The summary needs the project id and number from the loaded details, so taps
                // before the response arrives are ignored.
                if (ObjectUtils.isEmpty(complaintData)) {
                    return;
                }

                Bundle b = new Bundle();
                b.putInt("project_id", complaintData.getXiangmu_id());
                b.putString("project_number", complaintData.getXiangmu_seq_no());
                b.putInt("is_batch_punch", complaintData.getIs_batch_punch());
                // Tab 0 of the project summary is chosen for the project line; the company line
                // below uses tab 1 or 2.
                b.putInt("selectNum", 0);
                ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", b);
                break;
            case R.id.tv_adoc_the_company_being_complained:
                if (ObjectUtils.isEmpty(complaintData)) {
                    return;
                }

                // A missing company type means the target tab cannot be picked, so nothing opens.
                String company_type = complaintData.getCompany_type();
                if (ObjectUtils.isEmpty(company_type)) {
                    return;
                }
                Bundle a = new Bundle();
                a.putInt("project_id", complaintData.getXiangmu_id());
                a.putString("project_number", complaintData.getXiangmu_seq_no());
                a.putInt("is_batch_punch", complaintData.getIs_batch_punch());

                // "sgdw" and "jsdw" both open tab 1 and "lwgs" opens tab 2; for example, a type of
                // "lwgs" sends selectNum 2, and any other value falls through with no navigation.
                switch (company_type) {
                    case "sgdw":
                        a.putInt("selectNum", 1);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", a);
                        break;
                    case "jsdw":
                        a.putInt("selectNum", 1);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", a);
                        break;
                    case "lwgs":
                        a.putInt("selectNum", 2);
                        ActivityLauncher.startActivityWithExtra(activity, ProjectSummarizeActivity.class, "project_bun", a);
                        break;
                }
                break;
        }
    }

    /**
     * RefuseListener callback: a non-empty reason starts the reject request, and an empty or null
     * one only shows a toast asking for the reason.
     */
    @Override
    public void submitReason(String reason) {
        if (!ObjectUtils.isEmpty(reason)) {
            requestReject(reason);
        } else {
            CustomToast.showToast(activity, "请输入不予处理原因");
        }
    }

    //获取投诉详情
    private void requestDetails() {
        // String concatenation turns a null complaint id into the text "null" instead of throwing,
        // so the request is always sent.
        Map<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);

        // Key 1 returns as loadResult.key and selects the detail branch in load(LoadResult); the
        // response is parsed into ComplaintsDetailsModel.
        HttpManager.request(1, "https://service.example/api/complaint/details", ComplaintsDetailsModel.class)
                .isBindToLifecycle(false) // 设置请求是否绑定页面生命周期
                .putParams(params) // 设置请求参数
                .execute(this);
    }

    // 驳回提交
    private void requestReject(String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("tousu_id", "" + complaintId);
        params.put("comment", "" + reason);

        // The reason goes in the "comment" parameter; the reply is parsed as ResultModle, but
        // load(LoadResult) reads only its success flag.
        HttpManager.request(rejectTypeCode, "https://service.example/api/complaint/reject", ResultModle.class)
                .isBindToLifecycle(false) // 设置请求是否绑定页面生命周期
                .putParams(params) // 设置请求参数
                .execute(this);
    }

    /**
     * Shared completion callback for both requests; the key passed to HttpManager.request decides
     * the branch.
     */
    @Override
    public void load(final LoadResult loadResult) {
        // Failed requests return with no message and no state change, so the screen keeps whatever
        // it showed before.
        if (!loadResult.success) return;

        switch ((int) loadResult.key) {
            case 1:
                ComplaintsDetailsModel complaintsDetailsModel = (ComplaintsDetailsModel) loadResult.data;
                // A null model, null list or empty list leaves the screen unbound; only a
                // non-empty list moves on.
                if (ObjectUtils.isEmpty(complaintsDetailsModel) || ObjectUtils.isEmpty(complaintsDetailsModel.getData()) || complaintsDetailsModel.getData().size() <= 0) {
                    return;
                }
                // 取第一条投诉详情
                complaintData = complaintsDetailsModel.getData().get(0);
                if (ObjectUtils.isEmpty(complaintData)) {
                    return;
                }

                bindDetails(complaintData);

                break;
            case 2:
                // Broadcasts a MessageModel with state 2 on the default EventBus, so any
                // subscriber elsewhere can react to the submitted refusal.
                MessageModel messageModel2 = new MessageModel();
                messageModel2.setState(2);
                EventBus.getDefault().post(messageModel2);

                loadingHelper.showToast(activity, "信息已提交", true);
                // Closes the screen 1000 ms after the toast instead of at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    // 渲染详情
    private void bindDetails(final ComplaintsDetailsModel.DataBean dataBean) {
        // 更新状态布局
        int stateTypeCode = -1;
        // Maps the server state to a layout code: for example "processing" gives 1 and shows the
        // reply section, while any state other than the three listed stays -1 and hides all three
        // sections.
        switch (dataBean.getPstate()) {
            case "pending":
                stateTypeCode = 0;
                break;
            case "processing":
                stateTypeCode = 1;
                break;
            case "reject":
                stateTypeCode = 2;
                break;
        }
        // This replaces both grid adapters, so attachment data and click listeners must be applied
        // after this call, as they are below.
        updateStateViews(stateTypeCode);

        // Each text field follows one rule: an empty value shows a blank or the bare label, so
        // stale text from an earlier bind never remains.
        if (!ObjectUtils.isEmpty(dataBean.getAssign_title())) {
            mTvTitle.setText(dataBean.getAssign_title());
        } else {
            mTvTitle.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getSeq_no())) {
            mTvComplaintNum.setText(dataBean.getSeq_no());
        } else {
            mTvComplaintNum.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getGxsj())) {
            mTVAdminTime.setText(dataBean.getGxsj());
        } else {
            mTVAdminTime.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getPstate_())) {
            mTvState.setText(dataBean.getPstate_());
        } else {
            mTvState.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getGsmc())) {
            mTvCompanyName.setText("被投诉公司：" + dataBean.getGsmc());
        } else {
            mTvCompanyName.setText("被投诉公司：");
        }
        if (!ObjectUtils.isEmpty(dataBean.getXmmc())) {
            mTvComProject.setText("被投诉项目：" + dataBean.getXmmc());
        } else {
            mTvComProject.setText("被投诉项目：");
        }
        // The label is set first and the name and phone are appended after it, so the line reads
        // label, name, space, then the masked number.
        mTvProjectManger.setText("项目经理：");
        if (!ObjectUtils.isEmpty(dataBean.getXmjl())) {
            mTvProjectManger.append(dataBean.getXmjl() + " ");
        }
        if (!ObjectUtils.isEmpty(dataBean.getJldh())) {
            // The raw number is kept for dialing, while only the masked form from maskMiddle is
            // displayed.
            final String jldh = dataBean.getJldh();

            // The span covers the whole masked number, so tapping anywhere on it dials the
            // unmasked number.
            SpannableString objectPhoneSpan = new SpannableString(AmountFormatter.maskMiddle(dataBean.getJldh()));
            objectPhoneSpan.setSpan(new LinkSpan() { // 设置颜色
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(activity.getResources().getColor(R.color.color_3E70D3));
                }

                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                    SystemUtils.dial(activity, jldh);
                }
            }, 0, objectPhoneSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvProjectManger.append(objectPhoneSpan);

            // LinkMovementMethod is needed for a TextView to pass taps to a clickable span;
            // without it the number would not respond.
            mTvProjectManger.setMovementMethod(LinkMovementMethod.getInstance());
            PhoneIconHelper.setTelIcon(activity, mTvProjectManger);
        } else {
            // With no phone the tel icon is removed, so an icon from an earlier bind is not left
            // in place.
            mTvProjectManger.setCompoundDrawables(null, null, null, null);
        }
        if (!ObjectUtils.isEmpty(dataBean.getTssj())) {
            mTvComplaintsTime.setText("投诉时间：" + dataBean.getTssj());
        } else {
            mTvComplaintsTime.setText("投诉时间：");
        }
        if (!ObjectUtils.isEmpty(dataBean.getTsnr())) {
            mTvComplaintsContent.setText(dataBean.getTsnr());
        } else {
            mTvComplaintsContent.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getTsrs())) {
            mTvComplaintsNum.setText("投诉人数：" + dataBean.getTsrs());
        } else {
            mTvComplaintsNum.setText("投诉人数：");
        }
        // The formatted amount is styled with the DIN font and an accent color through a LinkSpan,
        // but no click action is overridden for it.
        if (!ObjectUtils.isEmpty(dataBean.getTqgz())) {
            String amount = AmountFormatter.formatMoney(dataBean.getTqgz());
            SpannableString objectMoneySpan = new SpannableString(amount);
            objectMoneySpan.setSpan(new LinkSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setTypeface(FontLoader.loadDinFont(activity)); // 设置字体
                    ds.setColor(activity.getResources().getColor(R.color.color_FF4400));
                }
            }, 0, objectMoneySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTVConplaintsAmount.setText(objectMoneySpan);
            // The currency unit is appended after setText, so it sits outside the span and keeps
            // the view's default style.
            mTVConplaintsAmount.append("元");
        } else {
            mTVConplaintsAmount.setText("");
        }
        if (!ObjectUtils.isEmpty(dataBean.getCjr())) {
            mTvComplainant.setText(dataBean.getCjr());
        } else {
            mTvComplainant.setText("");
        }

        // Entry and exit times show "-" when empty, unlike the other fields, which go blank.
        if (!ObjectUtils.isEmpty(dataBean.getJcsj())) {
            mTvApproachTime.setText(dataBean.getJcsj());
        } else {
            mTvApproachTime.setText("-");
        }
        if (!ObjectUtils.isEmpty(dataBean.getTcsj())) {
            mTvExitTime.setText(dataBean.getTcsj());
        } else {
            mTvExitTime.setText("-");
        }


        if (!ObjectUtils.isEmpty(dataBean.getCard_id())) {
            mTvIdNum.setText(dataBean.getCard_id());
        } else {
            mTvIdNum.setText("");
        }
        // The complainant's contact uses the same masked, dial-on-tap pattern as the manager
        // phone, but it replaces the text instead of appending.
        if (!ObjectUtils.isEmpty(dataBean.getLxfs())) {
            final String contact = dataBean.getLxfs();

            SpannableString objectPhoneSpan = new SpannableString(AmountFormatter.maskMiddle(dataBean.getLxfs()));
            objectPhoneSpan.setSpan(new LinkSpan() { // 设置颜色
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(activity.getResources().getColor(R.color.color_3E70D3));
                }

                @Override
                public void onClick(View widget) {
                    SystemUtils.dial(activity, contact);
                }
            }, 0, objectPhoneSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvContact.setText(objectPhoneSpan);

            mTvContact.setMovementMethod(LinkMovementMethod.getInstance());
            PhoneIconHelper.setTelIcon(activity, mTvContact);
        } else {
            mTvContact.setText("");
            mTvContact.setCompoundDrawables(null, null, null, null);
        }
        if (!ObjectUtils.isEmpty(dataBean.getLxdz())) {
            mTvAddress.setText(dataBean.getLxdz());
        } else {
            mTvAddress.setText("");
        }

        // This branch follows the launch type from the intent, not the server state mapped above,
        // so the block filled here can differ from the section made visible.
        switch (transferType) {
            case 1:
                // 处理详情
                if (!ObjectUtils.isEmpty(dataBean.getReply_comment())) {
                    mTvContents.setText(dataBean.getReply_comment());
                } else {
                    mTvContents.setText("");
                }
                if (!ObjectUtils.isEmpty(dataBean.getCzry())) {
                    mTvOperUnit.setText("操作单位：" + dataBean.getCzry());
                } else {
                    mTvOperUnit.setText("操作单位：");
                }
                if (!ObjectUtils.isEmpty(dataBean.getGxsj())) {
                    mTvClosingTime.setText("操作时间：" + dataBean.getGxsj());
                } else {
                    mTvClosingTime.setText("操作时间：");
                }
                // Each attachment path is prefixed with the service host, and the resulting list
                // is pushed into the reply adapter created by the updateStateViews call above.
                if (!ObjectUtils.isEmpty(dataBean.getReply_attachments())) {
                    replyUrls = new ArrayList<>();
                    for (ComplaintsDetailsModel.DataBean.AttachmentsBean attachmentsBean : dataBean.getReply_attachments()) {
                        replyUrls.add("https://service.example" + attachmentsBean.getUrl());
                    }
                    replyAdapter.setNewData(replyUrls);
                }

                break;
            case 2:
                // 不予处理详情
                if (!ObjectUtils.isEmpty(dataBean.getReject_comment())) {
                    tv_receives_unit.setText("" + dataBean.getReject_comment());
                } else {
                    tv_receives_unit.setText("");
                }
                if (!ObjectUtils.isEmpty(dataBean.getCzry())) {
                    mTvAcceptingUnit.setText("操作单位：" + dataBean.getCzry());
                } else {
                    mTvAcceptingUnit.setText("操作单位：");
                }
                if (!ObjectUtils.isEmpty(dataBean.getGxsj())) {
                    mTvFilingTime.setText("操作时间：" + dataBean.getGxsj());
                } else {
                    mTvFilingTime.setText("操作时间：");
                }
                break;
        }

        // The list is rebuilt on every bind, so a complaint without attachments leaves an empty
        // list and an empty grid.
        attachmentUrls = new ArrayList<>();
        if (!ObjectUtils.isEmpty(dataBean.getAttachments()) && dataBean.getAttachments().size() > 0) {
            for (ComplaintsDetailsModel.DataBean.AttachmentsBean bean : dataBean.getAttachments()) {
                attachmentUrls.add("https://service.example" + bean.getUrl());
            }
            attachmentAdapter.setNewData(attachmentUrls);
        }

        // Must run after updateStateViews, because the adapters it replaces would otherwise lose
        // their listeners.
        setItemClickListeners();
    }

    /**
     * Opens the image viewer for a tapped thumbnail of either grid, passing the whole URL list and
     * the tapped index.
     */
    private void setItemClickListeners() {
        // 附件
        attachmentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                // The list is an ArrayList built in bindDetails, so it can be passed as a
                // Serializable extra; position i is its index in that list.
                intent.putExtra("urls", (Serializable) attachmentUrls);
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });

        // 回复附件
        replyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(activity, ImageLookActivity.class);
                // Reads the field when the tap happens, so it uses the URLs from the latest bind.
                intent.putExtra("urls", (Serializable) replyUrls);
                intent.putExtra("position", i);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout and binds the @BindView fields before load() runs.
        return R.layout.activity_complaint_transfer_details;
    }

    @Override
    public Activity getHostActivity() {
        // Gives the base class this activity as its host context.
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it, so destroying an
        // old screen cannot unset the current one.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }
}
