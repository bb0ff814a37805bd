/*
 * Drives the IR controller's remote screens under Robolectric and checks what the app forwards to
 * the Tuya cloud. Each test runs against a server started before it and stopped after it. The
 * helpers open a saved remote by its name, or walk the add-remote path from category to brand to
 * the quick-match screen. sentToCloud reads back the bodies the app posted to a given cloud url,
 * in send order. The app loads and sends asynchronously, so every check on loaded keys or sent
 * requests polls with TestApp.waitFor and a timeout before asserting.
 */
package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.WifiControllerBrandsActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.WifiControllerCategoriesActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestAirConditionerActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.quick_match.TestElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.ElectricFanActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.remote_control.TelevisionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The IR controller's TV and fan remotes, and adding an air conditioner or a fan remote by quick match. */
@RunWith(RobolectricTestRunner.class)
public class IrRemoteTest {

    /**
     * Every test brings up the server afresh and shuts it down in tearDown, so each one drives the
     * app against its own server run.
     */
    @Before
    public void setUp() {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** ... and its remote of that name. */
    private static <T extends Activity> T openRemote(String name) {
        // The search stops at the first remote whose electric name equals the argument, for
        // example "Television" or "Desk Fan", and uses that row's position.
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        int position = 0;
        while (!name.equals(remotes.remoteControlList.get(position).getElectricName())) {
            position++;
        }
        // Calls the adapter's item click listener directly, with a throwaway View in place of a
        // real tap; the activity this starts is recorded by the shadow and started on the next
        // line.
        remotes.remoteControlAdapter.getOnItemClickListener().onItemClick(remotes.remoteControlAdapter, new View(remotes), position);
        // T is taken from the variable the caller assigns to, such as TelevisionActivity or
        // ElectricFanActivity.
        return TestApp.start(shadowOf(remotes).getNextStartedActivity());
    }

    /** Add remote -> the category at that place -> the brand at that place: the quick-match screen. */
    private static <T extends Activity> T quickMatch(int category, int brand) {
        // category and brand are 0-based list positions, so quickMatch(1, 0) picks the second
        // category and the first brand.
        WifiControllerRemoteActivity remotes = TuyaCloud.openIrController();
        TestApp.click(remotes.findViewById(R.id.tv_add_remote_control));
        WifiControllerCategoriesActivity categories = TestApp.start(shadowOf(remotes).getNextStartedActivity());
        categories.adapter.getOnItemClickListener().onItemClick(categories.adapter, new View(categories), category);
        WifiControllerBrandsActivity brands = TestApp.start(shadowOf(categories).getNextStartedActivity());
        // Pins the first brand to "Aster", which the remote names checked later, such as
        // "（Aster5002）", depend on.
        assertEquals("Aster", brands.brandList.get(0).getBrandName());
        brands.brandsAdapter.getOnItemClickListener().onItemClick(brands.brandsAdapter, new View(brands), brand);
        return TestApp.start(shadowOf(brands).getNextStartedActivity());
    }

    /**
     * Looks the view up in the activity's own views and casts it to TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Keeps only each request's "body", in send order; String.valueOf turns a missing body into
     * "null". The tests compare these bodies as exact JSON strings, so key order matters.
     */
    private static List<String> sentToCloud(String url) {
        List<String> out = new ArrayList<>();
        for (Map<?, ?> sent : TuyaCloud.sent(url)) {
            out.add(String.valueOf(sent.get("body")));
        }
        return out;
    }

    /** Taps the key of that name in the popup list (more keys) shown over the activity. */
    private static void clickMoreKey(Activity activity, String name) {
        // The list of more keys is looked up through the activity window's decor view, not through
        // findViewById on the activity.
        RecyclerView list = activity.getWindow().getDecorView().findViewById(R.id.recycler_view_test_more_key);
        BaseQuickAdapter<?, ?> keys = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < keys.getItemCount(); i++) {
            // Each item is cast to InfraredCodeBean, and the first key whose name matches is
            // clicked through the adapter's listener.
            if (name.equals(((InfraredCodeBean) keys.getItem(i)).getKeyName())) {
                keys.getOnItemClickListener().onItemClick(keys, new View(activity), i);
                return;
            }
        }
        // If no key matches, the test fails with a message that names the missing key.
        throw new AssertionError(name + " not among the more keys");
    }

