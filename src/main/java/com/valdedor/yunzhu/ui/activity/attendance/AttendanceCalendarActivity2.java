/*
 * Shows one worker's attendance as a paged month calendar, running from the month of a start time
 * up to the current month. load() reads the intent extras, builds the "yyyy-MM" month list,
 * creates one grid page per month and a horizontal month strip, then requests the details for the
 * chosen month. Paging the ViewPager or tapping the strip changes the shared month and mPosition
 * and sends a new request. Each response goes to the grid page whose month matches its records.
 * Tapping a day fills the bottom check-in/out fields and the punch list that the record popup
 * later shows.
 */
package com.valdedor.yunzhu.ui.activity.attendance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsarex.xtool.common.ObjectUtils;
import com.solsarex.xtool.common.ToastUtils;
import com.solsarex.xtool.http.HttpManager;
import com.solsarex.xtool.http.callback.DataLoader;
import com.solsarex.xtool.http.callback.LoadResult;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.MonthAdapter;
import com.valdedor.yunzhu.adapter.ViewPagerAdapter;
import com.valdedor.yunzhu.attendance.adapter.CheckDayRecordAdapter;
import com.valdedor.yunzhu.base.BaseActivity;
import com.valdedor.yunzhu.model.attendance.AttendanceDetailsModel;
import com.valdedor.yunzhu.utils.DateUtils;
import com.valdedor.yunzhu.views.TitleBarHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DataLoader so that HTTP responses started by requestAttendance() come back through
 * load(LoadResult), which is separate from the no-argument load() that sets the screen up.
 */
