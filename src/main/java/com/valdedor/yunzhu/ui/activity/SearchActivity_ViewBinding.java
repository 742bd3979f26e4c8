/*
 * Binds SearchActivity's search field, warning row and result list, and routes taps on the back
 * image and the search button to OnClick through debouncing listeners; unbind clears the three
 * fields and detaches both listeners, and it throws if called twice.
 */
package com.valdedor.yunzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View searchView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_team_search, "field 'mEtSearch'", EditText.class);
    target.ll_wage_warning = Utils.findRequiredViewAsType(source, R.id.ll_wage_warning, "field 'll_wage_warning'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team_wage_search, "field 'mRecyclerView'", RecyclerView.class);
    // The back and search views are needed only for their listeners, so they fill no activity
    // field, just the local references kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back_return, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.ll_wage_warning = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
