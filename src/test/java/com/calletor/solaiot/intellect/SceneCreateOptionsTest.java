/*
 * Checks two options of a new scene: the days a timed scene repeats on, and a group control as its
 * action. Each test walks the creation screens, passes finished screens' results back with
 * returnResult, finishes on the configure screen and reads the sight/addSight body the stub server
 * recorded.
 */
package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.intellect.scene.create.CreateSceneActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneConfigureActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneRepeatTimeSelectActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectGroupControlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Options of a new scene: the days a timed scene repeats on, and a group control as its action. */
@RunWith(RobolectricTestRunner.class)
public class SceneCreateOptionsTest extends IntellectTestBase {

    /** A new scene at 07:30 that switches the first device on, up to its configure screen. */
    private SceneConfigureActivity configureTimedScene() {
        CreateSceneActivity create = newTimedScene();
        // The toolbar subtitle moves on from the create screen to the configure screen.
        click(view(create, R.id.toolbar_subtitle));
        return next(create, SceneConfigureActivity.class);
    }

    @Test
    public void repeatDaysChosenForATimedSceneAreSent() {
        SceneConfigureActivity configure = configureTimedScene();
        click(view(configure, R.id.tv_repeat_time));
        SceneRepeatTimeSelectActivity repeat = next(configure, SceneRepeatTimeSelectActivity.class);
        // the every-day preset comes in with all seven days chosen; once clears them, a day clears once
        click(view(repeat, R.id.layout_execute_once));
        click(view(repeat, R.id.layout_monday));
        click(view(repeat, R.id.layout_wednesday));
        // The subtitle confirms the chosen days; the screen finishes only if at least one day is
        // chosen, as the next test shows.
        click(view(repeat, R.id.toolbar_subtitle));
        assertTrue(repeat.isFinishing());
        // Hands the finished screen's result to configure, which shows the chosen days as
        // comma-joined names.
        returnResult(configure, repeat);
        assertEquals("Monday,Wednesday", ((TextView) view(configure, R.id.tv_repeat_time)).getText().toString());

        ((EditText) view(configure, R.id.edit_scene_name)).setText("Workout");
        click(view(configure, R.id.btn_finish));
        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        // Monday and Wednesday go as weeks 1 and 3 in weekName with executionType 2, whereas the
        // timed scene without chosen days in the scene tests is expected with executionType 3.
        assertEquals("{conditionMenu=3, defineTime=07:30, executionType=2, weekName=[{\"week\":1},{\"week\":3}]}",
                String.valueOf(sent("sight/addSight").get("conditions")));
        awaitClosed(configure);
    }

    @Test
    public void repeatTimeWithNoDayGetsTheAppsMessage() {
        SceneConfigureActivity configure = configureTimedScene();
        click(view(configure, R.id.tv_repeat_time));
        SceneRepeatTimeSelectActivity repeat = next(configure, SceneRepeatTimeSelectActivity.class);
        click(view(repeat, R.id.layout_execute_once));
        // A second tap on once, after the first cleared all seven days, still leaves no day
        // chosen.
        click(view(repeat, R.id.layout_execute_once));
        int toasts = TestApp.toastMark();
        click(view(repeat, R.id.toolbar_subtitle));
        TestApp.assertToast(repeat.getString(R.string.please_select_a_time_period), toasts);
        // The screen stays open so the user can pick a day.
        assertFalse(repeat.isFinishing());
    }

    @Test
    public void groupControlActionIsSentWithTheScene() {
        SceneSelectCommandActivity command = manualSceneCommandScreen();
        click(view(command, R.id.layout_group_control));
        SceneSelectGroupControlActivity groups = next(command, SceneSelectGroupControlActivity.class);
        RecyclerView list = view(groups, R.id.recycler_view_scene_select_group_control);
        // Groups load from the server asynchronously, so the test waits for the "All lights" row
        // before tapping.
        assertTrue(await(() -> TestApp.texts(groups).contains("All lights"), 5000));
        click(row(list, 0));
        // Row 0 is chosen, then its all-on command.
        click(shown(groups, R.id.layout_all_open));
        click(shown(groups, R.id.tv_save));
        assertTrue(groups.isFinishing());
        returnResult(command, groups);
        CreateSceneActivity create = next(command, CreateSceneActivity.class);
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText("Lights on");
        click(view(configure, R.id.btn_finish));

        assertTrue(await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        Map<?, ?> action = (Map<?, ?>) ((List<?>) sent("sight/addSight").get("actions")).get(0);
        // A group action is expected as actionMenu 3 on gateway GW0001, with groupId 701,
        // hostGroupId 3 and setGroupDeviceOn.
        assertEquals("3 GW0001 701 3 setGroupDeviceOn", action.get("actionMenu") + " " + action.get("devid") + " "
                + action.get("groupId") + " " + action.get("hostGroupId") + " " + action.get("interfaceSwitch"));
        // Once the server has accepted the scene, the gateway stub receives updateSightElectric.
        assertTrue(await(() -> !gateway.commands("updateSightElectric").isEmpty(), 5000));
        awaitClosed(configure);
    }
}
