/*
 * Drives the 分析 tab of a logged-in contractor through its analysis pages and checks each page's
 * figures and chart entries. The expected values are either counted here from the server's records
 * or come from records the test inserts first. page finds a tab's fragment view by searching
 * nested child fragment managers, and text, entries and values read labels and chart data from
 * that view. Records a page must show on its first load are inserted before analysisTab logs in.
 * Records inserted later are picked up by tapping a control that reloads the page, as the
 * department test does with its construction filter.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarex.xtool.mypicker.LoopViewTime;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.fragment.analysis.AccountAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.CheckingInAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.EarnestMoneyAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.ProjectAnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.ProjectStatusMapFragment;
import com.valdedor.yunzhu.ui.fragment.analysis.WageAnalysisFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The 分析 tab: each analysis shows what the stand-in computes from its records for the chosen scope or year. */
public class AnalysisTest extends AppTestBase {

    /**
     * The current month as yyyy-MM, taken when the test instance is created. Records dated in it
     * fall into the month the pages show on entry, and the expected figures depend on that.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

    /**
     * Logs in as the contractor account and switches to tab index 3, which holds the fragment that
     * page finds by its tag.
     */
    private MainActivity analysisTab() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        tab(main, 3);
        return main;
    }

    /** Taps the analysis tab titled {@code title} and returns its page's view. */
    private View page(MainActivity main, String title, Class<? extends Fragment> cls) {
        // The fragment tagged 分析 holds the tab strip, and every analysis page sits below it as a
        // child fragment.
        Fragment analysis = main.getSupportFragmentManager().findFragmentByTag("分析");
        View tabs = analysis.getView().findViewById(R.id.tlAnalysis);
        // A null title leaves the current tab selected. Tests use this for the page shown on
        // entry, and for the status map, which is looked up while the project tab is open.
        if (title != null) {
            click(find(tabs, title));
        }
        View page = find(analysis, cls);
        // Failing here names the missing page class, instead of the test failing later on a null
        // view.
        if (page == null) {
            throw new AssertionError("no page " + cls.getSimpleName());
        }
        return page;
    }

    /**
     * Depth-first search through nested child fragment managers. It returns the view of the first
     * instance of cls that has a view; a matching fragment whose view is still null is passed over
     * and the search goes on. Null means nothing matched.
     */
    private static View find(Fragment parent, Class<? extends Fragment> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            View found = cls.isInstance(f) ? f.getView() : find(f, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The entries of the chart's data set {@code set}. */
    private static List<Entry> entries(View root, int chartId, int set) {
        // Reading through the data-set interface lets the same helper read line charts and pie
        // charts. set is the index of the data set within the chart's data, for example 0 for a
        // chart's first line.
        IDataSet<?> data = (IDataSet<?>) ((Chart<?>) root.findViewById(chartId)).getData().getDataSets().get(set);
        List<Entry> out = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++) {
            out.add(data.getEntryForIndex(i));
        }
        return out;
    }

    private static List<Float> values(View root, int chartId, int set) {
        // Only Y values are kept, so a list prints as, for example, [400.0] and the tests can
        // compare it as a string.
        List<Float> out = new ArrayList<>();
        for (Entry e : entries(root, chartId, set)) {
            out.add(e.getY());
        }
        return out;
    }

    /** Turns the year wheel of the open date picker to {@code year} and confirms. */
    private static void pickYear(int year) {
        Dialog picker = ShadowDialog.getLatestDialog();
        LoopViewTime years = find(picker.getWindow().getDecorView(), LoopViewTime.class);
        // The wheel position is the year minus 1900, so 2019 selects position 119.
        years.setCurrentPosition(year - 1900);
        click(find(picker.getWindow().getDecorView(), "确定"));
    }

    private static String field(JsonObject o, String name) {
        // A missing field reads as an empty string, so the counts treat a record without that
        // field as not matching instead of failing.
        return o.has(name) ? o.get(name).getAsString() : "";
    }

    private static JsonObject row(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void departmentReportSumsEachDepartmentsProjectsAndFiltersThoseUnderConstruction() {
        MainActivity main = analysisTab();
        View root = page(main, null, DepartmentAnalysisFragment.class);
        RecyclerView list = root.findViewById(R.id.rv_department);
        assertNotNull(find(list, "滨江区住建局"));

        // The default page lists departments. The expected total counts records with state_code 3
        // and city_code 330108, and it is computed before the filter is tapped.
        int building = 0;
        for (JsonObject p : server.records("projects")) {
            building += field(p, "state_code").equals("3") && field(p, "city_code").equals("330108") ? 1 : 0;
        }
        // tv_construction filters the page to projects under construction, and the shown total
        // must equal that count.
        click(root.findViewById(R.id.tv_construction));
        assertEquals(String.valueOf(building), text(root, R.id.tv_project_all_num));
        assertNotNull(find(list, "滨江区交通局"));

        // Adds a project under a department not yet listed, with an open special account of
        // balance 800. Tapping the filter again reloads the page, which must then show one more
        // project, one open account, a balance of 800.00 with two decimals, and the new
        // department.
        JsonObject project = server.insert("projects", row("{\"name\": \"江边泵站\", \"state_code\": \"3\", \"zgbm_name\": \"滨江区水利局\", \"city_code\": \"330108\"}"));
        server.insert("special_accounts", row("{\"xm_id\": " + project.get("id") + ", \"zhye\": \"800\", \"open\": \"1\", \"city_code\": \"330108\"}"));
        click(root.findViewById(R.id.tv_construction));
        assertEquals(String.valueOf(building + 1), text(root, R.id.tv_project_all_num));
        assertEquals("1", text(root, R.id.tv_ykzh_num));
        assertEquals("800.00", text(root, R.id.tv_special_balance));
        assertNotNull(find(list, "滨江区水利局"));
    }

    @Test
    public void projectAnalysisCountsProjectsAndAlarmsAndItsStatusMapGroupsTheProjects() {
        // Inserted before login so the project page's first load includes it. Its project_status
        // is a JSON number, which field reads as the string 2.
        server.insert("projects", row("{\"name\": \"停工仓库\", \"project_status\": 2, \"zgbm_name\": \"滨江区住建局\", \"city_code\": \"330108\"}"));
        MainActivity main = analysisTab();
        View root = page(main, "项目", ProjectAnalysisFragment.class);
        int projects = 0;
        int stopped = 0;
        for (JsonObject p : server.records("projects")) {
            projects += "330108".equals(field(p, "city_code")) ? 1 : 0;
            stopped += "330108".equals(field(p, "city_code")) && "2".equals(field(p, "project_status")) ? 1 : 0;
        }
        assertEquals(String.valueOf(projects), text(root, R.id.tv_an_project_num));
        int pending = 0;
        // The alarm figure is the number of complaints in state pending, counted over every
        // complaint record.
        for (JsonObject c : server.records("complaints")) {
            pending += "pending".equals(field(c, "state")) ? 1 : 0;
        }
        assertEquals(String.valueOf(pending), text(root, R.id.tv_complaint_num));

        // With no title, the status map fragment is found under the tab already open. Each pie
        // label holds a status name and a count, so one stopped project gives the label 停工 1.
        View map = page(main, null, ProjectStatusMapFragment.class);
        List<String> labels = new ArrayList<>();
        for (Entry e : entries(map, R.id.my_chart, 0)) {
            labels.add(((PieEntry) e).getLabel());
        }
        assertEquals(true, labels.contains("停工 " + stopped));
        // The colour legend's rows exist only after a layout pass, so the screen is laid out
        // before the legend is searched.
        layout(main);
        assertNotNull(find(map.findViewById(R.id.rv_status_color), "停工"));
    }

    @Test
    public void accountAnalysisSumsTheMonthsAccountLinesAndDrawsTheYearsLine() {
        // Both lines are on account 1 in the current month. The 1000 in and 400 out show as the
        // month's totals and the account figure is 1. On the line chart, set 0 holds the outflow
        // and set 1 the inflow, one entry each.
        server.insert("account_lines", row("{\"zh_id\": \"1\", \"fse\": \"1000\", \"mxlx\": \"in\", \"jysj\": \"" + month + "-01 09:00\"}"));
        server.insert("account_lines", row("{\"zh_id\": \"1\", \"fse\": \"400\", \"mxlx\": \"out\", \"jysj\": \"" + month + "-02 09:00\"}"));
        View root = page(analysisTab(), "专户", AccountAnalysisFragment.class);
        assertEquals("1000", text(root, R.id.tv_come_num));
        assertEquals("400", text(root, R.id.tv_out_num));
        assertEquals("1", text(root, R.id.tv_issuing_num));
        assertEquals("[400.0]", values(root, R.id.line_chart, 0).toString());
        assertEquals("[1000.0]", values(root, R.id.line_chart, 1).toString());
    }

    @Test
    public void wageAnalysisSumsTheMonthsWageSheetsAndDrawsTheChosenYear() {
        // The current month's sheet supplies the payable, paid and worker figures, and its paid
        // 8000 is set 0 of the default chart. The April 2019 sheet is drawn only after 2019 is
        // picked: its paid 5000 goes in set 0 and its 2 workers in set 1.
        server.insert("salary_applies", row("{\"project_id\": \"1\", \"jsqj\": \"" + month + "\", \"ffrs\": \"3\", \"yfgz\": \"9000\", \"sfgz\": \"8000\", \"ljwf\": \"1000\", \"city_code\": \"330108\"}"));
        server.insert("salary_applies", row("{\"project_id\": \"1\", \"jsqj\": \"2019-04\", \"ffrs\": \"2\", \"yfgz\": \"5000\", \"sfgz\": \"5000\", \"ljwf\": \"0\", \"city_code\": \"330108\"}"));
        View root = page(analysisTab(), "工资", WageAnalysisFragment.class);
        assertEquals("9000", text(root, R.id.tv_should_send_num));
        assertEquals("8000", text(root, R.id.tv_real_num));
        assertEquals("3", text(root, R.id.tv_issuing_num));
        assertEquals("[8000.0]", values(root, R.id.line_chart, 0).toString());

        click(root.findViewById(R.id.ll_month));
        pickYear(2019);
        assertEquals("[5000.0]", values(root, R.id.line_chart, 0).toString());
        assertEquals("[2.0]", values(root, R.id.line_chart, 1).toString());
    }

    @Test
    public void attendanceAnalysisCountsTheMonthsDaysAndEntriesAndDrawsThemByMonth() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The month record holds two daily entries, today and the first of the month. They count
        // as two even when today is the first. The worker entering today makes the entrance figure
        // 1.
        server.insert("attendance_months", row("{\"worker_id\": \"1\", \"month\": \"" + month + "\", \"attendance_daily\": [{\"date\": \"" + today
                + "\"}, {\"date\": \"" + month + "-01\"}]}"));
        server.insert("workers", row("{\"name\": \"新进场\", \"entryTime\": \"" + today + "\", \"exitTime\": \"\", \"work_status\": \"1\", \"city_code\": \"330108\"}"));
        View root = page(analysisTab(), "考勤", CheckingInAnalysisFragment.class);
        assertEquals("1", text(root, R.id.tv_arena_num));

        // tv_month switches to the month view, whose figures and chart sets hold the 2 attendance
        // entries and the 1 entrance.
        click(root.findViewById(R.id.tv_month));
        assertEquals("2", text(root, R.id.tv_check_num));
        assertEquals("1", text(root, R.id.tv_scene_num));
        assertEquals("[2.0]", values(root, R.id.line_chart, 0).toString());
        assertEquals("[1.0]", values(root, R.id.line_chart, 1).toString());
    }

    @Test
    public void marginAnalysisDrawsTheChosenYearsPaymentsAndRefunds() {
        // A payment (type 1, April) and a refund (type 3, June), both in 2019. After 2019 is
        // picked, each chart set has one entry for each of the two months with details, and zero
        // where a month has none of that set's type. Set 0 is refunds and set 1 is payments.
        server.insert("guarantee_details", row("{\"guarantee_id\": \"1\", \"detail_type\": \"1\", \"money\": \"30000\", \"create_date\": \"2019-04-02\"}"));
        server.insert("guarantee_details", row("{\"guarantee_id\": \"1\", \"detail_type\": \"3\", \"money\": \"5000\", \"create_date\": \"2019-06-20\"}"));
        View root = page(analysisTab(), "保证金", EarnestMoneyAnalysisFragment.class);
        click(root.findViewById(R.id.ll_month));
        pickYear(2019);
        assertEquals("[0.0, 5000.0]", values(root, R.id.line_chart, 0).toString());
        assertEquals("[30000.0, 0.0]", values(root, R.id.line_chart, 1).toString());
    }
}
