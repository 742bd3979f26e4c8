/*
 * Wires the home-page fragment's views from an inflated layout into its fields, and releases them
 * again. The constructor looks up each required view by id in source and casts it to the field's
 * declared type. It also attaches one debounced click handler to the site row. unbind then nulls
 * every field the constructor set and detaches that handler. Build one binding per inflated view
 * and call unbind on it only once; after that the fragment must not touch these fields.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.LinePageIndicator;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.views.BannerView;
import com.valdedor.yunzhu.views.CombineChartView;
import com.valdedor.yunzhu.views.PieChartView;
import com.valdedor.yunzhu.views.banner.GalleryViewPager;

public class HomePageMayorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, and that null is also the guard against a
   * second unbind.
   */
  private HomePageMayorFragment target;

  /**
   * Kept only so unbind can remove the click listener from the site row, because the fragment's
   * own field has already been cleared by then.
   */
  private View viewLlSite;

  public HomePageMayorFragment_ViewBinding(final HomePageMayorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the layout has no view
    // with this id. A layout edit that drops ll_site therefore fails at bind time, not later as a
    // null field.
    view = Utils.findRequiredView(source, com.valdedor.yunzhu.R.id.ll_site, "field 'llSite' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout, so the field and the click target are
    // the same view.
    target.llSite = Utils.castView(view, com.valdedor.yunzhu.R.id.ll_site, "field 'llSite'", LinearLayout.class);
    viewLlSite = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked runs
    // once per burst of taps. onViewClicked takes no argument because this is the only clickable
    // view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It fails fast if the id is
    // missing or the view has another type, for example a TextView field whose id points at a
    // chart.
    target.baseTitleTv = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    target.img_no_network = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.img_no_network, "field 'img_no_network'", ImageView.class);
    target.mVBanner = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.recommend_banner, "field 'mVBanner'", BannerView.class);
    target.viewPageHome = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.viewPage_home, "field 'viewPageHome'", GalleryViewPager.class);
    target.indicatorHome = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.indicator_home, "field 'indicatorHome'", LinePageIndicator.class);
    target.tvDayOutNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_day_out_num, "field 'tvDayOutNum'", TextView.class);
    target.tvWorkersNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_workers_num, "field 'tvWorkersNum'", TextView.class);
    target.tvDayEnterNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_day_enter_num, "field 'tvDayEnterNum'", TextView.class);
    target.tvDayWalkNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_day_walk_num, "field 'tvDayWalkNum'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvGrantPeopleNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_grant_people_num, "field 'tvGrantPeopleNum'", TextView.class);
    target.tvSentNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_sent_num, "field 'tvSentNum'", TextView.class);
    target.tvNotSendNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_not_send_num, "field 'tvNotSendNum'", TextView.class);
    target.pcvProject = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.pcv_project, "field 'pcvProject'", PieChartView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.rvProjectColor = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.rv_project_color, "field 'rvProjectColor'", RecyclerView.class);
    target.tvCompanyNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
    target.rvCompanyColor = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.rv_Company_color, "field 'rvCompanyColor'", RecyclerView.class);
    target.ccCompany = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.cc_company, "field 'ccCompany'", CombineChartView.class);
    target.pcvStaff = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.pcv_staff, "field 'pcvStaff'", PieChartView.class);
    target.tvRegisteredNum = Utils.findRequiredViewAsType(source, com.valdedor.yunzhu.R.id.tv_registered_num, "field 'tvRegisteredNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageMayorFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first lets the fragment be collected even if this binding
    // object lives on.
    this.target = null;

    target.llSite = null;
    target.baseTitleTv = null;
    target.tv_city_name = null;
    target.img_no_network = null;
    target.mVBanner = null;
    target.viewPageHome = null;
    target.indicatorHome = null;
    target.tvDayOutNum = null;
    target.tvWorkersNum = null;
    target.tvDayEnterNum = null;
    target.tvDayWalkNum = null;
    target.tvAccountBalance = null;
    target.tvGrantPeopleNum = null;
    target.tvSentNum = null;
    target.tvNotSendNum = null;
    target.pcvProject = null;
    target.tvProjectNum = null;
    target.rvProjectColor = null;
    target.tvCompanyNum = null;
    target.rvCompanyColor = null;
    target.ccCompany = null;
    target.pcvStaff = null;
    target.tvRegisteredNum = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the fragment,
    // from the view.
    viewLlSite.setOnClickListener(null);
    viewLlSite = null;
  }
}
