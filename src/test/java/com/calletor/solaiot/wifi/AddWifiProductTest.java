/*
 * Tests adding Wi-Fi products from the catalogue under Robolectric, with a broker started once per
 * class and the Wifi helper started and stopped around each test. Wifi.phoneNear sets the phone's
 * Wi-Fi name and returns a BLE device whose received() log records what the app sent it over
 * Blufi. Each path opens the catalogue item, confirms the reset where the product has that step,
 * picks the scanned device, enters the password and starts the connect screen. The tests then
 * check which screen the connect screen started, the exact Blufi messages, and the add request the
 * app server received, including refusals and a retry.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.devices.BlufiDeviceStub;

/** Adding the Wi-Fi products: the catalogue, the device's reset, its BLE scan, the Wi-Fi it joins over Blufi, the server. */
@RunWith(RobolectricTestRunner.class)
public class AddWifiProductTest {

    /**
     * The broker runs once for the whole class, while Wifi.start and Wifi.stop wrap each single
     * test.
     */
    @BeforeClass
    public static void startBroker() throws Exception {
        Wifi.startBroker();
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        Wifi.stopBroker();
    }

    @Before
    public void setUp() throws Exception {
        Wifi.start();
    }

    @After
    public void tearDown() throws Exception {
        Wifi.stop();
    }

