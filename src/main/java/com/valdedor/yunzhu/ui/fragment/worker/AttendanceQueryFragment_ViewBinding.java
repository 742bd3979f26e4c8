/*
 * Looks up AttendanceQueryFragment's recycler view and swipe layout by id and stores them in its
 * fields. unbind later sets those fields to null.
 */
package com.valdedor.yunzhu.ui.fragment.worker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class AttendanceQueryFragment_ViewBinding implements Unbinder {
    private AttendanceQueryFragment target;

    public AttendanceQueryFragment_ViewBinding(AttendanceQueryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception that names the field when the view is
        // missing or has a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_fragment, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_fragment_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AttendanceQueryFragment target = this.target;
        // A binding can be cleared only once. A second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
