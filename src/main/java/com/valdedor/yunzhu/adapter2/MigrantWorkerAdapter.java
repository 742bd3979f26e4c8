/*
 * Binds MigrantWorkerDatabaseListModel.DataBean rows into item_project_worker cards. Each card
 * gets the worker's name, a rounded avatar loaded through GlideLoader, an ID-card state icon, a
 * status label coloured by a separate status code, and the gender, ID number and nation lines. The
 * stored Context serves both image loading and colour lookup.
 */
package com.valdedor.yunzhu.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.MigrantWorkerDatabaseListModel;

import java.util.List;

public class MigrantWorkerAdapter extends BaseQuickAdapter<MigrantWorkerDatabaseListModel.DataBean, BaseViewHolder> {
	/**
	 * Used as the Glide context and for resolving status colours, so it must outlive the list it
	 * serves.
	 */
	private Context mContext;

	public MigrantWorkerAdapter(Context mContext, List<MigrantWorkerDatabaseListModel.DataBean> data) {
		super(R.layout.item_project_worker, data);
		this.mContext = mContext;
	}

	@Override
	protected void convert(BaseViewHolder helper, MigrantWorkerDatabaseListModel.DataBean item) {
		ImageView imgMwIcon = helper.getView(R.id.img_mw_icon);
		TextView tvMwName = helper.getView(R.id.tv_mw_name);
		ImageView imgIdCard = helper.getView(R.id.img_idCard);
		TextView tvStatus = helper.getView(R.id.tv_status);
		TextView tvMwGender = helper.getView(R.id.tv_mw_gender);
		TextView tvMwIdNumber = helper.getView(R.id.tv_mw_id_number);
		TextView tvAmwNation = helper.getView(R.id.tv_amw_nation);

		// Concatenation turns a null name into the text "null" instead of throwing.
		tvMwName.setText(""+item.getName());

		// The head image path comes first and image_url is the fallback. If both are empty nothing
		// is loaded and the icon is cleared.
		String headImagePath = item.getHeadImagePath();
		if (!ObjectUtils.isEmpty(headImagePath)){
			// Both image paths are appended to the same media host prefix, so the model supplies
			// relative paths.
			GlideLoader.loadRoundedImage(mContext,"https://media.example"+headImagePath,imgMwIcon);
		}else {
			String image_url = item.getImage_url();
			if (!ObjectUtils.isEmpty(image_url)){
				GlideLoader.loadRoundedImage(mContext,"https://media.example"+image_url,imgMwIcon);
			}else {
				imgMwIcon.setImageDrawable(null);
			}
		}

		// Only "missing" and "complete" set the ID-card icon. An empty or any other value leaves
		// whatever icon the recycled view last held.
		String image_status = item.getImage_status();
		if (!ObjectUtils.isEmpty(image_status)){
			switch (image_status){
				case "missing":
					imgIdCard.setImageResource(R.mipmap.missing);
					break;
				case "complete":
					imgIdCard.setImageResource(R.mipmap.complete);
					break;
			}
		}

		// The label text comes from status_, while its colour is chosen from status below. An
		// empty status_ keeps the old text.
		String status_ = item.getStatus_();
		if (!ObjectUtils.isEmpty(status_)){
			tvStatus.setText(status_);
		}

		// The codes "entry", "exit" and "temp_exit" map to blue, red and orange. Other codes keep
		// the colour from the previous bind.
		String status = item.getStatus();
		if (!ObjectUtils.isEmpty(status)){
			switch (status){
				case "entry":
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_007AFF));
					break;
				case "exit":
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_f04));
					break;
				case "temp_exit":
					tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_F59A23));
					break;
			}
		}


		// Gender and nation always rewrite their labels, even with an empty value, so old text
		// cannot show through.
		String gender_ = item.getGender_();
		if (!ObjectUtils.isEmpty(gender_)){
			tvMwGender.setText("性别: "+gender_);
		}else {
			tvMwGender.setText("性别: ");
		}
		// The ID number has no empty check, so a null becomes "null" after the label.
		tvMwIdNumber.setText("身份证号: "+item.getIDCardNumber_());
		if (!ObjectUtils.isEmpty(item.getNation_())){
			tvAmwNation.setText("民族: "+item.getNation_());
		}else {
			tvAmwNation.setText("民族: ");
		}

	}
}
