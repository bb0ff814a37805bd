/*
 * Drives the app under Robolectric against the gateway stub: each test logs in, opens the Living
 * Room Socket's control screen and then its settings, and renames the device through the name
 * dialog. After a cloud login, the app must send an eleSingleModify command with the Socket's eid
 * and new name, and both the settings screen and the control screen must show the new name. After
 * a local login, the app must instead toast its refusal and send nothing. Gateway.start and
 * Gateway.stop bracket every test, so each test gets a fresh REST server and gateway stub.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.SwitchSocketActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayStub;

/** A device's settings, opened from its control screen: renaming goes to the gateway and the control screen follows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    /** From the home's Socket: its control screen, then the settings icon. */
    private static ElectricSetActivity openSettings(MainActivity main, SwitchSocketActivity[] socket) {
        // The control screen is written into the one-slot array so the caller can still check its
        // toolbar title after the rename.
        socket[0] = TestApp.start(TestApp.openDevice(main, "Living Room", "Socket"));
        TestApp.click(socket[0].findViewById(R.id.toolbar_subtitle));
        // The settings screen is the activity the control screen started when its toolbar subtitle
        // was tapped.
        return TestApp.start(shadowOf(socket[0]).getNextStartedActivity());
    }

    private static void rename(ElectricSetActivity set, String name) {
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        View decor = set.getWindow().getDecorView();
        ((EditText) decor.findViewById(R.id.edit_text)).setText(name);
        TestApp.click(decor.findViewById(R.id.tv_confirm));
    }

    @Test
    public void renameGoesToGatewayAndControlScreenFollows() {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        // The one-slot array lets openSettings hand back the control screen while it returns the
        // settings screen.
        SwitchSocketActivity[] socket = {null};
        ElectricSetActivity set = openSettings(main, socket);
        rename(set, "Desk Socket");
        // Gateway.waitFor moves the main looper's clock while it waits, so the socket threads'
        // delayed messages and the gateway's reply are handled before the name changes.
        assertTrue(Gateway.waitFor(() -> "Desk Socket".contentEquals(set.binding.tvElectricName.getText()), 5000));
        // get(0) takes the first eleSingleModify command the stub recorded; it throws if none was
        // sent.
        GatewayStub.Command modify = Gateway.stub.commands("eleSingleModify").get(0);
        assertEquals("2001", modify.params().get("eid"));
        assertEquals("Desk Socket", modify.params().get("name"));
        assertEquals("Desk Socket", socket[0].binding.title.toolbarTitle.getText().toString());
    }

    @Test
    public void localLoginRefusesRenameWithTheAppsMessage() {
        MainActivity main = Gateway.localLogin("admin", "admin");
        assertTrue(Gateway.online());
        ElectricSetActivity set = openSettings(main, new SwitchSocketActivity[1]);
        rename(set, "Desk Socket");
        assertTrue(Gateway.waitFor(() -> set.getString(R.string.local_login_does_not_support_this_operation).equals(TestApp.toast()), 5000));
        // The test requires the name to stay "Socket" and the stub to record no eleSingleModify,
        // so the refusal must come before any command is sent.
        assertEquals("Socket", set.binding.tvElectricName.getText().toString());
        assertTrue(Gateway.stub.commands("eleSingleModify").isEmpty());
    }
}
