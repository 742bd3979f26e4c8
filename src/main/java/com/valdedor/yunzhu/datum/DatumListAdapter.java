/*
 * Binds document list rows whose controls depend on the user type given at construction and on a
 * multi-select flag. Type 3 users see only a download icon. For types 7 and 10, the flag decides
 * what they see: a selection marker driven by each item's is_select, or an enable switch driven by
 * its state. setSelectMode flips that flag and redraws every row. convert registers child clicks
 * on the switch, the name and the download icon for the caller's listener.
 */
package com.valdedor.yunzhu.datum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.datum.DatumListModel;
import com.valdedor.yunzhu.views.EaseSwitchButton;

import java.util.List;

/**
 * 资料列表页面
 */
public class DatumListAdapter extends BaseQuickAdapter<DatumListModel.DataBean, BaseViewHolder> {
    /**
     * Read in convert only for user types 7 and 10, and changed through setSelectMode.
     */
    private boolean selectMode = false;
    private int userType;

    public DatumListAdapter(int userType, List<DatumListModel.DataBean> data) {
        super(R.layout.item_datum_list, data);
        this.userType = userType;
    }


    /**
     * 打开或关闭多选模式
     */
    public void setSelectMode(boolean isSelectMode) {
        this.selectMode = isSelectMode;
        // A full refresh is needed because the flag changes the controls of every visible row, not
        // just one item.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DatumListModel.DataBean item) {

        ImageView rbTopRight = helper.getView(R.id.rb_top_right);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvFileType = helper.getView(R.id.tv_file_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        EaseSwitchButton switchBtnClose = helper.getView(R.id.switch_btn_close);
        ImageView imgDownload = helper.getView(R.id.img_download);


        String name = item.getName();
        if (!ObjectUtils.isEmpty(name)) {
            tvName.setText(item.getName());
        } else {
            tvName.setText("");
        }

        String category = item.getCategory();
        if (!ObjectUtils.isEmpty(category)) {
            tvFileType.setText(category);
        } else {
            tvFileType.setText("");
        }

        String create_date = item.getCreate_date();
        if (!ObjectUtils.isEmpty(create_date)) {
            tvTime.setText(create_date);
        } else {
            tvTime.setText("");
        }

        // For user types other than 3, 7 and 10, none of the three controls is touched, so they
        // keep the visibility set in the layout.
        if (userType == 3) {
            imgDownload.setVisibility(View.VISIBLE);
            switchBtnClose.setVisibility(View.GONE);
            rbTopRight.setVisibility(View.GONE);
        } else {
            if (userType == 7 || userType == 10) {
                imgDownload.setVisibility(View.GONE);
                if (selectMode) {
                    rbTopRight.setVisibility(View.VISIBLE);
                    switchBtnClose.setVisibility(View.GONE);
                    if (item.getIs_select() == 1) {
                        // An is_select value of 1 marks the row selected; any other value clears
                        // the selection.
                        rbTopRight.setSelected(true);
                    } else {
                        rbTopRight.setSelected(false);
                    }
                } else {
                    rbTopRight.setVisibility(View.GONE);
                    switchBtnClose.setVisibility(View.VISIBLE);
                    String state = item.getState();
                    if (!ObjectUtils.isEmpty(state)) {
                        //资料状态(enable=启动 disable=禁用)
                        switch (state) {
                            case "enable":
                                switchBtnClose.openSwitch();
                                break;
                            case "disable":
                                switchBtnClose.closeSwitch();
                                break;
                        }
                    } else {
                        // A missing state is shown as enabled. States other than enable or disable
                        // leave the switch as it was.
                        switchBtnClose.openSwitch();
                    }
                }
            }
        }
        // Click listeners are added for all three views on every bind, even when a view is hidden.
        helper.addOnClickListener(R.id.switch_btn_close).addOnClickListener(R.id.tv_name).addOnClickListener(R.id.img_download);
    }

}
