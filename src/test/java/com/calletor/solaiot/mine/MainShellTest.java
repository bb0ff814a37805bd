/*
 * Robolectric tests of MainActivity as the shell around the app's features. Each test starts the
 * test server, sets canned replies with TestApp.answer before logging in, and then checks what the
 * shell shows or sends. The tabs follow the server's function-module list; the upgrade check leads
 * from a popup through a download to an install intent; the announcement popup reports back that
 * it was read; and pushes or local broadcasts raise their dialogs. Popups are found through the
 * activity window's view tree. Where loading must settle, the tests use fixed-time waits whose
 * condition never succeeds.
 */
package com.calletor.solaiot.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.RoomElectricFragment;
import com.calletor.solaiot.module.mine.MineFragment;
import com.calletor.solaiot.module.mine.family.FamilyManageActivity;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solasdk.model.HostPushBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** MainActivity: tabs by function module, the upgrade check and install, the announcement, the runtime receivers. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * Searches the activity window's decor view and returns null when no view with this id is
     * attached there.
     */
    private static View popup(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Returns null when the view is absent, so callers can poll for a popup with equals checks and
     * no null test.
     */
    private static String popupText(Activity activity, int id) {
        View v = popup(activity, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void tabsFollowServerModules() {
        // Door and meeting have comFlag 1 and community has 0; the test expects the flag-1 tabs
        // shown and community's tab gone.
        TestApp.answer("set/listFunc", "{\"status\":1,\"msg\":\"\",\"data\":[{\"comName\":\"door\",\"comFlag\":1,\"flag\":1},"
                + "{\"comName\":\"community\",\"comFlag\":0,\"flag\":2},{\"comName\":\"meeting\",\"comFlag\":1,\"flag\":3}]}");
        MainActivity main = TestApp.login();
        assertTrue(TestApp.waitFor(() -> main.findViewById(R.id.rb_nav_open_the_door).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, main.findViewById(R.id.rb_nav_community).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_nav_meeting_reservation).getVisibility());
        // each shown tab says what it opens
        assertTrue(TestApp.texts(main).containsAll(List.of(main.getString(R.string.home_page), main.getString(R.string.scene_mode),
                main.getString(R.string.open_the_door), main.getString(R.string.meeting_room_reservation), main.getString(R.string.mine))));
        // The module flags are also kept in preferences: here the lift flag reads true and the
        // community flag false.
        assertTrue(MySpUtils.getLiftFunctionModule());
        assertFalse(MySpUtils.getCommunityFunctionModule());
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        // The Mine tab counts as shown only when a visible MineFragment is among the activity's
        // fragments.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MineFragment && f.isVisible()));
        // The Mine page lists the logged-in account's phone number.
        assertTrue(TestApp.texts(main).contains(TestApp.PHONE));
    }

    /** The Mine page's rows and the meeting page's entries show their words. */
    @Test
    public void mineRowsAndMeetingEntriesShowTheirWords() {
        // Only the meeting module is on, which is enough for the meeting tab clicked below.
        TestApp.answer("set/listFunc", "{\"status\":1,\"msg\":\"\",\"data\":[{\"comName\":\"meeting\",\"comFlag\":1,\"flag\":3}]}");
        MainActivity main = TestApp.login();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        // Arguments come in pairs of row id then string id, as assertRowsShow expects.
        assertRowsShow(main, R.id.layout_family_manage, R.string.family_manage, R.id.layout_device_manage, R.string.device_manage,
                R.id.layout_intelligent_voice, R.string.intelligent_voice, R.id.layout_feature_introduction, R.string.feature_introduction,
                R.id.layout_question, R.string.common_problem, R.id.layout_feedback, R.string.feedback,
                R.id.layout_about_us, R.string.about_us, R.id.layout_set_up, R.string.set_up);
        TestApp.click(main.findViewById(R.id.rb_nav_meeting_reservation));
        assertRowsShow(main, R.id.layout_meeting_room_reservation, R.string.meeting_room_reservation,
                R.id.layout_my_reservation, R.string.my_reservation);
    }

    /** The home page's first device card shows its name within the list, and the family page's "+" popup its rows' words. */
    @Test
    public void firstDeviceCardAndFamilyPopupShowTheirWords() {
        MainActivity main = TestApp.login();
        RoomElectricFragment room = TestApp.showRoom(main, "Living Room", "Gateway");
        RecyclerView list = room.getView().findViewById(R.id.recycler_view_electric_list);
        // The condition is never true, so this waits the full second for the icon loads before
        // anything is measured.
        TestApp.waitFor(() -> false, 1000); // Glide loads the cards' icons
        TextView name = list.getChildAt(0).findViewById(R.id.tv_electric_name);
        assertEquals(room.electricList.get(0).getElectricName(), name.getText().toString());
        // Both positions are window coordinates, so the name's bottom edge can be compared with
        // the list's: for a list at y 200 with height 600, the name must end at or above 800.
        int[] nameAt = new int[2];
        int[] listAt = new int[2];
        name.getLocationInWindow(nameAt);
        list.getLocationInWindow(listAt);
        assertTrue(name.getHeight() > 0 && nameAt[1] + name.getHeight() <= listAt[1] + list.getHeight());

        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        TestApp.click(main.findViewById(R.id.layout_family_manage));
        FamilyManageActivity families = TestApp.start(shadowOf(main).getNextStartedActivity());
        TestApp.click(families.findViewById(R.id.toolbar_subtitle));
        // The "+" popup is built after the click, so its create row is polled for up to 3 s.
        assertTrue(TestApp.waitFor(() -> families.findViewById(R.id.layout_create) != null, 3000));
        assertRowsShow(families, R.id.layout_create, R.string.create_family, R.id.layout_scan, R.string.scan_the_code_to_join_the_family);
    }

    /** Each row (id, word) shows its word and stands higher than 0 px. */
    private static void assertRowsShow(Activity activity, int... rowAndWord) {
        // Steps two at a time over (row id, string id) pairs; an odd count fails on the missing
        // string id.
        for (int i = 0; i < rowAndWord.length; i += 2) {
            ViewGroup row = activity.findViewById(rowAndWord[i]);
            // The row's first child must be the TextView that holds its word.
            assertEquals(activity.getString(rowAndWord[i + 1]), ((TextView) row.getChildAt(0)).getText().toString());
            // Height can be 0 until layout has run, so it is polled together with the row's
            // visibility.
            assertTrue(TestApp.waitFor(() -> row.isShown() && row.getHeight() > 0, 3000));
        }
    }

    @Test
    public void upgradeDownloadsAndInstallsThroughFileProvider() {
        TestApp.answer("pack/v2/androidTips", "{\"status\":1,\"msg\":\"\",\"data\":{\"setUp\":1}}");
        // The update reply points its download URL at the test server's pack/apk path, so the
        // download stays local.
        TestApp.answer("pack/up", "{\"status\":1,\"msg\":\"\",\"data\":{\"version\":\"1.6.0\",\"des\":\"Faster home\","
                + "\"url\":\"" + TestApp.server.url() + "pack/apk\"}}");
        MainActivity main = TestApp.login();
        // The update popup follows login's requests and the version check, so up to 6 s is
        // allowed.
        assertTrue(TestApp.waitFor(() -> popup(main, R.id.btn_update) != null, 6000));
        // Only the end is compared, since the version field has text before the number.
        assertTrue(popupText(main, R.id.tv_app_version).endsWith("1.6.0"));
        assertEquals("Faster home", popupText(main, R.id.tv_update_info));

        TestApp.click(popup(main, R.id.btn_update));
        // The confirm button's text changes to the install word once the download finishes, which
        // is what this waits for.
        String install = main.getString(R.string.install);
        assertTrue(TestApp.waitFor(() -> install.equals(popupText(main, R.id.tv_confirm)), 6000));
        // The download must have written a non-empty file in the app's external files dir under
        // boke/app.
        File apk = new File(main.getExternalFilesDir("boke/app"), "solaiot.apk");
        assertTrue(apk.length() > 0);
        TestApp.click(popup(main, R.id.tv_confirm));

        // no install permission yet: the app sends the user to grant it, then installs
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        // Granting install permission and then returning RESULT_OK to the settings request makes
        // the activity go on to install.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        // The apk is offered as a content URI under the app's file provider authority, not as a
        // file path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.calletor.solaiot.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void latestVersionShowsNoUpgrade() {
        MainActivity main = TestApp.login();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
        // The Mine tab sends pack/up; after the request is seen, a further 300 ms lets any reply
        // reach the screen before the test checks that no upgrade badge or popup shows.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("pack/up").isEmpty(), 5000));
        TestApp.waitFor(() -> false, 300);
        assertEquals(View.GONE, main.findViewById(R.id.tv_new_version).getVisibility());
        assertEquals(null, popup(main, R.id.btn_update));
    }

    @Test
    public void announcementShownAndMarkedRead() {
        // A reply with announcement id 88 makes the popup appear after login.
        TestApp.answer("home/getShowAnnm", "{\"status\":1,\"msg\":\"\",\"data\":{\"annmId\":88,\"title\":\"Water outage\","
                + "\"content\":\"No water on Friday 9-12\",\"nickName\":\"Admin\",\"sysName\":\"Property office\",\"createDate\":\"2026-01-01\"}}");
        MainActivity main = TestApp.login();
        assertTrue(TestApp.waitFor(() -> "Water outage".equals(popupText(main, R.id.tv_notice_title)), 8000));
        assertEquals("No water on Friday 9-12", popupText(main, R.id.tv_notice_content));
        TestApp.click(popup(main, R.id.btn_i_know));
        // Dismissing the popup removes it and reports the announcement as read.
        assertTrue(TestApp.waitFor(() -> popup(main, R.id.tv_notice_title) == null, 5000));
        // The read report carries the announcement's id; it is compared as text, whatever number
        // type the parsed param has.
        assertEquals("88", String.valueOf(((java.util.Map<?, ?>) TestApp.server.requests("home/addReadAnnm").get(0).param()).get("annmId")));
    }

    @Test
    public void runtimeBroadcastsShowTheirDialogs() {
        MainActivity main = TestApp.login();
        MyApplication app = MyApplication.getInstance();

        // the gateway's sensor alarm push (status 39) turns into app_sensor_alarm
        HostPushBean push = new HostPushBean();
        push.setStatus("39");
        push.setData("{\"Alarm\":\"1\",\"ElectricName\":\"Kitchen gas\",\"ElectricType\":\"FlameSensor\",\"Time\":\"12:00\",\"eid\":\"5\",\"devId\":\"GW1\"}");
        // The push reaches the activity over EventBus; idle runs the main looper so the dialog is
        // shown before it is read.
        EventBus.getDefault().post(push);
        TestApp.idle();
        assertEquals("Kitchen gas", popupText(main, R.id.tv_device_name));
        // A FlameSensor alarm is labelled with the gas alarm string.
        assertEquals(main.getString(R.string.gas_alarm), popupText(main, R.id.tv_event_type_name));

        // Broadcasts are limited to the app's package, so only its own receivers get them.
        Intent gateway = new Intent("app_gateway_offline").setPackage(app.getPackageName())
                .putExtra("gateway_name", "Hall gateway").putExtra("gateway_id", "GW1");
        app.sendBroadcast(gateway);
        TestApp.idle();
        // The offline tip is the gateway name followed by the offline string.
        assertEquals("Hall gateway" + main.getString(R.string.gateway_offline), popupText(main, R.id.tv_device_offline_tip));

        ElectricBean lamp = new ElectricBean();
        lamp.setElectricName("Desk lamp");
        lamp.setElectricType("Light");
        app.sendBroadcast(new Intent("app_electric_offline").setPackage(app.getPackageName()).putExtra("electric_bean", lamp));
        TestApp.idle();
        // A device going offline uses the same offline string after its own name.
        assertEquals("Desk lamp" + main.getString(R.string.gateway_offline), popupText(main, R.id.tv_electric_offline_tip));

        app.sendBroadcast(new Intent("app_gateway_version").setPackage(app.getPackageName())
                .putExtra("gateway_id", "GW1").putExtra("gateway_current_version", "1.0.1"));
        TestApp.idle();
        // A gateway version broadcast raises a dialog whose text includes the second upgrade tip.
        assertTrue(TestApp.texts(main).contains(main.getString(R.string.gateway_upgrade_tip_2)));

        app.sendBroadcast(new Intent("app_offline_receiver").setPackage(app.getPackageName()));
        TestApp.idle();
        // The offline broadcast opens the shell's common dialog with the offline message, and
        // commonDialog holds it.
        assertTrue(TestApp.texts(main).contains(main.getString(R.string.app_offline_content)));
        assertNotNull(main.commonDialog);
    }
}
