/*
 * Walks the gateway page's settings sub-screens under Robolectric and checks what the app shows
 * from the gateway's replies and what it sends back. setUp restarts the gateway stub with extra
 * replies spliced into the sample data, and info() logs in and opens the gateway page. From there
 * the tests step through screens with open, which taps a row and starts the activity it launched,
 * and with confirm, which taps the dialog's confirm button. sent reads the parameters of the
 * latest recorded command for a given name, so assertions can compare them as one string in a
 * fixed key order. Some flows must update the screen, such as the IoT channel, the network info
 * and the signal list. Others must record a command, such as log upload, password change, data
 * clearing, channel change and static network settings.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.gateway.GatewayInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.log_upload.GatewayLogUploadActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.modify_pwd.GatewayModifyPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.GatewayMoreSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data.GatewayClearDataActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data.GatewayClearDataVerifyActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot.GatewayChangeChannelActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot.GatewayIotActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.iot.GatewaySelectChannelActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.net.GatewayNetConfigureActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.net.GatewayNetInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.signal_detection.GatewaySubElectricSignalDetectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gateway page's sub-screens: log upload, password change, more settings (clear data, IoT, network), signal detection. */
@RunWith(RobolectricTestRunner.class)
public class GatewaySubScreensTest {

