/*
 * Shows worker records as rows holding a rounded photo, the name, gender, ID number and ethnicity.
 * The photo URL is built by prefixing the files host to a relative path. headImagePath wins over
 * image_url, and with neither present the image is cleared.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;

import java.util.List;

public class MigrantWorkerAdapter extends BaseQuickAdapter<MigrantWorkerDatabaseListModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public MigrantWorkerAdapter(Context mContext, List<MigrantWorkerDatabaseListModel.DataBean> data) {
        super(R.layout.activity_migrant_worker, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MigrantWorkerDatabaseListModel.DataBean item) {
        ImageView img_mw_icon = helper.getView(R.id.img_mw_icon);
        TextView tv_mw_name = helper.getView(R.id.tv_mw_name);
        TextView tv_mw_gender = helper.getView(R.id.tv_mw_gender);
        TextView tv_mw_id_number = helper.getView(R.id.tv_mw_id_number);
        TextView tv_amw_nation = helper.getView(R.id.tv_amw_nation);

        tv_mw_name.setText("" + item.getName());

        String headImagePath = item.getHeadImagePath();
        if (!ObjectUtils.isEmpty(headImagePath)) {
            GlideLoader.loadRoundedImage(mContext,
                    "https://files.example" + headImagePath, img_mw_icon);
        } else {
            String image_url = item.getImage_url();
            if (!ObjectUtils.isEmpty(image_url)) {
                GlideLoader.loadRoundedImage(mContext,
                        "https://files.example" + image_url, img_mw_icon);
            } else {
                // Clearing the drawable matters on recycled rows, which would otherwise keep the
                // previous worker's photo.
                img_mw_icon.setImageDrawable(null);
            }
        }

        //性别
        String gender = item.getGender_();
        // When gender or ethnicity is empty, the label is still shown with nothing after it, so
        // every row keeps the same fields.
        if (!ObjectUtils.isEmpty(gender)) {
            tv_mw_gender.setText("性别: " + gender);
        } else {
            tv_mw_gender.setText("性别: ");
        }

        //身份证号
        tv_mw_id_number.setText("身份证号: " + item.getIDCardNumber_());

        //民族
        if (!ObjectUtils.isEmpty(item.getNation_())) {
            tv_amw_nation.setText("民族: " + item.getNation_());
        } else {
            tv_amw_nation.setText("民族: ");
        }
    }
}
