/*
 * Robolectric tests that drive the screens of gateway GW0001's devices: sensor settings, Finger
 * Bot settings and timers, dual-tone light groups, gateway choice for a new device, and door
 * locks. Each test builds a device and opens its control screen with control. It moves on to
 * further screens with open and taps switches the way a user does with press. It then checks two
 * things: values the screens show from the gateway's state, and the parameters of the commands the
 * gateway recorded, fetched by sent. Gateway.waitFor polls for results that arrive asynchronously,
 * while the door-lock tests read requests from TestApp.server instead.
 */
package com.calletor.solaiot.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricGuideActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.SelectGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.add.door_lock.AddDoorLockActivity;
import com.calletor.solaiot.module.homepage.electric.add.door_lock.AddDoorLockSuccessActivity;
import com.calletor.solaiot.module.homepage.electric.add.dual_tone_light_pro_group.DualToneLightProCreateGroupActivity;
import com.calletor.solaiot.module.homepage.electric.control.DualToneLightAdapterActivity;
import com.calletor.solaiot.module.homepage.electric.control.FingerBotActivity;
import com.calletor.solaiot.module.homepage.electric.control.dual_tone_light_pro_group.DualToneLightProGroupActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.DoorLockSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type.OpenDoorLockTypeActivity;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type.OperationOpenDoorLockTypeActivity;
import com.calletor.solaiot.module.homepage.electric.set.dual_tone_light_pro_group.DualToneLightProModifyGroupActivity;
import com.calletor.solaiot.module.homepage.electric.control.GasSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.HumanSensor2Activity;
import com.calletor.solaiot.module.homepage.electric.control.SmokeSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.WaterSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.humiture_sensor.HumitureSensorActivity;
import com.calletor.solaiot.module.homepage.electric.control.humiture_sensor.HumitureSensorMoreActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotAdvancedSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotSportsSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotTimerAddActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotTimerDetailsActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotTimerListActivity;
import com.calletor.solaiot.module.homepage.electric.set.gas_sensor.GasSensorSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.human_sensor.HumanSensor2PushSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.human_sensor.HumanSensor2RadarSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.human_sensor.HumanSensor2SetActivity;
import com.calletor.solaiot.module.homepage.electric.set.humiture_sensor.HumitureSensorAlarmSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.smoke_sensor.SmokeSensorSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.water_sensor.WaterSensorSetActivity;
import com.calletor.solaiot.utils.ElectricUtil;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.gateway.GatewayStub;

/** The settings of the gateway's sensors, opened from their control screens: what the gateway holds, what the user changes. */
@RunWith(RobolectricTestRunner.class)
public class SensorSettingsTest {

    /**
     * Runs before each test, and tearDown stops the gateway afterwards, so every test starts with
     * an online gateway and its own command record.
     */
    @Before
    public void setUp() {
        Gateway.start();
    }

    @After
    public void tearDown() {
        Gateway.stop();
    }

    /** Logs in and opens the control screen of the gateway's device (the intent a tap on its home row builds). */
    static <T extends Activity> T control(String eid, String name, String type) {
        // Logs in first and asserts the gateway is online, because the control screen talks to it
        // at once.
        TestApp.login();
        assertTrue(Gateway.online());
        // Pauses Robolectric's Choreographer so frame callbacks do not run on their own while the
        // screen is built and loaded.
        ShadowChoreographer.setPaused(true);
        ElectricBean device = new ElectricBean();
        // The app-side id is derived from the gateway's id; for example "2013" gives 1013. A
        // non-numeric eid makes parseInt throw NumberFormatException.
        device.setAppElectricId(Integer.parseInt(eid) - 1000);
        // Family 1, floor 11 and room 101 place the device in the logged-in family. Room 101 is
        // what the light-group test later expects as rid in addDTLGroup.
        device.setAppFamilyId(1);
        device.setAppFloorId(11);
        device.setAppRoomId(101);
        // Binds the device to gateway GW0001, so every command from its screens goes to the
        // gateway the tests inspect.
        device.setDevid("GW0001");
        device.setElectricId(eid);
        device.setElectricName(name);
        device.setElectricType(type);
        device.setDeviceIsValid(1);
        // ElectricUtil maps the type string to the screen's intent; for example "FlameSensor"
        // yields GasSensorActivity. The return is an unchecked cast, so a type that opens another
        // class fails with ClassCastException where the caller assigns the result.
        Intent intent = ElectricUtil.electricTypeToElectricView(MyApplication.getInstance(), type);
        // The family, room and device travel as extras, the same way the home list's tap would
        // pass them.
        intent.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
        intent.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
        intent.putExtra("electric_bean", device);
        return TestApp.start(intent);
    }

