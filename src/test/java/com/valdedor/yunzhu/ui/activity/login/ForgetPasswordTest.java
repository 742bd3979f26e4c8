/*
 * Resets a password on the forgot-password screen opened from login, then proves on the same login
 * screen that the old password is refused and the new one signs in. The server's stored password
 * is the state the two screens share, and the SMS code is read back from the test server rather
 * than known in advance.
 */
package com.valdedor.yunzhu.ui.activity.login;

import android.app.Application;

import com.solsarex.xtool.utils.PrefsHelper;
import com.valdedor.yunzhu.AppTestBase;
import com.valdedor.yunzhu.MainActivity;
import com.valdedor.yunzhu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordIsResetThroughItsSmsCodeAndTheNewOneLogsIn() {
        installed();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_login_phone, "13800000003");
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = (ForgetPasswordActivity) follow(login);
        // The phone typed on login must be carried over; spaces are stripped from the field's text
        // before comparing.
        assertEquals("13800000003", forget.mEditPhone.getText().toString().replace(" ", ""));

        click(forget.findViewById(R.id.tv_login_get_code));
        // The code is whatever the test server last sent to this phone after the send button was
        // clicked.
        type(forget, R.id.mEditCode, server.lastCode("13800000003"));
        type(forget, R.id.et_password, "New2Pass");
        type(forget, R.id.et_affirm_password, "New2Pass");
        click(forget.findViewById(R.id.btn_save));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forget.isFinishing());

        // The agreement box is ticked only here, because the reset flow did not need it but
        // signing in does.
        type(login, R.id.et_password, "Wx123456");
        click(login.findViewById(R.id.img_select_agreement));
        click(login.findViewById(R.id.btn_login_sign));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "New2Pass");
        click(login.findViewById(R.id.btn_login_sign));
        // A successful login is judged by a non-empty REQ_TOKEN preference and MainActivity being
        // the next screen.
        assertFalse(PrefsHelper.getString(app, "REQ_TOKEN").isEmpty());
        assertTrue(follow(login) instanceof MainActivity);
    }
}
