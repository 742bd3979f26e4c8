/*
 * Lists the project names attached to one message. The message type, pushed in later through
 * setMsgType, decides whether each row also shows a per-project head count.
 */
package com.valdedor.yunzhu.account.adapter;

import android.view.View;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.mine.MessageDetailsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountWageMsgDetailsAdapter extends BaseQuickAdapter<MessageDetailsModel.ProjectDataBean, BaseViewHolder> {

    /**
     * Starts at 0, which matches no case in convert, so tvNum keeps its layout visibility until
     * setMsgType is called.
     */
    private int msgType;

    public AccountWageMsgDetailsAdapter(List<MessageDetailsModel.ProjectDataBean> data) {
        super(R.layout.item_account_wage_msg_details, data);
    }

    public void setMsgType(int msgType){
        this.msgType=msgType;
        // Rebinds every row so convert runs again with the new type. Without it, rows already on
        // screen would keep the old visibility until they are scrolled and rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsModel.ProjectDataBean item) {
       TextView tvName=helper.getView(R.id.tv_name);
       TextView tvNum=helper.getView(R.id.tv_num);
        String project_name = item.getProject_name();
        if (!ObjectUtils.isEmpty(project_name)) {
            tvName.setText(project_name);
        }
        // Types 401–403 and 601 hide the count. Types 501–503 show it as the total followed by
        // "人".
        switch (msgType) {
            case 401:
            case 402:
            case 403:
                tvNum.setVisibility(View.GONE);
                break;
            case 501:
            case 502:
            case 503:
                tvNum.setVisibility(View.VISIBLE);
                String total = item.getTotal();
                // An empty total clears the text while the view is visible.
                if (!ObjectUtils.isEmpty(total)) {
                    tvNum.setText(total + "人");
                } else {
                    tvNum.setText("");
                }
                break;
            case 601:
                tvNum.setVisibility(View.GONE);
                break;
        }
    }
}
