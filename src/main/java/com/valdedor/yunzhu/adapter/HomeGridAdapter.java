/*
 * Feeds an AdapterView grid from a list of HomeXgrildModel items, each cell showing a title and an
 * icon. One position can be marked as selected; that cell uses its pressed image resource and
 * every other cell uses its normal one. Inflated cells are reused through a ViewHolder stored in
 * the view's tag.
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

import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.HomeXgrildModel;

import java.util.List;

public class HomeGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeXgrildModel> data;

    private ViewHolder holder;

    /**
     * -1 matches no position, so no cell starts out selected.
     */
    private int selectedPosition = -1;// 选中的位置

    public HomeGridAdapter(Context c, List<HomeXgrildModel> data) {
        mContext = c;
        this.data = data;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for the
     * grid to redraw.
     */
    public void setData( List<HomeXgrildModel> data) {
        this.data = data;
    }

    /**
     * Redraws all cells so the previously selected one goes back to its normal icon.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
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
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.activity_home_grid_item, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so the view lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty title clears the recycled text.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.title.setText(data.get(position).getTitle());
        } else {
            holder.title.setText("");
        }
        // For example, after setSelectedPosition(2), cell 2 shows getPressRes() while cells 0, 1
        // and 3 show getRes().
        if (selectedPosition == position) {
            holder.icon.setImageResource(data.get(position).getPressRes());
        } else {
            holder.icon.setImageResource(data.get(position).getRes());
        }
        return convertView;
    }

    /**
     * Caches the icon and title views so findViewById runs once per inflated cell.
     */
    class ViewHolder {

        ImageView icon;
        TextView title;

        public ViewHolder(View iconRootView) {
            icon = iconRootView.findViewById(R.id.img_grid_item);
            title = iconRootView.findViewById(R.id.tv_grid_item);
        }
    }
}
