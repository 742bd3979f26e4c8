/*
 * Drives the wage review chain from the reviewer's pending and reviewed tabs and from the
 * declaring side's sheets. Each review screen holds its tabs as fragments, and list() reads a
 * tab's RecyclerView by its fragment index, 0 for pending and 1 for done. audit() opens the
 * decision dialog on a details screen, sets approve or refuse and a comment, and submits. The
 * chain test sends a sheet and has three reviewer accounts approve it in turn, each seeing it
 * pending only after the previous stage, until the stored application reaches its final state.
 */
package com.valdedor.yunzhu.ui.activity.wage;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SalaryReviewTest extends AppTestBase {

    /** The list of the 工资审核 or 工资申报 screen's tab {@code tab}, laid out. */
    private static RecyclerView list(Activity screen, int tab) {
        // Layout first so the fragment's list has attached rows; the fragment index is taken as
        // the tab index, so the fragment manager's order must match the tabs.
        layout(screen);
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recy_fragment);
    }

    /** Logs in as the 施工单位 reviewer and opens the first application waiting for review. */
    private Activity firstPending() {
        Activity review = entrance(loggedIn("13813000002", "Sg123456"), "工资审核");
        clickItem(list(review, 0), 0);
        return follow(review);
    }

    /** Decides on the application in the audit dialog; {@code refuse} picks 驳回. */
    private static void audit(Activity details, boolean refuse, String comment) {
        // The dialog is taken as the latest one, so it must be read right after the audit button
        // opens it.
        click(details.findViewById(R.id.btn_salary_audit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(refuse ? R.id.rb_audit_refuse : R.id.rb_audit_pass)).setChecked(true);
        ((TextView) dialog.findViewById(R.id.et_audit_comment)).setText(comment);
        click(dialog.findViewById(R.id.tv_audit_submit));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void approvingMovesTheApplicationToReviewedAndItsHistoryShowsTheStep() {
        Activity review = entrance(loggedIn("13813000002", "Sg123456"), "工资审核");
        clickItem(list(review, 0), 0);
        Activity details = follow(review);
        assertEquals("江南之星住宅小区", text(details, R.id.tv_srd_project_name));
        assertEquals("9,100元", text(details, R.id.tv_srd_net_pay));
        assertEquals("已提交", text(details, R.id.tv_audit_pass));
        // While the application waits, the audit bar is visible; after a decision it is GONE, as
        // the rejection test checks.
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_salary_audit).getVisibility());
        audit(details, false, "金额无误");
        // The same review screen refreshes both tabs: the approved application leaves the pending
        // tab and shows up in the reviewed one.
        assertNull(find(list(review, 0), "江南之星住宅小区"));
        assertNotNull(find(list(review, 1), "2024-06"));

        Activity declare = entrance(loggedIn("13800000001", "Abc12345"), "工资申报");
        RecyclerView confirmed = list(declare, 1);
        // The declarer's confirmed tab may hold several sheets, so the row is found by matching
        // both the sheet title and the project name.
        clickItem(confirmed, row(confirmed, "2024年6月工资表", "江南之星住宅小区"));
        Activity sheet = follow(declare);
        click(sheet.findViewById(R.id.base_right_btn));
        Activity history = follow(sheet);
        layout(history);
        RecyclerView steps = history.findViewById(R.id.recy_activity);
        // The history lists the newest step first: child 0 is the reviewer's confirmation with its
        // comment and reviewer, child 1 the original submission.
        assertNotNull(find(steps.getChildAt(0), "施工单位已确认：金额无误"));
        assertNotNull(find(steps.getChildAt(0), "周卫东"));
        assertNotNull(find(steps.getChildAt(1), "提交工资表"));
    }

    @Test
    public void rejectingRefusesTheApplicationWithTheReviewersComment() {
        audit(firstPending(), true, "泥瓦班实发不足");
        Activity review = entrance(loggedIn("13813000002", "Sg123456"), "工资审核");
        RecyclerView reviewed = list(review, 1);
        // The refused application is found in the reviewed tab by its status text, and its details
        // show the reviewer's comment.
        clickItem(reviewed, row(reviewed, "施工单位已驳回"));
        Activity details = follow(review);
        layout(details);
        assertEquals("施工单位已驳回", text(details, R.id.tv_audit_pass));
        assertNotNull(find(details.getWindow().getDecorView(), "泥瓦班实发不足"));
        assertEquals(View.GONE, details.findViewById(R.id.lin_salary_audit).getVisibility());
    }

    @Test
    public void aSentSheetIsReviewedByTheContractorThenTheBuilderThenTheLabourBureau() {
        Activity declare = entrance(loggedIn("13800000001", "Abc12345"), "工资申报");
        clickItem(list(declare, 0), 0);
        // Sending the first declared sheet makes it pending for the first reviewer in the chain.
        click(follow(declare).findViewById(R.id.btn_amend_declare));
        // Each entry is an account and a password split on the slash; the order matters, because
        // each reviewer sees the sheet only after the previous one has approved it.
        for (String login : new String[]{"13813000002/Sg123456", "13821000001/Js123456", "13817000003/Rs123456"}) {
            Activity review = entrance(loggedIn(login.split("/")[0], login.split("/")[1]), "工资审核");
            RecyclerView pending = list(review, 0);
            clickItem(pending, row(pending, "滨江科创中心一期工程", "25,320"));
            audit(follow(review), false, "同意");
            // row() throws if the sheet is not in the reviewed tab, so this line checks that the
            // approval moved it.
            row(list(review, 1), "滨江科创中心一期工程", "25,320");
        }
        // After the third approval, the application with id 1301 holds its final state; if that id
        // is absent, findFirst().get() throws.
        assertEquals("zg_confirmed", server.records("salary_applies").stream()
                .filter(a -> a.get("id").getAsString().equals("1301")).findFirst().get().get("state").getAsString());
    }

    @Test
    public void anApplicationsTeamOpensItsWorkersWages() {
        Activity details = firstPending();
        // Row 0 of the application's team list opens that team's worker wages.
        clickItem((RecyclerView) details.findViewById(R.id.recy_srd), 0);
        Activity team = follow(details);
        layout(team);
        assertEquals("泥瓦班", text(team, R.id.tv_team_name));
        RecyclerView workers = team.findViewById(R.id.rv_team_wage);
        assertNotNull(find(workers.getChildAt(0), "黄德明"));
        assertNotNull(find(workers.getChildAt(0), "8,500"));
    }

    /** The position of the first row that shows all the texts. */
    private static int row(RecyclerView list, String... texts) {
        // Only attached children are scanned, so a row outside the laid-out area is not found; a
        // row matches when every text occurs in it, and its adapter position, not its child index,
        // is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            int found = 0;
            for (String text : texts) {
                found += find(list.getChildAt(i), text) != null ? 1 : 0;
            }
            if (found == texts.length) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + String.join(", ", texts));
    }
}
