/*
 * Binds read-only team wage summaries into item_team_wage_details. Each row shows the member name,
 * a leader badge, and the due (yfgz), paid (sfgz) and accumulated unpaid (ljwf) amounts. Non-empty
 * amounts are formatted with AmountFormatter.formatWithUnit plus the suffix from
 * unitSuffixWithYuan and are drawn in the DIN font. Empty amounts show "0元".
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class TeamWageAdapter extends BaseQuickAdapter<WorkerWageListModel, BaseViewHolder> {
	/**
	 * Needed only to load the DIN font through FontLoader.
	 */
	private Context mContext;

	public TeamWageAdapter(Context mContext, List<WorkerWageListModel> data) {
		super(R.layout.item_team_wage_details, data);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, WorkerWageListModel item) {
		helper.getLayoutPosition();

		TextView tvGroupLeader = helper.getView(R.id.tv_group_leader);
		ImageView imgTeam = helper.getView(R.id.img_team);
		TextView tvShouldSend = helper.getView(R.id.tv_should_send);
		TextView tvRealHair = helper.getView(R.id.tv_real_hair);
		TextView tvUnissued = helper.getView(R.id.tv_unissued);

		if (item.isIs_leader()) {
			imgTeam.setVisibility(View.VISIBLE);
		} else {
			imgTeam.setVisibility(View.GONE);
		}

		tvGroupLeader.setText("" + item.getName());

		// The typeface is set only when an amount exists. The "0元" branch keeps whatever typeface
		// the recycled view already had.
		if (!ObjectUtils.isEmpty(item.getYfgz())) {
			tvShouldSend.setText(AmountFormatter.formatWithUnit(item.getYfgz()) + AmountFormatter.unitSuffixWithYuan(item.getYfgz()));
			tvShouldSend.setTypeface(FontLoader.loadDinFont(mContext));
		} else {
			tvShouldSend.setText("0元");
		}
		if (!ObjectUtils.isEmpty(item.getSfgz())) {
			tvRealHair.setText(AmountFormatter.formatWithUnit(item.getSfgz()) + AmountFormatter.unitSuffixWithYuan(item.getSfgz()));
			tvRealHair.setTypeface(FontLoader.loadDinFont(mContext));
		} else {
			tvRealHair.setText("0元");
		}
		// Accumulated unpaid wage follows the same format-or-"0元" rule as the other two amounts.
		if (!ObjectUtils.isEmpty(item.getLjwf())) {
			tvUnissued.setText(AmountFormatter.formatWithUnit(item.getLjwf()) + AmountFormatter.unitSuffixWithYuan(item.getLjwf()));
			tvUnissued.setTypeface(FontLoader.loadDinFont(mContext));
		} else {
			tvUnissued.setText("0元");
		}

	}
}
