/*
 * Shows the details of one push message, identified by the geTuiId extra: a highlighted title, the
 * body, the date and a list of related projects. load requests the message, and load(LoadResult)
 * stores its type in msgType, fills the views and picks the title colour. The row click handler
 * reads that same msgType to decide where a tapped project leads. Rows therefore react to taps
 * only after a response with a known type has arrived.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.account.adapter.AccountWageMsgDetailsAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.mine.MessageDetailsModel;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class AccountWageMsgDetailsActivity extends BaseActivity implements DataLoader {
    private final int requestKey = 1;
    private String geTuiId;
    /**
     * Starts at 0 and is set only from the response, so until then no row click matches a case.
     */
    private int msgType;
    private AccountWageMsgDetailsAdapter adapter;

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.tv_hint_str)
    TextView tvHintStr;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public void load() {
        baseTitleTv.setText("详情");
        geTuiId = getIntent().getStringExtra("geTuiId");
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty, and rows come from the response's data_list.
        adapter = new AccountWageMsgDetailsAdapter(null);
        rvList.setAdapter(adapter);
        loadMessageDetail();
        setItemClickListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_wage_msg_details;
    }

    @OnClick(R.id.base_back_img)
    public void onViewClicked() {
        finish();
    }

    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through the activity's adapter field, which is the same adapter
                // passed in.
                MessageDetailsModel.ProjectDataBean projectDataBean = AccountWageMsgDetailsActivity.this.adapter.getData().get(position);
                if (!ObjectUtils.isEmpty(position)) {
                    int project_id = projectDataBean.getProject_id();
                    String project_name = projectDataBean.getProject_name();
                    Intent intent = new Intent();
                    // 401, 402, 403 and 601 open the project details with the id, number and
                    // batch-punch flag in a bundle. 501, 502 and 503 open the per-worker wage list
                    // and pass along the message id and type. Other types do nothing.
                    switch (msgType) {
                        case 401:
                        case 402:
                        case 403:
                        case 601:
                            Bundle bundle = new Bundle();
                            bundle.putInt("project_id", project_id);
                            bundle.putString("project_number", projectDataBean.getSeq_no());
                            bundle.putInt("is_batch_punch", projectDataBean.getIs_batch_punch());
                            ActivityLauncher.startActivityWithExtra(activity, ProjectDetailsActivity.class, "project_bun", bundle);
                            break;
                        case 501:
                        case 502:
                        case 503:
                            intent.setClass(activity, AccountMemberWageMsgActivity.class);
                            intent.putExtra("projectName", project_name);
                            intent.putExtra("projectId", project_id);
                            intent.putExtra("geTuiId", geTuiId);
                            intent.putExtra("msgType", msgType);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 根据推送消息id获取消息详情
     */
    private void loadMessageDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Prefixing "" sends the text "null" when the extra was missing.
        params.put("getui_id", "" + geTuiId);
        String url = "https://api.example/api/getui/detail";
        HttpManager.request(requestKey, url, MessageDetailsModel.class)
                .isBindToLifecycle(false)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        int key = (int) result.key;
        if (!result.success) return;
        if (key == requestKey) {
            // Old rows are cleared before the response is checked, even if it then turns out to be
            // empty.
            adapter.getData().clear();
            MessageDetailsModel model = (MessageDetailsModel) result.data;
            if (ObjectUtils.isEmpty(model)) return;
            MessageDetailsModel.DataBean data = model.getData();
            if (ObjectUtils.isEmpty(data)) return;
            // The seq value in the response is used as the message type.
            msgType = data.getSeq();
            // The adapter is given the type before new rows are set, so the rows render for that
            // type.
            adapter.setMsgType(msgType);
            // Only the listed types fill the views, so any other type leaves the title, body, date
            // and list unchanged. Fields that are empty in the response also keep their earlier
            // text.
            switch (msgType) {
                case 401:
                case 402:
                case 403:
                case 501:
                case 502:
                case 503:
                case 601:
                    tvHintStr.setVisibility(View.VISIBLE);
                    String title = data.getTitle();
                    if (!ObjectUtils.isEmpty(title)) {
                        tvHintStr.setText(title);
                    }
                    tvHintStr.setBackgroundColor(getResources().getColor(R.color.color_FAD900));
                    String bodyFull = data.getBody_full();
                    if (!ObjectUtils.isEmpty(bodyFull)) {
                        tvContent.setText(bodyFull);
                    }
                    String msg_date = data.getMsg_date();
                    if (!ObjectUtils.isEmpty(msg_date)) {
                        tvTime.setText(msg_date);
                    }
                    List<MessageDetailsModel.ProjectDataBean> data_list = data.getData_list();
                    if (!ObjectUtils.isEmpty(data_list)) {
                        adapter.setNewData(data_list);
                    }
                    break;
            }
            // Overrides the colour set above: 401 keeps color_FAD900, 402 gets color_F59A23, and
            // 403, 501 to 503 and 601 get color_FC543A. Example: seq 502 shows its title on
            // color_FC543A.
            switch (msgType) {
                case 401:
                    tvHintStr.setBackgroundColor(getResources().getColor(R.color.color_FAD900));
                    break;
                case 402:
                    tvHintStr.setBackgroundColor(getResources().getColor(R.color.color_F59A23));
                    break;
                case 403:
                case 501:
                case 502:
                case 503:
                case 601:
                    tvHintStr.setBackgroundColor(getResources().getColor(R.color.color_FC543A));
                    break;
            }

        }
    }
}
