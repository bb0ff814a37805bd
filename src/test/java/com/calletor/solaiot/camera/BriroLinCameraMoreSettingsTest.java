/*
 * Robolectric tests that walk from the home screen into the settings sub-screens of "Yard Camera"
 * (TGCAM0001) and "Garage Camera" (TGSTEREO0001), with a stub server started for each test. A test
 * first seeds state, either on the camera object the platform holds (through the camera helper
 * imported from BriroLinCameraSettingsTest) or as a canned server answer. It then opens screens
 * with openSettings and open, acts through clicks, and checks the UI, the toast, the last request
 * sent to a server path, or the camera's held setting. The helpers are static and package-visible.
 */
package com.calletor.solaiot.camera;

import static com.calletor.solaiot.camera.BriroLinCameraSettingsTest.camera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolin.core.media.source.impl.local.DeviceStoragePlayback;
import com.brirolin.core.universal.instructions.BasicInstruction;
import com.brirolin.core.universal.instructions.MotionTrackInstruction;
import com.brirolin.core.universal.instructions.RecordingInstruction;
import com.brirolin.core.universal.instructions.StorageInstruction;
import com.brirolin.core.universal.instructions.WiFiInstruction;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.BriroLinCameraSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.log.BriroLinCameraLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback.BriroLinCameraBinocularPlaybackActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback.BriroLinCameraPlaybackActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The TG/BriroLin camera's settings sub-screens: log, network, notices, playback, storage, recording, linked devices, reboot. */
@RunWith(RobolectricTestRunner.class)
public class BriroLinCameraMoreSettingsTest {

    /**
     * Runs before every test; the refresh-header creator is static, so it is set again each time
     * rather than once.
     */
    @Before
    public void setUp() {
        // The server has to be up before any screen opens, because the screens' first loads (log,
        // notice settings, push users) are answered by it.
        TestApp.startServer();
        // the log list loads through SmartRefreshLayout.autoRefresh(), which needs a header (the app registers none)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
    }

    @After
    public void tearDown() {
        // the cameras live on between tests: take out the memory cards, recordings and networks put in
        for (String id : new String[] {"TGCAM0001", "TGSTEREO0001"}) {
            // Puts the card back to NOT_EXIST with zero sizes, so the NORMAL card seeded by the
            // storage and recording tests does not show in a later test.
            camera(id).updateSetting("storage.state", new StorageInstruction.SdCardState(StorageInstruction.State.NOT_EXIST, 0, 0));
            camera(id).updateSetting("storage.recordings", Collections.emptyList());
            camera(id).updateSetting("wifi.nearby", Collections.emptyList());
        }
        TestApp.stopServer();
    }

    /** Home -> the camera's screen -> its settings screen. */
    static BriroLinCameraSetActivity openSettings(String name) {
        // openCamera goes from home to the named camera's screen; that screen's toolbar subtitle
        // is the way into settings.
        Activity camera = BriroLinCameraTest.openCamera(name);
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        // Robolectric does not launch the started activity itself: getNextStartedActivity takes
        // the intent the camera screen fired off the queue, and TestApp.start builds that screen
        // from it.
        return TestApp.start(shadowOf(camera).getNextStartedActivity());
    }