    @Test
    public void televisionRemoteSendsItsKeys() {
        TelevisionActivity tv = openRemote("Television");
        assertEquals("Television", text(tv, R.id.toolbar_title));
        // the keys the cloud has for this remote: power, volume up, digit 1, and "Input" for the more list
        assertTrue(TestApp.waitFor(() -> tv.mainKeyList.size() == 2, 3000));
        assertEquals("1", tv.numberKeyList.get(0).getKey());
        assertEquals("Input", tv.moreKeyList.get(0).getKey());
        // The url carries the controller id IRCTRL0001 and the remote id REMOTETV0001; every key
        // press on this remote is posted to this one path.
        String url = "/v2.0/infrareds/IRCTRL0001/remotes/REMOTETV0001/raw/command";
        TestApp.click(tv.findViewById(R.id.btn_power));
        // Waiting for the count to reach exactly 1, then 2, then 3 ties each body to the tap just
        // made, so get(n) is the n-th key sent.
        assertTrue(TestApp.waitFor(() -> sentToCloud(url).size() == 1, 3000));
        // category_id 2 belongs to this remote, and key_id comes from the cloud's key list: Power
        // is 1, the digit "1" is 3 and Input is 4.
        assertEquals("{\"category_id\":2,\"key_id\":\"1\",\"key\":\"Power\"}", sentToCloud(url).get(0));
        // The number button opens a keypad, and its "1" key is found through the decor view.
        TestApp.click(tv.findViewById(R.id.btn_number));
        TestApp.click(tv.getWindow().getDecorView().findViewById(R.id.tv_1_key));
        assertTrue(TestApp.waitFor(() -> sentToCloud(url).size() == 2, 3000));
        assertEquals("{\"category_id\":2,\"key_id\":\"3\",\"key\":\"1\"}", sentToCloud(url).get(1));
        // The more button opens the popup list that clickMoreKey searches.
        TestApp.click(tv.findViewById(R.id.btn_more));
        clickMoreKey(tv, "Input");
        assertTrue(TestApp.waitFor(() -> sentToCloud(url).size() == 3, 3000));
        assertEquals("{\"category_id\":2,\"key_id\":\"4\",\"key\":\"Input\"}", sentToCloud(url).get(2));
    }

    @Test
    public void electricFanRemoteSendsItsKeys() {
        ElectricFanActivity fan = openRemote("Desk Fan");
        assertEquals("Desk Fan", text(fan, R.id.toolbar_title));
        // power and swing have buttons, "Light" goes to the more list
        List<?> buttonKeys = ReflectionHelpers.getField(fan, "infraredCodes");
        assertTrue(TestApp.waitFor(() -> buttonKeys.size() == 2, 3000));
        String url = "/v2.0/infrareds/IRCTRL0001/remotes/REMOTEFAN0001/raw/command";
        // Swing is key_id 2 under category_id 8, this fan remote's category.
        TestApp.click(fan.findViewById(R.id.image_swing_wind));
        assertTrue(TestApp.waitFor(() -> sentToCloud(url).size() == 1, 3000));
        assertEquals("{\"category_id\":8,\"key_id\":\"2\",\"key\":\"Swing\"}", sentToCloud(url).get(0));
        TestApp.click(fan.findViewById(R.id.image_more_key));
        clickMoreKey(fan, "Light");
        assertTrue(TestApp.waitFor(() -> sentToCloud(url).size() == 2, 3000));
        assertEquals("{\"category_id\":8,\"key_id\":\"3\",\"key\":\"Light\"}", sentToCloud(url).get(1));
    }

