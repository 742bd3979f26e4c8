/*
 * Binds worker rows for contract management into item_contract_manage_worker, showing avatar, exit
 * marker, name, ID number, team, work type, a marker dot and a contract action label. The
 * constructor's mode chooses between two rules for that label. Every row registers the label as a
 * child click target, so the host's item-child click listener receives taps on it.
 */
package com.valdedor.yunzhu.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.GlideLoader;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.worker.ContractProjectWorkListModel;

import java.util.List;

public class ContractWorkerAdapter extends BaseQuickAdapter<ContractProjectWorkListModel.DataBean, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 1 selects the invite, upload or view labels; any
     * other value selects the view-only label, whose visibility follows the attachments.
     */
    private int mode=0;

    public ContractWorkerAdapter(List<ContractProjectWorkListModel.DataBean> data,int mode) {
        super(R.layout.item_contract_manage_worker, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractProjectWorkListModel.DataBean item) {
        ImageView img_mw_icon=helper.getView(R.id.img_mw_icon);
        TextView tv_status=helper.getView(R.id.tv_status);
        TextView tv_mw_name=helper.getView(R.id.tv_mw_name);
        TextView tv_mw_id_number=helper.getView(R.id.tv_mw_id_number);
        ImageView img_dian=helper.getView(R.id.img_dian);
        TextView tv_team_name=helper.getView(R.id.tv_team_name);
        TextView tv_work_type=helper.getView(R.id.tv_work_type);
        TextView tv_contract=helper.getView(R.id.tv_contract);

        // A non-empty path is appended to the fixed server base and loaded as a rounded image into
        // the avatar. An empty path clears the drawable, so a reused row does not keep the
        // previous worker's picture.
        String image_url=item.getImage_url();
        if (!ObjectUtils.isEmpty(image_url)) {
            GlideLoader.loadRoundedImage(mContext,"https://server.example"+image_url,img_mw_icon);
        }else {
            img_mw_icon.setImageDrawable(null);
        }
        // Only "exit" shows the status view, while "entry" and any other non-empty value hide it.
        // An empty status leaves the visibility as it was.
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
        String name=item.getWorker_name();
        if (!ObjectUtils.isEmpty(name)){
            tv_mw_name.setText(name);
        }
        String sub_name=item.getIDCardNumber_();
        if (!ObjectUtils.isEmpty(sub_name)){
            tv_mw_id_number.setText("("+sub_name+")");
        }
        String team_name=item.getTeam_name();
        if (!ObjectUtils.isEmpty(team_name)){
            tv_team_name.setText("班组："+team_name);
        }
        String work_type_name=item.getWork_type_name();
        if (!ObjectUtils.isEmpty(work_type_name)){
            tv_work_type.setText("工种："+work_type_name);
        }
        String contract_id=item.getContract_id();
        if (!ObjectUtils.isEmpty(contract_id)){
            img_dian.setVisibility(View.VISIBLE);
        }else {
            img_dian.setVisibility(View.GONE);
        }
        // In mode 1, a row with a contract_id gets the invite label. Without one, empty
        // attachments give the upload label, and non-empty attachments give the view label and
        // force it visible.
        if (mode==1){
            if (!ObjectUtils.isEmpty(contract_id)){
                tv_contract.setText("邀请签订");
            }else{
                if (ObjectUtils.isEmpty(item.getContract_attachments())) {//没有合同 上传合同
                    tv_contract.setText("上传合同");
                } else {//有合同 查看合同
                    tv_contract.setText("查看合同");
                    tv_contract.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Outside mode 1 the label text is fixed, and only its visibility depends on whether
            // attachments exist.
            tv_contract.setText("查看合同");
            if (ObjectUtils.isEmpty(item.getContract_attachments())) {//没有合同 隐藏 查看合同
                tv_contract.setVisibility(View.GONE);
            } else {//有合同 显示 查看合同
                tv_contract.setVisibility(View.VISIBLE);
            }
        }
        // Registering the label as a child click lets the host handle taps through the adapter's
        // child click listener, whichever text the label was given above.
        helper.addOnClickListener(R.id.tv_contract);
    }
}
