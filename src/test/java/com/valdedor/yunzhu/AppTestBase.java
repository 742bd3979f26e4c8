package com.valdedor.yunzhu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;
import com.valdedor.yunzhu.ui.activity.login.SelectCityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in that the app is pointed at, and drives the app
 * as a person would: starts screens from intents, types, clicks and waits for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("backend.url", server.baseUrl());
        registerBeep();
    }

    /**
     * The host's part of the scan beep: Robolectric's MediaPlayer plays only the data sources it is
     * told about, so the app's raw beep (a descriptor at its offset in the resources) is one of 200 ms.
     */
    static void registerBeep() throws IOException {
        try (AssetFileDescriptor beep = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(R.raw.beep)) {
            DataSource.setFileDescriptorTransform((fd, offset) -> "resource@" + offset);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("resource@" + beep.getStartOffset()),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    @After
    public void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    /**
     * FileProvider keeps the roots it read from the manifest in a static map; each test runs with
     * its own files directory, so the roots of an earlier test are dropped.
     */
    protected static void clearFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until no HTTP call is pending and no message is due. */
    protected static void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int pending = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                    + OkGo.getInstance().getOkHttpClient().dispatcher().queuedCallsCount();
            if (pending == 0 && i > 2) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            sleep(20);
        }
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that {@code from} asked to start, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return start(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks after the screens' one-second double-tap guard has passed. */
    protected static void click(View view) {
        sleep(1010);
        view.performClick();
        settle();
    }

    /** Lays the list out on a phone-sized screen and taps the row at {@code position}. */
    protected static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The state after a first start where the user agreed and left the guide. */
    protected static void installed() {
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "IS_LOOK_PRIVACY", false);
        PrefsHelper.putBoolean(RuntimeEnvironment.getApplication(), "IS_FIRST_INSTALLATION", false);
    }

    /**
     * Logs in on the login screen and returns the main screen; an account in several cities takes
     * the first city, and one with several roles the first role.
     */
    protected static MainActivity loggedIn(String phone, String password) {
        installed();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.img_select_agreement));
        click(login.findViewById(R.id.btn_login_sign));
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        if (forResult != null && forResult.intent.getComponent().getClassName().equals(SelectCityActivity.class.getName())) {
            SelectCityActivity select = start(SelectCityActivity.class, forResult.intent);
            clickItem((RecyclerView) select.findViewById(R.id.rv_city), 0);
            shadowOf(login).receiveResult(forResult.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            settle();
            Dialog roles = ShadowDialog.getLatestDialog();
            if (roles != null && roles.isShowing()) {
                find(roles.getWindow().getDecorView(), "确定").performClick();
                settle();
            }
        }
        return (MainActivity) follow(login);
    }

    /** Starts the city picker that {@code screen} asked for, taps its row {@code row} and hands the choice back. */
    protected static void pickCity(Activity screen, int row) {
        ShadowActivity.IntentForResult forCity = shadowOf(screen).getNextStartedActivityForResult();
        SelectCityActivity select = start(SelectCityActivity.class, forCity.intent);
        clickItem((RecyclerView) select.findViewById(R.id.rv_city), row);
        shadowOf(screen).receiveResult(forCity.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
    }

    /** The first visible view under {@code view} whose text is {@code text}, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view under {@code view} of the type, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Switches the main screen to tab {@code index} (0 首页 .. 4 我的). */
    protected static void tab(MainActivity main, int index) {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(index).performClick();
        settle();
    }

    /** Lays the screen out on a phone-sized window, as a device shows it. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the home grid's entrance at {@code index} as a finger would (the grid reads touches, not clicks). */
    protected static void tapEntrance(MainActivity main, int index) {
        GridView grid = main.findViewById(R.id.xgrid_home);
        layout(main);
        View cell = grid.getChildAt(index);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        sleep(1010);
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The index of the home grid's entrance titled {@code title}. */
    protected static int entranceIndex(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.xgrid_home);
        layout(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (find(grid.getChildAt(i), title) != null) {
                return i;
            }
        }
        throw new AssertionError("no home entrance " + title);
    }

    /** The address that the screen asked Glide to load into the image view (the model of the view's request). */
    protected static String imageAddress(View view) throws ReflectiveOperationException {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** Taps the home entrance titled {@code title} and starts the screen it opens. */
    protected static Activity entrance(MainActivity main, String title) {
        tapEntrance(main, entranceIndex(main, title));
        return follow(main);
    }
}
