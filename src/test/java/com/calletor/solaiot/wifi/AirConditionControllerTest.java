/*
 * Drives the AC controller screens as a user would, in Robolectric, with one MQTT broker for the
 * class and a fresh server and device data set for each test. The single-unit test changes the
 * indoor unit's data so the state the devices publish differs from the server's report. It then
 * checks that the screen shows the published state and that the switch command reached the server.
 * The other tests select units and check the request bodies the server got for total control and
 * for a new timer, and that total control is refused with no unit selected.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** The AC controller: its indoor units one by one (state over MQTT), all together, and their timers. */
@RunWith(RobolectricTestRunner.class)
public class AirConditionControllerTest {

    /**
     * Runs once for the class: the broker starts on the port the app reads, and the call returns
     * once that port accepts connections or fails after five seconds.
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
        // Each test gets its own server and its own copy of the device data, so a setDevice change
        // in one test does not carry into the next.
        Wifi.start();
    }

    @After
    public void tearDown() throws Exception {
        Wifi.stop();
    }

    /** Switching an indoor unit on: the command reaches the server and the unit's published state shows. */
    @Test
    public void singleControlShowsPublishedState() throws Exception {
        // the unit heats (8) while the server's last report says cold (1)
        Wifi.setDevice("ACCTRL0001", "units", List.of(Map.of("outAddress", "1", "innerAddress", "1",
                "status", 0, "configTemp", 26, "airMode", 8, "windSpeed", 0)));
        Activity controller = Wifi.open("Living Room", "AC Controller");
        Activity unit = TestApp.start(Wifi.clickRow(controller, R.id.recycler_view_air_condition_controller_list, "Indoor Unit 1"));
        // The result is not checked; the wait only lets the screen's first state request reach the
        // server before the screen is given time to subscribe.
        TestApp.waitFor(() -> TestApp.server.requests("air/v2/singleShowAir").size() == 1, 5000);
        Wifi.letScreenSubscribe();

        TestApp.click(unit.findViewById(R.id.image_air_status));
        String heat = unit.getString(R.string.air_mode_heat) + unit.getString(R.string.mode);
        // Heat can only come from the state published over the broker, since the server's report
        // says cold; the expected text is the mode's name followed by the mode suffix string.
        assertTrue(TestApp.waitFor(() -> heat.equals(((TextView) unit.findViewById(R.id.tv_mode_describe)).getText().toString()), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("air/v2/airSetCmd").get(0).param();
        // Written as 1L because Map equality treats an Integer 1 and a Long 1 as different, so the
        // expected type must match the parsed number.
        assertEquals(Map.of("status", 1L), sent.get("cmd"));
    }

    /** The selected units are switched on together. */
    @Test
    public void totalControlSwitchesAllUnits() {
        Activity controller = Wifi.open("Living Room", "AC Controller");
        // Used only as a wait: row returns once the list shows this unit (up to ten seconds), so
        // the list is filled before overall control is tapped.
        Wifi.row(controller, R.id.recycler_view_air_condition_controller_list, "Indoor Unit 2");
        TestApp.click(controller.findViewById(R.id.layout_overall_control));
        TestApp.click(controller.findViewById(R.id.layout_to_overall_control));
        // Robolectric only records the intent the tap started, so the total-control screen is
        // launched here.
        Activity total = TestApp.start(shadowOf(controller).getNextStartedActivity());

        TestApp.click(total.findViewById(R.id.image_air_status));
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("air/v2/airSetCmd").size() == 1, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("air/v2/airSetCmd").get(0).param();
        // Two addresses: both listed units go out in one command.
        assertEquals(2, ((List<?>) sent.get("listAddress")).size());
        assertTrue(TestApp.waitFor(() -> total.getString(R.string.control_successful).equals(TestApp.toast()), 5000));
    }

    /** Total control with no unit selected only tells the user to select one. */
    @Test
    public void totalControlNeedsASelectedUnit() {
        Activity controller = Wifi.open("Living Room", "AC Controller");
        // Marks the toasts shown so far, so assertToast below is tied to toasts after the tap.
        int toasts = TestApp.toastMark();
        TestApp.click(controller.findViewById(R.id.layout_to_overall_control));
        TestApp.assertToast(controller.getString(R.string.select_at_least_one_air_conditioner), toasts);
        // Null here means the tap started no screen.
        assertEquals(null, shadowOf(controller).getNextStartedActivity());
    }

    /** A timer that switches both units on every day at the picked time is added. */
    @Test
    public void timingAddsTimer() {
        Activity controller = Wifi.open("Living Room", "AC Controller");
        TestApp.click(controller.findViewById(R.id.layout_timing));
        Activity list = TestApp.start(shadowOf(controller).getNextStartedActivity());
        // Waits for the timer list's fetch; the result is not checked.
        TestApp.waitFor(() -> TestApp.server.requests("air/v2/listAirTimer").size() == 1, 5000);
        TestApp.click(list.findViewById(R.id.tv_add_timing));
        Activity add = TestApp.start(shadowOf(list).getNextStartedActivity());

        TestApp.click(add.findViewById(R.id.layout_execute_command));
        pickOk();
        TestApp.click(add.findViewById(R.id.layout_execution_time));
        pickOk();
        TestApp.click(add.findViewById(R.id.layout_loop));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.layout_every_day));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.tv_save));
        TestApp.click(add.findViewById(R.id.image_add_just_execute));
        // The intent is kept so the unit picker's result can be handed back to the add screen
        // below.
        Intent select = shadowOf(add).getNextStartedActivity();
        Activity units = TestApp.start(select);
        Wifi.row(units, R.id.recycler_view_air_condition_controller_list, "Indoor Unit 2");
        TestApp.click(units.findViewById(R.id.layout_overall_control));
        TestApp.click(units.findViewById(R.id.toolbar_subtitle));
        // Robolectric does not pass a result between screens started separately, so the picker's
        // result is delivered to the add screen by hand.
        shadowOf(add).receiveResult(select, Activity.RESULT_OK, shadowOf(units).getResultIntent());

        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        View confirm = add.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        // The toast goes into the message so that, if the screen refuses the save, the failure
        // shows why.
        assertNotNull("no confirmation; toast: " + TestApp.toast(), confirm);
        TestApp.click(confirm);
        // The add screen finishes after the confirmation; only then is the addAirTimer request
        // read.
        assertTrue(TestApp.waitFor(add::isFinishing, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("air/v2/addAirTimer").get(0).param();
        assertEquals(1L, sent.get("status"));
        assertEquals(1L, sent.get("period"));
        // One sub-task per selected unit: two units give two entries.
        assertEquals(2, ((List<?>) sent.get("taskSubList")).size());
    }

    /** Confirms the picker the screen opened (its first option, its preset time). */
    private static void pickOk() {
        // The latest dialog is the one the last click opened; the cast fails if that was not a
        // ModalDialog.
        ModalDialog picker = (ModalDialog) ShadowDialog.getLatestDialog();
        TestApp.click(picker.getOkView());
    }
}
