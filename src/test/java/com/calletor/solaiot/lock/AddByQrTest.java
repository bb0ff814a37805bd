/*
 * Walks the add-device flows against the server that TestApp starts before each test and stops
 * after it. Camera permission is granted up front so the scan screens can run. Each test logs in,
 * picks an item in the "Locks and Panels" group through Home.add, and for panels hands Home.scan a
 * QR payload encrypted with StubServer.encrypt. It then confirms and checks the named fields of
 * the last request to the add path and the screen opened next. The NB lock is added by typing its
 * device code, and the last test feeds a plain link and expects a refusal.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.door_lock.AddDoorLockActivity;
import com.calletor.solaiot.module.homepage.electric.add.door_lock.AddDoorLockSuccessActivity;
import com.calletor.solaiot.module.homepage.electric.add.pad_control.AddPadControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.pad_control.ScanCodeAddPadControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_control.AddVoiceControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_control.ScanCodeAddVoiceControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.AddVoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.ScanCodeAddVoicePanelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Adding an NB lock by its device code, and a wall pad, a voice panel and a voice screen by the QR code they show. */
@RunWith(RobolectricTestRunner.class)
public class AddByQrTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        // Granted on the application before any scan screen starts, so its camera check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    @Test
    public void nbLockNeedsItsCodeThenIsAdded() throws InterruptedException {
        // The return type is inferred from the assignment, so a catalogue item that opens a
        // different screen fails with a ClassCastException here.
        AddDoorLockActivity add = Home.add(TestApp.login(), "NB Door Lock");
        int toasts = TestApp.toastMark();
        // With the code field still empty, the first tap is refused with the "correct device code"
        // toast, and nothing is sent.
        TestApp.click(add.findViewById(R.id.btn_add));
        TestApp.assertToast(Home.string(R.string.please_enter_the_correct_device_code), toasts);
        Thread.sleep(1100);
        ((EditText) add.findViewById(R.id.edit)).setText("NBLOCK0002");
        TestApp.click(add.findViewById(R.id.btn_add));
        Home.confirm(add);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("doorLock/addDevice").isEmpty(), 5000));
        // params keeps the keys in the order given, so the string reads deviceId first. appRoomId
        // 101 is the room the app attaches to the new lock.
        assertEquals("{deviceId=NBLOCK0002, appRoomId=101}", Home.params(Home.last("doorLock/addDevice"), "deviceId", "appRoomId"));
        assertTrue(Home.shows(add, Home.string(R.string.add_success)));
        // The second confirm dismisses the success dialog. nextName only peeks, so the success
        // activity's intent stays queued.
        Home.confirm(add);
        assertEquals(AddDoorLockSuccessActivity.class.getName(), Home.nextName(add));
    }

    @Test
    public void wallPadAddedByItsQrCode() {
        ScanCodeAddPadControlActivity scan = Home.add(TestApp.login(), "Wall Pad");
        // The pad's QR fields carry a pad_control_ prefix. The app sends them as deviceId and
        // timestamp, unchanged, and adds electricType Pad.
        Home.scan(scan, StubServer.encrypt("{\"pad_control_deviceId\":\"PAD0002\",\"pad_control_timestamp\":\"1714552200\"}"));
        AddPadControlActivity add = Home.next(scan);
        TestApp.click(add.findViewById(R.id.btn_confirm_add));
        // The add screen finishing is the sign that the request completed and the app moved on to
        // MainActivity.
        assertTrue(TestApp.waitFor(add::isFinishing, 5000));
        assertEquals("{deviceId=PAD0002, timestamp=1714552200, electricType=Pad}",
                Home.params(Home.last("tablet/addPadElectric"), "deviceId", "timestamp", "electricType"));
        assertEquals(MainActivity.class.getName(), Home.nextName(add));
    }

    @Test
    public void voicePanelAddedByItsQrCode() {
        ScanCodeAddVoicePanelActivity scan = Home.add(TestApp.login(), "Voice Panel");
        // The voice panel's QR names its fields id, devType and account. The app sends them as
        // deviceId, electricType and userName, and turns "MusicBox Mini" into MusicBoxMini.
        Home.scan(scan, StubServer.encrypt("{\"id\":\"VPANEL0002\",\"devType\":\"MusicBox Mini\",\"netType\":2,\"ip\":\"192.168.1.60\","
                + "\"signalInt\":3,\"account\":\"vp0002\",\"psw\":\"vp-pwd\"}"));
        AddVoicePanelActivity add = Home.next(scan);
        assertEquals("VPANEL0002", ((TextView) add.findViewById(R.id.tv_id)).getText().toString());
        // A signalInt of 3 is shown as the excellent string.
        assertEquals(Home.string(R.string.excellent), ((TextView) add.findViewById(R.id.tv_signal_intensity)).getText().toString());
        TestApp.click(add.findViewById(R.id.btn_confirm_add));
        assertTrue(TestApp.waitFor(add::isFinishing, 5000));
        assertEquals("{deviceId=VPANEL0002, userName=vp0002, electricType=MusicBoxMini}",
                Home.params(Home.last("panel/addVoice"), "deviceId", "userName", "electricType"));
    }

    @Test
    public void voiceScreenAddedByItsQrCode() {
        ScanCodeAddVoiceControlActivity scan = Home.add(TestApp.login(), "Voice Screen");
        // The voice screen's QR uses deviceId, type, account and homeId. Of these, deviceId,
        // account and homeId are sent under the same names, and type is sent as electricType.
        Home.scan(scan, StubServer.encrypt("{\"deviceId\":\"VSCREEN0002\",\"type\":\"MusicBoxScr\",\"netType\":1,\"ip\":\"192.168.1.61\","
                + "\"signalInt\":2,\"account\":\"vs0002\",\"password\":\"vs-pwd\",\"homeId\":\"4401\"}"));
        AddVoiceControlActivity add = Home.next(scan);
        TestApp.click(add.findViewById(R.id.btn_confirm_add));
        assertTrue(TestApp.waitFor(add::isFinishing, 5000));
        assertEquals("{deviceId=VSCREEN0002, account=vs0002, electricType=MusicBoxScr, homeId=4401}",
                Home.params(Home.last("panel/addVoiceScr"), "deviceId", "account", "electricType", "homeId"));
    }

    @Test
    public void aCodeNotFromThePanelIsRefused() {
        ScanCodeAddVoicePanelActivity scan = Home.add(TestApp.login(), "Voice Panel");
        int toasts = TestApp.toastMark();
        // A plain link that is not an encrypted panel payload triggers the data_format_wrong toast
        // with code 10001 appended. The scan screen then finishes without starting anything.
        Home.scan(scan, "https://example.org/not-a-panel");
        TestApp.assertToast(Home.string(R.string.data_format_wrong) + "10001", toasts);
        assertTrue(scan.isFinishing());
        assertNull(Home.nextName(scan));
    }
}
