/*
 * Robolectric tests of the flows that end on a set-password screen. newPasswordScreenByPhoneCode
 * and newPasswordScreenByEmailCode drive the login screen through requesting and entering a code,
 * then return the screen they reach. Each test types passwords there and checks either the next
 * screen and the fields sent, or a local refusal with no request. next waits for the screen an
 * activity starts, checks its class and launches it, and sent reads the parameter map of the first
 * request recorded for a path. Two different classes named SetPasswordActivity are used: the phone
 * flows use the imported one, and the e-mail flows use the fully qualified area/other one.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.area.login.EmailLoginFragment;
import com.calletor.solaiot.module.account.area.other.get_email_code.GetEmailCodeActivity;
import com.calletor.solaiot.module.account.area.other.verify_email_code.VerifyEmailCodeActivity;
import com.calletor.solaiot.module.account.login.password.PasswordLoginFragment;
import com.calletor.solaiot.module.account.login.sms.SmsLoginFragment;
import com.calletor.solaiot.module.account.retrieve.RetrieveActivity;
import com.calletor.solaiot.module.account.set.SetPasswordActivity;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Reset or set a password: by phone code (RetrieveActivity → SetPasswordActivity), by e-mail code (GetEmailCode →
 * VerifyEmailCode → area/other SetPasswordActivity), and the password a new number sets after an SMS code login.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The wait of up to 10000 ms covers screens started after server replies; the intent is
        // then taken from the shadow, its class compared with expected, and the activity launched
        // and returned typed as T.
        assertTrue("nothing started by " + from, TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 10000));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return TestApp.start(intent);
    }

    private static Map<?, ?> sent(String path) {
        // Reads only the first request recorded for the path, so the caller relies on at least one
        // having been sent.
        return (Map<?, ?>) TestApp.server.requests(path).get(0).param();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Switches to the password page, where the retrieve-password link is, then requests a phone
     * code and enters it on RetrieveActivity.
     */
    private static SetPasswordActivity newPasswordScreenByPhoneCode() {
        LoginActivity login = TestApp.openLogin();
        ((ViewPager2) login.findViewById(R.id.view_pager_login_type)).setCurrentItem(1, false);
        TestApp.idle();
        TestApp.click(TestApp.page(login, PasswordLoginFragment.class).findViewById(R.id.tv_retrieve_password));
        RetrieveActivity retrieve = next(login, RetrieveActivity.class);
        type(retrieve, R.id.edit_phone_number, TestApp.PHONE);
        TestApp.click(retrieve.findViewById(R.id.tv_send_verification_code));
        // The send button becoming disabled is what the test waits on to know the code request
        // went out.
        assertTrue(TestApp.waitFor(() -> !retrieve.findViewById(R.id.tv_send_verification_code).isEnabled(), 10000));
        // Compared with 2L because the recorded map holds the number as a Long; an Integer 2 would
        // not be equal.
        assertEquals(2L, sent("user/v2/getCode").get("type"));
        type(retrieve, R.id.edit_verification_code, "135790");
        TestApp.click(retrieve.findViewById(R.id.btn_next));
        return next(retrieve, SetPasswordActivity.class);
    }

    @Test
    public void resetByPhoneCodeGoesBackToLogin() {
        SetPasswordActivity setPassword = newPasswordScreenByPhoneCode();
        type(setPassword, R.id.edit_password, "newPass99");
        type(setPassword, R.id.edit_confirm_password, "newPass99");
        TestApp.click(setPassword.findViewById(R.id.btn_confirm));
        // Only the class of the next screen is checked; the returned LoginActivity is not used
        // further.
        next(setPassword, LoginActivity.class);
        // The modifyPwd request carries the phone, the code typed on the retrieve screen, and the
        // new password.
        Map<?, ?> sent = sent("user/v2/modifyPwd");
        assertEquals(TestApp.PHONE, sent.get("phone"));
        assertEquals("135790", sent.get("code"));
        assertEquals("newPass99", sent.get("pwd"));
        // Resetting the password does not log the user in.
        assertFalse(MySpUtils.getIsLogin());
    }

    @Test
    public void differentPasswordsAreRefusedLocally() {
        SetPasswordActivity setPassword = newPasswordScreenByPhoneCode();
        type(setPassword, R.id.edit_password, "newPass99");
        type(setPassword, R.id.edit_confirm_password, "newPass98");
        int toasts = TestApp.toastMark();
        TestApp.click(setPassword.findViewById(R.id.btn_confirm));
        // Mismatched entries, newPass99 against newPass98, are refused on the device with the
        // not-same message, and modifyPwd is never requested.
        TestApp.assertToast(setPassword.getString(R.string.password_not_same), toasts);
        assertTrue(TestApp.server.requests("user/v2/modifyPwd").isEmpty());
    }

    @Test
    public void newNumberSetsPasswordAfterSmsLoginThenOpensMain() {
        // Status 2001 from codeLogin makes the login lead to SetPasswordActivity instead of Main.
        TestApp.answer("user/v2/codeLogin", "{\"status\": 2001, \"msg\": \"unregistered\"}");
        LoginActivity login = TestApp.openLogin();
        View page = TestApp.page(login, SmsLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText(TestApp.PHONE);
        ((EditText) page.findViewById(R.id.edit_verification_code)).setText("112233");
        ((CheckBox) page.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(page.findViewById(R.id.btn_login));
        SetPasswordActivity setPassword = next(login, SetPasswordActivity.class);
        type(setPassword, R.id.edit_password, "firstPass1");
        type(setPassword, R.id.edit_confirm_password, "firstPass1");
        TestApp.click(setPassword.findViewById(R.id.btn_confirm));
        next(setPassword, MainActivity.class);
        // The registration request carries the SMS code typed on the login page, so the code
        // travels with the first password.
        assertEquals("112233", sent("user/v2/register").get("code"));
        assertTrue(MySpUtils.getIsLogin());
    }

    private static com.calletor.solaiot.module.account.area.other.set_password.SetPasswordActivity newPasswordScreenByEmailCode() {
        LoginActivity login = TestApp.openLogin();
        // After United Kingdom is chosen as the region, the e-mail login page is the one whose
        // retrieve link is tapped.
        EmailLoginTest.selectRegion(login, "United Kingdom");
        TestApp.click(TestApp.page(login, EmailLoginFragment.class).findViewById(R.id.tv_retrieve_password));
        GetEmailCodeActivity getCode = next(login, GetEmailCodeActivity.class);
        type(getCode, R.id.edit_email_address, "owner@example.com");
        ((CheckBox) getCode.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(getCode.findViewById(R.id.btn_get_verification_code));
        VerifyEmailCodeActivity verify = next(getCode, VerifyEmailCodeActivity.class);
        // cate is compared with 2L for the same Long reason as the phone code type.
        assertEquals(2L, sent("user/sendMailCode").get("cate"));
        ((EditText) ((ViewGroup) verify.findViewById(R.id.input_view)).getChildAt(0)).setText("864200");
        // The whole six-digit code is typed into the first child EditText of input_view; the
        // verification request it triggers is checked by the test that uses this screen.
        return next(verify, com.calletor.solaiot.module.account.area.other.set_password.SetPasswordActivity.class);
    }

    @Test
    public void resetByEmailCodeGoesBackToLogin() {
        Activity setPassword = newPasswordScreenByEmailCode();
        // The code typed on the verify screen reached user/codeVerify before the set-password
        // screen opened.
        assertEquals("864200", sent("user/codeVerify").get("code"));
        type(setPassword, R.id.edit_password, "abc12345");
        type(setPassword, R.id.edit_password_again, "abc12345");
        TestApp.click(setPassword.findViewById(R.id.btn_finish));
        next(setPassword, LoginActivity.class);
        // mailModifyPwd sends the e-mail address as account, together with the same code and the
        // new password.
        Map<?, ?> sent = sent("user/mailModifyPwd");
        assertEquals("owner@example.com", sent.get("account"));
        assertEquals("864200", sent.get("code"));
        assertEquals("abc12345", sent.get("pwd"));
    }

    @Test
    public void weakEmailPasswordIsRefusedLocally() {
        Activity setPassword = newPasswordScreenByEmailCode();
        type(setPassword, R.id.edit_password, "abcdefgh");
        type(setPassword, R.id.edit_password_again, "abcdefgh");
        int toasts = TestApp.toastMark();
        TestApp.click(setPassword.findViewById(R.id.btn_finish));
        // abcdefgh, eight letters with no digit, is refused with the security-level tip, while
        // abc12345 in the test above passes; only these two inputs are exercised.
        TestApp.assertToast(setPassword.getString(R.string.password_security_level_tip), toasts);
        assertTrue(TestApp.server.requests("user/mailModifyPwd").isEmpty());
    }
}
