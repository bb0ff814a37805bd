package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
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
import java.util.Map;
import java.util.function.Consumer;

/**
 * A new scene's command for a Wi-Fi product (and the gateway's tea cabinet and tea table): the user picks the device on
 * the scene command screen, its type's command dialog shows, the user picks a command there, and the scene the app sends
 * carries what that dialog computed.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneCommandWifiTest extends IntellectTestBase {

    /** The room popup's row of the Bedroom; SHOWN keeps the room the command screen opens with (the Living Room). */
    private static final int BEDROOM = 1;
    private static final int SHOWN = -1;

    /** From the intellect tab: a new manual scene's command screen, on the room of that row of the room popup. */
    private SceneSelectCommandActivity commandScreen(int room) {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        if (room != SHOWN) {
            assertTrue(await(() -> command.familyStructs != null, 5000));
            click(view(command, R.id.layout_select_room));
            click(row(shown(command, R.id.recycler_view_select_room), room));
            click(shown(command, R.id.btn_confirm));
        }
        return command;
    }

    /** Taps the device's row once the screen lists it. */
    private static void tapDevice(SceneSelectCommandActivity command, String device) {
        int[] at = {-1};
        assertTrue(device + " not listed; screen shows " + TestApp.texts(command), await(() -> {
            for (int i = 0; command.electricBeans != null && i < command.electricBeans.size(); i++) {
                if (device.equals(command.electricBeans.get(i).getElectricName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }, 5000));
        RecyclerView devices = view(command, R.id.recycler_view_scene_electric_list);
        devices.scrollToPosition(at[0]);
        click(row(devices, at[0]));
    }

    /**
     * Creates a manual scene: on the command screen (room as for commandScreen) taps the device, lets pick act on its
     * command dialog, names the scene and returns the action the app sent.
     */
    private Map<?, ?> sceneAction(int room, String device, Consumer<SceneSelectCommandActivity> pick) {
        SceneSelectCommandActivity command = commandScreen(room);
        tapDevice(command, device);
        pick.accept(command);
        return savedSceneAction(command, "Wi-Fi scene");
    }

    /** Turns the option wheel of the picker shown last to position and confirms, as the user would. */
    private static void pickOption(SceneSelectCommandActivity command, int position) {
        NumberPicker wheel = shown(command, R.id.wheel_view);
        int old = wheel.getValue();
        wheel.setValue(position);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
        click(shown(command, R.id.tv_confirm));
    }

    private static String command(Map<?, ?> action) {
        return action.get("electricId") + " " + action.get("interfaceSwitch") + " " + action.get("json");
    }

    @Test
    public void wifiRollerShutterDropIsSent() {
        Map<?, ?> action = sceneAction(BEDROOM, "Roller Shutter", c -> tap(c, R.id.layout_electric_drop, R.id.tv_save));
        assertEquals("SHUTTER0001 wifiCmd [{\"port\":0,\"cmd\":\"onoff\",\"interfaceSwitch\":\"off\"}]", command(action));
    }

    @Test
    public void wifiCurtainStopIsSent() {
        Map<?, ?> action = sceneAction(BEDROOM, "Wi-Fi Curtain", c -> tap(c, R.id.layout_electric_stop, R.id.tv_save));
        assertEquals("CURTAIN0001 wifiCmd [{\"port\":0,\"cmd\":\"onoff\",\"interfaceSwitch\":\"stop\"}]", command(action));
    }

    @Test
    public void wifiMultilampLampOffIsSentForItsPortOnly() {
        Map<?, ?> action = sceneAction(BEDROOM, "Hall Switch", c -> {
            assertTrue(TestApp.texts(c).contains("Stair Light"));
            tap(c, R.id.layout_node_2_bit_2, R.id.tv_save);
        });
        assertEquals("WSWITCH0003 wifiCmd [{\"port\":2,\"cmd\":\"onoff\",\"interfaceSwitch\":\"off\",\"subElectricName\":\"Stair Light\"}]",
                command(action));
        assertEquals("[{port=1, interfaceSwitch=, subElectricName=Hall Light, bindOperate=0}, "
                + "{port=2, interfaceSwitch=, subElectricName=Stair Light, bindOperate=1}]", String.valueOf(action.get("sightActionSubList")));
    }

    @Test
    public void wifiSofaNeckCloseIsSent() {
        Map<?, ?> action = sceneAction(SHOWN, "Sofa", c -> tap(c, R.id.layout_neck_close, R.id.tv_save));
        assertEquals("SOFA0001 wifiCmd [{\"port\":4,\"cmd\":\"onoff\",\"interfaceSwitch\":\"off\",\"subElectricName\":\"Neck\",\"bitElectricName\":\"Close\"}]",
                command(action));
    }

    @Test
    public void wifiBedHeadDropIsSent() {
        Map<?, ?> action = sceneAction(BEDROOM, "Bed", c -> tap(c, R.id.layout_bed_head_drop, R.id.tv_save));
        assertEquals("BED0001 wifiCmd [{\"port\":3,\"cmd\":\"updown\",\"interfaceSwitch\":\"down\",\"subElectricName\":\"Head\",\"bitElectricName\":\"Down\"}]",
                command(action));
    }

    @Test
    public void wifiCareBedHeightStopIsSent() {
        Map<?, ?> action = sceneAction(BEDROOM, "Care Bed", c -> tap(c, R.id.layout_node_3_bit_3, R.id.tv_save));
        assertEquals("CAREBED0001 wifiCmd [{\"port\":3,\"cmd\":\"updown\",\"interfaceSwitch\":\"stop\",\"subElectricName\":\"Height\",\"bitElectricName\":\"Stop\"}]",
                command(action));
    }

    /**
     * The care bed's command dialog, for a bed whose data (this test's copy of the server data) hides its node 2, Legs:
     * none of that node's views (its section, bit rows, ticks and names) shows, and a shown bit row holds its name.
     */
    @Test
    public void wifiCareBedHiddenNodeShowsNoneOfItsRows() throws IOException {
        String legs = "\"electricId\": \"CAREBED0001\", \"subElectricName\": \"Legs\", \"electricIcon\": \"\", \"status\": 2, \"sort\": 2, ";
        // TestApp.data is this test's own copy of the server data: the next test's server starts from a fresh one
        String data = Files.readString(TestApp.data);
        assertTrue(data.contains(legs + "\"hideFlag\": 1"));
        Files.writeString(TestApp.data, data.replace(legs + "\"hideFlag\": 1", legs + "\"hideFlag\": 0"));
        SceneSelectCommandActivity command = commandScreen(BEDROOM);
        tapDevice(command, "Care Bed");
        for (int id : new int[] {R.id.layout_node_2, R.id.tv_node_2_name, R.id.layout_node_2_bit_1, R.id.image_node_2_bit_1,
                R.id.tv_node_2_bit_1_name, R.id.layout_node_2_bit_2, R.id.image_node_2_bit_2, R.id.tv_node_2_bit_2_name,
                R.id.layout_node_2_bit_3, R.id.image_node_2_bit_3, R.id.tv_node_2_bit_3_name}) {
            View v = view(command, id);
            assertTrue(command.getResources().getResourceEntryName(id) + " shown", v != null && !v.isShown());
        }
        View up = shown(command, R.id.layout_node_1_bit_1);
        assertNotNull(TestApp.texts(command).toString(), up);
        TextView name = up.findViewById(R.id.tv_node_1_bit_1_name);
        assertNotNull("the bit row holds no name", name);
        assertTrue(name.isShown());
        assertEquals("Up", name.getText().toString());
    }

    @Test
    public void petHouseFanOnIsSent() {
        Map<?, ?> action = sceneAction(BEDROOM, "Pet House", c -> tap(c, R.id.layout_node_2_bit_1, R.id.tv_save));
        assertEquals("PETHOUSE0001 wifiCmd [{\"port\":2,\"cmd\":\"onoff\",\"interfaceSwitch\":\"on\",\"subElectricName\":\"Fan\",\"bitElectricName\":\""
                + main.getString(R.string.common_open) + "\"}]", command(action));
    }

    /** Reopening the new scene's pet house action and cancelling its dialog leaves the action bound to its port. */
    @Test
    public void petHouseActionReopenedAndCancelledKeepsItsPortBound() {
        SceneSelectCommandActivity command = commandScreen(BEDROOM);
        tapDevice(command, "Pet House");
        tap(command, R.id.layout_node_2_bit_1, R.id.tv_save);
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        click(row(view(create, R.id.recycler_view_execute_list), 0));
        click(shown(create, R.id.tv_cancel));
        Map<?, ?> action = savedSceneAction(create, "Pet scene");
        assertEquals("[{port=1, interfaceSwitch=, subElectricName=Disinfection, bindOperate=0}, "
                + "{port=2, interfaceSwitch=, subElectricName=Fan, bindOperate=1}]", String.valueOf(action.get("sightActionSubList")));
    }

    @Test
    public void teaCabinetLiftStopIsSent() {
        Map<?, ?> action = sceneAction(SHOWN, "Tea Cabinet", c -> tap(c, R.id.layout_node_2_bit_3, R.id.tv_save));
        assertEquals("2018 muliSwitch [{\"port\":2,\"subElectricName\":\"Lift\",\"value\":2,\"bitElectricName\":\"Stop\"}]", command(action));
    }

    @Test
    public void teaServiceSendTeaAndLampOffAreSent() {
        Map<?, ?> action = sceneAction(SHOWN, "Tea Table", c -> tap(c, R.id.layout_send_tea, R.id.layout_lamp_close, R.id.tv_save));
        assertEquals("2022 muliSwitch [{\"port\":1,\"value\":1},{\"port\":3,\"value\":0}]", command(action));
    }

    /** A floor the server lists without rooms (this test's copy of the server data): tapped in the room popup, it shows no rooms. */
    @Test
    public void roomPopupShowsNoRoomsForAFloorWithoutRooms() {
        TestApp.answer("family/v2/struct", "{\"status\": 1, \"msg\": \"\", \"data\": {\"appFamilyId\": 1, \"appFloorList\": ["
                + "{\"appFloorId\": 11, \"floorName\": \"1F\", \"appRoomList\": [{\"appRoomId\": 101, \"roomName\": \"Living Room\"}]},"
                + "{\"appFloorId\": 12, \"floorName\": \"2F\", \"appRoomList\": []}]}}");
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        assertTrue(await(() -> command.familyStructs != null, 5000));
        click(view(command, R.id.layout_select_room));
        click(row(shown(command, R.id.recycler_view_select_floor), 1));
        assertEquals(0, ((RecyclerView) shown(command, R.id.recycler_view_select_room)).getAdapter().getItemCount());
    }

    /** The controller's indoor units come from the server; the command for the ones picked goes to the scene. */
    @Test
    public void airConditionControllerCommandForPickedUnitsIsSent() {
        Map<?, ?> action = sceneAction(SHOWN, "AC Controller", c -> {
            RecyclerView units = shown(c, R.id.recycler_view_air_condition_controller_list);
            assertTrue(await(() -> units.getAdapter().getItemCount() == 2, 5000));
            click(row(units, 1));
            tap(c, R.id.btn_set_mode);
            tap(c, R.id.layout_power);
            pickOption(c, 1);
            tap(c, R.id.layout_temp);
            pickOption(c, 8);
            tap(c, R.id.tv_save);
        });
        assertEquals("ACCTRL0001 airSetCmd {\"appFamilyId\":1,\"masterDeviceId\":\"ACCTRL0001\",\"num\":1,"
                + "\"listAddress\":[{\"innerAddress\":\"2\",\"outAddress\":\"1\"}],\"cmd\":{\"status\":1,\"configTemp\":24},"
                + "\"cateList\":[{\"cate\":1},{\"cate\":2}]}", command(action));
    }

    @Test
    public void airConditionControllerWithoutPickedUnitGetsTheAppsMessage() {
        SceneSelectCommandActivity command = commandScreen(SHOWN);
        tapDevice(command, "AC Controller");
        RecyclerView units = shown(command, R.id.recycler_view_air_condition_controller_list);
        assertTrue(await(() -> units.getAdapter().getItemCount() == 2, 5000));
        int toasts = TestApp.toastMark();
        tap(command, R.id.btn_set_mode);
        TestApp.assertToast(command.getString(R.string.select_at_least_one_air_conditioner), toasts);
        assertNull(shown(command, R.id.layout_power));
    }

    @Test
    public void indoorUnitCommandIsSentForItsAddress() {
        Map<?, ?> action = sceneAction(SHOWN, "Indoor Unit 1", c -> {
            tap(c, R.id.layout_power);
            pickOption(c, 1);
            tap(c, R.id.tv_save);
        });
        assertEquals("ACCTRL0001-1-1 airSetCmd", action.get("electricId") + " " + action.get("interfaceSwitch"));
        String json = String.valueOf(action.get("json"));
        assertTrue(json, json.contains("\"masterDeviceId\":\"ACCTRL0001\"") && json.contains("\"listAddress\":[{\"innerAddress\":\"1\",\"outAddress\":\"1\"}]")
                && json.contains("\"cmd\":{\"status\":1}"));
    }
}
