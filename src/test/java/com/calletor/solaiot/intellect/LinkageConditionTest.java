/*
 * Checks, for the radar, human and humiture sensors, that each condition picker turns the user's
 * choice into the cmd and json the app sends with linked/addLinked. newLinkage drives the whole
 * flow: login, the sensor's linkage list, the create screen, the condition row, the picker, then a
 * socket-off action and save. It returns the params of that request, so each test passes only the
 * row position, the picker's class and a callback that works the picker. The json value is a
 * string compared whole, so key order and the quoting of numbers both count.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.NumberPicker;


import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.base.LinkageElectricSelectConditionActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd1Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd2Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd3Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd4Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor.HumanSensorSelectCmd5Activity;
import com.calletor.solaiot.module.homepage.electric.linkage.if_command.humiture_sensor.HumitureSensorSelectCmdActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Linkages of the human and humiture sensors whose condition takes a value: the condition's own picker (a duration, a
 * comparison, a movement state) sets what the new linkage sends.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkageConditionTest extends IntellectTestBase {

    /**
     * From the sensor's screen (the intent its home row builds): its linkages, a new one, "if" and the condition at
     * position, whose picker the user works; then the socket turned off as the action, saved. Returns what the server got.
     */
    private <T extends Activity> Map<String, Object> newLinkage(String eid, String name, String type, int position,
                                                                 Class<T> picker, Consumer<T> choose) {
        login();
        // The app-side id is the electric id less 1000, e.g. "2028" gives 1028 and "2016" gives
        // 1016.
        IntelligentLinkageActivity linkages = sensorLinkages(Integer.parseInt(eid) - 1000, eid, name, type);
        // The list's first load must have gone out before add is tapped, so the screen starts from
        // loaded data.
        assertTrue(await(() -> !TestApp.server.requests("linked/listLinked").isEmpty(), 5000));
        click(view(linkages, R.id.layout_add));
        CreateLinkageActivity create = next(linkages, CreateLinkageActivity.class);
        click(view(create, R.id.layout_if));
        LinkageElectricSelectConditionActivity conditions = next(create, LinkageElectricSelectConditionActivity.class);
        // The row index picks the condition, and it differs per sensor type: for the radar, 2
        // opens the duration picker and 4 to 6 the illuminance, movement and distance pickers.
        click(row(view(conditions, R.id.recycler_view_linkage_electric_select_condition), position));
        // next throws if the tapped row started any screen other than the expected picker, which
        // catches a wrong position early.
        T screenOfPicker = next(conditions, picker);
        choose.accept(screenOfPicker);
        click(view(screenOfPicker, R.id.toolbar_subtitle));
        // Saving the picker must close both the picker and the condition list, leaving the create
        // screen on top for the action step.
        assertTrue(screenOfPicker.isFinishing());
        assertTrue(conditions.isFinishing());
        // then: the socket off
        socketOffThenSave(create);
        assertTrue(await(() -> !TestApp.server.requests("linked/addLinked").isEmpty(), 5000));
        assertTrue(await(() -> !gateway.commands("updateSecurityAss").isEmpty(), 5000));
        return sent("linked/addLinked");
    }

    /**
     * The base class's NumberPicker turn is private, so this copy is needed. NumberPicker.setValue
     * does not call the change listener, so the call is made by hand as a scroll would make it.
     */
    private static void turn(NumberPicker wheel, int position) {
        int old = wheel.getValue();
        wheel.setValue(position);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
    }

    @Test
    public void nobodyForADurationIsSentInSeconds() {
        Map<String, Object> rule = newLinkage("2028", "Radar Sensor", "ZG-205Z", 2, HumanSensorSelectCmd1Activity.class, p -> {
            // The three wheels give 1 h 2 min 5 s, which the app sends as 3600 + 120 + 5 = 3725
            // seconds.
            turn(p.binding.wheelViewHour, 1);
            turn(p.binding.wheelViewMinute, 2);
            turn(p.binding.wheelViewSecond, 5);
        });
        assertEquals("noOneTime", rule.get("cmd"));
        assertEquals("2028", rule.get("electricId"));
        assertEquals("{\"value\":3725}", rule.get("json"));
    }

    @Test
    public void lightPerceptionComparesLux() {
        Map<String, Object> rule = newLinkage("2017", "Human Sensor", "HumanSensor", 4, HumanSensorSelectCmd2Activity.class, p -> {
            click(p.binding.tvGreaterThan);
            // The label next to the bar must follow the slide before the save, showing the picker
            // read the new progress.
            TestApp.slide(p.binding.seekBar, 500);
            assertEquals("500", p.binding.tvValue.getText().toString());
        });
        assertEquals("lightSen", rule.get("cmd"));
        assertEquals("{\"comp\":\"gt\",\"value\":\"500\"}", rule.get("json"));
    }

    @Test
    public void illuminanceComparesItsValue() {
        Map<String, Object> rule = newLinkage("2028", "Radar Sensor", "ZG-205Z", 4, HumanSensorSelectCmd3Activity.class, p -> {
            click(view(p, R.id.tv_equal));
            TestApp.slide(view(p, R.id.seek_bar), 3000);
        });
        assertEquals("light", rule.get("cmd"));
        // The comparison code sent for the equal choice is asserted exactly as the app spells it.
        assertEquals("{\"comp\":\"qe\",\"value\":\"3000\"}", rule.get("json"));
    }

    @Test
    public void movementStateIsSentAsItsNumber() {
        Map<String, Object> rule = newLinkage("2028", "Radar Sensor", "ZG-205Z", 5, HumanSensorSelectCmd4Activity.class,
                p -> click(view(p, R.id.layout_static)));
        assertEquals("someOneStatus", rule.get("cmd"));
        assertEquals("{\"value\":\"3\"}", rule.get("json"));
    }

    @Test
    public void distanceComparesCentimetres() {
        Map<String, Object> rule = newLinkage("2028", "Radar Sensor", "ZG-205Z", 6, HumanSensorSelectCmd5Activity.class,
                p -> TestApp.slide(view(p, R.id.seek_bar), 1000));
        assertEquals("distance", rule.get("cmd"));
        assertEquals("{\"comp\":\"it\",\"value\":\"1000\"}", rule.get("json"));
    }

    @Test
    public void humidityAboveAValue() {
        Map<String, Object> rule = newLinkage("2016", "Humiture Sensor", "HumitureSensor", 1, HumitureSensorSelectCmdActivity.class, p -> {
            click(p.binding.tvGreaterThan);
            TestApp.slide(p.binding.seekBar, 70);
        });
        assertEquals("humidity", rule.get("cmd"));
        assertEquals("2016", rule.get("electricId"));
        // The bar is slid to 70, yet the value goes out as "70.0", a decimal in a string.
        assertEquals("{\"comp\":\"gt\",\"value\":\"70.0\"}", rule.get("json"));
    }
}
