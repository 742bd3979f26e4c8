/*
 * Checks the shared search screen as each caller opens it, from home tabs, home entrances and
 * detail screens, for three accounts. search() opens and submits it. expect() checks the row
 * count, taps the first row (or a view inside it) and checks the next screen's class and extras.
 * It returns the intent so open() can start that screen and search again from there. One case
 * checks a selection flow where tapping a result closes both screens instead of opening another.
 */
package com.valdedor.yunzhu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.account.SpecialAccountListDetailsActivity;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceCalendarActivity2;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintTransferDetailsActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.ui.activity.health.HealthRecordDetailsActivity;
import com.valdedor.yunzhu.ui.activity.project.EquipmentDetailsActivity;
import com.valdedor.yunzhu.ui.activity.project.ProjectDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.SalaryReviewDetailsActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginRunWaterActivity;
import com.valdedor.yunzhu.ui.activity.wage.margin.MarginRunWaterDetailsActivity2;
import com.valdedor.yunzhu.ui.activity.workdb.MigrantWorkersDetailsActivity;
import com.valdedor.yunzhu.ui.activity.workdb.contract.ContractManageProjectActivity;
import com.valdedor.yunzhu.ui.activity.workdb.vaccine.UploadVaccineWorkerActivity;
import com.valdedor.yunzhu.ui.activity.workdb.vaccine.VaccineManageDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen, opened by its callers with their kinds: it sends the typed words, shows the
 * stand-in's matching rows, and the first row opens what the caller expects.
 */
public class SearchTest extends AppTestBase {

    /** Taps the caller's search view, types the words and searches. */
    private static SearchActivity search(Activity caller, View searchView, String words) {
        // Tapping the caller's view must start SearchActivity; otherwise the cast on the next line
        // fails with ClassCastException.
        click(searchView);
        SearchActivity search = (SearchActivity) follow(caller);
        // Words may be empty; the first test uses that to check the prompt toast shown instead of
        // a search.
        type(search, R.id.et_team_search, words);
        click(search.findViewById(R.id.tv_search));
        return search;
    }

    private static SearchActivity search(Activity caller, int searchView, String words) {
        return search(caller, caller.findViewById(searchView), words);
    }

    private static RecyclerView list(SearchActivity search) {
        return search.findViewById(R.id.rv_team_wage_search);
    }

