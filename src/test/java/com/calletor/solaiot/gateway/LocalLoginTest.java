/*
 * Robolectric tests of the app's local login to gateway GW0001. A correct account marks the app as
 * logged in locally and brings the gateway online. A wrong password leaves the gateway
 * disconnected, so a socket's control screen shows only the not-connected toast and sends no state
 * query. Gateway.start and Gateway.stop bracket every test.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.SwitchSocketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayStub;

/** Local login: the app searches the LAN for its gateway and logs in to it with the gateway account. */
@RunWith(RobolectricTestRunner.class)
public class LocalLoginTest {

    @Before
    public void setUp() {
        // Runs before each test, and tearDown stops it afterwards, so each test talks to a gateway
        // started for it alone.
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    @Test
    public void searchFindsGatewayAndLogsInLocally() {
        Gateway.localLogin("admin", "admin");
        assertTrue(MyApplication.getInstance().isLocalLogin());
        assertTrue("gateway logged in", Gateway.online());
        // Reads the first loginV2 command the gateway recorded; if none was sent, get(0) throws
        // and the test fails.
        GatewayStub.Command login = Gateway.stub.commands("loginV2").get(0);
        assertEquals("admin", login.params().get("name"));
    }

    @Test
    public void wrongPasswordLeavesGatewayOfflineAndControlsSayHow() {
        MainActivity main = Gateway.localLogin("admin", "wrong");
        // Waits up to 8000 ms until the refused login attempt has reached the gateway.
        assertTrue(Gateway.waitFor(() -> !Gateway.stub.commands("loginV2").isEmpty(), 8000));
        // A condition that is never true turns waitFor into a plain 500 ms pause, giving the app
        // time to handle the refusal before its connection state is read.
        Gateway.waitFor(() -> false, 500);
        assertFalse(MyApplication.getInstance().getGateway("GW0001").isConnected());
        // Taken before the socket screen opens and handed to assertToast, which checks the
        // not-connected message against this mark.
        int toasts = TestApp.toastMark();
        SwitchSocketActivity socket = TestApp.start(TestApp.openDevice(main, "Living Room", "Socket"));
        TestApp.assertToast(socket.getString(R.string.intelligent_gateway_not_connected), toasts);
        // The disconnected gateway got no getEleState query from the socket screen.
        assertTrue(Gateway.stub.commands("getEleState").isEmpty());
    }
}
