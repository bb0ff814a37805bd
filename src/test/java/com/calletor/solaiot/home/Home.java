package com.calletor.solaiot.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.HomePageFragment;
import com.calletor.solaiot.module.homepage.electric.RoomElectricFragment;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.gateway.GatewayStub;
import stubs.server.StubServer;

/** Support of the home tests: the gateway stand-in, the home page and its room pages, lists and popups. */
final class Home {

    private Home() {
    }

    /** Starts the server stand-in with a fresh copy of the sample data. */
    static void start() {
        TestApp.startServer();
    }

    /** Starts the gateway stand-in and names it in the login reply as the relay the app reaches its gateways through. */
    static GatewayStub startGateway() {
        try {
            GatewayStub gateway = GatewayStub.start(Paths.get("stubs/gateway/sample-gateway.json"), 0, 0);
            Files.writeString(TestApp.data, Files.readString(TestApp.data).replace("\"port\": 6060", "\"port\": " + gateway.tcpPort()));
            return gateway;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper with its clock going on until the condition holds. */
    static boolean await(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    static void run(long ms) {
        await(() -> false, ms);
    }

    /** Clicks and lets the clock pass RxView's one-second throttles. */
    static void click(View view) {
        TestApp.click(view);
        run(100);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /** Clicks a view clicked before: RxView's one-second throttles run on the real clock, so a second has to pass. */
    static void clickAgain(View view) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    static HomePageFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    /** Selects the room tab at the pager position and returns its page once its device list has loaded. */
    static RoomElectricFragment openRoom(MainActivity main, int position, int appRoomId) {
        ViewPager2 pager = main.findViewById(R.id.view_pager_room_electric);
        pager.setCurrentItem(position, false);
        RoomElectricFragment[] page = new RoomElectricFragment[1];
        await(() -> {
            for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
                if (f instanceof RoomElectricFragment && ((RoomElectricFragment) f).roomBean.getAppRoomId() == appRoomId
                        && ((RoomElectricFragment) f).electricList != null && !((RoomElectricFragment) f).electricList.isEmpty()) {
                    page[0] = (RoomElectricFragment) f;
                }
            }
            return page[0] != null;
        }, 5000);
        run(200);
        if (page[0] == null) {
            throw new AssertionError("room " + appRoomId + " did not load; screen shows " + TestApp.texts(main));
        }
        return page[0];
    }

    private static void layout(RecyclerView list) {
        boolean horizontal = list.getLayoutManager().canScrollHorizontally();
        list.measure(View.MeasureSpec.makeMeasureSpec(horizontal ? 20000 : 1080, View.MeasureSpec.EXACTLY),
                horizontal ? View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The row view at the adapter position, the list laid out (and scrolled to it when it lies beyond the others). */
    static View rowAt(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** Lays the whole list out and returns its row views. */
    static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            out.add(holder == null ? null : holder.itemView);
        }
        return out;
    }

    /** The row whose nameId text is name. */
    static View row(RecyclerView list, int nameId, String name) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            String text = row == null ? null : ((TextView) row.findViewById(nameId)).getText().toString();
            seen.add(text);
            if (name.equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name + " in " + seen);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            out.add(row == null ? null : ((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** A view of the activity's window, popups included. */
    static <T extends View> T view(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The popup shown last over the activity (XPopup stand-ins are added over android.R.id.content). */
    static View popup(Activity activity) {
        android.view.ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        if (!(top instanceof com.lxj.xpopup.core.BasePopupView)) {
            throw new AssertionError("no popup shown; screen shows " + TestApp.texts(activity));
        }
        return top;
    }

    /** The last shown TextView of the activity's window (popups come last) whose text is text. */
    static TextView viewWithText(Activity activity, String text) {
        TextView[] found = new TextView[1];
        find(activity.getWindow().getDecorView(), text, found);
        if (found[0] == null) {
            throw new AssertionError("nothing shows " + text + "; screen shows " + TestApp.texts(activity));
        }
        return found[0];
    }

    private static void find(View v, String text, TextView[] found) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            found[0] = (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** The activity the given one started last, started as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T started = TestApp.start(delivered(intent));
        run(300);
        return started;
    }

    /** The activity the given one started for a result last (skipping plain starts), as the system hands it over. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
        }
        throw new AssertionError("expected " + type.getSimpleName() + " to start for a result");
    }

    /** The intent as the system hands it to the new activity: its extras marshalled, not shared with the starter. */
    static Intent delivered(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(Home.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** The decrypted param of the last request to path. */
    static Map<?, ?> lastParam(String path) {
        List<StubServer.Request> requests = TestApp.server.requests(path);
        if (requests.isEmpty()) {
            throw new AssertionError("no request to " + path);
        }
        return (Map<?, ?>) requests.get(requests.size() - 1).param();
    }

    /** The values of field in the rows the data file serves under path for the reply that matches appRoomId. */
    @SuppressWarnings("unchecked")
    static List<Object> served(String path, int appRoomId, String listKey, String field) {
        try {
            Map<String, Object> all = (Map<String, Object>) StubServer.Json.parse(Files.readString(TestApp.data));
            for (Object o : (List<Object>) all.get(path)) {
                Map<String, Object> reply = (Map<String, Object>) o;
                if (String.valueOf(appRoomId).equals(String.valueOf(((Map<String, Object>) reply.get("match")).get("appRoomId")))) {
                    List<Object> out = new ArrayList<>();
                    for (Object row : (List<Object>) ((Map<String, Object>) reply.get("data")).get(listKey)) {
                        out.add(((Map<String, Object>) row).get(field));
                    }
                    return out;
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no data for room " + appRoomId);
    }
}
