/*
 * Binds WageDeclareModel.DataBean entries to item_wage_declare rows, filling title, xmmc, ffrs,
 * jsqj and the yfgz and sfgz amounts, then styling a status label and the ll_real_hair block.
 * declareMode, fixed in the constructor, picks which field drives that styling: with 0 the stage
 * sets the label colour and whether ll_real_hair shows, otherwise the state does. Amounts are
 * parsed with AmountFormatter.parseDecimal and shown through format2. Empty values clear their
 * view so a reused row does not keep old text.
 */
package com.valdedor.yunzhu.adapter3;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.money.WageDeclareModel;

import java.util.List;

public class WageDeclareAdapter extends BaseQuickAdapter<WageDeclareModel.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * 0: status is taken from the stage, otherwise from the state
     */
    private int declareMode = 0;

    public WageDeclareAdapter(Context context, List<WageDeclareModel.DataBean> data, int type) {
        super(R.layout.item_wage_declare, data);
        mContext = context;
        declareMode = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WageDeclareModel.DataBean item) {
        TextView tv_declare_month = helper.getView(R.id.tv_declare_month);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_should_send = helper.getView(R.id.tv_should_send);
        TextView tv_people_num = helper.getView(R.id.tv_people_num);
        LinearLayout ll_real_hair = helper.getView(R.id.ll_real_hair);
        TextView tv_real_hair = helper.getView(R.id.tv_real_hair);
        TextView tv_declare_state = helper.getView(R.id.tv_declare_state);
        TextView tv_account_time = helper.getView(R.id.tv_account_time);
        tv_declare_month.setText(""+item.getTitle());
        tv_project_name.setText(""+item.getXmmc());
        if(!ObjectUtils.isEmpty(item.getYfgz())){
            tv_should_send.setText(""+ AmountFormatter.format2( AmountFormatter.parseDecimal(item.getYfgz())));
        }else {
            tv_should_send.setText("");
        }
        tv_people_num.setText(""+item.getFfrs());
        if(!ObjectUtils.isEmpty(item.getSfgz())){
            tv_real_hair.setText(""+AmountFormatter.format2(AmountFormatter.parseDecimal(item.getSfgz())));
        }else {
            tv_real_hair.setText("");
        }
        // jsqj is shown only when non-empty and cleared otherwise, like the amounts above.
        if(!ObjectUtils.isEmpty(item.getJsqj())){
            tv_account_time.setText(""+item.getJsqj());
        }else {
            tv_account_time.setText("");
        }

        // Example: with declareMode 0 and stage 2confirm, the label takes color_4173d0 and
        // ll_real_hair is GONE; with declareMode 1 the stage is never read and only the state
        // counts.
        if(declareMode == 0){
            // With an empty stage the label text is cleared and ll_real_hair is shown.
            if(!ObjectUtils.isEmpty(item.getStage())){
                // 2confirm is the only stage that hides ll_real_hair; confirming and 2confirm use
                // color_4173d0, confirmed and done use color_51c09f, and refused uses color_fc.
                switch (item.getStage()){
                    case "confirming":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        break;
                    case "confirmed":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    case "done":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    case "2confirm":
                        ll_real_hair.setVisibility(View.GONE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        break;
                    case "refused":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                }
                // The text comes from getStage_ while the switch reads getStage; an unlisted stage
                // still gets its text but keeps the reused view's colour and ll_real_hair
                // visibility.
                tv_declare_state.setText(""+item.getStage_());
            }else {
                tv_declare_state.setText("");
                ll_real_hair.setVisibility(View.VISIBLE);
            }

        }else {
            // With an empty state the label text is cleared.
            if(!ObjectUtils.isEmpty(item.getState())){
                // Every listed state shows ll_real_hair; send and the four *_confirmed states use
                // color_4173d0, payoff and done use color_51c09f, and the four *_refused states
                // plus cancel use color_fc.
                switch (item.getState()){
                    case "send":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        break;
                    case "js_confirmed":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        ll_real_hair.setVisibility(View.VISIBLE);
                        break;
                    case "sg_confirmed":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        ll_real_hair.setVisibility(View.VISIBLE);
                        break;
                    case "jc_confirmed":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        ll_real_hair.setVisibility(View.VISIBLE);
                        break;
                    case "zg_confirmed":
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_4173d0));
                        ll_real_hair.setVisibility(View.VISIBLE);
                        break;
                    case "payoff":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    case "done":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    case "sg_refused":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                    case "js_refused":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                    case "zg_refused":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                    case "jc_refused":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                    case "cancel":
                        ll_real_hair.setVisibility(View.VISIBLE);
                        tv_declare_state.setTextColor(mContext.getResources().getColor(R.color.color_fc));
                        break;
                }
                // Text comes from getState_; an unlisted state keeps the view's previous colour.
                tv_declare_state.setText(""+item.getState_());
            }else {
                // Unlike stage mode, the empty case leaves ll_real_hair untouched; nothing in this
                // branch hides it.
                tv_declare_state.setText("");
            }

        }


    }
}
