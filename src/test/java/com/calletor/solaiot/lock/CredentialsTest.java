/*
 * Exercises the TTLock credential screens (face, palm vein, passcode, fingerprint, card) against
 * the stub server. setUp grants the location and Bluetooth permissions, turns the default adapter
 * on and registers a refresh header before any screen starts, so the lock screens can run their
 * loads. Each test opens the front door lock's screen through credentials, which taps one row and
 * returns the screen behind it. The test then fills the add fragment, passes through the confirm
 * dialog and the step screen, and checks the request recorded for lockId 7001. The palm vein and
 * card tests go on to reset all palm veins and delete one card.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.TTLockCardActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.TTLockAddCardActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.step.TTLockAddCardStepActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type.TTLockAddCardByPermanentFragment;

import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.ExpirationTimePickListener;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.TTLockUnlockTypeSelectValidityActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.TakeEffectTimePickListener;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.TTLockFaceActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.TTLockAddFaceActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step.TTLockAddFaceStepActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.type.TTLockAddFaceByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.TTLockPalmVeinActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.TTLockAddPalmVeinActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.step.TTLockAddPalmVeinStepActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.type.TTLockAddPalmVeinByPermanentFragment;

import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.TTLockFingerprintActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.TTLockAddFingerprintActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step.TTLockAddFingerprintStepActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type.TTLockAddFingerprintByPermanentFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.TTLockPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.TTLockGetPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByCustomFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TTLock credentials: each kind is added on the lock over Bluetooth and then recorded on the server; delete, reset. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    /**
     * The order matters: the server must be up before login, and both the permissions and the
     * refresh header must be in place before the first activity starts.
     */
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

    /** The lock screen with its detail loaded, then the credential screen behind the view with this id. */
    private <T extends Activity> T credentials(int layoutId) {
        // The returned type is inferred at the call site, so an id that opens a different screen
        // fails there with a ClassCastException.
        return Home.lockScreen(layoutId);
    }

    /** On the validity screen the fragment opened: Mondays 08:00 to 18:00 from today, as the pickers hand on. */
    private static void pickMondays(Activity host) {
        // The validity screen is the activity that host started last, so call this right after the
        // tap that opens it.
        TTLockUnlockTypeSelectValidityActivity validity = Home.next(host);
        TestApp.click(validity.findViewById(R.id.tv_monday));
        // The pick listeners are called directly instead of through the picker dialogs. 8:00 and
        // 18:00 are later sent as 480 and 1080 minutes (8×60 and 18×60).
        new TakeEffectTimePickListener(validity).onTimePicked(8, 0, 0);
        new ExpirationTimePickListener(validity).onTimePicked(18, 0, 0);
        TestApp.click(validity.findViewById(R.id.btn_confirm));
        // Confirming closes the validity screen and hands the chosen schedule back to the fragment
        // that opened it.
        assertTrue(validity.isFinishing());
    }

    @Test
    public void faceAddedForARecurringWeekday() {
        TTLockFaceActivity faces = credentials(R.id.layout_face);
        TestApp.click(faces.findViewById(R.id.btn_add_lock_face));
        TTLockAddFaceActivity add = Home.next(faces);
        ((androidx.viewpager2.widget.ViewPager2) add.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        TestApp.idle();
        TTLockAddFaceByLoopFragment loop = Home.fragment(add, TTLockAddFaceByLoopFragment.class);
        ((EditText) loop.getView().findViewById(R.id.edit_please_enter_name)).setText("Nanny");
        TestApp.click(loop.getView().findViewById(R.id.layout_term_of_validity));
        pickMondays(add);
        // The fragment shows the picked window as "08:00-18:00", which confirms the schedule came
        // back from the validity screen.
        assertEquals("08:00-18:00", ((android.widget.TextView) loop.getView().findViewById(R.id.tv_effective_time)).getText().toString());
        TestApp.click(loop.getView().findViewById(R.id.btn_next));
        Home.confirm(add);
        TTLockAddFaceStepActivity step = Home.next(add);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/addFace").isEmpty(), 5000));
        // Monday is sent as weekDay 1 with the minute values from pickMondays. faceCate 3 marks
        // the recurring kind.
        assertEquals("{lockId=7001, name=Nanny, faceCate=3, cyclicConfig=[{weekDay=1, startTime=480, endTime=1080}]}",
                Home.params(Home.last("ttlock/addFace"), "lockId", "name", "faceCate", "cyclicConfig"));
    }

    @Test
    public void palmVeinAddedPermanentlyThenAllReset() {
        TTLockPalmVeinActivity palms = credentials(R.id.layout_palm_vein);
        TestApp.click(palms.findViewById(R.id.btn_add_palm_vein));
        TTLockAddPalmVeinActivity add = Home.next(palms);
        // The permanent fragment is the pager's first page, so it is shown without changing pages.
        TTLockAddPalmVeinByPermanentFragment permanent = Home.fragment(add, TTLockAddPalmVeinByPermanentFragment.class);
        ((EditText) permanent.getView().findViewById(R.id.edit_please_enter_name)).setText("Right hand");
        TestApp.click(permanent.getView().findViewById(R.id.btn_next));
        Home.confirm(add);
        TTLockAddPalmVeinStepActivity step = Home.next(add);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/addPv").isEmpty(), 5000));
        // pvCate 1 marks a permanent palm vein.
        assertEquals("{lockId=7001, name=Right hand, pvCate=1}", Home.params(Home.last("ttlock/addPv"), "lockId", "name", "pvCate"));

        // Back on the palm vein list, the toolbar subtitle opens a menu. layout_reset is searched
        // in the whole window because it is not in the activity's content view.
        TestApp.click(palms.findViewById(R.id.toolbar_subtitle));
        TestApp.click(Home.find(palms, R.id.layout_reset));
        Home.confirm(palms);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/clearPv").isEmpty(), 5000));
        // The reset sends only the lockId, so it clears every palm vein on the lock.
        assertEquals("{lockId=7001}", Home.params(Home.last("ttlock/clearPv"), "lockId"));
    }

    @Test
    public void customPasscodeNeedsSixToNineDigitsThenIsSetOnLockAndServer() throws InterruptedException {
        TTLockPasswordActivity passcodes = credentials(R.id.layout_password);
        TestApp.click(passcodes.findViewById(R.id.btn_get_password));
        TTLockGetPasswordActivity get = Home.next(passcodes);
        ((androidx.viewpager2.widget.ViewPager2) get.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        TestApp.idle();
        android.view.View custom = Home.fragment(get, TTLockGetPasswordByCustomFragment.class).getView();
        android.widget.CompoundButton permanent = custom.findViewById(R.id.switch_compat_permanent);
        // A click toggles the switch, so it is made only when the switch is off. The switch is set
        // pressed before the click, as under a touch.
        if (!permanent.isChecked()) {
            permanent.setPressed(true);
            TestApp.click(permanent);
        }
        ((EditText) custom.findViewById(R.id.edit_name)).setText("Guest");
        ((EditText) custom.findViewById(R.id.edit_password)).setText("12345");
        int toasts = TestApp.toastMark();
        TestApp.click(custom.findViewById(R.id.btn_get_password));
        TestApp.assertToast(Home.string(R.string.the_password_length_is_incorrect), toasts);
        Thread.sleep(1100);
        ((EditText) custom.findViewById(R.id.edit_password)).setText("20240501");
        TestApp.click(custom.findViewById(R.id.btn_get_password));
        Home.confirm(get);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/addCustomPwd").isEmpty(), 5000));
        assertEquals("{lockId=7001, keyboardPwdName=Guest, keyboardPwd=20240501}",
                Home.params(Home.last("ttlock/addCustomPwd"), "lockId", "keyboardPwdName", "keyboardPwd"));
    }

    @Test
    public void fingerprintAddedPermanently() {
        TTLockFingerprintActivity fingers = credentials(R.id.layout_fingerprint);
        TestApp.click(fingers.findViewById(R.id.btn_add_fingerprint));
        TTLockAddFingerprintActivity add = Home.next(fingers);
        TTLockAddFingerprintByPermanentFragment permanent = Home.fragment(add, TTLockAddFingerprintByPermanentFragment.class);
        ((EditText) permanent.getView().findViewById(R.id.edit_please_enter_name)).setText("Left thumb");
        TestApp.click(permanent.getView().findViewById(R.id.btn_next));
        // Unlike face and palm vein, no confirm dialog comes before the fingerprint step screen.
        // The confirm comes after btn_start_add, on the step screen.
        TTLockAddFingerprintStepActivity step = Home.next(add);
        TestApp.click(step.findViewById(R.id.btn_start_add));
        Home.confirm(step);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/addFinger").isEmpty(), 5000));
        assertEquals("{lockId=7001, fingerprintName=Left thumb, fingerCate=1}",
                Home.params(Home.last("ttlock/addFinger"), "lockId", "fingerprintName", "fingerCate"));
    }

    @Test
    public void cardAddedPermanentlyThenDeleted() {
        TTLockCardActivity cards = credentials(R.id.layout_card);
        // Home.waitFor runs the main looper while waiting, so the list's load can complete. One
        // card is expected there before any is added.
        assertTrue(Home.waitFor(() -> cards.adapter.getData().size() == 1, 5000));
        TestApp.click(cards.findViewById(R.id.btn_add_card));
        TTLockAddCardActivity add = Home.next(cards);
        TTLockAddCardByPermanentFragment permanent = Home.fragment(add, TTLockAddCardByPermanentFragment.class);
        ((EditText) permanent.getView().findViewById(R.id.edit_please_enter_name)).setText("Guest card");
        TestApp.click(permanent.getView().findViewById(R.id.btn_next));
        Home.confirm(add);
        TTLockAddCardStepActivity step = Home.next(add);
        // The step screen finishing is the sign the add went through. The request is read right
        // after.
        assertTrue(TestApp.waitFor(step::isFinishing, 5000));
        assertEquals("{lockId=7001, cardName=Guest card, cardCate=1}", Home.params(Home.last("ttlock/addCard"), "lockId", "cardName", "cardCate"));

        // The long click is triggered through the adapter's own listener on row 0. That row is
        // card 61001, the one already on the list, not the card just added.
        cards.adapter.getOnItemLongClickListener().onItemLongClick(cards.adapter, new android.view.View(cards), 0);
        TestApp.idle();
        Home.confirm(cards);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/delCard").isEmpty(), 5000));
        assertEquals("{lockId=7001, cardId=61001}", Home.params(Home.last("ttlock/delCard"), "lockId", "cardId"));
    }
}
