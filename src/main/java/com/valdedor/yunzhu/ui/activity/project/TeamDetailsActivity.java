/*
 * Shows one team's current members and its header details, reloaded from the server every time the
 * screen starts. load() reads the team id and batch flag from the "team_details_bun" bundle,
 * decides whether the batch button shows, and sets up the list and its empty view. onStart then
 * calls loadMembers, whose reply returns to load(LoadResult) under key 1. The batch button sends a
 * second request under key 2, whose reply also replaces the member list. Tapping a member opens
 * the personnel details screen, and the right title button opens the departed members of the same
 * team.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TeamDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.TeamMemberModel;
import com.valdedor.yunzhu.ui.activity.workdb.DimissionMemberActivity;
import com.valdedor.yunzhu.ui.activity.workdb.PersonnelDetailsActivity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.PhoneIconHelper;
import com.valdedor.yunzhu.views.LinkSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * 班组详情
 */

public class TeamDetailsActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;
    @BindView(R.id.tv_team_details_name)
    TextView tv_team_details_name;
    @BindView(R.id.tv_team_details_person_in_charge)
    TextView tv_team_details_person_in_charge;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.tv_batch_write)
    TextView tvBatchWrite;
    @BindView(R.id.rclv_team_details)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    private TeamDetailsAdapter memberAdapter;

    /**
     * Team id from the incoming bundle, sent with both requests and passed to the departed-members
     * screen; it is 0 when the bundle lacks it.
     */
    private int teamId;

    private Bundle teamDetailsBundle;
    private int userType;
    /**
     * Batch flag from the bundle; 0 makes the batch button visible for user types 3 and 10, and
     * the value is forwarded to the personnel details screen.
     */
    private int is_batch_punch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    public void load() {
        // load() expects the caller to supply this bundle under "team_details_bun".
        teamDetailsBundle = getIntent().getBundleExtra("team_details_bun");
        teamId = teamDetailsBundle.getInt("team_id", 0);
        is_batch_punch = teamDetailsBundle.getInt("is_batch_punch", 0);
        baseTitleTv.setText("班组详情");
        baseRightBtn.setText("退场人员");
        baseRightBtn.setVisibility(View.VISIBLE);

        userType = prefs.getInt("userType", 0);
        // The batch button appears only when the stored user type is 3 or 10 and is_batch_punch is
        // 0; every other combination hides it.
        if (userType == 3 || userType == 10) {
            if (is_batch_punch == 0) {
                tvBatchWrite.setVisibility(View.VISIBLE);
            } else {
                tvBatchWrite.setVisibility(View.GONE);
            }
        } else {
            tvBatchWrite.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no rows; the first key 1 reply fills it.
        memberAdapter = new TeamDetailsAdapter(null);
        mRecyclerView.setAdapter(memberAdapter);

        // The first empty view depends on connectivity when the screen is built; a failed reply
        // later swaps in another one.
        if (NetworkUtils.isConnected()) {
            View emptyView = loadingHelper.createEmptyView(activity, 0);
            memberAdapter.setEmptyView(emptyView);
        } else {
            View emptyView = loadingHelper.createEmptyView(activity, 1);
            memberAdapter.setEmptyView(emptyView);
        }
        // Tapping the empty view repeats the member request.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                loadMembers();
            }
        });
        setMemberClickListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in load() refreshes the list each time the screen becomes
        // visible again, such as on return from the personnel details screen.
        loadMembers();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn, R.id.tv_batch_write})
    public void onViewClicked(View view) {
        //点击事件间隔时间
        if (!isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                Intent intent = new Intent();
                intent.setClass(activity, DimissionMemberActivity.class);
                intent.putExtra("team_id", teamId);
                startActivity(intent);
                break;
            case R.id.tv_batch_write:
                // When offline, batch write stops with a toast before the loading dialog is shown.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showToast("当前网络不可用，请检查网络！");
                    return;
                }
                batchWriteMembers();
                break;
        }
    }

    private void setMemberClickListener() {
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped member is passed whole, along with its id as a string, the batch flag
                // and isLeave 0.
                TeamMemberModel.DataBean.MembersBean data = memberAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(activity, PersonnelDetailsActivity.class);
                intent.putExtra("memberId", "" + data.getId());
                intent.putExtra("memberInfo", data);
                intent.putExtra("is_batch_punch", is_batch_punch);
                intent.putExtra("isLeave", 0);
                startActivity(intent);
            }
        });
    }

    private void loadMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("team_id", "" + teamId);
        // Asks for the team's members with work_status 1; the reply arrives under key 1.
        params.put("work_status", "1");
        HttpManager.request(1, "https://service.example/api/attendance/team_members", TeamMemberModel.class)
                .putParams(params)
                .execute(this);
    }

    private void batchWriteMembers() {
        // The loading dialog opened here is closed at the top of load(LoadResult).
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("team_id", "" + teamId);
        HttpManager.request(2, "https://service.example/api/attendance/team_member_write", TeamMemberModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // Dismissed for every reply, success or failure, from either request.
        dismissLoading();
        int requestCode = (int) result.key;
        // A failure from either request swaps the empty view and leaves the current rows as they
        // are.
        if (!result.success) {
            View emptyView = loadingHelper.createEmptyView(activity, 2);
            memberAdapter.setEmptyView(emptyView);
            return;
        }
        switch (requestCode) {
            case 1:
                TeamMemberModel memberModel = (TeamMemberModel) result.data;
                // Old rows are cleared before the reply is checked, so a reply without data leaves
                // an empty list rather than stale rows.
                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();
                if (!ObjectUtils.isEmpty(memberModel) && !ObjectUtils.isEmpty(memberModel.getData())) {
                    // Only the first entry of the data list is used.
                    TeamMemberModel.DataBean member = memberModel.getData().get(0);
                    if (!ObjectUtils.isEmpty(member)) {
                        if (!ObjectUtils.isEmpty(member.getMembers())) {
                            memberAdapter.setNewData(member.getMembers());
                        }
                        if (!ObjectUtils.isEmpty(member.getName())) {
                            tv_team_details_name.setText(member.getName());
                        }
                        if (!ObjectUtils.isEmpty(member.getTeamLeader())) {
                            tv_team_details_person_in_charge.setText("负责人：" + member.getTeamLeader());
                        } else {
                            // A blank space replaces any earlier leader text when the reply has
                            // none.
                            tv_team_details_person_in_charge.setText(" ");
                        }
                        if (!ObjectUtils.isEmpty(member.getContact())) {
                            // The raw number is kept for dialing, while the visible text is the
                            // masked form from maskPhone.
                            final String tempName = member.getContact();
                            SpannableString spannableMorning = new SpannableString(
                                    AmountFormatter.maskPhone("" + member.getContact()));
                            // The span covers the whole masked text, recolors it, and on tap dials
                            // the unmasked number; the LinkMovementMethod set below is what lets
                            // the span receive clicks.
                            spannableMorning.setSpan(new LinkSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(activity.getResources().getColor(R.color.color_3));
                                }

                                @Override
                                public void onClick(View widget) {
                                    super.onClick(widget);
                                    SystemUtils.dial(activity, tempName);
                                }
                            }, 0, spannableMorning.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvPhoneNum.setText(spannableMorning);
                            tvPhoneNum.setMovementMethod(LinkMovementMethod.getInstance());
                            PhoneIconHelper.setTelIcon(activity, tvPhoneNum);
                        } else {
                            // Without a contact only the phone icon is removed; the text keeps
                            // whatever it showed before.
                            tvPhoneNum.setCompoundDrawables(null, null, null, null);
                        }

                        if (!ObjectUtils.isEmpty(member.getIncumbents())) {
                            // Shown as the count followed by 人.
                            tvJobNum.setText(member.getIncumbents() + "人");
                        }
                    }
                }
                break;
            case 2:
                TeamMemberModel model = (TeamMemberModel) result.data;
                // The batch-write reply clears the rows, shows its message as a toast, and puts
                // its first entry's members in the list; unlike key 1, it leaves the header fields
                // unchanged.
                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();
                if (!ObjectUtils.isEmpty(model)) {
                    ToastUtils.showToast(model.getMessage());
                    TeamMemberModel.DataBean member2 = model.getData().get(0);
                    if (!ObjectUtils.isEmpty(member2)) {
                        if (!ObjectUtils.isEmpty(member2.getMembers())) {
                            memberAdapter.setNewData(member2.getMembers());
                        }
                    }
                }
                break;
        }
    }
}
