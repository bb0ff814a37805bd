/*
 * Tests the group-control page of the intellect tab, using the main activity, the gateway stub and
 * the click, wait, row and reply helpers inherited from IntellectTestBase. Groups come from the
 * server's group/list answer, while switching, creating and changing a group are checked as
 * commands the gateway received. Creating and changing run through nested activities whose results
 * are handed back with returnResult or a confirm dialog. Sorting and the log are checked as server
 * requests.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.intellect.group_control.GroupControlListFragment;
import com.calletor.solaiot.module.intellect.group_control.create.CreateGroupControlActivity;
import com.calletor.solaiot.module.intellect.group_control.create.GroupControlSelectCommandActivity;
import com.calletor.solaiot.module.intellect.group_control.create.GroupControlSelectGatewayActivity;
import com.calletor.solaiot.module.intellect.group_control.log.GroupControlLogActivity;
import com.calletor.solaiot.module.intellect.group_control.modify.GroupControlDetailsActivity;
import com.calletor.solaiot.module.intellect.group_control.modify.ModifyGroupControlActivity;
import com.calletor.solaiot.module.intellect.group_control.sort.GroupControlSortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Group control on the intellect tab: the groups from the server, switching one, creating, changing, sorting; the log. */
@RunWith(RobolectricTestRunner.class)
public class GroupControlTest extends IntellectTestBase {

