/*
 * Opens the voice panel's settings sub-screens and a voice pack's detail under Robolectric, with a
 * test server restarted for every test. Each test reaches a screen by clicking and taking
 * Home.next, then waits for lists loaded from the server or checks the last request sent to an
 * endpoint. One settings screen stays open while the test opens several sub-screens from it in
 * turn. The date-range test drives the date picker by hand: it starts the picker's intent itself
 * and hands the picker's result back to the log screen.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelConnectGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelDataSyncActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelImportDataActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.set.VoicePanelSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice panel's settings sub-screens (connected gateways, import data, log) and a voice pack's command list. */
@RunWith(RobolectricTestRunner.class)
public class VoicePanelSubScreensTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private VoicePanelSetActivity settings() {
        VoicePanelActivity panel = Home.voicePanel();
        // On the panel screen, the toolbar subtitle opens the panel's settings.
        TestApp.click(panel.findViewById(R.id.toolbar_subtitle));
        return Home.next(panel);
    }

    @Test
    public void connectedGatewaysAndLogComeFromTheServer() {
        VoicePanelSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_connect_gateway));
        VoicePanelConnectGatewayActivity gateways = Home.next(set);
        assertTrue(Home.waitFor(() -> gateways.adapter.getData().size() == 1, 5000));
        assertEquals("Living Room Gateway", gateways.adapter.getData().get(0).getGwname());

        // The same settings screen opens the log right after the gateway list; the test does not
        // go back between the two.
        TestApp.click(set.findViewById(R.id.layout_journal));
        VoicePanelLogActivity log = Home.next(set);
        assertTrue(Home.waitFor(() -> log.adapter.getData().size() == 1, 5000));
        assertEquals("Lights on", log.adapter.getData().get(0).getContent());
    }

    @Test
    public void importDataTakesAnotherPanelsCommands() {
        VoicePanelSetActivity set = settings();
        // the room the import screen lists now holds a second voice panel
        TestApp.answer("home/v2/roomListElec", "{\"status\": 1, \"msg\": \"\", \"data\": {\"listElec\": ["
                + "{\"appElectricId\": 1018, \"devid\": \"VPANEL0001\", \"electricId\": \"VPANEL0001\", \"electricName\": \"Voice Panel\", \"electricType\": \"MusicBoxMini\"},"
                + "{\"appElectricId\": 1030, \"devid\": \"VPANEL0003\", \"electricId\": \"VPANEL0003\", \"electricName\": \"Hall Panel\", \"electricType\": \"MusicBoxMini\"}]}}");
        TestApp.click(set.findViewById(R.id.layout_import_data));
        VoicePanelImportDataActivity importData = Home.next(set);
        // Only one of the two panels is listed, so the panel being set up is left out.
        assertTrue(Home.waitFor(() -> importData.electricAdapter.getData().size() == 1, 5000));
        Home.tapRow(importData.electricAdapter, importData, 0);
        Home.confirm(importData);
        assertTrue(TestApp.waitFor(importData::isFinishing, 5000));
        // The import request names the chosen panel's id.
        assertTrue(Home.last("panel/importCmd").toString().contains("VPANEL0003"));
    }

    @Test
    public void packCommandRenamedByLongPress() {
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.layout_voice_packet_management));
        VoicePacketManageActivity packs = Home.next(panel);
        assertTrue(Home.waitFor(() -> packs.packetAdapter.getData().size() == 2, 5000));
        Home.tapRow(packs.packetAdapter, packs, 0);
        VoicePacketDetailsActivity details = Home.next(packs);
        assertTrue(Home.waitFor(() -> details.commandAdapter.getData().size() == 1, 5000));
        // The adapter's long-click listener is called directly on row 0, with a new View standing
        // in for the row; idling then lets the menu show.
        details.commandAdapter.getOnItemLongClickListener().onItemLongClick(details.commandAdapter, new android.view.View(details), 0);
        TestApp.idle();
        TestApp.click(Home.find(details, R.id.layout_rename));
        ((EditText) Home.find(details, R.id.edit_text)).setText("Curtains up");
        Home.confirm(details);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/modifyCommand").isEmpty(), 5000));
        // libraryId 7201 is pack row 0, and commandTemplateId 7301 is its one command.
        assertEquals("{libraryId=7201, commandTemplateId=7301, command=Curtains up}",
                Home.params(Home.last("panel/modifyCommand"), "libraryId", "commandTemplateId", "command"));
    }

    @Test
    public void dataSyncShowsTheLastSyncAndNeedsAGatewayOnline() {
        VoicePanelSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_data_sync));
        VoicePanelDataSyncActivity sync = Home.next(set);
        // Waits until the result line ends with the last sync time from the server's default
        // reply.
        assertTrue(TestApp.waitFor(() -> sync.binding.tvDataSyncResult.getText().toString().endsWith("2026-05-01 08:00:00"), 5000));
        // no gateway is connected in this run
        int toasts = TestApp.toastMark();
        // Confirming a sync with no online gateway only shows the toast.
        TestApp.click(sync.binding.btnDataSync);
        Home.confirm(sync);
        TestApp.assertToast(Home.string(R.string.there_is_no_online_intelligent_gateway_available), toasts);
    }

    @Test
    public void logAskedAgainForTheChosenDates() {
        VoicePanelSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_journal));
        VoicePanelLogActivity log = Home.next(set);
        assertTrue(Home.waitFor(() -> log.adapter.getData().size() == 1, 5000));
        // the list's refresh has settled (as it has by the time a user taps)
        assertTrue(Home.waitFor(() -> log.binding.refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, 5000));
        // The date label starts the picker for a result.
        TestApp.click(log.binding.tvDate);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(log).getNextStartedActivityForResult();
        com.calletor.solaiot.module.mine.family.date.DatePickerActivity dates = TestApp.start(pick.intent);
        // The end-date row is tapped, then the subtitle confirms and the picker finishes.
        TestApp.click(dates.findViewById(R.id.layout_end_date));
        TestApp.click(dates.findViewById(R.id.toolbar_subtitle));
        assertTrue(dates.isFinishing());
        // Start and end are read from the picker before it is handed back, so the expected values
        // follow the picker's dates rather than fixed ones.
        String start = dates.binding.tvStartDate.getText().toString();
        String end = dates.binding.tvEndDate.getText().toString();
        org.robolectric.Shadows.shadowOf(log).receiveResult(pick.intent, org.robolectric.Shadows.shadowOf(dates).getResultCode(),
                org.robolectric.Shadows.shadowOf(dates).getResultIntent());
        // Two log requests are expected: the first load, then one for the new range.
        assertTrue(Home.waitFor(() -> TestApp.server.requests("log/v2/voice").size() == 2, 5000));
        assertEquals("{startTime=" + start + ", endTime=" + end + "}", Home.params(Home.last("log/v2/voice"), "startTime", "endTime"));
        // The label joins start, the localized "to" string and end.
        assertEquals(start + Home.string(R.string.to) + end, log.binding.tvDate.getText().toString());
    }
}
