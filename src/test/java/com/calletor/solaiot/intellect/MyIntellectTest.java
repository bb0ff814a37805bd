/*
 * Robolectric tests that drive the automation page (intellect tab page 3) against the stub server
 * and check the requests the app sends. Each test opens the page from the `main` screen. It then
 * works through lists, dialogs and the screens that follow, and reads back the body of the last
 * request to an endpoint with `sent`. Several tests rely on `openMyIntellect` having seen exactly
 * one listed scene, "Sofa up", so that row 0 is scene 801. After a save, a second `scene/list`
 * request shows that the page reloaded its list.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.intellect.my_intellect.MyIntellectContract;
import com.calletor.solaiot.module.intellect.my_intellect.MyIntellectFragment;
import com.calletor.solaiot.module.intellect.my_intellect.create.CreateIntellectActivity;
import com.calletor.solaiot.module.intellect.my_intellect.create.IntellectSelectCommandActivity;
import com.calletor.solaiot.module.intellect.my_intellect.create.SubmitIntellectActivity;
import com.calletor.solaiot.module.intellect.my_intellect.log.IntellectLogActivity;
import com.calletor.solaiot.module.intellect.my_intellect.modify.ModifyIntellectActivity;
import com.calletor.solaiot.module.intellect.my_intellect.sort.IntellectSortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** "My intelligence" (automations of Wi-Fi products): the list from the server, running, creating, changing, sorting; the log. */
@RunWith(RobolectricTestRunner.class)
public class MyIntellectTest extends IntellectTestBase {

