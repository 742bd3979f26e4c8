/*
 * Connects DatumManageActivity's view fields to views found in the given layout root, and sends
 * taps on seven views to onViewClicked. The constructor must run after the layout exists, because
 * each lookup requires its id to be present. unbind() undoes the work: it nulls the fields,
 * detaches the click listeners and refuses to run twice.
 */
package com.valdedor.yunzhu.ui.activity.datum;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.DraggingButton;

public class DatumManageActivity_ViewBinding implements Unbinder {
	/**
	 * Held so unbind can clear the activity's fields; unbind sets it to null to mark the bindings
	 * cleared.
	 */
	private DatumManageActivity target;

	/**
	 * Clickable views are kept here as well, so unbind can remove their listeners after the
	 * activity's fields are already null.
	 */
	private View viewBaseBackImg;
	private View viewTvSearch;
	private View viewImgClear;
	private View viewTvDelete;
	private View viewLlAllSelect;
	private View viewTvQuitManage;
	private View viewTvDragging;

	public DatumManageActivity_ViewBinding(final DatumManageActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws with this description if the id is missing, and castView checks
		// that the view has the expected type.
		view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'onViewClicked'");
		target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
		viewBaseBackImg = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// re-enabled on the main thread, so fast double taps reach onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views without click handlers use a single lookup that finds the view and casts it in one
		// step.
		target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
		target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		viewTvSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_clear, "field 'img_clear' and method 'onViewClicked'");
		target.img_clear = Utils.castView(view, R.id.img_clear, "field 'img_clear'", ImageView.class);
		viewImgClear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_dragging, "field 'tvDragging' and method 'onViewClicked'");
		target.tvDragging = Utils.castView(view, R.id.tv_dragging, "field 'tvDragging'", DraggingButton.class);
		viewTvDragging = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.imgAllSelect = Utils.findRequiredViewAsType(source, R.id.img_all_select, "field 'imgAllSelect'", ImageView.class);
		target.tvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'tvAllHint'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
		target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
		viewLlAllSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
		target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		viewTvDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_quit_manage, "field 'tvQuitManage' and method 'onViewClicked'");
		target.tvQuitManage = Utils.castView(view, R.id.tv_quit_manage, "field 'tvQuitManage'", TextView.class);
		viewTvQuitManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llClockIn = Utils.findRequiredViewAsType(source, R.id.ll_clock_in, "field 'llClockIn'", LinearLayout.class);
		target.llClockBottom = Utils.findRequiredViewAsType(source, R.id.ll_clock_bottom, "field 'llClockBottom'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		DatumManageActivity target = this.target;
		// A second call throws, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field releases the activity's references to the views.
		target.baseBackImg = null;
		target.baseTitleTv = null;
		target.etSearch = null;
		target.tvSearch = null;
		target.img_clear = null;
		target.llSearch = null;
		target.mRecyclerView = null;
		target.mSwipeRefreshLayout = null;
		target.tvDragging = null;
		target.imgAllSelect = null;
		target.tvAllHint = null;
		target.llAllSelect = null;
		target.tvDelete = null;
		target.tvQuitManage = null;
		target.llClockIn = null;
		target.llClockBottom = null;

		// Removing the listeners cuts the link from each view back to the activity.
		viewBaseBackImg.setOnClickListener(null);
		viewBaseBackImg = null;
		viewTvSearch.setOnClickListener(null);
		viewTvSearch = null;
		viewImgClear.setOnClickListener(null);
		viewImgClear = null;
		viewTvDragging.setOnClickListener(null);
		viewTvDragging = null;
		viewLlAllSelect.setOnClickListener(null);
		viewLlAllSelect = null;
		viewTvDelete.setOnClickListener(null);
		viewTvDelete = null;
		viewTvQuitManage.setOnClickListener(null);
		viewTvQuitManage = null;
	}
}
