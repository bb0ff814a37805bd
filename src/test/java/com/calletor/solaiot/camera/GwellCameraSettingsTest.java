/*
 * Robolectric tests reach each settings sub-screen of a Gwell camera the way a user does, from the
 * live view that GwellCameraTest.openCamera opens, through the settings screen. Most check the
 * value read from the camera, make a change, and for several reopen the screen to see the camera
 * report the new value. The emulated camera's state lives in the P2PHandler singleton, which setUp
 * clears; takeCardOut edits it by reflection before a screen reads it. The helpers chain clicks to
 * started activities, wait for list rows and dialog buttons to appear, advance the main looper for
 * pull-down refresh animations and read drawable resource ids.
 */
package com.calletor.solaiot.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.camera.CameraActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.alarm.CameraAlarmEnlargeImageActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.log.CameraLogActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p2p.core.P2PHandler;
import com.p2p.core.P2PInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The Gwell camera's settings screens, each opened from the live view's settings as the user does. */
@RunWith(RobolectricTestRunner.class)
public class GwellCameraSettingsTest {

    @Before
    public void setUp() {
        // The P2PHandler singleton's cameras map is emptied here, so the camera state a test
        // changed, such as a new password, does not carry into the next test.
        TestApp.startServer();
        ((Map<?, ?>) ReflectionHelpers.getField(P2PHandler.getInstance(), "cameras")).clear();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Live view -> settings. */
    private static Activity openSettings(CameraActivity camera) {
        // Tapping the toolbar subtitle starts settings; the started intent is taken from the live
        // view's shadow.
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        return TestApp.start(shadowOf(camera).getNextStartedActivity());
    }

    /** Taps a row of the settings screen and returns the sub-screen it starts. */
    private static <T extends Activity> T open(Activity set, int row) {
        // The generic return type lets callers assign the sub-screen to its own activity class
        // without a cast.
        TestApp.click(set.findViewById(row));
        return TestApp.start(shadowOf(set).getNextStartedActivity());
    }

    /** The user takes the memory card out of the camera. */
    private static void takeCardOut() {
        // The P2PHandler's private camera method looks up the emulated camera with id 31415926.
        // Setting both card fields to 0 makes it report no memory card, which must happen before
        // the video screen reads it.
        Object camera = ReflectionHelpers.callInstanceMethod(P2PHandler.getInstance(), "camera",
                ReflectionHelpers.ClassParameter.from(String.class, "31415926"));
        ReflectionHelpers.setField(camera, "sdCardSize", 0);
        ReflectionHelpers.setField(camera, "sdCardFree", 0);
    }

    private static void pick(Activity activity, String row) {
        // Choice lists appear asynchronously, so the row's text is awaited for up to 3000 ms
        // before the view carrying it is clicked.
        assertTrue(TestApp.waitFor(() -> TestApp.findText(activity, row) != null, 3000));
        TestApp.click(TestApp.findText(activity, row));
    }

    private static void confirmDialog(Activity activity) {
        // The wait's result is not asserted; the click on the dialog's confirm button follows
        // either way.
        TestApp.waitFor(() -> activity.getWindow().getDecorView().findViewById(R.id.tv_confirm) != null, 2000);
        TestApp.click(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    /** Lets 100 ms of animation pass (the lists' pull-down refresh runs on it). */
    private static boolean animated() {
        // Each call advances the main looper by 100 ms, and the true return lets it lead an &&
        // inside a waitFor condition, moving the animation forward on every poll.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return true;
    }

    private static int icon(ImageView image) {
        // getCreatedFromResId gives the resource the drawable came from, which is compared against
        // R.drawable ids such as icon_check_circle.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mediaSettingsReachTheCamera() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity media = open(set, R.id.layout_media_settings);
        // the camera reports NTSC and its lowest quality
        assertTrue(TestApp.waitFor(() -> media.getString(R.string.ntsc).equals(text(media, R.id.tv_video_format))
                && media.getString(R.string.extreme_speed).equals(text(media, R.id.tv_video_quality)), 3000));
        TestApp.click(media.findViewById(R.id.tv_video_format));
        pick(media, media.getString(R.string.pal));
        assertTrue(TestApp.waitFor(() -> media.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        TestApp.click(media.findViewById(R.id.tv_video_quality));
        pick(media, media.getString(R.string.high_definition));
        assertTrue(TestApp.waitFor(() -> media.getString(R.string.high_definition).equals(text(media, R.id.tv_video_quality)), 3000));
        // opened again, the screen reads both back from the camera
        media.finish();
        // The condition never holds, so this is a pause of about 1100 ms before the row is tapped
        // again; the other reopening tests use the same pause.
        TestApp.waitFor(() -> false, 1100);
        Activity again = open(set, R.id.layout_media_settings);
        assertTrue(TestApp.waitFor(() -> again.getString(R.string.pal).equals(text(again, R.id.tv_video_format))
                && again.getString(R.string.high_definition).equals(text(again, R.id.tv_video_quality)), 3000));
    }

    @Test
    public void videoSettingsRecordOnAlarmAndOnPlan() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity video = open(set, R.id.layout_video_settings);
        // the camera records all day
        assertTrue(TestApp.waitFor(() -> icon(video.findViewById(R.id.image_full_day_video_recording)) == R.drawable.icon_check_circle, 3000));
        TestApp.click(video.findViewById(R.id.layout_alarm_recording));
        assertTrue(TestApp.waitFor(() -> icon(video.findViewById(R.id.image_alarm_recording)) == R.drawable.icon_check_circle
                && video.findViewById(R.id.tv_alarm_recording_time).isShown(), 3000));
        assertEquals(video.getString(R.string.one_minute), text(video, R.id.tv_alarm_recording_time));
        TestApp.click(video.findViewById(R.id.tv_alarm_recording_time));
        pick(video, video.getString(R.string.three_minute));
        assertTrue(TestApp.waitFor(() -> video.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        assertEquals(video.getString(R.string.three_minute), text(video, R.id.tv_alarm_recording_time));
        video.finish();
        TestApp.waitFor(() -> false, 1100);
        Activity again = open(set, R.id.layout_video_settings);
        // The reopened screen must read both the alarm mode and three minutes back from the
        // camera.
        assertTrue(TestApp.waitFor(() -> icon(again.findViewById(R.id.image_alarm_recording)) == R.drawable.icon_check_circle
                && again.getString(R.string.three_minute).equals(text(again, R.id.tv_alarm_recording_time)), 3000));
        // recording on a plan: the user turns the wheels to 22:30 and 08:00; the earlier time goes first
        TestApp.click(again.findViewById(R.id.layout_timed_video_recording));
        // Plan recording starts with the empty 00:00-00:00 range.
        assertTrue(TestApp.waitFor(() -> "00:00-00:00".equals(text(again, R.id.tv_timed_video_recording_time))
                && again.findViewById(R.id.tv_timed_video_recording_time).isShown(), 3000));
        TestApp.click(again.findViewById(R.id.tv_timed_video_recording_time));
        View dialog = again.getWindow().getDecorView();
        assertTrue(TestApp.waitFor(() -> dialog.findViewById(R.id.tv_start_time_hour) != null, 2000));
        ((TextView) dialog.findViewById(R.id.tv_start_time_hour)).setText("22");
        ((TextView) dialog.findViewById(R.id.tv_start_time_minute)).setText("30");
        ((TextView) dialog.findViewById(R.id.tv_end_time_hour)).setText("08");
        // The wheels are stood in for by setting their text views; the end minute keeps 00. Start
        // 22:30 and end 08:00 are displayed as 08:00-22:30, the earlier time first.
        TestApp.click(dialog.findViewById(R.id.btn_confirm));
        assertTrue(TestApp.waitFor(() -> "08:00-22:30".equals(text(again, R.id.tv_timed_video_recording_time)), 3000));
    }

    @Test
    public void videoSettingsWithoutMemoryCardAreRefused() {
        takeCardOut();
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity video = open(set, R.id.layout_video_settings);
        assertTrue(TestApp.waitFor(() -> icon(video.findViewById(R.id.image_full_day_video_recording)) == R.drawable.icon_check_circle, 3000));
        int toasts = TestApp.toastMark();
        TestApp.click(video.findViewById(R.id.layout_alarm_recording));
        // With no card the camera refuses alarm recording with a toast.
        TestApp.assertToast(video.getString(R.string.this_camera_does_not_have_a_memory_card), toasts);
        // After a short pause the alarm icon must still be unchecked, so the refused choice was
        // never applied.
        TestApp.waitFor(() -> false, 300);
        assertEquals(R.drawable.icon_no_check_circle, icon(video.findViewById(R.id.image_alarm_recording)));
    }

    @Test
    public void saveSettingsFormatTheMemoryCard() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity save = open(set, R.id.layout_save_setting);
        // The camera reports 16000M total and 5000M free; after formatting the free space equals
        // the total.
        assertTrue(TestApp.waitFor(() -> "16000M".equals(text(save, R.id.tv_sd_card_storage_capacity_total)), 3000));
        assertEquals("5000M", text(save, R.id.tv_sd_card_storage_capacity_remaining));
        TestApp.click(save.findViewById(R.id.layout_format_sd_card));
        confirmDialog(save);
        assertTrue(TestApp.waitFor(() -> save.getString(R.string.sd_card_formatted_successfully).equals(TestApp.toast()), 3000));
        assertTrue(TestApp.waitFor(() -> "16000M".equals(text(save, R.id.tv_sd_card_storage_capacity_remaining)), 3000));
    }

    @Test
    public void networkSettingsSwitchTheCameraToWifi() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity network = open(set, R.id.layout_network_settings);
        // the camera is wired
        assertTrue(TestApp.waitFor(() -> !network.findViewById(R.id.progress_bar).isShown(), 3000));
        assertEquals(R.drawable.icon_check_circle, icon(network.findViewById(R.id.image_wired)));
        TestApp.click(network.findViewById(R.id.layout_wifi));
        confirmDialog(network);
        assertTrue(TestApp.waitFor(() -> network.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        assertEquals(R.drawable.icon_check_circle, icon(network.findViewById(R.id.image_wifi)));
        network.finish();
        TestApp.waitFor(() -> false, 1100);
        Activity again = open(set, R.id.layout_network_settings);
        assertTrue(TestApp.waitFor(() -> icon(again.findViewById(R.id.image_wifi)) == R.drawable.icon_check_circle, 3000));
        assertEquals(R.drawable.icon_no_check_circle, icon(again.findViewById(R.id.image_wired)));
    }

    @Test
    public void securityChangesTheCameraPassword() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity security = open(set, R.id.layout_security_setting);
        ((EditText) security.findViewById(R.id.edit_original_password)).setText("cam123");
        ((EditText) security.findViewById(R.id.edit_new_password)).setText("cam789");
        ((EditText) security.findViewById(R.id.edit_new_password_again)).setText("cam789");
        TestApp.click(security.findViewById(R.id.btn_confirm));
        // the camera takes the new password, then the server records it; the app returns home
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("camera/v2/modify").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("camera/v2/modify").get(0).param();
        assertEquals("cam789", sent.get("devicePwd"));
        assertEquals("1221", String.valueOf(sent.get("appElectricId")));
        assertTrue(TestApp.waitFor(security::isFinishing, 3000));
        assertEquals(MainActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        // the app keeps the new password; the camera now refuses the old one
        ElectricBean bean = set.getIntent().getParcelableExtra("electric_bean");
        assertEquals("cam789", bean.getDevicePwd());
        TestApp.waitFor(() -> false, 1100);
        Activity again = open(set, R.id.layout_security_setting);
        ((EditText) again.findViewById(R.id.edit_original_password)).setText("cam123");
        ((EditText) again.findViewById(R.id.edit_new_password)).setText("cam456");
        ((EditText) again.findViewById(R.id.edit_new_password_again)).setText("cam456");
        TestApp.click(again.findViewById(R.id.btn_confirm));
        // cam123 is refused as the original password because the camera already holds cam789. The
        // request count staying at 1 shows no second server call went out.
        assertTrue(TestApp.waitFor(() -> again.getString(R.string.original_password_error).equals(TestApp.toast()), 3000));
        assertEquals(1, TestApp.server.requests("camera/v2/modify").size());
    }

    @Test
    public void logShowsTheServersEntriesForThePickedDates() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity log = open(set, R.id.layout_log);
        // the list refreshes itself with the pull-down animation
        assertTrue(TestApp.waitFor(() -> animated() && TestApp.texts(log).contains("User sets camera volume:44%"), 3000));
        assertTrue(TestApp.texts(log).contains("10:15:00"));
        Map<?, ?> first = (Map<?, ?>) TestApp.server.requests("log/v2/camera").get(0).param();
        assertEquals("31415926", first.get("deviceId"));
        // the user picks a date range
        TestApp.click(((CameraLogActivity) log).binding.tvDate);
        Intent picker = shadowOf(log).getNextStartedActivity();
        // The date picker is not run; its result is delivered with request code 1012 and startDate
        // and endDate extras, which should trigger a second log request.
        shadowOf(log).receiveResult(picker, 1012, new Intent().putExtra("startDate", "2024-05-01").putExtra("endDate", "2024-05-07"));
        assertTrue(TestApp.waitFor(() -> animated() && TestApp.server.requests("log/v2/camera").size() == 2, 3000));
        Map<?, ?> ranged = (Map<?, ?>) TestApp.server.requests("log/v2/camera").get(1).param();
        assertEquals("2024-05-01", ranged.get("startTime"));
        assertEquals("2024-05-07", ranged.get("endTime"));
        // The date label begins with the picked start date.
        assertTrue(((CameraLogActivity) log).binding.tvDate.getText().toString().startsWith("2024-05-01"));
    }

    @Test
    public void screenshotIsListedShownAndDeleted() {
        CameraActivity camera = GwellCameraTest.openCamera();
        // The screenshot taken from live view is the single entry in the settings image grid.
        TestApp.click(camera.findViewById(R.id.layout_nav_screenshot));
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.screenshot_successful).equals(TestApp.toast()), 3000));
        Activity set = openSettings(camera);
        Activity images = open(set, R.id.layout_image);
        RecyclerView grid = images.findViewById(R.id.recycler_view_camera_image_list);
        assertTrue(grid.isShown());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        assertEquals(1, adapter.getData().size());
        adapter.getOnItemClickListener().onItemClick(adapter, new View(images), 0);
        Activity details = TestApp.start(shadowOf(images).getNextStartedActivity());
        // The details screen's subtitle shows position over count, 1/1 for the only image.
        assertEquals("1/1", text(details, R.id.toolbar_subtitle));
        TestApp.click(details.findViewById(R.id.image_delete));
        confirmDialog(details);
        assertTrue(details.isFinishing());
        // Deleting the only image closes the details screen and leaves the grid's empty view
        // showing.
        assertTrue(images.findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void alarmPictureIsListedAndEnlarged() {
        MainActivity main = TestApp.login();
        // Nothing is fed to the alarm listener until the app holds a P2P user id.
        assertTrue(TestApp.waitFor(() -> com.calletor.solaiot.MyApplication.getInstance().getP2pUserId() != null, 5000));
        // the camera reports motion; the alarm screen fetches the camera's picture of it
        P2PInterface.IP2P p2p = ReflectionHelpers.getField(P2PHandler.getInstance(), "p2pListener");
        p2p.vAllarmingWitghTime("31415926", 2, (int) (System.currentTimeMillis() / 1000), 1, 0, 0, "", "/sd/alarm/G0000314159260105", "", "", 0);
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(main) != null, 3000));
        Activity alarm = TestApp.start(shadowOf(main).getNextStartedActivity());
        // The alarm screen the callback started is shown briefly, then finished, before the camera
        // is opened from home.
        TestApp.waitFor(() -> false, 300);
        alarm.finish();
        CameraActivity camera = TestApp.start(TestApp.openDevice(main, "Living Room", "Front Camera"));
        TestApp.click(camera.findViewById(R.id.image_alarm_records));
        Activity records = TestApp.start(shadowOf(camera).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.recycler_view_camera_alarm_log);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The alarm log fills in through the pull-down refresh, so animated() steps it until one
        // picture is listed.
        assertTrue(TestApp.waitFor(() -> animated() && adapter.getData().size() == 1, 3000));
        File picture = (File) adapter.getData().get(0);
        assertEquals("3141592601.jpg", picture.getName());
        adapter.getOnItemClickListener().onItemClick(adapter, new View(records), 0);
        Intent enlarge = shadowOf(records).getNextStartedActivity();
        assertEquals(CameraAlarmEnlargeImageActivity.class.getName(), enlarge.getComponent().getClassName());
        CameraAlarmEnlargeImageActivity big = TestApp.start(enlarge);
        // The enlarged screen holds the same File the list entry held.
        assertEquals(picture, big.imageFile);
    }

    @Test
    public void addElectricBindsARoomDeviceToTheCamera() {
        CameraActivity camera = GwellCameraTest.openCamera();
        TestApp.click(camera.findViewById(R.id.layout_add_electric));
        Activity add = TestApp.start(shadowOf(camera).getNextStartedActivity());
        RecyclerView list = add.findViewById(R.id.recycler_view_camera_add_electric_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(TestApp.waitFor(() -> TestApp.texts(add).contains("Socket"), 3000));
        List<?> devices = adapter.getData();
        // The Socket row's position is searched for in the adapter's data; if several rows share
        // the name, the last one wins.
        int socket = -1;
        for (int i = 0; i < devices.size(); i++) {
            if ("Socket".equals(((ElectricBean) devices.get(i)).getElectricName())) {
                socket = i;
            }
        }
        adapter.getOnItemClickListener().onItemClick(adapter, new View(add), socket);
        // The toolbar subtitle submits the selection, and the confirm dialog sends it to the
        // server.
        TestApp.click(add.findViewById(R.id.toolbar_subtitle));
        confirmDialog(add);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("camera/v2/eyeBindElectric").isEmpty(), 3000));
        String sent = TestApp.server.requests("camera/v2/eyeBindElectric").get(0).param().toString();
        // The check runs on the parameters' string form, so it holds whichever keys carry 31415926
        // and 1002.
        assertTrue(sent, sent.contains("31415926") && sent.contains("1002"));
        assertTrue(TestApp.waitFor(add::isFinishing, 3000));
    }

    @Test
    public void deviceInfoShowsTheCamera() {
        Activity set = openSettings(GwellCameraTest.openCamera());
        Activity info = open(set, R.id.layout_device_info);
        // Name and id come from the opened camera with no waiting, so they are already on screen
        // when the activity starts.
        assertEquals("Front Camera", text(info, R.id.tv_device_name));
        assertEquals("31415926", text(info, R.id.tv_camera_id));
    }
}
