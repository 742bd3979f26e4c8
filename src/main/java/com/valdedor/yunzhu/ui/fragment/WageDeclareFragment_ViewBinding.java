/*
 * Copies the list RecyclerView and the SwipeRefreshLayout from a layout root into
 * WageDeclareFragment, and unbind nulls both of them.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class WageDeclareFragment_ViewBinding implements Unbinder {
    private WageDeclareFragment target;

    /**
     * Both ids must exist under source with these types, or the lookup throws naming the field.
     */
    public WageDeclareFragment_ViewBinding(WageDeclareFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WageDeclareFragment target = this.target;
        // The nulled target marks the binding as cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