    /**
     * Gateway.start must run first because restart reads the port from the running stub and
     * replaces it in the login reply.
     */
    @Before
    public void setUp() {
        Gateway.start();
        // what the gateway reports about itself, its IoT channel, its network and its devices' signal
        Gateway.restart(data -> data.replace("\"getOperationLogRecord\": []", "\"getOperationLogRecord\": [],"
                + " \"about2\": { \"Mode\": \"SL-GW1\", \"Version\": \"1.6.0\", \"HomeId\": \"1\", \"DevId\": \"GW0001\" },"
                + " \"getIOT\": { \"HomeId\": \"1\", \"Channel\": \"15\", \"LAddr\": \"0000\" },"
                + " \"getING\": { \"netcard\": \"eth0\", \"type\": \"dhcp\", \"ip\": \"127.0.0.1\", \"mask\": \"255.0.0.0\","
                + " \"gateway\": \"127.0.0.1\", \"mac\": \"02:00:00:00:00:01\", \"dns\": \"127.0.0.1\" },"
                + " \"checkNetWork2\": { \"value\": 2 },"
                + " \"getAllElectricLqi\": [ { \"eid\": \"2001\", \"eleName\": \"Socket\", \"devId\": \"GW0001\","
                + " \"roomName\": \"Living Room\", \"floorName\": \"1F\", \"Lqi\": \"120\" } ]"));
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    /**
     * Every test starts here, after setUp has restarted the stub with the extra replies; online()
     * waits for GW0001 to connect before the page is opened.
     */
    private GatewayInfoActivity info() {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        return TestApp.start(TestApp.openDevice(main, "Living Room", "Gateway"));
    }

    /**
     * T is inferred from the variable the result is assigned to, so the caller names the screen it
     * expects the tap to start.
     */
    private static <T extends Activity> T open(Activity from, View row) {
        TestApp.click(row);
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The confirm button is looked up from the activity's decor view, where the confirmation
     * dialog places tv_confirm.
     */
    private static void confirm(Activity activity) {
        TestApp.click(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void logUploadAndSignalDetectionAreSentToTheGateway() {
        GatewayInfoActivity info = info();
        GatewayLogUploadActivity log = open(info, info.binding.layoutLogUpload);
        // The device id appears only after the gateway answers, which is why the test waits before
        // tapping upload.
        assertTrue(Gateway.waitFor(() -> "GW0001".contentEquals(log.binding.tvDevId.getText()), 5000));
        TestApp.click(log.binding.btnLogUpload);
        confirm(log);
        // Exactly one addHostJournal command must reach the stub after the confirmation.
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("addHostJournal").size() == 1, 5000));

        // The test goes back to the gateway page to open another sub-screen, since info is still
        // the activity that starts it.
        GatewaySubElectricSignalDetectionActivity signal = open(info, info.binding.layoutSubEquipmentSignalDetection);
        // The list fills from the single getAllElectricLqi entry added in setUp, so it must hold
        // one row, the Socket.
        assertTrue(Gateway.waitFor(() -> signal.adapter.getData().size() == 1, 8000));
        assertEquals("Socket", signal.adapter.getData().get(0).getElectricName());
    }

    @Test
    public void passwordChangeNeedsBothNewEntriesAlike() {
        GatewayInfoActivity info = info();
        GatewayModifyPasswordActivity pwd = open(info, info.binding.layoutModifyPassword);
        pwd.binding.editOriginalPassword.setText("admin");
        pwd.binding.editNewPassword.setText("secret1");
        pwd.binding.editNewPasswordAgain.setText("secret2");
        int toasts = TestApp.toastMark();
        TestApp.click(pwd.binding.btnConfirm);
        // Unequal new entries must produce the password_not_same toast; the later assertion reads
        // only the last editAdminPsw command.
        TestApp.assertToast(pwd.getString(R.string.password_not_same), toasts);
        pwd.binding.editNewPasswordAgain.setText("secret1");
        // The condition is never true, so this simply lets about 1.1 s pass before the second tap.
        TestApp.waitFor(() -> false, 1100);
        toasts = TestApp.toastMark();
        TestApp.click(pwd.binding.btnConfirm);
        confirm(pwd);
        assertTrue(Gateway.waitFor(pwd::isFinishing, 5000));
        // The result comes from the last editAdminPsw command, with its keys in the order given; a
        // missing key would show as null.
        assertEquals("{oPsw=admin, nPsw=secret1}", sent("editAdminPsw", "oPsw", "nPsw"));
        TestApp.assertToast(pwd.getString(R.string.modify_success), toasts);
    }

    @Test
    public void moreSettingsClearCacheAndReadIotAndNet() {
        GatewayInfoActivity info = info();
        GatewayMoreSetActivity more = open(info, info.binding.layoutMoreSet);
        GatewayClearDataActivity clear = open(more, more.binding.layoutClearData);
        TestApp.click(clear.binding.layoutClearMasterControlCache);
        confirm(clear);
        // Clearing the master control cache must send exactly one resetControl command.
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("resetControl").size() == 1, 5000));
        GatewayIotActivity iot = open(more, more.binding.layoutIotInfo);
        // The channel value 15 comes from the getIOT reply added in setUp.
        assertTrue(Gateway.waitFor(() -> "15".contentEquals(iot.binding.tvChannel.getText()), 5000));
        GatewayNetInfoActivity net = open(more, more.binding.layoutNetInfo);
        assertTrue(Gateway.waitFor(() -> "127.0.0.1".contentEquals(net.binding.tvIpAddress.getText()), 5000));
        // The injected checkNetWork2 value 2 must appear as the strong-signal text.
        assertTrue(Gateway.waitFor(() -> net.getString(R.string.gateway_network_signal_strong).contentEquals(net.binding.tvGatewayNet.getText()), 5000));
    }

    /**
     * The LinkedHashMap keeps the keys in argument order, so toString gives a stable string such
     * as {s=1, psw=admin}; it throws if the stub recorded no command with that name.
     */
    private static String sent(String command, String... keys) {
        java.util.Map<String, String> out = new java.util.LinkedHashMap<>();
        java.util.List<stubs.gateway.GatewayStub.Command> c = Gateway.stub.commands(command);
        for (String k : keys) {
            out.put(k, c.get(c.size() - 1).params().get(k));
        }
        return out.toString();
    }

    @Test
    public void clearDataOfTheChosenTypeIsVerifiedByPassword() {
        GatewayInfoActivity info = info();
        GatewayMoreSetActivity more = open(info, info.binding.layoutMoreSet);
        GatewayClearDataActivity clear = open(more, more.binding.layoutClearData);
        TestApp.click(clear.binding.layoutClearMasterControlData);
        // Tapping the master control data row opens a choice, and the row showing
        // clear_master_control_data_1 leads to the password check.
        GatewayClearDataVerifyActivity verify = open(clear, TestApp.findText(clear, clear.getString(R.string.clear_master_control_data_1)));
        verify.binding.editPassword.setText("admin");
        TestApp.click(verify.binding.btnConfirm);
        confirm(verify);
        assertTrue(Gateway.waitFor(verify::isFinishing, 5000));
        // The chosen type is sent as s=1, together with the typed password.
        assertEquals("{s=1, psw=admin}", sent("erasePD", "s", "psw"));
    }

