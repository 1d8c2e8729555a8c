/*
 * Drives LoginActvt under Robolectric through AppDriver. Each test launches the login screen and
 * types credentials with AppDriver.typeLogin. It then checks either the toast the app shows or the
 * screen it moves on to.
 */
package com.cyrotor.ceh.ui.login;

import static com.cyrotor.ceh.ui.cmn.Screening.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.MyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start and the login, through LoginActvt against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActvtTest {
    @Rule
    public final TestRule app = AppDriver.session();

    @Test
    public void startShowsVersion() {
        LoginActvt login = AppDriver.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("当前版本：V1.0.0", text(login, R.id.tvVersionV));
    }

    @Test
    public void loginRefusesEmptyAndWrongPassword() {
        LoginActvt login = AppDriver.launch();
        AppDriver.typeLogin(login, "", AppDriver.PASSWORD);
        // The empty account is checked before the password, so its hint string is the toast even
        // though a valid password was typed.
        assertEquals(login.getString(R.string.input_hint_account), AppDriver.lastToast());
        AppDriver.typeLogin(login, AppDriver.ACCOUNT, "");
        assertEquals(login.getString(R.string.input_hint_pwd), AppDriver.lastToast());
        AppDriver.typeLogin(login, AppDriver.ACCOUNT, "Ceh@2025");
        // A wrong password passes the local checks and goes to the backend, so the refusal arrives
        // later and is polled with await instead of asserted at once.
        AppDriver.await("the server's refusal", () -> "账号或密码错误".equals(AppDriver.lastToast()));
    }

    @Test
    public void loginOpensMainAndKeepsAccountAndRememberedPwd() {
        LoginActvt login = AppDriver.launch();
        // Ticking remember before logging in is what lets the later LoginActvt refill the password
        // field, not only the account.
        login.findViewById(R.id.ivRemember).performClick();
        AppDriver.typeLogin(login, AppDriver.ACCOUNT, AppDriver.PASSWORD);
        AppDriver.next(login, MainActvt.class);
        // A fresh LoginActvt, built after the move to MainActvt, has to read back what the first
        // one stored.
        LoginActvt again = Robolectric.buildActivity(LoginActvt.class).setup().get();
        assertEquals(AppDriver.ACCOUNT, text(again, R.id.etAccount));
        assertEquals(AppDriver.PASSWORD, text(again, R.id.etPwd));
    }
}