    /** Catalogue -> reset -> the scanned controller -> home Wi-Fi: the device joins it, is bound and added. */
    @Test
    public void addAirConditionController() throws Exception {
        // "HomeWiFi" is the network the phone is on; the set-network screen prefills it, and it
        // appears as "ssid=HomeWiFi" in the Blufi log.
        BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity reset = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "AC Controller"));
        // Next waits for the user to confirm the device is reset
        assertFalse(reset.findViewById(R.id.btn_next).isEnabled());
        ((CheckBox) reset.findViewById(R.id.checkbox)).setChecked(true);
        // Checking the reset box is what enables Next.
        assertTrue(reset.findViewById(R.id.btn_next).isEnabled());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity select = TestApp.start(shadowOf(reset).getNextStartedActivity());
        // Clicks the scanned row named "SLV1_ACCTRL0002" in that list; the server later gets
        // "ACCTRL0002", the name without its "SLV1_" prefix.
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_condition_controller_bluetooth_list, "SLV1_ACCTRL0002"));
        assertEquals("HomeWiFi", ((TextView) setNetwork.findViewById(R.id.edit_wifi_name)).getText().toString());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("home-pass");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());

        // The 15000 ms wait covers the whole Blufi exchange and the server calls, until the
        // connect screen starts the next activity.
        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(connect).getComponent().getClassName());
        // List equality checks both the content and the order of the four messages: 8001, the
        // ssid, the password, then 4001 with familyid=1.
        assertEquals(List.of("8001", "ssid=HomeWiFi", "password=home-pass", "4001 familyid=1"), ble.received());
        Map<?, ?> added = (Map<?, ?>) TestApp.server.requests("air/v2/addAirElectric").get(0).param();
        assertEquals("ACCTRL0002", added.get("masterDeviceId"));
    }

    /** Catalogue -> reset -> the scanned AC mini -> home Wi-Fi: the device joins it, is bound and added. */
    @Test
    public void addAirMini() throws Exception {
        BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        Activity reset = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "AC Mini"));
        assertFalse(reset.findViewById(R.id.btn_next).isEnabled());
        ((CheckBox) reset.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(reset.findViewById(R.id.btn_next).isEnabled());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity select = TestApp.start(shadowOf(reset).getNextStartedActivity());
        // The AC mini has its own scan list id.
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_mini_bluetooth_list, "SLV1_ACMINI0002"));
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("home-pass");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());

        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(connect).getComponent().getClassName());
        assertEquals(List.of("8001", "ssid=HomeWiFi", "password=home-pass", "4001 familyid=1"), ble.received());
        // The AC mini is added through "mini/addAirElectric", with the scanned name
        // "SLV1_ACMINI0002" shortened to "ACMINI0002".
        Map<?, ?> added = (Map<?, ?>) TestApp.server.requests("mini/addAirElectric").get(0).param();
        assertEquals("ACMINI0002", added.get("masterDeviceId"));
    }

    /** Catalogue (a Wi-Fi wall switch) -> the scanned switch -> home Wi-Fi: the device joins it, is bound and added. */
    @Test
    public void addWifiSwitch() throws Exception {
        BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        // The wall switch has no reset screen: the catalogue item opens the scan list directly.
        Activity select = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "Wi-Fi Wall Switch"));
        // The switch's scanned name has the prefix "SL30_"; the server gets "WSWITCH0002".
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_condition_controller_bluetooth_list, "SL30_WSWITCH0002"));
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("home-pass");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());

        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(connect).getComponent().getClassName());
        assertEquals(List.of("8001", "ssid=HomeWiFi", "password=home-pass", "4001 familyid=1"), ble.received());
        Map<?, ?> added = (Map<?, ?>) TestApp.server.requests("ir/wifiSingleAdd").get(0).param();
        assertEquals("WSWITCH0002", added.get("electricId"));
        // The wall switch is registered as "WifiMultilamp" through "ir/wifiSingleAdd".
        assertEquals("WifiMultilamp", added.get("electricType"));
    }

    /** Without a Wi-Fi network the set-up does not go on: the app asks for the Wi-Fi name. */
    @Test
    public void wifiNameIsRequired() throws Exception {
        // phoneNear sets up the Wi-Fi, and the next statement clears the connection info, so no
        // network name can be read.
        Wifi.phoneNear("HomeWiFi");
        shadowOf((android.net.wifi.WifiManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(null);
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        Activity select = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "Wi-Fi Wall Switch"));
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_condition_controller_bluetooth_list, "SL30_WSWITCH0002"));
        int toasts = TestApp.toastMark();
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        // Next is refused with the wifi_name_cannot_be_empty toast, and no activity is started.
        TestApp.assertToast(setNetwork.getString(R.string.wifi_name_cannot_be_empty), toasts);
        assertEquals(null, shadowOf(setNetwork).getNextStartedActivity());
    }

    /** The server refuses the new controller: the fail page shows the server's message. */
    @Test
    public void refusedControllerShowsFailPage() throws Exception {
        // The server is told to answer the add call with status 0 and a message, which the fail
        // page must show.
        TestApp.answer("air/v2/addAirElectric", "{\"status\": 0, \"msg\": \"device already bound\"}");
        Wifi.phoneNear("HomeWiFi");
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        Activity reset = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "AC Controller"));
        ((CheckBox) reset.findViewById(R.id.checkbox)).setChecked(true);
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity select = TestApp.start(shadowOf(reset).getNextStartedActivity());
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_condition_controller_bluetooth_list, "SLV1_ACCTRL0002"));
        // The password is left empty; only the Wi-Fi name is required to go on.
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());

        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        // The activity started by the connect screen is the fail page.
        Activity fail = TestApp.start(shadowOf(connect).getNextStartedActivity());
        assertEquals("device already bound", ((TextView) fail.findViewById(R.id.tv_reason)).getText().toString());
    }

    /** The server refuses the new switch: the fail page shows its message, and "retry" sets the switch up again. */
    @Test
    public void refusedSwitchIsRetried() throws Exception {
        // The first add attempt is refused with "device limit reached".
        TestApp.answer("ir/wifiSingleAdd", "{\"status\": 0, \"msg\": \"device limit reached\"}");
        BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        Activity select = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "Wi-Fi Wall Switch"));
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_condition_controller_bluetooth_list, "SL30_WSWITCH0002"));
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        // The intent is kept so that the fail page's result can be delivered back against it.
        Intent failed = shadowOf(connect).getNextStartedActivity();
        Activity fail = TestApp.start(failed);
        assertEquals("device limit reached", ((TextView) fail.findViewById(R.id.tv_reason)).getText().toString());

        // The server's answer is switched to success before retry, so the second attempt is
        // accepted.
        TestApp.answer("ir/wifiSingleAdd", "{\"status\": 1, \"msg\": \"\", \"data\": {}}");
        TestApp.click(fail.findViewById(R.id.btn_retry));
        // Robolectric does not return activity results by itself; receiveResult hands the fail
        // page's result code and intent to the connect screen.
        shadowOf(connect).receiveResult(failed, shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());
        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(connect).getComponent().getClassName());
        // Two add requests, one per attempt, and two "8001" messages show that the retry went
        // through the Blufi set-up again.
        assertEquals(2, TestApp.server.requests("ir/wifiSingleAdd").size());
        assertEquals(2, java.util.Collections.frequency(ble.received(), "8001"));
    }
}
