/*
 * Binds warning-category tiles, each with a title, a count badge and an icon loaded by URL. The
 * warningType given at construction picks which count getter feeds the badge, the same one for
 * every tile. The city code stored in preferences is appended to every icon request.
 */
package com.valdedor.yunzhu.attendance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.utils.AmountFormatter;
import com.solsarex.xtool.utils.GlideLoader;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.attendance.WarningIconModel;

import java.util.List;

public class AttendanceWarningAdapter extends BaseQuickAdapter<WarningIconModel, BaseViewHolder> {

    /**
     * Values outside 0 to 3 match no case, so the badge falls back to the default "0".
     */
    private int warningType;//0考勤预警 1工资预警 2特殊预警 3投诉预警

    private Context mContext;

    public AttendanceWarningAdapter(Context mContext, List<WarningIconModel> data,int warningType) {
        super(R.layout.item_attendance_warning, data);
        this.mContext = mContext;
        this.warningType=warningType;
    }

    @Override
    protected void convert(BaseViewHolder holder, WarningIconModel item) {
        TextView tvTitle = holder.getView(R.id.tv_title);//标题
        TextView tvMessageNum = holder.getView(R.id.tv_message_num);//消息数量
        TextView tvCheck = holder.getView(R.id.tv_check);//查看详情
        ImageView imgIcon = holder.getView(R.id.img_icon);

        String title=item.getTitle();
        if(!ObjectUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setText("");
        }

        // Each case reads one count: 0 attendance, 1 wage, 2 special, 3 complaint.
        String num="0";
        switch (warningType){
            case 0:
                num=item.getAttendance_num();
                break;
            case 1:
                num=item.getWage_num();
                break;
            case 2:
                num=item.getSpecial_num();
                break;
            case 3:
                num=item.getComplaint_num();
                break;
        }

        if(!ObjectUtils.isEmpty(num)){
            tvMessageNum.setVisibility(View.VISIBLE);

            // The badge stays visible only when AmountFormatter.compare returns 1 for the count
            // against "0"; any other result, or an empty count, hides it with GONE.
            if(AmountFormatter.compare(num, "0")==1){
                tvMessageNum.setText(num);
            }else{
                tvMessageNum.setVisibility(View.GONE);
            }

        }else{
            tvMessageNum.setVisibility(View.GONE);
        }


        // The item's icon path gets a fixed base address in front and a cityCode query parameter
        // read from the PrefsHelper key "city_code"; for example, path "/a.png" with code "X"
        // becomes the base plus "/a.png?cityCode=X".
        String iconUrl=item.getIcon();
        if(!ObjectUtils.isEmpty(iconUrl)){
            String baseUrl="https://app.example";

            String cityCode= PrefsHelper.getString(mContext,"city_code");
            iconUrl=baseUrl+iconUrl+"?cityCode="+cityCode;
            GlideLoader.loadUrlWithoutCrossFade(mContext, iconUrl,imgIcon);
        }else{
            // Clearing the drawable stops a reused tile from showing another category's icon.
            imgIcon.setImageDrawable(null);
        }



    }
}
