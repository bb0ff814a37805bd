package com.calletor.solaiot.lock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.ttlock.TTLockActivity;
import com.calletor.solaiot.module.homepage.electric.control.voice_panel.VoicePanelActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import org.robolectric.RuntimeEnvironment;

/** Support for the lock and panel tests: reaching a device from the home, toasts, dialogs. */
final class Home {
    private Home() {
    }

    /** Taps the named device in the named room of the home and returns the screen the app opens for it. */
    static <T extends Activity> T open(MainActivity main, String roomName, String electricName) {
        Intent next = TestApp.openDevice(main, roomName, electricName);
        if (next == null) {
            throw new AssertionError("tap on " + electricName + " opened nothing; toast " + TestApp.toast());
        }
        return TestApp.start(next);
    }

    /** Logs in and opens the front door lock's screen, with the lock's detail loaded. */
    static TTLockActivity frontDoorLock() {
        TTLockActivity lock = open(TestApp.login(), "Bedroom", "Front Door Lock");
        assertTrue(TestApp.waitFor(() -> lock.lockDetail != null, 5000));
        return lock;
    }

    /** Logs in and opens the voice panel's screen, with its voice pack loaded. */
    static VoicePanelActivity voicePanel() {
        VoicePanelActivity panel = open(TestApp.login(), "Bedroom", "Voice Panel");
        assertTrue(TestApp.waitFor(() -> "Home Voice Pack".equals(((TextView) panel.findViewById(R.id.tv_voice_packet_name)).getText().toString()), 5000));
        return panel;
    }

    /** The front door lock's screen with its detail loaded, then the screen behind the view with this id. */
    static <T extends Activity> T lockScreen(int viewId) {
        TTLockActivity lock = frontDoorLock();
        TestApp.click(lock.findViewById(viewId));
        return next(lock);
    }

    /** Opens the add-device catalogue from the home's "+" and taps the item in the locks and panels group. */
    static <T extends Activity> T add(MainActivity main, String item) {
        Activity catalogue = TestApp.openCatalogue(main);
        // the group titles on the left: bring this group's title into view
        androidx.recyclerview.widget.RecyclerView groups = (androidx.recyclerview.widget.RecyclerView)
                ((ViewGroup) catalogue.findViewById(R.id.linkage)).getChildAt(0);
        for (int i = 0; TestApp.findText(catalogue, "Locks and Panels") == null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            groups.measure(View.MeasureSpec.makeMeasureSpec(groups.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groups.getHeight(), View.MeasureSpec.EXACTLY));
            groups.layout(groups.getLeft(), groups.getTop(), groups.getRight(), groups.getBottom());
        }
        Intent next = TestApp.clickCatalogueItem(catalogue, "Locks and Panels", item);
        if (next == null) {
            throw new AssertionError("catalogue item " + item + " opened nothing; toast " + TestApp.toast());
        }
        return TestApp.start(next);
    }

    /**
     * The app's screens start their loads with SmartRefreshLayout.autoRefresh(), which refreshes only when the layout
     * has a header; the app registers none (see the report), so the tests register a plain one as the app's start would.
     */
    static void refreshHeader() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
    }

    /** Starts the activity the given one started last (as the system would). */
    static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened nothing; toast " + TestApp.toast() + "; shows " + TestApp.texts(from));
        }
        return TestApp.start(next);
    }

    /** The class name of the activity the given one started last, or null (the intent stays for next()). */
    static String nextName(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** A phone with Bluetooth on and the location and Bluetooth permissions granted, as a lock screen needs. */
    static void bluetoothReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Taps the confirm button of the dialog shown over the activity. */
    static void confirm(Activity activity) {
        View confirm = find(activity, R.id.tv_confirm);
        if (confirm == null || !confirm.isShown()) {
            throw new AssertionError("no dialog on " + activity.getClass().getSimpleName() + "; shows " + TestApp.texts(activity));
        }
        TestApp.click(confirm);
    }

    /** Taps the row at position of the app's list adapter, as the list's own item click does. */
    static void tapRow(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, Activity activity, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, new View(activity), position);
        TestApp.idle();
    }

    /** The named fields of what the app sent with the request, e.g. "{a=1, b=x}". */
    @SuppressWarnings("unchecked")
    static String params(stubs.server.StubServer.Request request, String... keys) {
        java.util.Map<String, Object> sent = (java.util.Map<String, Object>) request.param();
        java.util.Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, sent.get(k));
        }
        return out.toString();
    }

    /** The last request the app sent to the path (fails when it sent none). */
    static stubs.server.StubServer.Request last(String path) {
        java.util.List<stubs.server.StubServer.Request> r = TestApp.server.requests(path);
        if (r.isEmpty()) {
            throw new AssertionError("nothing sent to " + path);
        }
        return r.get(r.size() - 1);
    }

    /** The shown fragment of that class in the activity (e.g. the current page of a ViewPager2). */
    static <F extends androidx.fragment.app.Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown on " + activity.getClass().getSimpleName());
    }

    /** Hands the text to the scan screen's scanner as a read QR code (the scanner's own result path). */
    @SuppressWarnings("unchecked")
    static void scan(Activity scanScreen, String text) {
        try {
            Object cameraScan = scanScreen.getClass().getField("cameraScan").get(scanScreen);
            java.lang.reflect.Field f = com.king.zxing.DefaultCameraScan.class.getDeclaredField("mResultLiveData");
            f.setAccessible(true);
            ((androidx.lifecycle.MutableLiveData<com.google.zxing.Result>) f.get(cameraScan))
                    .setValue(new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        TestApp.idle();
    }

    /** The view with this id in the activity's window (dialogs included). */
    static <V extends View> V find(Activity activity, int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Waits until the text shows in the activity's window. */
    static boolean shows(Activity activity, String text) {
        return shows(activity, text, 5000);
    }

    static boolean shows(Activity activity, String text, long ms) {
        return waitFor(() -> TestApp.texts(activity).contains(text), ms);
    }

    /** As TestApp.waitFor, but lets the main looper's clock run too (animations, delayed posts). */
    static boolean waitFor(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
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
        return condition.getAsBoolean();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
