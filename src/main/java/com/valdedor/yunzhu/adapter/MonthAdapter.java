/*
 * Shows a horizontal strip of month chips with one highlighted, and reports taps by position
 * through OnItemClickListener. The adapter is itself the click listener for every row. It reads
 * the row position back from the view tag that onBindViewHolder sets. The selection is held in
 * selectedIndex, which starts at the last entry, and setSelectedIndex changes it without
 * refreshing.
 */
package com.valdedor.yunzhu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdedor.yunzhu.R;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    private List<String> dates;

    private Context mContext;
    private int selectedIndex = 0;

    public MonthAdapter(List<String> dates, Context mContext) {
        this.dates = dates;
        this.mContext = mContext;

        // An empty list gives -1 here, so no row is highlighted.
        selectedIndex = this.dates.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month, parent, false);
        view.setOnClickListener(this);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder mHolder = (MonthViewHolder) holder;
        // The tag is reset on every bind, so a recycled row reports its current position to
        // onClick.
        mHolder.itemView.setTag(position);

        if (!TextUtils.isEmpty(dates.get(position))) {
            // The label is the text after the first hyphen plus "月". With no hyphen, indexOf
            // returns -1, the substring starts at 0, and the whole string is used.
            mHolder.monthText.setText(dates.get(position).substring(dates.get(position).indexOf("-") + 1) + "月");
        }

        //设置高亮
        if (position == selectedIndex) {
            mHolder.monthText.setTextColor(Color.WHITE);
            mHolder.monthText.setBackgroundResource(R.drawable.bg_month_blue);
        } else {
            // Non-selected rows reset both background and text colour, because a recycled view may
            // carry the highlight of its earlier position.
            mHolder.monthText.setBackgroundColor(Color.WHITE);
            mHolder.monthText.setTextColor(mContext.getResources().getColor(R.color.color_3));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView monthText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthText = itemView.findViewById(R.id.tv_month_item);
        }
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This does not notify the adapter, so the new highlight appears only after the caller
     * triggers a rebind.
     */
    public void setSelectedIndex(int i) {
        selectedIndex = i;
    }
}
