/*
 * Binds the message list screen's views into its fields and routes clicks on the right button and
 * the back image to onViewClicked; unbind reverses all of it. The constructor must run before the
 * activity uses its view fields. unbind may run only once, because a second call finds target
 * already null and throws.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MessageListActivity_ViewBinding implements Unbinder {

    private MessageListActivity target;
    private View baseRightView;
    private View backView;

    /**
     * Each lookup throws when the id is missing from source, quoting the field or method in its
     * message. The right button is found once, then cast to TextView and given its listener.
     */
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
        target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.base_right_btn, "field 'baseRightBtn' and method 'onViewClicked'");
        target.baseRightBtn = Utils.castView(view, R.id.base_right_btn, "field 'baseRightBtn'", TextView.class);
        baseRightView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, then calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_back_img, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind reach the exception above.
        this.target = null;

        target.baseTitleTv = null;
        target.rvMessageList = null;
        target.mSwipeRefreshLayout = null;
        target.baseRightBtn = null;

        // Removing the listeners stops late clicks from reaching the unbound activity.
        baseRightView.setOnClickListener(null);
        baseRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
