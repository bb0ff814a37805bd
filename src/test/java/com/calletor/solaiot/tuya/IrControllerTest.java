/*
 * Drives the Wi-Fi IR controller and AC companion screens: adding either device from the catalogue
 * through set-network, reset and pairing, then adding, using, renaming and learning remotes on a
 * controller opened by TuyaCloud.openIrController. App requests are read back from TestApp.server
 * and cloud calls from TuyaCloud.sent, by path. setUp starts the server and calls
 * TuyaDeviceTest.forgetTuyaDevices before each test. The two learning tests put RxJava's
 * computation scheduler on a TestScheduler, step it by hand and restore it in finally.
 */
package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlIndexBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.WifiControllerBrandsActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.WifiControllerCategoriesActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.CustomLearnTypeActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.custom_learn.TestCustomLearnOtherActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.learn_match.LearnMatchActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.learn_match.LearnMatchTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestTelevisionActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.AirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The IR Wi-Fi controller and the AC companion: adding them, adding remotes, using the remotes, their settings. */
@RunWith(RobolectricTestRunner.class)
public class IrControllerTest {

    @Before
    public void setUp() {
        TestApp.startServer();
        TuyaDeviceTest.forgetTuyaDevices();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** From the catalogue item: set network (Wi-Fi name and password) -> reset -> pairing; returns what the app registered. */
    private static Map<?, ?> addFromCatalogue(String item) {
        // Expects the add_success toast; the other overloads let a test name a string resource or
        // the exact text it expects instead.
        return addFromCatalogue(item, R.string.add_success);
    }

    private static Map<?, ?> addFromCatalogue(String item, int shown) {
        // Resolves the resource through the application context, so the text matches what the app
        // shows.
        return addFromCatalogue(item, RuntimeEnvironment.getApplication().getString(shown));
    }

    private static Map<?, ?> addFromCatalogue(String item, String shown) {
        // The phone reports being on "HomeNet", which the set-network screen prefills and the next
        // assertion checks.
        TestApp.onWifi("HomeNet");
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        Activity setNetwork = TestApp.start(TestApp.clickCatalogueItem(catalogue, "Wi-Fi Devices", item));
        assertEquals("HomeNet", ((EditText) setNetwork.findViewById(R.id.edit_wifi_name)).getText().toString());
        ((EditText) setNetwork.findViewById(R.id.edit_wifi_password)).setText("pw12345678");
        // the pairing token arrives after the Tuya login
        TestApp.waitFor(() -> false, 300);
        TestApp.click(setNetwork.findViewById(R.id.btn_next));
        Activity reset = TestApp.start(shadowOf(setNetwork).getNextStartedActivity());
        // Mark taken just before pairing so only the toast that pairing shows is considered.
        int toasts = TestApp.toastMark();
        TestApp.click(reset.findViewById(R.id.btn_next));
        Activity connect = TestApp.start(shadowOf(reset).getNextStartedActivity());
        // Pairing ends in ir/addIrElectric; the connect screen finishes and the toast shows
        // whether the server accepts or refuses.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrElectric").isEmpty(), 5000));
        assertTrue(TestApp.waitFor(connect::isFinishing, 3000));
        TestApp.assertToast(shown, toasts);
        // Parameters of the first ir/addIrElectric request, for the caller to check.
        return (Map<?, ?>) TestApp.server.requests("ir/addIrElectric").get(0).param();
    }

    @Test
    public void addIrControllerFromCatalogue() {
        Map<?, ?> sent = addFromCatalogue("IR Controller");
        assertEquals("wifiController", sent.get("electricType"));
        // String.valueOf lets the room id match whether the parameter holds 101 as a number or as
        // text.
        assertEquals("101", String.valueOf(sent.get("appRoomId")));
        assertTrue(String.valueOf(sent.get("deviceId")).length() > 0);
    }

    @Test
    public void refusedAddShowsTheServersMessage() {
        // Answering with status 0 and a msg makes the flow show that msg verbatim as its toast
        // instead of add_success.
        TestApp.answer("ir/addIrElectric", "{\"status\": 0, \"msg\": \"Device already bound to another family\"}");
        addFromCatalogue("IR Controller", "Device already bound to another family");
    }

    @Test
    public void addAirConditionCompanionFromCatalogue() {
        Map<?, ?> sent = addFromCatalogue("AC Companion");
        // The AC companion registers as AirCompanion, where the IR controller uses wifiController.
        assertEquals("AirCompanion", sent.get("electricType"));
        assertTrue(String.valueOf(sent.get("deviceId")).length() > 0);
    }

    @Test
    public void airConditionerRemoteShowsAndSetsState() {
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        // subList(1, 3) takes the second and third shown texts, the two remote names in list
        // order.
        assertEquals(List.of("Air Conditioner", "Television"), TestApp.texts(remotes).subList(1, 3));
        remotes.remoteControlAdapter.getOnItemClickListener().onItemClick(remotes.remoteControlAdapter, new View(remotes), 0);
        AirConditionerActivity ac = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        TextView temperature = ac.findViewById(R.id.tv_air_conditioner_temperature);
        // the state the cloud reports for this remote: on, 24 degrees
        assertTrue(TestApp.waitFor(() -> "24".equals(temperature.getText().toString()), 3000));
        assertTrue(ac.findViewById(R.id.layout_air_conditioner_temperature_open).isShown());
        // Tapping add raises 24 to 25 on screen at once, then sends it as a temp command with
        // category 5.
        TestApp.click(ac.findViewById(R.id.image_air_conditioner_add));
        assertEquals("25", temperature.getText().toString());
        String url = "/v2.0/infrareds/IRCTRL0001/air-conditioners/REMOTEAC0001/command";
        assertTrue(TestApp.waitFor(() -> !TuyaCloud.sent(url).isEmpty(), 3000));
        assertEquals("{\"category_id\":5,\"code\":\"temp\",\"value\":25}", TuyaCloud.sent(url).get(0).get("body"));
    }

    @Test
    public void addTelevisionRemoteByQuickMatch() {
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
        WifiControllerCategoriesActivity categories = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        // The first category is the television string and its first brand is Aster.
        assertEquals(remotes.getString(R.string.television), categories.categories.get(0).getCategoryName());
        categories.adapter.getOnItemClickListener().onItemClick(categories.adapter, new View(categories), 0);
        WifiControllerBrandsActivity brands = TestApp.start(shadowOf(categories).getNextStartedActivity());
        assertEquals("Aster", brands.brandList.get(0).getBrandName());
        brands.brandsAdapter.getOnItemClickListener().onItemClick(brands.brandsAdapter, new View(brands), 0);
        TestTelevisionActivity test = TestApp.start(shadowOf(brands).getNextStartedActivity());
        // the brand's first code set of two, with the keys the cloud has for it
        assertTrue(TestApp.waitFor(() -> !test.keyBeans.isEmpty(), 3000));
        assertEquals("7001", ((TextView) test.findViewById(R.id.tv_remote_index)).getText().toString());
        assertTrue(((TextView) test.findViewById(R.id.btn_next)).getText().toString().endsWith("(1/2)"));
        // This set has two keys, and the number button is enabled because digits are among them.
        assertEquals(2, test.keyBeans.size());
        assertTrue(test.findViewById(R.id.btn_number).isEnabled());
        TestApp.click(test.findViewById(R.id.btn_power));
        // Every key pressed while testing goes to the controller's raw testing path: first power,
        // then 1 from the number pad popup on the decor view.
        String testing = "/v2.0/infrareds/IRCTRL0001/testing/raw/command";
        assertTrue(TestApp.waitFor(() -> !TuyaCloud.sent(testing).isEmpty(), 3000));
        assertTrue(String.valueOf(TuyaCloud.sent(testing).get(0).get("body")).contains("\"key\":\"power\""));
        // the number pad offers the digits this code set has
        TestApp.click(test.findViewById(R.id.btn_number));
        TestApp.click(test.getWindow().getDecorView().findViewById(R.id.tv_1_key));
        assertTrue(TestApp.waitFor(() -> TuyaCloud.sent(testing).size() == 2, 3000));
        assertTrue(String.valueOf(TuyaCloud.sent(testing).get(1).get("body")).contains("\"key\":\"1\""));
        TestApp.click(test.findViewById(R.id.btn_can_use));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
        // The saved remote is REMOTETV0002 of type wifiTV; its name puts brand and index in
        // full-width parentheses, unlike the AC companion's ASCII ones.
        assertEquals("REMOTETV0002", sent.get("remoteId"));
        assertEquals("wifiTV", sent.get("electricType"));
        assertEquals(test.getString(R.string.television) + "（Aster7001）", sent.get("remoteName"));
        assertTrue(TestApp.waitFor(test::isFinishing, 3000));
        assertEquals(WifiControllerRemoteActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        // the controller's screen loads its remotes again
        assertTrue(TestApp.waitFor(() -> TestApp.server.requests("ir/listIrElectric").size() == 2, 3000));
    }

    @Test
    public void renameIrControllerInSettings() {
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        // The toolbar subtitle opens the controller's settings.
        TestApp.click(remotes.findViewById(R.id.toolbar_subtitle));
        WifiControllerSetActivity set = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        TestApp.click(set.findViewById(R.id.layout_electric_name));
        ((EditText) set.getWindow().getDecorView().findViewById(R.id.edit_text)).setText("Hall IR");
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> "Hall IR".equals(((TextView) set.findViewById(R.id.tv_electric_name)).getText().toString()), 3000));
        assertEquals("Hall IR", ((Map<?, ?>) TestApp.server.requests("ir/modify").get(0).param()).get("deviceName"));
        // The remote list screen below also takes the new title, without being reopened.
        assertEquals("Hall IR", ((TextView) remotes.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void learnMatchFindsCodeSetsFromThreeKeys() {
        // the learning countdown and the result polls run on RxJava's computation clock: let it pass here
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
            TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
            WifiControllerCategoriesActivity categories = TestApp.start(shadowOf(remotes).getNextStartedActivity());
            // Category position 3 leads to the custom-learn types, and type position 0 to
            // learn-match via its tip screen.
            categories.adapter.getOnItemClickListener().onItemClick(categories.adapter, new View(categories), 3);
            CustomLearnTypeActivity types = TestApp.start(shadowOf(categories).getNextStartedActivity());
            types.adapter.getOnItemClickListener().onItemClick(types.adapter, new View(types), 0);
            LearnMatchTipActivity tip = TestApp.start(shadowOf(types).getNextStartedActivity());
            TestApp.click(tip.findViewById(R.id.btn_i_got_it));
            LearnMatchActivity learn = TestApp.start(shadowOf(tip).getNextStartedActivity());
            // Up to 60 one-second steps, each after a 100 ms real wait, until the learn screen
            // starts its next activity.
            for (int i = 0; i < 60 && TestApp.nextStarted(learn) == null; i++) {
                TestApp.waitFor(() -> false, 100);
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
            }
            // three learned keys, each matched with the one before
            List<Map<?, ?>> matched = TuyaCloud.sent("/v2.0/infrareds/IRCTRL0001/matching-remotes/token");
            // Three token requests: the first holds category 2 and the learned code, and each
            // later one carries the pre_token returned for the request before.
            assertEquals(3, matched.size());
            assertEquals("{\"category_id\":2,\"code\":\"LEARNED-CODE-1\"}", matched.get(0).get("body"));
            assertTrue(String.valueOf(matched.get(1).get("body")).contains("\"pre_token\":\"MATCH-TOKEN-1\""));
            Intent test = TestApp.nextStarted(learn);
            assertEquals(TestTelevisionActivity.class.getName(), test.getComponent().getClassName());
            // The matched code sets go to TestTelevisionActivity as a parcelable list; two came
            // back, the second with index 7002.
            ArrayList<RemoteControlIndexBean> found = test.getParcelableArrayListExtra("remote_control_index_bean_list");
            assertEquals("7002", found.get(1).getRemoteIndex());
            assertEquals(2, found.size());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void customLearnedRemoteIsSaved() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
            TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
            WifiControllerCategoriesActivity categories = TestApp.start(shadowOf(remotes).getNextStartedActivity());
            categories.adapter.getOnItemClickListener().onItemClick(categories.adapter, new View(categories), 3);
            CustomLearnTypeActivity types = TestApp.start(shadowOf(categories).getNextStartedActivity());
            // "other": keys learned one by one
            types.adapter.getOnItemClickListener().onItemClick(types.adapter, new View(types), 3);
            TestCustomLearnOtherActivity learn = TestApp.start(shadowOf(types).getNextStartedActivity());
            assertTrue(TestApp.waitFor(() -> "DIYREMOTE0001".equals(learn.remoteControlId), 3000));
            // addKey is called directly to begin learning one key, without a button tap.
            learn.addKey();
            // the controller receives a code within its learning window
            for (int i = 0; i < 5 && learn.getWindow().getDecorView().findViewById(R.id.edit_text) == null; i++) {
                TestApp.waitFor(() -> false, 200);
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
            }
            ((EditText) learn.getWindow().getDecorView().findViewById(R.id.edit_text)).setText("Light");
            TestApp.click(learn.getWindow().getDecorView().findViewById(R.id.tv_confirm));
            // The learned code is held in infraredCodeList before the remote is saved.
            assertEquals("LEARNED-CODE-1", learn.infraredCodeList.get(0).getCode());
            // Here the toolbar subtitle saves: it uploads the learning codes and registers the
            // remote as wifiDIY.
            TestApp.click(learn.findViewById(R.id.toolbar_subtitle));
            assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
            List<Map<?, ?>> codes = TuyaCloud.sent("/v2.0/infrareds/IRCTRL0001/remotes/DIYREMOTE0001/learning-codes");
            assertTrue(String.valueOf(codes.get(0).get("body")).contains("{\"key_name\":\"Light\",\"key\":\"Light\",\"code\":\"LEARNED-CODE-1\"}"));
            Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
            assertEquals("wifiDIY", sent.get("electricType"));
            assertEquals("DIYREMOTE0001", sent.get("remoteId"));
        } finally {
            // Restores RxJava's default computation scheduler even if an assertion failed.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
