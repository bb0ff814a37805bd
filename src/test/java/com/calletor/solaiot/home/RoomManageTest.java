/*
 * Tests room management as reached from the home room menu: setUp logs in, opens the room list
 * expansion, picks room management, and waits until RoomManageActivity has loaded its rooms. From
 * there the toolbar subtitle opens an edit menu that leads to adding a room (with a picture picked
 * in a further activity), editing rooms (rename, delete, move, drag order) and a room template.
 * Each test asserts the request the stub server received and, where the app reloads, the list
 * shown after it. Requests are read either as whole bodies with a "param" map or through
 * Home.lastParam.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.room.RoomManageActivity;
import com.calletor.solaiot.module.homepage.room.add.AddRoomActivity;
import com.calletor.solaiot.module.homepage.room.add.RoomPictureSelectActivity;
import com.calletor.solaiot.module.homepage.room.edit.EditRoomActivity;
import com.calletor.solaiot.module.homepage.room.modify.ModifyRoomActivity;
import com.calletor.solaiot.module.homepage.room.move.MoveRoomActivity;
import com.calletor.solaiot.module.homepage.room.template.TemplateRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Manage rooms (job 10): home room menu → room management → add (with a picture), rename, move, delete, order, template. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageTest {

    /**
     * Set in setUp by logging in; kept for starting from the home screen.
     */
    private MainActivity main;
    /**
     * The management screen every test starts from.
     */
    private RoomManageActivity manage;

    @Before
    public void setUp() {
        Home.start();
        main = TestApp.login();
        Home.click(main.findViewById(R.id.layout_room_list_expansion));
        Home.click(Home.view(main, R.id.layout_room_manage));
        manage = Home.next(main, RoomManageActivity.class);
        // Tests read roomList-driven rows, so setUp waits until the rooms are loaded.
        Home.await(() -> manage.roomList != null, 5000);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * The toolbar subtitle opens the edit menu; item is the layout id of the menu entry to click.
     */
    private void editMenu(int item) {
        Home.click(manage.findViewById(R.id.toolbar_subtitle));
        Home.click(Home.view(manage, item));
    }

    /**
     * Opens the edit-rooms screen through the menu and returns it once started.
     */
    private EditRoomActivity editRooms() {
        editMenu(R.id.layout_edit_room);
        return Home.next(manage, EditRoomActivity.class);
    }

    @Test
    public void managementListsTheFloorsRooms() {
        assertEquals(List.of("Living Room", "Bedroom"), Home.texts(manage.findViewById(R.id.recycler_view_room_list), R.id.tv_room_name));
        // The room list was asked for floor 11, the default floor.
        assertEquals("11", String.valueOf(Home.lastParam("room/v2/list").get("appFloorId")));
    }

    @Test
    public void emptyRoomNameGetsTheAppsMessage() {
        editMenu(R.id.layout_add_room);
        AddRoomActivity add = Home.next(manage, AddRoomActivity.class);
        // Marks the current toast count, so assertToast only looks at toasts shown after this
        // point.
        int toasts = TestApp.toastMark();
        Home.click(add.findViewById(R.id.toolbar_subtitle));

        TestApp.assertToast(add.getString(R.string.enter_room_name), toasts);
        // An empty name must stop the add before any request is sent.
        assertTrue(TestApp.server.requests("room/v2/add").isEmpty());
    }

    @Test
    public void addRoomWithAChosenPictureSendsItAndTheListReloads() {
        editMenu(R.id.layout_add_room);
        AddRoomActivity add = Home.next(manage, AddRoomActivity.class);
        ((EditText) add.findViewById(R.id.edit_room_name)).setText("Studio");
        // The picture row offers a choice; tv_default_gallery is the app's own picture set.
        Home.click(add.findViewById(R.id.layout_room_picture));
        Home.click(Home.view(add, R.id.tv_default_gallery));
        // Captures the intent AddRoomActivity started for a result, then 401 starts that activity
        // by hand from it.
        ShadowActivity.IntentForResult pick = Home.nextForResult(add, RoomPictureSelectActivity.class);
        RoomPictureSelectActivity pictures = TestApp.start(pick.intent);
        // Picks the ninth picture (index 8) in the grid.
        Home.click(Home.rows(pictures.findViewById(R.id.recycler_room_picture)).get(8));
        Home.click(pictures.findViewById(R.id.toolbar_subtitle));
        // Confirming the choice finishes the picker.
        assertTrue(pictures.isFinishing());
        // Hands the picker's result code and data back to AddRoomActivity, as Android would on
        // return.
        shadowOf(add).receiveResult(pick.intent, shadowOf(pictures).getResultCode(), shadowOf(pictures).getResultIntent());
        // Counts list requests before saving, so 416 can detect the reload after the add.
        int listed = TestApp.server.requests("room/v2/list").size();
        int toasts = TestApp.toastMark();
        Home.click(add.findViewById(R.id.toolbar_subtitle));
        Home.await(add::isFinishing, 5000);

        // The add request carries a "param" map and a separate "files" entry.
        Map<?, ?> sent = TestApp.server.requests("room/v2/add").get(0).body();
        assertEquals("Studio", ((Map<?, ?>) sent.get("param")).get("roomName"));
        assertEquals("11", String.valueOf(((Map<?, ?>) sent.get("param")).get("appFloorId")));
        // The picked picture is sent as compress.png.
        assertEquals("compress.png", sent.get("files"));
        TestApp.assertToast(add.getString(R.string.add_success), toasts);
        Home.await(() -> TestApp.server.requests("room/v2/list").size() > listed, 5000);
    }

    @Test
    public void renameSendsTheNewName() {
        EditRoomActivity edit = editRooms();
        RecyclerView rooms = edit.findViewById(R.id.recycler_view_edit_room_list);
        // Each edit row has its own edit icon; this one belongs to Bedroom, room 102.
        Home.click(Home.row(rooms, R.id.tv_room_name, "Bedroom").findViewById(R.id.image_edit));
        ModifyRoomActivity modify = Home.next(edit, ModifyRoomActivity.class);
        ((EditText) modify.findViewById(R.id.edit_room_name)).setText("Guest Room");
        Home.click(modify.findViewById(R.id.toolbar_subtitle));
        Home.await(modify::isFinishing, 5000);

        // The first modify request's param map.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("room/v2/modify").get(0).body().get("param");
        assertEquals("Guest Room", sent.get("roomName"));
        assertEquals("102", String.valueOf(sent.get("appRoomId")));
        // Gives the edit list time to update before it is read.
        Home.run(200);
        // The renamed room keeps its place, second after Living Room.
        assertEquals(List.of("Living Room", "Guest Room"), Home.texts(rooms, R.id.tv_room_name));
    }

    @Test
    public void deleteRemovesTheRoom() {
        EditRoomActivity edit = editRooms();
        RecyclerView rooms = edit.findViewById(R.id.recycler_view_edit_room_list);
        Home.click(Home.row(rooms, R.id.tv_room_name, "Bedroom").findViewById(R.id.image_delete));
        // Deleting needs the dialog's confirm; the icon alone sends nothing.
        Home.click(Home.view(edit, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("room/v2/del").isEmpty(), 5000);
        // Lets the answer reach both the edit list and the management list.
        Home.run(300);

        assertEquals("102", String.valueOf(Home.lastParam("room/v2/del").get("appRoomId")));
        assertTrue(Home.await(() -> List.of("Living Room").equals(Home.texts(rooms, R.id.tv_room_name)), 5000));
        // The management screen behind the edit screen has also dropped Bedroom.
        assertFalse(Home.texts(manage.findViewById(R.id.recycler_view_room_list), R.id.tv_room_name).contains("Bedroom"));
    }

    @Test
    public void orderSendsTheDraggedOrder() {
        EditRoomActivity edit = editRooms();
        RecyclerView rooms = edit.findViewById(R.id.recycler_view_edit_room_list);
        List<android.view.View> rows = Home.rows(rooms);
        // Drives the list's drag module directly: row 1 moved onto row 0 swaps them, so Bedroom
        // (102) comes first.
        edit.adapter.getDraggableModule().onItemDragMoving(rooms.getChildViewHolder(rows.get(1)), rooms.getChildViewHolder(rows.get(0)));
        Home.click(edit.findViewById(R.id.toolbar_subtitle));
        // Saving the order needs the dialog's confirm.
        Home.click(Home.view(edit, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("room/v2/sort").isEmpty(), 5000);

        List<Object> order = new ArrayList<>();
        // listRoom is sent as a JSON string, so it is parsed here; numbers come back as Long,
        // hence 102L and 101L below.
        for (Object o : (List<?>) stubs.server.StubServer.Json.parse((String) Home.lastParam("room/v2/sort").get("listRoom"))) {
            order.add(((Map<?, ?>) o).get("appRoomId"));
        }
        assertEquals(List.of(102L, 101L), order);
    }

    @Test
    public void moveSendsTheRoomToTheChosenFloor() {
        EditRoomActivity edit = editRooms();
        RecyclerView rooms = edit.findViewById(R.id.recycler_view_edit_room_list);
        Home.click(Home.row(rooms, R.id.tv_room_name, "Bedroom").findViewById(R.id.image_move_to_floor));
        MoveRoomActivity move = Home.next(edit, MoveRoomActivity.class);
        RecyclerView floors = move.findViewById(R.id.recycler_view_floor_list);
        // The floor list fills only after the server answers, so wait for rows before picking 2F.
        Home.await(() -> floors.getAdapter().getItemCount() > 0, 5000);
        Home.click(Home.row(floors, R.id.tv_floor_name, "2F"));
        Home.click(Home.view(move, R.id.tv_confirm));
        Home.await(move::isFinishing, 5000);

        Map<?, ?> sent = Home.lastParam("room/v2/move");
        // Floor 2F has id 12.
        assertEquals("12", String.valueOf(sent.get("toAppFloorId")));
        // appRoomId is sent as a list, here holding only room 102.
        assertEquals("[102]", String.valueOf(sent.get("appRoomId")));
        Home.run(200);
        // After moving, Bedroom is no longer on this floor's edit list.
        assertEquals(List.of("Living Room"), Home.texts(rooms, R.id.tv_room_name));
    }

    @Test
    public void templateAddsTheTemplatesRooms() {
        editMenu(R.id.layout_room_template);
        TemplateRoomActivity template = Home.next(manage, TemplateRoomActivity.class);
        RecyclerView names = template.findViewById(R.id.recycler_view_room_template);
        Home.await(() -> names.getAdapter().getItemCount() > 0, 5000);
        // The template's room names, in served order.
        assertEquals(List.of("Kitchen", "Study", "Balcony"), Home.texts(names, R.id.tv_room_template_name));
        Home.click(template.findViewById(R.id.btn_add_room_template));
        Home.click(Home.view(template, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("room/addTemplateRoom").isEmpty(), 5000);

        // Adding sends the template's id, 501, not its room names.
        assertEquals("501", String.valueOf(Home.lastParam("room/addTemplateRoom").get("templateRoomId")));
    }
}