    /**
     * The search shows {@code rows} rows, and a tap on the first (on its view {@code child}, or
     * the row when 0) opens {@code screen} with {@code extra} among its extras; returns that screen's intent.
     */
    private static Intent expect(SearchActivity search, int rows, int child, Class<?> screen, String extra) {
        // Counts the adapter's data list, so only result rows are counted and the check holds even
        // when the list has not been laid out.
        assertEquals(rows, ((BaseQuickAdapter<?, ?>) list(search).getAdapter()).getData().size());
        RecyclerView list = list(search);
        if (child == 0) {
            clickItem(list, 0);
        } else {
            // The list is measured and laid out so view holders exist; without this,
            // findViewHolderForAdapterPosition returns null and the child tap would throw.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            // Used for rows where a view inside the row, not the row itself, starts the next
            // screen, as with the vaccine worker row.
            click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(child));
        }
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Matches a "key=value" fragment of the extras' string form, and uses that string as the
        // failure message so the real extras appear in the report.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains(extra));
        return next;
    }

    private static Activity open(Intent intent) {
        try {
            // The screen is started by the class name in the intent's component. asSubclass fails
            // if that class is not an Activity.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked so callers need no throws clause, and a bad class name still
            // fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * The home tabs are fragments that stay in the manager when not current. Only the visible one
     * holds the search row of the selected tab, so the first visible fragment is used.
     */
    private static View shownTab(MainActivity main, int index) {
        tab(main, index);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView().findViewById(R.id.ll_search);
            }
        }
        // Reached when switching tabs left no visible fragment, so the failure names the tab
        // index.
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void aContractorsSearchesShowTheMatchingRowsAndOpenThem() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        // The empty query is submitted first so the toast asserted next comes from that search
        // alone.
        search(main, shownTab(main, 1), "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        expect(search(main, shownTab(main, 1), "江南"), 1, 0, ProjectDetailsActivity.class, "project_id=2");
        expect(search(main, shownTab(main, 2), "陈国强"), 1, 0, MigrantWorkersDetailsActivity.class, "migrantId=2");
        tab(main, 0);

        click(main.findViewById(R.id.lin_wage_enquiry));
        SearchActivity wages = search(follow(main), R.id.ll_search, "黄德明");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(wages).getAdapter()).getData().size());
        expect(search(entrance(main, "考勤查询"), R.id.ll_search, "赵春燕"), 1, 0,
                AttendanceCalendarActivity2.class, "project_worker_id_=3");
        expect(search(entrance(main, "设备管理"), R.id.ll_search, "江南"), 1, 0, EquipmentDetailsActivity.class, "projectId=2");
        expect(search(entrance(main, "合同管理"), R.id.ll_search, "江南"), 1, 0,
                ContractManageProjectActivity.class, "projectId=2");
        expect(search(entrance(main, "健康记录"), R.id.ll_search, "赵春燕"), 1, 0, HealthRecordDetailsActivity.class, "healthId=2");
        Intent vaccines = expect(search(entrance(main, "疫苗登记"), R.id.ll_search, "科创中心一期"), 1, 0,
                VaccineManageDetailsActivity.class, "projectId=1");
        // The intent returned by the vaccine search is started with open(), and the search is
        // repeated from that details screen's add icon.
        expect(search(open(vaccines), R.id.img_base_right_add, "陈国强"), 1, R.id.tv_contract,
                UploadVaccineWorkerActivity.class, "worker_id=2");

        Activity leaving = entrance(main, "离职");
        click(leaving.findViewById(R.id.ll_add_member));
        Activity select = follow(leaving);
        SearchActivity exits = search(select, R.id.ll_search, "陈国强");
        // Here a result is a choice returned to the caller: the tap finishes both the search and
        // the selection screen, and no new screen is started.
        clickItem(list(exits), 0);
        assertTrue(exits.isFinishing() && select.isFinishing());
        assertNull(shadowOf(exits).getNextStartedActivity());
    }

    @Test
    public void anInspectorsAndAReviewersSearchesShowTheMatchingRowsAndOpenThem() {
        // A second account whose entrances open search through several different views (search
        // row, title-bar add icon, title-bar search icon).
        MainActivity main = loggedIn("13800000002", "Xy123456");
        expect(search(entrance(main, "专户流水"), R.id.ll_search, "江南"), 1, 0,
                SpecialAccountListDetailsActivity.class, "special_account");
        expect(search(entrance(main, "投诉受理"), R.id.img_titlebar_add, "许文龙"), 1, 0,
                ComplaintTransferDetailsActivity.class, "comTranId=2");
        expect(search(entrance(main, "投诉举报"), R.id.img_titlebar_search, "马志刚"), 1, 0,
                ComplaintsDetailsActivity.class, "complaintsId=1");
        Intent margins = expect(search(entrance(main, "保证金查询"), R.id.ll_search, "江南"), 1, 0,
                MarginRunWaterActivity.class, "guarantee_id=2");
        expect(search(open(margins), R.id.img_base_right_add, "建工"), 1, 0,
                MarginRunWaterDetailsActivity2.class, "detail_id=1");
        SearchActivity black = search(entrance(main, "黑名单工人"), R.id.ll_search, "马某某");
        // For this entrance only the row count is checked; no row is tapped.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(black).getAdapter()).getData().size());

        // A third account is logged in just for the wage review entrance.
        expect(search(entrance(loggedIn("13817000003", "Rs123456"), "工资审核"), R.id.img_titlebar_search, "滨江"), 1, 0,
                SalaryReviewDetailsActivity.class, "salaryReviewId=2");
    }
}
