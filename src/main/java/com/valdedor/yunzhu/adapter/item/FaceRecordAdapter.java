/*
 * Binds face-application record rows into item_face_record, showing a rounded photo loaded from
 * the record's new image path plus name, card id, project name and reason. Unlike the other
 * fields, the name is always written. Card id, project name and reason are copied only when
 * non-empty.
 */
package com.valdedor.yunzhu.adapter.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.FaceApplyRecordModel;

import java.util.List;

public class FaceRecordAdapter extends BaseQuickAdapter<FaceApplyRecordModel.DataBean, BaseViewHolder> {

    /**
     * Holds the context passed to the constructor; this is the context the image loader receives
     * in convert.
     */
    private Context mContext;

    public FaceRecordAdapter(Context context,List<FaceApplyRecordModel.DataBean> data) {
        super(R.layout.item_face_record,data);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceApplyRecordModel.DataBean item) {
        ImageView img_mw_icon=helper.getView(R.id.img_mw_icon);
        TextView tv_mw_name=helper.getView(R.id.tv_mw_name);
        TextView tv_mw_id_number=helper.getView(R.id.tv_mw_id_number);
        TextView tv_project_name=helper.getView(R.id.tv_project_name);
        TextView tv_reason=helper.getView(R.id.tv_reason);


        // Concatenating with an empty string turns a null name into the text "null" rather than
        // throwing.
        tv_mw_name.setText(""+item.getName());

        // A non-empty path is appended to the fixed server base and loaded rounded. An empty path
        // clears the avatar drawable, so no earlier row's image stays visible.
        String image_url=item.getNew_image_url();
        if (!ObjectUtils.isEmpty(image_url)) {
            GlideLoader.loadRoundedImage(mContext,"https://server.example"+image_url,img_mw_icon);
        }else {
            img_mw_icon.setImageDrawable(null);
        }
        String card_id=item.getCard_id();
        if (!ObjectUtils.isEmpty(card_id)){
            tv_mw_id_number.setText(""+card_id);
        }
        String project_name=item.getProject_name();
        if (!ObjectUtils.isEmpty(project_name)){
            tv_project_name.setText(""+project_name);
        }
        if (!ObjectUtils.isEmpty(item.getReason())){
            tv_reason.setText(""+item.getReason());
        }
    }
}
