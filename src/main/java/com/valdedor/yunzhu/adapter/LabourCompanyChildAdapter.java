/*
 * Renders one team (TeamsBean) as a tree-recycler item under a labour company. The row shows the
 * team name followed by a head count in brackets, and an icon holding the name's first character
 * on a background chosen from that character. A row with no name has its text, icon text and
 * background all cleared. Each item also sets a one-pixel bottom offset.
 */
package com.valdedor.yunzhu.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.LabourCompanyModel;
import com.valdedor.yunzhu.utils.TextFormatUtils;

public class LabourCompanyChildAdapter extends com.baozi.treerecyclerview.item.TreeItem<LabourCompanyModel.DataBean.TeamsBean> {
    static final char[] LETTERS = new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};


    @Override
    public int getLayoutId() {
        return R.layout.fragment_labour_company_child;
    }

    @Override
    public void onBindViewHolder(com.baozi.treerecyclerview.base.ViewHolder holder) {
        // An empty name clears the row. The check also keeps substring(0,1) from throwing.
        if (!ObjectUtils.isEmpty(data.getName())) {
            TextView tv = holder.getView(R.id.tv_flcc_name);
            tv.setText(data.getName());

            // 以名称首字作为图标
            int iconId = TextFormatUtils.getIconBackgroundRes(data.getName().substring(0,1));
            TextView iconTv = holder.getView(R.id.tv_flcc_icon);
            iconTv.setBackgroundResource(iconId);
            iconTv.setText(data.getName().substring(0,1));

            String num = data.getZzrs();
            // An empty head count is shown as "(0人)".
            if (!ObjectUtils.isEmpty(num)) {
                tv.append("(" + num + "人)");
            } else {
                tv.append("(0人)");
            }
        } else {
            ((TextView) holder.getView(R.id.tv_flcc_name)).setText("");
            TextView iconTv = holder.getView(R.id.tv_flcc_icon);
            // Resource 0 removes the background, so no icon from a recycled row remains.
            iconTv.setBackgroundResource(0);
            iconTv.setText("");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams state, int position) {
        super.getItemOffsets(outRect, state, position);
        // Sets the bottom gap to one pixel, replacing whatever bottom value the superclass set.
        outRect.bottom = 1;
    }
}
