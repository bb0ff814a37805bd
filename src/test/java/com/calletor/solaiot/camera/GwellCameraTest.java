package com.calletor.solaiot.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import android.widget.TextView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddSelectCameraActivity;
import com.jwkj.device.entity.SSIDType;
import com.calletor.solaiot.module.homepage.electric.control.camera.CameraActivity;
import com.calletor.solaiot.module.homepage.electric.control.camera.CameraAlarmPushActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.playback.CameraPlayBackActivity;
import com.calletor.solaiot.widget.MonitorRangeSeekBar;
import com.p2p.core.P2PInterface;
import com.p2p.core.P2PHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The Gwell P2P camera (ZB-IPDH08): adding it, live view and alarm push, its settings. */
@RunWith(RobolectricTestRunner.class)
public class GwellCameraTest {

    /** A test's own copy of the cameras' data file (solaiot.gwell.data), and the setting it replaced; null when none. */
    private Path cards;
    private String cardsBefore;

    @Before
    public void setUp() {
        TestApp.startServer();
        // the camera stand-in keeps what it was set in static state: a new camera for each test
        ((Map<?, ?>) ReflectionHelpers.getField(P2PHandler.getInstance(), "cameras")).clear();
    }

    @After
    public void tearDown() throws IOException {
        TestApp.stopServer();
        if (cards != null) {
            if (cardsBefore == null) {
                System.clearProperty("solaiot.gwell.data");
            } else {
                System.setProperty("solaiot.gwell.data", cardsBefore);
            }
            Files.delete(cards);
        }
    }

    /**
     * Points the camera stand-in at a copy of its data file in which camera 31415926's card holds these recordings
     * (for a test whose recordings must lie on days the app offers, counted from today).
     */
    private void cardRecordings(String... recordings) throws IOException, JSONException {
        cardsBefore = System.getProperty("solaiot.gwell.data");
        JSONObject data = new JSONObject(Files.readString(Paths.get(
                cardsBefore == null ? "stubs/devices/gwell-cameras.json" : cardsBefore)));
        JSONArray cameras = data.getJSONArray("cameras");
        for (int i = 0; i < cameras.length(); i++) {
            if ("31415926".equals(cameras.getJSONObject(i).getString("id"))) {
                cameras.getJSONObject(i).getJSONObject("card").put("recordings", new JSONArray(List.of(recordings)));
            }
        }
        cards = Files.createTempFile("gwell-cameras", ".json");
        Files.writeString(cards, data.toString(2));
        System.setProperty("solaiot.gwell.data", cards.toString());
    }