    @Test
    public void addAirConditionerRemoteByQuickMatch() {
        // Category position 1 leads to TestAirConditionerActivity, with the first brand, Aster.
        TestAirConditionerActivity test = quickMatch(1, 0);
        // the brand's code sets from the cloud, the first on trial
        assertTrue(TestApp.waitFor(() -> "5001".equals(text(test, R.id.tv_remote_index)), 3000));
        // The next button ends in "(current/total)", so "(1/2)" means the first of two code sets.
        assertTrue(text(test, R.id.btn_next).endsWith("(1/2)"));
        // The air-conditioner trial posts code and value pairs to its own testing path, not key
        // ids to a raw command path.
        String testing = "/v2.0/infrareds/IRCTRL0001/air-conditioners/testing/command";
        TestApp.click(test.findViewById(R.id.image_air_conditioner_power));
        // Power shows the temperature layout, which stays hidden while the trial set is off.
        assertTrue(test.findViewById(R.id.layout_air_conditioner_temperature_open).isShown());
        // One tap on add shows 17, and the same value goes to the cloud as "temp".
        TestApp.click(test.findViewById(R.id.image_air_conditioner_add));
        assertEquals("17", text(test, R.id.tv_air_conditioner_temperature));
        // Power and temperature make two sends; contains is used because their order is not
        // asserted.
        assertTrue(TestApp.waitFor(() -> sentToCloud(testing).size() == 2, 3000));
        assertTrue(sentToCloud(testing).contains("{\"category_id\":5,\"remote_index\":\"5001\",\"code\":\"power\",\"value\":1}"));
        assertTrue(sentToCloud(testing).contains("{\"category_id\":5,\"remote_index\":\"5001\",\"code\":\"temp\",\"value\":17}"));
        // the next code set starts switched off
        TestApp.click(test.findViewById(R.id.btn_next));
        // Next moves to the second code set, 5002.
        assertEquals("5002", text(test, R.id.tv_remote_index));
        assertTrue(text(test, R.id.btn_next).endsWith("(2/2)"));
        // The hidden temperature layout shows that the power state was reset for the new set.
        assertFalse(test.findViewById(R.id.layout_air_conditioner_temperature_open).isShown());
        // Accepting the code set now on trial, 5002, creates the remote.
        TestApp.click(test.findViewById(R.id.btn_can_use));
        // Waits for the app server's add request; after that, both the cloud call and the server
        // call can be checked.
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
        // The expected name is the category string, then the brand and index in full-width
        // parentheses, for example "（Aster5002）".
        String name = test.getString(R.string.air_conditioner) + "（Aster5002）";
        // The cloud's create-remote body must carry the accepted index 5002 and brand_id 501.
        assertTrue(sentToCloud("/v2.0/infrareds/IRCTRL0001/remotes").get(0).contains("\"remote_index\":\"5002\",\"brand_id\":\"501\""));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
        // The app server gets the remote id REMOTETV0002 together with the type "wifiAir" and the
        // built name.
        assertEquals("REMOTETV0002", sent.get("remoteId"));
        assertEquals("wifiAir", sent.get("electricType"));
        assertEquals(name, sent.get("remoteName"));
        // After the add, the quick-match screen finishes and the remote list screen is started
        // again.
        assertTrue(TestApp.waitFor(test::isFinishing, 3000));
        assertEquals(WifiControllerRemoteActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addElectricFanRemoteByQuickMatch() {
        // Category position 2 leads to the fan quick-match screen, with the first brand.
        TestElectricFanActivity test = quickMatch(2, 0);
        // the first code set's keys: power and swing have buttons, "Light" goes to the more list
        assertTrue(TestApp.waitFor(() -> ReflectionHelpers.getField(test, "keyBeans") != null, 3000));
        assertEquals("9001", text(test, R.id.tv_remote_index));
        assertTrue(text(test, R.id.btn_next).endsWith("(1/2)"));
        // Two keys have buttons and one goes to moreKeyBeans, matching power, swing and "Light".
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(test, "keyBeans")).size());
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(test, "moreKeyBeans")).size());
        // The fan trial uses the raw testing path, so its body sends remote_index and key_id
        // rather than a code and value.
        String testing = "/v2.0/infrareds/IRCTRL0001/testing/raw/command";
        TestApp.click(test.findViewById(R.id.image_power));
        assertTrue(TestApp.waitFor(() -> sentToCloud(testing).size() == 1, 3000));
        // The key is the lowercase "power" here, unlike "Power" on the TV remote, and the exact
        // string is compared.
        assertEquals("{\"category_id\":8,\"remote_index\":\"9001\",\"key_id\":\"1\",\"key\":\"power\"}", sentToCloud(testing).get(0));
        TestApp.click(test.findViewById(R.id.btn_can_use));
        assertTrue(TestApp.waitFor(() -> !TestApp.server.requests("ir/addIrSubElectric").isEmpty(), 3000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("ir/addIrSubElectric").get(0).param();
        // The fan is registered with the type "wifiFan" and a name built the same way as the air
        // conditioner's, for example "（Aster9001）".
        assertEquals("wifiFan", sent.get("electricType"));
        assertEquals(test.getString(R.string.electric_fan) + "（Aster9001）", sent.get("remoteName"));
        assertTrue(TestApp.waitFor(test::isFinishing, 3000));
    }

    @Test
    public void brandWithoutCodeSetsHasNothingToAdd() {
        // the cloud has no code sets for this brand's fans
        TestElectricFanActivity test = quickMatch(2, 1);
        // With no code sets, the layout for a found remote becomes hidden, and the test waits for
        // that.
        assertTrue(TestApp.waitFor(() -> !test.findViewById(R.id.layout_have_remote).isShown(), 3000));
        // The no-remote layout is shown in its place.
        assertTrue(test.findViewById(R.id.layout_no_remote_control).isShown());
        // Tapping accept with nothing on trial must not create a remote.
        TestApp.click(test.findViewById(R.id.btn_can_use));
        // The condition is always false, so this is a fixed 500 ms pause that gives any stray
        // request time to arrive; its result is ignored.
        TestApp.waitFor(() -> false, 500);
        // No create-remote call reached the cloud.
        assertTrue(sentToCloud("/v2.0/infrareds/IRCTRL0001/remotes").isEmpty());
        // The screen stays open.
        assertFalse(test.isFinishing());
    }
}