    /** Taps the view and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, View view) {
        // Clicks first, then gives the app up to 2000 ms to start the next screen. waitFor's
        // result is ignored, so the null check below is what reports the failure, together with
        // the texts the screen shows.
        TestApp.click(view);
        Gateway.waitFor(() -> TestApp.nextStarted(from) != null, 2000);
        // Takes the intent the tapped view started, which TestApp.start then launches as the
        // returned activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started; screen shows " + TestApp.texts(from));
        }
        return TestApp.start(next);
    }

    /** A user's tap on a switch (the app's listeners act only on pressed switches). */
    static void press(CompoundButton button) {
        // Sets the pressed state around performClick so the app's listeners treat the toggle as
        // user input. It is cleared again so the next press starts the same way.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    /**
     * Waits up to 5000 ms for at least one command with this name and returns the newest. A test
     * that sends the same command twice therefore checks the latest one. The failure message lists
     * every command sent.
     */
    static GatewayStub.Command sent(String name) {
        assertTrue("no " + name + " sent; sent " + Gateway.stub.commands(),
                Gateway.waitFor(() -> !Gateway.stub.commands(name).isEmpty(), 5000));
        List<GatewayStub.Command> all = Gateway.stub.commands(name);
        return all.get(all.size() - 1);
    }

    @Test
    public void gasSensorSettingsShowTheGatewaysAlarmConfigAndSendSwitchAndSelfTest() {
        GasSensorActivity sensor = control("2013", "Gas Sensor", "FlameSensor");
        GasSensorSetActivity set = open(sensor, sensor.binding.layoutSetUp);
        // The gas alarm switch turning on shows the gateway's alarm configuration has arrived. The
        // following checks read the rest of the screen once, without waiting.
        assertTrue(Gateway.waitFor(() -> set.binding.switchCompatGasAlarm.isChecked(), 5000));
        // The configuration was requested for this sensor's eid.
        assertEquals("2013", sent("getAlarmCon").params().get("eid"));
        assertFalse(set.binding.switchCompatAlarmSwitch.isChecked());
        assertEquals(set.getString(R.string.self_check_successful), set.binding.tvEquipmentSelfTestResults.getText().toString());
        // The alarm switch starts off, so this press turns it on and alarmOpenV3 is expected.
        press(set.binding.switchCompatAlarmSwitch);
        assertEquals("2013", sent("alarmOpenV3").params().get("eid"));
        // Tapping self-test asks for confirmation first; the confirm button is found in the
        // window's decor view and tapped.
        TestApp.click(set.binding.layoutEquipmentSelfTest);
        TestApp.click(set.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertEquals("2013", sent("selfTest").params().get("eid"));
        // After selfTest is sent, the toast saying the check is under way appears. The result
        // label then changes from "successful" to "in progress".
        assertTrue(Gateway.waitFor(() -> set.getString(R.string.equipment_self_checking_in_progress_tip).equals(TestApp.toast()), 5000));
        assertEquals(set.getString(R.string.self_checking_in_progress), set.binding.tvEquipmentSelfTestResults.getText().toString());
    }

    @Test
    public void smokeSensorSettingsShowTheGatewaysValuesAndSendTheTamperAlarm() {
        SmokeSensorActivity sensor = control("2015", "Smoke Sensor", "SmokeDetector");
        SmokeSensorSetActivity set = open(sensor, sensor.binding.layoutSetUp);
        // Waits for the 80% battery text as the sign the gateway's values are shown, then reads
        // the three switches once.
        assertTrue(Gateway.waitFor(() -> "80%".contentEquals(set.binding.tvBatteryLevel.getText()), 5000));
        assertEquals(set.getString(R.string.anti_disassembly_alarm_cleared), set.binding.tvAntiDisassemblyAlarm.getText().toString());
        assertTrue(set.binding.switchCompatSmokeAlarm.isChecked());
        assertFalse(set.binding.switchCompatAntiDisassemblyAlarm.isChecked());
        assertTrue(set.binding.switchCompatLowBatteryReminder.isChecked());
        // The anti-disassembly switch starts off and the low-battery switch starts on. Pressing
        // each one flips it, giving antiAlarmOn and lowbattOff.
        press(set.binding.switchCompatAntiDisassemblyAlarm);
        assertEquals("2015", sent("antiAlarmOn").params().get("eid"));
        press(set.binding.switchCompatLowBatteryReminder);
        assertEquals("2015", sent("lowbattOff").params().get("eid"));
    }

    @Test
    public void smokeSensorOpenedInAlarmShowsTheAlarm() {
        // Gives the sensor state "1" before the screen opens, so the screen's first read of its
        // state shows the alarm text.
        Gateway.stub.setState("2015", null, "1");
        SmokeSensorActivity sensor = control("2015", "Smoke Sensor", "SmokeDetector");
        assertTrue(Gateway.waitFor(() -> sensor.getString(R.string.smoke_alarm).contentEquals(sensor.binding.tvElectricState.getText()), 5000));
    }

    @Test
    public void waterSensorOpenedInAlarmShowsTheAlarm() {
        Gateway.stub.setState("2008", null, "1");
        WaterSensorActivity water = control("2008", "Water Sensor", "Waterdetector");
        assertTrue(Gateway.waitFor(() -> water.getString(R.string.water_immersion_alarm).contentEquals(water.binding.tvElectricState.getText()), 5000));
    }

    @Test
    public void gasSensorOpenedInAlarmShowsTheAlarm() {
        Gateway.stub.setState("2013", null, "1");
        GasSensorActivity gas = control("2013", "Gas Sensor", "FlameSensor");
        // On this screen, the alarm shows up as the normal-status layout being hidden rather than
        // as a text.
        assertTrue(Gateway.waitFor(() -> gas.binding.layoutSensorStatusNormal.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void waterSensorSettingsShowAndSwitchTheLeakageAlarm() {
        WaterSensorActivity sensor = control("2008", "Water Sensor", "Waterdetector");
        WaterSensorSetActivity set = open(sensor, sensor.binding.layoutSetUp);
        // The leakage alarm starts on, so the press sends waterAlarmOff.
        assertTrue(Gateway.waitFor(() -> set.binding.switchCompatWaterLeakageAlarm.isChecked(), 5000));
        assertEquals("2008", sent("getAlarmCon").params().get("eid"));
        press(set.binding.switchCompatWaterLeakageAlarm);
        assertEquals("2008", sent("waterAlarmOff").params().get("eid"));
    }

    @Test
    public void radarSensorSettingsPushAndRadarScreensSendTheirValues() {
        HumanSensor2Activity sensor = control("2028", "Radar Sensor", "ZG-205Z");
        // Waits for the screen to hold the device's attributes before opening settings, which
        // shows them: 30 seconds retention and the indicator light on.
        assertTrue(Gateway.waitFor(() -> sensor.humanSensorBean != null, 5000));
        HumanSensor2SetActivity set = open(sensor, sensor.binding.layoutSetUp);
        assertEquals("30" + set.getString(R.string.second), set.binding.tvExistenceRetentionTime.getText().toString());
        assertTrue(set.binding.switchCompatStatusIndicatorLight.isChecked());
        // The indicator light starts on, so the press sends setOffPilotLamp.
        press(set.binding.switchCompatStatusIndicatorLight);
        assertEquals("2028", sent("setOffPilotLamp").params().get("eid"));

        // message push: the gateway's alert switches, the user turns on "nobody there"
        HumanSensor2PushSetActivity push = open(set, set.binding.layoutMessagePushSettings);
        // The "someone there" alert starts on and "nobody there" starts off; pressing the latter
        // sends setNoOneAlertOn.
        assertTrue(Gateway.waitFor(() -> push.binding.switchCompatSomeoneStatusMessage.isChecked(), 5000));
        assertFalse(push.binding.switchCompatUnmannedStatusMessage.isChecked());
        press(push.binding.switchCompatUnmannedStatusMessage);
        assertEquals("2028", sent("setNoOneAlertOn").params().get("eid"));

        // radar: the motion range goes to the gateway and the screen shows the new value
        HumanSensor2RadarSetActivity radar = open(set, set.binding.layoutRadarParameterSettings);
        assertEquals("6" + radar.getString(R.string.centimeter), radar.binding.tvMotionDetectionMaxDistance.getText().toString());
        SeekBar bar = radar.binding.seekBarMotionDetectionMaxDistance;
        // setProgress does not fire onStopTrackingTouch, so the test calls the registered listener
        // itself, as a finger lifting off the bar would. The value then goes out as dis "300", and
        // the label becomes 300 plus the centimetre unit.
        bar.setProgress(300);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("300", sent("setSportFarDis").params().get("dis"));
        assertTrue(Gateway.waitFor(() -> ("300" + radar.getString(R.string.centimeter))
                .contentEquals(radar.binding.tvMotionDetectionMaxDistance.getText()), 5000));
    }

    @Test
    public void humitureAlarmSettingsShowTheLimitsAndSwitchHumidityOn() {
        HumitureSensorActivity sensor = control("2016", "Humiture Sensor", "HumitureSensor");
        // The alarm settings open from the control screen's toolbar subtitle, not from a settings
        // row.
        HumitureSensorAlarmSetActivity set = open(sensor, sensor.binding.toolbarSubtitleAlarm);
        // Waits for the temperature switch as the sign the limits have arrived. With it on, the
        // range bar is shown with its thumbs at 10 and 30.
        assertTrue(Gateway.waitFor(() -> set.binding.switchCompatTemp.isChecked(), 5000));
        assertEquals(View.VISIBLE, set.binding.rangeSeekbarTemp.getVisibility());
        assertEquals(10f, set.binding.rangeSeekbarTemp.getLeftSeekBar().getProgress(), 0.01);
        assertEquals(30f, set.binding.rangeSeekbarTemp.getRightSeekBar().getProgress(), 0.01);
        // Humidity starts off with its range bar hidden.
        assertFalse(set.binding.switchCompatHumidity.isChecked());
        assertEquals(View.GONE, set.binding.rangeSeekbarHumidity.getVisibility());
        // Switching humidity on sends its limits as floats formatted to one decimal: type "1",
        // state "1", upper "80.0", lower "20.0". The hidden range bar then becomes visible.
        press(set.binding.switchCompatHumidity);
        Map<String, String> limit = sent("setTemperaturehumidityLimit").params();
        assertEquals("1", limit.get("type"));
        assertEquals("1", limit.get("state"));
        assertEquals("80.0", limit.get("upper"));
        assertEquals("20.0", limit.get("lower"));
        assertTrue(Gateway.waitFor(() -> set.binding.rangeSeekbarHumidity.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void humitureHistoryAsksTheDayThenTheMonth() {
        HumitureSensorActivity sensor = control("2016", "Humiture Sensor", "HumitureSensor");
        // the control screen's own chart asks first
        Gateway.waitFor(() -> !Gateway.stub.commands("getHTInfo").isEmpty(), 3000);
        Gateway.waitFor(() -> false, 300);
        Gateway.stub.clearCommands();
        HumitureSensorMoreActivity more = open(sensor, sensor.binding.imageMore);
        // Today's date as yyyy-MM-dd, the value expected in the request and in the date label.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Opening the More screen sends exactly two getHTInfo requests, each with this eid, mode
        // "0" and today's date.
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("getHTInfo").size() == 2, 5000));
        for (GatewayStub.Command c : Gateway.stub.commands("getHTInfo")) {
            assertEquals("2016", c.params().get("eid"));
            assertEquals("0", c.params().get("mode"));
            assertEquals(day, c.params().get("date"));
        }
        assertEquals(day, more.binding.tvDate.getText().toString());
        // the gateway's readings are drawn
        assertTrue(Gateway.waitFor(() -> more.binding.chartViewTemperature.aaOptions != null
                && more.binding.chartViewHumidity.aaOptions != null, 5000));
        assertEquals(View.VISIBLE, more.binding.chartViewTemperature.getVisibility());
        // Cleared again so the month view's requests are counted on their own.
        Gateway.stub.clearCommands();
        // Switching to the month sends two requests with mode "1". Their date is cut to the first
        // seven characters, yyyy-MM, and the label shows the same.
        TestApp.click(more.binding.layoutMonth);
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("getHTInfo").size() == 2, 5000));
        for (GatewayStub.Command c : Gateway.stub.commands("getHTInfo")) {
            assertEquals("1", c.params().get("mode"));
            assertEquals(day.substring(0, 7), c.params().get("date"));
        }
        assertEquals(day.substring(0, 7), more.binding.tvDate.getText().toString());
    }

    /** The Finger Bot's control screen, once it has the device's attributes from the gateway (switch mode). */
    private static FingerBotActivity fingerBot() {
        FingerBotActivity bot = control("2005", "Finger Bot", "FingerBotPlus");
        // Returns only once the screen holds the device's attributes with mode "1", so the
        // settings screens open in switch mode.
        assertTrue(Gateway.waitFor(() -> bot.botBean != null && "1".equals(bot.botBean.getMode()), 5000));
        return bot;
    }

    private static <T extends View> T shown(Activity activity, int id) {
        // Unchecked generic cast: a view of another class fails where the caller assigns it. A
        // missing id yields null.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void fingerBotAdvancedSettingsShowTheSwitchModeValuesAndSendThem() {
        FingerBotActivity bot = fingerBot();
        FingerBotAdvancedSetActivity set = open(bot, bot.binding.layoutSet);
        // In switch mode the up/down time ratio row is shown with its value at two decimals,
        // "0.10".
        assertEquals("1.5", set.binding.tvResistanceCoefficientValue.getText().toString());
        assertEquals(View.VISIBLE, set.binding.layoutSwitchUpDownMovementTimeRatio.getVisibility());
        assertEquals("0.10", set.binding.tvSwitchUpDownMovementTimeRatioValue.getText().toString());
        assertFalse(set.binding.switchCompatAdaptiveMotion.isChecked());
        // Adaptive motion starts off, so the press sends FBPSetAM with s "1".
        press(set.binding.switchCompatAdaptiveMotion);
        assertEquals("1", sent("FBPSetAM").params().get("s"));
        // Sliding the ratio to 0.2 updates the label to "0.20" and sends the same two-decimal
        // string as ratio.
        TestApp.slide(set.binding.seekBarSwitchUpDownMovementTimeRatio, 0.2f);
        assertEquals("0.20", set.binding.tvSwitchUpDownMovementTimeRatioValue.getText().toString());
        assertEquals("0.20", sent("FBPSetRatio").params().get("ratio"));
    }

    @Test
    public void fingerBotSportsSettingsShowTheSwitchModeAndSendDirectionAndAmplitude() {
        FingerBotActivity bot = fingerBot();
        FingerBotSportsSetActivity set = open(bot, bot.binding.layoutSportsSettings);
        assertEquals(set.getString(R.string.common_switch), set.binding.tvMode.getText().toString());
        assertEquals("20%", set.binding.tvIncreaseAmplitudeValue.getText().toString());
        assertEquals("80%", set.binding.tvDecreaseAmplitudeValue.getText().toString());
        // In switch mode the duration row is hidden.
        assertEquals(View.GONE, set.binding.layoutDuration.getVisibility());
        // Pressing the direction switch sends FBPReverse with r "1".
        press(set.binding.switchCompatSwitchDirection);
        assertEquals("1", sent("FBPReverse").params().get("r"));
        // Sliding the increase amplitude to 40 sends amp "40" and updates the label to "40%".
        TestApp.slide(set.binding.seekBarIncreaseAmplitude, 40);
        assertEquals("40", sent("FBPRiseAMP").params().get("amp"));
        assertEquals("40%", set.binding.tvIncreaseAmplitudeValue.getText().toString());
    }

    private static FingerBotTimerListActivity timers(FingerBotActivity bot) {
        FingerBotTimerListActivity list = open(bot, bot.binding.layoutTimer);
        // Returns once the gateway's existing timer, shown as "00:30:00", appears in the list.
        assertTrue(Gateway.waitFor(() -> Gateway.find(list.getWindow().getDecorView(), "00:30:00") != null, 5000));
        return list;
    }

    @Test
    public void fingerBotTimerIsAddedAndAnotherStopped() {
        FingerBotActivity bot = fingerBot();
        FingerBotTimerListActivity list = timers(bot);
        // The listed timer's trigger event is "open".
        assertTrue(TestApp.texts(list).contains(list.getString(R.string.common_open)));
        // a new timer: in 1 hour, switch off
        FingerBotTimerAddActivity add = open(list, shown(list, R.id.toolbar_subtitle));
        NumberPicker hour = shown(add, R.id.wheel_view_hour);
        // setValue does not fire the change listener, so the test calls it with old value 0 and
        // new value 1 to pick one hour.
        hour.setValue(1);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, 0, 1);
        // Opens the trigger-event choice and picks "close", which the trigger label then shows.
        TestApp.click(shown(add, R.id.layout_trigger_event));
        TestApp.click(shown(add, R.id.layout_close));
        assertEquals(add.getString(R.string.common_close), ((android.widget.TextView) shown(add, R.id.tv_trigger_event)).getText().toString());
        // Save, then confirm. The timer goes out as t "01:00:00" with type "3", and the add screen
        // finishes.
        TestApp.click(shown(add, R.id.toolbar_subtitle));
        TestApp.click(shown(add, R.id.tv_confirm));
        Map<String, String> timer = sent("FBPSetCTE").params();
        assertEquals("01:00:00", timer.get("t"));
        assertEquals("3", timer.get("type"));
        assertTrue(Gateway.waitFor(add::isFinishing, 5000));
        // the list asks the gateway again
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("getFBPCTE").size() == 2, 5000));

        // the listed timer: its details, then stopped
        RecyclerView rows = shown(list, R.id.recycler_view_finger_bot_timer);
        // Opens the details of the 30-minute timer; they show hour "00", minute "30" and the event
        // "open".
        FingerBotTimerDetailsActivity details = Gateway.openRow(list, "00:30:00");
        assertEquals("00", ((android.widget.TextView) shown(details, R.id.tv_hour)).getText().toString());
        assertEquals("30", ((android.widget.TextView) shown(details, R.id.tv_minute)).getText().toString());
        assertEquals(details.getString(R.string.common_open), ((android.widget.TextView) shown(details, R.id.tv_trigger_event)).getText().toString());
        // Stop, then confirm, sends FBPCancleCTE for this device and closes the details.
        TestApp.click(shown(details, R.id.btn_stop));
        TestApp.click(shown(details, R.id.tv_confirm));
        assertEquals("2005", sent("FBPCancleCTE").params().get("eid"));
        assertTrue(Gateway.waitFor(details::isFinishing, 5000));
        // A third getFBPCTE reloads the list, which then holds one row.
        assertTrue(Gateway.waitFor(() -> Gateway.stub.commands("getFBPCTE").size() == 3, 5000));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void fingerBotTimerWithoutATimeGetsTheAppsMessage() {
        FingerBotTimerListActivity list = timers(fingerBot());
        FingerBotTimerAddActivity add = open(list, shown(list, R.id.toolbar_subtitle));
        int toasts = TestApp.toastMark();
        // Saving with no time picked shows the app's message instead of sending.
        TestApp.click(shown(add, R.id.toolbar_subtitle));
        TestApp.assertToast(add.getString(R.string.please_select_the_timer_time), toasts);
        // A 300 ms pause, so a late FBPSetCTE would be recorded before the check below.
        Gateway.waitFor(() -> false, 300);
        assertTrue(Gateway.stub.commands("FBPSetCTE").isEmpty());
    }

    /** Lays the list out and taps the view with the id in the row at position (the adapter's child click). */
    private static void tapInRow(RecyclerView list, int position, int id) {
        // RecyclerView binds rows only during layout. It is measured and laid out at an exact 1080
        // by 4000 so the row at position exists. findViewHolderForAdapterPosition returns null for
        // a row not laid out, and the click would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        TestApp.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** The Dual-tone Light Pro's settings (from its control screen's settings icon), then "create group". */
    private static DualToneLightProCreateGroupActivity createGroup() {
        DualToneLightAdapterActivity light = control("2011", "Dual-tone Light Pro", "DualToneLightPro");
        ElectricSetActivity set = open(light, shown(light, R.id.toolbar_subtitle));
        // The create-group row is shown in this device's settings.
        assertEquals(View.VISIBLE, set.binding.layoutCreateGroup.getVisibility());
        DualToneLightProCreateGroupActivity create = open(set, set.binding.layoutCreateGroup);
        // Returns once the other light, "Dual-tone Light", is listed on the create screen.
        assertTrue(Gateway.waitFor(() -> Gateway.find(create.getWindow().getDecorView(), "Dual-tone Light") != null, 5000));
        return create;
    }

    @Test
    public void lightGroupIsCreatedFromTheGatewaysLights() {
        DualToneLightProCreateGroupActivity create = createGroup();
        // The suggested group name is the device's name followed by the lamp-group text.
        String name = "Dual-tone Light Pro" + create.getString(R.string.lamp_group);
        assertEquals(name, ((EditText) shown(create, R.id.edit_name)).getText().toString());
        // the other light joins the group
        tapInRow(shown(create, R.id.recycler_view_dual_tone_light_pro_unbind), 0, R.id.image_add);
        assertEquals(2, ((RecyclerView) shown(create, R.id.recycler_view_dual_tone_light_pro_bind)).getAdapter().getItemCount());
        // Save, then confirm. The toast mark is taken between the two taps, so only the toast
        // after confirming is checked.
        TestApp.click(shown(create, R.id.toolbar_subtitle));
        int toasts = TestApp.toastMark();
        TestApp.click(shown(create, R.id.tv_confirm));
        // The group goes out with the suggested name and rid "101", the room given to the device
        // in control. Its list is JSON with this light first: 2011, then 2010.
        Map<String, String> group = sent("addDTLGroup").params();
        assertEquals(name, group.get("name"));
        assertEquals("101", group.get("rid"));
        assertEquals("[{\"eid\":\"2011\"},{\"eid\":\"2010\"}]", group.get("list"));
        // After success the app starts MainActivity and shows the add-success toast.
        assertTrue(Gateway.waitFor(() -> TestApp.nextStarted(create) != null, 5000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(create).getComponent().getClassName());
        TestApp.assertToast(create.getString(R.string.add_success), toasts);
    }

    @Test
    public void lightGroupOfOneLightIsRefused() {
        DualToneLightProCreateGroupActivity create = createGroup();
        int toasts = TestApp.toastMark();
        // Saving with only this light in the group shows the two-or-more message. After a 300 ms
        // pause, no addDTLGroup has been sent.
        TestApp.click(shown(create, R.id.toolbar_subtitle));
        TestApp.assertToast(create.getString(R.string.please_select_two_or_more_devices_to_save), toasts);
        Gateway.waitFor(() -> false, 300);
        assertTrue(Gateway.stub.commands("addDTLGroup").isEmpty());
    }

    @Test
    public void lightGroupIsRenamedWithItsLights() {
        DualToneLightProGroupActivity group = control("2012", "Light Group", "DualToneLightProGroup");
        // Waits for the group's member list before opening the modify screen, which lists both
        // lights.
        assertTrue(Gateway.waitFor(() -> group.inGroupList != null, 5000));
        DualToneLightProModifyGroupActivity modify = open(group, shown(group, R.id.toolbar_subtitle));
        assertEquals(2, modify.binding.recyclerViewDualToneLightProBind.getAdapter().getItemCount());
        modify.binding.editName.setText("Hall Lights");
        // Save, then confirm, sends bindDTLGroup with the group's eid, the new name and both
        // members in the same order as at creation.
        TestApp.click(modify.binding.title.toolbarSubtitle);
        int toasts = TestApp.toastMark();
        TestApp.click(shown(modify, R.id.tv_confirm));
        Map<String, String> sent = sent("bindDTLGroup").params();
        assertEquals("2012", sent.get("eid"));
        assertEquals("Hall Lights", sent.get("name"));
        assertEquals("[{\"eid\":\"2011\"},{\"eid\":\"2010\"}]", sent.get("list"));
        assertTrue(Gateway.waitFor(() -> TestApp.nextStarted(modify) != null, 5000));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(modify).getComponent().getClassName());
        TestApp.assertToast(modify.getString(R.string.modify_success), toasts);
    }

    @Test
    public void lightGroupsPowerIconSwitchesTheTappedLight() {
        DualToneLightProGroupActivity group = control("2012", "Light Group", "DualToneLightProGroup");
        RecyclerView lights = group.binding.recyclerViewAirDualToneLightProGroup;
        // Waits for both lights to be listed.
        assertTrue(Gateway.waitFor(() -> lights.getAdapter().getItemCount() == 2, 5000));
        // The power icon on row 1 switches light 2010. The first tap sends dualToneLightOn2 and
        // the second sends dualToneLightOff2; sent returns the newest of each.
        tapInRow(lights, 1, R.id.image_power);
        assertEquals("2010", sent("dualToneLightOn2").params().get("eid"));
        tapInRow(lights, 1, R.id.image_power);
        assertEquals("2010", sent("dualToneLightOff2").params().get("eid"));
    }

    @Test
    public void familyWithTwoGatewaysChoosesOneForTheNewDevice() {
        // The server answers the gateway list with two gateways of family 1: GW0001 as the default
        // and GW0002, "Garage Gateway".
        TestApp.answer("gateway/v2/list", "{\"status\": 1, \"msg\": \"\", \"data\": ["
                + "{\"devid\": \"GW0001\", \"gwname\": \"Gateway\", \"appFamilyId\": 1, \"appFloorId\": 11, \"appRoomId\": 101, \"sort\": 1, \"isDefault\": 1},"
                + "{\"devid\": \"GW0002\", \"gwname\": \"Garage Gateway\", \"appFamilyId\": 1, \"appFloorId\": 11, \"appRoomId\": 101, \"sort\": 2, \"isDefault\": 0}]}");
        MainActivity main = TestApp.login();
        assertTrue(Gateway.online());
        Activity catalogue = TestApp.openCatalogue(main);
        // With two gateways, the Zigbee Socket item opens the gateway choice first.
        SelectGatewayActivity select = TestApp.start(Gateway.catalogueItem(catalogue, "Zigbee", "Zigbee Socket"));
        View decor = select.getWindow().getDecorView();
        assertTrue(Gateway.waitFor(() -> Gateway.find(decor, "Garage Gateway") != null, 3000));
        // "next" before a gateway is chosen
        int toasts = TestApp.toastMark();
        // Tapping "next" with nothing chosen gives the select-a-gateway toast.
        TestApp.click(select.binding.title.toolbarSubtitle);
        TestApp.assertToast(select.getString(R.string.please_select_a_gateway), toasts);
        // Climbs from the text view to the view whose parent is the RecyclerView, the row itself,
        // which is the view clicked.
        View row = Gateway.find(decor, "Gateway");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TestApp.click(row);
        // Pauses 1100 ms before tapping "next" again.
        Gateway.waitFor(() -> false, 1100);
        TestApp.click(select.binding.title.toolbarSubtitle);
        // The guide receives the chosen gateway's devid as gateway_bean and "switchSocket" as the
        // electric type for the Zigbee Socket item.
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(AddCommonElectricGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GW0001", next.getStringExtra("gateway_bean"));
        assertEquals("switchSocket", next.getStringExtra("electric_type"));
    }

    @Test
    public void doorLockGetsANewOpeningPassword() {
        // Gives SmartRefreshLayout a default header that wraps a plain View, so refresh layouts on
        // these screens get a header from the test. The setting is static and stays set for later
        // layouts in the process.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper(new View(context)));
        MainActivity main = TestApp.login();
        Activity lock = TestApp.start(TestApp.openDevice(main, "Bedroom", "NB Door Lock"));
        // The lock's 76% battery text shows its data has loaded.
        assertTrue(Gateway.waitFor(() -> TestApp.texts(lock).contains("76%"), 5000));
        DoorLockSetActivity set = open(lock, shown(lock, R.id.toolbar_subtitle));
        OpenDoorLockTypeActivity types = open(set, shown(set, R.id.layout_open_door_lock_type));
        // Waits until the list of opening ways holds one entry before adding another.
        assertTrue(Gateway.waitFor(() -> types.adapter.getData().size() == 1, 5000));
        OperationOpenDoorLockTypeActivity add = open(types, shown(types, R.id.toolbar_subtitle));
        EditText password = shown(add, R.id.edit_password);
        // A four-digit password is refused with the six-digit message.
        password.setText("2468");
        int toasts = TestApp.toastMark();
        TestApp.click(shown(add, R.id.btn_save));
        TestApp.assertToast(add.getString(R.string.please_enter_a_6_digit_door_opening_password), toasts);
        // Pauses 1100 ms before saving again.
        Gateway.waitFor(() -> false, 1100);
        password.setText("246810");
        TestApp.click(shown(add, R.id.btn_save));
        TestApp.click(shown(add, R.id.tv_confirm));
        // The six-digit password is saved and confirmed, and goes to the server, not the gateway,
        // as doorLock/addSecret.
        assertTrue(Gateway.waitFor(() -> !TestApp.server.requests("doorLock/addSecret").isEmpty(), 5000));
        Map<?, ?> secret = (Map<?, ?>) TestApp.server.requests("doorLock/addSecret").get(0).param();
        assertEquals("246810", secret.get("keyCode"));
        assertEquals("NBLOCK0001", secret.get("deviceId"));
        // Compared as 2L because the parsed request body holds the number as a Long.
        assertEquals(2L, secret.get("authMode"));
        // the app's result dialog; the list of opening ways is loaded again
        assertTrue(Gateway.waitFor(() -> TestApp.texts(add).contains(add.getString(R.string.tt_lock_error_0)), 5000));
        assertTrue(Gateway.waitFor(() -> TestApp.server.requests("doorLock/getOpenWay").size() == 2, 5000));
        TestApp.click(shown(add, R.id.tv_confirm));
        assertTrue(add.isFinishing());
    }

    @Test
    public void addedDoorLocksSuccessScreenLeadsHome() {
        MainActivity main = TestApp.login();
        Activity catalogue = TestApp.openCatalogue(main);
        AddDoorLockActivity add = TestApp.start(Gateway.catalogueItem(catalogue, "Locks and Panels", "NB Door Lock"));
        ((EditText) add.findViewById(R.id.edit)).setText("NBLOCK0002");
        TestApp.click(add.findViewById(R.id.btn_add));
        TestApp.click(shown(add, R.id.tv_confirm));
        // Waits for the add-success text in the screen's dialog. Confirming it starts the success
        // screen.
        assertTrue(TestApp.waitFor(() -> TestApp.texts(add).contains(add.getString(R.string.add_success)), 5000));
        TestApp.click(shown(add, R.id.tv_confirm));
        AddDoorLockSuccessActivity success = TestApp.start(shadowOf(add).getNextStartedActivity());
        // Finish on the success screen starts MainActivity and closes the success screen.
        TestApp.click(success.binding.btnFinish);
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }
}
