/*
 * Checks the AC mini's unit screen and its timer screens as a user drives them, with one broker
 * for the class and a fresh server and device data for each test. The first test makes the unit's
 * data differ from the server's last report, so the mode shown can only come from the state
 * published over the broker. It also checks the switch command the server received. The second
 * test adds a daily timer and checks the body the server got.
 */
package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/** The AC mini: its indoor unit (state over MQTT) and its timers. */
@RunWith(RobolectricTestRunner.class)
public class AirMiniTest {

    /**
     * Started once for the class; if no MQTT address is set, a free local port is chosen before
     * the app's settings are read.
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
        // A new server and a new copy of the device data for each test, so the setDevice change
        // below stays in its own test.
        Wifi.start();
    }

    @After
    public void tearDown() throws Exception {
        Wifi.stop();
    }

    /** Switching the unit on: the command reaches the server and the unit's published state shows. */
    @Test
    public void singleControlShowsPublishedState() throws Exception {
        // the unit runs in sleep mode (6) while the server's last report says automatic (0)
        Wifi.setDevice("ACMINI0001", "units", List.of(Map.of("outAddress", "1", "innerAddress", "1",
                "status", 0, "configTemp", 25, "airMode", 6, "windSpeed", 0)));
        Activity mini = Wifi.open("Living Room", "AC Mini");
        Activity unit = TestApp.start(Wifi.clickRow(mini, R.id.recycler_view_air_mini_list, "Mini Unit 1"));
        // Not asserted: the wait lets the screen's state request reach the server, then
        // letScreenSubscribe gives the screen a second to subscribe.
        TestApp.waitFor(() -> TestApp.server.requests("mini/singleShowAir").size() == 1, 5000);
        Wifi.letScreenSubscribe();

        TestApp.click(unit.findViewById(R.id.image_air_status));
        String sleep = unit.getString(R.string.air_mode_sleep) + unit.getString(R.string.mode);
        // Sleep can only come from the published state, since the server reports automatic.
        assertTrue(TestApp.waitFor(() -> sleep.equals(((TextView) unit.findViewById(R.id.tv_mode_describe)).getText().toString()), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("mini/airSetCmd").get(0).param();
        // 1L matches the Long the parsed body holds; an Integer would not be equal inside
        // Map.equals.
        assertEquals(Map.of("status", 1L), sent.get("cmd"));
    }

    /** A timer that switches the unit on every day at the picked time is added. */
    @Test
    public void timingAddsTimer() {
        Activity mini = Wifi.open("Living Room", "AC Mini");
        // Waits for the unit to show in the list before timing is opened.
        Wifi.row(mini, R.id.recycler_view_air_mini_list, "Mini Unit 1");
        TestApp.click(mini.findViewById(R.id.layout_timing));
        Activity list = TestApp.start(shadowOf(mini).getNextStartedActivity());
        TestApp.click(list.findViewById(R.id.tv_add_timing));
        Activity add = TestApp.start(shadowOf(list).getNextStartedActivity());

        TestApp.click(add.findViewById(R.id.layout_execute_command));
        // Confirms each picker with its first option or preset time, as pickOk does in the
        // controller test.
        TestApp.click(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
        TestApp.click(add.findViewById(R.id.layout_execution_time));
        TestApp.click(((ModalDialog) ShadowDialog.getLatestDialog()).getOkView());
        TestApp.click(add.findViewById(R.id.layout_loop));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.layout_every_day));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.tv_save));
        // Saves the timer; the confirmation dialog follows.
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // The add screen finishes once the timer is added; only then is the request read.
        assertTrue(TestApp.waitFor(add::isFinishing, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("mini/addAirTimer").get(0).param();
        assertEquals(1L, sent.get("status"));
        // Unlike the controller's timer, no units are picked here and no taskSubList is checked.
        assertEquals(1L, sent.get("period"));
    }
}
