/*
 * Tests Tuya Wi-Fi devices under Robolectric: adding one from the catalogue, the switch,
 * thermostat and mosquito-net control screens, and renaming in settings. Before each test the
 * server is started and the Tuya SDK's static device and schema maps are cleared by reflection, so
 * device data is loaded again for every test. Control tests tap views, call TestApp.idle to run
 * pending work, then check drawables, texts and the DP values held in TuyaHomeSdk's data instance.
 * A test can point the system property solaiot.tuya.data at its own JSON copy, and tearDown
 * removes both the property and the file.
 */
package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.tuya_device.TuyaConnectNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.add.tuya_device.TuyaDeviceResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.tuya_device.TuyaSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiAirMosquitoNetActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiSmartSwitchActivity;
import com.calletor.solaiot.module.homepage.electric.control.tuya_device.WifiThermostatActivity;
import com.calletor.solaiot.module.homepage.electric.set.tuya_device.TuyaWifiDeviceSetActivity;
import com.king.view.arcseekbar.ArcSeekBar;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/** Tuya Wi-Fi devices: adding one from the catalogue, controlling it by DP, its settings. */
@RunWith(RobolectricTestRunner.class)
public class TuyaDeviceTest {

    /**
     * Every test begins with empty SDK maps, so devices and schemas are not carried over from an
     * earlier test in the same JVM.
     */
    @Before
    public void setUp() {
        TestApp.startServer();
        forgetTuyaDevices();
    }

    /** The Tuya stand-in keeps the devices it loaded in static fields: forget them, as a new process would. */
    static void forgetTuyaDevices() {
        // DATA is a static field on TuyaHomeSdk read by reflection; its devices and schemas maps
        // and the static DEVICES map are cleared. ReflectionHelpers throws if any of these field
        // names is not found.
        Object data = ReflectionHelpers.getStaticField(TuyaHomeSdk.class, "DATA");
        ((Map<?, ?>) ReflectionHelpers.getField(data, "devices")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(data, "schemas")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(TuyaHomeSdk.class, "DEVICES")).clear();
    }

    /** A test's own copy of the Tuya data file, if it made one. */
    private Path tuyaData;

    /**
     * The property is cleared before the file is deleted, and only when this test wrote a file, so
     * later tests read the default device data.
     */
    @After
    public void tearDown() throws IOException {
        TestApp.stopServer();
        if (tuyaData != null) {
            System.clearProperty("solaiot.tuya.data");
            Files.delete(tuyaData);
        }
    }

    @Test
    public void addSmartSwitchFromCatalogue() {
        // Puts the phone on "HomeNet", which the set-network screen prefills as the Wi-Fi name.
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        TuyaSetNetworkActivity setNetwork = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Devices", "Smart Switch"));
        // The result of this wait is not asserted: the test goes on once the token is set, or
        // after 3 s.
        TestApp.waitFor(() -> setNetwork.tuyaToken != null, 3000);
        assertEquals("HomeNet", ((EditText) setNetwork.findViewById(R.id.edit_wifi_name)).getText().toString());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        // The intent's target is checked to be the reset screen before that same intent is started
        // on the next lines.
        Intent reset = TestApp.nextStarted(setNetwork);
        assertEquals(TuyaDeviceResetActivity.class.getName(), reset.getComponent().getClassName());
        TuyaDeviceResetActivity resetScreen = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // toastMark records how many toasts exist now, so assertToast only looks at toasts shown
        // after this point.
        int toasts = TestApp.toastMark();
        TestApp.click(resetScreen.findViewById(R.id.btn_next));
        TuyaConnectNetworkActivity connect = TestApp.start(shadowOf(resetScreen).getNextStartedActivity());
        // A 5000 ms wait, longer than the others, covers the whole network hand-off before the
        // server's add request.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/wifiSingleAdd").isEmpty(), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/wifiSingleAdd").get(0).param();
        // The switch is registered on the server as "WifiSmartSwitch".
        assertEquals("WifiSmartSwitch", sent.get("electricType"));
        assertTrue(TestApp.waitFor(connect::isFinishing, 3000));
        // Success is checked by the add_success toast, shown after the mark taken above.
        TestApp.assertToast(connect.getString(R.string.add_success), toasts);
    }

