package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeEntrancesTest extends AppTestBase {

    private MainActivity loggedIn(String phone, String password) {
        installed();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.img_select_agreement));
        click(login.findViewById(R.id.btn_login_sign));
        return (MainActivity) follow(login);
    }

    @Test
    public void everyHomeEntranceOpensItsScreen() {
        MainActivity main = loggedIn("13800000001", "Abc12345");
        GridView grid = main.findViewById(R.id.xgrid_home);
        assertTrue(grid.getCount() > 0);
        List<String> failed = new ArrayList<>();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getChildAt(i);
            float x = cell.getLeft() + cell.getWidth() / 2f;
            float y = cell.getTop() + cell.getHeight() / 2f;
            sleep(1010);
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            settle();
            Intent next = shadowOf(main).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next == null && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                continue;
            }
            if (next == null) {
                failed.add("entrance " + i + " opened nothing");
                continue;
            }
            try {
                Activity screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                screen.finish();
            } catch (Throwable e) {
                failed.add(next.getComponent().getShortClassName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
