/*
 * Binds monthly tax records as a vertical timeline in item_taxes_info, showing month and amount
 * beside a dot with connector lines above and below. A row's list position decides which
 * connectors show, so the line stops at the first and last entries. The amount is drawn in the DIN
 * font loaded from the stored Context.
 */
package com.valdedor.yunzhu.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.TaxesInfoModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

public class TaxesInfoAdapter extends BaseQuickAdapter<TaxesInfoModel.DataBean, BaseViewHolder> {
	private Context mContext;

	public TaxesInfoAdapter(Context mContext, List<TaxesInfoModel.DataBean> data) {
		super(R.layout.item_taxes_info, data);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, TaxesInfoModel.DataBean item) {
		// The layout position decides which connector lines are hidden.
		int position = helper.getLayoutPosition();
		TextView tvDate = helper.getView(R.id.tv_date);
		View viewLineUp = helper.getView(R.id.view_line_up);
		helper.getView(R.id.circle_gray);
		View viewLineDown = helper.getView(R.id.view_line_down);
		TextView tvMoneyHint = helper.getView(R.id.tv_money_hint);
		TextView tvMoneyNum = helper.getView(R.id.tv_money_num);

		String month = item.getMonth();
		// A null or empty month or amount is shown as empty text rather than "null".
		tvDate.setText(ObjectUtils.isEmpty(month) ? "" : month);

		// For three rows, position 0 hides the upper line, position 2 hides the lower line and
		// position 1 shows both. A single row hides both.
		if (getData() != null) {
			if (getData().size() == 1) {//只有一条数据
				viewLineUp.setVisibility(View.INVISIBLE);
				viewLineDown.setVisibility(View.INVISIBLE);
			} else if (position == 0) {//第一条数据
				viewLineUp.setVisibility(View.INVISIBLE);
				viewLineDown.setVisibility(View.VISIBLE);
			} else if (position == getData().size() - 1) {//最后一条数据
				viewLineUp.setVisibility(View.VISIBLE);
				viewLineDown.setVisibility(View.INVISIBLE);
			} else {
				viewLineUp.setVisibility(View.VISIBLE);
				viewLineDown.setVisibility(View.VISIBLE);
			}
		}

		String money = item.getMoney();
		tvMoneyNum.setText(ObjectUtils.isEmpty(money) ? "" : money);
		// The font is fetched through FontLoader on every bind, with the adapter's Context.
		tvMoneyNum.setTypeface(FontLoader.loadDinFont(mContext));
	}
}
