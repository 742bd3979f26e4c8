/*
 * Collects a problem description and an optional phone number and posts them. load fills in the
 * phone from preferences, keeps a live character count under the description and wires the submit
 * button. submit checks the input and sends it, and load(LoadResult) closes the screen when the
 * post succeeds.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.solsarex.xtool.http.callback.request.RequestOptions;
import com.solsarex.xtool.utils.NetworkUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.ModelBaseData;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 问题反馈：填写问题描述（最多 200 字）与选填的联系电话后提交
 */
public class FeedbackActivity extends BaseActivity implements DataLoader {

    private EditText etContent;
    private EditText etPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void load() {
        new TitleBarHelper(this)
                .setTitleText("问题反馈")
                .setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        etContent = findViewById(R.id.et_feedback_content);
        etPhone = findViewById(R.id.et_feedback_phone);
        // Filled with the saved login phone, or left empty when none is stored; the user may edit
        // or clear it.
        etPhone.setText(prefs.getString("PHONE_NUM", ""));
        final TextView tvInputNum = findViewById(R.id.tv_input_num);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200, e.g. 35/200; this only displays the count.
                tvInputNum.setText(s.length() + "/200");
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // Both fields are trimmed, so a description made only of spaces counts as empty.
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showToast("请描述您遇到的问题");
            return;
        }
        // An empty phone is allowed and sent as an empty string; otherwise only the length is
        // checked, so 12 digits are refused but any 11 characters pass.
        if (!phone.isEmpty() && phone.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号！");
            return;
        }
        // Checked before the loading dialog is shown, so a tap while offline only produces a
        // toast.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络不可用，请检查网络！");
            return;
        }
        showLoadingMessage("提交中");
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("phone", phone);
        HttpManager.request(1, RequestOptions.HttpMethod.Post, "https://app.example/api/feedback", ModelBaseData.class)
                .putParams(map)
                .execute(this);
    }

    @Override
    public void load(LoadResult result) {
        dismissLoading();
        // On failure the screen stays open with the text kept for another try; the loading dialog
        // is closed in either case.
        if (!result.success) {
            return;
        }
        ToastUtils.showToast("感谢您的反馈");
        finish();
    }
}
