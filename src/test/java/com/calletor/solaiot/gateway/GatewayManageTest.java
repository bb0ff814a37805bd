/*
 * Checks the gateway's own page and the paths the app offers when something goes wrong, all under
 * Robolectric against the gateway stub. Some tests change the stub before login: they stop it to
 * make the gateway unreachable, or call Gateway.restart with edited sample data to give the
 * gateway an older version or mark the socket as failed. Each test logs in, opens a Living Room
 * device from the home screen, and then follows dialogs and help links by clicking their
 * ClickableSpans and the confirm buttons. Assertions cover the screens' text, the intents started,
 * the toasts shown and the commands the stub recorded.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.gateway.UpgradeGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.control.MultiLamp2Activity;
import com.calletor.solaiot.module.homepage.electric.control.SwitchSocketActivity;
import com.calletor.solaiot.module.homepage.electric.control.gateway.GatewayInfoActivity;
import com.calletor.solaiot.module.homepage.electric.help.ElectricOffLineHelpActivity;
import com.calletor.solaiot.module.homepage.electric.help.GatewayOffLineHelpActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.repair.ElectricRepairActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.electric.GatewayUnderElectricActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubs.gateway.GatewayStub;

/**
 * The gateway's own page (what it reports about itself, the sub-devices it holds), the help when it or one of its
 * devices is offline, and the upgrade offered when it is too old for a command.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayManageTest {

    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    @Test
    public void gatewayPageShowsGatewayAndItsSubDevices() {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        GatewayInfoActivity info = TestApp.start(TestApp.openDevice(main, "Living Room", "Gateway"));
        // The name is filled in only after the gateway answers, so the test polls instead of
        // reading it straight away.
        assertTrue(Gateway.waitFor(() -> "Gateway".contentEquals(info.binding.tvGatewayName.getText()), 5000));
        assertEquals("1", info.binding.tvHomeId.getText().toString());
        TestApp.click(info.findViewById(R.id.layout_electric_number));
        GatewayUnderElectricActivity devices = TestApp.start(shadowOf(info).getNextStartedActivity());
        // electricList stays null until the sub-device list arrives; index 3 below depends on the
        // order of the devices in the sample data.
        assertTrue(Gateway.waitFor(() -> devices.electricList != null, 5000));
        assertEquals("Door Sensor", devices.electricList.get(3).getElectricName());
        assertEquals("doormagnetic", devices.electricList.get(3).getElectricType());
        // Gateway.find matches only views that are shown, so the Socket row must be visible in the
        // list.
        assertNotNull(Gateway.find(devices.getWindow().getDecorView(), "Socket"));
    }

    @Test
    public void offlineGatewayDialogLeadsToHelpThatReconnects() throws Exception {
        // The port is saved before stopping, so a stub started later on the same port is the one
        // the app's reconnect reaches, since the login reply names that port.
        int port = Gateway.stub.tcpPort();
        // With the stub stopped, the login succeeds against the REST server but the app cannot
        // connect to the gateway.
        Gateway.stub.stop();
        MainActivity main = TestApp.login();
        SwitchSocketActivity socket = TestApp.start(TestApp.openDevice(main, "Living Room", "Socket"));
        // Idling lets the offline dialog appear before its views are looked up in the decor view.
        TestApp.idle();
        View decor = socket.getWindow().getDecorView();
        TextView tip = decor.findViewById(R.id.tv_device_offline_tip);
        assertNotNull("gateway offline dialog", tip);
        // The tip is the device name "Gateway" followed directly by the gateway_offline string.
        assertEquals("Gateway" + socket.getString(R.string.gateway_offline), tip.getText().toString());
        TestApp.click(decor.findViewById(R.id.tv_more_help));
        GatewayOffLineHelpActivity help = TestApp.start(shadowOf(socket).getNextStartedActivity());
        // the gateway is back: the help's "reconnect" logs in again
        Gateway.stub = GatewayStub.start(Paths.get("stubs/gateway/sample-gateway.json"), port, GatewayStub.DEFAULT_UDP_PORT);
        TextView reconnect = help.findViewById(R.id.tv_reconnect);
        Spanned text = (Spanned) reconnect.getText();
        // toastMark records the toast count so that assertToast looks only at toasts shown after
        // this point.
        int toasts = TestApp.toastMark();
        // The first ClickableSpan in the text is the reconnect link; clicking it opens the confirm
        // dialog tapped next.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(reconnect);
        TestApp.click(help.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // The help screen finishes once the reconnect succeeds; Gateway.online then checks that
        // GW0001 is connected again.
        assertTrue(Gateway.waitFor(help::isFinishing, 8000));
        TestApp.assertToast(help.getString(R.string.gateway_reconnection_successful), toasts);
        assertTrue(Gateway.online());
    }

    @Test
    public void olderGatewayIsOfferedTheUpgrade() {
        // the gateway runs 1.2.0: a wall switch's key query needs 1.3.2
        Gateway.restart(data -> data.replace("\"version\": \"1.6.0\"", "\"version\": \"1.2.0\""));
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        MultiLamp2Activity wall = TestApp.start(TestApp.openDevice(main, "Living Room", "Wall Switch"));
        // The refresh icon asks for the key state, and the test requires the app to answer with
        // the upgrade dialog instead of sending the query.
        TestApp.click(wall.binding.title.toolbarSubtitleRefresh);
        View decor = wall.getWindow().getDecorView();
        TextView content = decor.findViewById(R.id.tv_content);
        assertNotNull("version dialog", content);
        assertEquals(wall.getString(R.string.gateway_upgrade_tip_2), content.getText().toString());
        TestApp.click(decor.findViewById(R.id.tv_confirm));
        UpgradeGatewayActivity upgrade = TestApp.start(shadowOf(wall).getNextStartedActivity());
        // The upgrade screen shows the version read from the edited data, 1.2.0.
        assertEquals(upgrade.getString(R.string.current_version_) + "1.2.0", upgrade.binding.tvCurrentVersion.getText().toString());
        TestApp.click(upgrade.binding.btnCommonUpdateImmediately);
        // btnConfirm becomes visible once the upgrade has run, and the stub must have recorded
        // exactly one upgrade command.
        assertTrue(Gateway.waitFor(() -> upgrade.binding.btnConfirm.getVisibility() == View.VISIBLE, 5000));
        assertEquals(1, Gateway.stub.commands("upgrade").size());
    }

    @Test
    public void offlineDeviceDialogLeadsToItsHelp() {
        // String.replace changes every entry written as switchSocket with IsFailed 0 to IsFailed
        // 1, which makes the Socket report itself as failed.
        Gateway.restart(data -> data.replace("\"ElectricType\": \"switchSocket\", \"IsFailed\": \"0\"", "\"ElectricType\": \"switchSocket\", \"IsFailed\": \"1\""));
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        SwitchSocketActivity socket = TestApp.start(TestApp.openDevice(main, "Living Room", "Socket"));
        // The device's offline tip appears only after the gateway data arrives, so the test polls
        // the decor view for it.
        assertTrue(Gateway.waitFor(() -> socket.getWindow().getDecorView().findViewById(R.id.tv_electric_offline_tip) != null, 5000));
        View decor = socket.getWindow().getDecorView();
        assertEquals("Socket" + socket.getString(R.string.gateway_offline),
                ((TextView) decor.findViewById(R.id.tv_electric_offline_tip)).getText().toString());
        TestApp.click(decor.findViewById(R.id.tv_more_help));
        ElectricOffLineHelpActivity help = TestApp.start(shadowOf(socket).getNextStartedActivity());
        // its "Electric repair" link, confirmed, opens the re-pairing screen for the device
        TextView repair = help.findViewById(R.id.tv_repair_device);
        Spanned text = (Spanned) repair.getText();
        // The first span in the repair text is the repair link; clicking it opens the confirm
        // dialog.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(repair);
        TestApp.click(help.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(ElectricRepairActivity.class.getName(), next.getComponent().getClassName());
        // The re-pairing screen gets the device as the electric_bean extra, and its id must be the
        // Socket's 2001.
        assertEquals("2001", ((ElectricBean) next.getParcelableExtra("electric_bean")).getElectricId());
    }
}
