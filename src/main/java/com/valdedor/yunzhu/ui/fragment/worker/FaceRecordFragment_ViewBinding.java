/*
 * Stores FaceRecordFragment's swipe layout and recycler view, found by id, into its fields, and
 * clears them again on unbind.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class FaceRecordFragment_ViewBinding implements Unbinder {
    private FaceRecordFragment target;

    public FaceRecordFragment_ViewBinding(FaceRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field's name when the id is not found or the view
        // has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaceRecordFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
