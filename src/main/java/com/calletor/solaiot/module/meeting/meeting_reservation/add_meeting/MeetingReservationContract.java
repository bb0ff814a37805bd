/*
 * Declares the contract for booking a meeting. The presenter sends the name, date, start time,
 * length, member ids as one string, delegate, remark, family id and coordinates, and the view
 * hears only of success.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface MeetingReservationContract {

    interface Presenter extends IBasePresenter<View> {
        void addMeetBooking(@NotNull String meetingName, @NotNull String meetingDate, @NotNull String startTime, int lengthTime
                , @NotNull String memberIds, @NotNull String delegate, @NotNull String remark, int familyId, double longitude, double latitude);
    }

    interface View extends IBaseView {
        void addMeetBookingSuccess();
    }

}