    @Test
    public void smartSwitchFollowsDpReport() {
        MainActivity main = TestApp.login();
        WifiSmartSwitchActivity control = TestApp.start(TestApp.openDevice(main, "Bedroom", "Wi-Fi Switch"));
        // This wait is not asserted; it only gives the schema time to name the left switch "Left".
        TestApp.waitFor(() -> "Left".equals(text(control, R.id.tv_two_way_left_lamp_name)), 3000);
        // two switches from the device's dp schema: the left one off, the right one on
        assertEquals("Right", text(control, R.id.tv_two_way_right_lamp_name));
        // Lamp states are compared by the drawable resource each image was created from.
        assertEquals(R.drawable.ic_lamp_off, drawn(control, R.id.image_two_way_left_lamp));
        assertEquals(R.drawable.ic_lamp_on, drawn(control, R.id.image_two_way_right_lamp));
        // Tapping the left lamp's background turns it on; idle runs the pending main-looper work
        // so the reported DP reaches the view.
        TestApp.click(control.findViewById(R.id.bg_two_way_left_lamp));
        TestApp.idle();
        assertEquals(R.drawable.ic_lamp_on, drawn(control, R.id.image_two_way_left_lamp));
        // "all off" publishes both dps; the device reports them back
        TestApp.click(control.findViewById(R.id.layout_full_close));
        // Runs the pending work so both reported DPs are applied before the two lamps are checked.
        TestApp.idle();
        assertEquals(R.drawable.ic_lamp_off, drawn(control, R.id.image_two_way_left_lamp));
        assertEquals(R.drawable.ic_lamp_off, drawn(control, R.id.image_two_way_right_lamp));
    }

