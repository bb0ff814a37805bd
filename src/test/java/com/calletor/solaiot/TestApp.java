package com.calletor.solaiot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.homepage.electric.add.template.ElectricTemplateActivity;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.utils.MySpUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Test support: the server stand-in with a fresh copy of the sample data, and the app's own start and login. */
public final class TestApp {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    public static StubServer server;
    public static Path data;

    private TestApp() {
    }

    /**
     * Forgets the state that libraries keep in static fields from the previous test's application (SPUtils' cached
     * preferences, EventBus' subscribers), as a new process would. A background thread's uncaught exception is printed
     * rather than handed to the app's CrashUtil, whose System.exit would end the test JVM instead of failing a test.
     */
    public static void reset() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("uncaught in " + thread.getName());
            e.printStackTrace();
        });
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        com.calletor.solaiot.shadow.ShadowMMKV.reset();
    }

    /**
     * Starts the server stand-in on a free port with a copy of stubs/server/sample-data.json and points the app at it
     * (after {@link #reset()}).
     */
    public static StubServer startServer() {
        reset();
        try {
            stopServer();
            data = Files.createTempFile("sample-data", ".json");
            Files.copy(Paths.get("stubs/server/sample-data.json"), data, StandardCopyOption.REPLACE_EXISTING);
            server = StubServer.start(data, 0);
            NetHelper.BASE_WEB_URL = server.url();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper and waits (up to ms) for the app's background work until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Starts the intent's activity as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible TextViews (and popups) of the activity's window, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText ? ((EditText) v).getHint() != null && ((EditText) v).getText().length() == 0
                    ? ((EditText) v).getHint() : ((EditText) v).getText() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the view (RxView click streams pass on a main-looper turn). */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The start after an earlier login: privacy agreed, not the first install. */
    public static void agreedBefore() {
        MySpUtils.saveAgreePrivacyPolicy(true);
        MySpUtils.saveFirstInstall(true);
    }

    /** The app's start after an earlier visit, logged out: Splash goes to the login screen. */
    public static LoginActivity openLogin() {
        agreedBefore();
        Activity splash = Robolectric.buildActivity(com.calletor.solaiot.module.splash.SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return start(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Logs in by password on the app's login screen against the server stand-in and returns the MainActivity the app
     * opens (started, with its first data loaded).
     */
    public static MainActivity login() {
        LoginActivity login = openLogin();
        ShadowLooper.idleMainLooper();
        // page 0 is SMS login, page 1 password login
        ((androidx.viewpager2.widget.ViewPager2) login.findViewById(R.id.view_pager_login_type)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        View page = null;
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.calletor.solaiot.module.account.login.password.PasswordLoginFragment) {
                page = f.getView();
            }
        }
        EditText phone = page.findViewById(R.id.edit_phone_number);
        EditText password = page.findViewById(R.id.edit_password);
        phone.setText(PHONE);
        password.setText(PASSWORD);
        ((android.widget.CheckBox) page.findViewById(R.id.checkbox_agreement)).setChecked(true);
        click(page.findViewById(R.id.btn_login));
        if (!waitFor(() -> nextStarted(login) != null, 10000)) {
            throw new AssertionError("login did not go on; screen shows " + texts(login));
        }
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        MainActivity main = start(next);
        waitFor(() -> false, 300);
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the server's reply (JSON text) for one path in this test's copy of the sample data. */
    @SuppressWarnings("unchecked")
    public static void answer(String path, String reply) {
        try {
            java.util.Map<String, Object> all = (java.util.Map<String, Object>) StubServer.Json.parse(Files.readString(data));
            all.put(path, StubServer.Json.parse(reply));
            Files.writeString(data, StubServer.Json.write(all));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast, also of one shown with a custom view (the Toaster stand-in's style); null if none. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : toastText(toast);
    }

    /**
     * How many toasts the app has shown in this test: taken before a tap, the mark from which {@link #toastsSince} reads
     * the toasts that came after it. The latest toast may not be the tap's own: a server answer that a previous test did
     * not wait for can toast late, during the next test.
     */
    public static int toastMark() {
        return org.robolectric.shadows.ShadowToast.shownToastCount();
    }

    /** The texts of the toasts shown after the mark (see {@link #toastMark()}), oldest first; null for one without text. */
    public static List<String> toastsSince(int mark) {
        List<android.widget.Toast> shown = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast toast : shown.subList(Math.min(mark, shown.size()), shown.size())) {
            texts.add(toastText(toast));
        }
        return texts;
    }

    /** Asserts that a toast with this text shows after the mark (taken before the tap), waiting up to 5 s for it. */
    public static void assertToast(String text, int mark) {
        if (!waitFor(() -> toastsSince(mark).contains(text), 5000)) {
            throw new AssertionError("no toast \"" + text + "\" since the tap; toasts since: " + toastsSince(mark));
        }
    }

    /** A toast's text: its plain text, or the first text of its custom view (the Toaster stand-in's style). */
    private static String toastText(android.widget.Toast toast) {
        return toast.getView() == null
                ? org.robolectric.util.ReflectionHelpers.<String>getField(Shadows.shadowOf(toast), "text") : toastText(toast.getView());
    }

    private static String toastText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = toastText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The view of the activity's fragment of the given class (e.g. a page of the login screen), or null. */
    public static View page(androidx.fragment.app.FragmentActivity activity, Class<?> fragmentClass) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** Home: shows the first real room's page and taps "+"; returns the catalogue (ElectricTemplateActivity) with its list loaded. */
    public static Activity openCatalogue(MainActivity main) {
        androidx.viewpager2.widget.ViewPager2 rooms = main.getWindow().getDecorView().findViewById(R.id.view_pager_room_electric);
        rooms.setCurrentItem(1, false);
        click(main.getWindow().getDecorView().findViewById(R.id.image_add_electric));
        Activity catalogue = start(Shadows.shadowOf(main).getNextStartedActivity());
        // the catalogue's items and the family's gateways come from two answers; items under a gateway need both
        waitFor(() -> findText(catalogue, "Wi-Fi Devices") != null && ((ElectricTemplateActivity) catalogue).mGatewayList != null, 5000);
        return catalogue;
    }

    /** In the catalogue: taps the group title on the left, then the item; returns the intent the app started. */
    public static Intent clickCatalogueItem(Activity catalogue, String group, String item) {
        click((View) findText(catalogue, group).getParent());
        androidx.recyclerview.widget.RecyclerView items = (androidx.recyclerview.widget.RecyclerView)
                ((ViewGroup) catalogue.findViewById(R.id.linkage)).getChildAt(1);
        for (int i = 0; findText(catalogue, item) == null && i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            items.measure(View.MeasureSpec.makeMeasureSpec(items.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(items.getHeight(), View.MeasureSpec.EXACTLY));
            items.layout(items.getLeft(), items.getTop(), items.getRight(), items.getBottom());
        }
        View name = findText(catalogue, item);
        while (name.getId() != R.id.layout_electric) {
            name = (View) name.getParent();
        }
        click(name);
        return Shadows.shadowOf(catalogue).getNextStartedActivity();
    }

    /** The first shown TextView of the activity's window (popups included) whose text is exactly text, or null. */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Home: shows the named room's page, taps the named device in its list and returns the intent the app started. */
    public static Intent openDevice(MainActivity main, String roomName, String electricName) {
        com.calletor.solaiot.module.homepage.electric.RoomElectricFragment room = showRoom(main, roomName, electricName);
        int position = room.electricList.size() - 1;
        while (!electricName.equals(room.electricList.get(position).getElectricName())) {
            position--;
        }
        room.adapter.getOnItemClickListener().onItemClick(room.adapter, new View(main), position);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** Home: shows the named room's page and returns it once its device list holds the named device. */
    public static com.calletor.solaiot.module.homepage.electric.RoomElectricFragment showRoom(MainActivity main, String roomName, String electricName) {
        com.google.android.material.tabs.TabLayout tabs = main.getWindow().getDecorView().findViewById(R.id.tab_room_list);
        androidx.viewpager2.widget.ViewPager2 rooms = main.getWindow().getDecorView().findViewById(R.id.view_pager_room_electric);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (roomName.equals(String.valueOf(((TextView) tabs.getTabAt(i).getCustomView()).getText()))) {
                rooms.setCurrentItem(i, false);
            }
        }
        com.calletor.solaiot.module.homepage.electric.RoomElectricFragment[] room = {null};
        int[] position = {-1};
        waitFor(() -> {
            for (androidx.fragment.app.Fragment home : main.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (f instanceof com.calletor.solaiot.module.homepage.electric.RoomElectricFragment
                            && roomName.equals(((com.calletor.solaiot.module.homepage.electric.RoomElectricFragment) f).roomBean.getRoomName())) {
                        room[0] = (com.calletor.solaiot.module.homepage.electric.RoomElectricFragment) f;
                        List<com.calletor.solaiot.bean.electric.ElectricBean> list = room[0].electricList;
                        for (int j = 0; list != null && j < list.size(); j++) {
                            if (electricName.equals(list.get(j).getElectricName())) {
                                position[0] = j;
                            }
                        }
                    }
                }
            }
            return position[0] >= 0;
        }, 5000);
        if (position[0] < 0) {
            throw new AssertionError(electricName + " not in " + roomName + "; home shows " + texts(main));
        }
        return room[0];
    }

    /** The phone is connected to the Wi-Fi network ssid, with location granted and on (as reading the SSID needs). */
    public static void onWifi(String ssid) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Shadows.shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID(ssid);
        Shadows.shadowOf(info).setNetworkId(1);
        Shadows.shadowOf((android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Drags the (first) thumb of the range bar (RangeSeekBar stand-in) to the value, as a finger on the laid-out bar would. */
    public static void slide(com.jaygoo.widget.RangeSeekBar bar, float value) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + thumb;
        float right = bar.getWidth() - bar.getPaddingRight() - thumb;
        float x = left + (value - bar.getMinProgress()) / (bar.getMaxProgress() - bar.getMinProgress()) * (right - left);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, 50, 0);
            bar.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
