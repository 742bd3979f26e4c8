/*
 * Drives the logged-in main screen against the test backend, with every test logging in with the
 * same account. A token revoked on the server sends the next tab's request back to login. Each of
 * the five tabs shows its own fragment, and logout clears the stored token. A recreated main
 * screen shows only the home page. shown() reports the visible page, and get() reads raw backend
 * replies with a plain OkHttp client.
 */
package com.valdedor.yunzhu;

import android.app.Application;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;
import com.valdedor.yunzhu.ui.fragment.AnalysisFragment;
import com.valdedor.yunzhu.ui.fragment.HomePageFragment;
import com.valdedor.yunzhu.ui.fragment.MineFragment;
import com.valdedor.yunzhu.ui.fragment.ProjectFragment;
import com.valdedor.yunzhu.ui.fragment.StaffFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity loggedIn() {
        return loggedIn("13800000001", "Abc12345");
    }

    /**
     * Returns the first visible fragment in the manager's order, or null when none is visible, so
     * a second visible page would go unnoticed here.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Goes around the app's OkGo client, so the request carries only what path holds; the body is
     * read whole as a string.
     */
    private String get(String path) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path).build();
        return new okhttp3.OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void anExpiredLoginSendsTheUserBackToLogin() throws Exception {
        MainActivity main = loggedIn();
        String token = PrefsHelper.getString(app, "REQ_TOKEN");
        // Revokes the token on the server with a DELETE while the app still keeps it, so the app's
        // next request meets an expired login.
        okhttp3.Request logout = new okhttp3.Request.Builder()
                .url(server.baseUrl() + "/api/auth/token?access_token=" + token).delete().build();
        new okhttp3.OkHttpClient().newCall(logout).execute().close();

        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        // Lets the request of tab 1 return and its reply be handled before the checks.
        settle();
        assertEquals("登录信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsHelper.getString(app, "REQ_TOKEN") == null);
        // The login start is read from the application's shadow, not from the main screen's.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchTheScreensAndLogoutReturnsToLogin() throws Exception {
        MainActivity main = loggedIn();
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        assertTrue(shown(main) instanceof HomePageFragment);
        Class<?>[] screens = {HomePageFragment.class, ProjectFragment.class, StaffFragment.class, AnalysisFragment.class, MineFragment.class};
        // Starts at 1 because tab 0, the home page, is already shown after login.
        for (int i = 1; i < screens.length; i++) {
            tabs.getChildAt(i).performClick();
            settle();
            assertTrue(screens[i].isInstance(shown(main)));
        }

        // The token is kept before logout so the server can afterwards be asked directly, by the
        // request below, how it treats that token.
        String token = PrefsHelper.getString(app, "REQ_TOKEN");
        click(shown(main).getView().findViewById(R.id.tv_log_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_right));
        assertTrue(PrefsHelper.getString(app, "REQ_TOKEN") == null);
        // The chosen city code is still stored after logout, unlike the token.
        assertEquals("330108", PrefsHelper.getString(app, "city_code"));
        assertTrue(get("/api/getui/list?access_token=" + token).contains("40010"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedMainScreenShowsOnePage() {
        MainActivity main = loggedIn();
        // Builds a second main screen from the same intent; recreate() destroys and rebuilds it,
        // and the fragment manager restores the pages it held, after which exactly one may be
        // visible, the home page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        controller.recreate();
        settle();
        int visible = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                visible++;
            }
        }
        assertEquals(1, visible);
        assertTrue(shown(controller.get()) instanceof HomePageFragment);
    }
}
