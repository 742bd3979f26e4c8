/*
 * Shows a city dashboard of worker, payroll, project and company figures plus a banner, driven by
 * a chain of HTTP requests whose responses all come back through load. initView starts the
 * city-list and banner requests. The city-list response settles the current city from saved
 * preferences or the first listed city, then starts the workbench, attendance, special-fund,
 * project and company requests. Each request carries a TYPE_ constant as its key, and load
 * switches on that key to fill the matching text views, pie charts, legend lists or combined bar
 * chart. Picking a city in SelectCityActivity returns through onActivityResult, which saves the
 * choice and repeats the same five requests.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.viewpagerindicator.LinePageIndicator;
import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.RequestBuilder;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.HomeColorAdapter;
import com.valdedor.yunzhu.base.BaseFragment;
import com.valdedor.yunzhu.model.CityListModel;
import com.valdedor.yunzhu.model.home.HomeColorModel;
import com.valdedor.yunzhu.model.home.WorkAttendanceModel;
import com.valdedor.yunzhu.model.home.WorkBenchModel;
import com.valdedor.yunzhu.model.home.WorkCompanyModel;
import com.valdedor.yunzhu.model.home.WorkProjectBenchModel;
import com.valdedor.yunzhu.model.home.WorkSpecialModel;
import com.valdedor.yunzhu.model.worker.BannerModel;
import com.valdedor.yunzhu.ui.activity.login.SelectCityActivity;
import com.valdedor.yunzhu.utils.FontLoader;
import com.valdedor.yunzhu.views.BannerView;
import com.valdedor.yunzhu.views.CombineChartView;
import com.valdedor.yunzhu.views.PieChartView;
import com.valdedor.yunzhu.views.banner.GalleryViewPager;
import com.valdedor.yunzhu.views.model.CombineBarItem;
import com.valdedor.yunzhu.views.model.PieItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 市长首页
 */
