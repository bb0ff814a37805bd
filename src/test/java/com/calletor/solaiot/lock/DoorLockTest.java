/*
 * Checks the NB door lock's screens against the stub server: the lock's state, remote opening by
 * holding a button, the settings and record lists, and temporary passwords. setUp starts the
 * server and registers the refresh header that the screens' loads need. lock() logs in, opens the
 * Bedroom's NB Door Lock and waits until the voltage shows 76%, so every test starts with the
 * lock's status loaded. Each test then follows one branch from that screen and checks the request
 * sent or the rows and values shown.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.control.door_lock.DoorLockActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.DoorLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.log.DoorLockLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type.OpenDoorLockTypeActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.DoorLockTempPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.add.DoorLockAddTempPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.apply.DoorLockTempPasswordApplyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The NB door lock: its state from the server, opening by holding the button, settings, records, temporary passwords. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.refreshHeader();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private DoorLockActivity lock() {
        DoorLockActivity lock = Home.open(TestApp.login(), "Bedroom", "NB Door Lock");
        // The voltage text is the marker that the lock's status has arrived. A screen still
        // loading would show something else, and the wait would time out.
        assertTrue(TestApp.waitFor(() -> "76%".equals(((TextView) lock.findViewById(R.id.tv_door_lock_voltage)).getText().toString()), 5000));
        return lock;
    }

    @Test
    public void holdingTheButtonTwoSecondsOpensTheDoor() {
        DoorLockActivity lock = lock();
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched, with no ACTION_UP, so the button stays held while the
        // test waits for issuedCmd.
        lock.findViewById(R.id.layout_open_door_lock).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("doorLock/issuedCmd").isEmpty(), 5000));
        // The open command names only the lock's deviceId.
        assertEquals("{deviceId=NBLOCK0001}", Home.params(Home.last("doorLock/issuedCmd"), "deviceId"));
        assertTrue(Home.shows(lock, Home.string(R.string.unlocked_successfully)));
    }

    @Test
    public void settingsListOpenWaysAndRecords() {
        DoorLockActivity lock = lock();
        TestApp.click(lock.findViewById(R.id.toolbar_subtitle));
        DoorLockSetActivity set = Home.next(lock);
        TestApp.click(set.findViewById(R.id.layout_open_door_lock_type));
        OpenDoorLockTypeActivity openTypes = Home.next(set);
        // Home.waitFor is used for adapter lists because it also advances the main looper's clock,
        // which the list loads need.
        assertTrue(Home.waitFor(() -> openTypes.adapter.getData().size() == 1, 5000));

        // The records button is tapped on the lock screen, not on the settings screen. next(lock)
        // therefore takes the log screen that lock started, while the settings screens stay open.
        TestApp.click(lock.findViewById(R.id.layout_door_open_record));
        DoorLockLogActivity log = Home.next(lock);
        assertTrue(Home.waitFor(() -> log.adapter.getData().size() == 1, 5000));
        // The record's time is compared as the exact string the server sent.
        assertEquals("2024-05-01 08:12:00", log.adapter.getData().get(0).getCreateTime());
    }

    @Test
    public void temporaryPasswordsListedAndGenerated() {
        DoorLockActivity lock = lock();
        TestApp.click(lock.findViewById(R.id.layout_temp_password));
        DoorLockTempPasswordActivity passwords = Home.next(lock);
        // The applied-passwords fragment is found among the activity's fragments. Its list must
        // hold one entry, with password 582046.
        DoorLockTempPasswordApplyFragment applied = Home.fragment(passwords, DoorLockTempPasswordApplyFragment.class);
        assertTrue(Home.waitFor(() -> applied.adapter.getData().size() == 1, 5000));
        assertEquals("582046", applied.adapter.getData().get(0).getPassword());
        TestApp.click(passwords.findViewById(R.id.toolbar_subtitle));
        DoorLockAddTempPasswordActivity add = Home.next(passwords);
        TestApp.click(add.findViewById(R.id.btn_generate_password));
        // The generated password comes from the server's reply and is shown in tv_password.
        assertTrue(TestApp.waitFor(() -> "739104".equals(((TextView) add.findViewById(R.id.tv_password)).getText().toString()), 5000));
    }
}
