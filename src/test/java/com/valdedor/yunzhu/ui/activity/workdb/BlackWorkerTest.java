/*
 * Logs in with another account, opens 黑名单工人 and checks that its list holds exactly one row. That
 * row is the blacklisted worker, shown with a masked ID number and a reason, and a worker from the
 * other tests is absent.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valdedor.yunzhu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class BlackWorkerTest extends WorkersTestBase {

    @Test
    public void theBlacklistShowsTheBlacklistedWorkersOnly() {
        Activity black = entrance(loggedIn("13800000002", "Xy123456"), "黑名单工人");
        layout(black);
        RecyclerView list = black.findViewById(R.id.recy_activity);
        assertNotNull(find(list, "马某某"));
        assertNotNull(find(list, "证件编号: 340104198*****1234"));
        assertNotNull(find(list, "黑名单原因：恶意讨薪，扰乱施工秩序"));
        assertNull(find(list, "刘大海"));
        // The count of 1 makes sure no other worker is listed beside the blacklisted one.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
