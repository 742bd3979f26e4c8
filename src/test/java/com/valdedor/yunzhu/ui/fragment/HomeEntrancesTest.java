/*
 * Taps every entrance of the home grid for a contractor and an inspector. Each tap must either
 * show a dialog or start a screen that can be created without throwing.
 */
package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeEntrancesTest extends AppTestBase {

    /** Taps each entrance of the home grid as a finger would; each opens its screen, or (日集) a dialog. */
    private List<String> openEntrances(MainActivity main) {
        GridView grid = main.findViewById(R.id.xgrid_home);
        assertTrue(grid.getCount() > 0);
        List<String> failed = new ArrayList<>();
        // Failures are collected instead of asserted, so one run reports every failing entrance.
        for (int i = 0; i < grid.getCount(); i++) {
            tapEntrance(main, i);
            // getNextStartedActivity takes the intent off the queue, so each pass sees only what
            // its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog with no started screen counts as a pass. A dialog left from an
            // earlier entrance has been dismissed, so it is not showing and is not counted.
            if (next == null && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                continue;
            }
            if (next == null) {
                failed.add("entrance " + i + " opened nothing");
                continue;
            }
            try {
                // Starts the screen named in the intent with that intent and finishes it at once.
                // Any Throwable, errors included, is recorded with the class's short name.
                Activity screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                screen.finish();
            } catch (Throwable e) {
                failed.add(next.getComponent().getShortClassName() + ": " + e);
            }
        }
        return failed;
    }

    @Test
    public void everyHomeEntranceOfAContractorAndOfAnInspectorOpensItsScreen() {
        // An empty list means every entrance passed for both accounts.
        assertEquals(new ArrayList<String>(), openEntrances(loggedIn("13800000001", "Abc12345")));
        assertEquals(new ArrayList<String>(), openEntrances(loggedIn("13800000002", "Xy123456")));
    }
}
