/*
 * Checks the splash screen's privacy consent and where the app goes next. On a fresh install a
 * dialog with five rows appears; agreeing stores IS_LOOK_PRIVACY as false, starts the map and push
 * SDKs and, after 2000 ms on the main looper, opens the guide. Refusing finishes the splash and
 * schedules nothing. Once consent is stored, a later start shows no dialog and goes to login after
 * the same delay, and the guide's last page leads there too.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.PushManager;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallAsksForConsentAndAgreeingStartsTheSdksAndTheGuide() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, ((RecyclerView) dialog.findViewById(R.id.rv_jurisdiction)).getAdapter().getItemCount());

        dialog.findViewById(R.id.confirmBtn).performClick();
        // Read with a default of true, so a missing value fails just like a stored true.
        assertFalse(PrefsHelper.getBoolean(app, "IS_LOOK_PRIVACY", true));
        assertTrue(SDKInitializer.isInitialized());
        // PushManager must accept a client id once consent has been given.
        assertTrue(PushManager.deliverClientId("client-1"));
        // Nothing may start until 2000 ms have passed on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(FirstGuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentKeepsAskingAndClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();

        // Reads the SOLSAREX preferences file directly with a default of false, so the test passes
        // only if refusing wrote true.
        assertTrue(app.getSharedPreferences("SOLSAREX", 0).getBoolean("IS_LOOK_PRIVACY", false));
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Refusing schedules no navigation, even after the delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void guidePagesLeadToLoginAndALaterStartSkipsDialogAndGuide() {
        // Setting the flag to false beforehand means the consent dialog is skipped.
        PrefsHelper.putBoolean(app, "IS_LOOK_PRIVACY", false);
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        FirstGuideActivity guide = (FirstGuideActivity) follow(splash);

        ViewPager pager = guide.findViewById(R.id.pager);
        View startButton = guide.findViewById(R.id.slide_btn);
        // The start button stays GONE until the last of the four pages, index 3, is current.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, startButton.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, startButton.getVisibility());
        click(startButton);
        assertTrue(follow(guide) instanceof LoginActivity);

        SplashActivity again = start(SplashActivity.class);
        // Passes when there is no dialog at all, since getLatestDialog may return null, or when
        // the latest one is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
