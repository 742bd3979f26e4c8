/*
 * Attaches a SystemSetActivity to its layout. Four views are looked up into the activity's fields.
 * The back arrow and the ll_search container both get debounced listeners that call
 * target.onViewClicked. Those two views are also held here so that unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.valdedor.yunzhu.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
    private SystemSetActivity target;
    
    private View titlebarLeftView;
    private View llSearchView;
    
    public SystemSetActivity_ViewBinding(final SystemSetActivity target, View source) {
        this.target = target;
        
        View view;
        // One lookup serves both the field and the click binding. The description names both, so a
        // missing view reports everything that depended on it.
        view = Utils.findRequiredView(source, R.id.titlebar_iv_left, "field 'titlebarIvLeft' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view found under this id is not an
        // ImageView.
        target.titlebarIvLeft = Utils.castView(view, R.id.titlebar_iv_left, "field 'titlebarIvLeft'", ImageView.class);
        titlebarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
            
        target.titlebarTv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebarTv'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
            
        target.recyActivity = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'recyActivity'", RecyclerView.class);
        
    }

    @Override
    public void unbind() {
        SystemSetActivity target = this.target;
        // A second unbind fails here instead of dereferencing listener views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.titlebarIvLeft = null;
        target.titlebarTv = null;
        target.llSearch = null;
        target.recyActivity = null;
        
        // Detaching the listeners drops the hold their anonymous classes keep on the activity.
        titlebarLeftView.setOnClickListener(null);
        titlebarLeftView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        
    }
}
