/*
 * Binds worker rows for vaccination management into item_vaccine_manage_worker, showing avatar,
 * exit marker, name, ID number, team, work type, a state label and an action label. The state's
 * display text comes from vero_state_, while the code in vero_state drives the state colour and
 * the action label. The constructor's mode picks between two rule sets, and mode 1 also reads the
 * stored user type. Every row registers the action label as a child click target for the host's
 * listener.
 */
package com.valdedor.yunzhu.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.VaccineWorkerListModel;

import java.util.List;

public class VaccineWorkerAdapter extends BaseQuickAdapter<VaccineWorkerListModel.DataBean, BaseViewHolder> {
    /**
     * The context passed to the constructor, used for image loading, colour lookups and reading
     * the stored userType preference.
     */
    private Context mContext;
    /**
     * Fixed at construction. A value of 1 selects the rules that can offer an upload action; any
     * other value selects the view-only rules.
     */
    private int mode = 0;

    public VaccineWorkerAdapter(List<VaccineWorkerListModel.DataBean> data, Context mContext, int mode) {
        super(R.layout.item_vaccine_manage_worker, data);
        this.mode = mode;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VaccineWorkerListModel.DataBean item) {
        ImageView img_mw_icon=helper.getView(R.id.img_mw_icon);
        TextView tv_status=helper.getView(R.id.tv_status);
        TextView tv_mw_name=helper.getView(R.id.tv_mw_name);
        TextView tv_mw_id_number=helper.getView(R.id.tv_mw_id_number);
        TextView tv_state=helper.getView(R.id.tv_state);
        TextView tv_team_name=helper.getView(R.id.tv_team_name);
        TextView tv_work_type=helper.getView(R.id.tv_work_type);
        TextView tv_contract=helper.getView(R.id.tv_contract);

        // A non-empty path is appended to the fixed server base and loaded rounded; an empty path
        // clears the drawable.
        String image_url = item.getImage_url();
        if (!ObjectUtils.isEmpty(image_url)) {
            GlideLoader.loadRoundedImage(mContext,"https://server.example"+image_url,img_mw_icon);
        }else {
            img_mw_icon.setImageDrawable(null);
        }
        // "exit" shows the status view, any other non-empty value hides it, and an empty status
        // leaves its visibility unchanged.
        String status=item.getStatus();
        if (!ObjectUtils.isEmpty(status)){
            switch (status){
                case "exit"://退场
                    tv_status.setVisibility(View.VISIBLE);
                    break;
                case "entry"://在场
                    tv_status.setVisibility(View.GONE);
                    break;
                default:
                    tv_status.setVisibility(View.GONE);
                    break;
            }
        }

        String name=item.getName();
        if (!ObjectUtils.isEmpty(name)){
            tv_mw_name.setText(name);
        }
        String idCardNumber=item.getIDCardNumber_();
        if (!ObjectUtils.isEmpty(idCardNumber)){
            tv_mw_id_number.setText("("+idCardNumber+")");
        }
        String team_name=item.getTeam_name();
        if (!ObjectUtils.isEmpty(team_name)){
            tv_team_name.setText("班组："+team_name);
        }
        String work_type_name=item.getWork_type_name();
        if (!ObjectUtils.isEmpty(work_type_name)){
            tv_work_type.setText("工种："+work_type_name);
        }

        // vero_state is the code matched in the switches below, while vero_state_ is only shown as
        // text. When vero_state_ is empty, the state view keeps its previous text.
        String vero_state=item.getVero_state();
        String vero_state_=item.getVero_state_();
        if (!ObjectUtils.isEmpty(vero_state_)) {
            tv_state.setText(vero_state_);
        }

        if (mode==1) {
            // Only a userType of 3 is offered the upload label. The 0 passed as fallback behaves
            // like any other type that is not 3.
            int userType = PrefsHelper.getIntWithDefault(mContext, "userType", 0);//用户类型默认为0
            if (!ObjectUtils.isEmpty(vero_state)){
                switch (vero_state){
                    // "finished" turns the state green and shows the view label only when the
                    // attachment list is not empty.
                    case "finished":
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        List<VaccineWorkerListModel.DataBean.VeroAttachmentsBean> attachments = item.getVero_attachments();
                        if (ObjectUtils.isEmpty(attachments) || attachments.size() <= 0) {//没有接种图片 隐藏查看接种
                            tv_contract.setVisibility(View.GONE);
                        } else {//显示 查看接种
                            tv_contract.setVisibility(View.VISIBLE);
                            tv_contract.setText("查看接种");
                        }
                        break;
                    // "vaccinated" is green like "finished", but here the action is upload rather
                    // than view, and it is visible only for userType 3.
                    case "vaccinated":
                        if (userType==3){
                            tv_contract.setVisibility(View.VISIBLE);
                            tv_contract.setText("上传接种");
                        }else {
                            tv_contract.setVisibility(View.GONE);
                        }
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        break;
                    // "unvaccinated" and "unrecorded" both turn red and offer upload only to
                    // userType 3. An unrecognised code changes neither the colour nor the action.
                    case "unvaccinated":
                    case "unrecorded":
                        if (userType==3){
                            tv_contract.setVisibility(View.VISIBLE);
                            tv_contract.setText("上传接种");
                        }else {
                            tv_contract.setVisibility(View.GONE);
                        }
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.red_f04));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Outside mode 1 the label starts as the view text, and both completed codes show it
            // only when attachments exist.
            tv_contract.setText("查看接种");
            if (!ObjectUtils.isEmpty(vero_state)){
                switch (vero_state){
                    case "finished"://完成
                    case "vaccinated":
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.color_51c09f));
                        List<VaccineWorkerListModel.DataBean.VeroAttachmentsBean> vero_attachments = item.getVero_attachments();
                        if (ObjectUtils.isEmpty(vero_attachments) || vero_attachments.size() <= 0) {//没有接种图片 隐藏查看接种
                            tv_contract.setVisibility(View.GONE);
                        } else {//显示 查看接种
                            tv_contract.setVisibility(View.VISIBLE);
                            tv_contract.setText("查看接种");
                        }
                        break;
                    // Incomplete codes hide the action entirely and turn the state red.
                    case "unvaccinated":
                    case "unrecorded":
                        tv_contract.setVisibility(View.GONE);
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.red_f04));
                        break;
                    default:
                        break;
                }
            }
        }
        // Registered on every bind, so the host's child click listener receives taps on the label
        // whichever text it carries.
        helper.addOnClickListener(R.id.tv_contract);
    }
}
