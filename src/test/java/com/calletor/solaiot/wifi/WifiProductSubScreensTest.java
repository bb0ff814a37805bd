/*
 * Robolectric tests that walk the AC controller, AC mini, wall switch, tea service and care bed
 * screens through the Wifi and TestApp helpers, then check both the views and the request bodies
 * recorded by TestApp.server. The broker is started once per class, and Wifi.start and Wifi.stop
 * bracket every test, so each test starts from the same stubbed state. A test goes from a room and
 * device name down to one sub-screen, acts there, and reads the latest body sent to an endpoint
 * with sent(). It then compares ids, periods, names or icons against fixed values. Most checks
 * poll with a timeout because the screen updates after the reply.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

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

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.devices.BlufiDeviceStub;

/**
 * The Wi-Fi products' deeper screens: device info, firmware and unit logs, timer editing and debugging of the AC
 * controller and the AC mini; device info, key details and icons (tea service, care bed), sub ports and the firmware
 * log of the Wi-Fi switches.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiProductSubScreensTest {

    /**
     * Runs once before any test of the class; stopBroker undoes it once after the last test, while
     * per-test setup is separate.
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
        // Paired with Wifi.stop in tearDown, so every test gets its own start and stop around it.
        Wifi.start();
    }

    @After
    public void tearDown() throws Exception {
        Wifi.stop();
    }

    /**
     * Polls up to 5000 ms for at least one request to path and fails with "<path> not sent"
     * otherwise. It then returns the body of the last recorded request, so when a path is hit
     * twice (as in teaServiceKeyDetailsKeepTheirKey) the newer body is the one checked.
     */
    private static Map<?, ?> sent(String path) {
        assertTrue(path + " not sent", TestApp.waitFor(() -> !TestApp.server.requests(path).isEmpty(), 5000));
        List<stubs.server.StubServer.Request> all = TestApp.server.requests(path);
        // The unchecked cast throws ClassCastException if the request's param is not a Map.
        return (Map<?, ?>) all.get(all.size() - 1).param();
    }

    /**
     * Widens whatever Number type the body holds to long, so it compares with literals such as
     * 601L; a missing key throws NullPointerException.
     */
    private static long number(Map<?, ?> sent, String key) {
        return ((Number) sent.get(key)).longValue();
    }

    /** The loop dialog of a timer: "only once", saved. */
    private static void loopOnlyOnce(Activity edit) {
        // Opens the loop dialog first; the "only once" and save views are looked up after this
        // click, so the dialog must already be showing.
        TestApp.click(edit.findViewById(R.id.layout_loop));
        TestApp.click(edit.getWindow().getDecorView().findViewById(R.id.layout_only_once));
        TestApp.click(edit.getWindow().getDecorView().findViewById(R.id.tv_save));
    }

    /**
     * The list's timer (enabled) is disabled, then enabled again while the server refuses: the switch goes back to
     * disabled, the state the server holds.
     */
    private static void refusedEnableLeavesTimerDisabled(Activity list, int listId, String time, String path, String disabled) {
        // Assumes the 08:15 or 08:45 row starts enabled, so the first tap disables it.
        SwitchCompat timer = Wifi.row(list, listId, time).findViewById(R.id.switch_compat);
        // The mark is taken before each tap so that only toasts shown after it count toward the
        // assertion.
        int mark = TestApp.toastMark();
        tap(timer);
        TestApp.assertToast(disabled, mark);
        // The refusal is queued only after the disable has succeeded, so just the re-enable
        // request gets status 0 with "timer busy".
        TestApp.answer(path, "{\"status\": 0, \"msg\": \"timer busy\"}");
        mark = TestApp.toastMark();
        tap(timer);
        TestApp.assertToast("timer busy", mark);
        // sent() returns the last request, the re-enable attempt, whose currentStatus is 1 even
        // though the switch is expected to end unchecked.
        assertEquals(1L, number(sent(path), "currentStatus"));
        assertFalse(timer.isChecked());
    }

    /** A touch on the switch: its listener reacts only to a pressed switch. */
    private static void tap(SwitchCompat button) {
        // The pressed flag is cleared again after the click, so each call starts from an unpressed
        // switch.
        button.setPressed(true);
        TestApp.click(button);
        button.setPressed(false);
    }

    // --- AC controller ---

    @Test
    public void controllerDeviceInfo() {
        Activity info = Wifi.next(Wifi.settings("Living Room", "AC Controller"), R.id.layout_device_info);
        // Polls on the equipment number first; the other fields are read once it has appeared.
        assertTrue(TestApp.waitFor(() -> "ACCTRL0001".equals(Wifi.text(info, R.id.tv_equipment_number)), 5000));
        assertEquals("AC Controller", Wifi.text(info, R.id.tv_name));
        assertEquals("1.0.0", Wifi.text(info, R.id.tv_firmware_version_number));
        // Compared against R.string.connected rather than literal text, so the check holds in any
        // locale.
        assertEquals(info.getString(R.string.connected), Wifi.text(info, R.id.tv_sola_server));
    }

    @Test
    public void controllerFirmwareUpdateLog() {
        Activity update = Wifi.next(Wifi.settings("Living Room", "AC Controller"), R.id.layout_firmware_update);
        // The toolbar subtitle on the update screen leads to the log list.
        Activity log = Wifi.next(update, R.id.toolbar_subtitle);
        // The row lookup stands as the check that the entry is listed; the request must name the
        // controller by appElectricId 1006.
        Wifi.row(log, R.id.recycler_view_log, "Upgraded to 1.0.0");
        assertEquals(1006L, number(sent("log/v2/getOtaUpLog"), "appElectricId"));
    }

    /** An indoor unit's settings show its controller; its log lists what the server recorded for that unit. */
    @Test
    public void controllerUnitLog() {
        Activity controller = Wifi.open("Living Room", "AC Controller");
        // The unit row's intent is started by hand, then the unit's toolbar subtitle leads to its
        // settings.
        Activity unit = TestApp.start(Wifi.clickRow(controller, R.id.recycler_view_air_condition_controller_list, "Indoor Unit 2"));
        Activity sub = Wifi.next(unit, R.id.toolbar_subtitle);
        Activity log = Wifi.next(sub, R.id.layout_log);
        Wifi.row(log, R.id.recycler_view_air_condition_controller_sub_log, "Indoor Unit 2 set to 24");
        // The unit log is requested by a composite deviceId built on the controller's number
        // ACCTRL0001, not by a numeric id.
        assertEquals("ACCTRL0001-1-2", sent("log/singleAir").get("deviceId"));
    }

    /** A timer of the list is opened, set to run only once and saved: the server gets the changed timer. */
    @Test
    public void controllerTimingIsModified() {
        Activity list = Wifi.next(Wifi.open("Living Room", "AC Controller"), R.id.layout_timing);
        Activity edit = TestApp.start(Wifi.clickRow(list, R.id.recycler_view_air_condition_timing_list, "08:15"));
        // Checking the command text first confirms that the 08:15 timer's data has loaded before
        // it is edited.
        assertEquals(edit.getString(R.string.turn_on_the_air_conditioning), Wifi.text(edit, R.id.tv_execute_command));
        loopOnlyOnce(edit);
        assertEquals(edit.getString(R.string.only_once), Wifi.text(edit, R.id.tv_loop));
        TestApp.click(edit.findViewById(R.id.toolbar_subtitle));
        // null is passed where the rename tests pass the new text.
        Wifi.confirm(edit, null);
        Map<?, ?> sent = sent("air/v2/updateAirTimer");
        assertEquals(601L, number(sent, "taskTimerId"));
        // Picking "only once" must give period 2; 601 is the id of the 08:15 timer, and its single
        // sub-task stays in taskSubList.
        assertEquals(2L, number(sent, "period"));
        assertEquals("08:15", sent.get("time"));
        assertEquals(1, ((List<?>) sent.get("taskSubList")).size());
        // Saving ends with the edit screen finishing.
        assertTrue(TestApp.waitFor(edit::isFinishing, 5000));
    }

    @Test
    public void controllerTimerRefusedAfterDisableStaysDisabled() {
        Activity list = Wifi.next(Wifi.open("Living Room", "AC Controller"), R.id.layout_timing);
        // The controller's switch endpoint is air/v2/airTimerSwitch, and the expected disable
        // toast is given as literal text.
        refusedEnableLeavesTimerDisabled(list, R.id.recycler_view_air_condition_timing_list, "08:15", "air/v2/airTimerSwitch", "禁用成功");
    }

    // --- AC mini ---

    @Test
    public void miniDeviceInfo() {
        Activity info = Wifi.next(Wifi.settings("Living Room", "AC Mini"), R.id.layout_device_info);
        assertTrue(TestApp.waitFor(() -> "ACMINI0001".equals(Wifi.text(info, R.id.tv_equipment_number)), 5000));
        assertEquals("AC Mini", Wifi.text(info, R.id.tv_name));
        assertEquals(info.getString(R.string.connected), Wifi.text(info, R.id.tv_sola_server));
    }

    @Test
    public void miniFirmwareUpdateLog() {
        Activity update = Wifi.next(Wifi.settings("Living Room", "AC Mini"), R.id.layout_firmware_update);
        Activity log = Wifi.next(update, R.id.toolbar_subtitle);
        Wifi.row(log, R.id.recycler_view_log, "Upgraded to 1.0.0");
        assertEquals(1007L, number(sent("log/v2/getOtaUpLog"), "appElectricId"));
    }

    /**
     * Shared by the delete and log tests: opens the mini, starts Mini Unit 1's row intent, then
     * follows the toolbar subtitle to the unit's settings.
     */
    private static Activity miniUnitSettings() {
        Activity mini = Wifi.open("Living Room", "AC Mini");
        Activity unit = TestApp.start(Wifi.clickRow(mini, R.id.recycler_view_air_mini_list, "Mini Unit 1"));
        return Wifi.next(unit, R.id.toolbar_subtitle);
    }

    /** The unit's settings show its name and its AC mini; the unit is deleted and the screen closes. */
    @Test
    public void miniUnitIsDeleted() {
        Activity sub = miniUnitSettings();
        // Polls until the controller name shows, which means the unit's settings have loaded.
        assertTrue(TestApp.waitFor(() -> "AC Mini".equals(Wifi.text(sub, R.id.tv_controller)), 5000));
        assertEquals("Mini Unit 1", Wifi.text(sub, R.id.tv_electric_name));
        TestApp.click(sub.findViewById(R.id.layout_delete_device));
        Wifi.confirm(sub, null);
        // The delete request carries the unit's own id 1103, not the mini's 1007.
        assertEquals(1103L, number(sent("mini/delAir"), "appElectricId"));
        assertTrue(TestApp.waitFor(sub::isFinishing, 5000));
    }

    @Test
    public void miniUnitLog() {
        Activity log = Wifi.next(miniUnitSettings(), R.id.layout_log);
        Wifi.row(log, R.id.recycler_view_air_mini_sub_log, "Mini Unit 1 set to 25");
        // The mini's unit log uses the same composite deviceId scheme, built on ACMINI0001.
        assertEquals("ACMINI0001-1-1", sent("log/singleAir").get("deviceId"));
    }

    @Test
    public void miniTimingIsModified() {
        Activity mini = Wifi.open("Living Room", "AC Mini");
        // The unit row is looked up before the timing click, so the mini's list has shown the unit
        // before timing is opened.
        Wifi.row(mini, R.id.recycler_view_air_mini_list, "Mini Unit 1");
        Activity list = Wifi.next(mini, R.id.layout_timing);
        Activity edit = TestApp.start(Wifi.clickRow(list, R.id.recycler_view_air_mini_timing_list, "08:45"));
        loopOnlyOnce(edit);
        TestApp.click(edit.findViewById(R.id.toolbar_subtitle));
        Wifi.confirm(edit, null);
        Map<?, ?> sent = sent("mini/updateAirTimer");
        assertEquals(611L, number(sent, "taskTimerId"));
        assertEquals(2L, number(sent, "period"));
        // Besides period 2, the mini's update body must carry status 1.
        assertEquals(1L, number(sent, "status"));
        assertTrue(TestApp.waitFor(edit::isFinishing, 5000));
    }

    @Test
    public void miniTimerRefusedAfterDisableStaysDisabled() {
        Activity mini = Wifi.open("Living Room", "AC Mini");
        Wifi.row(mini, R.id.recycler_view_air_mini_list, "Mini Unit 1");
        Activity list = Wifi.next(mini, R.id.layout_timing);
        // Same refusal sequence as the controller's, on the mini's list and endpoint, with the
        // disable toast taken from the string resource.
        refusedEnableLeavesTimerDisabled(list, R.id.recycler_view_air_mini_timing_list, "08:45", "mini/airTimerSwitch",
                list.getString(R.string.disabled_successfully));
    }

    @Test
    public void miniDebugShowsDeviceReport() throws Exception {
        // The Bluetooth stub must be near before debugging starts, since the debug screen is
        // reached only after it is found.
        Wifi.phoneNear("HomeWiFi");
        Activity settings = Wifi.settings("Living Room", "AC Mini");
        TestApp.click(settings.findViewById(R.id.layout_equipment_debugging));
        // Waits up to 10000 ms for the settings screen to launch its next activity.
        assertTrue(Wifi.await(() -> TestApp.nextStarted(settings) != null, 10000));
        // getNextStartedActivity takes the launched intent off Robolectric's queue, and
        // TestApp.start then brings that screen up.
        Activity debug = TestApp.start(shadowOf(settings).getNextStartedActivity());
        assertTrue(Wifi.await(() -> "ACMINI0001".equals(Wifi.text(debug, R.id.tv_equipment_number)), 10000));
        // Besides the serial, the device reports family id "1".
        assertEquals("1", Wifi.text(debug, R.id.tv_family_id));
    }

    /** The server refuses the new AC mini: the fail page shows its message, and "retry" sets the mini up again. */
    @Test
    public void refusedMiniIsRetried() throws Exception {
        // The refusal is queued before the flow starts, so the first add request gets status 0
        // with this message.
        TestApp.answer("mini/addAirElectric", "{\"status\": 0, \"msg\": \"device already bound\"}");
        BlufiDeviceStub ble = Wifi.phoneNear("HomeWiFi");
        Activity catalogue = TestApp.openCatalogue(TestApp.login());
        Activity reset = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Products", "AC Mini"));
        ((CheckBox) reset.findViewById(R.id.checkbox)).setChecked(true);
        Activity select = Wifi.next(reset, R.id.btn_next);
        // The advertised device is ACMINI0002, a different serial from the existing AC Mini's
        // ACMINI0001.
        Activity setNetwork = TestApp.start(Wifi.clickRow(select, R.id.recycler_view_air_mini_bluetooth_list, "SLV1_ACMINI0002"));
        Activity connect = Wifi.next(setNetwork, R.id.btn_next);
        // The whole set-up flow is given up to 15000 ms to reach the fail page.
        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        // The intent is kept so that the fail page's result can be delivered back to connect
        // later.
        Intent failed = shadowOf(connect).getNextStartedActivity();
        Activity fail = TestApp.start(failed);
        assertEquals("device already bound", Wifi.text(fail, R.id.tv_reason));

        // Success is queued before retry, so the second add request is accepted.
        TestApp.answer("mini/addAirElectric", "{\"status\": 1, \"msg\": \"\", \"data\": {}}");
        TestApp.click(fail.findViewById(R.id.btn_retry));
        // Robolectric does not route results between activities by itself, so the fail page's
        // result code and intent are handed to connect by hand.
        shadowOf(connect).receiveResult(failed, shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());
        assertTrue(Wifi.await(() -> TestApp.nextStarted(connect) != null, 15000));
        // After the retry succeeds, connect goes on to the main screen.
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(connect).getComponent().getClassName());
        // One add request and one "8001" message to the Bluetooth stub per attempt, two in all.
        assertEquals(2, TestApp.server.requests("mini/addAirElectric").size());
        assertEquals(2, Collections.frequency(ble.received(), "8001"));
    }

    // --- Wi-Fi switches ---

    @Test
    public void switchDeviceInfo() {
        Activity info = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_device_info);
        // The model and firmware fields are read only after the serial has appeared.
        assertTrue(TestApp.waitFor(() -> "WSWITCH0001".equals(Wifi.text(info, R.id.tv_equipment_number)), 5000));
        assertEquals("SL30", Wifi.text(info, R.id.tv_device_model));
        assertEquals("2.0.0", Wifi.text(info, R.id.tv_firmware_version_number));
    }

    @Test
    public void switchFirmwareUpdateLog() {
        Activity update = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_firmware_update);
        Activity log = Wifi.next(update, R.id.toolbar_subtitle);
        Wifi.row(log, R.id.recycler_view_log, "Upgraded to 2.0.0");
        // The wall switch's firmware log is requested for appElectricId 1010.
        assertEquals(1010L, number(sent("log/v2/getOtaUpLog"), "appElectricId"));
    }

    /** The three-way switch is made a two-way one: the server gets the count and the screen ticks "two". */
    @Test
    public void switchSubPortsAreChanged() {
        Activity ports = Wifi.next(Wifi.settings("Bedroom", "Wi-Fi Wall Switch"), R.id.layout_modify_number_of_digits);
        // Starts as a three-way switch: icons are compared by the drawable resource they were
        // created from.
        assertEquals(R.drawable.icon_check_circle, drawable(ports, R.id.image_three_sub_port));
        TestApp.click(ports.findViewById(R.id.layout_two_sub_port));
        // The port change takes effect only after the dialog is confirmed.
        Wifi.confirm(ports, null);
        assertEquals(2L, number(sent("ir/wifiSubPortSwitch"), "portNum"));
        // The tick moves to "two" after the reply, and "three" is then unticked.
        assertTrue(TestApp.waitFor(() -> drawable(ports, R.id.image_two_sub_port) == R.drawable.icon_check_circle, 5000));
        assertEquals(R.drawable.icon_no_check_circle, drawable(ports, R.id.image_three_sub_port));
    }

    /**
     * Reads, through Robolectric's drawable shadow, the resource id the ImageView's drawable was
     * built from, so icons compare by resource rather than by pixels.
     */
    private static int drawable(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * keys[0] is an out-parameter that hands back the key list, so callers can check it after the
     * details change. The method returns node 1's details screen once its name is "Kettle".
     */
    private static Activity teaKettle(Activity[] keys) {
        keys[0] = Wifi.next(Wifi.settings("Living Room", "Tea Service"), R.id.layout_key_settings);
        assertEquals("Kettle", Wifi.text(keys[0], R.id.tv_node_1_name));
        return Wifi.next(keys[0], R.id.layout_node_1);
    }

    /** A tea service key is renamed on its details screen; the key list shows the new name. */
    @Test
    public void teaServiceKeyIsRenamed() {
        // A one-element array serves as the holder for the key list filled in by teaKettle.
        Activity[] keys = new Activity[1];
        Activity details = teaKettle(keys);
        TestApp.click(details.findViewById(R.id.layout_electric_sub_name));
        Wifi.confirm(details, "Tea Kettle");
        Map<?, ?> sent = sent("electric/singleModifyStatus");
        // 3010 is the appElectricStatusId of the Kettle key.
        assertEquals(3010L, number(sent, "appElectricStatusId"));
        assertEquals("Tea Kettle", sent.get("subElectricName"));
        assertTrue(TestApp.waitFor(() -> "Tea Kettle".equals(Wifi.text(details, R.id.tv_electric_sub_name)), 5000));
        // The key list opened earlier also shows the new name.
        assertEquals("Tea Kettle", Wifi.text(keys[0], R.id.tv_node_1_name));
    }

    /** Renaming another key of the tea service leaves an open key's details on its own key. */
    @Test
    public void teaServiceKeyDetailsKeepTheirKey() {
        Activity[] keys = new Activity[1];
        Activity kettle = teaKettle(keys);
        // The second key's details are opened from the same key list while the kettle's screen
        // stays open.
        Activity heater = Wifi.next(keys[0], R.id.layout_node_2);
        TestApp.click(heater.findViewById(R.id.layout_electric_sub_name));
        Wifi.confirm(heater, "Boiler");
        assertTrue(TestApp.waitFor(() -> "Boiler".equals(Wifi.text(heater, R.id.tv_electric_sub_name)), 5000));
        // The heater rename must leave the open kettle screen on "Kettle".
        assertEquals("Kettle", Wifi.text(kettle, R.id.tv_electric_sub_name));
        TestApp.click(kettle.findViewById(R.id.layout_electric_sub_name));
        Wifi.confirm(kettle, "Tea Kettle");
        // Waits for both renames to be recorded; sent() then returns the second one, the kettle's,
        // so 3010 belongs to the kettle and not the heater.
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("electric/singleModifyStatus").size() == 2, 5000));
        assertEquals(3010L, number(sent("electric/singleModifyStatus"), "appElectricStatusId"));
    }

    /** A tea service key gets another icon: the server gets it and the icon screen closes. */
    @Test
    public void teaServiceIconIsChanged() {
        // The key list is not needed here, so a throwaway holder is passed.
        Activity icon = Wifi.next(teaKettle(new Activity[1]), R.id.layout_electric_sub_icon);
        TestApp.click(icon.findViewById(R.id.layout_send_tea));
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        Map<?, ?> sent = sent("electric/singleModifyStatus");
        // The picked tile maps to this icon file name, and the unchanged key name travels with it.
        assertEquals("teaCabinet_Servetea_icon.png", sent.get("icon"));
        assertEquals("Kettle", sent.get("subElectricName"));
        assertTrue(TestApp.waitFor(icon::isFinishing, 5000));
    }

    /** Saving with no icon picked (the key has none yet) only asks for one. */
    @Test
    public void teaServiceIconMustBePicked() {
        Activity icon = Wifi.next(teaKettle(new Activity[1]), R.id.layout_electric_sub_icon);
        // The toast mark is taken just before saving with no icon picked.
        int toasts = TestApp.toastMark();
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        TestApp.assertToast(icon.getString(R.string.please_select_an_icon), toasts);
        // Checked right away without waiting, so it proves only that nothing was sent by the time
        // the toast shows.
        assertTrue(TestApp.server.requests("electric/singleModifyStatus").isEmpty());
    }

    /**
     * Same shape as teaKettle for the care bed: keys[0] receives the key list, and node 1, "Back",
     * is opened.
     */
    private static Activity careBedBack(Activity[] keys) {
        keys[0] = Wifi.next(Wifi.settings("Bedroom", "Care Bed"), R.id.layout_key_settings);
        assertEquals("Back", Wifi.text(keys[0], R.id.tv_node_1_name));
        return Wifi.next(keys[0], R.id.layout_node_1);
    }

    @Test
    public void careBedKeyIsRenamed() {
        Activity[] keys = new Activity[1];
        Activity details = careBedBack(keys);
        TestApp.click(details.findViewById(R.id.layout_electric_sub_name));
        Wifi.confirm(details, "Backrest");
        Map<?, ?> sent = sent("electric/singleModifyStatus");
        // 3018 is the appElectricStatusId of the Back key.
        assertEquals(3018L, number(sent, "appElectricStatusId"));
        assertEquals("Backrest", sent.get("subElectricName"));
        assertTrue(TestApp.waitFor(() -> "Backrest".equals(Wifi.text(details, R.id.tv_electric_sub_name)), 5000));
        assertEquals("Backrest", Wifi.text(keys[0], R.id.tv_node_1_name));
    }

    /** A button of a care bed key is renamed on its own screen; the key's details show the new name. */
    @Test
    public void careBedButtonIsRenamed() {
        Activity details = careBedBack(new Activity[1]);
        assertEquals("Up", Wifi.text(details, R.id.tv_button_1_name));
        // Button 1, "Up", has its own screen under the key's details.
        Activity bit = Wifi.next(details, R.id.layout_button_1);
        TestApp.click(bit.findViewById(R.id.layout_electric_sub_bit_name));
        Wifi.confirm(bit, "Raise");
        Map<?, ?> sent = sent("electric/singleModifySubBit");
        // Button names go to a separate endpoint, keyed by appElectricSubBitId 4013 and
        // bitElectricName.
        assertEquals(4013L, number(sent, "appElectricSubBitId"));
        assertEquals("Raise", sent.get("bitElectricName"));
        assertTrue(TestApp.waitFor(() -> "Raise".equals(Wifi.text(bit, R.id.tv_electric_sub_bit_name)), 5000));
        // The key's details already show the new button name when the check runs.
        assertEquals("Raise", Wifi.text(details, R.id.tv_button_1_name));
    }

    @Test
    public void careBedIconIsChanged() {
        Activity icon = Wifi.next(careBedBack(new Activity[1]), R.id.layout_electric_sub_icon);
        TestApp.click(icon.findViewById(R.id.layout_bed_back));
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        Map<?, ?> sent = sent("electric/singleModifyStatus");
        assertEquals("bed_back.png", sent.get("icon"));
        // The icon change is sent under the same key id, 3018, that the rename uses.
        assertEquals(3018L, number(sent, "appElectricStatusId"));
        assertTrue(TestApp.waitFor(icon::isFinishing, 5000));
    }
}
