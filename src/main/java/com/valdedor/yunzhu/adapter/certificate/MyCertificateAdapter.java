/*
 * Binds certificate records to rows of the item_my_certificate layout, filling an avatar and three
 * text views. convert runs for each bound row and sets every field on every call, clearing it when
 * ObjectUtils reports the source value empty, so reused rows carry nothing over. The stored
 * context serves only the image loads.
 */
package com.valdedor.yunzhu.adapter.certificate;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.certificate.CertificateListModel;

import java.util.List;

public class MyCertificateAdapter extends BaseQuickAdapter<CertificateListModel.DataBean, BaseViewHolder>  {
    private Context mContext;
    public MyCertificateAdapter(Context context,List<CertificateListModel.DataBean> data){
        super(R.layout.item_my_certificate,data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, CertificateListModel.DataBean item) {
        ImageView img_icon=helper.getView(R.id.img_icon);
        TextView tv_certificate_name=helper.getView(R.id.tv_certificate_name);
        TextView tv_status_hint=helper.getView(R.id.tv_status_hint);
        TextView tv_certificate_code=helper.getView(R.id.tv_certificate_code);
        LinearLayout ll_check=helper.getView(R.id.ll_check);

        // The avatar tries headImagePath first and image_url second, prefixing either with the
        // same fixed image host. If both are empty the image is cleared so a recycled row does not
        // keep the previous record's picture. For example, an empty headImagePath with image_url
        // /b.jpg loads the prefix plus /b.jpg.
        String path=item.getHeadImagePath();
        if(!ObjectUtils.isEmpty(path)){
            GlideLoader.loadRoundedImage(mContext,"https://img-host.example"+path,img_icon);
        }else {
            String image_url=item.getImage_url();
            if(!ObjectUtils.isEmpty(image_url)){
                GlideLoader.loadRoundedImage(mContext,"https://img-host.example"+image_url,img_icon);
            }else {
                img_icon.setImageDrawable(null);
            }
        }
        // The certificate-name view is filled from the gender_ field.
        String content=item.getGender_();
        if(!ObjectUtils.isEmpty(content)){
            tv_certificate_name.setText(""+content);
        }else {
            tv_certificate_name.setText("");
        }

        //民族
        if(!ObjectUtils.isEmpty(item.getNation_())){
            tv_status_hint.setText(""+item.getNation_());
        }else {
            tv_status_hint.setText("");
        }

        // nation_ is written to both the status hint and the certificate code, so the two views
        // show identical text.
        if(!ObjectUtils.isEmpty(item.getNation_())){
            tv_certificate_code.setText(""+item.getNation_());
        }else {
            tv_certificate_code.setText("");
        }
    }
}
