/*
 * Walks the wage, warning, margin, special-account and attendance screens from the home screen and
 * checks what they display against the server's records. Screens are checked as text: texts() lays
 * out a view tree and joins its visible non-blank TextViews in tree order. clickRow() taps the
 * first list row containing every given fragment. Helpers for the month picker, popups and the
 * analysis tab's warning icons handle controls that need extra steps before they can be read or
 * tapped.
 */
package com.valdedor.yunzhu.ui.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solsarex.xtool.mypicker.LoopViewTime;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wage reports, wage query, warnings, margin, special accounts and attendance query, each from the
 * main screen against the stand-in's records.
 */
public class WagesAndAccountsTest extends AppTestBase {

    /**
     * Most tests use this account; the others log in with their own accounts to check what those
     * accounts see.
     */
    private MainActivity inspector() {
        return loggedIn("13800000002", "Xy123456");
    }

    /** The visible texts under the view, in screen order, joined by " | ". */
    private static String texts(View view) {
        // Depth-first pre-order walk, so texts come out parent before child and in child order. A
        // row holding "A", a blank text and "B" reads "A | B".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An INVISIBLE or GONE view is skipped with its whole subtree, so hidden texts never reach
        // the assertions.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            // Buttons and edit boxes are TextViews too, so their labels and contents are included.
            // The separator is added only after the first text.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String texts(Activity activity) {
        // Lays out the activity first so views that only fill in during layout have their texts.
        layout(activity);
        return texts(activity.getWindow().getDecorView());
    }

    private static void assertShows(String expected, String shown) {
        assertTrue("expected [" + expected + "] in [" + shown + "]", shown.contains(expected));
    }

