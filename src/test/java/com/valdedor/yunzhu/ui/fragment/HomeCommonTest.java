/*
 * Logs in as several accounts and checks the home screen's own parts. These are the notice list
 * and the pages its rows open, the banner and module entrances, and the hint strip. It also covers
 * a worker's coming-soon dialogs and high-speed clock project choice, the survey and complaint
 * page addresses, and the enter-site settings switch. Web pages are checked through the shadow
 * WebView's last loaded URL or data. A started screen is either followed, or, when the screen
 * itself is not needed, checked through its intent.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsarex.xtool.mypicker.LoopViewTime;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.CommonLoginWebViewActivity;
import com.valdedor.yunzhu.ui.activity.WebActivity;
import com.valdedor.yunzhu.ui.activity.webview.ComplaintWebViewActivity;
import com.valdedor.yunzhu.ui.activity.workdb.ApplicationRecordFaceActivity;
import com.valdedor.yunzhu.ui.activity.workdb.HighSpeedClockActivity;
import com.valdedor.yunzhu.views.BannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's own parts: banner, notices, module check, hint strip, survey, settings and a worker's entrances. */
public class HomeCommonTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String loaded(Activity activity) {
        // Reads the URL the activity's webView last loaded, taken from its shadow.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void noticesListTheCitysAnnouncementsAndARowOpensItsPageOrText() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        click(main.findViewById(R.id.lin_notice));
        Activity notices = follow(main);
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        // Two notices are expected. The list is measured and laid out at phone size so its rows
        // exist as views before they are searched for the title and department.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertNotNull(find(list, "关于开展农民工工资支付专项检查的通知"));
        assertNotNull(find(list, "滨江区住建局"));

        // Row 0 opens a page by address and row 1 opens a page whose text is loaded as data, so
        // each is checked through a different shadow call.
        clickItem(list, 0);
        WebActivity page = (WebActivity) follow(notices);
        assertEquals("https://www.service.example/notice/1.html", shadowOf((WebView) page.findViewById(R.id.web_activity)).getLastLoadedUrl());
        clickItem(list, 1);
        page = (WebActivity) follow(notices);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_activity)).getLastLoadDataWithBaseURL().data
                .contains("11:00-15:00 暂停露天高温作业"));
    }

    @Test
    public void bannerAndModuleEntrancesFollowTheCitysRecords() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        BannerView banner = main.findViewById(R.id.recommend_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getCount());
        // Each module title is looked up with entranceIndex, and the result is not used.
        for (String entrance : new String[]{"疫苗登记", "健康记录", "监控视频", "资料管理"}) {
            entranceIndex(main, entrance);
        }
        // After login, the stored health_worker flag is 1 and the last health code operation is
        // open.
        assertEquals(1, PrefsHelper.getInt(RuntimeEnvironment.getApplication(), "health_worker"));
        assertEquals("open", PrefsHelper.getString(RuntimeEnvironment.getApplication(), "last_health_code_operation"));
    }

    @Test
    public void hintStripOpensTheFaceReviews() {
        MainActivity main = loggedIn("13817000001", "Zj123456");
        click(main.findViewById(R.id.ll_hintMsg));
        assertTrue(follow(main) instanceof ApplicationRecordFaceActivity);
    }

    @Test
    public void aWorkersEntrancesShowTheirNoticeAndHighSpeedClockAsksForTheProject() {
        MainActivity main = loggedIn("13800000003", "Wx123456");
        for (String title : new String[]{"求职", "培训", "云课堂", "劳动保险", "本地生活", "个人征信"}) {
            // Each listed entrance must show the under-development message. Dismissing the dialog
            // means that, if the next entrance shows nothing, the latest dialog is no longer
            // showing and its check fails.
            tapEntrance(main, entranceIndex(main, title));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(title, dialog.isShowing());
            assertNotNull(title, find(dialog.getWindow().getDecorView(), "当前功能正在开发中，请耐心等待！"));
            dialog.dismiss();
        }
        // The high-speed clock first asks for a project. Choosing wheel position 1 starts the
        // clock screen with worker_id 2, which is read from the intent without starting that
        // screen.
        tapEntrance(main, entranceIndex(main, "高速打卡"));
        Dialog projects = ShadowDialog.getLatestDialog();
        assertNotNull(find(projects.getWindow().getDecorView(), "选择项目"));
        find(projects.getWindow().getDecorView(), LoopViewTime.class).setCurrentPosition(1);
        click(find(projects.getWindow().getDecorView(), "确定"));
        Intent clock = shadowOf(main).getNextStartedActivity();
        assertEquals(HighSpeedClockActivity.class.getName(), clock.getComponent().getClassName());
        assertEquals("2", clock.getStringExtra("worker_id"));
    }

    @Test
    public void surveyAndComplaintPagesOpenTheAddressesTheirCallersGive() {
        Activity survey = entrance(loggedIn("13800000002", "Xy123456"), "问卷调查");
        assertTrue(survey instanceof CommonLoginWebViewActivity);
        assertEquals("专项检查", text(survey, R.id.base_title_tv));
        // The survey address carries access_token, uid and city_code as query parameters. Clearing
        // the query leaves the base address to compare, and the token must equal the REQ_TOKEN
        // stored at login.
        Uri url = Uri.parse(loaded(survey));
        assertEquals("https://www.service.example/survey/2024.html", url.buildUpon().clearQuery().build().toString());
        assertEquals(PrefsHelper.getString(RuntimeEnvironment.getApplication(), "REQ_TOKEN"), url.getQueryParameter("access_token"));
        assertEquals("1002", url.getQueryParameter("uid"));
        assertEquals("330108", url.getQueryParameter("city_code"));

        Activity complaint = entrance(loggedIn("13817000002", "Bz123456"), "投诉举报");
        assertTrue(complaint instanceof ComplaintWebViewActivity);
        assertEquals("投诉举报", text(complaint, R.id.base_title_tv));
        assertEquals("https://complaint.platform.example/complaint.html#/add?isapp=true", loaded(complaint));
    }

    @Test
    public void enterSiteSettingsAreStoredAndShowOnReopening() {
        MainActivity main = loggedIn("13817000001", "Zj123456");
        Activity settings = entrance(main, "系统设置");
        clickItem((RecyclerView) settings.findViewById(R.id.recy_activity), 0);
        Activity enter = follow(settings);
        // The first toggle stores 1 in the city's settings record.
        click(enter.findViewById(R.id.switch_nucleic_centralized));
        assertEquals("1", siteSet().get("nucleic_centralized").getAsString());

        // Reopening the screen and toggling again stores 0, and health_check stays 1 throughout.
        enter.finish();
        clickItem((RecyclerView) settings.findViewById(R.id.recy_activity), 0);
        enter = follow(settings);
        click(enter.findViewById(R.id.switch_nucleic_centralized));
        assertEquals("0", siteSet().get("nucleic_centralized").getAsString());
        assertEquals("1", siteSet().get("health_check").getAsString());
    }

    /**
     * Returns the enter-site settings record of city 330108, or null when there is none.
     */
    private JsonObject siteSet() {
        for (JsonObject o : server.records("enter_site_sets")) {
            if (o.get("city_code").getAsString().equals("330108")) {
                return o;
            }
        }
        return null;
    }
}
