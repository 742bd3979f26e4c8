/*
 * Checks the exit flow: a worker picked from the exit list is submitted and afterwards is no
 * longer offered for exit, no longer listed among the team's members, and is the only entry on the
 * team's left-members screen.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class StaffDimissionTest extends WorkersTestBase {

    @Test
    public void aWorkerChosenFromTheExitListLeavesTheTeam() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity exit = entrance(main, "离职");
        click(exit.findViewById(R.id.ll_add_member));
        pickIn(exit, people -> clickRow(people, people.findViewById(R.id.recy_activity), "周海涛"));
        // The selection frame shows once a worker is picked and is hidden again after submit.
        assertEquals(View.VISIBLE, exit.findViewById(R.id.fralayout_select).getVisibility());
        click(exit.findViewById(R.id.btn_submit_declare));
        assertEquals(View.GONE, exit.findViewById(R.id.fralayout_select).getVisibility());
        // The picker is opened again so it reads a fresh list, where the other member remains and
        // the one who exited is gone.
        click(exit.findViewById(R.id.ll_add_member));
        Activity people = follow(exit);
        layout(people);
        assertNotNull(find(people.findViewById(R.id.recy_activity), "郑小红"));
        assertNull(find(people.findViewById(R.id.recy_activity), "周海涛"));

        Activity team = teamDetails(main, "滨江科创中心二期工程", "架子一班");
        layout(team);
        RecyclerView members = team.findViewById(R.id.rclv_team_details);
        assertNotNull(find(members, "郑小红"));
        assertNull(find(members, "周海涛"));
        click(team.findViewById(R.id.base_right_btn));
        Activity left = follow(team);
        layout(left);
        RecyclerView leftMembers = left.findViewById(R.id.recy_activity);
        // Exactly one row, so the left list holds only the worker who exited in this test.
        assertEquals(1, leftMembers.getAdapter().getItemCount());
        assertNotNull(find(leftMembers, "周海涛"));
    }
}