    /**
     * Waits up to 5000 ms twice: first for the adapter to hold exactly one row, then for "Sofa up"
     * to be on screen, so callers can tap row 0 as a bound, visible row.
     */
    private RecyclerView openMyIntellect() {
        MyIntellectFragment page = (MyIntellectFragment) openIntellectPage(3, MyIntellectFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(await(() -> TestApp.texts(main).contains("Sofa up"), 5000));
        return list;
    }

    @Test
    public void listedAutomationRunsOnTheServer() {
        RecyclerView list = openMyIntellect();
        // The mark is taken before the tap and handed to assertToast with the expected text.
        int toasts = TestApp.toastMark();
        click(row(list, 0).findViewById(R.id.image_execute_scene));
        assertTrue(await(() -> !TestApp.server.requests("scene/sceneCmd").isEmpty(), 5000));
        // Expected as a Long: assertEquals compares boxed objects, so an Integer 801 would not
        // equal the number parsed from the request.
        assertEquals(801L, sent("scene/sceneCmd").get("sceneId"));
        TestApp.assertToast(main.getString(R.string.control_successful), toasts);
    }

    @Test
    public void closedScreenLetsGoOfItsPage() {
        MyIntellectFragment page = (MyIntellectFragment) openIntellectPage(3, MyIntellectFragment.class);
        // The presenter is captured while the page still exists, because destroying the screen
        // takes the page with it.
        MyIntellectContract.Presenter presenter = page.presenter;
        // the user leaves the app: the screen is destroyed, and with it the page and its presenter
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        screen.pause().stop().destroy();
        assertNull(presenter.getView());
    }

    @Test
    public void createdAutomationIsSentWithItsCommand() {
        openMyIntellect();
        click(main.findViewById(R.id.layout_add));
        CreateIntellectActivity create = next(main, CreateIntellectActivity.class);
        click(view(create, R.id.layout_add_just_execute));
        IntellectSelectCommandActivity command = next(create, IntellectSelectCommandActivity.class);
        RecyclerView devices = view(command, R.id.recycler_view_electric_list);
        assertTrue(await(() -> TestApp.texts(command).contains("Tea Service"), 5000));
        // The row index is the distance between the two names in the screen's texts, counting "AC
        // Controller" as row 0; for example, positions 4 and 7 give row 3.
        click(row(devices, TestApp.texts(command).indexOf("Tea Service") - TestApp.texts(command).indexOf("AC Controller")));
        // the kettle on
        click(shown(command, R.id.layout_node_1_bit_1));
        click(shown(command, R.id.tv_save));
        // Hands the command screen's result to the create screen, which then holds the chosen
        // command when Continue is tapped.
        returnResult(create, command);
        click(view(create, R.id.btn_continue));
        SubmitIntellectActivity submit = next(create, SubmitIntellectActivity.class);
        ((EditText) view(submit, R.id.edit_scene_name)).setText("Tea time");
        click(view(submit, R.id.btn_save));

        assertTrue(await(() -> !TestApp.server.requests("scene/addScene").isEmpty(), 5000));
        Map<String, Object> scene = sent("scene/addScene");
        assertEquals("Tea time", scene.get("sceneName"));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) scene.get("actions")).get(0);
        assertEquals("TEASVC0001", action.get("electricId"));
        // The command travels as a JSON string inside the action, so it is compared verbatim and
        // its key order matters.
        assertEquals("[{\"port\":1,\"cmd\":\"onoff\",\"interfaceSwitch\":\"on\",\"subElectricName\":\"Kettle\",\"bitElectricName\":\"On\"}]",
                action.get("json"));
        // Two list requests: the first load, then the reload that follows the save.
        assertTrue(await(() -> TestApp.server.requests("scene/list").size() == 2, 5000));
    }

    @Test
    public void automationWithoutCommandGetsTheAppsMessage() {
        openMyIntellect();
        click(main.findViewById(R.id.layout_add));
        CreateIntellectActivity create = next(main, CreateIntellectActivity.class);
        int toasts = TestApp.toastMark();
        // No command was picked, so Continue stays on this screen and only the toast is checked.
        click(view(create, R.id.btn_continue));
        TestApp.assertToast(create.getString(R.string.please_select_a_command), toasts);
    }

    @Test
    public void logListsWhatTheServerKept() {
        openIntellectPage(3, MyIntellectFragment.class);
        click(main.findViewById(R.id.layout_log));
        IntellectLogActivity log = next(main, IntellectLogActivity.class);
        assertTrue(await(() -> TestApp.texts(log).contains("Sofa up executed"), 5000));
        // The log asks for the first page, sent as the number 1.
        assertEquals(1L, sent("log/scene").get("pageNum"));
    }

    @Test
    public void renamedAutomationIsSentWithItsSteps() {
        RecyclerView list = openMyIntellect();
        click(row(list, 0));
        ModifyIntellectActivity modify = next(main, ModifyIntellectActivity.class);
        assertTrue(await(() -> TestApp.texts(modify).contains("Tea Service"), 5000));
        // Tapping the name opens an edit dialog; its confirm takes the new name, and the toolbar
        // subtitle then opens a second confirm that saves.
        click(view(modify, R.id.tv_scene_name));
        ((EditText) shown(modify, R.id.edit_text)).setText("Tea at five");
        click(shown(modify, R.id.tv_confirm));
        click(view(modify, R.id.toolbar_subtitle));
        click(shown(modify, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("scene/modifyScene").isEmpty(), 5000));
        Map<String, Object> scene = sent("scene/modifyScene");
        assertEquals(801L, scene.get("sceneId"));
        assertEquals("Tea at five", scene.get("sceneName"));
        List<?> actions = (List<?>) scene.get("actions");
        // The existing steps come back in their order: step 0 is a 5 delay and step 1 is the
        // device command, so the rename keeps them.
        assertEquals(5L, ((Map<?, ?>) actions.get(0)).get("delayTime"));
        assertEquals("TEASVC0001", ((Map<?, ?>) actions.get(1)).get("electricId"));
        assertTrue(await(() -> TestApp.server.requests("scene/list").size() == 2, 5000));
    }

    @Test
    public void sortedAutomationsAreSentInTheirNewOrder() {
        // Replaces the list reply with two scenes so that there is something to reorder.
        reply("scene/list", List.of(
                Map.of("appFamilyId", 1, "sceneId", 801, "sceneName", "Sofa up", "switchStatus", 1, "conditions", Map.of("conditionMenu", 2)),
                Map.of("appFamilyId", 1, "sceneId", 802, "sceneName", "Tea time", "switchStatus", 1, "conditions", Map.of("conditionMenu", 2))));
        MyIntellectFragment page = (MyIntellectFragment) openIntellectPage(3, MyIntellectFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 5000));
        // A long press opens the menu that holds the sort entry.
        row(list, 0).performLongClick();
        click(shown(main, R.id.layout_sort));
        IntellectSortActivity sort = next(main, IntellectSortActivity.class);
        // Dragging row 0 onto row 1 swaps the two scenes, so 802 is sent with sort 0 and 801 with
        // sort 1.
        drag(view(sort, R.id.recycler_view_scene_sort_list), 0, 1);
        click(view(sort, R.id.toolbar_subtitle));
        click(shown(sort, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("scene/sort").isEmpty(), 5000));
        assertEquals("[{sceneId=802, sort=0}, {sceneId=801, sort=1}]", String.valueOf(sent("scene/sort").get("sceneList")));
        // The sort screen closes itself once the request has gone out.
        assertTrue(await(sort::isFinishing, 5000));
    }
}
