/*
 * Draws a vertical timeline of process steps, with the marker and connecting lines of each row
 * chosen by its position. A single-step list shows only the start icon with no lines. In longer
 * lists, the first row gets the end icon and a line down, the last gets the start icon and a line
 * up, and middle rows get both lines and a grey dot. Each row also shows the step title, the
 * author and the date. The author text is re-wrapped through TextWrapper once the view has been
 * measured.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.ProcessHistoryModel;
import com.valdedor.yunzhu.utils.TextWrapper;

import java.util.List;

public class ProcessHistoryAdapter extends BaseQuickAdapter<ProcessHistoryModel.DataBean, BaseViewHolder> {

    public ProcessHistoryAdapter(List<ProcessHistoryModel.DataBean> data) {
        super(R.layout.activity_process_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessHistoryModel.DataBean item) {
        View view_line_up = helper.getView(R.id.view_line_up);
        View view_line_down = helper.getView(R.id.view_line_down);
        View view_process_history_item_circle_gray = helper.getView(R.id.view_process_history_item_circle_gray);

        ImageView img_process_history_item = helper.getView(R.id.img_process_history_item);

        TextView tv_process_history_item_title = helper.getView(R.id.tv_process_history_item_title);

        final TextView tv_phi_first_message_content = helper.getView(R.id.tv_phi_first_message_content);
        TextView tv_phi_second_message_content = helper.getView(R.id.tv_phi_second_message_content);

        // Every visibility is set in each branch, because recycled rows may carry the settings of
        // another position.
        if (getData() != null) {
            if (getData().size() == 1) {
                view_line_up.setVisibility(View.GONE);
                view_line_down.setVisibility(View.GONE);
                view_process_history_item_circle_gray.setVisibility(View.GONE);
                img_process_history_item.setVisibility(View.VISIBLE);
                img_process_history_item.setImageResource(R.mipmap.icon_start_s);
            } else {
                // In multi-row lists the dot background is set on every row, although only middle
                // rows show it.
                view_process_history_item_circle_gray.setBackgroundResource(R.drawable.circle_gray);
                if (helper.getLayoutPosition() == 0) {
                    view_line_up.setVisibility(View.GONE);
                    view_line_down.setVisibility(View.VISIBLE);
                    view_process_history_item_circle_gray.setVisibility(View.GONE);
                    img_process_history_item.setVisibility(View.VISIBLE);
                    img_process_history_item.setImageResource(R.mipmap.icon_end);
                } else if (helper.getLayoutPosition() == getData().size() - 1) {
                    view_line_up.setVisibility(View.VISIBLE);
                    view_line_down.setVisibility(View.GONE);
                    view_process_history_item_circle_gray.setVisibility(View.GONE);
                    img_process_history_item.setVisibility(View.VISIBLE);
                    img_process_history_item.setImageResource(R.mipmap.icon_start);
                } else {
                    view_line_up.setVisibility(View.VISIBLE);
                    view_line_down.setVisibility(View.VISIBLE);
                    view_process_history_item_circle_gray.setVisibility(View.VISIBLE);
                    img_process_history_item.setVisibility(View.GONE);
                }
            }
        }

        if (!ObjectUtils.isEmpty(item.getValue())) {
            tv_process_history_item_title.setText(item.getValue());
        } else {
            tv_process_history_item_title.setText("");
        }

        if (!ObjectUtils.isEmpty(item.getAuthor())) {
            tv_phi_first_message_content.setText(item.getAuthor());

            // Wrapping runs once from a global layout callback, which comes after the TextView has
            // been laid out and has a size; the new text lays it out again, so the listener goes first.
            tv_phi_first_message_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first keeps the wrap from running again on the layout
                    // pass that the new text triggers.
                    tv_phi_first_message_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    tv_phi_first_message_content.setText(TextWrapper.wrapText(tv_phi_first_message_content));
                }
            });

        } else {
            // The empty-author branch registers no listener, so no wrap runs for it.
            tv_phi_first_message_content.setText("");
        }

        if (!ObjectUtils.isEmpty(item.getDate())) {
            tv_phi_second_message_content.setText(item.getDate());
        } else {
            tv_phi_second_message_content.setText("");
        }
    }
}
