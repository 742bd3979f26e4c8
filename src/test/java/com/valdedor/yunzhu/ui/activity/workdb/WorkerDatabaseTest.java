/*
 * Covers listing and searching workers: the staff tab of the main screen, the worker database list
 * that loads more rows on scroll, search by name or by full card number, and a worker's details
 * with project history and health code. Each search opens its own results screen, whose list is
 * read from rv_team_wage_search.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class WorkerDatabaseTest extends WorkersTestBase {

    @Test
    public void theStaffTabAndTheWorkerDatabaseListPageAndSearchWorkers() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        tab(main, 2);
        layout(main);
        assertNotNull(find(main.getWindow().getDecorView(), "刘大海"));

        Activity database = entrance(main, "工人库");
        RecyclerView list = database.findViewById(R.id.recy_activity);
        // The first page shows ten workers, and the adapter counts one extra row besides them.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        // Scrolling to the last row and settling lets the next page load; the second scroll and
        // layout bring the new rows into view, and a count above 11 shows that more rows arrived.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(database);
        settle();
        layout(database);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(database);
        assertTrue(list.getAdapter().getItemCount() > 11);
        assertNotNull(find(list, "许国平"));

        Activity byName = search(database, "冯建军");
        RecyclerView found = byName.findViewById(R.id.rv_team_wage_search);
        assertEquals(1, found.getAdapter().getItemCount());
        assertNotNull(find(found, "冯建军"));
        // A full card number finds exactly one worker, whose row shows it masked as
        // 330108********1131.
        Activity byCard = search(database, "330108198805161131");
        found = byCard.findViewById(R.id.rv_team_wage_search);
        assertEquals(1, found.getAdapter().getItemCount());
        assertNotNull(find(found, "周海涛"));
    }

    @Test
    public void theChosenWorkersDetailsShowTheProjectHistoryAndTheHealthCodeFoundByTheCardNumber() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity database = entrance(main, "工人库");
        Activity found = search(database, "340104198203154512");
        // The search by card number returns one row, and item 0 opens that worker's details.
        clickItem((RecyclerView) found.findViewById(R.id.rv_team_wage_search), 0);
        Activity details = follow(found);
        layout(details);
        assertEquals("刘大海", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("340104********4512", ((TextView) details.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("绿码", ((TextView) details.findViewById(R.id.tv_vaccine)).getText().toString());
        RecyclerView history = details.findViewById(R.id.rv_work_experience);
        // Two project history rows, one of them 江南之星住宅小区.
        assertEquals(2, history.getAdapter().getItemCount());
        assertNotNull(find(history, "江南之星住宅小区"));
    }
}
