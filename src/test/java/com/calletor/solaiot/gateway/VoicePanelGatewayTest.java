/*
 * Robolectric tests that drive the voice panel's settings screens and check what reaches the
 * gateway stub. Each test logs in through TestApp, opens the bedroom's voice panel, and waits for
 * its detail request and its user name. settings() then moves it to the settings screen. From
 * there a test walks to a sub-screen with next(), confirms a dialog with confirm(), polls
 * Gateway.stub for the resulting command and reads that command's parameters with param().
 * Gateway.start and Gateway.stop bracket every test.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelConnectGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelDataSyncActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelSetActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice panel's commands that go through the online gateway: data sync, and disabling a connected gateway. */
@RunWith(RobolectricTestRunner.class)
public class VoicePanelGatewayTest {

    @Before
    public void setUp() {
        Gateway.start();
        // Every SmartRefreshLayout inflated after this gets a header made by wrapping a plain
        // View; it is set before any screen is opened.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new android.view.View(context)));
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    /**
     * Both waits must pass before the toolbar subtitle is clicked: the detail request shows the
     * panel asked the server, and a non-null voiceUserName shows the reply was applied. The
     * subtitle then starts the settings screen, which next() launches.
     */
    private VoicePanelSetActivity settings() {
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        VoicePanelActivity panel = TestApp.start(TestApp.openDevice(main, "Bedroom", "Voice Panel"));
        assertTrue(Gateway.waitFor(() -> !TestApp.server.requests("panel/v2/voiceDetailUp").isEmpty(), 5000));
        assertTrue(Gateway.waitFor(() -> panel.voiceUserName != null, 5000));
        return next(panel, panel.findViewById(R.id.toolbar_subtitle));
    }

    /**
     * Clicks row, takes the intent that click started from Robolectric's record of started
     * activities and launches it with TestApp.start. The result type is inferred from the caller's
     * variable, so landing on a different screen fails at that assignment.
     */
    private static <T extends Activity> T next(Activity from, android.view.View row) {
        TestApp.click(row);
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * The confirm button is searched from the window's decor view rather than the activity's
     * content view.
     */
    private static void confirm(Activity activity) {
        TestApp.click(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void dataSyncIsSentThroughTheGateway() {
        VoicePanelSetActivity set = settings();
        VoicePanelDataSyncActivity sync = next(set, set.findViewById(R.id.layout_data_sync));
        TestApp.click(sync.binding.btnDataSync);
        confirm(sync);
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("commandSync").size() == 1, 5000));
        // The id, type and name of the last commandSync are joined with slashes and compared in
        // one assertion, e.g. id VPANEL0001, type 1, name vp0001.
        assertEquals("VPANEL0001/1/vp0001", param("commandSync", "id") + "/" + param("commandSync", "type") + "/" + param("commandSync", "name"));
    }

    @Test
    public void connectedGatewayDisabled() {
        VoicePanelSetActivity set = settings();
        VoicePanelConnectGatewayActivity gateways = next(set, set.findViewById(R.id.layout_connect_gateway));
        assertTrue(Gateway.waitFor(() -> gateways.adapter.getData().size() == 1, 5000));
        // The adapter's item-child listener is called directly for row 0 with a throwaway View
        // instead of tapping the row's button. idle() then lets the dialog it opens appear before
        // confirm.
        gateways.adapter.getOnItemChildClickListener().onItemChildClick(gateways.adapter, new android.view.View(gateways), 0);
        TestApp.idle();
        confirm(gateways);
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("musicBoxMiniLockOp").size() == 1, 5000));
        // The gateway starts enabled here, so state 1 is sent; the test below starts it disabled
        // and expects 0.
        assertEquals("vp0001/1", param("musicBoxMiniLockOp", "name") + "/" + param("musicBoxMiniLockOp", "state"));
        // the list is asked again after the gateway's answer
        assertTrue(Gateway.waitFor(() -> TestApp.server.requests("panel/v2/voiceConnectGateway").size() == 2, 5000));
    }

    /**
     * Reads key from the most recent recorded command of that name. An empty list makes c.get(-1)
     * throw, so callers first wait for at least one command.
     */
    private static String param(String command, String key) {
        java.util.List<stubs.gateway.GatewayStub.Command> c = Gateway.stub.commands(command);
        return c.get(c.size() - 1).params().get(key);
    }

    @Test
    public void disabledGatewayEnabledAgain() throws java.io.IOException {
        // Rewrites the stub server's data file before login so the gateway is served as disabled.
        // replace only matches the exact text, spacing included; without a match the file is
        // written back unchanged and the gateway stays enabled.
        java.nio.file.Files.writeString(TestApp.data, java.nio.file.Files.readString(TestApp.data)
                .replace("\"online\": 1, \"disableState\": 0", "\"online\": 1, \"disableState\": 1"));
        VoicePanelSetActivity set = settings();
        VoicePanelConnectGatewayActivity gateways = next(set, set.findViewById(R.id.layout_connect_gateway));
        assertTrue(Gateway.waitFor(() -> gateways.adapter.getData().size() == 1, 5000));
        gateways.adapter.getOnItemChildClickListener().onItemChildClick(gateways.adapter, new android.view.View(gateways), 0);
        TestApp.idle();
        // The dialog asking to enable it shows that the screen read the disabled state.
        assertTrue(TestApp.texts(gateways).contains(gateways.getString(R.string.are_you_sure_you_want_to_enable_it)));
        confirm(gateways);
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("musicBoxMiniLockOp").size() == 1, 5000));
        assertEquals("vp0001/0", param("musicBoxMiniLockOp", "name") + "/" + param("musicBoxMiniLockOp", "state"));
    }
}
