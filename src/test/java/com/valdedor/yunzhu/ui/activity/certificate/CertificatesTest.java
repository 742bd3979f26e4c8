/*
 * Drives the certificate screens through the logins of two accounts. A labour company goes from
 * its project list down to a certificate's review details, a worker gets a read-only list, and the
 * add form's field checks run one by one. Each test logs in, opens an entrance, lays out a
 * RecyclerView before reading or clicking its rows, and follows each started activity to the next
 * screen. The server's stored records tell the tests what a list should show and prove that a
 * refused form stored nothing.
 */
package com.valdedor.yunzhu.ui.activity.certificate;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** 证书: the labour company's 证书管理 and 我的证书 (with adding), and a worker's 我的证书. */
public class CertificatesTest extends AppTestBase {

    /** The name of the first record that the lists' path (/api/project/worker/list) answers with. */
    private String firstWorker(String field) {
        // Reads the requested field of the first stored "workers" record as a string, so the
        // expected row text follows the seeded data rather than a literal.
        JsonObject w = server.records("workers").get(0);
        return w.get(field).getAsString();
    }

    @Test
    public void certificateManagementOpensTheListOfAChosenRowAndItsDetails() {
        // The labour company account's 证书管理 entrance opens the project list first, not the
        // certificates.
        Activity projects = entrance(loggedIn("13800000001", "Abc12345"), "证书管理");
        assertTrue(projects instanceof CertificateProjectActivity);
        layout(projects);
        RecyclerView rows = projects.findViewById(R.id.recy_activity);
        // A row must show the first worker's name before a click; find yields null when no view
        // under the list carries the text.
        assertNotNull(find(rows, firstWorker("name")));
        clickItem(rows, 0);

        Activity manage = follow(projects);
        assertTrue(manage instanceof CertificateManageActivity);
        layout(manage);
        RecyclerView certificates = manage.findViewById(R.id.recy_activity);
        // The certificate list of the chosen row is expected to show the first worker record's
        // gender_ field.
        assertNotNull(find(certificates, firstWorker("gender_")));
        clickItem(certificates, 0);

        Activity details = follow(manage);
        assertEquals("证书详情", details.<android.widget.TextView>findViewById(R.id.base_title_tv).getText().toString());
        // For the management account, the details screen shows both review buttons, pass and
        // reject.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pass).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_reject).getVisibility());
    }

    @Test
    public void aWorkersCertificatesListOpensDetailsWithoutAddingOrReviewing() {
        Activity mine = entrance(loggedIn("13800000003", "Wx123456"), "我的证书");
        assertTrue(mine instanceof MyCertificateActivity);
        // The worker account gets no add button in the title bar, unlike the labour company's list
        // below.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_right).getVisibility());
        layout(mine);
        RecyclerView rows = mine.findViewById(R.id.recy_activity);
        assertNotNull(find(rows, firstWorker("nation_")));
        clickItem(rows, 0);

        Activity details = follow(mine);
        assertTrue(details instanceof MyCertificateDetailsActivity);
        // Compare with the first test: here neither the title bar's right button nor the pass
        // button is shown, so a worker can only view.
        assertEquals(View.GONE, details.findViewById(R.id.base_right_btn).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.tv_pass).getVisibility());
    }

    @Test
    public void addingACertificateWithoutTypeNumberOrDatesShowsTheMessageAndSendsNothing() {
        Activity mine = entrance(loggedIn("13800000001", "Abc12345"), "我的证书");
        click(mine.findViewById(R.id.tv_right));
        AddCertificateActivity add = (AddCertificateActivity) follow(mine);
        // The count of stored complaints is taken before any click so that the end of the test can
        // show that it did not grow.
        int complaints = server.records("complaints").size();
        click(add.findViewById(R.id.btn_add));
        // The form checks its fields in a fixed order (type, then number, then dates), and each
        // tap reports only the first one missing.
        assertEquals("请选择证书类型", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_certificate_type));
        Dialog types = ShadowDialog.getLatestDialog();
        // Confirming the type dialog without turning it accepts the option it opens on, which is
        // enough to pass the type check.
        click(find(types.getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入证书号", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_certificate_number, "ZJ2024-0318");
        click(add.findViewById(R.id.btn_add));
        assertEquals("选择有效日期", ShadowToast.getTextOfLatestToast());
        // After three refused taps, the complaint count is unchanged and no attachment was stored
        // at all.
        assertEquals(complaints, server.records("complaints").size());
        assertEquals(0, server.records("attachments").size());
    }
}
