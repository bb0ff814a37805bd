/*
 * Drives MainActivity's home screen under Robolectric against the stub server and a GatewayStub,
 * asserting both what the screen shows and what reached the server or the gateway. Each test
 * starts from a fresh stub server and gateway and logs in through login(), which waits for the
 * gateway's first getAllEleState query. Tests then click through room tabs, the family and floor
 * pickers, the favourites page, the quick-on button and the long-press menu. Tests that need other
 * server data call TestApp.answer before login(), so the app's first load already sees the changed
 * answers.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.RoomElectricFragment;
import com.calletor.solaiot.module.homepage.electric.collection.CollectionFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.gateway.GatewayStub;

/** Home (job 7): rooms and their devices from the server, family switch, favourites, quick on/off, long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Started anew in setUp and stopped in tearDown; tests read the commands it received and
     * device state from it, e.g. state("2001", null).
     */
    private GatewayStub gateway;
    /**
     * Set only by login(), so it is null in any test until login() has been called.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Home.start();
        // Home.start() runs before the gateway is created here, and each test gets its own
        // GatewayStub.
        gateway = Home.startGateway();
    }

    @After
    public void tearDown() {
        // Both the gateway and the stub server are stopped after every test, so no test reuses
        // another's running stubs.
        gateway.stop();
        TestApp.stopServer();
    }

    /**
     * Login alone is not enough: the wait holds until the gateway has seen at least one
     * getAllEleState command (up to 8000), then Home.run(300) gives the app further time before
     * any test step.
     */
    private void login() {
        main = TestApp.login();
        Home.await(() -> !gateway.commands("getAllEleState").isEmpty(), 8000);
        Home.run(300);
    }

    /**
     * Tab texts in tab order, read from each tab's custom view; a tab without a custom view would
     * fail here with a NullPointerException, and a layout with no tabs gives an empty list.
     */
    private static List<String> tabs(MainActivity main) {
        List<String> tabs = new ArrayList<>();
        TabLayout tabLayout = main.findViewById(R.id.tab_room_list);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabs.add(((TextView) tabLayout.getTabAt(i).getCustomView()).getText().toString());
        }
        return tabs;
    }

    /**
     * The fragment's view must already exist, since getView() is dereferenced directly.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler_view_electric_list);
    }

    @Test
    public void roomTabsShowEachRoomsDevicesWithTheirState() {
        login();
        // The favourites tab comes first, then one tab per served room in order, so index 0 is
        // never a room.
        assertTrue(Home.await(() -> List.of(main.getString(R.string.collection), "Living Room", "Bedroom").equals(tabs(main)), 5000));
        assertEquals("My Home", ((TextView) main.findViewById(R.id.tv_family_name)).getText().toString());

        // Tab index 1 is the first room tab (room 101), because index 0 is the favourites tab.
        RoomElectricFragment living = Home.openRoom(main, 1, 101);
        assertEquals("101", String.valueOf(Home.lastParam("home/v2/roomListElec").get("appRoomId")));
        // Expected names come from what the stub served for room 101, so the check follows the
        // stub data instead of fixed strings.
        assertEquals(Home.served("home/v2/roomListElec", 101, "listElec", "electricName"), Home.texts(list(living), R.id.tv_electric_name));
        // the socket's state comes from its gateway
        View socket = Home.row(list(living), R.id.tv_electric_name, "Socket");
        // The row's status only turns to the online text once the gateway's state has arrived,
        // hence the wait instead of a direct read.
        assertTrue(Home.await(() -> main.getString(R.string.online).equals(((TextView) socket.findViewById(R.id.tv_electric_status)).getText().toString()), 5000));

        // Tab index 2 selects room 102 and must trigger a new roomListElec request with that id.
        RoomElectricFragment bedroom = Home.openRoom(main, 2, 102);
        assertEquals("102", String.valueOf(Home.lastParam("home/v2/roomListElec").get("appRoomId")));
        assertEquals(Home.served("home/v2/roomListElec", 102, "listElec", "electricName"), Home.texts(list(bedroom), R.id.tv_electric_name));
    }

    @Test
    public void switchingFamilyShowsTheOtherFamilysRooms() {
        // Two families, each with one floor; family 1 is marked isDefault and switchFamily, so the
        // app starts in My Home.
        TestApp.answer("family/list", "{\"status\": 1, \"msg\": \"\", \"data\": ["
                + "{\"appFamilyId\": 1, \"commonName\": \"My Home\", \"isDefault\": 1, \"switchFamily\": 1, \"familyNickName\": \"Owner\", \"familyUserId\": 10001, \"roleType\": 1,"
                + " \"appFloorList\": [{\"appFloorId\": 11, \"floorName\": \"1F\", \"isDefault\": 1, \"sort\": 1, \"switchFloor\": 1}]},"
                + "{\"appFamilyId\": 2, \"commonName\": \"Beach House\", \"isDefault\": 0, \"switchFamily\": 0, \"familyNickName\": \"Owner\", \"familyUserId\": 20001, \"roleType\": 1,"
                + " \"appFloorList\": [{\"appFloorId\": 21, \"floorName\": \"Ground\", \"isDefault\": 1, \"sort\": 1, \"switchFloor\": 1}]}]}");
        // An array of replies: the entry with a match block carries Lounge for the family 2
        // request checked below, the other carries Living Room for family 1.
        TestApp.answer("room/v2/list", "[{\"match\": {\"appFamilyId\": \"2\"}, \"status\": 1, \"msg\": \"\", \"data\": ["
                + "{\"appFamilyId\": 2, \"appFloorId\": 21, \"appRoomId\": 201, \"roomName\": \"Lounge\", \"isDefault\": 1, \"sort\": 1, \"urlImage\": \"\"}]},"
                + "{\"status\": 1, \"msg\": \"\", \"data\": [{\"appFamilyId\": 1, \"appFloorId\": 11, \"appRoomId\": 101, \"roomName\": \"Living Room\", \"isDefault\": 1, \"sort\": 1, \"urlImage\": \"\"}]}]");
        login();

        // The family header opens a family list; picking a family then shows that family's floors,
        // and the floor pick completes the switch.
        Home.click(main.findViewById(R.id.layout_family));
        RecyclerView families = Home.view(main, R.id.recycler_view_family_list);
        Home.click(Home.row(families, R.id.tv_family_name, "Beach House"));
        RecyclerView floors = Home.view(main, R.id.recycler_view_floor_list);
        Home.click(Home.row(floors, R.id.tv_floor_name, "Ground"));
        // The wait's result is not asserted; the assertions below fail if Lounge never appeared.
        Home.await(() -> tabs(main).contains("Lounge"), 5000);

        // One switchFamily request carries both the chosen family (2) and the chosen floor (21).
        assertEquals("2", String.valueOf(Home.lastParam("family/switchFamily").get("appFamilyId")));
        assertEquals("21", String.valueOf(Home.lastParam("family/switchFamily").get("appFloorId")));
        assertEquals("2", String.valueOf(Home.lastParam("room/v2/list").get("appFamilyId")));
        assertEquals("Beach House", ((TextView) main.findViewById(R.id.tv_family_name)).getText().toString());
        // The exact list shows that Living Room has been replaced, not merely joined by Lounge.
        assertEquals(List.of(main.getString(R.string.collection), "Lounge"), tabs(main));
    }

    @Test
    public void familyWithoutRoomsShowsItsNameAndNoRoomTabs() {
        // An empty room list for every family request.
        TestApp.answer("room/v2/list", "{\"status\": 1, \"msg\": \"\", \"data\": []}");
        login();
        assertTrue(Home.await(() -> "My Home".equals(((TextView) main.findViewById(R.id.tv_family_name)).getText().toString()), 5000));
        // With no rooms, even the favourites tab is absent, so the whole tab list is empty.
        assertEquals(List.of(), tabs(main));
    }

    @Test
    public void familyWithoutFloorsShowsItsName() {
        // The family entry has no appFloorList key at all.
        TestApp.answer("family/list", "{\"status\": 1, \"msg\": \"\", \"data\": ["
                + "{\"appFamilyId\": 1, \"commonName\": \"My Home\", \"isDefault\": 1, \"switchFamily\": 1, \"familyNickName\": \"Owner\", \"familyUserId\": 10001, \"roleType\": 1}]}");
        login();
        assertTrue(Home.await(() -> "My Home".equals(((TextView) main.findViewById(R.id.tv_family_name)).getText().toString()), 5000));

        Home.click(main.findViewById(R.id.layout_family));
        // The picker still lists the family even though it has no floors.
        assertEquals(List.of("My Home"), Home.texts(Home.view(main, R.id.recycler_view_family_list), R.id.tv_family_name));
    }

    @Test
    public void favouritesPageListsTheCollectedDevices() {
        login();
        // A one-element array, so the lambda below can hand the found fragment out.
        CollectionFragment[] page = new CollectionFragment[1];
        Home.await(() -> {
            for (Fragment f : Home.home(main).getChildFragmentManager().getFragments()) {
                // Waits until the favourites fragment has loaded its list, not just until it
                // exists.
                if (f instanceof CollectionFragment && ((CollectionFragment) f).electricList != null) {
                    page[0] = (CollectionFragment) f;
                }
            }
            return page[0] != null;
        }, 5000);
        // Exactly one collect/list request: loading the page must not ask twice.
        assertEquals(1, TestApp.server.requests("collect/list").size());
        assertEquals(List.of("Socket"), Home.texts(list(page[0]), R.id.tv_electric_name));
    }

    @Test
    public void quickOnFromTheListSwitchesTheDeviceOnItsGateway() {
        login();
        RoomElectricFragment living = Home.openRoom(main, 1, 101);
        View socket = Home.row(list(living), R.id.tv_electric_name, "Socket");
        Home.click(socket.findViewById(R.id.tv_open));
        // Waits for the gateway to report state "1" for device 2001, i.e. after it has processed
        // the command.
        Home.await(() -> "1".equals(String.valueOf(gateway.state("2001", null))), 5000);

        // The first setOn the gateway received names the socket's id, 2001.
        assertEquals("2001", gateway.commands("setOn").get(0).params().get("eid"));
        assertEquals("1", String.valueOf(gateway.state("2001", null)));
    }

    @Test
    public void longPressMenuAddsTheDeviceToFavourites() {
        login();
        RoomElectricFragment living = Home.openRoom(main, 1, 101);
        View wallSwitch = Home.row(list(living), R.id.tv_electric_name, "Wall Switch");
        wallSwitch.performLongClick();
        // Gives the long-press menu time to appear before its item is looked up.
        Home.run(100);
        Home.click(Home.view(main, R.id.layout_collection));
        Home.click(Home.view(main, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("collect/add").isEmpty(), 5000);
        // After the add request is seen, the app still needs time to handle the answer before the
        // toast and flag are checked.
        Home.run(300);

        assertEquals("1003", String.valueOf(Home.lastParam("collect/add").get("appElectricId")));
        assertTrue(Home.await(() -> main.getString(R.string.collection_successful).equals(TestApp.toast()), 5000));
        // The bean is found at the position "Wall Switch" has in the served list, so this relies
        // on electricList keeping the served order.
        ElectricBean bean = living.electricList.get(Home.served("home/v2/roomListElec", 101, "listElec", "electricName").indexOf("Wall Switch"));
        // The shown list's own bean is flagged as collected, not only the server told.
        assertEquals(1, bean.getCollectFlag());
    }

    @Test
    public void longPressMenuRenamesTheDevice() {
        login();
        RoomElectricFragment bedroom = Home.openRoom(main, 2, 102);
        Home.row(list(bedroom), R.id.tv_electric_name, "Wi-Fi Wall Switch").performLongClick();
        // Same pause as in the favourites test, so the menu is shown before layout_rename is
        // clicked.
        Home.run(100);
        Home.click(Home.view(main, R.id.layout_rename));
        EditText name = Home.view(main, R.id.edit_text);
        name.setText("Hall Lights");
        Home.click(Home.view(main, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("electric/commonElectricName").isEmpty(), 5000);
        Home.run(300);

        assertEquals("Hall Lights", String.valueOf(Home.lastParam("electric/commonElectricName").get("deviceName")));
        // The rename request names the Wi-Fi Wall Switch by its id, 1010, in room 102.
        assertEquals("1010", String.valueOf(Home.lastParam("electric/commonElectricName").get("appElectricId")));
        // The row text changes in the same list, without reopening the room.
        assertTrue(Home.await(() -> Home.texts(list(bedroom), R.id.tv_electric_name).contains("Hall Lights"), 5000));
    }
}
