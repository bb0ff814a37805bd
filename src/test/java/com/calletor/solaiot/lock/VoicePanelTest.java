/*
 * Robolectric tests that drive the voice panel screens against the test server: each test opens
 * the panel through Home, clicks its way to a sub-screen, and checks either what the server's data
 * put there or what request the screen sent. Each sub-screen is reached by a click on the screen
 * before it and is then taken from Home.next. Lists and fields that fill asynchronously are polled
 * with a 5 s limit.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCommandSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice panel: its voice pack and control scope from the server, its commands, its settings, its voice packs. */
@RunWith(RobolectricTestRunner.class)
public class VoicePanelTest {

    @Before
    public void setUp() {
        // The server must be running before Home.refreshHeader, because the screens below load
        // from it; tearDown stops it so each test starts fresh.
        TestApp.startServer();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void panelShowsItsPackAndCommands() {
        VoicePanelActivity panel = Home.voicePanel();
        // No wait comes before this check, so the control-scope list must already hold its first
        // entry when Home.voicePanel returns.
        assertEquals("1F Bedroom", panel.controlScopeAdapter.getData().get(0));
        TestApp.click(panel.findViewById(R.id.layout_instruction_settings));
        VoicePanelCommandSetActivity commands = Home.next(panel);
        // The command list fills after the screen opens, so the test polls for exactly one entry
        // before reading it.
        assertTrue(Home.waitFor(() -> commands.commandListAdapter.getData().size() == 1, 5000));
        assertEquals("Lights on", commands.commandListAdapter.getData().get(0).getCommand());
    }

    @Test
    public void settingsShowTheDeviceInfo() {
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.toolbar_subtitle));
        VoicePanelSetActivity set = Home.next(panel);
        TestApp.click(set.findViewById(R.id.layout_device_info));
        VoicePanelInfoActivity info = Home.next(set);
        // The firmware field is polled; once it matches, the serial field is read directly, so it
        // must be set by then.
        assertTrue(TestApp.waitFor(() -> "MusicBox Mini".equals(((TextView) info.findViewById(R.id.tv_firmware_version)).getText().toString()), 5000));
        assertEquals("VPANEL0001", ((TextView) info.findViewById(R.id.tv_sn_number)).getText().toString());
    }

    @Test
    public void voicePackRenamedByLongPress() {
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.layout_voice_packet_management));
        VoicePacketManageActivity packs = Home.next(panel);
        assertTrue(Home.waitFor(() -> packs.packetAdapter.getData().size() == 2, 5000));
        // Long-presses position 1, the second of the two packs, through the adapter's own
        // listener, passing a new unattached View as the item view.
        packs.packetAdapter.getOnItemLongClickListener().onItemLongClick(packs.packetAdapter, new android.view.View(packs), 1);
        // Lets the long-press menu appear before its rename row is looked up.
        TestApp.idle();
        TestApp.click(Home.find(packs, R.id.layout_rename));
        ((EditText) Home.find(packs, R.id.edit_text)).setText("Kids Pack");
        Home.confirm(packs);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/updatePackName").isEmpty(), 5000));
        // Only libraryId and libName are compared, so other request parameters may vary; 7202 must
        // match the pack at position 1.
        assertEquals("{libraryId=7202, libName=Kids Pack}", Home.params(Home.last("panel/updatePackName"), "libraryId", "libName"));
    }
}
