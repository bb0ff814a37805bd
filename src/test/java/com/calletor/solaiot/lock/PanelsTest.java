/*
 * Robolectric tests that drive two Bedroom panel devices through their screens against a test
 * server that is started before each test and stopped after it. The voice screen test checks the
 * one device the screen loads, then renames the screen from its settings and reads the parameters
 * of the modifyVoice request that follows. The wall pad test opens the device info screen and
 * reads the fields it fills. Each wait polls a condition for up to five seconds, since the screens
 * load and send their data asynchronously.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.control.pad_control.PadControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_control.VoiceControlActivity;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_control.VoiceControlSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice screen (the devices it controls, its settings) and the wall pad (its device info). */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    @Before
    public void setUp() {
        // The server must be up before anything else runs, because each test logs in and loads its
        // screens against it.
        TestApp.startServer();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        // Paired with startServer in setUp, so each test starts and stops its own server.
        TestApp.stopServer();
    }

    @Test
    public void voiceScreenListsItsDevicesAndIsRenamed() {
        VoiceControlActivity screen = Home.open(TestApp.login(), "Bedroom", "Voice Screen");
        // The adapter fills asynchronously, so the test polls until exactly one row is present; if
        // waitFor times out after 5000 ms it returns false and the assertion fails.
        assertTrue(TestApp.waitFor(() -> screen.adapter.getData().size() == 1, 5000));
        assertEquals("Screen Light", screen.adapter.getData().get(0).getElectricName());
        // The toolbar subtitle opens the settings screen, which Home.next then returns as the
        // activity started from the voice screen.
        TestApp.click(screen.findViewById(R.id.toolbar_subtitle));
        VoiceControlSetActivity set = Home.next(screen);
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        ((EditText) Home.find(set, R.id.edit_text)).setText("Bedside Screen");
        Home.confirm(set);
        // The rename is sent after the confirm, so the test waits for at least one modifyVoice
        // request before reading the last one.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/v2/modifyVoice").isEmpty(), 5000));
        // Only the two named keys are compared, in the order they are passed.
        assertEquals("{appElectricId=1019, deviceName=Bedside Screen}", Home.params(Home.last("panel/v2/modifyVoice"), "appElectricId", "deviceName"));
    }

    @Test
    public void wallPadShowsItsDeviceInfo() {
        PadControlActivity pad = Home.open(TestApp.login(), "Bedroom", "Wall Pad");
        TestApp.click(pad.findViewById(R.id.layout_device_info));
        PadControlInfoActivity info = Home.next(pad);
        // The info arrives asynchronously, so the test waits for the IP text before it reads the
        // network type and device id.
        assertTrue(TestApp.waitFor(() -> "192.168.1.70".equals(((TextView) info.findViewById(R.id.tv_ip)).getText().toString()), 5000));
        assertEquals(Home.string(R.string.wired), ((TextView) info.findViewById(R.id.tv_network_type)).getText().toString());
        assertEquals("PAD0001", ((TextView) info.findViewById(R.id.tv_device_id)).getText().toString());
    }
}
