/*
 * Robolectric tests for further settings sub-screens of "Yard Camera" (TGCAM0001) and the
 * "Doorbell" (TGBELL0001), each opened from the home screen against a stub server started and
 * stopped around every test. A test navigates with openSettings and open, acts on the screen, and
 * checks either the request the server got or the setting held on the camera's platform object,
 * read through camera. camera is also imported by the other settings test class, so both classes
 * read and write the same camera objects. The icon and text helpers read what a screen shows by
 * view id.
 */
package com.calletor.solaiot.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolin.core.data.structure.Device;
import com.brirolin.core.device.facade.connect.InternetDeviceConfigure;
import com.brirolin.core.universal.instructions.LightsInstruction;
import com.brirolin.core.universal.instructions.MotionDetectInstruction;
import com.brirolin.core.universal.instructions.NightVisionInstruction;
import com.brirolin.core.universal.instructions.PictureInstruction;
import com.brirolin.module.camera.hub.CameraHub;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.tg.app.camera.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The TG/BriroLin camera's settings sub-screens: each reads the camera (or the server) and sends the user's change. */
@RunWith(RobolectricTestRunner.class)
public class BriroLinCameraSettingsTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Home -> the named camera's live view -> its settings screen. */
    static Activity openSettings(String name) {
        Activity camera = BriroLinCameraTest.openCamera(name);
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        return TestApp.start(shadowOf(camera).getNextStartedActivity());
    }

    /** Taps the row and returns the screen it opens. */
    static <T extends Activity> T open(Activity from, int rowId) {
        TestApp.click(from.findViewById(rowId));
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    /** The camera as the TG platform holds it (what it was last set to): the one CameraHub gives the app's screens for it. */
    static Camera camera(String id) {
        AtomicReference<Device> device = new AtomicReference<>();
        // The lookup answers through a callback, so the AtomicReference carries the device out of
        // the lambda, and the test then polls it.
        new InternetDeviceConfigure(id, resp -> device.set(resp.getData())).require();
        // Fails the test if no device arrives within 3000 ms, before CameraHub would be asked with
        // null.
        assertTrue(TestApp.waitFor(() -> device.get() != null, 3000));
        return CameraHub.getInstance().getCamera(device.get());
    }

    static int icon(Activity a, int imageId) {
        Drawable d = ((ImageView) a.findViewById(imageId)).getDrawable();
        // Returns 0 when the image has no drawable, so a poll can keep comparing instead of
        // failing.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceInfoShowsTheCameraAndCopiesItsId() {
        Activity info = open(openSettings("Yard Camera"), R.id.layout_device_info);
        assertTrue(TestApp.waitFor(() -> "TGCAM0001".equals(text(info, R.id.tv_device_id)), 3000));
        assertEquals("Yard Camera", text(info, R.id.tv_device_name));
        // The mark is passed to assertToast, which ties the check to the toast raised by the copy
        // tap.
        int toasts = TestApp.toastMark();
        TestApp.click(info.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The id is read back from the system clipboard's primary clip, first item.
        assertEquals("TGCAM0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestApp.assertToast(info.getString(R.string.copy_successful), toasts);
    }

    @Test
    public void warningVoiceSwitchesTheBuzzer() {
        Activity alert = open(openSettings("Yard Camera"), R.id.layout_warning_voice);
        // connected, the screen shows the camera's buzzer off
        assertTrue(TestApp.waitFor(() -> icon(alert, R.id.image_close) == R.drawable.icon_check_circle, 3000));
        assertEquals(R.drawable.icon_no_check_circle, icon(alert, R.id.image_open));
        int toasts = TestApp.toastMark();
        TestApp.click(alert.findViewById(R.id.layout_open));
        assertTrue(TestApp.waitFor(() -> icon(alert, R.id.image_open) == R.drawable.icon_check_circle, 3000));
        assertEquals(R.drawable.icon_no_check_circle, icon(alert, R.id.image_close));
        TestApp.assertToast(alert.getString(R.string.setting_successful), toasts);
        // false is the default if the setting is missing, so only a held true passes.
        assertTrue(camera("TGCAM0001").setting("alarm.buzzer", false));
    }

    /** The alarm record screen of the Yard Camera, its first page shown. */
    static Activity openAlarmRecord() {
        Activity record = open(openSettings("Yard Camera"), R.id.layout_alarm_record);
        // the list refreshes itself once its pull-down animation has run
        assertTrue("shows " + TestApp.texts(record), TestApp.waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, which lets the pull-down
            // animation run and the list refresh; the whole wait allows up to 5000 ms.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return TestApp.findText(record, "Person detected") != null;
        }, 5000));
        return record;
    }

    @Test
    public void alarmRecordListsTheServersAlarms() {
        Activity record = openAlarmRecord();
        assertTrue(TestApp.texts(record).contains("2024-05-01 10:00:00"));
        // The first request asks for page 1 for this camera.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/alarmRecord").get(0).param();
        assertEquals("TGCAM0001", sent.get("deviceId"));
        assertEquals("1", String.valueOf(sent.get("pageNum")));
    }

    @Test
    public void alarmImageShowsTheRecordsPicture() throws Exception {
        File picture = File.createTempFile("alarm", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40×30 PNG, so the image screen has a local file to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The canned record points thumbnailPath at that temp file instead of a remote address.
        TestApp.answer("brirolin/alarmRecord", "{\"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"isNext\": false}, \"itemList\": ["
                + "{\"brirolinEventId\": 9101, \"tag\": \"person\", \"tagName\": \"Person detected\", \"createTime\": \"2024-05-01 10:00:00\","
                + " \"thumbnailPath\": \"" + picture.getAbsolutePath() + "\"}]}}");
        Activity record = openAlarmRecord();
        RecyclerView list = record.findViewById(R.id.recycler_view_tan_ge_camera_alert_record);
        TestApp.click(list.getChildAt(0));
        Activity image = TestApp.start(shadowOf(record).getNextStartedActivity());
        assertFalse(image.isFinishing());
        ImageView shown = image.findViewById(R.id.image);
        assertTrue(TestApp.waitFor(() -> shown.getDrawable() != null, 5000));
    }

    @Test
    public void callSettingsSwitchTheDoorbellsCallPush() {
        Activity set = openSettings("Doorbell");
        // The call-settings row is shown for the doorbell.
        assertTrue(set.findViewById(R.id.layout_call_settings).isShown());
        Activity call = open(set, R.id.layout_call_settings);
        SwitchCompat push = call.findViewById(R.id.switch_compat);
        // the server says the call push is on
        assertTrue(TestApp.waitFor(push::isChecked, 3000));
        GwellCameraTest.tap(push);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/setDoorCallPush").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/setDoorCallPush").get(0).param();
        assertEquals("TGBELL0001", sent.get("deviceId"));
        // "2" as messageFlag means the call push has been switched off.
        assertEquals("2", String.valueOf(sent.get("messageFlag")));
        // A 200 ms pause, because the switch changes after the request.
        TestApp.waitFor(() -> false, 200);
        assertFalse(push.isChecked());
    }

    @Test
    public void refusedCallSettingShowsTheServersMessageAndSwitchesBack() {
        // The canned answer refuses with status 0, so the screen shows the server's msg and puts
        // the switch back on.
        TestApp.answer("brirolin/setDoorCallPush", "{\"status\": 0, \"msg\": \"Doorbell offline\", \"data\": \"\"}");
        Activity call = open(openSettings("Doorbell"), R.id.layout_call_settings);
        SwitchCompat push = call.findViewById(R.id.switch_compat);
        assertTrue(TestApp.waitFor(push::isChecked, 3000));
        GwellCameraTest.tap(push);
        assertTrue(TestApp.waitFor(() -> "Doorbell offline".equals(TestApp.toast()), 3000));
        assertTrue(push.isChecked());
    }

    @Test
    public void detectionSettingsReachTheCamera() {
        Activity detection = open(openSettings("Yard Camera"), R.id.layout_detection_settings);
        SwitchCompat detect = detection.findViewById(R.id.switch_compat);
        // connected, the camera's motion detection is off: no sensitivity to choose
        assertTrue(TestApp.waitFor(detect::isShown, 3000));
        assertFalse(detect.isChecked());
        // The sensitivity row hides while detection is off.
        assertTrue(TestApp.waitFor(() -> !detection.findViewById(R.id.layout_detection_sensitivity).isShown(), 3000));
        GwellCameraTest.tap(detect);
        assertTrue(TestApp.waitFor(() -> detection.findViewById(R.id.layout_detection_sensitivity).isShown(), 3000));
        TestApp.click(detection.findViewById(R.id.layout_high));
        assertTrue(TestApp.waitFor(() -> icon(detection, R.id.image_high) == R.drawable.icon_check_circle, 3000));
        MotionDetectInstruction.MotionDetect held = camera("TGCAM0001").setting("motion.detect", null);
        assertTrue(held.getEnabled());
        // The high option is held as sensitivity 3.
        assertEquals(3, held.getSensitivity());
    }

    @Test
    public void screenRotationTurnsThePicture() {
        Activity frame = open(openSettings("Yard Camera"), R.id.layout_screen_settings);
        assertTrue(TestApp.waitFor(() -> frame.getString(R.string.picture_mode_1).equals(text(frame, R.id.tv_screen_rotation)), 3000));
        Activity rotation = open(frame, R.id.layout_screen_rotation);
        SwitchCompat turned = rotation.findViewById(R.id.switch_compat);
        assertTrue(TestApp.waitFor(turned::isShown, 3000));
        assertFalse(turned.isChecked());
        GwellCameraTest.tap(turned);
        assertTrue(TestApp.waitFor(() -> rotation.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        // With rotation on, the camera holds FLIP_MIRROR under picture.mode.0.
        assertEquals(PictureInstruction.PictureMode.FLIP_MIRROR, camera("TGCAM0001").setting("picture.mode.0", null));
        // the screen settings show the camera's new picture mode
        assertEquals(frame.getString(R.string.picture_mode_4), text(frame, R.id.tv_screen_rotation));
    }

    @Test
    public void contentDisplayKeepsTheSpeedShown() {
        Activity frame = open(openSettings("Yard Camera"), R.id.layout_screen_settings);
        Activity display = open(frame, R.id.layout_content_display);
        SwitchCompat speed = display.findViewById(R.id.switch_compat_speed);
        // The speed choice is not read from the camera, so no wait is needed before these checks.
        assertFalse(speed.isChecked());
        assertFalse(display.findViewById(R.id.layout_speed).isShown());
        GwellCameraTest.tap(speed);
        assertTrue(display.findViewById(R.id.layout_speed).isShown());
        // opened again, the screen shows what the user chose
        display.finish();
        // A 1100 ms pause between closing the screen and opening it again.
        TestApp.waitFor(() -> false, 1100);
        Activity again = open(frame, R.id.layout_content_display);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_compat_speed)).isChecked());
        assertTrue(again.findViewById(R.id.layout_speed).isShown());
    }

    @Test
    public void lightsModeReachesTheCamera() {
        Activity lighting = open(openSettings("Yard Camera"), R.id.layout_lighting_settings);
        assertTrue(TestApp.waitFor(() -> lighting.getString(R.string.always_turn_off_the_lights).equals(text(lighting, R.id.tv_lighting_mode)), 3000));
        Activity lights = open(lighting, R.id.layout_lighting_mode);
        assertEquals(R.drawable.icon_check_circle, icon(lights, R.id.image_always_close));
        // The result of this wait is not checked, so the click goes ahead whether or not the row
        // has become visible.
        TestApp.waitFor(lights.findViewById(R.id.layout_always_open)::isShown, 3000);
        TestApp.click(lights.findViewById(R.id.layout_always_open));
        assertTrue(TestApp.waitFor(() -> icon(lights, R.id.image_always_open) == R.drawable.icon_check_circle, 3000));
        // Choosing always on is held as LightMode.ON on the camera.
        assertEquals(LightsInstruction.LightMode.ON, camera("TGCAM0001").setting("lights.mode", null));
        assertEquals(lighting.getString(R.string.keep_the_lights_on_continuously), text(lighting, R.id.tv_lighting_mode));
    }

    @Test
    public void nightVisionModeReachesTheCamera() {
        Activity lighting = open(openSettings("Yard Camera"), R.id.layout_lighting_settings);
        assertTrue(TestApp.waitFor(() -> lighting.getString(R.string.always_turn_off_night_vision_mode).equals(text(lighting, R.id.tv_night_vision_mode)), 3000));
        Activity night = open(lighting, R.id.layout_night_vision_mode);
        assertEquals(R.drawable.icon_check_circle, icon(night, R.id.image_night_vision_close));
        TestApp.waitFor(night.findViewById(R.id.layout_auto)::isShown, 3000);
        TestApp.click(night.findViewById(R.id.layout_auto));
        assertTrue(TestApp.waitFor(() -> icon(night, R.id.image_auto) == R.drawable.icon_check_circle, 3000));
        // The auto option is held as NightVisionMode.AUTO.
        assertEquals(NightVisionInstruction.NightVisionMode.AUTO, camera("TGCAM0001").setting("night.vision", null));
        assertEquals(lighting.getString(R.string.automatic_activation), text(lighting, R.id.tv_night_vision_mode));
    }

    @Test
    public void moreSettingsSwitchTheCameraOff() {
        Activity more = open(openSettings("Yard Camera"), R.id.layout_more_settings);
        SwitchCompat power = more.findViewById(R.id.switch_compat_device_switch);
        // connected, the camera is on and tells its time zone
        assertTrue(TestApp.waitFor(power::isChecked, 3000));
        // The time zone shown must equal the default time zone's id.
        assertEquals(TimeZone.getDefault().getID(), text(more, R.id.tv_device_time_zone));
        assertFalse(text(more, R.id.tv_device_time).isEmpty());
        GwellCameraTest.tap(power);
        // The switch counts as off once the camera holds Boolean.FALSE under basic.switch; a
        // missing setting gives null and keeps the wait going.
        assertTrue(TestApp.waitFor(() -> Boolean.FALSE.equals(camera("TGCAM0001").setting("basic.switch", null)), 3000));
        assertFalse(power.isChecked());
    }
}
