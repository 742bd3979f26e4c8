/*
 * Exercises the project site screens (equipment, monitor videos, enterprises, black companies,
 * plots, their uploads and the worker export) as several logged-in roles, checking both what the
 * screens show and the JSON records held by the test server. The helpers lay out a window before
 * looking for views by their text, climb to the clickable view that holds a text, turn the wheel
 * of the latest picker dialog, and walk the photo grid to add a picture. Uploads reach the records
 * only after background work, so plot() polls them with sleeps and settle calls instead of reading
 * once. Several tests rely on the order of records and rows, for instance on which device is the
 * first or third row and on which plot comes first in the list.
 */
package com.valdedor.yunzhu.ui.activity.project;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.solsarex.xtool.mypicker.LoopViewTime;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.PhoneGallery;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.adapter.EditableGridPickerAdapter;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ImageLookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The project site jobs: equipment, monitor videos, plots and their uploads, enterprises, black companies. */
public class ProjectSiteTest extends AppTestBase {

    /** An inspector of the construction bureau (user type 10): equipment, monitors, black companies. */
    private MainActivity bureau() {
        // Shared account for the equipment, monitor and black company entrances.
        return loggedIn("13810000005", "Sb123456");
    }

    /** The view showing exactly this text on the screen laid out on a phone, or null. */
    private static View on(Activity activity, String text) {
        // Layout comes first because RecyclerView rows only exist once the window is laid out; a
        // search done before that would find no row texts.
        layout(activity);
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(Activity activity, String text) {
        return on(activity, text) != null;
    }

    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so the
        // position must fall within the rows that fit on the laid-out screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View popupText(String text) {
        // A popup is not part of the activity's window, so it is found through the application's
        // latest popup and laid out on its own.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        // The popup is given an exact width of 1080 and at most 1920 of height, then laid out at
        // its measured height so the lists inside it create their rows before find looks for text.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    /** Taps a text as a finger would: the touch goes to the nearest clickable view that holds it. */
    private static void tap(View view) {
        // The text must sit inside a clickable view; the loop moves up one parent at a time until
        // it reaches one, like a touch passing up to a clickable row or tab.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Turns the wheel of the open picker to {@code index}, as a finger would, and confirms. */
    private static void choose(int index) {
        // The wheel index counts from zero, so choose(1) picks the second entry; the dialog is
        // taken as the latest one and must be the picker just opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, LoopViewTime.class).setCurrentPosition(index);
        click(find(root, "确定"));
    }

    /** Adds the photo through the screen's add tile, the album choice and the app's picture grid. */
    private static void pickPhoto(Activity screen, String photo) {
        RecyclerView pictures = screen.findViewById(R.id.recycler);
        // The add tile is the last item in the picture adapter, so its position is the item count
        // minus one.
        clickItem(pictures, pictures.getAdapter().getItemCount() - 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_album));
        // The album choice starts the picture grid for a result; it is started by hand with that
        // intent so the result can be returned under the same request.
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = start(ImageGridActivity.class, forResult.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The grid fills its items in the background, so it is polled up to 100 times at 20 ms
        // (about two seconds) until it has items; if it is still empty, clicking child 0 fails.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() == 0; i++) {
            sleep(20);
            settle();
        }
        layout(picker);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        click(find(picker.getWindow().getDecorView(), "完成(1/7)"));
        // The grid's result code and intent are handed back to the screen as if the grid had
        // finished normally.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked photo becomes the first item of the adapter's data, ahead of the add tile.
        assertEquals(photo, ((EditableGridPickerAdapter) pictures.getAdapter()).getData().get(0));
    }

    /** The plot record of this community and house, once the screen's uploads and submit have reached the stand-in. */
    private JsonObject plot(String community, String house) {
        // Polls up to 100 times with 30 ms sleeps and a settle (about three seconds) because the
        // upload and the submit finish in the background; a record matches only when both
        // community and house are equal, and an AssertionError is thrown if none appears.
        for (int i = 0; i < 100; i++) {
            for (JsonObject p : server.records("plots")) {
                if (Store.str(p, "community").equals(community) && Store.str(p, "house").equals(house)) {
                    return p;
                }
            }
            sleep(30);
            settle();
        }
        throw new AssertionError("no plot " + community + " " + house);
    }

    /**
     * Scans the device records for an exact device_key match and returns null when none has that
     * key.
     */
    private JsonObject device(String key) {
        for (JsonObject d : server.records("devices")) {
            if (Store.str(d, "device_key").equals(key)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void deviceCommandsAndMemberWriteChangeTheDeviceAndShowTheReply() {
        Activity list = entrance(bureau(), "设备管理");
        // The first row counts two devices, and no field anywhere on the list is rendered as the
        // literal text null.
        assertEquals("2", text(row(list, R.id.rv_equipment, 0), R.id.tv_equipment_num));
        assertNull(on(list, "null"));
        click(row(list, R.id.rv_equipment, 0));
        Activity details = follow(list);
        assertTrue(shows(details, "滨江科创中心一期工程"));
        assertTrue(shows(details, "KS20230001"));
        assertTrue(shows(details, "正常"));

        // Each pair is a button label and the state that the stored device and the details then
        // show; the commands run in order and each one overwrites the state left by the previous
        // one.
        String[][] commands = {{"开门", "已开门"}, {"重启", "已重启"}, {"重置", "已重置"}, {"更新配置", "配置已更新"}, {"升级", "已升级"}};
        for (String[] c : commands) {
            click(find(row(details, R.id.rv_equipment, 0), c[0]));
            assertEquals(c[0] + "指令已发送至KS20230001", ShadowToast.getTextOfLatestToast());
            assertEquals(c[1], Store.str(device("KS20230001"), "state"));
            assertTrue(shows(details, c[1]));
        }

        // The second device is offline, so opening its door only shows a toast and the stored
        // state stays unchanged.
        click(find(row(details, R.id.rv_equipment, 1), "开门"));
        assertEquals("设备离线，无法开门", ShadowToast.getTextOfLatestToast());
        assertEquals("正常", Store.str(device("KS20230002"), "state"));

        // The write-members button is shown for this project, and its toast reports how many
        // people were written to how many online devices.
        assertTrue(details.findViewById(R.id.tv_writ_equipment).isShown());
        click(details.findViewById(R.id.tv_writ_equipment));
        assertEquals("已将3名在场人员写入1台在线设备", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedAndBoundDevicesAreStoredAndShowInTheList() {
        MainActivity main = bureau();
        Activity list = entrance(main, "设备管理");
        click(row(list, R.id.rv_equipment, 2));
        Activity details = follow(list);
        // The project in the third row has no write-members button, which is shown only for the
        // project checked in the previous test.
        assertFalse(details.findViewById(R.id.tv_writ_equipment).isShown());
        click(details.findViewById(R.id.img_base_right_add));
        Activity add = follow(details);
        assertTrue(shows(add, "长河街道安置房二期"));
        // The add form is row 0 of the add screen's list, and the project is already fixed from
        // the details screen, so the stored record gets project_id 3.
        View form = row(add, R.id.rv_equipment, 0);
        ((EditText) form.findViewById(R.id.et_equipment_name)).setText("南门出场闸机");
        ((EditText) form.findViewById(R.id.et_equipment_num)).setText("ZK20240001");
        // The exit radio button is stored as the churu_type value checked below.
        click(form.findViewById(R.id.rb_exit));
        click(add.findViewById(R.id.tv_submit));
        JsonObject added = device("ZK20240001");
        assertEquals("3", Store.str(added, "project_id"));
        assertEquals("出", Store.str(added, "churu_type"));
        // A second submit with the same serial number is refused with the toast, even though the
        // name differs.
        form = row(add, R.id.rv_equipment, 0);
        ((EditText) form.findViewById(R.id.et_equipment_name)).setText("东门闸机");
        ((EditText) form.findViewById(R.id.et_equipment_num)).setText("ZK20240001");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("ZK20240001该设备已绑定项目", ShadowToast.getTextOfLatestToast());

        // Entering again rebuilds the list from the records, so the third row now counts the one
        // added device.
        list = entrance(main, "设备管理");
        assertEquals("1", text(row(list, R.id.rv_equipment, 2), R.id.tv_equipment_num));
        click(row(list, R.id.rv_equipment, 2));
        assertTrue(shows(follow(list), "南门出场闸机"));

        // This route starts from the list popup without a project, so the project must be picked
        // first; picker row 1 is the project with id 2.
        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("添加设备"));
        add = follow(list);
        click(add.findViewById(R.id.tv_select_project));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity projects = start(SelectProjectActivity.class, pick.intent);
        clickItem((RecyclerView) projects.findViewById(R.id.recy_activity), 1);
        // The picker's own result code and intent are returned to the add screen, which then shows
        // the chosen project before the form is filled.
        shadowOf(add).receiveResult(pick.intent, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
        form = row(add, R.id.rv_equipment, 0);
        ((EditText) form.findViewById(R.id.et_equipment_name)).setText("北门考勤机");
        ((EditText) form.findViewById(R.id.et_equipment_num)).setText("KS20240009");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Store.str(device("KS20240009"), "project_id"));
    }

    @Test
    public void monitorSearchOpensTheChosenMonitorsAddress() {
        Activity monitors = entrance(bureau(), "监控视频");
        assertTrue(shows(monitors, "塔吊"));
        // The search keeps only matching monitors, so the first row afterwards is the searched
        // one, and its address and name travel as the web view's extras.
        type(monitors, R.id.et_search, "东大门");
        click(monitors.findViewById(R.id.tv_search));
        assertNull(find(monitors.getWindow().getDecorView(), "塔吊"));
        click(row(monitors, R.id.recy_activity, 0));
        Activity web = follow(monitors);
        assertEquals(CommonWebViewActivity.class, web.getClass());
        assertEquals("https://video.example/monitor/1.html", web.getIntent().getStringExtra("webViewUrl"));
        assertEquals("东大门", web.getIntent().getStringExtra("webTitle"));

        type(monitors, R.id.et_search, "塔吊");
        click(monitors.findViewById(R.id.tv_search));
        // This monitor is offline: tapping it shows a toast and starts no activity, so
        // getNextStartedActivity is null.
        click(row(monitors, R.id.recy_activity, 0));
        assertEquals("设备离线暂无法播放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(monitors).getNextStartedActivity());
    }

    @Test
    public void enterpriseDetailsShowTheChosenCompanysBusinessInfoAndTaxes() {
        // This account's list holds only its own enterprises; a company from another area must not
        // appear.
        Activity list = entrance(loggedIn("13810000008", "Fd123456"), "企业信息");
        assertTrue(shows(list, "福鼎市宏远劳务有限公司"));
        assertNull(find(list.getWindow().getDecorView(), "杭州建工集团有限公司"));
        // The company name is tapped as text, and tap climbs to the clickable row so the row's
        // click opens the details.
        tap(find(row(list, R.id.recy_activity, 0), "福鼎闽东建设工程有限公司"));
        Activity details = follow(list);
        assertTrue(shows(details, "陈海生"));
        assertTrue(shows(details, "91350982MA31ABCD2E"));
        assertTrue(shows(details, "3000万人民币"));
        assertTrue(shows(details, "经营范围变更"));
        // Tapping the tax tab text moves the ViewPager to page 1, whose records are then laid out
        // and found by their text.
        tap(find(details.getWindow().getDecorView(), "交税信息"));
        assertEquals(1, ((ViewPager) details.findViewById(R.id.vp_project_details)).getCurrentItem());
        assertTrue(shows(details, "2024-06"));
        assertTrue(shows(details, "7105.50"));
    }

    @Test
    public void blackCompanyDetailsShowTheChosenCompany() {
        Activity list = entrance(bureau(), "黑名单企业");
        tap(find(row(list, R.id.recy_activity, 0), "杭州某某建筑劳务有限公司"));
        Activity details = follow(list);
        assertTrue(shows(details, "91330100MA27XXXX1"));
        assertTrue(shows(details, "2025-11-01"));
        assertTrue(shows(details, "拖欠农民工工资，经责令限期支付仍未支付。"));
    }

    @Test
    public void plotListFiltersByThePickedBuildingAndOpensThePlot() {
        Activity projects = entrance(loggedIn("13810000007", "Rs123456"), "基础资料来源");
        // Only projects that have plots are listed; a project with none is absent.
        assertNull(find(projects.getWindow().getDecorView(), "长河街道安置房二期"));
        tap(find(row(projects, R.id.recy_activity, 0), "滨江科创中心一期工程"));
        Activity plots = follow(projects);
        // The first project starts with three plots; picking wheel entry 1 sets the name field to
        // 3 and leaves one plot.
        assertEquals(3, ((RecyclerView) plots.findViewById(R.id.rvList)).getAdapter().getItemCount());
        click(plots.findViewById(R.id.ll_project_name));
        choose(1);
        assertEquals("3", text(plots, R.id.tv_project_name));
        assertEquals(1, ((RecyclerView) plots.findViewById(R.id.rvList)).getAdapter().getItemCount());
        click(row(plots, R.id.rvList, 0));
        Activity plot = follow(plots);
        assertEquals("二号地块", text(plot, R.id.base_title_tv));
        assertEquals("滨江科创中心一期工程", text(plot, R.id.tv_project));
        // The site line joins the community, two spaces, then the building, unit and house
        // numbers.
        assertEquals("二号地块  3幢1单元302室", text(plot, R.id.tv_site));
    }

    @Test
    public void homePlotStatisticsCountTheRecordsAndACommunityOpensItsPlots() {
        MainActivity main = loggedIn("13810000006", "Zl123456");
        // This account's home shows the plot statistics and the export entry, with counts of two
        // buildings and three households.
        assertTrue(main.findViewById(R.id.rv_project).isShown());
        assertTrue(main.findViewById(R.id.lin_derive).isShown());
        assertTrue(shows(main, "滨江科创中心一期工程"));
        assertTrue(shows(main, "栋数：2"));
        assertTrue(shows(main, "户数：3"));
        // A project's communities stay hidden until the project row is tapped and expanded.
        assertNull(find(main.getWindow().getDecorView(), "二号地块"));
        tap(on(main, "滨江科创中心一期工程"));
        tap(on(main, "二号地块"));
        Activity plots = follow(main);
        assertEquals("二号地块", text(plots, R.id.base_title_tv));
        assertEquals(1, ((RecyclerView) plots.findViewById(R.id.rvList)).getAdapter().getItemCount());
        assertEquals("302室", text(row(plots, R.id.rvList, 0), R.id.tv_house));
        click(plots.findViewById(R.id.ll_project_name));
        // Here wheel entry 0 yields the same value 3, because this plot list starts from the
        // community's plots rather than all of the project's.
        choose(0);
        assertEquals("3", text(plots, R.id.tv_project_name));
    }

    @Test
    public void uploadingCreatesAPlotWithItsPictureAndTheStatisticsCountIt() throws Exception {
        // The photo path is read first so pickPhoto can check that the picked item is exactly this
        // file.
        String photo = PhoneGallery.photo("IMG_0001.jpg").getPath();
        MainActivity main = loggedIn("13810000006", "Zl123456");
        click(main.findViewById(R.id.ll_uploading));
        Activity upload = follow(main);
        assertEquals("滨江科创中心一期工程", text(upload, R.id.tv_project_name));
        type(upload, R.id.et_plot_name, "二号地块");
        type(upload, R.id.et_floor_num, "5");
        type(upload, R.id.et_unit_num, "2");
        type(upload, R.id.et_house_number, "502");
        pickPhoto(upload, photo);
        tap(on(upload, "提交"));
        // plot() returns only after the record has arrived, so the toast is checked after it and
        // not straight after the tap.
        JsonObject plot = plot("二号地块", "502");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Store.str(plot, "project_id"));
        assertEquals("5", Store.str(plot, "building"));
        String image = Store.str(plot.getAsJsonArray("attachment_ids").get(0).getAsJsonObject(), "url");
        assertTrue(image.startsWith("https://files.example/uploads/"));
        // The uploaded picture's URL is stored both in the attachment list and as img_url.
        assertEquals(image, Store.str(plot, "img_url"));

        // Logging in again rebuilds the home screen from the records; both counts rise by one,
        // from 2 to 3 buildings and from 3 to 4 households.
        main = loggedIn("13810000006", "Zl123456");
        assertTrue(shows(main, "栋数：3"));
        assertTrue(shows(main, "户数：4"));

        // The upload screen is still alive, and this second submit has no picked photo, so the new
        // plot's attachment list is empty.
        type(upload, R.id.et_plot_name, "三号地块");
        type(upload, R.id.et_floor_num, "6");
        type(upload, R.id.et_unit_num, "1");
        type(upload, R.id.et_house_number, "601");
        tap(on(upload, "提交"));
        assertEquals(0, plot("三号地块", "601").getAsJsonArray("attachment_ids").size());
    }

    /** The details of the first plot of the first project, from the 人社局's plot list. */
    private Activity firstPlot() {
        // The plot list is opened for the first project, and its row 0 is the plot that is
        // returned.
        Activity projects = entrance(loggedIn("13810000007", "Rs123456"), "基础资料来源");
        tap(find(row(projects, R.id.recy_activity, 0), "滨江科创中心一期工程"));
        Activity plots = follow(projects);
        click(row(plots, R.id.rvList, 0));
        return follow(plots);
    }

    @Test
    public void editingAPlotChangesItsRecordAndTheDetailsShowIt() {
        Activity plot = firstPlot();
        click(plot.findViewById(R.id.base_right_btn));
        Activity edit = follow(plot);
        assertEquals("编辑资料", text(edit, R.id.base_title_tv));
        assertEquals("一号地块", text(edit, R.id.et_plot_name));
        assertEquals("101", text(edit, R.id.et_house_number));
        type(edit, R.id.et_plot_name, "三号地块");
        // On the edit screen tv_derive submits; the record keeps its unit and its single
        // attachment, and the open details screen updates its site line without being reopened.
        click(edit.findViewById(R.id.tv_derive));
        JsonObject changed = plot("三号地块", "101");
        assertEquals("三号地块", Store.str(changed, "community"));
        assertEquals("1", Store.str(changed, "unit"));
        assertEquals(1, changed.getAsJsonArray("attachment_ids").size());
        assertEquals("三号地块  1幢1单元101室", text(plot, R.id.tv_site));
    }

    @Test
    public void aPictureDeletedInTheViewerIsLeftOutOfTheEditedPlot() {
        // The inserted plot has two pictures, with ids 5 and 6; the test relies on it being row 0
        // of the first project's plot list, since the edited record is found by its house number,
        // 102.
        server.insert("plots", JsonParser.parseString("{\"project_id\": \"1\", \"community\": \"四号地块\", \"building\": \"2\", \"unit\": \"1\", \"house\": \"102\","
                + " \"attachment_ids\": [{\"id\": 5, \"url\": \"https://files.example/plot/5.jpg\"}, {\"id\": 6, \"url\": \"https://files.example/plot/6.jpg\"}]}").getAsJsonObject());
        Activity plot = firstPlot();
        click(plot.findViewById(R.id.base_right_btn));
        Activity edit = follow(plot);
        // Tapping the first picture opens the viewer for a result, which is started by hand with
        // that intent.
        clickItem(edit.findViewById(R.id.recycler), 0);
        ShadowActivity.IntentForResult look = shadowOf(edit).getNextStartedActivityForResult();
        ImageLookActivity viewer = start(ImageLookActivity.class, look.intent);
        // Delete, confirm with the dialog's right button, then go back so the viewer sets its
        // result.
        click(viewer.findViewById(R.id.base_right_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
        click(viewer.findViewById(R.id.base_back_img));
        // The viewer's result tells the edit screen which pictures remain; settle lets it apply
        // that before the name changes and the plot is submitted.
        shadowOf(edit).receiveResult(look.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        settle();
        type(edit, R.id.et_plot_name, "五号地块");
        click(edit.findViewById(R.id.tv_derive));
        JsonArray kept = plot("五号地块", "102").getAsJsonArray("attachment_ids");
        assertEquals(1, kept.size());
        // Picture 5 was deleted, so only id 6 is kept.
        assertEquals("6", Store.str(kept.get(0).getAsJsonObject(), "id"));
    }

    /** Logs in as 资料员 and picks the first project and its second team in the export popup. */
    private MainActivity exportPopupWithTheFirstProjectsSecondTeam() {
        // Wheel entry 0 picks the first project and entry 1 its second team, which the export URL
        // gives as project_id=1 and team_id=2.
        MainActivity main = loggedIn("13810000006", "Zl123456");
        click(main.findViewById(R.id.lin_derive));
        click(popupText("项目"));
        choose(0);
        click(popupText("班组"));
        choose(1);
        return main;
    }

    @Test
    public void exportIsMadeFromTheChosenTeamsWorkers() throws Exception {
        MainActivity main = exportPopupWithTheFirstProjectsSecondTeam();
        click(popupText("导出"));
        Activity web = follow(main);
        String url = web.getIntent().getStringExtra("webViewUrl");
        assertTrue(url.startsWith("https://platform.example/api/project/source/worker/export?project_id=1&team_id=2&"));
        // The URL's host is replaced with the test server's base URL so the export can be fetched;
        // its body lists the chosen team's workers and leaves out a worker from another team.
        okhttp3.Request request = new okhttp3.Request.Builder().url(url.replace("https://platform.example", server.baseUrl())).build();
        String export = new okhttp3.OkHttpClient().newCall(request).execute().body().string();
        assertTrue(export.contains("赵春燕") && export.contains("孙志勇"));
        assertFalse(export.contains("刘大海"));
    }

    @Test
    public void aTeamChosenBeforeTheProjectChangesIsNotExported() {
        MainActivity main = exportPopupWithTheFirstProjectsSecondTeam();
        // Picking another project clears the chosen team, so the team field again shows its label
        // and the URL carries only the new project_id followed by gid, without team_id.
        click(popupText("滨江科创中心一期工程"));
        choose(1);
        assertNotNull(popupText("班组"));
        click(popupText("导出"));
        String url = follow(main).getIntent().getStringExtra("webViewUrl");
        assertTrue(url, url.startsWith("https://platform.example/api/project/source/worker/export?project_id=2&gid="));
    }

    @Test
    public void screensCheckTheirFieldsBeforeTheySend() {
        MainActivity main = bureau();
        // The device count is taken first so the end of the block can show that neither refused
        // submit stored anything.
        int devices = server.records("devices").size();
        Activity list = entrance(main, "设备管理");
        click(row(list, R.id.rv_equipment, 2));
        Activity details = follow(list);
        click(details.findViewById(R.id.img_base_right_add));
        Activity add = follow(details);
        click(add.findViewById(R.id.tv_submit));
        // The checks run in form order: a missing name is reported first, and the serial number
        // only after a name is typed.
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
        ((EditText) row(add, R.id.rv_equipment, 0).findViewById(R.id.et_equipment_name)).setText("南门闸机");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入设备序列号", ShadowToast.getTextOfLatestToast());
        assertEquals(devices, server.records("devices").size());

        Activity monitors = entrance(main, "监控视频");
        click(monitors.findViewById(R.id.tv_search));
        assertEquals("请输入监控或项目名称搜索关键词", ShadowToast.getTextOfLatestToast());

        main = loggedIn("13810000006", "Zl123456");
        click(main.findViewById(R.id.ll_uploading));
        Activity upload = follow(main);
        click(upload.findViewById(R.id.tv_derive));
        // The upload screen reports the first empty field in order; after the name and building
        // are typed, the unit is reported, and the plot count stays at 3.
        assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
        type(upload, R.id.et_plot_name, "二号地块");
        type(upload, R.id.et_floor_num, "5");
        click(upload.findViewById(R.id.tv_derive));
        assertEquals("请输入单元", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.records("plots").size());

        click(main.findViewById(R.id.lin_derive));
        click(popupText("班组"));
        // Both the team field and the export button need a project first; the toast is reset
        // between them so the second check cannot pass on the first toast.
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(popupText("导出"));
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void healthCodeSwitchIsStoredForTheCity() {
        Activity list = entrance(bureau(), "设备管理");
        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("设备配置"));
        // The switch text found in the configuration popup is tapped, and a dialog reports
        // success.
        View switchText = popupText("关闭");
        click(switchText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "设置成功"));
        // Only the module record with the matching city_code is checked for the stored close
        // operation.
        for (JsonObject m : server.records("modules")) {
            if (Store.str(m, "city_code").equals("330108")) {
                assertEquals("close", Store.str(m.getAsJsonObject("health_code_open"), "last_health_code_operation"));
            }
        }

        click(list.findViewById(R.id.img_base_right_add));
        tap(popupText("设备配置"));
        // Reopening the popup reads the stored state, so the switch now offers the other action.
        assertNotNull(popupText("恢复"));
    }
}