    /** Taps the row of the list that shows all of the texts. */
    private static void clickRow(RecyclerView list, String... parts) {
        // The 5000-pixel height limit lets RecyclerView attach many rows at once. Only attached
        // children are searched, so a row beyond that height is never found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = texts(list.getChildAt(i));
            boolean all = true;
            for (String part : parts) {
                // With no parts, all stays true and the first attached row is tapped.
                all &= row.contains(part);
            }
            if (all) {
                click(list.getChildAt(i));
                return;
            }
        }
        // The message includes the whole list's text so a failure shows which rows were present.
        throw new AssertionError("no row with " + String.join(", ", parts) + " in " + texts(list));
    }

    /** Turns the wheels of the open month picker to the month and confirms, as a finger would. */
    private static void pickMonth(int year, int month) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<LoopViewTime> wheels = new ArrayList<>();
        wheels(picker, wheels);
        // Wheels are taken in tree order: the first is the year and the second the month. Position
        // 0 is assumed to be year 1900 and January, so year Y maps to position Y - 1900 and month
        // M to M - 1.
        wheels.get(0).setCurrentPosition(year - 1900);
        wheels.get(1).setCurrentPosition(month - 1);
        // Confirming through the dialog's own button runs the screen's selection callback.
        // settle() then lets the reloaded list arrive.
        find(picker, "确定").performClick();
        settle();
    }

    private static void wheels(View view, List<LoopViewTime> out) {
        if (view instanceof LoopViewTime) {
            out.add((LoopViewTime) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of the popup that the screen showed last. */
    private static String popup() {
        // Robolectric tracks the latest PopupWindow on the application's shadow; this assumes the
        // tapped control has just shown one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is never laid out by a real window here, so it is measured and laid
        // out by hand before its list rows exist to be read.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return texts(content);
    }

    /** Opens the analysis tab's project page and taps one of its warning icons. */
    private Activity warningIcons(int icon) {
        MainActivity main = inspector();
        tab(main, 3);
        // The warning icons live on the analysis tab's project page, reached by tapping the tab
        // labelled with that text inside tlAnalysis.
        click(find(main.findViewById(R.id.tlAnalysis), "项目"));
        // The layout pass makes the icon views exist and be laid out before they are clicked.
        layout(main);
        click(main.findViewById(icon));
        return follow(main);
    }

    @Test
    public void monthlyWageReportsOpenTheChosenReportFromTheListAndFromTheSearch() {
        Activity list = entrance(inspector(), "月度工资报表");
        clickRow((RecyclerView) list.findViewById(R.id.rv_wage_monthly), "GZ202404002");
        // people and amounts are the sums of the report's team lines
        assertShows("滨江科创中心一期工程 | GZ202404002 | 2024-04 | 3 | 审核通过 | 2.52万元 | 2.52万元 | 0.00元 | 钢筋一班 | 1.66万元 | 1.66万元 | 木工二班 | 8,560.00元",
                texts(follow(list)));

        click(list.findViewById(R.id.ll_search));
        Activity search = follow(list);
        TextView box = search.findViewById(R.id.et_header_search);
        // Setting the text alone does not search; the IME search action is what makes the screen
        // submit the query.
        box.setText("江南");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        clickRow((RecyclerView) search.findViewById(R.id.rv_wage_monthly_search), "江南之星住宅小区");
        assertShows("江南之星住宅小区 | GZ202405003 | 2024-05 | 1 | 施工单位已确认 | 8,400.00元 | 6,000.00元 | 2,400.00元 | 泥瓦班",
                texts(follow(search)));

        box.setText("无此项目");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A query with no match must show the empty-result hint and clear the rows from the
        // previous search, which the next line checks.
        assertShows("无搜索结果！换个关键词试试", texts(search));
        assertFalse(texts(search).contains("江南之星住宅小区"));
    }

    @Test
    public void wageQueryShowsTheChosenWorkersSummaryMonthsAndProjects() {
        MainActivity main = inspector();
        click(main.findViewById(R.id.lin_wage_enquiry));
        Activity list = follow(main);
        // Two fragments are needed because one worker has a row per month, so the name alone would
        // pick the first month's row.
        clickRow((RecyclerView) list.findViewById(R.id.recy_activity), "刘大海", "2024-04");
        Activity details = follow(list);
        String shown = texts(details);
        // the totals and the month lines are summed from the worker's wage records
        assertShows("刘大海 | 身份证号: 340104********4512 | 银行卡号: 6228 **** **** 0001 | 发放单位: 浙江宏达劳务有限公司 | 累计已发金额:18000.00元 | 累计未发金额:0.00元", shown);
        assertShows("05月 | 2024年 | 9360.00 元 | 应发金额：9360.00 元 | 04月 | 2024年 | 8640.00 元 | 应发金额：8640.00 元", shown);

        click(details.findViewById(R.id.titlebar_tv));
        // The title tap opens a project chooser as a popup. Picking a project refilters the
        // details, so the month line from the other project disappears.
        clickRow((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_string_list), "江南之星住宅小区");
        assertEquals("江南之星住宅小区", ((TextView) details.findViewById(R.id.titlebar_tv)).getText().toString());
        assertFalse(texts(details).contains("04月"));
    }

    @Test
    public void aWorkerAccountQueriesOnlyItsOwnWages() {
        // A worker account logs in here, and the list must contain only that worker's rows.
        MainActivity main = loggedIn("13814000001", "Ld123456");
        click(main.findViewById(R.id.lin_wage_enquiry));
        String shown = texts(follow(main));
        // The two spaces come from name and ID number sharing one TextView, so the separator is
        // not inserted between them.
        assertShows("刘大海  340104********4512 | 2024-05", shown);
        assertShows("刘大海  340104********4512 | 2024-04", shown);
        assertFalse(shown.contains("黄德明"));
    }

    @Test
    public void wageWarningsGoFromTheKindAndMonthToTheChosenWageTable() {
        Activity icons = warningIcons(R.id.fl_wage);
        assertShows("无考勤发工资 | 2 | 有考勤未发工资 | 1 | 低于最低工资标准", texts(icons));
        clickRow((RecyclerView) icons.findViewById(R.id.recy_activity), "无考勤发工资");
        Activity list = follow(icons);
        click(list.findViewById(R.id.ll_month));
        // The warning list is reloaded for the picked month, and a project without that kind of
        // warning in that month must be absent.
        pickMonth(2024, 5);
        String shown = texts(list);
        assertShows("2024-05 | 滨江科创中心一期工程 | 2", shown);
        assertFalse(shown.contains("江南之星住宅小区"));

        clickRow((RecyclerView) list.findViewById(R.id.rv_member), "滨江科创中心一期工程");
        assertShows("滨江科创中心一期工程 | 2人 | 1.74万元 | 1.74万元 | 赵春燕 | 1.01万元 | 1.01万元 | 1 | 陈国强 | 7,360.00元",
                texts(follow(list)));
    }

    @Test
    public void accountWarningsGoFromTheKindToTheChosenAccountsRecords() {
        Activity icons = warningIcons(R.id.fl_special);
        assertShows("专户余额预警 | 1 | 未开专户预警 | 1 | 专户未打款预警", texts(icons));
        clickRow((RecyclerView) icons.findViewById(R.id.recy_activity), "专户余额预警");
        Activity list = follow(icons);
        String shown = texts(list);
        assertShows("专户余额预警 | 滨江科创中心一期工程 | 3301 0400 0012 3401 | 2023-03-05 | 356.20元", shown);
        assertFalse(shown.contains("长河街道安置房二期"));

        RecyclerView rows = list.findViewById(R.id.recy_activity);
        // Row 0 is used directly because the list was already laid out by texts(list). The tap
        // opens a popup with the account's records instead of a new screen.
        click(rows.getChildAt(0).findViewById(R.id.tv_special_record));
        assertShows("2024-05-28 10:00 | 入账 | 3.00万元 | 5.71万元 | 2024-06-05 09:30 | 代发工资 | 2.68万元 | 3.04万元", popup());
    }

    @Test
    public void attendanceWarningsGoFromTheMonthToTheChosenWorkersDays() {
        Activity icons = warningIcons(R.id.fl_check);
        assertShows("考勤预警 | 2", texts(icons));
        clickRow((RecyclerView) icons.findViewById(R.id.recy_activity), "考勤预警");
        Activity details = follow(icons);
        click(details.findViewById(R.id.ll_month));
        pickMonth(2024, 5);
        // each worker's count is the number of the stand-in's days without attendance
        assertShows("2024-05 | 陈国强 | 2 | 黄德明 | 1", texts(details));
        clickRow((RecyclerView) details.findViewById(R.id.rv_member), "黄德明");
        assertShows("黄德明 | 1 | 知道了 | 2024-05-20 | 17:10 | 江南之星住宅小区", popup());
    }

    @Test
    public void marginEnquiryGoesToTheChosenGuaranteesRunWaterAndItsDetails() {
        Activity enquiry = entrance(inspector(), "保证金查询");
        clickRow((RecyclerView) enquiry.findViewById(R.id.recy_activity), "江南之星住宅小区");
        Activity runWater = follow(enquiry);
        // paid, remaining and refunded money are summed from the guarantee's lines
        assertShows("江南之星住宅小区 | 300,000.00 | 300,000.00 | 0.00 | 缴存 | +300,000.00 | 2024-03-12", texts(runWater));
        clickRow((RecyclerView) runWater.findViewById(R.id.rv_margin), "2024-03-12");
        assertShows("缴费单位名称： | 浙江宝业建设集团有限公司 | 沈建明 | 13905710002 | 缴存 | +300,000.00", texts(follow(runWater)));
    }

    @Test
    public void aCityWithAMarginAccountGoesFromItsRunWaterToTheChosenLine() {
        Activity runWater = entrance(loggedIn("13814000002", "Nb123456"), "保证金查询");
        assertShows("保证金查询 | 165,000.00 | 200,000.00 | 35,000.00 | 宁波鄞建工程有限公司 | +200,000.00", texts(runWater));
        // This account's entrance goes straight to a run-water screen with no project list in
        // between. The row is found by its negative amount, which marks an outgoing line.
        clickRow((RecyclerView) runWater.findViewById(R.id.rv_margin), "-35,000.00");
        assertShows("2024-05-18 14:00:00 | 鄞州中心医院扩建工程农民工工资专户 | 3302 0100 0088 1402 | 中国农业银行宁波鄞州支行 | 支出 | -35,000.00 | 动用保证金支付拖欠工资",
                texts(follow(runWater)));
    }

    @Test
    public void specialAccountsGoToTheChosenAccountsLinesAndALinesDetails() {
        Activity accounts = entrance(inspector(), "专户流水");
        clickRow((RecyclerView) accounts.findViewById(R.id.recy_activity), "江南之星住宅小区");
        Activity lines = follow(accounts);
        String shown = texts(lines);
        assertShows("江南之星住宅小区 | 中国工商银行杭州高新支行 | 1202 0212 0900 1234 | ¥1,280.50 | 代发工资 | 6,000.00 | 2024-06-05 11:00", shown);
        // A line from another account must not appear, which checks that the lines are filtered by
        // the chosen account.
        assertFalse(shown.contains("2024-05-28 10:00"));
        clickRow((RecyclerView) lines.findViewById(R.id.rlv_account_details), "2024-06-05 11:00");
        assertShows("6,000 | 2024-06-05 11:00 | LS2024000004 | 5月工资代发", texts(follow(lines)));
    }

    @Test
    public void aWageMessageGoesToItsProjectsAndAProjectsWorkers() {
        Activity messages = entrance(inspector(), "预警信息");
        clickRow((RecyclerView) messages.findViewById(R.id.rv_message_list), "工人5月工资未按时发放");
        Activity message = follow(messages);
        // each project's number of people is counted from the message's worker lines
        assertShows("工资未发放提醒 | 2个项目有工人5月工资未按时发放，请及时联系核实。 | 2024-06-11 09:00 | 滨江科创中心一期工程 | 2人 | 江南之星住宅小区 | 1人",
                texts(message));
        clickRow((RecyclerView) message.findViewById(R.id.rv_list), "江南之星住宅小区");
        String shown = texts(follow(message));
        assertShows("江南之星住宅小区", shown);
        assertShows("黄德明 | 24天 | 6,000.00元", shown);
        assertFalse(shown.contains("陈国强"));
    }

    @Test
    public void attendanceQueryOpensTheChosenWorkersMonthWithItsDays() {
        Activity list = entrance(inspector(), "考勤查询");
        // worked days are the month's valid days of the record
        clickRow((RecyclerView) list.findViewById(R.id.recy_activity), "刘大海", "2024-05", "出勤：2天");
        Activity calendar = follow(list);
        assertShows("滨江科创中心一期工程 | 2024 | 刘大海 | 340104********4512 | 浙江宏达劳务有限公司 | 钢筋一班 | 2天 | 360元/天", texts(calendar));

        GridView may = null;
        for (View page : pages(calendar.findViewById(R.id.view_pager))) {
            GridView grid = page.findViewById(R.id.grid_view);
            // Keeps the last page whose item at index 10 starts with the given prefix; that page
            // is the month whose marked days are checked.
            may = grid.getAdapter().getItem(10).toString().startsWith("2024-4-") ? grid : may;
        }
        StringBuilder marked = new StringBuilder();
        View day8 = null;
        for (int i = 0; i < may.getAdapter().getCount(); i++) {
            // Cells are built straight from the adapter, independent of the GridView's own layout,
            // so every day of the page is checked.
            View cell = may.getAdapter().getView(i, null, may);
            String day = ((TextView) cell.findViewById(R.id.grid_item_tv)).getText().toString().trim();
            // A day counts as marked when its price view is visible. The marked days are joined
            // with a trailing space, hence the expected "6 7 8 ".
            marked.append(cell.findViewById(R.id.grid_item_price).getVisibility() == View.VISIBLE ? day + " " : "");
            // The last cell whose day text is "8" is kept and tapped below to show that day's
            // clock-in and clock-out.
            day8 = day.equals("8") ? cell : day8;
        }
        assertEquals("6 7 8 ", marked.toString());
        click(day8);
        assertEquals("07:35", ((TextView) calendar.findViewById(R.id.tv_attcaldetails_in_time)).getText().toString());
        // An empty clock-out text shows a day with only a clock-in recorded.
        assertEquals("", ((TextView) calendar.findViewById(R.id.tv_attcaldetails_out_time)).getText().toString());
    }

    private static List<View> pages(ViewGroup pager) {
        List<View> out = new ArrayList<>();
        // A ViewPager holds only the pages it has created around the current one as children, so
        // the wanted page must be among those.
        for (int i = 0; i < pager.getChildCount(); i++) {
            out.add(pager.getChildAt(i));
        }
        return out;
    }
}
