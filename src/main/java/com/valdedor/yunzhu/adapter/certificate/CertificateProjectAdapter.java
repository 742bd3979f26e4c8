/*
 * Binds project records to rows of a certificate project list, showing each record's name in the
 * row's text view. BaseQuickAdapter inflates item_certificate_project for each row and calls
 * convert whenever a row is bound or rebound, so the text is rewritten on every bind.
 */
package com.valdedor.yunzhu.adapter.certificate;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;

import java.util.List;

public class CertificateProjectAdapter extends BaseQuickAdapter<WorkProjectModel.DataBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public CertificateProjectAdapter(List<WorkProjectModel.DataBean> data) {
        // The list given here becomes the adapter's data, and rows follow its order.
        super(R.layout.item_certificate_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkProjectModel.DataBean item) {
        int position=helper.getLayoutPosition();
        TextView tv_content=helper.getView(R.id.tv_content);
        ImageView img_choice=helper.getView(R.id.img_choice);

        String s = item.getName();
        // An empty name clears tv_content, so the row does not keep whatever text it last held.
        if(!ObjectUtils.isEmpty(s)){
            tv_content.setText(s);
        }else{
            tv_content.setText("");
        }
    }
}
