/*
 * Checks edits to worker data: replacing the ID card front photo of a project worker, and adding a
 * new worker through the database's add form. The worker helper returns the first row in the
 * server's workers table with a given id, or null. The first test reaches the worker through
 * project information and its attendance list; the second finds the added worker again by search.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class WorkerEditsTest extends WorkersTestBase {

    private JsonObject worker(String id) {
        for (JsonObject w : server.records("workers")) {
            if (Store.str(w, "id").equals(id)) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void aNewIdCardPhotoOfAProjectWorkerIsStored() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity projects = entrance(main, "项目信息");
        clickRow(projects, projects.findViewById(R.id.recy_activity), "滨江科创中心一期工程");
        Activity project = follow(projects);
        // Item 1 of the attendance list opens the project's worker list.
        clickItem(project.findViewById(R.id.rv_attendance), 1);
        Activity workers = follow(project);
        clickRow(workers, workers.findViewById(R.id.recy_activity), "陈国强");
        Activity details = follow(workers);
        layout(details);
        // The back photo path is saved before the edit, so the test can show that only the front
        // one changed.
        String back = Store.str(worker("2"), "image_back_url");

        click(details.findViewById(R.id.img_front));
        takePhoto(details, "拍照", true);
        click(details.findViewById(R.id.btn_submit_declare));
        String front = Store.str(worker("2"), "image_front_url");
        // The file name is built from the worker id and the side, for example
        // /uploads/42/2_Front.jpg.
        assertTrue(front.matches("/uploads/\\d+/2_Front.jpg"));
        assertEquals(back, Store.str(worker("2"), "image_back_url"));
        assertTrue(details.isFinishing());
        // The worker is opened again from the list, so the new details screen loads the stored
        // path.
        clickRow(workers, workers.findViewById(R.id.recy_activity), "陈国强");
        // The image must load from the stored relative path joined to the service host.
        assertEquals("https://service.example" + front, imageAddress(follow(workers).findViewById(R.id.img_front)));
    }

    @Test
    public void addedWorkerDataIsStoredAndShowsInTheWorkerDatabase() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity database = entrance(main, "工人库");
        // the form's only caller is the database's add icon, which the screen keeps hidden (setAddVisibility(GONE)); its listener opens it
        click(database.findViewById(R.id.img_titlebar_add));
        Activity add = follow(database);
        click(add.findViewById(R.id.img_identity_card_front));
        takePhoto(add, "拍照");
        click(add.findViewById(R.id.img_identity_card_contrary));
        takePhoto(add, "拍照");
        type(add, R.id.et_name, "韩志强");
        type(add, R.id.et_nation, "汉族");
        // No gender is typed; the search row below still shows one, and the number appears masked
        // as 330108********0172.
        type(add, R.id.et_card_num, "330108199107150172");
        type(add, R.id.et_site, "浙江省杭州市滨江区长河街道");
        type(add, R.id.et_phone_num, "13705719901");
        type(add, R.id.et_bank_card, "6222021200009901");
        type(add, R.id.et_opening_bank, "中国工商银行");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        Activity found = search(entrance(main, "工人库"), "韩志强");
        RecyclerView list = found.findViewById(R.id.rv_team_wage_search);
        // Exactly one match, so the added worker was stored once.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "身份证号: 330108********0172"));
        assertNotNull(find(list, "性别: 男"));
    }
}
