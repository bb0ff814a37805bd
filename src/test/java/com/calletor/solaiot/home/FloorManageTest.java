/*
 * Robolectric tests drive the floor management screen against the stub server, which setUp starts
 * before logging in and opening the family page and then floor management. Each test acts through
 * Home helpers that click, advance the main looper and read row texts. It then checks the
 * decrypted params the stub server recorded and the rows the list shows after reloading. tearDown
 * stops the server after every test.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.floor.FloorManageActivity;
import com.calletor.solaiot.module.homepage.room.RoomManageActivity;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Manage floors (job 11): home → family name → floor management: the family's floors, create, delete, a floor's rooms. */
@RunWith(RobolectricTestRunner.class)
public class FloorManageTest {

    private FloorManageActivity floors;
    private RecyclerView list;

    @Before
    public void setUp() {
        Home.start();
        MainActivity main = TestApp.login();
        Home.click(main.findViewById(R.id.layout_family));
        Home.click(Home.view(main, R.id.layout_floor_manage));
        floors = Home.next(main, FloorManageActivity.class);
        list = floors.findViewById(R.id.recycler_view_floor_list);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void createFloorFromTheTemplatesAndTheListReloads() {
        assertEquals(List.of("1F"), Home.texts(list, R.id.tv_floor_name));
        Home.await(() -> floors.floorTemplates != null, 5000);
        Home.click(floors.findViewById(R.id.toolbar_subtitle));
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        picker.getWheelView().setValue(1);
        // toastMark records the current toast count, so assertToast only considers toasts shown
        // after this point.
        int toasts = TestApp.toastMark();
        Home.click(picker.getOkView());
        // The add is followed by a floor list request, so its arrival shows the add reply was
        // handled; run(300) lets the reloaded rows render.
        Home.await(() -> !TestApp.server.requests("floor/v2/list").isEmpty(), 5000);
        Home.run(300);

        assertEquals("3F", Home.lastParam("floor/v2/add").get("floorName"));
        assertEquals("3", String.valueOf(Home.lastParam("floor/v2/add").get("sort")));
        TestApp.assertToast(floors.getString(R.string.new_created_successfully), toasts);
        // The expected rows are whatever the stub serves for floor/v2/list, which need not include
        // the new floor.
        assertTrue(Home.await(() -> List.of("1F", "2F").equals(Home.texts(list, R.id.tv_floor_name)), 5000));
    }

    @Test
    public void longPressDeletesTheFloor() {
        Home.rows(list).get(0).performLongClick();
        // tv_confirm belongs to a popup, so it is found through the window's decor view rather
        // than the activity layout.
        Home.click(Home.view(floors, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("floor/v2/del").isEmpty(), 5000);
        Home.run(300);

        // The first row's floor is expected to carry appFloorId 11, and that id goes to the delete
        // request.
        assertEquals("11", String.valueOf(Home.lastParam("floor/v2/del").get("appFloorId")));
        assertTrue(Home.await(() -> List.of().equals(Home.texts(list, R.id.tv_floor_name)), 5000));
    }

    @Test
    public void aFloorOpensItsRoomManagement() {
        Home.click(Home.rows(list).get(0));
        // next() starts the room screen from the intent the floor screen fired, with extras
        // marshalled as the system would deliver them.
        RoomManageActivity rooms = Home.next(floors, RoomManageActivity.class);
        Home.await(() -> rooms.roomList != null, 5000);

        assertEquals("11", String.valueOf(Home.lastParam("room/v2/list").get("appFloorId")));
        assertEquals(List.of("Living Room", "Bedroom"), Home.texts(rooms.findViewById(R.id.recycler_view_room_list), R.id.tv_room_name));
    }
}
