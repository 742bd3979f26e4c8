/*
 * Shows a paged, searchable list of file records fetched from a server. For user types 7 and 10 it
 * also lets the user mark rows for bulk deletion, flip a row's enabled state, and download and
 * open files. load() sets up the views for the stored user type and requests page 1. Every list,
 * edit or delete request reports back to load(LoadResult), which tells them apart by the action
 * key. pageIndex, selectedIds, manageMode and allSelectNext are state shared by the click handlers
 * and that callback. selectedIds is meant to hold the id of every row whose is_select flag is 1.
 */
package com.valdedor.yunzhu.ui.activity.datum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.common.LogUtils;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.StorageUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.ActivityLauncher;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.datum.DatumListAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.CommonEvent;
import com.valdedor.yunzhu.model.ResultModle;
import com.valdedor.yunzhu.model.datum.DatumListModel;
import com.valdedor.yunzhu.utils.CommonViewHelper;
import com.valdedor.yunzhu.utils.FileDownloader;
import com.valdedor.yunzhu.views.DraggingButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DatumManageActivity extends BaseActivity implements DataLoader {
	@BindView(R.id.base_back_img)
	ImageView baseBackImg;
	@BindView(R.id.base_title_tv)
	TextView baseTitleTv;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.img_clear)
	ImageView img_clear;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.recy_activity)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipe_layout_list)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.tv_dragging)
	DraggingButton tvDragging;
	@BindView(R.id.img_all_select)
	ImageView imgAllSelect;
	@BindView(R.id.tv_all_hint)
	TextView tvAllHint;
	@BindView(R.id.ll_all_select)
	LinearLayout llAllSelect;
	@BindView(R.id.tv_delete)
	TextView tvDelete;
	@BindView(R.id.tv_quit_manage)
	TextView tvQuitManage;
	@BindView(R.id.ll_clock_in)
	LinearLayout llClockIn;
	@BindView(R.id.ll_clock_bottom)
	LinearLayout llClockBottom;

	/**
	 * True while rows cannot be marked; row taps are ignored until tv_search sets it false to
	 * enter selection mode, which also shows the bottom bar.
	 */
	private boolean manageMode = true;
	/**
	 * Tracks whether the search box holds non-space text; for user types 7 and 10 it decides
	 * whether tv_search runs a search or enters selection mode.
	 */
	private boolean hasSearchText = false;
	private int userType;
	/**
	 * Request keys passed to HttpManager and returned as result.key, so load(LoadResult) can tell
	 * which call finished; the three values must stay distinct.
	 */
	private final int listAction = 1;
	private final int editAction = 2;
	private final int deleteAction = 3;
	private DatumListAdapter adapter;
	/**
	 * The next page to request. It is reset to 1 before a fresh load and incremented only after a
	 * non-empty page arrives, so load-more fetches the following page.
	 */
	private int pageIndex = 1;
	/**
	 * Never sent to the server; it is only compared with the size of a first page to decide
	 * whether more pages can exist.
	 */
	private int pageSize = 10;
	/**
	 * What the all-select control does on its next press: true marks every loaded row, false
	 * unmarks them; row taps recompute it.
	 */
	private boolean allSelectNext = true;
	/**
	 * Ids of marked rows, kept free of duplicates; deleteSelected sends them as one JSON array.
	 */
	private List<String> selectedIds = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_datum_manage;
	}

	@Override
	protected boolean isEventBusEnabled() {
		return true;
	}

	@Override
	public void load() {
		baseTitleTv.setText("资料管理");
		// Defaults to 0; any type other than 3, 7 or 10 keeps the label and visibility from the
		// layout.
		userType = prefs.getInt("userType", 0);
		if (userType == 3) {
			tvSearch.setText("搜索");
			llClockBottom.setVisibility(View.GONE);
			tvDragging.setVisibility(View.GONE);
		} else if (userType == 7 || userType == 10) {
			tvSearch.setText("管理");
			tvDragging.setVisibility(View.VISIBLE);
		}
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every space is removed, so input made only of spaces counts as empty.
				String trimStr = etSearch.getText().toString().replace(" ", "");
				if (trimStr.length() > 0) {
					hasSearchText = true;
					tvSearch.setText("搜索");
					img_clear.setVisibility(View.VISIBLE);
				} else {
					img_clear.setVisibility(View.GONE);
					hasSearchText = false;
					if (userType == 3) {
						tvSearch.setText("搜索");
					} else if (userType == 7 || userType == 10) {
						tvSearch.setText("管理");
					}
				}
			}
		});
		mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
		mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
		adapter = new DatumListAdapter(userType, null);
		mRecyclerView.setAdapter(adapter);
		// Load-more calls loadData without resetting pageIndex, so it asks for whatever page
		// pageIndex already points at.
		adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
		if (NetworkUtils.isConnected()) {
			// The empty-view variant passed here depends on connectivity; load(LoadResult) swaps
			// in variant 2 after any failed request.
			View emptyView = loadingHelper.createEmptyView(activity, 0);
			adapter.setEmptyView(emptyView);
		} else {
			View emptyView = loadingHelper.createEmptyView(activity, 1);
			adapter.setEmptyView(emptyView);
		}
		loadingHelper.setClickListener(new CommonViewHelper.EmptyViewClickListener() {
			@Override
			public void onEmptyViewClick(View view) {
				// Tapping the empty view retries from the first page.
				pageIndex = 1;
				loadData();
			}
		});
		pageIndex = 1;
		loadData();
		bindAdapterListeners();
	}

	@OnClick({R.id.base_back_img, R.id.tv_quit_manage, R.id.tv_search, R.id.img_clear, R.id.tv_delete, R.id.tv_dragging, R.id.ll_all_select})
	public void onViewClicked(View view) {
		if (!isClickAllowed()) return;
		switch (view.getId()) {
			case R.id.base_back_img:
				finish();
				break;
			case R.id.img_clear:
				etSearch.setText("");
				img_clear.setVisibility(View.GONE);
				hasSearchText = false;
				if (userType == 3) {
					tvSearch.setText("搜索");
				} else if (userType == 7 || userType == 10) {
					tvSearch.setText("管理");
				}
				pageIndex = 1;
				loadData();
				break;
			case R.id.tv_dragging:
				ActivityLauncher.startActivity(activity, DatumManageAddActivity.class);
				break;
			case R.id.ll_all_select:
				// Only rows loaded so far are marked or unmarked; pages fetched later arrive with
				// their own flags.
				List<DatumListModel.DataBean> list = adapter.getData();
				if (ObjectUtils.isEmpty(list)) {
					ToastUtils.showToast("暂无成员");
					return;
				}
				if (allSelectNext) {
					for (int j = 0; j < list.size(); j++) {
						if (list.get(j).getIs_select() == 0) {
							list.get(j).setIs_select(1);

							String clockId = list.get(j).getId();
							// Ids that are empty or already present are skipped, so selectedIds
							// stays duplicate-free.
							if (!ObjectUtils.isEmpty(clockId) && !selectedIds.contains(clockId)) {
								selectedIds.add(clockId);
							}
						}
					}
					allSelectNext = false;
					imgAllSelect.setSelected(true);
				} else {
					for (int j = 0; j < list.size(); j++) {
						if (list.get(j).getIs_select() == 1) {
							list.get(j).setIs_select(0);

							String clockId = list.get(j).getId();
							if (selectedIds.contains(clockId)) {
								selectedIds.remove(clockId);
							}
						}
					}
					allSelectNext = true;
					imgAllSelect.setSelected(false);
				}
				// A full refresh, since any number of rows may have changed.
				adapter.notifyDataSetChanged();
				break;
			case R.id.tv_delete:
				// With nothing marked the user gets a toast and no delete request is sent.
				if (selectedIds.size() <= 0) {
					ToastUtils.showToast("请选择资料");
					return;
				}
				deleteSelected();
				break;
			case R.id.tv_quit_manage:
				manageMode = true;
				tvSearch.setText("管理");
				adapter.setSelectMode(false);
				llClockBottom.setVisibility(View.GONE);
				break;
			// For user type 3 this button always searches. For 7 and 10 it has three outcomes:
			// with text it searches, with no text it enters selection mode, and in selection mode
			// it leaves it and reloads page 1, which clears selectedIds in load(LoadResult).
			case R.id.tv_search:
				if (userType == 3) {
					if (ObjectUtils.isEmpty(etSearch.getText().toString().replace(" ", ""))) {
						ToastUtils.showToast("请输入搜索内容");
						return;
					}
					pageIndex = 1;
					loadData();
				} else if (userType == 7 || userType == 10) {
					if (manageMode) {//管理模式
						if (hasSearchText) {//普通搜索模式
							if (ObjectUtils.isEmpty(etSearch.getText().toString().replace(" ", ""))) {
								ToastUtils.showToast("请输入搜索内容");
								return;
							}
							pageIndex = 1;
							loadData();
						} else {//进入选择模式
							manageMode = false;
							tvSearch.setText("取消");
							adapter.setSelectMode(true);
							llClockBottom.setVisibility(View.VISIBLE);
						}
					} else {//退出选择模式，进行刷新加载
						manageMode = true;
						tvSearch.setText("管理");
						adapter.setSelectMode(false);
						llClockBottom.setVisibility(View.GONE);
						pageIndex = 1;
						loadData();
					}
				}
				break;
		}
	}

	@Subscribe
	public void onEventMainThread(CommonEvent event) {
		if (event == null) return;
		// Other code can post this message to force a reload from page 1.
		if ("datumManageActivity_refresh".equals(event.getMsg())) {
			pageIndex = 1;
			loadData();
		}
	}


	/**
	 * Row taps mark or unmark rows in selection mode; taps on a row's child views download and
	 * open its file, or flip its state.
	 */
	private void bindAdapterListeners() {
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Rows are marked only in selection mode, so a tap outside it chooses nothing.
				if (manageMode) return;
				List<DatumListModel.DataBean> list = DatumManageActivity.this.adapter.getData();
				DatumListModel.DataBean itemBean = list.get(position);
				if (!ObjectUtils.isEmpty(itemBean)) {
					int clockSelect = itemBean.getIs_select();
					String clockId = itemBean.getId();
					if (clockSelect == 1) {//已选。取消选中
						itemBean.setIs_select(0);

						if (selectedIds.contains(clockId)) {
							selectedIds.remove(clockId);
						}
					} else {//未选，选中
						itemBean.setIs_select(1);

						if (!selectedIds.contains(clockId)) {
							selectedIds.add(clockId);
						}
					}
					// Recounts marks across all loaded rows so the icon and allSelectNext match.
					// Example: with 3 rows and 2 marked, tapping the third gives 3 == 3, so the
					// icon shows selected and the next press unmarks all.
					int selectCount = 0;
					for (int j = 0; j < list.size(); j++) {
						if (list.get(j).getIs_select() == 1) {
							selectCount++;
						}
					}
					if (selectCount == list.size()) {//说明全选了
						allSelectNext = false;
						imgAllSelect.setSelected(true);
					} else {//非全选状态
						imgAllSelect.setSelected(false);
						allSelectNext = true;
					}

					DatumManageActivity.this.adapter.notifyItemChanged(position, list.get(position));
				}
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				DatumListModel.DataBean itemBean = DatumManageActivity.this.adapter.getData().get(position);
				// Remembered so load(LoadResult) can update this row when the edit reply arrives;
				// only the latest tapped position is kept.
				clickedPosition = position;
				//保存到目录路径
				final String path = StorageUtils.getFileDownDir();
				if (!ObjectUtils.isEmpty(itemBean)) {
					String fileUrl = itemBean.getUrl();
					switch (view.getId()) {
						// Downloads into the storage download directory, then shows the path and
						// opens the file.
						case R.id.img_download:
							FileDownloader.getInstance().download(fileUrl, path, new FileDownloader.DownloadListener2() {
								@Override
								public void onFinished(File file) {
									// The download thread has no Looper, so the toast and the
									// viewer are shown from the main thread.
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtils.showToast(activity, "下载成功,路径：" + path, true);
											openFile(activity, file);
										}
									});
								}

								@Override
								public void onProgress(int progress) {
									// Progress is only logged; nothing in the UI changes.
									LogUtils.logObject("-------------" + progress);
								}

								@Override
								public void onError() {

								}
							});

							break;
						case R.id.switch_btn_close:
							toggleState(itemBean);
							break;
						case R.id.tv_name:
							// Tapping the name downloads only for user types 7 and 10; for other
							// types it does nothing.
							if (userType == 7 || userType == 10) {
								FileDownloader.getInstance().download(fileUrl, path, new FileDownloader.DownloadListener2() {
									@Override
									public void onFinished(File file) {
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												ToastUtils.showToast(activity, "下载成功,路径：" + path, true);
												openFile(activity, file);
											}
										});
									}

									@Override
									public void onProgress(int progress) {
										LogUtils.logObject("-------------" + progress);
									}

									@Override
									public void onError() {

									}
								});
							}
							break;
					}
				}
			}
		});
	}

	//加载下一页数据的方式
	private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
		@Override
		public void onLoadMoreRequested() {
			loadData();
		}
	};

	//刷新
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Pull-to-refresh restarts from page 1.
			pageIndex = 1;
			loadData();
		}
	};

	//查询资料接口
	private void loadData() {
		HashMap<String, String> map = new HashMap<>();
		// Spaces are stripped, and the key parameter is left out when the box is empty, so only
		// the page is sent.
		String searchKey = etSearch.getText().toString().trim().replace(" ", "");
		if (!ObjectUtils.isEmpty(searchKey)) {
			map.put("key", "" + searchKey);
		}
		map.put("page", "" + pageIndex);
		// The reply comes back to load(LoadResult) under listAction.
		HttpManager.request(listAction, "https://cloud.example/api/yzg/file/list", DatumListModel.class).putParams(map).execute(this);
	}

	//编辑-禁用的启用，启用的禁用
	private void toggleState(DatumListModel.DataBean itemBean) {
		HashMap<String, String> map = new HashMap<>();
		// Requests the opposite state: disable becomes enable and enable becomes disable; any
		// other or empty state sends only file_id.
		if (!ObjectUtils.isEmpty(itemBean.getState())) {
			switch (itemBean.getState()) {
				case "disable":
					map.put("state", "enable");
					break;
				case "enable":
					map.put("state", "disable");
					break;
			}
		}
		map.put("file_id", "" + itemBean.getId());
		HttpManager.request(editAction, "https://cloud.example/api/yzg/file/edit", ResultModle.class).putParams(map).execute(this);
	}

	private void deleteSelected() {
		HashMap<String, String> map = new HashMap<>();
		// The ids go out as one JSON string, for example ids 12 and 15 give file_ids=["12","15"].
		map.put("file_ids", "" + gson.toJson(selectedIds));
		HttpManager.request(deleteAction, "https://cloud.example/api/yzg/file/delete", ResultModle.class).putParams(map).execute(this);
	}

	private int clickedPosition = -1;

	@Override
	public void load(LoadResult result) {
		// Loading indicators are stopped first, so they end on every outcome, failures included.
		dismissLoading();
		mSwipeRefreshLayout.setRefreshing(false);
		if (!result.success) { //请求失败了
			View emptyView = loadingHelper.createEmptyView(activity, 2);
			adapter.setEmptyView(emptyView);
			// Only list requests drive paging, so only they report a load-more failure.
			if ((int) result.key == listAction) {
				adapter.loadMoreFail();
			}
			return;
		}
		switch ((int) result.key) {
			case listAction:
				// A first page replaces the rows with unmarked ones, so no earlier mark stays
				// behind them for a later delete.
				if (pageIndex == 1) selectedIds.clear();
				DatumListModel listModel = (DatumListModel) result.data;
				if (!ObjectUtils.isEmpty(listModel)) {
					List<DatumListModel.DataBean> dataList = listModel.getData();
					// Example: if page 1 returns 10 rows, loadMoreComplete runs and pageIndex
					// becomes 2; if it returns 4 rows, which is fewer than pageSize, load-more
					// ends.
					if (!ObjectUtils.isEmpty(dataList) && dataList.size() > 0) {
						if (pageIndex == 1) {
							adapter.getData().clear();
							adapter.addData(dataList);

							if (dataList.size() < pageSize) {//没有更多数据了
								adapter.loadMoreEnd(true);
							} else {
								adapter.loadMoreComplete();
							}
						} else {
							adapter.addData(dataList);
							adapter.loadMoreComplete();
						}
						pageIndex++;
					} else {
						if (pageIndex == 1) {
							// An empty first page clears the list so the empty view shows.
							adapter.setNewData(null);
						}
						adapter.loadMoreEnd();
					}
				}
				break;
			case editAction:
				ResultModle resultModle2 = (ResultModle) result.data;
				if (!ObjectUtils.isEmpty(resultModle2)) {
					// The row is updated in place with the same flip toggleState requested,
					// instead of reloading, using the position saved at the last child tap.
					DatumListModel.DataBean itemBean = adapter.getData().get(clickedPosition);
					String currentState = itemBean.getState();
					if (!ObjectUtils.isEmpty(currentState)) {
						switch (currentState) {
							case "disable":
								itemBean.setState("enable");
								break;
							case "enable":
								itemBean.setState("disable");
								break;
						}
					}
					adapter.notifyItemChanged(clickedPosition);
				}
				break;
			case deleteAction:
				ResultModle resultModle3 = (ResultModle) result.data;
				if (!ObjectUtils.isEmpty(resultModle3)) {
					// After a delete the ids are cleared and the list reloads from page 1.
					selectedIds.clear();
					pageIndex = 1;
					loadData();
				}
				break;
		}
	}

	/**
	 * From Android 7.0 (API 24) on, the file is shared as a FileProvider content URI with a read
	 * grant. That authority must match a provider declared in the manifest. Earlier versions get a
	 * plain file URI.
	 */
	private void openFile(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Uri contentUri = FileProvider.getUriForFile(context, "com.valdedor.yunzhu.fileprovider", file);
			intent.setData(contentUri);
		} else {
			intent.setData(Uri.fromFile(file));
		}
		context.startActivity(intent);
	}
}