    @Test
    public void iotChannelChangedWithPasswordThenReadAgain() {
        GatewayInfoActivity info = info();
        GatewayMoreSetActivity more = open(info, info.binding.layoutMoreSet);
        GatewayIotActivity iot = open(more, more.binding.layoutIotInfo);
        assertTrue(Gateway.waitFor(() -> "15".contentEquals(iot.binding.tvChannel.getText()), 5000));
        GatewaySelectChannelActivity select = open(iot, iot.binding.layoutChannel);
        // The item click is called directly on the adapter; position 9 must be sent as channel 20,
        // as the assertion below checks.
        select.adapter.getOnItemClickListener().onItemClick(select.adapter, new View(select), 9);
        // Idling lets the selection take effect before the confirm dialog is tapped.
        TestApp.idle();
        confirm(select);
        GatewayChangeChannelActivity change = TestApp.start(shadowOf(select).getNextStartedActivity());
        change.binding.editPassword.setText("admin");
        TestApp.click(change.binding.btnConfirm);
        confirm(change);
        assertTrue(Gateway.waitFor(change::isFinishing, 5000));
        assertEquals("{channel=20, psw=admin}", sent("setChannel", "channel", "psw"));
        // getIOT is counted twice, once when the IoT screen opens and once more after the channel
        // change, so the screen must read the channel again.
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("getIOT").size() == 2, 5000));
    }

    @Test
    public void iotChannelRowOpensTheChannelsWhenTheGatewayReportsNoChannel() {
        // The edit starts again from the sample file, so the only reply it adds is this getIOT
        // one, which has no Channel key.
        Gateway.restart(data -> data.replace("\"getOperationLogRecord\": []", "\"getOperationLogRecord\": [],"
                + " \"getIOT\": { \"HomeId\": \"1\", \"LAddr\": \"0000\" }"));
        GatewayInfoActivity info = info();
        GatewayMoreSetActivity more = open(info, info.binding.layoutMoreSet);
        GatewayIotActivity iot = open(more, more.binding.layoutIotInfo);
        assertTrue(Gateway.waitFor(() -> "0000".contentEquals(iot.binding.tvLaddr.getText()), 5000));
        // With no channel reported, the channel field stays empty, but its row must still open the
        // list of 16 channels.
        assertEquals("", iot.binding.tvChannel.getText().toString());
        GatewaySelectChannelActivity select = open(iot, iot.binding.layoutChannel);
        assertEquals(16, select.adapter.getData().size());
    }

    @Test
    public void networkConfiguredToAStaticAddress() {
        GatewayInfoActivity info = info();
        GatewayMoreSetActivity more = open(info, info.binding.layoutMoreSet);
        GatewayNetInfoActivity net = open(more, more.binding.layoutNetInfo);
        assertTrue(Gateway.waitFor(() -> "127.0.0.1".contentEquals(net.binding.tvIpAddress.getText()), 5000));
        GatewayNetConfigureActivity configure = open(net, net.binding.layoutIpConfiguration);
        // The gateway reports dhcp, so the automatic option starts out selected.
        assertEquals(View.VISIBLE, configure.binding.imageAutomatic.getVisibility());
        TestApp.click(configure.binding.layoutManual);
        configure.binding.editIpAddress.setText("127.0.0.2");
        // The toolbar subtitle saves the settings, and confirm then accepts the dialog that
        // follows.
        TestApp.click(configure.binding.title.toolbarSubtitle);
        confirm(configure);
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("modifyING").size() == 1, 5000));
        // Only the IP is typed in; the mask, gateway and DNS come unchanged from the getING reply,
        // and the type becomes static.
        assertEquals("{type=static, ip=127.0.0.2, netmask=255.0.0.0, gateway=127.0.0.1, dns=127.0.0.1}",
                sent("modifyING", "type", "ip", "netmask", "gateway", "dns"));
    }
}
