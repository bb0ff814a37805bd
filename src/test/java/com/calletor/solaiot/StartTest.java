/*
 * Tests the app's launch route with Robolectric. Each test builds SplashActivity, drains the main
 * looper so posted work runs, then reads the intent the splash started from its shadow. The
 * preference flags read and written through MySpUtils choose the route. They start empty because
 * setUp resets the state, or a test sets them itself. agreeOnSplash is shared by two tests: it
 * accepts the privacy dialog and returns the splash, whose started intent is still queued.
 */
package com.calletor.solaiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.module.guide.GuideActivity;
import com.calletor.solaiot.module.splash.SplashActivity;
import com.calletor.solaiot.utils.MySpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher shows the privacy dialog; agreeing goes to the guide on the first install, later to login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test, so flags saved by a previous test cannot decide this test's route.
     */
    @org.junit.Before
    public void setUp() {
        TestApp.reset();
    }

    private SplashActivity agreeOnSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main-looper work posted during startup, so the privacy dialog is in place
        // before the confirm view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = splash.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        assertNotNull("privacy dialog shown", confirm);
        assertTrue(confirm.isShown());
        confirm.performClick();
        // Lets the work posted by the click run, so the splash has already started its next screen
        // when the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstStartShowsPrivacyThenGuide() {
        SplashActivity splash = agreeOnSplash();
        assertTrue(MySpUtils.getAgreePrivacyPolicy());
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return it again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesToLoginWithoutDialog() {
        // With both flags true, as agreeing and finishing the guide leave them, the splash skips
        // both the dialog and the guide.
        MySpUtils.saveAgreePrivacyPolicy(true);
        MySpUtils.saveFirstInstall(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login flag was never set, which is why the splash goes to login rather than further.
        assertFalse(MySpUtils.getIsLogin());
    }

    @Test
    public void guideLeadsThroughItsPagesToLogin() {
        // Starts the guide from the exact intent the splash sent, so it gets the same extras as in
        // the app.
        GuideActivity guide = TestApp.start(shadowOf(agreeOnSplash()).getNextStartedActivity());
        androidx.viewpager2.widget.ViewPager2 pager = guide.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // Switches page without animation; the idle after it attaches the page's fragment so
            // it can be found.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default
            // is its position, so "f" + i finds page i.
            android.view.View next = guide.getSupportFragmentManager().findFragmentByTag("f" + i).getView()
                    .findViewById(R.id.btn_next);
            // The next button shows only on the last of the 5 pages, index 4, and only that button
            // is clicked.
            assertEquals("next button on page " + i, i == 4, next.isShown());
            if (i == 4) {
                TestApp.click(next);
            }
        }
        // Finishing the guide stores the first-install flag as true, the state that
        // laterStartGoesToLoginWithoutDialog sets up by hand.
        assertTrue(MySpUtils.getFirstInstall());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