public class HomePageMayorFragment extends BaseFragment implements DataLoader {

    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.ll_site)
    LinearLayout llSite;
    @BindView(R.id.rv_project_color)
    RecyclerView rvProjectColor;
    @BindView(R.id.rv_Company_color)
    RecyclerView rvCompanyColor;
    @BindView(R.id.tv_registered_num)
    TextView tvRegisteredNum;
    @BindView(R.id.tv_day_out_num)
    TextView tvDayOutNum;
    @BindView(R.id.tv_day_walk_num)
    TextView tvDayWalkNum;
    @BindView(R.id.tv_day_enter_num)
    TextView tvDayEnterNum;
    @BindView(R.id.tv_workers_num)
    TextView tvWorkersNum;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    @BindView(R.id.tv_not_send_num)
    TextView tvNotSendNum;
    @BindView(R.id.tv_sent_num)
    TextView tvSentNum;
    @BindView(R.id.tv_grant_people_num)
    TextView tvGrantPeopleNum;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.pcv_project)
    PieChartView pcvProject;
    @BindView(R.id.pcv_staff)
    PieChartView pcvStaff;
    /**
     * Both adapters feed horizontal legend rows. The company legend is fixed in initView, and the
     * project legend is rebuilt from each project response.
     */
    private HomeColorAdapter projectColorAdapter, companyColorAdapter;
    @BindView(R.id.cc_company)
    CombineChartView ccCompany;
    @BindView(R.id.tv_project_num)
    TextView tvProjectNum;

    /**
     * These lists are reused across responses. The workbench, project and company branches clear
     * their list before refilling it, so a second response replaces the data instead of appending
     * to it.
     */
    private List<PieItem> projectPieItems = new ArrayList<>();
    private List<PieItem> staffPieItems = new ArrayList<>();
    private List<CombineBarItem> companyBarItems = new ArrayList<>();

    @BindView(R.id.viewPage_home)
    GalleryViewPager viewPageHome;

    @BindView(R.id.indicator_home)
    LinePageIndicator indicatorHome;
    @BindView(R.id.recommend_banner)
    BannerView mVBanner;

    @BindView(R.id.base_title_tv)
    TextView baseTitleTv;
    @BindView(R.id.img_no_network)
    ImageView img_no_network;

    /**
     * Passed to startActivityForResult when opening the city picker. onActivityResult only acts
     * when a result comes back with this value.
     */
    public static int REQUEST_SELECT_CITY = 102;

    /**
     * Keys handed to HttpManager.request. load casts result.key back to Integer and switches on
     * these values, so each one must stay distinct.
     */
    private final int TYPE_CITY = 1;// 城市列表
    private final int TYPE_WORKBENCH = 2;// 工作台
    private final int TYPE_ATTENDANCE = 3;// 考勤薪资
    private final int TYPE_SPECIAL = 4;// 专项经费
    private final int TYPE_PROJECT = 5;// 项目统计
    private final int TYPE_COMPANY = 6;// 各类参建企业
    private final int TYPE_BANNER = 7;// 首页banner

    /**
     * The current city selection stays empty until the city list answers or a city is picked. The
     * workbench-style requests send cityId and city_api_code, while the company request sends
     * areaCode in place of the id.
     */
    private String cityId, cityName, areaCode, city_api_code;

    @Override
    public void initView() {
        super.initView();

        // Both adapters start with null data and get their content later through setNewData.
        rvProjectColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        projectColorAdapter = new HomeColorAdapter(null);
        rvProjectColor.setAdapter(projectColorAdapter);

        rvCompanyColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        companyColorAdapter = new HomeColorAdapter(null);
        rvCompanyColor.setAdapter(companyColorAdapter);

        // The four legend entries are fixed. Their order and colours match color1 to color4 on
        // each bar item in setupCompanyChart, so the legend reads the bar segments in the same
        // order.
        companyColorModels.clear();
        HomeColorModel model1 = new HomeColorModel();
        model1.setName("建设单位");
        model1.setColorStr(Color.parseColor("#54B723"));
        HomeColorModel model2 = new HomeColorModel();
        model2.setName("总承包单位");
        model2.setColorStr(Color.parseColor("#089AE4"));
        HomeColorModel model3 = new HomeColorModel();
        model3.setName("劳务分包");
        model3.setColorStr(Color.parseColor("#FF4081"));
        HomeColorModel model4 = new HomeColorModel();
        model4.setName("其它");
        model4.setColorStr(Color.parseColor("#FFB302"));
        companyColorModels.add(model1);
        companyColorModels.add(model2);
        companyColorModels.add(model3);
        companyColorModels.add(model4);
        // After the legend is set, only the city-list and banner requests start here. Every
        // city-dependent request waits for the city-list branch of load to settle cityId and
        // areaCode.
        companyColorAdapter.setNewData(companyColorModels);

        /**
         * 城市列表
         */
        requestCityList();

        /**
         * 首页banner
         */
        requestBanner();
    }

    @OnClick(value = {R.id.ll_site})
    public void onViewClicked() {
        // Returns without opening the picker when isClickAllowed reports false.
        if (!isClickAllowed()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, SelectCityActivity.class);
        // selectType is sent as 1. The picker's answer comes back through onActivityResult under
        // REQUEST_SELECT_CITY.
        intent.putExtra("selectType", 1);
        startActivityForResult(intent, REQUEST_SELECT_CITY);
    }

    /**
     * 城市列表
     */
    private void requestCityList() {
        ((RequestBuilder) HttpManager.request(TYPE_CITY, "https://cloud.example/api/v3/city/list", CityListModel.class)
                .isBindToLifecycle(false)).execute(this);
    }

    /**
     * 首页banner
     */
    private void requestBanner() {
        ((RequestBuilder) HttpManager.request(TYPE_BANNER, "https://cloud.example/api/announcement/banner", BannerModel.class)
                .isBindToLifecycle(false)).execute(this);
    }

    /**
     * 工作台
     */
    private void requestWorkbench() {
        // This is only called once cityId is non-empty. city_api_code is sent as stored and is not
        // checked here.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("city_id", cityId);
        maps.put("city_api_code", city_api_code);

        ((RequestBuilder) ((RequestBuilder) HttpManager.request(TYPE_WORKBENCH, "https://cloud.example/api/v3/workbench", WorkBenchModel.class)
                .isBindToLifecycle(false)).putParams(maps)).execute(this);
    }

    /**
     * 考勤薪资
     */
    private void requestAttendance() {
        // Uses the same parameters as the workbench request. The response lands in the
        // TYPE_ATTENDANCE branch of load, which fills the daily attendance figures.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("city_id", cityId);
        maps.put("city_api_code", city_api_code);

        ((RequestBuilder) ((RequestBuilder) HttpManager.request(TYPE_ATTENDANCE, "https://cloud.example/api/v3/workbench/attendance", WorkAttendanceModel.class)
                .isBindToLifecycle(false)).putParams(maps)).execute(this);
    }

    /**
     * 专项经费
     */
    private void requestSpecial() {
        // Uses the same parameters again. The response lands in the TYPE_SPECIAL branch, which
        // fills the balance and paid or unpaid payroll figures.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("city_id", cityId);
        maps.put("city_api_code", city_api_code);

        ((RequestBuilder) ((RequestBuilder) HttpManager.request(TYPE_SPECIAL, "https://cloud.example/api/v3/workbench/special", WorkSpecialModel.class)
                .isBindToLifecycle(false)).putParams(maps)).execute(this);
    }

    /**
     * 项目统计
     */
    private void requestProject() {
        // Uses the same parameters again. The response lands in the TYPE_PROJECT branch, which
        // rebuilds the project pie chart and its legend.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("city_id", cityId);
        maps.put("city_api_code", city_api_code);

        ((RequestBuilder) ((RequestBuilder) HttpManager.request(TYPE_PROJECT, "https://cloud.example/api/v3/workbench/project", WorkProjectBenchModel.class)
                .isBindToLifecycle(false)).putParams(maps)).execute(this);
    }

    /**
     * 各类参建企业
     */
    private void requestCompany() {
        // Unlike the other statistics requests, this one keys on area_code. It runs whenever
        // areaCode is set, even if cityId is empty.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("area_code", areaCode);
        maps.put("city_api_code", city_api_code);

        ((RequestBuilder) ((RequestBuilder) HttpManager.request(TYPE_COMPANY, "https://cloud.example/api/v3/workbench/company", WorkCompanyModel.class)
                .isBindToLifecycle(false)).putParams(maps)).execute(this);
    }

    @Override
    public void load(LoadResult result) {
        // The loading indicator is dismissed before the success check, so a failed request still
        // clears it. A failure then returns, leaving every view as it was.
        dismissLoading();
        // The key is the TYPE_ constant given to HttpManager.request for the request that produced
        // this result.
        int key = (Integer) result.key;
        if (!result.success) {
            return;
        }
        switch (key) {
            case TYPE_CITY: {
                CityListModel data = (CityListModel) result.data;
                List<CityListModel.DataBean> dataBeans = data.getData();
                // Only the first city is read, and only as a fallback. A city saved in preferences
                // by an earlier run or selection takes precedence.
                if (!ObjectUtils.isEmpty(dataBeans) && dataBeans.size() > 0) {
                    CityListModel.DataBean dataBean = dataBeans.get(0);

                    // 上次选中城市
                    cityId = prefs.getString("city_id", "");
                    areaCode = prefs.getString("area_code", "");
                    cityName = prefs.getString("city_name", "");
                    city_api_code = prefs.getString("city_api_code", "");
                    // An empty saved id means no city has been saved yet. The first listed city is
                    // then adopted and written to preferences, so later launches restore it
                    // instead of re-reading the list head.
                    if (ObjectUtils.isEmpty(cityId)) {
                        cityName = dataBean.getName();
                        cityId = dataBean.getId();
                        areaCode = dataBean.getCode();
                        city_api_code = dataBean.getCity_api_code();

                        // 本地化
                        prefs.putString("city_id", cityId);
                        prefs.putString("area_code", areaCode);
                        prefs.putString("city_name", cityName);
                        prefs.putString("city_api_code", city_api_code);
                    }

                    if (!ObjectUtils.isEmpty(cityName)) {
                        tv_city_name.setText(cityName);
                    }

                    // The company request depends only on areaCode, and the other four depend only
                    // on cityId, so either group can start without the other.
                    if (!ObjectUtils.isEmpty(areaCode)) {
                        requestCompany(); // 各类参建企业
                    }

                    if (!ObjectUtils.isEmpty(cityId)) {
                        // 工作台
                        requestWorkbench();

                        // 考勤薪资
                        requestAttendance();

                        // 专项经费
                        requestSpecial();

                        // 项目统计
                        requestProject();

                    }

                }
                break;
            }
            case TYPE_WORKBENCH: {
                WorkBenchModel data = (WorkBenchModel) result.data;
                // The list is cleared before the null checks. An empty response therefore leaves
                // the list empty, but the chart keeps its previous drawing because
                // setDataWithIndex is only called when items exist.
                staffPieItems.clear();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }

                WorkBenchModel.DataBean dataBean = data.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }

                String identified_worker_num, entry_worker_num, exit_worker_num, project_num;
                identified_worker_num = dataBean.getIdentified_worker_num();
                entry_worker_num = dataBean.getEntry_worker_num();
                exit_worker_num = dataBean.getExit_worker_num();
                project_num = dataBean.getProject_num();
                // Each figure is shown as the server's string, unchanged, and given the DIN
                // typeface from FontLoader. An empty value leaves the view's previous text and
                // font in place.
                if (!ObjectUtils.isEmpty(identified_worker_num)) {
                    tvRegisteredNum.setText(identified_worker_num);
                    tvRegisteredNum.setTypeface(FontLoader.loadDinFont(mContext)); // 重设字体
                }

                if (!ObjectUtils.isEmpty(entry_worker_num)) {
                    // Float.valueOf throws NumberFormatException for a string that is not a
                    // number, and that would propagate out of load. For example, entry "35" and
                    // exit "15" give a two-slice pie of 35.0 and 15.0.
                    float entry_worker_num2 = Float.valueOf(entry_worker_num);
                    PieItem pieItem = new PieItem("在场工人", entry_worker_num2, "#588BF3");
                    staffPieItems.add(pieItem);
                }

                if (!ObjectUtils.isEmpty(exit_worker_num)) {
                    float exit_worker_num2 = Float.valueOf(exit_worker_num);
                    PieItem pieItem = new PieItem("已退场工人", exit_worker_num2, "#FC6C3A");
                    staffPieItems.add(pieItem);
                }

                if (!ObjectUtils.isEmpty(project_num)) {
                    tvProjectNum.setText(project_num);
                    tvProjectNum.setTypeface(FontLoader.loadDinFont(mContext)); // 重设字体
                }

                // With only one of the two counts present, the chart gets a single slice. With
                // neither present, the chart is not updated.
                if (staffPieItems.size() > 0) {
                    pcvStaff.setDataWithIndex(staffPieItems, 1);
                }
                break;
            }
            case TYPE_ATTENDANCE: {
                WorkAttendanceModel data = (WorkAttendanceModel) result.data;
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }

                WorkAttendanceModel.DataBean dataBean = data.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }

                String attendance_num, entry_num, live_num, exit_num;
                attendance_num = dataBean.getAttendance_num();
                entry_num = dataBean.getEntry_num();
                live_num = dataBean.getLive_num();
                exit_num = dataBean.getExit_num();

                // attendance_num goes to tvDayOutNum, exit_num to tvDayWalkNum, entry_num to
                // tvDayEnterNum and live_num to tvWorkersNum. Each one is skipped when empty.
                if (!ObjectUtils.isEmpty(attendance_num)) {
                    tvDayOutNum.setText(attendance_num);
                    tvDayOutNum.setTypeface(FontLoader.loadDinFont(mContext)); // 重设字体
                }

                if (!ObjectUtils.isEmpty(exit_num)) {
                    tvDayWalkNum.setText(exit_num);
                    tvDayWalkNum.setTypeface(FontLoader.loadDinFont(mContext));
                }

                if (!ObjectUtils.isEmpty(entry_num)) {
                    tvDayEnterNum.setText(entry_num);
                    tvDayEnterNum.setTypeface(FontLoader.loadDinFont(mContext));
                }

                if (!ObjectUtils.isEmpty(live_num)) {
                    tvWorkersNum.setText(live_num);
                    tvWorkersNum.setTypeface(FontLoader.loadDinFont(mContext));
                }
                break;
            }
            case TYPE_SPECIAL: {
                WorkSpecialModel data = (WorkSpecialModel) result.data;
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }

                WorkSpecialModel.DataBean dataBean = data.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }

                String balance_money, paid_people, paid_money, unpaid_money;
                balance_money = dataBean.getBalance_money();
                paid_people = dataBean.getPaid_people();
                paid_money = dataBean.getPaid_money();
                unpaid_money = dataBean.getUnpaid_money();

                // Money and people counts are displayed exactly as received, with no number
                // formatting or unit added.
                if (!ObjectUtils.isEmpty(balance_money)) {
                    tvAccountBalance.setText(balance_money);
                    tvAccountBalance.setTypeface(FontLoader.loadDinFont(mContext)); // 重设字体
                }

                if (!ObjectUtils.isEmpty(paid_people)) {
                    tvGrantPeopleNum.setText(paid_people);
                    tvGrantPeopleNum.setTypeface(FontLoader.loadDinFont(mContext));
                }

                if (!ObjectUtils.isEmpty(paid_money)) {
                    tvSentNum.setText(paid_money);
                    tvSentNum.setTypeface(FontLoader.loadDinFont(mContext));
                }

                if (!ObjectUtils.isEmpty(unpaid_money)) {
                    tvNotSendNum.setText(unpaid_money);
                    tvNotSendNum.setTypeface(FontLoader.loadDinFont(mContext));
                }
                break;
            }
            case TYPE_PROJECT: {
                WorkProjectBenchModel data = (WorkProjectBenchModel) result.data;
                // Both lists are cleared, then pushed to the adapter and chart even when the
                // response is null or empty. An empty answer therefore blanks the previous project
                // breakdown instead of keeping it.
                projectPieItems.clear();
                projectColorModels.clear();
                if (!ObjectUtils.isEmpty(data)) {
                    List<WorkProjectBenchModel.DataBean> dataBeans = data.getData();
                    if (!ObjectUtils.isEmpty(dataBeans)) {
                        for (WorkProjectBenchModel.DataBean dataBean : dataBeans) {
                            String count, color, status;
                            count = dataBean.getCount();
                            color = dataBean.getColor();
                            status = dataBean.getStatus();

                            // A status with an empty count still gets a legend entry but no slice,
                            // so the legend and the pie can differ in length. For example, counts
                            // "3", "" and "5" give three legend rows and two slices, of 3 and 5.
                            if (!ObjectUtils.isEmpty(count)) {
                                float count2 = Float.valueOf(count);
                                PieItem pieItem = new PieItem(status, count2, color);
                                projectPieItems.add(pieItem);
                            }

                            HomeColorModel conpanyColorModel = new HomeColorModel();
                            // Color.parseColor throws IllegalArgumentException for a colour string
                            // it cannot parse. The same string is passed to PieItem unchanged.
                            conpanyColorModel.setColorStr(Color.parseColor(color));
                            conpanyColorModel.setName(status);
                            projectColorModels.add(conpanyColorModel);
                        }
                    }
                }
                projectColorAdapter.setNewData(projectColorModels);
                pcvProject.setDataWithIndex(projectPieItems, 1);
                break;
            }
            case TYPE_COMPANY: {
                WorkCompanyModel data = (WorkCompanyModel) result.data;
                // A missing payload or bar object returns before setupCompanyChart, so the old
                // bars stay drawn. The total is set before the bar check, so it may already show
                // the new count.
                companyBarItems.clear();
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }

                WorkCompanyModel.DataBean dataBean = data.getData();
                if (ObjectUtils.isEmpty(dataBean)) {
                    return;
                }

                String total;
                total = dataBean.getTotal();
                if (!ObjectUtils.isEmpty(total)) {
                    tvCompanyNum.setText(total);
                    tvCompanyNum.setTypeface(FontLoader.loadDinFont(mContext)); // 重设字体
                }

                WorkCompanyModel.DataBean.BarBean barBean = dataBean.getBar();
                if (ObjectUtils.isEmpty(barBean)) {
                    return;
                }

                setupCompanyChart(barBean);
                break;
            }
            case TYPE_BANNER: {
                BannerModel data = (BannerModel) result.data;
                if (ObjectUtils.isEmpty(data)) {
                    return;
                }

                List<BannerModel.DataBean> dataBeans = data.getData();
                // An empty banner list hides the view. A null model returns earlier, leaving the
                // visibility unchanged.
                if (ObjectUtils.isEmpty(dataBeans)) {
                    mVBanner.setVisibility(View.GONE);
                    return;
                }


                mVBanner.setVisibility(View.VISIBLE);
                mVBanner.setData(dataBeans);
                break;
            }
        }
    }

    /**
     * Builds exactly three bar items in a fixed order: local, same province but another city, then
     * another province. It hands them to ccCompany. A region's list supplies its four values only
     * when it has exactly four entries, and those values pair with the four legend colours. For
     * example, benshi [5, 3, 2, 1] sets yNum 5, yNum1 3, yNum2 2 and yNum3 1, while a three-entry
     * list gives four zeros. An empty or null list still adds an item, but its label, values and
     * colours are not set here.
     */
    private void setupCompanyChart(WorkCompanyModel.DataBean.BarBean barBean) {
        companyBarItems.clear();
        List<CombineBarItem> itemList = new ArrayList<>();
        itemList.add(new CombineBarItem("本市企业", 40, 10, 20, 0));
        itemList.add(new CombineBarItem("本省外市企业", 20, 6, 23, 20));
        itemList.add(new CombineBarItem("外省企业", 46, 21, 14, 13));

        List<Integer> benshi = barBean.getBenshi();
        List<Integer> bensheng = barBean.getBensheng();
        List<Integer> waisheng = barBean.getWaisheng();

        CombineBarItem benshiItem = new CombineBarItem();
        if (!ObjectUtils.isEmpty(benshi)) {
            benshiItem.setxLabel("本市企业");
            if (benshi.size() == 4) {
                benshiItem.setyNum(benshi.get(0));
                benshiItem.setyNum1(benshi.get(1));
                benshiItem.setyNum2(benshi.get(2));
                benshiItem.setyNum3(benshi.get(3));
            } else {
                benshiItem.setyNum(0);
                benshiItem.setyNum1(0);
                benshiItem.setyNum2(0);
                benshiItem.setyNum3(0);
            }
            benshiItem.setColor1("#54B723");
            benshiItem.setColor2("#089AE4");
            benshiItem.setColor3("#FF4081");
            benshiItem.setColor4("#FFB302");
        }
        companyBarItems.add(benshiItem);

        CombineBarItem benshengItem = new CombineBarItem();
        if (!ObjectUtils.isEmpty(bensheng)) {
            benshengItem.setxLabel("本省外市企业");
            if (bensheng.size() == 4) {
                benshengItem.setyNum(bensheng.get(0));
                benshengItem.setyNum1(bensheng.get(1));
                benshengItem.setyNum2(bensheng.get(2));
                benshengItem.setyNum3(bensheng.get(3));
            } else {
                benshengItem.setyNum(0);
                benshengItem.setyNum1(0);
                benshengItem.setyNum2(0);
                benshengItem.setyNum3(0);
            }

            benshengItem.setColor1("#54B723");
            benshengItem.setColor2("#089AE4");
            benshengItem.setColor3("#FF4081");
            benshengItem.setColor4("#FFB302");
        }
        companyBarItems.add(benshengItem);

        CombineBarItem waishengItem = new CombineBarItem();
        if (!ObjectUtils.isEmpty(waisheng)) {
            waishengItem.setxLabel("外省企业");
            if (waisheng.size() == 4) {
                waishengItem.setyNum(waisheng.get(0));
                waishengItem.setyNum1(waisheng.get(1));
                waishengItem.setyNum2(waisheng.get(2));
                waishengItem.setyNum3(waisheng.get(3));
            } else {
                waishengItem.setyNum(0);
                waishengItem.setyNum1(0);
                waishengItem.setyNum2(0);
                waishengItem.setyNum3(0);
            }
            waishengItem.setColor1("#54B723");
            waishengItem.setColor2("#089AE4");
            waishengItem.setColor3("#FF4081");
            waishengItem.setColor4("#FFB302");
        }
        companyBarItems.add(waishengItem);

        ccCompany.setLeftYAxisLabels("");
        ccCompany.setItems(companyBarItems);

        ccCompany.setOnItemBarClickListener(new CombineChartView.OnItemBarClickListener() {
            @Override
            public void onItemClick(int index) {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a null intent and any result code other than
        // SelectCityActivity.resultCode. Any of these leaves the current city and the views
        // unchanged.
        if (requestCode == REQUEST_SELECT_CITY && data != null) {
            if (resultCode == SelectCityActivity.resultCode) {
                // All four values are overwritten and saved as returned, without emptiness checks.
                // The next city-list response then restores this choice instead of the first
                // listed city.
                cityName = data.getStringExtra("city_name");
                cityId = data.getStringExtra("city_id");
                areaCode = data.getStringExtra("area_code");
                city_api_code = data.getStringExtra("city_api_code");

                // 本地化
                prefs.putString("city_id", cityId);
                prefs.putString("area_code", areaCode);
                prefs.putString("city_name", cityName);
                prefs.putString("city_api_code", city_api_code);

                if (!ObjectUtils.isEmpty(cityName)) {
                    tv_city_name.setText(cityName);
                }

                // This repeats the request fan-out that follows the city list, so the dashboard
                // refreshes for the new city. Each response touches only its own views and lists,
                // so the order in which they arrive does not matter.
                if (!ObjectUtils.isEmpty(cityId)) {
                    // 工作台
                    requestWorkbench();

                    // 考勤薪资
                    requestAttendance();

                    // 专项经费
                    requestSpecial();

                    // 项目统计
                    requestProject();
                }

                if (!ObjectUtils.isEmpty(areaCode)) {
                    requestCompany(); // 各类参建企业
                }
            }
        }
    }


    /**
     * 颜色
     */
    private List<HomeColorModel> projectColorModels = new ArrayList<>();
    /**
     * companyColorModels is filled once in initView, and projectColorModels is rebuilt on every
     * project response. Both reach their adapters through setNewData.
     */
    private List<HomeColorModel> companyColorModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_mayor;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll runs only while the fragment is resumed. It is stopped here and
        // restarted in onResume.
        mVBanner.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVBanner.startAutoScroll();
    }
}
