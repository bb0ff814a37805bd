/*
 * Robolectric tests drive the app's TG/BriroLin camera screens end to end against a test server
 * that TestApp starts before each test and stops after it. Each test logs in and walks the screens
 * by clicking views, then starts the activity each click launched, read from the Robolectric
 * shadow of the screen that launched it. A test passes when a recorded server request, a view's
 * state or a toast shows the expected result. The hotspot and QR-code add flows end in the same
 * addTivElectric registration, and the push helper feeds notification broadcasts that open the
 * doorbell call and snapshot screens. openCamera leads every live-view test to the named camera's
 * screen.
 */
package com.calletor.solaiot.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;
import com.brirolin.module.camera.hub.CameraHub;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraDoorbellPushActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraPushActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular.BriroLinCameraBinocularActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular.BriroLinCameraActivity;
import com.tg.app.camera.Camera;
import com.tg.app.camera.Cs2Camera;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

/** The TG/BriroLin cameras and doorbell: adding one, live view, pushes, settings. */
@RunWith(RobolectricTestRunner.class)
public class BriroLinCameraTest {

    /**
     * The server lives for exactly one test: started here and stopped in tearDown.
     */
    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void addByCameraHotspotFromCatalogue() {
        // The phone starts on HomeNet so that the set-network screen can fill in that SSID, which
        // is checked further down.
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Video Doorbell"));
        TestApp.click(search.findViewById(R.id.layout_manual_add));
        // getNextStartedActivity hands back the intent the click launched, and TestApp.start
        // brings that activity up; every screen in these tests is reached this way.
        Activity reset = TestApp.start(shadowOf(search).getNextStartedActivity());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity setNetwork = TestApp.start(shadowOf(reset).getNextStartedActivity());
        assertEquals("HomeNet", ((TextView) setNetwork.findViewById(R.id.edit_wifi_name)).getText().toString());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity connectAp = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // until the phone is on the doorbell's hotspot the screen offers Connect, not Next
        assertTrue(connectAp.findViewById(R.id.btn_connect).isShown());
        assertFalse(connectAp.findViewById(R.id.btn_next).isShown());
        // the user joins the doorbell's hotspot in the Wi-Fi settings and comes back
        TestApp.click(connectAp.findViewById(R.id.btn_connect));
        // The hotspot join comes before the result is handed back, as when the user returns from
        // Wi-Fi settings already joined; the Next check right after depends on that order.
        TestApp.onWifi("AICAM_7788");
        shadowOf(connectAp).receiveResult(shadowOf(connectAp).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(connectAp.findViewById(R.id.btn_next).isShown());
        TestApp.click(connectAp.findViewById(R.id.btn_next));
        Activity bind = TestApp.start(shadowOf(connectAp).getNextStartedActivity());
        // the doorbell takes the binding configuration and joins the account: the app registers it
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/addTivElectric").isEmpty(), 5000));
        // The first registration's parameters are read as a map. The device id is the hotspot's
        // SSID, AICAM_7788, and the catalogue's Video Doorbell registers as TivDoorBell under the
        // localized smart_doorbell name.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/addTivElectric").get(0).param();
        assertEquals("AICAM_7788", sent.get("deviceId"));
        assertEquals("TivDoorBell", sent.get("electricType"));
        assertEquals(bind.getString(R.string.smart_doorbell), sent.get("deviceName"));
        // The binding screen closes itself once registration is done.
        assertTrue(TestApp.waitFor(bind::isFinishing, 3000));
    }

    /** Home -> the named camera's screen, with the microphone and storage granted. */
    static <T extends Activity> T openCamera(String name) {
        // Both permissions are granted up front, so no permission step stands between login and
        // the camera screen. The generic return type lets each caller assign the result to its
        // activity class without a cast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = TestApp.login();
        return TestApp.start(TestApp.openDevice(main, "Living Room", name));
    }

    @Test
    public void liveViewArmsTheCamera() {
        BriroLinCameraActivity camera = openCamera("Yard Camera");
        // The first wait's message includes all texts on screen, so a failure shows what the live
        // view showed instead of defence_off.
        TextView defence = camera.findViewById(R.id.tv_nav_defence_states);
        // connected, the screen reads the camera's alarm state; a tap arms it and the camera confirms
        assertTrue("shows " + TestApp.texts(camera), TestApp.waitFor(() -> camera.getString(R.string.defence_off).equals(defence.getText().toString()), 5000));
        // toastMark records a point in the toast history, so assertToast at the end looks only at
        // toasts shown after the tap.
        int toasts = TestApp.toastMark();
        TestApp.click(camera.findViewById(R.id.layout_nav_defence));
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.defence_on).equals(defence.getText().toString()), 3000));
        TestApp.assertToast(camera.getString(R.string.setting_successful), toasts);
    }

    @Test
    public void liveViewConnectsThroughTheEngineTheDataNames() {
        openCamera("Yard Camera");
        // the platform's data gives the camera a PPCS id: CameraHub made the PPCS engine, which opened a session
        assertTrue(TestApp.waitFor(() -> CameraHub.getInstance().getCamera("TGCAM0001") != null
                && CameraHub.getInstance().getCamera("TGCAM0001").isConnected(), 5000));
        Camera engine = CameraHub.getInstance().getCamera("TGCAM0001");
        assertTrue(String.valueOf(engine), engine instanceof Cs2Camera);
        assertEquals("TGCA-000001-PPCSA", engine.p2pid);
        assertTrue(engine.sessionID >= 0);
    }

    @Test
    public void soundSettingsReachTheCamera() {
        BriroLinCameraActivity camera = openCamera("Yard Camera");
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        Activity set = TestApp.start(shadowOf(camera).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_sound_settings));
        Activity sound = TestApp.start(shadowOf(set).getNextStartedActivity());
        // The microphone switch starts unchecked, and the sensitivity slider stays hidden until
        // the switch is turned on.
        SwitchCompat microphone = sound.findViewById(R.id.switch_compat);
        // connected, the screen shows the camera's microphone off, its sensitivity slider hidden
        assertTrue(TestApp.waitFor(microphone::isShown, 3000));
        assertFalse(microphone.isChecked());
        assertTrue(TestApp.waitFor(() -> !sound.findViewById(R.id.seek_bar_microphone_value).isShown(), 3000));
        int toasts = TestApp.toastMark();
        // The tap goes through the helper shared with the Gwell tests rather than a plain click.
        GwellCameraTest.tap(microphone);
        assertTrue(TestApp.waitFor(() -> sound.findViewById(R.id.seek_bar_microphone_value).isShown(), 3000));
        TestApp.assertToast(sound.getString(R.string.setting_successful), toasts);
        // opened again, the screen reads it back from the camera
        sound.finish();
        // The condition never holds, so this call is a pause of about 1100 ms before the settings
        // row is tapped again.
        TestApp.waitFor(() -> false, 1100);
        TestApp.click(set.findViewById(R.id.layout_sound_settings));
        Activity again = TestApp.start(shadowOf(set).getNextStartedActivity());
        // The reopened screen shows the switch checked only if it read the new value back, because
        // the activity that set it has been finished.
        assertTrue(TestApp.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.switch_compat)).isChecked(), 3000));
    }

    /** The push channel delivers a notification to the app's push receiver (extras as the SDK hands them over). */
    static void push(String action, String extraMap) {
        // The intent is limited to the app's own package, so only the app's receivers get it. The
        // title, summary and JSON extraMap extras are laid out as the push receiver reads them.
        Intent intent = new Intent(action);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("title", "Sola");
        intent.putExtra("summary", "");
        intent.putExtra("extraMap", extraMap);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // idle runs pending main-looper work, so any activity the receiver starts is already
        // recorded when the caller asks for it.
        TestApp.idle();
    }

    @Test
    public void doorbellCallOpensTheDoor() {
        // the phone plays the app's ring tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity main = TestApp.login();
        // A received, not yet opened, message for a TivDoorBell device starts the call screen
        // directly from MainActivity, as the class check shows.
        push("com.alibaba.sdk.android.push.RECEIVE", "{\"tag\": \"doorbell\", \"tagName\": \"Doorbell\", \"appFamilyId\": \"1\","
                + " \"appFloorId\": \"11\", \"appRoomId\": \"101\", \"electricId\": \"TGBELL0001\", \"electricType\": \"TivDoorBell\","
                + " \"electricName\": \"Doorbell\", \"pushTime\": \"2024-05-01 10:00:00\", \"thumbnailPath\": \"\"}");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(BriroLinCameraDoorbellPushActivity.class.getName(), call.getComponent().getClassName());
        Activity doorbell = TestApp.start(call);
        // the door lock tied to this doorbell can be opened from the call
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("brirolin/listDoorBellLock").size() == 2, 3000));
        assertTrue(TestApp.waitFor(() -> doorbell.findViewById(R.id.layout_unlock_door).isShown(), 3000));
        TestApp.click(doorbell.findViewById(R.id.layout_unlock_door));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/remoteUnlock").isEmpty(), 3000));
        // String.valueOf makes the lockId comparison hold whether the parameter was sent as a
        // number or as a string.
        assertEquals("7001", String.valueOf(((Map<?, ?>) TestApp.server.requests("ttlock/remoteUnlock").get(0).param()).get("lockId")));
        assertTrue(TestApp.waitFor(() -> doorbell.getString(R.string.unlocked_successfully).equals(TestApp.toast()), 3000));
    }

    @Test
    public void snapshotPushOpensBinocularLiveView() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = TestApp.login();
        // the user taps the camera's snapshot notification
        push("com.alibaba.push2.action.NOTIFICATION_OPENED", "{\"tag\": \"person\", \"tagName\": \"Person detected\", \"appFamilyId\": \"1\","
                + " \"appFloorId\": \"11\", \"appRoomId\": \"101\", \"electricId\": \"TGSTEREO0001\", \"electricType\": \"TivStereo\","
                + " \"electricName\": \"Garage Camera\", \"pushTime\": \"2024-05-01 10:00:00\", \"thumbnailPath\": \"\"}");
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(BriroLinCameraPushActivity.class.getName(), opened.getComponent().getClassName());
        Activity snapshot = TestApp.start(opened);
        assertEquals("Person detected", ((TextView) snapshot.findViewById(R.id.tv_message_type)).getText().toString());
        assertEquals("2024-05-01 10:00:00", ((TextView) snapshot.findViewById(R.id.tv_event_time)).getText().toString());
        assertEquals("Garage Camera", ((TextView) snapshot.findViewById(R.id.tv_equipment_name)).getText().toString());
        TestApp.click(snapshot.findViewById(R.id.layout_view_real_time));
        // Live view opened from the snapshot is the binocular screen, and arming behaves as on the
        // monocular one.
        BriroLinCameraBinocularActivity camera = TestApp.start(shadowOf(snapshot).getNextStartedActivity());
        TextView defence = camera.findViewById(R.id.tv_nav_defence_states);
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.defence_off).equals(defence.getText().toString()), 5000));
        TestApp.click(camera.findViewById(R.id.layout_nav_defence));
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.defence_on).equals(defence.getText().toString()), 3000));
    }

    @Test
    public void addByQrCodeTheCameraReads() throws Exception {
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Mini Camera"));
        TestApp.click(search.findViewById(R.id.layout_qr_code_add));
        Activity reset = TestApp.start(shadowOf(search).getNextStartedActivity());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity setNetwork = TestApp.start(shadowOf(reset).getNextStartedActivity());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity qr = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // the camera reads the code on the screen: the Wi-Fi it is to join and its binding token
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.image_qr_code)).getDrawable()).getBitmap();
        // One ARGB int per pixel, in rows of the bitmap's width, as RGBLuminanceSource expects.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // PURE_BARCODE tells ZXing the image holds only the code, unrotated, with no surrounding
        // picture, which fits a generated bitmap.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // The decoded text is JSON whose ssid and password fields match the Wi-Fi typed on the
        // set-network screen.
        JSONObject configure = new JSONObject(read);
        assertEquals("HomeNet", configure.getString("ssid"));
        assertEquals("pw12345678", configure.getString("password"));
        // The decoded text goes back to DeviceBindingConfiguration with TGCAM0002, the id the
        // registration then carries as deviceId.
        DeviceBindingConfiguration.deviceJoined(read, "TGCAM0002");
        // the user confirms; the app finds the camera bound and registers it
        TestApp.click(qr.findViewById(R.id.btn_next));
        // The confirm button belongs to a dialog, so it is looked up through the window's decor
        // view, not the activity's layout.
        TestApp.click(qr.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/addTivElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/addTivElectric").get(0).param();
        assertEquals("TGCAM0002", sent.get("deviceId"));
        // The catalogue's Mini Camera registers as TivTiny.
        assertEquals("TivTiny", sent.get("electricType"));
    }
}
