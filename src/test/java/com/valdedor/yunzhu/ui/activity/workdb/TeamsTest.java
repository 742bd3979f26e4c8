/*
 * Exercises team management reached through the entry form: adding, renaming and deleting a team
 * in the team picker, then making a member leader of a team and choosing a managerial type.
 * entryOf logs in, opens the entry form and fixes the project and company so the team picker has a
 * scope. team looks up a row in the server's teams table by name, and confirm presses 确定 in the
 * newest dialog. Each step is checked both in the list on screen and in the stored rows.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TeamsTest extends WorkersTestBase {

    /** 入职 with the project and the labour company at {@code unit} of its companies chosen. */
    private Activity entryOf(String project, int unit) {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity entry = entrance(main, "入职");
        click(entry.findViewById(R.id.tv_project_name));
        pickIn(entry, projects -> clickRow(projects, projects.findViewById(R.id.recy_activity), project));
        click(entry.findViewById(R.id.tv_unit_name));
        chooseOption(unit);
        return entry;
    }

    /**
     * Returns the first team with exactly that name, or null, which the deletion check relies on.
     */
    private JsonObject team(String name) {
        for (JsonObject t : server.records("teams")) {
            if (Store.str(t, "name").equals(name)) {
                return t;
            }
        }
        return null;
    }

    private void confirm() {
        // Only the most recent dialog is searched, so this must come right after the action that
        // opened it.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void aTeamIsAddedEditedAndDeletedInTheTeamList() {
        Activity entry = entryOf("滨江科创中心一期工程", 1);
        click(entry.findViewById(R.id.tv_team_name));
        Activity teams = follow(entry);
        RecyclerView list = teams.findViewById(R.id.recy_activity);
        // Looks up an existing team before any edit; the same team must still be listed after the
        // delete at the end.
        row(teams, list, "钢筋一班");
        click(teams.findViewById(R.id.tv_right));
        click(teams.findViewById(R.id.tv_add));
        Activity add = follow(teams);
        click(add.findViewById(R.id.tv_company));
        // Company option 1 is the one stored as sub_id 2 in the check below.
        chooseOption(1);
        click(add.findViewById(R.id.tv_work_type));
        pickIn(add, types -> click(row(types, types.findViewById(R.id.recy_activity), "泥瓦工").findViewById(R.id.ll_left)));
        // The typed name has a space, but the team is then looked up as 泥瓦二班, so the stored name
        // has the space removed.
        type(add, R.id.edit_input_name, "泥瓦 二班");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("2", Store.str(team("泥瓦二班"), "sub_id"));
        assertEquals("泥瓦工", Store.str(team("泥瓦二班"), "work_type_name"));

        click(row(teams, list, "泥瓦二班").findViewById(R.id.ll_left));
        Activity edit = follow(teams);
        assertEquals("泥瓦二班", ((TextView) edit.findViewById(R.id.edit_input_name)).getText().toString());
        assertEquals("浙江宏达劳务有限公司", ((TextView) edit.findViewById(R.id.tv_company)).getText().toString());
        type(edit, R.id.edit_input_name, "泥瓦三班");
        click(edit.findViewById(R.id.tv_submit));
        // Laid out again so the list shows the rename before the old name is checked to be gone.
        layout(teams);
        assertNull(find(list, "泥瓦二班"));

        click(row(teams, list, "泥瓦三班").findViewById(R.id.tv_delete));
        confirm();
        layout(teams);
        assertNull(find(list, "泥瓦三班"));
        // Deleting removes the server row too, not only the list row.
        assertNull(team("泥瓦三班"));
        assertNotNull(find(list, "钢筋一班"));
    }

    @Test
    public void aMemberIsSetAsLeaderOfATeamWithoutOneAndManagersChooseAmongTheManageTypes() {
        Activity entry = entryOf("滨江科创中心二期工程", 0);
        click(entry.findViewById(R.id.tv_team_name));
        pickIn(entry, teams -> click(row(teams, teams.findViewById(R.id.recy_activity), "架子一班").findViewById(R.id.ll_left)));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_is_team).getVisibility());
        // Answering no to the leader question opens the member picker, where choosing a member
        // asks for confirmation in a dialog.
        click(entry.findViewById(R.id.rb_false));
        pickIn(entry, members -> {
            clickRow(members, members.findViewById(R.id.recy_activity), "郑小红");
            assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否设置郑小红为架子一班班组长"));
            confirm();
        });
        assertEquals(View.GONE, entry.findViewById(R.id.ll_is_team).getVisibility());
        // After the confirm, member 1102 is the team's leader and the leader question is hidden.
        assertEquals("1102", Store.str(team("架子一班"), "leader_id"));
        assertEquals("郑小红", Store.str(team("架子一班"), "leader_name"));

        click(entry.findViewById(R.id.ll_manage_select));
        click(entry.findViewById(R.id.tv_managerial_position));
        pickIn(entry, types -> {
            layout(types);
            RecyclerView list = types.findViewById(R.id.recy_activity);
            // Only two manage types are listed, and a worker type such as 钢筋工 is not one of them.
            assertEquals(2, list.getAdapter().getItemCount());
            assertNull(find(list, "钢筋工"));
            click(row(types, list, "安全员").findViewById(R.id.ll_left));
        });
        assertEquals("安全员", ((TextView) entry.findViewById(R.id.tv_managerial_position)).getText().toString());
    }
}
