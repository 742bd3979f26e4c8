/*
 * Submits the exit, entry and add-worker forms with required fields missing, and checks each
 * refusal toast while the screen stays open. Snapshots of the workers and teams tables are taken
 * first and must match at the end, so no refused submission changed the server's data.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;

import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class WorkerChecksTest extends WorkersTestBase {

    /**
     * A refusal means the latest toast holds the message and the screen is not finishing.
     */
    private void assertRefused(Activity screen, int submit, String message) {
        click(screen.findViewById(submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theWorkerFormsShowTheirMessageForAMissingFieldAndSendNothing() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        String workers = server.records("workers").toString();
        String teams = server.records("teams").toString();

        Activity exit = entrance(main, "离职");
        assertRefused(exit, R.id.btn_submit_declare, "请选择退场人员");

        Activity entry = entrance(main, "入职");
        click(entry.findViewById(R.id.tv_team_name));
        // The team picker needs a company first, so here it only shows a toast.
        assertEquals("请先选择所属单位", ShadowToast.getTextOfLatestToast());
        click(entry.findViewById(R.id.ll_add_member));
        pickIn(entry, people -> clickRow(people, people.findViewById(R.id.recy_activity), "郑小红"));
        // With a worker already chosen, the first missing field reported is the project.
        assertRefused(entry, R.id.btn_submit_declare, "请选择项目");
        click(entry.findViewById(R.id.tv_project_name));
        pickIn(entry, projects -> clickRow(projects, projects.findViewById(R.id.recy_activity), "滨江科创中心二期工程"));
        click(entry.findViewById(R.id.tv_unit_name));
        chooseOption(0);
        // With project and company set, the team is the next field the form reports as missing.
        assertRefused(entry, R.id.btn_submit_declare, "请选择班组");

        Activity add = entrance(main, "工人库");
        click(add.findViewById(R.id.img_titlebar_add));
        add = follow(add);
        // The add form checks the front photo first, then the name, then the card number.
        assertRefused(add, R.id.btn_submit, "请选择身份证正面照片");
        click(add.findViewById(R.id.img_identity_card_front));
        takePhoto(add, "拍照");
        click(add.findViewById(R.id.img_identity_card_contrary));
        takePhoto(add, "拍照");
        assertRefused(add, R.id.btn_submit, "请输入姓名");
        type(add, R.id.et_name, "韩志强");
        type(add, R.id.et_nation, "汉族");
        assertRefused(add, R.id.btn_submit, "请输入身份证号");

        // Tables are compared as JSON text, so any changed or added row fails the check.
        assertEquals(workers, server.records("workers").toString());
        assertEquals(teams, server.records("teams").toString());
    }
}