    /**
     * Opens intellect page index 1 and waits for exactly one group row and its "All lights" text,
     * so tests using it depend on a one-group list.
     */
    private RecyclerView openGroups() {
        GroupControlListFragment page = (GroupControlListFragment) openIntellectPage(1, GroupControlListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(await(() -> TestApp.texts(main).contains("All lights"), 5000));
        return list;
    }

    @Test
    public void listedGroupSwitchesOnItsGateway() {
        RecyclerView list = openGroups();
        // Marks the toast count so the wait at 548 sees only toasts from this switch.
        int toasts = TestApp.toastMark();
        click(row(list, 0).findViewById(R.id.tv_group_control_open));
        assertTrue(await(() -> !gateway.commands("setGroupDeviceOn").isEmpty(), 5000));
        // The gateway command names the group by "3", the gateway-side id, not by the server's
        // groupId.
        assertEquals("3", gateway.commands("setGroupDeviceOn").get(0).params().get("groupId"));
        // the app toasts the gateway's answer: waited for here, it does not come during the next test
        assertTrue(await(() -> !TestApp.toastsSince(toasts).isEmpty(), 5000));
    }

    /**
     * Groups page → add → gateway picker (which must list exactly one gateway) → first gateway →
     * the create screen.
     */
    private CreateGroupControlActivity openCreate() {
        openGroups();
        click(main.findViewById(R.id.layout_add));
        GroupControlSelectGatewayActivity gateways = next(main, GroupControlSelectGatewayActivity.class);
        RecyclerView list = view(gateways, R.id.recycler_view_group_control_select_gateway);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        click(row(list, 0));
        return next(gateways, CreateGroupControlActivity.class);
    }

    @Test
    public void createdGroupGoesToTheGateway() {
        CreateGroupControlActivity create = openCreate();
        ((EditText) view(create, R.id.edit_group_control_name)).setText("Evening lights");
        // Adding a device opens a command picker started from the create screen.
        click(view(create, R.id.image_add_electric));
        GroupControlSelectCommandActivity command = next(create, GroupControlSelectCommandActivity.class);
        RecyclerView devices = view(command, R.id.recycler_view_group_control_select_command);
        assertTrue(await(() -> TestApp.texts(command).contains("Socket"), 5000));
        click(row(devices, 0));
        // Returns the picker's choice to the create screen, which Robolectric does not do by
        // itself.
        returnResult(create, command);
        click(view(create, R.id.toolbar_subtitle));
        // Saving asks for confirmation in a dialog that must be shown before it is clicked.
        click(shown(create, R.id.tv_confirm));

        assertTrue(await(() -> !gateway.commands("addGroup").isEmpty(), 5000));
        // The new group goes to the gateway as one JSON string param, so its fields are checked as
        // substrings.
        String group = gateway.commands("addGroup").get(0).params().get("json");
        assertTrue(group, group.contains("\"groupControllerName\":\"Evening lights\""));
        // Socket, the device picked at 569, has id 2001.
        assertTrue(group, group.contains("\"electricId\":\"2001\""));
        // the gateway's answer closes the screen and the list is loaded again
        assertTrue(await(create::isFinishing, 5000));
        // Two group/list requests: the first load and the reload after the gateway answered.
        assertTrue(await(() -> TestApp.server.requests("group/list").size() == 2, 5000));
    }

    @Test
    public void groupWithoutDevicesGetsTheAppsMessage() {
        CreateGroupControlActivity create = openCreate();
        ((EditText) view(create, R.id.edit_group_control_name)).setText("Evening lights");
        int toasts = TestApp.toastMark();
        // Saving with a name but no devices is refused with a toast.
        click(view(create, R.id.toolbar_subtitle));
        TestApp.assertToast(create.getString(R.string.please_add_a_group_control_device), toasts);
        // The refused group never reaches the gateway.
        assertTrue(gateway.commands("addGroup").isEmpty());
    }

    @Test
    public void logListsWhatTheServerKept() {
        openIntellectPage(1, GroupControlListFragment.class);
        click(main.findViewById(R.id.layout_log));
        GroupControlLogActivity log = next(main, GroupControlLogActivity.class);
        assertTrue(await(() -> TestApp.texts(log).contains("All lights turned on"), 5000));
        // The log asks for the first page; numbers from the request come back as Long.
        assertEquals(1L, sent("log/group").get("pageNum"));
    }

    @Test
    public void groupDetailsLeadToAChangedGroupOnTheGateway() {
        RecyclerView list = openGroups();
        click(row(list, 0));
        GroupControlDetailsActivity details = next(main, GroupControlDetailsActivity.class);
        assertTrue(await(() -> TestApp.texts(details).contains("Wall Switch"), 5000));
        // The details screen asks the server for the group's devices by its server id, 701.
        assertEquals(701L, sent("group/groupElectric").get("groupId"));
        // On the details screen the toolbar subtitle opens the change screen.
        click(view(details, R.id.toolbar_subtitle));
        ModifyGroupControlActivity modify = next(details, ModifyGroupControlActivity.class);
        ((EditText) view(modify, R.id.edit_group_control_name)).setText("Living lights");
        click(view(modify, R.id.toolbar_subtitle));
        // The change also needs the dialog's confirm.
        click(shown(modify, R.id.tv_confirm));

        assertTrue(await(() -> !gateway.commands("modifyGroup").isEmpty(), 5000));
        String group = gateway.commands("modifyGroup").get(0).params().get("json");
        // Name, devid and hostGroupId must appear next to each other in this order, so a change in
        // the JSON field order fails here.
        assertTrue(group, group.contains("\"groupControllerName\":\"Living lights\",\"devid\":\"GW0001\",\"hostGroupId\":3"));
        // The changed group still holds device 2002, listed on the details screen.
        assertTrue(group, group.contains("\"electricId\":\"2002\""));
        awaitClosed(modify);
    }

    @Test
    public void sortedGroupsAreSentInTheirNewOrder() {
        // Replaces the group/list answer with two groups before the page opens.
        reply("group/list", Map.of("search", Map.of("isNext", false), "itemList", List.of(
                Map.of("appFamilyId", 1, "groupId", 701, "hostGroupId", 3, "devid", "GW0001", "groupControllerName", "All lights", "countDevice", 2),
                Map.of("appFamilyId", 1, "groupId", 702, "hostGroupId", 4, "devid", "GW0001", "groupControllerName", "Curtains", "countDevice", 1))));
        GroupControlListFragment page = (GroupControlListFragment) openIntellectPage(1, GroupControlListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 5000));
        // Long-pressing a row opens a menu whose sort entry starts the sort screen.
        row(list, 0).performLongClick();
        click(shown(main, R.id.layout_sort));
        GroupControlSortActivity sort = next(main, GroupControlSortActivity.class);
        // Moves the first row down one place, so Curtains (702) comes before All lights (701).
        drag(view(sort, R.id.recycler_view_group_control_sort_list), 0, 1);
        click(view(sort, R.id.toolbar_subtitle));
        click(shown(sort, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("group/sort").isEmpty(), 5000));
        // Each group is sent with its new position, counting from zero.
        assertEquals("[{groupId=702, sort=0}, {groupId=701, sort=1}]", String.valueOf(sent("group/sort").get("listGroup")));
        // The sort screen closes once the order has been sent.
        assertTrue(await(sort::isFinishing, 5000));
    }
}