    @Test
    public void renameInSettings() {
        MainActivity main = TestApp.login();
        WifiSmartSwitchActivity control = TestApp.start(TestApp.openDevice(main, "Bedroom", "Wi-Fi Switch"));
        // The subtitle opens the device's settings screen.
        TestApp.click(control.findViewById(R.id.toolbar_subtitle));
        TuyaWifiDeviceSetActivity set = TestApp.start(shadowOf(control).getNextStartedActivity());
        assertEquals("Wi-Fi Switch", text(set, R.id.tv_electric_name));
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        // The rename dialog's edit_text and tv_confirm are found through the decor view.
        EditText name = set.getWindow().getDecorView().findViewById(R.id.edit_text);
        name.setText("Hall Switch");
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> "Hall Switch".equals(text(set, R.id.tv_electric_name)), 3000));
        // The first "ir/modify" request carries the new name and the device's appElectricId 1005;
        // String.valueOf makes the check independent of whether the id is sent as a number or a
        // string.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/modify").get(0).param();
        assertEquals("Hall Switch", sent.get("deviceName"));
        assertEquals("1005", String.valueOf(sent.get("appElectricId")));
        // the control screen follows the new name
        assertEquals("Hall Switch", text(control, R.id.toolbar_title));
    }

    @Test
    public void thermostatFollowsDpReport() {
        MainActivity main = TestApp.login();
        WifiThermostatActivity control = TestApp.start(TestApp.openDevice(main, "Bedroom", "Thermostat"));
        ArcSeekBar seekBar = control.findViewById(R.id.seek_bar);
        // set point 25 within the schema's 5..35; the current temperature 235 at scale 1
        assertTrue(TestApp.waitFor(() -> seekBar.getProgress() == 20, 3000));
        // Scale 1 means one decimal place, so the reported 235 shows as 23.5℃.
        assertTrue(text(control, R.id.tv_current_temp).endsWith("23.5℃"));
        // One step up moves the progress to 21 and publishes 21 + 5 = 26 to DP "2".
        TestApp.click(control.findViewById(R.id.image_up));
        TestApp.idle();
        assertEquals(21, seekBar.getProgress());
        assertEquals(26, ((Number) TuyaHomeSdk.getDataInstance().getDeviceBean("THERMO0001").getDps().get("2")).intValue());
    }

    @Test
    public void thermostatWithTenthsDegreeSetPointStepsDownOneDegree() throws IOException, JSONException {
        // this thermostat's set point is in tenths of a degree: 250 is 25.0 ℃
        JSONObject data = new JSONObject(Files.readString(Paths.get("stubs/devices/tuya-devices.json")));
        // Index 1 in the devices array must be the thermostat; the next line checks its devId, so
        // a reordered file fails here rather than editing the wrong device.
        JSONObject thermostat = data.getJSONArray("devices").getJSONObject(1);
        assertEquals("THERMO0001", thermostat.getString("devId"));
        // Schema entry 1 is rewritten to a range of 50..350 in tenths, and the set point to 250;
        // progress is still (250 - 50) / 10 = 20.
        thermostat.getJSONArray("schema").getJSONObject(1).put("property", "{\"min\":50,\"max\":350,\"scale\":1,\"unit\":\"℃\"}");
        thermostat.getJSONObject("dps").put("2", 250);
        // The edited JSON goes to a temp file, and the system property points the app at it;
        // tearDown undoes both.
        tuyaData = Files.createTempFile("tuya-devices", ".json");
        Files.writeString(tuyaData, data.toString());
        System.setProperty("solaiot.tuya.data", tuyaData.toString());
        MainActivity main = TestApp.login();
        WifiThermostatActivity control = TestApp.start(TestApp.openDevice(main, "Bedroom", "Thermostat"));
        ArcSeekBar seekBar = control.findViewById(R.id.seek_bar);
        assertTrue(TestApp.waitFor(() -> seekBar.getProgress() == 20, 3000));
        TestApp.click(control.findViewById(R.id.image_down));
        TestApp.idle();
        // One step down takes away one degree, 10 tenths, so DP "2" goes from 250 to 240.
        assertEquals(240, ((Number) TuyaHomeSdk.getDataInstance().getDeviceBean("THERMO0001").getDps().get("2")).intValue());
    }

    @Test
    public void mosquitoNetFollowsDpReport() {
        MainActivity main = TestApp.login();
        WifiAirMosquitoNetActivity control = TestApp.start(TestApp.openDevice(main, "Bedroom", "Mosquito Net"));
        // The target and current temperatures come from the device's DPs and show as 26℃ and 28℃.
        assertTrue(TestApp.waitFor(() -> "26℃".equals(text(control, R.id.tv_target_temp)), 3000));
        assertEquals("28℃", text(control, R.id.tv_current_temp));
        // Before the tap, the close button has the bg_grey_corners_30_2 background.
        assertEquals(R.drawable.bg_grey_corners_30_2, background(control, R.id.tv_close));
        TestApp.click(control.findViewById(R.id.tv_open));
        TestApp.idle();
        // After tapping open, that background moves to the open button, and DP "1" becomes true.
        assertEquals(R.drawable.bg_grey_corners_30_2, background(control, R.id.tv_open));
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean("MOSNET0001").getDps().get("1"));
    }

    /**
     * Returns the resource id the view's background drawable was created from, through the
     * Robolectric shadow.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Searches the decor view, so views inside dialogs shown over the activity are found as well.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's current drawable was created from.
     */
    private static int drawn(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void setNetworkWithoutWifiNameIsRefused() {
        // location granted, but the phone is on no Wi-Fi: the name stays empty
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is granted above, so the only missing input is the Wi-Fi name.
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        TuyaSetNetworkActivity setNetwork = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Devices", "Thermostat"));
        // The mark is taken just before Next, so only the toast from this tap is checked.
        int toasts = TestApp.toastMark();
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        TestApp.assertToast(setNetwork.getString(R.string.wifi_name_cannot_be_empty), toasts);
        // No activity was started, so the flow stopped on the set-network screen.
        assertEquals(null, shadowOf(setNetwork).getNextStartedActivity());
    }
}