    /** Taps the row of the screen and returns the screen it opens. */
    static <T extends Activity> T open(Activity from, int row) {
        TestApp.click(from.findViewById(row));
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Searches from the window's decor view instead of the content view; this is how the tests
     * reach the confirm buttons and text field of the pop-ups shown over a screen.
     */
    static View popup(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Calls the adapter's item-click listener directly instead of touching a row; the listener
     * gets a new, unattached View, so only the position tells it which item was picked, and a
     * listener that is not set gives a NullPointerException.
     */
    static void clickItem(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(list.getContext()), position);
        // Idles after the click so its effects are settled before the caller asserts.
        TestApp.idle();
    }

    /** Lets the list's refresh header run its pull-down animation (the clock moves on a second). */
    static void pullDown() {
        // Moves the paused main looper's clock on by one second and runs every message that falls
        // due in that time, which is what lets delayed animation steps finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the parameters of the newest request recorded for the path; with none recorded, size()
     * - 1 is -1 and get throws, so callers wait for a request first.
     */
    static Map<?, ?> lastSent(String path) {
        List<stubs.server.StubServer.Request> sent = TestApp.server.requests(path);
        return (Map<?, ?>) sent.get(sent.size() - 1).param();
    }

    /**
     * Gives the resource id the image's drawable was built from, which the tests compare with
     * R.drawable ids; a view that is not an ImageView fails the cast.
     */
    static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Today's date in the default time zone at the given hour and minute, with seconds and
     * milliseconds zeroed; for example, today(0, 10) is local midnight plus 600,000 ms.
     */
    static long today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void rebootRestartsTheCameraAndGoesHome() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        // Waits up to 3000 ms for the settings screen to report a connection before tapping
        // reboot, so the command has a connected camera to go to.
        assertTrue(TestApp.waitFor(() -> BriroLinCameraSetActivity.isConnected(set), 3000));
        TestApp.click(set.findViewById(R.id.layout_reboot_device));
        TestApp.click(popup(set, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> set.getString(R.string.restart_successful).equals(TestApp.toast()), 3000));
        // A successful restart leaves the settings screen for MainActivity, which is the next
        // activity started.
        assertEquals(MainActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // the reboot is written to the camera's log on the server
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/addLog").isEmpty(), 3000));
        assertEquals("TGCAM0001", lastSent("brirolin/addLog").get("deviceId"));
    }

    @Test
    public void trackingRowShowsTheCamerasTrackingWhenItNamesNoTrackingAbility() {
        // the camera tracks motion, but its properties leave AutoTracking out
        Map<String, String> abilities = new HashMap<>();
        abilities.put("DayNight", "Yes");
        // The camera's properties are replaced with a map that names only DayNight, so the row has
        // no tracking ability to read from.
        camera("TGCAM0001").updateSetting("basic.properties", new BasicInstruction.Properties(abilities));
        camera("TGCAM0001").updateSetting("motion.track", MotionTrackInstruction.Status.ON);
        // The finally block runs even when an assertion fails, so the tracking switch is always
        // turned off again for later tests.
        try {
            BriroLinCameraSetActivity set = openSettings("Yard Camera");
            SwitchCompat tracking = set.findViewById(R.id.switch_compat_intelligent_tracking);
            assertTrue(TestApp.waitFor(tracking::isChecked, 3000));
            assertTrue(set.findViewById(R.id.layout_intelligent_tracking).isShown());
        } finally {
            // Adds AutoTracking and DoubleLight to the same map that was handed to the properties
            // above.
            abilities.put("AutoTracking", "Yes");
            abilities.put("DoubleLight", "Yes");
            camera("TGCAM0001").updateSetting("motion.track", MotionTrackInstruction.Status.OFF);
        }
    }

    @Test
    public void logListsTheServerRecordsForAPickedRange() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        BriroLinCameraLogActivity log = open(set, R.id.layout_log);
        // The first pull-down runs the refresh header so the list sends its first log request.
        pullDown();
        assertTrue(TestApp.waitFor(() -> TestApp.findText(log, "Restart the device: success") != null, 3000));
        assertNotNull(TestApp.findText(log, "10:00:00"));
        pullDown();
        // the user picks a range: the list is asked again for it
        TestApp.click(log.binding.tvDate);
        Intent picker = shadowOf(log).getNextStartedActivity();
        // Hands the log screen a result for request code 1012 with the chosen dates as extras, as
        // if the picker had returned them.
        shadowOf(log).receiveResult(picker, 1012, new Intent().putExtra("startDate", "2024-05-01").putExtra("endDate", "2024-05-02"));
        pullDown();
        // At least two requests are expected: the first load and the reload for the picked range.
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("log/brirolin").size() >= 2, 3000));
        assertEquals("2024-05-01", lastSent("log/brirolin").get("startTime"));
        assertEquals("2024-05-02", lastSent("log/brirolin").get("endTime"));
        assertEquals("TGCAM0001", lastSent("log/brirolin").get("deviceId"));
    }

    @Test
    public void networkMovesTheCameraToAPickedWifi() {
        // The nearby list holds three networks, and the one with an empty SSID is expected to stay
        // out of the list.
        camera("TGCAM0001").updateSetting("wifi.nearby", Arrays.asList(
                new WiFiInstruction.NearbyWiFi("HomeNet", (byte) 90), new WiFiInstruction.NearbyWiFi("", (byte) 60),
                new WiFiInstruction.NearbyWiFi("Upstairs", (byte) 40)));
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity network = open(set, R.id.layout_network_settings);
        // the networks the camera sees, the nameless one left out
        assertTrue(TestApp.waitFor(() -> TestApp.findText(network, "Upstairs") != null, 3000));
        assertNotNull(TestApp.findText(network, "HomeNet"));
        RecyclerView list = network.findViewById(R.id.recycler_view_camera_wifi_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second listed network; it must be "Upstairs" for the SSID check at the
        // end to pass.
        clickItem(list, 1);
        ((EditText) popup(network, R.id.edit_text)).setText("upstairs-pw");
        TestApp.click(popup(network, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> network.getString(R.string.network_replacement_successful).equals(TestApp.toast()), 3000));
        // Reads the SSID the camera now holds, with null as the default when none is set.
        assertEquals("Upstairs", camera("TGCAM0001").setting("wifi.ssid", null));
    }

    @Test
    public void noticeShowsTheServerSettingsAndSendsAChangedSwitch() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity notice = open(set, R.id.layout_message_notification);
        SwitchCompat motion = notice.findViewById(R.id.switch_compat_detection_type_1);
        TextView users = notice.findViewById(R.id.tv_notify_users);
        // The notify-users text fills in once the server's push settings have loaded, so the
        // checks below see the server's values.
        assertTrue(TestApp.waitFor(() -> users.getText().length() > 0, 3000));
        assertTrue(((SwitchCompat) notice.findViewById(R.id.switch_compat_open_notice)).isChecked());
        assertTrue(motion.isChecked());
        assertEquals("5" + notice.getString(R.string.minute), ((TextView) notice.findViewById(R.id.tv_notification_interval_duration)).getText().toString());
        assertEquals(notice.getString(R.string.electric_close), ((TextView) notice.findViewById(R.id.tv_do_not_disturb_time_period)).getText().toString());
        assertEquals(notice.getString(R.string.custom), users.getText().toString());
        // motion alerts off: the whole setting goes to the server, the others stay on
        GwellCameraTest.tap(motion);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/setPushMessage").isEmpty(), 3000));
        Map<?, ?> sent = lastSent("brirolin/setPushMessage");
        assertEquals("TGCAM0001", sent.get("deviceId"));
        // In these requests a detection type that is on is sent as "1" and one that is off as "2".
        assertEquals("2", String.valueOf(sent.get("motion")));
        assertEquals("1", String.valueOf(sent.get("sound")));
        assertEquals("1", String.valueOf(sent.get("messageFlag")));
        // A condition that never holds makes waitFor a plain 200 ms pause, giving the switch time
        // to settle after the request.
        TestApp.waitFor(() -> false, 200);
        assertFalse(motion.isChecked());
        assertTrue(((SwitchCompat) notice.findViewById(R.id.switch_compat_detection_type_2)).isChecked());
    }

    @Test
    public void noticeSwitchKeepsTheServersUnlockEventSetting() {
        // The canned settings carry unlockEvent 2, so the test can tell whether the screen passes
        // on the server's value or sends its own.
        TestApp.answer("brirolin/getPushMessage", "{\"status\": 1, \"msg\": \"\", \"data\": {\"appFamilyId\": 1, \"deviceId\": \"TGCAM0001\","
                + " \"electricType\": \"Tiv\", \"messageFlag\": 1, \"motion\": 1, \"sound\": 1, \"body\": 1, \"unlockEvent\": 2,"
                + " \"timeInterval\": 5, \"dndMode\": 2, \"timePeriod\": \"\", \"authFlag\": 2}}");
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity notice = open(set, R.id.layout_message_notification);
        assertTrue(TestApp.waitFor(() -> ((TextView) notice.findViewById(R.id.tv_notify_users)).getText().length() > 0, 3000));
        // sound alerts off: the unlock-event setting the server holds goes back unchanged
        GwellCameraTest.tap(notice.findViewById(R.id.switch_compat_detection_type_2));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/setPushMessage").isEmpty(), 3000));
        assertEquals("2", String.valueOf(lastSent("brirolin/setPushMessage").get("sound")));
        // unlockEvent still reads "2" after the sound change, so the server's value went back as
        // it was.
        assertEquals("2", String.valueOf(lastSent("brirolin/setPushMessage").get("unlockEvent")));
    }

    @Test
    public void doNotDisturbTurnedOnShowsItsPeriod() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity notice = open(set, R.id.layout_message_notification);
        assertTrue(TestApp.waitFor(() -> ((TextView) notice.findViewById(R.id.tv_notify_users)).getText().length() > 0, 3000));
        Activity dnd = open(notice, R.id.layout_do_not_disturb_time_period);
        // The period row is hidden while do-not-disturb is off.
        assertFalse(dnd.findViewById(R.id.layout_time).isShown());
        GwellCameraTest.tap(dnd.findViewById(R.id.switch_compat));
        assertTrue(TestApp.waitFor(() -> dnd.findViewById(R.id.layout_time).isShown(), 3000));
        // No wait is needed here because the period row only appears after the request has gone
        // out.
        Map<?, ?> sent = lastSent("brirolin/setPushMessage");
        assertEquals("1", String.valueOf(sent.get("dndMode")));
        // The period is sent as start and end joined by a dash; with no period set before, it is
        // 22:00 to 07:00.
        assertEquals("22:00-07:00", sent.get("timePeriod"));
        assertEquals("22:00", ((TextView) dnd.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("07:00", ((TextView) dnd.findViewById(R.id.tv_end_time)).getText().toString());
        // the notice screen behind shows the period now
        assertEquals("22:00-07:00", ((TextView) notice.findViewById(R.id.tv_do_not_disturb_time_period)).getText().toString());
    }

    @Test
    public void notifyUsersSavedForAllUsers() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity notice = open(set, R.id.layout_message_notification);
        assertTrue(TestApp.waitFor(() -> ((TextView) notice.findViewById(R.id.tv_notify_users)).getText().length() > 0, 3000));
        Activity users = open(notice, R.id.layout_notify_users);
        // the server's custom list: both family members, the owner ticked
        assertTrue(TestApp.waitFor(() -> TestApp.findText(users, "13900000000") != null, 3000));
        // The custom option is ticked because the server's list is a custom one.
        assertTrue(users.findViewById(R.id.image_custom).isShown());
        TestApp.click(users.findViewById(R.id.layout_all_user));
        assertFalse(users.findViewById(R.id.recycler_view_notify_user_list).isShown());
        // The toolbar subtitle acts as save, and the pop-up asks for confirmation before anything
        // is sent.
        TestApp.click(users.findViewById(R.id.toolbar_subtitle));
        TestApp.click(popup(users, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(users::isFinishing, 3000));
        Map<?, ?> sent = lastSent("brirolin/setBrirolinPushAuth");
        // "1" is sent as authFlag once all users is chosen.
        assertEquals("1", String.valueOf(sent.get("authFlag")));
        assertEquals("TGCAM0001", sent.get("deviceId"));
        assertEquals(notice.getString(R.string.all_user), ((TextView) notice.findViewById(R.id.tv_notify_users)).getText().toString());
    }

    @Test
    public void notifyUsersCustomNeedsSomeone() {
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity notice = open(set, R.id.layout_message_notification);
        assertTrue(TestApp.waitFor(() -> ((TextView) notice.findViewById(R.id.tv_notify_users)).getText().length() > 0, 3000));
        Activity users = open(notice, R.id.layout_notify_users);
        assertTrue(TestApp.waitFor(() -> TestApp.findText(users, "13800000000") != null, 3000));
        // the owner, the only one ticked, is unticked: nobody would be told
        clickItem(users.findViewById(R.id.recycler_view_notify_user_list), 0);
        int toasts = TestApp.toastMark();
        TestApp.click(users.findViewById(R.id.toolbar_subtitle));
        TestApp.assertToast(users.getString(R.string.please_select_at_least_one_user), toasts);
        // The refusal happens on the screen: no push-auth request reaches the server.
        assertTrue(TestApp.server.requests("brirolin/setBrirolinPushAuth").isEmpty());
    }

    @Test
    public void playbackPlaysTheCardsRecordingsOfTheDay() {
        // Two recordings today: 00:10 to 00:20 and 00:30 to 00:35.
        camera("TGCAM0001").updateSetting("storage.recordings", Arrays.asList(
                new DeviceStoragePlayback.Index(today(0, 10), today(0, 20), 1), new DeviceStoragePlayback.Index(today(0, 30), today(0, 35), 2)));
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        BriroLinCameraPlaybackActivity playback = open(set, R.id.layout_playback);
        RecyclerView list = playback.binding.recyclerViewBrirolinCameraPlaybackList;
        // today's recordings are listed; the first one plays
        assertTrue(TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000));
        // Playback starts at the first recording, so the camera's position is its start time,
        // today(0, 10); 0 is the default when no position is held.
        assertEquals(today(0, 10), (long) camera("TGCAM0001").setting("storage.position", 0L));
        assertEquals("00:20:00", playback.binding.tvEndTime.getText().toString());
        // Tapping the second recording moves the position to 00:30, and the end label changes to
        // 00:35:00.
        clickItem(list, 1);
        assertEquals(today(0, 30), (long) camera("TGCAM0001").setting("storage.position", 0L));
        assertEquals("00:35:00", playback.binding.tvEndTime.getText().toString());
    }

    @Test
    public void binocularPlaybackPlaysTheCardsRecordingOfTheDay() {
        // The stereo camera behind "Garage Camera" gets a single recording from 00:40 to 00:45.
        camera("TGSTEREO0001").updateSetting("storage.recordings", Collections.singletonList(new DeviceStoragePlayback.Index(today(0, 40), today(0, 45), 2)));
        BriroLinCameraSetActivity set = openSettings("Garage Camera");
        BriroLinCameraBinocularPlaybackActivity playback = open(set, R.id.layout_playback);
        assertTrue(TestApp.waitFor(() -> playback.binding.recyclerViewBrirolinCameraPlaybackList.getAdapter().getItemCount() == 1, 3000));
        assertEquals(today(0, 40), (long) camera("TGSTEREO0001").setting("storage.position", 0L));
        assertEquals("00:45:00", playback.binding.tvEndTime.getText().toString());
    }

    @Test
    public void storageShowsTheCardAndFormatsIt() {
        // The seeded card has 29824 MB in total and 1200 MB free, and the screen shows both with
        // an "MB" suffix.
        camera("TGCAM0001").updateSetting("storage.state", new StorageInstruction.SdCardState(StorageInstruction.State.NORMAL, 29824, 1200));
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity save = open(set, R.id.layout_save_setting);
        TextView free = save.findViewById(R.id.tv_sd_card_storage_capacity_remaining);
        assertTrue(TestApp.waitFor(free::isShown, 3000));
        assertTrue(TestApp.waitFor(() -> "29824MB".equals(((TextView) save.findViewById(R.id.tv_sd_card_storage_capacity_total)).getText().toString()), 3000));
        assertEquals("1200MB", free.getText().toString());
        TestApp.click(save.findViewById(R.id.layout_format_sd_card));
        TestApp.click(popup(save, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> save.getString(R.string.sd_card_formatted_successfully).equals(TestApp.toast()), 3000));
        // After formatting, the free space shown equals the total, 29824MB.
        assertTrue(TestApp.waitFor(() -> "29824MB".equals(free.getText().toString()), 3000));
    }

    @Test
    public void recordingModeChosenReachesTheCamera() {
        // A normal card is needed so the recording screen has a card to record to.
        camera("TGCAM0001").updateSetting("storage.state", new StorageInstruction.SdCardState(StorageInstruction.State.NORMAL, 29824, 1200));
        BriroLinCameraSetActivity set = openSettings("Yard Camera");
        Activity video = open(set, R.id.layout_video_settings);
        assertTrue(TestApp.waitFor(() -> video.findViewById(R.id.layout_full_day_video_recording).isShown(), 3000));
        // the camera records nothing, in SD, until told otherwise
        assertEquals(R.drawable.icon_check_circle, icon(video.findViewById(R.id.image_no_recording)));
        assertEquals(R.drawable.icon_check_circle, icon(video.findViewById(R.id.image_video_mode_sd)));
        TestApp.click(video.findViewById(R.id.layout_full_day_video_recording));
        assertTrue(TestApp.waitFor(() -> video.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        // The cast gives the null default a static type, so the held setting can be read as a
        // recording configuration.
        assertEquals(RecordingInstruction.Mode.FULL_TIME,
                camera("TGCAM0001").setting("recording", (RecordingInstruction.RecordingConfigure) null).getMode());
        assertEquals(R.drawable.icon_check_circle, icon(video.findViewById(R.id.image_full_day_video_recording)));
        assertEquals(R.drawable.icon_no_check_circle, icon(video.findViewById(R.id.image_no_recording)));
    }

    @Test
    public void linkedDevicePickedIsBoundToTheCamera() {
        Activity camera = BriroLinCameraTest.openCamera("Yard Camera");
        // The add-electric row is on the camera's own screen, not on its settings screen.
        Activity add = open(camera, R.id.layout_add_electric);
        assertTrue(TestApp.waitFor(() -> TestApp.findText(add, "Socket") != null, 3000));
        RecyclerView list = add.findViewById(R.id.recycler_view_camera_add_electric_list);
        // of the room's devices, only the kinds a camera can be linked with are offered
        assertEquals(2, list.getAdapter().getItemCount());
        // Stays -1 if no row is named "Socket"; every row is checked, so the last match wins.
        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if ("Socket".equals(((com.calletor.solaiot.bean.electric.ElectricBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(i)).getElectricName())) {
                position = i;
            }
        }
        clickItem(list, position);
        // The toolbar subtitle saves the pick, and the pop-up's confirm sends it.
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        TestApp.click(popup(add, R.id.tv_confirm));
        assertTrue(TestApp.waitFor(add::isFinishing, 3000));
        Map<?, ?> sent = lastSent("brirolin/bindElectric");
        assertEquals("TGCAM0001", sent.get("deviceId"));
        // The replace turns a value printed as "1002.0" into "1002", so the id passes whether it
        // comes through as an integer or as a floating-point number.
        assertEquals("1002", String.valueOf(((Map<?, ?>) ((List<?>) sent.get("appElectricList")).get(0)).get("appElectricId")).replace(".0", ""));
    }
}