public class AttendanceCalendarActivity2 extends BaseActivity implements DataLoader {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.rlv_month)
    RecyclerView mRlv;
    @BindView(R.id.ll_top_msg)
    LinearLayout llTopMsg;
    @BindView(R.id.ll_bottom_msg)
    LinearLayout llBottomMsg;
    @BindView(R.id.tv_no_top_hint)
    TextView tvNoTopHint;
    @BindView(R.id.tv_no_bottom_hint)
    TextView tvNoBottomHint;
    @BindView(R.id.titlebar_tv)
    TextView titlebarTv;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_attcaldetails_days)
    TextView mTvDays;
    @BindView(R.id.tv_attcaldetails_in_time)
    TextView mTvInTime;
    @BindView(R.id.tv_out_time)
    TextView mTvOutTime;
    @BindView(R.id.tv_attcaldetails_com)
    TextView mTvCom;
    @BindView(R.id.tv_attcaldetails_card_id)
    TextView mTvCaedId;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_daily_wage)
    TextView tv_daily_wage;

    private PopupWindow popupWindow;

    private CheckDayRecordAdapter recordAdapter;
    private List<View> pageViews;
    private List<DayGridAdapter> gridAdapters;

    /**
     * Month being viewed, as "yyyy-MM". It starts as the intent value, onPageSelected replaces it
     * with monthList entries, and every request sends it as the month parameter.
     */
    private String month;
    private int uid;
    /**
     * Index of the displayed page; monthList, pageViews and gridAdapters share one order, so this
     * one index serves all three.
     */
    private int mPosition;
    private String startTime;
    /**
     * Date of the day whose details are shown, or empty after showDayDetail resets it; it is
     * passed to the record popup.
     */
    private String selectedDate;
    private final int detailsRequestCode = 1;
    private TitleBarHelper titleBar;
    /**
     * Date last clicked in any grid, shared by all pages. Its initial value has a one-digit month,
     * while every dayKey built in getView pads the month to two digits, so no cell matches it
     * until a day is clicked.
     */
    private String clickedDate = "1900-1-1";
    /**
     * Tag keys on each day TextView: the first holds the day number, the second the year/month/day
     * array that the click handler reads.
     */
    private final int tagFirstId = R.id.tag_first;
    private final int tagSecondId = R.id.tag_second;

    /**
     * Punch records of the selected day. showDayDetail refills it, onViewClicked checks it, and
     * the popup's adapter receives it.
     */
    private List<AttendanceDetailsModel.DataBean.PunchTimesList> punchTimes = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    /**
     * Months from the start month through the current month, oldest first, as "yyyy-MM";
     * initCalendar replaces it.
     */
    private List<String> monthList = new ArrayList<>();
    private MonthAdapter monthStripAdapter;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        // When the month strip stops scrolling, the year label follows the selected month if it is
        // still on screen, and otherwise the first visible month. The year is the text before the
        // first "-", so a "yyyy-MM" entry yields "yyyy".
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // Despite its name, this holds the index of the last visible item and serves as
                // the upper bound of the visible range.
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (mPosition >= firstItemPosition && visibleItemCount >= mPosition) {
                    mTvYear.setText(monthList.get(mPosition));
                    mTvYear.setText(monthList.get(mPosition).substring(0, monthList.get(mPosition).indexOf("-")));
                } else {
                    mTvYear.setText(monthList.get(firstItemPosition).substring(0, monthList.get(firstItemPosition).indexOf("-")));
                }
            }
        }
    };

    /**
     * Binds the annotated view fields and the ll_record click handler to this activity's layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_calendar_details_include;
    }

    /**
     * Sets up the title bar, whose back icon finishes the activity, and reads the three intent
     * extras; the worker id defaults to 0 when it is missing. initCalendar() runs before
     * requestAttendance() because the response handler indexes monthList and gridAdapters, which
     * initCalendar creates.
     */
    @Override
    public void load() {
        titleBar = new TitleBarHelper(activity).setLeftIcon(R.mipmap.nav_return)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        month = getIntent().getStringExtra("month");
        uid = getIntent().getIntExtra("project_worker_id_", 0);
        startTime = getIntent().getStringExtra("start_time");

        // The year label shows the part of month before the first "-".
        if (!ObjectUtils.isEmpty(month)) {
            mTvYear.setText(month.substring(0, month.indexOf("-")));
        }
        initCalendar();
        requestAttendance();

    }

    /**
     * The record popup opens only after a day with punch records has been selected; otherwise a
     * toast asks the user to pick a date.
     */
    @OnClick(R.id.ll_record)
    public void onViewClicked() {
        if (punchTimes.size() > 0) {
            showRecordDialog(selectedDate);
        } else {
            ToastUtils.showToast("请选择查看日期");
        }
    }

    /**
     * Positions at or before the first visible item, or after the last one, are handled by scrollToPosition.
     * Positions already visible are scrolled by the child's offset.
     */
    @SuppressLint("NewApi")
    public static void scrollRecyclerTo(LinearLayoutManager linearLayoutManager,
                                        RecyclerView recyclerView,
                                        int position) {
        // These report the adapter positions of the first and last items currently on screen.
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // getChildAt counts only attached children, so the child index is the adapter position
            // minus the first visible position. Scrolling by that child's left edge brings it to
            // the strip's start. Example: first visible 4 and target 6 give child 2.
            int left = recyclerView.getChildAt(position - firstItem).getLeft();
            recyclerView.scrollBy(left, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }

    public void initCalendar() {
        // Both month bounds are parsed with this pattern, so each becomes the first day of its
        // month, which keeps the comparisons in getMonthsBetween month by month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // Only the first two parts of the split start time are used, joined as year-month.
        String[] split = DateUtils.splitDate(startTime);
        Calendar cal = new GregorianCalendar();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(split[0] + "-" + split[1]);
            // Calendar.MONTH is zero-based, so one is added to write the current month the way it
            // appears in "yyyy-MM".
            endDate = sdf.parse(currentYear + "-" + (currentMonth + 1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // monthList must be built before initPagers, which creates one page per entry.
        monthList = getMonthsBetween(startDate, endDate);
        initPagers();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv.setLayoutManager(layoutManager);
        monthStripAdapter = new MonthAdapter(monthList, this);
        mRlv.setAdapter(monthStripAdapter);
        // Tapping a month highlights it and jumps the pager without animation; the pager's
        // listener then updates the year label, the month and the request.
        monthStripAdapter.setItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                monthStripAdapter.setSelectedIndex(position);
                monthStripAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position, false);
            }
        });
        mRlv.setOnScrollListener(scrollListener);

        // Opens on the page of the intent month. When the listener runs for that page, mPosition
        // already equals it, so no second request is sent; load() sends the first one.
        viewPager.setCurrentItem(mPosition, false);
    }

    /**
     * 获取指定时间段的月份列表
     *
     * @param start 开始时间
     * @param end   结束时间
     * @return 时间段列表
     */
    public List<String> getMonthsBetween(Date start, Date end) {
        // Walks a calendar forward one month at a time while it is before end, then appends end
        // itself. Example: a start two months before end gives start, start+1 and end, three
        // entries; equal bounds give only end. Any exception is printed, and whatever was
        // collected so far is returned.
        List<String> allMonths = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Calendar calBegin = Calendar.getInstance();
            // 使用给定的 Date 设置此 Calendar 的时间
            calBegin.setTime(start);
            // 判断当前日期是否早于结束日期
            while (calBegin.getTime().before(end)) {
                String result = sdf.format(calBegin.getTime());
                calBegin.add(Calendar.MONTH, 1);// 进行当前日期月份加1
                allMonths.add(result);
            }
            allMonths.add(sdf.format(end.getTime()));
        } catch (Exception e) {
            System.out.println("异常" + e.getMessage());
        }
        return allMonths;
    }

    /**
     * 请求考勤
     */
    private void requestAttendance() {
        // Both values are sent as strings: uid is the worker id from the intent and month is the
        // currently viewed "yyyy-MM".
        HashMap<String, String> params = new HashMap<>();
        params.put("project_worker_id_", "" + uid);
        params.put("month", "" + month);
        // The request code lets load(LoadResult) recognise this response; the result arrives there
        // because this activity is passed as the loader.
        HttpManager.request(detailsRequestCode,
                "https://api.example/api/worker/attendance/details",
                AttendanceDetailsModel.class)
                .putParams(params)
                .execute(this);
    }

    @Override
    public void load(LoadResult msg) {
        // Failed requests are ignored, and the screen stays as it was.
        if (!msg.success) return;
        if (((int) msg.key) == detailsRequestCode) {
            AttendanceDetailsModel attendanceDetailsModel = (AttendanceDetailsModel) msg.data;
            // An empty data list hides the bottom panel and shows the no-data hint in its place.
            if (ObjectUtils.isEmpty(attendanceDetailsModel.getData())) {
                llBottomMsg.setVisibility(View.GONE);
                tvNoBottomHint.setVisibility(View.VISIBLE);
                tvNoBottomHint.setText("暂无考勤数据");
            } else {
                llTopMsg.setVisibility(View.VISIBLE);
                tvNoTopHint.setVisibility(View.GONE);
                llBottomMsg.setVisibility(View.VISIBLE);
                tvNoBottomHint.setVisibility(View.GONE);
                // Only the first entry of the data list is used, both for the worker header and
                // for the daily records.
                showWorkerInfo(attendanceDetailsModel.getData().get(0));
                List<AttendanceDetailsModel.DataBean.AttendanceDailyBean> attendanceDaily = attendanceDetailsModel.getData().get(0).getAttendance_daily();
                if (!ObjectUtils.isEmpty(attendanceDaily)) {
                    // Written to the page whose month matches the records' "yyyy-MM-dd" dates, so
                    // responses arriving in any order reach their own page.
                    String dataMonth = attendanceDaily.get(0).getDate().substring(0, 7);
                    int page = monthList.indexOf(dataMonth);
                    // A month missing from monthList leaves every page unchanged.
                    if (page >= 0) {
                        gridAdapters.get(page).setAttendance(attendanceDaily, dataMonth);
                    }
                }
            }
            // setAttendance does not redraw. This call resets the tapped position on the current
            // page and notifies it, which redraws that grid with any new markers.
            gridAdapters.get(mPosition).clearSelection();
        }
    }

    /**
     * 显示工人信息
     */
    private void showWorkerInfo(AttendanceDetailsModel.DataBean dataBean) {
        // Each header field is overwritten only when the response has a value, so a missing field
        // keeps its earlier text.
        if (dataBean.getProject_name() != null) {
            titleBar.setTitleText(dataBean.getProject_name());
        }
        if (!ObjectUtils.isEmpty(dataBean.getName())) {
            mTvName.setText(dataBean.getName());
        }

        if (!ObjectUtils.isEmpty(dataBean.getCard_id_())) {
            mTvCaedId.setText(dataBean.getCard_id_());
        }
        if (!ObjectUtils.isEmpty(dataBean.getSubcontractor_name())) {
            mTvCom.setText(dataBean.getSubcontractor_name());
        }
        if (!ObjectUtils.isEmpty(dataBean.getTeam_name())) {
            mTvTeam.setText(dataBean.getTeam_name());
        }
        if (!ObjectUtils.isEmpty(dataBean.getWorked_days())) {
            mTvDays.setText(dataBean.getWorked_days() + "天");
        }
        //对日工资的显示
        String unit_price = dataBean.getUnit_price();
        if (!ObjectUtils.isEmpty(unit_price)) {
            tv_daily_wage.setText(unit_price + "元/天");
        }
    }

    /**
     * 底部详情展示
     */
    public void showDayDetail(AttendanceDetailsModel.DataBean.AttendanceDailyBean attendanceDailyBean) {
        // Clears the detail fields, the selected date and the punch list first. A null bean, which
        // every click passes first, therefore leaves an empty state, and a day without a record
        // shows nothing left over from before.
        mTvInTime.setText("");
        mTvOutTime.setText("");
        selectedDate = "";
        punchTimes.clear();
        if (ObjectUtils.isEmpty(attendanceDailyBean)) return;
        if (!ObjectUtils.isEmpty(attendanceDailyBean.getCheck_in())) {
            mTvInTime.setText(attendanceDailyBean.getCheck_in());
        }
        if (!ObjectUtils.isEmpty(attendanceDailyBean.getCheck_out())) {
            mTvOutTime.setText(attendanceDailyBean.getCheck_out());
        }
        // selectedDate is kept together with punchTimes for the record popup.
        selectedDate = attendanceDailyBean.getDate();
        List<AttendanceDetailsModel.DataBean.PunchTimesList> punchTimesList = attendanceDailyBean.getPunch_times();
        if (!ObjectUtils.isEmpty(punchTimesList)) {
            punchTimes.addAll(punchTimesList);
        }
    }

    /**
     * 初始化分页
     */
    private void initPagers() {
        // Pages are created with i counting down while the lists are appended to, so list index k
        // holds the adapter made with offset i = number-1-k. monthList ends at the current month,
        // so stepping back number-1-k months from it gives exactly monthList[k]. Example with
        // three months: page 0 gets offset 2 and page 2 gets offset 0.
        int number = monthList.size();
        gridAdapters = new ArrayList<DayGridAdapter>();
        pageViews = new ArrayList<View>();
        LinearLayout linearLayout;
        int i;
        GridView gridView;
        DayGridAdapter gridAdapter;
        for (i = number - 1; i >= 0; i--) {
            linearLayout = (LinearLayout) LayoutInflater.from(AttendanceCalendarActivity2.this).inflate(R.layout.view_pager_item, null);
            gridView = linearLayout.findViewById(R.id.grid_view);
            // Each adapter starts with the intent month as its selected month until a response
            // replaces it through setAttendance.
            gridAdapter = new DayGridAdapter(AttendanceCalendarActivity2.this, i, month);
            gridView.setAdapter(gridAdapter);
            gridAdapters.add(gridAdapter);
            pageViews.add(linearLayout);
            // mPosition becomes the page of the intent month; if that month is not in the list,
            // mPosition keeps its earlier value.
            if (month.equals(monthList.get(i))) {
                mPosition = i;
            }
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * 点击之后的弹窗
     */
    private void showRecordDialog(String selectedDate) {
        // The popup covers the whole window. Showing it dims the activity to 0.3 alpha through
        // loadingHelper, and dismissing it restores full opacity.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_check_day_record, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y) {
                loadingHelper.setWindowAlpha(AttendanceCalendarActivity2.this, 0.3f);
                super.showAtLocation(parent, gravity, x, y);
            }

            @Override
            public void showAsDropDown(View anchor) {
                loadingHelper.setWindowAlpha(AttendanceCalendarActivity2.this, 0.3f);
                super.showAsDropDown(anchor);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                loadingHelper.setWindowAlpha(AttendanceCalendarActivity2.this, 1.0f);
            }
        };

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the content
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView title = contentView.findViewById(R.id.tv_title);
        ImageView close = contentView.findViewById(R.id.img_close);
        RecyclerView rv = contentView.findViewById(R.id.rv_record);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setHasFixedSize(true);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A newly created PopupWindow is not showing yet, so this branch shows it under the title
        // bar text.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(titlebarTv);
        } else {
            popupWindow.dismiss();
        }
        //加载数据
        recordAdapter = new CheckDayRecordAdapter(activity, punchTimes, selectedDate);
        // The adapter receives the shared punchTimes list and the date passed in.
        rv.setAdapter(recordAdapter);
        //添加点击事件监听
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    //状态改变的监听器
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        //重写的方法
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            if (layoutManager != null && monthList != null) {
                scrollRecyclerTo(layoutManager, mRlv, position);
                mTvYear.setText(monthList.get(position).substring(0, monthList.get(position).indexOf("-")));
                monthStripAdapter.setSelectedIndex(position);
                monthStripAdapter.notifyDataSetChanged();
            }
            // month must be updated before requestAttendance, which sends it.
            month = monthList.get(position) + "";
            // Reselecting the same page sends no request.
            if (mPosition != position) {
                mPosition = position;
                requestAttendance();
            }
        }
    }

    /**
     * Grid for one month in week rows, Sunday first, with padding cells in the first and last
     * week. Each cell is stored as "year-month-day" with a zero-based month. Attendance records
     * for selectedMonth appear as coloured dots, and a tapped day is drawn in a blue circle.
     */
    class DayGridAdapter extends BaseAdapter {
        private List<AttendanceDetailsModel.DataBean.AttendanceDailyBean> attendanceDays;
        /**
         * dayKey and monthKey are rewritten by every getView call, so the click handlers cannot
         * rely on them and rebuild the date from view tags instead.
         */
        private String dayKey;
        private String monthKey;

        private String[] dayStrings;
        private String[] dayStringsCopy;
        private Context context = null;
        private Resources resources;
        private int year = 0;
        /**
         * year and month identify the month this grid shows; month is zero-based like
         * Calendar.MONTH.
         */
        private int month = 0;
        private int todayYear = 0;
        private int todayMonth = 0;
        private int todayDay = 0;
        /**
         * Cell position tapped in this grid, or -1 for none.
         */
        private int selectedPosition = -1;
        /**
         * The "yyyy-MM" month whose records may be drawn; markers appear only on cells whose
         * monthKey equals it.
         */
        private String selectedMonth;

        public DayGridAdapter(Context ctx, int monthOffset, String selectedMonth) {
            context = ctx;
            this.selectedMonth = selectedMonth;
            //检索语言环境相关的资源对象
            resources = ctx.getResources();

            //根据月份偏移量初始化数据源
            setMonthOffset(monthOffset);
        }

        /**
         * Stores the list and its month without notifying the grid; the caller triggers the
         * redraw.
         */
        public void setAttendance(List<AttendanceDetailsModel.DataBean.AttendanceDailyBean> attendance, String month) {
            attendanceDays = attendance;
            this.selectedMonth = month;
        }

        /**
         * 根据相对当前月份的偏移量计算年月，并初始化该月的日期数组
         */
        public void setMonthOffset(int offset) {
            // Recomputes year and month as today's month minus offset, then rebuilds both cell
            // arrays, which getCount and getView read.
            Calendar calendar = new GregorianCalendar();
            //获取year，month，更新this.year,this.month
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH);
            this.todayYear = calendar.get(Calendar.YEAR);
            this.todayMonth = calendar.get(Calendar.MONTH);
            this.todayDay = calendar.get(Calendar.DAY_OF_MONTH);
            //调整this.month
            this.month -= offset;
            // Example: with the current zero-based month 1 and offset 3, month becomes -2, then 10
            // with the year one lower.
            if (this.month < 0) {
                while (this.month < 0) {
                    this.month += 12;
                    --year;
                }
            } else if (this.month >= 12) {
                while (this.month >= 12) {
                    this.month -= 12;
                    ++this.year;
                }
            }

            //重新初始化数据源
            dayStrings = new String[getContentLength()];
            //根据offset,初始化各个数组值,使其代表天数
            fillDays();
        }

        //计算日历格子总数，包含首尾补齐整周的天数
        private int getContentLength() {
        /*
        GregorianCalendar (int year, int month, int day): Constructs a GregorianCalendar with the given date set in the default time zone
        with the default locale.
         */
            Calendar calendar1 = new GregorianCalendar(this.year, this.month, 1);
            //获取date月份的天数
            int maxDayInMonth = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
            //月初之前需要补齐的天数
            int maxDayInFromSun = calendar1.get(Calendar.DAY_OF_WEEK) - 1;
            //调节Calendar类成员
            calendar1.set(Calendar.DATE, maxDayInMonth);
            //月末之后到周六需要补齐的天数
            int maxDayInEndSat = 7 - calendar1.get(Calendar.DAY_OF_WEEK);

            // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and this total matches
            // what fillDays writes. Example: a 30-day month starting on Wednesday (4) needs 3
            // leading cells and ends on Thursday (5), which leaves 2 trailing cells: 35 cells,
            // five weeks.
            return maxDayInMonth + maxDayInFromSun + maxDayInEndSat;
        }

        //按"年-月-日"格式填充dayStrings数组，月份从0开始
        private void fillDays() {
            Calendar calendar = new GregorianCalendar(this.year, this.month, 1);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int daysleft = dayOfWeek - 1;
            // Steps back to the Sunday that opens the first week.
            calendar.add(Calendar.DAY_OF_MONTH, daysleft * -1);

            int position = 0;
            //1.从月初所在周的周日开始，添加到本月最后一天
            while (calendar.get(Calendar.YEAR) < this.year || (calendar.get(Calendar.YEAR) == this.year && calendar.get(Calendar.MONTH) <= this.month)) {
                // The loop runs until the calendar enters the next month. January's leading
                // December days pass the year test, and other months' leading days pass the month
                // test.
                dayStrings[position] = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                ++position;
            }

            //2.补齐最后一周剩余的天数
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            // weekDay is counted up locally instead of being re-read. A month ending on Saturday
            // leaves the calendar on a Sunday, so nothing is padded. In the 30-day example, Friday
            // and Saturday are added and the count stops at 8.
            while (weekDay != Calendar.SUNDAY && weekDay <= 7) {
                dayStrings[position] = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                ++weekDay;
                ++position;
            }

            //3.备份日期数组
            dayStringsCopy = new String[dayStrings.length];
            // getCount and getItem read this copy.
            System.arraycopy(dayStrings, 0, dayStringsCopy, 0, dayStrings.length);
        }

        @Override
        public int getCount() {
            return dayStringsCopy.length;
        }

        @Override
        public Object getItem(int position) {
            return dayStringsCopy != null ? dayStringsCopy[position] : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call; convertView is not reused.
            LinearLayout v = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.grid_view_item, null);

            final TextView dayText = v.findViewById(R.id.grid_item_tv);
            dayText.setTextColor(resources.getColor(R.color.color_3));
            // Each cell starts plain with its marker hidden, and the branches below change only
            // what applies to it.
            v.setBackgroundColor(0);
            TextView textPrice = v.findViewById(R.id.grid_item_price);
            textPrice.setVisibility(View.INVISIBLE);

            String[] stringSplit = dayStringsCopy[position].split("-");
            if (stringSplit.length == 3) {
                int theYear = Integer.parseInt(stringSplit[0]);
                int theMonth = Integer.parseInt(stringSplit[1]);
                int theDay = Integer.parseInt(stringSplit[2]);
                dayKey = theDay + "";
                // monthKey and dayKey become "yyyy-MM" and "yyyy-MM-dd" with zero padding, the
                // same format as the records' dates; theMonth is zero-based, hence the +1.
                monthKey = (theMonth + 1) + "";
                if (monthKey.length() == 1) {
                    monthKey = theYear + "-0" + (theMonth + 1);
                } else {
                    monthKey = theYear + "-" + (theMonth + 1);
                }
                if (dayKey.length() == 1) {
                    dayKey = monthKey + "-0" + theDay;
                } else {
                    dayKey = monthKey + "-" + theDay;
                }
                //不属于本月的日期显示为空白
                if (theYear < this.year || (theYear == this.year && theMonth < this.month)) {
                    // Cells outside the shown month stay blank and get no click listener.
                    dayText.setText("  ");
                    dayText.setClickable(false);
                } else if (theYear > this.year || (theYear == this.year && theMonth > this.month)) {
                    dayText.setText("  ");
                    dayText.setClickable(false);
                } else {
                    // Markers are drawn only when this grid's selectedMonth is the cell's month,
                    // that is, after a response for this month has arrived, or from the start when
                    // the intent month is this grid's month.
                    if (selectedMonth.equals(monthKey)) {
                        if (!ObjectUtils.isEmpty(attendanceDays)) {
                            for (AttendanceDetailsModel.DataBean.AttendanceDailyBean attendance : attendanceDays) {
                                if (attendance.getDate().equals(dayKey)) {
                                    textPrice.setVisibility(View.VISIBLE);
                                    // Valid days get the circle_51c09f drawable and all others the
                                    // yellow one.
                                    if (attendance.isValid()) {
                                        textPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_51c09f));
                                    } else {
                                        textPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow));
                                    }
                                }
                            }
                        }
                    }

                    //添加天数数字,由当前的position决定选中效果
                    if (selectedPosition == position || dayKey.equals(clickedDate)) {
                        // A cell is highlighted if it was tapped in this grid or if its date
                        // equals clickedDate, which all pages share; highlighted cells get no
                        // click listener.
                        dayText.setText(String.valueOf(theDay));
                        dayText.setTextColor(resources.getColor(R.color.white));
                        dayText.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_blue));
                    } else {
                        //点击具体日期，判断
                        if (theYear == todayYear && theMonth == todayMonth && theDay == todayDay) {
                            // Today's date, when not selected, is drawn in main_blue.
                            dayText.setTextColor(resources.getColor(R.color.main_blue));
                            dayText.setText(String.valueOf(theDay));
                        } else {
                            dayText.setText(String.valueOf(theDay));
                        }

                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag array is read at click time; bindDayTags sets it on the
                                // view after this listener is attached.
                                String[] myTag = (String[]) dayText.getTag(tagSecondId);
                                String dayTemp = myTag[2];
                                String selDate;
                                // Month and day are zero-padded to build the same "yyyy-MM-dd"
                                // form as the records' dates.
                                if (myTag[1].length() == 1) {
                                    selDate = myTag[0] + "-0" + myTag[1];
                                } else {
                                    selDate = myTag[0] + "-" + myTag[1];
                                }
                                if (dayTemp.length() == 1) {
                                    selDate = selDate + "-0" + myTag[2];
                                } else {
                                    selDate = selDate + "-" + myTag[2];
                                }
                                clickedDate = selDate;
                                // The detail panel is cleared first, so a day without a record
                                // leaves it empty.
                                showDayDetail(null);
                                if (!ObjectUtils.isEmpty(attendanceDays)) {
                                    for (AttendanceDetailsModel.DataBean.AttendanceDailyBean attendance : attendanceDays) {
                                        if (attendance.getDate().equals(selDate)) {
                                            showDayDetail(attendance);
                                        }
                                    }
                                }
                                // Records the position and redraws, which moves the highlight to
                                // this cell.
                                selectedPosition = position;
                                notifyDataSetChanged();
                            }
                        });
                    }

                    // Stores the day number, which bindDayTags reads back.
                    dayText.setTag(tagFirstId, theDay);
                    bindDayTags(dayText);
                }
            }

            return v;
        }

        /**
         * Resets the tapped position and redraws. A cell can still be highlighted through
         * clickedDate, which is not reset here.
         */
        private void clearSelection() {
            selectedPosition = -1;
            notifyDataSetChanged();
        }

        //设置dayText的Tag标签
        private String[] bindDayTags(TextView v) {
            // The tags combine the day from the first tag with this grid's year and one-based
            // month, which equal the cell's own values for in-month cells, the only cells tagged.
            // Element 3 is the zero-padded full date.
            String day = trimDay(v.getTag(tagFirstId).toString());
            String dem = String.valueOf(this.month + 1);
            String theYear = String.valueOf(this.year);
            String[] tags = {
                    theYear, dem, day, theYear + "-" + (dem.length() == 2 ? dem : "0" + dem) + "-" + (day.length() == 2 ? day : "0" + day)
            };
            v.setTag(tagSecondId, tags);
            return tags;
        }

        //截取换行符之前的部分
        private String trimDay(String day) {
            // Returns the text before the first newline, or the whole string when it has none.
            if (day.indexOf("\n") != -1) {
                return day.substring(0, day.indexOf("\n"));
            }
            return day;
        }

    }
}
