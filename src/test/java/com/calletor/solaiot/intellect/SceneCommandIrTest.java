/*
 * Robolectric tests for the command dialogs of IR remotes, the gateway, a voice panel's lock and a
 * linkage alarm. Two static helpers rewrite the stub server's data file, TestApp.data, so that the
 * Living Room's device list gains extra rows; they must run before the screens that load that
 * list. `sceneCommandFor` then opens a new manual scene's command screen and taps the device
 * through the adapter's click listener. `choose` turns a dialog's option wheel, and each test
 * checks the action the app saved or sent. The voice panel and linkage tests log in themselves
 * after preparing their data, then walk their own screen chains to the request.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_electric.LinkageElectricSelectCommandActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCommandSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelCreateRelationActivity;
import com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set.VoicePanelSelectCommandActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The command dialogs of IR remotes, the gateway, a TT lock (voice panel) and an alarm (linkage): the user picks the
 * device, chooses a command in its dialog, and the request carries the command the dialog built.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneCommandIrTest extends IntellectTestBase {

    /** Before the login: the Living Room also lists these rows (rows of home/v2/roomListElec). */
    @SuppressWarnings("unchecked")
    private static void inLivingRoom(List<Object> rows) {
        // Reads the whole stub data file, appends rows to every recorded room-list reply whose
        // match is room 101, and writes the file back; if no reply matches, the file is rewritten
        // unchanged.
        try {
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            for (Object reply : (List<Object>) all.get("home/v2/roomListElec")) {
                // String.valueOf lets the match hold either a number or a string; the new rows go
                // after the room's existing devices.
                if ("101".equals(String.valueOf(((Map<String, Object>) ((Map<String, Object>) reply).get("match")).get("appRoomId")))) {
                    ((List<Object>) ((Map<String, Object>) ((Map<String, Object>) reply).get("data")).get("listElec")).addAll(rows);
                }
            }
            // Writing the whole document back lets later answers from the server carry the new
            // rows.
            Files.writeString(TestApp.data, StubServer.Json.write(all));
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The IR controller's remotes (as ir/listIrElectric gives them) are listed in its room too. */
    @SuppressWarnings("unchecked")
    private static void remotesInLivingRoom() {
        // Finds the remote list recorded for IR controller 1201 and adds those remotes to room
        // 101.
        try {
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            for (Object reply : (List<Object>) all.get("ir/listIrElectric")) {
                if ("1201".equals(String.valueOf(((Map<String, Object>) ((Map<String, Object>) reply).get("match")).get("appElectricId")))) {
                    // inLivingRoom reads and writes the file itself, so its change is kept; the
                    // map read here is never written back.
                    inLivingRoom((List<Object>) ((Map<String, Object>) reply).get("data"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new manual scene: the command screen with the Living Room's devices, the named one tapped. */
    private SceneSelectCommandActivity sceneCommandFor(String device) {
        // The rows are added before the screen is opened, so the room's list that the screen asks
        // for already contains them.
        remotesInLivingRoom();
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        tap(command, command.electricAdapter, device);
        return command;
    }

    /** Taps the row of the list whose device has this name, as the list's item click does. */
    private static void tap(Activity activity, BaseQuickAdapter<?, ?> adapter, String name) {
        // A one-element array, because the lambda cannot assign a local variable; if two rows
        // share the name, the last one wins.
        int[] at = {-1};
        // The wait's result is not used here; the assertTrue below fails with the texts the screen
        // shows.
        await(() -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (name.equals(((ElectricBean) adapter.getData().get(i)).getElectricName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 5000);
        assertTrue(name + " not listed; shows " + TestApp.texts(activity), at[0] >= 0);
        // Calls the adapter's item listener directly with a throwaway View, so the row need not be
        // laid out on screen.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(activity), at[0]);
        // Gives the tap's follow-up work 100 ms before callers look for the dialog's views.
        run(100);
    }

    /** Opens the option wheel of a row of the dialog and confirms the option at position. */
    private static void choose(Activity activity, int row, int position) {
        // Opens the wheel of the given dialog row.
        click(shown(activity, row));
        NumberPicker wheel = shown(activity, R.id.wheel_view);
        int old = wheel.getValue();
        // NumberPicker.setValue does not notify the value-change listener, so the listener is
        // called by hand with the old and new positions before confirming.
        wheel.setValue(position);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
        click(shown(activity, R.id.tv_confirm));
    }

    @Test
    public void airConditionerSettingsChosenInItsDialogAreSent() {
        SceneSelectCommandActivity command = sceneCommandFor("Air Conditioner");
        choose(command, R.id.layout_power, 0);
        choose(command, R.id.layout_mode, 1);
        // Wheel position 10 shows "26", checked below and sent as temp 26.
        choose(command, R.id.layout_temp, 10);
        choose(command, R.id.layout_wind, 3);
        assertEquals("26", ((android.widget.TextView) shown(command, R.id.tv_temp)).getText().toString());
        click(shown(command, R.id.tv_save));
        Map<?, ?> action = savedSceneAction(command, "Remote");
        // The positions chosen (power 0, mode 1, temp 10, wind 3) arrive in the JSON as power 1,
        // mode 1, temp 26 and wind 3.
        assertEquals("REMOTEAC0001 wifiMultiControlair2", action.get("electricId") + " " + action.get("interfaceSwitch"));
        assertEquals("{\"infrared_id\":\"IRCTRL0001\",\"remote_id\":\"REMOTEAC0001\",\"category_id\":5,\"power\":1,\"mode\":1,\"temp\":26,\"wind\":3}",
                action.get("json"));
    }

    @Test
    public void fanOffChosenInItsDialogIsSent() {
        SceneSelectCommandActivity command = sceneCommandFor("Desk Fan");
        click(shown(command, R.id.layout_electric_close));
        click(shown(command, R.id.tv_save));
        Map<?, ?> action = savedSceneAction(command, "Remote");
        assertEquals("wifiRemoteControlbyCmd", action.get("interfaceSwitch"));
        assertEquals("{\"infrared_id\":\"IRCTRL0001\",\"remote_id\":\"REMOTEFAN0001\",\"category_id\":8,\"key\":\"PowerOff\"}", action.get("json"));
    }

    @Test
    public void televisionPowerChosenInItsDialogIsSent() {
        SceneSelectCommandActivity command = sceneCommandFor("Television");
        click(shown(command, R.id.layout_power_supply));
        click(shown(command, R.id.tv_save));
        Map<?, ?> action = savedSceneAction(command, "Remote");
        assertEquals("wifiRemoteControlbyCmd", action.get("interfaceSwitch"));
        assertEquals("{\"infrared_id\":\"IRCTRL0001\",\"remote_id\":\"REMOTETV0001\",\"category_id\":2,\"key\":\"Power\"}", action.get("json"));
    }

    /** The dialog lists the codes the remote learned (from the IR cloud); the chosen ones are sent. */
    @Test
    public void learnedCodesChosenInTheCustomLearnDialogAreSent() {
        SceneSelectCommandActivity command = sceneCommandFor("Bedroom AC Keys");
        RecyclerView codes = shown(command, R.id.recycler_view_select_custom_learn);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) codes.getAdapter();
        // Four learned codes are listed; rows 1 and 2 are picked, and their codes are sent in list
        // order, OFF then 26.
        assertTrue(await(() -> adapter.getData().size() == 4, 5000));
        assertTrue(await(() -> TestApp.texts(command).contains("Cool 26"), 5000));
        adapter.getOnItemClickListener().onItemClick(adapter, new View(command), 1);
        adapter.getOnItemClickListener().onItemClick(adapter, new View(command), 2);
        click(shown(command, R.id.tv_save));
        Map<?, ?> action = savedSceneAction(command, "Remote");
        assertEquals("wifiSendlearnedCode2", action.get("interfaceSwitch"));
        assertEquals("[{\"infrared_id\":\"IRCTRL0001\",\"remote_id\":\"DIYREMOTE0011\",\"code\":\"LEARNED-AC-OFF\"},"
                + "{\"infrared_id\":\"IRCTRL0001\",\"remote_id\":\"DIYREMOTE0011\",\"code\":\"LEARNED-AC-26\"}]", action.get("json"));
    }

    @Test
    public void customLearnDialogWithoutAChosenCodeGetsTheAppsMessage() {
        SceneSelectCommandActivity command = sceneCommandFor("Bedroom AC Keys");
        RecyclerView codes = shown(command, R.id.recycler_view_select_custom_learn);
        assertTrue(await(() -> codes.getAdapter().getItemCount() == 4, 5000));
        int toasts = TestApp.toastMark();
        click(shown(command, R.id.tv_save));
        TestApp.assertToast(command.getString(R.string.select_at_least_one_command), toasts);
        // Saving with nothing picked keeps the code list showing and starts no next screen.
        assertTrue(shown(command, R.id.recycler_view_select_custom_learn) != null);
        assertTrue(shadowOf(command).getNextStartedActivity() == null);
    }

    @Test
    public void gatewayAllOffChosenInItsDialogIsSent() {
        SceneSelectCommandActivity command = sceneCommandFor("Gateway");
        click(shown(command, R.id.layout_electric_close));
        click(shown(command, R.id.tv_save));
        Map<?, ?> action = savedSceneAction(command, "Remote");
        // The gateway's action carries its devid, electricId 0 and broadcastOff.
        assertEquals("GW0001 0 broadcastOff", action.get("devid") + " " + action.get("electricId") + " " + action.get("interfaceSwitch"));
    }

    /** Voice panel: a command without devices gets the door lock, opened; the panel's command is saved with it. */
    @Test
    public void lockOpenChosenForAVoiceCommandIsSent() {
        // Sets a default refresh header built around a plain View before any of the voice panel
        // screens are opened.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> new com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper(new View(context)));
        // One voice command with countDevice 0 and no gateways is answered before the login, so
        // the command list shows just this row.
        TestApp.answer("panel/v2/command", "{\"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false}, \"itemList\": ["
                + "{\"command\": \"Open the door\", \"commandId\": 8103, \"countDevice\": 0, \"electricLibraryId\": 7101, \"libraryId\": 7201, \"gatewayList\": []}]}}");
        // `main` is replaced by the screen that this fresh login returns.
        main = TestApp.login();
        VoicePanelActivity panel = TestApp.start(TestApp.openDevice(main, "Bedroom", "Voice Panel"));
        assertTrue(await(() -> TestApp.texts(panel).contains("Home Voice Pack"), 5000));
        click(panel.findViewById(R.id.layout_instruction_settings));
        VoicePanelCommandSetActivity commands = next(panel, VoicePanelCommandSetActivity.class);
        assertTrue(await(() -> commands.commandListAdapter.getData().size() == 1, 5000));
        commands.commandListAdapter.getOnItemClickListener().onItemClick(commands.commandListAdapter, new View(commands), 0);
        run(100);
        VoicePanelSelectCommandActivity select = next(commands, VoicePanelSelectCommandActivity.class);
        tap(select, (BaseQuickAdapter<?, ?>) ((RecyclerView) view(select, R.id.recycler_view_voice_panel_electric_list)).getAdapter(), "Front Door Lock");
        click(shown(select, R.id.layout_electric_open));
        click(shown(select, R.id.tv_save));
        VoicePanelCreateRelationActivity create = next(select, VoicePanelCreateRelationActivity.class);
        // The toolbar subtitle saves; the first confirm leads to a second dialog with the
        // offline-gateway message, which needs its own confirm.
        click(create.binding.title.toolbarSubtitle);
        click(shown(create, R.id.tv_confirm));
        // the lock is no gateway the app is connected to: the app asks once more
        assertTrue(TestApp.texts(create).contains(create.getString(R.string.gateway_offline_please_check_before_adding)));
        click(shown(create, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("panel/v2/addElectricCmd").isEmpty(), 5000));
        Map<?, ?> cmd = (Map<?, ?>) ((List<?>) sent("panel/v2/addElectricCmd").get("electricCmd")).get(0);
        // The lock's command is sent as electric 7001 of type TTLock with setOn.
        assertEquals("7001 TTLock setOn", cmd.get("electricId") + " " + cmd.get("electricType") + " " + cmd.get("interfaceSwitch"));
    }

    /** Linkage of the door sensor: its action is the alarm (a Zigbee alarm of the gateway), switched on. */
    @Test
    public void alarmOnChosenForALinkageIsSent() {
        // Adds an alarm row to the Living Room before login; its electricId "2014" is the one
        // checked in the linkage action.
        inLivingRoom(List.of(StubServer.Json.parse("{\"appElectricId\": 1060, \"appFamilyId\": 1, \"appFloorId\": 11, \"appRoomId\": 101, \"devid\": \"GW0001\","
                + " \"electricId\": \"2014\", \"electricName\": \"Alarm\", \"electricType\": \"JTB100806\", \"hostElectricId\": 1, \"isFailed\": 0,"
                + " \"deviceIsValid\": 1, \"sort\": 20, \"source\": 0, \"roomName\": \"Living Room\"}")));
        login();
        // Opens the linkage list of the door sensor 1021.
        IntelligentLinkageActivity linkages = sensorLinkages(1021, "2004", "Door Sensor", "doormagnetic");
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        click(view(create, R.id.layout_just_execute));
        click(shown(create, R.id.layout_electric));
        LinkageElectricSelectCommandActivity command = next(create, LinkageElectricSelectCommandActivity.class);
        tap(command, ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(command, R.id.recycler_view_linkage_electric_list)).getAdapter()), "Alarm");
        click(shown(command, R.id.layout_open));
        click(shown(command, R.id.tv_save));
        // Hands the command screen's result back to the linkage being created before it is saved.
        returnResult(create, command);
        click(view(create, R.id.toolbar_subtitle));
        click(shown(create, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        // The first action of the linkage request is the alarm switched on.
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sent("linked/addLinked").get("actions")).get(0);
        assertEquals("2014 setOn", action.get("electricId") + " " + action.get("interfaceSwitch"));
    }
}
