/*
 * Robolectric tests that drive the app's IR controller and AC companion screens by clicks and
 * adapter listeners, then check what the app sent, through `TuyaCloud.sent` for cloud calls and
 * `TestApp.server.requests` for app-server calls. Screens open in chains (remote, then its
 * settings, then its log or key editor). Tests therefore keep references to earlier activities, to
 * check afterwards that they finished or picked up a renamed value. The helpers `openRemote` and
 * `next` turn the intent the shadow recorded into the next activity. `sentToCloud` and `sentCodes`
 * narrow the recorded cloud calls to one URL and HTTP method.
 */
package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.AirConditionCompanionRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.AirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.CustomLearnAirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnAirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnOtherActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.custom_learn.CustomLearnTelevisionActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionRemoteModifyActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionRemoteSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.AirConditionCompanionSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing.AirConditionCompanionRemoteAddTimingActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing.AirConditionCompanionRemoteModifyTimingActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing.AirConditionCompanionRemoteTimingActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerRemoteSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerSetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The IR controller's custom-learned remotes and the settings of the controller, its remotes and the AC companion. */
@RunWith(RobolectricTestRunner.class)
public class IrCustomLearnTest {

    @Before
    public void setUp() {
        // Paired with `stopServer` in `tearDown`; every test depends on this server answering the
        // app's requests, such as `ir/modify`, `ir/delIr` and `log/v2/tuya`.
        TestApp.startServer();
        // the log list loads through SmartRefreshLayout.autoRefresh(), which needs a header (the app registers none)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** On the controller's screen: taps the remote of that name and returns its screen. */
    private static <T extends Activity> T openRemote(WifiControllerRemoteActivity remotes, String name) {
        // Starts at -1 and is passed on unchanged when no remote has that name; the loop doesn't
        // break, so if two remotes share a name the last one is tapped.
        int position = -1;
        for (int i = 0; i < remotes.remoteControlList.size(); i++) {
            if (name.equals(remotes.remoteControlList.get(i).getElectricName())) {
                position = i;
            }
        }
        // Calls the adapter's click listener directly with a throwaway View, so the list needs no
        // layout or real touch; the listener is expected to start the remote's activity.
        remotes.remoteControlAdapter.getOnItemClickListener().onItemClick(remotes.remoteControlAdapter, new View(remotes), position);
        // `getNextStartedActivity` takes the intent the tap recorded on the shadow, and
        // `TestApp.start` builds the activity from it; `T` is inferred from the caller's variable,
        // so a different screen fails there with a ClassCastException.
        return TestApp.start(shadowOf(remotes).getNextStartedActivity());
    }

    /**
     * Same pattern as `openRemote` but for a view click: the clicked view must start exactly the
     * activity the caller's variable expects.
     */
    private static <T extends Activity> T next(Activity from, int click) {
        TestApp.click(from.findViewById(click));
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Used for views of the pop-ups that a tap opens, such as `edit_text`, `tv_confirm` and the
     * number pad keys, searching from the window's decor view.
     */
    private static View popup(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Casts without checking, so the id must name a TextView (or subclass such as EditText)
     * present in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the calls recorded for one URL whose "method" entry equals the given lowercase string,
     * in recorded order; `method.equals` runs on the argument, so an entry without "method" is
     * skipped rather than throwing.
     */
    private static List<Map<?, ?>> sentToCloud(String url, String method) {
        List<Map<?, ?>> out = new ArrayList<>();
        for (Map<?, ?> p : TuyaCloud.sent(url)) {
            if (method.equals(p.get("method"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The learned codes sent through the controller for a remote, in order. */
    private static List<String> sentCodes(String remoteId) {
        List<String> out = new ArrayList<>();
        // The controller id IRCTRL0001 is fixed here, so this only sees codes sent through that
        // controller; only "post" calls count as sends.
        for (Map<?, ?> p : sentToCloud("/v2.0/infrareds/IRCTRL0001/remotes/" + remoteId + "/learning-codes", "post")) {
            // `String.valueOf` turns a missing body into "null" instead of throwing, so a later
            // `contains` check fails cleanly.
            out.add(String.valueOf(p.get("body")));
        }
        return out;
    }

    @Test
    public void customLearnedAirConditionerSwitchesOnAndWarms() {
        CustomLearnAirConditionerActivity ac = openRemote(TuyaCloud.openIrController(), "Bedroom AC Keys");
        // the first learned cooling key m0_w1_26 gives the panel's state
        assertTrue(TestApp.waitFor(() -> "26".equals(text(ac, R.id.tv_air_conditioner_temperature)), 3000));
        // Power turns the air conditioner on: the on-state temperature layout is checked at once,
        // while the sent code is waited for.
        TestApp.click(ac.findViewById(R.id.image_air_conditioner_power));
        assertTrue(ac.findViewById(R.id.layout_air_conditioner_temperature_open).isShown());
        // Waited for rather than read at once, since the app's post may be recorded after the
        // click returns.
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0011").size() == 1, 3000));
        assertTrue(sentCodes("DIYREMOTE0011").get(0).contains("LEARNED-AC-ON"));
        // The plus key raises 26 to 27; the label is asserted without waiting, and the matching
        // learned code is the second entry in `sentCodes`.
        TestApp.click(ac.findViewById(R.id.image_air_conditioner_add));
        assertEquals("27", text(ac, R.id.tv_air_conditioner_temperature));
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0011").size() == 2, 3000));
        assertTrue(sentCodes("DIYREMOTE0011").get(1).contains("LEARNED-AC-27"));
    }

    @Test
    public void customLearnedFanSendsItsPowerKey() {
        CustomLearnElectricFanActivity fan = openRemote(TuyaCloud.openIrController(), "Ceiling Fan Keys");
        // The fan's learned keys land in two lists, one key each; the test waits for both before
        // tapping power so the key has been loaded.
        assertTrue(TestApp.waitFor(() -> fan.keyBeans.size() == 1 && fan.otherKeyBeans.size() == 1, 3000));
        TestApp.click(fan.findViewById(R.id.image_power));
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0012").size() == 1, 3000));
        assertTrue(sentCodes("DIYREMOTE0012").get(0).contains("LEARNED-FAN-POWER"));
    }

    @Test
    public void customLearnedTelevisionSendsLearnedKeys() {
        CustomLearnTelevisionActivity tv = openRemote(TuyaCloud.openIrController(), "TV Keys");
        // power has its own button, the digit goes to the number pad
        assertTrue(TestApp.waitFor(() -> tv.keyCodes.size() == 1 && tv.numberKeyCodes.size() == 1, 3000));
        // Power has its own button, so the first post must be the power code before any digit is
        // sent.
        TestApp.click(tv.findViewById(R.id.btn_power));
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0013").size() == 1, 3000));
        assertTrue(sentCodes("DIYREMOTE0013").get(0).contains("LEARNED-TV-POWER"));
        // `btn_number` opens the number pad pop-up; tapping its "1" sends the learned digit code
        // as the second post.
        TestApp.click(tv.findViewById(R.id.btn_number));
        TestApp.click(popup(tv, R.id.tv_1_key));
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0013").size() == 2, 3000));
        assertTrue(sentCodes("DIYREMOTE0013").get(1).contains("LEARNED-TV-1"));
    }

    /** The controller -> the custom-learned remote "Light Keys" with its keys loaded. */
    private static CustomLearnOtherActivity openLightKeys(WifiControllerRemoteActivity remotes) {
        CustomLearnOtherActivity other = openRemote(remotes, "Light Keys");
        // Two keys, "Light" and "Dim", must be loaded before any test taps one, since position
        // indexes rely on them.
        assertTrue(TestApp.waitFor(() -> other.adapter.getItemCount() == 2, 3000));
        return other;
    }

    @Test
    public void customLearnedOtherRemoteSendsTappedKey() {
        CustomLearnOtherActivity other = openLightKeys(TuyaCloud.openIrController());
        assertTrue(TestApp.texts(other).containsAll(List.of("Light", "Dim")));
        // Position 1 is the second key, "Dim"; the cloud call carries both the learned body and
        // the key's name.
        other.adapter.getOnItemClickListener().onItemClick(other.adapter, new View(other), 1);
        assertTrue(TestApp.waitFor(() -> sentCodes("DIYREMOTE0014").size() == 1, 3000));
        Map<?, ?> sent = sentToCloud("/v2.0/infrareds/IRCTRL0001/remotes/DIYREMOTE0014/learning-codes", "post").get(0);
        assertTrue(String.valueOf(sent.get("body")).contains("LEARNED-DIM"));
        assertEquals("Dim", sent.get("keyName"));
    }

    @Test
    public void renameRemoteInItsSettings() {
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        CustomLearnOtherActivity other = openLightKeys(remotes);
        // The subtitle on a custom-learned remote's toolbar opens that remote's settings screen.
        WifiControllerRemoteSetActivity set = next(other, R.id.toolbar_subtitle);
        assertEquals("Light Keys", text(set, R.id.tv_electric_name));
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        ((EditText) popup(set, R.id.edit_text)).setText("Porch Light");
        // Confirming the new name sends `ir/modify` to the app server; the label is waited for
        // below.
        TestApp.click(popup(set, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> "Porch Light".equals(text(set, R.id.tv_electric_name)), 3000));
        // First recorded `ir/modify` call; `appElectricId` is compared through `String.valueOf` so
        // a number or a string both match "1234".
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/modify").get(0).param();
        assertEquals("Porch Light", sent.get("deviceName"));
        assertEquals("1234", String.valueOf(sent.get("appElectricId")));
        // the remote's screen and the controller's list take the new name
        assertEquals("Porch Light", text(other, R.id.toolbar_title));
        // Matched by the remote id DIYREMOTE0014, so this proves the existing entry was renamed
        // rather than a new one added.
        assertTrue(remotes.remoteControlList.stream().anyMatch(r -> "DIYREMOTE0014".equals(r.getElectricId()) && "Porch Light".equals(r.getElectricName())));
    }

    @Test
    public void deleteRemoteInItsSettings() {
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        CustomLearnOtherActivity other = openLightKeys(remotes);
        WifiControllerRemoteSetActivity set = next(other, R.id.toolbar_subtitle);
        // Marks the toasts shown so far, so `assertToast` only looks at toasts raised by the
        // delete.
        int toasts = TestApp.toastMark();
        TestApp.click(set.findViewById(R.id.layout_delete_device));
        TestApp.click(popup(set, R.id.tv_confirm));
        // The settings screen finishing is the sign that deletion completed; the request is only
        // checked after it.
        assertTrue(TestApp.waitFor(set::isFinishing, 3000));
        assertEquals("1234", String.valueOf(((Map<?, ?>) TestApp.server.requests("ir/delIr").get(0).param()).get("appElectricId")));
        TestApp.assertToast(set.getString(R.string.delete_successfully), toasts);
        // Deleting also closes the remote's own screen and removes it from the controller's list.
        assertTrue(other.isFinishing());
        assertFalse(remotes.remoteControlList.stream().anyMatch(r -> "DIYREMOTE0014".equals(r.getElectricId())));
    }

    @Test
    public void remoteLogShowsTheServersEntries() {
        CustomLearnOtherActivity other = openLightKeys(TuyaCloud.openIrController());
        WifiControllerRemoteSetActivity set = next(other, R.id.toolbar_subtitle);
        WifiControllerLogActivity log = next(set, R.id.layout_log);
        // autoRefresh() starts after its delay on the main looper's clock
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(TestApp.waitFor(() -> TestApp.texts(log).contains("Dim sent"), 3000));
        assertTrue(TestApp.texts(log).contains("Light sent"));
        // The log request names both the controller and the remote and asks for page 1, the first
        // page.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("log/v2/tuya").get(0).param();
        assertEquals("IRCTRL0001", sent.get("deviceId"));
        assertEquals("DIYREMOTE0014", sent.get("remoteId"));
        assertEquals("1", String.valueOf(sent.get("pageNum")));
    }

    @Test
    public void controllerInfoShowsIpIdAndMac() {
        // The subtitle on the controller's own remotes screen opens the controller's settings, not
        // a remote's.
        WifiControllerSetActivity set = next(TuyaCloud.openIrController(), R.id.toolbar_subtitle);
        WifiControllerInfoActivity info = next(set, R.id.layout_device_info);
        // The name is checked at once, while the MAC address arrives by a request and is waited
        // for.
        assertEquals("IR Controller", text(info, R.id.tv_electric_name));
        assertTrue(TestApp.waitFor(() -> "a4:c1:38:00:12:34".equals(text(info, R.id.tv_mac)), 3000));
        // the IP comes from a second request, which may answer later
        assertTrue(TestApp.waitFor(() -> "203.0.113.7".equals(text(info, R.id.tv_ip)), 3000));
        // The id is shown without waiting, once the MAC and IP have appeared.
        assertEquals("IRCTRL0001", text(info, R.id.tv_id));
    }

    private static AirConditionCompanionRemoteActivity openCompanion() {
        // Logs in, then opens the device "AC Companion" in the room "Living Room" from the main
        // screen.
        MainActivity main = TestApp.login();
        AirConditionCompanionRemoteActivity remotes = TestApp.start(TestApp.openDevice(main, "Living Room", "AC Companion"));
        // Waits only until the list exists, not until it has entries; callers that tap positions 0
        // or 1 rely on the load having filled it.
        assertTrue(TestApp.waitFor(() -> remotes.remoteControlList != null, 3000));
        return remotes;
    }

    @Test
    public void deleteCompanionInItsSettings() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        AirConditionCompanionSetActivity set = next(remotes, R.id.toolbar_subtitle);
        assertEquals("AC Companion", text(set, R.id.tv_electric_name));
        TestApp.click(set.findViewById(R.id.layout_delete_device));
        TestApp.click(popup(set, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(set::isFinishing, 3000));
        // The companion device itself has `appElectricId` 1211, while its matched remote below has
        // 1212.
        assertEquals("1211", String.valueOf(((Map<?, ?>) TestApp.server.requests("ir/delIr").get(0).param()).get("appElectricId")));
        // the companion's screen closes with it
        assertTrue(remotes.isFinishing());
    }

    @Test
    public void renameCompanionRemoteInItsSettings() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        // Position 0 is the matched remote "Central AC"; position 1 is the custom-learned one used
        // in `modifyCompanionCustomLearnedKeys`.
        remotes.adapter.getOnItemClickListener().onItemClick(remotes.adapter, new View(remotes), 0);
        AirConditionCompanionActivity ac = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        AirConditionCompanionRemoteSetActivity set = next(ac, R.id.toolbar_subtitle);
        assertEquals("Central AC", text(set, R.id.tv_electric_name));
        // a matched remote has no learned keys to modify
        assertFalse(set.findViewById(R.id.layout_electric_modify).isShown());
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        ((EditText) popup(set, R.id.edit_text)).setText("Hall AC");
        TestApp.click(popup(set, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> "Hall AC".equals(text(set, R.id.tv_electric_name)), 3000));
        // The rename of the remote goes to `ir/modify` with the remote's id 1212, and the
        // companion's list entry takes the new name.
        assertEquals("1212", String.valueOf(((Map<?, ?>) TestApp.server.requests("ir/modify").get(0).param()).get("appElectricId")));
        assertEquals("Hall AC", remotes.remoteControlList.get(0).getElectricName());
    }

    @Test
    public void modifyCompanionCustomLearnedKeys() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        remotes.adapter.getOnItemClickListener().onItemClick(remotes.adapter, new View(remotes), 1);
        CustomLearnAirConditionCompanionActivity diy = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        // The key adapter is read by reflection with `ReflectionHelpers.getField`, since this
        // screen's `adapter` is not reached directly as on the other screens.
        BaseQuickAdapter<?, ?> keys = ReflectionHelpers.getField(diy, "adapter");
        assertTrue(TestApp.waitFor(() -> keys.getItemCount() == 1, 3000));
        AirConditionCompanionRemoteSetActivity set = next(diy, R.id.toolbar_subtitle);
        // On a custom-learned remote, `layout_electric_modify` leads to the screen that renames
        // its learned keys.
        AirConditionCompanionRemoteModifyActivity modify = next(set, R.id.layout_electric_modify);
        assertEquals("Swing", modify.adapter.getData().get(0).getKeyName());
        // A tap on the item's edit icon at position 0 opens the rename pop-up for the "Swing" key.
        modify.adapter.getOnItemChildClickListener().onItemChildClick(modify.adapter, modify.findViewById(R.id.image_edit), 0);
        ((EditText) popup(modify, R.id.edit_text)).setText("Oscillate");
        TestApp.click(popup(modify, R.id.tv_confirm));
        // Renaming only edits the list; the toolbar subtitle and its confirm send the whole key
        // list in one put.
        TestApp.click(modify.findViewById(R.id.toolbar_subtitle));
        TestApp.click(popup(modify, R.id.tv_confirm));
        String url = "/v2.0/infrareds/ACCOMP0001/remotes/DIYREMOTE0003/learning-codes";
        assertTrue(TestApp.waitFor(() -> !sentToCloud(url, "put").isEmpty(), 3000));
        // The put keeps the original `key` "Swing" and the learned code, and only `key_name`
        // becomes "Oscillate".
        assertTrue(String.valueOf(sentToCloud(url, "put").get(0).get("body"))
                .contains("[{\"key_name\":\"Oscillate\",\"key\":\"Swing\",\"code\":\"LEARNED-SWING\"}]"));
        // Both the key editor and the remote's settings screen finish after saving.
        assertTrue(TestApp.waitFor(modify::isFinishing, 3000));
        assertTrue(set.isFinishing());
    }

    /** The companion's remote "Central AC" -> its timers, loaded. */
    private static AirConditionCompanionRemoteTimingActivity openTimers() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        remotes.adapter.getOnItemClickListener().onItemClick(remotes.adapter, new View(remotes), 0);
        AirConditionCompanionActivity ac = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        AirConditionCompanionRemoteTimingActivity timing = next(ac, R.id.btn_timing);
        // "07:30" is the time of the loaded timer, so its text showing means the timer list has
        // arrived.
        assertTrue(TestApp.waitFor(() -> TestApp.texts(timing).contains("07:30"), 3000));
        return timing;
    }

    /** In an open option picker: picks the entry at position and confirms. */
    private static void pick(int position) {
        // Assumes the latest dialog is the OptionPicker the caller's tap opened; any other dialog
        // fails the cast.
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // Sets the wheel's selection before OK, so the picked value is what the confirm reads.
        picker.getWheelView().setValue(position);
        TestApp.click(picker.getOkView());
    }

    @Test
    public void addCompanionTimer() {
        AirConditionCompanionRemoteTimingActivity timing = openTimers();
        AirConditionCompanionRemoteAddTimingActivity add = next(timing, R.id.toolbar_subtitle);
        TestApp.click(add.findViewById(R.id.layout_repeat));
        // Monday and Wednesday are picked in the repeat pop-up, and the summary joins them with
        // commas in week order.
        TestApp.click(popup(add, R.id.layout_monday));
        TestApp.click(popup(add, R.id.layout_wednesday));
        TestApp.click(popup(add, R.id.tv_save));
        assertEquals(add.getString(R.string.monday) + "," + add.getString(R.string.wednesday), text(add, R.id.tv_repeat));
        TestApp.click(add.findViewById(R.id.layout_timing));
        // Entry 1 is the "close" option, which the body sends as power 0.
        pick(1);
        assertEquals(add.getString(R.string.close), text(add, R.id.tv_timing));
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        TestApp.click(popup(add, R.id.tv_confirm));
        String url = "/v2.0/infrareds/ACCOMP0001/remotes/REMOTEAC0002/timers";
        assertTrue(TestApp.waitFor(() -> !sentToCloud(url, "post").isEmpty(), 3000));
        String body = String.valueOf(sentToCloud(url, "post").get(0).get("body"));
        // `loops` has seven digits starting at Monday: Monday and Wednesday give "1010000", with 1
        // at positions 0 and 2; the time must be the one the screen holds in `add.time`.
        assertTrue(body, body.contains("\"power\":0") && body.contains("\"loops\":\"1010000\"") && body.contains("\"time\":\"" + add.time + "\""));
        // Adding finishes the screen, after which the timer list is fetched a second time.
        assertTrue(TestApp.waitFor(add::isFinishing, 3000));
        // the timer list loads again
        assertTrue(TestApp.waitFor(() -> sentToCloud(url, "get").size() == 2, 3000));
    }

    @Test
    public void timerWithoutRepeatIsNotSaved() {
        // No repeat day is chosen before saving.
        AirConditionCompanionRemoteAddTimingActivity add = next(openTimers(), R.id.toolbar_subtitle);
        int toasts = TestApp.toastMark();
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        TestApp.assertToast(add.getString(R.string.please_select_a_repetition_time), toasts);
        // The toast blocks saving, so no timer post is sent.
        assertTrue(sentToCloud("/v2.0/infrareds/ACCOMP0001/remotes/REMOTEAC0002/timers", "post").isEmpty());
    }

    @Test
    public void modifyCompanionTimer() {
        AirConditionCompanionRemoteTimingActivity timing = openTimers();
        // Item 0 is the timer with id 61, which the put URL carries as `timer_id`.
        timing.adapter.getOnItemClickListener().onItemClick(timing.adapter, new View(timing), 0);
        AirConditionCompanionRemoteModifyTimingActivity modify = TestApp.start(shadowOf(timing).getNextStartedActivity());
        // the timer's loops "1111100" and power 1
        assertEquals(String.join(",", modify.getString(R.string.monday), modify.getString(R.string.tuesday),
                modify.getString(R.string.wednesday), modify.getString(R.string.thursday), modify.getString(R.string.friday)),
                text(modify, R.id.tv_repeat));
        // Power 1 is shown as the "open" string.
        assertEquals(modify.getString(R.string.open), text(modify, R.id.tv_timing));
        TestApp.click(modify.findViewById(R.id.layout_timing));
        // Entry 1 switches the action to "close", so the put sends power 0 while `loops` "1111100"
        // (Monday to Friday) and time "07:30" stay as loaded.
        pick(1);
        TestApp.click(modify.findViewById(R.id.toolbar_subtitle));
        // Taken just before confirming, so only the toast raised by the save is checked.
        int toasts = TestApp.toastMark();
        TestApp.click(popup(modify, R.id.tv_confirm));
        // The timer's id is sent as a query parameter, so this exact URL must match the recorded
        // one.
        String url = "/v2.0/infrareds/ACCOMP0001/remotes/REMOTEAC0002/timers?timer_id=61";
        assertTrue(TestApp.waitFor(() -> !sentToCloud(url, "put").isEmpty(), 3000));
        String body = String.valueOf(sentToCloud(url, "put").get(0).get("body"));
        assertTrue(body, body.contains("\"power\":0") && body.contains("\"loops\":\"1111100\"") && body.contains("\"time\":\"07:30\""));
        assertTrue(TestApp.waitFor(modify::isFinishing, 3000));
        // The success toast is only checked after the modify screen has finished.
        TestApp.assertToast(modify.getString(R.string.modify_success), toasts);
    }
}
