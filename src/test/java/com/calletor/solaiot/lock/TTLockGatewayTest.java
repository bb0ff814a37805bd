/*
 * Robolectric test of the TTLock gateway screen in the Bedroom room. It waits for the gateway's
 * detail, checks the nearby lock count and the list behind it, then hands the gateway to the
 * second family member and checks the transferGateway request. The lock list and the transfer
 * screen are both opened from the same gateway activity, each picked up with Home.next, against a
 * server started before the test and stopped after it.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway.TTLockGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway.TTLockGatewayRelationLockActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway.TTLockGatewayTransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TTLock gateway: its detail, the locks near it, handing it to a family member (adding one: TTLockCredentialDetailsTest). */
@RunWith(RobolectricTestRunner.class)
public class TTLockGatewayTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.bluetoothReady();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void gatewayShowsItsLocksAndIsTransferred() {
        TTLockGatewayActivity gateway = Home.open(TestApp.login(), "Bedroom", "Lock Gateway");
        // The Wi-Fi name appearing shows that the detail has loaded; the nearby-lock count is read
        // only after that.
        assertTrue(Home.waitFor(() -> "Home-WiFi".equals(((TextView) gateway.findViewById(R.id.tv_wifi_name)).getText().toString()), 5000));
        assertEquals("1", ((TextView) gateway.findViewById(R.id.tv_nearby_locks)).getText().toString());

        TestApp.click(gateway.findViewById(R.id.layout_nearby_locks));
        TTLockGatewayRelationLockActivity locks = Home.next(gateway);
        assertTrue(Home.shows(locks, "Front Door Lock"));
        // The signal is checked as text among all of the screen's texts, using the strong_signal
        // string.
        assertTrue(TestApp.texts(locks).contains(Home.string(R.string.strong_signal)));

        TestApp.click(gateway.findViewById(R.id.layout_transfer_gateway));
        TTLockGatewayTransferActivity transfer = Home.next(gateway);
        // The member list loads asynchronously; two members are expected before a row is tapped.
        assertTrue(Home.waitFor(() -> transfer.adapter.getData().size() == 2, 5000));
        // Row 1 is the second member, whose user id 10002 is expected as transferUserId.
        Home.tapRow(transfer.adapter, transfer, 1);
        Home.confirm(transfer);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/transferGateway").isEmpty(), 5000));
        // deviceId 8001 is the gateway's id in the server data.
        assertEquals("{deviceId=8001, transferUserId=10002}", Home.params(Home.last("ttlock/transferGateway"), "deviceId", "transferUserId"));
    }
}
