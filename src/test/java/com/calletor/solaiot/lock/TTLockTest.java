/*
 * Exercises the lock screens under Robolectric against a test server that is started before each
 * test and stopped after it, so each test begins with its own server and request record. Each test
 * moves between screens by clicking a view and taking the next started screen from Home.next. It
 * then waits, with a time limit, for a screen state or for a request the server recorded, and
 * checks that request's parameters as a map string that Home.params builds from the named keys.
 * Set-up readies Bluetooth and refreshes the header before any screen opens, so the scan, unlock
 * and lock steps run with Bluetooth already ready.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.add.ttlock.TTLockResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock.TTLockSelectDeviceActivity;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockTransferActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.TTLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close.TTLockAutoCloseLockActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.log.TTLockLogActivity;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TTLock lock: adding one found by the Bluetooth scan, its screen with the lock's detail from the server, unlock and lock over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class TTLockTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.bluetoothReady();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void addLockFindsTheLockInReachAndRegistersIt() {
        // The add flow for this device type opens on the reset screen, and its Next button leads
        // to the device list.
        TTLockResetActivity reset = Home.add(TestApp.login(), "Smart Lock");
        TestApp.click(reset.findViewById(R.id.btn_next));
        TTLockSelectDeviceActivity select = Home.next(reset);
        // the scan ends after its delay and lists what it found
        assertTrue(Home.shows(select, "S31_4567", 6000));
        // Row 0 is the lock shown above; confirming the dialog is what sends the init request.
        Home.tapRow(select.adapter, select, 0);
        Home.confirm(select);
        // The request goes out asynchronously, so the test polls the server's record for up to 5 s
        // instead of checking at once.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/init").isEmpty(), 5000));
        // Only the two named keys are compared, in that order; the lock data carries the scanned
        // lock's MAC and name.
        assertEquals("{electricType=TTLock, lockData={\"lockMac\":\"E4:5F:01:23:45:67\",\"lockName\":\"S31_4567\"}}",
                Home.params(Home.last("ttlock/init"), "electricType", "lockData"));
        // Once the lock is registered, the device list closes and hands over to the main screen.
        assertTrue(TestApp.waitFor(select::isFinishing, 5000));
        assertEquals(MainActivity.class.getName(), Home.nextName(select));
    }

    @Test
    public void transferLockToAFamilyMember() {
        TTLockActivity lock = Home.frontDoorLock();
        TestApp.click(lock.findViewById(R.id.toolbar_setting));
        TTLockSetActivity set = Home.next(lock);
        TestApp.click(set.findViewById(R.id.layout_transfer_lock));
        TTLockTransferActivity transfer = Home.next(set);
        // The member list loads from the server; row 1 is the second of its two entries, and the
        // expected transferUserId 10002 comes from that row.
        assertTrue(TestApp.waitFor(() -> transfer.adapter.getData().size() == 2, 5000));
        Home.tapRow(transfer.adapter, transfer, 1);
        Home.confirm(transfer);
        assertTrue(TestApp.waitFor(() -> transfer.isFinishing(), 5000));
        // deviceId 7001 is the front door lock that the other tests also send as lockId.
        assertEquals("{deviceId=7001, transferUserId=10002}", Home.params(TestApp.server.requests("ttlock/transferLock").get(0), "deviceId", "transferUserId"));
        assertEquals(MainActivity.class.getName(), Home.nextName(transfer));
    }

    private TTLockSetActivity settings(TTLockActivity lock) {
        TestApp.click(lock.findViewById(R.id.toolbar_setting));
        return Home.next(lock);
    }

    @Test
    public void autoCloseIsSetOnTheLockAndTheServer() {
        TTLockSetActivity set = settings(Home.frontDoorLock());
        // Before any change, the setting reads as closed.
        assertEquals(Home.string(R.string.closed), ((TextView) set.findViewById(R.id.tv_automatic_close_lock)).getText().toString());
        TestApp.click(set.findViewById(R.id.layout_automatic_close_lock));
        TTLockAutoCloseLockActivity autoClose = Home.next(set);
        // The switch is marked pressed before the click, as in a real touch; turning it on shows
        // the delay of 5s.
        autoClose.binding.switchCompat.setPressed(true);
        TestApp.click(autoClose.binding.switchCompat);
        assertEquals("5s", autoClose.binding.tvDelayTime.getText().toString());
        // The toolbar subtitle saves and a confirm dialog follows; the settings screen then shows
        // 5s and the server gets lockId 7001 with 5 seconds.
        TestApp.click(autoClose.binding.title.toolbarSubtitle);
        Home.confirm(autoClose);
        assertTrue(TestApp.waitFor(() -> "5s".equals(((TextView) set.findViewById(R.id.tv_automatic_close_lock)).getText().toString()), 5000));
        assertEquals("{lockId=7001, seconds=5}", Home.params(Home.last("ttlock/setAutoLockTime"), "lockId", "seconds"));
    }

    @Test
    public void lockLogListsRecordsAndUploadsWhatTheLockRecorded() {
        TTLockActivity lock = Home.frontDoorLock();
        TestApp.click(lock.findViewById(R.id.layout_lock));
        // This wait is not asserted. It only gives the unlock time to finish so the lock has a
        // record to read, and the test goes on even if the toast never appears.
        TestApp.waitFor(() -> Home.string(R.string.unlocked_successfully).equals(TestApp.toast()), 3000);
        TestApp.click(lock.findViewById(R.id.toolbar_log));
        TTLockLogActivity log = Home.next(lock);
        // The log list from the server holds a single record, made by Owner.
        assertTrue(Home.waitFor(() -> log.adapter.getData().size() == 1, 5000));
        assertEquals("Owner", log.adapter.getData().get(0).getUsername());
        // The subtitle opens a menu whose read-log item reads records from the lock; the uploaded
        // records must include controlAction 3.
        TestApp.click(log.binding.title.toolbarSubtitle);
        TestApp.click(Home.find(log, R.id.layout_read_log));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/uploadLockRecord").isEmpty(), 5000));
        assertTrue(Home.params(Home.last("ttlock/uploadLockRecord"), "records").contains("\"controlAction\":3"));
        // After the upload the list is fetched again, so two list requests are expected: one on
        // opening and one on reload.
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("ttlock/listLockRecord").size() == 2, 5000));
    }

    @Test
    public void tapUnlocksAndLongPressLocks() {
        TTLockActivity lock = Home.frontDoorLock();
        // The battery level comes from the lock detail that the server returns.
        assertEquals("80%", lock.binding.tvDoorLockVoltage.getText().toString());
        // toastMark records the current count, so assertToast looks only at toasts shown after
        // this point.
        int toasts = TestApp.toastMark();
        TestApp.click(lock.findViewById(R.id.layout_lock));
        // lockBusy clears when the unlock completes; the wait is capped at 3 s and is not itself
        // asserted.
        TestApp.waitFor(() -> !lock.lockBusy, 3000);
        TestApp.assertToast(Home.string(R.string.unlocked_successfully), toasts);
        toasts = TestApp.toastMark();
        // A long press on the same view locks, where a tap unlocks.
        lock.findViewById(R.id.layout_lock).performLongClick();
        TestApp.assertToast(Home.string(R.string.lock_successfully_closed), toasts);
    }
}
