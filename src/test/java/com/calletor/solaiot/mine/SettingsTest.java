/*
 * Walks the Settings screen of the Mine tab under Robolectric, checking both what each screen
 * shows and what reached the local server that TestApp starts, read back through
 * TestApp.server.requests(path). setUp logs in, selects the Mine tab and opens SetActivity, so
 * every test begins on Settings with the main screen still underneath it. The tests then check the
 * server requests together with the local stores MySpUtils and AppCacheUtils. tearDown stops the
 * server and puts back the default locale, which the language test changes for the whole JVM.
 */
package com.calletor.solaiot.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.mine.set.SetActivity;
import com.calletor.solaiot.module.mine.set.account.AccountSecurityActivity;
import com.calletor.solaiot.module.mine.set.account.CancelAccountActivity;
import com.calletor.solaiot.module.mine.set.account.CancelAccountVerifyActivity;
import com.calletor.solaiot.module.mine.set.function_module.FunctionModuleActivity;
import com.calletor.solaiot.module.mine.set.language.LanguageSetActivity;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.service.TTLockService;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.Map;

/** Mine → Settings: account security and cancelling the account, language, function modules, switches, cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept so tests can check that logging out or cancelling finishes it, and that its tab bar
     * reacts to a module switch.
     */
    private MainActivity main;
    private SetActivity set;
    /**
     * Default locale as it was before the test; languageIsSavedAndApplied changes it process-wide,
     * so tearDown must restore it or later tests would run with "zh".
     */
    private Locale locale;

    @Before
    public void setUp() {
        // Captured first, before anything in the test can change the locale.
        locale = Locale.getDefault();
        TestApp.startServer();
        main = TestApp.login();
        // The Mine tab must be showing before its layout_set_up entry can be opened through
        // MineEntriesTest.open.
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        set = MineEntriesTest.open(main, R.id.layout_set_up);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
        Locale.setDefault(locale);
    }

    /**
     * Confirmation popups sit on the window's decor view, not in the activity's content, so their
     * tv_confirm button is looked up from there.
     */
    private static void confirmPopup(android.app.Activity activity) {
        TestApp.click(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    /** A user's tap on a switch (pressed while it toggles). */
    private static void tap(CompoundButton button) {
        // Holding the pressed state across performClick lets a listener that checks isPressed
        // treat the change as a tap and not as a programmatic set.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        // Runs the work the toggle posted so the caller's assertions see its effects.
        TestApp.idle();
    }

    /**
     * Class name of the activity the given one started next, or null while none has been started,
     * so it can be polled inside TestApp.waitFor.
     */
    private static String nextName(android.app.Activity from) {
        Intent next = TestApp.nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void cancelAccountAfterPasswordCheck() {
        // Cancelling takes two screens: a password check posted to set/v2/outVerify, then an
        // agreement screen whose confirmation posts set/v2/out.
        AccountSecurityActivity security = MineEntriesTest.open(set, R.id.layout_account_and_security);
        CancelAccountVerifyActivity verify = MineEntriesTest.open(security, R.id.layout_cancel_account);
        assertEquals(TestApp.PHONE, ((TextView) verify.findViewById(R.id.tv_phone_number)).getText().toString());
        ((EditText) verify.findViewById(R.id.edit_password)).setText(TestApp.PASSWORD);
        TestApp.click(verify.findViewById(R.id.btn_next));
        // The next screen opens only after the verify request answers, so it is polled for up to
        // five seconds.
        assertTrue(TestApp.waitFor(() -> CancelAccountActivity.class.getName().equals(nextName(verify)), 5000));
        assertEquals(TestApp.PASSWORD, ((Map<?, ?>) TestApp.server.requests("set/v2/outVerify").get(0).param()).get("pwd"));

        // Robolectric records started intents rather than launching them, so the next activity is
        // started by hand.
        CancelAccountActivity cancel = TestApp.start(shadowOf(verify).getNextStartedActivity());
        // Mark taken before the first Next so assertToast only considers toasts shown after it.
        int toasts = TestApp.toastMark();
        TestApp.click(cancel.findViewById(R.id.btn_next));
        // Next without the agreement ticked only shows the read-and-check hint.
        TestApp.assertToast(cancel.getString(R.string.read_and_check_agreement), toasts);
        ((CompoundButton) cancel.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(cancel.findViewById(R.id.btn_next));
        confirmPopup(cancel);
        // LoginActivity starts once set/v2/out answers; the request carries the logged-in phone
        // number.
        assertTrue(TestApp.waitFor(() -> LoginActivity.class.getName().equals(nextName(cancel)), 5000));
        assertEquals(TestApp.PHONE, ((Map<?, ?>) TestApp.server.requests("set/v2/out").get(0).param()).get("phone"));
        // Cancelling clears the login flag and finishes the main screen that was still below
        // Settings.
        assertFalse(MySpUtils.getIsLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageIsSavedAndApplied() {
        LanguageSetActivity language = MineEntriesTest.open(set, R.id.layout_multilingual_settings);
        // Picking Simplified Chinese stores "zh" in MySpUtils, sets the JVM default locale and the
        // application's resource configuration; each is checked.
        TestApp.click(language.findViewById(R.id.layout_simplified_chinese));
        assertEquals("zh", MySpUtils.getLanguage(language));
        assertEquals("zh", Locale.getDefault().getLanguage());
        assertEquals("zh", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the app restarts into the main screen, whose requests carry the new language
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Cleared so the set/listFunc request checked next can only come from the restarted main
        // screen.
        TestApp.server.clearRequests();
        TestApp.start(restart);
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("set/listFunc").isEmpty(), 5000));
        assertEquals("zh", TestApp.server.requests("set/listFunc").get(0).headers().get("lang"));
        // A fresh SetActivity reads the stored language and shows it by its own name.
        SetActivity again = TestApp.start(new Intent(main, SetActivity.class));
        assertEquals("简体中文", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());
    }

    @Test
    public void functionModuleSwitchShowsTheTab() {
        // The door tab starts hidden; the test shows it appear on the already open main screen
        // once the first module is switched on.
        assertEquals(View.GONE, main.findViewById(R.id.rb_nav_open_the_door).getVisibility());
        FunctionModuleActivity modules = MineEntriesTest.open(set, R.id.layout_function_module);
        RecyclerView list = modules.findViewById(R.id.recycler_view_function_module);
        // Rows arrive from the server asynchronously; three are expected, with "door" first.
        assertTrue(TestApp.waitFor(() -> list.getChildCount() == 3, 5000));
        assertEquals("door", ((TextView) list.getChildAt(0).findViewById(R.id.tv_function_module_name)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.switch_compat));
        // The module screen finishes after the toggle; set/func carries flag and comFlag both 1.
        assertTrue(TestApp.waitFor(modules::isFinishing, 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("set/func").get(0).param();
        assertEquals("1", String.valueOf(sent.get("flag")));
        assertEquals("1", String.valueOf(sent.get("comFlag")));
        // The stored flag read by getLiftFunctionModule turns true after the switch.
        assertTrue(MySpUtils.getLiftFunctionModule());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_nav_open_the_door).getVisibility());
    }

    @Test
    public void lockLogAndAutoFindSwitchesStartTheirServices() {
        // Permissions are granted and the adapter enabled before any tap, so the auto-find switch
        // can reach the LE scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        // the lock-log switch starts on: off, then on again
        tap(set.findViewById(R.id.switch_compat));
        // Off leaves TTLockService with no disposables; on again leaves exactly one, so a second
        // subscription would show as 2.
        assertFalse(AppCacheUtils.getInstance().getTtLockLogSwitch());
        assertEquals(0, TTLockService.getInstance().disposables.size());
        tap(set.findViewById(R.id.switch_compat));
        assertTrue(AppCacheUtils.getInstance().getTtLockLogSwitch());
        assertEquals(1, TTLockService.getInstance().disposables.size());

        tap(set.findViewById(R.id.switch_compat_auto_find_device));
        assertTrue(AppCacheUtils.getInstance().getAutoFindDevice());
        // The scan callback is registered asynchronously, so its presence in the shadow scanner is
        // polled for up to three seconds.
        assertTrue(TestApp.waitFor(() -> shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .getScanCallbacks().contains(AutoFindDeviceService.INSTANCE.getScanCallback()), 3000));

        tap(set.findViewById(R.id.switch_compat_auto_find_device));
        assertFalse(AppCacheUtils.getInstance().getAutoFindDevice());
        // Switching auto-find off clears the flag and every disposable the service held.
        assertEquals(0, AutoFindDeviceService.INSTANCE.getDisposables().size());
    }

    @Test
    public void clearCacheAndLogOut() {
        // A door cache entry is seeded so the clear has something to remove; it reads back as null
        // afterwards.
        AppCacheUtils.getInstance().setDoorData("cached door detail");
        int toasts = TestApp.toastMark();
        TestApp.click(set.findViewById(R.id.layout_clear_cache));
        confirmPopup(set);
        TestApp.assertToast(set.getString(R.string.clear_successfully), toasts);
        assertNull(AppCacheUtils.getInstance().getDoorData());

        // Log out uses the same confirm popup; LoginActivity is checked without waiting, as it is
        // already recorded once the confirm returns.
        TestApp.click(set.findViewById(R.id.layout_log_out));
        confirmPopup(set);
        assertFalse(MySpUtils.getIsLogin());
        assertEquals(LoginActivity.class.getName(), nextName(set));
        assertTrue(main.isFinishing());
    }
}
