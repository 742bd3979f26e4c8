/*
 * Exercises the 工资申报 flow. It covers a declaration list split into two tabs, a detail screen that
 * sums its teams, sending a declaration for review, a team leader confirming his team, and editing
 * one team's worker wages. Each test starts from a login and a home entrance, and several open the
 * first pending sheet through firstPending. Results are checked on screen and in the records that
 * the base's server keeps, which record reads by id.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class WageDeclareTest extends AppTestBase {

    /** The list of the 工资申报 screen's tab (0 待确认, 1 已确认). */
    private static RecyclerView list(Activity declare, int tab) {
        // Takes the fragment at index tab of the support fragment manager, so the manager's list
        // order must match the tab order; the fragment's view must already exist, or getView
        // returns null.
        return ((FragmentActivity) declare).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recy_fragment);
    }

    /** Logs in, opens 工资申报 and the first sheet that waits for the user. */
    private Activity firstPending(String phone, String password) {
        Activity declare = entrance(loggedIn(phone, password), "工资申报");
        // Clicks the first pending row before follow, so the details screen it starts is the one
        // returned.
        clickItem(list(declare, 0), 0);
        return follow(declare);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scans the rows in order and returns the first whose id field, read as a string, equals id,
     * or null when none does; a row without an id field makes getAsString throw a
     * NullPointerException.
     */
    private static JsonObject record(java.util.List<JsonObject> rows, String id) {
        for (JsonObject o : rows) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void aPendingDeclarationShowsItsTeamsAndTheSumsOfTheirRows() {
        Activity declare = entrance(loggedIn("13800000001", "Abc12345"), "工资申报");
        layout(declare);
        RecyclerView pending = list(declare, 0);
        assertNotNull(find(pending, "2024年6月工资表"));
        // The earlier sheet is already confirmed, so it must be missing from tab 0 and present on
        // tab 1.
        assertNull(find(pending, "2024年5月工资表"));
        assertNotNull(find(list(declare, 1), "2024年5月工资表"));

        clickItem(pending, 0);
        Activity details = follow(declare);
        layout(details);
        // The header total is the sum of the team rows, 16,040 + 9,280 = 25,320, across 3 people.
        assertEquals("25,320", text(details, R.id.tv_should_send));
        assertEquals("3", text(details, R.id.tv_people_num));
        RecyclerView teams = details.findViewById(R.id.rv_wage_declare_details);
        assertNotNull(find(teams.getChildAt(0), "钢筋一班"));
        assertNotNull(find(teams.getChildAt(0), "16,040"));
        assertNotNull(find(teams.getChildAt(1), "9,280"));
    }

    @Test
    public void sendingADeclarationPutsItUpForReview() {
        Activity details = firstPending("13800000001", "Abc12345");
        click(details.findViewById(R.id.btn_amend_declare));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The send must have changed the stored apply's state to send before the reviewer logs in.
        assertEquals("send", record(server.records("salary_applies"), "1301").get("state").getAsString());

        // Logs in as a second account within the same test, whose 工资审核 list must now show the sent
        // sum and project.
        Activity review = entrance(loggedIn("13813000002", "Sg123456"), "工资审核");
        layout(review);
        RecyclerView pending = review.findViewById(R.id.recy_fragment);
        assertNotNull(find(pending, "25,320"));
        assertNotNull(find(pending, "滨江科创中心一期工程"));
    }

    @Test
    public void aTeamLeaderConfirmsHisDraftTeams() {
        Activity declare = entrance(loggedIn("13813000001", "Bz123456"), "工资申报");
        clickItem(list(declare, 0), 0);
        Activity details = follow(declare);
        layout(details);
        assertNotNull(find(details.findViewById(R.id.rv_wage_declare_details), "待提交"));
        click(details.findViewById(R.id.btn_amend_declare));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The leader's confirm moves only the team record to confirmed, while the apply record
        // stays draft.
        assertEquals("confirmed", record(server.records("salary_teams"), "1301").get("state").getAsString());
        assertEquals("draft", record(server.records("salary_applies"), "1301").get("state").getAsString());

        // Lays the declaration screen out again so its tabs show the refreshed state: the sheet
        // leaves tab 0 and tab 1 shows 已确认.
        layout(declare);
        assertNull(find(list(declare, 0), "2024年6月工资表"));
        assertNotNull(find(list(declare, 1), "已确认"));
    }

    @Test
    public void savingATeamsWagesStoresThemAndTheTotalsFollow() {
        Activity details = firstPending("13800000001", "Abc12345");
        clickItem((RecyclerView) details.findViewById(R.id.rv_wage_declare_details), 0);
        Activity team = follow(details);
        // Enters 8000 and affirms it; the confirm dialog then expects a payable sum of 16000
        // beside a paid sum of 16040.00.
        type(team, R.id.et_input_num, "8000");
        click(team.findViewById(R.id.tv_affirm));
        layout(team);
        type(team, R.id.et_input_remark, "六月按天计");
        click(team.findViewById(R.id.btn_save_wage));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(find(confirm.getWindow().getDecorView(), "应发工资合计: 16000元\n\n实发工资合计: 16040.00元"));
        click(confirm.findViewById(R.id.dialog_right));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        assertEquals("8000", record(server.records("salary_workers"), "1302").get("yfgz").getAsString());
        assertEquals("六月按天计", record(server.records("salary_teams"), "1301").get("bz").getAsString());
        layout(details);
        // Worked total: 25,320 − 16,040 + 16,000 = 25,280, so the detail screen must reload the
        // saved team's sum.
        assertEquals("25,280", text(details, R.id.tv_should_send));
        assertNotNull(find(details.findViewById(R.id.rv_wage_declare_details), "16,000"));
    }

    @Test
    public void theTeamWageFormNeedsAnAmountAndSendsNothingWithout() {
        Activity details = firstPending("13800000001", "Abc12345");
        clickItem((RecyclerView) details.findViewById(R.id.rv_wage_declare_details), 0);
        Activity team = follow(details);
        click(team.findViewById(R.id.tv_affirm));
        // Both affirm buttons refuse an empty amount with the same toast, and the first worker's
        // stored payable stays 9000.00, showing nothing was sent.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        click(team.findViewById(R.id.tv_real_affirm));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals("9000.00", record(server.records("salary_workers"), "1301").get("yfgz").getAsString());
    }
}