    @Test
    public void addByCameraHotspotFromCatalogue() {
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Camera"));
        // the LAN search lists the camera already on the home Wi-Fi; the new one is added by hand
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(search.findViewById(R.id.recycler_view_camera_search_list).isShown());
        assertTrue(TestApp.texts(search).contains("27182818"));
        TestApp.click(search.findViewById(R.id.layout_manual_add));
        Activity reset = TestApp.start(shadowOf(search).getNextStartedActivity());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity setNetwork = TestApp.start(shadowOf(reset).getNextStartedActivity());
        assertEquals("HomeNet", ((TextView) setNetwork.findViewById(R.id.edit_wifi_name)).getText().toString());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity tip = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // until the phone is on the camera's hotspot the screen offers Connect, not Next
        assertTrue(tip.findViewById(R.id.btn_connect).isShown());
        assertFalse(tip.findViewById(R.id.btn_next).isShown());
        // the user joins the camera's hotspot in the Wi-Fi settings and comes back
        TestApp.click(tip.findViewById(R.id.btn_connect));
        TestApp.onWifi("GW_AP_31415926");
        shadowOf(tip).receiveResult(shadowOf(tip).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(tip.findViewById(R.id.btn_next).isShown());
        TestApp.click(tip.findViewById(R.id.btn_next));
        Activity camera = TestApp.start(shadowOf(tip).getNextStartedActivity());
        assertEquals("31415926", ((TextView) camera.findViewById(R.id.tv_camera_id)).getText().toString());
        ((EditText) camera.findViewById(R.id.edit_camera_name)).setText("Front Yard");
        ((EditText) camera.findViewById(R.id.edit_camera_password)).setText("cam123");
        int toasts = TestApp.toastMark();
        TestApp.click(camera.findViewById(R.id.btn_add));
        Activity config = TestApp.start(shadowOf(camera).getNextStartedActivity());
        // the camera takes the Wi-Fi settings, joins, and answers the password check: the app registers it
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("camera/addEyeElectric").isEmpty(), 15000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("camera/addEyeElectric").get(0).param();
        assertEquals("31415926", sent.get("deviceId"));
        assertEquals("Front Yard", sent.get("deviceName"));
        assertEquals("ZB-IPDH08", sent.get("electricType"));
        assertTrue(TestApp.waitFor(config::isFinishing, 3000));
        TestApp.assertToast(config.getString(R.string.add_success), toasts);
    }

    /** Home -> the camera: the live view once the camera answered the call. */
    static CameraActivity openCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = TestApp.login();
        CameraActivity camera = TestApp.start(TestApp.openDevice(main, "Living Room", "Front Camera"));
        // the call is placed 200 ms after the camera reports itself online
        assertTrue(TestApp.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return camera.findViewById(R.id.layout_videotape).isShown();
        }, 5000));
        return camera;
    }

    @Test
    public void liveViewArmsTheCamera() {
        CameraActivity camera = openCamera();
        TextView defence = camera.findViewById(R.id.tv_nav_defence_states);
        // the camera reports itself disarmed; a tap arms it and the camera confirms
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.defence_off).equals(defence.getText().toString()), 3000));
        TestApp.click(camera.findViewById(R.id.layout_nav_defence));
        assertTrue(TestApp.waitFor(() -> camera.getString(R.string.defence_on).equals(defence.getText().toString()), 3000));
    }

    /** A user's tap on a switch (the screens act only on pressed switches). */
    static void tap(View view) {
        view.setPressed(true);
        TestApp.click(view);
        view.setPressed(false);
    }

    @Test
    public void alarmSettingsReachTheCamera() {
        CameraActivity camera = openCamera();
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        Activity set = TestApp.start(shadowOf(camera).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_alarm_settings));
        Activity alarm = TestApp.start(shadowOf(set).getNextStartedActivity());
        SwitchCompat receive = alarm.findViewById(R.id.switch_compat_receive_alarm_information);
        SwitchCompat motion = alarm.findViewById(R.id.switch_compat_mobile_detection);
        assertTrue(TestApp.waitFor(receive::isShown, 3000));
        assertFalse(receive.isChecked());
        // this phone's P2P account becomes one the camera pushes alarms to
        tap(receive);
        String me = MyApplication.getInstance().getP2pUserId();
        assertTrue(TestApp.waitFor(() -> TestApp.texts(alarm).contains(me), 3000));
        assertTrue(receive.isChecked());
        tap(motion);
        assertTrue(TestApp.waitFor(() -> alarm.getString(R.string.setting_successful).equals(TestApp.toast()), 3000));
        // opened again, the screen reads both back from the camera
        alarm.finish();
        TestApp.waitFor(() -> false, 1100);
        TestApp.click(set.findViewById(R.id.layout_alarm_settings));
        Activity again = TestApp.start(shadowOf(set).getNextStartedActivity());
        assertTrue(TestApp.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.switch_compat_mobile_detection)).isChecked(), 3000));
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_compat_receive_alarm_information)).isChecked());
    }

    @Test
    public void motionAlarmOpensTheAlarmScreen() {
        MainActivity main = TestApp.login();
        assertTrue(TestApp.waitFor(() -> MyApplication.getInstance().getP2pUserId() != null, 5000));
        // the camera reports motion through the P2P connection the app opened at login
        P2PInterface.IP2P camera = ReflectionHelpers.getField(P2PHandler.getInstance(), "p2pListener");
        camera.vAllarmingWitghTime("31415926", 2, (int) (System.currentTimeMillis() / 1000), 1, 0, 0, "", "/sd/alarm/G0000314159260105", "", "", 0);
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(main) != null, 3000));
        Intent alarm = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraAlarmPushActivity.class.getName(), alarm.getComponent().getClassName());
        Activity screen = TestApp.start(alarm);
        assertEquals("Front Camera", ((TextView) screen.findViewById(R.id.tv_camera_name)).getText().toString());
        // watching from the alarm opens the live view, recording at once
        TestApp.click(screen.findViewById(R.id.image_camera_alarm_play));
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getBooleanExtra("isOpenRecord", false));
        assertEquals("31415926", live.<ElectricBean>getParcelableExtra("electric_bean").getElectricId());
    }

    @Test
    public void addByQrCode() {
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Camera"));
        TestApp.click(search.findViewById(R.id.layout_qr_code_add));
        Activity reset = TestApp.start(shadowOf(search).getNextStartedActivity());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity setNetwork = TestApp.start(shadowOf(reset).getNextStartedActivity());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Intent qr = shadowOf(setNetwork).getNextStartedActivity();
        // the code the camera reads: tagged fields (tag, two hex digits of length, value) for the Wi-Fi and the P2P user
        String uid = Integer.toHexString(Integer.parseInt(MyApplication.getInstance().getP2pUserId()) | 0x80000000);
        String info = qr.getStringExtra("qr_code_info");
        assertTrue(info, info.startsWith("007HomeNet10apw12345678201"));
        assertTrue(info, info.contains("308" + uid + "4"));
        Activity code = TestApp.start(qr);
        TestApp.waitFor(() -> ((ImageView) code.findViewById(R.id.image_qr_code)).getDrawable() != null, 3000);
        TestApp.click(code.findViewById(R.id.image_qr_code));
        Activity enlarged = TestApp.start(shadowOf(code).getNextStartedActivity());
        assertEquals(info, enlarged.getIntent().getStringExtra("qr_code_info"));
        enlarged.finish();
        TestApp.waitFor(() -> false, 1100);
        TestApp.click(code.findViewById(R.id.btn_next));
        Activity select = TestApp.start(shadowOf(code).getNextStartedActivity());
        // the camera that read the code joined the home Wi-Fi: the search on the LAN lists it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView found = select.findViewById(R.id.recycler_view_camera_search_list);
        assertTrue(found.isShown());
        BaseQuickAdapter<?, ?> cameras = (BaseQuickAdapter<?, ?>) found.getAdapter();
        assertEquals(1, cameras.getData().size());
        assertTrue(TestApp.texts(select).contains("27182818"));
        cameras.getOnItemClickListener().onItemClick(cameras, new View(select), 0);
        Activity add = TestApp.start(shadowOf(select).getNextStartedActivity());
        assertEquals("27182818", ((TextView) add.findViewById(R.id.edit_camera_id)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_camera_name)).setText("Porch");
        ((EditText) add.findViewById(R.id.edit_camera_password)).setText("cam456");
        TestApp.click(add.findViewById(R.id.btn_confirm));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("camera/addEyeElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("camera/addEyeElectric").get(0).param();
        assertEquals("27182818", sent.get("deviceId"));
        assertEquals("Porch", sent.get("deviceName"));
    }

    @Test
    public void hotspotSearchBeforeAndroid10FindsTheCameraOnceJoined() {
        TestApp.login();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(List.of());
        // before Android 10 the set-network screen goes to the hotspot search with these extras
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApAddSelectCameraActivity.class);
        start.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
        start.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
        start.putExtra("camera_add_type", 1);
        start.putExtra("wifiName", "HomeNet");
        start.putExtra("wifiPassword", "pw12345678");
        start.putExtra("wifiType", SSIDType.PSK);
        ApAddSelectCameraActivity select = TestApp.start(start);
        // no camera hotspot in range yet
        assertTrue(TestApp.waitFor(() -> select.findViewById(R.id.layout_rescan_tip).isShown(), 5000));
        TestApp.click(select.findViewById(R.id.tv_not_found_camera));
        Activity connect = TestApp.start(shadowOf(select).getNextStartedActivity());
        TestApp.click(connect.findViewById(R.id.btn_connect));
        // in the Wi-Fi settings the camera's hotspot shows up; back in the app the search runs again
        shadowOf(wifi).setScanResults(
                List.of(ShadowScanResult.newInstance("GW_AP_16180339", "02:00:00:00:00:01", "[ESS]", -40, 2412)));
        shadowOf(connect).receiveResult(shadowOf(connect).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(connect.isFinishing());
        assertTrue(TestApp.waitFor(() -> select.cameraList.size() == 1 && select.findViewById(R.id.recycler_view_camera_search_list).isShown(), 5000));
        select.adapter.getOnItemClickListener().onItemClick(select.adapter, new View(select), 0);
        Activity add = TestApp.start(shadowOf(select).getNextStartedActivity());
        assertEquals("16180339", ((TextView) add.findViewById(R.id.tv_camera_id)).getText().toString());
    }

    @Test
    public void playbackOfARecording() throws Exception {
        // the card holds two recordings of yesterday and one of the day before, none of today: the date picker offers
        // 1 January of last year to today, so yesterday is always among its days, and today's list is empty
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        Calendar dayBefore = (Calendar) yesterday.clone();
        dayBefore.add(Calendar.DATE, -1);
        String day = String.format(Locale.US, "disc1/%tF_", yesterday);
        cardRecordings(day + "08:15:00.av", day + "19:40:30.av", String.format(Locale.US, "disc1/%tF_07:05:10.av", dayBefore));
        CameraActivity camera = openCamera();
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        Activity set = TestApp.start(shadowOf(camera).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_playback));
        Activity list = TestApp.start(shadowOf(set).getNextStartedActivity());
        // the camera is asked for today's recordings; its card holds none of today
        RecyclerView recordings = list.findViewById(R.id.recycler_view_camera_play_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recordings.getAdapter();
        assertTrue(TestApp.waitFor(recordings::isShown, 3000));
        assertTrue(adapter.getData().isEmpty());
        // the user picks yesterday: the card's recordings of that day, the latest first
        TestApp.click(list.findViewById(R.id.tv_date));
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DATE)));
        TestApp.click(picker.getOkView());
        assertTrue(TestApp.waitFor(() -> adapter.getData().size() == 2, 3000));
        assertEquals(List.of(day + "19:40:30.av", day + "08:15:00.av"), adapter.getData());
        adapter.getOnItemClickListener().onItemClick(adapter, new View(list), 1);
        CameraPlayBackActivity player = TestApp.start(shadowOf(list).getNextStartedActivity());
        assertEquals(day + "08:15:00.av", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(TestApp.waitFor(() -> !player.findViewById(R.id.layout_loading).isShown(), 3000));
        ImageView playPause = player.findViewById(R.id.image_play_pause);
        TestApp.click(playPause);
        assertTrue(TestApp.waitFor(() -> shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_play_arrow_white, 3000));
        TestApp.click(playPause);
        assertTrue(TestApp.waitFor(() -> shadowOf(playPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_baseline_pause_white, 3000));
    }

    @Test
    public void playbackSeekBarMovesOnlyItsShownThumb() throws Exception {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String day = String.format(Locale.US, "disc1/%tF_", yesterday);
        cardRecordings(day + "08:15:00.av");
        CameraActivity camera = openCamera();
        TestApp.click(camera.findViewById(R.id.toolbar_subtitle));
        Activity set = TestApp.start(shadowOf(camera).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_playback));
        Activity list = TestApp.start(shadowOf(set).getNextStartedActivity());
        RecyclerView recordings = list.findViewById(R.id.recycler_view_camera_play_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recordings.getAdapter();
        assertTrue(TestApp.waitFor(recordings::isShown, 3000));
        TestApp.click(list.findViewById(R.id.tv_date));
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(DateEntity.target(
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DATE)));
        TestApp.click(picker.getOkView());
        assertTrue(TestApp.waitFor(() -> adapter.getData().size() == 1, 3000));
        adapter.getOnItemClickListener().onItemClick(adapter, new View(list), 0);
        CameraPlayBackActivity player = TestApp.start(shadowOf(list).getNextStartedActivity());
        assertTrue(TestApp.waitFor(() -> !player.findViewById(R.id.layout_loading).isShown(), 3000));
        // the camera reports the 600 s recording played to its middle: the bar's one thumb sits there
        P2PInterface.IP2P p2p = ReflectionHelpers.getField(P2PHandler.getInstance(), "p2pListener");
        p2p.vRetPlayBackPos(0, 600, 300);
        MonitorRangeSeekBar<Integer> bar = player.findViewById(R.id.seek_bar);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        assertEquals(Integer.valueOf(300), bar.getSelectedMaxValue());
        // a finger slides along the bar from its start, away from the thumb: no thumb is there to move
        drag(bar, bar.normalizedToPixel(0) + 2, 900);
        // then the thumb is dragged back to the start of the recording
        drag(bar, bar.normalizedToPixel(0.5), 0);
        assertEquals(Integer.valueOf(0), bar.getSelectedMaxValue());
    }

    /** A finger put down on the view at x, slid to toX and lifted there. */
    private static void drag(View view, float x, float toX) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        for (MotionEvent e : new MotionEvent[] {MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0),
                MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, y, 0),
                MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0)}) {
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
