/*
 * Covers scenes on the intellect tab end to end: each test opens screens through the base-class
 * helpers, acts on views as a user would, then waits on requests recorded by the stub server
 * (TestApp.server) or commands the gateway stub received (gateway). The default list reply holds
 * one scene, Home mode, with sightId 501; tests needing other lists swap the sight/v2/list reply
 * with reply before the page opens. Request bodies are read back as parsed maps through sent.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.module.intellect.scene.SceneModeFragment;
import com.calletor.solaiot.module.intellect.scene.create.CreateSceneActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneConfigureActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;
import com.calletor.solaiot.module.intellect.scene.log.SceneLogActivity;
import com.calletor.solaiot.module.intellect.scene.modify.ModifySceneActivity;
import com.calletor.solaiot.module.intellect.scene.sort.SceneSortActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Scenes on the intellect tab: the list from the server, running one on its gateway, creating, changing, sorting; the log. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest extends IntellectTestBase {

    @Test
    public void listedSceneRunsOnItsGateway() {
        // Page index 0 of the intellect tab is the scene page.
        SceneModeFragment page = (SceneModeFragment) openIntellectPage(0, SceneModeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        // The list loads asynchronously; await polls for up to 5000 ms.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(await(() -> TestApp.texts(main).contains("Home mode"), 5000));

        int toasts = TestApp.toastMark();
        click(row(list, 0).findViewById(R.id.image_execute_scene));
        assertTrue(await(() -> !gateway.commands("executeSight").isEmpty(), 5000));
        // The gateway is told the listed scene's sightId, 501.
        assertEquals("501", gateway.commands("executeSight").get(0).params().get("sid"));
        // the app toasts the gateway's answer: waited for here, it does not come during the next test
        assertTrue(await(() -> !TestApp.toastsSince(toasts).isEmpty(), 5000));
    }

    @Test
    public void createdSceneIsSentWithItsCommand() {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        RecyclerView devices = view(command, R.id.recycler_view_scene_electric_list);
        assertTrue(await(() -> devices.getAdapter().getItemCount() > 1, 5000));
        // Row 1 of the loaded list is the device that the sent action names as 2001.
        click(row(devices, 1));
        click(view(command, R.id.layout_electric_open));
        click(view(command, R.id.tv_save));
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText("Evening");
        int toasts = TestApp.toastMark();
        click(view(configure, R.id.btn_finish));
        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        Map<String, Object> sight = sent("sight/addSight");
        assertEquals("Evening", sight.get("sightName"));
        // A manual scene sends conditionMenu 2 and no other condition field.
        assertEquals("{conditionMenu=2}", String.valueOf(sight.get("conditions")));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sight.get("actions")).get(0);
        assertEquals("2001", action.get("electricId"));
        assertEquals("setOn", action.get("interfaceSwitch"));
        // The scene's device list names only gateway GW0001, the gateway of the chosen device.
        assertEquals("[{devid=GW0001}]", String.valueOf(sight.get("devices")));
        // the gateway learns the id the server gave; then the list is loaded again
        assertTrue(await(() -> !gateway.commands("updateSightElectric").isEmpty(), 5000));
        // The gateway gets 502, the id the stub server assigned to the new scene, distinct from
        // the listed 501.
        assertEquals("502", gateway.commands("updateSightElectric").get(0).params().get("sid"));
        // Two list requests: the page's first load and the reload after adding.
        assertTrue(await(() -> TestApp.server.requests("sight/v2/list").size() == 2, 5000));
        TestApp.assertToast(configure.getString(R.string.add_success), toasts);
    }

    @Test
    public void renamedSceneIsSentWithItsActions() {
        SceneModeFragment page = (SceneModeFragment) openIntellectPage(0, SceneModeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        click(row(list, 0));
        ModifySceneActivity modify = next(main, ModifySceneActivity.class);
        assertTrue(await(() -> TestApp.texts(modify).contains("Socket"), 5000));
        // The scene name opens a rename dialog; its confirm applies the new name.
        click(view(modify, R.id.tv_scene_name));
        ((EditText) shown(modify, R.id.edit_text)).setText("Home evening");
        click(shown(modify, R.id.tv_confirm));
        // The subtitle saves, and the second confirm answers the dialog that saving shows.
        click(view(modify, R.id.toolbar_subtitle));
        click(shown(modify, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("sight/modifySight").isEmpty(), 5000));
        Map<String, Object> sight = sent("sight/modifySight");
        assertEquals("Home evening", sight.get("sightName"));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sight.get("actions")).get(0);
        // The scene's existing action is sent again along with the new name.
        assertEquals("setOn", action.get("interfaceSwitch"));
        assertTrue(await(() -> !gateway.commands("updateSightElectric").isEmpty(), 5000));
        assertTrue(await(() -> TestApp.server.requests("sight/v2/list").size() == 2, 5000));
    }

    @Test
    public void emptySceneNameGetsTheAppsMessage() {
        login();
        SceneConditionsBean manual = new SceneConditionsBean();
        manual.setConditionMenu(2);
        SceneActionsBean delay = new SceneActionsBean();
        delay.setActionMenu(1);
        delay.setDelayTime(5);
        ArrayList<SceneActionsBean> actions = new ArrayList<>();
        actions.add(delay);
        // Opens the configure screen directly with a manual condition and a single delay action
        // (actionMenu 1, delayTime 5), skipping the selection screens.
        SceneConfigureActivity.openActivity(main, manual, actions);
        SceneConfigureActivity configure = next(main, SceneConfigureActivity.class);
        int toasts = TestApp.toastMark();
        // The scene name is left empty.
        click(view(configure, R.id.btn_finish));
        TestApp.assertToast(configure.getString(R.string.the_scenario_name_cannot_be_empty), toasts);
        // No addSight request was made for the unnamed scene.
        assertTrue(TestApp.server.requests("sight/addSight").isEmpty());
    }

    @Test
    public void logListsWhatTheServerKept() {
        openIntellectPage(0, SceneModeFragment.class);
        click(main.findViewById(R.id.layout_log));
        SceneLogActivity log = next(main, SceneLogActivity.class);
        assertTrue(await(() -> TestApp.texts(log).contains("Home mode executed"), 5000));
        // The log asks for its first page; the parsed number is a Long, hence 1L.
        assertEquals(1L, sent("log/v2/sight").get("pageNum"));
    }

    @Test
    public void sortedScenesAreSentInTheirNewOrder() {
        // Replaces the list reply with two scenes in the order 501, 503 before the page loads.
        reply("sight/v2/list", List.of(
                Map.of("appFamilyId", 1, "sightId", 501, "sightName", "Home mode", "switchStatus", 1, "conditions", Map.of("conditionMenu", 2),
                        "devices", List.of(Map.of("devid", "GW0001", "gatewaySync", 1))),
                Map.of("appFamilyId", 1, "sightId", 503, "sightName", "Away mode", "switchStatus", 1, "conditions", Map.of("conditionMenu", 2),
                        "devices", List.of(Map.of("devid", "GW0001", "gatewaySync", 1)))));
        SceneModeFragment page = (SceneModeFragment) openIntellectPage(0, SceneModeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 5000));
        // A long press opens the scene menu that holds sort and delete.
        row(list, 0).performLongClick();
        click(shown(main, R.id.layout_sort));
        SceneSortActivity sort = next(main, SceneSortActivity.class);
        // Moving row 0 to position 1 puts Away mode first.
        drag(view(sort, R.id.recycler_view_scene_sort_list), 0, 1);
        click(view(sort, R.id.toolbar_subtitle));
        click(shown(sort, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("sight/sort").isEmpty(), 5000));
        // Each scene is sent with its new zero-based position.
        assertEquals("[{sightId=503, sort=0}, {sightId=501, sort=1}]", String.valueOf(sent("sight/sort").get("listSight")));
        assertTrue(await(sort::isFinishing, 5000));
        // After the sort screen closes, the page's own list shows the new order.
        assertEquals("Away mode", page.sceneList.get(0).getSightName());
    }

    @Test
    public void timedSceneIsSentWithItsTime() {
        CreateSceneActivity create = newTimedScene();
        // The create screen's tip starts with the scene's time.
        assertTrue(((android.widget.TextView) view(create, R.id.tv_whenever_tip)).getText().toString().startsWith("07:30"));
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText("Morning");
        click(view(configure, R.id.btn_finish));
        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        // With no days chosen the timed scene is sent with executionType 3.
        assertEquals("{conditionMenu=3, defineTime=07:30, executionType=3}", String.valueOf(sent("sight/addSight").get("conditions")));
        awaitClosed(configure);
    }

    @Test
    public void urlActionEnteredInTheUrlDialogIsSent() {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        click(view(command, R.id.layout_zwave_url));
        ((EditText) shown(command, R.id.edit_url)).setText("http://127.0.0.1:8080/on");
        // Confirming the URL dialog goes straight to the create screen with the URL action.
        click(shown(command, R.id.tv_confirm));
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText("Call out");
        click(view(configure, R.id.btn_finish));
        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sent("sight/addSight").get("actions")).get(0);
        // The URL action is actionMenu 4 with sendToHost, the URL in json with each slash escaped
        // as \/ by the app's JSON writer.
        assertEquals("4 sendToHost {\"url\":\"http:\\/\\/127.0.0.1:8080\\/on\"}",
                action.get("actionMenu") + " " + action.get("interfaceSwitch") + " " + action.get("json"));
        awaitClosed(configure);
    }

    @Test
    public void conditionChangedToALoopInTheWheneverPopup() {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        RecyclerView devices = view(command, R.id.recycler_view_scene_electric_list);
        assertTrue(await(() -> devices.getAdapter().getItemCount() > 1, 5000));
        click(row(devices, 1));
        click(view(command, R.id.layout_electric_open));
        click(view(command, R.id.tv_save));
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        // More, then confirm, then loop switches the condition away from manual and opens a
        // TimePicker dialog.
        click(view(create, R.id.image_more));
        click(shown(create, R.id.tv_confirm));
        click(shown(create, R.id.layout_loop));
        com.github.gzuliyujiang.wheelpicker.TimePicker picker =
                (com.github.gzuliyujiang.wheelpicker.TimePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Turning wheel 0 to 30 sets the expected interval of 00:30:00.
        turn(picker.getWheelLayout(), 0, 30);
        click(picker.getOkView());
        // The condition label now reads the loop text.
        assertEquals(create.getString(R.string.loop), ((android.widget.TextView) view(create, R.id.tv_whenever)).getText().toString());
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText("Every half hour");
        click(view(configure, R.id.btn_finish));
        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        // A loop condition is sent as conditionMenu 1 with intervalTime in hours, minutes and
        // seconds.
        assertEquals("{conditionMenu=1, intervalTime=00:30:00}", String.valueOf(sent("sight/addSight").get("conditions")));
        awaitClosed(configure);
    }

    @Test
    public void sceneWithoutDevicesIsRemovedWhenDeleted() {
        // Scene 504 carries no devices list; the test checks it is still deleted through the
        // server and dropped from the list.
        reply("sight/v2/list", List.of(
                Map.of("appFamilyId", 1, "sightId", 504, "sightName", "Night mode", "switchStatus", 1, "conditions", Map.of("conditionMenu", 2))));
        SceneModeFragment page = (SceneModeFragment) openIntellectPage(0, SceneModeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_scene_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits on the adapter's data rather than the RecyclerView's item count.
        assertTrue(await(() -> adapter.getData().size() == 1, 5000));
        row(list, 0).performLongClick();
        click(shown(main, R.id.layout_delete));
        click(shown(main, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("sight/v2/del").isEmpty(), 5000));
        // String.valueOf lets the sightId compare whether the body holds it as a number or a
        // string.
        assertEquals("504", String.valueOf(sent("sight/v2/del").get("sightId")));
        // The row disappears from the adapter after the delete request.
        assertTrue(await(() -> adapter.getData().isEmpty(), 5000));
    }
}
