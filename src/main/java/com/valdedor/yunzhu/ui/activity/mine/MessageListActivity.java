/*
 * Shows a paged list of push messages, opens the screen that fits a message when its row is
 * tapped, and marks messages read on the server. load() sets up the adapter, swipe-refresh,
 * load-more and empty-view callbacks, then fetches page 1. Each request goes through HttpManager
 * tagged with a request code, and every response comes back to load(LoadResult), which dispatches
 * on that code. The paging state in pageIndex, loadingMore and refreshQueued is shared by the
 * refresh and load-more listeners and the response handler. selectedModel carries the tapped row
 * from the click handler to the read response.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MessageRecordAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.BaseDataModel;
import com.valdedor.yunzhu.model.MessageRecordModel;
import com.valdedor.yunzhu.model.PushJumpModel;
import com.valdedor.yunzhu.model.SpecialAccountListModel;
import com.valdedor.yunzhu.model.mine.MessageTypeListModel;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.ui.activity.account.AccountWageMsgDetailsActivity;
import com.valdedor.yunzhu.ui.activity.account.SpecialAccountListDetailsActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.WageMonthlyDetails2Activity;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.views.MakeSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataLoader so that execute(this) delivers every HTTP result to load(LoadResult) on
 * this activity.
 */
public class MessageListActivity extends BaseActivity implements DataLoader {
    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.base_right_btn)
    TextView baseRightBtn;

    /**
     * Next page to request. It is reset to 1 for the first load, a refresh or a retry, and
     * incremented only after a page that returned at least one message.
     */
    private int pageIndex = 1;
    private MessageRecordAdapter adapter;
    /**
     * Only compared with the size of a first page to decide whether more pages exist; it is not
     * sent with the request.
     */
    private int pageSize = 10;
    /**
     * The three codes tag each request and are matched in load(LoadResult); being final ints set
     * from constants, they can serve as switch case labels.
     */
    private final int requestListCode = 1;
    private final int requestReadCode = 2;
    private final int requestReadAllCode = 3;
    private boolean markingAllRead;
    private int selectedPosition;
    /**
     * Model of the last tapped row. The single-read response finds its row again by this reference
     * rather than by position.
     */
    private PushJumpModel selectedModel;
    /**
     * True from a load-more request until its list response arrives.
     */
    private boolean loadingMore;
    /**
     * Set when a pull-to-refresh comes in while a load-more is in flight, so the refresh is sent
     * only after that response.
     */
    private boolean refreshQueued;
    private List<MessageTypeListModel> messageTypes = new ArrayList<>();
    /**
     * Created on first use and reused for later messages.
     */
    private MakeSureDialog messageDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    /**
     * The adapter is created before the empty view, load-more and item-click listeners are
     * attached to it, and the first fetch comes last.
     */
    @Override
    public void load() {
        baseTitleTv.setText("消息");
        baseRightBtn.setText("全部已读");
        baseRightBtn.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
        rvMessageList.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; rows arrive through the list response.
        adapter = new MessageRecordAdapter(activity, null);
        rvMessageList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(loadMoreListener, rvMessageList);
        // The empty-view variant is picked once, from the network state at setup: 0 when
        // connected, 1 when not. A failed list request later swaps in variant 2.
        if (NetworkUtils.isConnected()) {
            View view0 = loadingHelper.createEmptyView(activity, 0);
            adapter.setEmptyView(view0);
        } else {
            View view1 = loadingHelper.createEmptyView(activity, 1);
            adapter.setEmptyView(view1);
        }
        // Tapping the empty view retries from page 1.
        loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick(View view) {
                pageIndex = 1;
                loadMessages();
            }
        });
        markingAllRead = false;
        setItemClickListener();
        pageIndex = 1;
        loadMessages();
    }

    @OnClick({R.id.base_back_img, R.id.base_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.base_right_btn:
                // This flags a mark-all in progress. The empty id makes markAsRead send
                // is_all_read, and the mark-all response updates every row.
                markingAllRead = true;
                markAsRead("");
                break;
            default:
                break;
        }
    }

    /**
     * A row tap opens a destination chosen by the message type and the stored userType, or falls
     * back to a dialog with the title and body. Afterwards, an unread message's record is marked
     * read.
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Reset on every tap. The read response for this tap updates just this row, found
                // by its model.
                markingAllRead = false;
                //列表被点击的点
                selectedPosition = position;
                PushJumpModel model = (PushJumpModel) adapter.getData().get(position);
                selectedModel = model;
                // A missing model ends the tap here, before any read request.
                if (ObjectUtils.isEmpty(model)) {
                    return;
                }
                String recordId;
                PushJumpModel.DataBean dataBean = model.getData();
                int type = model.getType();
                // The user type is read from preferences again on each tap.
                int usertype = PrefsHelper.getInt(ProjectApplication.getAppContext(), "userType");
                recordId = model.getRecord_id();
                switch (type) {
                    // Type 209 opens the monthly wage detail only for user types 5 and up whose
                    // data has an id; the id is parsed as an int. Every other user sees the text
                    // dialog.
                    case 209:
                        Intent intent209 = new Intent();
                        if (usertype >= 5 && !ObjectUtils.isEmpty(dataBean) && !ObjectUtils.isEmpty(dataBean.getId())) {
                            intent209.setClass(ProjectApplication.getContext(), WageMonthlyDetails2Activity.class);
                            intent209.putExtra("wageMonthId", Integer.parseInt(dataBean.getId()));
                            startActivity(intent209);
                        } else {
                            showMessageDialog(model.getTitle(), model.getBody());
                        }
                        break;
                    // Types 100 and 101 open complaint details with comStateType 0. For user types
                    // 5 and 6 the tap does nothing beyond the read mark. A missing data bean
                    // returns early, which also skips the read request.
                    case 100:
                    case 101:
                        Intent intent100 = new Intent();
                        if (usertype != 6 && usertype != 5) {
                            if (ObjectUtils.isEmpty(dataBean)) {
                                return;
                            }
                            intent100.putExtra("comStateType", 0);
                            intent100.putExtra("complaintsId", "" + dataBean.getId());
                            intent100.setClass(ProjectApplication.getContext(), ComplaintsDetailsActivity.class);
                            startActivity(intent100);
                        }
                        break;
                    // Types 103 and 104 open complaint details for any user type, without a
                    // comStateType extra.
                    case 103:
                    case 104:
                        if (ObjectUtils.isEmpty(dataBean)) {
                            return;
                        }
                        Intent intent103 = new Intent();
                        intent103.putExtra("complaintsId", "" + dataBean.getId());
                        intent103.setClass(ProjectApplication.getContext(), ComplaintsDetailsActivity.class);
                        startActivity(intent103);
                        break;
                    // Same as types 100 and 101, but with comStateType 3.
                    case 102:
                        Intent intent102 = new Intent();
                        if (usertype != 6 && usertype != 5) {
                            if (ObjectUtils.isEmpty(dataBean)) {
                                return;
                            }
                            intent102.putExtra("comStateType", 3);
                            intent102.putExtra("complaintsId", "" + dataBean.getId());
                            intent102.setClass(ProjectApplication.getContext(), ComplaintsDetailsActivity.class);
                            startActivity(intent102);
                        }
                        break;
                    // These types all open the record detail screen, keyed by the record id passed
                    // as geTuiId. With no record id, a toast appears instead.
                    case 401:
                    case 402:
                    case 403:
                    case 501:
                    case 502:
                    case 503:
                    case 601:
                        if (!ObjectUtils.isEmpty(recordId)) {
                            Intent intent = new Intent();
                            intent.setClass(activity, AccountWageMsgDetailsActivity.class);
                            intent.putExtra("geTuiId", recordId);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("消息id为空");
                        }
                        break;
                    // For user types 5 and up, a special-account model is rebuilt from the message
                    // data. The data id fills both id and xm_id, and each non-empty text field is
                    // copied. With no data bean nothing opens; lower user types get the dialog.
                    case 300:
                        if (usertype >= 5) {
                            Intent specalDetailsIntent = new Intent();
                            Bundle accountBun = new Bundle();
                            SpecialAccountListModel.DataBean specialModel = new SpecialAccountListModel.DataBean();
                            if (!ObjectUtils.isEmpty(dataBean)) {
                                String id = dataBean.getId();
                                if (!ObjectUtils.isEmpty(id)) {
                                    specialModel.setId(Integer.parseInt(id));
                                    specialModel.setXm_id(Integer.parseInt(id));
                                }
                                String zhye = dataBean.getZhye();
                                if (!ObjectUtils.isEmpty(zhye)) {
                                    specialModel.setZhye(zhye);
                                }
                                String zhzh = dataBean.getZhzh();
                                if (!ObjectUtils.isEmpty(zhzh)) {
                                    specialModel.setZhzh(zhzh);
                                }
                                String xmmc = dataBean.getXmmc();
                                if (!ObjectUtils.isEmpty(xmmc)) {
                                    specialModel.setName(xmmc);
                                }
                                // The model travels inside a Bundle under special_account, and
                                // that Bundle travels inside the intent under special_account_bun.
                                accountBun.putSerializable("special_account", specialModel);
                                specalDetailsIntent.putExtra("special_account_bun", accountBun);
                                specalDetailsIntent.setClass(ProjectApplication.getContext(),
                                        SpecialAccountListDetailsActivity.class);
                                startActivity(specalDetailsIntent);
                            }
                        } else {
                            showMessageDialog(model.getTitle(), model.getBody());
                        }

                        break;
                    // Type 400 opens a web view whose address is a fixed base plus the data's url
                    // path. A missing data bean breaks out of the switch instead of returning, so
                    // the read request is still sent.
                    case 400:
                        if (ObjectUtils.isEmpty(dataBean)) {
                            break;
                        }
                        Intent webIntent400 = new Intent();
                        webIntent400.setClass(ProjectApplication.getContext(), CommonWebViewActivity.class);
                        webIntent400.putExtra("webViewUrl", "https://api.example" + dataBean.getUrl());
                        // Concatenating with an empty string turns a null title into the text null
                        // rather than a null extra.
                        webIntent400.putExtra("webTitle", "" + model.getTitle());
                        startActivity(webIntent400);
                        break;

                    // Any other type just shows its title and body.
                    default:
                        showMessageDialog(model.getTitle(), model.getBody());
                        break;
                }
                // Runs after navigation has started; an already-read message sends no request.
                if (!model.isIs_read()) markAsRead(recordId);
            }
        });
    }

    /**
     * Requests the page held in pageIndex; the response reaches load(LoadResult) under
     * requestListCode.
     */
    private void loadMessages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + pageIndex);
        HttpManager.request(requestListCode, "https://api.example/api/getui/list", MessageRecordModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * An empty record id asks the server to mark everything read, under requestReadAllCode.
     * Otherwise only that record is marked, under requestReadCode.
     */
    private void markAsRead(String recordId) {
        HashMap<String, String> map = new HashMap<>();
        if (ObjectUtils.isEmpty(recordId)) {
            map.put("is_all_read", "1");
        } else {
            map.put("record_id", "" + recordId);
            map.put("is_read", "1");
        }

        HttpManager.request(ObjectUtils.isEmpty(recordId) ? requestReadAllCode : requestReadCode, "https://api.example/api/getui/status", BaseDataModel.class)
                .isBindToLifecycle(false)
                .putParams(map)
                .execute(this);
    }

    /**
     * Handles every response. List results fill or extend the adapter and advance pageIndex; read
     * results update row flags when rstcode is 1.
     */
    @Override
    public void load(LoadResult result) {

        // A refresh pulled while a later page was loading waits for that page's response, drops
        // it and then asks for page 1.
        if ((int) result.key == requestListCode && loadingMore) {
            loadingMore = false;
            if (refreshQueued) {
                refreshQueued = false;
                // The refresh already reset pageIndex to 1, so this fetches the first page. The
                // spinner stays on until that response arrives.
                loadMessages();
                return;
            }
        }
        // Every result, read results included, stops the refresh spinner. The null check covers
        // the field being cleared by unbind.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        int requestCode = (int) result.key;
        // Only results flagged success are handled. Otherwise a list request gets the error
        // empty view, and a read request is ignored.
        if (result.success) {
            switch (requestCode) {
                case requestListCode:
                    MessageRecordModel messageRecordModel = (MessageRecordModel) result.data;
                    if (!ObjectUtils.isEmpty(messageRecordModel)) {
                        List<PushJumpModel> messages = messageRecordModel.getData();
                        if (!ObjectUtils.isEmpty(messages) && messages.size() > 0) {
                            // Page 1 replaces the list. Example: a first page of 7 messages is
                            // below pageSize 10, so load-more ends with its footer hidden, while
                            // 10 messages leave load-more enabled. Either way pageIndex then moves
                            // to 2.
                            if (pageIndex == 1) {
                                adapter.getData().clear();
                                adapter.addData(messages);
                                if (messages.size() < pageSize) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Later pages append whatever size they have; loading only ends
                                // when a page comes back empty.
                                adapter.addData(messages);
                                adapter.loadMoreComplete();
                            }
                            pageIndex++;
                        } else {
                            // An empty first page clears the list so the empty view shows. Any
                            // empty page ends load-more.
                            if (pageIndex == 1) {
                                adapter.setNewData(null);
                            }
                            adapter.loadMoreEnd();
                        }
                    }
                    break;
                case requestReadCode:
                case requestReadAllCode:
                    BaseDataModel baseDataModel = (BaseDataModel) result.data;
                    // Rows change only when the server returns rstcode 1.
                    if (baseDataModel.getRstcode() == 1) {
                        //全部已读
                        if (requestCode == requestReadAllCode) {
                            adapter.setSearchText("1");
                        } else {
                            //已读某一条
                            int readPosition = adapter.getData().indexOf(selectedModel);
                            if (!ObjectUtils.isEmpty(adapter.getData()) && readPosition >= 0) {
                                selectedModel.setIs_read(true);
                                adapter.notifyItemChanged(readPosition);
                            }
                        }


                    }
                    break;
                default:
                    break;
            }
        } else {
            // For a list failure, a failed later page marks the load-more footer as failed so it
            // can be retried. The error empty view is then set; it shows only while the list has
            // no rows.
            if (requestCode == requestListCode) {
                if (pageIndex > 1) {
                    adapter.loadMoreFail();
                }
                View view = loadingHelper.createEmptyView(activity, 2);
                adapter.setEmptyView(view);
            }
        }
    }

    /**
     * Reuses one dialog; each call sets its text and a new right-button listener, then shows it.
     */
    private void showMessageDialog(String title, String body) {
        if (messageDialog == null) {
            messageDialog = new MakeSureDialog(activity);
        }
        messageDialog.setTitleText("" + title)
                .setMessage("" + body)
                .setRightText("我知道了")
                .setLineVisible(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses only when isClickAllowed() permits the click.
                        if (!isClickAllowed()) return;
                        messageDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Fired by the adapter when the list nears its end. The flag lets a refresh that arrives
     * meanwhile be queued instead of racing this request.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadingMore = true;
            loadMessages();
        }
    };

    /**
     * Resets to page 1 at once. If a load-more is still pending, the fetch is left to
     * load(LoadResult), so two list responses never interleave on pageIndex.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            if (loadingMore) {
                refreshQueued = true;
                return;
            }
            loadMessages();
        }
    };
}
