/*
 * Binds wage rows for review into item_team_wage_audit_details. Each row shows the member name, a
 * leader badge, paid (sfgz) and due (yfgz) amounts formatted by AmountFormatter.format2, and
 * worked days. Each amount sits in its own view with a fixed "元" unit beside it.
 */
package com.valdedor.yunzhu.adapter3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;

import java.math.BigDecimal;
import java.util.List;

public class TeamWageAuditAdapter extends BaseQuickAdapter<WorkerWageListModel, BaseViewHolder> {

	public TeamWageAuditAdapter(List<WorkerWageListModel> data) {
		super(R.layout.item_team_wage_audit_details, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, WorkerWageListModel item) {
		helper.getLayoutPosition();
		ImageView imgTeam = helper.getView(R.id.img_team);
		TextView tvMemberName = helper.getView(R.id.tv_member_name);
		TextView tvRealHair = helper.getView(R.id.tv_real_hair);
		TextView tvRealHairUnit = helper.getView(R.id.tv_real_hair_unit);
		TextView tvShouldSend = helper.getView(R.id.tv_should_send);
		TextView tvShouldSendUnit = helper.getView(R.id.tv_should_send_unit);
		TextView tvClockInNum = helper.getView(R.id.tv_clock_in_num);

		if (item.isIs_leader()) {
			imgTeam.setVisibility(View.VISIBLE);
		} else {
			imgTeam.setVisibility(View.GONE);
		}
		tvMemberName.setText("" + item.getName());

		// A non-empty amount is parsed with new BigDecimal, so text that is not a plain decimal
		// number makes convert throw NumberFormatException.
		if (!ObjectUtils.isEmpty(item.getSfgz())) {
			String formatRealHair = AmountFormatter.format2(new BigDecimal(item.getSfgz()));
			AmountFormatter.unitSuffixWithYuan(item.getSfgz());
			tvRealHair.setText(""+formatRealHair);
			tvRealHairUnit.setText("元");
		}else {
			// An empty amount shows "0", still with the unit, so recycled rows never keep an old
			// figure.
			tvRealHair.setText("0");
			tvRealHairUnit.setText("元");
		}
		if (!ObjectUtils.isEmpty(item.getYfgz())) {
			String formatShouldSend = AmountFormatter.format2(new BigDecimal(item.getYfgz()));
			AmountFormatter.unitSuffixWithYuan(item.getYfgz());
			tvShouldSend.setText(""+formatShouldSend);
			tvShouldSendUnit.setText("元");
		}else {
			tvShouldSend.setText("0");
			tvShouldSendUnit.setText("元");
		}

		// Worked days are shown as returned, with no formatting or empty check.
		tvClockInNum.setText("" + item.getWorked_days());


	}
}
