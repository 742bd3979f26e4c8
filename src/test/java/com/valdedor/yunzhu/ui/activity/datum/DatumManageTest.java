/*
 * Drives the 资料管理 screen of a logged-in account under Robolectric and checks both what it shows
 * and what the test server stores. It covers listing files, adding one chosen through a file
 * picker, switching a file off, deleting marked files, downloading one from a local HTTP server,
 * and refusing incomplete input. The helpers at the top open the screen, lay out its RecyclerView
 * before each search, and look up rows of the server's "files" records by name. pickFile steers
 * the picker's ListView by entry text: it climbs with ".." until the current folder prefixes the
 * file's path, then descends folder by folder.
 */
package com.valdedor.yunzhu.ui.activity.datum;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsarex.xtool.common.StorageUtils;
import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;
import com.sun.net.httpserver.HttpServer;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 资料管理 of an inspector: the file list, adding a file picked on the phone, switching a file on or off, deleting. */
public class DatumManageTest extends AppTestBase {

    private DatumManageActivity datum() {
        // Logs in with the second seeded account and opens the 资料管理 entrance; the cast fails with
        // ClassCastException if that entrance leads anywhere but DatumManageActivity.
        Activity screen = entrance(loggedIn("13800000002", "Xy123456"), "资料管理");
        layout(screen);
        return (DatumManageActivity) screen;
    }

    private static RecyclerView list(Activity datum) {
        // Lays the screen out again on every call, so rows added or removed since the last call
        // are bound before a caller searches them.
        layout(datum);
        return datum.findViewById(R.id.recy_activity);
    }

    private JsonObject file(String name) {
        // Scans the server's files records for an exact name match and returns the first one, or
        // null when none matches; the delete test relies on that null to prove removal.
        for (JsonObject f : server.records("files")) {
            if (f.get("name").getAsString().equals(name)) {
                return f;
            }
        }
        return null;
    }

