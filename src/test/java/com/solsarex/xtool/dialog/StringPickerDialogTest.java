/*
 * Robolectric test that builds a string picker with two items and a callback recording which
 * method ran. It shows the picker, clicks the cancel view, and checks that the dialog closed and
 * that onCancel fired.
 */
package com.solsarex.xtool.dialog;

import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The string picker tells its caller of a cancel as well as of a pick. */
@RunWith(RobolectricTestRunner.class)
public class StringPickerDialogTest {

    /**
     * Written by whichever callback runs: onCancel stores "cancel", while onItemSelected would
     * store the picked item text.
     */
    private String told = "";

    @Test
    public void cancelDismissesAndTellsTheCaller() {
        StringPickerDialog dialog = new StringPickerDialog.Builder(RuntimeEnvironment.getApplication())
                .setItems(Arrays.asList("钢筋工", "木工"))
                .setCallback(new StringPickerDialog.OnPickListener() {
                    @Override
                    public void onItemSelected(String value, int index) {
                        told = value;
                    }

                    @Override
                    public void onCancel() {
                        told = "cancel";
                    }
                })
                .build();
        // Shown first, so a later isShowing of false proves that the click dismissed it.
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("cancel", told);
    }
}
