package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.effective_period.LinkageEffectivePeriodActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_group.LinkageSelectGroupControlActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_scene.LinkageSelectSceneActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.base.LinkageElectricSelectConditionActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.modify.ModifyLinkageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** Linkages of a door sensor: the list from the server; new ones (device command, scene, group), a changed one, a deleted one. */
@RunWith(RobolectricTestRunner.class)
public class LinkageTest extends IntellectTestBase {

    /** The door sensor's screen (opened with the intent a tap on its row in the home list builds), then its linkages. */
    private IntelligentLinkageActivity openLinkages() {
        login();
        // The door sensor has app id 1021 and electric id "2004". It is bound to gateway GW0001,
        // as the gateway commands below show.
        IntelligentLinkageActivity linkages = sensorLinkages(1021, "2004", "Door Sensor", "doormagnetic");
        RecyclerView list = view(linkages, R.id.recycler_view_intelligent_linkage_list);
        // Both the row count and its label are awaited. Later tests act on row 0 as this stored
        // linkage, whose id is 601.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertTrue(await(() -> TestApp.texts(linkages).contains("Door Sensor-Open-Socket on"), 5000));
        return linkages;
    }

    @Test
    public void newLinkageIsSentWithItsConditionPeriodAndCommand() {
        IntelligentLinkageActivity linkages = openLinkages();
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        // effective period 08:00-18:30
        click(view(create, R.id.layout_effective_period));
        LinkageEffectivePeriodActivity period = next(create, LinkageEffectivePeriodActivity.class);
        // The period screen uses time wheels, so turn sets hour and minute on each, giving the
        // "08:00-18:30" asserted below.
        turn(view(period, R.id.start_time), 8, 0);
        turn(view(period, R.id.end_time), 18, 30);
        click(view(period, R.id.toolbar_subtitle));
        // Robolectric does not deliver the period screen's result by itself, so it is handed back
        // before the action is chosen.
        returnResult(create, period);
        // execute: a device command, the socket off
        socketOffThenSave(create);

        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        Map<String, Object> rule = sent("linked/addLinked");
        // No "if" was picked here, and the sent condition is "setOn".
        assertEquals("setOn", rule.get("cmd"));
        assertEquals("2004", rule.get("electricId"));
        assertEquals("08:00-18:30", rule.get("validTime"));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) rule.get("actions")).get(0);
        // Device "2001" is the first row that socketOffThenSave picks, turned off.
        assertEquals("2001", action.get("electricId"));
        assertEquals("setOff", action.get("interfaceSwitch"));
        // the gateway is told of the linkage the server stored; then the list is loaded again
        assertTrue(await(() -> !gateway.commands("updateSecurityAss").isEmpty(), 5000));
        // The gateway's params value is a JSON string, and it carries the new linkage's id 602,
        // which differs from the stored 601.
        assertEquals("{\"devid\":\"GW0001\",\"linkedId\":602}", gateway.commands("updateSecurityAss").get(0).params().get("params"));
        // Two list requests are expected: the first when the screen opened, the second after the
        // save.
        assertTrue(await(() -> TestApp.server.requests("linked/listLinked").size() == 2, 5000));
    }

    @Test
    public void linkageWithoutActionGetsTheAppsMessage() {
        IntelligentLinkageActivity linkages = openLinkages();
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        // The mark counts the toasts so far, so assertToast looks only at the ones after it.
        int toasts = TestApp.toastMark();
        click(view(create, R.id.toolbar_subtitle));
        TestApp.assertToast(create.getString(R.string.please_add_the_appliances_that_need_to_be_executed), toasts);
        // Checked at once: the app must refuse before any request, so there is nothing to wait
        // for.
        assertTrue(TestApp.server.requests("linked/addLinked").isEmpty());
    }

    @Test
    public void modifiedLinkageIsSent() {
        IntelligentLinkageActivity linkages = openLinkages();
        RecyclerView list = view(linkages, R.id.recycler_view_intelligent_linkage_list);
        click(row(list, 0));
        ModifyLinkageActivity modify = next(linkages, ModifyLinkageActivity.class);
        // add "push to the phone" to the socket command
        click(view(modify, R.id.layout_just_execute));
        // shown takes the last visible view with this id, here the option in the popup that "just
        // execute" opened.
        click(shown(modify, R.id.layout_mobile_phone));
        ((EditText) view(modify, R.id.edit_linkage_name)).setText("Door opens");
        click(view(modify, R.id.toolbar_subtitle));
        click(shown(modify, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("linked/updateLinked").isEmpty(), 5000));
        Map<String, Object> rule = sent("linked/updateLinked");
        assertEquals("Door opens", rule.get("linkName"));
        List<?> actions = (List<?>) rule.get("actions");
        assertEquals(2, actions.size());
        assertEquals("setOn", ((Map<?, ?>) actions.get(0)).get("interfaceSwitch"));
        assertEquals(1L, ((Map<?, ?>) actions.get(1)).get("actionMenu"));
        assertTrue(await(() -> !gateway.commands("updateSecurityAss").isEmpty(), 5000));
        awaitClosed(modify);
    }

    @Test
    public void deletedLinkageLeavesTheListAndTheGateway() {
        IntelligentLinkageActivity linkages = openLinkages();
        RecyclerView list = view(linkages, R.id.recycler_view_intelligent_linkage_list);
        // The long press opens the delete confirmation. The reply below is changed before
        // confirming so that the reload after the delete already sees the empty list.
        row(list, 0).performLongClick();
        reply("linked/listLinked", List.of()); // what the server holds once it has deleted the linkage
        click(shown(linkages, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("linked/delLinked").isEmpty(), 5000));
        assertEquals(601L, sent("linked/delLinked").get("linkedId"));
        // Because the linkage is bound to a gateway, the delete is also sent to that gateway with
        // its id.
        assertTrue(await(() -> !gateway.commands("delSecurityAss").isEmpty(), 5000));
        assertEquals("{\"devid\":\"GW0001\",\"linkedId\":601}", gateway.commands("delSecurityAss").get(0).params().get("params"));
        assertTrue(await(() -> TestApp.server.requests("linked/listLinked").size() == 2, 5000));
        assertTrue(await(() -> !TestApp.texts(linkages).contains("Door Sensor-Open-Socket on"), 5000));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linkageWithoutGatewaysIsDeleted() throws IOException {
        // the door sensor's linkage as the server lists it, but bound to no gateway
        Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
        Map<String, Object> linkage = (Map<String, Object>) ((List<?>) ((Map<?, ?>) all.get("linked/listLinked")).get("data")).get(0);
        linkage.remove("devices");
        // The reply is rewritten before openLinkages, so the first load already lists the linkage
        // without devices.
        reply("linked/listLinked", List.of(linkage));
        IntelligentLinkageActivity linkages = openLinkages();
        RecyclerView list = view(linkages, R.id.recycler_view_intelligent_linkage_list);
        row(list, 0).performLongClick();
        reply("linked/listLinked", List.of());
        click(shown(linkages, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("linked/delLinked").isEmpty(), 5000));
        assertEquals(601L, sent("linked/delLinked").get("linkedId"));
        assertTrue(await(() -> !TestApp.texts(linkages).contains("Door Sensor-Open-Socket on"), 5000));
        // Checked right after the list updates: with no gateway bound, the app deletes only on the
        // server.
        assertTrue(gateway.commands("delSecurityAss").isEmpty());
    }

    @Test
    public void linkageOnClosingRunsAScene() {
        IntelligentLinkageActivity linkages = openLinkages();
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        // if: the door closes
        click(view(create, R.id.layout_if));
        LinkageElectricSelectConditionActivity condition = next(create, LinkageElectricSelectConditionActivity.class);
        // Row 1 of the door sensor's conditions is the closing one, which goes out as cmd
        // "setOff".
        click(row(view(condition, R.id.recycler_view_linkage_electric_select_condition), 1));
        returnResult(create, condition);
        // then: the scene "Home mode"
        click(view(create, R.id.layout_just_execute));
        click(shown(create, R.id.layout_scene));
        LinkageSelectSceneActivity scenes = next(create, LinkageSelectSceneActivity.class);
        assertTrue(await(() -> TestApp.texts(scenes).contains("Home mode"), 5000));
        click(row(view(scenes, R.id.recycler_view_linkage_scene_list), 0));
        returnResult(create, scenes);
        click(view(create, R.id.toolbar_subtitle));
        click(shown(create, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        Map<String, Object> rule = sent("linked/addLinked");
        assertEquals("setOff", rule.get("cmd"));
        // The whole action list is compared as text, so its single entry must hold exactly these
        // three keys in this order.
        assertEquals("[{actionMenu=3, sightId=501, sightName=Home mode}]", String.valueOf(rule.get("actions")));
        assertTrue(await(() -> !gateway.commands("updateSecurityAss").isEmpty(), 5000));
        awaitClosed(create);
    }

    @Test
    public void linkageSwitchesAGroup() {
        IntelligentLinkageActivity linkages = openLinkages();
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        click(view(create, R.id.layout_just_execute));
        click(shown(create, R.id.layout_group_control_group));
        LinkageSelectGroupControlActivity groups = next(create, LinkageSelectGroupControlActivity.class);
        assertTrue(await(() -> TestApp.texts(groups).contains("All lights"), 5000));
        click(row(view(groups, R.id.recycler_view_linkage_group_control_list), 0));
        click(shown(groups, R.id.layout_all_close));
        click(shown(groups, R.id.tv_save));
        returnResult(create, groups);
        click(view(create, R.id.toolbar_subtitle));
        click(shown(create, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sent("linked/addLinked").get("actions")).get(0);
        assertEquals(5L, action.get("actionMenu"));
        assertEquals(701L, action.get("groupId"));
        assertEquals("setGroupDeviceOff", action.get("interfaceSwitch"));
        assertTrue(await(() -> !gateway.commands("updateSecurityAss").isEmpty(), 5000));
        awaitClosed(create);
    }
}
