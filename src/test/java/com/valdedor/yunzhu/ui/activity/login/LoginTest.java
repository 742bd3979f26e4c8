/*
 * Covers login by password and by SMS code, the dialog offered to a phone without an account, and
 * choosing a city on the login screen and after signing in with an account that spans several
 * cities. openLogin brings each test to the same starting point: phone typed and agreement ticked.
 * Success is judged by the values written through PrefsHelper (REQ_TOKEN, city_code, userType) and
 * by MainActivity being the next started activity.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private LoginActivity openLogin(String phone) {
        installed();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_login_phone, phone);
        // Ticking the agreement here lets every test go straight to the sign-in button.
        click(login.findViewById(R.id.img_select_agreement));
        return login;
    }

    @Test
    public void passwordLoginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = openLogin("13800000001");
        type(login, R.id.et_password, "Abc12345");
        click(login.findViewById(R.id.btn_login_sign));

        // The first account's login must write city code 330108 and user type 3 to the
        // preferences.
        assertEquals("330108", PrefsHelper.getString(app, "city_code"));
        assertFalse(PrefsHelper.getString(app, "REQ_TOKEN").isEmpty());
        assertEquals(3, PrefsHelper.getInt(app, "userType"));
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeAndAcceptsTheSentOne() {
        LoginActivity login = openLogin("13800000001");
        click(login.findViewById(R.id.tv_code_login));
        click(login.findViewById(R.id.tv_login_get_code));
        // The test server reports the last code it sent to this phone, and that code must have six
        // digits.
        String code = server.lastCode("13800000001");
        assertEquals(6, code.length());

        // Picks a six-digit code that is sure to differ from the real one: 111111 if the sent code
        // happens to be 000000, otherwise 000000.
        type(login, R.id.edit_login_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login_sign));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code must leave no token behind and start no activity.
        assertTrue(TextUtils.isEmpty(PrefsHelper.getString(app, "REQ_TOKEN")));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.edit_login_code, code);
        click(login.findViewById(R.id.btn_login_sign));
        assertFalse(PrefsHelper.getString(app, "REQ_TOKEN").isEmpty());
        assertTrue(follow(login) instanceof MainActivity);
    }

    @Test
    public void aPhoneWithoutAnAccountIsOfferedTheServiceNumberToDial() {
        LoginActivity login = openLogin("13899990000");
        click(login.findViewById(R.id.tv_code_login));
        click(login.findViewById(R.id.tv_login_get_code));
        // For a phone without an account, asking for a code opens a dialog whose right button
        // dials the service number as a tel: URI.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
        assertEquals("tel:0571-88886666", shadowOf(login).getNextStartedActivity().getDataString());
    }

    @Test
    public void cityIsChosenOnTheLoginScreenAndForAnAccountInSeveralCities() {
        LoginActivity login = openLogin("13800000002");
        TextView city = login.findViewById(R.id.tv_choose_city);
        click(city);
        click(city);
        // The city field is clicked twice, and the dialog that is latest after the second click
        // must be showing.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ListView names = picker.findViewById(R.id.lv_refuse_reason);
        // The picker lists four places; choosing index 1 and confirming must show 杭州市西湖区 and store
        // 330106.
        assertEquals(4, names.getAdapter().getCount());
        names.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_refuse_submit).performClick();
        assertEquals("杭州市西湖区", city.getText().toString());
        assertEquals("330106", PrefsHelper.getString(app, "city_code"));

        type(login, R.id.et_password, "Xy123456");
        click(login.findViewById(R.id.btn_login_sign));
        // This account spans several cities, so signing in must start SelectCityActivity for a
        // result instead of opening the main screen.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), forResult.intent.getComponent().getClassName());
        SelectCityActivity select = start(SelectCityActivity.class, forResult.intent);
        RecyclerView cities = select.findViewById(R.id.rv_city);
        // The selector offers two cities, and clicking row 1 must finish it.
        assertEquals(2, cities.getAdapter().getItemCount());
        clickItem(cities, 1);
        assertTrue(select.isFinishing());
        // Hands the selector's result back to login; settle lets the pending login complete before
        // the preferences are read.
        shadowOf(login).receiveResult(forResult.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();

        String code = shadowOf(select).getResultIntent().getStringExtra("city_code");
        // The stored city code must equal the city_code extra the selector returned.
        assertEquals(code, PrefsHelper.getString(app, "city_code"));
        assertFalse(PrefsHelper.getString(app, "REQ_TOKEN").isEmpty());
        assertTrue(follow(login) instanceof MainActivity);
    }
}
