/*
 * Exercises the meeting-room module: booking a room through two pickers that return results, and
 * cancelling one of the user's reservations. setUp enables only the meeting module, logs in and
 * opens the meeting tab. The booking test drives each picker through pickFor, which starts the
 * screen the form launched and lets a callback act in it. Robolectric does not deliver activity
 * results by itself, so pickFor then hands the picker's result back to the form.
 */
package com.calletor.solaiot.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting.MeetingReservationActivity;
import com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting_result.MeetingReservationResultActivity;
import com.calletor.solaiot.module.meeting.my_meeting.MyMeetingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Meeting tab (its module on): book a room for a time range, and my reservations (cancel one). */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestApp.startServer();
        TestApp.answer("set/listFunc", "{\"status\":1,\"msg\":\"\",\"data\":[{\"comName\":\"meeting\",\"comFlag\":1,\"flag\":3}]}");
        main = TestApp.login();
        View tab = main.findViewById(R.id.rb_nav_meeting_reservation);
        assertTrue(TestApp.waitFor(() -> tab.getVisibility() == View.VISIBLE, 5000));
        TestApp.click(tab);
    }

    @After
    public void tearDown() {
        TestApp.stopServer();
    }

    private static void clickRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Fails the test if the list does not show more than position rows within five seconds.
        assertTrue(TestApp.waitFor(() -> list.getChildCount() > position, 5000));
        TestApp.click(list.getChildAt(position));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the screen the caller started for a result, lets the user act in it, and hands its result back. */
    private static void pickFor(Activity caller, java.util.function.Consumer<Activity> user) {
        // Takes the latest start the caller recorded, which must be the picker it launched for a
        // result.
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity picker = TestApp.start(started);
        user.accept(picker);
        // The picker has to finish itself on confirmation. Its result code and data are then
        // passed to the caller's result handling.
        assertTrue(picker.isFinishing());
        ShadowActivity p = shadowOf(picker);
        shadowOf(caller).receiveResult(started, p.getResultCode(), p.getResultIntent());
        // Lets the caller process the result before the test reads the form.
        TestApp.idle();
    }

    @Test
    public void bookRoomForTimeRange() {
        TestApp.click(main.findViewById(R.id.layout_meeting_room_reservation));
        MeetingReservationActivity form = TestApp.start(shadowOf(main).getNextStartedActivity());

        TestApp.click(form.findViewById(R.id.layout_meeting_room));
        pickFor(form, rooms -> {
            // The second room row gives Room Vega; the toolbar subtitle confirms the choice.
            clickRow(rooms, R.id.recycler_view_meeting_room_list, 1);
            TestApp.click(rooms.findViewById(R.id.toolbar_subtitle));
        });
        assertEquals("Room Vega", text(form, R.id.tv_meeting_room));

        TestApp.click(form.findViewById(R.id.layout_meeting_time));
        pickFor(form, times -> {
            // Two slot clicks give the range 09:00-10:00, and the reservation button returns it to
            // the form.
            clickRow(times, R.id.recycler_view_time_list, 0);
            clickRow(times, R.id.recycler_view_time_list, 1);
            assertEquals("09:00-10:00", text(times, R.id.tv_time_desc));
            TestApp.click(times.findViewById(R.id.btn_confirm_reservation));
        });
        // The slot list must be requested for the picked room, meetId 42.
        assertEquals("42", String.valueOf(((Map<?, ?>) TestApp.server.requests("meet/listMeetSchedule").get(0).param()).get("meetId")));
        assertEquals("09:00-10:00", text(form, R.id.tv_meeting_time));
        // The 60-minute range costs 72.00; the booking request repeats this as totalMin 60 and
        // totalPrice 72.0.
        assertEquals("72.00" + form.getString(R.string.rmb), text(form, R.id.tv_cost));

        ((EditText) form.findViewById(R.id.edit_meeting_theme)).setText("Design review");
        ((EditText) form.findViewById(R.id.edit_promoter)).setText("Han Meimei");
        ((EditText) form.findViewById(R.id.edit_contact_info)).setText("13912345678");
        TestApp.click(form.findViewById(R.id.btn_confirm_reservation));
        TestApp.click(form.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        // The form starts the result screen only after booking; the intent is then taken from the
        // recorded starts.
        assertTrue(TestApp.waitFor(() -> TestApp.nextStarted(form) != null, 5000));
        Intent next = shadowOf(form).getNextStartedActivity();
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("meet/addMeetBooking").get(0).param();
        assertEquals("Design review", sent.get("meetTitle"));
        assertEquals(60L, ((Number) sent.get("totalMin")).longValue());
        // Doubles are compared with a small tolerance.
        assertEquals(72.0, ((Number) sent.get("totalPrice")).doubleValue(), 0.001);

        // The result screen must repeat the form's theme, room, time and cost.
        MeetingReservationResultActivity result = TestApp.start(next);
        assertEquals("Design review", text(result, R.id.tv_meeting_theme));
        assertEquals("Room Vega", text(result, R.id.tv_meeting_room));
        assertEquals("09:00-10:00", text(result, R.id.tv_meeting_time));
        assertEquals("72.00" + form.getString(R.string.rmb), text(result, R.id.tv_cost));
    }

    @Test
    public void myReservationCancel() {
        TestApp.click(main.findViewById(R.id.layout_my_reservation));
        MyMeetingActivity mine = TestApp.start(shadowOf(main).getNextStartedActivity());
        assertTrue(TestApp.waitFor(() -> TestApp.texts(mine).contains("Weekly sync"), 5000));
        // Before cancelling, the row shows the meeting_pay_flag_1 state; after cancelling it must
        // show meeting_pay_flag_4.
        assertTrue(TestApp.texts(mine).contains(mine.getString(R.string.meeting_pay_flag_1)));

        clickRow(mine, R.id.recycler_view_my_meeting_list, 0);
        // The cancel and confirm buttons are looked up from the window's decor view.
        TestApp.click(mine.getWindow().getDecorView().findViewById(R.id.btn_cancel_reservation));
        TestApp.click(mine.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(TestApp.waitFor(() -> TestApp.texts(mine).contains(mine.getString(R.string.meeting_pay_flag_4)), 5000));
        Map<?, ?> sent = (Map<?, ?>) TestApp.server.requests("meet/cancelMeetBook").get(0).param();
        // The cancellation names schedule 7001, the first reservation in the list.
        assertEquals("7001", String.valueOf(sent.get("meetScheduleId")));
    }
}
