package com.calletor.solaiot.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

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

import stubs.server.StubServer;

/** The Wi-Fi products' control screens: a command goes to the server, the device's state comes back over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class WifiProductControlTest {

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

    private static int image(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** The switch's state published on the broker shows on its lamps; tapping a lamp switches that port. */
    @Test
    public void wifiSwitchShowsPublishedStateAndSwitchesLamp() throws Exception {
        Wifi.setDevice("WSWITCH0001", "state", List.of(1, 0, 0));
        Activity a = Wifi.open("Bedroom", "Wi-Fi Wall Switch");
        assertTrue(TestApp.waitFor(() -> image(a, R.id.bg_three_way_left_lamp) == R.drawable.bg_three_lamp_left_on, 5000));
        assertEquals(R.drawable.bg_three_lamp_mid_off, image(a, R.id.bg_three_way_mid_lamp));

        TestApp.click(a.findViewById(R.id.bg_three_way_mid_lamp));
        assertTrue(TestApp.waitFor(() -> image(a, R.id.bg_three_way_mid_lamp) == R.drawable.bg_three_lamp_mid_on, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/wifiCommand").get(1).param();
        assertEquals("onoff", sent.get("cmd"));
        assertEquals("on", sent.get("interfaceSwitch"));
    }

    private static int background(Activity a, int id) {
        android.graphics.drawable.Drawable d = a.findViewById(id).getBackground();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** The last command the app sent to the server for the device. */
    private static Map<?, ?> lastCommand() {
        List<StubServer.Request> sent = TestApp.server.requests("ir/wifiCommand");
        return (Map<?, ?>) sent.get(sent.size() - 1).param();
    }

    private static boolean commandSent(String cmd, int port, String interfaceSwitch) {
        return TestApp.waitFor(() -> {
            for (StubServer.Request r : TestApp.server.requests("ir/wifiCommand")) {
                Map<?, ?> p = (Map<?, ?>) r.param();
                if (cmd.equals(p.get("cmd")) && port == ((Number) p.get("port")).intValue() && interfaceSwitch.equals(p.get("interfaceSwitch"))) {
                    return true;
                }
            }
            return false;
        }, 5000);
    }

    /** The tea service shows the state its device publishes and switches the heater on. */
    @Test
    public void teaServiceShowsPublishedStateAndSwitchesHeater() throws Exception {
        Wifi.setDevice("TEASVC0001", "state", List.of(1, 0, 0, 2, 2));
        Activity a = Wifi.open("Living Room", "Tea Service");
        assertTrue(TestApp.waitFor(() -> background(a, R.id.btn_node_1_bit_1) == R.drawable.bg_deecfb_corners_8, 5000));
        assertEquals(R.drawable.bg_f3f5f7_corners_8, background(a, R.id.btn_node_2_bit_1));

        TestApp.click(a.findViewById(R.id.btn_node_2_bit_1));
        assertTrue(commandSent("onoff", 2, "on"));
        assertTrue(TestApp.waitFor(() -> background(a, R.id.btn_node_2_bit_1) == R.drawable.bg_deecfb_corners_8, 5000));
    }

    /** The pet house shows the state its device publishes and opens the fan. */
    @Test
    public void petHouseShowsPublishedStateAndOpensFan() throws Exception {
        Wifi.setDevice("PETHOUSE0001", "state", List.of(1, 0));
        Activity a = Wifi.open("Bedroom", "Pet House");
        assertTrue(TestApp.waitFor(() -> background(a, R.id.btn_sub_port_1_open) == R.drawable.bg_deecfb_corners_8, 5000));
        assertEquals(R.drawable.bg_deecfb_corners_8, background(a, R.id.btn_sub_port_2_close));

        TestApp.click(a.findViewById(R.id.btn_sub_port_2_open));
        assertTrue(TestApp.waitFor(() -> background(a, R.id.btn_sub_port_2_open) == R.drawable.bg_deecfb_corners_8, 5000));
        assertEquals(2, ((Number) lastCommand().get("port")).intValue());
    }

    /** The sofa's hip support is switched on. */
    @Test
    public void sofaSwitchesHip() {
        Activity a = Wifi.open("Living Room", "Sofa");
        assertEquals(R.drawable.ic_sofa_hip_close, image(a, R.id.image_hip));
        TestApp.click(a.findViewById(R.id.image_hip));
        assertTrue(commandSent("onoff", 2, "on"));
        assertTrue(TestApp.waitFor(() -> image(a, R.id.image_hip) == R.drawable.ic_sofa_hip_open, 5000));
    }

    /** The curtain opens: the curtain drawing is drawn back once the server took the command. */
    @Test
    public void curtainOpens() {
        Activity a = Wifi.open("Bedroom", "Wi-Fi Curtain");
        TestApp.click(a.findViewById(R.id.image_open));
        assertTrue(commandSent("onoff", 0, "on"));
        assertTrue(TestApp.waitFor(() -> a.findViewById(R.id.image_curtain_left).getVisibility() == android.view.View.GONE, 5000));
    }

    /** The roller shutter rises. */
    @Test
    public void rollerShutterRises() {
        Activity a = Wifi.open("Bedroom", "Roller Shutter");
        TestApp.click(a.findViewById(R.id.image_rise));
        assertTrue(commandSent("onoff", 0, "on"));
        assertTrue(TestApp.waitFor(() -> a.findViewById(R.id.fg_roller_shutter).getVisibility() == android.view.View.GONE, 5000));
    }

    /** The care bed raises its back: the button is lit while the command is under way. */
    @Test
    public void careBedRaisesBack() {
        Activity a = Wifi.open("Bedroom", "Care Bed");
        TestApp.click(a.findViewById(R.id.btn_node_1_bit_1));
        assertTrue(commandSent("updown", 1, "up"));
        assertTrue(TestApp.waitFor(() -> background(a, R.id.btn_node_1_bit_1) == R.drawable.bg_f3f5f7_corners_8, 5000));
    }

    /** The bed raises its back: the raise button is marked once the server took the command. */
    @Test
    public void bedRaisesBack() {
        Activity a = Wifi.open("Bedroom", "Bed");
        TestApp.click(a.findViewById(R.id.tv_bed_back_rise));
        assertTrue(commandSent("updown", 1, "up"));
        assertTrue(TestApp.waitFor(() -> background(a, R.id.tv_bed_back_rise) == R.drawable.bg_deecfb_corners_8, 5000));
    }
}
