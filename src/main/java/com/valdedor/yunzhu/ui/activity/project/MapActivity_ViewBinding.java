/*
 * Wires MapActivity's views: the constructor looks up each required id in source, casts it and
 * stores it in the activity's fields. A debouncing click listener on the navigation button
 * forwards taps to onViewClicked. unbind() reverses all of this and may run only once, because a
 * second call throws IllegalStateException.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valdedor.yunzhu.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept apart from the activity's field so unbind can still clear the click listener after that
   * field is nulled.
   */
  private View viewBtnMapNavigation;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.titlebar_tv = Utils.findRequiredViewAsType(source, R.id.titlebar_tv, "field 'titlebar_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_map_navigation, "field 'btn_map_navigation' and method 'onViewClicked'");
    target.btn_map_navigation = Utils.castView(view, R.id.btn_map_navigation, "field 'btn_map_navigation'", TextView.class);
    viewBtnMapNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.titlebar_tv = null;
    target.btn_map_navigation = null;

    viewBtnMapNavigation.setOnClickListener(null);
    viewBtnMapNavigation = null;
  }
}
