package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in by password against the server stand-in: the app saves the session and opens the home. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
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
        assertEquals(1, TestApp.server.requests("user/v2/login").size());
        System.out.println("MAIN SHOWS " + TestApp.texts(main));
    }
}
