/*
 * Tests the AC companion's remotes through its screens, with TestApp's local server answering the
 * app and TuyaCloud.sent listing what the app sent to each cloud path. openCompanion logs in and
 * opens the device's remote list; openRemote goes on into its first remote and waits for the
 * reported state. The tests cover adding a remote by brand quick match or by custom learning,
 * sending a learned key, changing the temperature, and reading timers and electricity statistics.
 * The custom-learn test puts RxJava's computation scheduler on a TestScheduler so its learning
 * window moves only when advanced, and restores it in finally.
 */
package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.AirConditionCompanionBrandsActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.custom_learn.TestCustomLearnActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.remote_control.quick_match.TestAirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.AirConditionCompanionRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.AirConditionCompanionActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_companion.remote_control.CustomLearnAirConditionCompanionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The AC companion's remotes: adding one by quick match, using it, its timers and electricity statistics. */
@RunWith(RobolectricTestRunner.class)
public class AirConditionCompanionTest {

    /**
     * Each test gets a freshly started server, stopped again in tearDown.
     */
    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Home -> the AC companion: its screen with its remotes loaded. */
    private static AirConditionCompanionRemoteActivity openCompanion() {
        MainActivity main = TestApp.login();
        AirConditionCompanionRemoteActivity remotes = TestApp.start(TestApp.openDevice(main, "Living Room", "AC Companion"));
        // remoteControlList stays null until the list request answers; waiting on it keeps the
        // item clicks below from reaching an empty adapter.
        assertTrue(TestApp.waitFor(() -> remotes.remoteControlList != null, 3000));
        return remotes;
    }

    /** ... and its remote "Central AC", showing the state the cloud reports. */
    private static AirConditionCompanionActivity openRemote() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        // The adapter's click listener is called directly for position 0 with a blank view, so no
        // laid-out row is needed.
        remotes.adapter.getOnItemClickListener().onItemClick(remotes.adapter, new View(remotes), 0);
        AirConditionCompanionActivity ac = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        // The cloud reports 26 for this remote; seeing it confirms the status request has
        // answered.
        assertTrue(TestApp.waitFor(() -> "26".equals(text(ac, R.id.tv_air_temperature)), 3000));
        return ac;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addRemoteByQuickMatch() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
        AirConditionCompanionBrandsActivity brands = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        assertEquals("Aster", brands.brands.get(0).getBrandName());
        brands.brandsAdapter.getOnItemClickListener().onItemClick(brands.brandsAdapter, new View(brands), 0);
        TestAirConditionCompanionActivity test = TestApp.start(shadowOf(brands).getNextStartedActivity());
        // "8001" is the brand's first code set and the button label ends "(1/2)", the first of two
        // sets.
        assertTrue(TestApp.waitFor(() -> "8001".equals(text(test, R.id.tv_remote_index)), 3000));
        assertTrue(text(test, R.id.btn_next).endsWith("(1/2)"));
        TestApp.click(test.findViewById(R.id.image_air_power));
        // While testing, power goes to the device's testing command path before any remote exists.
        assertTrue(TestApp.waitFor(() -> !TuyaCloud.sent("/v2.0/infrareds/ACCOMP0001/air-conditioners/testing/command").isEmpty(), 3000));
        // Accepting the set registers it as a sub-device: remoteId REMOTEAC0003, type wifiAirComp,
        // and a name of the air_conditioner string plus brand and index in ASCII parentheses.
        TestApp.click(test.findViewById(R.id.btn_can_use));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
        assertEquals("REMOTEAC0003", sent.get("remoteId"));
        assertEquals("wifiAirComp", sent.get("electricType"));
        assertEquals(test.getString(R.string.air_conditioner) + "(Aster8001)", sent.get("remoteName"));
        assertTrue(TestApp.waitFor(test::isFinishing, 3000));
        // After saving, the screen finishes and reopens the companion's remote list.
        assertEquals(AirConditionCompanionRemoteActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addRemoteByCustomLearn() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer now runs on this clock, which moves only through
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            AirConditionCompanionRemoteActivity remotes = openCompanion();
            TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
            AirConditionCompanionBrandsActivity brands = TestApp.start(shadowOf(remotes).getNextStartedActivity());
            TestApp.click(brands.findViewById(R.id.layout_diy));
            TestCustomLearnActivity learn = TestApp.start(shadowOf(brands).getNextStartedActivity());
            // The custom remote's id comes back from the cloud asynchronously and must be set
            // before Next is tapped.
            assertTrue(TestApp.waitFor(() -> "DIYREMOTE0002".equals(learn.remoteControlId), 3000));
            TestApp.click(learn.findViewById(R.id.btn_next));
            // the companion receives a code within its learning window
            for (int i = 0; i < 5 && learn.getWindow().getDecorView().findViewById(R.id.edit_text) == null; i++) {
                TestApp.waitFor(() -> false, 200);
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
            }
            ((EditText) learn.getWindow().getDecorView().findViewById(R.id.edit_text)).setText("Swing");
            TestApp.click(learn.getWindow().getDecorView().findViewById(R.id.tv_confirm));
            // Confirming the key name brings up the continue-add layout, from where the remote is
            // saved.
            assertTrue(learn.findViewById(R.id.layout_continue_add).isShown());
            TestApp.click(learn.findViewById(R.id.btn_save));
            assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
            // Saving uploads the learned code with the entered name as both key_name and key, then
            // registers the remote as wifiAirCompDIY.
            assertTrue(String.valueOf(TuyaCloud.sent("/v2.0/infrareds/ACCOMP0001/remotes/DIYREMOTE0002/learning-codes").get(0).get("body"))
                    .contains("{\"key_name\":\"Swing\",\"key\":\"Swing\",\"code\":\"LEARNED-CODE-2\"}"));
            Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
            assertEquals("wifiAirCompDIY", sent.get("electricType"));
            assertEquals("DIYREMOTE0002", sent.get("remoteId"));
        } finally {
            // Null restores RxJava's default handler so later tests get real computation timers.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void customLearnedRemoteSendsItsKey() {
        AirConditionCompanionRemoteActivity remotes = openCompanion();
        // Position 1 in the companion's list is the custom learned remote, DIYREMOTE0003 by the
        // path checked below.
        remotes.adapter.getOnItemClickListener().onItemClick(remotes.adapter, new View(remotes), 1);
        CustomLearnAirConditionCompanionActivity diy = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        // The key adapter is a private field, so it is read by reflection.
        BaseQuickAdapter<?, ?> keys = ReflectionHelpers.getField(diy, "adapter");
        assertTrue(TestApp.waitFor(() -> keys.getItemCount() == 1, 3000));
        keys.getOnItemClickListener().onItemClick(keys, new View(diy), 0);
        String url = "/v2.0/infrareds/ACCOMP0001/remotes/DIYREMOTE0003/learning-codes";
        // Two requests reach this path after the tap; the second is a post whose body carries
        // LEARNED-SWING.
        assertTrue(TestApp.waitFor(() -> TuyaCloud.sent(url).size() == 2, 3000));
        assertEquals("post", TuyaCloud.sent(url).get(1).get("method"));
        assertTrue(String.valueOf(TuyaCloud.sent(url).get(1).get("body")).contains("LEARNED-SWING"));
    }

