/*
 * Opens each entry of the mine tab from the main screen of a logged-in account and checks what it
 * shows, stores and starts. The entries are feedback, password change, contact, about, messages,
 * and personal information with role switching, plus a refused city switch. mine selects tab 4,
 * taps an entry and follows the screen it starts. toast reads the latest toast whichever view it
 * uses, and record finds a server record by a field's value. Changes are checked on screen, in the
 * server's records and in the stored preferences.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solsarex.xtool.mypicker.LoopViewTime;
import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.model.HomeXgrildModel;
import com.valdedor.yunzhu.ui.activity.CommonWebViewActivity;
import com.valdedor.yunzhu.ui.activity.complaint.ComplaintsDetailsActivity;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's entries, each from the main screen. */
public class MineTest extends AppTestBase {

    private MainActivity contractor() {
        return loggedIn("13800000001", "Abc12345");
    }

    /** Taps the mine tab's entry {@code id} and starts the screen it opens. */
    private static Activity mine(MainActivity main, int id) {
        tab(main, 4);
        click(main.findViewById(id));
        return follow(main);
    }

    /** The latest toast's text, for plain toasts and the app's own toast view alike. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's own toast view carries tv_toast_message. When the toast has no view, or its
        // view lacks that id, the plain toast text is used.
        TextView own = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast_message);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private JsonObject record(String table, String field, String value) {
        // Returns the first record in the table whose field, read as a string, equals value, or
        // null when none does. Every record scanned must have the field.
        for (JsonObject o : server.records(table)) {
            if (value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() {
        Activity feedback = mine(contractor(), R.id.lin_mine_feedback);
        // An empty submission shows a prompt and stores nothing. A filled one is stored with the
        // logged-in login as its phone, and the screen closes.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请描述您遇到的问题", toast());
        assertTrue(server.records("feedbacks").isEmpty());

        type(feedback, R.id.et_feedback_content, "工资查询页面打开较慢");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        JsonObject stored = record("feedbacks", "content", "工资查询页面打开较慢");
        assertEquals("13800000001", stored.get("phone").getAsString());
    }

    @Test
    public void changePasswordRefusesAMismatchAndLogsInAgainWithTheNewOne() {
        Activity amend = mine(contractor(), R.id.ll_amend_password);
        click(amend.findViewById(R.id.tv_login_get_code));
        // The code comes from the server's last code for that login.
        type(amend, R.id.mEditCode, server.lastCode("13800000001"));
        type(amend, R.id.et_password, "Abc98765");
        type(amend, R.id.et_affirm_password, "Abc98766");
        // Mismatched passwords show a toast and leave the stored password unchanged.
        click(amend.findViewById(R.id.btn_save));
        assertEquals("密码不一致，请重新输入", toast());
        assertEquals("Abc12345", record("users", "login", "13800000001").get("password").getAsString());

        type(amend, R.id.et_affirm_password, "Abc98765");
        click(amend.findViewById(R.id.btn_save));
        assertEquals("Abc98765", record("users", "login", "13800000001").get("password").getAsString());
        // The login screen's intent is read from the application's shadow, not the screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging in with the new password must succeed.
        assertTrue(loggedIn("13800000001", "Abc98765") != null);
    }

    @Test
    public void contactUsShowsTheServiceTextAndDialsItsNumber() {
        Activity contact = mine(contractor(), R.id.lin_mine_contact_us);
        assertEquals("注销账号请联系客服：0571-88886666（工作日 9:00-17:30）",
                ((TextView) contact.findViewById(R.id.tv_contact_info)).getText().toString());
        click(contact.findViewById(R.id.tv_contact_call));
        // Dialing starts an ACTION_DIAL intent whose tel address is the shown number.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
    }

    @Test
    public void aboutUsOpensBothAgreementPages() {
        Activity about = mine(contractor(), R.id.lin_mine_about_us);
        assertEquals("版本号 V1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        click(about.findViewById(R.id.tv_about_agreement));
        // The agreement is followed into a started web screen. The privacy page is checked only
        // through the webViewUrl extra of its intent.
        Activity agreement = follow(about);
        assertTrue(agreement instanceof CommonWebViewActivity);
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.base_title_tv)).getText().toString());
        assertEquals("https://www.service.example/svrcon/serviceAgreement.html",
                shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        click(about.findViewById(R.id.tv_about_privacy));
        assertEquals("https://www.service.example/svrcon/serviceContract.html",
                shadowOf(about).getNextStartedActivity().getStringExtra("webViewUrl"));
    }

    @Test
    public void messagesListTheUsersOwnAndARowIsMarkedReadAndOpensItsScreen() {
        MainActivity main = contractor();
        Activity messages = mine(main, R.id.ll_message);
        RecyclerView list = messages.findViewById(R.id.rv_message_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping row 0 marks only message 1 as read and opens the details of its complaint. The
        // right header button then marks message 2 read as well.
        clickItem(list, 0);
        assertTrue(record("messages", "id", "1").get("is_read").getAsBoolean());
        assertFalse(record("messages", "id", "2").get("is_read").getAsBoolean());
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(ComplaintsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("complaintsId"));

        click(messages.findViewById(R.id.base_right_btn));
        assertTrue(record("messages", "id", "2").get("is_read").getAsBoolean());
    }

    @Test
    public void aTransferredComplaintMessageOpensTheComplaintsDetails() {
        // Message 1's fields, without its id and with type 103, are inserted as another message.
        // The first row must still open the details of complaint 1.
        JsonObject transferred = record("messages", "id", "1");
        transferred.remove("id");
        transferred.addProperty("type", 103);
        server.insert("messages", transferred);
        Activity messages = mine(contractor(), R.id.ll_message);
        clickItem(messages.findViewById(R.id.rv_message_list), 0);
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(ComplaintsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("complaintsId"));
    }

    @Test
    public void personalInformationShowsTheProfileAndARoleSwitchIsStoredAndChangesTheGrid() {
        MainActivity main = loggedIn("13800000002", "Xy123456");
        // This account's grid has 黑名单工人. Picking city 0 and then role position 1 stores userType 6
        // and the role name and restarts the main screen. Its grid must then show 基础资料来源 and no
        // longer 黑名单工人.
        assertTrue(grid(main).contains("黑名单工人"));
        Activity info = mine(main, R.id.rel_person_infor);
        assertEquals("李秀英", ((TextView) info.findViewById(R.id.tv_per_infor_name)).getText().toString());
        assertEquals("监察大队", ((TextView) info.findViewById(R.id.tv_per_infor_role)).getText().toString());

        click(info.findViewById(R.id.tv_per_infor_role));
        pickCity(info, 0);
        Dialog roles = ShadowDialog.getLatestDialog();
        ((LoopViewTime) find(roles.getWindow().getDecorView(), LoopViewTime.class)).setCurrentPosition(1);
        click(find(roles.getWindow().getDecorView(), "确定"));

        assertEquals(6, PrefsHelper.getInt(RuntimeEnvironment.getApplication(), "userType"));
        assertEquals("人社局", PrefsHelper.getString(RuntimeEnvironment.getApplication(), "user_role"));
        MainActivity again = (MainActivity) follow(info);
        List<String> entrances = grid(again);
        assertTrue(entrances.contains("基础资料来源"));
        assertFalse(entrances.contains("黑名单工人"));
    }

    @Test
    public void switchingToACityWhoseOnlyRoleIsRefusedKeepsTheCurrentSession() {
        // The inserted user has one role in each of two cities, and login refuses its role in the
        // second city. Switching there from the main screen and from the personal information
        // screen must each show the refusal and keep the stored REQ_TOKEN.
        server.insert("users", new Gson().fromJson("{\"uid\": 1005, \"login\": \"13800000005\", \"password\": \"Sc123456\","
                + " \"name\": \"周双城\", \"company\": \"\", \"banzu\": \"\", \"image_url\": \"\", \"cities\": ["
                + "{\"city_code\": \"330108\", \"groups\": [{\"gid\": 7, \"gname\": \"监察大队\"}]},"
                + " {\"city_code\": \"330106\", \"groups\": [{\"gid\": 8, \"gname\": \"访客\"}]}]}", JsonObject.class));
        MainActivity main = loggedIn("13800000005", "Sc123456");
        String token = PrefsHelper.getString(RuntimeEnvironment.getApplication(), "REQ_TOKEN");
        tab(main, 4);
        Activity info = mine(main, R.id.rel_person_infor);
        for (Activity screen : new Activity[]{main, info}) {
            click(screen.findViewById(R.id.tv_per_infor_role));
            pickCity(screen, 1);
            assertEquals("登录失败，账号权限不满足", toast());
            assertEquals(token, PrefsHelper.getString(RuntimeEnvironment.getApplication(), "REQ_TOKEN"));
        }
    }

    private static List<String> grid(MainActivity main) {
        // Collects the titles of every item in the home grid's adapter, whether laid out or not,
        // each read from its HomeXgrildModel.
        List<String> titles = new ArrayList<>();
        GridView grid = main.findViewById(R.id.xgrid_home);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((HomeXgrildModel) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }
}
