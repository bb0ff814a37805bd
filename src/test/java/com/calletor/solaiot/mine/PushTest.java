/*
 * Robolectric tests that push messages open the screens they name. The app's push receiver is fed
 * package-scoped broadcasts, and AlibabaPushActivity is built directly with a tapped-notification
 * intent. The extraMap JSON holds a tag that picks the target screen, plus the fields copied into
 * that screen's extras. setUp drains the intents recorded during login, so opened reads the first
 * intent started after the push.
 */
package com.calletor.solaiot.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.community.pay_fees.CommunityPayFeesActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraDoorbellPushActivity;
import com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.BriroLinCameraPushActivity;
import com.calletor.solaiot.receiver.AlibabaPushActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages, as the push SDK hands them to the app's receiver and popup activity, open the screen they name. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.startServer();
        main = TestApp.login();
        // The loop body is empty; each call removes one recorded intent until none remain.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // forget what the start opened
        }
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /**
     * A JSON fragment without braces, spliced in after the tag in each camera push's extraMap.
     */
    private static final String CAMERA = "\"appFamilyId\":\"1\",\"appFloorId\":\"11\",\"appRoomId\":\"101\",\"electricId\":\"E9\","
            + "\"electricType\":\"BriroLinCamera\",\"electricName\":\"Door camera\",\"thumbnailPath\":\"p.jpg\",\"pushTime\":\"12:00\",\"tagName\":\"Motion\"";

    private Intent opened() {
        // The wait's result is not checked: if nothing starts within 5 s, this returns null and
        // the caller's assertion fails.
        TestApp.waitFor(() -> TestApp.nextStarted(main) != null, 5000);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void receiverRoutesDoorbellAndGasPushes() {
        MyApplication app = MyApplication.getInstance();
        // a doorbell notification arrives
        app.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "Doorbell").putExtra("extraMap", "{\"tag\":\"doorbell\"," + CAMERA + "}"));
        Intent doorbell = opened();
        assertEquals(BriroLinCameraDoorbellPushActivity.class.getName(), doorbell.getComponent().getClassName());
        assertEquals("Door camera", ((ElectricBean) doorbell.getParcelableExtra("electric_bean")).getElectricName());

        // a gas-meter notification is opened
        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("title", "Gas balance low")
                .putExtra("extraMap", "{\"tag\":\"gas\",\"communityId\":32,\"completeDirectory\":\"Lakeside Court\"}"));
        Intent gas = opened();
        assertEquals(CommunityPayFeesActivity.class.getName(), gas.getComponent().getClassName());
        assertEquals(32, ((CommunityBean) gas.getParcelableExtra("selectCommunityBean")).getCommunityId());
    }

    @Test
    public void popupActivityOpensMainThenTheSnapshot() {
        Intent tapped = new Intent(main, AlibabaPushActivity.class).putExtra("title", "Motion detected")
                .putExtra("extraMap", "{\"tag\":\"snapshot\"," + CAMERA + "}");
        // setup runs the activity through create, start and resume, which is when it handles the
        // intent.
        AlibabaPushActivity popup = Robolectric.buildActivity(AlibabaPushActivity.class, tapped).setup().get();
        // The popup first opens MainActivity; the snapshot screen follows and is read through
        // main's shadow.
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        Intent snapshot = opened();
        assertEquals(BriroLinCameraPushActivity.class.getName(), snapshot.getComponent().getClassName());
        // thumbnailPath from extraMap becomes the device bean's camera thumbnail path.
        assertEquals("p.jpg", ((ElectricBean) snapshot.getParcelableExtra("electric_bean")).getCameraThumbnailPath());
        // The popup finishes itself once it has handed off.
        assertTrue(TestApp.waitFor(popup::isFinishing, 5000));
    }
}
