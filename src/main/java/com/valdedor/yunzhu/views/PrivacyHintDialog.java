/*
 * Shows a centered permission and privacy notice that can be left only through its buttons: it
 * lists permission entries in a RecyclerView, offers two agreement links that open
 * CommonWebViewActivity with a page address and heading, and has cancel and confirm buttons
 * separated by a divider. The layout is inflated and wired in the constructor, so the chained
 * setters, each returning the dialog, work before show(). Button text must be set before the click
 * listeners, since a listener is attached only to a visible button.
 */
package com.valdedor.yunzhu.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solsarex.xtool.common.ObjectUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.JurisdictionAdapter;
import com.valdedor.yunzhu.model.JurisdictionModel;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivacyHintDialog extends Dialog {
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView mTvTitle;
    /**
     * Collects the items of every non-empty setJurisdictions call; the adapter itself is given
     * only the latest list.
     */
    private List<JurisdictionModel> jurisdictionModels = new ArrayList<>();
    private RecyclerView jurisdictionList;
    private JurisdictionAdapter adapter;

    View lineView;
    private TextView loginAgreementView;
    private TextView privacyAgreementView;
    /**
     * Kept for the layout manager and for starting the agreement pages from the link handlers.
     */
    private Context mContext;

    /**
     * 权限提示弹出框 - 构造函数
     * @param context 构造的上下文相关信息对象
     */
    public PrivacyHintDialog(Context context) {
        super(context, R.style.dialog_default_style);
        setContentView(R.layout.dialog_privacy_hint);
        mContext = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Together with the line above, neither an outside touch nor the back key closes the
        // dialog, so a button listener has to dismiss it.
        setCancelable(false);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        mTvTitle = findViewById(R.id.tv_title);
        jurisdictionList = findViewById(R.id.rv_jurisdiction);
        loginAgreementView = findViewById(R.id.tv_login_agreement);
        privacyAgreementView = findViewById(R.id.tv_privacy_agreement);
        cancelButton = findViewById(R.id.cancelBtn);
        lineView = findViewById(R.id.dialog_line);
        confirmButton = findViewById(R.id.confirmBtn);

        jurisdictionList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; items arrive through setJurisdictions.
        adapter = new JurisdictionAdapter(null);
        jurisdictionList.setAdapter(adapter);

        loginAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page address as webViewUrl and the heading as webTitle; the privacy
                // link below does the same with its own page.
                Intent intent = new Intent();
                intent.setClass(mContext,CommonWebViewActivity.class);
                intent.putExtra("webViewUrl","https://www.app.example/svrcon/serviceAgreement.html");
                intent.putExtra("webTitle","用户服务协议");
                mContext.startActivity(intent);
            }
        });

        privacyAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,CommonWebViewActivity.class);
                intent.putExtra("webViewUrl","https://www.app.example/svrcon/serviceContract.html");
                intent.putExtra("webTitle","应用用户隐私协议");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 设置标题
     * @param msg 标题内容
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setTitleText(String msg){
        // A null title hides the title view; otherwise its HTML markup is rendered.
        if (msg != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(Html.fromHtml(msg));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置权限
     * @param jurisdictions 权限
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setJurisdictions(List<JurisdictionModel> jurisdictions){
        // A list that ObjectUtils reports as empty leaves both the stored items and the adapter
        // unchanged, so an earlier list stays on screen.
        if (!ObjectUtils.isEmpty(jurisdictions)) {
            jurisdictionModels.addAll(jurisdictions);
            if (adapter != null) {
                // The adapter receives the caller's list itself, not the accumulated
                // jurisdictionModels, so the screen shows only this call's entries.
                adapter.setNewData(jurisdictions);
            }

        }
        return this;
    }

    /**
     * 设置侧按钮文字
     * @param str 文字
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setCancelText(String str) {
        if (str != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(str);
        } else {
            // A null label hides the cancel button together with the divider.
            setCancelVisible(false);
        }
        return this;
    }

    /**
     * 设置右按钮文字
     * @param str 文字
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setConfirmText(String str) {
        if (str != null) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(str);
        } else {
            setConfirmVisible(false);
        }
        return this;
    }

    /**
     * 设置侧按钮显示
     * @param cancelVisible flag
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setCancelVisible(boolean cancelVisible) {
        // The divider follows the most recent visibility call on either button: hiding one hides
        // it even if the other stays visible, and setCancelText with a label does not restore it.
        if (cancelVisible) {
            cancelButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置右按钮显示
     * @param confirmVisible flag
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setConfirmVisible(boolean confirmVisible) {
        if (confirmVisible) {
            confirmButton.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置右按钮点击事件
     * @param listener 点击事件
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setConfirmClickListener(View.OnClickListener listener) {
        // A listener passed while the button is GONE is discarded and is not attached if the
        // button is shown later.
        if (confirmButton.getVisibility() == View.VISIBLE) {
            confirmButton.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置侧按钮点击事件
     * @param listener 点击事件
     * @return PrivacyHintDialog
     */
    public PrivacyHintDialog setCancelClickListener(View.OnClickListener listener) {
        if (cancelButton.getVisibility() == View.VISIBLE) {
            cancelButton.setOnClickListener(listener);
        }
        return this;
    }

}
