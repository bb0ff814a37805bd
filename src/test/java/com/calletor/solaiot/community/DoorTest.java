/*
 * Checks the open-door tab's three ways in: a remote open sent to the fake server, a Bluetooth
 * open through the door SDK once Bluetooth is enabled, and the door QR code. setUp enables only
 * the door module, logs in, opens the tab and waits for the single door row that the tests click
 * or read. A refused open is simulated by replacing the canned reply for com/remoteOpenDoor before
 * the click.
 */
package com.calletor.solaiot.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add.EnlargeQrCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** The open-door tab (its module on): remote open through the server, Bluetooth open through the door SDK, the QR code. */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.startServer();
        TestApp.answer("set/listFunc", "{\"status\":1,\"msg\":\"\",\"data\":[{\"comName\":\"door\",\"comFlag\":1,\"flag\":1}]}");
        main = TestApp.login();
        View tab = main.findViewById(R.id.rb_nav_open_the_door);
        assertTrue(TestApp.waitFor(() -> tab.getVisibility() == View.VISIBLE, 5000));
        TestApp.click(tab);
        // Exactly one door row is required, because clickOpen always uses row 0.
        assertTrue("door list", TestApp.waitFor(() -> list().getChildCount() == 1, 5000));
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recycler_view_door_device);
    }

    private void clickOpen() {
        TestApp.click(list().getChildAt(0).findViewById(R.id.tv_click_to_open_the_door));
    }

    @Test
    public void remoteOpenGoesToServer() {
        clickOpen();
        // Success shows as the operator_success toast; the request body is then read from the
        // server's recorded requests.
        assertTrue(TestApp.waitFor(() -> main.getString(R.string.operator_success).equals(TestApp.toast()), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("com/remoteOpenDoor").get(0).param();
        assertEquals("DSN0001", sent.get("devSn"));
        assertEquals(TestApp.PHONE, sent.get("phone"));
        // The floor is sent as the string 8, not as a number.
        assertEquals("8", sent.get("floor"));
    }

    @Test
    public void refusedRemoteOpenShowsServerMessage() {
        // A status of 2 with a msg is the refusal case, and the msg must be shown unchanged as the
        // toast.
        TestApp.answer("com/remoteOpenDoor", "{\"status\":2,\"msg\":\"Door device offline\"}");
        clickOpen();
        assertTrue(TestApp.waitFor(() -> "Door device offline".equals(TestApp.toast()), 5000));
    }

    @Test
    public void bluetoothOpenThroughSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location and the Bluetooth scan and connect permissions and enables GPS, so the
        // only request left before the open is the Bluetooth enable intent.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Switches the tab to Bluetooth mode before the open click.
        TestApp.click(main.findViewById(R.id.layout_bluetooth_door_open));
        clickOpen();
        // Bluetooth is off: the app asks to turn it on and the user agrees
        Intent enable = shadowOf(main).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(main).receiveResult(enable, Activity.RESULT_OK, null);
        assertTrue(TestApp.waitFor(() -> main.getString(R.string.operator_success).equals(TestApp.toast()), 5000));
        // No remoteOpenDoor request proves the open went through the SDK and not through the
        // server.
        assertTrue(TestApp.server.requests("com/remoteOpenDoor").isEmpty());
        // the door got the device's key from the server's door detail
        assertEquals("open AA:BB:CC:00:00:71 key EKEY71", ShadowLog.getLogsForTag("LibDevModel").get(0).msg);
    }

    @Test
    public void qrCodeEnlarges() {
        TestApp.click(main.findViewById(R.id.image_qr_code));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The QR text comes from the door data, and the enlarge screen must render it into a
        // drawable within five seconds.
        assertEquals("DOOR-QR-13800000000-501", next.getStringExtra("qr_code_info"));
        EnlargeQrCodeActivity qr = TestApp.start(next);
        assertTrue(TestApp.waitFor(() -> ((ImageView) qr.findViewById(R.id.image_qr_code)).getDrawable() != null, 5000));
    }
}
