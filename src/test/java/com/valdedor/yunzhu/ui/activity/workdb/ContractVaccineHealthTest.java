/*
 * Walks three worker-record features from the home grid: contract projects with per-worker
 * contract uploads, vaccine records with their state, and health files filled in through date and
 * area pickers, one of them right after an entry. The @Before step puts one picture in the phone's
 * gallery and logs in, and album and pickPicture carry that picture through the image picker and
 * hand the result back. Screens started for a result are run by hand with start and receiveResult.
 * Rows are found by laying a list out at phone size, and each outcome is checked on screen and in
 * the server's records.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.solsarex.xtool.imagepicker.ImagePicker;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.PhoneGallery;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.ui.activity.workdb.contract.UploadContractActivity;
import com.valdedor.yunzhu.views.area.AreaPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 合同管理, 疫苗登记 and 健康记录 from the home grid of a labour company's account (13800000001). */
public class ContractVaccineHealthTest extends AppTestBase {

    /**
     * The logged-in home screen, rebuilt before each test and used to open the entrances.
     */
    private MainActivity main;
    /**
     * The gallery picture made before each test; album counts its folder's files, and the photo
     * test compares the chosen path with it.
     */
    private File picture;

    @Before
    public void phoneWithAPicture() throws Exception {
        // The picture is made before login, so the gallery already holds it when any picker opens.
        picture = PhoneGallery.photo("IMG_0001.png");
        main = loggedIn("13800000001", "Abc12345");
    }

    /** Opens the picker of {@code request} and taps the phone's picture, once the album shows it. */
    private Activity album(ShadowActivity.IntentForResult request) {
        Activity picker = start(ImageGridActivity.class, request.intent);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Expected cell count: one per file in the picture's folder, plus one when the picker
        // shows a camera cell; with one file and the camera shown, cells is 2.
        int cells = picture.getParentFile().list().length + (ImagePicker.getInstance().isShowCamera() ? 1 : 0);
        // Polls up to 100 times, 20 ms apart, because the album fills in over time; if it never
        // reaches cells, the taps below run on whatever cells exist.
        for (int i = 0; i < 100 && grid.getCount() < cells; i++) {
            sleep(20);
            settle();
        }
        layout(picker);
        // Taps the last cell, position cells - 1, which in the one-file example is 1: past the
        // camera cell, on the picture.
        int last = grid.getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        return picker;
    }

