/*
 * Lists warning messages. Each title starts with a coloured badge image chosen from the message
 * type, and read or filtered rows are greyed. The badge is made by writing a four-character label
 * in front of the body and covering those characters with an ImageSpan. setSearchText stores the
 * filter and rebinds every row, and while a search term is set all rows use the muted colour.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.PushJumpModel;

import java.util.List;

public class MessageRecordAdapter extends BaseQuickAdapter<PushJumpModel, BaseViewHolder> {

    private Context mContext;
    /**
     * When non-empty, every row is drawn in the muted grey regardless of read state.
     */
    private String searchText;

    public MessageRecordAdapter(Context mContext, List<PushJumpModel> data) {
        super(R.layout.item_message_record, data);
        this.mContext = mContext;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PushJumpModel item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);

        String title = "" + item.getBody();

        switch (item.getType()) {
            // Type 401 gets the yellow badge and 402 the orange one. Every other type, including
            // unknown ones, falls through to red.
            case 401: {
                String msg = "黄色预警  " + title;
                //通过SpannableStringBuilder来创建spannable对象
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(msg);
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.yellow);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                //使用ImageSpan替换预警文字
                spannableBuilder.setSpan(imageSpan, 0, "黄色预警".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_title.setText(spannableBuilder);
                break;
            }
            case 402: {
                String msg = "橙色预警  " + title;
                //通过SpannableStringBuilder来创建spannable对象
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(msg);
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.orange);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                //使用ImageSpan替换预警文字
                spannableBuilder.setSpan(imageSpan, 0, "橙色预警".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_title.setText(spannableBuilder);
                break;
            }
            default: {
                String msg = "红色预警  " + title;
                //通过SpannableStringBuilder来创建spannable对象
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(msg);
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.red);
                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                //使用ImageSpan替换预警文字
                spannableBuilder.setSpan(imageSpan, 0, "红色预警".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_title.setText(spannableBuilder);
                break;
            }
        }

        // The date view is always hidden, yet its text and colour are still set below.
        tv_date.setVisibility(View.GONE);

        String date = item.getTime();

        if (!ObjectUtils.isEmpty(date)) {
            tv_date.setText("" + date);
        } else {
            tv_date.setText("");
        }

        // With no search term, read state picks the colours: read rows are grey, and unread rows
        // get the dark title and the color_78 date.
        if (!ObjectUtils.isEmpty(searchText)) {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_B3B3B3));
            tv_date.setTextColor(mContext.getResources().getColor(R.color.color_B3B3B3));
        } else {
            if (item.isIs_read()) {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.color_B3B3B3));
                tv_date.setTextColor(mContext.getResources().getColor(R.color.color_B3B3B3));
            } else {
                tv_title.setTextColor(mContext.getResources().getColor(R.color.color_3));
                tv_date.setTextColor(mContext.getResources().getColor(R.color.color_78));
            }
        }
    }
}
