/*
 * Covers the message box, the notice list and its details screen, and the notice pop-up shown on
 * MainActivity, each test starting from a fresh login against the stub server. The tests walk from
 * Main's message or notice entry to the next started activity, wait for the server's items to fill
 * the list, then assert the request parameters sent (family id, cate, message or notice ids) and
 * the activities or texts that follow. The pop-up test changes the server's answer before login so
 * Main receives a notice to show. No gateway is used here.
 */
package com.calletor.solaiot.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.message.MessageListActivity;
import com.calletor.solaiot.module.homepage.notice.NoticeDetailsActivity;
import com.calletor.solaiot.module.homepage.notice.NoticeListActivity;
import com.calletor.solaiot.module.intellect.scene.log.SceneLogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Messages and notices (job 13): home message box (family choice, read, all read), notices and their details, the notice pop-up on Main. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeTest {

    @Before
    public void setUp() {
        // Only the shared start; these screens need no GatewayStub.
        Home.start();
    }

    @After
    public void tearDown() {
        // Stops the stub server after every test.
        TestApp.stopServer();
    }

    @Test
    public void messageBoxListsTheFamilysMessagesAndMarksThemRead() {
        MainActivity main = TestApp.login();
        Home.click(main.findViewById(R.id.layout_message));
        MessageListActivity messages = Home.next(main, MessageListActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view_message_list);
        // The list fills only once the server's answer arrives, so wait for at least one row.
        Home.await(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Without a choice the box asks for the current family, id 1.
        assertEquals("1", String.valueOf(Home.lastParam("family/listMsgBox").get("appFamilyId")));
        // Rows follow the served order: the scene message first, the gateway message second.
        assertEquals(List.of("Scene Good Night ran", "Gateway went online"), Home.texts(list, R.id.tv_message_content));

        // an unread scene message: marked read, and it opens the scene log
        Home.click(Home.rowAt(list, 0));
        // Tapping the first (unread scene) row sends markAsReadMsg with its msgBoxUserId, 7001.
        Home.await(() -> !TestApp.server.requests("family/markAsReadMsg").isEmpty(), 5000);
        assertEquals("7001", String.valueOf(Home.lastParam("family/markAsReadMsg").get("msgBoxUserId")));
        // The same tap starts the scene log from the message list.
        assertEquals(SceneLogActivity.class.getName(), TestApp.nextStarted(messages).getComponent().getClassName());

        Home.click(messages.findViewById(R.id.btn_all_read));
        // Marking all read needs the confirm button of a dialog; the button alone sends nothing.
        Home.click(Home.view(messages, R.id.tv_confirm));
        Home.await(() -> !TestApp.server.requests("family/markAllReadMsg").isEmpty(), 5000);
        // The all-read request goes with cate "2" and the current family id "1".
        assertEquals("2", String.valueOf(Home.lastParam("family/markAllReadMsg").get("cate")));
        assertEquals("1", String.valueOf(Home.lastParam("family/markAllReadMsg").get("appFamilyId")));
        // Gives the app time to take in the answer before the unread strip is read.
        Home.run(200);
        // The unread strip's text must begin with a zero count once all are read.
        assertTrue(Home.await(() -> ((TextView) messages.findViewById(R.id.tv_strip_unread)).getText().toString().startsWith("0"), 5000));
    }

    @Test
    public void choosingAllFamiliesAsksForEveryFamilysMessages() {
        MainActivity main = TestApp.login();
        Home.click(main.findViewById(R.id.layout_message));
        MessageListActivity messages = Home.next(main, MessageListActivity.class);
        // Waits for the family list so the picker opened below has entries to choose.
        Home.await(() -> messages.familyList != null, 5000);
        Home.click(messages.findViewById(R.id.tv_family_name));
        RecyclerView families = Home.view(messages, R.id.recycler_view_message_select_family_list);
        // The "all families" entry is chosen by its localised text, like a family name.
        Home.click(Home.row(families, R.id.tv_family_name, messages.getString(R.string.all_families)));
        // Choosing all families makes the next listMsgBox request carry cate "1".
        Home.await(() -> "1".equals(String.valueOf(Home.lastParam("family/listMsgBox").get("cate"))), 5000);

        // The header then shows the all-families text instead of a family name.
        assertEquals(messages.getString(R.string.all_families), ((TextView) messages.findViewById(R.id.tv_family_name)).getText().toString());
    }

    @Test
    public void noticesOpenTheirDetails() {
        MainActivity main = TestApp.login();
        Home.click(main.findViewById(R.id.layout_notice));
        NoticeListActivity notices = Home.next(main, NoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view_notice_list);
        Home.await(() -> list.getAdapter().getItemCount() > 0, 5000);
        assertEquals(List.of("Service maintenance"), Home.texts(list, R.id.tv_notice_title));

        Home.click(Home.rowAt(list, 0));
        // Waits until the list has started the details activity before taking it.
        Home.await(() -> TestApp.nextStarted(notices) != null, 5000);
        NoticeDetailsActivity details = Home.next(notices, NoticeDetailsActivity.class);
        Home.await(() -> ((TextView) details.findViewById(R.id.tv_notice_content)).length() > 0, 5000);
        // Opening the details reports notice 901 as read.
        assertEquals("901", String.valueOf(Home.lastParam("home/addReadAnnm").get("annmId")));
        assertEquals("The cloud service pauses on Sunday 02:00-04:00.", ((TextView) details.findViewById(R.id.tv_notice_content)).getText().toString());
        assertEquals("Operations", ((TextView) details.findViewById(R.id.tv_notice_user)).getText().toString());
    }

    @Test
    public void mainShowsTheServersNoticeUntilItIsConfirmed() {
        // A shown notice for Main; it is set before login so the pop-up appears on the first load.
        TestApp.answer("home/getShowAnnm", "{\"status\": 1, \"msg\": \"\", \"data\": {\"annmId\": 902, \"title\": \"New terms\","
                + " \"content\": \"Please read the new terms.\", \"nickName\": \"Operations\", \"sysName\": \"Sola IoT\", \"createDate\": \"2026-01-07\"}}");
        MainActivity main = TestApp.login();
        // Home.view returns null while the pop-up is absent, so this waits (up to 8000) for its
        // button to exist.
        Home.await(() -> Home.view(main, R.id.btn_i_know) != null, 8000);
        assertEquals("Please read the new terms.", ((TextView) Home.view(main, R.id.tv_notice_content)).getText().toString());

        Home.click(Home.view(main, R.id.btn_i_know));
        // Confirming closes the pop-up; the wait ends when its button is gone.
        Home.await(() -> Home.view(main, R.id.btn_i_know) == null, 5000);
        // Confirming reports notice 902 as read.
        assertEquals("902", String.valueOf(Home.lastParam("home/addReadAnnm").get("annmId")));
        // The notice text is gone with the pop-up, not just hidden behind it.
        assertNull(Home.view(main, R.id.tv_notice_content));
    }
}
