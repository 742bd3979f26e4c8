package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.SearchActivity;

import com.solsarex.xtool.imagepicker.ui.ImageGridActivity;
import com.solsarex.xtool.mypicker.LoopViewTime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** The workers' screens' tests: searching a list, tapping a row by its text, taking a result from a picker screen, a photo through the app's picker and the camera. */
public abstract class WorkersTestBase extends AppTestBase {

    /** Opens the search of a list screen, types {@code text} and taps 搜索. */
    static Activity search(Activity list, String text) {
        click(list.findViewById(R.id.ll_search));
        SearchActivity search = (SearchActivity) follow(list);
        type(search, R.id.et_team_search, text);
        click(search.findViewById(R.id.tv_search));
        layout(search);
        return search;
    }

    /** Taps the row of the list that shows a text containing {@code text}. */
    static void clickRow(Activity screen, RecyclerView list, String text) {
        click(row(screen, list, text));
    }

    /** The row of the list that shows a text containing {@code text}, scrolling on (and so paging) as a person would. */
    static View row(Activity screen, RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            layout(screen);
            settle();
            // the list's own layout on a phone-sized screen, as clickItem lays it out
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Starts the screen that {@code host} asked a result from, acts on it and hands its result back to {@code host}. */
    static void pickIn(Activity host, Consumer<Activity> pick) {
        Intent asked = shadowOf(host).peekNextStartedActivity();
        Activity screen = follow(host);
        pick.accept(screen);
        shadowOf(host).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Opens the details of a team of the project: 项目信息, the project, 项目概述, 劳务公司, the team. */
    static Activity teamDetails(MainActivity main, String project, String team) {
        Activity projects = entrance(main, "项目信息");
        clickRow(projects, projects.findViewById(R.id.recy_activity), project);
        Activity details = follow(projects);
        clickItem(details.findViewById(R.id.rv_attendance), 0);
        Activity summary = follow(details);
        ((ViewPager) summary.findViewById(R.id.vp_project_details)).setCurrentItem(2);
        settle();
        layout(summary);
        clickRow(summary, (RecyclerView) summary.findViewById(R.id.recy_not_refresh), team);
        return follow(summary);
    }

    /** Turns the wheel of the option dialog shown last to {@code index} and taps 确定. */
    static void chooseOption(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, LoopViewTime.class).setCurrentPosition(index);
        click(find(root, "确定"));
    }

    /** A phone with a camera app, whose camera and pictures the app may use. */
    static void cameraApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).removeActivity(camera);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        clearFileProviderRoots();
    }

    /** The camera that the picker opened. */
    static ShadowActivity.IntentForResult cameraShot(Activity picker) {
        ShadowActivity.IntentForResult shot = shadowOf(picker).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction())) {
            shot = shadowOf(picker).getNextStartedActivityForResult();
        }
        return shot;
    }

    /** Answers the camera {@code shot} as a camera app does: the photo written where the picker asked. */
    static void answerCamera(Activity picker, ShadowActivity.IntentForResult shot) throws IOException {
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK, null);
        settle();
    }

    static void takePhoto(Activity host, String choice) throws IOException {
        takePhoto(host, choice, false);
    }

    /**
     * Takes a photo with the phone's camera from the app's own picker: taps {@code choice} of the
     * photo dialog that {@code host} shows (null when {@code host} opened the picker itself), taps
     * the picker's camera cell when it shows the album, answers the camera (after the system
     * recreated the picker behind it, when {@code recreated}), crops when the picker asks and
     * hands the picker's result back to {@code host}.
     */
    static void takePhoto(Activity host, String choice, boolean recreated) throws IOException {
        cameraApp();
        if (choice != null) {
            click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), choice));
        }
        Intent toPicker = shadowOf(host).getNextStartedActivity();
        ActivityController<ImageGridActivity> controller = Robolectric.buildActivity(ImageGridActivity.class, toPicker).setup();
        settle();
        Activity picker = controller.get();
        if (!toPicker.getBooleanExtra("TAKE", false)) {
            layout(picker);
            GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            settle();
        }
        ShadowActivity.IntentForResult shot = cameraShot(picker);
        if (recreated) {
            controller.recreate();
            settle();
            picker = controller.get();
        }
        answerCamera(picker, shot);
        View done = find(picker.getWindow().getDecorView(), "完成");
        if (done != null && !picker.isFinishing()) {
            click(done);
        }
        shadowOf(host).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
