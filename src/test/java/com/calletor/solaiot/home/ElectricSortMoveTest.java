/*
 * Robolectric tests of the sort and move actions reached by long-pressing a device in a room's
 * list. setUp logs in against the home stubs and opens a room fragment with Home.openRoom(main, 1,
 * 101); the checks below treat 101 as that room's id. pickFromMenu long-presses a device row and
 * taps a menu item. Each test then follows the screen that opens and confirms. It checks the
 * parameters the app posted and what the room's list holds afterwards.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.RoomElectricFragment;
import com.calletor.solaiot.module.homepage.electric.move.ElectricMoveActivity;
import com.calletor.solaiot.module.homepage.electric.sort.ElectricSortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Sort and move devices (job 9), from the long-press menu of a room's device list. */
@RunWith(RobolectricTestRunner.class)
public class ElectricSortMoveTest {

    private MainActivity main;
    private RoomElectricFragment living;

    @Before
    public void setUp() {
        Home.start();
        main = TestApp.login();
        living = Home.openRoom(main, 1, 101);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private void pickFromMenu(String device, int action) {
        // The row is found by its name text, so device names must be unique within the room.
        RecyclerView list = living.getView().findViewById(R.id.recycler_view_electric_list);
        Home.row(list, R.id.tv_electric_name, device).performLongClick();
        Home.run(100);
        // Home.run(100) lets the long-press menu show before the action is looked up in it.
        Home.click(Home.view(main, action));
    }

    @Test
    public void sortSendsTheDraggedOrderAndTheRoomShowsIt() {
        pickFromMenu("Socket", R.id.layout_sort);
        ElectricSortActivity sort = Home.next(main, ElectricSortActivity.class);
        RecyclerView list = sort.findViewById(R.id.recycler_view_electric_sort_list);
        List<android.view.View> rows = Home.rows(list);
        // drag the second row (Socket) above the first
        sort.adapter.getDraggableModule().onItemDragMoving(list.getChildViewHolder(rows.get(1)), list.getChildViewHolder(rows.get(0)));
        // The toolbar subtitle brings up the dialog whose confirm button is tapped next.
        Home.click(sort.findViewById(R.id.toolbar_subtitle));
        int toasts = TestApp.toastMark();
        Home.click(Home.view(sort, R.id.tv_confirm));
        Home.await(sort::isFinishing, 5000);

        // Collects the appElectricId of each posted electricList entry, in posted order.
        List<Object> sent = new ArrayList<>();
        for (Object o : (List<?>) Home.lastParam("electric/sort").get("electricList")) {
            sent.add(((Map<?, ?>) o).get("appElectricId"));
        }
        // served holds the ids in the order the stub serves room 101's devices. After the swap,
        // the first two sent ids must be those two reversed; e.g. served [a, b, ...] gives sent
        // [b, a, ...].
        List<Object> served = Home.served("home/v2/roomListElec", 101, "listElec", "appElectricId");
        assertEquals(served.get(1), sent.get(0));
        assertEquals(served.get(0), sent.get(1));
        assertEquals("101", String.valueOf(Home.lastParam("electric/sort").get("appRoomId")));
        TestApp.assertToast(main.getString(R.string.sorting_successful), toasts);
        Home.run(300);
        // After a 300 ms run the room fragment must have reloaded with Socket first.
        assertEquals("Socket", living.electricList.get(0).getElectricName());
    }

    @Test
    public void moveSendsTheDeviceToTheChosenRoom() {
        pickFromMenu("Socket", R.id.layout_move);
        ElectricMoveActivity move = Home.next(main, ElectricMoveActivity.class);
        RecyclerView rooms = move.findViewById(R.id.recycler_view_room_list);
        Home.await(() -> rooms.getAdapter().getItemCount() > 0, 5000);
        // the device's own room is not offered
        assertEquals(List.of("Bedroom"), Home.texts(rooms, R.id.tv_room_name));
        Home.click(Home.row(rooms, R.id.tv_room_name, "Bedroom"));
        int toasts = TestApp.toastMark();
        Home.click(Home.view(move, R.id.tv_confirm));
        Home.await(move::isFinishing, 5000);

        // The move posts the source room 101, the picked room 102 and Socket's app id 1002.
        Map<?, ?> sent = Home.lastParam("electric/v2/move");
        assertEquals("101", String.valueOf(sent.get("fromAppRoomId")));
        assertEquals("102", String.valueOf(sent.get("toAppRoomId")));
        assertEquals("1002", String.valueOf(sent.get("appElectricId")));
        TestApp.assertToast(main.getString(R.string.moving_successful), toasts);
        Home.run(300);
        List<String> names = new ArrayList<>();
        living.electricList.forEach(e -> names.add(e.getElectricName()));
        // Once the room has refreshed, Socket must no longer be in the living room's list.
        assertFalse(names.contains("Socket"));
    }
}
