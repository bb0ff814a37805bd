/*
 * Drives the security page of the intellect tab (page 2) under Robolectric, with the server and
 * gateway that IntellectTestBase provides, and checks what the app sends when the user arms, adds
 * a rule for a lock, deletes a rule or opens the log. openSecurity is the shared start: it waits
 * until the fragment lists one rule with state 0 and shows that rule's text, so later steps begin
 * from that loaded state. Requests are read back by path through sent and TestApp.server.requests,
 * and gateway commands through gateway.commands.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_electric.LinkageElectricSelectCommandActivity;
import com.calletor.solaiot.module.intellect.security.SecurityFragment;
import com.calletor.solaiot.module.intellect.security.create.SecurityCreateActivity;
import com.calletor.solaiot.module.intellect.security.log.SecurityLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** Security on the intellect tab: the family's rules from the server, arming, a new rule for a lock; the log. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends IntellectTestBase {

    /**
     * Each wait allows up to five seconds. The rule's text is checked in the main activity's
     * window, not only in the list, because openIntellectPage hosts the fragment in main.
     */
    private SecurityFragment openSecurity() {
        SecurityFragment page = (SecurityFragment) openIntellectPage(2, SecurityFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_intelligent_linkage_list);
        // Both conditions are checked in one lambda, so a single poll sees the adapter count and
        // securityState together.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1 && page.securityState == 0, 5000));
        assertTrue(await(() -> TestApp.texts(main).contains("Door Sensor-Open-Socket on"), 5000));
        return page;
    }

    @Test
    public void armingReachesServerAndGateway() {
        SecurityFragment page = openSecurity();
        TextView button = page.getView().findViewById(R.id.btn_security_status);
        // While securityState is 0 the button offers defence_on. Tapping it and confirming is
        // expected to send state 1.
        assertEquals(main.getString(R.string.defence_on), button.getText().toString());
        // The toast mark is taken before the click, so assertToast only looks at toasts raised
        // after this point.
        int toasts = TestApp.toastMark();
        click(button);
        click(shown(main, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("linked/modifySecurityState").isEmpty(), 5000));
        // Numbers in the parsed body arrive as Long, so the expected value is 1L. An int 1 would
        // not equal it.
        assertEquals(1L, sent("linked/modifySecurityState").get("securityState"));
        assertTrue(await(() -> !gateway.commands("arming").isEmpty(), 5000));
        TestApp.assertToast(main.getString(R.string.successfully_deployed_defense), toasts);
        // Two homePageLinked requests means one load from openSecurity plus one reload after
        // arming.
        assertTrue(await(() -> TestApp.server.requests("linked/homePageLinked").size() == 2, 5000));
    }

    @Test
    public void newRuleForALockIsSent() {
        openSecurity();
        click(main.findViewById(R.id.layout_add));
        // next starts the activity that main launched last, so the tap on layout_add must be what
        // opened it.
        SecurityCreateActivity create = next(main, SecurityCreateActivity.class);
        // the lock is in the bedroom
        assertTrue(await(() -> TestApp.server.requests("family/v2/struct").size() == 1, 5000));
        // Reads the private field familyStructList by reflection, because the room list is built
        // from it. run(200) then lets pending posts settle before the room picker is tapped.
        assertTrue(await(() -> org.robolectric.util.ReflectionHelpers.getField(create, "familyStructList") != null, 5000));
        run(200);
        click(view(create, R.id.layout_select_room));
        // Row 1 of the room list is the bedroom that holds the lock. The sensor list below loads
        // only after btn_confirm.
        click(row(shown(create, R.id.recycler_view_select_room), 1));
        click(shown(create, R.id.btn_confirm));
        RecyclerView sensors = view(create, R.id.recycler_view_security_select_electric);
        assertTrue(await(() -> TestApp.texts(create).contains("NB Door Lock"), 5000));
        // Row 0 of the sensor list is the NB Door Lock. Its id, NBLOCK0001, becomes the rule's
        // electricId.
        click(row(sensors, 0));
        CreateLinkageActivity linkage = next(create, CreateLinkageActivity.class);
        // "Just execute" comes first, then the electric action, which opens the command picker for
        // a device.
        click(view(linkage, R.id.layout_just_execute));
        click(shown(linkage, R.id.layout_electric));
        LinkageElectricSelectCommandActivity command = next(linkage, LinkageElectricSelectCommandActivity.class);
        RecyclerView devices = view(command, R.id.recycler_view_linkage_electric_list);
        assertTrue(await(() -> TestApp.texts(command).contains("Curtain"), 5000));
        click(row(devices, 0));
        ((SeekBar) shown(command, R.id.seek_bar)).setProgress(60);
        click(shown(command, R.id.tv_save));
        // Hands the command screen's result back to the linkage screen, as the platform would
        // after the command screen finishes.
        returnResult(linkage, command);
        // The toolbar subtitle saves the rule. The confirm dialog that follows is what sends
        // addLinked.
        click(view(linkage, R.id.toolbar_subtitle));
        click(shown(linkage, R.id.tv_confirm));

        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        Map<String, Object> rule = sent("linked/addLinked");
        assertEquals("doorLockOpen", rule.get("cmd"));
        assertEquals("NBLOCK0001", rule.get("electricId"));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) rule.get("actions")).get(0);
        assertEquals("2003", action.get("electricId"));
        assertEquals("setPosition", action.get("interfaceSwitch"));
        // The action's parameters travel as a JSON string inside the body, so the test compares
        // text rather than a map.
        assertEquals("{\"value\":60}", action.get("json"));
        // After the server accepts the rule, the gateway receives updateHLSAss naming the lock as
        // deviceId.
        assertTrue(await(() -> !gateway.commands("updateHLSAss").isEmpty(), 5000));
        assertEquals("NBLOCK0001", gateway.commands("updateHLSAss").get(0).params().get("deviceId"));
        awaitClosed(linkage);
        // back on the intellect tab the rules are loaded again
        assertTrue(await(() -> TestApp.server.requests("linked/homePageLinked").size() == 2, 5000));
    }

    /**
     * Rewrites the server's reply so the family's first rule has no devices. reply is called
     * before openSecurity, so the very first load already returns the changed data.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void ruleWithoutGatewaysIsDeleted() throws IOException {
        // the family's rule as the server lists it, but bound to no gateway
        Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
        // The stored replies are keyed by request path, and each one wraps its payload in a "data"
        // field.
        Map<String, Object> data = (Map<String, Object>) ((Map<?, ?>) all.get("linked/homePageLinked")).get("data");
        ((Map<String, Object>) ((List<?>) data.get("itemList")).get(0)).remove("devices");
        reply("linked/homePageLinked", data);
        SecurityFragment page = openSecurity();
        // A long press on row 0 asks to delete the rule, and tv_confirm in the dialog confirms it.
        row(page.getView().findViewById(R.id.recycler_view_intelligent_linkage_list), 0).performLongClick();
        click(shown(main, R.id.tv_confirm));
        assertTrue(await(() -> !TestApp.server.requests("linked/delLinked").isEmpty(), 5000));
        // 601 is the linkedId of the rule that was listed first.
        assertEquals(601L, sent("linked/delLinked").get("linkedId"));
        assertTrue(await(() -> page.linkageAdapter.getData().isEmpty(), 5000));
        // Checked right after the list empties, with no wait. With no devices on the rule, no
        // delSecurityAss should be sent to the gateway.
        assertTrue(gateway.commands("delSecurityAss").isEmpty());
    }

    @Test
    public void logListsWhatTheServerKept() {
        // Opens the page without openSecurity's waits, since only the log button is needed.
        openIntellectPage(2, SecurityFragment.class);
        click(main.findViewById(R.id.layout_log));
        SecurityLogActivity log = next(main, SecurityLogActivity.class);
        assertTrue(await(() -> TestApp.texts(log).contains("Door Sensor opened: Socket on"), 5000));
        // The first log request asks for page 1. pageNum is read as a Long, like the other
        // numbers.
        assertEquals(1L, sent("log/linked").get("pageNum"));
    }
}
