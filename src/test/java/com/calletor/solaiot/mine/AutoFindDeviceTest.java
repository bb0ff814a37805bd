/*
 * Robolectric tests of automatic device discovery over Bluetooth LE. With location and Bluetooth
 * permissions granted, the adapter on and auto-find cached as on, AutoFindDeviceService scans, and
 * the test feeds a ScanResult straight into the service's own callback. lampFoundOn then waits for
 * the found-device popup on the given screen and returns its connect button. Clicking it leads to
 * room selection when started from home, or straight to Wi-Fi set-up with the current room when
 * started from the add screen. The service is a singleton, so tearDown stops it to keep one test's
 * scan out of the next.
 */
package com.calletor.solaiot.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.dialog.find_device.SelectRoomActivity;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.template.ElectricTemplateActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.utils.AppCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Auto-find on: the home scans over Bluetooth LE, a found device pops up, and connecting goes via the room choice to set-up. */
@RunWith(RobolectricTestRunner.class)
public class AutoFindDeviceTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        // Grants the location and Bluetooth scan/connect permissions on the application so the
        // app's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Auto-find is read from the app cache, so it is switched on before any screen is created.
        AppCacheUtils.getInstance().setAutoFindDevice(true);
    }

    @After
    public void tearDown() {
        AutoFindDeviceService.INSTANCE.stopService();
        TestApp.stopServer();
    }

    /** Waits for the app's LE scan, lets a multi-lamp switch in pairing mode answer it, and returns the popup's connect button. */
    private static View lampFoundOn(Activity screen) {
        return lampFoundOn(screen, "AA:BB:CC:DD:EE:30", "SL30_2_A1B2");
    }

    /**
     * The address becomes the found device's MAC and the name its Bluetooth name; the one-argument
     * helper above passes the first lamp's values.
     */
    private static View lampFoundOn(Activity screen, String address, String bluetoothName) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanCallback scan = AutoFindDeviceService.INSTANCE.getScanCallback();
        // The service's callback must be registered with the shadow LE scanner before a result can
        // be delivered through it; up to 5 s is allowed.
        assertTrue("scanning", TestApp.waitFor(() -> shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().contains(scan), 5000));
        BluetoothDevice lamp = adapter.getRemoteDevice(address);
        shadowOf(lamp).setName(bluetoothName);
        // The result has no scan record, an RSSI of -50 and timestamp 0, so the device is told
        // apart only by the name set just above.
        scan.onScanResult(ScanSettingsCallbackType.ALL, new ScanResult(lamp, null, -50, 0));
        // the scan window ends after 4 s and the screen shows the found device
        assertTrue(TestApp.waitFor(() -> screen.getWindow().getDecorView().findViewById(R.id.btn_start_connecting) != null, 8000));
        View connect = screen.getWindow().getDecorView().findViewById(R.id.btn_start_connecting);
        // The name label is looked up among the connect button's siblings, so it belongs to the
        // same popup row.
        TextView name = ((View) connect.getParent()).findViewById(R.id.tv_electric_name);
        assertEquals(screen.getString(R.string.wifi_multi_lamp_name), name.getText().toString());
        return connect;
    }

    @Test
    public void homeFindsDeviceThenSelectRoomThenSetNetwork() {
        MainActivity main = TestApp.login();
        TestApp.click(lampFoundOn(main));
        // Robolectric records started activities instead of launching them, so the intent is
        // checked and then started by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectRoomActivity.class.getName(), next.getComponent().getClassName());
        SelectRoomActivity rooms = TestApp.start(next);
        RecyclerView list = rooms.findViewById(R.id.recycler_view_room_list);
        // The room list fills from the server; its second row, index 1, is the Bedroom checked
        // below.
        assertTrue(TestApp.waitFor(() -> list.getChildCount() == 2, 5000));
        TestApp.click(list.getChildAt(1));

        // After the room is chosen, the next started intent is read through main's shadow.
        Intent setNetwork = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiSwitchSetNetworkActivity.class.getName(), setNetwork.getComponent().getClassName());
        // The device type, room and Bluetooth device all reach set-up as intent extras; the device
        // is matched by its address.
        assertEquals("WifiMultilamp", setNetwork.getStringExtra("electric_type"));
        assertEquals("Bedroom", ((RoomBean) setNetwork.getParcelableExtra("room_bean")).getRoomName());
        assertEquals("AA:BB:CC:DD:EE:30", ((BluetoothDevice) setNetwork.getParcelableExtra("BluetoothDevice")).getAddress());
    }

    @Test
    public void addScreenFindsDeviceAndGoesStraightToSetNetwork() {
        MainActivity main = TestApp.login();
        // The adapter appears once the home's room pages are loaded, which must happen before
        // switching pages.
        assertTrue(TestApp.waitFor(() -> ((ViewPager2) main.findViewById(R.id.view_pager_room_electric)).getAdapter() != null, 5000));
        // the home's scan is left behind; the add screen starts its own
        AutoFindDeviceService.INSTANCE.stopService();
        AutoFindDeviceService.INSTANCE.stopScan();
        // home → the Living Room page → add device
        ViewPager2 rooms = main.findViewById(R.id.view_pager_room_electric);
        // Page 1 is the Living Room, so the add screen opens for that room; smooth scrolling is
        // off so the page is current at once.
        rooms.setCurrentItem(1, false);
        TestApp.idle();
        TestApp.click(main.findViewById(R.id.image_add_electric));
        ElectricTemplateActivity add = TestApp.start(shadowOf(main).getNextStartedActivity());

        TestApp.click(lampFoundOn(add));
        Intent setNetwork = shadowOf(add).getNextStartedActivity();
        assertEquals(WifiSwitchSetNetworkActivity.class.getName(), setNetwork.getComponent().getClassName());
        // Unlike the path from home, the room comes from the page the add screen was opened on,
        // with no room choice in between.
        assertEquals("Living Room", ((RoomBean) setNetwork.getParcelableExtra("room_bean")).getRoomName());
    }

    @Test
    public void deviceNamedWithoutUnderscoreIsFoundToo() {
        // Same flow with a name lacking the underscore and a different address; the helper's own
        // assertions are the whole check.
        lampFoundOn(TestApp.login(), "AA:BB:CC:DD:EE:31", "SL30A1B2");
    }

    /**
     * Gives CALLBACK_TYPE_ALL_MATCHES a short name for the onScanResult call.
     */
    private static final class ScanSettingsCallbackType {
        static final int ALL = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
