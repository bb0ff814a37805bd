/*
 * Robolectric tests of how a stored session is used: a cold start through SplashActivity, logging
 * out from the settings screen, and the dialog shown when the server answers 401. Each test logs
 * in first through TestApp.login. It then follows the screens each one starts through nextOf,
 * which waits up to 10 seconds for a started intent and takes it from the Robolectric shadow.
 * Server requests for a path are counted before an action, so a later wait can expect exactly one
 * more.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.mine.MineFragment;
import com.calletor.solaiot.module.mine.set.SetActivity;
import com.calletor.solaiot.module.splash.SplashActivity;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The saved session: a restart after login opens the home, logging out returns to login, an expired one asks to log in again. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static Intent nextOf(Activity from) {
        // The wait is needed because activities are started after asynchronous replies; once
        // TestApp.nextStarted sees an intent, getNextStartedActivity returns it and removes it
        // from the shadow's queue.
        assertTrue("nothing started by " + from, TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 10000));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void restartAfterLoginGoesFromSplashToMain() {
        TestApp.login();
        // a new process keeps what the app stored, not what it held in memory
        MyApplication.getInstance().setPhoneNumber(null);
        // With both in-memory fields cleared, the assertions after the splash can pass only if the
        // splash restores them from what was stored.
        MyApplication.getInstance().setAccessToken(null);
        // Counted before the splash so the wait below expects exactly one more login record, for
        // example 3 before and 4 after.
        int records = TestApp.server.requests("log/v2/loginRecord").size();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextOf(splash).getComponent().getClassName());
        assertEquals(TestApp.PHONE, MyApplication.getInstance().getPhoneNumber());
        assertEquals("sample-access-token-10001", MyApplication.getInstance().getAccessToken());
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("log/v2/loginRecord").size() == records + 1, 10000));
    }

    @Test
    public void logOutFromMineSettingsReturnsToLogin() {
        MainActivity main = TestApp.login();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        // Opens the mine tab, then its settings row; the settings intent is taken from the home
        // screen and launched by hand with TestApp.start.
        TestApp.click(TestApp.page(main, MineFragment.class).findViewById(R.id.layout_set_up));
        Intent settings = nextOf(main);
        assertEquals(SetActivity.class.getName(), settings.getComponent().getClassName());
        SetActivity set = TestApp.start(settings);
        TestApp.click(set.findViewById(R.id.layout_log_out));
        // tv_confirm is looked up from the window's decor view, which also reaches views added
        // outside the activity's content layout.
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertEquals(LoginActivity.class.getName(), nextOf(set).getComponent().getClassName());
        assertFalse(MySpUtils.getIsLogin());
        // After logout, both the settings screen and the home screen are finishing, not just the
        // one that was tapped.
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredSessionShowsOfflineDialogAndLogsInAgain() {
        MainActivity main = TestApp.login();
        // From here on pack/up answers 401 both as its http field and as its status, and the test
        // expects the app to treat this as an expired session.
        TestApp.answer("pack/up", "{\"http\": 401, \"status\": 401, \"msg\": \"token expired\"}");
        // Counted before the failure, so after confirming the dialog exactly one more login
        // request is expected.
        int logins = TestApp.server.requests("user/v2/login").size();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        String offline = main.getString(R.string.app_offline_content);
        // The offline text appears only after the tab's request fails; the failure message lists
        // the screen's texts for diagnosis.
        assertTrue("screen shows " + TestApp.texts(main), TestApp.waitFor(() -> TestApp.texts(main).contains(offline), 10000));
        assertTrue(TestApp.texts(main).contains(main.getString(R.string.login_again)));

        // Confirming the dialog sends one new user/v2/login request; the success toast and the
        // restored login flag follow.
        TestApp.click(main.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("user/v2/login").size() == logins + 1, 10000));
        assertTrue(TestApp.waitFor(() -> main.getString(R.string.login_successful).equals(TestApp.toast()), 10000));
        assertTrue(MySpUtils.getIsLogin());
    }
}
