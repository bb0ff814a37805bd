/*
 * Checks pairing a Zigbee socket from the catalogue, which needs a gateway in the family. With the
 * simulated gateway online, the app sends addElectric and returns home with a success toast. With
 * the server's gateway list empty, the catalogue refuses with a toast and sends the gateway
 * nothing.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayStub;

/** Adding a Zigbee sub-device: the catalogue picks the family's gateway, which pairs the device. */
@RunWith(RobolectricTestRunner.class)
public class AddZigbeeDeviceTest {

    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    @Test
    public void gatewayPairsSocketFromCatalogue() {
        MainActivity main = TestApp.login();
        // A gateway must be online before the catalogue is opened.
        assertTrue(Gateway.online());
        Activity catalogue = TestApp.openCatalogue(main);
        AddCommonElectricGuideActivity guide = TestApp.start(Gateway.catalogueItem(catalogue, "Zigbee", "Zigbee Socket"));
        // The mark is taken before Next, so the success toast checked later has to come from this
        // pairing.
        int toasts = TestApp.toastMark();
        TestApp.click(guide.findViewById(R.id.btn_next));
        AddCommonElectricActivity add = TestApp.start(shadowOf(guide).getNextStartedActivity());
        // Pairing ends by starting the main screen; waiting for that start means addElectric has
        // already been recorded.
        assertTrue(Gateway.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null, 8000));
        GatewayStub.Command pair = Gateway.stub.commands("addElectric").get(0);
        assertEquals("switchSocket", pair.params().get("type"));
        assertEquals("101", pair.params().get("rid"));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        TestApp.assertToast(add.getString(R.string.add_success), toasts);
    }

    @Test
    public void familyWithoutGatewayIsToldToAddOneFirst() {
        // An empty data array leaves the family with no gateway.
        TestApp.answer("gateway/v2/list", "{\"status\": 1, \"msg\": \"\", \"data\": []}");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        // the home and then the catalogue ask for the family's gateways
        Gateway.waitFor(() -> TestApp.server.requests("gateway/v2/list").size() >= 2, 3000);
        int toasts = TestApp.toastMark();
        // A null intent means the catalogue item started no screen, and the missing-gateway toast
        // appeared instead.
        assertEquals(null, Gateway.catalogueItem(catalogue, "Zigbee", "Zigbee Socket"));
        TestApp.assertToast(catalogue.getString(R.string.missing_gateway_please_add_gateway_first), toasts);
        assertTrue(Gateway.stub.commands("addElectric").isEmpty());
    }
}
