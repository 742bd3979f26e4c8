/*
 * Binds health record rows for workers. convert fills in the name, ID number, project, attachment
 * status and completion text. It loads the worker photo by prefixing the bean's image path with a
 * fixed host and passing the result to GlideLoader.loadRoundedImage. The completed flag picks the
 * colour of the status text, while a separate completed_str field supplies its words.
 */
package com.valdedor.yunzhu.health;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.health.HealthCodeWorkerListModel;

import java.util.List;

/**
 * Rows use the item_health_record_worker layout. The context given to the constructor serves both
 * image loading and colour lookups.
 */
public class HealthRecordWorkerAdapter extends BaseQuickAdapter<HealthCodeWorkerListModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public HealthRecordWorkerAdapter(Context mContext, List<HealthCodeWorkerListModel.DataBean> data) {
        super(R.layout.item_health_record_worker, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthCodeWorkerListModel.DataBean item) {
        ImageView img_mw_icon = helper.getView(R.id.img_mw_icon);
        TextView tv_mw_name = helper.getView(R.id.tv_mw_name);
        TextView tv_mw_id_number = helper.getView(R.id.tv_mw_id_number);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_menu_status = helper.getView(R.id.tv_menu_status);
        TextView tv_affix_status = helper.getView(R.id.tv_affix_status);

        // The name, ID number, project and attachment status are written only when non-empty.
        // Otherwise each view keeps its current text.
        String worker_name = item.getName();
        if (!ObjectUtils.isEmpty(worker_name)) {
            tv_mw_name.setText("" + worker_name);
        }

        String image_url = item.getImage_url();
        if (!ObjectUtils.isEmpty(image_url)) {
            // The bean holds a path relative to the host, so an image_url of /a.jpg becomes the
            // host followed by /a.jpg.
            GlideLoader.loadRoundedImage(mContext, "https://media.example" + image_url, img_mw_icon);
        } else {
            String work_image = item.getImage_url();
            if (!ObjectUtils.isEmpty(work_image)) {
                GlideLoader.loadRoundedImage(mContext, "https://media.example" + work_image, img_mw_icon);
            } else {
                img_mw_icon.setImageDrawable(null);
            }
        }

        String idcard_ = item.getIdcard_();
        if (!ObjectUtils.isEmpty(idcard_)) {
            tv_mw_id_number.setText("" + idcard_);
        }

        String project_name = item.getProject_name();
        if (!ObjectUtils.isEmpty(project_name)) {
            tv_project_name.setText(project_name);
        }

        String file_upload_str = item.getFile_upload_str();
        if (!ObjectUtils.isEmpty(file_upload_str)) {
            tv_affix_status.setText(file_upload_str);
        }
        String completedNO = item.getCompleted();
        if (!ObjectUtils.isEmpty(completedNO)) {
            // yes gives grey com_FF666666 and no gives red color_FC4348. Any other value, or an
            // empty flag, leaves the colour from an earlier bind.
            switch (completedNO) {
                case "yes":
                    tv_menu_status.setTextColor(mContext.getResources().getColor(R.color.com_FF666666));
                    break;
                case "no":
                    tv_menu_status.setTextColor(mContext.getResources().getColor(R.color.color_FC4348));
                    break;
            }
        }

        // The status words come from a different field than the colour, so the two are set
        // independently.
        String completed = item.getCompleted_str();
        if (!ObjectUtils.isEmpty(completed)) {
            tv_menu_status.setText(completed);
        }

    }

}
