package com.calletor.solaiot.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.splash.SplashActivity;
import com.calletor.solaiot.net.NetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

import stubs.gateway.GatewayStub;
import stubs.server.StubServer;

/**
 * The start command (README): runs the app from its launcher under Robolectric, its host here, with the server and
 * gateway stand-ins of stubs/ on this machine, and prints what each screen shows and writes a PNG of it to
 * target/screens. Not part of the test run (the pom leaves run/ out); run it with
 * {@code mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private int shot;

    @Test
    public void run() throws IOException {
        TestApp.reset();
        StubServer server = StubServer.start(Paths.get(System.getProperty("solaiot.data", "stubs/server/sample-data.json")), 0);
        NetHelper.BASE_WEB_URL = server.url();
        GatewayStub gateway = null;
        try {
            gateway = GatewayStub.start(Paths.get("stubs/gateway/sample-gateway.json"), 0, 7777);
        } catch (IOException e) {
            System.out.println("gateway stand-in not started: " + e);
        }
        try {
            // first start: the privacy dialog over the splash screen
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            show(splash);
            TestApp.click(splash.getWindow().getDecorView().findViewById(R.id.tv_confirm));
            Activity guide = TestApp.start(Shadows.shadowOf(splash).getNextStartedActivity());
            show(guide);

            // a later start: the login screen; log in with the sample account, and the home opens
            Activity main = TestApp.login();
            TestApp.waitFor(() -> false, 1500);
            show(main);
        } finally {
            if (gateway != null) {
                gateway.stop();
            }
            server.stop();
        }
    }

    private void show(Activity activity) throws IOException {
        ShadowLooper.idleMainLooper();
        System.out.println("== screen " + (++shot) + ": " + activity.getClass().getName());
        for (String text : TestApp.texts(activity)) {
            System.out.println("   " + text);
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, shot + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (picture: " + png + ")");
        }
    }
}
