/*
 * Covers adding a Zigbee gateway from the device catalogue: tip screen, LAN search, then the
 * gateway's account form. After that the app logs in to the gateway, binds it to the user and
 * family, and adds it at the server. Gateway.start and Gateway.stop bring up and tear down the
 * simulated gateway around each test, and its stub records the commands the app sends. Both tests
 * share openAddGateway and differ only in the password typed.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.gateway.AddGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.add.gateway.AddGatewayTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.gateway.SearchGatewayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding a gateway: catalogue, tip, LAN search, then the gateway account; the app binds it and adds it to the family. */
@RunWith(RobolectricTestRunner.class)
public class AddGatewayTest {

    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    private AddGatewayActivity openAddGateway() {
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        // The Zigbee section's Zigbee Gateway item yields the intent that starts the tip screen.
        AddGatewayTipActivity tip = TestApp.start(Gateway.catalogueItem(catalogue, "Zigbee", "Zigbee Gateway"));
        TestApp.click(tip.findViewById(R.id.btn_next));
        SearchGatewayActivity search = TestApp.start(shadowOf(tip).getNextStartedActivity());
        // Waits up to eight seconds for a found row named Gateway. The result is not asserted
        // here; openRow then opens that row.
        Gateway.waitFor(() -> Gateway.find(search.getWindow().getDecorView(), "Gateway") != null, 8000);
        return Gateway.openRow(search, "Gateway");
    }

    private void confirm(AddGatewayActivity add, String user, String password) {
        ((EditText) add.findViewById(R.id.edit_username)).setText(user);
        ((EditText) add.findViewById(R.id.edit_password)).setText(password);
        TestApp.click(add.findViewById(R.id.btn_confirm));
    }

    @Test
    public void searchedGatewayIsBoundAndAdded() {
        AddGatewayActivity add = openAddGateway();
        confirm(add, "admin", "admin");
        // The server add is the last step awaited. The test expects the gateway login and bind
        // commands to be recorded by then, since it reads them right away.
        assertTrue("host added at the server", Gateway.waitFor(() -> !TestApp.server.requests("gateway/v2/add").isEmpty(), 10000));
        assertEquals("admin", Gateway.stub.commands("loginV2").get(0).params().get("name"));
        // The bind carries user id 10001.
        assertEquals("10001", Gateway.stub.commands("bindUserIdAndFamilyId").get(0).params().get("UserId"));
        assertTrue(Gateway.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000));
        Intent next = shadowOf(add).getNextStartedActivity();
        // A completed add returns to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongGatewayPasswordShowsGatewaysRefusal() {
        AddGatewayActivity add = openAddGateway();
        confirm(add, "admin", "not-the-password");
        // The toast is the gateway's own refusal text, and neither the bind nor the server add may
        // follow it.
        assertTrue(Gateway.waitFor(() -> "wrong account or password".equals(TestApp.toast()), 8000));
        assertTrue(Gateway.stub.commands("bindUserIdAndFamilyId").isEmpty());
        assertTrue(TestApp.server.requests("gateway/v2/add").isEmpty());
    }
}
