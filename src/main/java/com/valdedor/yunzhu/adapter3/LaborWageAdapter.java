/*
 * Binds team members' wage rows with two editable amounts: the paid wage (sfgz) and the due wage
 * (yfgz), plus worked days and a leader badge. Each bind swaps in fresh WageTextWatchers that
 * write edits straight back into the item at that position in mData. confirmStatus, changed
 * through setConfirmStatus, chooses the mode. "2confirm" makes both fields editable with rounded
 * input boxes, and "confirming", "confirmed", "refused" or "done" lock them and show divider
 * lines.
 */
package com.valdedor.yunzhu.adapter3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkerWageListModel;
import com.valdedor.yunzhu.utils.SoftInputHelper;

import java.util.List;

public class LaborWageAdapter extends BaseQuickAdapter<WorkerWageListModel, BaseViewHolder> {

	/**
	 * Both limits are passed unchanged to SoftInputHelper.filterDecimalInput on every edit.
	 */
	private int integerDigits = -1;
	private int decimalPlaces = 2;
	/**
	 * Starts at "2confirm", so a new adapter shows editable rows until the status is changed.
	 */
	private String confirmStatus = "2confirm";

	public LaborWageAdapter(List<WorkerWageListModel> data) {
		super(R.layout.item_team_wage_labor_details, data);
	}

	public void setConfirmStatus(String confirmStatus) {
		this.confirmStatus = confirmStatus;
		// Rebinds every visible row so the new editable or locked mode applies at once.
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, WorkerWageListModel item) {
		int position = helper.getLayoutPosition();
		ImageView imgTeam = helper.getView(R.id.img_team);
		TextView tvMemberName = helper.getView(R.id.tv_member_name);
		View wageLine1 = helper.getView(R.id.wage_line1);
		LinearLayout llRealHair = helper.getView(R.id.ll_real_hair);
		EditText etInputNum = helper.getView(R.id.et_input_num);
		View wageLine2 = helper.getView(R.id.wage_line2);
		LinearLayout llShouldNum = helper.getView(R.id.ll_should_num);
		EditText etShouldNum = helper.getView(R.id.et_should_num);
		View wageLine3 = helper.getView(R.id.wage_line3);
		TextView tvClockInNum = helper.getView(R.id.tv_clock_in_num);

		if (item.isIs_leader()) {
			imgTeam.setVisibility(View.VISIBLE);
		} else {
			imgTeam.setVisibility(View.GONE);
		}
		tvMemberName.setText("" + item.getName());
		// Watchers left from an earlier bind of this recycled view are removed first.
		Object oldShould = etShouldNum.getTag(R.id.et_should_num);
		if (oldShould instanceof TextWatcher) {
			etShouldNum.removeTextChangedListener((TextWatcher) oldShould);
		}
		Object oldInput = etInputNum.getTag(R.id.et_input_num);
		if (oldInput instanceof TextWatcher) {
			etInputNum.removeTextChangedListener((TextWatcher) oldInput);
		}
		// Text is set after the old watchers are removed and before new ones are added. A watcher
		// still attached here would copy this item's values into the previously bound row's data.
		etInputNum.setText("" + item.getSfgz());
		etShouldNum.setText("" + item.getYfgz());
		tvClockInNum.setText("" + item.getWorked_days());

		// The position is fixed at bind time. Type 1 writes yfgz (due) and type 2 writes sfgz
		// (paid).
		WageTextWatcher shouldWatcher = new WageTextWatcher(position, 1);
		WageTextWatcher inputWatcher = new WageTextWatcher(position, 2);
		etShouldNum.addTextChangedListener(shouldWatcher);
		etInputNum.addTextChangedListener(inputWatcher);
		etShouldNum.setTag(R.id.et_should_num, shouldWatcher);
		etInputNum.setTag(R.id.et_input_num, inputWatcher);

		// A null status or a status outside the listed cases leaves the focus flags and styling
		// from the previous bind.
		if (!ObjectUtils.isEmpty(confirmStatus)) {
			switch (confirmStatus) {
				case "2confirm":
					etInputNum.setFocusable(true);//可编辑状态
					etInputNum.setCursorVisible(true);//显示光标
					etInputNum.setFocusableInTouchMode(true);
					etInputNum.requestFocus();
					etShouldNum.setFocusable(true);//可编辑状态
					etShouldNum.setCursorVisible(true);//显示光标
					etShouldNum.setFocusableInTouchMode(true);
					etShouldNum.requestFocus();
					wageLine1.setVisibility(View.GONE);
					wageLine2.setVisibility(View.GONE);
					wageLine3.setVisibility(View.GONE);
					llRealHair.setBackgroundResource(R.drawable.shape_round3_white);
					llShouldNum.setBackgroundResource(R.drawable.shape_round3_white);
					break;
				case "confirming":
				case "confirmed":
				case "refused":
				case "done":
					etInputNum.setCursorVisible(false);//不显示光标
					etInputNum.setFocusable(false);//禁止编辑
					etInputNum.setFocusableInTouchMode(false);
					etShouldNum.setCursorVisible(false);//不显示光标
					etShouldNum.setFocusable(false);//禁止编辑
					etShouldNum.setFocusableInTouchMode(false);
					wageLine1.setVisibility(View.VISIBLE);
					wageLine2.setVisibility(View.VISIBLE);
					wageLine3.setVisibility(View.VISIBLE);
					llRealHair.setBackgroundResource(R.color.white);
					llShouldNum.setBackgroundResource(R.color.white);
					break;
			}
		}

	}

	/**
	 * 输入监听器
	 */
	private class WageTextWatcher implements TextWatcher {
		/**
		 * pos indexes mData and type picks which wage field of that item is updated.
		 */
		public int pos;
		public int type;

		public WageTextWatcher(int position, int type) {
			this.pos = position;
			this.type = type;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The edit is passed through the decimal filter before its text is read and stored.
			SoftInputHelper.filterDecimalInput(s, integerDigits, decimalPlaces);
			switch (type) {
				case 1:
					// Example: "12.5" stores "12.5", while "0.", "0.00" or a cleared field store
					// "0".
					if (!ObjectUtils.isEmpty(s.toString())) {
						if (".".equals(s.toString()) || "0.".equals(s.toString())
								|| "0.0".equals(s.toString()) || "0.00".equals(s.toString())) {
							mData.get(pos).setYfgz("0");
						} else {
							mData.get(pos).setYfgz(s.toString());
						}
					} else {
						mData.get(pos).setYfgz("0");
					}
					break;
				case 2:
					// Same rule as the due wage, applied to the paid wage sfgz.
					if (!ObjectUtils.isEmpty(s.toString())) {
						if (".".equals(s.toString()) || "0.".equals(s.toString())
								|| "0.0".equals(s.toString()) || "0.00".equals(s.toString())) {
							mData.get(pos).setSfgz("0");
						} else {
							mData.get(pos).setSfgz(s.toString());
						}
					} else {
						mData.get(pos).setSfgz("0");
					}
					break;
			}
		}
	}

}
