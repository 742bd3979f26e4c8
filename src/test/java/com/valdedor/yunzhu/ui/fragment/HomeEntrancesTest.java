package com.valdedor.yunzhu.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;
import com.valdedor.yunzhu.ui.activity.login.LoginActivity;
import com.valdedor.yunzhu.ui.activity.login.SelectCityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeEntrancesTest extends AppTestBase {

    /** Logs in; an account in several cities takes the first city, and one with several roles the first role. */
    private MainActivity loggedIn(String phone, String password) {
        installed();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.img_select_agreement));
        click(login.findViewById(R.id.btn_login_sign));
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        if (forResult != null && forResult.intent.getComponent().getClassName().equals(SelectCityActivity.class.getName())) {
            SelectCityActivity select = start(SelectCityActivity.class, forResult.intent);
            clickItem((RecyclerView) select.findViewById(R.id.rv_city), 0);
            shadowOf(login).receiveResult(forResult.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
            settle();
            Dialog roles = ShadowDialog.getLatestDialog();
            if (roles != null && roles.isShowing()) {
                find(roles.getWindow().getDecorView(), "确定").performClick();
                settle();
            }
        }
        return (MainActivity) follow(login);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps each entrance of the home grid as a finger would; each opens its screen, or (日集) a dialog. */
    private List<String> openEntrances(MainActivity main) {
        GridView grid = main.findViewById(R.id.xgrid_home);
        assertTrue(grid.getCount() > 0);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> failed = new ArrayList<>();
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
        return failed;
    }

    @Test
    public void everyHomeEntranceOfAContractorAndOfAnInspectorOpensItsScreen() {
        assertEquals(new ArrayList<String>(), openEntrances(loggedIn("13800000001", "Abc12345")));
        assertEquals(new ArrayList<String>(), openEntrances(loggedIn("13800000002", "Xy123456")));
    }
}
