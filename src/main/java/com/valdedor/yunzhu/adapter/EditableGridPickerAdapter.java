/*
 * Binds a list of image sources to grid cells, where the exact string "ADD" shows an add picture
 * and any other string is loaded as an image. Strings containing "http" go through GlideLoader,
 * and the rest go straight to Glide with colour placeholder and error drawables. An editable flag,
 * changed through setEditable, decides whether non-"ADD" cells show a delete icon, and taps on
 * that icon reach the host through the adapter's child-click listener.
 */
package com.valdedor.yunzhu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;

import java.util.List;

public class EditableGridPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean editable;

    public EditableGridPickerAdapter(List<String> data) {
        super(R.layout.item_grid_picker2, data);
        editable = false;
    }


    /**
     * Redraws every row so delete icons appear or disappear together, not only on rows bound
     * later.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgBigSelect = helper.getView(R.id.img_select);
        ImageView imgBigDelete = helper.getView(R.id.img_delete);
        // The match is exact, so a string like "ADD2" is treated as an image source.
        if (item.equals("ADD")){
            imgBigSelect.setImageResource(R.mipmap.add_pic);
            imgBigDelete.setVisibility(View.GONE);
        }else if (item.contains("http")){
            GlideLoader.loadPlainImage(mContext, item, imgBigSelect);
        }else {
            RequestOptions options = new RequestOptions().placeholder(R.color.com_FF555555)
                    .error(R.color.com_FFF5F5F5);
            Glide.with(mContext).load(item)
                    .apply(options)
                    .into(imgBigSelect);
        }
        // Visibility is set on every bind, so a recycled cell never keeps the previous item's
        // delete icon.
        if (editable){
            if (item.equals("ADD")){
                imgBigDelete.setVisibility(View.GONE);
            }else {
                imgBigDelete.setVisibility(View.VISIBLE);
            }

        }else {
            imgBigDelete.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.img_delete);
    }
}
