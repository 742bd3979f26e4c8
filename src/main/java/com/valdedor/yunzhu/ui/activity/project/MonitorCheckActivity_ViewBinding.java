/*
 * Binds MonitorCheckActivity's views by id into its fields and routes taps on the back image and
 * the search text to OnClick through debouncing listeners. Every lookup is required, so a layout
 * without one of these ids makes the constructor throw with a message that includes the given
 * description. unbind() nulls each bound field and detaches both listeners; it can run once, and a
 * second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdedor.yunzhu.R;

public class MonitorCheckActivity_ViewBinding implements Unbinder {
  private MonitorCheckActivity target;

  /**
   * The two clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners after those fields are cleared.
   */
  private View viewBaseBackImg;

  private View viewTvSearch;

  public MonitorCheckActivity_ViewBinding(final MonitorCheckActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why its description names
    // the field and the OnClick method.
    view = Utils.findRequiredView(source, R.id.base_back_img, "field 'baseBackImg' and method 'OnClick'");
    target.baseBackImg = Utils.castView(view, R.id.base_back_img, "field 'baseBackImg'", ImageView.class);
    viewBaseBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'OnClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_list, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the clearing below run once while any
    // later unbind call fails at the null check.
    MonitorCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBackImg = null;
    target.baseTitleTv = null;
    target.ll_search = null;
    target.et_search = null;
    target.tv_search = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    viewBaseBackImg.setOnClickListener(null);
    viewBaseBackImg = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
