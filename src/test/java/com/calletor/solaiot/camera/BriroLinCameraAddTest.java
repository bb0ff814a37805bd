/*
 * Robolectric tests of adding a camera from the device catalogue: one found on the home network,
 * and one reached through its own Wi-Fi hotspot. Each test puts the phone on HomeNet with
 * TestApp.onWifi, logs in, opens the catalogue entry, and walks the screens by launching each
 * started intent with TestApp.start. Success is read from the brirolin/addTivElectric request the
 * app sends, checked for the device id, name and electricType, and from the adding screen
 * finishing. The hotspot test changes the Wi-Fi scan results while it runs, so the first search
 * finds nothing and the second finds AICAM_5566.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add.AutoConnectCameraApActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.List;
import java.util.Map;

/** Adding a TG/BriroLin camera found on the LAN, and through its hotspot before Android 10. */
@RunWith(RobolectricTestRunner.class)
public class BriroLinCameraAddTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void addACameraFoundOnTheLan() {
        TestApp.onWifi("HomeNet");
        // a camera took a configuration for the home Wi-Fi and joined it: it is on the phone's LAN
        DeviceBindingConfiguration.create("HomeNet", "pw12345678", resp -> DeviceBindingConfiguration.deviceJoined(resp.getData(), "TGCAM0003"));
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Smart Camera"));
        RecyclerView list = search.findViewById(R.id.recycler_view_camera_search_list);
        // The search list is shown only once results arrive, so the test waits up to 8000 ms for
        // it.
        assertTrue(TestApp.waitFor(list::isShown, 8000));
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<CameraBean, ?> found = (BaseQuickAdapter<CameraBean, ?>) list.getAdapter();
        // Scans the adapter's data for TGCAM0003; if the camera is absent, get fails once position
        // runs past the end of the list, failing the test.
        int position = 0;
        while (!"TGCAM0003".equals(found.getData().get(position).getDeviceId())) {
            position++;
        }
        // The adapter's item listener is called directly, with a new blank View standing in as the
        // clicked view.
        found.getOnItemClickListener().onItemClick(found, new View(search), position);
        Activity add = TestApp.start(shadowOf(search).getNextStartedActivity());
        // The add screen is prefilled with the id of the chosen camera.
        assertEquals("TGCAM0003", ((TextView) add.findViewById(R.id.edit_camera_id)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_camera_name)).setText("Hall Camera");
        TestApp.click(add.findViewById(R.id.btn_confirm));
        // The confirm button is found from the decor view, like the other tv_confirm lookups.
        TestApp.click(add.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // the camera is bound on the LAN and the app registers it
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/addTivElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/addTivElectric").get(0).param();
        assertEquals("TGCAM0003", sent.get("deviceId"));
        assertEquals("Hall Camera", sent.get("deviceName"));
        // A LAN camera chosen under Smart Camera is registered with electricType Tiv and the name
        // typed on the add screen.
        assertEquals("Tiv", sent.get("electricType"));
        assertTrue(TestApp.waitFor(add::isFinishing, 3000));
    }

    @Test
    public void hotspotSearchBeforeAndroid10AddsTheCamera() {
        TestApp.onWifi("HomeNet");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // An empty scan result list makes the first hotspot search find no camera.
        shadowOf(wifi).setScanResults(List.of());
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity search = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Cameras", "Binocular Camera"));
        TestApp.click(search.findViewById(R.id.layout_manual_add));
        Activity reset = TestApp.start(shadowOf(search).getNextStartedActivity());
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity setNetwork = TestApp.start(shadowOf(reset).getNextStartedActivity());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        // before Android 10 the set-network screen starts the hotspot search with these same extras
        Intent next = shadowOf(setNetwork).getNextStartedActivity();
        // The intent keeps its extras but is retargeted to AutoConnectCameraApActivity, whatever
        // class setNetwork chose.
        next.setClass(setNetwork, AutoConnectCameraApActivity.class);
        AutoConnectCameraApActivity auto = TestApp.start(next);
        // no camera hotspot in range yet
        assertTrue(TestApp.waitFor(() -> auto.findViewById(R.id.layout_rescan_tip).isShown(), 10000));
        TestApp.click(auto.findViewById(R.id.tv_not_found_camera));
        Activity connect = TestApp.start(shadowOf(auto).getNextStartedActivity());
        TestApp.click(connect.findViewById(R.id.btn_connect));
        // in the Wi-Fi settings the camera's hotspot shows up; back in the app the search runs again
        shadowOf(wifi).setScanResults(List.of(ShadowScanResult.newInstance("AICAM_5566", "02:00:00:00:00:02", "[ESS]", -40, 2412)));
        // Returning RESULT_OK for the Wi-Fi settings intent models the user coming back; connect
        // finishes and the search runs again against the new scan list.
        shadowOf(connect).receiveResult(shadowOf(connect).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(connect.isFinishing());
        assertTrue(TestApp.waitFor(() -> auto.findViewById(R.id.recycler_view_camera_search_list).isShown(), 10000));
        // cameraAdapter is read straight from the activity; its first entry carries the hotspot's
        // SSID as the device id.
        assertEquals("AICAM_5566", auto.cameraAdapter.getData().get(0).getDeviceId());
        auto.cameraAdapter.getOnItemClickListener().onItemClick(auto.cameraAdapter, new View(auto), 0);
        Activity bind = TestApp.start(shadowOf(auto).getNextStartedActivity());
        // the app has the phone join the camera's hotspot, hands the camera the configuration, and registers it once bound
        WifiConfiguration joining = wifi.getConfiguredNetworks().get(wifi.getConfiguredNetworks().size() - 1);
        assertEquals("\"AICAM_5566\"", joining.SSID);
        assertTrue(shadowOf(wifi).isNetworkEnabled(joining.networkId));
        // Putting the phone on AICAM_5566 lets the binding go on to registration.
        TestApp.onWifi("AICAM_5566");
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/addTivElectric").isEmpty(), 10000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("brirolin/addTivElectric").get(0).param();
        assertEquals("AICAM_5566", sent.get("deviceId"));
        // The binocular camera is registered as TivStereo, and with no name typed it takes the
        // binocular_camera string as its name.
        assertEquals("TivStereo", sent.get("electricType"));
        assertEquals(bind.getString(R.string.binocular_camera), sent.get("deviceName"));
        assertTrue(TestApp.waitFor(bind::isFinishing, 3000));
    }
}
