/*
 * Drives the 班组工资 screens: each test logs in, opens a home entrance by its label, lays the screen
 * out and reads the rows of its lists. Three paths reach a team's month of worker wages: straight
 * from the team list, through the search screen, and from a 月度工资报表 report through its team list.
 * Expected names, months and sums come from the data held by the base's server. The search test
 * counts its expected matches in that data's salary_teams records.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TeamWageTest extends AppTestBase {

    /**
     * Casts the found view to TextView, so the id must name a TextView or a subclass; an id
     * missing from the screen fails with a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the row of {@code list} at {@code position} and returns the screen it starts, laid out. */
    private static Activity open(Activity from, RecyclerView list, int position) {
        // The click, follow and layout must run in this order: follow returns the screen the click
        // just started, and that screen's list rows exist only after layout.
        clickItem(list, position);
        Activity next = follow(from);
        layout(next);
        return next;
    }

    @Test
    public void teamWagesListEachTeamsMonthAndOpenItsWorkers() {
        Activity teams = entrance(loggedIn("13800000001", "Abc12345"), "班组工资");
        layout(teams);
        RecyclerView list = teams.findViewById(R.id.rv_team_wage);
        assertNotNull(find(list.getChildAt(0), "钢筋一班"));
        assertNotNull(find(list.getChildAt(0), "2024-05"));
        // The last row is bound only after scrolling to it, so the later month is looked for only
        // once the list has been laid out again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(teams);
        assertNotNull(find(list, "2024-06"));
        // Scrolls back and lays out again so the row at position 0 is on screen before it is
        // opened.
        list.scrollToPosition(0);
        layout(teams);

        Activity month = open(teams, list, 0);
        assertEquals("滨江科创中心一期工程", text(month, R.id.base_title_tv));
        assertEquals("2人", text(month, R.id.tv_people_num));
        // The header shows headcount and payable sum as formatted text with units, so the asserts
        // compare exact strings.
        assertEquals("1.67万元", text(month, R.id.tv_should_send_num));
        RecyclerView workers = month.findViewById(R.id.rv_team_wage);
        assertNotNull(find(workers.getChildAt(0), "刘大海"));
        assertNotNull(find(workers.getChildAt(1), "7,360.00元"));
    }

    @Test
    public void searchingTeamWagesListsTheMatchingTeamsOnly() {
        Activity teams = entrance(loggedIn("13800000001", "Abc12345"), "班组工资");
        click(teams.findViewById(R.id.ll_search));
        Activity search = follow(teams);
        TextView box = search.findViewById(R.id.et_team_search);
        box.setText("木工");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        layout(search);
        RecyclerView list = search.findViewById(R.id.rv_team_wage_search);
        int carpenters = 0;
        // The expected count is computed from the server's records, counting each team whose
        // team_name contains the searched key, so the screen must match by substring and list
        // every match.
        for (JsonObject t : server.records("salary_teams")) {
            carpenters += t.get("team_name").getAsString().contains("木工") ? 1 : 0;
        }
        assertEquals(carpenters, list.getAdapter().getItemCount());
        assertNull(find(list, "钢筋一班"));

        // Opens the last match, at position carpenters - 1, which the asserts expect to be the
        // second team of that trade.
        Activity month = open(search, list, carpenters - 1);
        assertEquals("木工二班", text(month, R.id.tv_team_name));
        assertNotNull(find(month.findViewById(R.id.rv_team_wage), "赵春燕"));
        assertEquals("2024-06", text(month, R.id.tv_end_time));
    }

    @Test
    public void aMonthlyReportsTeamOpensItsWageDetails() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity monthly = entrance(main, "月度工资报表");
        // Goes two screens deep, to the report's first month and then that report's first team,
        // which must land on the same team-month screen as the wage list.
        Activity report = open(monthly, (RecyclerView) monthly.findViewById(R.id.rv_wage_monthly), 0);
        Activity team = open(report, (RecyclerView) report.findViewById(R.id.rv_team), 0);
        assertEquals("钢筋一班", text(team, R.id.tv_team_name));
        assertEquals("2024-05", text(team, R.id.tv_end_time));
        assertEquals("2人", text(team, R.id.tv_people_num));
        assertEquals("待提交", text(team, R.id.tv_status));
        assertNotNull(find(team.findViewById(R.id.rv_team_wage), "陈国强"));
    }
}
