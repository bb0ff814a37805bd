/*
 * Robolectric tests of the password login page, each run between TestApp.startServer and
 * TestApp.stopServer, checking both the screen and the requests the server recorded by path. The
 * successful path goes through TestApp.login. The other two tests drive the form built by
 * passwordPage, which switches the login ViewPager2 to page index 1 and fills it in. A refused
 * login must leave the user on the login screen with the stored login flag false, and input
 * rejected on the device must send no request at all.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.login.password.PasswordLoginFragment;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Log in by password against the server stand-in: the app saves the session and opens the home. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        // Paired with stopServer in tearDown, so every test gets its own server start and stop.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void passwordLoginOpensMain() {
        MainActivity main = TestApp.login();
        assertTrue(MySpUtils.getIsLogin());
        assertEquals(TestApp.PHONE, MyApplication.getInstance().getPhoneNumber());
        // Exactly one user/v2/login request, so the successful flow made no retry or second call.
        assertEquals(1, TestApp.server.requests("user/v2/login").size());
        // Prints the home screen's texts for inspection only; nothing is asserted on them.
        System.out.println("MAIN SHOWS " + TestApp.texts(main));
    }

    /** The password page of the login screen with the given phone number and password typed in. */
    private static View passwordPage(LoginActivity login, String phone, String password) {
        ((ViewPager2) login.findViewById(R.id.view_pager_login_type)).setCurrentItem(1, false);
        // Running the queued main-looper tasks lets the switch to page 1 take effect before
        // TestApp.page looks up the fragment by class.
        ShadowLooper.idleMainLooper();
        // The fields are set on the page found here, and the agreement box is ticked, so the
        // outcome of each test depends only on the phone and password passed in.
        View page = TestApp.page(login, PasswordLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText(phone);
        ((EditText) page.findViewById(R.id.edit_password)).setText(password);
        ((CheckBox) page.findViewById(R.id.checkbox_agreement)).setChecked(true);
        return page;
    }

    @Test
    public void refusedPasswordShowsServerMessageAndStays() {
        // user/v2/login now answers status 2 with a message, and the test expects that exact
        // message to come back as a toast.
        TestApp.answer("user/v2/login", "{\"status\": 2, \"msg\": \"Wrong account or password\"}");
        LoginActivity login = TestApp.openLogin();
        View page = passwordPage(login, TestApp.PHONE, "wrong-password");
        TestApp.click(page.findViewById(R.id.btn_login));
        // The toast follows the network reply, so it is polled for up to 10000 ms rather than
        // checked at once.
        assertTrue(TestApp.waitFor(() -> "Wrong account or password".equals(TestApp.toast()), 10000));
        assertEquals(1, TestApp.server.requests("user/v2/login").size());
        // Nothing was started from the login screen, so a refused login keeps the user on it.
        assertNull(TestApp.nextStarted(login));
        assertFalse(MySpUtils.getIsLogin());
    }

    @Test
    public void emptyPasswordDisablesLoginAndBadPhoneIsRefusedLocally() {
        LoginActivity login = TestApp.openLogin();
        View page = passwordPage(login, TestApp.PHONE, "");
        // With an empty password the login button is disabled before any tap, and typing the real
        // password enables it.
        assertFalse(page.findViewById(R.id.btn_login).isEnabled());
        ((EditText) page.findViewById(R.id.edit_password)).setText(TestApp.PASSWORD);
        assertTrue(page.findViewById(R.id.btn_login).isEnabled());
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText("12345");
        // The mark taken before the click is handed to assertToast, so the expected toast is tied
        // to this click.
        int toasts = TestApp.toastMark();
        TestApp.click(page.findViewById(R.id.btn_login));
        // The five-digit number 12345 is refused on the device with the correct-number message,
        // and no login request reaches the server.
        TestApp.assertToast(login.getString(R.string.enter_correct_phone_number), toasts);
        assertTrue(TestApp.server.requests("user/v2/login").isEmpty());
    }
}