    @Test
    public void remoteSetsTemperature() {
        AirConditionCompanionActivity ac = openRemote();
        // The remote opens in its powered-on layout because the reported state is on.
        assertTrue(ac.findViewById(R.id.layout_air_companion_open).isShown());
        TestApp.click(ac.findViewById(R.id.image_air_add));
        // The shown value changes from 26 to 27 at once, before the command is sent.
        assertEquals("27", text(ac, R.id.tv_air_temperature));
        String url = "/v2.0/infrareds/ACCOMP0001/air-conditioners/REMOTEAC0002/command";
        assertTrue(TestApp.waitFor(() -> !TuyaCloud.sent(url).isEmpty(), 3000));
        // The command body carries category 5, code temp and the new value 27.
        assertEquals("{\"category_id\":5,\"code\":\"temp\",\"value\":27}", TuyaCloud.sent(url).get(0).get("body"));
    }

    @Test
    public void timersAndStatistics() {
        AirConditionCompanionActivity ac = openRemote();
        TestApp.click(ac.findViewById(R.id.btn_timing));
        Activity timing = TestApp.start(shadowOf(ac).getNextStartedActivity());
        // Timers load asynchronously; 07:30 is one of the reported times.
        assertTrue(TestApp.waitFor(() -> TestApp.texts(timing).contains("07:30"), 3000));
        // loops "1111100" and "0000000", powers 1 and 0
        List<String> shown = TestApp.texts(timing);
        // Each loop string has seven flags starting Monday, with 1 marking a day: "1111100" lists
        // Monday to Friday, "0000000" shows as only once, and power 0 as close.
        assertTrue(shown.contains(String.join(",", ac.getString(R.string.monday), ac.getString(R.string.tuesday),
                ac.getString(R.string.wednesday), ac.getString(R.string.thursday), ac.getString(R.string.friday))));
        assertTrue(shown.contains(ac.getString(R.string.only_once)));
        assertTrue(shown.contains(ac.getString(R.string.close)));
        TestApp.click(ac.findViewById(R.id.btn_electricity_statistics));
        Activity statistics = TestApp.start(shadowOf(ac).getNextStartedActivity());
        // The total arrives as 86.5 and is shown as is.
        assertTrue(TestApp.waitFor(() -> "86.5".equals(text(statistics, R.id.tv_total_electric)), 3000));
        // power and voltage come in tenths
        assertTrue(TestApp.waitFor(() -> "123.4".equals(text(statistics, R.id.tv_cur_power)), 3000));
        // Voltage 220.5 follows the same tenths rule; current is shown unchanged as 560.
        assertEquals("220.5", text(statistics, R.id.tv_cur_voltage));
        assertEquals("560", text(statistics, R.id.tv_cur_current));
    }
}
