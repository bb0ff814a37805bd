/*
 * One Robolectric test walks the hotspot add flow for a Gwell camera before Android 10. It starts
 * the hotspot search screen with the extras the set-network screen would pass, picks the single
 * scanned hotspot, names the camera and sets its password. Then it follows the config screen as it
 * joins the camera's hotspot, returns to the home Wi-Fi and registers the camera with the server.
 * Scan results are set on the shadow WifiManager and the current network through TestApp.onWifi.
 * Which network the app asked to join is read back from the configured-networks list.
 */
package com.calletor.solaiot.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddCameraConfigActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddSelectCameraActivity;
import com.jwkj.device.entity.SSIDType;
import com.p2p.core.P2PHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** The Gwell camera added through its hotspot before Android 10: the configuration step up to the server. */
@RunWith(RobolectricTestRunner.class)
public class GwellCameraApAddTest {

    @Before
    public void setUp() {
        // Besides starting the server, setUp empties the P2PHandler singleton's private cameras
        // map by reflection, so no camera kept from an earlier test in the same run is already
        // present.
        TestApp.startServer();
        ((Map<?, ?>) ReflectionHelpers.getField(P2PHandler.getInstance(), "cameras")).clear();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** The SSID of the network the app last asked the phone to join. */
    @SuppressWarnings("deprecation")
    private static String lastJoined(WifiManager wifi) {
        // The app's newest join request is taken to be the last configured network; an empty list
        // makes get throw. WifiConfiguration keeps SSIDs in double quotes, hence the quoted names
        // in the assertions.
        List<WifiConfiguration> saved = wifi.getConfiguredNetworks();
        return saved.get(saved.size() - 1).SSID;
    }

    @Test
    public void hotspotCameraIsConfiguredAndRegistered() {
        TestApp.onWifi("HomeNet");
        TestApp.login();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The single scan result is an open network ([ESS] lists no encryption) at -40 dBm on 2412
        // MHz, so the search lists exactly one camera.
        shadowOf(wifi).setScanResults(
                List.of(ShadowScanResult.newInstance("GW_AP_16180339", "02:00:00:00:00:01", "[ESS]", -40, 2412)));
        // before Android 10 the set-network screen goes to the hotspot search with these extras
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ApAddSelectCameraActivity.class);
        start.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
        start.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
        start.putExtra("camera_add_type", 1);
        start.putExtra("wifiName", "HomeNet");
        start.putExtra("wifiPassword", "pw12345678");
        start.putExtra("wifiType", SSIDType.PSK);
        ApAddSelectCameraActivity select = TestApp.start(start);
        // cameraList fills in from the scan asynchronously, so the size is polled.
        assertTrue(TestApp.waitFor(() -> select.cameraList.size() == 1, 5000));
        // The adapter's click listener is called directly with a throwaway view at position 0, the
        // one listed hotspot.
        select.adapter.getOnItemClickListener().onItemClick(select.adapter, new View(select), 0);
        Activity add = TestApp.start(shadowOf(select).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.edit_camera_name)).setText("Garage");
        ((EditText) add.findViewById(R.id.edit_camera_password)).setText("cam789");
        int toasts = TestApp.toastMark();
        TestApp.click(add.findViewById(R.id.btn_add));
        ApAddCameraConfigActivity config = TestApp.start(shadowOf(add).getNextStartedActivity());

        // the app asks the phone to join the camera's open hotspot; the phone joins it
        assertEquals("\"GW_AP_16180339\"", lastJoined(wifi));
        TestApp.onWifi("GW_AP_16180339");
        // the camera takes the home Wi-Fi, the app goes back to it, connects to the cameras and the password checks out
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("camera/addEyeElectric").isEmpty(), 20000));
        assertEquals("\"HomeNet\"", lastJoined(wifi));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("camera/addEyeElectric").get(0).param();
        // The four values are joined so that a mismatch shows them all at once. The device id is
        // the hotspot SSID without its GW_AP_ prefix: GW_AP_16180339 becomes 16180339.
        assertEquals("16180339 Garage cam789 ZB-IPDH08", sent.get("deviceId") + " " + sent.get("deviceName") + " "
                + sent.get("devicePwd") + " " + sent.get("electricType"));
        assertEquals(String.valueOf(MyApplication.getInstance().getRoomBean().getAppRoomId()), sent.get("appRoomId"));
        assertTrue(TestApp.waitFor(config::isFinishing, 3000));
        TestApp.assertToast(config.getString(R.string.add_success), toasts);
        // After success the config screen toasts add_success, finishes and returns to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
    }
}
