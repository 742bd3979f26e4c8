/*
 * Connects a ShareFriendsActivity to a view hierarchy. The constructor looks up the QR code image
 * into target.imgQrCode and attaches a debounced click listener to each of four share entries.
 * Each listener forwards the tapped view to target.OnClick, which can tell the entries apart by
 * id. The four views are held in fields only so that unbind can detach their listeners later.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class ShareFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ShareFriendsActivity target;
    
    private View wechatCircleView;
    private View wechatView;
    private View weiboView;
    private View qqView;
    
    public ShareFriendsActivity_ViewBinding(final ShareFriendsActivity target, View source) {
        this.target = target;
        
        // Throws IllegalStateException, with the field named in the message, if the layout lacks
        // img_qr_code or holds something other than an ImageView there, so a layout change fails
        // at bind time.
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
        
        View view;
        view = Utils.findRequiredView(source, R.id.tv_share_wechat_circle, "method 'OnClick'");
        wechatCircleView = view;
        // The debouncing listener drops a second tap that arrives before the first one has been
        // handled, so a quick double tap reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
        view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'OnClick'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
        view = Utils.findRequiredView(source, R.id.tv_share_weibo, "method 'OnClick'");
        weiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
        view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'OnClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
    }

    @Override
    public void unbind() {
        ShareFriendsActivity target = this.target;
        // A second unbind fails here instead of touching views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.imgQrCode = null;
        
        // Listeners are removed before the fields are nulled because each anonymous listener holds
        // the activity, and a view that outlives the binding would otherwise keep it reachable.
        wechatCircleView.setOnClickListener(null);
        wechatCircleView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        
    }
}
