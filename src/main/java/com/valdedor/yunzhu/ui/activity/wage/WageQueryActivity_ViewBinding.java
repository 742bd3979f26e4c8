package com.valdedor.yunzhu.ui.activity.wage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.valdedor.yunzhu.R;

public class WageQueryActivity_ViewBinding implements Unbinder {
  private WageQueryActivity target;

  private View searchLayoutView;

  public WageQueryActivity_ViewBinding(final WageQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = b_2.a(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = b_2.a(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_search is bound as a field and wired to OnClick. Its view is kept so unbind can detach
    // the listener.
    view = b_2.a(source, R.id.ll_search, "field 'mLinSearch' and method 'OnClick'");
    target.mLinSearch = b_2.b(view, R.id.ll_search, "field 'mLinSearch'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void cO(View view) {
        target.OnClick(view);
      }
    });
    target.mTvSearch = b_2.a(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    WageQueryActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinSearch = null;
    target.mTvSearch = null;

    // Detaching the listener drops the view's reference to the activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
