/*
 * Tests choosing a region on the login screen and the e-mail login that follows. Before each test
 * a local server starts with its own copy of the sample data, and after each test it stops.
 * selectRegion is the shared step. It opens AreaSelectActivity for a result, waits for the region
 * list to load from the server, taps a row, and hands the result back to the login screen by hand.
 * The tests then inspect the login pages, the stored area, the requests the server recorded and
 * the toasts shown after a mark.
 */
package com.calletor.solaiot.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.area.AreaSelectActivity;
import com.calletor.solaiot.module.account.area.login.EmailLoginFragment;
import com.calletor.solaiot.module.account.login.sms.SmsLoginFragment;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Region selection on the login screen (AreaSelectActivity) and the e-mail login it leads to outside CN/HK/MO/TW. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {

    @Before
    public void setUp() {
        // Gives each test a fresh data copy and a server URL, so answers changed by one test
        // cannot reach another.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Stops this test's server; startServer would also stop a leftover one before starting
        // anew.
        TestApp.stopServer();
    }

    /** Picks the region of the given name on the region screen opened from the login screen; returns to the login screen. */
    static void selectRegion(LoginActivity login, String name) {
        TestApp.click(login.findViewById(R.id.layout_country));
        // The region screen is started for a result, so its intent is read from the for-result
        // queue.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AreaSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // The same start is also queued as a plain started activity. Popping it here keeps later
        // nextStarted checks on the login screen from finding the region intent instead of
        // MainActivity.
        shadowOf(login).getNextStartedActivity();
        AreaSelectActivity area = TestApp.start(request.intent);
        // The region rows come from a server answer, so the test polls for up to 10 s until the
        // named row is bound.
        assertTrue(TestApp.waitFor(() -> row(area, name) != null, 10000));
        TestApp.click(row(area, name));
        // Tapping a row sets the result and finishes the region screen.
        assertTrue(area.isFinishing());
        // Robolectric does not deliver results by itself, so the region screen's result code and
        // intent are passed to the login screen's result handling here.
        shadowOf(login).receiveResult(request.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // Runs the UI work posted by the result, such as swapping the login page.
        TestApp.idle();
    }

    /**
     * Looks only at rows currently bound as children of the nested lists. A region not laid out
     * gives null, which waitFor keeps retrying.
     */
    private static View row(Activity area, String name) {
        RecyclerView groups = area.findViewById(R.id.recycler_view_area);
        for (int i = 0; i < groups.getChildCount(); i++) {
            RecyclerView names = groups.getChildAt(i).findViewById(R.id.recycler_view_area_level);
            for (int j = 0; j < names.getChildCount(); j++) {
                TextView text = names.getChildAt(j).findViewById(R.id.tv_area_name);
                if (name.equals(text.getText().toString())) {
                    return names.getChildAt(j);
                }
            }
        }
        return null;
    }

    @Test
    public void regionOutsideChinaSwitchesToEmailLogin() {
        LoginActivity login = TestApp.openLogin();
        selectRegion(login, "United States");
        assertEquals("United States", ((TextView) login.findViewById(R.id.tv_country)).getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.layout_wechat_login).getVisibility());
        assertNotNull(TestApp.page(login, EmailLoginFragment.class));
        assertNull(TestApp.page(login, SmsLoginFragment.class));
        // The stored area is JSON text; a match on the quoted code "US" shows the chosen region
        // was saved.
        assertTrue(MySpUtils.getArea().contains("\"US\""));
    }

    @Test
    public void emailLoginOpensMain() {
        LoginActivity login = TestApp.openLogin();
        selectRegion(login, "United Kingdom");
        View page = TestApp.page(login, EmailLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_email_address)).setText("owner@example.com");
        ((EditText) page.findViewById(R.id.edit_password)).setText(TestApp.PASSWORD);
        ((CheckBox) page.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(page.findViewById(R.id.btn_login));
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(login) != null, 10000));
        Intent next = TestApp.nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first recorded login request carries the e-mail address under the "phone" key.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("user/v2/login").get(0).param();
        assertEquals("owner@example.com", sent.get("phone"));
        assertTrue(MySpUtils.getIsLogin());
    }

    @Test
    public void malformedEmailIsRefusedLocally() {
        LoginActivity login = TestApp.openLogin();
        selectRegion(login, "United Kingdom");
        View page = TestApp.page(login, EmailLoginFragment.class);
        ((EditText) page.findViewById(R.id.edit_email_address)).setText("owner.example.com");
        ((EditText) page.findViewById(R.id.edit_password)).setText(TestApp.PASSWORD);
        // The mark is taken before the tap, so a late toast from earlier work cannot satisfy the
        // check.
        int toasts = TestApp.toastMark();
        TestApp.click(page.findViewById(R.id.btn_login));
        TestApp.assertToast(login.getString(R.string.please_enter_the_correct_email_address), toasts);
        // An empty request list shows the address was refused before any login call reached the
        // server.
        assertTrue(TestApp.server.requests("user/v2/login").isEmpty());
    }
}
