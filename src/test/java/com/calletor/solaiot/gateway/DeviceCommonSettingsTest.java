/*
 * Walks the settings screen of Zigbee devices on the simulated gateway, one row per test: info,
 * the operation log with its date range picker, renaming for three device kinds, type and product
 * picture, curtain reversal, signal detection, replacement, and the gateway's device templates.
 * setUp restarts the gateway with gatewayData, which splices extra fields into its canned replies
 * so those screens have data; a few tests restart it again with a further edit. Each test logs in
 * through login(), which waits until the home has marked gateway GW0001 online. It then opens
 * ElectricSetActivity from a home device's control extras or from a hand-built ElectricBean.
 * Checks read the commands recorded by the gateway stub through sent(), and the fake server's
 * requests.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.databinding.ActivityElectricLogBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricGuideActivity;
import com.calletor.solaiot.module.homepage.electric.control.gateway.GatewayInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.electric_type.ModifyElectricTypeActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.info.ElectricInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.info.ElectricUpdateActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.DatePickerActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.CurtainModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.ElectricModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.RollerShutterModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.product_draw.ProductDrawActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.replace.ReplaceElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.replace.ReplaceElectricGuideActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.reversal.CurtainReversalActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.signal.ElectricSignalDetectionActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.electric.GatewayElectricTemplateActivity;
import com.calletor.solaiot.module.homepage.electric.set.gateway.electric.GatewayUnderElectricActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A Zigbee device's settings rows: its info, log (with the date range picker), renaming (multi-key switch, curtain,
 * roller shutter), type, product picture, curtain reversal, signal check and replacement; and the gateway's own
 * device templates.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceCommonSettingsTest {

    @Before
    public void setUp() {
        Gateway.start();
        // what the gateway reports: the socket's attributes, the curtain's direction, a log entry, the signal, templates
        Gateway.restart(DeviceCommonSettingsTest::gatewayData);
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    private static String gatewayData(String data) {
        // Each replace must match an exact substring of the stub's data; if it does not match, it
        // changes nothing and the added fields are missing. The socket gains Type, Build and
        // ServerName, and the curtain gains Reversal 0. The empty log is replaced by one entry,
        // followed by new getLqi and getElectricTempl replies.
        return data.replace("\"ElectricName\": \"Socket\", \"ElectricType\": \"switchSocket\", \"IsFailed\": \"0\", \"Status\": \"0\"",
                        "\"ElectricName\": \"Socket\", \"ElectricType\": \"switchSocket\", \"IsFailed\": \"0\", \"Status\": \"0\","
                                + " \"Type\": \"ZB-Socket\", \"Build\": \"20240105\", \"ServerName\": \"Gateway\"")
                .replace("\"ElectricType\": \"curtain\", \"IsFailed\": \"0\", \"Status\": \"0\"",
                        "\"ElectricType\": \"curtain\", \"IsFailed\": \"0\", \"Status\": \"0\", \"Reversal\": \"0\"")
                .replace("\"getOperationLogRecord\": []", "\"getOperationLogRecord\": [ { \"date\": \"2026-12-15\","
                        + " \"list\": [ { \"Time\": \"08:00\", \"msg\": \"Socket on\", \"UserName\": \"13800000000\" } ] } ],"
                        + " \"getLqi\": [ { \"eid\": \"2001\", \"eleName\": \"Socket\", \"devId\": \"GW0001\","
                        + " \"roomName\": \"Living Room\", \"floorName\": \"1F\", \"Lqi\": \"120\" } ],"
                        + " \"getElectricTempl\": [ { \"TemplateCategory\": \"1\", \"TemplateName\": \"Zigbee Socket\", \"Type\": \"switchSocket\" },"
                        + " { \"TemplateCategory\": \"2\", \"TemplateName\": \"Zigbee Curtain\", \"Type\": \"curtain\" } ]");
    }

    private static MainActivity login() {
        MainActivity main = TestApp.login();
        // The gateway must be online before any settings screen opens.
        assertTrue(Gateway.online());
        // the home marks its gateway devices online from the gateway's state list
        assertTrue(Gateway.waitFor(() -> MyApplication.getInstance().getElectricStateHashMap().containsKey("GW0001"), 5000));
        // The condition is never true, so this waits the full 200 ms and lets pending home updates
        // run first.
        Gateway.waitFor(() -> false, 200);
        return main;
    }

    /**
     * Before a screen with an endless animation (the log's refresh header, the signal check's spinner), which would
     * otherwise have the main looper's clock run ahead of the gateway's heartbeat replies (see ZigbeeControlTest).
     */
    private static void pauseAnimations() {
        // Stays paused for the rest of the test, since nothing here resumes it.
        ShadowChoreographer.setPaused(true);
    }

    /** The settings of a home device, started with the extras its control screen got from the home. */
    private static ElectricSetActivity settings(MainActivity main, String room, String name) {
        // Only the extras of the control intent are reused; they go onto a settings intent.
        Intent control = TestApp.openDevice(main, room, name);
        return TestApp.start(new Intent(main, ElectricSetActivity.class).putExtras(control));
    }

    /** The settings of a gateway device the home does not list, with the beans its control screen would pass. */
    private static ElectricSetActivity settings(MainActivity main, ElectricBean device) {
        Intent intent = new Intent(main, ElectricSetActivity.class);
        intent.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
        intent.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
        intent.putExtra("electric_bean", device);
        return TestApp.start(intent);
    }

    /**
     * Builds a one-key device on GW0001. The single key's id is appElectricId times ten, so 1101
     * gives 11010; it uses ZigBee port 1 and an empty sub-bit list. The parent icon starts empty
     * so that a test can set it.
     */
    private static ElectricBean device(int appElectricId, String eid, String type, String name, String subName, String icon) {
        ElectricBean bean = new ElectricBean();
        bean.setAppElectricId(appElectricId);
        bean.setDevid("GW0001");
        bean.setElectricId(eid);
        bean.setElectricName(name);
        bean.setElectricType(type);
        bean.setDeviceIsValid(1);
        bean.setParentElectricIcon("");
        ElectricStatusBean key = new ElectricStatusBean();
        key.setAppElectricStatusId(appElectricId * 10);
        key.setElectricId(eid);
        key.setSubElectricName(subName);
        key.setElectricIcon(icon);
        key.setZigBeePort(1);
        key.setElectricSubBitBeanList(new ArrayList<>());
        List<ElectricStatusBean> keys = new ArrayList<>();
        keys.add(key);
        bean.setElectricStatusBeanList(keys);
        return bean;
    }

    /** Clicks the row (settings row, button) and starts what it opened. */
    private static <T extends Activity> T open(Activity from, View row) {
        TestApp.click(row);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The message lists the texts the screen shows, to help when no start was recorded.
        assertNotNull("nothing started; screen shows " + TestApp.texts(from), next);
        return TestApp.start(next);
    }

    private static void confirm(Activity activity) {
        TestApp.click(activity.getWindow().getDecorView().findViewById(R.id.tv_confirm));
    }

    private static Map<String, String> sent(String command) {
        // Waits up to five seconds for the first command of that name and returns its params.
        // Later sends of the same name are ignored, so a test that expects a second send clears
        // the stub first.
        assertTrue(command + " not sent", Gateway.waitFor(() -> !Gateway.stub.commands(command).isEmpty(), 5000));
        return Gateway.stub.commands(command).get(0).params();
    }

    /** Clicks the shown list row (a RecyclerView item) with this text. */
    private static void clickRow(Activity activity, String text) {
        // Climbs from the view showing the text to the child of the RecyclerView, the item root,
        // and clicks that. The text must lie inside a RecyclerView item; otherwise the climb
        // reaches the window root, whose parent is not a View, and the cast fails.
        assertTrue(Gateway.waitFor(() -> Gateway.find(activity.getWindow().getDecorView(), text) != null, 5000));
        View row = Gateway.find(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TestApp.click(row);
    }

    /** Taps the log's date row (its binding's: the list rows have a tv_date too); returns the picker started for a result. */
    private static ShadowActivity.IntentForResult openPicker(ElectricLogActivity log) {
        TestApp.click(ReflectionHelpers.<ActivityElectricLogBinding>getField(log, "binding").tvDate);
        // the record of starts is shared by all activities: skip the earlier ones (the log itself)
        ShadowActivity.IntentForResult pick;
        // Takes recorded for-result starts until the date picker appears; if none remains, pick is
        // null and reading its intent throws.
        do {
            pick = shadowOf(log).getNextStartedActivityForResult();
        } while (!DatePickerActivity.class.getName().equals(pick.intent.getComponent().getClassName()));
        return pick;
    }

    @Test
    public void deviceInfoShowsWhatTheGatewayReports() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        ElectricInfoActivity info = open(set, set.binding.layoutDeviceInfo);
        // Firmware 20240105 is the Build field that gatewayData added. Type and ServerName fill
        // the type and gateway rows, and the group row falls back to currently_unavailable.
        assertTrue(Gateway.waitFor(() -> "20240105".contentEquals(info.binding.tvFirmwareVersion.getText()), 5000));
        assertEquals("2001", sent("getEleAttribute").get("eid"));
        assertEquals("Socket", info.binding.tvDeviceName.getText().toString());
        assertEquals("ZB-Socket", info.binding.tvEquipmentType.getText().toString());
        assertEquals("Gateway", info.binding.tvBelongToGateway.getText().toString());
        assertEquals(info.getString(R.string.currently_unavailable), info.binding.tvGroupControlGroup.getText().toString());
        // The toolbar subtitle asks the gateway for realtime attributes of the same device.
        TestApp.click(info.binding.title.toolbarSubtitle);
        assertEquals("2001", sent("getEleAttributeRealtime").get("eid"));
        ElectricUpdateActivity update = open(info, info.binding.btnDetectVersionUpdates);
        assertEquals(update.getString(R.string.firmware_update), update.binding.title.toolbarTitle.getText().toString());
    }

    @Test
    public void logShowsTheDevicesRecordsAndReloadsForThePickedRange() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        pauseAnimations();
        ElectricLogActivity log = open(set, set.findViewById(R.id.layout_journal));
        assertTrue(Gateway.waitFor(() -> Gateway.find(log.getWindow().getDecorView(), "Socket on") != null, 5000));
        // The first request's start must be today's date converted by the log's own dateToStamp,
        // so the default range begins today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, String> first = sent("getOperationLogRecord");
        assertEquals("2001", first.get("objectId"));
        assertEquals(log.dateToStamp(day.format(Calendar.getInstance().getTime())), first.get("start"));
        // the range (once the list has settled): the start moved back a year on the year wheel
        SmartRefreshLayout refresh = log.findViewById(R.id.refresh);
        assertTrue(Gateway.waitFor(() -> refresh.getState() == RefreshState.None, 5000));
        ShadowActivity.IntentForResult pick = openPicker(log);
        DatePickerActivity picker = TestApp.start(pick.intent);
        // The first child of the start picker is used as the year wheel. Its value 0 is expected
        // to be last year, which is checked below.
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.binding.startDatePicker).getChildAt(0);
        year.setValue(0);
        // NumberPicker.setValue does not notify the listener, so the test calls it with old value
        // 1 and new value 0.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 1, 0);
        // The toolbar subtitle confirms the range, and the picker has to finish.
        TestApp.click(picker.binding.title.toolbarSubtitle);
        assertTrue(picker.isFinishing());
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        String start = picker.binding.tvStartDate.getText().toString();
        assertEquals(String.valueOf(lastYear.get(Calendar.YEAR)), start.substring(0, 4));
        // Cleared so that sent() returns the reload request and not the first one.
        Gateway.stub.clearCommands();
        // Delivers the picker's result by hand. The log must then show the new start and request
        // records from its stamp.
        shadowOf(log).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(ReflectionHelpers.<ActivityElectricLogBinding>getField(log, "binding").tvDate.getText().toString().startsWith(start));
        assertEquals(log.dateToStamp(start), sent("getOperationLogRecord").get("start"));
    }

    @Test
    public void rangeWithoutAStartDateIsRefused() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        pauseAnimations();
        ElectricLogActivity log = open(set, set.findViewById(R.id.layout_journal));
        DatePickerActivity picker = TestApp.start(openPicker(log).intent);
        // the clear icon puts both labels back to their placeholders
        TestApp.click(picker.binding.imageDelete);
        int toasts = TestApp.toastMark();
        // Confirming without a start date shows select_start_date_tip and keeps the picker open.
        TestApp.click(picker.binding.title.toolbarSubtitle);
        TestApp.assertToast(picker.getString(R.string.select_start_date_tip), toasts);
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void logDeletedAtTheGatewayEmptiesTheList() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        pauseAnimations();
        ElectricLogActivity log = open(set, set.findViewById(R.id.layout_journal));
        assertTrue(Gateway.waitFor(() -> Gateway.find(log.getWindow().getDecorView(), "Socket on") != null, 5000));
        // The delete icon asks for confirmation, then sends delEleOperationLog for eid 2001, after
        // which the entry must disappear.
        TestApp.click(log.findViewById(R.id.image_delete));
        confirm(log);
        assertEquals("2001", sent("delEleOperationLog").get("eid"));
        assertTrue(Gateway.waitFor(() -> Gateway.find(log.getWindow().getDecorView(), "Socket on") == null, 5000));
    }

    @Test
    public void wallSwitchTakesARecommendedName() {
        ElectricSetActivity set = settings(login(), "Living Room", "Wall Switch");
        ElectricModifyNameActivity rename = open(set, set.binding.layoutElectricName);
        // The suggestions come from template/v2/switchName with cate 2; clicking one fills the
        // name field.
        clickRow(rename, "Reading Light");
        assertEquals("Reading Light", rename.binding.editElectricName.getText().toString());
        assertEquals("2", String.valueOf(((Map<?, ?>) TestApp.server.requests("template/v2/switchName").get(0).param()).get("cate")));
        // The subtitle saves and a dialog confirms. The gateway then gets eleSingleModify with eid
        // 2002 and the new name.
        TestApp.click(rename.binding.title.toolbarSubtitle);
        confirm(rename);
        Map<String, String> modify = sent("eleSingleModify");
        assertEquals("2002", modify.get("eid"));
        assertEquals("Reading Light", modify.get("name"));
        // The rename screen finishes, and the settings screen shows the new name without being
        // restarted.
        assertTrue(Gateway.waitFor(rename::isFinishing, 5000));
        assertEquals("Reading Light", set.binding.tvElectricName.getText().toString());
    }

    @Test
    public void curtainIsRenamed() {
        ElectricSetActivity set = settings(login(), "Bedroom", "Curtain");
        CurtainModifyNameActivity rename = open(set, set.binding.layoutElectricName);
        rename.binding.editElectricName.setText("Window Curtain");
        TestApp.click(rename.binding.title.toolbarSubtitle);
        confirm(rename);
        Map<String, String> modify = sent("eleSingleModify");
        assertEquals("2003", modify.get("eid"));
        assertEquals("Window Curtain", modify.get("name"));
        assertTrue(Gateway.waitFor(rename::isFinishing, 5000));
        assertEquals("Window Curtain", set.binding.tvElectricName.getText().toString());
    }

    @Test
    public void rollerShutterIsRenamed() {
        // The roller shutter is not on the home, so a bean is built with app id 1101 and eid 2020.
        ElectricSetActivity set = settings(login(), device(1101, "2020", "rollershutter", "Roller Shutter", "Roller Shutter", ""));
        RollerShutterModifyNameActivity rename = open(set, set.binding.layoutElectricName);
        rename.binding.editElectricName.setText("Patio Shutter");
        TestApp.click(rename.binding.title.toolbarSubtitle);
        confirm(rename);
        Map<String, String> modify = sent("eleSingleModify");
        assertEquals("2020", modify.get("eid"));
        assertEquals("Patio Shutter", modify.get("name"));
        assertTrue(Gateway.waitFor(rename::isFinishing, 5000));
        assertEquals("Patio Shutter", set.binding.tvElectricName.getText().toString());
    }

    @Test
    public void dualToneLightTypeIsChanged() {
        ElectricSetActivity set = settings(login(), device(1102, "2011", "DualToneLightPro", "Dual-tone Light Pro", "Light Strip", "dual_light_belt.png"));
        // The type row shows the key's sub name, Light Strip, and the type screen ticks the
        // matching option.
        assertEquals("Light Strip", set.binding.tvModifyElectricTypeName.getText().toString());
        ModifyElectricTypeActivity type = open(set, set.binding.layoutModifyElectricType);
        assertEquals(View.VISIBLE, type.findViewById(R.id.tick_dual_color_light_strip).getVisibility());
        TestApp.click(type.findViewById(R.id.layout_dual_color_spotlights));
        confirm(type);
        Map<String, String> modify = sent("eleSingleModify");
        assertEquals("2011", modify.get("eid"));
        // A type change goes in one eleSingleModify: the type's label as name and
        // dual_spotlight.png as icon.
        assertEquals(type.getString(R.string.dual_color_spotlights), modify.get("name"));
        assertEquals("dual_spotlight.png", modify.get("electricIcon"));
        assertTrue(Gateway.waitFor(type::isFinishing, 5000));
        assertEquals(type.getString(R.string.dual_color_spotlights), set.binding.tvModifyElectricTypeName.getText().toString());
    }

    @Test
    public void teaCabinetProductPictureIsChanged() {
        ElectricBean cabinet = device(1103, "2018", "TeaCabinet", "Tea Cabinet", "Tea Cabinet", "");
        // The parent icon SmartTeaCabinet.png is what makes the picture row read
        // intelligent_tea_cabinet.
        cabinet.setParentElectricIcon("SmartTeaCabinet.png");
        ElectricSetActivity set = settings(login(), cabinet);
        assertEquals(set.getString(R.string.intelligent_tea_cabinet), set.binding.tvProductDraw.getText().toString());
        ProductDrawActivity draw = open(set, set.binding.layoutProductDraw);
        TestApp.click(draw.findViewById(R.id.layout_tv_cabinet));
        // A picture change goes to the server, not to the gateway: icon SmartTVCabinet.png for
        // appElectricId 1103.
        assertTrue(Gateway.waitFor(() -> !TestApp.server.requests("electric/changeElectricIcon").isEmpty(), 5000));
        Map<?, ?> param = (Map<?, ?>) TestApp.server.requests("electric/changeElectricIcon").get(0).param();
        assertEquals("SmartTVCabinet.png", param.get("icon"));
        assertEquals("1103", String.valueOf(param.get("appElectricId")));
        assertTrue(Gateway.waitFor(() -> set.getString(R.string.smart_tv_cabinet).contentEquals(set.binding.tvProductDraw.getText()), 5000));
    }

    @Test
    public void curtainReversalSendsTheOtherDirection() {
        ElectricSetActivity set = settings(login(), "Bedroom", "Curtain");
        CurtainReversalActivity reversal = open(set, set.findViewById(R.id.layout_reversal));
        assertEquals("2003", sent("getEleState").get("eid"));
        // reversal stays -1 until the Reversal 0 added by gatewayData arrives, so the click waits
        // for it. The click then sends value 1, the opposite direction.
        assertTrue(Gateway.waitFor(() -> ReflectionHelpers.<Integer>getField(reversal, "reversal") != -1, 5000));
        TestApp.click(reversal.findViewById(R.id.btn_reversal));
        Map<String, String> set1 = sent("setReversal");
        assertEquals("2003", set1.get("eid"));
        assertEquals("1", set1.get("value"));
    }

    @Test
    public void signalDetectionListsTheDevicesSignal() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        pauseAnimations();
        ElectricSignalDetectionActivity signal = open(set, set.findViewById(R.id.layout_signal_detection));
        // The signal check asks about eid 2001, shows its Lqi of 120 graded as
        // lqi_signal_strength_3, and offers a retest.
        assertEquals("2001", sent("getLqi").get("eid"));
        assertTrue(Gateway.waitFor(() -> Gateway.find(signal.getWindow().getDecorView(), "120") != null, 5000));
        assertNotNull(Gateway.find(signal.getWindow().getDecorView(), signal.getString(R.string.lqi_signal_strength_3)));
        assertEquals(View.VISIBLE, signal.findViewById(R.id.btn_retest_detection).getVisibility());
    }

    @Test
    public void signalDetectionListsADeviceThatReportsNoSignal() {
        // Adds a curtain entry with no Lqi field, which must still be listed next to the socket's
        // 120.
        Gateway.restart(data -> gatewayData(data).replace("\"Lqi\": \"120\" } ],", "\"Lqi\": \"120\" },"
                + " { \"eid\": \"2003\", \"eleName\": \"Curtain\", \"devId\": \"GW0001\", \"roomName\": \"Bedroom\", \"floorName\": \"1F\" } ],"));
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        pauseAnimations();
        ElectricSignalDetectionActivity signal = open(set, set.findViewById(R.id.layout_signal_detection));
        assertTrue(Gateway.waitFor(() -> Gateway.find(signal.getWindow().getDecorView(), "Curtain") != null, 5000));
        assertNotNull(Gateway.find(signal.getWindow().getDecorView(), "120"));
    }

    @Test
    public void replacedDeviceGoesBackHome() {
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        ReplaceElectricGuideActivity guide = open(set, set.findViewById(R.id.layout_replace_device));
        // The mark is taken before Next, so the replacement_successful toast has to come from this
        // replacement.
        int toasts = TestApp.toastMark();
        ReplaceElectricActivity replace = open(guide, guide.binding.btnNext);
        // Replacing asks the gateway about eid 2001, then returns to the main screen with a
        // success toast.
        assertEquals("2001", sent("eleReplaceElectricId").get("eid"));
        assertTrue(Gateway.waitFor(() -> TestApp.nextStarted(replace) != null, 5000));
        assertEquals(MainActivity.class.getName(), shadowOf(replace).getNextStartedActivity().getComponent().getClassName());
        TestApp.assertToast(replace.getString(R.string.replacement_successful), toasts);
    }

    @Test
    public void replacementTheGatewayRefusesShowsItsMessageAndRetry() {
        // Adds an eleReplaceElectricId reply with status 0 and a message, anchored after the
        // upgrade entry. The screen must show that message, offer retry and start nothing.
        Gateway.restart(data -> gatewayData(data).replace("\"upgrade\": { \"status\": \"205\" }",
                "\"upgrade\": { \"status\": \"205\" }, \"eleReplaceElectricId\": { \"status\": \"0\", \"msg\": \"no new device found\" }"));
        ElectricSetActivity set = settings(login(), "Living Room", "Socket");
        ReplaceElectricGuideActivity guide = open(set, set.findViewById(R.id.layout_replace_device));
        ReplaceElectricActivity replace = open(guide, guide.binding.btnNext);
        assertTrue(Gateway.waitFor(() -> "no new device found".contentEquals(replace.binding.tvAddElectricTip.getText()), 5000));
        assertEquals(replace.getString(R.string.retry), replace.binding.btnAddElectricOperation.getText().toString());
        assertTrue(TestApp.nextStarted(replace) == null);
    }

    @Test
    public void gatewayTemplatesLeadToPairingUnderThatGateway() {
        MainActivity main = login();
        // The home's Gateway device opens GatewayInfoActivity, whose device count row leads to the
        // devices on that gateway.
        GatewayInfoActivity info = TestApp.start(TestApp.openDevice(main, "Living Room", "Gateway"));
        GatewayUnderElectricActivity devices = open(info, info.findViewById(R.id.layout_electric_number));
        GatewayElectricTemplateActivity templates = open(devices, devices.binding.title.toolbarSubtitle);
        // Only the wait inside sent() matters here; its return value is not used.
        sent("getElectricTempl");
        assertTrue(Gateway.waitFor(() -> Gateway.find(templates.getWindow().getDecorView(), templates.getString(R.string.device_manage_curtain)) != null, 5000));
        Intent pair = Gateway.catalogueItem(templates, templates.getString(R.string.device_manage_curtain), "Zigbee Curtain");
        assertEquals(AddCommonElectricGuideActivity.class.getName(), pair.getComponent().getClassName());
        // The pairing intent carries the gateway's id GW0001 as a string, along with the
        // template's type and name.
        assertEquals("GW0001", pair.getStringExtra("gateway_bean"));
        assertEquals("curtain", pair.getStringExtra("electric_type"));
        assertEquals("Zigbee Curtain", pair.getStringExtra("electric_name"));
    }
}
