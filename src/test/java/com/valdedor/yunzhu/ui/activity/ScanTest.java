/*
 * Drives the scan-to-login flow end to end under Robolectric. A test logs in and taps the home
 * screen's scan row. scan() then gives the opened camera a synthetic preview frame built by
 * frame(), and follows the screen that decoding starts. Assertions check the beep and vibration,
 * which result-screen buttons show, and how the server's first scan_codes record moves to scanned,
 * authorized or cancelled. Camera permission and the media-player listener are set up before each
 * test.
 */
package com.valdedor.yunzhu.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solsarex.xtool.zxing.camera.CameraManager;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.project.SelectProjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan to log in on the web: the home screen's scan row, the camera's frame, and the result screen's steps. */
public class ScanTest extends AppTestBase {

    /**
     * The %s slot takes the login code. The tests put in one code the server knows and one it does
     * not, which reaches both branches of the result screen.
     */
    private static final String LOGIN = "https://api.sampleapp.example/middle/auth/login?code=%s&yooticloudType=1";

    /**
     * Filled by the create listener in creation order, so players.get(0) is the first MediaPlayer
     * the app made; JUnit builds a new test instance per test, so the list starts empty each time.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void allowTheCamera() {
        // Granting CAMERA up front lets the scanner open the camera straight away rather than
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Records every MediaPlayer shadow as it is created, since the beep player is built inside
        // the app and is otherwise out of the test's reach.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** A preview frame (NV21) showing the QR code of text, as the phone's camera delivers it. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is drawn 20 pixels smaller than the short side to leave a margin. For a 640x480
        // preview, side is 460, the buffer holds 460800 bytes, and a 460-wide matrix starts at x
        // 90, y 10.
        int side = Math.min(width, height) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size luma plane of width*height bytes followed by half as many
        // interleaved chroma bytes, hence the 3/2 factor.
        byte[] yuv = new byte[width * height * 3 / 2];
        // 128 is neutral chroma; the loop below overwrites only the luma plane, so the frame is a
        // plain grey-scale image.
        Arrays.fill(yuv, (byte) 128);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds checks keep code.get inside the matrix; pixels outside the centred
                // code stay white (255), which also acts as the quiet zone.
                boolean dark = x >= left && y >= top && x - left < code.getWidth() && y - top < code.getHeight() && code.get(x - left, y - top);
                yuv[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return yuv;
    }

    /** The system makes the preview surface, and the camera the app opened sees the QR code of text. */
    private static Activity scan(Activity scanner, String text) throws Exception {
        // surfaceCreated is triggered by hand because Robolectric never creates the SurfaceView's
        // surface itself, and the app opens the camera from that callback.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scanner.findViewById(R.id.camera_view)).getFakeSurfaceHolder();
        // Iterates a copy, so a callback that adds or removes callbacks during surfaceCreated
        // cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // The camera is read by reflection from the CameraManager singleton. This only works after
        // surfaceCreated has opened it, which is why this step comes second.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame must match the preview size the app configured, or the decoder would read the
        // buffer with the wrong stride.
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        // Decoding may finish off the main thread, so this settles repeatedly until the scanner
        // starts a screen. The 100-try cap makes a failed decode end the test rather than hang it.
        for (int i = 0; i < 100 && shadowOf(scanner).peekNextStartedActivity() == null; i++) {
            settle();
        }
        return follow(scanner);
    }

    /**
     * Both tests read only the first scan_codes record and assume the flow changes that record's
     * state.
     */
    private JsonObject code() {
        return server.records("scan_codes").get(0);
    }

    /**
     * isShown is true only if the view and every ancestor are visible, so a button inside a hidden
     * container counts as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void aScannedWebLoginBeepsAndIsAuthorizedForTheChosenProject() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        click(main.findViewById(R.id.ll_scan_login));
        Activity result = scan(follow(main), String.format(LOGIN, "WEB20240601A1"));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(200, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(result instanceof ScanResultActivity);
        assertTrue(shown(result, R.id.tv_login_tv) && shown(result, R.id.tv_cancel_login) && !shown(result, R.id.tv_anew_scan));
        assertEquals("scanned", code().get("state").getAsString());

        click(result.findViewById(R.id.tv_login_tv));
        ShadowActivity.IntentForResult pick = shadowOf(result).getNextStartedActivityForResult();
        // Robolectric does not launch the requested screen itself, so the selection screen is
        // started from the captured intent.
        SelectProjectActivity select = (SelectProjectActivity) start(SelectProjectActivity.class, pick.intent);
        RecyclerView projects = select.findViewById(R.id.recy_activity);
        int cityProjects = 0;
        // The expected row count is worked out from the server's projects filtered by the same
        // city code, not hard-coded, so it follows the fixture data.
        for (JsonObject p : server.records("projects")) {
            cityProjects += p.get("city_code").getAsString().equals("330108") ? 1 : 0;
        }
        assertEquals(cityProjects, projects.getAdapter().getItemCount());
        clickItem(projects, 1);
        click(select.findViewById(R.id.tv_right));
        // Robolectric does not pass results between activities, so the selection's result code and
        // intent are handed to the result screen by hand. settle() then lets the authorization
        // request finish.
        shadowOf(result).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        assertEquals("授权登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertEquals("authorized", code().get("state").getAsString());
        assertEquals("XM330108002", code().get("seq_no").getAsString());
        assertEquals(1001, code().get("uid").getAsInt());
    }

    @Test
    public void anUnknownCodeAsksForANewScanAndCancelEndsTheWebLogin() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        click(main.findViewById(R.id.ll_scan_login));
        Activity result = scan(follow(main), String.format(LOGIN, "WEB00000000X9"));
        // Extra settle so the server's rejection of the unknown code has been applied to the
        // visible buttons before they are checked.
        settle();
        assertTrue(shown(result, R.id.tv_anew_scan) && !shown(result, R.id.tv_login_tv) && !shown(result, R.id.tv_cancel_login));
        assertEquals("二维码信息有误，请重新扫描！", ((TextView) result.findViewById(R.id.tv_empty_hint)).getText().toString());

        click(result.findViewById(R.id.tv_anew_scan));
        // The retry button opens a fresh scanner from the result screen, so the next scan starts
        // from that screen rather than from main.
        result = scan(follow(result), String.format(LOGIN, "WEB20240601A1"));
        assertTrue(shown(result, R.id.tv_cancel_login) && !shown(result, R.id.tv_anew_scan));
        click(result.findViewById(R.id.tv_cancel_login));
        assertTrue(result.isFinishing());
        assertEquals("cancelled", code().get("state").getAsString());
    }
}
