/*
 * Robolectric tests of the entries on the Mine tab. setUp logs in and selects the tab; each test
 * then opens an entry with open, which clicks a view and starts the activity Robolectric recorded.
 * Most checks look at the opened screen's toolbar title or the URL its WebView last loaded. The
 * feedback tests also check the request sent to the test server and the toasts shown, and the tour
 * test pages to its end.
 */
package com.calletor.solaiot.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.mine.about_us.AboutUsActivity;
import com.calletor.solaiot.module.mine.feature_introduction.FeatureIntroductionActivity;
import com.calletor.solaiot.module.mine.feedback.FeedbackActivity;
import com.calletor.solaiot.module.mine.intelligent_voice.IntelligentVoiceActivity;
import com.calletor.solaiot.module.mine.intelligent_voice.XiaoDuGuideActivity;
import com.calletor.solaiot.module.mine.set.SetActivity;
import com.calletor.solaiot.module.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The Mine tab's entries: about, feedback, feature tour, voice guide and the app's web pages. */
@RunWith(RobolectricTestRunner.class)
public class MineEntriesTest {

    /**
     * Logged in fresh in setUp for each test and already on the Mine tab.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.startServer();
        main = TestApp.login();
        TestApp.click(main.findViewById(R.id.rb_nav_mine));
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    /** Clicks the view of the given screen and starts the screen it opens. */
    static <T extends Activity> T open(Activity from, int viewId) {
        // The click only records the intent; TestApp.start then brings up the activity it names.
        TestApp.click(from.findViewById(viewId));
        return TestApp.start(shadowOf(from).getNextStartedActivity());
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Reads the URL that Robolectric's WebView shadow records for the last load; nothing is
     * fetched over the network.
     */
    private static String loadedUrl(WebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.common_web_view)).getLastLoadedUrl();
    }

    @Test
    public void aboutUs() {
        AboutUsActivity about = open(main, R.id.layout_about_us);
        assertEquals(about.getString(R.string.about_us), title(about));
    }

    @Test
    public void feedbackIsSubmitted() {
        FeedbackActivity feedback = open(main, R.id.layout_feedback);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("The scene list loads slowly");
        TestApp.click(feedback.findViewById(R.id.btn_submit));
        // The toast mark is taken before the confirm click, so only toasts shown after it count.
        int toasts = TestApp.toastMark();
        // Submitting first opens a confirm dialog, and its confirm button sends the feedback.
        TestApp.click(feedback.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(feedback::isFinishing, 5000));
        // The text goes to the log/addException endpoint under the message key.
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("log/addException").get(0).param();
        assertEquals("The scene list loads slowly", sent.get("message"));
        TestApp.assertToast(feedback.getString(R.string.submitted_successfully), toasts);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity feedback = open(main, R.id.layout_feedback);
        // With no text entered, submit is refused with a toast, no request is sent and the screen
        // stays open.
        int toasts = TestApp.toastMark();
        TestApp.click(feedback.findViewById(R.id.btn_submit));
        TestApp.assertToast(feedback.getString(R.string.content_submission_restrictions), toasts);
        assertTrue(TestApp.server.requests("log/addException").isEmpty());
        assertTrue(!feedback.isFinishing());
    }

    @Test
    public void featureTourEndsOnItsLastPage() {
        FeatureIntroductionActivity tour = open(main, R.id.layout_feature_introduction);
        ViewPager2 pages = tour.findViewById(R.id.view_pager);
        // The tour has five pages, so index 4 is the last one.
        assertEquals(5, pages.getAdapter().getItemCount());
        pages.setCurrentItem(4, false);
        TestApp.idle();
        // Pages are found by their position argument; the default of -1 skips fragments without
        // one.
        View next = tour.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("position", -1) == 4).findFirst().get().getView().findViewById(R.id.btn_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        TestApp.click(next);
        // The last page's next button closes the tour.
        assertTrue(tour.isFinishing());
    }

    @Test
    public void voiceGuideOpensTheTutorialPage() {
        IntelligentVoiceActivity voice = open(main, R.id.layout_intelligent_voice);
        // The voice guide is two screens deep, each opened from the one before it.
        XiaoDuGuideActivity guide = open(voice, R.id.layout_xiao_du);
        WebViewActivity web = open(guide, R.id.layout_guide);
        assertEquals(web.getString(R.string.tutorial), title(web));
        // The tutorial page's URL asks for English through its language parameter.
        assertEquals("http://app.example/smarthome/voice/index?language=en", loadedUrl(web));
    }

    @Test
    public void helpAndAgreementPagesLoadTheAppsAddresses() {
        WebViewActivity help = open(main, R.id.layout_question);
        assertEquals(help.getString(R.string.common_problem), title(help));
        assertEquals("http://app.example/smarthome/help/index?l=en-us", loadedUrl(help));

        // Settings is opened again from main, and both agreement pages below are opened from it in
        // turn.
        SetActivity set = open(main, R.id.layout_set_up);
        WebViewActivity privacy = open(set, R.id.layout_privacy_agreement);
        assertEquals("http://app.example/smarthome/privacy/en.html", loadedUrl(privacy));
        WebViewActivity service = open(set, R.id.layout_service_agreement);
        assertEquals("http://app.example/smarthome/villa/en.html", loadedUrl(service));
    }
}