    /** Opens the picker that {@code from} started, taps the phone's picture, 完成, and hands the result back. */
    private void pickPicture(Activity from) {
        // Reads the next activity from started for a result, so each call consumes one pending
        // request.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = album(request);
        // The finish label is looked up with a count of one, so the album tap must have selected
        // exactly one picture.
        tap(find(picker.getWindow().getDecorView(), "完成(1/8)"));
        // Hands the picker's result code and intent back to from as the system would, then settles
        // so the screen can show the picture.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** A tap on a view that no double-tap guard watches: dialogs, pickers, radio buttons. */
    private static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Searches a list screen's search box for {@code key} and returns the search screen. */
    private Activity search(Activity list, String key) {
        // The query is sent through the IME search action after the text is set, and settle lets
        // the results arrive before the screen is returned.
        click(list.findViewById(R.id.ll_search));
        Activity search = follow(list);
        EditText box = search.findViewById(R.id.et_team_search);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return search;
    }

    /** The list's row (as laid out on a phone) that shows {@code text}. */
    private static View row(RecyclerView list, String text) {
        // Measures at a width of exactly 1080 px and a height of at most 1920 px, then lays out so
        // the RecyclerView creates its rows; only rows within that screen are searched, and a row
        // further down gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The stand-in's stored record of {@code table} with {@code id}. */
    private JsonObject record(String table, String id) {
        // Compares each row's id field as a string; a row with no id field makes get return null
        // and getAsString throw.
        for (JsonObject o : server.records(table)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private RecyclerView tabList(Activity screen, int tab) {
        // The fragment list's order must match the tab order, and the fragment's view must exist;
        // the vaccine test moves its pager to page 3 before reading that tab.
        Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.recy_fragment);
    }

    @Test
    public void contractProjectsShowTheirFiguresAndAWorkersElectronicContractOpens() {
        Activity projects = entrance(main, "合同管理");
        Activity search = search(projects, "钱塘");
        RecyclerView found = search.findViewById(R.id.rv_team_wage_search);
        // The search key narrows the results to the project's row, whose 50% figure is checked
        // before it is opened.
        View project = row(found, "钱塘小学扩建工程");
        assertNotNull(find(project, "50%"));
        click(project);
        Activity contracts = follow(search);
        assertEquals("钱塘小学扩建工程", ((TextView) contracts.findViewById(R.id.tv_name)).getText().toString());
        // The contracts screen's header carries the project's name and a worker count of 2.
        assertEquals("2", ((TextView) contracts.findViewById(R.id.tv_worker_num)).getText().toString());

        // One worker is on tab 0 and another on tab 1, and the tab-0 worker is absent from tab 1.
        assertNotNull(row(tabList(contracts, 0), "王建军"));
        View uploaded = row(tabList(contracts, 1), "李春生");
        assertNull(row(tabList(contracts, 1), "王建军"));
        // 查看合同 on the tab-1 row starts CommonWebViewActivity with the contract's signing address
        // in the webViewUrl extra.
        click(find(uploaded, "查看合同"));
        Intent web = shadowOf(contracts).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://esign.example/contract/1202", web.getStringExtra("webViewUrl"));
    }

    @Test
    public void aSignReplyAfterTheScreenIsLeftShowsNoTip() {
        // Starts the upload screen directly with a projectId extra instead of going through the
        // project list.
        Activity contracts = start(UploadContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadContractActivity.class).putExtra("projectId", "1"));
        // Taps the row's contract button, then finishes the screen before settling, so the reply
        // is handled after the screen is gone.
        row(contracts.findViewById(R.id.recy_activity), "刘大海").findViewById(R.id.tv_contract).performClick();
        contracts.finish();
        settle();
        // A stored sign_state of notified shows the request still reached the server.
        assertEquals("notified", record("contracts", "101").get("sign_state").getAsString());
        // No dialog that was shown may still be showing with the notification tip after the screen
        // has finished.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && find(shown.getWindow().getDecorView(), "已经通过短信的方式通知工人及时签订电子合同。") != null);
        }
    }

    @Test
    public void aContractPictureIsUploadedThroughThePickerAndTheWorkerShowsAsUploaded() {
        Activity projects = entrance(main, "合同管理");
        Activity search = search(projects, "钱塘");
        click(row((RecyclerView) search.findViewById(R.id.rv_team_wage_search), "钱塘小学扩建工程"));
        Activity contracts = follow(search);
        click(contracts.findViewById(R.id.tv_upload_contract));
        Activity upload = follow(contracts);
        RecyclerView workers = upload.findViewById(R.id.recy_activity);

        // Inviting a worker to sign shows a tip dialog with the notification text, which is
        // dismissed before the upload step.
        click(find(row(workers, "李春生"), "邀请签订"));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(find(tip.getWindow().getDecorView(), "已经通过短信的方式通知工人及时签订电子合同。"));
        tip.dismiss();

        click(find(row(workers, "王建军"), "上传合同"));
        Activity worker = follow(upload);
        // The attachment count is taken before the empty submit, so an unchanged count shows that
        // submit stored nothing.
        int stored = server.records("attachments").size();
        click(worker.findViewById(R.id.btn_submit));
        assertEquals("请选择上传合同照片", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.records("attachments").size());

        // The first cell of the picture list opens a chooser dialog, whose 从手机相册选择 option starts
        // the picker that pickPicture then drives.
        clickItem((RecyclerView) worker.findViewById(R.id.rv_contract), 0);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        pickPicture(worker);
        click(worker.findViewById(R.id.btn_submit));
        // Waits up to 100 × 20 ms for the screen to finish after the upload rather than for a
        // fixed time.
        for (int i = 0; i < 100 && !worker.isFinishing(); i++) {
            sleep(20);
            settle();
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The worker record gets contract_status 1 and exactly one attachment.
        assertEquals("1", record("workers", "1201").get("contract_status").getAsString());
        assertEquals(1, record("workers", "1201").getAsJsonArray("contract_attachments").size());
        click(find(row(workers, "王建军"), "查看合同"));
        // The viewer's urls extra prints as a one-element list holding an uploads address in a
        // numbered folder.
        String opened = shadowOf(upload).getNextStartedActivity().getSerializableExtra("urls").toString();
        assertTrue(opened, opened.matches("\\[https://service\\.example/uploads/\\d+/[^/]+]"));

        // Opening the project again from the search screen now shows the worker on tab 1.
        click(row((RecyclerView) search.findViewById(R.id.rv_team_wage_search), "钱塘小学扩建工程"));
        Activity again = follow(search);
        assertNotNull(row(tabList(again, 1), "王建军"));
    }

    /** Picks the phone's picture on a vaccine upload screen, chooses the state and submits. */
    private void uploadVaccine(Activity upload, RecyclerView workers, String name, int state) {
        // state is the id of the radio button for the vaccine state, tapped after the picture is
        // chosen so the submit carries both.
        click(find(row(workers, name), "上传接种"));
        Activity worker = follow(upload);
        clickItem((RecyclerView) worker.findViewById(R.id.rv_contract), 0);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        pickPicture(worker);
        tap(worker.findViewById(state));
        click(worker.findViewById(R.id.btn_submit));
        // Waits up to 100 × 20 ms for the worker screen to finish after the submit.
        for (int i = 0; i < 100 && !worker.isFinishing(); i++) {
            sleep(20);
            settle();
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVaccineRecordIsUploadedThenChangedAndTheListsShowItsState() {
        Activity projects = entrance(main, "疫苗登记");
        Activity search = search(projects, "钱塘");
        View project = row((RecyclerView) search.findViewById(R.id.rv_team_wage_search), "钱塘小学扩建工程");
        assertNotNull(find(project, "50%"));
        click(project);
        Activity details = follow(search);
        // The vaccine details count reads 1, and the worker starts on tab 0.
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_contract_num)).getText().toString());
        assertNotNull(row(tabList(details, 0), "王建军"));

        click(details.findViewById(R.id.tv_upload_contract));
        Activity upload = follow(details);
        RecyclerView workers = upload.findViewById(R.id.recy_activity);
        click(find(row(workers, "王建军"), "上传接种"));
        Activity worker = follow(upload);
        int stored = server.records("attachments").size();
        click(worker.findViewById(R.id.btn_submit));
        assertEquals("请选择上传接种照片", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.records("attachments").size());
        // Finishes the refused screen so the next upload opens a new worker screen.
        worker.finish();

        // The same worker is uploaded twice, so vero_state moves from vaccinated to finished and
        // the row label follows.
        uploadVaccine(upload, workers, "王建军", R.id.rb_vaccinated);
        assertEquals("vaccinated", record("workers", "1201").get("vero_state").getAsString());
        assertNotNull(find(row(workers, "王建军"), "已接种"));
        uploadVaccine(upload, workers, "王建军", R.id.rb_finished);
        assertEquals("finished", record("workers", "1201").get("vero_state").getAsString());
        click(find(row(workers, "王建军"), "查看接种"));
        String opened = shadowOf(upload).getNextStartedActivity().getSerializableExtra("urls").toString();
        assertTrue(opened, opened.matches("\\[https://worksite\\.example/uploads/\\d+/[^/]+]"));

        ((ViewPager) details.findViewById(R.id.vp_worker_details)).setCurrentItem(3);
        settle();
        assertNotNull(row(tabList(details, 3), "王建军"));
    }

    @Test
    public void aPhotoTakenInTheAlbumJoinsThePictureChosenThere() throws Exception {
        Activity search = search(entrance(main, "疫苗登记"), "钱塘");
        click(row((RecyclerView) search.findViewById(R.id.rv_team_wage_search), "钱塘小学扩建工程"));
        Activity details = follow(search);
        click(details.findViewById(R.id.tv_upload_contract));
        Activity upload = follow(details);
        click(find(row((RecyclerView) upload.findViewById(R.id.recy_activity), "王建军"), "上传接种"));
        Activity worker = follow(upload);
        // WorkersTestBase.cameraApp() is called before the picker opens; cameraShot and
        // answerCamera then return a shot to the picker.
        WorkersTestBase.cameraApp();
        RecyclerView pictures = worker.findViewById(R.id.rv_contract);
        clickItem(pictures, 0);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        ShadowActivity.IntentForResult request = shadowOf(worker).getNextStartedActivityForResult();
        Activity picker = album(request);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Taps position 0, which is the camera cell when the picker shows one, unlike album's tap
        // on the last cell.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        settle();
        WorkersTestBase.answerCamera(picker, WorkersTestBase.cameraShot(picker));
        shadowOf(worker).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        // The adapter's data must list the gallery picture's path first and the camera shot, a
        // .jpg path, second.
        List<?> shown = ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData();
        assertEquals(picture.getPath(), shown.get(0));
        assertTrue(String.valueOf(shown.get(1)).endsWith(".jpg"));
    }

    /** Opens the screen's area picker, once its areas have loaded. */
    private Dialog areaPicker(Activity screen) {
        Dialog areas = null;
        // Taps the area field up to five times until the latest dialog is an AreaPickerDialog; if
        // none appears, the last dialog seen, or null, is returned.
        for (int i = 0; i < 5 && !(areas instanceof AreaPickerDialog); i++) {
            click(screen.findViewById(R.id.tv_area));
            areas = ShadowDialog.getLatestDialog();
        }
        return areas;
    }

    /** Picks the return date (today) and 浙江省 杭州市 滨江区 with the screen's pickers. */
    private void pickDateAndArea(Activity screen) {
        click(screen.findViewById(R.id.tv_return_time));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Dialog areas = areaPicker(screen);
        tap(row((RecyclerView) areas.findViewById(R.id.rv_province), "浙江省"));
        tap(row((RecyclerView) areas.findViewById(R.id.rv_city), "杭州市"));
        tap(row((RecyclerView) areas.findViewById(R.id.rv_area), "滨江区"));
        tap(areas.findViewById(R.id.tx_finish));
        // The field joins province, city and district with no separator.
        assertEquals("浙江省杭州市滨江区", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void aWorkersHealthRecordIsCompletedWithTheAreaPickerAndTheListFiltersByProjectAndState() {
        Activity records = entrance(main, "健康记录");
        RecyclerView list = records.findViewById(R.id.recy_activity);
        assertNotNull(find(row(list, "刘大海"), "已完善"));
        click(row(list, "赵春燕"));
        Activity details = follow(records);
        assertEquals("滨江科创中心一期工程", ((TextView) details.findViewById(R.id.tv_project_name)).getText().toString());
        // The health fields stay hidden until tv_complete is tapped.
        assertEquals(View.GONE, details.findViewById(R.id.ll_health_info).getVisibility());
        click(details.findViewById(R.id.tv_complete));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_health_info).getVisibility());

        click(details.findViewById(R.id.btn_submit_declare));
        // A submit without a return date is refused with a toast, and the record keeps completed
        // no.
        assertEquals("请选择抵（返）时间！", ShadowToast.getTextOfLatestToast());
        assertEquals("no", record("health", "2").get("completed").getAsString());

        Dialog areas = areaPicker(details);
        tap(row((RecyclerView) areas.findViewById(R.id.rv_province), "浙江省"));
        tap(row((RecyclerView) areas.findViewById(R.id.rv_city), "杭州市"));
        tap(row((RecyclerView) areas.findViewById(R.id.rv_area), "滨江区"));
        // Choosing another city after a district clears the district, so the field then shows only
        // province and city.
        tap(row((RecyclerView) areas.findViewById(R.id.rv_city), "宁波市"));
        tap(areas.findViewById(R.id.tx_finish));
        assertEquals("浙江省宁波市", ((TextView) details.findViewById(R.id.tv_area)).getText().toString());
        // pickDateAndArea sets the date and picks the area again, replacing the partial one.
        pickDateAndArea(details);
        tap(details.findViewById(R.id.rb_train));
        click(details.findViewById(R.id.btn_submit_declare));
        assertTrue(details.isFinishing());
        // The train radio button stores transport train, and the chosen district lands in
        // come_from_city2.
        assertEquals("train", record("health", "2").get("transport").getAsString());
        assertEquals("滨江区", record("health", "2").get("come_from_city2").getAsString());
        // The records list behind the details refreshes and marks the worker 已完善.
        assertNotNull(find(row(list, "赵春燕"), "已完善"));

        // The title's right button opens a filter popup; a project is confirmed and two radio
        // choices are made, after which one worker's row remains and the other is filtered out.
        click(records.findViewById(R.id.base_right_btn));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter.findViewById(R.id.tv_select_project));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(filter.findViewById(R.id.rb_affix_false));
        tap(filter.findViewById(R.id.rb_menu_true));
        tap(filter.findViewById(R.id.tv_confirm));
        assertNotNull(row(list, "赵春燕"));
        assertNull(row(list, "刘大海"));
    }

