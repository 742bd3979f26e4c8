/*
 * Lists team types in two modes switched by setMode. In select mode (any value but 0), a check
 * icon marks the row whose id matches selectedValue; in edit mode (0), the check is hidden and the
 * right-hand delete area is shown. Both setters store the new value and rebind every row. Clicks
 * on the left area and on the delete view are registered as child clicks on every bind, so the
 * hosting screen receives them through the adapter's child-click listener.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.WorkProjectModel;

import java.util.List;

public class TeamTypeListAdapter extends BaseQuickAdapter<WorkProjectModel.DataBean, BaseViewHolder> {

    /**
     * Starts as "-1", so no row is checked before setSelectedValue is called unless an item has id
     * -1.
     */
    private String selectedValue = "-1"; //选中的ID
    private int mode = 1; //模式 1为选择模式,0为编辑模式


    public TeamTypeListAdapter(List<WorkProjectModel.DataBean> data) {
        super(R.layout.item_team_type_list, data);

    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkProjectModel.DataBean item) {
        int position = helper.getLayoutPosition();

        LinearLayout llLeft = helper.getView(R.id.ll_left);//左侧区域
        TextView tvTeamName = helper.getView(R.id.tv_content);//班组名称

        ImageView imgChoice = helper.getView(R.id.img_choice);
        LinearLayout llRight = helper.getView(R.id.ll_right);//删除右侧
        //0.名字
        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvTeamName.setText(name);
        } else {
            tvTeamName.setText("");
        }
        //1.模式切换
        if (mode == 0) {
            //编辑模式
            llRight.setVisibility(View.VISIBLE);
            imgChoice.setVisibility(View.GONE);


        } else {
            //选择模式
            String id = item.getId() + "";
            // For example, after setSelectedValue("7") the item with id 7 yields "7", gets the
            // icon_choice image and becomes visible, while every other row hides its icon.
            if (selectedValue.equals(id)) {
                imgChoice.setImageResource(R.mipmap.icon_choice);
                imgChoice.setVisibility(View.VISIBLE);
            } else {
                imgChoice.setVisibility(View.GONE);
            }
            llRight.setVisibility(View.GONE);

        }
        // Registered in both modes; the listener tells the two clicks apart by view id.
        helper.addOnClickListener(R.id.ll_left); //左侧区域
        helper.addOnClickListener(R.id.tv_delete); //点击
    }
}
