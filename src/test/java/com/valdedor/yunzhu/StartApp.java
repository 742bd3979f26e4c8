/*
 * Walks the app's own start chain. start() opens the launch intent; then, up to five times, act()
 * does what the options ask and the activity that the current one started is opened, stopping when
 * none was started. open() builds each activity with setup(), settles the looper and shoots the
 * screen and any dialog still showing. show() lays a view out at 1080×1920, draws it into a
 * bitmap, writes a numbered PNG and prints the visible texts that collect() gathers.
 */
package com.valdedor.yunzhu;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdedor.yunzhu.ui.activity.login.FirstGuideActivity;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start (README): runs the backend stand-in, points the app at it,
 * registers the scan beep with Robolectric's media player, lets Robolectric create the Application and the manifest's launcher activity, follows the
 * screens that the app opens by itself, and for each screen saves a PNG under target/screens and
 * prints its visible texts. -Dstart.agree=true agrees to the privacy dialog and leaves the guide;
 * -Dstart.login=PHONE/PASSWORD then logs in on the login screen and shows each main tab.
 * -Dstart.activity=CLASS [-Dstart.extras=key=value,...] opens one more screen from the running
 * app. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Counts screenshots across the run, so each file name starts with a two-digit sequence (01,
     * 02, …) in the order shown.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The server starts before the try but is stopped in finally, so a failing screen still
        // shuts it down.
        BackendServer server = BackendServer.start();
        System.setProperty("backend.url", server.baseUrl());
        AppTestBase.registerBeep();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = open(launch);
            // At most five follow-ups, so two screens that keep starting each other cannot loop
            // forever.
            for (int i = 0; i < 5 && activity != null; i++) {
                act(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null ? null : open(next);
            }
            String name = System.getProperty("start.activity");
            if (name != null && !name.isEmpty()) {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
                String extras = System.getProperty("start.extras", "");
                // Example: start.extras=id=7,name=a=b gives id → 7 and name → a=b, since only the
                // first '=' splits. A pair without '=', or one starting with it, is dropped, and
                // the empty default gives one empty pair that is skipped. Every value is put as a
                // String.
                for (String pair : extras.split(",")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                open(intent);
            }
        } finally {
            server.stop();
        }
    }

    /** Does what a person would do next on the screens of the start, as the options ask. */
    private void act(Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean reads a system property and is true only when it equals "true",
        // ignoring case.
        if (Boolean.getBoolean("start.agree") && dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.confirmBtn).performClick();
        }
        // Two seconds of looper time let messages posted with delays up to that long run before
        // the next checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        if (activity instanceof FirstGuideActivity) {
            ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3);
            show("FirstGuideActivity last page", activity.getWindow().getDecorView());
            activity.findViewById(R.id.slide_btn).performClick();
        }
        String login = System.getProperty("start.login", "");
        // Example: start.login=13800000001/Abc12345 splits at the first '/', so the password may
        // itself contain '/'; a value without '/' skips the login.
        if (activity instanceof LoginActivity && login.contains("/")) {
            ((TextView) activity.findViewById(R.id.edit_login_phone)).setText(login.substring(0, login.indexOf('/')));
            ((TextView) activity.findViewById(R.id.et_password)).setText(login.substring(login.indexOf('/') + 1));
            activity.findViewById(R.id.img_select_agreement).performClick();
            settle();
            // Waits out the one-second double-tap guard that the agreement click has just started,
            // so the login click is not dropped.
            Thread.sleep(1010);
            activity.findViewById(R.id.btn_login_sign).performClick();
            settle();
        }
        if (activity instanceof MainActivity) {
            RadioGroup tabs = activity.findViewById(R.id.main_tabs);
            // Starts at 1 because tab 0 was already shot by open() under the activity's name.
            for (int i = 1; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                settle();
                show("MainActivity tab " + ((TextView) tabs.getChildAt(i)).getText(), activity.getWindow().getDecorView());
            }
        }
    }

    private Activity open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        // The intent must name a component whose class is an Activity on the classpath; asSubclass
        // throws ClassCastException for any other class.
        Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // getLatestDialog may return a dialog from an earlier screen, so it is shot only while
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(activity.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
        }
        return activity;
    }

    private void settle() throws InterruptedException {
        // A fixed settle: twenty idles 100 ms apart give background HTTP replies time to post
        // back, without checking for pending calls.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String title, View root) throws Exception {
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Example: a third shot titled "MainActivity tab X" is saved as 03-MainActivity-tab-X.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, title.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + title + " (" + file + ")" + texts);
    }

    /**
     * Depth-first in child order; an invisible or gone view prunes its whole subtree, and empty
     * texts are skipped.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
