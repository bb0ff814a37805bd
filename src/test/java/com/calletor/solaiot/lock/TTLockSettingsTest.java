/*
 * Robolectric tests of the TTLock settings screen and its sub-screens. Each sub-screen is reached
 * from TTLockSetActivity by tapping a row, and Home.next picks up the activity that tap started.
 * Most tests change one setting, confirm the dialog, then wait for a server request and compare
 * chosen parameters of the last one. The sound test also holds the server's answer, to check that
 * the screen stays open until the update has been answered. setUp rewrites the server's data file
 * before any test opens the lock, so the door direction and Wi-Fi rows are shown. Time and option
 * pickers are driven through Robolectric's latest dialog.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.TTLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.date.TTLockDateActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.direction.TTLockOpenDoorDirectionActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.gateway.TTLockRelationGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open.TTLockNormallyOpenActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open.TTLockSelectTimeSlotActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.notice.TTLockNoticeActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.upgrade.TTLockUpgradeActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi.TTLockNetworkInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi.TTLockNetworkSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.info.TTLockInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.sound.TTLockSoundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TTLock settings sub-screens, each opened from TTLockSetActivity: one action each, on the lock and the server. */
@RunWith(RobolectricTestRunner.class)
public class TTLockSettingsTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        Home.bluetoothReady();
        Home.refreshHeader();
        // this lock also has the door direction (feature bit 36) and Wi-Fi (bit 56) settings
        try {
            // Rewritten after the server starts but before any lock screen opens, so the lock
            // loads with the new feature value. If the old string is not in the file, replace
            // leaves the file unchanged.
            java.nio.file.Files.writeString(TestApp.data, java.nio.file.Files.readString(TestApp.data)
                    .replace("\"featureValue\": \"400020000000000007\"", "\"featureValue\": \"400120001000000007\""));
        } catch (java.io.IOException e) {
            // Wraps the IOException in an unchecked exception, so setUp needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private TTLockSetActivity settings() {
        // Opening the lock screen's toolbar setting yields the settings screen, the start of every
        // test here.
        return Home.lockScreen(R.id.toolbar_setting);
    }

    @Test
    public void doorDirectionAndSoundAreSetOnTheLockThenTheServer() {
        TTLockSetActivity set = settings();
        // The row is shown only because setUp changed the feature value.
        assertEquals(android.view.View.VISIBLE, set.findViewById(R.id.layout_door_open_direction).getVisibility());
        TestApp.click(set.findViewById(R.id.layout_door_open_direction));
        TTLockOpenDoorDirectionActivity direction = Home.next(set);
        // Turning left, then saving and confirming, sends type 7 with value 1 for lock 7001.
        TestApp.click(direction.binding.imageTurnLeft);
        TestApp.click(direction.binding.btnSave);
        Home.confirm(direction);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/updateSetting").isEmpty(), 5000));
        assertEquals("{lockId=7001, changeType=1, type=7, value=1}", Home.params(Home.last("ttlock/updateSetting"), "lockId", "changeType", "type", "value"));

        TestApp.click(set.findViewById(R.id.layout_lock_sound));
        TTLockSoundActivity sound = Home.next(set);
        // The switch's state is recorded first because the tap flips it. If it was on, value 2 is
        // expected; if off, value 1.
        boolean on = sound.binding.switchCompat.isChecked();
        // The switch is marked pressed before the click, as a user's touch would leave it.
        sound.binding.switchCompat.setPressed(true);
        TestApp.click(sound.binding.switchCompat);
        TestApp.click(sound.binding.btnSave);
        Home.confirm(sound);
        // The direction change already sent one updateSetting, so the sound change is the second.
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("ttlock/updateSetting").size() >= 2, 5000));
        assertEquals("{changeType=1, type=6, value=" + (on ? 2 : 1) + "}", Home.params(Home.last("ttlock/updateSetting"), "changeType", "type", "value"));
    }

    @Test
    public void soundScreenClosesOnlyOnceTheServerHasTheSetting() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_lock_sound));
        TTLockSoundActivity sound = Home.next(set);
        // the server holds its answer while the screen is checked: a screen closed before the answer cancels the update
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        TestApp.server.onRequest(r -> {
            if (r.path().equals("ttlock/updateSetting")) {
                try {
                    answer.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, so an interruption is not lost.
                    Thread.currentThread().interrupt();
                }
            }
        });
        sound.binding.switchCompat.setPressed(true);
        TestApp.click(sound.binding.switchCompat);
        TestApp.click(sound.binding.btnSave);
        Home.confirm(sound);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/updateSetting").isEmpty(), 5000));
        // Read while the request is recorded but still unanswered.
        boolean closedBeforeAnswer = sound.isFinishing();
        answer.countDown();
        // Asserted only after countDown, so a failure here never leaves the server thread waiting
        // out its five seconds.
        assertFalse(closedBeforeAnswer);
        assertTrue(TestApp.waitFor(sound::isFinishing, 5000));
    }

    @Test
    public void lockTimeIsCalibratedToThePhone() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_lock_time));
        TTLockDateActivity date = Home.next(set);
        TestApp.click(date.binding.btnCalibrationTime);
        Home.confirm(date);
        // Waits for the calibration toast. The shown time is then compared by its first 16
        // characters, exactly "yyyy-MM-dd HH:mm".
        assertTrue(Home.waitFor(() -> Home.string(R.string.calibration_successful).equals(TestApp.toast()), 5000));
        // the phone's clock is Robolectric's
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(org.robolectric.shadows.ShadowSystem.currentTimeMillis())),
                date.binding.tvTime.getText().toString().substring(0, 16));
    }

    @Test
    public void infoRenamesTheLock() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_info));
        TTLockInfoActivity info = Home.next(set);
        // The name row opens an edit dialog, whose text field Home.find locates.
        TestApp.click(info.binding.layoutModifyName);
        ((EditText) Home.find(info, R.id.edit_text)).setText("Back Door Lock");
        Home.confirm(info);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/modify").isEmpty(), 5000));
        // Only deviceName is compared.
        assertEquals("{deviceName=Back Door Lock}", Home.params(Home.last("ttlock/modify"), "deviceName"));
    }

    @Test
    public void relatedGatewayListedAndNoticeSwitchedOff() {
        TTLockSetActivity set = settings();
        // the row opens the list once the server's answer to listByLock is in
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/listByLock").isEmpty(), 5000));
        // The gateway row becomes visible only after that answer is in, so the test waits for it
        // before tapping.
        assertTrue(TestApp.waitFor(() -> set.findViewById(R.id.layout_gateway).getVisibility() == android.view.View.VISIBLE, 5000));
        TestApp.click(set.findViewById(R.id.layout_gateway));
        TTLockRelationGatewayActivity gateways = Home.next(set);
        // The first listed gateway carries the name Lock Gateway.
        assertEquals("Lock Gateway", gateways.adapter.getData().get(0).getGatewayNameBoke());

        TestApp.click(set.findViewById(R.id.layout_message_notification));
        TTLockNoticeActivity notice = Home.next(set);
        // The notice switch starts on. Tapping it turns it off, which sends messageFlag 2, with
        // unlockEvent and lowBattery also 2.
        assertTrue(TestApp.waitFor(() -> notice.binding.switchCompatOpenNotice.isChecked(), 5000));
        notice.binding.switchCompatOpenNotice.setPressed(true);
        TestApp.click(notice.binding.switchCompatOpenNotice);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/setPushMessage").isEmpty(), 5000));
        assertEquals("{deviceId=7001, messageFlag=2, unlockEvent=2, lowBattery=2}",
                Home.params(Home.last("brirolin/setPushMessage"), "deviceId", "messageFlag", "unlockEvent", "lowBattery"));
    }

    @Test
    public void normallyOpenTurnedOffAndFirmwareUpgraded() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_normally_open_mode));
        TTLockNormallyOpenActivity open = Home.next(set);
        // Normally-open mode starts on. Switching it off and saving sends passageMode 2.
        assertTrue(TestApp.waitFor(() -> open.binding.switchCompat.isChecked(), 5000));
        open.binding.switchCompat.setPressed(true);
        TestApp.click(open.binding.switchCompat);
        TestApp.click(open.binding.btnSave);
        Home.confirm(open);
        assertTrue(TestApp.waitFor(open::isFinishing, 5000));
        // Read only after the screen has finished, so the request is already recorded.
        assertEquals("{lockId=7001, passageMode=2}", Home.params(Home.last("ttlock/passageModeConfig"), "lockId", "passageMode"));

        TestApp.click(set.findViewById(R.id.layout_lock_upgrade));
        TTLockUpgradeActivity upgrade = Home.next(set);
        // The latest version loads asynchronously; endsWith accepts any text before the version
        // number.
        assertTrue(TestApp.waitFor(() -> upgrade.binding.tvLatestVersion.getText().toString().endsWith("6.2.0"), 5000));
        TestApp.click(upgrade.binding.btnCommonUpdateImmediately);
        Home.confirm(upgrade);
        assertTrue(Home.shows(upgrade, Home.string(R.string.upgrade_success)));
    }

    @Test
    public void wifiSleepModeSwitchedOnTheLockThenTheServer() {
        TTLockSetActivity set = settings();
        assertEquals(android.view.View.VISIBLE, set.findViewById(R.id.layout_network_set_up).getVisibility());
        TestApp.click(set.findViewById(R.id.layout_network_set_up));
        TTLockNetworkInfoActivity wifi = Home.next(set);
        assertTrue(TestApp.waitFor(() -> "Home-WiFi".contentEquals(wifi.binding.tvWifiName.getText()), 5000));
        // Sleep mode is shown as opened at first. Tapping it and confirming sends updateSetting
        // with type 10.
        assertEquals(Home.string(R.string.opened), wifi.binding.tvSleepMode.getText().toString());
        TestApp.click(wifi.binding.layoutSleepMode);
        Home.confirm(wifi);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/updateSetting").isEmpty(), 5000));
        assertEquals("{lockId=7001, changeType=1, type=10}", Home.params(Home.last("ttlock/updateSetting"), "lockId", "changeType", "type"));
    }

    @Test
    public void wifiSetupGivesTheLockTheNetworkThenTellsTheServer() {
        // The phone is on Office-WiFi, which the setup screen fills in as the network name.
        TestApp.onWifi("Office-WiFi");
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_network_set_up));
        TTLockNetworkInfoActivity info = Home.next(set);
        TestApp.click(info.binding.btnConfiguredNetwork);
        TTLockNetworkSetActivity setup = Home.next(info);
        assertEquals("Office-WiFi", setup.binding.editWifiName.getText().toString());
        setup.binding.editWifiPassword.setText("secret88");
        TestApp.click(setup.binding.btnConfirm);
        Home.confirm(setup);
        assertTrue(TestApp.waitFor(setup::isFinishing, 5000));
        assertEquals("{lockId=7001, networkName=Office-WiFi}", Home.params(Home.last("ttlock/updateNetwork"), "lockId", "networkName"));
    }

    @Test
    public void timeSlotPickedForNormallyOpenIsSetOnTheLockThenTheServer() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_normally_open_mode));
        TTLockNormallyOpenActivity open = Home.next(set);
        assertTrue(TestApp.waitFor(() -> open.binding.switchCompat.isChecked(), 5000));
        // The add button opens the time-slot picker. Monday and Wednesday are then sent as
        // listWeekDay [1, 3].
        TestApp.click(open.binding.imageAdd);
        TTLockSelectTimeSlotActivity slot = Home.next(open);
        TestApp.click(slot.binding.tvMonday);
        TestApp.click(slot.binding.tvWednesday);
        // 8:30 becomes 8 * 60 + 30 = 510 minutes and 18:00 becomes 1080, as the expected request
        // shows.
        pickTime(slot.binding.layoutStartTime, 8, 30);
        pickTime(slot.binding.layoutEndTime, 18, 0);
        TestApp.click(slot.binding.btnConfirm);
        // The confirm finishes the slot screen at once, and the normally-open screen already shows
        // 08:30-18:00 before it saves.
        assertTrue(slot.isFinishing());
        assertEquals("08:30-18:00", open.binding.tvTime.getText().toString());
        TestApp.click(open.binding.btnSave);
        Home.confirm(open);
        assertTrue(TestApp.waitFor(open::isFinishing, 5000));
        // With a slot picked, isAllDay is 2 and passageMode stays 1.
        assertEquals("{passageMode=1, startTime=510, endTime=1080, isAllDay=2, listWeekDay=[1, 3]}",
                Home.params(Home.last("ttlock/passageModeConfig"), "passageMode", "startTime", "endTime", "isAllDay", "listWeekDay"));
    }

    /**
     * Taps the row to open its picker, which must then be the latest dialog. Sets the wheel to
     * hour:minute with second 0, then presses OK.
     */
    private static void pickTime(android.view.View row, int hour, int minute) {
        TestApp.click(row);
        com.github.gzuliyujiang.wheelpicker.TimePicker picker =
                (com.github.gzuliyujiang.wheelpicker.TimePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setDefaultValue(com.github.gzuliyujiang.wheelpicker.entity.TimeEntity.target(hour, minute, 0));
        TestApp.click(picker.getOkView());
    }

    @Test
    public void noticeOptionsLowBatteryAndIntervalAreSentToTheServer() {
        TTLockSetActivity set = settings();
        TestApp.click(set.findViewById(R.id.layout_message_notification));
        TTLockNoticeActivity notice = Home.next(set);
        // The low-battery switch starts on. Turning it off sends lowBattery 2, while messageFlag
        // and unlockEvent stay 1.
        assertTrue(TestApp.waitFor(() -> notice.binding.switchCompatDetectionType2.isChecked(), 5000));
        notice.binding.switchCompatDetectionType2.setPressed(true);
        TestApp.click(notice.binding.switchCompatDetectionType2);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("brirolin/setPushMessage").isEmpty(), 5000));
        assertEquals("{messageFlag=1, unlockEvent=1, lowBattery=2}",
                Home.params(Home.last("brirolin/setPushMessage"), "messageFlag", "unlockEvent", "lowBattery"));
        // The screen's pushBean reflects the new low-battery value once the change has gone
        // through.
        assertTrue(TestApp.waitFor(() -> notice.pushBean.getLowBatterySwitch() == 2, 5000));

        TestApp.click(notice.binding.layoutNotificationIntervalDuration);
        com.github.gzuliyujiang.wheelpicker.OptionPicker picker =
                (com.github.gzuliyujiang.wheelpicker.OptionPicker) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picking wheel index 3 yields timeInterval 10 in the request.
        picker.getWheelView().setValue(3);
        TestApp.click(picker.getOkView());
        // The low-battery change already sent one setPushMessage, so the interval change is the
        // second; it still carries lowBattery 2.
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("brirolin/setPushMessage").size() >= 2, 5000));
        assertEquals("{lowBattery=2, timeInterval=10}", Home.params(Home.last("brirolin/setPushMessage"), "lowBattery", "timeInterval"));
    }
}
