/*
 * Assigns the list activity's four annotated view fields from the given layout root. It also
 * routes clicks on the search row to the activity's OnClick through a debouncing listener. Each
 * lookup fails if the id is missing from source or the view has another type. unbind() clears the
 * fields and detaches the listener, and a second call throws IllegalStateException because the
 * target is already null.
 */
package com.valdedor.yunzhu.ui.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SpecialAccountListActivity_ViewBinding implements Unbinder {
    private SpecialAccountListActivity target;

    /**
     * Kept so that unbind() can detach the listener set in the constructor.
     */
    private View clickView;

    public SpecialAccountListActivity_ViewBinding(final SpecialAccountListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The search row is looked up once, then both cast into mLinSearch and used as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
        target.mLinSearch = Utils.castView(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
        clickView = view;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialAccountListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mLinSearch = null;
        target.mTvSearch = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
