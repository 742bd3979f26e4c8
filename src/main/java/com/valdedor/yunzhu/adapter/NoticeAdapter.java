/*
 * Binds notice rows with an optional thumbnail, title, publisher and publish time. A missing image
 * collapses its view with GONE so the text takes the space. Missing text fields use INVISIBLE,
 * which hides them but keeps the row layout fixed. Thumbnails are loaded through the application
 * context, with the files host prefixed to the relative path.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.ProjectApplication;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.NoticeModel;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeModel.DataBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeModel.DataBean> data) {
        super(R.layout.activity_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel.DataBean item) {
        TextView tv_notice_item_content = helper.getView(R.id.tv_notice_item_content);
        TextView tv_notice_item_source = helper.getView(R.id.tv_notice_item_source);
        TextView tv_notice_item_date = helper.getView(R.id.tv_notice_item_date);

        ImageView img_notice_item = helper.getView(R.id.img_notice_item);

        //通知图片
        if (!ObjectUtils.isEmpty(item.getImage_small_url())) {
            img_notice_item.setVisibility(View.VISIBLE);
            ProjectApplication.getInstance();
            GlideLoader.loadPlainImage(ProjectApplication.getAppContext(),
                    "https://files.example" + item.getImage_small_url(), img_notice_item);
        } else {
            img_notice_item.setVisibility(View.GONE);
        }

        //发布时间
        if (!ObjectUtils.isEmpty(item.getFbsj())) {
            tv_notice_item_date.setVisibility(View.VISIBLE);
            tv_notice_item_date.setText(item.getFbsj());
        } else {
            tv_notice_item_date.setVisibility(View.INVISIBLE);
        }

        //通知名称
        if (!ObjectUtils.isEmpty(item.getName())) {
            tv_notice_item_content.setVisibility(View.VISIBLE);
            tv_notice_item_content.setText(item.getName());
        } else {
            tv_notice_item_content.setVisibility(View.INVISIBLE);
        }

        //通知来源
        if (!ObjectUtils.isEmpty(item.getFbr())) {
            tv_notice_item_source.setVisibility(View.VISIBLE);
            tv_notice_item_source.setText(item.getFbr());
        } else {
            tv_notice_item_source.setVisibility(View.INVISIBLE);
        }
    }
}
