/*
 * Fetches the customer-service text and shows it. When a phone number is found in that text, it
 * shows a call button that opens the dialer with the number. The request starts in load and its
 * reply arrives in load(LoadResult), the only place that sets phoneNumber and makes the button
 * visible.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.mine.LogoutMsgData;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 联系我们：显示客服说明（/api/service 的 contact），从中取出电话号码供拨打
 */
public class ContactUsActivity extends BaseActivity implements DataLoader {

    /**
     * 座机（0571-88886666）、400/800 热线或手机号
     */
    private static final Pattern PHONE = Pattern.compile("0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4}|1\\d{10}");

    private TextView tvContactInfo;
    private TextView tvCall;
    /**
     * First match of PHONE in the contact text, kept as written, dashes included; null until a
     * match is found.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("联系我们")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tvContactInfo = findViewById(R.id.tv_contact_info);
        tvCall = findViewById(R.id.tv_contact_call);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClickAllowed()) {
                    return;
                }
                try {
                    // ACTION_DIAL only fills in the dialer and the user places the call, so no
                    // call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("无法拨打电话");
                }
            }
        });
        showLoading();
        HttpManager.request(1, "https://api.example/api/service", LogoutMsgData.class)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        if (!result.success) {
            // phoneNumber stays unset, so the call button is never shown after a failure.
            tvContactInfo.setText("客服信息获取失败，请稍后重试");
            return;
        }
        LogoutMsgData.DataBean data = ((LogoutMsgData) result.data).getData();
        // A missing data block is treated the same as empty contact text.
        String contact = data == null ? null : data.getContact();
        if (ObjectUtils.isEmpty(contact)) {
            tvContactInfo.setText("暂无客服信息");
            return;
        }
        tvContactInfo.setText(contact);
        Matcher matcher = PHONE.matcher(contact);
        // Only the first match is used; at each position the alternatives are tried left to right,
        // e.g. in 电话 0571-88886666 the landline pattern matches the whole number.
        if (matcher.find()) {
            phoneNumber = matcher.group();
            tvCall.setText("拨打 " + phoneNumber);
            tvCall.setVisibility(View.VISIBLE);
        }
    }
}
