/*
 * Robolectric tests of the TTLock credential detail screens, the palm vein sensitivity setting and
 * adding a TTLock gateway. A credential test may first replace the server's answer for a list
 * endpoint with a one-item page built from PAGE. details() then opens the lock screen, finds its
 * first RecyclerView, taps the first row and returns the detail screen, whose fields are compared
 * with the values in that answer. The two gateway tests share network(), which walks from the
 * add-tip screen to the Wi-Fi screen. One then confirms and checks the initGateway and
 * gatewayAddUploadMerger requests, and the other checks the toast shown for an empty password.
 */
package com.calletor.solaiot.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway.TTLockGatewayAddTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway.TTLockGatewayNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway.TTLockGatewaySelectActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.details.TTLockCardDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.details.TTLockFaceDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.details.TTLockFingerprintDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.TTLockPalmVeinActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.details.TTLockPalmVeinDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.sensitivity.TTLockSensitivitySetActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.details.TTLockPasswordDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The TTLock credential details (each opened from its list, as the server lists the lock's credentials), the palm vein
 * sensitivity set on the lock, and a TTLock gateway put on the Wi-Fi and recorded on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TTLockCredentialDetailsTest {

    /**
     * START, END and CREATED are epoch milliseconds. They go into the JSON answers and, through
     * format(), into the expected texts, so screen and test format the same instants.
     */
    private static final long START = 1714521600000L;
    private static final long END = 1717200000000L;
    private static final long CREATED = 1714552200000L;
    /**
     * One page of a list answer, with status 1 and isNext false; %s takes the item JSON, and every
     * test here passes exactly one item.
     */
    private static final String PAGE = "{\"status\": 1, \"msg\": \"\", \"data\": {\"search\": {\"pageNum\": 1, \"isNext\": false}, \"itemList\": [%s]}}";
    /**
     * Two weekly entries, weekDay 1 and weekDay 3, with times in minutes of the day: 480 / 60 = 8
     * and 1080 / 60 = 18. The tests expect these to show as Monday,Wednesday and 08:00-18:00.
     */
    private static final String MONDAY_WEDNESDAY = "\"cyclicConfig\": [{\"weekDay\": 1, \"startTime\": 480, \"endTime\": 1080}, {\"weekDay\": 3, \"startTime\": 480, \"endTime\": 1080}]";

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

    /** The lock screen with its detail loaded, then the credential list behind the view with this id, tapped on its first row. */
    private <T extends Activity> T details(int layoutId) {
        // Home.lockScreen opens the lock screen, then the screen behind the view with layoutId.
        Activity list = Home.lockScreen(layoutId);
        // The list is found by its type rather than by an id, so the same helper serves every
        // credential screen whatever its layout.
        RecyclerView rows = firstList(list.getWindow().getDecorView());
        // The first row must be laid out, backed by adapter data and clickable before it is
        // tapped, or the click would start nothing. On failure the message includes the texts on
        // the screen.
        assertTrue("the list shows no row; " + TestApp.texts(list), Home.waitFor(() -> rows.getChildCount() > 0
                && rows.getAdapter().getItemCount() > 0 && rows.getChildAt(0).hasOnClickListeners(), 5000));
        TestApp.click(rows.getChildAt(0));
        // Home.next returns the activity the tap started; the caller's variable type fixes T.
        return Home.next(list);
    }

    /**
     * Searches depth-first, children in index order, so the first RecyclerView in layout order
     * wins; returns null when the tree has none.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String format(String pattern, long millis) {
        // SimpleDateFormat with the JVM's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    @Test
    public void passcodeDetailsShowThePermanentPasscodeAndCopyIt() {
        // Replaces the passcode list answer with one item: name Guest, code 20240501,
        // keyboardPwdType 2, sent at CREATED. The detail fields below echo these values.
        TestApp.answer("ttlock/listLockPwd", String.format(PAGE, "{\"keyboardPwdId\": 62001, \"lockId\": 7001, \"keyboardPwd\": \"20240501\","
                + " \"keyboardPwdName\": \"Guest\", \"isCustom\": 1, \"keyboardPwdType\": 2, \"sendDate\": " + CREATED + "}"));
        TTLockPasswordDetailsActivity details = details(R.id.layout_password);
        assertEquals("Guest", text(details, R.id.tv_name));
        assertEquals("20240501", text(details, R.id.tv_password));
        // For this item the validity row shows the permanent text, not a date range.
        assertEquals(Home.string(R.string.lock_password_permanent), text(details, R.id.tv_term_of_validity));
        assertEquals(format("yyyy.MM.dd HH:mm", CREATED), text(details, R.id.tv_creation_time));
        // toastMark records the current toast position, so assertToast only considers toasts shown
        // after the copy tap.
        int toasts = TestApp.toastMark();
        TestApp.click(details.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reading the first clip item back from Robolectric's clipboard checks what the copy
        // button put there.
        assertEquals("20240501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestApp.assertToast(Home.string(R.string.copy_successful), toasts);
    }

    @Test
    public void cardDetailsShowTheListedCard() {
        // No answer is set here, so the card comes from the server's own data, which holds this
        // number and name.
        TTLockCardDetailsActivity details = details(R.id.layout_card);
        assertEquals("3055212345", details.binding.tvCardNumber.getText().toString());
        assertEquals("Cleaner's card", details.binding.tvName.getText().toString());
        assertEquals(Home.string(R.string.lock_password_permanent), details.binding.tvTermOfValidity.getText().toString());
        assertEquals(format("yyyy.MM.dd HH:mm", CREATED), details.binding.tvCreationTime.getText().toString());
    }

    @Test
    public void fingerprintDetailsShowItsWeekdaysAndHours() {
        // A fingerprint of type 4 with a start and end date and the Monday/Wednesday hours. The
        // screen shows the loop layout, a date-only range joined by the "to" string, and the
        // weekdays and hours from MONDAY_WEDNESDAY.
        TestApp.answer("ttlock/listFinger", String.format(PAGE, "{\"lockId\": 7001, \"fingerprintId\": 63001, \"fingerprintName\": \"Left thumb\","
                + " \"fingerprintNumber\": \"1230001\", \"fingerprintType\": 4, \"startDate\": " + START + ", \"endDate\": " + END
                + ", \"createDate\": " + CREATED + ", " + MONDAY_WEDNESDAY + "}"));
        TTLockFingerprintDetailsActivity details = details(R.id.layout_fingerprint);
        assertEquals("1230001", details.binding.tvFingerprintNumber.getText().toString());
        assertEquals(View.VISIBLE, details.binding.layoutLoop.getVisibility());
        assertEquals(format("yyyy-MM-dd", START) + Home.string(R.string.to) + format("yyyy-MM-dd", END),
                details.binding.tvTermOfValidity.getText().toString());
        assertEquals(Home.string(R.string.monday) + "," + Home.string(R.string.wednesday), details.binding.tvEffectiveDate.getText().toString());
        assertEquals("08:00-18:00", details.binding.tvEffectiveTime.getText().toString());
    }

    @Test
    public void faceDetailsShowItsPeriod() {
        // A face of type 1 with no cyclicConfig. The loop layout is hidden, and the validity shows
        // start and end with their times on two lines.
        TestApp.answer("ttlock/listFace", String.format(PAGE, "{\"lockId\": 7001, \"faceId\": 64001, \"name\": \"Nanny\", \"faceNumber\": \"2340001\","
                + " \"type\": 1, \"startDate\": " + START + ", \"endDate\": " + END + ", \"createDate\": " + CREATED + "}"));
        TTLockFaceDetailsActivity details = details(R.id.layout_face);
        assertEquals("Nanny", details.binding.tvName.getText().toString());
        assertEquals("2340001", details.binding.tvFaceNumber.getText().toString());
        assertEquals(View.GONE, details.binding.layoutLoop.getVisibility());
        assertEquals(format("yyyy-MM-dd HH:mm", START) + "\n" + format("yyyy-MM-dd HH:mm", END), details.binding.tvTermOfValidity.getText().toString());
    }

    @Test
    public void palmVeinDetailsShowItsWeekdaysAndHours() {
        // Same shape as the fingerprint item, but a palm vein's keys are id, name and number.
        TestApp.answer("ttlock/listPv", String.format(PAGE, "{\"lockId\": 7001, \"id\": 65001, \"name\": \"Right hand\", \"number\": \"3450001\","
                + " \"type\": 4, \"startDate\": " + START + ", \"endDate\": " + END + ", \"createDate\": " + CREATED + ", " + MONDAY_WEDNESDAY + "}"));
        TTLockPalmVeinDetailsActivity details = details(R.id.layout_palm_vein);
        assertEquals("Right hand", details.binding.tvName.getText().toString());
        assertEquals("3450001", details.binding.tvPalmVeinNumber.getText().toString());
        assertEquals(Home.string(R.string.monday) + "," + Home.string(R.string.wednesday), details.binding.tvEffectiveDate.getText().toString());
        assertEquals("08:00-18:00", details.binding.tvEffectiveTime.getText().toString());
    }

    @Test
    public void palmVeinSensitivityIsSetOnTheLock() {
        // This time the lock screen's palm vein list is used itself. The sensitivity screen is
        // opened from the menu behind its toolbar subtitle.
        TTLockPalmVeinActivity palms = Home.lockScreen(R.id.layout_palm_vein);
        TestApp.click(palms.findViewById(R.id.toolbar_subtitle));
        TestApp.click(Home.find(palms, R.id.layout_sensitivity));
        // Lets the tap's pending work run, so the sensitivity activity has been started before
        // Home.next looks for it.
        TestApp.idle();
        TTLockSensitivitySetActivity sensitivity = Home.next(palms);
        // the lock reports its level: off until one is set
        assertTrue(Home.waitFor(() -> checked(sensitivity.binding.imageCheckClose), 5000));
        // Choosing high writes the level; the success toast marks that the write finished, and
        // only then is the high check expected.
        TestApp.click(sensitivity.binding.layoutHigh);
        assertTrue(Home.waitFor(() -> Home.string(R.string.setting_successful).equals(TestApp.toast()), 5000));
        assertTrue(checked(sensitivity.binding.imageCheckHigh));

        // opened again (after the menu's one-second tap guard), the screen shows the level the lock now has
        Home.waitFor(() -> false, 1100);
        TestApp.click(palms.findViewById(R.id.toolbar_subtitle));
        TestApp.click(Home.find(palms, R.id.layout_sensitivity));
        TestApp.idle();
        TTLockSensitivitySetActivity again = Home.next(palms);
        // A new sensitivity screen reads the level again. Seeing high here shows that it reflects
        // what was set, not the first screen's state.
        assertTrue(Home.waitFor(() -> checked(again.binding.imageCheckHigh), 5000));
    }

    /**
     * A check image counts as checked only when its drawable was created from icon_check_circle.
     * The test compares the drawable's source resource, not the view's state.
     */
    private static boolean checked(android.widget.ImageView image) {
        return org.robolectric.Shadows.shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.icon_check_circle;
    }

    /** The add-gateway path up to the gateway the scan found in reach (the stand-in's data), tapped, on the phone's Wi-Fi. */
    private TTLockGatewayNetworkActivity network() {
        // Sets the phone's current network to Home-WiFi; the gateway Wi-Fi screen later fills in
        // this name.
        TestApp.onWifi("Home-WiFi");
        TTLockGatewayAddTipActivity tip = Home.add(TestApp.login(), "Lock Gateway");
        TestApp.click(tip.findViewById(R.id.btn_next));
        TTLockGatewaySelectActivity select = Home.next(tip);
        // Waits until the flow has asked the server for a token before looking for scan results.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/getToken").isEmpty(), 5000));
        // the scan ends after its delay and lists what it found
        assertTrue(Home.shows(select, "G2_8009", 6000));
        // Taps row 0, the G2_8009 gateway just shown.
        Home.tapRow(select.adapter, select, 0);
        TTLockGatewayNetworkActivity network = Home.next(select);
        // The Wi-Fi name is filled in after the screen opens, so the test waits for it before
        // returning the screen.
        assertTrue(TestApp.waitFor(() -> "Home-WiFi".equals(network.binding.tvWifiName.getText().toString()), 5000));
        return network;
    }

    @Test
    public void gatewayIsPutOnTheWifiAndRecordedOnTheServer() {
        TTLockGatewayNetworkActivity network = network();
        // The name entered here travels as deviceName in the upload request.
        network.binding.editWifiPassword.setText("secret88");
        network.binding.editGatewayName.setText("Hall Gateway");
        TestApp.click(network.binding.btnConfirm);
        // The upload is the request waited on. After it, both the initGateway and the upload
        // requests are read.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ttlock/gatewayAddUploadMerger").isEmpty(), 5000));
        assertEquals("{gatewayNetMac=C0:11:22:33:80:09}", Home.params(Home.last("ttlock/initGateway"), "gatewayNetMac"));
        // gatewayId 8009 matches the G2_8009 gateway picked from the scan, and networkName is the
        // phone's Wi-Fi.
        assertEquals("{gatewayId=8009, deviceName=Hall Gateway, modelNum=2, networkName=Home-WiFi}",
                Home.params(Home.last("ttlock/gatewayAddUploadMerger"), "gatewayId", "deviceName", "modelNum", "networkName"));
        // After the upload the screen finishes, and the activity it started next is MainActivity.
        assertTrue(TestApp.waitFor(network::isFinishing, 5000));
        assertEquals(MainActivity.class.getName(), Home.nextName(network));
    }

    @Test
    public void gatewayNeedsTheWifiPassword() {
        TTLockGatewayNetworkActivity network = network();
        network.binding.editGatewayName.setText("Hall Gateway");
        // Only the password is left empty; the gateway name is filled so that the password check
        // is the one that fires.
        int toasts = TestApp.toastMark();
        TestApp.click(network.binding.btnConfirm);
        TestApp.assertToast(Home.string(R.string.wifi_password_cannot_be_empty), toasts);
        // The missing password stops the flow at the toast, so no initGateway request reaches the
        // server.
        assertTrue(TestApp.server.requests("ttlock/initGateway").isEmpty());
    }
}
