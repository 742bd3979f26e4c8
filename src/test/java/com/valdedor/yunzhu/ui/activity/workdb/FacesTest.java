/*
 * Drives the face-replacement flow through the app's screens and checks both the UI and the rows
 * the test server stores. One test files an application as a manager, then follows it into the
 * pending records tab and on to its details, where the new image must load from the stored path.
 * The other test logs in as a reviewer, passes a pending application and checks that it leaves the
 * pending tab and appears in the passed one. The records helper selects a pager page, then finds
 * that page's fragment by its recordType argument.
 */
package com.valdedor.yunzhu.ui.activity.workdb;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FacesTest extends WorkersTestBase {

    /** The list of the record tab at {@code index} (0 待审核, 1 已通过, 2 未通过), shown. */
    private RecyclerView records(Activity screen, int index) {
        ((ViewPager) screen.findViewById(R.id.vp_project_details)).setCurrentItem(index);
        // Settled and laid out before the fragment search, so the page chosen above has a view to
        // look in.
        settle();
        layout(screen);
        for (android.support.v4.app.Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped, and the tab is matched by its recordType
            // argument rather than by its place in the fragment list, so tab 1 is found even when
            // several pages are attached.
            if (f.getArguments() != null && f.getArguments().getInt("recordType") == index) {
                return f.getView().findViewById(R.id.recy_fragment);
            }
        }
        // No attached fragment carries that recordType, so the test fails here instead of
        // returning null.
        throw new AssertionError("no record tab " + index);
    }

    @Test
    public void aReplaceFaceApplicationIsStoredAndShowsInTheRecords() throws Exception {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        Activity apply = entrance(main, "更换人脸");
        click(apply.findViewById(R.id.ll_add_member));
        pickIn(apply, workers -> clickRow(workers, workers.findViewById(R.id.recy_activity), "周海涛"));
        assertEquals("330108********1131", ((TextView) apply.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("架子一班", ((TextView) apply.findViewById(R.id.tv_exit_team)).getText().toString());
        click(apply.findViewById(R.id.tv_select_face));
        takePhoto(apply, "拍照");
        type(apply, R.id.et_reason_applying, "发型变化较大");
        click(apply.findViewById(R.id.btn_submit_declare));
        // After submit the member block is hidden again, which is checked before the stored
        // record.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_member_info).getVisibility());
        JsonObject stored = null;
        // Every row is checked and the last one whose worker_id is 1101 wins; stored stays null if
        // none match.
        for (JsonObject a : server.records("face_applies")) {
            stored = Store.str(a, "worker_id").equals("1101") ? a : stored;
        }
        assertEquals("apply", Store.str(stored, "state"));
        // The upload path has a numeric folder and a file name built from the worker id, for
        // example /uploads/42/face_1101.jpg.
        assertTrue(Store.str(stored, "new_image_url").matches("/uploads/\\d+/face_1101.jpg"));

        click(apply.findViewById(R.id.base_right_btn));
        Activity history = follow(apply);
        RecyclerView pending = records(history, 0);
        assertNotNull(find(pending, "周海涛"));
        assertNotNull(find(pending, "发型变化较大"));
        clickRow(history, pending, "周海涛");
        Activity details = follow(history);
        // The details image must use the stored relative path joined to the service host, so
        // /uploads/42/face_1101.jpg loads from the host plus that path.
        assertEquals("https://service.example" + Store.str(stored, "new_image_url"), imageAddress(details.findViewById(R.id.img_new_face)));
    }

    @Test
    public void aReviewerPassesAPendingApplicationFromItsDetails() {
        MainActivity main = loggedIn("13811000002", "Jg123456");
        Activity review = entrance(main, "审核人脸");
        clickRow(review, records(review, 0), "陈国强");
        Activity details = follow(review);
        layout(details);
        assertEquals("340104********3318", ((TextView) details.findViewById(R.id.tv_card_num)).getText().toString());
        assertEquals("原照片不清晰", ((TextView) details.findViewById(R.id.tv_reason_applying)).getText().toString());
        click(details.findViewById(R.id.btn_pass));
        assertTrue(details.isFinishing());
        // Only the application with id 1 may change to pass, and every other row must still read
        // apply, so passing one application changes no other record.
        for (JsonObject a : server.records("face_applies")) {
            assertEquals(Store.str(a, "id").equals("1") ? "pass" : "apply", Store.str(a, "state"));
        }
        // The pending tab is fetched again after the pass, so the check sees the refreshed list
        // and not the one clicked above.
        assertNull(find(records(review, 0), "陈国强"));
        assertNotNull(find(records(review, 1), "陈国强"));
    }
}
