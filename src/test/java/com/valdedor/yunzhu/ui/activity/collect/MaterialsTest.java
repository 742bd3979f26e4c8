/*
 * Covers the 集采 purchase flow and its monthly statistics. A labour company builds a purchase list
 * row by row: it picks a material and then an attribute in a separate picker screen whose result
 * is handed back by hand, and enters a quantity. Submitting stores an order named after the
 * current month, which then appears in the records list and its details. A second account reads
 * per-material totals for a chosen month, and the form's checks refuse empty material or quantity
 * without storing an order.
 */
package com.valdedor.yunzhu.ui.activity.collect;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 集采: purchase lists made with the material picker, their records, and the month's statistics. */
public class MaterialsTest extends AppTestBase {

    /**
     * The app shows a custom toast layout, so the message is read from that layout's
     * tv_toast_message text view instead of ShadowToast's plain toast text.
     */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.tv_toast_message)).getText().toString();
    }

    /** The purchase list screen opened from the records of a labour company's 集采 entrance. */
    private AddPurchaseListActivity addPurchaseList() {
        // For this labour company account, the 集采 entrance lands on the records list, whose add
        // button opens the purchase form.
        Activity records = entrance(loggedIn("13800000001", "Abc12345"), "集采");
        assertTrue(records instanceof CollectRecordActivity);
        click(records.findViewById(R.id.btn_add_collect));
        return (AddPurchaseListActivity) follow(records);
    }

    /** Picks a material and then its attribute (by row) for the purchase list's first row. */
    private static void pickMaterial(AddPurchaseListActivity add, int material, int attribute) {
        RecyclerView rows = add.findViewById(R.id.recv_addpur);
        layout(add);
        // The first editable row sits at adapter position 1, and its material field starts the
        // picker for a result.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_select_material));
        // The started intent is captured so that the same request can be answered later with the
        // picker's result.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        SelectMaterialActivity select = start(SelectMaterialActivity.class, pick.intent);
        RecyclerView list = select.findViewById(R.id.recy_activity);
        clickItem(list, material);
        // Both clicks land on the same list: the first picks the material by position, and the
        // second picks among what the list shows after it.
        clickItem(list, attribute);
        // The picker's result code and intent are delivered to the form by hand, because the test
        // starts the picker itself rather than letting the form's request launch it.
        shadowOf(add).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        // Laying out again rebinds the row, so callers read the chosen material and unit from
        // fresh views.
        layout(add);
    }

    @Test
    public void aPurchaseListMadeWithTheMaterialPickerIsStoredAndShowsInTheRecords() {
        AddPurchaseListActivity add = addPurchaseList();
        pickMaterial(add, 0, 1);
        View row = ((RecyclerView) add.findViewById(R.id.recv_addpur)).findViewHolderForAdapterPosition(1).itemView;
        // Choosing material 0 and then attribute 1 fills the row with the combined name and sets
        // its unit.
        assertEquals("螺纹钢 HRB400 Φ16", ((TextView) row.findViewById(R.id.tv_select_material)).getText().toString());
        assertEquals("吨", ((TextView) row.findViewById(R.id.tv_pur_unit)).getText().toString());
        ((TextView) row.findViewById(R.id.edit_num)).setText("12");
        // The month label's parent is the clickable area that opens the date picker.
        click((View) add.findViewById(R.id.tv_pur_month).getParent());
        DatePickerDialog past = (DatePickerDialog) ShadowDialog.getLatestDialog();
        past.updateDate(2024, 4, 1);
        past.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Success both shows the toast and finishes the form, as the next assertion checks.
        click(add.findViewById(R.id.btn_submit_pur));
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());

        CollectRecordActivity records = start(CollectRecordActivity.class);
        // The stored order's name is the current year and month in yyyy-MM form, whatever date was
        // picked, and the records row shows that name followed by 采购清单.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, server.records("material_orders").get(0).get("order_name").getAsString());
        assertNotNull(find(records.findViewById(R.id.rv_collect_record), month + "采购清单"));
        clickItem((RecyclerView) records.findViewById(R.id.rv_collect_record), 0);
        Activity details = follow(records);
        assertNotNull(find(details.getWindow().getDecorView(), "螺纹钢 HRB400 Φ16"));
        // A quantity of 12 in a row whose unit is 吨 shows as "12吨" in the details.
        assertNotNull(find(details.getWindow().getDecorView(), "12吨"));
    }

    @Test
    public void theMonthsStatisticsSumThePurchasesOfEachMaterialAndItsAttributes() {
        // A different account's 集采 entrance opens the statistics screen instead of the records
        // list.
        Activity stats = entrance(loggedIn("13816000001", "Zj123456"), "集采");
        assertTrue(stats instanceof CollectActivity);
        click(stats.findViewById(R.id.tv_date_select));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        layout(stats);
        RecyclerView list = stats.findViewById(R.id.rv_collect);
        // Each total sums one material over the month; the first row's 45吨 is the 20吨 of Φ12 plus
        // the 25吨 of Φ16 that its details list below.
        assertNotNull(find(list, "45吨"));
        assertNotNull(find(list, "150立方米"));

        clickItem(list, 0);
        Activity details = follow(stats);
        layout(details);
        View legend = details.findViewById(R.id.coll_recyclerView);
        // Each legend entry joins an attribute and its own total with a line of box-drawing
        // dashes.
        assertNotNull(find(legend, "HRB400 Φ12 ─── 20吨"));
        assertNotNull(find(legend, "HRB400 Φ16 ─── 25吨"));
    }

    @Test
    public void aPurchaseListWithoutMaterialOrQuantityShowsTheMessageAndSendsNothing() {
        AddPurchaseListActivity add = addPurchaseList();
        int orders = server.records("material_orders").size();
        // Submitting an untouched form is refused first for the missing material.
        click(add.findViewById(R.id.btn_submit_pur));
        assertEquals("请选择材料", toast());

        // With material 1 and attribute 0 chosen but no quantity typed, the next refusal is the
        // quantity check.
        pickMaterial(add, 1, 0);
        click(add.findViewById(R.id.btn_submit_pur));
        assertEquals("材料数量不可为0", toast());
        // Neither refusal stored an order.
        assertEquals(orders, server.records("material_orders").size());
    }
}
