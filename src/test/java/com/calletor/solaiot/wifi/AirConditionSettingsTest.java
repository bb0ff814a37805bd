/*
 * Exercises the settings screens of the AC controller and the AC mini: network info, renaming,
 * firmware update, logs, unit retrieval, an indoor unit's rename, debugging and moving a device to
 * another Wi-Fi network. Most tests open a device's settings through Wifi.settings and tap one
 * row. They confirm the dialog or screen that follows, then read the view's text or the first
 * request body the server got on the matching path. The Wi-Fi and debug tests first set the
 * phone's permissions, radios and current network with Wifi.phoneNear, and drive the main looper
 * with real time through Wifi.await.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;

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

/** The settings of the AC controller (set/air_condition_controller) and the AC mini (set/air_condition_controller_mini). */
@RunWith(RobolectricTestRunner.class)
public class AirConditionSettingsTest {

    /**
     * One broker for the whole class; the devices and the server are set up again for each test.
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

    /**
     * Waits up to five seconds for a request on the path and returns the body of the first one, so
     * later requests on the same path are ignored; if none came, it fails with the path named.
     */
    private static Map<?, ?> sent(String path) {
        assertTrue(path + " not sent", TestApp.waitFor(() -> !TestApp.server.requests(path).isEmpty(), 5000));
        return (Map<?, ?>) TestApp.server.requests(path).get(0).param();
    }

    @Test
    public void controllerNetworkInfo() {
        // next throws if the tap opened nothing, listing the screen's texts and the last toast.
        Activity net = Wifi.next(Wifi.settings("Living Room", "AC Controller"), R.id.layout_net_info);
        // The IP is read only after the network name shows, so the screen has filled in its data
        // first.
        assertTrue(TestApp.waitFor(() -> "HomeWiFi".equals(Wifi.text(net, R.id.tv_network)), 5000));
        assertEquals("192.168.1.71", Wifi.text(net, R.id.tv_ip));
    }

    @Test
    public void controllerIsRenamed() {
        Activity settings = Wifi.settings("Living Room", "AC Controller");
        TestApp.click(settings.findViewById(R.id.layout_electric_name));
        // Types the new name into the edit dialog and confirms it.
        Wifi.confirm(settings, "Hall AC");
        // sent waits for the request, so the body is checked before the label is.
        assertEquals("Hall AC", sent("air/v2/modify").get("deviceName"));
        assertTrue(TestApp.waitFor(() -> "Hall AC".equals(Wifi.text(settings, R.id.tv_electric_name)), 5000));
    }

    @Test
    public void controllerFirmwareUpdate() {
        Activity update = Wifi.next(Wifi.settings("Living Room", "AC Controller"), R.id.layout_firmware_update);
        // Waits for the latest version the server offers before asking for the update.
        assertTrue(TestApp.waitFor(() -> Wifi.text(update, R.id.tv_latest_version).endsWith("1.1.0"), 5000));
        TestApp.click(update.findViewById(R.id.btn_common_update_immediately));
        Wifi.confirm(update, null);
        // Read through Number so the check holds whether the body's number was parsed as Integer
        // or Long.
        assertEquals(11L, ((Number) sent("air/v2/airOta").get("firmwareNumber")).longValue());
    }

    @Test
    public void controllerLogs() {
        Activity logs = Wifi.next(Wifi.settings("Living Room", "AC Controller"), R.id.layout_journal);
        // row is the check here: it throws if no row with this text appears within ten seconds.
        Wifi.row(logs, R.id.recycler_view_air_condition_controller_log, "Indoor Unit 1 switched on");
    }

    @Test
    public void controllerRetrievesUnits() {
        Activity settings = Wifi.settings("Living Room", "AC Controller");
        TestApp.click(settings.findViewById(R.id.layout_retrieve_air_condition));
        Wifi.confirm(settings, null);
        // The request names the controller by its electricId.
        assertEquals("ACCTRL0001", sent("air/v2/refreshSubAir").get("masterDeviceId"));
    }

    /** An indoor unit's own settings (from its control screen): it is renamed. */
    @Test
    public void indoorUnitIsRenamed() {
        Activity controller = Wifi.open("Living Room", "AC Controller");
        // The indoor unit's control screen; its toolbar subtitle opens the unit's settings, and
        // from there the rename screen.
        Activity unit = TestApp.start(Wifi.clickRow(controller, R.id.recycler_view_air_condition_controller_list, "Indoor Unit 2"));
        TestApp.click(unit.findViewById(R.id.toolbar_subtitle));
        Activity sub = TestApp.start(shadowOf(unit).getNextStartedActivity());
        TestApp.click(sub.findViewById(R.id.layout_electric_name));
        Activity rename = TestApp.start(shadowOf(sub).getNextStartedActivity());
        ((EditText) rename.findViewById(R.id.edit_electric_name)).setText("Study AC");
        TestApp.click(rename.findViewById(R.id.toolbar_subtitle));
        // The rename screen asks for confirmation before it sends.
        Wifi.confirm(rename, null);
        Map<?, ?> sent = sent("air/v2/modify");
        assertEquals("Study AC", sent.get("deviceName"));
        // The unit's id from the device data copied at setUp, not the controller's.
        assertEquals(1102L, ((Number) sent.get("appElectricId")).longValue());
    }

