/*
 * Presents a team's wages as a row of month tabs over a ViewPager, with one
 * TeamWageDetailsFragment per month, plus a dropdown for switching the company shown in the title.
 * load fills yearMonthList from DateUtils, derives the tab labels and fragments from it, and then
 * builds the company list, its adapter and the popup that hosts it. The tab listener and the page
 * listener both set currentPosition and rewrite the year label from the selected yearMonthList
 * entry, so the lists must stay index-aligned with the pager pages. Clicking the title toggles the
 * popup, and picking a row retitles the screen and moves the check mark.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.SystemUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.utils.DateUtils;
import com.solsarex.xtool.utils.StatusBarUtils;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.TabFragmentAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.ui.fragment.TeamWageDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamWageMonthDetailsActivity extends BaseActivity {

  @BindView(R.id.base_back_img)
  ImageView baseBackImg;
  @BindView(R.id.base_title_tv)
  TextView baseTitleTv;
  @BindView(R.id.img_up_down)
  ImageView imgUpDown;
  @BindView(R.id.base_titlebar)
  LinearLayout baseTitlebar;
  @BindView(R.id.base_divider)
  View baseDivider;
  @BindView(R.id.tv_year)
  TextView tvYear;
  @BindView(R.id.st_layout)
  SlidingTabLayout stLayout;
  @BindView(R.id.vp_wage_monthly)
  ViewPager vpWageMonthly;

  private String teamId;
  private PopupWindow popupWindow;

  /**
   * Holds one fragment per yearMonthList entry, in the same order. A given position in this list,
   * in monthList and in yearMonthList refers to the same month.
   */
  private ArrayList<Fragment> fragmentList = new ArrayList<>();

  private List<String> monthList = new ArrayList<>();
  private BaseQuickAdapter<String, BaseViewHolder> companyAdapter;//所属公司
  private List<String> companyList = new ArrayList<>();
  /**
   * Row of companyList that shows the check mark. It is -1 when the title text matches no entry,
   * which leaves every row unchecked.
   */
  private int selectedCompanyIndex = 0;
  private int currentPosition = 0;
  private List<String> yearMonthList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_team_wage_monthly_details;
  }

  @Override
  public void load() {
    StatusBarUtils.setTranslucent(this);
    baseTitleTv.setText("示例园区.示范项目");
    baseDivider.setVisibility(View.VISIBLE);
    teamId = getIntent().getStringExtra("teamId");

    //获取当前年月
    String nowMonth = DateUtils.nowMonth();
    // The text before the first '-' is the year and the text after it is the month. An input
    // without '-' makes indexOf return -1, and substring(0, -1) then throws.
    String year = nowMonth.substring(0, nowMonth.indexOf("-"));
    String month = nowMonth.substring(nowMonth.indexOf("-") + 1);
    tvYear.setText(year);

    List<String> monthRange = DateUtils.getMonthRange("2");
    yearMonthList.clear();
    yearMonthList.addAll(monthRange);
    // Must follow the filling of yearMonthList, because the tabs and fragment arguments are read
    // from it by index.
    initMonthTabs();
    //所属公司
    companyList.add("示例体育中心");
    companyList.add("示例园区.示范项目");
    // The title was set above to the second entry, so this evaluates to 1 and that row starts
    // checked.
    selectedCompanyIndex = companyList.indexOf(baseTitleTv.getText().toString());
    initCompanyList();

    //tab监听
    stLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        currentPosition = position;
        // The year label is recomputed from the tab's own entry, so moving across a year boundary
        // updates it.
        tvYear.setText(yearMonthList.get(position)
            .substring(0, yearMonthList.get(position).indexOf("-")));
        // When this changes the page, the page-change listener below fires and repeats the same
        // assignments.
        vpWageMonthly.setCurrentItem(currentPosition);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    //view页监听
    vpWageMonthly.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int position) {
        // Keeps currentPosition and the year label in step when the page changes by swiping or by
        // a setCurrentItem call.
        currentPosition = position;
        tvYear.setText(yearMonthList.get(position)
            .substring(0, yearMonthList.get(position).indexOf("-")));
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
  }

  private void initMonthTabs() {
    monthList.clear();
    for (int i = 0; i < yearMonthList.size(); i++) {
      // The tab label is the text after the first '-' plus 月, so an entry ending in -07 gives the
      // tab 07月.
      String monthTab =
          yearMonthList.get(i).substring(yearMonthList.get(i).indexOf("-") + 1) + "月";
      monthList.add(monthTab);
    }

    initFragments(monthList);
  }

  private void initFragments(List<String> monthList) {
    for (int i = 0; i < monthList.size(); i++) {
      String month = monthList.get(i);
      Bundle bundle = new Bundle();
      TeamWageDetailsFragment fragment = new TeamWageDetailsFragment();
      fragmentList.add(fragment);
      // Arguments carry the full year-month string, not the tab label, along with the team id, so
      // each page has both its month and its team.
      bundle.putString("yearMonth", yearMonthList.get(i));
      bundle.putString("teamId", teamId);
      fragment.setArguments(bundle);
    }
    vpWageMonthly.setAdapter(
        new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, monthList));
    // An index equal to the page count is past the end. ViewPager clamps it to the last page, so
    // the screen opens on the final month.
    vpWageMonthly.setCurrentItem(monthList.size());
    // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set before
    // this call.
    stLayout.setViewPager(vpWageMonthly);
  }

  @OnClick({ R.id.base_back_img, R.id.base_title_tv }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.base_back_img:
        finish();
        break;
      case R.id.base_title_tv:
        // load creates popupWindow through initCompanyList before any title click can happen. The
        // toast appears only when the company list is empty.
        if (!ObjectUtils.isEmpty(companyList)) {
          if (!popupWindow.isShowing()) {
            // The divider's height is used as the vertical offset for the drop-down.
            showPopupWindow(popupWindow, baseDivider, 0, baseDivider.getHeight());
          } else {
            popupWindow.dismiss();
          }
        } else {
          ToastUtils.showToast("暂无公司");
        }
        break;
    }
  }

  //所属公司
  private void initCompanyList() {
    companyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string_list,
        companyList) {
      @Override
      protected void convert(BaseViewHolder helper, String item) {
        int layoutPosition = helper.getLayoutPosition();
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView img_choice = helper.getView(R.id.img_choice);
        tv_content.setText(item + "");
        // The check image is set on every bind by comparing the row position with
        // selectedCompanyIndex, so only the selected row shows it.
        if (selectedCompanyIndex == layoutPosition) {
          img_choice.setVisibility(View.VISIBLE);
        } else {
          img_choice.setVisibility(View.GONE);
        }
      }
    };

    companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = companyAdapter.getData().get(position);
        selectedCompanyIndex = position;
        baseTitleTv.setText(item + "");
        // A full refresh rebinds every row, which clears the old mark and draws the new one.
        companyAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
      }
    });
    initPopupWindow();
  }

  private void initPopupWindow() {
    View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_string_list, null);
    int screenHeight = SystemUtils.getScreenHeight(activity);
    int screenWidth = SystemUtils.getScreenWidth(activity);
    int height = baseTitlebar.getHeight();
    popupWindow = new PopupWindow();
    popupWindow.setContentView(contentView);
    popupWindow.setWidth(screenWidth);
    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    //点击窗口外消失
    popupWindow.setOutsideTouchable(true);

    // This color drawable replaces the BitmapDrawable set above. A non-null background is what
    // lets outside touches dismiss the popup on older platform versions.
    ColorDrawable colorDrawable = new ColorDrawable(activity.getResources().getColor(R.color.back_p3));
    popupWindow.setBackgroundDrawable(colorDrawable);
    //设置recycler
    RecyclerView rvStringList = contentView.findViewById(R.id.rv_string_list);
    rvStringList.setLayoutManager(new LinearLayoutManager(activity));
    rvStringList.setHasFixedSize(true);
    rvStringList.setItemAnimator(new DefaultItemAnimator());
    LinearLayout ll_home_tab_bottom = contentView.findViewById(R.id.ll_home_tab_bottom);

    // companyAdapter must already exist here, and initCompanyList creates it before calling this
    // method.
    rvStringList.setAdapter(companyAdapter);
    companyAdapter.setNotDoAnimationCount(3);
    companyAdapter.openLoadAnimation();
    // Tapping this area of the popup layout also closes the popup.
    ll_home_tab_bottom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });
  }

  //Android 7.0 及以上按锚点下方的可见区域设置 PopupWindow 高度
  public static void showPopupWindow(PopupWindow mPopupWindow, View parent, int x, int y) {
    // From API 24 on, the height becomes the space from the anchor's visible bottom to the bottom
    // of the display. For example, a 1920-pixel-high display with the anchor ending at 300 gives
    // 1620. On earlier versions the window keeps the height already set on it.
    if (Build.VERSION.SDK_INT >= 24) {
      Rect rect = new Rect();
      parent.getGlobalVisibleRect(rect);
      int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
      mPopupWindow.setHeight(h);
      mPopupWindow.showAsDropDown(parent, x, y);
    } else {
      mPopupWindow.showAsDropDown(parent, x, y);
    }
  }
}
