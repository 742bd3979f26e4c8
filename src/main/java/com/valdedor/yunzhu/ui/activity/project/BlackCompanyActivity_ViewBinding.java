/*
 * Binds a BlackCompanyActivity to its layout. The title, refresh layout, list, search container
 * and search text are looked up into the activity's fields. The search container also gets a
 * debounced listener that calls target.OnClick. unbind clears those fields and the listener, and
 * calling it twice throws.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class BlackCompanyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind nulls it, which marks the binding as released.
     */
    private BlackCompanyActivity target;
    
    private View searchView;
    
    public BlackCompanyActivity_ViewBinding(final BlackCompanyActivity target, View source) {
        this.target = target;
        
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        
        View view;
        // Every lookup here is required, so the layout must contain ll_search even though the
        // activity hides it. A missing view throws IllegalStateException naming both the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
        target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
            
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        
    }

    @Override
    public void unbind() {
        BlackCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.titlebarTv = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLinSearch = null;
        target.mTvSearch = null;
        
        // Removing the listener drops the anonymous class's hold on the activity.
        searchView.setOnClickListener(null);
        searchView = null;
        
    }
}
