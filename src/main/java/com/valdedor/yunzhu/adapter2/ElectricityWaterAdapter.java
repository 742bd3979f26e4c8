/*
 * Renders monthly electricity or water bills as a vertical timeline. The type passed to the
 * constructor picks the caption pair for every row: 0 means electricity and 1 means water. Each
 * row's position within getData decides which connector lines around its gray dot are shown. The
 * money and usage amounts get the font returned by FontLoader.loadDinFont, using the context kept
 * at construction.
 */
package com.valdedor.yunzhu.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ElectricityWaterInfoModel;
import com.valdedor.yunzhu.utils.FontLoader;

import java.util.List;

/**
 * 水电费记录（type 0 电费，1 水费）
 */
public class ElectricityWaterAdapter extends BaseQuickAdapter<ElectricityWaterInfoModel.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Read in convert to pick the captions. Values other than 0 and 1 match no case and leave the
     * layout's own captions.
     */
    private int type = 0;


    public ElectricityWaterAdapter(Context context, List<ElectricityWaterInfoModel.DataBean> data, int type) {
        super(R.layout.item_electricity_water, data);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectricityWaterInfoModel.DataBean item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tvDate = helper.getView(R.id.tv_date);
        View viewLineUp = helper.getView(R.id.view_line_up);
        View circleGray = helper.getView(R.id.circle_gray);
        View viewLineDown = helper.getView(R.id.view_line_down);
        TextView tvMoneyHint = helper.getView(R.id.tv_money_hint);
        TextView tvMoneyNum = helper.getView(R.id.tv_money_num);
        TextView tvWaterHint = helper.getView(R.id.tv_water_hint);
        TextView tvNum = helper.getView(R.id.tv_num);


        String date = item.getMonth();
        if (!ObjectUtils.isEmpty(date)) {
            tvDate.setText(date);
        }

        // Line visibility follows position. A single row hides both lines. With three rows,
        // position 0 shows only the lower line, position 2 only the upper one, and position 1
        // both, so the segments join into one continuous track.
        List<ElectricityWaterInfoModel.DataBean> orderDataList = getData();
        if (orderDataList != null) {
            if (getData().size() == 1) {
                viewLineUp.setVisibility(View.INVISIBLE);
                viewLineDown.setVisibility(View.INVISIBLE);
            } else {
                if (layoutPosition == 0) {
                    viewLineUp.setVisibility(View.INVISIBLE);
                    viewLineDown.setVisibility(View.VISIBLE);
                } else {
                    if (layoutPosition == getData().size() - 1) {
                        viewLineUp.setVisibility(View.VISIBLE);
                        viewLineDown.setVisibility(View.INVISIBLE);
                    } else {
                        viewLineUp.setVisibility(View.VISIBLE);
                        viewLineDown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        String money = item.getMoney();
        if (!ObjectUtils.isEmpty(money)) {
            tvMoneyNum.setText(money);
        }
        //数字字体。
        tvMoneyNum.setTypeface(FontLoader.loadDinFont(mContext));

        String amount = item.getAmount();
        if (!ObjectUtils.isEmpty(amount)) {
            tvNum.setText(amount);
        }
        //数字字体。
        tvNum.setTypeface(FontLoader.loadDinFont(mContext));

        // The captions are rewritten on every bind, and all rows share one type.
        switch (type) {
            case 0:
                tvMoneyHint.setText("电费（元）");
                tvWaterHint.setText("用电量（千瓦时）");
                break;
            case 1:
                tvMoneyHint.setText("水费（元）");
                tvWaterHint.setText("用水量（吨）");
                break;
        }

    }

}
