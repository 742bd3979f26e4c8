package com.valdedor.yunzhu.ui.activity.workdb;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 合同管理, 疫苗登记 and 健康记录 from the home grid of a labour company's account (13800000001). */
public class ContractVaccineHealthTest extends AppTestBase {

    /** The phone's media store as the app's picker queries it: the pictures put on the device. */
    public static class Gallery extends ContentProvider {
        static final List<String> PICTURES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : PICTURES) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivity main;

    @Before
    public void phoneWithAPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File picture = new File(dir, "IMG_0001.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.PICTURES.clear();
        Gallery.PICTURES.add(picture.getAbsolutePath());
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                Manifest.permission.READ_EXTERNAL_STORAGE);
        main = loggedIn("13800000001", "Abc12345");
    }

    /** Opens the picker that {@code from} started, taps the phone's picture, 完成, and hands the result back. */
    private void pickPicture(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = start(ImageGridActivity.class, request.intent);
        GridView grid = (GridView) first(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < 100 && grid.getCount() < (Gallery.PICTURES.size()); i++) {
            sleep(20);
            settle();
        }
        layout(picker);
        int last = grid.getCount() - 1;
        grid.performItemClick(grid.getChildAt(last), last, last);
        click(find(picker.getWindow().getDecorView(), "完成(1/8)"));
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Searches a list screen's search box for {@code key} and returns the search screen. */
    private Activity search(Activity list, String key) {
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

    private JsonObject worker(String id) {
        for (JsonObject w : server.records("workers")) {
            if (w.get("id").getAsString().equals(id)) {
                return w;
            }
        }
        return null;
    }

    private RecyclerView tabList(Activity screen, int tab) {
        Fragment fragment = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(tab);
        return fragment.getView().findViewById(R.id.recy_fragment);
    }

    @Test
    public void contractProjectsShowTheirFiguresAndAWorkersElectronicContractOpens() {
        Activity projects = entrance(main, "合同管理");
        Activity search = search(projects, "钱塘");
        RecyclerView found = search.findViewById(R.id.rv_team_wage_search);
        View project = row(found, "钱塘小学扩建工程");
        assertNotNull(find(project, "50%"));
        click(project);
        Activity contracts = follow(search);
        assertEquals("钱塘小学扩建工程", ((TextView) contracts.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) contracts.findViewById(R.id.tv_worker_num)).getText().toString());

        assertNotNull(row(tabList(contracts, 0), "王建军"));
        View uploaded = row(tabList(contracts, 1), "李春生");
        assertNull(row(tabList(contracts, 1), "王建军"));
        click(find(uploaded, "查看合同"));
        android.content.Intent web = shadowOf(contracts).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://esign.example/contract/1202", web.getStringExtra("webViewUrl"));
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

        click(find(row(workers, "李春生"), "邀请签订"));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNotNull(find(tip.getWindow().getDecorView(), "已经通过短信的方式通知工人及时签订电子合同。"));
        tip.dismiss();

        click(find(row(workers, "王建军"), "上传合同"));
        Activity worker = follow(upload);
        int stored = server.records("attachments").size();
        click(worker.findViewById(R.id.btn_submit));
        assertEquals("请选择上传合同照片", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, server.records("attachments").size());

        clickItem((RecyclerView) worker.findViewById(R.id.rv_contract), 0);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择"));
        pickPicture(worker);
        click(worker.findViewById(R.id.btn_submit));
        for (int i = 0; i < 100 && !worker.isFinishing(); i++) {
            sleep(20);
            settle();
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", worker("1201").get("contract_status").getAsString());
        assertEquals(1, worker("1201").getAsJsonArray("contract_attachments").size());
        assertNotNull(find(row(workers, "王建军"), "查看合同"));

        click(row((RecyclerView) search.findViewById(R.id.rv_team_wage_search), "钱塘小学扩建工程"));
        Activity again = follow(search);
        assertNotNull(row(tabList(again, 1), "王建军"));
    }
}
