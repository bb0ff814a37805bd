/*
 * Covers the voice panel's command, pack, scope and help screens under Robolectric against a test
 * server restarted for every test. Before opening a screen, a test may override one endpoint's
 * reply with TestApp.answer; otherwise the server's default data applies. Screens are reached by
 * clicking and taking Home.next, and the tests check the parameters of the last request to an
 * endpoint. Screens started for a result are driven by hand. The test takes the intent the caller
 * started, starts it with TestApp.start, and hands the result back with handBack, innermost screen
 * first. Several tests also wait for a list endpoint to be asked twice, once on opening and once
 * again after a save reloads the list.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.AddVoicePanelViewHelpActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.ScanCodeAddVoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCommandSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCreateRelationActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelRelationElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelSelectCommandActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelSelectSceneActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.control_scope.VoicePanelControlScopeActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketManageActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketSelectCommandActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketSelectDefaultCommandActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage.VoicePacketSelectTemplateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * The voice panel's commands: relating devices and scenes to a command, importing a pack's commands, a new pack from
 * the default commands, the panel's control scope, and the add-panel help.
 */
@RunWith(RobolectricTestRunner.class)
public class VoicePanelCommandTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** The panel's command list with its commands loaded. */
    private VoicePanelCommandSetActivity commands(int count) {
        // count must equal the number of commands in the server's reply: tests that leave the
        // default reply pass 1, and the test that overrides it with two commands passes 2.
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.layout_instruction_settings));
        VoicePanelCommandSetActivity commands = Home.next(panel);
        assertTrue(Home.waitFor(() -> commands.commandListAdapter.getData().size() == count, 5000));
        return commands;
    }

    /** Taps the list row that shows the text (the row's own click). */
    private static void tapRow(Activity activity, String text) {
        // The failure message lists every text on the screen, so a miss shows what was there
        // instead.
        assertTrue(text + " not shown; " + TestApp.texts(activity), Home.shows(activity, text));
        View row = TestApp.findText(activity, text);
        // Walks up from the text view to the RecyclerView's direct child, the row's item view,
        // because the row's click is handled there and not on the inner text; the text must
        // therefore sit inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TestApp.click(row);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    private static void handBack(Activity starter, ShadowActivity.IntentForResult started, Activity finished) {
        // A started screen is not really launched under Robolectric, so the finished screen's
        // result code and intent are passed to the starter with receiveResult against the intent
        // the starter used.
        assertTrue(finished.isFinishing());
        Shadows.shadowOf(starter).receiveResult(started.intent, Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        // Idling runs the work the result posts to the main looper, so the caller sees the updated
        // list straight away.
        TestApp.idle();
    }

    @Test
    public void commandWithoutDevicesIsRelatedToTheCurtainAndSaved() {
        // Replaces the command list with two commands. The second has countDevice 0, so tapping it
        // opens the device picker; in the other test, row 0 of the default list has a device and
        // opens the relation list instead.
        TestApp.answer("panel/v2/command", "{\"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false}, \"itemList\": ["
                + "{\"command\": \"Lights on\", \"commandId\": 8101, \"countDevice\": 1, \"electricLibraryId\": 7101, \"libraryId\": 7201, \"gatewayList\": []},"
                + "{\"command\": \"Close the curtain\", \"commandId\": 8102, \"countDevice\": 0, \"electricLibraryId\": 7101, \"libraryId\": 7201, \"gatewayList\": []}]}}");
        VoicePanelCommandSetActivity commands = commands(2);
        Home.tapRow(commands.commandListAdapter, commands, 1);
        VoicePanelSelectCommandActivity select = Home.next(commands);
        // Picks the curtain, then its close action, then saves, which opens the relation screen
        // for the chosen command.
        tapRow(select, "Curtain");
        TestApp.click(Home.find(select, R.id.layout_electric_close));
        TestApp.click(Home.find(select, R.id.tv_save));
        VoicePanelCreateRelationActivity create = Home.next(select);
        assertEquals("Close the curtain", create.binding.tvCommandName.getText().toString());
        // The close action is sent to the device as the setOff interface switch.
        assertEquals("setOff", create.actionList.get(0).getSelectElectricBean().getInterfaceSwitch());
        TestApp.click(create.binding.title.toolbarSubtitle);
        // The first confirm answers the save dialog; a second dialog about the offline gateway
        // needs its own confirm.
        Home.confirm(create);
        // the curtain's gateway is not connected here: the app asks once more
        assertTrue(Home.shows(create, Home.string(R.string.gateway_offline_please_check_before_adding)));
        Home.confirm(create);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/v2/addElectricCmd").isEmpty(), 5000));
        // commandId 8102 and libraryId 7201 come from the second command in the reply; electricId
        // 2003 is the curtain, and the devices list holds its gateway GW0001.
        String sent = Home.params(Home.last("panel/v2/addElectricCmd"), "commandId", "libraryId", "electricCmd", "devices");
        assertTrue(sent, sent.startsWith("{commandId=8102, libraryId=7201, electricCmd=[{cmdMenu=2, electricId=2003,"));
        assertTrue(sent, sent.contains("electricName=Curtain") && sent.contains("interfaceSwitch=setOff") && sent.endsWith("devices=[{devid=GW0001}]}"));
        // saved: the screen closes and the command list asks for its commands again
        assertTrue(Home.waitFor(create::isFinishing, 5000));
        // At least two command-list requests are expected: the first load and the reload after
        // saving.
        assertTrue(Home.waitFor(() -> TestApp.server.requests("panel/v2/command").size() >= 2, 5000));
    }

    @Test
    public void relatedDevicesShownAndASceneAdded() {
        // Replaces the command's detail with one related socket. The default list's row 0 has
        // commandId 8101 and library 7101, as the cmdDetail request below shows.
        TestApp.answer("panel/v3/cmdDetail", "{\"status\": 1, \"msg\": \"\", \"data\": [{\"cmdMenu\": 2, \"devid\": \"GW0001\", \"electricId\": \"2001\","
                + " \"appElectricId\": 1002, \"electricName\": \"Socket\", \"electricType\": \"switchSocket\", \"interfaceSwitch\": \"setOn\", \"deviceRemoveFlag\": 1}]}");
        VoicePanelCommandSetActivity commands = commands(1);
        Home.tapRow(commands.commandListAdapter, commands, 0);
        VoicePanelRelationElectricActivity relation = Home.next(commands);
        assertTrue(Home.waitFor(() -> relation.adapter.getData().size() == 1, 5000));
        assertEquals("{commandId=8101, electricLibraryId=7101}", Home.params(Home.last("panel/v3/cmdDetail"), "commandId", "electricLibraryId"));
        assertTrue(Home.shows(relation, "Socket"));

        TestApp.click(relation.binding.layoutAddRelationDevice);
        // The add button starts the picker for a result; the test takes that intent and starts the
        // picker itself.
        ShadowActivity.IntentForResult toSelect = Shadows.shadowOf(relation).getNextStartedActivityForResult();
        VoicePanelSelectCommandActivity select = TestApp.start(toSelect.intent);
        TestApp.click(select.findViewById(R.id.layout_scene_mode));
        ShadowActivity.IntentForResult toScene = Shadows.shadowOf(select).getNextStartedActivityForResult();
        VoicePanelSelectSceneActivity scenes = TestApp.start(toScene.intent);
        assertTrue(Home.waitFor(() -> scenes.sceneAdapter.getData().size() == 1, 5000));
        Home.tapRow(scenes.sceneAdapter, scenes, 0);
        // The order matters: the scene goes back to the picker first, then the picker goes back to
        // the relation list, which now holds the socket plus the scene, 2 entries.
        handBack(select, toScene, scenes);
        handBack(relation, toSelect, select);
        assertEquals(2, relation.adapter.getData().size());

        TestApp.click(relation.binding.title.toolbarSubtitle);
        Home.confirm(relation);
        assertTrue(Home.shows(relation, Home.string(R.string.gateway_offline_please_check_before_adding)));
        Home.confirm(relation);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/v2/addElectricCmd").isEmpty(), 5000));
        // Unlike the curtain case, libraryId is not picked here; the check covers the command, the
        // entries and the gateway.
        String sent = Home.params(Home.last("panel/v2/addElectricCmd"), "commandId", "electricCmd", "devices");
        assertTrue(sent, sent.startsWith("{commandId=8101, electricCmd=[{cmdMenu=2, electricId=2001,"));
        // The device entry carries cmdMenu 2 and the added scene carries cmdMenu 1 with sightId
        // 501.
        assertTrue(sent, sent.contains("{cmdMenu=1, sightId=501, sightName=Home mode") && sent.endsWith("devices=[{devid=GW0001}]}"));
        assertTrue(Home.waitFor(relation::isFinishing, 5000));
    }

    @Test
    public void packCommandsImportedFromAnotherPack() {
        // The reply is a list whose entry matches on libraryId 7202, the other pack chosen below,
        // so only that pack's command request gets these two commands.
        TestApp.answer("panel/listVoiceTemplate", "[{\"match\": {\"libraryId\": \"7202\"}, \"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false},"
                + " \"itemList\": [{\"command\": \"Music on\", \"libraryId\": 7202, \"commandTemplateId\": 7311}, {\"command\": \"Music off\", \"libraryId\": 7202, \"commandTemplateId\": 7312}]}}]");
        VoicePanelCommandSetActivity commands = commands(1);
        TestApp.click(commands.binding.tvImport);
        VoicePacketSelectTemplateActivity templates = Home.next(commands);
        // the panel's own pack is not offered
        assertTrue(Home.waitFor(() -> templates.voicePacketAdapter.getData().size() == 1, 5000));
        // The one pack offered is the other pack.
        assertEquals("Party Pack", templates.voicePacketAdapter.getData().get(0).getLibName());
        Home.tapRow(templates.voicePacketAdapter, templates, 0);
        VoicePacketSelectCommandActivity select = Home.next(templates);
        assertTrue(Home.waitFor(() -> select.commandAdapter.getData().size() == 2, 5000));
        // Row 1 is "Music off", so the request carries only that command, added to the panel's own
        // library 7201 and not to 7202.
        Home.tapRow(select.commandAdapter, select, 1);
        TestApp.click(select.binding.btnFinish);
        Home.confirm(select);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/addCommand").isEmpty(), 5000));
        assertEquals("{libraryId=7201, commandList=[{command=Music off}]}", Home.params(Home.last("panel/addCommand"), "libraryId", "commandList"));
        assertTrue(TestApp.waitFor(select::isFinishing, 5000));
        // The pack list closes together with the command picker, so both import screens are gone
        // after saving.
        assertTrue(templates.isFinishing());
        assertTrue(Home.waitFor(() -> TestApp.server.requests("panel/v2/command").size() >= 2, 5000));
    }

    @Test
    public void importNeedsAChosenCommand() {
        // This reply has no match entry and gives one command; no row is tapped before Finish.
        TestApp.answer("panel/listVoiceTemplate", "{\"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false},"
                + " \"itemList\": [{\"command\": \"Music on\", \"libraryId\": 7202, \"commandTemplateId\": 7311}]}}");
        VoicePanelCommandSetActivity commands = commands(1);
        TestApp.click(commands.binding.tvImport);
        VoicePacketSelectTemplateActivity templates = Home.next(commands);
        assertTrue(Home.waitFor(() -> templates.voicePacketAdapter.getData().size() == 1, 5000));
        Home.tapRow(templates.voicePacketAdapter, templates, 0);
        VoicePacketSelectCommandActivity select = Home.next(templates);
        assertTrue(Home.waitFor(() -> select.commandAdapter.getData().size() == 1, 5000));
        int toasts = TestApp.toastMark();
        TestApp.click(select.binding.btnFinish);
        Home.confirm(select);
        // With nothing chosen, Finish plus confirm only shows the toast and sends no add request.
        TestApp.assertToast(Home.string(R.string.select_at_least_one_instruction), toasts);
        assertTrue(TestApp.server.requests("panel/addCommand").isEmpty());
    }

    @Test
    public void newPackCreatedFromTheDefaultCommands() {
        // Default commands are asked for with libraryId 0, which this entry matches.
        TestApp.answer("panel/listVoiceTemplate", "[{\"match\": {\"libraryId\": \"0\"}, \"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false},"
                + " \"itemList\": [{\"command\": \"Lights on\", \"libraryId\": 0, \"commandTemplateId\": 7001}, {\"command\": \"Lights off\", \"libraryId\": 0, \"commandTemplateId\": 7002}]}}]");
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.layout_voice_packet_management));
        VoicePacketManageActivity packs = Home.next(panel);
        assertTrue(Home.waitFor(() -> packs.packetAdapter.getData().size() == 2, 5000));
        // The subtitle opens a name dialog; the typed name becomes libName in the request.
        TestApp.click(packs.findViewById(R.id.toolbar_subtitle));
        ((EditText) Home.find(packs, R.id.edit_text)).setText("Bedtime Pack");
        Home.confirm(packs);
        VoicePacketSelectDefaultCommandActivity defaults = Home.next(packs);
        assertTrue(Home.waitFor(() -> defaults.adapter.getData().size() == 2, 5000));
        // Tapping the subtitle before Finish leaves both default commands chosen, as the two
        // entries in templateCommandList show.
        TestApp.click(defaults.binding.title.toolbarSubtitle);
        TestApp.click(defaults.binding.btnFinish);
        Home.confirm(defaults);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/singlePack").isEmpty(), 5000));
        // appElectricId 1018 and deviceId VPANEL0001 are the panel opened by Home.voicePanel.
        assertEquals("{appElectricId=1018, deviceId=VPANEL0001, libName=Bedtime Pack, templateCommandList=[{command=Lights on}, {command=Lights off}]}",
                Home.params(Home.last("panel/singlePack"), "appElectricId", "deviceId", "libName", "templateCommandList"));
        assertTrue(TestApp.waitFor(defaults::isFinishing, 5000));
        // The pack list is fetched again once the new pack is saved.
        assertTrue(Home.waitFor(() -> TestApp.server.requests("panel/familyPack").size() >= 2, 5000));
    }

    private VoicePanelControlScopeActivity scope() {
        VoicePanelActivity panel = Home.voicePanel();
        TestApp.click(panel.findViewById(R.id.layout_control_scope_management));
        VoicePanelControlScopeActivity scope = Home.next(panel);
        // the panel's saved scope (the bedroom) is ticked
        assertTrue(Home.waitFor(() -> scope.roomAdapter.getData().size() == 2, 5000));
        // Row 0 is the living room and is unticked; row 1, the bedroom, is ticked.
        assertEquals("Living Room", scope.roomAdapter.getData().get(0).getRoomName());
        assertTrue(!scope.roomAdapter.getData().get(0).isSelected() && scope.roomAdapter.getData().get(1).isSelected());
        return scope;
    }

    @Test
    public void controlScopeMovedToTheLivingRoom() {
        VoicePanelControlScopeActivity scope = scope();
        // Tapping row 0 ticks the living room and tapping row 1 unticks the bedroom, so the
        // request lists only floor 11, room 101.
        Home.tapRow(scope.roomAdapter, scope, 0);
        Home.tapRow(scope.roomAdapter, scope, 1);
        TestApp.click(scope.binding.title.toolbarSubtitle);
        Home.confirm(scope);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("panel/v2/addVoiceArea").isEmpty(), 5000));
        assertEquals("{deviceId=VPANEL0001, areaFlag=2, areaList=[{appFloorId=11, appRoomId=101}]}",
                Home.params(Home.last("panel/v2/addVoiceArea"), "deviceId", "areaFlag", "areaList"));
        assertTrue(TestApp.waitFor(scope::isFinishing, 5000));
    }

    @Test
    public void controlScopeNeedsARoom() {
        VoicePanelControlScopeActivity scope = scope();
        // Unticking the one ticked room leaves none, so saving shows a toast and no scope request
        // is sent.
        Home.tapRow(scope.roomAdapter, scope, 1);
        int toasts = TestApp.toastMark();
        TestApp.click(scope.binding.title.toolbarSubtitle);
        TestApp.assertToast(Home.string(R.string.select_at_least_one_regional_location), toasts);
        assertTrue(TestApp.server.requests("panel/v2/addVoiceArea").isEmpty());
    }

    @Test
    public void addPanelHelpOpensFromTheScanScreen() {
        // The camera permission is granted first so the scan screen opens without asking for it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ScanCodeAddVoicePanelActivity scan = Home.add(TestApp.login(), "Voice Panel");
        TestApp.click(scan.findViewById(R.id.toolbar_sub_title));
        AddVoicePanelViewHelpActivity help = Home.next(scan);
        // The help screen is identified by its toolbar title.
        assertEquals(Home.string(R.string.help), help.binding.title.toolbarTitle.getText().toString());
    }
}