    /** Walks the picker from its start folder to the file's folder, marks the file and confirms. */
    private static void pickFile(LFilePickerActivity picker, File file) {
        // Finds the first ListView in the picker's window and treats the TextView at index 0 of
        // the list's parent as the current folder path, so both lookups depend on the picker's
        // layout order.
        ListView list = findList(picker.getWindow().getDecorView());
        TextView folder = (TextView) ((ViewGroup) list.getParent()).getChildAt(0);
        // Climbs while the current folder plus a slash is not a prefix of the file's path; e.g.
        // from /storage/x/Download, a file under /storage/x/Documents needs one climb to reach
        // /storage/x.
        while (!file.getAbsolutePath().startsWith(folder.getText() + "/")) {
            open(list, "..");
        }
        // Keeps the part of the parent path below the current folder, e.g. /Documents; splitting
        // that on / yields an empty first part, which the isEmpty check skips.
        String rest = file.getParentFile().getAbsolutePath().substring(folder.getText().length());
        for (String part : rest.split("/")) {
            if (!part.isEmpty()) {
                // Folders are matched by name plus a trailing slash and the file by its bare name,
                // so the adapter's items must be strings in exactly that form.
                open(list, part + "/");
            }
        }
        open(list, file.getName());
        click(find(picker.getWindow().getDecorView(), picker.getString(android.R.string.ok)));
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    private static void open(ListView list, String name) {
        // Clicks the first adapter item equal to name, passing a null view; an absent entry fails
        // the test with the missing name in the message.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void aFilePickedOnThePhoneIsUploadedStoredAndListed() throws Exception {
        // Writes a small file into Documents on external storage for the picker to find; mkdirs is
        // needed because that folder may not exist yet.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/安全交底.pdf");
        pdf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 安全技术交底".getBytes("UTF-8"));
        }
        DatumManageActivity datum = datum();
        // The seeded list must already show 施工许可证 before anything is added.
        assertNotNull(find(list(datum), "施工许可证"));
        click(datum.findViewById(R.id.tv_dragging));
        DatumManageAddActivity add = (DatumManageAddActivity) follow(datum);
        type(add, R.id.tv_input_name, "安全交底");
        type(add, R.id.tv_input_type, "技术资料");
        click(add.findViewById(R.id.ll_add_file));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_select_file));
        // The add screen starts the picker for a result; Robolectric does not launch started
        // activities by itself, so the test starts the picker and hands its result code and intent
        // back through receiveResult.
        ShadowActivity.IntentForResult forPick = shadowOf(add).getNextStartedActivityForResult();
        LFilePickerActivity picker = start(LFilePickerActivity.class, forPick.intent);
        pickFile(picker, pdf);
        shadowOf(add).receiveResult(forPick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The chosen file's absolute path is what the add screen shows as the file name.
        assertEquals(pdf.getAbsolutePath(), ((TextView) add.findViewById(R.id.tv_file_name)).getText().toString());

        click(add.findViewById(R.id.tv_submit));
        assertTrue(add.isFinishing());
        JsonObject stored = file("安全交底");
        assertEquals("技术资料", stored.get("category").getAsString());
        // The upload URL has a numeric folder that varies from run to run, hence the regular
        // expression instead of an exact match.
        assertTrue(stored.get("url").getAsString().matches("https://files.example/uploads/\\d+/安全交底.pdf"));
        // list() lays the screen out again, so the search sees the row added after the add screen
        // closed.
        assertNotNull(find(list(datum), "安全交底"));
    }

    @Test
    public void switchingAFileOffStoresItsStateAndDeletingRemovesTheMarkedFiles() {
        DatumManageActivity datum = datum();
        RecyclerView files = list(datum);
        // Assumes 施工许可证 sits at adapter position 0; clicking that row's switch must store state
        // "disable" on the server.
        click(files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_btn_close));
        assertEquals("disable", file("施工许可证").get("state").getAsString());
        // This row click comes before edit mode is entered; the first delete below leaves 施工许可证 in
        // place, which shows the click did not mark it.
        clickItem(files, 0);

        // The first click on tv_search must show the bottom bar that holds the delete button.
        click(datum.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, datum.findViewById(R.id.ll_clock_bottom).getVisibility());
        // Marks row 1 and deletes; afterwards only 劳务分包合同 is gone from both the server and the
        // list.
        clickItem(files, 1);
        click(datum.findViewById(R.id.tv_delete));
        assertNull(file("劳务分包合同"));
        assertNotNull(file("施工许可证"));
        assertNull(find(list(datum), "劳务分包合同"));

        // With nothing marked after a delete, a second delete only shows the 请选择资料 toast.
        click(datum.findViewById(R.id.tv_delete));
        assertEquals("请选择资料", ShadowToast.getTextOfLatestToast());

        // Marks row 0, then leaves and re-enters edit mode with two tv_search clicks before
        // deleting; 施工许可证 must survive, so that round trip may not keep the mark.
        clickItem(files, 0);
        click(datum.findViewById(R.id.tv_search));
        click(datum.findViewById(R.id.tv_search));
        click(datum.findViewById(R.id.tv_delete));
        assertNotNull(file("施工许可证"));
    }

    @Test
    public void aDownloadedFileIsSavedAndAnnouncedWithoutHoldingTheDownloadThread() throws Exception {
        // The download needs external storage reported as mounted, which ShadowEnvironment sets.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clearFileProviderRoots();
        // Local server on an ephemeral port (0) that answers every path with the same 8-byte body;
        // the declared length matches the byte count of "%PDF-1.4".
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("%PDF-1.4".getBytes());
            exchange.close();
        });
        files.start();
        try {
            // Takes the seeded licence record, drops its id, renames it and points its URL at the
            // local server, then inserts it so the list gets a row that downloads from there.
            JsonObject licence = file("施工许可证");
            licence.remove("id");
            licence.addProperty("name", "施工许可证副本");
            licence.addProperty("url", "http://127.0.0.1:" + files.getAddress().getPort() + "/licence.pdf");
            server.insert("files", licence);
            RecyclerView rows = list(datum());
            // The download icon is looked up in the parent of the view that shows the new name.
            click(((View) find(rows, "施工许可证副本").getParent()).findViewById(R.id.img_download));

            // Settles at most 200 rounds and stops early once any toast appears.
            for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
                settle();
            }
            // The toast ends with the download folder, and the saved file takes the last segment
            // of the URL, licence.pdf.
            assertEquals("下载成功,路径：" + StorageUtils.getFileDownDir(), ShadowToast.getTextOfLatestToast());
            assertTrue(new File(StorageUtils.getFileDownDir(), "licence.pdf").isFile());
            sleep(200);
            // After a 200 ms pause the check fails if any thread whose name starts with OkHttp has
            // a stack frame of class android.os.Looper.
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                boolean looping = Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().equals("android.os.Looper"));
                assertFalse(thread.getKey().getName(), thread.getKey().getName().startsWith("OkHttp") && looping);
            }
        } finally {
            // Stopped with zero delay in finally, so a failed assertion does not leave the server
            // running.
            files.stop(0);
        }
    }

    @Test
    public void addingWithoutNameTypeOrFileShowsTheMessageAndSendsNothing() {
        DatumManageActivity datum = datum();
        click(datum.findViewById(R.id.tv_dragging));
        DatumManageAddActivity add = (DatumManageAddActivity) follow(datum);
        // Record count taken before any submit; it must be unchanged after the three refused
        // submits.
        int files = server.records("files").size();
        click(add.findViewById(R.id.tv_submit));
        // Checks run in the order name, type, file: each message appears only once every field
        // before it is filled.
        assertEquals("请输入资料名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_input_name, "安全交底");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请输入文件类型", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_input_type, "技术资料");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertEquals(files, server.records("files").size());
    }
}
