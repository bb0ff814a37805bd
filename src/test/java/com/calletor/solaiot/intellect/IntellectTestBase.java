package com.calletor.solaiot.intellect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.create.CreateLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.execute_electric.LinkageElectricSelectCommandActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.intellect.scene.SceneModeFragment;
import com.calletor.solaiot.module.intellect.scene.create.CreateSceneActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneConfigureActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectCommandActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectConditionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calletor.solaiot.utils.ElectricUtil;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.gateway.GatewayStub;
import stubs.server.StubServer;

/** Shared set-up of the intellect tests: the server and gateway stand-ins, login, the intellect tab. */
public abstract class IntellectTestBase {
    protected GatewayStub gateway;
    protected MainActivity main;

    @Before
    public void startStandIns() throws IOException {
        TestApp.startServer();
        gateway = GatewayStub.start(Paths.get("stubs/gateway/sample-gateway.json"), 0, 0);
        // the login reply names the cloud relay the app reaches its gateways through: this gateway stand-in
        Files.writeString(TestApp.data, Files.readString(TestApp.data).replace("\"port\": 6060", "\"port\": " + gateway.tcpPort()));
    }

    @After
    public void stopStandIns() {
        gateway.stop();
        TestApp.stopServer();
    }

    /** Logs in and waits until the app has logged in to the gateway. */
    protected MainActivity login() {
        main = TestApp.login();
        // from here frames (and with them the clock) come only as await lets real time pass: left to itself, Robolectric
        // moves the clock a frame on for each frame an endless animation (a refresh spinner) asks for, and the gateway's
        // heartbeat timeout ran out within a second
        ShadowChoreographer.setPaused(true);
        await(() -> !gateway.commands("getAllEleState").isEmpty(), 8000);
        return main;
    }

