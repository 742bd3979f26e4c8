/*
 * Shows a list of strings as single-choice rows, each with a title and a checked or unchecked
 * icon. The check mark is chosen in one of two ways: when message is non-empty, the row whose text
 * equals it is checked; otherwise the row at selectedPosition is checked. getView writes
 * selectedPosition back whenever it draws the matching row, so getSelectedItem reflects a message
 * match only after that row has been bound. clearSelection empties message, which switches back to
 * position-based selection.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;

import java.util.List;

public class ChoiceListAdapter extends BaseAdapter {

    private List<String> data;

    private Context mContext;

    private ViewHolder holder;

    private String message;

    /**
     * Starts at 0, so the first row is checked until clearSelection or a message match changes it.
     */
    private int selectedPosition; //选中的位置

    //构造函数
    public ChoiceListAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
        selectedPosition = 0;
    }

    public void setData(List<String> list) {
        // A null or empty list is ignored, and the previous data stays on screen.
        if (ObjectUtils.isEmpty(list)) {
            return;
        }
        this.data = list;
        this.notifyDataSetChanged();
    }

    public void setMessage(String message) {
        // Rebinds all rows so that the icons follow the new message.
        this.message = message;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a new row is inflated and stores a ViewHolder as its tag, and a
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_refuse_to_accept_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleText.setText(TextUtils.isEmpty(data.get(position)) ? "" : data.get(position));

        if (!ObjectUtils.isEmpty(message)) {
            // For example, with data ["A","B"] and message "B", row 1 gets choice_s, row 0 gets
            // choice, and selectedPosition becomes 1.
            if (message.equals(data.get(position))) {
                selectedPosition = position;
                holder.choiceIcon.setImageResource(R.mipmap.choice_s);
            } else {
                holder.choiceIcon.setImageResource(R.mipmap.choice);
            }
        } else {
            if (position == selectedPosition) {
                holder.choiceIcon.setImageResource(R.mipmap.choice_s);
                selectedPosition = position;

            } else {
                holder.choiceIcon.setImageResource(R.mipmap.choice);
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView choiceIcon;
        TextView titleText;

        public ViewHolder(View convertView) {
            choiceIcon = convertView.findViewById(R.id.img_dialog_state);
            titleText = convertView.findViewById(R.id.tv_dialog_title);
        }
    }

    /**
     * 清除消息并选中指定位置
     *
     * @param position 选项位置
     */
    public void clearSelection(int position) {
        message = "";
        // Emptying message makes getView fall back to selectedPosition, so the given position is
        // the one checked on the rebind below.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的item
     */
    public int getSelectedItem() {
        // Returns the position, not the string; pass it to getItem to read the text.
        return selectedPosition;
    }
}
