/*
 * Drives the scene command screen for gateway devices of several types and checks the scene action
 * the app sends for each. inLivingRoom edits the stub server's data file before login, adding a
 * device row (and key rows built by key) to the Living Room's room-list reply. commandFor then
 * opens a new manual scene's command screen and taps that device so its dialog shows. Each test
 * works the dialog by tap, click or drag, saves, and compares the saved action through command
 * (gateway, id, interface, json) or keys (one entry per sub-key).
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.intellect.scene.create.CreateSceneActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * A new scene's command for a Zigbee device of the gateway: the user picks the device on the scene command screen, its
 * type's command dialog shows, the user picks a command there, and the scene the app sends carries what that dialog
 * computed.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneCommandZigbeeTest extends IntellectTestBase {

    /** Before the login: the Living Room also lists this gateway device (a row of home/v2/roomListElec). */
    @SuppressWarnings("unchecked")
    private static void inLivingRoom(String electricId, String name, String type, String keys) {
        // The id's part after its first two characters builds the other ids: "2029" gives
        // appElectricId 1529 and hostElectricId 29, so ids need at least two characters.
        String row = "{\"appElectricId\": 15" + electricId.substring(2) + ", \"devid\": \"GW0001\", \"electricId\": \"" + electricId
                + "\", \"electricName\": \"" + name + "\", \"electricType\": \"" + type + "\", \"hostElectricId\": " + electricId.substring(2)
                + ", \"isFailed\": 0, \"deviceIsValid\": 1, \"sort\": 20, \"source\": 0, \"collectFlag\": 0, \"roomName\": \"Living Room\""
                + (keys == null ? "" : ", \"appElectricStatusList\": [" + keys + "]") + "}";
        try {
            // The whole data file is parsed, changed and written back, so later server replies to
            // home/v2/roomListElec carry the new row.
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            for (Object reply : (List<Object>) all.get("home/v2/roomListElec")) {
                // Only replies matched on appRoomId 101 get the row; String.valueOf lets the match
                // hold that id as a number or a string. Every such reply gets it, so calling twice
                // for one id adds a duplicate row.
                if ("101".equals(String.valueOf(((Map<String, Object>) ((Map<String, Object>) reply).get("match")).get("appRoomId")))) {
                    ((List<Object>) ((Map<String, Object>) ((Map<String, Object>) reply).get("data")).get("listElec")).add(StubServer.Json.parse(row));
                }
            }
            Files.writeString(TestApp.data, StubServer.Json.write(all));
        } catch (IOException e) {
            // An unreadable or unwritable data file fails the test at once as an unchecked
            // exception, as the callers declare no IOException.
            throw new IllegalStateException(e);
        }
    }

    /** A key (status row) of a device: its port and name, shown on the compound switch (compFlag) and breaker (hideFlag). */
    private static String key(String electricId, int port, String name) {
        // Only port 1 omits the leading comma, so keys joined in port order from 1 form a valid
        // array body. The status id is 5000 plus ten times the id's tail plus the port: "2029",
        // port 2 gives 5000 + 290 + 2 = 5292.
        return (port == 1 ? "" : ",") + "{\"appElectricStatusId\": " + (5000 + Integer.parseInt(electricId.substring(2)) * 10 + port)
                + ", \"electricId\": \"" + electricId + "\", \"subElectricName\": \"" + name + "\", \"electricIcon\": \"\", \"status\": 0, \"sort\": "
                + port + ", \"zigBeePort\": " + port + ", \"hideFlag\": 1, \"compFlag\": 1, \"appRoomId\": 101, \"roomName\": \"Living Room\","
                + " \"appFloorId\": 11, \"floorName\": \"1F\"}";
    }

    /** A new manual scene: the command screen with the Living Room's devices, the named one tapped (its dialog shows). */
    private SceneSelectCommandActivity commandFor(String device) {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        // A one-element array, because the lambda may only write through an effectively final
        // variable.
        int[] at = {-1};
        await(() -> {
            // electricBeans stays null until the device list loads, so the loop guards it and
            // await keeps polling for up to 5000 ms.
            for (int i = 0; command.electricBeans != null && i < command.electricBeans.size(); i++) {
                // If several devices share the name, the last match wins.
                if (device.equals(command.electricBeans.get(i).getElectricName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 5000);
        // On failure the message lists the screen's texts, showing what was listed instead.
        assertTrue(device + " not listed; shows " + TestApp.texts(command), at[0] >= 0);
        // The adapter's item click listener is called directly with the found index and a
        // placeholder View, as a tap on that row would call it.
        command.electricAdapter.getOnItemClickListener().onItemClick(command.electricAdapter, new View(command), at[0]);
        run(100);
        return command;
    }

    /** Drags a slider of the dialog to progress, as a user's drag reports it. */
    private static void drag(SceneSelectCommandActivity command, int id, int progress) {
        SeekBar bar = shown(command, id);
        // The listener is read from the Robolectric shadow, since SeekBar offers no getter for it.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start, set, stop mirrors a real drag, so code that reads the progress when tracking
        // stops sees the new value.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private static String command(Map<?, ?> action) {
        // A null field prints as "null", which the tests use to check that an action carries no
        // json.
        return action.get("devid") + " " + action.get("electricId") + " " + action.get("interfaceSwitch") + " " + action.get("json");
    }

    /** The keys the action carries: port:interfaceSwitch:bindOperate each. */
    private static String keys(Map<?, ?> action) {
        List<String> out = new ArrayList<>();
        for (Object o : (List<?>) action.get("sightActionSubList")) {
            Map<?, ?> sub = (Map<?, ?>) o;
            // Concatenation prints a null field as "null", so an empty middle, as in "1::0", means
            // interfaceSwitch is an empty string.
            out.add(sub.get("port") + ":" + sub.get("interfaceSwitch") + ":" + sub.get("bindOperate"));
        }
        return String.join(" ", out);
    }

    @Test
    public void multiLampKeyTurnedOff() {
        // Wall Switch is device 2002 from the stub data as it stands; its second key, shown in
        // tv_sub_electric_name_two, is Spotlight.
        SceneSelectCommandActivity command = commandFor("Wall Switch");
        assertEquals("Spotlight", ((TextView) shown(command, R.id.tv_sub_electric_name_two)).getText().toString());
        tap(command, R.id.layout_close_two, R.id.tv_save);
        Map<?, ?> action = savedSceneAction(command, "Zigbee scene");
        // The trailing space means the action's own interfaceSwitch is empty; the per-key commands
        // live in sightActionSubList.
        assertEquals("GW0001 2002 ", action.get("devid") + " " + action.get("electricId") + " " + action.get("interfaceSwitch"));
        // The untouched port 1 keeps an empty interface with bindOperate 0, while port 2 carries
        // setSwitchOff with bindOperate 1.
        assertEquals("1::0 2:setSwitchOff:1", keys(action));
    }

    @Test
    public void compoundSwitchKeyTurnedOn() {
        inLivingRoom("2029", "Compound Switch", "CompoundSwitch", key("2029", 1, "Left") + key("2029", 2, "Right"));
        SceneSelectCommandActivity command = commandFor("Compound Switch");
        RecyclerView subs = shown(command, R.id.recycler_view_select_compound_switch_electric_sub);
        // Row 1 is the Right key (port 2); opening it yields cosSetOn on port 2 only.
        click(row(subs, 1).findViewById(R.id.layout_electric_sub_open));
        tap(command, R.id.tv_save);
        Map<?, ?> action = savedSceneAction(command, "Zigbee scene");
        assertEquals("GW0001 2029 ", action.get("devid") + " " + action.get("electricId") + " " + action.get("interfaceSwitch"));
        assertEquals("1::0 2:cosSetOn:1", keys(action));
    }

    @Test
    public void smartBreakerKeySwitchedOn() {
        inLivingRoom("2026", "Breaker", "SmartBreaker", key("2026", 1, "Main") + key("2026", 2, "Kitchen"));
        SceneSelectCommandActivity command = commandFor("Breaker");
        // Row 0 is the Main key, so port 1 gets setSwitchOn and port 2 stays empty.
        click(row(shown(command, R.id.recycler_view_select_smart_breaker_command), 0));
        tap(command, R.id.tv_save);
        Map<?, ?> action = savedSceneAction(command, "Zigbee scene");
        assertEquals("GW0001 2026 ", action.get("devid") + " " + action.get("electricId") + " " + action.get("interfaceSwitch"));
        assertEquals("1:setSwitchOn:1 2::0", keys(action));
    }

    @Test
    public void curtainPanelStopped() {
        inLivingRoom("2021", "Curtain Panel", "curtain2g", null);
        SceneSelectCommandActivity command = commandFor("Curtain Panel");
        tap(command, R.id.layout_electric_stop, R.id.tv_save);
        assertEquals("GW0001 2021 stopRun null", command(savedSceneAction(command, "Zigbee scene")));
    }

    @Test
    public void rollerShutterRises() {
        inLivingRoom("2020", "Roller Shutter", "rollershutter", null);
        SceneSelectCommandActivity command = commandFor("Roller Shutter");
        tap(command, R.id.layout_electric_rise, R.id.tv_save);
        assertEquals("GW0001 2020 rise null", command(savedSceneAction(command, "Zigbee scene")));
    }

    @Test
    public void rollerShutterWithoutCommandGetsTheAppsMessage() {
        inLivingRoom("2020", "Roller Shutter", "rollershutter", null);
        SceneSelectCommandActivity command = commandFor("Roller Shutter");
        // The mark makes assertToast look only at toasts shown after it.
        int toasts = TestApp.toastMark();
        tap(command, R.id.tv_save);
        TestApp.assertToast(command.getString(R.string.select_at_least_one_command), toasts);
        // No activity is started, so the user stays on the command screen.
        assertNull(shadowOf(command).getNextStartedActivity());
    }

    @Test
    public void fingerBotTurnedOff() {
        inLivingRoom("2005", "Finger Bot", "FingerBotPlus", null);
        SceneSelectCommandActivity command = commandFor("Finger Bot");
        tap(command, R.id.layout_electric_close, R.id.tv_save);
        assertEquals("GW0001 2005 setOff null", command(savedSceneAction(command, "Zigbee scene")));
    }

    @Test
    public void dualToneLightProOnWithColourTemperature() {
        inLivingRoom("2011", "Dual-tone Light Pro", "DualToneLightPro", null);
        SceneSelectCommandActivity command = commandFor("Dual-tone Light Pro");
        // Progress 50 on the colour temperature slider is expected as dualToneLightCT 3750 with
        // the dualToneLightOn2 command.
        drag(command, R.id.seek_bar_color_temperature, 50);
        tap(command, R.id.tv_save);
        assertEquals("GW0001 2011 dualToneLightOn2 {\"dualToneLightCT\":3750}", command(savedSceneAction(command, "Zigbee scene")));
    }

    @Test
    public void dualToneLightProActionEditedWithBrightnessSendsTheDefaultBrightness() {
        inLivingRoom("2011", "Dual-tone Light Pro", "DualToneLightPro", null);
        SceneSelectCommandActivity command = commandFor("Dual-tone Light Pro");
        drag(command, R.id.seek_bar_color_temperature, 50);
        tap(command, R.id.tv_save);
        // Saving moved on to the create screen, whose execute list holds the new action.
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        // the saved action (colour temperature only) is opened again; brightness is ticked without a drag
        click(row(view(create, R.id.recycler_view_execute_list), 0));
        click(shown(create, R.id.layout_brightness));
        click(shown(create, R.id.tv_save));
        // The kept colour temperature is sent again, and brightness ticked without a drag adds
        // dualToneLightBRT2 of 1.
        assertEquals("GW0001 2011 dualToneLightOn2 {\"dualToneLightCT\":3750,\"dualToneLightBRT2\":1}", command(savedSceneAction(create, "Zigbee scene")));
    }

    @Test
    public void dualToneLightGroupOnWithBrightness() {
        inLivingRoom("2012", "Light Group", "DualToneLightProGroup", null);
        SceneSelectCommandActivity command = commandFor("Light Group");
        // Progress 50 on the group's brightness slider is expected as setDTLGroupBrt 127.
        drag(command, R.id.seek_bar_brightness, 50);
        tap(command, R.id.tv_save);
        assertEquals("GW0001 2012 setDTLGroupOn {\"setDTLGroupBrt\":127}", command(savedSceneAction(command, "Zigbee scene")));
    }
}
