/*
 * Robolectric tests of the SMS code page, the login screen's first page, so no page switch is
 * needed. The first test follows the code request, the countdown label and the code login through
 * to Main. The second checks that a malformed number is refused before any request. Both read the
 * server's recorded requests by path to see what the app sent.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.login.sms.SmsLoginFragment;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Log in by SMS code (the login screen's first page): send a code, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void sendCodeThenLoginOpensMain() {
        LoginActivity login = TestApp.openLogin();
        View page = TestApp.page(login, SmsLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText(TestApp.PHONE);
        TextView send = page.findViewById(R.id.tv_send_verification_code);
        TestApp.click(send);
        // A disabled send button shows the code was requested; its label then holds the surplus
        // string formatted with 60.
        assertTrue(TestApp.waitFor(() -> !send.isEnabled(), 10000));
        assertEquals(String.format(login.getString(R.string.surplus), 60), send.getText().toString());
        // The request parameters are read as a map, and the phone typed on the page is the one
        // sent.
        Map<?, ?> codeRequest = (Map<?, ?>) TestApp.server.requests("user/v2/getCode").get(0).param();
        assertEquals(TestApp.PHONE, codeRequest.get("phone"));

        ((EditText) page.findViewById(R.id.edit_verification_code)).setText("246810");
        ((CheckBox) page.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(page.findViewById(R.id.btn_login));
        // The Main intent is started only after the codeLogin reply, hence the wait of up to 10000
        // ms.
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(login) != null, 10000));
        Intent next = TestApp.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<?, ?> loginRequest = (Map<?, ?>) TestApp.server.requests("user/v2/codeLogin").get(0).param();
        // The code typed on the page is the one sent to codeLogin.
        assertEquals("246810", loginRequest.get("code"));
        assertTrue(MySpUtils.getIsLogin());
        assertEquals(TestApp.PHONE, MyApplication.getInstance().getPhoneNumber());
        // The login screen finishes itself once Main is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void badPhoneNumberGetsNoCode() {
        LoginActivity login = TestApp.openLogin();
        View page = TestApp.page(login, SmsLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText("1380000");
        // 1380000 has seven digits; it is refused on the device with the correct-number message
        // and no code is requested.
        int toasts = TestApp.toastMark();
        TestApp.click(page.findViewById(R.id.tv_send_verification_code));
        TestApp.assertToast(login.getString(R.string.enter_correct_phone_number), toasts);
        assertTrue(TestApp.server.requests("user/v2/getCode").isEmpty());
        // The login button is still disabled with only a phone number typed.
        assertFalse(page.findViewById(R.id.btn_login).isEnabled());
    }
}
