/*
 * Binds image sources to upload grid cells, where the exact string "ADD" shows the upload button
 * and any other string is loaded as an image. Strings containing "http" use GlideLoader, and the
 * rest go to Glide with colour placeholder and error drawables. Delete icons show on non-"ADD"
 * cells only while editable is true.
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

public class GridPickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean editable = false;

    public GridPickerAdapter(List<String> data) {
        super(R.layout.item_grid_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgBigSelect = helper.getView(R.id.img_select);
        ImageView imgBigDelete = helper.getView(R.id.img_delete);
        // The match is exact, so only the literal "ADD" item becomes the upload button.
        if (item.equals("ADD")){
            imgBigSelect.setImageResource(R.mipmap.btn_upload);
            imgBigDelete.setVisibility(View.GONE);
        }else if (item.contains("http")){
            GlideLoader.loadPlainImage(mContext,item,imgBigSelect);
        }else {
            // Local paths show the dark colour while loading and the light colour if loading
            // fails.
            RequestOptions options = new RequestOptions().placeholder(R.color.com_FF555555)
                    .error(R.color.com_FFF5F5F5);
            Glide.with(mContext).load(item)
                    .apply(options)
                    .into(imgBigSelect);
        }
        // Visibility is reset on every bind so recycled cells match the current flag.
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