    /** Logs in, waits until the gateway is logged in, and opens the intellect tab on the given page. */
    protected Fragment openIntellectPage(int page, Class<? extends Fragment> type) {
        login();
        TestApp.click(main.findViewById(R.id.rb_nav_scene_mode));
        await(() -> main.findViewById(R.id.view_pager_intellect_list) != null, 5000);
        ViewPager2 pager = main.findViewById(R.id.view_pager_intellect_list);
        pager.setCurrentItem(page, false);
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = find(main, type)) != null && found[0].getView() != null, 5000);
        return found[0];
    }

    /** A gateway sensor of the Living Room: its screen (opened with the intent its home row builds), then its linkages. */
    protected IntelligentLinkageActivity sensorLinkages(int appElectricId, String electricId, String name, String type) {
        ElectricBean sensor = new ElectricBean();
        sensor.setAppElectricId(appElectricId);
        sensor.setAppFamilyId(1);
        sensor.setAppFloorId(11);
        sensor.setAppRoomId(101);
        sensor.setDevid("GW0001");
        sensor.setElectricId(electricId);
        sensor.setElectricName(name);
        sensor.setElectricType(type);
        sensor.setDeviceIsValid(1);
        Intent intent = ElectricUtil.electricTypeToElectricView(main, type);
        intent.putExtra("account_family_bean", MyApplication.getInstance().getAccountFamilyBean());
        intent.putExtra("room_bean", MyApplication.getInstance().getRoomBean());
        intent.putExtra("electric_bean", sensor);
        Activity screen = TestApp.start(intent);
        click(view(screen, R.id.layout_intelligent_linkage));
        return next(screen, IntelligentLinkageActivity.class);
    }

    /** Scene page -> add -> "manual execution": the new scene's command screen. */
    protected SceneSelectCommandActivity manualSceneCommandScreen() {
        openIntellectPage(0, SceneModeFragment.class);
        click(main.findViewById(R.id.layout_add));
        SceneSelectConditionActivity condition = next(main, SceneSelectConditionActivity.class);
        click(view(condition, R.id.layout_manual_execution));
        return next(condition, SceneSelectCommandActivity.class);
    }

    /** Scene page -> add -> timing at 07:30 -> the first device on, saved: the new scene's create screen. */
    protected CreateSceneActivity newTimedScene() {
        openIntellectPage(0, SceneModeFragment.class);
        click(main.findViewById(R.id.layout_add));
        SceneSelectConditionActivity condition = next(main, SceneSelectConditionActivity.class);
        click(view(condition, R.id.layout_timing));
        com.github.gzuliyujiang.wheelpicker.TimePicker picker =
                (com.github.gzuliyujiang.wheelpicker.TimePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        turn(picker.getWheelLayout(), 7, 30);
        click(picker.getOkView());
        SceneSelectCommandActivity command = next(condition, SceneSelectCommandActivity.class);
        RecyclerView devices = view(command, R.id.recycler_view_scene_electric_list);
        assertTrue(await(() -> devices.getAdapter().getItemCount() > 1, 5000));
        click(row(devices, 1));
        click(view(command, R.id.layout_electric_open));
        click(view(command, R.id.tv_save));
        return next(command, CreateSceneActivity.class);
    }

    /** A new linkage's action: "just execute" the first device (the socket) off; then the linkage saved, confirmed and closed. */
    protected static void socketOffThenSave(CreateLinkageActivity create) {
        click(view(create, R.id.layout_just_execute));
        click(shown(create, R.id.layout_electric));
        LinkageElectricSelectCommandActivity command = next(create, LinkageElectricSelectCommandActivity.class);
        RecyclerView devices = view(command, R.id.recycler_view_linkage_electric_list);
        assertTrue(await(() -> devices.getAdapter().getItemCount() == 2, 5000));
        click(row(devices, 0));
        click(shown(command, R.id.layout_electric_close));
        click(shown(command, R.id.tv_save));
        returnResult(create, command);
        click(view(create, R.id.toolbar_subtitle));
        click(shown(create, R.id.tv_confirm));
        awaitClosed(create);
    }

    /**
     * The new scene goes on to its configure screen, is named and saved; returns its first action as the app sent it. For
     * a Wi-Fi product (no gateway the app is logged in to) the app asks whether to add the scene anyway: yes.
     */
    protected Map<?, ?> savedSceneAction(SceneSelectCommandActivity command, String name) {
        return savedSceneAction(next(command, CreateSceneActivity.class), name);
    }

    /** As savedSceneAction above, from the new scene's create screen. */
    protected Map<?, ?> savedSceneAction(CreateSceneActivity create, String name) {
        click(view(create, R.id.toolbar_subtitle));
        SceneConfigureActivity configure = next(create, SceneConfigureActivity.class);
        ((EditText) view(configure, R.id.edit_scene_name)).setText(name);
        click(view(configure, R.id.btn_finish));
        View anyway = shown(configure, R.id.tv_confirm);
        if (anyway != null) {
            click(anyway);
        }
        assertTrue(TestApp.toast() + " " + TestApp.texts(configure),
                await(() -> !TestApp.server.requests("sight/addSight").isEmpty(), 5000));
        awaitClosed(configure);
        return (Map<?, ?>) ((List<?>) sent("sight/addSight").get("actions")).get(0);
    }

    /**
     * Waits until the screen that saved a scene, linkage or group has taken the answer: the app then toasts and closes
     * it (a scene or linkage two seconds after the server's answer). A test that saves waits for this before it ends, or
     * the app's toast comes during the next test.
     */
    protected static void awaitClosed(Activity saving) {
        assertTrue(saving.getClass().getSimpleName() + " stayed open; it shows " + TestApp.texts(saving),
                await(saving::isFinishing, 5000));
    }

    /** Taps the views (by id) of the command screen or its dialog, in turn. */
    protected static void tap(SceneSelectCommandActivity command, int... ids) {
        for (int id : ids) {
            View v = shown(command, id);
            if (v == null) {
                throw new AssertionError("no view " + command.getResources().getResourceEntryName(id) + "; screen shows " + TestApp.texts(command));
            }
            click(v);
        }
    }

    static Fragment find(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper, its clock keeping pace with real time (the gateway socket posts delayed work on it while its
     * replies come in real time), until the condition holds.
     */
    protected static boolean await(BooleanSupplier condition, long ms) {
        long last = System.currentTimeMillis();
        long end = last + ms;
        while (last < end) {
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(Math.max(1, now - last), TimeUnit.MILLISECONDS);
            last = now;
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    protected static void run(long ms) {
        await(() -> false, ms);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clicks, then lets a second pass so RxView's throttled click streams admit the next click. */
    protected static void click(View view) {
        TestApp.click(view);
        run(50);
    }

    protected static <T extends View> T view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The row at position of a laid-out list. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Drags the row at from onto the row at to, as the list's drag handle (its ItemTouchHelper) reports it. */
    protected static void drag(RecyclerView list, int from, int to) {
        row(list, 0);
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        BaseDraggableModule module =
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getDraggableModule();
        module.onItemDragStart(source);
        module.onItemDragMoving(source, target);
        module.onItemDragEnd(source);
    }

    /** The activity the given one started last, started as the app would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent + "; screen shows " + TestApp.texts(from));
        }
        return TestApp.start(intent);
    }

    /** Turns a time wheel (hour, minute) as a user's scroll would. */
    protected static void turn(TimeWheelLayout wheels, int hour, int minute) {
        turn((NumberPicker) wheels.getChildAt(0), hour);
        turn((NumberPicker) wheels.getChildAt(2), minute);
    }

    private static void turn(NumberPicker wheel, int position) {
        int old = wheel.getValue();
        wheel.setValue(position);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity parent, Activity child) {
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        run(100);
    }

    /** The view of the popup (XPopup stand-in) or screen with this id that is shown last. */
    protected static <T extends View> T shown(Activity activity, int id) {
        List<View> all = new ArrayList<>();
        collectById(activity.getWindow().getDecorView(), id, all);
        @SuppressWarnings("unchecked")
        T last = all.isEmpty() ? null : (T) all.get(all.size() - 1);
        return last;
    }

    private static void collectById(View v, int id, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectById(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** Sets the stand-in's reply for a path: {"status":1,"msg":"","data":data}. */
    @SuppressWarnings("unchecked")
    protected static void reply(String path, Object data) {
        try {
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", 1);
            r.put("msg", "");
            r.put("data", data);
            all.put(path, r);
            Files.writeString(TestApp.data, StubServer.Json.write(all));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The decrypted param of the last request to path. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> sent(String path) {
        List<StubServer.Request> r = TestApp.server.requests(path);
        if (r.isEmpty()) {
            throw new AssertionError("no request to " + path + "; sent " + TestApp.server.requests());
        }
        return (Map<String, Object>) r.get(r.size() - 1).param();
    }
}