    /** "Modify Wi-Fi": the app finds the controller over Bluetooth and moves it to the phone's network. */
    @Test
    public void controllerJoinsAnotherNetwork() throws Exception {
        // phoneNear grants location and Bluetooth permissions, turns GPS and Bluetooth on, joins
        // the phone to OfficeWiFi and starts the Bluetooth devices from the device data; the
        // returned object records what they receive.
        BlufiDeviceStub ble = Wifi.phoneNear("OfficeWiFi");
        Activity settings = Wifi.settings("Living Room", "AC Controller");
        TestApp.click(settings.findViewById(R.id.layout_modify_wifi_set));
        // The Bluetooth search runs on the main looper's clock, so await advances it with real
        // time until a screen is started, for up to ten seconds.
        assertTrue(Wifi.await(() -> TestApp.nextStarted(settings) != null, 10000));
        Activity setNetwork = TestApp.start(shadowOf(settings).getNextStartedActivity());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("office-pass");
        // Marked before the tap, so the success toast checked below must come after it.
        int toasts = TestApp.toastMark();
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // The connect screen finishes when the Bluetooth exchange is over; fifteen seconds leaves
        // room for its delayed steps.
        assertTrue(Wifi.await(connect::isFinishing, 15000));
        TestApp.assertToast(connect.getString(R.string.modify_success), toasts);
        // The device got exactly these messages in this order: the network name comes from the
        // phone's current network and the password from the field filled in above.
        assertEquals(List.of("8001", "ssid=OfficeWiFi", "password=office-pass"), ble.received());
    }

    @Test
    public void controllerDebugShowsDeviceReport() throws Exception {
        // Only the phone's state matters here; the returned device is not used.
        Wifi.phoneNear("HomeWiFi");
        Activity settings = Wifi.settings("Living Room", "AC Controller");
        TestApp.click(settings.findViewById(R.id.layout_equipment_debugging));
        assertTrue(Wifi.await(() -> TestApp.nextStarted(settings) != null, 10000));
        Activity debug = TestApp.start(shadowOf(settings).getNextStartedActivity());
        assertTrue(Wifi.await(() -> "ACCTRL0001".equals(Wifi.text(debug, R.id.tv_equipment_number)), 10000));
        // The family id is checked once the device number shows, so both come from the same
        // report.
        assertEquals("1", Wifi.text(debug, R.id.tv_family_id));
    }

    @Test
    public void miniNetworkInfo() {
        Activity net = Wifi.next(Wifi.settings("Living Room", "AC Mini"), R.id.layout_net_info);
        assertTrue(TestApp.waitFor(() -> "HomeWiFi".equals(Wifi.text(net, R.id.tv_network)), 5000));
        // The mini reports its own IP, different from the controller's.
        assertEquals("192.168.1.72", Wifi.text(net, R.id.tv_ip));
    }

    @Test
    public void miniIsRenamed() {
        Activity settings = Wifi.settings("Living Room", "AC Mini");
        TestApp.click(settings.findViewById(R.id.layout_electric_name));
        Wifi.confirm(settings, "Den AC");
        // The mini's requests go to mini paths, not to air/v2.
        assertEquals("Den AC", sent("mini/modify").get("deviceName"));
    }

    @Test
    public void miniFirmwareUpdate() {
        Activity update = Wifi.next(Wifi.settings("Living Room", "AC Mini"), R.id.layout_firmware_update);
        assertTrue(TestApp.waitFor(() -> Wifi.text(update, R.id.tv_latest_version).endsWith("1.0.4"), 5000));
        TestApp.click(update.findViewById(R.id.btn_common_update_immediately));
        Wifi.confirm(update, null);
        // Read through Number, as in the controller's update test.
        assertEquals(14L, ((Number) sent("mini/airOta").get("firmwareNumber")).longValue());
    }

    @Test
    public void miniLogs() {
        Activity logs = Wifi.next(Wifi.settings("Living Room", "AC Mini"), R.id.layout_journal);
        // The mini's log screen uses its own list id.
        Wifi.row(logs, R.id.recycler_view_air_mini_log, "Mini Unit 1 switched on");
    }

    @Test
    public void miniJoinsAnotherNetwork() throws Exception {
        BlufiDeviceStub ble = Wifi.phoneNear("OfficeWiFi");
        Activity settings = Wifi.settings("Living Room", "AC Mini");
        TestApp.click(settings.findViewById(R.id.layout_modify_wifi_set));
        assertTrue(Wifi.await(() -> TestApp.nextStarted(settings) != null, 10000));
        Activity setNetwork = TestApp.start(shadowOf(settings).getNextStartedActivity());
        // No password is typed, so the message below carries nothing after the equals sign.
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        assertTrue(Wifi.await(connect::isFinishing, 15000));
        assertEquals(List.of("8001", "ssid=OfficeWiFi", "password="), ble.received());
    }
}
