/*
 * Robolectric tests of WeChat login. Without the WeChat app on the device, tapping the button only
 * shows a toast. The other tests hand WXEntryActivity a successful SendAuth.Resp through the SDK's
 * MMessageActV2 channel, sent from a context that reports the WeChat package name. The app then
 * exchanges the auth code at user/weChatAccount and logs in at user/weChatLogin. A status 2001
 * reply from weChatLogin leads to WeChatBindPhoneActivity instead, whose phone and SMS code are
 * posted to user/weChatBind together with the WeChat account fields.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.login.wechat.WeChatBindPhoneActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * WeChat login: the login screen's WeChat button (no WeChat app on this device), and WXEntryActivity handling the
 * SendAuth.Resp the WeChat app sends back → user/weChatAccount → user/weChatLogin → Main, or → bind a phone → Main.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void wechatButtonWithoutWeChatAppSaysNotInstalled() {
        LoginActivity login = TestApp.openLogin();
        int toasts = TestApp.toastMark();
        TestApp.click(login.findViewById(R.id.layout_wechat_login));
        // The not-installed toast is the only outcome, and no screen is started.
        TestApp.assertToast(login.getString(R.string.not_installed_wx_app), toasts);
        assertNull(TestApp.nextStarted(login));
    }

    /** Delivers an authorised SendAuth.Resp to the app's WXEntryActivity the way the WeChat app does (the SDK's channel). */
    private static WXEntryActivity weChatAnswers(String authCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the authorisation as granted, and code is the value the app must pass on to
        // user/weChatAccount.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = authCode;
        resp.state = "wechat_sdk";
        Bundle bundle = new Bundle();
        // The response fields are written into the bundle by the SDK's own toBundle, so
        // WXEntryActivity can read them back as a SendAuth.Resp.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // targetPkgName is this app's package, so the message is addressed to the app under test.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The message is sent from this wrapper, which reports com.tencent.mm as its package name
        // and delegates everything else to the application.
        Context weChatApp = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send must report success; the started intent is taken from the application's shadow
        // because no activity sent it.
        assertTrue(MMessageActV2.send(weChatApp, args));
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), delivered.getComponent().getClassName());
        return TestApp.start(delivered);
    }

    private static Intent nextOf(Activity from) {
        // Same wait-then-consume pattern as in the other tests: up to 10000 ms for a started
        // intent, then taken off the shadow.
        assertTrue("nothing started by " + from, TestApp.waitFor(() -> TestApp.nextStarted(from) != null, 10000));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void knownWeChatUserLogsInToMain() {
        WXEntryActivity entry = weChatAnswers("wx-auth-code-1");
        Intent next = nextOf(entry);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The auth code from the response reached weChatAccount; wx-union-10001 is not an input of
        // this test, so the unionId sent to weChatLogin came from the server's earlier reply.
        assertEquals("wx-auth-code-1", ((Map<?, ?>) TestApp.server.requests("user/weChatAccount").get(0).param()).get("code"));
        assertEquals("wx-union-10001", ((Map<?, ?>) TestApp.server.requests("user/weChatLogin").get(0).param()).get("unionId"));
        assertTrue(MySpUtils.getIsLogin());
        assertEquals(TestApp.PHONE, MyApplication.getInstance().getPhoneNumber());
        // WXEntryActivity finishes once it has started Main.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void newWeChatUserBindsPhoneThenOpensMain() {
        // Status 2001 from weChatLogin sends the flow to the bind-phone screen.
        TestApp.answer("user/weChatLogin", "{\"status\": 2001, \"msg\": \"not bound\"}");
        WXEntryActivity entry = weChatAnswers("wx-auth-code-2");
        Intent bindIntent = nextOf(entry);
        assertEquals(WeChatBindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        // WXEntryActivity is already finishing when the bind screen is started, before any binding
        // takes place.
        assertTrue(entry.isFinishing());
        WeChatBindPhoneActivity bind = TestApp.start(bindIntent);
        ((EditText) bind.findViewById(R.id.edit_phone_number)).setText(TestApp.PHONE);
        TestApp.click(bind.findViewById(R.id.tv_send_verification_code));
        // The send button becoming disabled shows the bind screen's code request went out.
        assertTrue(TestApp.waitFor(() -> !bind.findViewById(R.id.tv_send_verification_code).isEnabled(), 10000));
        ((EditText) bind.findViewById(R.id.edit_verification_code)).setText("975311");
        TestApp.click(bind.findViewById(R.id.btn_submit));
        assertEquals(MainActivity.class.getName(), nextOf(bind).getComponent().getClassName());
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("user/weChatBind").get(0).param();
        assertEquals("975311", sent.get("code"));
        assertEquals(TestApp.PHONE, sent.get("phone"));
        // openId and nickName were never typed, so they came through from the WeChat account step
        // into the bind request.
        assertEquals("wx-open-10001", sent.get("openId"));
        assertEquals("Sample User", sent.get("nickName"));
        assertTrue(MySpUtils.getIsLogin());
    }
}
