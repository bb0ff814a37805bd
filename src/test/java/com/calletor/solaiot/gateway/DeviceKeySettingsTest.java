/*
 * Drives the app's device settings screens end to end under Robolectric. Each test logs in through
 * TestApp and walks from the home screen to a device's screens by clicking views and starting the
 * intents those clicks fire. It then checks the commands that Gateway.stub recorded and the
 * requests the server received. Devices absent from the stub data are built by device and added by
 * inLivingRoom to the Living Room reply in TestApp.data, which must happen before the login reads
 * it. TestApp.answer replaces a server reply just before a screen asks again, and Gateway.waitFor
 * polls for asynchronous results up to a timeout in milliseconds.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.compound_switch.CompoundSwitchNormalFragment;
import com.calletor.solaiot.module.homepage.electric.control.compound_switch.CompoundSwitchSceneFragment;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key.CabinetKeyDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key.CabinetKeyModifyIconActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key.CabinetKeySetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.connect_device.ConnectDeviceActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.connect_device.ConnectDeviceSelectActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.double_control.DoubleControlLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.double_control.DoubleControlLinkageSelectActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeyModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeySelectIconActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeySelectPositionActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeySetActivity;
import com.calletor.solaiot.module.homepage.electric.set.compound_switch.CompoundSwitchKeysSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.compound_switch.CompoundSwitchSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.pad_control.PadControlSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.sight_panel.SightPanelBindActivity;
import com.calletor.solaiot.module.homepage.electric.set.smart_breaker.SmartBreakerKeySetActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayStub;
import stubs.server.StubServer;

/**
 * The key settings of devices behind the gateway (keys' names, icons, rooms, hiding; double control; connected lights;
 * compound switch and scene panel keys) and the wall pad's settings and log.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceKeySettingsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the gateway started and can assert
        // Gateway.online after login.
        Gateway.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so a test that throws part way does not leave
        // the gateway started for the next test.
        Gateway.stop();
    }

    /** Home -> the device's control screen -> its settings (the "more" icon). */
    private static ElectricSetActivity openSettings(String room, String device) {
        // Most device control screens open their settings from the toolbar's "more" icon; the
        // breaker test uses the other overload because its screen uses R.id.toolbar_subtitle
        // instead.
        return openSettings(room, device, R.id.toolbar_subtitle_more);
    }

    /** Home -> the device's control screen -> its settings (the icon with the given id). */
    private static ElectricSetActivity openSettings(String room, String device, int settingsIcon) {
        MainActivity main = TestApp.login();
        // Asserted before any navigation, so a gateway that failed to come up shows as this
        // failure rather than as a missing command later.
        assertTrue(Gateway.online());
        // openDevice yields the intent for the device's control screen, and TestApp.start turns it
        // into a running activity.
        Activity control = TestApp.start(TestApp.openDevice(main, room, device));
        TestApp.click(control.findViewById(settingsIcon));
        // Robolectric does not launch the activity an app starts; the intent is taken from the
        // shadow's queue and started here, so this must follow the click directly.
        return TestApp.start(shadowOf(control).getNextStartedActivity());
    }

    /** Clicks the view with the id inside the list's row and returns the activity it starts. */
    private static <T extends Activity> T openFromRow(Activity activity, RecyclerView list, int row, int id) {
        // findViewByPosition returns null for a row that is not laid out, so the row must already
        // be on screen or this throws NullPointerException.
        TestApp.click(list.getLayoutManager().findViewByPosition(row).findViewById(id));
        return TestApp.start(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keyRenameGoesToGatewayAndKeyListFollows() {
        // Wall Switch in the Living Room comes from the stub data itself, so no inLivingRoom call
        // is needed.
        ElectricSetActivity set = openSettings("Living Room", "Wall Switch");
        TestApp.click(set.binding.layoutKeySettings);
        ElectricKeySetActivity keys = TestApp.start(shadowOf(set).getNextStartedActivity());
        // The key list is asserted right after start, without waiting, so its texts must be
        // present at once.
        assertTrue(TestApp.texts(keys).contains("Spotlight"));
        // Row 1 is the second key; the command below carries port "2" for it, which shows that
        // rows map to ports counting from 1.
        ElectricKeyModifyNameActivity name = openFromRow(keys, keys.binding.recyclerViewElectricKeySet, 1, R.id.layout_key_name);
        assertEquals("Spotlight", name.binding.editElectricKeyName.getText().toString());
        name.binding.editElectricKeyName.setText("Reading Light");
        // Tapping the toolbar subtitle only brings up a confirmation. The confirm view is then
        // found through the window's decor view, and the name is sent only after that second tap.
        TestApp.click(name.binding.title.toolbarSubtitle);
        TestApp.click(name.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // The screen finishes only after the rename has gone through, so waiting on isFinishing
        // also waits for the command to reach the stub.
        assertTrue(Gateway.waitFor(name::isFinishing, 5000));
        // get(0) takes the first recorded eleSingleModify; eid "2002" is the Wall Switch, port "2"
        // the Spotlight row.
        GatewayStub.Command modify = Gateway.stub.commands("eleSingleModify").get(0);
        assertEquals("2002", modify.params().get("eid"));
        assertEquals("2", modify.params().get("port"));
        assertEquals("Reading Light", modify.params().get("name"));
        // The list screen is checked after the child screen closes, so this proves the key list
        // refreshed with the new name. The list's texts are also the failure message.
        assertTrue(TestApp.texts(keys).toString(), TestApp.texts(keys).contains("Reading Light"));
    }

    @Test
    public void keyIconGoesToGatewayAndKeyListFollows() {
        ElectricSetActivity set = openSettings("Living Room", "Wall Switch");
        TestApp.click(set.binding.layoutKeySettings);
        ElectricKeySetActivity keys = TestApp.start(shadowOf(set).getNextStartedActivity());
        // Row 0 is the first key, so the command below carries port "1".
        ElectricKeySelectIconActivity icon = openFromRow(keys, keys.binding.recyclerViewElectricKeySet, 0, R.id.layout_modify_icon);
        // saving with no icon picked: the app's own message, nothing sent
        int toasts = TestApp.toastMark();
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        TestApp.assertToast(icon.getString(R.string.please_select_an_icon), toasts);
        // The empty command list proves that a save with no icon picked stops before anything
        // reaches the gateway.
        assertTrue(Gateway.stub.commands("eleSingleModify").isEmpty());
        RecyclerView lamps = icon.findViewById(R.id.recycler_view_electric_key_select_icon);
        // The icon at position 2 decides both fields checked below: the command carries name "Down
        // light" as well as "down_light.png". Picking an icon therefore also renames the key.
        TestApp.click(lamps.getLayoutManager().findViewByPosition(2));
        // The condition never becomes true, so this always runs out the full 1100 ms and the
        // result is ignored. It is a plain pause.
        Gateway.waitFor(() -> false, 1100); // the save button takes one tap a second
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        assertTrue(Gateway.waitFor(icon::isFinishing, 5000));
        GatewayStub.Command modify = Gateway.stub.commands("eleSingleModify").get(0);
        assertEquals("1", modify.params().get("port"));
        assertEquals("Down light", modify.params().get("name"));
        assertEquals("down_light.png", modify.params().get("electricIcon"));
        assertTrue(TestApp.texts(keys).toString(), TestApp.texts(keys).contains("Down light"));
    }

    @Test
    public void keyRoomGoesToGatewayAndKeyListFollows() {
        ElectricSetActivity set = openSettings("Living Room", "Wall Switch");
        TestApp.click(set.binding.layoutKeySettings);
        ElectricKeySetActivity keys = TestApp.start(shadowOf(set).getNextStartedActivity());
        ElectricKeySelectPositionActivity position = openFromRow(keys, keys.binding.recyclerViewElectricKeySet, 0, R.id.layout_position);
        // The room choices arrive asynchronously, so the test waits for "Bedroom" before tapping.
        // Tapping earlier could hit an empty list.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(position).contains("Bedroom"), 5000));
        int toasts = TestApp.toastMark();
        TestApp.click(position.findViewById(R.id.toolbar_subtitle));
        // As with icons, saving before a room is picked only shows the app's message.
        TestApp.assertToast(position.getString(R.string.please_select_an_position), toasts);
        TestApp.click(position.binding.recyclerViewElectricKeySelectPosition.getLayoutManager().findViewByPosition(1));
        // The same fixed pause as in the icon test, so the second save tap is not swallowed.
        Gateway.waitFor(() -> false, 1100);
        TestApp.click(position.findViewById(R.id.toolbar_subtitle));
        assertTrue(Gateway.waitFor(position::isFinishing, 5000));
        GatewayStub.Command modify = Gateway.stub.commands("eleSingleModify").get(0);
        assertEquals("1", modify.params().get("port"));
        // Picking row 1 sends room id "102" together with floor id "11". The list then shows the
        // floor name before the room, "1F Bedroom".
        assertEquals("102", modify.params().get("rid"));
        assertEquals("11", modify.params().get("floorId"));
        assertTrue(TestApp.texts(keys).toString(), TestApp.texts(keys).contains("1F Bedroom"));
    }

    /** Before the login: the home's Living Room also lists this device (a row of home/v2/roomListElec). */
    @SuppressWarnings("unchecked")
    static void inLivingRoom(String electric) {
        try {
            // Reads the whole stub reply file, keyed by request path. Each path holds a list of
            // replies, each with a match block and a data block.
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            for (Object reply : (List<Object>) all.get("home/v2/roomListElec")) {
                // String.valueOf lets appRoomId match whether the JSON holds it as a number or a
                // string. A reply with no match block would throw NullPointerException here.
                if ("101".equals(String.valueOf(((Map<String, Object>) ((Map<String, Object>) reply).get("match")).get("appRoomId")))) {
                    ((List<Object>) ((Map<String, Object>) ((Map<String, Object>) reply).get("data")).get("listElec")).add(StubServer.Json.parse(electric));
                }
            }
            // Writes the file back with the added row, so only a login after this call sees the
            // device.
            Files.writeString(TestApp.data, StubServer.Json.write(all));
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked one, so a test calling this fails at
            // once instead of running on stale data.
            throw new IllegalStateException(e);
        }
    }

    /** A Living Room row of a Zigbee device of the gateway GW0001 with the given keys ({port, name} pairs). */
    static String device(int appElectricId, String electricId, String name, String type, String... keys) {
        // Builds one status entry per key. keys alternates port and name, so an odd count throws
        // ArrayIndexOutOfBoundsException, and no keys gives an empty list.
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < keys.length; i += 2) {
            // Each key's id is appElectricId * 10 + pair index, and its port doubles as its sort.
            // For example, device(1026, ..., "1", "Main", "2", "Kitchen") gives ids 10260 and
            // 10261 with ports 1 and 2. Every key starts with hideFlag 1, in room 101 on floor 11.
            list.append(i == 0 ? "" : ",").append("{\"appElectricStatusId\": ").append(appElectricId * 10 + i / 2)
                    .append(", \"electricId\": \"").append(electricId).append("\", \"subElectricName\": \"").append(keys[i + 1])
                    .append("\", \"electricIcon\": \"\", \"status\": 0, \"sort\": ").append(keys[i])
                    .append(", \"zigBeePort\": ").append(keys[i]).append(", \"hideFlag\": 1, \"subBitList\": [], \"appRoomId\": 101, \"roomName\": \"Living Room\", \"appFloorId\": 11, \"floorName\": \"1F\"}");
        }
        // hostElectricId drops the first two characters of electricId, so "2026" gives 26.
        // electricId must therefore be at least two characters long.
        return "{\"appElectricId\": " + appElectricId + ", \"devid\": \"GW0001\", \"electricId\": \"" + electricId
                + "\", \"electricName\": \"" + name + "\", \"electricType\": \"" + type + "\", \"hostElectricId\": " + electricId.substring(2)
                + ", \"isFailed\": 0, \"deviceIsValid\": 1, \"sort\": 9, \"source\": 0, \"collectFlag\": 0, \"roomName\": \"Living Room\","
                + " \"appElectricStatusList\": [" + list + "]}";
    }

    @Test
    public void doubleControlLinksAKeyToAnotherSwitchsKey() {
        // Adds a second switch, "Lamp", as the partner the Wall Switch's key can be linked to. It
        // must precede openSettings, which logs in.
        inLivingRoom(device(1023, "2023", "Lamp", "multilamp", "1", "Lamp"));
        ElectricSetActivity set = openSettings("Living Room", "Wall Switch");
        TestApp.click(set.binding.layoutDoubleControlSetting);
        DoubleControlLinkageActivity linkage = TestApp.start(shadowOf(set).getNextStartedActivity());
        RecyclerView keys = linkage.findViewById(R.id.recycler_view_electric_linkage_list);
        // The linkage screen loads its key list asynchronously; "Ceiling Light" shows it has
        // arrived before any row is tapped.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(linkage).contains("Ceiling Light"), 5000));
        // a key tapped before the kind of linkage is chosen: the app's own message
        int toasts = TestApp.toastMark();
        TestApp.click(keys.getLayoutManager().findViewByPosition(0));
        TestApp.assertToast(linkage.getString(R.string.please_select_the_linkage_type), toasts);
        // Choosing the gateway kind of linkage is what lets the same tap on row 0 open the select
        // screen. It also makes the command carry type "1".
        TestApp.click(linkage.findViewById(R.id.layout_gateway_linkage));
        TestApp.click(keys.getLayoutManager().findViewByPosition(0));
        // The intent is kept because receiveResult below must be handed the same intent to route
        // the result back to the linkage screen.
        Intent toSelect = shadowOf(linkage).getNextStartedActivity();
        DoubleControlLinkageSelectActivity select = TestApp.start(toSelect);
        assertTrue(Gateway.waitFor(() -> TestApp.texts(select).contains("Lamp"), 5000));
        RecyclerView panels = select.findViewById(R.id.recycler_view_electric_list);
        TestApp.click(panels.getLayoutManager().findViewByPosition(0));
        // The partner's key list is found through the decor view after the device row is tapped,
        // not in the select screen's own layout.
        RecyclerView lampKeys = select.getWindow().getDecorView().findViewById(R.id.recycler_view_electric_sub_list);
        // The mark is taken again, so the success toast must come from the tap on the partner's
        // key, not from the earlier warning.
        toasts = TestApp.toastMark();
        TestApp.click(lampKeys.getLayoutManager().findViewByPosition(0));
        assertTrue(Gateway.waitFor(select::isFinishing, 5000));
        GatewayStub.Command link = Gateway.stub.commands("eleAssociateEle").get(0);
        assertEquals("2002", link.params().get("eid"));
        // bit and bit1 are both "1": the first key of the Wall Switch, eid "2002", linked to the
        // first key of the Lamp, eid1 "2023".
        assertEquals("1", link.params().get("bit"));
        assertEquals("2023", link.params().get("eid1"));
        assertEquals("1", link.params().get("bit1"));
        assertEquals("1", link.params().get("type"));
        TestApp.assertToast(select.getString(R.string.binding_successful), toasts);
        // the server now holds the link the gateway made; the linkage screen asks again and shows it
        TestApp.answer("electric/v2/dualDetail", "{\"status\": 1, \"msg\": \"\", \"data\": {\"linkType\": 1, \"data\": [{\"electricId\": \"2002\","
                + " \"zigBeePort\": 1, \"passiveElectricId\": \"2023\", \"passiveElectricName\": \"Lamp\", \"passiveZigBeePort\": 1,"
                + " \"passiveSubElectricName\": \"Lamp\", \"tag\": 1}]}}");
        // Delivers the select screen's OK result to the linkage screen by hand, which makes it ask
        // the server again. This is why the answer above is set first.
        shadowOf(linkage).receiveResult(toSelect, Activity.RESULT_OK, null);
        // The expected text joins the partner device's name and its key's name, here both "Lamp",
        // with two spaces.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(linkage).contains("Lamp  Lamp"), 5000));
    }

    @Test
    public void connectDeviceBindsADualToneLightToAKey() {
        // Adds the light that the Wall Switch's key is bound to. Only one device row is expected
        // in the select list.
        inLivingRoom(device(1011, "2011", "Dual-tone Light Pro", "DualToneLightPro", "1", "Dual-tone Light Pro"));
        ElectricSetActivity set = openSettings("Living Room", "Wall Switch");
        TestApp.click(set.binding.layoutConnectingDevices);
        ConnectDeviceActivity connect = TestApp.start(shadowOf(set).getNextStartedActivity());
        RecyclerView keys = connect.findViewById(R.id.recycler_view_electric_connect_device_list);
        assertTrue(Gateway.waitFor(() -> TestApp.texts(connect).contains("Spotlight"), 5000));
        // Row 1 is the Spotlight key, so the bind command carries bit "2".
        TestApp.click(keys.getLayoutManager().findViewByPosition(1));
        Intent toSelect = shadowOf(connect).getNextStartedActivity();
        ConnectDeviceSelectActivity select = TestApp.start(toSelect);
        assertTrue(Gateway.waitFor(() -> TestApp.texts(select).contains("Dual-tone Light Pro"), 5000));
        RecyclerView lights = select.findViewById(R.id.recycler_view_electric_list);
        TestApp.click(lights.getLayoutManager().findViewByPosition(0));
        int toasts = TestApp.toastMark();
        TestApp.click(select.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(Gateway.waitFor(select::isFinishing, 5000));
        // Binding this light type goes out as its own bindDTLPro command, with eid2 naming the
        // light and eid and bit naming the switch key.
        GatewayStub.Command bind = Gateway.stub.commands("bindDTLPro").get(0);
        assertEquals("2002", bind.params().get("eid"));
        assertEquals("2", bind.params().get("bit"));
        assertEquals("2011", bind.params().get("eid2"));
        TestApp.assertToast(select.getString(R.string.binding_successful), toasts);
        // The new reply lists the light on port 2, so the connect screen's reload after the result
        // shows it against that key.
        TestApp.answer("electric/tapePanelDetail", "{\"status\": 1, \"msg\": \"\", \"data\": [{\"appElectricId\": 1011, \"devid\": \"GW0001\","
                + " \"electricId\": \"2011\", \"electricName\": \"Dual-tone Light Pro\", \"electricType\": \"DualToneLightPro\","
                + " \"roomName\": \"Living Room\", \"floorName\": \"1F\", \"zigBeePort\": 2}]}");
        shadowOf(connect).receiveResult(toSelect, Activity.RESULT_OK, null);
        assertTrue(Gateway.waitFor(() -> TestApp.texts(connect).toString().contains("Dual-tone Light Pro"), 5000));
    }

    @Test
    public void breakerKeyIsHiddenThroughTheGateway() {
        // A two-key breaker. Kitchen is port 2 and starts with hideFlag 1, which the list shows as
        // the "display" label.
        inLivingRoom(device(1026, "2026", "Breaker", "SmartBreaker", "1", "Main", "2", "Kitchen"));
        ElectricSetActivity set = openSettings("Living Room", "Breaker", R.id.toolbar_subtitle);
        TestApp.click(set.binding.layoutKeySettings);
        SmartBreakerKeySetActivity keys = TestApp.start(shadowOf(set).getNextStartedActivity());
        View kitchen = keys.binding.recyclerViewSmartBreakerKeySet.getLayoutManager().findViewByPosition(1);
        assertEquals(keys.getString(R.string.display), ((TextView) kitchen.findViewById(R.id.tv_hide)).getText().toString());
        TestApp.click(kitchen.findViewById(R.id.layout_electric_sub_name));
        // Kitchen's name row opens a chooser, found through the decor view, and its hide entry
        // sends the command.
        TestApp.click(keys.getWindow().getDecorView().findViewById(R.id.layout_hide));
        // Here the test waits for the command itself because no screen finishes to signal it.
        assertTrue(Gateway.waitFor(() -> !Gateway.stub.commands("setHideFlag").isEmpty(), 5000));
        GatewayStub.Command hide = Gateway.stub.commands("setHideFlag").get(0);
        assertEquals("2026", hide.params().get("eid"));
        assertEquals("2", hide.params().get("bit"));
        // state "2" is what hiding sends for bit "2", the Kitchen key, of eid "2026".
        assertEquals("2", hide.params().get("state"));
        // The row view is fetched again inside the check, since the list may rebuild its rows
        // after the change and the earlier kitchen view could then be stale.
        assertTrue(Gateway.waitFor(() -> keys.getString(R.string.hide).contentEquals(((TextView) keys.binding.recyclerViewSmartBreakerKeySet
                .getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_hide)).getText()), 5000));
    }

    private static CabinetKeyDetailsActivity openCabinetKey() {
        // The replace splices parentElectricIcon into the device's JSON just before deviceIsValid,
        // since device has no parameter for it. The four keys take ports 1 to 4.
        inLivingRoom(device(1018, "2018", "Tea Cabinet", "TeaCabinet", "1", "Cabinet Door", "2", "Lamp", "3", "Tea Tray", "4", "Kettle")
                .replace("\"deviceIsValid\"", "\"parentElectricIcon\": \"SmartTeaCabinet.png\", \"deviceIsValid\""));
        ElectricSetActivity set = openSettings("Living Room", "Tea Cabinet");
        TestApp.click(set.binding.layoutKeySettings);
        CabinetKeySetActivity keys = TestApp.start(shadowOf(set).getNextStartedActivity());
        // All four key names must be on the key screen before the first node is opened.
        assertTrue(TestApp.texts(keys).containsAll(List.of("Cabinet Door", "Lamp", "Tea Tray", "Kettle")));
        // layout_node_1 opens the Cabinet Door, port 1, as both tests below show through the name
        // and bit "1".
        TestApp.click(keys.findViewById(R.id.layout_node_1));
        return TestApp.start(shadowOf(keys).getNextStartedActivity());
    }

    @Test
    public void cabinetKeyIsDisabledThroughTheGateway() {
        CabinetKeyDetailsActivity details = openCabinetKey();
        assertEquals("Cabinet Door", details.binding.tvElectricSubName.getText().toString());
        TestApp.click(details.binding.layoutElectricSubState);
        TestApp.click(details.getWindow().getDecorView().findViewById(R.id.layout_hide));
        // The label turning to "disable" is the wait condition, and the command is read only after
        // it.
        assertTrue(Gateway.waitFor(() -> details.getString(R.string.disable).contentEquals(details.binding.tvElectricSubState.getText()), 5000));
        GatewayStub.Command hide = Gateway.stub.commands("setElectricStatusHide").get(0);
        assertEquals("2018", hide.params().get("eid"));
        assertEquals("1", hide.params().get("bit"));
        assertEquals("2", hide.params().get("state"));
        // Once the key is disabled, its name row is hidden from the details screen.
        assertEquals(View.GONE, details.binding.layoutElectricSubName.getVisibility());
    }

    @Test
    public void cabinetKeyIconGoesToGateway() {
        CabinetKeyDetailsActivity details = openCabinetKey();
        TestApp.click(details.binding.layoutElectricSubIcon);
        CabinetKeyModifyIconActivity icon = TestApp.start(shadowOf(details).getNextStartedActivity());
        int toasts = TestApp.toastMark();
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        TestApp.assertToast(icon.getString(R.string.please_select_an_icon), toasts);
        // The tea-serving icon is chosen by its own layout, not a list row. The command's
        // electricIcon is the file name the app pairs with it.
        TestApp.click(icon.findViewById(R.id.layout_send_tea));
        // The fixed one-second-plus pause before the second save tap, as in the other icon
        // screens.
        Gateway.waitFor(() -> false, 1100);
        TestApp.click(icon.findViewById(R.id.toolbar_subtitle));
        assertTrue(Gateway.waitFor(icon::isFinishing, 5000));
        GatewayStub.Command modify = Gateway.stub.commands("eleSingleModify").get(0);
        assertEquals("2018", modify.params().get("eid"));
        assertEquals("1", modify.params().get("port"));
        // Only the icon is sent here; unlike the switch key icons, no name is checked.
        assertEquals("teaCabinet_Servetea_icon.png", modify.params().get("electricIcon"));
    }

    /** Home -> the Living Room's scene panel -> "bind" on its key; returns the scene list screen with its scenes shown. */
    private static SightPanelBindActivity openSceneBinding(Activity[] panel) {
        // appElectricId 1070 and electricId "2007" are different numbers; the association JSON
        // below uses the electricId.
        inLivingRoom(device(1070, "2007", "Scene Panel", "sightpanel", "1", "Key 1"));
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        // The panel is handed back through the array because the method returns the bind screen,
        // and callers also need the panel later.
        panel[0] = TestApp.start(TestApp.openDevice(main, "Living Room", "Scene Panel"));
        RecyclerView keys = panel[0].findViewById(R.id.recycler_view_sight_panel_relation_list);
        // The panel's key rows load asynchronously; "Key 1" shows the list is ready for the "bind"
        // tap.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(panel[0]).contains("Key 1"), 5000));
        TestApp.click(keys.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_please_bind));
        SightPanelBindActivity bind = TestApp.start(shadowOf(panel[0]).getNextStartedActivity());
        // "Home mode" comes from the stub's scene list unless a test has replaced that reply
        // before calling this.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(bind).contains("Home mode"), 5000));
        return bind;
    }

    @Test
    public void scenePanelKeyBindsAManualScene() {
        // A one-element array acts as the out-parameter for the panel; the local panel then stays
        // effectively final for the lambda below.
        Activity[] holder = {null};
        SightPanelBindActivity bind = openSceneBinding(holder);
        Activity panel = holder[0];
        RecyclerView scenes = bind.findViewById(R.id.recycler_view_sight_panel_bind_list);
        TestApp.click(scenes.getLayoutManager().findViewByPosition(0));
        // the server holds the relation once the gateway made it: the panel's list asks again and shows it
        TestApp.answer("electric/v2/sightPanelDetail", "{\"status\": 1, \"msg\": \"\", \"data\": {\"appElectricId\": 1070, \"devid\": \"GW0001\","
                + " \"electricName\": \"Scene Panel\", \"appElectricStatusList\": [{\"electricSightId\": 1, \"sightId\": 501, \"sightName\": \"Home mode\","
                + " \"subElectricName\": \"Key 1\", \"zigBeeBindSight\": 1, \"zigBeePort\": 1}]}}");
        // The reply is replaced before the confirm tap, so whatever reload the binding triggers
        // already sees the new relation.
        TestApp.click(bind.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(Gateway.waitFor(bind::isFinishing, 5000));
        String json = Gateway.stub.commands("sightPanelAss").get(0).params().get("json");
        // The association goes as one JSON string, checked by substrings: electricId "2007", port
        // 1 and sightId 501. The JSON is also the failure message.
        assertTrue(json, json.contains("\"electricId\":\"2007\"") && json.contains("\"port\":1") && json.contains("\"sightId\":501"));
        // The panel screen, not the bind screen, must show the scene name, which proves it
        // reloaded from the replaced detail reply.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(panel).contains("Home mode"), 5000));
    }

    @Test
    public void scenePanelRefusesASceneThatRunsOnItsOwn() {
        // Replaces the scene list before login so the only scene, 501, carries a conditions block;
        // the bind screen then refuses it.
        TestApp.answer("sight/v2/list", "{\"status\": 1, \"msg\": \"\", \"data\": [{\"appFamilyId\": 1, \"sightId\": 501, \"sightName\": \"Home mode\","
                + " \"switchStatus\": 1, \"conditions\": {\"conditionMenu\": 1}, \"devices\": [{\"devid\": \"GW0001\", \"gatewaySync\": 1}]}]}");
        SightPanelBindActivity bind = openSceneBinding(new Activity[1]);
        RecyclerView scenes = bind.findViewById(R.id.recycler_view_sight_panel_bind_list);
        int toasts = TestApp.toastMark();
        TestApp.click(scenes.getLayoutManager().findViewByPosition(0));
        TestApp.assertToast(bind.getString(R.string.cannot_bind_non_manual_execution_scenario_mode), toasts);
        // No confirm view exists in the window after the refused tap, so no confirmation was ever
        // offered.
        assertEquals(null, bind.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // Nothing reached the gateway, which proves the refusal happens in the app before any
        // command.
        assertTrue(Gateway.stub.commands("sightPanelAss").isEmpty());
    }

    /** Home -> the Living Room's compound switch (its keys from the server's getCompDetail). */
    private static Activity openCompoundSwitch() {
        // Port 1 "Hall Light" shows on the normal page and port 2 "Scene Key" on the scene page.
        // The tests below rely on that split.
        inLivingRoom(device(1029, "2029", "Compound Switch", "CompoundSwitch", "1", "Hall Light", "2", "Scene Key"));
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        Activity control = TestApp.start(TestApp.openDevice(main, "Living Room", "Compound Switch"));
        // "Hall Light" appearing shows the key detail has loaded, so the fragments' views exist
        // before they are clicked.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(control).contains("Hall Light"), 5000));
        return control;
    }

    @Test
    public void compoundSwitchPowerOnBehaviourGoesToGateway() {
        Activity control = openCompoundSwitch();
        // TestApp.page finds the pager's fragment of the given class, so the view is looked up
        // inside that page rather than the whole activity.
        TestApp.click(TestApp.page((FragmentActivity) control, CompoundSwitchNormalFragment.class).findViewById(R.id.image_set_up));
        CompoundSwitchSetActivity set = TestApp.start(shadowOf(control).getNextStartedActivity());
        // Waiting for the current "power on" label first ensures the setting has loaded, so the
        // later change is a real switch.
        assertTrue(Gateway.waitFor(() -> set.getString(R.string.power_on_).contentEquals(set.binding.tvPowerOnStatusSetting.getText()), 5000));
        TestApp.click(set.binding.layoutPowerOnStatusSetting);
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.layout_power_off_memory));
        assertTrue(Gateway.waitFor(() -> set.getString(R.string.power_off_memory).contentEquals(set.binding.tvPowerOnStatusSetting.getText()), 5000));
        GatewayStub.Command powerOn = Gateway.stub.commands("powerOnSet").get(0);
        assertEquals("2029", powerOn.params().get("eid"));
        // Choosing power-off memory sends state "2" for eid "2029".
        assertEquals("2", powerOn.params().get("state"));
    }

    @Test
    public void compoundSwitchKeyTurnsIntoASceneKey() {
        Activity control = openCompoundSwitch();
        // layout_one_switch_edit on the normal page edits its first key, Hall Light, as the name
        // check confirms.
        TestApp.click(TestApp.page((FragmentActivity) control, CompoundSwitchNormalFragment.class).findViewById(R.id.layout_one_switch_edit));
        CompoundSwitchKeysSetActivity key = TestApp.start(shadowOf(control).getNextStartedActivity());
        assertEquals("Hall Light", key.binding.tvKeyName.getText().toString());
        TestApp.click(key.binding.layoutSetSceneSwitch);
        // The scene-switch layout becoming visible is the sign the mode change returned. The
        // command is read only after it.
        assertTrue(Gateway.waitFor(() -> key.binding.layoutSwitchSwitch.getVisibility() == View.VISIBLE, 5000));
        GatewayStub.Command mode = Gateway.stub.commands("cosSwitchMode").get(0);
        assertEquals("2029", mode.params().get("eid"));
        assertEquals("1", mode.params().get("bit"));
        // model "1" on bit "1" turns the first key into a scene key; the normal-switch layout is
        // then hidden.
        assertEquals("1", mode.params().get("model"));
        assertEquals(View.GONE, key.binding.layoutNormalSwitch.getVisibility());
    }

    @Test
    public void compoundSwitchSceneKeyBindsAScene() {
        Activity control = openCompoundSwitch();
        ((ViewPager2) control.findViewById(R.id.view_pager_compound_switch)).setCurrentItem(1, false);
        assertTrue(Gateway.waitFor(() -> TestApp.texts(control).contains("Scene Key"), 5000));
        TestApp.click(TestApp.page((FragmentActivity) control, CompoundSwitchSceneFragment.class).findViewById(R.id.layout_one_switch_edit));
        CompoundSwitchKeysSetActivity key = TestApp.start(shadowOf(control).getNextStartedActivity());
        TestApp.click(key.binding.tvPleaseBindScene);
        SightPanelBindActivity bind = TestApp.start(shadowOf(key).getNextStartedActivity());
        assertTrue(Gateway.waitFor(() -> TestApp.texts(bind).contains("Home mode"), 5000));
        RecyclerView scenes = bind.findViewById(R.id.recycler_view_sight_panel_bind_list);
        TestApp.click(scenes.getLayoutManager().findViewByPosition(0));
        TestApp.click(bind.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(Gateway.waitFor(bind::isFinishing, 5000));
        String json = Gateway.stub.commands("sightPanelAss").get(0).params().get("json");
        // The association names port 2, the Scene Key, on electricId "2029", through the same bind
        // screen the scene panel uses.
        assertTrue(json, json.contains("\"electricId\":\"2029\"") && json.contains("\"port\":2") && json.contains("\"sightId\":501"));
        // The key screen shows the bound scene's name as soon as the bind screen closes, without
        // another server reply being set.
        assertEquals("Home mode", key.binding.tvSceneSetName.getText().toString());
        assertEquals(View.VISIBLE, key.binding.tvSceneSetName.getVisibility());
    }

    @Test
    public void padLogShowsTheServersEntries() {
        MainActivity main = TestApp.login();
        // The Wall Pad comes from the stub data, so this test neither adds a device nor checks
        // Gateway.online.
        Activity pad = TestApp.start(TestApp.openDevice(main, "Bedroom", "Wall Pad"));
        TestApp.click(pad.findViewById(R.id.layout_log));
        PadControlLogActivity log = TestApp.start(shadowOf(pad).getNextStartedActivity());
        assertTrue(Gateway.waitFor(() -> TestApp.texts(log).contains("Wall Pad turned on Socket"), 5000));
        // The log request must name the pad by appElectricId 1020; String.valueOf compares it
        // whatever JSON type it was parsed as.
        assertEquals("1020", String.valueOf(((Map<?, ?>) TestApp.server.requests("log/tablet").get(0).param()).get("appElectricId")));
    }

    @Test
    public void padIsDeletedOnTheServerAndLeavesTheHome() {
        MainActivity main = TestApp.login();
        Activity pad = TestApp.start(TestApp.openDevice(main, "Bedroom", "Wall Pad"));
        TestApp.click(pad.findViewById(R.id.toolbar_subtitle));
        PadControlSetActivity set = TestApp.start(shadowOf(pad).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_delete_device));
        int toasts = TestApp.toastMark();
        // The delete tap only opens a confirmation; the confirm view is found through the decor
        // view.
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(Gateway.waitFor(set::isFinishing, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("electric/delCommonElectric").get(0).param();
        assertEquals("1020", String.valueOf(sent.get("appElectricId")));
        // The delete request carries category "1" together with the pad's appElectricId 1020.
        assertEquals("1", String.valueOf(sent.get("category")));
        TestApp.assertToast(set.getString(R.string.delete_successfully), toasts);
        // Deleting closes the pad's control screen as well as its settings screen.
        assertTrue(pad.isFinishing());
        // The home screen must drop the device within two seconds, which shows it reloaded its
        // device list after the delete.
        assertTrue(Gateway.waitFor(() -> !TestApp.texts(main).contains("Wall Pad"), 2000));
    }
}
