/*
 * Robolectric tests of the wall switch and curtain settings screens, using the same
 * broker-per-class and Wifi.start/stop-per-test lifecycle. Each test opens the device's settings
 * by room and device name, steps to one sub-screen and confirms through a dialog where one
 * appears. It then checks either the text shown or the first request body recorded for the
 * endpoint. The debugging test uses a Bluetooth stub and also checks exactly what the stub
 * received.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.github.gzuliyujiang.dialog.ModalDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** The Wi-Fi products' settings (set/wifi_switch/**), opened from the device's control screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiSwitchSettingsTest {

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
     * Polls up to 5000 ms, then returns the earliest recorded request for the path, so any later
     * request to the same path is not the one checked.
     */
    private static Map<?, ?> sent(String path) {
        assertTrue(path + " not sent", TestApp.waitFor(() -> !TestApp.server.requests(path).isEmpty(), 5000));
        return (Map<?, ?>) TestApp.server.requests(path).get(0).param();
    }

    @Test
    public void networkInfoShowsDeviceNetwork() {
        Activity net = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_net_info);
        // Polls on the network name; the IP is read once it has appeared.
        assertTrue(TestApp.waitFor(() -> "HomeWiFi".equals(Wifi.text(net, R.id.tv_network)), 5000));
        assertEquals("192.168.1.61", Wifi.text(net, R.id.tv_ip));
    }

    @Test
    public void keyIsRenamed() {
        Activity keys = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_key_settings);
        Activity rename = TestApp.start(Wifi.clickRow(keys, R.id.recycler_view_electric_key_set, "Middle Light"));
        ((EditText) rename.findViewById(R.id.edit_electric_key_name)).setText("Reading Light");
        TestApp.click(rename.findViewById(R.id.toolbar_subtitle));
        // The confirm button is looked up through the window's decor view after the save click has
        // raised the dialog.
        TestApp.click(rename.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        Map<?, ?> sent = sent("ir/wifiSingleModifyStatus");
        // 3016 is the appElectricStatusId of the "Middle Light" key.
        assertEquals(3016L, ((Number) sent.get("appElectricStatusId")).longValue());
        assertEquals("Reading Light", sent.get("subElectricName"));
    }

    @Test
    public void dualControlBindsAnotherSwitch() {
        Activity dual = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_double_control_setting);
        // The Left Light row opens a picker where a device and then one of its keys are chosen;
        // the request goes out on the second pick, with no confirm step.
        Intent pick = Wifi.clickRow(dual, R.id.recycler_view_electric_bit_list, "Left Light");
        Activity select = TestApp.start(pick);
        Wifi.clickRow(select, R.id.recycler_view_electric_list, "Hall Switch");
        Wifi.clickRow(select, R.id.recycler_view_electric_sub_list, "Stair Light");
        Map<?, ?> sent = sent("ir/wifiDualCtl");
        // The wall switch (1010) becomes master and the picked Hall Switch (1031) becomes slave.
        assertEquals(1010L, ((Number) sent.get("masterAppElectricId")).longValue());
        assertEquals(1031L, ((Number) sent.get("slaveAppElectricId")).longValue());
    }

    @Test
    public void firmwareUpdateIsPushed() {
        Activity update = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_firmware_update);
        // Waits until the latest-version text ends in 2.1.0; the pushed firmwareNumber is then 21.
        assertTrue(TestApp.waitFor(() -> Wifi.text(update, R.id.tv_latest_version).endsWith("2.1.0"), 5000));
        TestApp.click(update.findViewById(R.id.btn_common_update_immediately));
        TestApp.click(update.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertEquals(21L, ((Number) sent("ir/pushWifiOta").get("firmwareNumber")).longValue());
    }

    @Test
    public void logsShowDeviceHistory() {
        Activity logs = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_journal);
        Wifi.row(logs, R.id.recycler_view_wifi_switch_log, "Left Light switched on");
        // The switch log is requested by the device serial, not by a numeric id.
        assertEquals("WSWITCH0001", sent("log/wifi").get("deviceId"));
    }

    @Test
    public void curtainIsReversed() {
        Activity reversal = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Curtain"), R.id.layout_reversal);
        TestApp.click(reversal.findViewById(R.id.btn_reversal));
        // The toast is awaited first, then the last ir/wifiCommand request is read directly, since
        // sent() would return the first.
        assertTrue(TestApp.waitFor(() -> reversal.getString(R.string.setting_successful).equals(TestApp.toast()), 5000));
        List<StubServer.Request> commands = TestApp.server.requests("ir/wifiCommand");
        assertEquals("reversal", ((Map<?, ?>) commands.get(commands.size() - 1).param()).get("cmd"));
    }

    @Test
    public void timingIsAddedAndModified() {
        Activity curtain = Wifi.open("Bedroom", "Wi-Fi Curtain");
        TestApp.click(curtain.findViewById(R.id.layout_timing));
        // The timing list is reached through Robolectric's started-activity queue rather than
        // through Wifi.next.
        Activity list = TestApp.start(shadowOf(curtain).getNextStartedActivity());
        Activity modify = TestApp.start(Wifi.clickRow(list, R.id.recycler_view_timing_list, "07:30"));
        TestApp.click(modify.findViewById(R.id.toolbar_subtitle));
        TestApp.click(modify.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // 501 is the id of the 07:30 timer being modified.
        assertEquals(501L, ((Number) sent("ir/updateWifiTimerUe").get("wifiTaskTimerId")).longValue());

        TestApp.click(list.findViewById(R.id.toolbar_subtitle));
        // The list's toolbar subtitle raises a ModalDialog, and its OK button leads to the add
        // screen.
        TestApp.click(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
        Activity add = TestApp.start(shadowOf(list).getNextStartedActivity());
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        Map<?, ?> added = sent("ir/wifiTimerUe");
        // A new timer is added for appElectricId 1011.
        assertEquals(1011L, ((Number) added.get("appElectricId")).longValue());
    }

    /** A modified timer is saved for its own port (0), not for its period (1, every day). */
    @Test
    public void modifiedTimingKeepsItsPort() {
        Activity curtain = Wifi.open("Bedroom", "Wi-Fi Curtain");
        TestApp.click(curtain.findViewById(R.id.layout_timing));
        Activity list = TestApp.start(shadowOf(curtain).getNextStartedActivity());
        Activity modify = TestApp.start(Wifi.clickRow(list, R.id.recycler_view_timing_list, "07:30"));
        TestApp.click(modify.findViewById(R.id.toolbar_subtitle));
        TestApp.click(modify.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        Map<?, ?> sent = sent("ir/updateWifiTimerUe");
        // port and period are separate fields here: 0 and 1.
        assertEquals(0L, ((Number) sent.get("port")).longValue());
        assertEquals(1L, ((Number) sent.get("period")).longValue());
    }

    /** Device debugging finds the switch over Bluetooth and shows what it reports about itself. */
    @Test
    public void debugShowsDeviceReport() throws Exception {
        stubs.devices.BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        Activity settings = Wifi.settings("Bedroom", "Wi-Fi Wall Switch");
        TestApp.click(settings.findViewById(R.id.layout_equipment_debugging));
        assertTrue(Wifi.await(() -> TestApp.nextStarted(settings) != null, 10000));
        Activity debug = TestApp.start(shadowOf(settings).getNextStartedActivity());
        assertTrue(Wifi.await(() -> "WSWITCH0001".equals(Wifi.text(debug, R.id.tv_equipment_number)), 10000));
        assertEquals("1", Wifi.text(debug, R.id.tv_family_id));
        assertEquals(debug.getString(R.string.connected), Wifi.text(debug, R.id.tv_sola_server));
        // The stub must have received exactly one message, "8001", and nothing else.
        assertEquals(List.of("8001"), ble.received());
    }
}
