/*
 * Walks the project-information screens of the first seeded account: the details grid of a named
 * project and the screens its entries open, including summary pages, the account, daily check-ins,
 * complaints, map, teams, the board picture and the worker list. The shared helpers find things by
 * text. details matches ProjectModel names in the adapter data, clickRow searches only laid-out
 * child views, and texts collects every visible non-empty TextView of the window, one per line.
 * Most assertions test that collected text. Writes such as device assignments and board images are
 * confirmed by reading server.records.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.app.Activity;
import android.widget.GridView;

import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.valdedor.yunzhu.ui.activity.attendance.AttendanceCalendarActivity2;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;
import com.valdedor.yunzhu.ui.activity.workdb.WorkersDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsarex.xtool.imageLoader.glide.GlideHelper;
import com.solsarex.xtool.imageLoader.glide.GlideRequestManager;
import com.google.gson.JsonObject;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.PhoneGallery;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.project.ProjectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProjectDetailsTest extends AppTestBase {

    /** Logs in and opens 项目信息. */
    static Activity information() {
        // Each call logs in afresh and returns the activity that the 项目信息 entrance opens.
        MainActivity main = loggedIn("13800000001", "Abc12345");
        return entrance(main, "项目信息");
    }

    /** Opens the details of the project named from the 项目信息 list. */
    static Activity details(Activity information, String project) {
        RecyclerView list = information.findViewById(R.id.recy_activity);
        // Searches the adapter's data rather than the views, so a project below the laid-out rows
        // is still found; the casts require a BaseQuickAdapter whose items are
        // ProjectModel.DataBean.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((ProjectModel.DataBean) rows.get(i)).getName().equals(project)) {
                clickItem(list, i);
                return follow(information);
            }
        }
        throw new AssertionError("no row " + project);
    }

    static Activity details(String project) {
        // Overload for tests that need only one project; tests that visit two projects keep one
        // information screen and pass it in instead.
        return details(information(), project);
    }

    /** Taps the row of the list that shows {@code text}. */
    static void clickRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        // Lays the screen out first so the rows exist as children; only laid-out rows are
        // searched, and a match is clicked by its adapter position, which need not equal the child
        // index.
        layout(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                clickItem(list, list.getChildAdapterPosition(list.getChildAt(i)));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the details grid's entry titled {@code title}. */
    static void tapEntry(Activity details, String title) {
        clickRow(details, R.id.rv_attendance, title);
    }

    /** The visible texts of the screen laid out on a phone, one a line. */
    static String texts(Activity activity) {
        layout(activity);
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons are included, so their labels show up in the
        // collected text as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theSummaryShowsTheProjectItsBuilderAndItsLabourCompanies() {
        Activity details = details("滨江科创中心一期工程");
        tapEntry(details, "项目概述");
        Activity summary = follow(details);
        String info = texts(summary);
        assertTrue(info, info.contains("杭州市滨江区江南大道1088号"));
        assertTrue(info, info.contains("2025-06-30"));
        ViewPager pages = summary.findViewById(R.id.vp_project_details);
        // Switches pages without smooth scrolling and settles before reading; index 1 holds the
        // builder and index 2 the labour companies.
        pages.setCurrentItem(1, false);
        settle();
        String builder = texts(summary);
        assertTrue(builder, builder.contains("杭州建工集团有限公司"));
        assertTrue(builder, builder.contains("3301 0400 0012 3401"));
        pages.setCurrentItem(2, false);
        settle();
        String labour = texts(summary);
        assertTrue(labour, labour.contains("浙江宏达劳务有限公司"));
        assertTrue(labour, labour.contains("木工二班"));
        assertFalse(labour, labour.contains("泥瓦班") || labour.contains("泥瓦二班"));
    }

    @Test
    public void theAccountShowsItsBalanceAndItsOwnLines() {
        Activity details = details("江南之星住宅小区");
        tapEntry(details, "专户");
        Activity account = follow(details);
        String shown = texts(account);
        assertTrue(shown, shown.contains("1202 0212 0900 1234"));
        // The balance must appear as ¥1,280.50: yuan sign, thousands separator and two decimals.
        assertTrue(shown, shown.contains("¥1,280.50"));
        assertTrue(shown, shown.contains("代发工资"));
        RecyclerView lines = account.findViewById(R.id.rv_account_details);
        // Exactly one line must be listed for this account.
        assertEquals(1, lines.getAdapter().getItemCount());
    }

    /** Opens the project's 今日考勤 and picks the given day of June 2024. */
    private static Activity checkIn(Activity information, String project, int day) {
        Activity details = details(information, project);
        click(details.findViewById(R.id.rl_attendance));
        Activity attendance = follow(details);
        click(attendance.findViewById(R.id.tv_datepicker));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 means June.
        picker.updateDate(2024, 5, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return attendance;
    }

    @Test
    public void theDaysCheckInChartsAndListsThatDaysPunches() {
        Activity information = information();
        Activity attendance = checkIn(information, "滨江科创中心一期工程", 3);
        String shown = texts(attendance);
        // The picked date is shown without zero padding, as 2024-6-3.
        assertTrue(shown, shown.contains("2024-6-3"));
        assertTrue(shown, shown.contains("2人"));
        assertTrue(shown, shown.contains("刘大海"));
        assertTrue(shown, shown.contains("17:35:12"));
        assertTrue(shown, shown.contains("赵春燕"));
        assertFalse(shown, shown.contains("陈国强"));
        // That day's punches are grouped into exactly two groups.
        assertEquals(2, ((RecyclerView) attendance.findViewById(R.id.rv_group_name)).getAdapter().getItemCount());

        // Reuses one information screen for both projects; the same worker shows 36.4℃ on the 3rd
        // and 37.6℃ on the 5th.
        shown = texts(checkIn(information, "滨江物联网小镇配套工程", 3));
        assertTrue(shown, shown.contains("何永军") && shown.contains("36.4℃"));
        shown = texts(checkIn(information, "滨江物联网小镇配套工程", 5));
        assertTrue(shown, shown.contains("何永军") && shown.contains("37.6℃"));
    }

    @Test
    public void draggingTheDaysPunchesPausesImageLoadingUntilTheListRests() {
        Activity attendance = checkIn(information(), "滨江科创中心一期工程", 3);
        RecyclerView punches = attendance.findViewById(R.id.rv_record);
        // The punches sit in whichever of the two lists is visible for that day.
        if (punches.getVisibility() != View.VISIBLE) {
            punches = attendance.findViewById(R.id.rv_record_details);
        }
        GlideRequestManager images = GlideHelper.withFragmentActivity((FragmentActivity) attendance);
        long t = SystemClock.uptimeMillis();
        // A press at y 300 followed 10 ms later by a move to y 100 is a fast upward drag, and
        // image loading must pause during it.
        punches.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        punches.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        assertTrue(images.isPaused());
        // A second move to the same point at 1000 ms followed by ACTION_UP ends the drag, after
        // which loading must resume.
        punches.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 100, 0));
        punches.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        assertFalse(images.isPaused());
    }

    @Test
    public void theComplaintsAreTheProjectsOwn() {
        Activity details = details("滨江科创中心一期工程");
        tapEntry(details, "投诉举报");
        Activity complaints = follow(details);
        String shown = texts(complaints);
        assertTrue(shown, shown.contains("2024年3-4月工资共18600元未发放。"));
        assertTrue(shown, shown.contains("离场后工资结算有误。"));
        assertEquals(2, ((RecyclerView) complaints.findViewById(R.id.recy_fragment)).getAdapter().getItemCount());
    }

    @Test
    public void theMapOpensAtTheProjectsPlaceAndAProjectWithoutOneSaysSo() {
        Activity information = information();
        Activity details = details(information, "滨江科创中心一期工程");
        tapEntry(details, "项目地图");
        Activity map = follow(details);
        assertTrue(texts(map).contains("杭州市滨江区江南大道1088号"));
        // Registers a package named com.autonavi.minimap with the shadow package manager; the
        // popup button for that app must then start an intent aimed at that package.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(map.getPackageManager()).installPackage(amap);
        click(map.findViewById(R.id.btn_map_navigation));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.map_toast_gaodebt));
        assertEquals("com.autonavi.minimap", shadowOf(map).getNextStartedActivity().getPackage());

        details = details(information, "滨江物联网小镇配套工程");
        tapEntry(details, "项目地图");
        // A project without coordinates shows a custom toast view, read through tv_toast_message,
        // and opens no map.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        assertEquals("经纬度为空！", toast.getText().toString());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void aTeamListsItsMembersAndAWriteSendsThemToTheProjectsDevices() {
        Activity details = details("滨江物联网小镇配套工程");
        tapEntry(details, "项目概述");
        Activity summary = follow(details);
        ((ViewPager) summary.findViewById(R.id.vp_project_details)).setCurrentItem(2, false);
        settle();
        String labour = texts(summary);
        assertTrue(labour, labour.contains("负责人：陶建明"));
        assertTrue(labour, labour.contains("2人"));
        // The team row's text carries its member count in brackets.
        clickRow(summary, R.id.recy_not_refresh, "钢筋三班(2人)");
        Activity team = follow(summary);
        String shown = texts(team);
        assertTrue(shown, shown.contains("何永军"));
        assertTrue(shown, shown.contains("钱小东"));
        assertFalse(shown, shown.contains("冯德胜"));
        assertTrue(shown, shown.contains("2人"));

        // A batch write must report two members; every member_devices record for 南门进场闸机 must have
        // status 1 and a projectwork_id of 901 or 902, and there must be exactly two such records.
        click(team.findViewById(R.id.tv_batch_write));
        assertEquals("已下发2人到项目设备", ShadowToast.getTextOfLatestToast());
        int written = 0;
        for (JsonObject m : server.records("member_devices")) {
            if (m.get("device_name").getAsString().equals("南门进场闸机")) {
                assertEquals("1", m.get("status").getAsString());
                assertTrue(m.get("projectwork_id").getAsString().matches("90[12]"));
                written++;
            }
        }
        assertEquals(2, written);
    }

    private String boardImage(String projectId) {
        // Returns the board image of the first board record with this project id, or null when
        // there is none.
        for (JsonObject b : server.records("boards")) {
            if (b.get("project_id").getAsString().equals(projectId)) {
                return b.get("board_image").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theBoardTakesAPictureFromTheGalleryAndADeleteRemovesIt() throws Exception {
        // Adds board.jpg through PhoneGallery so the gallery grid has an image to pick.
        PhoneGallery.photo("board.jpg");

        Activity details = details("滨江科创中心一期工程");
        tapEntry(details, "公示牌");
        Activity board = follow(details);
        // Before the upload an image is already shown and the upload prompt is hidden.
        assertTrue(board.findViewById(R.id.img_bulletin_board).isShown());
        assertFalse(board.findViewById(R.id.tv_promptly_load).isShown());
        click(board.findViewById(R.id.tv_anew_load));
        ShadowDialog.getLatestDialog().findViewById(R.id.selectImage_from_local).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(board).getNextStartedActivityForResult();
        ImageGridActivity gallery = start(ImageGridActivity.class, pick.intent);
        GridView grid = find(gallery.getWindow().getDecorView(), GridView.class);
        // The grid fills off the main thread, so the test polls up to 100 times, 20 ms apart
        // (about 2 s), before picking the first image.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() == 0; i++) {
            sleep(20);
            settle();
        }
        grid.performItemClick(null, 0, 0);
        // The confirm button's text shows the selected count against the limit, 1 of 1.
        find(gallery.getWindow().getDecorView(), "完成(1/1)").performClick();
        shadowOf(board).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        settle();
        String uploaded = boardImage("1");
        // The stored path must be a fresh upload, not the seeded /board/1.jpg.
        assertTrue(uploaded, uploaded.startsWith("/uploads/") && !uploaded.equals("/board/1.jpg"));

        tapEntry(details, "公示牌");
        board = follow(details);
        click(board.findViewById(R.id.img_bulletin_board));
        ShadowActivity.IntentForResult look = shadowOf(board).getNextStartedActivityForResult();
        // The viewer receives the stored path prefixed with the service host, as a one-element
        // list.
        assertEquals("[https://service.example" + uploaded + "]", look.intent.getSerializableExtra("urls").toString());
        ImageLookActivity viewer = start(ImageLookActivity.class, look.intent);
        click(viewer.findViewById(R.id.base_right_btn));
        // The viewer's right title button asks for confirmation and the dialog's right button
        // confirms; the result handed back must clear the server record and bring the upload
        // prompt back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
        shadowOf(board).receiveResult(look.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        settle();
        assertNull(boardImage("1"));
        assertTrue(board.findViewById(R.id.tv_promptly_load).isShown());
        assertFalse(board.findViewById(R.id.img_bulletin_board).isShown());
    }

    @Test
    public void theWorkersFilterByStatusAndASearchOpensOne() {
        Activity details = details("滨江科创中心一期工程");
        tapEntry(details, "项目工人");
        Activity workers = follow(details);
        String all = texts(workers);
        assertTrue(all, all.contains("刘大海") && all.contains("孙志勇"));
        // 黄德明 must not be listed among this project's workers before any filter is applied.
        assertFalse(all, all.contains("黄德明"));

        click(workers.findViewById(R.id.img_titlebar_add));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Chooses status row 1 and the rb_perfect_yes option, then confirms; only 孙志勇 may remain
        // afterwards.
        clickItem((RecyclerView) filter.findViewById(R.id.rv_status), 1);
        filter.findViewById(R.id.rb_perfect_yes).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        settle();
        String left = texts(workers);
        assertTrue(left, left.contains("孙志勇"));
        assertFalse(left, left.contains("刘大海"));

        click(workers.findViewById(R.id.ll_search));
        Activity search = follow(workers);
        // A partial name must find 陈国强, whose row starts WorkersDetailsActivity with worker_id 2.
        type(search, R.id.et_team_search, "陈国");
        click(search.findViewById(R.id.tv_search));
        clickRow(search, R.id.rv_team_wage_search, "陈国强");
        Intent worker = shadowOf(search).getNextStartedActivity();
        assertEquals(WorkersDetailsActivity.class.getName(), worker.getComponent().getClassName());
        assertEquals("2", worker.getStringExtra("worker_id"));
    }

    @Test
    public void aWorkersMonthOpensItsCalendarAgainAfterReturningFromIt() {
        Activity details = details("滨江科创中心一期工程");
        tapEntry(details, "项目工人");
        Activity workers = follow(details);
        clickRow(workers, R.id.recy_activity, "刘大海");
        // Built with a controller so the activity can be paused and resumed further down.
        ActivityController<WorkersDetailsActivity> worker =
                Robolectric.buildActivity(WorkersDetailsActivity.class, shadowOf(workers).getNextStartedActivity()).setup();
        ((ViewPager) worker.get().findViewById(R.id.vp_project_details)).setCurrentItem(1, false);
        settle();
        RecyclerView months = worker.get().findViewById(R.id.recy_fragment);
        clickItem(months, 0);
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AttendanceCalendarActivity2.class.getName(), calendar.getComponent().getClassName());

        // After a pause and resume, clicking the same month must start the calendar again.
        worker.pause().resume();
        clickItem(months, 0);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