    /**
     * Opens the screen that {@code from} started for a result, taps the row showing {@code text}
     * (the first row when null), or the row's view {@code part}, and hands its result back.
     */
    private void choose(Activity from, String text, int part) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Loads the started screen's class by name; asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = start(type, request.intent);
        RecyclerView list = screen.findViewById(R.id.recy_activity);
        // A null text takes the first row; otherwise a part of 0 clicks the whole row and any
        // other value clicks that view inside it.
        if (text == null) {
            clickItem(list, 0);
        } else {
            View row = row(list, text);
            click(part == 0 ? row : row.findViewById(part));
        }
        // Passes the chosen screen's result back to from and settles so the field shows the
        // choice.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    private void pickFirst(Activity screen, int id) {
        // Opens a field's picker dialog and accepts its current choice with 确定.
        click(screen.findViewById(id));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void aHealthFileCompletedAfterAnEntryIsStoredAndShowsInTheList() throws Exception {
        // Fills the 入职 form field by field: project, team, trade, worker and bank through choose,
        // the unit and two profile fields through pickFirst, and the rest typed.
        Activity entry = entrance(main, "入职");
        click(entry.findViewById(R.id.tv_project_name));
        choose(entry, "江南之星住宅小区", 0);
        pickFirst(entry, R.id.tv_unit_name);
        click(entry.findViewById(R.id.tv_team_name));
        // Team and trade rows are chosen by their ll_left part rather than by the whole row.
        choose(entry, "泥瓦班", R.id.ll_left);
        click(entry.findViewById(R.id.tv_work_type));
        choose(entry, "泥瓦工", R.id.ll_left);
        click(entry.findViewById(R.id.ll_add_member));
        choose(entry, "陈国强", 0);
        type(entry, R.id.et_phone_num, "13705711203");
        type(entry, R.id.et_bank_card, "6228480318000012031");
        click(entry.findViewById(R.id.tv_select_bank));
        // The bank screen takes its first row.
        choose(entry, null, 0);
        type(entry, R.id.et_opening_bank, "中国农业银行杭州滨江支行");
        type(entry, R.id.et_day_wage, "300");
        pickFirst(entry, R.id.tv_cultureLevelType);
        pickFirst(entry, R.id.tv_marital_type);
        click(entry.findViewById(R.id.btn_submit_health));
        assertEquals("入职成功", ShadowToast.getTextOfLatestToast());
        // A stored entry starts the health-file screen, which follow returns.
        Activity perfect = follow(entry);

        // The file count is taken first, so the refused submit must leave it unchanged and the
        // full one must add exactly one.
        int files = server.records("health").size();
        click(perfect.findViewById(R.id.btn_submit));
        assertEquals("请选择抵（返）时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(files, server.records("health").size());
        pickDateAndArea(perfect);
        tap(perfect.findViewById(R.id.rb_plane));
        click(perfect.findViewById(R.id.btn_submit));
        assertTrue(perfect.isFinishing());
        assertEquals(files + 1, server.records("health").size());

        Activity records = entrance(main, "健康记录");
        // The new worker's row in 健康记录 shows 已完善 and the project chosen at entry.
        View stored = row((RecyclerView) records.findViewById(R.id.recy_activity), "陈国强");
        assertNotNull(find(stored, "已完善"));
        assertNotNull(find(stored, "江南之星住宅小区"));
    }
}
