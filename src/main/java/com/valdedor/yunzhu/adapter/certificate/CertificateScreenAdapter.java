/*
 * Shows a list of filter options in which one row is drawn as selected. The selected index lives
 * in selectedPosition. setSelectedPosition stores a new index and forces every row to rebind, and
 * convert compares each row's layout position against it to pick the highlighted or the plain
 * style. Both branches set the background, the icon visibility and the text colour, so a recycled
 * row drops its previous look.
 */
package com.valdedor.yunzhu.adapter.certificate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.certificate.ScreenModel;

import java.util.List;

public class CertificateScreenAdapter extends BaseQuickAdapter<ScreenModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    private Context mContext;

    public CertificateScreenAdapter(Context context, List<ScreenModel> data) {
        super(R.layout.item_certificate_screen, data);
        this.mContext=context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and the new selected rows must restyle.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenModel item) {
        int position = helper.getLayoutPosition();
        RelativeLayout rl_then_up = helper.getView(R.id.rl_then_up);
        TextView tv_status=helper.getView(R.id.tv_status);
        ImageView img_select=helper.getView(R.id.img_select);

        if(!ObjectUtils.isEmpty(item.getNameStr())){
            tv_status.setText(item.getNameStr());
        } else {
            tv_status.setText("");
        }
        //显示选中效果
        if (selectedPosition == position) {
            img_select.setVisibility(View.VISIBLE);
            rl_then_up.setBackgroundResource(R.drawable.shape_round1_0282ff_p9);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_0282FF));
        } else {
            rl_then_up.setBackgroundResource(R.drawable.shape_round1_efefef);
            img_select.setVisibility(View.GONE);
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }
    }
}
