/*
 * Tests the 高速打卡 clock-in flow and a team member's details screen against the server's records.
 * Location must be granted and the screen given time for its delayed location request before a
 * punch is stored, so the tests sleep in real time and then advance the main looper. Punches are
 * looked up by a key made of a member id, an @ and today's date, and the daily record screen must
 * show the same check-in time that was stored. The last test writes one member to the attendance
 * devices and replaces another member's photo.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClockInTest extends WorkersTestBase {

    /**
     * Compares through Store.str rather than get().getAsString(), returning the first record whose
     * field equals value, or null when none does.
     */
    private JsonObject record(String table, String field, String value) {
        for (JsonObject o : server.records(table)) {
            if (Store.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void aTeamLeaderPunchesTheTeamInWithTheLocationAndTheDailyRecordShowsIt() {
        // Without this permission the screen cannot ask for a location, and the address assert
        // below would fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = loggedIn("13811000001", "Bz123456");
        Activity clock = entrance(main, "高速打卡");
        // the screen asks the location service again a second after it shows, and hears back 2.5 s later
        sleep(1100);
        // After the real 1100 ms sleep lets the one-second delay pass, 2600 ms on the main looper
        // covers the 2.5 s reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        settle();
        assertTrue(((TextView) clock.findViewById(R.id.tv_clock_in_address)).getText().toString().contains("东长安街"));

        click(clock.findViewById(R.id.tv_punch_in));
        Activity teams = follow(clock);
        // clickRow picks the team by the text its row shows, not by position.
        clickRow(teams, teams.findViewById(R.id.recy_activity), "架子一班");
        Activity punch = follow(teams);
        assertEquals("上班打卡", ((TextView) punch.findViewById(R.id.base_title_tv)).getText().toString());
        // Selects every member before punching, so the whole team is clocked in at once.
        click(punch.findViewById(R.id.ll_all_select));
        click(punch.findViewById(R.id.ll_clock_in));
        // A stored punch closes the punch screen.
        assertTrue(punch.isFinishing());
        // The key joins the member id and today's date in yyyy-MM-dd form with an @, the form that
        // today() produces.
        JsonObject punched = record("punches", "key", "1102@" + today());
        assertEquals("39.914935,116.403119", Store.str(punched, "check_in_location"));

        click(clock.findViewById(R.id.titlebar_tv_right));
        Activity daily = follow(clock);
        clickRow(daily, daily.findViewById(R.id.recy_activity), "架子一班");
        Activity records = follow(daily);
        layout(records);
        RecyclerView list = records.findViewById(R.id.rv_record_details);
        // The team has two members; the punched one shows the stored check-in time, and its
        // off-duty column shows - as no clock-out exists.
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(records, list, "郑小红");
        assertEquals(Store.str(punched, "check_in"), ((TextView) row.findViewById(R.id.tv_on_duty)).getText().toString());
        assertEquals("-", ((TextView) row.findViewById(R.id.tv_off_duty)).getText().toString());
        assertNotNull(find(list, "周海涛"));
    }

    @Test
    public void aWorkerPunchesInOnTheProjectChosenOnceTheLocationIsKnown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = loggedIn("13800000003", "Wx123456");
        // This account reaches the screen through an option chooser, and chooseOption(1) takes the
        // second choice before the clock screen is followed.
        tapEntrance(main, entranceIndex(main, "高速打卡"));
        chooseOption(1);
        Activity clock = follow(main);
        click(clock.findViewById(R.id.tv_punch_in));
        // A tap before the location is known stores no punch for this worker.
        assertEquals(null, record("punches", "key", "2@" + today()));
        sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        settle();
        click(clock.findViewById(R.id.tv_punch_in));
        assertTrue(clock.isFinishing());
        // check_in holds only a time of day, matched as two digits each for hours, minutes and
        // seconds.
        assertTrue(Store.str(record("punches", "key", "2@" + today()), "check_in").matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    private static String today() {
        // Formats the current date in the default time zone, with a new formatter on each call.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void personnelDetailsShowTheMembersStatusAndWriteItOrItsNewPhotoToTheDevices() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity team = teamDetails(main, "滨江科创中心二期工程", "架子一班");
        clickRow(team, team.findViewById(R.id.rclv_team_details), "周海涛");
        Activity details = follow(team);
        layout(details);
        assertEquals("架子工", ((TextView) details.findViewById(R.id.tv_work_type)).getText().toString());
        // A member not yet written shows this hint, a failed authorization on a device and a 写入考勤机
        // button.
        assertEquals("未写入考勤机", ((TextView) details.findViewById(R.id.tv_status_hint)).getText().toString());
        assertNotNull(find(details.findViewById(R.id.rv_equipment_status), "授权失败"));
        TextView action = details.findViewById(R.id.tv_hint_btn);
        assertEquals("写入考勤机", action.getText().toString());
        // After the write the button hides, the device row reports 授权成功 and the member_devices
        // record for project work 1101 stores status 1.
        click(action);
        layout(details);
        assertEquals(View.GONE, action.getVisibility());
        assertNotNull(find(details.findViewById(R.id.rv_equipment_status), "授权成功"));
        assertEquals("1", Store.str(record("member_devices", "projectwork_id", "1101"), "status"));

        clickRow(team, team.findViewById(R.id.rclv_team_details), "郑小红");
        details = follow(team);
        action = details.findViewById(R.id.tv_hint_btn);
        assertEquals("重新拍照", action.getText().toString());
        // For a member already written the button offers 重新拍照; the photo is uploaded as head_ plus
        // the worker id under a numbered uploads folder, and the button turns back to 写入考勤机.
        click(action);
        takePhoto(details, null);
        String photo = Store.str(record("workers", "id", "1102"), "image_url");
        assertTrue(photo.matches("/uploads/\\d+/head_1102.jpg"));
        assertEquals("写入考勤机", action.getText().toString());
        // Reopens the team to check that the details screen loads the new photo from the API host
        // joined with the stored path.
        team = teamDetails(main, "滨江科创中心二期工程", "架子一班");
        clickRow(team, team.findViewById(R.id.rclv_team_details), "郑小红");
        assertEquals("https://api.example" + photo, imageAddress(follow(team).findViewById(R.id.img_head_portrait)));
    }
}
