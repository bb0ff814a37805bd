package com.calletor.solaiot.gateway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.account.login.local.LocalLoginActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import org.robolectric.shadows.ShadowLooper;

import stubs.gateway.GatewayStub;

/** Test support for the gateway jobs: the gateway stand-in on a free TCP port and the search port, named as the cloud relay. */
final class Gateway {
    static GatewayStub stub;

    private Gateway() {
    }

    /** Starts the REST server stand-in and the gateway stand-in; the login reply's relay port is the stand-in's. */
    static GatewayStub start() {
        TestApp.startServer();
        try {
            stub = GatewayStub.start(Paths.get("stubs/gateway/sample-gateway.json"), 0, GatewayStub.DEFAULT_UDP_PORT);
            String text = Files.readString(TestApp.data);
            Files.writeString(TestApp.data, text.replace("\"port\": 6060", "\"port\": " + stub.tcpPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return stub;
    }

    /**
     * Before the login: replaces the gateway stand-in by one with the sample data as edited (a device offline, an older
     * version), on a new port that the login reply names.
     */
    static GatewayStub restart(UnaryOperator<String> edit) {
        int old = stub.tcpPort();
        stub.stop();
        try {
            Path data = Files.createTempFile("sample-gateway", ".json");
            Files.writeString(data, edit.apply(Files.readString(Paths.get("stubs/gateway/sample-gateway.json"))));
            stub = GatewayStub.start(data, 0, GatewayStub.DEFAULT_UDP_PORT);
            String text = Files.readString(TestApp.data);
            Files.writeString(TestApp.data, text.replace("\"port\": " + old, "\"port\": " + stub.tcpPort()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return stub;
    }

    static void stop() {
        if (MyApplication.getInstance() != null) {
            MyApplication.getInstance().closeGateway();
        }
        if (stub != null) {
            stub.stop();
            stub = null;
        }
        TestApp.stopServer();
    }

    /**
     * Like TestApp.waitFor, but the main looper's clock moves on with the real time waited, so the delayed messages the
     * app's socket threads post (NetWork's login 200 ms after connecting, its heartbeat) come due.
     */
    static boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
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

    /** Local login from the app's login screen: the LAN search finds the gateway; returns the MainActivity opened. */
    static MainActivity localLogin(String account, String password) {
        LoginActivity login = TestApp.openLogin();
        TestApp.click(login.findViewById(R.id.layout_local_login));
        LocalLoginActivity local = TestApp.start(shadowOf(login).getNextStartedActivity());
        ((EditText) local.findViewById(R.id.edit_phone_number)).setText(account);
        ((EditText) local.findViewById(R.id.edit_password)).setText(password);
        ((CheckBox) local.findViewById(R.id.checkbox_agreement)).setChecked(true);
        TestApp.click(local.findViewById(R.id.btn_login));
        if (!TestApp.waitFor(() -> TestApp.nextStarted(local) != null, 8000)) {
            throw new AssertionError("no gateway found; screen shows " + TestApp.texts(local));
        }
        Intent next = shadowOf(local).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("local login opened " + next);
        }
        return TestApp.start(next);
    }

    /** Clicks the list row (RecyclerView item) that shows the text and returns the activity it starts. */
    static <T extends Activity> T openRow(Activity activity, String text) {
        View row = find(activity.getWindow().getDecorView(), text);
        if (row == null) {
            throw new AssertionError("no row " + text + "; screen shows " + TestApp.texts(activity));
        }
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TestApp.click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("row " + text + " started nothing; screen shows " + TestApp.texts(activity));
        }
        return TestApp.start(next);
    }

    /**
     * In the catalogue (ElectricTemplateActivity): scrolls the group list to the group, taps it, then taps the item;
     * returns the intent the app started.
     */
    static Intent catalogueItem(Activity catalogue, String group, String item) {
        RecyclerView groups = (RecyclerView) ((ViewGroup) catalogue.findViewById(R.id.linkage)).getChildAt(0);
        RecyclerView items = (RecyclerView) ((ViewGroup) catalogue.findViewById(R.id.linkage)).getChildAt(1);
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        waitFor(() -> find(groups, group) != null, 2000);
        TestApp.click((View) find(groups, group).getParent());
        // the list is short (120dp in this build's layout): scroll on until the item shows
        for (int i = 0; find(items, item) == null && i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            waitFor(() -> false, 40);
        }
        View name = find(items, item);
        while (name.getId() != R.id.layout_electric) {
            name = (View) name.getParent();
        }
        TestApp.click(name);
        return shadowOf(catalogue).getNextStartedActivity();
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits until the app's connection to the gateway GW0001 is logged in. */
    static boolean online() {
        return waitFor(() -> MyApplication.getInstance().getGateway("GW0001") != null
                && MyApplication.getInstance().getGateway("GW0001").isConnected(), 10000);
    }
}
