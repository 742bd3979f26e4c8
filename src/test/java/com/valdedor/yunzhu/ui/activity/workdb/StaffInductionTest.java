/*
 * Walks the entry form from project, company, team and work type through the worker, bank and
 * profile choices, submits it, and checks the stored worker and team rows. The record helper scans
 * a server table for the row with a given id. With rb_true answered on the leader question, the
 * entered worker is stored as the team's leader_id. The worker is then found through the database
 * search, and the details must list the new team in the project history.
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
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StaffInductionTest extends WorkersTestBase {

    private JsonObject record(String table, String id) {
        // Linear scan over the table; with duplicate ids the first match wins, and null comes back
        // when nothing matches.
        for (JsonObject o : server.records(table)) {
            if (Store.str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void aWorkerChosenFromTheDatabaseEntersTheChosenTeamAsItsLeader() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity entry = entrance(main, "入职");
        click(entry.findViewById(R.id.tv_project_name));
        pickIn(entry, projects -> clickRow(projects, projects.findViewById(R.id.recy_activity), "滨江科创中心二期工程"));
        click(entry.findViewById(R.id.tv_unit_name));
        chooseOption(0);
        assertEquals("杭州恒信劳务有限公司", ((TextView) entry.findViewById(R.id.tv_unit_name)).getText().toString());
        click(entry.findViewById(R.id.tv_team_name));
        // Choosing the team reveals the ll_is_team block, which is answered later with rb_true.
        pickIn(entry, teams -> click(row(teams, teams.findViewById(R.id.recy_activity), "架子一班").findViewById(R.id.ll_left)));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.ll_is_team).getVisibility());
        click(entry.findViewById(R.id.tv_work_type));
        pickIn(entry, types -> click(row(types, types.findViewById(R.id.recy_activity), "架子工").findViewById(R.id.ll_left)));
        click(entry.findViewById(R.id.ll_add_member));
        pickIn(entry, workers -> clickRow(workers, workers.findViewById(R.id.recy_activity), "陈国强"));
        // Picking a worker fills in the masked card number and the phone from that worker's
        // record.
        assertEquals("340104********3318", ((TextView) entry.findViewById(R.id.tv_identityCardNum)).getText().toString());
        assertEquals("13705710012", ((TextView) entry.findViewById(R.id.et_phone_num)).getText().toString());
        click(entry.findViewById(R.id.tv_photo_example));
        Activity example = follow(entry);
        layout(example);
        // Widths above zero show that the example screen was laid out with both its image and its
        // back icon.
        assertTrue(example.findViewById(R.id.img_photo_example).getWidth() > 0 && example.findViewById(R.id.base_back_img).getWidth() > 0);
        click(example.findViewById(R.id.base_back_img));
        assertTrue(example.isFinishing());
        click(entry.findViewById(R.id.tv_select_bank));
        pickIn(entry, banks -> clickItem(banks.findViewById(R.id.recy_activity), 0));
        click(entry.findViewById(R.id.tv_cultureLevelType));
        // Options are positions in the dialog list; index 2 of the culture levels is the one
        // stored below as 高中.
        chooseOption(2);
        click(entry.findViewById(R.id.tv_marital_type));
        chooseOption(1);
        click(entry.findViewById(R.id.rb_true));
        click(entry.findViewById(R.id.btn_submit_declare));
        assertEquals("入职成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        JsonObject worker = record("workers", "2");
        // The entered worker, id 2, now belongs to team 1101, and that team records id 2 as its
        // leader.
        assertEquals("1101", Store.str(worker, "team_id"));
        assertEquals("架子工", Store.str(worker, "work_type_name"));
        assertEquals("高中", Store.str(worker, "CultureLevelType"));
        assertEquals("2", Store.str(record("teams", "1101"), "leader_id"));
        Activity found = search(entrance(main, "工人库"), "陈国强");
        clickItem(found.findViewById(R.id.rv_team_wage_search), 0);
        Activity details = follow(found);
        layout(details);
        RecyclerView history = details.findViewById(R.id.rv_work_experience);
        // Two history rows, one of them the 架子一班 entry added here.
        assertEquals(2, history.getAdapter().getItemCount());
        assertNotNull(find(history, "架子一班"));
    }
}
